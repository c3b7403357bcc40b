/*
 * Shows the currently saved staff or work-unit binding and lets the user replace it. initData
 * reads the bind type from the launching intent, loads the matching record from ScanDataUtil into
 * its lateinit field and shows it in tv_2. Only the field for the active type is ever set. The
 * button clears that saved record, reopens BindInfoActivity with the same type and closes this
 * screen.
 */
package com.dalsalix.scan.mvp.ui.setting

import android.content.Intent

import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.common.data.ScanDataUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.mgateway.vo.mes.pp.PersonnelVo
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo
import kotlinx.android.synthetic.main.activity_bindinfoactivity.*

/**
 * 已绑员工或作业单元展示界面
 */
class ShowBindInfoActivity : MesBaseActivity<IPresenter<in IBaseView>, IBaseView>() {

    private lateinit var personnelScanVo: List<PersonnelVo>

    private lateinit var workUnitScanVo: ReportWorkWorkUnitScanVo

    override fun getLayoutId(): Int {
        return R.layout.activity_bindinfoactivity
    }

    override fun initData() {
        super.initData()
        // A missing extra defaults to 0, which equals BIND_TYPE_STAFF, so any value other than 0
        // falls to the work-unit branch.
        val bindInfoTpe = intent.getIntExtra(BIND_INFO_TYPE, 0)
        if (bindInfoTpe == BIND_TYPE_STAFF) {
            personnelScanVo = ScanDataUtil.readPersonnelVo()
            setTitle("绑定员工")
            tv_2.run {
                // Indexing [0] requires at least one saved person. Names are joined with 、, so A,
                // B, C becomes "A、B、C".
                var message = personnelScanVo[0].personnelName
                for (i in 1 until personnelScanVo.size) {
                    message += ("、" + personnelScanVo[i].personnelName)
                }
                this.text = message
            }
        } else {
            workUnitScanVo = ScanDataUtil.readWorkUnitVo()
            setTitle("绑定作业单元")
            tv_2.run {
                this.text = workUnitScanVo.workUnitText
            }
        }
    }

    override fun initListener() {
        super.initListener()
        button.setOnClickListener { view ->
            val intent = Intent(this@ShowBindInfoActivity, BindInfoActivity::class.java)
            if (this@ShowBindInfoActivity.intent.getIntExtra(BIND_INFO_TYPE, 0) == BIND_TYPE_STAFF) {
                // Clearing first means BindInfoActivity starts with no saved binding of this type.
                ScanDataUtil.savePersonnelVo(null)
                intent.putExtra(BIND_INFO_TYPE, BIND_TYPE_STAFF)
            } else {
                ScanDataUtil.saveWorkUnitVo(null)
                intent.putExtra(BIND_INFO_TYPE, BIND_TYPE_UNIT)
            }
            startActivity(intent)
            finish()
        }
    }

    companion object {
        const val BIND_INFO_TYPE = "bindType"
        const val BIND_TYPE_STAFF = 0
        const val BIND_TYPE_UNIT = 1
    }
}
