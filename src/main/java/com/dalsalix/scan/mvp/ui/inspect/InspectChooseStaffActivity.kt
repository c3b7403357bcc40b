/*
 * Lets an operator pick personnel for an inspection step and then opens the matching work screen.
 * On load it posts the work center, control number and operation id from the inherited
 * createRecordData to fetch personnel grouped by type, then fills the list. onNext chooses the
 * path by how many control numbers and how many people were picked. With one control number and
 * one person it opens WorkingActivity directly. With one control number and several people it
 * first creates a multi-user work record on the server, and with several control numbers it has
 * the server validate them as a batch.
 */
package com.dalsalix.scan.mvp.ui.inspect

import android.content.Intent
import android.widget.Button
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.common.vo.BatchWorkVo
import com.dalsalix.scan.common.vo.MultiUserWorkVo
import com.dalsalix.scan.common.vo.PersonnelTypeVo
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo
import com.dalsalix.scan.common.vo.UnitCode
import com.dalsalix.scan.common.vo.WorkTimeLogVo
import com.dalsalix.scan.mvp.ui.multiplerecord.producing.MultipleWorkingActivity
import com.dalsalix.scan.mvp.ui.pad.StaffListActivity
import com.dalsalix.scan.mvp.ui.productionrecord.producing.WorkingActivity
import com.dalsalix.scan.mvp.ui.workingorder.MultiUserWorkingActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.ActivityCollector
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.PersonnelVo
import com.selralin.mgateway.vo.mes.pp.ProductionOperationVo
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo

class InspectChooseStaffActivity : StaffListActivity() {
    override fun getChooseType(): Int = 1

    override fun initData() {
        super.initData()
        // Called after super.initData, so the request reads createRecordData as it stands once the
        // base setup has run.
        requestStaff()
        findViewById<Button>(R.id.btn_left).text = "上一步"
    }

    override fun initListener() {
        findViewById<Button>(R.id.btn_left).setOnClickListener { finish() }
        findViewById<Button>(R.id.btn_right).setOnClickListener {
            // An empty selection does nothing; onNext reads selectedList[0], so this guard keeps
            // it from failing on an empty list.
            if (chooseStaffAdapter.selectedList.isNotEmpty()) {
                onNext(chooseStaffAdapter.selectedList)
            }
        }
    }

    private fun requestStaff() {
        val bean = MesPostEntityBean<ProductionOperationVo>()
        val operationVo = ProductionOperationVo()
        operationVo.siteCode = UserBeanUtil.getSideCode()
        operationVo.workCenterCode = createRecordData.workCenterCode
        operationVo.productionControlNum = createRecordData.productionControlNum
        operationVo.processOperationId = createRecordData.processOperationId
        bean.setEntity(operationVo)

        BaseRequest.builderWithType(this).postUrl("rs/mes/personnel/getPersonnelListByOperation").postData(bean)
                .showLoadingDialog(true)
                .resultType(object : TypeReference<ReturnListBean<PersonnelTypeVo>>() {
                })
                .setRespSuccessListener { bean ->
                    // If exactly one personnel is stored locally and appears in the list, select it directly
                    for (personnelType in bean.list) {
                        // Each personnel entry of each type is compared against the locally stored
                        // personnel list, which is read again for every entry.
                        for (staff in personnelType.personnelVoList) {
                            // Auto-advance happens only when exactly one person is stored locally
                            // and their code appears in the response; with zero or several stored
                            // people the user must choose by hand.
                            if (ScanDataUtil.readPersonnelVo().size == 1 && ScanDataUtil.readPersonnelVo()[0].personnelCode == staff.personnelCode) {
                                onNext(mutableListOf(staff))
                                // break leaves only the inner loop, so the remaining types are
                                // still scanned, and refreshData below runs in either case.
                                break
                            }
                        }
                    }
                    refreshData(bean.list)
                }
                .send()
    }

    override fun onNext(selectedList: List<PersonnelVo>) {
        // The first selected person's code goes into createRecordData, where createOrder and check
        // read it.
        createRecordData.personnelCode = selectedList[0].personnelCode
        // Example: one control number with three people selected goes to createMultiUser with
        // three items; two control numbers go to check whatever the number of people.
        if (createRecordData.productionControlNumList.size == 1) {
            if (selectedList.size == 1) {
                createOrder()
            } else {
                createMultiUser(selectedList)
            }
        } else {
            createRecordData.personnelCode = selectedList[0].personnelCode
            check()
        }
    }

