/*
 * Binds each CauseDetailVo to a row showing cause text, quantity and memo. Tapping the memo opens
 * it in a RemarkView popup that slides up from the bottom. Tapping the photo icon previews the
 * row's attachments, which are loaded from server URLs.
 */
package com.dalsalix.scan.mvp.ui.rework

import android.content.Context

import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.CauseDetailVo
import com.dalsalix.scan.mvp.ui.productionrecord.completion.defect.RemarkView
import com.dalsalix.scan.util.stripTrailingZeros
import com.dalsalix.scan.util.PickerImageUtil
import com.selralin.baselibrary.http.IMEUrl
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import kotlinx.android.synthetic.main.item_cause_detail.view.*

class CauseDetailAdapter(val context: Context, val data: List<CauseDetailVo>) :
    DefaultAdapter<CauseDetailVo>(context, data) {
    override fun getLayoutId(): Int {
        return R.layout.item_cause_detail
    }

    override fun initData(holder: ViewHolder, item: CauseDetailVo, position: Int) {
        holder.itemView.text1.text = item.causeText
        holder.itemView.text2.text = item.quantity.stripTrailingZeros
        holder.itemView.text3.text = item.causeMemo
        // The full memo is shown in a popup, and the false argument is passed through to
        // RemarkView.
        holder.itemView.text3.setOnClickListener {
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(RemarkView(context, item.causeMemo, false))
                .show()
        }
        // The icon is both selected and enabled only when attachments exist, so a row without
        // attachments shows an inactive icon that ignores taps.
        holder.itemView.photo.isSelected = item.defectCauseAttachmentVoList.isNullOrEmpty().not()
        holder.itemView.photo.isEnabled = item.defectCauseAttachmentVoList.isNullOrEmpty().not()
        holder.itemView.photo.setOnClickListener {
            // The preview list is rebuilt on every tap from the item's current attachments.
            val selectList: MutableList<LocalMedia> = ArrayList()
            item.defectCauseAttachmentVoList.forEach {
                val media = LocalMedia()
                // Each attachment's savePath becomes the imgPath query parameter of the picture
                // endpoint under IMEUrl.IME_BASE_URL.
                media.path = IMEUrl.IME_BASE_URL + "/mes/common/showPictureAttachment?imgPath="+it.savePath
                media.fileName = it.attachmentCode
                selectList.add(media)
            }
            // The preview always opens at index 0, the first attachment in list order.
            PickerImageUtil.picturePreview(
                context,
                0,
                selectList
            )
        }
    }
}
