/*
 * Collects scanned work orders into a batch for batch work reporting, then opens the working
 * screen for the batch. Each scan is posted to the server. A string containing "@_@" goes to the
 * group endpoint. Other strings go to chartScan, which either returns a ready batch work number
 * and jumps straight to MultipleWorkingActivity, or returns an item that addData de-duplicates,
 * validates and appends to data. The value of the first accepted item is kept in firstScanValue
 * and sent with later scans. The right title button commits the list to createBatchWork, or opens
 * manual order selection while the list is empty.
 */
package com.dalsalix.scan.mvp.ui.multiplerecord

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.ScanBaseActivity
import com.dalsalix.scan.common.vo.BatchWorkVo
import com.dalsalix.scan.common.vo.UnitCode
import com.dalsalix.scan.common.vo.WorkTimeLogVo
import com.dalsalix.scan.mvp.ui.multiplerecord.producing.MultipleWorkingActivity
import com.dalsalix.scan.mvp.ui.pad.CreateRecordData
import com.dalsalix.scan.mvp.ui.pad.MultiChooseOrderActivity
import com.dalsalix.scan.mvp.ui.pad.MultiChooseProcessActivity
import com.dalsalix.scan.mvp.ui.pad.MultiOrderChooseStaffActivity
import com.dalsalix.scan.mvp.ui.pad.MultiOrderChooseUnitActivity
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.getProductionControlNum
import com.dalsalix.scan.util.isOperationTaskOrderStr
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.validateWorkRecordType
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.TextViewUtil
import com.selralin.baselibrary.base.ActivityCollector
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.utils.showCommonDialog
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean

/**
 * 批量报工-扫描图纸
 */
