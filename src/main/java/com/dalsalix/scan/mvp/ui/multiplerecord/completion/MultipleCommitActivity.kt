/*
 * Loads a batch by the batch number passed to start, shows its work items grouped by production
 * control number, then checks the entered quantities and posts one completion report for the whole
 * batch. request() fills batchWorkVo and wrapList and creates the adapter, so neither button can
 * work until that response has arrived. The two buttons share one path, checkInput then
 * commitData, and differ only in submitType. The audited path first gets a staff code, and maybe a
 * password, through onActivityResult. Defect causes chosen in another screen are written back onto
 * the item that toDefectActivity saved in curBatchConfirmReportVo.
 */
package com.dalsalix.scan.mvp.ui.multiplerecord.completion

import android.content.Context
import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.common.vo.BatchConfirmReportVo
import com.dalsalix.scan.common.vo.BatchWorkItemReportVo
import com.dalsalix.scan.common.vo.BatchWorkVo
import com.dalsalix.scan.common.vo.CauseDetailVo
import com.dalsalix.scan.mvp.ui.multiplerecord.producing.MultipleWorkingActivity
import com.dalsalix.scan.mvp.ui.productionrecord.completion.defect.DefectCauseChooseActivity
import com.dalsalix.scan.mvp.ui.transport.ScanStaffActivity
import com.dalsalix.scan.util.addToFileList
import com.dalsalix.scan.util.checkData
import com.dalsalix.scan.util.checkPwd
import com.dalsalix.scan.util.getMD5String
import com.selralin.mapi.vo.mes.MesFile
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.showCommonDialog
import com.selralin.baselibrary.utils.print.PrintUtil
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.ProductionOperationVo
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkDefectCauseVo
import kotlinx.android.synthetic.main.activity_multiple_commit.*

class MultipleCommitActivity : MesBaseActivity<IPresenter<in IBaseView>, IBaseView>() {

    // Holds one wrap per distinct production control number and is filled only in request's
    // success callback. isInspectType reads wrapList[0], so an empty response makes checkInput
    // throw.
    private val wrapList = ArrayList<ProductionOperationVoWrap>()
    private lateinit var multipleCommitAdapter: MultipleProductionCommitAdapter
    // Set in toDefectActivity before the cause chooser opens. onActivityResult finds the item
    // again by equality with it, and reading it before it is set throws.
    private lateinit var curBatchConfirmReportVo: BatchWorkItemReportVo//当前编辑的item
    private lateinit var batchWorkVo: BatchWorkVo
    private var auditor: String? = null
    private var password: String? = null//审核密码
    // Set by whichever button was pressed last, then copied into batchWorkVo in commitData.
    private var submitType = 0//0直接提交 1审核提交
    // Set only after a successful post, so that onResume can close the screen on return from
    // printing.
    private var isCommit = false

