/*
 * Lets the user choose which staff to report work for, then saves the choice. initData reads the
 * preselected personnel codes from the intent and binds StaffListAdapter to the shared data list.
 * It then requests the staff groups, which refreshData stores and preselects. The search popup
 * rebuilds data from allData. A scanned badge is checked by the server before that person is added
 * to the selection. Confirm passes the selection to onNext, which by default posts the chosen
 * codes and closes the screen.
 */
package com.dalsalix.scan.mvp.ui.workingorder

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.common.vo.MultiUserWorkItemVo
import com.dalsalix.scan.common.vo.PersonnelTypeVo
import com.dalsalix.scan.mvp.ui.pad.ProductionSelectView
import com.dalsalix.scan.mvp.ui.pad.StaffListAdapter
import com.dalsalix.scan.util.getPersonCode
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.PersonnelVo
import com.selralin.mgateway.vo.mes.pp.ProductionOperationVo
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_choose_staff.*

import java.util.Date

/**
 * @description:报工人员选择 和 当前报工人员选择(多人报工中使用)
 *
 *
 */
open class ModifyStaffListActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    /**
     * These are the groups the adapter displays. The adapter holds this same list, so it is
     * changed in place and followed by a notify call.
     */
    private val data = mutableListOf<PersonnelTypeVo>()
    /**
     * Holds the unfiltered groups from the server, so a search can rebuild data and a blank search
     * can restore it.
     */
    private val allData = mutableListOf<PersonnelTypeVo>()

    /**
     * Created on the first title bar right click and reused for later toggles.
     */
    private var productionSelectView: ProductionSelectView? = null

    private lateinit var chooseStaffAdapter: StaffListAdapter

    private lateinit var reportNameList: List<String>

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_staff
    }

    override fun addBottomLine(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()
        setTitle("选择人员")
        setRightIcon(R.mipmap.search)
        btn_right!!.text = "确定"
        // Parsed before requestStaff is sent, because refreshData reads this list to preselect
        // people whose personnelCode it contains.
        reportNameList = JsonUtils.getJsonToList(intent.getStringExtra("reportNameList"), String::class.java)
        chooseStaffAdapter = StaffListAdapter(this, data, getChooseType())
        rv_content!!.layoutManager = LinearLayoutManager(this)
        rv_content!!.adapter = chooseStaffAdapter
        requestStaff()
    }

    //选择人员类型
    open fun getChooseType(): Int { return 0 }

    override fun onTitleBarRightClick() {
        if (productionSelectView == null) {
            productionSelectView = XPopup.Builder(this).atView(titleBar).asCustom(ProductionSelectView(this, 1, { s: String?, _: Date?, _: Date? ->
                data.clear()
                if (s.isNullOrBlank()) {
                    data.addAll(allData)
                } else {
                    // Each group keeps only people whose name contains the text, case-sensitively,
                    // placed in a new PersonnelTypeVo so allData is untouched. For example, names
                    // "AB" and "CD" searched for "B" give a one-person group. Groups with no match
                    // are dropped.
                    allData.forEach { vo ->
                        val list2 = vo.personnelVoList.filter { it.personnelName.contains(s) }
                        if (list2.isNotEmpty()) {
                            val personnelTypeVo = PersonnelTypeVo()
                            personnelTypeVo.personnelTypeText = vo.personnelTypeText
                            personnelTypeVo.personnelVoList = list2
                            this@ModifyStaffListActivity.data.add(personnelTypeVo)
                        }
                    }
                }
                chooseStaffAdapter.notifyDataSetChanged()
            })) as ProductionSelectView
        }
        productionSelectView!!.toggle()
    }

    override fun returnScanData(scanData: String) {
        super.returnScanData(scanData)
        val vo = PersonnelVo()
        // The scanned text is reduced to a personnel code and sent as a one-person list; selection
        // happens only in that request's callback.
        vo.personnelCode = getPersonCode(scanData)
        checkPersonWorkCenter(listOf(vo))
    }

    override fun initListener() {
        super.initListener()
        btn_right!!.setOnClickListener {
            // Confirm needs at least one selected person; otherwise a toast asks for one and
            // nothing is sent.
            if (chooseStaffAdapter.selectedList.size > 0) {
                onNext(chooseStaffAdapter.selectedList)
            } else {
                ToastUtils.showToast("请选择至少一个报工人员！")
            }
        }
        // The left button starts a scan whose result comes back through returnScanData.
        btn_left!!.setOnClickListener { openScan("") }
    }

    fun refreshData(list: List<PersonnelTypeVo>) {
        // Only the selection is cleared, while data and allData are appended to, so a second
        // response would repeat the groups. Groups without personnel are skipped, and each person
        // whose code is in reportNameList starts out selected.
        chooseStaffAdapter.selectedList.clear()
        list.forEach {
            if (it.personnelVoList.size > 0) {
                data.add(it)
                allData.add(it)
                it.personnelVoList.forEach { p ->
                    if (reportNameList.contains(p.personnelCode)) {
                        chooseStaffAdapter.selectedList.add(p)
                    }
                }
            }
        }
        chooseStaffAdapter.notifyDataSetChanged()
    }

    /**
     * By default this saves the selection; subclasses can override it to handle the selection
     * instead.
     */
    open fun onNext(selectedList: List<PersonnelVo>) {
        updateMultiUserWorkItem(selectedList)
    }


    /**
     * 根据维度id（工序id、工作中心）获取报工人员列表
     */
    private fun requestStaff() {
        val request = MesPostEntityBean<ProductionOperationVo>()
        val operationVo = ProductionOperationVo()
        operationVo.siteCode = UserBeanUtil.getSideCode()
        operationVo.productionControlNum = intent.getStringExtra("productionControlNum")
        // A missing processOperationId extra becomes the string "0".
        operationVo.processOperationId = intent.getLongExtra("processOperationId", 0).toString()
        operationVo.workCenterCode = intent.getStringExtra("workCenterCode")
        request.entity = operationVo
        BaseRequest.builderWithType(this).postUrl("rs/mes/personnel/getPersonnelListByOperation").postData(request).showLoadingDialog(true)
                .resultType(object : TypeReference<ReturnListBean<PersonnelTypeVo>>() {})
                .setRespSuccessListener { t -> refreshData(t.list) }.send()
    }



    //修改当前报工的报工人员(向后台保存报工人员名单)
    private fun updateMultiUserWorkItem(selectedList: List<PersonnelVo>) {
        val request = MesPostEntityBean<MultiUserWorkItemVo>()
        val multiUserWorkItemVo = MultiUserWorkItemVo()
        multiUserWorkItemVo.siteCode = UserBeanUtil.getSideCode()
        multiUserWorkItemVo.multiUserWorkNum = intent.getStringExtra("multiUserWorkNum")
        // Only the codes of the selected people are sent, as the confirmation list.
        multiUserWorkItemVo.confirmUserList = selectedList.map { it.personnelCode }
        request.entity = multiUserWorkItemVo
        // On success a toast confirms the change and the activity finishes.
        BaseRequest.builderWithType(this)
                .postUrl("rs/mes/multiUserWork/updateMultiUserWorkItem")
                .postData(request)
                .showLoadingDialog(true)
                .resultType(object : TypeReference<ReturnMsgBean>() {})
                .setRespSuccessListener { ToastUtils.showToast("修改报工人成功！");finish() }
                .send()
    }



    /**
     * 查询是否存在报工制单，用制单和人员关联数据、工作中心与当前扫条件对比，如果相等刷新人列表
     *
     * @param personList
     */
    private fun checkPersonWorkCenter(personList: List<PersonnelVo>) {
        // Each person is stamped with the site, production control number, operation code and work
        // center taken from the intent before the list is posted.
        personList.forEach {
            it.siteCode = UserBeanUtil.getSideCode()
            it.productionControlNum = intent.getStringExtra("productionControlNum")
            it.operationCode = intent.getStringExtra("operationCode")
            it.workCenterCode = intent.getStringExtra("workCenterCode")
        }
        val request = MesPostEntityBean<List<PersonnelVo>>()
        request.entity = personList
        BaseRequest.builderWithType(this)
                .postUrl("rs/mes/scan/personnelScanByProductionControlNum")
                .postData(request)
                .resultType(object : TypeReference<ReturnListBean<PersonnelVo>>() {})
                .setRespSuccessListener { bean ->
                    if (bean.list.size == 1) {
                        // Acts only when the server returns exactly one person. It searches data,
                        // so a person hidden by the current search filter is not selected.
                        data.forEachIndexed { index, personnelTypeVo ->
                            personnelTypeVo.personnelVoList.forEach { item ->
                                if (item.personnelCode == bean.list[0].personnelCode) {
                                    // An already selected person is left as is and the search goes
                                    // on. The first newly added match refreshes the adapter
                                    // position equal to its group's index and ends the callback.
                                    if (!chooseStaffAdapter.selectedList.contains(item)) {
                                        chooseStaffAdapter.selectedList.add(item)
                                        chooseStaffAdapter.notifyItemChanged(index)
                                        return@setRespSuccessListener
                                    }
                                }
                            }

                        }
                    }

                }.send()
    }

}
