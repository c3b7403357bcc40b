/*
 * A partial-shadow popup that lists the given ModelSequenceVo entries in a vertical RecyclerView
 * and reports the tapped row's position to the caller. onCreate builds the adapter over data, and
 * each item click passes the position to listener and then closes the popup.
 */
package com.dalsalix.rebuild.module.productionrecord.completion

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.ModelSequenceVo
import com.dalsalix.scan.mvp.ui.productionrecord.completion.ModuleAdapter
import com.selralin.baselibrary.utils.getItemDecoration
import com.lxj.xpopup.impl.PartShadowPopupView

class ModuleTypeView (context: Context,
                       var data: List<ModelSequenceVo>,
                       private val listener: (position: Int) -> Unit
): PartShadowPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.view_module_type
    }

    override fun onCreate() {
        super.onCreate()

        val moduleAdapter = ModuleAdapter(context, data)
        // The listener runs before dismiss, so the caller handles the choice while the popup is
        // still open.
        moduleAdapter.setOnItemClickListener {
            listener.invoke(it)
            dismiss()
        }

        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        rvList.addItemDecoration(getItemDecoration(rvList.context))
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = moduleAdapter

    }

}
