/*
 * Provides a single input page whose behaviour depends on the integer "type" argument set by
 * getInstance. That argument chooses the input hint, the highlighted tip text and which of four
 * activities a code opens. A code arrives either through ll_left, which opens the host activity's
 * scanner (a host such as ProcessHandoverActivity passes the result back into returnScanData), or
 * through the search or Enter key on et_input. initView copies the argument into type, so
 * returnScanData picks the right target only after initView has run.
 */
package com.dalsalix.scan.mvp.ui.ph

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.mvp.ui.po.CreatePackageOrderActivity
import com.dalsalix.scan.mvp.ui.po.PackageOrderActivity
import com.selralin.baselibrary.TextViewUtil
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import android.content.Intent
import kotlinx.android.synthetic.main.fragment_schedule.view.*

class ScanFragment : BaseFragment<IPresenter<in IBaseView>, IBaseView>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_schedule
    }

    companion object {
        /**
         * The type goes into the arguments bundle so it survives fragment recreation, and
         * ProcessHandoverActivity reads it back to match restored pages.
         */
        fun getInstance(type: Int): ScanFragment {
            val fragment = ScanFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        // The cast requires the host activity to be a MesBaseActivity; any other host throws
        // ClassCastException on click.
        requireView().ll_left.setOnClickListener {
            (lifecycleActivity as MesBaseActivity<*, *>).openScan("扫描二维码")
        }
        type = requireArguments().getInt("type")
        var name = ""
        // Types 0 and 2 use the same hint. A type outside 0–3 leaves name empty and keeps the
        // layout's hint.
        when (type) {
            0 -> {
                requireView().et_input.hint = "作业工单号"
                name = "作业工单二维码"
            }
            1 -> {
                requireView().et_input.hint = "工序交接单号"
                name = "工序交接单二维码"
            }
            2 -> {
                requireView().et_input.hint = "作业工单号"
                name = "作业工单二维码"
            }
            3 -> {
                requireView().et_input.hint = "工序包装单号"
                name = "工序包装单二维码"
            }
        }

        // The name is inserted into scan_hint, and then only that part of the text is drawn in the
        // highlight colour.
        val text = String.format(resources.getString(R.string.scan_hint), name)
        TextViewUtil.showHightLightText(
            requireView().tv_scan_tip,
            text,
            name,
            ContextCompat.getColor(requireActivity(), R.color.ime_color_universal_007afe)
        )
        // Handles the IME search action or an Enter key-down and returns true to consume it. Other
        // events return false.
        requireView().et_input.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)
            ) {
                val et = requireView().et_input.text.toString()
                // Only an empty string is rejected; whitespace-only input is still sent on.
                if (et.isEmpty()) {
                    showToast("输入有误")
                } else {
                    returnScanData(et)
                }
                return@setOnEditorActionListener true
            }
            false
        }

    }

    private var type = 0
    override fun returnScanData(returnScanData: String) {
        // Types 0, 1 and 2 each map to their own screen, and every other value, for example 3,
        // falls through to PackageOrderActivity.
        val targetClz = when (type) {
            0 -> CreateProcessHandoverActivity::class.java
            1 -> ScanProcessHandoverActivity::class.java
            2 -> CreatePackageOrderActivity::class.java
            else -> PackageOrderActivity::class.java
        }
        // Both extras are always set; ScanProcessHandoverActivity reads "data" with !! and would
        // throw without it.
        startActivity(
            Intent(
                lifecycleActivity,
                targetClz
            ).putExtra("type", type)
                .putExtra("data", returnScanData)
        )

    }
}
