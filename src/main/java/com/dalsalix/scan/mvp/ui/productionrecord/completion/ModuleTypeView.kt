/*
 * Wraps ModuleAdapter in an XPopup part-shadow popup. The candidate list and the shared
 * selectedData are handed to the adapter when the popup is created. The checkboxes are refreshed
 * on every show, and the caller's listener runs after each dismissal so it can read the updated
 * selection.
 */
package com.dalsalix.scan.mvp.ui.productionrecord.completion

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.ModelSequenceVo
import com.dalsalix.scan.util.getItemDecoration
import com.lxj.xpopup.impl.PartShadowPopupView

class ModuleTypeView(
    context: Context,
    var data: List<ModelSequenceVo>,
    private val selectedData: MutableList<ModelSequenceVo>,
    private val listener: () -> Unit
) : PartShadowPopupView(context) {

    private lateinit var moduleAdapter: ModuleAdapter

    override fun getImplLayoutId(): Int {
        return R.layout.view_module_type
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.rv_list).addItemDecoration(context.getItemDecoration())
        // The adapter keeps the list passed here, so reassigning data later does not change what
        // is shown.
        moduleAdapter = ModuleAdapter(context, data, selectedData)
        moduleAdapter.setOnItemClickListener {
            dismiss()
        }
        with(findViewById<RecyclerView>(R.id.rv_list)) {
            this.layoutManager = LinearLayoutManager(this.context)
            this.adapter = moduleAdapter
        }
    }

    override fun onShow() {
        super.onShow()
        moduleAdapter.notifyDataSetChanged()
    }

    override fun onDismiss() {
        super.onDismiss()
        listener.invoke()
    }
}
