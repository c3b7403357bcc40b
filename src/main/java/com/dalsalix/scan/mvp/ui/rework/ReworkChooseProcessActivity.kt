/*
 * This is the first rework step. It lists the rework operations for one production control number,
 * lets the user pick one, and sends the chosen operation to ReworkChooseUnitActivity.
 * ProcessAdapter shares data and selectedList with this activity and refills selectedList as the
 * user taps. createRecordData gathers the fields: the control number at start, then the operation
 * fields on Next. It is passed on as a JSON extra.
 */
package com.dalsalix.scan.mvp.ui.rework

import android.content.Intent

import com.alibaba.fastjson.TypeReference
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.dalsalix.scan.R
import com.dalsalix.scan.mvp.ui.pad.CreateRecordData
import com.dalsalix.scan.mvp.ui.pad.ProcessAdapter
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo
import kotlinx.android.synthetic.main.activity_choose_staff.*

class ReworkChooseProcessActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {


    // Backs the adapter and is replaced wholesale on each successful response.
    private val data = arrayListOf<ReportWorkWorkUnitScanVo>()
    // Filled by ProcessAdapter, and only its first element is read in onNext.
    private val selectedList = arrayListOf<ReportWorkWorkUnitScanVo>()

    private val createRecordData = CreateRecordData()

    private lateinit var processAdapter: ProcessAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_choose_staff
    }


    override fun initData() {
        super.initData()
        setTitle("选择返修工序")
        setRightIcon(R.mipmap.warning)
        // Holds null when the launching Intent lacks this extra.
        createRecordData.productionControlNum = intent.getStringExtra("productionControlNum")

        // The callback refers to processAdapter only after the lateinit assignment has completed,
        // so the refresh on selection is valid.
        processAdapter =
            ProcessAdapter(this, data, selectedList) { processAdapter.notifyDataSetChanged() }
        rv_content.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        rv_content.adapter = processAdapter
        btn_left.text = "上一步"
        // Runs last because the success callback calls notifyDataSetChanged on the lateinit
        // adapter.
        requestData()
    }

    override fun initListener() {
        super.initListener()
        btn_left.setOnClickListener {
            finish()
        }
        btn_right.setOnClickListener {
            // Next is ignored until at least one operation is selected.
            if (selectedList.size > 0) {
                onNext()
            }
        }
    }

    // The warning icon opens the rework detail screen for the same production control number.
    override fun onTitleBarRightClick() {
        startActivity(
            Intent(this, ProReworkDetailActivity::class.java).putExtra(
                "productionControlNum",
                createRecordData.productionControlNum
            )
        )
    }

    private fun onNext() {
        // Only the first selected operation is used. Its code, type codes and processOperationId
        // are copied into the record before serialising.
        createRecordData.operationCode = selectedList[0].operationCode
        createRecordData.operationTypeEcode = selectedList[0].operationTypeEcode
        createRecordData.workUnitTypeCode = selectedList[0].workunittypecode
        createRecordData.processOperationId = selectedList[0].processOperationId
        // The record travels as a JSON string under the "createRecordData" key, not as a
        // Parcelable.
        startActivity(
            Intent(
                this,
                ReworkChooseUnitActivity::class.java
            ).putExtra("createRecordData", JsonUtils.getBeanToJson(createRecordData))
        )
    }

    private fun requestData() {
        // The request body wraps a ReportWorkWorkUnitScanVo in entity that carries only the site
        // code and the production control number.
        val bean = MesPostEntityBean<ReportWorkWorkUnitScanVo>()
        val vo = ReportWorkWorkUnitScanVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        vo.productionControlNum = createRecordData.productionControlNum
        bean.entity = vo
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/productionOrderRework/getProductionOrderReworkOperationList")
            .postData(bean).showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<ReportWorkWorkUnitScanVo>>() {})
            .setRespSuccessListener { bean ->
                data.clear()
                // The list is cleared and then refilled, so a repeated request replaces rows
                // instead of appending duplicates.
                data.addAll(bean.list)
                processAdapter.notifyDataSetChanged()

            }.send()
    }
}
