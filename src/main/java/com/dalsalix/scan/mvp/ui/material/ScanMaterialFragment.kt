/*
 * Builds and submits a material outbound list for a requisition from scans or typed input. Every
 * scan, typed code or external code reaches returnScanData, which either loads a whole requisition
 * through inquiry or appends single items through selectReqMaterialById; both fill the shared data
 * list that the adapter shows and refreshUI reflects. Submitting is gated by a staff check:
 * tapping tv_right checks the one stored person directly or opens the scanner, and a successful
 * check calls commit, which posts the selected rows or all rows. selectReqMaterialType keeps the
 * two ways of filling the list from being mixed, and lazyLoadData must run before any scan because
 * it creates the adapter.
 */
package com.dalsalix.scan.mvp.ui.material

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.getPersonCode
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.TextViewUtil
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.isNumeric
import com.selralin.baselibrary.utils.showCommonDialog
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.mm.ReqOutboundVo
import com.selralin.mgateway.vo.mes.pp.PersonnelVo
import com.selralin.mgateway.vo.mes.reportwork.MaterialVo

class ScanMaterialFragment : BaseFragment<IPresenter<in IBaseView>, IBaseView>() {

    /**
     * Backing list handed to the adapter as the same instance, so in-place changes here are what
     * the adapter shows; a requisition lookup or a successful commit clears it.
     */
    private val data: MutableList<ReqOutboundVo> = mutableListOf()
    /**
     * Created in lazyLoadData; refreshUI, returnScanData and commit all touch it, so they must not
     * run before that.
     */
    private lateinit var scanMaterialAdapter: ScanMaterialAdapter
    /**
     * Set by each listener just before it starts an input: 0 for the staff button, 1 for the
     * requisition scan or typed code, 2 for the left layout.
     */
    private var scanType = 1
    // -1: not decided yet, 0: items scanned by id, 1: whole requisition scanned by code
    private var selectReqMaterialType: Int = -1


    override fun getLayoutId(): Int {
        return R.layout.scan_material
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The adapter receives the fragment's own list, which is why the request callbacks only
        // mutate data and then call refreshUI.
        scanMaterialAdapter = ScanMaterialAdapter(requireContext(), data)
        requireView().findViewById<RecyclerView>(R.id.rv_content).layoutManager =
            LinearLayoutManager(getLifecycleActivity())
        requireView().findViewById<RecyclerView>(R.id.rv_content).addItemDecoration(getItemDecoration(requireContext()))
        requireView().findViewById<RecyclerView>(R.id.rv_content).adapter = scanMaterialAdapter
        // Fills the placeholder in the scan hint and colours that same phrase inside the resulting
        // text.
        TextViewUtil.showHightLightText(
            requireView().findViewById<TextView>(R.id.tv_scan_tip),
            String.format(
                resources.getString(R.string.scan_hint),
                "领料单二维码"
            ),
            "领料单二维码",
            ContextCompat.getColor(requireContext(), R.color.ime_color_universal_007afe)
        )
        requireView().findViewById<EditText>(R.id.et_input).hint = "请输入领料单号"
        // Fires on the IME search action or a hardware Enter key-down; returning true consumes
        // only those events, and every other key falls through.
        requireView().findViewById<EditText>(R.id.et_input).setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH ||
                (keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                // An empty field only shows a toast and sends no request.
                if (requireView().findViewById<EditText>(R.id.et_input).text.toString().isEmpty()) {
                    showToast(String.format(getString(R.string.toast_error_order_id), "作业工单"))
                } else {
                    scanType = 1
                    returnScanData(requireView().findViewById<EditText>(R.id.et_input).text.toString())
                }
                true
            } else false
        }

