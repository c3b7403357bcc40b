/*
 * Shows one row per delivery order item and keeps requestList, a parallel list of ReceiveItemBean
 * in which entry i is edited by row i and can be read from outside. setAreaList must run before
 * any area pick, because it fills the lateinit listAreaResBean and the picker options. Tapping a
 * row's address stores that row in currentIndex and opens the shared picker. The pick callback
 * writes the area name and its isMianjian into that row's entry and rebinds the row. Remark edits
 * go back into requestList through a watcher that is attached only while the field has focus.
 */
package com.selralin.ime.purchase.receipt

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.selralin.R
import com.selralin.getAreaList
import com.selralin.show
import com.selralin.showPartDetail
import com.selralin.baselibrary.utils.showCommonDialog
import com.selralin.bean.PickerViewBean
import com.selralin.ime.ui.getPartInfo
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.AreaResBean
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.DeliverOrderItemBean
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.PurchaseReturnDeliverOrderItems
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.ReceiveItemBean

import kotlinx.android.synthetic.main.item_package_receipt.view.*

class PackageReceiptAdapter(
    private val context: Context,
    private val data: List<DeliverOrderItemBean>
) : RecyclerView.Adapter<PackageReceiptAdapter.ViewHolder>() {

    // Built once at construction, one entry per data index, so a row and its entry share an index;
    // receiveNum starts at the delivered count, e.g. deliverNum 5 gives receiveNum 5, and
    // isMianjian starts at 0.
    var requestList: List<ReceiveItemBean> = data.indices.map {
        ReceiveItemBean().apply {
            deliverOrderItemId = data[it].deliverOrderItemId
            isMianjian = 0
            receiveNum = data[it].deliverNum
        }
    }
        private set
    // Stays -1 until an address field is tapped; the picker is shown only from that click handler,
    // which sets this first, so onAreaChoose gets a real row.
    private var currentIndex = -1
    private var areaList: List<String>? = null
    private lateinit var listAreaResBean: List<AreaResBean>
    private var areaOptions: List<PickerViewBean> = mutableListOf()
    // Created on first use; setAreaList calls setPicker again so a picker built earlier gets fresh
    // options. options1 indexes areaOptions, and a null desc there throws.
    private val areaPicker by lazy {
        OptionsPickerBuilder(context) { options1: Int, _, _, _ ->
            val areaS = areaOptions[options1].desc!!
            onAreaChoose(areaS)
        }.build<PickerViewBean>().apply {
            setPicker(areaOptions)
        }
    }

    // Rebuilds the picker options from the area names. In through-transport mode the last area
    // with isMianjian 1 is copied into every row, e.g. areas A(0), B(1), C(1) put C on all rows;
    // if none match, rows are left unchanged.
    fun setAreaList(areaList: List<AreaResBean>, isThroughTransport: Boolean) {
        this.listAreaResBean = areaList
        this.areaList = areaList.map { it.attributeName }
        areaOptions = getAreaList(this.areaList!!)
        areaPicker.setPicker(areaOptions)
        if (isThroughTransport) {
            var areaBean: AreaResBean? = null
            // No early exit, so a later match overwrites an earlier one.
            listAreaResBean.forEach {
                if (it.isMianjian != null && it.isMianjian == 1) {
                    areaBean = it
                }
            }
            if (areaBean != null) {
                requestList.forEachIndexed { index, receiveItem ->
                    requestList[index].receivingArea = areaBean!!.attributeName
                    requestList[index].isMianjian = areaBean!!.isMianjian
                    notifyItemChanged(index)
                }
            }
        }
    }

    private fun onAreaChoose(areaS: String) {
        requestList[currentIndex].receivingArea = areaS
        // isMianjian comes from the last area with this exact name; if no name matches, the row
        // keeps its previous isMianjian.
        listAreaResBean.forEach {
            if (it.attributeName == areaS) {
                requestList[currentIndex].isMianjian = it.isMianjian
            }
        }
        // Rebinding makes onBindViewHolder show the new name in tv_address.
        notifyItemChanged(currentIndex)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.item_package_receipt, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Static fields come from data, while editable values are read back from requestList, so
        // choices survive view recycling.
        val bean = data[position]
        holder.itemView.apply {
            tv_item_no.text = bean.itemNo
            tv_material_number.text = bean.materialNumber
            tv_delivery_num.text = bean.deliverNum.toString()
            tv_part.text = "${bean.partNumber ?: "--"}/零件名：${bean.partName ?: ""}"
            tv_package_num.text = ""  //fixme 暂不实现
            tv_material_description.text = bean.materialDescription
            tv_material_version.text = ""  //fixme 暂不实现
            tv_part_detail.apply { paint.flags = Paint.UNDERLINE_TEXT_FLAG }
            tv_part_detail.setOnClickListener { context.showPartDetail(bean.getPartInfo()) }
            tv_pending_receive_num.text = ""  //fixme 暂不实现
            tv_actual_num.text = ""  //fixme 暂不实现
            btn_package_detail.setOnClickListener {
                //fixme 暂不实现
            }
            btn_return.setOnClickListener {
                this@PackageReceiptAdapter.context.showCommonDialog("是否确认退回该行零件？", {
                    // The adapter position is read when the dialog is confirmed, not when the row
                    // was bound.
                    returnReceipt(bean, holder.bindingAdapterPosition)
                })
            }
            // A null or empty area clears tv_address text.
            val areaS = requestList[position].receivingArea
            if (!areaS.isNullOrEmpty()) {
                tv_address.text = requestList[position].receivingArea
            } else {
                tv_address.text = ""
            }
            tv_address.setOnClickListener {
                // position is captured at bind time and handed to the picker callback through
                // currentIndex.
                currentIndex = position
                areaPicker.show(context)
            }
            et_remark.apply {
                // This runs before any watcher is attached, so restoring the text on rebind does
                // not write back into requestList.
                setText(requestList[position].receiveRemark ?: "")
                // receive-number watcher; created but never registered on any view
                val receiveNumWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {             }
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {             }
                    override fun afterTextChanged(s: Editable?) {
                        if (!s.isNullOrEmpty()) {
                            requestList[position].receiveNum = s.toString().toFloat()
                        } else {
                            requestList[position].receiveNum = null
                        }
                    }
                }
            }
            // An emptied remark is stored as an empty string, not null.
            val watcher =  object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {             }
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {             }
                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrEmpty()) {
                        requestList[position].receiveRemark = s.toString()
                    } else {
                        requestList[position].receiveRemark = ""
                    }
                }
            }
            // A watcher is attached on focus and removed on blur, so only typing in the focused
            // field reaches requestList, and text set by rebinding does not.
            et_remark.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) et_remark.addTextChangedListener(watcher) else et_remark.removeTextChangedListener(watcher)
            }
        }
    }

    // Wraps this item's deliverOrderItemId in a one-element list inside an EfeibiaoPostEntityBean
    // request body.
    fun returnReceipt(item: DeliverOrderItemBean, bindingAdapterPosition: Int) {
        val bean = EfeibiaoPostEntityBean<PurchaseReturnDeliverOrderItems>()
        bean.entity = PurchaseReturnDeliverOrderItems().apply {
            sei_deliverOrderItemId = List(1) { item.deliverOrderItemId }
        }
    }
}
