/*
 * Lists outsourcing operation details as rows, each with an editable quantity field and a delete
 * control. convert hands each item to its holder, whose bindData records the item and fills the
 * field. The listeners, set up once per holder, write edits straight back into that recorded item
 * and report delete taps by position. Removing the row is left to the delete callback the adapter
 * was given.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.dalsalix.scan.R
import com.dalsalix.scan.databinding.ItemCreateOperationOutBinding
import com.dalsalix.scan.util.getStripTrailingZeros
import com.dalsalix.scan.util.setTextWithSelection
import com.selralin.baselibrary.view.rv.adapter.BaseQuickAdapter
import com.selralin.baselibrary.view.rv.viewholder.BaseDataBindingHolder

class CreateOperationOutAdapter(
    data: MutableList<OutsourcingOperationDetail>,
    private val deleteListener: (position: Int) -> Unit,
) : BaseQuickAdapter<OutsourcingOperationDetail, CreateOperationOutAdapter.ReqOutboundDetailHolder>(
    R.layout.item_create_operation_out,
    data
){

    override fun convert(holder: ReqOutboundDetailHolder, item: OutsourcingOperationDetail) {
        holder.dataBinding.item=item
        holder.bindData(item, holder.bindingAdapterPosition)
    }

    inner class ReqOutboundDetailHolder(itemView: View) :
        BaseDataBindingHolder<ItemCreateOperationOutBinding>(
            itemView
        ) {

        private var position = 0
        /**
         * Row that bindData last stored; the text watcher writes into it, so it must be assigned
         * before the field's text can change.
         */
        lateinit var item: OutsourcingOperationDetail

        /**
         * These listeners are set once per holder and reused across binds. They act on the item
         * that bindData last stored and the holder's current adapter position.
         */
        init {
            dataBinding.etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Text that does not parse, such as "" or "1.2.3", stores null, while "12.50"
                    // stores 12.5.
                    item.operationOutsourcingQuantity = s.toString().toDoubleOrNull()
                }
            })
            dataBinding.tvDelete.setOnClickListener {
                // NO_POSITION means the holder is no longer tied to a row, so the tap is ignored
                // instead of passing -1 to the callback.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) deleteListener.invoke(bindingAdapterPosition)
            }
        }

        fun bindData(item: OutsourcingOperationDetail, bindingAdapterPosition: Int) {
            this.item = item
            // Position taken at the last bind; the delete click reads the current position instead.
            this.position = bindingAdapterPosition
            dataBinding.item = item
            // Refills the field from the newly bound item so that a recycled holder does not keep
            // the previous row's quantity.
            dataBinding.etInput.setTextWithSelection(getStripTrailingZeros(item.operationOutsourcingQuantity))
        }
    }

}
