/*
 * Shows each outgoing-order detail row with its material info, its completed, outgoing and
 * remaining quantities as whole numbers, and an editable actual quantity, and reports every
 * quantity change through one callback. Typed input writes straight into item.actualQuantity. Rows
 * that already hold lot entries block typing and take their quantity from a popup instead. Tapping
 * the change label either fetches the lots from the server first or opens the popup at once.
 * setOnDataChangeListener must be called before any edit or popup callback, because the listener
 * is lateinit and invoking it earlier throws UninitializedPropertyAccessException.
 */
package com.dalsalix.scan.mvp.ui.oqc

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.MaterialOutgoingOrderDetailInventoryLotnumVo
import com.dalsalix.scan.common.vo.vointerface.MaterialOutgoingOrderDetailVo
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.http.net.RespSuccessListener
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.lxj.xpopup.XPopup

class ShipAdapter(private val context: Context, private val data: MutableList<MaterialOutgoingOrderDetailVo>) :
    DefaultAdapter<MaterialOutgoingOrderDetailVo>(context, data) {
    private lateinit var listener:() -> Unit

    override fun getLayoutId(): Int {
        return R.layout.item_ship
    }

    override fun initData(holder: ViewHolder, item: MaterialOutgoingOrderDetailVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_info).text = item.materialCode + "\n" + item.materialText + "\n" + item.productionControlNum

        holder.itemView.findViewById<TextView>(R.id.tv_finish_num).text = (item.productionControlCompletedQuantity
            ?: 0.0).toInt().toString()

        holder.itemView.findViewById<TextView>(R.id.tv_send_num).text = (item.productionControlOutgoingQuantity
            ?: 0.0).toInt().toString()


        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Empty or unparsable text both store 0.0, so "12" gives 12.0 and "1a" gives 0.0. The
            // callback fires after every edit, so totals elsewhere update as the user types.
            override fun afterTextChanged(s: Editable?) {
                if(s?.isNotEmpty() == true)
                    item.actualQuantity = s.toString().toDoubleOrNull() ?: 0.0
                else item.actualQuantity = 0.0
                listener.invoke()
            }

        }

        // The watcher is only attached while the field has focus, so recycled views don't write into other items
        holder.itemView.findViewById<EditText>(R.id.et_prepare_num).setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus)
                holder.itemView.findViewById<EditText>(R.id.et_prepare_num).addTextChangedListener(textWatcher)
            else
                holder.itemView.findViewById<EditText>(R.id.et_prepare_num).removeTextChangedListener(textWatcher)
        }
        // Typing is allowed only while the row has no lots; once lots exist, the quantity comes
        // only from the popup's sum.
        holder.itemView.findViewById<EditText>(R.id.et_prepare_num).isEnabled = item.materialOutgoingOrderDetailInventoryLotnumVos.isNullOrEmpty()
        // The stored quantity appears as the hint, cut to an Int (7.9 shows "7"), and the field is
        // emptied on each bind so that the hint is visible.
        holder.itemView.findViewById<EditText>(R.id.et_prepare_num).hint = (item.actualQuantity?: 0.0).toInt().toString()
        holder.itemView.findViewById<EditText>(R.id.et_prepare_num).setText("")
        holder.itemView.findViewById<TextView>(R.id.tv_leave_num).text = (item.materialQuantity?: 0.0).toInt().toString()

        holder.itemView.findViewById<TextView>(R.id.tv_change).setOnClickListener {
            // Only null triggers a fetch; an empty list that was already fetched goes straight to
            // the popup without asking the server again.
            if(item.materialOutgoingOrderDetailInventoryLotnumVos == null){
                request(holder, holder.adapterPosition)
            }
            else goDetail(holder, item)
        }

    }

    /**
     * The query is built from the row: its production control number is sent as the lot number,
     * and its current actual quantity as the planned quantity. A loading dialog shows while the
     * request runs.
     */
    private fun request(holder: ViewHolder, position: Int){
        val requestBean = MesPostEntityBean<MaterialOutgoingOrderDetailInventoryLotnumVo>()
        val entity = MaterialOutgoingOrderDetailInventoryLotnumVo()
        entity.siteCode = UserBeanUtil.getSideCode()
        entity.lotNum = data[position].productionControlNum
        entity.projectNum = data[position].projectNum
        entity.materialCode = data[position].materialCode
        entity.warehouseCode = data[position].warehouseCode
        entity.planQuantity = data[position].actualQuantity
        requestBean.entity = entity

        BaseRequest.builderWithType(context)
            .postUrl("rs/mes/materialOutgoingOrder/getMaterialOutgoingOrderDetailLotnum")
            .postData(requestBean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<MaterialOutgoingOrderDetailInventoryLotnumVo>>() {})
            .setRespSuccessListener(object : RespSuccessListener<ReturnListBean<MaterialOutgoingOrderDetailInventoryLotnumVo>> {
                override fun onSuccess(o: ReturnListBean<MaterialOutgoingOrderDetailInventoryLotnumVo>?) {
                    val rbean = o as ReturnListBean<MaterialOutgoingOrderDetailInventoryLotnumVo>
                    // Caching the returned list on the row lets later taps skip the request and
                    // disables typing on the next bind.
                    data[position].materialOutgoingOrderDetailInventoryLotnumVos = rbean.list
                    goDetail(holder, data[holder.adapterPosition])
                }
            })
            .send()
    }

    /**
     * The popup can't be closed by touching outside it, and it opens the soft keyboard.
     */
    private fun goDetail(holder: ViewHolder, bean: MaterialOutgoingOrderDetailVo){
        XPopup.Builder(holder.itemView.context)
            .dismissOnTouchOutside(false)
            .autoOpenSoftInput(true)
            .asCustom(
                OQCDetailView(holder.itemView.context,
                bean, { ->
                    var num = 0.0
                    // The row total is the sum of its lots' actual quantities; for example, lots
                    // of 3.0 and 4.5 give 7.5, which the hint shows as 7 after the redraw.
                    bean.materialOutgoingOrderDetailInventoryLotnumVos.forEach { num += it.actualQuantity }
                    bean.actualQuantity = num
                    notifyItemChanged(holder.adapterPosition)
                    listener.invoke()}))
            .show()
    }

    fun setOnDataChangeListener(listener: () -> Unit){
        this.listener = listener
    }
}
