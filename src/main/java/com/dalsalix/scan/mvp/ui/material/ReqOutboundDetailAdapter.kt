/*
 * Binds each outbound detail row to its layout and writes the row's typed quantity back into the
 * model. The holder adds one text watcher when it is created. Holders are reused across rows, so
 * convert hands the current item to bindData, and the watcher writes into whichever item was bound
 * last.
 */
package com.dalsalix.scan.mvp.ui.material

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.dalsalix.scan.R
import com.dalsalix.scan.databinding.ItemReqOutboundDetailBinding
import com.selralin.baselibrary.view.rv.adapter.BaseQuickAdapter
import com.selralin.baselibrary.view.rv.viewholder.BaseDataBindingHolder

class ReqOutboundDetailAdapter(data: MutableList<EditReqOutboundDetail>) :
    BaseQuickAdapter<EditReqOutboundDetail, ReqOutboundDetailAdapter.ReqOutboundDetailHolder>(
        R.layout.item_req_outbound_detail, data
    ) {

    override fun convert(holder: ReqOutboundDetailHolder, item: EditReqOutboundDetail) {
        holder.dataBinding.item = item
        holder.bindData(item)
    }
    class ReqOutboundDetailHolder(itemView: View) :
        BaseDataBindingHolder<ItemReqOutboundDetailBinding>(itemView) {
        /**
         * Reassigned on every bind, so the single watcher from init targets the row currently
         * shown.
         */
        private lateinit var item: EditReqOutboundDetail

        init {
            dataBinding.etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Empty or non-numeric text stores null instead of throwing: "3.5" stores 3.5,
                    // while "" or "abc" stores null.
                    item.thisRejectedReqNum = s.toString().toDoubleOrNull()
                }
            })
        }

        fun bindData(item: EditReqOutboundDetail) {
            this.item = item
        }
    }
}
