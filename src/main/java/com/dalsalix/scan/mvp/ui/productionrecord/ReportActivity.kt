/*
 * Drives a continuous-scan reporting screen in which each scan either switches the report type,
 * switches the reporting person, or looks up the processes available at the configured work unit
 * for a scanned control number. The chosen processes are sent to the sequence-scan endpoint, and
 * the records it returns become confirm entries queued in the shared data list. The current
 * reportType string decides whether that queue is committed at once or held until the user opens
 * the confirm popup, and it also decides whether several processes are sent and whether a supplier
 * is needed. Handled responses resume scanning with setAnalyzeImage(true), and a successful commit
 * empties the queue and the saved process selection through resetData.
 */
package com.dalsalix.scan.mvp.ui.productionrecord

import android.Manifest
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.UserInfoCache
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.common.vo.ConfirmReportVo
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo
import com.dalsalix.scan.common.vo.ReportWorkProductionOrderConfirmVo
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.view.xpop.ConfirmDialog
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.scan.MultipleQRCodeScanningActivity
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.utils.PermissionUtils
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.PersonnelVo
import com.selralin.mgateway.vo.mes.pp.SupplierVo
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo
import com.lxj.xpopup.XPopup
import java.util.Date
import org.json.JSONObject

class ReportActivity : MultipleQRCodeScanningActivity() {

    /**
     * Starts from the cached commit type and is replaced whenever a scan carries a "value" field;
     * isPreCommit, canMultipleProcess, isNeedChooseSupplier and the quantity rules in
     * prepareCommit all read it.
     */
    private var reportType: String = UserInfoCache.reportCommitType
    /**
     * When true, processes picked in the chooser are kept in selectedProcessList so later scans
     * with the same processes skip the chooser; canIgnoreSelectProcess turns it off again on a
     * mismatch.
     */
    var isSaveSelectedProcess: Boolean = false
    val selectedProcessList: MutableList<ReportWorkWorkUnitScanVo> = mutableListOf()
    /**
     * Queue of confirm entries that prepareCommit appends to, commit posts as one batch and
     * resetData empties; in pre-commit mode it is also the source for the duplicate check.
     */
    private val data: MutableList<ConfirmReportMapperVo> = mutableListOf()
    private lateinit var reportTypeDesc: TextView
    private lateinit var reportConfirmView: ReportConfirmView
    private lateinit var rightTitleText: TextView
    /**
     * Set only through setDeliveryDate; commit reads it when a supplier index is given, so it must
     * be set before that call or the lateinit access throws.
     */
    private lateinit var deliveryDate: Date
    /**
     * Loaded by requestSupplier; showReportDesc checks isInitialized so the list is fetched only
     * until one load succeeds.
     */
    lateinit var supplierList: MutableList<SupplierVo>

    override fun getTitleText(): String {
        return "过点报工"
    }

    override fun isContinueScan(): Boolean {
        return true
    }

