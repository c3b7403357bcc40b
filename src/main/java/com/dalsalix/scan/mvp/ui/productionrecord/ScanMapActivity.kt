/*
 * Handles scanned or typed job-order codes for a production report and opens the next step.
 * inquiryData sends each code to one of two server scan endpoints, and both requests carry the
 * user's site code. On success, onNext copies the returned order fields into a CreateRecordData.
 * It then opens either the sequence-number chooser or the unit chooser, depending on the
 * feeding-verification setting and the returned BOM values. Earlier production control numbers
 * from ScanDataUtil appear in a popup under the input field. The right-hand select button opens
 * WorkRecordActivity only when UserInfoCache.canSelectWork allows it.
 */
package com.dalsalix.scan.mvp.ui.productionrecord

import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.ScanBaseActivity
import com.dalsalix.scan.base.UserInfoCache
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.mvp.ui.pad.ChooseSequenceActivity
import com.dalsalix.scan.mvp.ui.pad.CreateRecordData
import com.dalsalix.scan.mvp.ui.pad.SearchText
import com.dalsalix.scan.mvp.ui.pad.SingerOrderChooseUnitActivity
import com.dalsalix.scan.mvp.ui.pad.WorkRecordActivity
import com.dalsalix.scan.mvp.ui.pm.OptionSelectView
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getProductionControlNum
import com.dalsalix.scan.util.setTextWithSelection
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.baselibrary.TextViewUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo
import com.lxj.xpopup.XPopup

import kotlinx.android.synthetic.main.activity_scan_map.*

import org.json.JSONObject

/**
 * description：扫描生产任务单
 */