        requireView().findViewById<TextView>(R.id.tv_right).text = "去扫人"
        requireView().findViewById<TextView>(R.id.tv_scan).text = "扫码定位"
        // Hidden at start; refreshUI shows it together with tv_right once the list has rows.
        setVisibleGone(requireView().findViewById<TextView>(R.id.tv_scan), false)
        requireView().findViewById<TextView>(R.id.tv_right).setOnClickListener {
            scanType = 0
            // With exactly one stored person the scanner is skipped and that code is checked at
            // once; otherwise the scan result comes back through returnScanData's personnelCode
            // branch.
            if (ScanDataUtil.readPersonnelVo().size == 1) {
                check(ScanDataUtil.readPersonnelVo()[0].personnelCode)
            } else
                (getLifecycleActivity() as MaterialOperateActivity).openScan("扫描员工二维码")

        }
        requireView().findViewById<ImageView>(R.id.iv_scan).setOnClickListener {
            scanType = 1
            (getLifecycleActivity() as MaterialOperateActivity).openScan("扫描二维码")
        }

        requireView().findViewById<LinearLayout>(R.id.ll_left).setOnClickListener {
            scanType = 2
            (getLifecycleActivity() as MaterialOperateActivity).openScan("扫描二维码")
        }

    }

    /**
     * An empty list shows the scan prompt and hides the content, tv_right and tv_scan; a non-empty
     * list does the reverse, so submitting is only reachable once rows exist.
     */
    private fun refreshUI() {
        setVisibleGone(
            requireView().findViewById<RelativeLayout>(R.id.rl_scan_layout),
            data.size == 0
        )
        setVisibleGone(
            requireView().findViewById<LinearLayout>(R.id.ll_content_layout),
            data.size != 0
        )
        setVisibleGone(requireView().findViewById<TextView>(R.id.tv_right), data.size != 0)
        setVisibleGone(requireView().findViewById<TextView>(R.id.tv_scan), data.size != 0)
        scanMaterialAdapter.notifyDataSetChanged()
    }

    /**
     * Handles a requisition code passed in by the host activity exactly like a typed one, so the
     * mode rules in returnScanData apply.
     */
    fun setRequisitionCode(requisitionCode: String) {
        scanType = 1
        returnScanData(requisitionCode)
    }

    /**
     * The first matching rule wins: a JSON material label only updates the adapter, a personnel
     * label starts the staff check and commit, an all-digit string is one requisition item id, and
     * anything else is a whole requisition code. The first id or code scan fixes
     * selectReqMaterialType, and the other kind is refused until a successful commit, or a scan
     * made while the list is empty, sets it back to -1.
     */
    override fun returnScanData(returnScanData: String) {
        super.returnScanData(returnScanData)
        // An empty list means nothing can conflict, so the mode is released even if no commit
        // happened.
        if (data.isEmpty()) selectReqMaterialType = -1
        // The substring checks run in this order, so text containing both keys takes the material
        // branch; that branch only highlights in the adapter and leaves data and the mode alone.
        if (returnScanData.contains("materialCode")) {
            val materialCode =
                JsonUtils.getJsonToBean(returnScanData, MaterialVo::class.java).materialCode
            scanMaterialAdapter.notifyDataSetChangedWithData(materialCode)
        } else if (returnScanData.contains("personnelCode")) {
            check(getPersonCode(returnScanData))
        } else if (isNumeric(returnScanData)) {
            if (selectReqMaterialType == 1) {
                ToastUtils.showToast("不允许扫描单据二维码")
            } else {
                // The mode is fixed here, before the lookup returns. A failed lookup leaves the
                // list empty, so the next scan clears the mode again.
                if (selectReqMaterialType == -1) selectReqMaterialType = 0
                selectReqMaterialById(returnScanData)
            }
        } else {
            if (selectReqMaterialType == 0) {
                ToastUtils.showToast("不允许扫描数据二维码")
            } else {
                if (selectReqMaterialType == -1) selectReqMaterialType = 1
                inquiry(returnScanData)
            }
        }
    }

    /**
     * Looks up every item of a requisition by site and code.
     */
    private fun inquiry(scanData: String) {
        val data = MesPostEntityBean<ReqOutboundVo>()
        data.entity = ReqOutboundVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            requisitionCode = scanData
        }
        BaseRequest.builderWithType(getLifecycleActivity())
            .postUrl("rs/mes/reqOutbound/selectRequisitions")
            .postData(data)
            .showLoadingDialog(true)
            .resultType(object :
                TypeReference<ReturnListBean<ReqOutboundVo>>() {})
            .setRespSuccessListener { reqOutboundVoReturnListBean ->
                requireView().findViewById<EditText>(R.id.et_input).setText(scanData)
                // The new requisition replaces the list rather than being appended to it.
                this@ScanMaterialFragment.data.clear()
                val coveredByStock = mutableListOf<ReqOutboundVo>()
                val coveredByReplacement = mutableListOf<ReqOutboundVo>()
                val partlyCovered = mutableListOf<ReqOutboundVo>()
                val noReplacementQty = mutableListOf<ReqOutboundVo>()

                // Sort items by how well stock (and the replaceable material) covers the requested amount
                reqOutboundVoReturnListBean.list.forEach {
                    // Suggested outbound amount is the smaller of request and stock, with nulls
                    // counted as 0: reqNum 10 and quantity 6 give 6, reqNum 4 and quantity 6 give
                    // 4. A result of 0 is not written, so outNum keeps the value it came with.
                    val outNum = if ((it.reqNum ?: 0.0) > (it.quantity ?: 0.0)) {
                        it.quantity
                    } else {
                        it.reqNum
                    }
                    if ((outNum ?: 0.0) > 0.0)
                        it.outNum = outNum
                    // With no stock and no replaceable stock outNum is forced to 0.0, which also
                    // lets commit's null check pass for that row.
                    if ((it.quantity ?: 0.0) <= 0) {
                        if ((it.replaceableMaterialOneQuantity
                                ?: 0.0) <= 0
                        ) {
                            it.outNum = 0.0
                        }
                    }
                    // Stock covers the request, so the item goes to coveredByStock. With reqNum 10
                    // and quantity 6 the shortfall is 4: replaceable stock of 5 puts the item in
                    // coveredByReplacement, replaceable stock of 3 puts it in partlyCovered, and a
                    // null replaceable quantity puts it in noReplacementQty.
                    if ((it.quantity ?: 0.0) >= (it.reqNum
                            ?: 0.0)
                    ) {
                        coveredByStock.add(it)
                    } else if ((it.replaceableMaterialOneQuantity
                            ?: 0.0) >= ((it.reqNum
                            ?: 0.0) - (it.quantity ?: 0.0))
                    ) {
                        coveredByReplacement.add(it)
                    } else if (it.replaceableMaterialOneQuantity != null &&
                        it.replaceableMaterialOneQuantity < ((it.reqNum ?: 0.0) - (it.quantity ?: 0.0))
                    )
                        partlyCovered.add(it)
                    else
                        noReplacementQty.add(it)
                }
                // Rows are shown best-covered first, and each group keeps the server's order.
                this@ScanMaterialFragment.data.addAll(coveredByStock)
                this@ScanMaterialFragment.data.addAll(coveredByReplacement)
                this@ScanMaterialFragment.data.addAll(partlyCovered)
                this@ScanMaterialFragment.data.addAll(noReplacementQty)

                refreshUI()
            }.send()
    }

    /**
     * Fetches one requisition item by its numeric id and appends it if canAddById allows it.
     */
    private fun selectReqMaterialById(scanData: String) {
        val data = MesPostEntityBean<ReqOutboundVo>()
        data.entity = ReqOutboundVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            id = scanData
        }
        BaseRequest.builderWithType(getLifecycleActivity())
            .postUrl("rs/mes/reqOutbound/selectReqMaterialById")
            .postData(data)
            .showLoadingDialog(true)
            .resultType(object :
                TypeReference<ReturnEntityBean<ReqOutboundVo>>() {})
            .setRespSuccessListener { reqOutboundVoReturnListBean ->
                if (canAddById(reqOutboundVoReturnListBean.entity)) {

                    // Same smaller-of-request-and-stock rule as inquiry, without the zero override
                    // for items lacking stock.
                    val outNum = if ((reqOutboundVoReturnListBean.entity.reqNum ?: 0.0) > (reqOutboundVoReturnListBean.entity.quantity ?: 0.0)) {
                        reqOutboundVoReturnListBean.entity.quantity
                    } else {
                        reqOutboundVoReturnListBean.entity.reqNum
                    }
                    if ((outNum ?: 0.0) > 0.0)
                        reqOutboundVoReturnListBean.entity.outNum = outNum
                    this@ScanMaterialFragment.data.add(reqOutboundVoReturnListBean.entity)
                    refreshUI()
                }
            }.send()
    }

    /**
     * Compares the new item with each existing row: a different requisitionCode or an equal id
     * shows a toast and rejects it at the first such row. An empty list always accepts.
     */
    private fun canAddById(vo: ReqOutboundVo): Boolean {

        data.forEach {
            if (it.requisitionCode != vo.requisitionCode) {
                ToastUtils.showToast("非同一张单据")
                return false
            }
            if (it.id == vo.id) {
                ToastUtils.showToast("重复添加")
                return false
            }
        }

        return true
    }

    internal fun commit(useReplaceableMaterial: Int, staffCode: String) {
        // An empty adapter selection means the whole list is submitted.
        val selectedList =
            if (scanMaterialAdapter.selectedList.size > 0) scanMaterialAdapter.selectedList else data
        // The check runs before any field is set, so a row without an amount stops the submit with
        // nothing changed.
        if (selectedList.any { it.outNum == null }) {
            showToast("请填写出库数！")
            return
        }
        // Rows are changed in place, so after a failed request they keep these values; a retry
        // sets them again.
        selectedList.forEach {
            it.reqMaterialId = it.id
            it.useReplaceableMaterial = useReplaceableMaterial
            it.operator = UserBeanUtil.getUserCode()
            it.toWarehouseOperator = staffCode
            // Rows that cannot be edited send no lot breakdown; editable rows keep only lots with
            // an amount above 0.
            if (!it.isCanEdit) {
                it.reqOutboundInventoryLotNumVos = null

            }
            if (it.reqOutboundInventoryLotNumVos != null) {
                it.reqOutboundInventoryLotNumVos =
                    it.reqOutboundInventoryLotNumVos.filter { it.outNum != null && it.outNum > 0.0 }
            }
        }

        val data = MesPostEntityBean<List<ReqOutboundVo>>()
        data.entity = selectedList
        BaseRequest.builderWithType(getLifecycleActivity())
            .postUrl("rs/mes/reqOutbound/saveReqOutbound")
            .postData(data)
            .showLoadingDialog(true)
            .resultType(object :
                TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener {
                // Success releases the mode and clears the list, the selection and the input
                // field, which returns the screen to the scan prompt.
                selectReqMaterialType = -1
                ToastUtils.showToast("提交成功")
                this@ScanMaterialFragment.data.clear()
                scanMaterialAdapter.selectedList.clear()
                requireView().findViewById<EditText>(R.id.et_input).setText("")
                refreshUI()
            }.onResponseError {
                // -888: the server asks whether to fall back to the replaceable material
                if (it.returnCode == -888) {
                    requireContext().showCommonDialog(
                        it.errorMsg!!,
                        {
                            // Sends the same selection again with useReplaceableMaterial set to 1
                            // and the same staff code.
                            commit(1, staffCode)
                        }
                    )
                } else {
                    ToastUtils.showToast(it.errorMsg)
                }
            }.send()

    }

    /**
     * Validates a personnel code on the server; on success the code becomes toWarehouseOperator
     * for a commit that starts with replacement off (0).
     */
    private fun check(scanData: String) {
        val data = MesPostEntityBean<PersonnelVo>()
        data.entity = PersonnelVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            personnelCode = scanData
        }
        BaseRequest.builderWithType(getLifecycleActivity())
            .postUrl("rs/mes/scan/personnelScan")
            .postData(data)
            .showLoadingDialog(true)
            .resultType(object :
                TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener {
                commit(0, scanData)
            }.send()

    }
}
