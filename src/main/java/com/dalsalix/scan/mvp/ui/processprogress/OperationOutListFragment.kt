/*
 * Looks up an outsourcing request by its code and lists its operations. The code comes from the
 * input field or from the scanner opened through the host activity, which forwards the scan back
 * into returnScanData, and both paths end in requestData. On success the response replaces the
 * data list, and refreshUI switches between the scan prompt and the list. lazyLoadData must run
 * first because it creates the adapter that refreshUI notifies.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.baselibrary.TextViewUtil
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import kotlinx.android.synthetic.main.fragment_create_operation_out.view.*

class OperationOutListFragment : BaseFragment<IPresenter<IBaseView>, IBaseView>() {
    private val data = ArrayList<OutsourcingOperationDetail>()
    private lateinit var operationOutAdapter: OperationOutAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_operation_out
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        requireView().ll1.setVisibleGone(false)
        requireView().ll2.setVisibleGone(false)
        val hintStr = String.format(resources.getString(R.string.scan_hint), "委外申请单二维码")
        TextViewUtil.showHightLightText(
                requireView().tv_scan_tip,
                hintStr, "委外申请单二维码",
                ContextCompat.getColor(requireContext(), R.color.ime_color_universal_007afe)
        )
        requireView().et_input.hint = "委外申请单二维码"
        // Fires on the IME search action or an Enter key-down. Blank input only shows a toast, and
        // both cases return true to consume the event, while other actions return false.
        requireView().et_input.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    event != null && (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                if (requireView().et_input.text.toString().isEmpty())
                    showToast(String.format(getString(R.string.toast_error_order_id), "委外申请单"))
                else {
                    returnScanData(requireView().et_input.text.toString())
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Casts the host to OperationOutActivity, so this fragment must live in that activity; any
        // other host throws ClassCastException.
        requireView().ll_left.setOnClickListener {
            (lifecycleActivity as OperationOutActivity).openScan("扫描二维码")
        }

        operationOutAdapter = OperationOutAdapter(data)
        requireView().rv_content.run {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(requireContext().getItemDecoration())
            adapter = operationOutAdapter
        }
    }

    override fun returnScanData(returnScanData: String) {
        super.returnScanData(returnScanData)
        requestData(returnScanData)
    }

    // Sends the site code and the scanned code as the request entity while showing a loading
    // dialog, and parses the response as a list of OutsourcingOperation.
    fun requestData(returnScanData: String) {
        val postBean = MesPostEntityBean<Any>()
        postBean.entity = hashMapOf(
                "siteCode" to UserBeanUtil.getSideCode(),
                "outsourcingCode" to returnScanData
        )
        BaseRequest.builderWithType(
                requireContext()
        )
                .postUrl("rs/mes/operationOutsourcing/selectProductionOperationByOutsourcingCode")
                .postData(postBean)
                .showLoadingDialog(true)
                .resultType(object : TypeReference<ReturnListBean<OutsourcingOperation>>() {})
                .setRespSuccessListener {
                    // The list is a val handed to the adapter, so it is refilled in place. Each
                    // response item is wrapped in OutsourcingOperationDetail, which computes its
                    // remaining quantity.
                    data.clear()
                    data.addAll(it.list.map { vo -> OutsourcingOperationDetail(vo) })
                    refreshUI()
                }.send()
    }

    private fun refreshUI() {
        // The two views always receive opposite flags, so which one of the scan prompt and the
        // data layout is shown depends on whether any rows came back.
        requireView().rl_scan_layout.setVisibleGone(data.isEmpty())
        requireView().dataLayout.setVisibleGone(!data.isEmpty())
        operationOutAdapter.notifyDataSetChanged()
    }
}
