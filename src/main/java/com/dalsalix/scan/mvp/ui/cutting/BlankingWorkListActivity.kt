/*
 * Shows the blanking lists available to the user's site, lets the user narrow them by blanking
 * code and time range through a popup, and submits the checked rows as one batch work log.
 * initData restores the saved filter status, reads the record data passed in the intent, wires the
 * adapter and loads the first page. The popup callback updates the shared filter bean and reloads.
 * A successful submit closes the earlier screens of the flow and opens BlankingWorkActivity with
 * the returned message.
 */
package com.dalsalix.scan.mvp.ui.cutting

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.mvp.ui.multiplerecord.MultiOrderSelectView
import com.dalsalix.scan.mvp.ui.pad.CreateRecordData
import com.dalsalix.scan.mvp.ui.pad.RecordSelectStatus
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.ActivityCollector
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.getEndOfDay
import com.selralin.baselibrary.utils.getLastMonthTime
import com.selralin.baselibrary.utils.getLastWeekTime
import com.selralin.baselibrary.utils.getStartOfDay
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.core.BlankingVo
import com.selralin.mgateway.vo.mes.core.BlankingWorkTimeLogDetailVo
import com.selralin.mgateway.vo.mes.core.BlankingWorkTimeLogVo
import com.lxj.xpopup.XPopup
import java.util.Date

/**
 * 选择下料清单
 */
class BlankingWorkListActivity : MesBaseActivity<IPresenter<in IBaseView>, IBaseView>() {
    /**
     * Filter bean reused for every list request; siteCode is set once here, while blankingCode and
     * the date range are overwritten by the popup callback and setRequestBean.
     */
    private val requestBean = MesPostEntityBean<BlankingVo>().apply {
        entity = BlankingVo().apply { siteCode = UserBeanUtil.getSideCode() }
    }
    /**
     * Backing list handed to the adapter by reference, so requestData must change it in place and
     * then notify the adapter.
     */
    private val data = ArrayList<BlankingVo>()
    private lateinit var bankingAdapter: BankingAdapter
    /**
     * Starts as a default instance and is replaced in initData by the status saved under
     * "multiSelected" in onDestroy, if there is one.
     */
    private var recordSelectStatus = RecordSelectStatus()
    private lateinit var productionSelectView: MultiOrderSelectView
    private lateinit var createRecordData: CreateRecordData

    override fun getLayoutId(): Int {
        return R.layout.activity_blanking_work_list
    }

