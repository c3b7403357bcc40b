/*
 * Lists model sequence rows with their sequence number, status label and normal or abnormal flag,
 * and lets each row be deleted. Rows in status 1 also show a cause field. Tapping it opens a popup
 * of return causes anchored to the row. The cause list is fetched from the server on first use and
 * cached in reasonList for later taps. Picking an option writes the cause code and text into the
 * item and redraws that row.
 */
package com.dalsalix.scan.mvp.ui.mould

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.ModelReturnCauseVo
import com.dalsalix.scan.common.vo.ModelSequenceVo
import com.dalsalix.scan.mvp.ui.pm.OptionSelectView
import com.dalsalix.scan.util.setVisibleInvisible
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.lxj.xpopup.XPopup

class ScanModelSequenceAdapter(val context: Context, val data: MutableList<ModelSequenceVo>) : DefaultAdapter<ModelSequenceVo>(context, data) {

    /**
     * Set only in requestReason's success callback; until then isInitialized is false, which is
     * how the click handler decides whether to fetch.
     */
    internal lateinit var reasonList: List<ModelReturnCauseVo>

    override fun getLayoutId(): Int {
        return R.layout.item_scan_model_sequence
    }

    /**
     * Runs on every bind, so the listeners are attached again each time and capture this holder
     * and item.
     */
    override fun initData(holder: ViewHolder, item: ModelSequenceVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = item.sequenceNum
        holder.itemView.findViewById<TextView>(R.id.tv_2).text = getStatusText(item.status)
        // An exceptionFlag of 0 shows 正常 (normal) in dark grey; any other value shows 异常
        // (abnormal) in red.
        holder.itemView.findViewById<TextView>(R.id.tv_4).text = if (item.exceptionFlag == 0) "正常" else "异常"
        holder.itemView.findViewById<TextView>(R.id.tv_4).setTextColor(Color.parseColor(if (item.exceptionFlag == 0) "#333333" else "#ff0505"))
        holder.itemView.findViewById<ImageView>(R.id.iv_del).setOnClickListener {
            // The item is removed before the notify call. Both calls use the same index, read
            // once from adapterPosition, which is -1 once the row has already been removed.
            val pos = holder.adapterPosition
            if (pos < 0) return@setOnClickListener
            data.removeAt(pos)
            notifyItemRemoved(pos)
        }

        // tv_3's visibility follows status == 1 (生产), and its text and click listener are set only
        // in that case.
        holder.itemView.findViewById<TextView>(R.id.tv_3).setVisibleInvisible(item.status == 1)
        if (item.status == 1) {
            holder.itemView.findViewById<TextView>(R.id.tv_3).text = item.causeText
            holder.itemView.findViewById<TextView>(R.id.tv_3).setOnClickListener {
                // 原因列表已加载过则直接弹出，否则先请求
                if (::reasonList.isInitialized) {
                    showReasonView(holder, item)
                } else {
                    requestReason(holder, item)
                }
            }
        }
    }

    /**
     * Fetches the return causes for the user's site without asking for a loading dialog. On
     * success it caches the list and opens the popup for the row that was tapped.
     */
    private fun requestReason(holder: ViewHolder, item: ModelSequenceVo) {
        val bean = MesPostEntityBean<ModelReturnCauseVo>().apply {
            entity = ModelReturnCauseVo().apply {
                siteCode = UserBeanUtil.getSideCode()
            }
        }

        BaseRequest.builderWithType(context)
                .postUrl("rs/mes/modelSequence/getModelReturnCauseList")
                .postData(bean)
                .resultType(object : TypeReference<ReturnListBean<ModelReturnCauseVo>>() {

                })
                .setRespSuccessListener { bean ->
                    reasonList = bean.list
                    showReasonView(holder, item)
                }
                .send()

    }

    /**
     * Needs reasonList to be initialised. The popup gets a mutable copy, but the callback's
     * position indexes reasonList itself; picking position 2 copies reasonList[2]'s code and text
     * into the item.
     */
    private fun showReasonView(holder: ViewHolder, item: ModelSequenceVo) {
        XPopup.Builder(context)
                .atView(holder.itemView)
                .asCustom(OptionSelectView(context, reasonList.toMutableList()) { position ->
                    item.causeCode = reasonList[position].causeCode
                    item.causeText = reasonList[position].causeText
                    // The row is redrawn at the holder's current position, so the new causeText
                    // appears.
                    notifyItemChanged(holder.adapterPosition)
                })
                .show()
    }

    /**
     * Maps status to labels: 0 stock, 1 production, 2 pending, 3 under repair; every other value,
     * negatives included, reads 报废 (scrapped).
     */
    private fun getStatusText(status: Int): String {
        return when (status) {
            0 -> "库存"
            1 -> "生产"
            2 -> "待处理"
            3 -> "维修中"
            else -> "报废"
        }
    }
}
