/*
 * Runs the third step: a scanned station position code is forwarded to ScanMaterialActivity
 * without any server request. The production control number and person code from the earlier steps
 * go along with it as extras.
 */
package com.dalsalix.scan.mvp.ui.material

import android.content.Intent
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.ScanBaseActivity
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter

/**
 * 上料防错 扫描站位
 */
class MaterialScanStandActivity :
    ScanBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    override fun getScanType(): String = "站位"

    override fun initData() {
        super.initData()
        setTitle("上料防错")
        findViewById<TextView>(R.id.tv_step).setText("步骤三 扫描站位")

        tvScan.setText("扫描站位码")
    }

    /**
     * The scan text goes straight into the stationPositionCode extra, and the other two extras are
     * copied from this activity's intent.
     */
    override fun inquiryData(scanData: String) {
        startActivity(
            Intent(this, ScanMaterialActivity::class.java)
                .putExtra("productionControlNum", intent.getStringExtra("productionControlNum"))
                .putExtra("personCode", intent.getStringExtra("personCode"))
                .putExtra("stationPositionCode", scanData)
        )
    }

}