    override fun initUI() {
        super.initUI()
        PermissionUtils.requestPermission(this, {

        }, Manifest.permission.CAMERA)

        rightTitleText = findViewById(R.id.rightTitleText)
        reportTypeDesc = findViewById(R.id.reportTypeDesc)

        // Checks run in order: no work unit, more than one bound person, then no person. Each
        // dialog finishes the activity on confirm, but setup below still runs while it is showing.
        if (ScanDataUtil.readWorkUnitVo().workUnitCode == null) {
            ConfirmDialog.build(this) {
                contentText = "请先配置作业单元"
                setPositiveListener { finish() }
                isShowLeft = false
            }
        } else if (ScanDataUtil.readPersonnelVo().size > 1) {
            ConfirmDialog.build(this) {
                contentText = "绑定人员不唯一"
                setPositiveListener { finish() }
                isShowLeft = false
            }
        } else if (ScanDataUtil.readPersonnelVo().size == 0) {
            ConfirmDialog.build(this) {
                contentText = "请先配置人员"
                setPositiveListener { finish() }
                isShowLeft = false
            }
        }
        showReportDesc()
        // The popup is built once and reused; its callback hands the picked supplier index to
        // commit.
        reportConfirmView = XPopup.Builder(this).asCustom(ReportConfirmView(this) {
            commit(it)
        }) as ReportConfirmView
        rightTitleText.setOnClickListener {
            // The confirm popup opens only in pre-commit mode and when something is queued.
            if (isPreCommit() && data.size > 0) {
                reportConfirmView.showWithRefreshData(data)
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_report
    }

    /**
     * Example: "A100@_@F7" yields control number "A100" and flow code "F7"; a scan without the
     * separator keeps the whole text as the control number and an empty flow code.
     */
    override fun handleContinueScanResult(scanData: String) {
        // Switching type clears queued entries and the saved selection, so entries built under the
        // old type are never committed with the new one.
        if (scanData.contains("value")) {
            reportType = JSONObject(scanData).getString("value")
            ScanDataUtil.save("reportType", reportType, true)
            showReportDesc()
            setAnalyzeImage(true)
            resetData()
        } else if (scanData.contains("personnelCode")) {
            // The queue is cleared first, then a single-person list is stored, which makes index 0
            // the confirm user for every later request.
            resetData()
            ScanDataUtil.savePersonnelVo(
                listOf(
                    JsonUtils.getJsonToBean(scanData, PersonnelVo::class.java)
                )
            )
            ToastUtils.showToast("切换${ScanDataUtil.readPersonnelVo()[0].personnelName}报工人成功")
            setAnalyzeImage(true)
        } else {
            var flowCode = ""
            var productionControlNum = scanData
            if (scanData.contains("@_@")) {
                val split = scanData.split("@_@")
                flowCode = split[1]
                productionControlNum = split[0]
            }
            inquiryProcess(productionControlNum, flowCode)
        }
    }

    private fun inquiryProcess(productionControlNum: String, flowCode: String) {
        BaseRequest.builderWithType(this).postUrl("rs/mes/scan/workUnitScan")
            .postData(MesPostEntityBean<ReportWorkWorkUnitScanVo>().apply {
                entity = ReportWorkWorkUnitScanVo().apply {
                    siteCode = UserBeanUtil.getSideCode()
                    this.productionControlNum = productionControlNum
                    workUnitCode = ScanDataUtil.readWorkUnitVo().workUnitCode
                }
            })
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<ReportWorkWorkUnitScanVo>>() {})
            .setRespSuccessListener { data: ReturnListBean<ReportWorkWorkUnitScanVo> ->
                if (data.list.size == 1 && data.list[0].reportWorkWorkUnitScanVos.size == 1) {
                    scanProductionControlSequence(
                        flowCode, listOf(data.list[0].reportWorkWorkUnitScanVos[0])
                    )
                } else if (
                    data.list.size > 1 || data.list.size == 1
                    && data.list[0].reportWorkWorkUnitScanVos.size > 0
                ) {
                    // Reuses the saved selection when every saved processOperationId appears in
                    // this response.
                    if (canIgnoreSelectProcess(data.list, productionControlNum)) {
                        scanProductionControlSequence(flowCode, selectedProcessList)
                    } else {
                        XPopup.Builder(this)
                            .asCustom(
                                ChooseUnitProcessView(
                                    this,
                                    data.list.toMutableList(),
                                    canMultipleProcess()
                                ) {
                                    if (isSaveSelectedProcess) {
                                        selectedProcessList.addAll(it as List<ReportWorkWorkUnitScanVo>)
                                    }
                                    scanProductionControlSequence(flowCode, it as List<ReportWorkWorkUnitScanVo>)
                                }
                            ).show()
                    }
                } else {
                    ToastUtils.showToast("没有可用的作业单元")
                    setAnalyzeImage(true)
                }
            }.onResponseError {
                ToastUtils.showToast(it.errorMsg)
                setAnalyzeImage(true)
            }.send()
    }

    /**
     * 扫工序流转卡
     */
    fun scanProductionControlSequence(
        flowCode: String,
        data: List<ReportWorkWorkUnitScanVo>
    ) {
        // An entry counts as a duplicate when it has the same sequence number and the same
        // processOperationId as one being sent. The return is a non-local return from the inline
        // forEach, so it exits this whole method before any request is made.
        if (isPreCommit()) {
            this.data.forEach {
                if (it.vo.productionOrderConfirmVo.productionControlSequenceNum == flowCode) {
                    data.forEach { position ->
                        if (it.vo.productionOrderConfirmVo.processOperationId.toString() == position.processOperationId) {
                            ToastUtils.showToast("请勿重复添加！")
                            setAnalyzeImage(true)
                            return
                        }
                    }
                }
            }
        }
        BaseRequest.builderWithType(this).postUrl("rs/mes/productionControl/scanProductionControlSequence")
            .postData(MesPostEntityBean<ProductionControlVo>().apply {
                entity = ProductionControlVo().apply {
                    siteCode = UserBeanUtil.getSideCode()
                    productionControlSequenceNum = flowCode
                    commitProductionControlSequenceType = reportType
                    workUnitCode = ScanDataUtil.readWorkUnitVo().workUnitCode
                    confirmUser = ScanDataUtil.readPersonnelVo()[0].personnelCode
                }
            }.also {
                // Multi-process types send the full list; the rest send only the first element's
                // id, so data must not be empty here.
                if (canMultipleProcess()) {
                    it.entity.productionOperationVoList = data
                } else {
                    it.entity.processOperationId = data[0].processOperationId
                }
            })
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<ProductionControlVo>>() {})
            .setRespSuccessListener { data: ReturnListBean<ProductionControlVo> ->
                prepareCommit(data.list)
            }.onResponseError {
                // Scanning resumes only after the user confirms the error dialog.
                ConfirmDialog.build(this) {
                    contentText = it.errorMsg ?: "未知错误"
                    isShowLeft = false
                    setPositiveListener {
                        setAnalyzeImage(true)
                    }
                }
            }.send()
    }

