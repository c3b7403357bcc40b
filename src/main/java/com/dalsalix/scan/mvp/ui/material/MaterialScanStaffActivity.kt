/*
 * Runs the second step, which identifies the operator from a single stored personnel record or
 * from a scanned JSON QR code. It then opens the station step with the production control number
 * from step one and the person's code.
 */
package com.dalsalix.scan.mvp.ui.material

import android.content.Intent
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.ScanBaseActivity
import com.dalsalix.scan.common.data.ScanDataUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.mgateway.vo.mes.pp.PersonnelVo

/**
 * 上料防错 扫描员工
 */
class MaterialScanStaffActivity :
    ScanBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    override fun getScanType(): String = "员工"

    override fun initData() {
        super.initData()
        setTitle("上料防错")
        findViewById<TextView>(R.id.tv_step).setText("步骤二 扫描员工")
        tvScan.setText("扫描员工")
        // The screen advances on its own only when exactly one personnel record is stored. With
        // none or several stored, the user has to scan.
        if (ScanDataUtil.readPersonnelVo().size == 1) {
            val personnelVo = ScanDataUtil.readPersonnelVo()[0]
            onNext(personnelVo)
        }
    }

    override fun inquiryData(scanData: String) {
        // Only text containing the "personnelCode" key is parsed as PersonnelVo JSON. Anything
        // else shows an invalid-code toast and stays on this screen.
        if (scanData.contains("personnelCode")) {
            val personnelVo = JsonUtils.getJsonToBean(scanData, PersonnelVo::class.java)
            onNext(personnelVo)
        } else {
            showToast("二维码有误")
        }
    }

    private fun onNext(personnelVo: PersonnelVo) {
        // The production control number is relayed unchanged from this activity's own intent.
        startActivity(
            Intent(this, MaterialScanStandActivity::class.java)
                .putExtra("productionControlNum", intent.getStringExtra("productionControlNum"))
                .putExtra("personCode", personnelVo.personnelCode)
        )
    }
}
