/*
 * Shows each drawing as a page in a ViewPager, as a PhotoView whose image loads from the server's
 * picture-attachment address built from the drawing's savePath. instantiateItem builds a page and
 * adds it to the container, and destroyItem takes it back out. The page view itself is the key
 * object passed between these methods. When canScale is false, tapping any page opens a preview of
 * all the drawings, starting at the tapped one.
 */
package com.dalsalix.scan.mvp.ui.productionrecord.producing

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.dalsalix.scan.util.PickerImageUtil
import com.selralin.baselibrary.http.IMEUrl
import com.selralin.baselibrary.imageloader.ILoader
import com.selralin.mgateway.vo.mes.cm.JobInstructionApplicationDrawingVo
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.photoview.PhotoView

class JobInstructionAdapter(private val context: Context,
                            private val data: List<JobInstructionApplicationDrawingVo>,
                            private val canScale: Boolean) : PagerAdapter() {

    override fun getCount(): Int = data.size

    /**
     * instantiateItem returns the page view itself, so the key object and the view are the same
     * object.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = PhotoView(context)
        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        ILoader.load(IMEUrl.IME_BASE_URL + "/mes/common/showPictureAttachment?imgPath=${data[position].savePath}", view)
        container.addView(view)
        view.setOnClickListener {
            // Tapping opens the preview only when canScale is false; otherwise the tap listener
            // does nothing.
            if (!canScale) {
                // The preview list holds every drawing in data order, built with the same URL
                // form, so `position` lines up with it. For example, tapping page 2 of 5 opens the
                // 5-image preview at index 2.
                val picList = ArrayList<LocalMedia>(data.size)
                for (index in data.indices) {
                    val localMedia = LocalMedia()
                    localMedia.path = IMEUrl.IME_BASE_URL + "/mes/common/showPictureAttachment?imgPath=${data[index].savePath}"
                    picList.add(localMedia)
                }
                PickerImageUtil.picturePreview(context, position, picList, false, false)
            }
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because instantiateItem always returns the PhotoView as the key object.
        container.removeView(`object` as View)
    }
}
