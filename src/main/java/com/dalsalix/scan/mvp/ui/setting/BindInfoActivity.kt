/*
 * Collects scanned bindings for work reporting in one of two modes, chosen by the "bindType"
 * extra: staff (0 or missing) or work unit. In staff mode, previously stored personnel are
 * restored into data, which the adapter shares. Each scan is posted to the personnel endpoint,
 * rejected if its code is already listed, and otherwise appended. The adapter's delete callback
 * removes rows, and onDestroy writes the list back. In unit mode, an already saved work unit
 * redirects straight to ShowBindInfoActivity; otherwise a scan posts the unit, saves it and opens
 * that screen.
 */
package com.dalsalix.scan.mvp.ui.setting

import android.content.Intent
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.ScanBaseActivity
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.getPersonCode
import com.dalsalix.scan.util.getUnitCode
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.PersonnelVo
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo

/**
 *报工绑定信息扫描页面
 */
class BindInfoActivity : ScanBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    /**
     * Starts true and is only updated when getScanType reads the extra, so the branch initData
     * takes depends on that call having happened first.
     */
    private var isBindStaff = true //是否绑定员工
    private lateinit var bindUserAdapter: BindUserAdapter
    /**
     * The same list instance is handed to BindUserAdapter, so every change here must be followed
     * by an adapter notify call.
     */
    private val data = ArrayList<PersonnelVo>()

    override fun getLayoutId() = R.layout.activity_bind_info

    override fun initData() {
        super.initData()
        setRightIcon(R.mipmap.home1)
        if (isBindStaff) {//绑定员工
            val temp = ScanDataUtil.readPersonnelVo()
            // Restored entries make refreshUI swap the scan panel for the list panel; refreshUI
            // does not touch the adapter, so calling it before the adapter exists is fine.
            if (temp.size > 0) {
                data.addAll(temp)
                refreshUI()
            }

            bindUserAdapter = BindUserAdapter(
                this, data
            ) {
                // The callback passes the adapter position, and the row is removed from data
                // before notifyItemRemoved so the two stay in step.
                data.removeAt(it)
                bindUserAdapter.notifyItemRemoved(it)

                findViewById<TextView>(R.id.tv_tip).text = "已扫描${data.size}个员工，绑定多人时为多人报工"
                // Only an emptied list needs refreshUI, which shows the scan panel again and hides
                // the finish button.
                if (data.size == 0){
                    refreshUI()
                }

            }

            findViewById<RecyclerView>(R.id.rv_content).apply {
                layoutManager = LinearLayoutManager(this@BindInfoActivity)
                addItemDecoration(getItemDecoration(this@BindInfoActivity))
                adapter = bindUserAdapter
            }

            title = "绑定员工"

        } else {
            title = "绑定作业单元"

            //如果已经绑定了作业单元，跳转到绑定信息界面
            if (ScanDataUtil.readWorkUnitVo().workUnitCode!=null)
            {
                startActivity(Intent(this,ShowBindInfoActivity::class.java).apply {
                    putExtra(ShowBindInfoActivity.BIND_INFO_TYPE,ShowBindInfoActivity.BIND_TYPE_UNIT)
                })
                // Finishing keeps Back from returning to this scan screen.
                finish()
            }

        }
    }

    override fun inquiryData(scanData: String) {
        if (isBindStaff) {
            val personnelVO = MesPostEntityBean<PersonnelVo>()
            val entity = PersonnelVo()
            entity.personnelCode = getPersonCode(scanData)
            entity.siteCode = UserBeanUtil.getSideCode()
            personnelVO.entity = entity
            BaseRequest.Builder<ReturnEntityBean<PersonnelVo>>(this)
                .postUrl("rs/mes/scan/personnelScan")
                .resultType(object : TypeReference<ReturnEntityBean<PersonnelVo>>() {})
                .postData(personnelVO)
                .showLoadingDialog(true)
                .setRespSuccessListener {
                    //验重
                    if (hasAdd(it.entity)){
                        showToast("请勿重复添加")
                    }else{
                        // Append, then notify one insertion at the last index; for example,
                        // growing from 2 to 3 people inserts at position 2.
                        data.add(it.entity)
                        refreshUI()
                        bindUserAdapter.notifyItemRangeInserted(data.size - 1, 1)
                    }

                }.send()
        } else {
            //绑定作业单元
            val builder = MesPostEntityBean<ReportWorkWorkUnitScanVo>()
            val unitVo = ReportWorkWorkUnitScanVo()
            unitVo.workUnitCode = getUnitCode(scanData)
            unitVo.siteCode = UserBeanUtil.getSideCode()
            builder.entity = unitVo
            BaseRequest.Builder<ReturnEntityBean<ReportWorkWorkUnitScanVo>>(this)
                .postUrl("rs/mes/scan/workUnitBindingScan")
                .resultType(object : TypeReference<ReturnEntityBean<ReportWorkWorkUnitScanVo>>() {})
                .postData(builder)
                .showLoadingDialog(true)
                .setRespSuccessListener {
                    // The saved unit is what the readWorkUnitVo check in initData sees the next
                    // time this screen opens.
                    ScanDataUtil.saveWorkUnitVo(it.entity)
                    showToast("绑定成功")
                    startActivity(Intent(this,ShowBindInfoActivity::class.java).apply {
                        putExtra(ShowBindInfoActivity.BIND_INFO_TYPE,ShowBindInfoActivity.BIND_TYPE_UNIT)
                    })
                    finish()
                }.send()
        }
    }

    override fun getScanType(): String {
        // A missing extra defaults to 0, which means staff mode; for example, bindType 1 gives the
        // work-unit label.
        isBindStaff = intent.getIntExtra("bindType", 0) == 0
        return if (isBindStaff) "员工" else "作业单元"
    }

    /**
     * The list panel and the finish button show only when data is non-empty, and the scan panel
     * only when it is empty.
     */
    private fun refreshUI() {
        findViewById<LinearLayout>(R.id.ll_content_layout).setVisibleGone(data.size > 0)
        findViewById<RelativeLayout>(R.id.rl_scan_layout).setVisibleGone(data.size == 0)
        findViewById<TextView>(R.id.tv_tip).text = "已扫描${data.size}个员工，绑定多人时为多人报工"
        findViewById<TextView>(R.id.tv_right).text = "扫描完成"
        findViewById<TextView>(R.id.tv_right).setVisibleGone(data.size > 0)
    }


    override fun initListener() {
        super.initListener()

        // The button is visible only with at least one person, and the list itself is persisted by
        // onDestroy after finish.
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            showToast("绑定成功")
            finish()
        }
    }


    override fun onDestroy() {
        // Only staff mode writes data back, and it does so even when the list is empty.
        if (isBindStaff) {
            ScanDataUtil.savePersonnelVo(data)
        }
        super.onDestroy()
    }

    /**
     * Linear scan by personnelCode; two entries whose codes are both null also count as
     * duplicates.
     */
    private fun hasAdd(user:PersonnelVo):Boolean{

        data.forEach {
            if (it.personnelCode == user.personnelCode){
                return true
            }
        }
        return false
    }
}
