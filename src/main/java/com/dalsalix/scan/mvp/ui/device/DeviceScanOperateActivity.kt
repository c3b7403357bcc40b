/*
 * Maintenance screen opened after a staff scan. Scanning an equipment code posts it with the site
 * code to fetch this month's plan items, fills the list the adapter shows, and fills the header
 * from the first item. The user ticks unfinished items, and the right title button submits one log
 * entry per ticked item, using the personCode extra passed in by start(). On success the list is
 * cleared and refreshView returns to the scan prompt. initData has to run before any refreshView
 * call, because it creates the adapter.
 */
package com.dalsalix.scan.mvp.ui.device

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.ScanBaseActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getEquipmentCode
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.http.net.RespSuccessListener
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.em.EquipmentMaintenanceLogVo
import com.selralin.mgateway.vo.mes.em.EquipmentMaintenancePlanMonthVo

class DeviceScanOperateActivity : ScanBaseActivity<IPresenter<in IBaseView>, IBaseView>() {

    private lateinit var deviceRecordAdapter: DeviceRecordAdapter
    /**
     * The adapter holds this same list object, so it is changed in place with clear and addAll,
     * never reassigned. Assigning a new list would leave the adapter showing the old one.
     */
    private val data: MutableList<EquipmentMaintenancePlanMonthVo> = arrayListOf()

    override fun getLayoutId(): Int = R.layout.activity_device_scan_operation

    override fun initData() {
        super.initData()
        setTitle("设备保养")
        deviceRecordAdapter = DeviceRecordAdapter(this, data)
        findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(this@DeviceScanOperateActivity)
            addItemDecoration(getItemDecoration(this@DeviceScanOperateActivity))
            adapter = deviceRecordAdapter
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, personCode: String) {
            context.startActivity(
                Intent(context, DeviceScanOperateActivity::class.java).putExtra(
                    "personCode",
                    personCode
                )
            )
        }
    }

    override fun inquiryData(scanData: String) {
        super.inquiryData(scanData)
        // The raw scan is reduced to an equipment code before the lookup.
        check(getEquipmentCode(scanData))
    }

    override fun initListener() {
        super.initListener()
        tvRight?.setOnClickListener {
            commit()
        }
    }

    private fun check(scanData: String) {
        val request = MesPostEntityBean<EquipmentMaintenancePlanMonthVo>()
        val vo = EquipmentMaintenancePlanMonthVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        vo.equipmentCode = scanData
        request.entity = vo
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/equipmentMaintenance/selectEquipmentMaintenancePlanMonthList")
            .postData(request)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<EquipmentMaintenancePlanMonthVo>>() {})
            .setRespSuccessListener(object :
                RespSuccessListener<ReturnListBean<EquipmentMaintenancePlanMonthVo>> {
                override fun onSuccess(bean: ReturnListBean<EquipmentMaintenancePlanMonthVo>) {
                    etInput.setText("")
                    // An empty result leaves the current list and view as they are and only shows
                    // a toast.
                    if (bean.list.size > 0) {
                        data.clear()
                        data.addAll(bean.list)
                        // Header fields come from the first item only.
                        findViewById<TextView>(R.id.tv_1).text = "设备编码：${data[0].equipmentCode}"
                        findViewById<TextView>(R.id.tv_2).text = "保养年份：${data[0].planYear}年"
                        findViewById<TextView>(R.id.tv_3).text = "设备名称：${data[0].equipmentText}"
                        findViewById<TextView>(R.id.tv_4).text = "保养月份：${data[0].month}月"
                        refreshView()
                    } else {
                        showToast("该设备本月没有保养计划！")
                    }
                }
            })
            .send()
    }

    private fun commit() {
        // This local copy hides the field and keeps only ticked items. With none ticked, tapping
        // submit does nothing.
        val data = this.data.filter { it.isChecked }
        if (data.isNotEmpty()) {
            val request = MesPostEntityBean<List<EquipmentMaintenanceLogVo>>()
            // Each log entry is linked to its plan item through the item's id.
            val list = data.indices.map {
                val vo = EquipmentMaintenanceLogVo()
                vo.siteCode = UserBeanUtil.getSideCode()
                vo.equipmentMaintenancePlanMonthId = data[it].id
                vo.confirmUser = intent.getStringExtra("personCode")
                vo
            }
            request.entity = list
            BaseRequest.builderWithType(this)
                .postUrl("rs/mes/equipmentMaintenance/commitEquipmentMaintenance")
                .showLoadingDialog(true)
                .postData(request)
                .resultType(object : TypeReference<ReturnMsgBean>() {})
                .setRespSuccessListener(object : RespSuccessListener<ReturnMsgBean> {
                    override fun onSuccess(bean: ReturnMsgBean) {
                        showToast("提交成功！")
                        // This clears the field, not the filtered copy, so every loaded item
                        // leaves the screen, including unticked ones.
                        this@DeviceScanOperateActivity.data.clear()
                        refreshView()
                    }
                })
                .send()
        }
    }

    private fun refreshView() {
        // An empty list shows the scan tip and hides the content and the submit button. A
        // non-empty list does the reverse.
        scanTipLayout.setVisibleGone(data.size == 0)
        findViewById<LinearLayout>(R.id.ll_content_layout).setVisibleGone(data.size != 0)
        tvRight?.setVisibleGone(data.size != 0)
        tvRight!!.text = "提交"
        findViewById<TextView>(R.id.tv_scan).text = if (data.size == 0) "扫描" else "重新扫描"
        // A full refresh is needed because the list's contents were replaced as a whole.
        deviceRecordAdapter.notifyDataSetChanged()
    }

    override fun getScanType(): String {
        return "设备"
    }


}
