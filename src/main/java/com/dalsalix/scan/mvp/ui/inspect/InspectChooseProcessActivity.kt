/*
 * Lets the user pick an inspection process before moving on to order selection. initData loads the
 * process list from the server into data and shows it in a wrapping flex layout, with
 * ProcessAdapter given selectedList. The right button copies the first selected process's codes
 * into createRecordData and passes it as JSON to InspectChooseOrderActivity. When the cached skip
 * flag is set, initData forwards to that screen at once and finishes this one.
 */
package com.dalsalix.scan.mvp.ui.inspect

import android.content.Intent

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.dalsalix.scan.R
import com.dalsalix.scan.base.UserInfoCache
import com.dalsalix.scan.mvp.ui.pad.CreateRecordData
import com.dalsalix.scan.mvp.ui.pad.ProcessAdapter
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo

import kotlinx.android.synthetic.main.activity_choose_staff.*

class InspectChooseProcessActivity : MVPBaseActivity<IPresenter<in IBaseView>, IBaseView>() {

    private val data = mutableListOf<ReportWorkWorkUnitScanVo>()

    private val selectedList = mutableListOf<ReportWorkWorkUnitScanVo>()

    private lateinit var processAdapter: ProcessAdapter

    // Serialized to JSON for the hand-off, and here only its operation fields are filled.
    private val createRecordData = CreateRecordData()

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_staff
    }

    override fun initData() {
        super.initData()

        if (UserInfoCache.inspectIgnoreSelectProcess) {
            val intent = Intent(this, InspectChooseOrderActivity::class.java)
            intent.putExtra("createRecordData",
                    JsonUtils.getBeanToJson(createRecordData))
            startActivity(intent)
            finish()
        }

        title = "选择质检工序"

        // Whenever the adapter invokes this callback, the whole list is redrawn.
        processAdapter = ProcessAdapter(this, data, selectedList) {
            processAdapter.notifyDataSetChanged()
        }

        rv_content.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        rv_content.adapter = processAdapter

        btn_left.text = "上一步"

        requestData()
    }

    override fun initListener() {
        super.initListener()
        btn_left.setOnClickListener {
            finish()
        }

        btn_right.setOnClickListener {
            // Nothing happens until at least one process is selected, and with several selected,
            // onNext uses only the first.
            if (selectedList.size > 0) onNext()
        }
    }

    private fun onNext() {
        createRecordData.operationCode = selectedList[0].operationCode
        createRecordData.operationTypeEcode = selectedList[0].operationTypeEcode

        val intent = Intent(this, InspectChooseOrderActivity::class.java)
        intent.putExtra("createRecordData",
                JsonUtils.getBeanToJson(createRecordData))
        // This activity is not finished here, so backing out of order selection returns to this
        // screen.
        startActivity(intent)
    }

    private fun requestData() {
        val entityBean = MesPostEntityBean<ReportWorkWorkUnitScanVo>()
        val vo = ReportWorkWorkUnitScanVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        entityBean.entity = vo

        BaseRequest.builderWithType(this)
                .postUrl("rs/mes/operationCheck/getQuatityOperationList")
                .postData(entityBean)
                .showLoadingDialog(true)
                .resultType(ReportWorkListTypeReference())
                .setRespSuccessListener {
                    // The response list replaces the current entries rather than adding to them,
                    // and ReportWorkListTypeReference tells the request how to parse it.
                    data.clear()
                    data.addAll(it.list)
                    processAdapter.notifyDataSetChanged()
                }
                .send()
    }
}
