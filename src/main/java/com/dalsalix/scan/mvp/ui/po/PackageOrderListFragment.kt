/*
 * Shows the site's packing orders and lets the user narrow the list to one order by scanning a
 * code or typing a number. initView builds the adapter over this fragment's own list, sets up the
 * scan button, hint text and keyboard search, then loads everything with a null filter. Scans
 * arrive through returnScanData and typed input through the editor action; both go to inquiry.
 * inquiry posts the query and, on a non-empty result, replaces the list contents and calls
 * refreshUI to switch between the list and the scan prompt.
 */
package com.dalsalix.scan.mvp.ui.po

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.baselibrary.TextViewUtil
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.baselibrary.utils.getItemDecoration
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.PackingOrderVo
import kotlinx.android.synthetic.main.fragment_package_order_list.*

class PackageOrderListFragment : BaseFragment<IPresenter<IBaseView>, IBaseView>() {
    override fun getLayoutId() = R.layout.fragment_package_order_list

    // Shared by reference with the adapter; it is refilled in place with clear and addAll so the
    // adapter keeps pointing at the same list.
    private val data = arrayListOf<PackingOrderVo>()
    private lateinit var packageOrderAdapter: PackageOrderAdapter
    override fun initView() {
        // The cast assumes the host activity is a MesBaseActivity and throws if it is not.
        ll_left.setOnClickListener {
            (lifecycleActivity as MesBaseActivity<*, *>).openScan("扫描二维码")
        }
        packageOrderAdapter = PackageOrderAdapter(requireContext(), data)
        rv_content.run {
            adapter = packageOrderAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(getItemDecoration(context))
        }

        et_input.hint="工序包装单号"
        val string = resources.getString(R.string.scan_hint)
        TextViewUtil.showHightLightText(
            tv_scan_tip,
            String.format(string, "工序包装单二维码"),
            "工序包装单二维码",
            ContextCompat.getColor(requireActivity(), R.color.ime_color_universal_007afe)
        )
        // Triggers on the keyboard search action or a hardware Enter key-down; returning true
        // consumes the event, and false lets other actions pass through.
        et_input.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                event != null && event.action == KeyEvent.ACTION_DOWN
                && event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                returnScanData(et_input.getText().toString())
                true
            } else {
                false
            }
        }
        // A null number leaves the filter unset, so the first load asks for the whole site's list.
        inquiry(null)
    }


    override fun returnScanData(returnScanData: String) {
        inquiry(returnScanData)
    }


    private fun inquiry(packingOrderNum: String?) {
        val bean = MesPostEntityBean<PackingOrderVo>()
        val vo = PackingOrderVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        vo.packingOrderNum = packingOrderNum
        bean.entity = vo

        // A scanned code may contain a path; only its last segment is the order number
        packingOrderNum?.let {
            // For example "a/b/PO123" splits into three parts and keeps "PO123"; text with no
            // slash is sent unchanged.
            bean.entity.packingOrderNum = if (it.contains("/")) {
                val split = it.split("/")
                split[split.size - 1]
            } else {
                it
            }
        }

        BaseRequest.builderWithType(requireContext())
            .postUrl("rs/mes/packingOrder/getPackingOrderList")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<PackingOrderVo>>() {})
            .setRespSuccessListener {
                // The field is set to the raw input, path included, not the trimmed number that
                // was sent.
                et_input.setText(packingOrderNum)
                // On an empty result only a toast appears; the previous list stays and refreshUI
                // is skipped, so the screen is unchanged.
                if (it.list.isEmpty()) {
                    ToastUtils.showToast("暂无数据！")
                } else {
                    data.clear()
                    data.addAll(it.list)
                    refreshUI()
                }
            }.send()
    }

    private fun refreshUI() {
        // These two calls keep exactly one of the list and the scan prompt visible.
        rv_content.setVisibleGone(data.size > 0)
        rl_scan_layout.setVisibleGone(data.size == 0)
        // A full rebind is used because the whole list was replaced.
        packageOrderAdapter.notifyDataSetChanged()
    }

    companion object {
        fun getInstance(): PackageOrderListFragment {
            return PackageOrderListFragment()
        }
    }
}