    companion object {
        @JvmStatic
        fun start(context: Context, batchWorkNum: String) {
            context.startActivity(
                Intent(context, MultipleCommitActivity::class.java)
                    .putExtra("batchWorkNum", batchWorkNum)
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_multiple_commit
    }

    override fun initData() {
        super.initData()
        setTitle("完工提交")
        setRightIcon(R.mipmap.home1)
        rv_content.layoutManager = LinearLayoutManager(this)
        // This request is asynchronous, and the adapter and batchWorkVo exist only once it
        // succeeds.
        request()
    }

    override fun initListener() {
        super.initListener()
        // Audited submit: the staff scan returns with request code 4 and resumes validation in
        // onActivityResult.
        tv_check.setOnClickListener {
            submitType = 1
            ScanStaffActivity.startActivityForResult(this)
        }
        btComplete.setOnClickListener {
            submitType = 0
            checkInput()
        }
    }

    private fun checkInput() {
        //校验所有输入
        if (checkData(wrapList, "")) {
            // For inspection batches, each group's completed quantities are summed and compared
            // with the first item's surplus. For example, items of 30 and 25 against a surplus of
            // 50 give 55, which is over, so that row is flagged. Rows within the limit are reset
            // to false, which clears flags left by an earlier attempt.
            if (isInspectType()) {
                //检验批：合格数量合计大于计划数量时提示重新输入
                var checkNext = true
                wrapList.forEachIndexed { index, it ->
                    var count = 0.0
                    it.productionOperationVoList.forEach {
                        count += it.productionOperationVo.completedQuantity
                    }
                    if (count > it.productionOperationVoList[0].surplusQuantity) {
                        checkNext = false
                        multipleCommitAdapter.notifyInputError(index, true)
                    } else {
                        multipleCommitAdapter.notifyInputError(index, false)
                    }
                }
                if (!checkNext) {
                    showToast("质检单报工数量大于计划数量，请重新输入！")
                    return
                }
            }

            //判断是否有合格数为0的工单
            var isExistComplete = false
            // Sets the flag if any item in any group has a completed quantity of exactly 0.0.
            wrapList.forEach {
                it.productionOperationVoList.forEach {
                    if (it.productionOperationVo.completedQuantity == 0.0) {
                        isExistComplete = true
                        return@forEach
                    }
                }
            }

            if (isExistComplete) {
                // When such an item exists, commitData runs only from the dialog's confirm lambda.
                showCommonDialog(
                    "存在合格数量为0工单，是否继续提交？",
                    {
                        commitData()
                    }
                )
            } else {
                commitData()
            }
        }
    }

    private fun request() {
        val postEntityBean = MesPostEntityBean<BatchWorkVo>()
        val pr = BatchWorkVo()
        pr.batchWorkNum = intent.getStringExtra("batchWorkNum")
        pr.siteCode = UserBeanUtil.getSideCode()
        postEntityBean.entity = pr

        BaseRequest.builderWithType(this)
            .showLoadingDialog(true)
            .postUrl("rs/mes/batchWork/getWorkTime")
            .postData(postEntityBean)
            .resultType(object : TypeReference<ReturnEntityBean<BatchWorkVo>>() {})
            .setRespSuccessListener {

                batchWorkVo = it.entity

                // Groups are built in a HashMap, so the order of groups on screen follows map
                // iteration, not server order. Items inside a group keep the order the server sent
                // them in.
                val map = hashMapOf<String, MutableList<BatchWorkItemReportVo>>()
                it.entity.batchWorkItemList.forEach {
                    val batchWorkItemReportVo = BatchWorkItemReportVo()
                    val productionOperationVo = ProductionOperationVo()
                    productionOperationVo.siteCode = it.siteCode
                    productionOperationVo.productionControlNum = it.productionControlNum
                    productionOperationVo.processOperationId = it.processOperationId
                    productionOperationVo.operationCode = batchWorkVo.operationCode
                    // Starts from the unfinished quantity; the adapter lets the user edit it.
                    productionOperationVo.completedQuantity = it.unfinishedQuantity//进入页面默认填本次完工数量
                    // Stored on the report item, because checkInput compares group totals with the
                    // first item's surplus.
                    batchWorkItemReportVo.surplusQuantity = it.surplusQuantity
                    productionOperationVo.materialCode = it.materialCode
                    productionOperationVo.materialText = it.materialText
                    productionOperationVo.checkId = it.checkId
                    batchWorkItemReportVo.modelSequenceVos = it.modelSequenceVos
                    productionOperationVo.figureNum=it.figureNum
                    batchWorkItemReportVo.productionOperationVo = productionOperationVo

                    // Example: control numbers A, B, A give two wraps, with A holding two items.
                    if (map.containsKey(it.productionControlNum)) {
                        map[it.productionControlNum]?.add(batchWorkItemReportVo)
                    } else {
                        map[it.productionControlNum] = mutableListOf(batchWorkItemReportVo)
                    }
                }
                for (mutableEntry in map) {
                    val productionOperationVoWrap = ProductionOperationVoWrap()
                    productionOperationVoWrap.productionControlNum = mutableEntry.key
                    productionOperationVoWrap.productionOperationVoList = mutableEntry.value
                    wrapList.add(productionOperationVoWrap)
                }

                // Created inside the callback, and onActivityResult and checkInput need it, so
                // they rely on this response having arrived.
                multipleCommitAdapter = MultipleProductionCommitAdapter(
                    this,
                    wrapList
                )
                val cbCheck = findViewById<CheckBox>(R.id.cb_check)
                // The print-label checkbox is shown only for inspection batches.
                cbCheck.setVisibleGone(isInspectType())
                val rvContent = findViewById<RecyclerView>(R.id.rv_content)
                rvContent.adapter = multipleCommitAdapter
            }
            .send()
    }

    /**
     * 是否是检验批
     */
    private fun isInspectType() =
        wrapList[0].productionOperationVoList[0].productionOperationVo.checkId != null

    private fun commitData() {
        // Flattens every group into one list for the report body.
        val productionOperationVos = arrayListOf<BatchWorkItemReportVo>()
        wrapList.forEach {
            it.productionOperationVoList.forEach {
                productionOperationVos.add(it)
            }
        }

        // The single remark field is copied onto every item.
        productionOperationVos.forEach {
            //备注
            it.productionOperationVo.memo = (findViewById<EditText>(R.id.et_remark)).text.toString()
        }

        val reportPostEntityBean = MesPostEntityBean<BatchConfirmReportVo>()
        val batchConfirmReportVo = BatchConfirmReportVo()
        batchConfirmReportVo.batchWorkVo = batchWorkVo
        batchConfirmReportVo.batchWorkItemReportVos = productionOperationVos
        reportPostEntityBean.entity = batchConfirmReportVo
        // These fields are set on the same batchWorkVo object already placed in the report, so
        // they are sent with the post below.
        batchWorkVo.submitType = submitType
        batchWorkVo.loginType = "1"
        // Auditor and password are sent only for the audited submit type.
        if (submitType == 1) {
            batchWorkVo.auditor = auditor
            batchWorkVo.password = password
        }

        val fileList = ArrayList<MesFile>()
        // Gathers the items' files so they are uploaded with the same request.
        productionOperationVos.addToFileList(fileList)

        BaseRequest.builderWithType(this@MultipleCommitActivity)
            .postUrl("rs/mes/batchProductionOrderConfirm/doConfirmProduction")
            .showLoadingDialog(true)
            .postData(reportPostEntityBean)
            .uploadFiles(fileList)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener {
                isCommit = true
                val cbCheck = findViewById<CheckBox>(R.id.cb_check)
                // When printing is checked, the print URL's v parameter is the MD5 of the site
                // code, batch number and server returnMsg joined together. The screen then stays
                // open, and onResume closes it after the print screen returns.
                if (cbCheck.isChecked) {
                    //需要打印标签
                    //打印
                    val url =
                        "https://mes.example/mes/manage/showInfo/printQcTag2?siteCode=${UserBeanUtil.getSideCode()}" +
                                "&id=${batchWorkVo.batchWorkNum}" +
                                "&v=${(UserBeanUtil.getSideCode() + batchWorkVo.batchWorkNum + it.returnMsg).getMD5String()}" +
                                "&type=DGD"
                    PrintUtil.printWeb(url, this)
                } else {
                    // Posts MultipleWorkingActivity's class name on RxBus before this screen
                    // closes.
                    RxBus.getInstance().post(MultipleWorkingActivity::class.java.name)
                    showToast("提交成功")
                    finish()
                }
            }.send()
    }


    override fun onResume() {
        super.onResume()
        // Closes the screen only when printing was chosen and the commit has already succeeded,
        // which is the case on return from the print screen.
        if (!findViewById<CheckBox>(R.id.cb_check).isChecked) return
        if (isCommit) finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result from the defect cause chooser: the row position, whether the causes are repair or
        // scrap causes, and the chosen causes as a JSON array.
        if (requestCode == 1 && resultCode == 1 && data != null) {//从缺陷原因选择回调
            val position = data.getIntExtra("position", -1)
            val isBad = data.getBooleanExtra("isBad", false)
            val json = data.getStringExtra("selectData")
            val causeDetailVoList =
                JSON.parseArray(json, CauseDetailVo::class.java)

            wrapList.forEachIndexed { index, productionOperationVoWrap ->
                productionOperationVoWrap.productionOperationVoList.forEach {
                    // isBad true writes repair causes and false writes scrapped causes, matching
                    // the isRepair flag toDefectActivity passed in.
                    if (it == curBatchConfirmReportVo) {
                        if (isBad) {
                            it.repairCauseDetailVos = causeDetailVoList
                        } else {
                            it.scrappedCauseDetailVos = causeDetailVoList
                        }
                        // Refreshes the changed row, using the group index and the position that
                        // came back from the chooser.
                        multipleCommitAdapter.notify(index, isBad, position)
                        return@forEach
                    }

                }
            }
        } else if (requestCode == 4 && resultCode == 4) {
            // Staff scan result: data!! throws if no intent came back.
            auditor = data!!.getStringExtra("staffCode")
            val needPassword = data.getBooleanExtra("needPassword", false)
            if (needPassword) {
                // When a password is needed, the one entered is kept for commitData and the full
                // validation runs again. Otherwise validation runs at once.
                checkPwd(this) {
                    password = it
                    checkInput()
                }
            } else {
                checkInput()
            }
        }
    }

    // Opens the defect cause chooser for one item and remembers that item so the result can be
    // written back to it. It passes the causes already chosen, or an empty list, along with the
    // repair or scrapped quantity matching isRepair.
    fun toDefectActivity(
        position: Int,
        item: BatchWorkItemReportVo,
        isRepair: Boolean
    ) {
        curBatchConfirmReportVo = item
        //已选原因
        val chooseCause = if (isRepair) {
            item.repairCauseDetailVos ?: arrayListOf()
        } else {
            item.scrappedCauseDetailVos ?: arrayListOf()
        }

        val reportWorkDefectCauseVo = ReportWorkDefectCauseVo()
        reportWorkDefectCauseVo.productionControlNum =
            item.productionOperationVo.productionControlNum
        reportWorkDefectCauseVo.processOperationId =
            item.productionOperationVo.processOperationId.toLong()
        reportWorkDefectCauseVo.operationCode = item.productionOperationVo.operationCode

        val defQuantity = if (isRepair) {
            item.productionOperationVo.repairQuantity
        } else {
            item.productionOperationVo.scrappedQuantity
        }
        //跳入编辑废次品界面
        DefectCauseChooseActivity.start(
            this,
            reportWorkDefectCauseVo,
            chooseCause,
            position,
            isRepair,
            defQuantity
        )


    }

}
