/*
 * A person picker built on StaffListActivity that loads staff in one of three ways, chosen from
 * intent extras: by work center for a temporary task, by personnel type and production control
 * number, or all staff of the site. The two user-list requests convert UserInfoVo into PersonnelVo
 * inside a single PersonnelTypeVo group before calling refreshData. Scanning a code looks up one
 * person and goes through onNext, as a manual pick does. onNext either returns at once or first
 * saves the executors of the temporary task batch. backPage then sends the selection back as JSON
 * and finishes.
 */
package com.dalsalix.scan.mvp.ui.temporary

import android.content.Intent

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.PersonnelTypeVo
import com.dalsalix.scan.mvp.ui.pad.StaffListActivity
import com.dalsalix.scan.util.getPersonCode
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.PersonnelVo
import com.selralin.mgateway.vo.mes.security.UserInfoVo

/**
 * 人员选择界面：按工作中心、人员类型或全部人员加载
 */
class ChooseStaffActivity : StaffListActivity() {
    /**
     * Read only when there is no workCenterCode extra, and sent as a request field.
     */
    private var personnelTypeCode: String? = null
    private var workCenterCode = ""
    /**
     * When this is non-empty, onNext saves the selection before returning.
     */
    private var temporaryTaskBatch: String? = null
    /**
     * True exactly when the workCenterCode extra is present. It decides getChooseType and whether
     * a list or a single person is returned.
     */
    private var isTempTask = false
    /**
     * Personnel codes to preselect once the work center list has loaded.
     */
    private val executeUsers = arrayListOf<String>() //待执行
    /**
     * Personnel codes removed from the work center list.
     */
    private val completedUsers = arrayListOf<String>() //已完成

    override fun initData() {
        // This is set before super.initData() runs, so any call to getChooseType during that step
        // already returns the mode from the intent.
        isTempTask = intent.hasExtra("workCenterCode")
        super.initData()
        setRightIcon(R.mipmap.search)//右键图片样式
        if (intent.hasExtra("workCenterCode")) {
            workCenterCode = intent.getStringExtra("workCenterCode")!!
            temporaryTaskBatch = intent.getStringExtra("temporaryTaskBatch")
            if (intent.hasExtra("executeUsers")){
                // Each extra is a JSON list of personnel code strings.
                val jsonToList = JsonUtils.getJsonToList<String>(
                    intent.getStringExtra("executeUsers"),
                    String::class.java
                )
                executeUsers.addAll(jsonToList)
            }
            if (intent.hasExtra("completedUsers")){
                val jsonToList = JsonUtils.getJsonToList<String>(
                    intent.getStringExtra("completedUsers"),
                    String::class.java
                )
                completedUsers.addAll(jsonToList)
            }
            // The request starts only after both code lists are filled, so its callback can filter
            // against them and preselect.
            requestStaffByWorkCenter()
        } else {
            if (intent.hasExtra("personnelTypeCode")) {
                personnelTypeCode = intent.getStringExtra("personnelTypeCode")
                selectConfirmLiablePersonList()
            } else {
                requestStaff()
            }
        }
    }

    override fun getChooseType() = if (isTempTask) 0 else 1

    override fun returnScanData(scanData: String) {
        super.returnScanData(scanData)
        val bean = MesPostEntityBean<PersonnelVo>()
        val vo = PersonnelVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        // The personnel code is taken from the raw scan text by getPersonCode. The site code comes
        // from the logged-in user.
        vo.personnelCode = scanData.getPersonCode()
        bean.entity = vo
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/scan/personnelScan")
            .postData(bean)
            .resultType(object : TypeReference<ReturnEntityBean<PersonnelVo>>() {})
            .setRespSuccessListener {
                // The person record from the response body is passed on, so the result holds the
                // server's data for the scanned personnel code.
                onNext(mutableListOf(it.entity))
            }.send()
    }

    /**
     * 返回所有人员
     * 根据人员类型才分组
     */
    private fun requestStaff() {
        // Only the site code is set, so the request asks for every person of the site.
        val bean = MesPostEntityBean<PersonnelVo>()
        val vo = PersonnelVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        bean.entity = vo
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/personnel/getPersonnelList")
            .postData(bean)
            .resultType(object : TypeReference<ReturnListBean<PersonnelTypeVo>>() {})
            .setRespSuccessListener {
                val list = it.list
                // The server already returns grouped PersonnelTypeVo items, so they go straight to
                // refreshData without conversion.
                refreshData(list)
            }.send()
    }

