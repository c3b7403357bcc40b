/*
 * Full-screen popup that lists the reports given to showWithRefreshData and collects a supplier
 * and a delivery date before handing control back to ReportActivity. The supplier choice stays
 * local in curSupplierIndex, while the date is written to the activity at once through
 * setDeliveryDate. The commit button checks its inputs only when activity.isNeedChooseSupplier()
 * is true, then calls listener with the index.
 */
package com.dalsalix.scan.mvp.ui.productionrecord

import android.annotation.SuppressLint
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.dalsalix.scan.R
import com.dalsalix.scan.mvp.ui.pm.OptionSelectView
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.show
import com.selralin.baselibrary.utils.getCalendar
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.baselibrary.view.CommonTitleBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import java.util.Date

/**
 * Pre-commit confirmation of the pass-point reports queued in ReportActivity. For report types
 * that need a supplier, a supplier and a delivery date are picked here; the date goes to the
 * activity's deliveryDate and the supplier's index to listener, which submits. Without a supplier
 * the listener gets -1.
 */
@SuppressLint("ViewConstructor")
class ReportConfirmView(
    private val activity: ReportActivity,
    private val listener: (curSupplierIndex: Int) -> Unit
) : FullScreenPopupView(activity) {

    private val reportDetailAdapter = ReportDetailAdapter()
    /**
     * -1 means no supplier has been picked. Commit rejects -1 only when a supplier is needed;
     * otherwise the listener receives it unchanged.
     */
    private var curSupplierIndex = -1

    override fun getImplLayoutId(): Int = R.layout.view_report_confirm

    override fun onCreate() {
        super.onCreate()
        findViewById<CommonTitleBar>(R.id.titleBar).btnLeft.setOnClickListener { dismiss() }
        findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = "报工确认"
        findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(getItemDecoration(context))
            adapter = reportDetailAdapter
        }
        // The picker gets a copy of the activity's supplier list, but the chosen index is looked
        // up in the activity's own list. Both lists must therefore keep the same order.
        findViewById<TextView>(R.id.tv_supplier).setOnClickListener {
            XPopup.Builder(context).atView(it)
                .asCustom(OptionSelectView(context, activity.supplierList.toMutableList()) { index ->
                    curSupplierIndex = index
                    findViewById<TextView>(R.id.tv_supplier).text = activity.supplierList[index].supplierText
                })
                .show()
        }
        findViewById<TextView>(R.id.tv_date).setOnClickListener {
            // Only year, month and day can be picked, and the range starts at the current date, so
            // earlier days are not offered.
            TimePickerBuilder(context) { date, _ ->
                activity.setDeliveryDate(date)
                findViewById<TextView>(R.id.tv_date).text = date.getFormatDate("yyyy-MM-dd")
            }.setType(booleanArrayOf(true, true, true, false, false, false))
                .setRangDate(Date().getCalendar(), null)
                .build()
                .show(context)
        }
        findViewById<Button>(R.id.btn_commit).setOnClickListener {
            if (activity.isNeedChooseSupplier()) {
                if (curSupplierIndex == -1) {
                    ToastUtils.showToast("请选择供应商！")
                    return@setOnClickListener
                }
                // The date check reads the label text, which in this code is only filled by the
                // picker callback above.
                if (findViewById<TextView>(R.id.tv_date).text.isNullOrEmpty()) {
                    ToastUtils.showToast("请选择交期！")
                    return@setOnClickListener
                }
            }
            listener(curSupplierIndex)
        }
    }

    /**
     * Shows the queued reports; the supplier row appears only for report types that need one.
     */
    fun showWithRefreshData(data: List<ConfirmReportMapperVo>) {
        reportDetailAdapter.setList(data)
        show()
        // The supplier row is toggled after show(), so the lookup runs on the popup once it has
        // been shown. The safe call skips the toggle if the row is not found.
        findViewById<LinearLayout>(R.id.ll_supplier)?.setVisibleGone(activity.isNeedChooseSupplier())
    }
}