class MultipleScanMapActivity : ScanBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    /**
     * Read from the intent extra in initData and used by every request, so it must be set before
     * any scan or click is handled.
     */
    private lateinit var createRecordData: CreateRecordData
    lateinit var scanMapAdapter: ScanMapAdapter
    /**
     * Scanned items in scan order, shown by scanMapAdapter and sent unchanged as batchWorkItemList
     * by commit.
     */
    val data = mutableListOf<WorkTimeLogVo>()
    /**
     * Empty until the first item is added, and reset to empty when deletions leave the list empty.
     */
    var firstScanValue = ""

    companion object {
        @JvmStatic
        fun start(context: Context, createRecordData: CreateRecordData) {
            // The record is passed as JSON under the "createRecordData" key, which initData reads
            // back.
            val starter =
                Intent(context, MultipleScanMapActivity::class.java).putExtra("createRecordData",
                    JsonUtils.getBeanToJson(createRecordData))
            context.startActivity(starter)

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_multi_scan_map
    }

    override fun initData() {
        super.initData()
        setTitle("扫描图纸")
        TextViewUtil.showHightLightText(tvScanTip,
            String.format(resources.getString(R.string.scan_hint), "工序流转卡二维码"),
            "工序流转卡二维码",
            ContextCompat.getColor(this, R.color.ime_color_universal_007afe)
        )
        // The extra is only present when the activity was opened through start or the same key.
        createRecordData =
            JsonUtils.getJsonToBean(intent.getStringExtra("createRecordData"),
                CreateRecordData::class.java)

        // The adapter hands back the tapped position, and the item is removed only after the user
        // confirms. Only when the list becomes empty are firstScanValue and the layout reset.
        // Otherwise only the count text is updated.
        scanMapAdapter = ScanMapAdapter(this, data) { pos ->
            showCommonDialog("确认要删除该生产作业单吗?", {
                data.removeAt(pos)
                scanMapAdapter.notifyItemRemoved(pos)
                findViewById<TextView>(R.id.tv_tip).text = "已扫描${data.size}个作业工单"
                if (data.size == 0) {
                    firstScanValue = ""
                    refreshUI()
                }
            })
        }
        findViewById<RecyclerView>(R.id.rv_content).run {
            layoutManager = LinearLayoutManager(this@MultipleScanMapActivity)
            addItemDecoration(getItemDecoration(this@MultipleScanMapActivity))
            adapter = scanMapAdapter
        }
        tvRight?.setVisibleGone(true)
        tvRight?.setBackgroundColor(Color.parseColor("#ff6600"))
        tvRight?.text = "点选报工"


    }

    override fun initListener() {
        super.initListener()
        // The same button either commits the scanned list or, with nothing scanned, opens manual
        // order selection with the same record.
        tvRight?.setOnClickListener {
            if (data.size > 0) {
                commit()
            } else {
                startActivity(Intent(this, MultiChooseOrderActivity::class.java).putExtra(
                    "createRecordData",
                    JsonUtils.getBeanToJson(createRecordData)))
            }
        }
    }


    override fun inquiryData(scanData: String) {
        // Strings with the "@_@" marker are sent whole as a production control number to the group
        // scan instead.
        if (scanData.contains("@_@")) {
            inquiryGroup(scanData)
        } else {
            val postEntity = MesPostEntityBean<BatchWorkVo>()
            postEntity.entity = BatchWorkVo().apply {
                siteCode = UserBeanUtil.getSideCode();
                operationCode = createRecordData.operationCode
                workUnitCode = createRecordData.workUnitCode
                confirmUser = createRecordData.personnelCode
            }
            // Exactly one identifier is filled: the raw string for an operation task order, or the
            // production control number extracted from the scan.
            if (isOperationTaskOrderStr(scanData)) {
                postEntity.entity.operationTaskOrderNum = scanData
            } else {
                postEntity.entity.productionControlNum = scanData.getProductionControlNum()
            }
            // The first scan of a batch sends no firstScanValue, and every later scan sends the
            // first accepted value.
            if (data.size > 0) {
                postEntity.entity.firstScanValue = firstScanValue
            }
            BaseRequest.builderWithType(this).postUrl("rs/mes/batchWork/chartScan").showLoadingDialog(true)
                .postData(postEntity)
                .resultType(object : TypeReference<ReturnEntityBean<BatchWorkVo>>() {})
                .setRespSuccessListener { res ->
                    if (res.entity.batchWorkNum.isNullOrEmpty()) {
                        addData(res.entity)
                    } else {//直接进入报工页面
                        MultipleWorkingActivity.start(mContext, UnitCode().apply {
                            batchWorkNum = res.entity.batchWorkNum
                            operationCode = createRecordData.operationCode
                        })
                        // Closing the selection screens and this one keeps back navigation from
                        // returning into the finished selection flow.
                        ActivityCollector.finishOneActivity(MultiOrderChooseStaffActivity::class.java.name)
                        ActivityCollector.finishOneActivity(MultiOrderChooseUnitActivity::class.java.name)
                        ActivityCollector.finishOneActivity(MultiChooseProcessActivity::class.java.name)
                        finish()
                    }
                }.send()
        }
    }

    /**
     * 生产控制号分组
     */
    private fun inquiryGroup(scanData: String) {
        val postEntity = MesPostEntityBean<BatchWorkVo>()
        postEntity.entity = BatchWorkVo().apply {
            siteCode = UserBeanUtil.getSideCode();
            operationCode = createRecordData.operationCode
            workUnitCode = createRecordData.workUnitCode
            confirmUser = createRecordData.personnelCode
            productionControlNum = scanData
        }
        BaseRequest.builderWithType(this).postUrl("rs/mes/batchWork/productionControlGroupScan")
            .showLoadingDialog(true)
            .postData(postEntity)
            .resultType(object : TypeReference<ReturnListBean<ScanGroupResp>>() {})
            .setRespSuccessListener { res ->
                val sb = StringBuilder()
                // Entries with scanStatus 1 are added, and all others are gathered into one
                // failure message. For example, failures A and B give "A，B，添加失败".
                res.list.forEach { item ->
                    if (item.scanStatus == 1) {
                        // Only productionControlNum is set, so addData treats the entry as a
                        // production control number item and de-duplicates it by that field.
                        addData(BatchWorkVo().apply { productionControlNum = item.productionControlNum })
                    } else {
                        sb.append(item.productionControlNum).append("，")
                    }
                }
                if (sb.toString().isNotEmpty()) {
                    showCommonDialog(sb.append("添加失败").toString(), { }, showLeft = false)
                }
            }.send()
    }


    /**
     * 提交到服务器
     */
    private fun commit() {
        val postEntity = MesPostEntityBean<BatchWorkVo>()
        postEntity.entity = BatchWorkVo().apply {
            // The batch is created with batchWorkType 1.
            batchWorkType = 1
            confirmUser = createRecordData.personnelCode
            siteCode = UserBeanUtil.getSideCode()
            operationCode = createRecordData.operationCode
            workUnitCode = createRecordData.workUnitCode;
            // The list object itself is posted, so it holds exactly what the user sees.
            batchWorkItemList = data
        }
        BaseRequest.builderWithType(this).showLoadingDialog(true)
            .postUrl("rs/mes/batchWork/createBatchWork").postData(postEntity)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener { res ->
                val itemCode = UnitCode()
                // The returned message is used as the batch work number that the working screen
                // opens with.
                itemCode.batchWorkNum = res.returnMsg
                itemCode.operationCode = createRecordData.operationCode
                ActivityCollector.finishOneActivity(MultiOrderChooseStaffActivity::class.java.name)
                ActivityCollector.finishOneActivity(MultiOrderChooseUnitActivity::class.java.name)
                ActivityCollector.finishOneActivity(MultiChooseProcessActivity::class.java.name)
                MultipleWorkingActivity.start(this, itemCode)
                finish()
            }
            .send()
    }

    /**
     * 添加扫描到的数据，判断去重
     */
    private fun addData(data: BatchWorkVo) {
        // The field compared depends on the new item. Without an operation task order number,
        // production control numbers are compared. Otherwise, operation task order numbers are
        // compared. A match shows a toast and leaves addData entirely.
        this.data.forEach {
            if (data.operationTaskOrderNum.isNullOrEmpty()) {
                if (it.productionControlNum == data.productionControlNum) {
                    showToast("已扫描，请勿重复扫描")
                    return@addData
                }
            } else {
                if (it.operationTaskOrderNum == data.operationTaskOrderNum) {
                    showToast("已扫描，请勿重复扫描")
                    return@addData
                }
            }
        }

        // The item is appended only inside this callback, so nothing is added unless the callback
        // runs. The emptiness checks below use the list size when the callback runs.
        validateWorkRecordType(mContext,
            createRecordData.operationCode,
            listOf(data.productionControlNum)) { workRecordType, _ ->
            val result = WorkTimeLogVo()
            result.workRecordType = workRecordType
            if (data.operationTaskOrderNum.isNullOrEmpty()) {
                result.productionControlNum = data.productionControlNum
                // Only the first item in an empty list sets firstScanValue. Later items leave it
                // unchanged.
                if (this.data.size == 0) {
                    firstScanValue = data.productionControlNum
                }
            } else {
                result.operationTaskOrderNum = data.operationTaskOrderNum
                if (this.data.size == 0) {
                    firstScanValue = data.operationTaskOrderNum
                }
            }
            this.data.add(result)
            findViewById<TextView>(R.id.tv_tip).text = "已扫描${this.data.size}个作业工单"
            refreshUI()
        }

    }


    /**
     * 刷新UI
     */
    fun refreshUI() {
        // Count text and content list show only when items exist, and the scan tip shows only when
        // none do.
        findViewById<TextView>(R.id.tv_tip).setVisibleGone(data.size > 0)
        scanTipLayout.setVisibleGone(data.size == 0)
        findViewById<LinearLayout>(R.id.ll_content_layout).setVisibleGone(data.size != 0)
        // The button label shows which action a click will take: manual selection when empty,
        // commit otherwise.
        tvRight?.text = if (data.size == 0) "点选报工" else "扫描完成"
        scanMapAdapter.notifyDataSetChanged()
    }

    override fun getScanType(): String {
        return "作业工单"
    }


}