    /**
     * Builds one confirm entry per returned record, reading the work unit and confirm user fresh
     * for each entry.
     */
    private fun prepareCommit(productionControlVoList: List<ProductionControlVo>) {
        productionControlVoList.forEach {
            val vo: ConfirmReportVo = ConfirmReportVo().apply {
                commitProductionControlSequenceType = reportType
                productionOrderConfirmVo = ReportWorkProductionOrderConfirmVo().apply {
                    siteCode = UserBeanUtil.getSideCode()
                    materialText = it.materialText
                    productionControlNum = it.productionControlNum
                    workUnitCode = ScanDataUtil.readWorkUnitVo().workUnitCode
                    // The id arrives as a string and is converted with toLong, which throws
                    // NumberFormatException on non-numeric text.
                    processOperationId = it.processOperationId.toLong()
                    operationCode = it.operationCode
                    workCenterCode = it.workCenterCode
                    confirmUser = ScanDataUtil.readPersonnelVo()[0].personnelCode
                    productionControlSequenceNum = it.productionControlSequenceNum
                    productionControlPackageNum = it.productionControlPackageNum
                }
            }
            // Types not listed here leave every quantity at whatever ConfirmReportVo and
            // ReportWorkProductionOrderConfirmVo set by default.
            when (reportType) {
                "ZCDTBG", "YTJDTBG" ->//单条报工，数量为1
                    vo.productionOrderConfirmVo.completedQuantity = 1.0
                "ZCPLBG", "YTJPLBG" ->//批量报工，数量为1
                    vo.productionOrderConfirmVo.completedQuantity = 1.0
                "BFBG" ->//报废，数量为1
                    vo.productionOrderConfirmVo.scrappedQuantity = 1.0
                "BLBG" ->//不良，数量为1
                    vo.productionOrderConfirmVo.repairQuantity = 1.0
            }
            // The label joins code and text with a dash, for example "OP10-Cut". Entries are
            // always appended, so repeated scans grow the queue until resetData runs.
            data.add(
                ConfirmReportMapperVo(
                    it.operationCode + "-" + it.operationText, it.customerText, vo
                )
            )
        }
        // In direct mode the queue is posted right away with the default index -1, so no supplier
        // data is applied.
        if (isPreCommit()) {
            setAnalyzeImage(true)
        } else {
            commit()
        }
    }

