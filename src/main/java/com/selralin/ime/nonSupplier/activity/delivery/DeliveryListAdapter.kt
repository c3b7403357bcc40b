/*
 * Shows the purchase-order lines with their quantities and a per-row selection flag.
 * selectStatusArray is created only in setData, so setData must be called before rows bind or
 * getSelectedData is read. Tapping a row toggles its flag, redraws that row, and reports the whole
 * selection to the listener. A separate button on each row opens WorkManageActivity for that line.
 */
package com.selralin.ime.nonSupplier.activity.delivery

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selralin.R
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.ime.purchase.receipt.WorkManageActivity
import com.selralin.mgateway.vo.efeibiao.purchaseOrder.PurchaseOrderResBean

class DeliveryListAdapter(private val context: Context, private var data: List<PurchaseOrderResBean>): RecyclerView.Adapter<DeliveryListAdapter.DeliveryViewHolder>() {
    class DeliveryViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    /**
     * Holds one flag per entry of data, matched by index. It is replaced whenever data is
     * replaced.
     */
    private lateinit var selectStatusArray: Array<Boolean>
    private var onItemSelectStatusChangedListener: ((List<PurchaseOrderResBean>)->Unit)? = null

    fun setOnItemSelectStatusChangedListener(listener: (List<PurchaseOrderResBean>)->Unit) {
        this.onItemSelectStatusChangedListener = listener
    }
    fun setData(data: List<PurchaseOrderResBean>) {
        this.data = data
        // New data starts with nothing selected, so earlier selections are dropped.
        this.selectStatusArray = Array(this.data.size) { false }
        this.notifyDataSetChanged()
    }

    /**
     * Returns the selected lines in list order. For example, flags [true, false, true] return
     * items 0 and 2.
     */
    fun getSelectedData(): List<PurchaseOrderResBean> {
        val list = mutableListOf<PurchaseOrderResBean>()
        selectStatusArray.forEachIndexed { index, b ->
            if (b) list.add(data[index])
        }
        return list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryViewHolder =
        DeliveryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_delivery_item, parent, false))

    override fun onBindViewHolder(holder: DeliveryViewHolder, position: Int) {
        val model = data[position]
        holder.itemView.findViewById<TextView>(R.id.tv_item_no).text = "零件号 ${model.partNumber ?: ""}"
        holder.itemView.findViewById<TextView>(R.id.tv_materiel_name).text = "物料号 ${model.materialNumber ?: ""}"
        holder.itemView.findViewById<TextView>(R.id.tv_plan_num).text = "${model.waitDeliverNum ?: 0}"
        holder.itemView.findViewById<TextView>(R.id.tv_pending_delivery_num).text = "${model.waitReissueNum ?: 0}"
        holder.itemView.findViewById<TextView>(R.id.tv_shipped_num).text = "${model.deliverNum ?: 0}"
        holder.itemView.findViewById<TextView>(R.id.tv_received_num).text = "${model.receiveNum ?: 0}"
        holder.itemView.findViewById<TextView>(R.id.tv_failed_num).text = "${model.defectiveNum ?: 0}"
        holder.itemView.findViewById<TextView>(R.id.tv_storage_num).text = "${model.warehouseNum ?: 0}"
        // There are three icon states: selected (flag set and quantity above 0), selectable but
        // unselected (quantity above 0), and not selectable (waitDeliverNum null or 0 or less).
        if (this.selectStatusArray[position] && (model.waitDeliverNum ?: 0F) > 0F) {
            holder.itemView.findViewById<ImageView>(R.id.iv_select_status).setImageResource(R.mipmap.check_selected)
        } else if ((model.waitDeliverNum ?: 0F) > 0F) {
            holder.itemView.findViewById<ImageView>(R.id.iv_select_status).setImageResource(R.mipmap.check_unchecked)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_select_status).setImageResource(R.mipmap.icon_selected_no)
        }
        holder.itemView.findViewById<LinearLayout>(R.id.ll_container).setOnClickListener {
            // Rows with nothing waiting to ship cannot be toggled and only show a toast. Because
            // of this, a flag can only become true for a row whose quantity is positive. The toast
            // assumes the row's context is an MVPBaseActivity.
            if ((model.waitDeliverNum ?: 0F) <= 0F) {
                (holder.itemView.context as MVPBaseActivity<*, *>).showToast("待发货数量为零")
            } else {
                // Position is the index captured at bind time. That is sound here because data
                // only changes through setData, which triggers a full rebind.
                this.selectStatusArray[position] = !(this.selectStatusArray[position])
                this.notifyItemChanged(position)
                onItemSelectStatusChangedListener?.invoke(getSelectedData())
            }
        }
        holder.itemView.findViewById<Button>(R.id.btnOperate).setOnClickListener {
            // The scan data is the item id prefixed with the character "1".
            context.startActivity(Intent(context, WorkManageActivity::class.java).putExtra("scanData","1"+ model.itemId))
        }
    }

    override fun getItemCount(): Int = this.data.size

}
