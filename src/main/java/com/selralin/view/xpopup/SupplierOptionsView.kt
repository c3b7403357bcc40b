/*
 * Attached popup menu with three supplier actions. Filter runs the callback passed to
 * setOnFilterListener, while tag management and add-supplier open their screens. Each item
 * dismisses the popup after its action.
 */
package com.selralin.view.xpopup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context

import com.selralin.R
import com.selralin.ime.nonstandard.activity.purchasers.AddSupplier
import com.selralin.ime.nonstandard.activity.purchasers.SupplierTagManage
import com.lxj.xpopup.core.AttachPopupView
import kotlinx.android.synthetic.main.ime_nonstandard_activity_popmenu.view.*

@SuppressLint("ViewConstructor")
class SupplierOptionsView(context: Context) : AttachPopupView(context) {

  private var listener: (() -> Unit)? = null

  override fun getImplLayoutId(): Int {
    return R.layout.ime_nonstandard_activity_popmenu
  }

  override fun initPopupContent() {
    super.initPopupContent()

    filter.setOnClickListener {
      listener?.invoke()
      dismiss()
    }

    tagManage.setOnClickListener {
      // This cast needs the popup to be built with an Activity context, or it throws
      // ClassCastException.
      SupplierTagManage.start(context as Activity)
      dismiss()
    }

    addSupplier.setOnClickListener {
      AddSupplier.start(context)
      dismiss()
    }

  }

  fun setOnFilterListener(listener: () -> Unit): SupplierOptionsView {
    this.listener = listener

    // Returning this lets the call be chained right after the constructor.
    return this
  }
}
