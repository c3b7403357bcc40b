/*
 * Lists the lines of a delivery order for receipt and keeps one editable receipt request per line,
 * in requestList, at the same index as data. Binding fills each row from data and requestList, and
 * the row's fields and picker write user edits back into requestList. setAreaList must run before
 * a warehouse can be picked, because the picker callback and onAreaChoose read the list it stores.
 * A row can be returned to the server, and on success it is removed from both lists together so
 * the indexes stay aligned. When the last row is removed, the hosting activity is finished.
 */
package com.selralin.ime.purchase.receipt

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.TypeReference
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.selralin.R
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.baselibrary.utils.showCommonDialog
import com.selralin.bean.PickerViewBean
import com.selralin.getAreaList
import com.selralin.show
import com.selralin.showPartDetail
import com.selralin.ime.ui.getPartInfo
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.AreaResBean
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.DeliverOrderItemBean
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.ReceiveItemBean

class ReceiptAdapter(private val context: Context, private val data: MutableList<DeliverOrderItemBean>) :
        RecyclerView.Adapter<ReceiptAdapter.ViewHolder>() {

    // 默认收货数量为发货数量
    var requestList: MutableList<ReceiveItemBean> = data.mapIndexed { _, deliverOrderItemBean ->
        ReceiveItemBean().apply {
            deliverOrderItemId = deliverOrderItemBean.deliverOrderItemId
            isMianjian = 0
            receiveNum = deliverOrderItemBean.deliverNum
        }
    }.toMutableList()
        /**
         * Callers can read and edit the requests, but only the adapter can replace the list
         * itself.
         */
        private set

    /**
     * Set only by setAreaList; onAreaChoose reads it, so an area must not be chosen before
     * setAreaList has run.
     */
    private lateinit var listAreaResBean: List<AreaResBean>

    /**
     * Holds -1 until an address view is tapped, then the bound position of the row the picker is
     * editing.
     */
    private var currentIndex: Int = -1

    private lateinit var areaList: MutableList<String>
    private var areaOptions = listOf<PickerViewBean>()

    // 选择仓库的选择器配置
    private val areaPicker: OptionsPickerView<PickerViewBean> by lazy {
        // The picker is built on first use from whatever areaOptions holds then, which is empty
        // before setAreaList; setAreaList refreshes its options.
        OptionsPickerBuilder(context) { options1, _, _, _ ->
            onAreaChoose(areaOptions[options1].desc!!)
        }.build<PickerViewBean>().apply {
            setPicker(areaOptions)
        }
    }

    /**
     * Loads the warehouse areas into the picker. For through transport it also presets the same
     * area on every row.
     */
    fun setAreaList(areaList: List<AreaResBean>, isThroughTransport: Boolean) {
        // 取出仓库列表
        this.listAreaResBean = areaList
        this.areaList = areaList.map { it.attributeName }.toMutableList()
        areaOptions = getAreaList(this.areaList)
        areaPicker.setPicker(areaOptions)
        if (isThroughTransport) {
            var areaResBean: AreaResBean? = null
            // The loop does not stop early, so the last area with isMianjian == 1 wins; for areas
            // A(0), B(1), C(1) every row gets C.
            for (item in listAreaResBean) {
                if (item.isMianjian != null && item.isMianjian == 1) {
                    areaResBean = item
                }
            }
            // With no matching area, the rows keep their current area and isMianjian.
            if (areaResBean != null) {
                for (index in 0 until requestList.size) {
                    requestList[index].receivingArea = areaResBean.attributeName
                    requestList[index].isMianjian = areaResBean.isMianjian
                    notifyItemChanged(index)
                }
            }
        }
    }

    private fun onAreaChoose(area: String) {
        requestList[currentIndex].receivingArea = area
        // Copies isMianjian from the area whose attributeName equals the chosen text; if none
        // matches, the row keeps its previous isMianjian.
        for (item in listAreaResBean) {
            if (item.attributeName == area) {
                requestList[currentIndex].isMianjian = item.isMianjian
            }
        }
        notifyItemChanged(currentIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_receipt, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemBean = data[position]

        holder.itemView.findViewById<Button>(R.id.btnReturn).setOnClickListener {
            // 退回零件
            context.showCommonDialog("是否确认退回该行零件？", {
                // The position is read when the dialog is confirmed rather than taken from bind
                // time, so it reflects any rows removed since.
                returnReceipt(itemBean, holder.bindingAdapterPosition)
            })
        }

        holder.itemView.findViewById<TextView>(R.id.tv_materiel_name).text =
                "行号：${itemBean.itemNo}  零件号/规格：${itemBean.partNumber ?: "--"}\n" +
                        "零件名：${itemBean.partName ?: ""}"

        holder.itemView.findViewById<TextView>(R.id.tv_delivery_num).text =
                "发货数量：${itemBean.deliverNum}"

        // The chosen area is shown in grey only when one is set.
        if (!requestList[position].receivingArea.isNullOrEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.tv_address).text = requestList[position].receivingArea
            holder.itemView.findViewById<TextView>(R.id.tv_address).setTextColor(Color.parseColor("#666666"))
        }
        holder.itemView.findViewById<TextView>(R.id.tv_address).setOnClickListener {
            currentIndex = position
            areaPicker.show(holder.itemView.context)
        }

        holder.itemView.findViewById<TextView>(R.id.tv_detail).setOnClickListener {
            holder.itemView.context.showPartDetail(itemBean.getPartInfo())
        }

        // The text is set before any watcher is attached, so filling the field during binding does
        // not write back into requestList.
        holder.itemView.findViewById<EditText>(R.id.et_num).setText("${requestList[position].receiveNum ?: ""}")
        holder.itemView.findViewById<EditText>(R.id.et_remark).setText("${requestList[position].receiveRemark ?: ""}")

        val numWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    requestList[position].receiveNum = null
                } else {
                    // Empty text clears the quantity to null; otherwise the text is parsed, for
                    // example "12.5" becomes 12.5f.
                    requestList[position].receiveNum = s.toString().toFloat()
                }
            }
        }

        val remarkWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    // An empty remark is stored as "", not null.
                    requestList[position].receiveRemark = ""
                } else {
                    requestList[position].receiveRemark = s.toString()
                }
            }
        }

        // A watcher is attached only while the field has focus and removed when focus leaves, so
        // only edits the user types update the request.
        holder.itemView.findViewById<EditText>(R.id.et_num).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                holder.itemView.findViewById<EditText>(R.id.et_num).addTextChangedListener(numWatcher)
            } else {
                holder.itemView.findViewById<EditText>(R.id.et_num).removeTextChangedListener(numWatcher)
            }
        }

        holder.itemView.findViewById<EditText>(R.id.et_remark).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                holder.itemView.findViewById<EditText>(R.id.et_remark).addTextChangedListener(remarkWatcher)
            } else {
                holder.itemView.findViewById<EditText>(R.id.et_remark).removeTextChangedListener(remarkWatcher)
            }
        }
    }

    /**
     * Sends a return for one line using the order id from the hosting activity, so context must be
     * a ReceiptActivity. The amount sent is the line's receiveQuantity as a Double, not the edited
     * receive number.
     */
    internal fun returnReceipt(item: DeliverOrderItemBean, bindingAdapterPosition: Int) {
        val data = EfeibiaoPostEntityBean<ReturnDeliverOrderParams>()
        data.entity = ReturnDeliverOrderParams((context as ReceiptActivity).data.deliverOrderId,
                List(1) { ReturnDeliverOrderItemParams(item.deliverOrderItemId, item.receiveQuantity.toDouble()) })
        BaseRequest.builderWithType(context)
                .showLoadingDialog(true)
                .postUrl("rs/efeibiao/inspect/api/deliverOrder/purchaseEndReceive")
                .postData(data)
                .resultType(object : TypeReference<ReturnMsgBean>() {})
                .setRespSuccessListener {
                    ToastUtils.showToast("退回成功！")
                    // 移除该行数据
                    this@ReceiptAdapter.data.removeAt(bindingAdapterPosition)
                    this@ReceiptAdapter.notifyItemRemoved(bindingAdapterPosition)

                    // 移除对应的请求项
                    requestList.removeAt(bindingAdapterPosition)
                    // 后续行的位置已前移，重新绑定以更新其位置
                    this@ReceiptAdapter.notifyItemRangeChanged(bindingAdapterPosition,
                            this@ReceiptAdapter.data.size - bindingAdapterPosition)

                    // Returning the last remaining line closes the screen.
                    if (this@ReceiptAdapter.data.size == 0) {
                        (context as Activity).finish()
                    }
                }
                .send()
    }

    /**
     * No views are cached; every bind looks its views up through findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