    private fun selectConfirmLiablePersonList() {
        // The entity is a plain map, so each key becomes a request field. productionControlNum is
        // read directly from the intent.
        val bean = MesPostEntityBean<Any>()
        bean.entity = mapOf(
            "siteCode" to UserBeanUtil.getSideCode(),
            "personnelTypeCode" to personnelTypeCode,
            "productionControlNum" to intent.getStringExtra("productionControlNum")
        )
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/productionConfirm/selectConfirmLiablePersonList")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<UserInfoVo>>() {})
            .setRespSuccessListener {
                // All returned users go into one group, and none of the group's own fields are
                // set.
                val vo = PersonnelTypeVo()

                // Each UserInfoVo maps userCode to personnelCode and userText to personnelName.
                vo.personnelVoList = ArrayList<PersonnelVo>(it.list.size).apply {
                    it.list.forEach {
                        val p = PersonnelVo()
                        p.personnelCode = it.userCode
                        p.personnelName = it.userText
                        add(p)
                    }
                }

                refreshData(listOf(vo))
            }.send()
    }

    /**
     * 按工作中心获取人员，排除已完成人员，并选中待执行人员
     */
    private fun requestStaffByWorkCenter() {
        val bean = MesPostEntityBean<Any>()
        bean.entity = mapOf(
            "siteCode" to UserBeanUtil.getSideCode(),
            "workCenterCode" to workCenterCode,
        )
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/temporaryTask/getUserListByWorkCenterCode")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<UserInfoVo>>() {})
            .setRespSuccessListener {
                val vo = PersonnelTypeVo()

                val list = ArrayList<PersonnelVo>(it.list.size).apply {
                    it.list.forEach {
                        val vo = PersonnelVo()
                        vo.personnelCode = it.userCode
                        vo.personnelName = it.userText
                        add(vo)
                    }
                }

                // For example, if the server returns A, B and C and completedUsers holds B, the
                // list shows A and C.
                vo.personnelVoList = list.filterNot { it.personnelCode in completedUsers }

                // refreshData comes first. Selection then adds objects from the filtered list, so
                // a code found in both executeUsers and completedUsers is never selected.
                listOf(vo).let {
                    refreshData(it) //设置数据
                    it.forEach {
                        it.personnelVoList.forEach {
                            if (it.personnelCode in executeUsers){
                                chooseStaffAdapter.selectedList.add(it)
                            }
                        }
                    }
                    // The notify is needed because selectedList changed after refreshData bound
                    // the rows.
                    chooseStaffAdapter.notifyDataSetChanged()                //设置选中
                }
            }.send()
    }

    /**
     * 保存临时任务的执行人员后返回
     */
    private fun saveTempStaff(selectedList: List<PersonnelVo>) {
        val bean = MesPostEntityBean<Any>()
        bean.entity = mapOf(
            "siteCode" to UserBeanUtil.getSideCode(),
            "modifyUser" to UserBeanUtil.getUserCode(),
            "temporaryTaskBatch" to temporaryTaskBatch,
            "executeUsers" to selectedList.map { it.personnelCode }
        )
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/temporaryTask/updateTemporaryTask")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener {
                // backPage is called only from the success callback, so the page closes after the
                // save is accepted.
                backPage(selectedList)
            }.send()
    }

    /**
     * 无临时任务批次时直接返回选择的人员，否则先保存
     */
    override fun onNext(selectedList: List<PersonnelVo>) {
        // A null or empty batch returns at once. For example, opening with a work center but no
        // batch skips the save.
        if (temporaryTaskBatch.isNullOrEmpty()) backPage(selectedList)
        else saveTempStaff(selectedList)
    }

    /**
     * In temporary-task mode the whole list is returned as a JSON array. Otherwise only the first
     * selected person is returned, as one JSON object.
     */
    private fun backPage(selectedList: List<PersonnelVo>) {
        val intent = Intent()
        if (isTempTask){
            intent.putExtra("data",JsonUtils.getBeanToJson(selectedList))
        }else{
            intent.putExtra("data",JsonUtils.getBeanToJson(selectedList[0]))
        }
        setResult(0, intent)
        finish()
    }
}
