/*
 * Adapter for the editable list of packing orders in a receipt. convert stores each
 * EditPackingOrder in its holder through bindData, which sets the sequence number, the quantity
 * text and the selection colours. Partial rebinds with a payload skip that work and only call
 * changeUI to restyle. Holder clicks report back to the owner: deleteListener gets the cached
 * position, and itemChangeListener runs after the quantity dialog confirms. The print button
 * instead hands the item to ReceiptCache and opens the print screen.
 */
package com.selralin.ime.purchase.receipt

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.dalsalix.scan.util.stripTrailingZeros
import com.selralin.R
import com.selralin.baselibrary.utils.LogUtil
import com.selralin.baselibrary.view.rv.adapter.BaseQuickAdapter
import com.selralin.baselibrary.view.rv.viewholder.BaseDataBindingHolder
import com.selralin.databinding.ItemPackingBinding
import com.selralin.ime.purchase.print.PackagePrintActivity

class PackingItemAdapter(
    data: List<EditPackingOrder>,
    private val deleteListener: (Int) -> Unit,
    val itemChangeListener: () -> Unit
) : BaseQuickAdapter<EditPackingOrder, PackingItemAdapter.PackingItemViewHolder>(R.layout.item_packing, data) {
    override fun convert(holder: PackingItemViewHolder, item: EditPackingOrder) {
        holder.dataBinding.item = item
        // bindingAdapterPosition is saved in the holder so the delete click can report it later
        // without looking it up again.
        holder.bindData(item, holder.bindingAdapterPosition)
    }

    override fun onBindViewHolder(holder: PackingItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // Any non-empty payload means only the selection state changed, so the text is not
        // rebound. changeUI relies on item having been set by an earlier full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.changeUI()
        }
    }

    inner class PackingItemViewHolder(itemView: View) : BaseDataBindingHolder<ItemPackingBinding>(itemView) {
        /**
         * Position cached at the last full bind. A payload-only rebind does not refresh it, so it
         * can go stale if items move without a full rebind.
         */
        private var position = 0
        /**
         * Set in bindData. The click handlers and changeUI read it, so neither may run before the
         * first bind.
         */
        lateinit var item: EditPackingOrder

        init {
            dataBinding.ivDelete.setOnClickListener {
                deleteListener(position)
            }
            dataBinding.tvModifyNum.setOnClickListener {
                // The dialog edits the same item object in place; after confirm the list owner is
                // notified and this row's quantity text is refreshed from the updated receiveNum.
                PackingConfirmDialog.build(dataBinding.root.context) {
                    editPackingOrder = item
                    isEditNumber = true
                    confirmListener = {
                        itemChangeListener()
                        dataBinding.tvPackingNum.text = "装箱数量  ${item.receiveNum.stripTrailingZeros}"
                    }
                }
            }
            dataBinding.tvPrint.setOnClickListener {
                // PackagePrintActivity is expected to read the order from ReceiptCache, so the
                // cache is set before the activity starts.
                ReceiptCache.setPrintPackingOrder(item)
                LogUtil.log(item.receiveQRCode)
                dataBinding.root.context.startActivity(Intent(dataBinding.root.context, PackagePrintActivity::class.java))
            }
        }

        fun changeUI() {
            // Three looks: selected and equal to the currently scanned package, selected but not
            // scanned, or unselected. The text colour is the same for both selected cases.
            if (item.isSelected) {
                if (item.info == ReceiptCache.curScanPackageOrNull) {
                    dataBinding.container.setBackgroundResource(R.drawable.bg_packing_scan)
                } else {
                    dataBinding.container.setBackgroundResource(R.drawable.bg_packing_selected)
                }
                dataBinding.tvSequence.setTextColor(Color.parseColor("#58bd30"))
                dataBinding.tvPackingNum.setTextColor(Color.parseColor("#58bd30"))
            } else {
                dataBinding.container.setBackgroundResource(R.drawable.bg_packing_unselect)
                dataBinding.tvSequence.setTextColor(Color.parseColor("#212121"))
                dataBinding.tvPackingNum.setTextColor(Color.parseColor("#212121"))
            }
        }

        fun bindData(item: EditPackingOrder, bindingAdapterPosition: Int) {
            this.item = item
            position = bindingAdapterPosition
            dataBinding.item = item
            // Shown as 1-based, so adapter position 0 displays as "1".
            dataBinding.tvSequence.text = "${bindingAdapterPosition + 1}"
            dataBinding.tvPackingNum.text = "装箱数量  ${item.receiveNum.stripTrailingZeros}"
            changeUI()
        }
    }
}
