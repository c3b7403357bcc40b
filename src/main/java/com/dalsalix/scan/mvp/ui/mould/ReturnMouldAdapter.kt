/*
 * Lists production control records as striped rows. A tap on a row posts that record's
 * productionControlNum and the user's site code to fetch its mould sequences. On success, the
 * returned list opens in a ReturnMouldDetaillView popup that slides in from the bottom, where
 * moulds can be returned.
 */
package com.dalsalix.scan.mvp.ui.mould

import android.content.Context
import android.graphics.Color

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.ModelSequenceVo
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo
import com.dalsalix.scan.util.getStripTrailingZeros
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import kotlinx.android.synthetic.main.item_return_mould.view.*

class ReturnMouldAdapter(val context: Context, data: List<ProductionControlVo>
) : DefaultAdapter<ProductionControlVo>(context, data) {
    override fun getLayoutId(): Int {
        return R.layout.item_return_mould
    }

    override fun initData(holder: ViewHolder, item: ProductionControlVo, position: Int) {
        holder.itemView.tv_1.text = "产品编号：${item.materialCode}"
        // A null product name shows as "--" and a null mould count shows as 0, so a row never
        // prints "null".
        holder.itemView.tv_2.text = "产品名称：${item.materialText?:"--"}"
        holder.itemView.tv_3.text = "工单数量：${item.plannedQuantity.getStripTrailingZeros()}"
        holder.itemView.tv_4.text = "完工数量：${item.completedQuantity.getStripTrailingZeros()}"
        holder.itemView.tv_5.text = "模具数量：${item.modelCount?:0}"
        // The stripe follows the holder's adapter position: positions 0 and 2 are white, and 1 and
        // 3 are grey.
        holder.itemView.setBackgroundColor(if (holder.adapterPosition % 2 == 0) Color.parseColor("#ffffff") else Color.parseColor("#dddddd"))
        holder.itemView.setOnClickListener {
            loadData(item)
        }
    }

    // Each tap sends a new request with a loading dialog and opens a new popup, built from the
    // server's list rather than from this adapter's data.
    private fun loadData(item: ProductionControlVo) {
        val mesPostEntityBean = MesPostEntityBean<ModelSequenceVo>()
        val model = ModelSequenceVo()
        // The site code and the production control number together select which mould sequences
        // the server returns.
        model.siteCode = UserBeanUtil.getSideCode()
        model.productionControlNum = item.productionControlNum
        mesPostEntityBean.entity = model
        BaseRequest.builderWithType(context)
            .postUrl("rs/mes/modelSequence/getProductionModelSequence")
            .postData(mesPostEntityBean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<ModelSequenceVo>>() {})
            .setRespSuccessListener { t ->
                XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .asCustom(ReturnMouldDetaillView(context, t.list))
                    .show()
            }.send()
    }

}
