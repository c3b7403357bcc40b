/*
 * Shows a scan prompt for one query type and turns either a camera scan or a typed work order
 * number into a launch of ScanSourceDetailActivity. The type comes from the fragment arguments set
 * by getInstance and is read in initView, so returnScanData relies on initView having run first.
 * Tapping the left area asks the hosting MesBaseActivity to open the scanner, and the host routes
 * the decoded text back through returnScanData.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.util.getProductionControlNum
import com.selralin.baselibrary.TextViewUtil
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter

/**
 * 生产扫码界面碎片
 */
class ProcessScanFragment : BaseFragment<IPresenter<IBaseView>, IBaseView>() {

    private var type = 0


    companion object {
        /**
         * Keeps type in the arguments bundle so it survives the fragment being recreated by the
         * system, and ScanSourceActivity can match restored fragments by it.
         */
        fun getInstance(type: Int): ProcessScanFragment {
            val fg = ProcessScanFragment();
            val bundle = Bundle();
            bundle.putInt("type", type)
            fg.arguments = bundle
            return fg
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_schedule
    }

    override fun initView() {
        requireView().findViewById<LinearLayout>(R.id.ll_left).setOnClickListener {
            (getLifecycleActivity() as MesBaseActivity<*, *>).openScan("扫描二维码")
        }
        type = requireArguments().getInt("type")

        // Type 0 accepts only a process transfer card, while every other type also accepts a
        // drawing code or serial label; the prompt is highlighted inside the formatted hint.
        val prompt = if (type == 0) "工序流转卡" else "图纸二维码/工序流转卡/序列号标签"
        val content = String.format(resources.getString(R.string.scan_hint), prompt)
        TextViewUtil.showHightLightText(
            requireView().findViewById<TextView>(R.id.tv_scan_tip),
            content,
            prompt,
            ContextCompat.getColor(requireActivity(), R.color.ime_color_universal_007afe)
        )

        requireView().findViewById<EditText>(R.id.et_input).hint = "作业工单号"
        // Submits on the keyboard search action or a hardware Enter key-down; event can be null
        // for IME actions, hence the null-safe check.
        requireView().findViewById<EditText>(R.id.et_input)
            .setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || event?.let {
                        it.action == KeyEvent.ACTION_DOWN && it.keyCode == KeyEvent.KEYCODE_ENTER
                    } == true
                ) {
                    // Empty input shows a toast and is still consumed by returning true.
                    if (requireView().findViewById<EditText>(R.id.et_input).text.toString().isEmpty()) showToast(
                        "输入有误"
                    ) else
                        returnScanData(requireView().findViewById<EditText>(R.id.et_input).text.toString())
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
    }


    /**
     * The raw scan text is reduced with getProductionControlNum and sent with this tab's type.
     */
    override fun returnScanData(returnScanData: String) {
        startActivity(
            Intent(
                getLifecycleActivity(),
                ScanSourceDetailActivity::class.java
            ).putExtra("type", type)
                .putExtra("productionControlNum", returnScanData.getProductionControlNum())
        )
    }
}
