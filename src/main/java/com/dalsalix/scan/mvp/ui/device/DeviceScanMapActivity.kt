/*
 * Entry scan screen for equipment maintenance. A scanned string is turned into an equipment code
 * and handed to EquipmentMaintainListActivity as the "equipmentCode" extra, while the right
 * title-bar button opens the same list with no extra. ScanBaseActivity drives the overridden
 * hooks, and each override calls super first so the base setup still runs.
 */
package com.dalsalix.scan.mvp.ui.device

import android.content.Intent
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.dalsalix.scan.R
import com.dalsalix.scan.base.ScanBaseActivity
import com.dalsalix.scan.util.getEquipmentCode
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.baselibrary.TextViewUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter

class DeviceScanMapActivity : ScanBaseActivity<IPresenter<in IBaseView>, IBaseView>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_scan_map
    }

    override fun getScanType() = getString(R.string.job_order)

    override fun initData() {
        super.initData()
        tvStep.text = getString(R.string.step_one) + " " + getString(R.string.scan_map)
        title = "设备保养"
        TextViewUtil.showHightLightText(tvScanTip,
            "摄像头对准设备二维码\n点击扫描，或点选保养",
            "设备二维码",
            ContextCompat.getColor(this, R.color.ime_color_universal_007afe),
            "点选保养",
            Color.parseColor("#ff6600"))

        tvRight?.text = "点选保养"
        tvRight?.setVisibleGone(true)
        tvRight?.setBackgroundColor(Color.parseColor("#ff6600"))
    }

    override fun initListener() {
        super.initListener()
        tvRight?.setOnClickListener {
            // With no extra here, the list activity reads null for equipmentCode, so its filter
            // carries no equipment code.
            startActivity(Intent(this@DeviceScanMapActivity, EquipmentMaintainListActivity::class.java))
        }
    }

    override fun inquiryData(scanData: String) {
        super.inquiryData(scanData)
        startActivity(Intent(this@DeviceScanMapActivity, EquipmentMaintainListActivity::class.java).apply {
            // getEquipmentCode converts the raw scan; the list activity copies the result into its
            // shared filter before its tabs load.
            putExtra("equipmentCode", scanData.getEquipmentCode())
        })
    }

}