    /**
     * curSupplierIndex 选择的供应商index
     */
    private fun commit(curSupplierIndex: Int = -1) {
        // Supplier and date are copied onto every queued entry only when the type needs a supplier
        // and a real index was given. That is reachable only from the confirm popup, because all
        // five supplier types are pre-commit types.
        if (isNeedChooseSupplier() && curSupplierIndex != -1) {
            data.forEach {
                it.vo.supplierCode = supplierList[curSupplierIndex].supplierCode
                it.vo.deliveryDate = deliveryDate
            }
        }
        BaseRequest.builderWithType(this).postUrl("rs/mes/productionControl/commitProductionControlSequence")
            .postData(MesPostEntityBean<MutableList<ConfirmReportVo>>().apply {
                // All queued entries go out in one request, so a server error covers the whole
                // batch.
                entity = data.map { it.vo }.toMutableList()
            })
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<ReportWorkWorkUnitScanVo>>() {})
            .setRespSuccessListener { data: ReturnListBean<ReportWorkWorkUnitScanVo> ->
                if (isPreCommit()) {
                    // Toggles the confirm popup, which in pre-commit mode is the view that started
                    // this commit.
                    reportConfirmView.toggle()
                }
                setAnalyzeImage(true)
                ToastUtils.showToast("操作成功！")
                resetData()
            }.onResponseError {
                ConfirmDialog.build(this) {
                    contentText = it.errorMsg ?: "未知错误"
                    isShowLeft = false
                    setPositiveListener {
                        // After an error, pre-commit mode keeps the queue so the user can retry
                        // from the popup, while direct mode drops the entry.
                        if (!isPreCommit()) {
                            resetData()
                        }
                        setAnalyzeImage(true)
                    }
                }
            }.send()
    }

    /**
     * Only the five listed types commit directly; any other string, including unlisted ones, is
     * treated as pre-commit.
     */
    fun isPreCommit(): Boolean {
        return when (reportType) {
            "ZCDTBG",
            "ZCPLBG",
            "XLHWWFH",
            "BFBG",
            "BLBG",
            -> false
            else -> true
        }
    }

    /**
     * Decides whether scanProductionControlSequence sends the whole process list or only the first
     * process id, and whether the chooser allows multiple picks.
     */
    private fun canMultipleProcess(): Boolean {
        return when (reportType) {
            "YTJPLWW",//批量委外---预提交
            "YTJDTWW",//单条委外---预提交
            "YTJZDWW",//整单委外---预提交
            "PLWWFH",//批量委外发货---预提交
            "PLWWSH",//批量委外收货---预提交
            "PLWWTH",//批量委外退货---预提交
            "ZDWWFH",//整单委外发货---预提交
            "ZDWWSH",//整单委外收货---预提交
            "ZDWWTH",//整单委外退货---预提交
            "DTWWSH",//单条委外收货---预提交
            "DTWWTH",//单条委外退货---预提交
            -> true
            else -> false
        }
    }

    private fun showReportDesc() {
        // The title text also acts as the button that opens the confirm popup, so it is blank in
        // direct mode.
        rightTitleText.text = if (isPreCommit()) {
            "预提交"
        } else {
            ""
        }
        reportTypeDesc.text = when (reportType) {
            "PLWWFH" -> "批量委外发货"
            "PLWWSH" -> "批量委外收货"
            "PLWWTH" -> "批量委外退货"
            "ZCDTBG" -> "单条"
            "ZCPLBG" -> "批量"
            "ZDWWFH" -> "整单委外发货"
            "ZDWWSH" -> "整单委外收货"
            "ZDWWTH" -> "整单委外退货"
            "XLHWWFH" -> "序列号委外发货"
            "YTJDTBG" -> "单条"
            "YTJDTWW" -> "单条委外"
            "YTJPLBG" -> "批量"
            "YTJPLWW" -> "批量委外"
            "YTJZDWW" -> "整单委外"
            "BFBG" -> "报废"
            "BLBG" -> "不良"
            "DTWWSH" -> "单条委外收货"
            "DTWWTH" -> "单条委外退货"
            else -> ""
        }
        // A failed or pending load leaves the list uninitialized, so the next call here, such as
        // after a type scan, requests it again.
        if (isNeedChooseSupplier() && !this::supplierList.isInitialized) {
            requestSupplier()
        }
    }

    private fun requestSupplier() {
        BaseRequest.builderWithType(this).postUrl("rs/mes/supplier/getSupplierVoList")
            .postData(MesPostEntityBean<SupplierVo>().apply {
                entity = SupplierVo().apply {
                    siteCode = UserBeanUtil.getSideCode()
                    lockFlag = 0
                }
            })
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<SupplierVo>>() {})
            .setRespSuccessListener { data: ReturnListBean<SupplierVo> ->
                supplierList = data.list
            }.send()
    }

    /**
     * Every type listed here is also a pre-commit type, so supplier selection always goes through
     * the confirm popup.
     */
    fun isNeedChooseSupplier(): Boolean {
        return reportType == "YTJDTWW" ||
                reportType == "YTJPLWW" ||
                reportType == "YTJZDWW" ||
                reportType == "ZDWWFH" ||
                reportType == "PLWWFH"
    }

    fun setIsSaveSelectedProcess(isSaveSelectedProcess: Boolean) {
        this.isSaveSelectedProcess = isSaveSelectedProcess
    }

    private fun resetSaveSelectedProcessTag() {
        this.selectedProcessList.clear()
    }

    /**
     * Clears the queue and the saved processes but leaves the isSaveSelectedProcess flag
     * unchanged.
     */
    fun resetData() {
        data.clear()
        resetSaveSelectedProcessTag()
    }

    /**
     * Returns true only when saving is on, something is saved and every saved id is offered again.
     * On a mismatch it turns saving off and clears the list, so the chooser is shown for this
     * scan.
     */
    private fun canIgnoreSelectProcess(
        list: MutableList<ReportWorkWorkUnitScanVo>,
        productionControlNum: String
    ): Boolean {
        if (this.isSaveSelectedProcess && selectedProcessList.isNotEmpty()) {
            val hasContains = containsSelectedProcess(list, selectedProcessList)
            if (!hasContains) {
                this.isSaveSelectedProcess = false
                this.selectedProcessList.clear()
            }
            return hasContains
        }
        return false
    }

    /**
     * Flattens every nested process id in the response and tests set containment. Example:
     * response ids [1, 2, 3] with saved [1, 3] gives true, while saved [4] gives false. Duplicates
     * and order do not matter.
     */
    private fun containsSelectedProcess(
        sourceList: MutableList<ReportWorkWorkUnitScanVo>,
        selectedProcessList: MutableList<ReportWorkWorkUnitScanVo>
    ): Boolean {
        val listA = mutableListOf<String>()
        for (vo in sourceList) {
            vo.reportWorkWorkUnitScanVos.forEach {
                listA.add(it.processOperationId)
            }
        }
        val listB = mutableListOf<String>()
        for (vo in selectedProcessList) {
            listB.add(vo.processOperationId)
        }
        return listA.containsAll(listB)
    }

    companion object {
        /**
         * Static entry point so Java callers can open this screen without the Companion reference.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ReportActivity::class.java))
        }
    }

    /**
     * Must be called before commit receives a supplier index, because commit reads the lateinit
     * deliveryDate.
     */
    fun setDeliveryDate(deliveryDate: Date) {
        this.deliveryDate = deliveryDate
    }
}