class ScanMapActivity : ScanBaseActivity<IPresenter<in IBaseView>, IBaseView>() {
    /**
     * Past production control numbers loaded in initData; the popup callback reads entries from
     * this list by index.
     */
    private val historyList = mutableListOf<SearchText>()
    private lateinit var historyView: OptionSelectView
    private var historyAdapter: HistoryAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_scan_map
    }
    override fun getScanType(): String {
        return getString(R.string.job_order)
    }
    override fun initData() {
        super.initData()
        tvStep.text = getString(R.string.step_one) + " " + getString(R.string.scan_map)
        title = getString(R.string.production_report)
        TextViewUtil.showHightLightText(
            tvScanTip,
            getString(R.string.single_scan_hint),
            getString(R.string.process_card_qr_code),
            ContextCompat.getColor(this, R.color.ime_color_universal_007afe),
            getString(R.string.select),
            Color.parseColor("#ff6600")
        )
        // The select button is always visible, but it is enabled, and given the highlight colour
        // instead of grey, only when canSelectWork is true.
        tvRight?.text = getString(R.string.select)
        tvRight?.setVisibleGone(true)
        tvRight?.isEnabled = UserInfoCache.canSelectWork
        tvRight?.setBackgroundColor(Color.parseColor(if (UserInfoCache.canSelectWork) "#ff6600" else "#cccccc"))
        // History is read once per initData, so numbers saved later in onNext do not appear in
        // this screen's popup.
        ScanDataUtil.getScanMapList().forEach {
            historyList.add(SearchText(it))
        }
        // The popup is anchored under et_input and does not take focus, so typing can go on. It
        // gets a copy of historyList, and the callback skips an index of -1 instead of filling the
        // field.
        historyView = XPopup.Builder(this).atView(et_input)
            .isRequestFocus(false)
            .asCustom(OptionSelectView(this, historyList.toMutableList()) {
                if (it != -1) {
                    et_input.setTextWithSelection(historyList[it].desc)
                }
            }) as OptionSelectView
        // The popup opens only when the field gains focus and is not already showing; losing focus
        // does not close it here.
        et_input.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (!historyView.isShown) {
                    historyView.show()
                }
            }
        }
    }
    override fun initListener() {
        super.initListener()
        tvRight?.setOnClickListener {
            startActivity(Intent(this, WorkRecordActivity::class.java))
        }
    }
    override fun inquiryData(scanData: String) {
        super.inquiryData(scanData)
        // The match ignores case, so "abcpsk01" is sent whole to operationTaskOrderScan; all other
        // text goes through normalScan.
        if (scanData.contains("PSK", true)) {
            operationTaskOrderScan(scanData)
        } else {
            // A payload containing 作业工单号 is parsed as JSON and only that field is scanned.
            // If the text is not valid JSON or lacks the key, the whole payload is scanned.
            if (scanData.contains("作业工单号")) {
                normalScan(runCatching { JSONObject(scanData).getString("作业工单号") }.getOrDefault(scanData))
            } else {
                normalScan(scanData)
            }
        }
    }
    // 普通扫描
    private fun normalScan(scanData: String) {
        val postEntity = MesPostEntityBean<ProductionControlVo>()
        val productionControlVO = ProductionControlVo()
        productionControlVO.siteCode = UserBeanUtil.getSideCode()
        postEntity.entity = productionControlVO
        var sequenceNum = ""
        // A code joined by "@_@" is split into its parts. For example, "A@_@B" gives control
        // number "A" and sequence number "B", and any third part is dropped. Without the marker,
        // the number comes from getProductionControlNum and the sequence number stays empty.
        if (scanData.contains("@_@")) {
            val codeList = scanData.split("@_@")
            postEntity.entity.productionControlNum = codeList[0]
            sequenceNum = codeList[1]
        } else {
            postEntity.entity.productionControlNum = scanData.getProductionControlNum()
        }
        // The next step runs only from the success listener, which passes the returned entity and
        // the sequence number taken from the scan.
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/scan/chartScan")
            .postData(postEntity)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnEntityBean<ProductionControlVo>>() {})
            .setRespSuccessListener {
                onNext(it.entity, sequenceNum)
            }.send()
    }
    // 含PSK的扫码
    private fun operationTaskOrderScan(scanData: String) {
        val postEntity = MesPostEntityBean<ProductionControlVo>()
        val productionControlVO = ProductionControlVo()
        productionControlVO.siteCode = UserBeanUtil.getSideCode()
        // The scanned text is sent unparsed as the task-order number. onNext then gets an empty
        // sequence number, so the verification path always leads to ChooseSequenceActivity.
        productionControlVO.operationTaskOrderNum = scanData
        postEntity.entity = productionControlVO
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/scan/operationTaskOrderScan")
            .postData(postEntity)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnEntityBean<ProductionControlVo>>() {})
            .setRespSuccessListener {
                onNext(it.entity)
            }.send()
    }
    private fun onNext(entity: ProductionControlVo, sequenceNum: String = "") {
        val createRecordData = CreateRecordData()
        createRecordData.productionControlNum = entity.productionControlNum
        createRecordData.workCenterCode = entity.workCenterCode
        createRecordData.workUnitCode = entity.workUnitCode
        createRecordData.processOperationId = entity.processOperationId
        createRecordData.operationCode = entity.operationCode
        createRecordData.operationTaskOrderNum = entity.operationTaskOrderNum
        val feedingVerification = UserInfoCache.feedingVerification
        // Verification applies only when feedingVerification is 1, hasBom is above 0 and
        // materialDefinition is 0. For example, values 1, 2 and 0 take this branch, while 1, 2 and
        // 1 go straight to the unit chooser.
        if (feedingVerification == 1 && entity.getHasBom() > 0 && entity.getMaterialDefinition() == 0) {
            // 需要投料校验：未带序列号时先选择序列号
            if (sequenceNum.isEmpty()) {
                // The record is passed as a JSON string under the extra key "createRecordData".
                startActivity(Intent(this, ChooseSequenceActivity::class.java).putExtra(
                    "createRecordData", JsonUtils.getBeanToJson(
                        createRecordData
                    )
                ))
            } else {
                createRecordData.productionControlSequenceNum = sequenceNum
                SingerOrderChooseUnitActivity.start(this, createRecordData)
            }
        } else {
            // Only this branch adds the number to scan history, so scans that go through
            // verification are not saved there.
            ScanDataUtil.saveScanMapList(entity.productionControlNum)
            SingerOrderChooseUnitActivity.start(this@ScanMapActivity, createRecordData)
        }
    }
}
