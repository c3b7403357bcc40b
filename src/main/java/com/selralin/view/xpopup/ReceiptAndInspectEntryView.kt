/*
 * Attached popup menu with six purchase entry points: inspect, receipt, send query, inspection,
 * delivery-order printing and packing info. initPopupContent wires each item to start its screen
 * and then dismiss the popup, so the menu closes after every choice.
 */
package com.selralin.view.xpopup

import android.content.Context
import android.content.Intent

import com.selralin.R
import com.selralin.ime.purchase.print.DeliverOrderListActivity
import com.selralin.ime.purchase.receipt.InspectionActivity
import com.selralin.ime.purchase.receipt.PurchasersQueryActivity
import com.selralin.ime.ui.goInspect
import com.selralin.ime.ui.goReceipt
import com.lxj.xpopup.core.AttachPopupView
import kotlinx.android.synthetic.main.purchase_receipt_popupwindow.view.*

class ReceiptAndInspectEntryView(context: Context) : AttachPopupView(context) {

  override fun getImplLayoutId(): Int {
    return R.layout.purchase_receipt_popupwindow
  }

  override fun initPopupContent() {
    super.initPopupContent()

    // goInspect and goReceipt are extensions on Context, so navigation uses the popup's own
    // context.
    tv_inspect.setOnClickListener {
      context.goInspect()
      dismiss()
    }

    tv_receipt.setOnClickListener {
      context.goReceipt()
      dismiss()
    }

    tv_send.setOnClickListener {
      // tv_send and packing_info open the same query screen. Only the second argument differs:
      // QUERY_TYPE_SEND here, QUERY_TYPE_PACKING_INFO below.
      PurchasersQueryActivity.start(context, PurchasersQueryActivity.QUERY_TYPE_SEND)
      dismiss()
    }

    tv_Inspection.setOnClickListener {
      InspectionActivity.start(context)
      dismiss()
    }

    // Printing is the only entry that starts its screen with a plain explicit Intent instead of a
    // helper.
    print.setOnClickListener {
      context.startActivity(Intent(context, DeliverOrderListActivity::class.java))
      dismiss()
    }

    packing_info.setOnClickListener {
      PurchasersQueryActivity.start(context, PurchasersQueryActivity.QUERY_TYPE_PACKING_INFO)
      dismiss()
    }
  }

}
