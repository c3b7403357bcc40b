/*
 * Runs the routing-inspection scan screen in one of two modes, chosen by tab: drawing QR code or
 * process card (pageIndex 0), or work-unit QR code (pageIndex 1). start() passes the inspector as
 * a JSON extra, which initData parses into personnelVo. Each scan then goes from inquiryData to
 * check, which queries the server with the site code, the inspector code and the scanned value.
 * pageIndex is the state shared by getScanType, switchTab and check, so a tab click changes how
 * the next scan is read and which endpoint it hits.
 */
package com.dalsalix.scan.mvp.ui.routingInspection

import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.ScanBaseActivity
import com.dalsalix.scan.common.vo.RoutingInspectionVo
import com.dalsalix.scan.util.getProductionControlNum
import com.dalsalix.scan.util.getUnitCode
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.TextViewUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.PersonnelVo

//巡检扫码
class RIScanActivity : ScanBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    /**
     * Also sent to RIListActivity as a flag, which is true only for the work-unit tab.
     */
    private var pageIndex: Int = 0  //tab索引 0图纸 1作业单元
    /**
     * check dereferences this, so it must already be set from the "personnelVo" extra before any
     * scan is handled.
     */
    private lateinit var personnelVo: PersonnelVo

    override fun getLayoutId(): Int {
        return R.layout.ime_repair_scan_activity
    }

    /**
     * The label follows the current tab; for example, pageIndex 1 gives the work-unit label.
     */
    override fun getScanType(): String {
        return if (pageIndex == 0) "图纸" else "作业单元"
    }

    override fun inquiryData(scanData: String) {
        check(scanData)
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tab0).setOnClickListener {
            // pageIndex is assigned before switchTab so the selected state and the hint reflect
            // the new tab.
            pageIndex = 0;switchTab()
        }
        findViewById<TextView>(R.id.tab1).setOnClickListener {
            pageIndex = 1;switchTab()
        }
        findViewById<TextView>(R.id.reScanStuff).setOnClickListener {
            // Finishing means this screen is not left under the new staff scan.
            InspectionScanStaffActivity.start(this)
            finish()
        }
    }

    override fun initData() {
        title = "巡检"
        // Must be assigned before switchTab, which writes the highlighted hint into this view.
        tvScanTip = findViewById(R.id.tv_scan_tip)
        switchTab()
        // Without the extra, personnelVo stays unset and the name and code views keep their layout
        // text.
        intent.getStringExtra("personnelVo")?.let {
            personnelVo = JSON.parseObject(it, PersonnelVo::class.java)
            findViewById<TextView>(R.id.name).text = personnelVo.personnelName
            findViewById<TextView>(R.id.code).text = "编号：" + personnelVo.personnelCode
        }
    }

    private fun switchTab() {
        findViewById<TextView>(R.id.tab0).isSelected = pageIndex == 0
        findViewById<TextView>(R.id.tab1).isSelected = pageIndex == 1
        // Highlights the given substring inside the hint, in the app's blue, to match the active
        // tab.
        if (pageIndex == 0) TextViewUtil.showHightLightText(
            tvScanTip, "摄像头对准图纸二维码/工序流转卡\n点击扫描",
            "图纸二维码/工序流转卡", ContextCompat.getColor(this, R.color.ime_uni_007afe)
        ) else TextViewUtil.showHightLightText(
            tvScanTip,
            "摄像头对准作业单元二维码\n点击扫描",
            "作业单元二维码",
            ContextCompat.getColor(this, R.color.ime_uni_007afe)
        )
    }

    //校验扫码数据
    private fun check(scanData: String) {
        val postEntityBean = MesPostEntityBean<RoutingInspectionVo>()
        val rv = RoutingInspectionVo()
        rv.siteCode = UserBeanUtil.getSideCode()
        rv.routingUserCode = personnelVo.personnelCode
        postEntityBean.entity = rv
        // Exactly one lookup key is filled, and it matches the endpoint chosen below: the
        // production control number on tab 0, the work-unit code on tab 1.
        if (pageIndex == 0) postEntityBean.entity.productionControlNum =
            getProductionControlNum(scanData)
        else
            postEntityBean.entity.workUnitCode = getUnitCode(scanData)
        BaseRequest.builderWithType(this)
            .postUrl(
                if (pageIndex == 0)
                    "rs/mes/routingInspection/getRoutingInspectionListByProductionControlNum"
                else
                    "rs/mes/routingInspection/getRoutingInspectionListByWorkUnitCode"
            )
            .postData(postEntityBean)
            .resultType(object : TypeReference<ReturnListBean<RoutingInspectionVo>>() {})
            .setRespSuccessListener {
                // A non-empty result opens the list with isWorkUnit = (pageIndex == 1); an empty
                // list only shows a toast.
                if (it.list.size > 0) {
                    RIListActivity.start(this, it.list, pageIndex == 1)
                } else
                    showToast(
                        "没有相关数据"
                    )
            }
            .send()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, personnelVo: PersonnelVo) {
            val intent = Intent(context, RIScanActivity::class.java)
            intent.putExtra("personnelVo", JSON.toJSONString(personnelVo))
            context.startActivity(intent)
        }
        @JvmStatic
        fun startClearTop(context: Context) {
            val intent = Intent(context, RIScanActivity::class.java)
            // This reuses an instance already in the task and clears the activities above it; no
            // personnel extra is attached.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }
}