    override fun initData() {
        super.initData()
        setTitle("选择下料清单")
        setRightIcon(R.mipmap.search)
        // readVo is called twice: once to test for a saved status and once to use it, so an absent
        // entry keeps the default.
        if (ScanDataUtil.readVo("multiSelected", RecordSelectStatus::class.java) != null) {
            recordSelectStatus =
                ScanDataUtil.readVo("multiSelected", RecordSelectStatus::class.java)
        }
        // The same recordSelectStatus instance goes to the popup; setRequestBean reads its time
        // value after the popup's callback fires.
        productionSelectView = XPopup.Builder(this).atView(titleBar)
            .asCustom(MultiOrderSelectView(this, recordSelectStatus, 1) { communicationNum: String? ->
                requestBean.entity.blankingCode = communicationNum
                setRequestBean()
                requestData()
            }) as MultiOrderSelectView
        productionSelectView.setHintText("下料清单号")
        // Supplies the workUnitCode and personnelCode that commit copies into the submitted log.
        createRecordData = JsonUtils.getJsonToBean(
            intent.getStringExtra("createRecordData"), CreateRecordData::class.java
        )

        // Runs whenever the adapter reports a change in selection: the tip's visibility follows
        // whether any row is selected, and its text shows the count, e.g. three checked rows give
        // "已扫描3个下料清单".
        bankingAdapter = BankingAdapter(this, data) {
            (findViewById<View>(R.id.tv_tip) as TextView).setVisibleGone(bankingAdapter.selectedList.size > 0)
            (findViewById<View>(R.id.tv_tip) as TextView).text =
                "已扫描" + bankingAdapter.selectedList.size + "个下料清单"
        }
        findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(this@BlankingWorkListActivity)
            addItemDecoration(getItemDecoration(this@BlankingWorkListActivity))
            adapter = bankingAdapter
        }
        // The first load runs before setRequestBean is ever called, so it carries only the site
        // code and no blankingCode or date range.
        requestData()
    }

    override fun initListener() {
        super.initListener()
        findViewById<Button>(R.id.tv_right).setOnClickListener {
            // With nothing selected, the click does nothing and no request is sent.
            if (bankingAdapter.selectedList.isNotEmpty()) {
                commit()
            }
        }
    }

    override fun onTitleBarRightClick() {
        productionSelectView.toggle()
    }

    private fun requestData() {
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/blankingWork/selectBlankingList")
            .postData(requestBean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<BlankingVo>>() {
            })
            .setRespSuccessListener { info ->
                if (info.list == null || info.list!!.isEmpty()) {
                    // A null or empty result still clears the old rows, so stale lists from an
                    // earlier filter are not left on screen.
                    showToast("暂无下料清单可选择！")
                    data.clear()
                    bankingAdapter.notifyDataSetChanged()
                } else {
                    data.clear()
                    data.addAll(info.list!!)
                    bankingAdapter.notifyDataSetChanged()
                }
            }
            .send()
    }

    private fun commit() {
        // This local bean shadows the filter field; the submit payload is built fresh each time
        // and never touches the list filter.
        val requestBean = MesPostEntityBean<BlankingWorkTimeLogVo?>()
        val blankingWorkTimeLogVo = BlankingWorkTimeLogVo()
        blankingWorkTimeLogVo.siteCode = UserBeanUtil.getSideCode()
        blankingWorkTimeLogVo.workUnitCode = createRecordData.workUnitCode
        blankingWorkTimeLogVo.confirmUser = createRecordData.personnelCode
        // Builds one detail per checked row, each carrying that row's operation code and blanking
        // code.
        val selected = bankingAdapter.selectedList
        val list = ArrayList<BlankingWorkTimeLogDetailVo>(selected.size)
        for (i in selected.indices) {
            val blankingWorkTimeLogDetailVo = BlankingWorkTimeLogDetailVo()
            blankingWorkTimeLogDetailVo.operationCode = selected[i].operationCode
            blankingWorkTimeLogDetailVo.blankingCode = selected[i].blankingCode
            list.add(blankingWorkTimeLogDetailVo)
        }
        blankingWorkTimeLogVo.blankingWorkTimeLogDetailList = list
        requestBean.entity = blankingWorkTimeLogVo
        // On success, three screens of the flow are closed through ActivityCollector.
        // BlankingWorkActivity is then started with returnMsg, and this screen finishes.
        BaseRequest.builderWithType(this)
            .showLoadingDialog(true)
            .postUrl("rs/mes/blankingWork/createBlankingBatchWork")
            .postData(requestBean)
            .resultType(object : TypeReference<ReturnMsgBean>() {
            })
            .setRespSuccessListener { responseData ->
                ActivityCollector.finishOneActivity(BlankingWorkChooseStaffActivity::class.java.name)
                ActivityCollector.finishOneActivity(BlankingWorkChooseUnitActivity::class.java.name)
                ActivityCollector.finishOneActivity(BlankingWorkScanActivity::class.java.name)
                BlankingWorkActivity.startActivity(this@BlankingWorkListActivity, responseData.returnMsg)
                finish()
            }
            .send()
    }

    private fun setRequestBean() {
        var seBCreateDateTime: Date? = null
        var seECreateDateTime: Date? = null
        // Maps the time choice to a range: 0 runs from the start to the end of today, 1 runs from
        // getLastWeekTime(-1) to now, and 2 runs from getLastMonthTime(-1) to now. 3 or any other
        // value leaves both ends null.
        when (recordSelectStatus.time) {
            0 -> {
                seBCreateDateTime = Date().getStartOfDay()
                seECreateDateTime = Date().getEndOfDay()
            }

            1 -> {
                seBCreateDateTime = getLastWeekTime(-1)
                seECreateDateTime = Date()
            }

            2 -> {
                seBCreateDateTime = getLastMonthTime(-1)
                seECreateDateTime = Date()
            }

            3 -> {}
        }
        // Both ends are assigned even when null, so choosing 3 after 0 removes the earlier range
        // from the next request instead of keeping it.
        requestBean.entity.seb_createDateTime = seBCreateDateTime
        requestBean.entity.see_createDateTime = seECreateDateTime
    }

    override fun onDestroy() {
        super.onDestroy()
        // 页面销毁保存信息
        ScanDataUtil.saveVo("multiSelected", recordSelectStatus)
    }
}
