/*
 * Lists production orders as striped rows and turns a row tap into a lookup of that order's mould
 * sequences. initData fills eleven labelled fields from a ProductionControlVo and hooks the row
 * click to loadData. loadData posts the site code and mould code, stamps the order's
 * productionControlNum onto each returned sequence, then opens MouldDetaillView with those
 * sequences and the tapped order.
 */
package com.dalsalix.scan.mvp.ui.mould

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.ModelSequenceVo
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getStripTrailingZeros
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class MouldAdapter(val context: Context, data: MutableList<ProductionControlVo>) :
        DefaultAdapter<ProductionControlVo>(context, data) {

    override fun getLayoutId(): Int {
        return R.layout.item_mould
    }

    override fun initData(holder: ViewHolder, item: ProductionControlVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = "产品编号：" + item.materialCode
        holder.itemView.findViewById<TextView>(R.id.tv_2).text = "交期：" + item.requirementDate
        holder.itemView.findViewById<TextView>(R.id.tv_3).text = "产品名称：" + item.materialText
        holder.itemView.findViewById<TextView>(R.id.tv_4).text = "模具型号：" + item.mouldCode
        holder.itemView.findViewById<TextView>(R.id.tv_5).text = "计划数量：" + item.plannedQuantity.getStripTrailingZeros()
        // Only status 2 is labelled 投产; any other value is labelled 报工.
        holder.itemView.findViewById<TextView>(R.id.tv_6).text = "工单状态：" + if (item.status == 2) "投产" else "报工"
        holder.itemView.findViewById<TextView>(R.id.tv_7).text = "计划开始：" + item.plannedstartDateTime.getFormatDate("yyyy-MM-dd")
        holder.itemView.findViewById<TextView>(R.id.tv_8).text = "投产时间：" + item.placeOrderDateTime.getFormatDate("yyyy-MM-dd")
        // Null counts show as 0, since concatenating a null would print the text "null".
        holder.itemView.findViewById<TextView>(R.id.tv_9).text = "模具数量：" + (item.modelCount ?: 0)
        holder.itemView.findViewById<TextView>(R.id.tv_10).text = "可用数量：" + (item.availableModelCount ?: 0)
        holder.itemView.findViewById<TextView>(R.id.tv_11).text = "已发数量：" + (item.useModelCount ?: 0)

        val position1 = holder.adapterPosition
        // Stripes rows by adapter position: even rows white, odd rows grey, so position 4 is white
        // and position 7 is grey.
        holder.itemView.setBackgroundColor(if (position1 % 2 == 0) Color.parseColor("#ffffff") else Color.parseColor("#dddddd"))
        holder.itemView.setOnClickListener { loadData(item) }
    }

    /**
     * Each tap builds a fresh request whose entity carries only the site code and the mould code.
     */
    private fun loadData(item: ProductionControlVo) {
        val bean: MesPostEntityBean<ModelSequenceVo> = MesPostEntityBean<ModelSequenceVo>()
        val entity: ModelSequenceVo = ModelSequenceVo()
        entity.siteCode = UserBeanUtil.getSideCode()
        entity.modelCode = item.mouldCode
        bean.entity = entity
        BaseRequest.builderWithType(context)
                .postUrl("rs/mes/modelSequence/getModelSequenceByMouldCode")
                .postData(bean)
                .resultType(object : TypeReference<ReturnListBean<ModelSequenceVo>>() {
                })
                .showLoadingDialog(true)
                .setRespSuccessListener { p: ReturnListBean<ModelSequenceVo> ->

                    p.list.map {
                        // Copies the order's productionControlNum onto every returned sequence, so
                        // sequences later posted from the popup carry the order they belong to.
                        it.productionControlNum = item.productionControlNum
                    }

                    // The popup opens only from the success listener, and gets the tapped order so
                    // rows can show its mould code.
                    XPopup.Builder(context)
                            .popupAnimation(PopupAnimation.TranslateFromBottom)
                            .asCustom(MouldDetaillView(context, p.list, item)).show()

                }
                .send()
    }

}
