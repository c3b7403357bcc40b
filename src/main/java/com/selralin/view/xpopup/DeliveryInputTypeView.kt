/*
 * A dropdown list of type strings. Tapping a row reports the chosen string to listener and closes
 * the popup.
 */
package com.selralin.view.xpopup

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.selralin.R
import com.selralin.baselibrary.utils.getItemDecoration
import com.selralin.ime.ui.supplier.adapter.TypeFilterAdapter
import com.lxj.xpopup.impl.PartShadowPopupView
import kotlinx.android.synthetic.main.view_delivery_input_type.view.*

/**
 * 输入送货信息 类型搜索过滤
 */
@SuppressLint("ViewConstructor")
class DeliveryInputTypeView(
    context: Context,
    val data: MutableList<String>,
    val listener: ((String) -> Unit)
) :
    PartShadowPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.view_delivery_input_type
    }

    override fun onCreate() {
        super.onCreate()

        val adapter = TypeFilterAdapter(context, data)
        // The adapter reports a position. On -1 the popup only closes; otherwise listener gets
        // that entry before dismiss runs.
        adapter.setOnItemClickListener { item ->
            if (item != -1){
                listener(data[item])
            }
            dismiss()
        }
        rv_list.run {
            addItemDecoration(getItemDecoration(context))
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

}
