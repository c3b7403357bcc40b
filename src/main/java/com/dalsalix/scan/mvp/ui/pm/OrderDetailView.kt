/*
 * Shows the given KeyValue pairs in a full-screen popup through KVInfoAdapter, with the details
 * string as the title and the title bar's left button closing it.
 */
package com.dalsalix.scan.mvp.ui.pm

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalix.scan.R
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.dalsalix.scan.mvp.ui.workingorder.KVInfoAdapter
import com.dalsalix.scan.util.getItemDecoration
import com.lxj.xpopup.impl.FullScreenPopupView
import kotlinx.android.synthetic.main.view_order_detail.view.*

class OrderDetailView(context: Context, private val data: List<KeyValue>) : FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.view_order_detail

    override fun onCreate() {
        super.onCreate()
        titleBar.btnLeft.setOnClickListener { dismiss() }
        titleBar.centerTextView.text = context.getText(R.string.details)

        rv_content.apply {
            // The list is fixed at construction and the class has no method to replace it, so new
            // data needs a new view.
            adapter = KVInfoAdapter(context, data)
            addItemDecoration(context.getItemDecoration())
            layoutManager = LinearLayoutManager(context)
        }
    }

}
