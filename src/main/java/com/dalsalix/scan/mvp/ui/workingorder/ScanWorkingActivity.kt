/*
 * Takes a scanned employee or work unit code, has the server validate it, and on success opens
 * WorkingListActivity with either a "userCode" or a "workUnitCode" extra. On start it tries a
 * stored identity first: exactly one stored personnel record is checked as an employee, otherwise
 * the stored work unit is checked if it has a code. A switch, shown only when
 * UserInfoCache.workOrderViewResponsible is set, writes UserInfoCache.liablePersonFlag as 1 or 0.
 */
package com.dalsalix.scan.mvp.ui.workingorder

import android.content.Intent
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.ScanBaseActivity
import com.dalsalix.scan.base.UserInfoCache
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getPersonCode
import com.dalsalix.scan.util.getUnitCode
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.PersonnelVo
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo
import kotlinx.android.synthetic.main.activity_scan_working.*

/**
 * 扫描作业单元or员工
 */
class ScanWorkingActivity : ScanBaseActivity<IPresenter<in IBaseView>, IBaseView>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_working
    }

    override fun initData() {
        super.initData()
        scanTypeSwitch.setVisibleGone(UserInfoCache.workOrderViewResponsible)
        // The switch starts checked only when the cached flag is exactly 1.
        scanTypeSwitch.isChecked = UserInfoCache.liablePersonFlag == 1
        // The flag is written on every toggle, so other code reading UserInfoCache sees the new
        // value at once.
        scanTypeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            UserInfoCache.liablePersonFlag = if (isChecked){
                1
            }else{
                0
            }
        }
        // Zero or several stored personnel records both fall through to the work unit path, which
        // is skipped when workUnitCode is null.
        ScanDataUtil.readPersonnelVo().run {
            if (this.size == 1) {
                check(this[0].personnelCode)
            } else {
                ScanDataUtil.readWorkUnitVo().apply {
                    if (this.workUnitCode != null) {
                        checkUnit(this.workUnitCode)
                    }
                }
            }
        }

    }

    override fun inquiryData(scanData: String) {
        super.inquiryData(scanData)
        // Any scan containing the substring "workUnitCode" is treated as a work unit; everything
        // else is treated as a personnel code.
        if (scanData.contains("workUnitCode")) {
            checkUnit(getUnitCode(scanData))
        } else {
            check(getPersonCode(scanData))
        }
    }

    /**
     * 校验作业单元编码
     */
    private fun checkUnit(unitCode: String) {
        // The request carries the scanned unit code and the site code from
        // UserBeanUtil.getSideCode().
        val bean = MesPostEntityBean<ReportWorkWorkUnitScanVo>()
        val vo = ReportWorkWorkUnitScanVo()
        vo.workUnitCode = unitCode
        vo.siteCode = UserBeanUtil.getSideCode()
        bean.entity = vo
        BaseRequest.Builder<Any>(this)
            .postUrl("rs/mes/scan/workUnitBindingScan")
            .resultType(object : TypeReference<ReturnEntityBean<ReportWorkWorkUnitScanVo>>() {

            })
            .postData(bean)
            .showLoadingDialog(true)
            .setRespSuccessListener {
                // Navigation uses the workUnitCode from the server's response entity, not the
                // scanned value.
                startActivity(
                    Intent(this, WorkingListActivity::class.java)
                        .putExtra("workUnitCode", it.entity.workUnitCode)
                )
            }.send()
    }

    // The success type is ReturnMsgBean, which carries no entity, so the extra sent to
    // WorkingListActivity is the personnelCode taken from the request.
    private fun check(personCode: String) {
        val bean = MesPostEntityBean<PersonnelVo>()
        bean.entity = PersonnelVo()
        bean.entity.siteCode = UserBeanUtil.getSideCode() //站点代码
        bean.entity.personnelCode = personCode
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/scan/personnelScan")
            .postData(bean)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener {
                startActivity(
                    Intent(this, WorkingListActivity::class.java)
                        .putExtra("userCode", bean.entity.personnelCode)
                )
            }.send()
    }

    override fun getScanType(): String {
        return "员工/作业单元"
    }
}
