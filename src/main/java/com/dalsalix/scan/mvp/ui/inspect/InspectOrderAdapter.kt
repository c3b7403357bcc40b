/*
 * Binds production control orders into inspection rows with an image, order details and a check
 * box, and opens a drawing preview when the image is tapped. Selection state is not kept here. A
 * row is checked when the list given to setSelectedList contains its item, and check changes are
 * only reported through the callback set by setCheckListener, so the caller must update that list
 * and refresh. The preview tap posts the order number to get a URL, then shows it in
 * ScanWebActivity.
 */
package com.dalsalix.scan.mvp.ui.inspect

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getStripTrailingZeros
import com.dalsalix.scan.view.webview.ScanWebActivity
import com.selralin.baselibrary.imageloader.ILoader
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.PostEntityBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import kotlinx.android.synthetic.main.item_inspect_order.view.*

class InspectOrderAdapter(val context: Context, val data: MutableList<ProductionControlVo>) :
    DefaultAdapter<ProductionControlVo>(context, data) {
    // Receives the row position and the new checked state; while it is null, check changes are not
    // reported.
    private var listener: ((position: Int, isChecked: Boolean) -> Unit)? = null
    fun setCheckListener(listener: (position: Int, isChecked: Boolean) -> Unit) {
        this.listener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.item_inspect_order
    }

    // Starts empty, so no row shows as checked until setSelectedList supplies a list.
    private var selectedList: MutableList<ProductionControlVo> = mutableListOf()

    @SuppressLint("SetTextI18n")
    override fun initData(holder: ViewHolder, item: ProductionControlVo, position: Int) {
        // Orders without drawings show a placeholder; otherwise the first drawing's small preview
        // is loaded.
        if (item.drawingPreviewVoList.isNullOrEmpty()) {
            holder.itemView.iv_image.setImageResource(R.mipmap.no_drawing)
        } else {
            ILoader.load(item.drawingPreviewVoList[0].smallPreviewUrl, holder.itemView.iv_image)
        }
        holder.itemView.iv_image.setOnClickListener {
            // Taps on the placeholder send no request.
            if (item.drawingPreviewVoList.isNullOrEmpty()) {
                return@setOnClickListener
            }
            val context = holder.itemView.context
            requestPreviewUrl(context, item)
        }
        holder.itemView.tv_1.text = item.materialCode + "\n" + item.materialText
        // Missing order, lot and figure numbers show "--", while a missing previous operation or
        // weight shows nothing.
        holder.itemView.tv_6.text = "作业工单：${item.productionControlNum ?: "--"}"
        holder.itemView.tv_7.text = "工单批号：${item.controlLotNum ?: "--"}"
        holder.itemView.tv_2.text = "图号：${item.figureNum ?: "--"}"
        holder.itemView.tv_3.text = "待检/已检数量：${item.plannedQuantity.getStripTrailingZeros()}/${item.checkedQuantity.getStripTrailingZeros()}"
        holder.itemView.tv_5.text = "上道工序：${item.lastOperationText ?: ""}"
        holder.itemView.tv_8.text = "净重：${item.materialNetWeight ?: ""}"
        holder.itemView.tv_9.text = "毛重：${item.materialRoughWeight ?: ""}"
        // The position is stored in the tag and read back by the listener instead of being
        // captured, and the listener is replaced on every bind.
        holder.itemView.cb_check.tag = holder.adapterPosition
        holder.itemView.cb_check.isChecked = selectedList.contains(item)
        holder.itemView.cb_check.setOnCheckedChangeListener { buttonView, isChecked ->
            listener?.invoke(buttonView.tag as Int, isChecked)
        }
    }

    private fun requestPreviewUrl(
        context: Context,
        item: ProductionControlVo
    ) {
        val requestData = PostEntityBean<ProductionControlVo>()
        val productionControlVo = ProductionControlVo()
        productionControlVo.siteCode = UserBeanUtil.getSideCode()
        productionControlVo.productionControlNum = item.productionControlNum
        requestData.entity = productionControlVo

        // Error responses go to the empty handler, so only a success opens the web screen, with
        // returnMsg as its data.
        BaseRequest.builderWithType(context)
            .showLoadingDialog(true)
            .postUrl("rs/mes/productionControl/createPreviewUrlNew")
            .postData(requestData)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener {
                context.startActivity(
                    Intent(context, ScanWebActivity::class.java)
                        .putExtra("extra_data", it.returnMsg)
                        .putExtra("showTitle", true)
                )
            }
            .onResponseError { }
            .send()
    }


    fun setSelectedList(selectedList: MutableList<ProductionControlVo>) {
        // The caller's list is kept by reference, not copied, so later changes to it show up on
        // the next bind.
        this.selectedList = selectedList
    }
}
