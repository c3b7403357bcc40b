/*
 * Full-screen popup that lists KeyValue rows under a title bar. The optional title becomes the
 * bar's center text, and the bar's left button closes the popup. The rows are handed to
 * PartAdapter in a vertical list with item decorations.
 */
package com.selralin.view.xpopup

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.dalsalix.scan.util.getItemDecoration
import com.selralin.R
import com.selralin.baselibrary.view.CommonTitleBar
import com.selralin.ime.nonSupplier.activity.delivery.PartAdapter
import com.lxj.xpopup.impl.FullScreenPopupView

class PartDetailView @JvmOverloads constructor(context: Context, private val data: List<KeyValue>, private val title: String? = null) : FullScreenPopupView(context) {

  override fun onCreate() {
    super.onCreate()
    title?.let {
      findViewById<CommonTitleBar>(R.id.titleBar).setCenterText(it)
    }
    findViewById<CommonTitleBar>(R.id.titleBar).btnLeft.setOnClickListener { dismiss() }
    findViewById<RecyclerView>(R.id.rv_part_list).let {
      it.adapter = PartAdapter(it.context, data)
      it.addItemDecoration(getItemDecoration(it.context))
      it.layoutManager = LinearLayoutManager(it.context)
    }
  }

  override fun getImplLayoutId(): Int {
    return R.layout.activity_part_detail
  }
}
