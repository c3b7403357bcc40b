/*
 * A scan screen for picking a staff member. The scanned value becomes a person code and is checked
 * against the server for the current site. On success the activity returns to its caller with
 * result code 4. The caller starts it through the companion helper with request code 4 and reads
 * the needPassword and staffCode extras from the result.
 */
package com.dalsalix.scan.mvp.ui.transport

import android.app.Activity
import android.content.Intent
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.ScanBaseActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getPersonCode
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.PersonnelVo

/**
 * 扫码查询：员工
 */
class ScanStaffActivity : ScanBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    override fun initData() {
        super.initData()
        val scanStaffTip = getString(R.string.scan_staff_tip)
        setStepText(scanStaffTip)
    }

    override fun inquiryData(scanData: String) {
        super.inquiryData(scanData)
        // The scanned text passes through getPersonCode before the server check.
        val personCode = getPersonCode(scanData)
        check(personCode)
    }

    private fun check(personCode: String) {
        val mesPostEntityBean: MesPostEntityBean<PersonnelVo> = MesPostEntityBean<PersonnelVo>()
        val personnelVo = PersonnelVo()
        // The request carries the site from UserBeanUtil together with the scanned code, wrapped
        // in the entity field of the post bean.
        personnelVo.siteCode = UserBeanUtil.getSideCode()
        personnelVo.personnelCode = personCode
        mesPostEntityBean.entity = personnelVo
        BaseRequest.builder(this)
            .postUrl("rs/mes/scan/personnelScanCheck")
            .postData(mesPostEntityBean)
            .resultType(object :
                TypeReference<ReturnEntityBean<PersonnelVo>>() {})
            .onSuccess { _: String?, rebean: ReturnEntityBean<*> ->
                val personnelVo = rebean.entity as PersonnelVo
                val intent = Intent()
                // needPassword is true only when the server returns 1; any other value gives
                // false.
                intent.putExtra("needPassword", personnelVo.needPassword == 1)
                intent.putExtra("staffCode", getPersonCode(personCode))
                // Result code 4 matches the request code used by the companion's
                // startActivityForResult.
                setResult(4, intent)
                finish()
            }
            .send()
    }

    override fun getScanType() = "员工"

    companion object {

        @JvmStatic
        fun startActivityForResult(activity: Activity) {
            activity.startActivityForResult(Intent(activity, ScanStaffActivity::class.java), 4)
        }
    }

}