    /**
     * Builds a UnitCode from the first control number entry, with workTimeLogType set to 2, plus
     * the work unit and the chosen person, and hands it to WorkingActivity.
     */
    private fun createOrder() {
        val code = UnitCode()
        code.checkId = createRecordData.productionControlNumList[0].checkId
        code.workTimeLogType = 2
        val productionControlVoNew = ProductionControlVo()
        productionControlVoNew.siteCode = UserBeanUtil.getSideCode()
        productionControlVoNew.productionControlNum = createRecordData.productionControlNumList[0].productionControlNum
        code.productionControlVo = productionControlVoNew
        val workUnitScanVo = ReportWorkWorkUnitScanVo()
        workUnitScanVo.workUnitCode = createRecordData.workUnitCode
        workUnitScanVo.operationCode = createRecordData.operationCode
        workUnitScanVo.processOperationId = createRecordData.processOperationId
        code.workUnitVo = workUnitScanVo
        val newPersonnelVo = PersonnelVo()
        newPersonnelVo.personnelCode = createRecordData.personnelCode
        code.personnelVo = newPersonnelVo
        WorkingActivity.start(mContext, code)
        // The process and unit choice screens are closed along with this one, so going back from
        // the work screen skips the whole choice flow.
        ActivityCollector.finishOneActivity(InspectChooseProcessActivity::class.java.name)
        ActivityCollector.finishOneActivity(InspectChooseUnitActivity::class.java.name)
        finish()
    }

    /**
     * Each chosen person becomes one WorkTimeLogVo that carries only confirmUser, while createUser
     * is the logged-in user rather than a selected person.
     */
    private fun createMultiUser(muiltUser: List<PersonnelVo>) {
        val multiUserWorkBean = MesPostEntityBean<MultiUserWorkVo>()
        val create = MultiUserWorkVo()
        create.siteCode = UserBeanUtil.getSideCode()
        create.productionControlNum = createRecordData.productionControlNumList[0].productionControlNum
        create.operationCode = createRecordData.operationCode
        create.workUnitCode = createRecordData.workUnitCode
        create.createUser = UserBeanUtil.getUserCode()
        create.multiUserWorkItemList = muiltUser.map {
            val worktimelog = WorkTimeLogVo()
            worktimelog.confirmUser = it.personnelCode
            worktimelog
        }
        multiUserWorkBean.setEntity(create)

        BaseRequest.builderWithType(this).postUrl("rs/mes/multiUserWork/createMultiUserWork").postData(multiUserWorkBean)
                .resultType(object : TypeReference<ReturnMsgBean>() {}).showLoadingDialog(true)
                .setRespSuccessListener { bean ->
                    MultiUserWorkingActivity.start(this, bean.returnMsg)
                    ActivityCollector.finishOneActivity(InspectChooseProcessActivity::class.java.name)
                    ActivityCollector.finishOneActivity(InspectChooseUnitActivity::class.java.name)
                    finish()
                }.send()
    }

    /**
     * Asks the server to validate every control number together: one item per entry that carries
     * only its checkId, with the chosen person as confirmUser.
     */
    private fun check() {
        val bean = MesPostEntityBean<BatchWorkVo>()
        val vo = BatchWorkVo()
        vo.confirmUser = createRecordData.personnelCode
        vo.siteCode = UserBeanUtil.getSideCode()
        vo.batchWorkItemList = createRecordData.productionControlNumList.map {
            val vo1 = WorkTimeLogVo()
            vo1.checkId = it.checkId
            vo1
        }
        bean.setEntity(vo)
        BaseRequest.builderWithType(this).showLoadingDialog(true).postUrl("rs/mes/operationCheck/vaildOperationCheck").postData(bean)
                .resultType(object : TypeReference<ReturnMsgBean>() {}).setRespSuccessListener { bean ->
                    when (bean.returnCode) {
                        // Code 1 reopens InspectChooseUnitActivity and passes createRecordData as
                        // JSON under the key "createRecordData"; this screen stays open.
                        1 -> {
                            val it = Intent(this, InspectChooseUnitActivity::class.java)
                            it.putExtra("createRecordData", JsonUtils.getBeanToJson(createRecordData))
                            startActivity(it)
                        }
                        // Code 2 treats returnMsg as the batch work number and opens
                        // MultipleWorkingActivity after closing the process screen and this one.
                        2 -> {
                            ActivityCollector.finishOneActivity(InspectChooseProcessActivity::class.java.name)
                            finish()
                            val code = UnitCode()
                            code.batchWorkNum = bean.returnMsg
                            code.operationCode = createRecordData.operationCode
                            MultipleWorkingActivity.start(this, code)
                        }
                        // Code 3 shows returnMsg as a toast and stays on this screen; any other
                        // code does nothing.
                        3 -> {
                            showToast(bean.returnMsg)
                        }
                    }
                }.send()
    }
}
