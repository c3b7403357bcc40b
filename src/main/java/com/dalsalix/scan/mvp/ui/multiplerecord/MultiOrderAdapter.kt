/*
 * Shows batch work orders as list rows, each with its number, first item's material, operation,
 * work unit and a colored status label. Each row offers three actions. A created order can be
 * deleted on the server. Any order can be copied onto another operation that the server allows. An
 * unfinished order opens its working screen. Delete removes the row locally, but copy reloads the
 * whole list through the host activity, which must be a MultiOrderActivity.
 */
package com.dalsalix.scan.mvp.ui.multiplerecord

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.BatchWorkVo
import com.dalsalix.scan.common.vo.UnitCode
import com.dalsalix.scan.mvp.ui.multiplerecord.producing.MultipleWorkingActivity
import com.dalsalix.scan.mvp.ui.productionrecord.ChooseUnitProcessView
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.showCommonDialog
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.cm.OperationVo
import com.lxj.xpopup.XPopup

class MultiOrderAdapter(val context: Context, private val data: List<BatchWorkVo>) : DefaultAdapter<BatchWorkVo>(context, data) {
    override fun getLayoutId(): Int {
        return R.layout.item_multi_order
    }

    override fun initData(holder: ViewHolder, item: BatchWorkVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.orderId).text =item.batchWorkNum
        // Only the first entry of batchWorkItemList supplies the material name.
        holder.itemView.findViewById<TextView>(R.id.name).text=item.batchWorkItemList[0].materialText
        holder.itemView.findViewById<TextView>(R.id.processName).text=item.operationText
        holder.itemView.findViewById<TextView>(R.id.unitCode).text=item.workUnitCode
        // Status codes map to labels: 0 created, 1 and 3 in production, 2 paused, 4 finished but
        // not submitted, 5 finished. A status outside 0..5 leaves the state view's text and color
        // as they were.
        when (item.status){
            0 -> setTextWithColor(holder.itemView.findViewById(R.id.state), "创建", R.color.green)
            1,3 -> setTextWithColor(holder.itemView.findViewById(R.id.state), "生产中", R.color.ime_color_universal_007afe)
            2 -> setTextWithColor(holder.itemView.findViewById(R.id.state), "暂停", R.color.ime_uni_f52f3e)
            4 -> setTextWithColor(holder.itemView.findViewById(R.id.state), "完工未提交", R.color.ime_color_universal_999999)
            5 -> setTextWithColor(holder.itemView.findViewById(R.id.state), "完工", R.color.ime_color_universal_999999)
        }
        // The delete button is shown only for status 0; any other status hides it with
        // setVisibleGone.
        holder.itemView.findViewById<Button>(R.id.tv_delete).setVisibleGone(item.status==0)
        holder.itemView.findViewById<Button>(R.id.tv_delete).setOnClickListener {
            // The position is read from holder.adapterPosition when the dialog is confirmed, not
            // from the bound position, so it matches the row's current index after earlier
            // removals.
            context.showCommonDialog("确认删除吗？", { delete(holder.adapterPosition,item)})
        }
        holder.itemView.findViewById<Button>(R.id.tv_add).setOnClickListener {
            getOperationsByBatchWorkNum(item)
        }
        holder.itemView.findViewById<LinearLayout>(R.id.container).setOnClickListener {
            // Finished orders (status 5) do not respond to taps. Any other status opens the
            // working screen keyed by batch number and operation code.
            if (item.status!=5){
                MultipleWorkingActivity.start(context, UnitCode().apply {
                    batchWorkNum= item.batchWorkNum
                    operationCode=item.operationCode
                })
            }
        }
    }
    /**
     * Resolves the color resource through ContextCompat, so the label gets a color value rather
     * than the resource id.
     */
    private fun setTextWithColor(targetView: TextView, text: String, colorResourceId: Int) {
        targetView.text = text
        targetView.setTextColor(ContextCompat.getColor(context, colorResourceId))
    }
    /**
     * Sends only the site code and batch number to the delete endpoint. On success it removes the
     * entry from the constructor's list, which must really be mutable for the cast, and animates
     * that single row out.
     */
    fun delete(position: Int,item: BatchWorkVo){
        val vo: MesPostEntityBean<BatchWorkVo> = MesPostEntityBean()
        val entiry = BatchWorkVo()
        entiry.siteCode = UserBeanUtil.getSideCode()
        entiry.batchWorkNum = item.batchWorkNum
        vo.entity = entiry
        BaseRequest.builderWithType(context)
            .postUrl("rs/mes/batchWork/deleteBatchWork")
            .postData(vo)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnMsgBean?>() {})
            .setRespSuccessListener { bean: ReturnMsgBean? ->
                ToastUtils.showToast("删除成功！")
                (data as MutableList).removeAt(position)
                notifyItemRemoved(position)
            }
            .send()
    }

    /**
     * Asks the server which operations this batch can be copied to and opens a picker with them.
     */
    private fun getOperationsByBatchWorkNum(item: BatchWorkVo) {
        val vo: MesPostEntityBean<BatchWorkVo> = MesPostEntityBean()
        val entiry = BatchWorkVo()
        entiry.siteCode = UserBeanUtil.getSideCode()
        entiry.batchWorkNum = item.batchWorkNum
        vo.entity = entiry
        BaseRequest.builderWithType(context)
            .postUrl("rs/mes/batchWork/getCanCopyOperationsByBatchWorkNum")
            .postData(vo)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<OperationVo>>() {})
            .setRespSuccessListener { bean: ReturnListBean<OperationVo> ->
                val vo :ArrayList<OperationVo> = ArrayList<OperationVo> ()
                // Each returned entry holds its own operationVos, so they are flattened into one
                // list for the picker.
                bean.list.forEach {
                    vo.addAll(it.operationVos)
                }
                // Only the first selected operation is used, and its code is passed to
                // copyBatchWork.
                XPopup.Builder(context)
                    .asCustom(ChooseUnitProcessView(context, vo.toMutableList()) { vos ->
                        copyBatchWork((vos[0] as OperationVo).operationCode,item)
                    })
                    .show()
            }.send()
    }

    /**
     * Posts the site code, the source batch number and the target operation code.
     */
    fun copyBatchWork(operationCode: String,item: BatchWorkVo){
        val vo: MesPostEntityBean<BatchWorkVo> = MesPostEntityBean()
        val entiry = BatchWorkVo()
        entiry.siteCode = UserBeanUtil.getSideCode()
        entiry.batchWorkNum = item.batchWorkNum
        entiry.operationCode = operationCode
        vo.entity = entiry
        // On success the list is not edited locally. The host activity reloads all data, so the
        // new order shows up in its server-given place.
        BaseRequest.builderWithType(context)
            .postUrl("rs/mes/batchWork/copyBatchWork")
            .postData(vo)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnMsgBean?>() {})
            .setRespSuccessListener { bean: ReturnMsgBean? ->
                ToastUtils.showToast("创建成功！")
                (context as MultiOrderActivity).requestData(true)
            }
            .send()
    }
}
