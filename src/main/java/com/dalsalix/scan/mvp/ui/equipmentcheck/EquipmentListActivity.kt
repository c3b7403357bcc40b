/*
 * Loads the current site's equipment list once when the screen is set up and shows it in a
 * RecyclerView. The adapter is built on the same mutable list the activity owns. The success
 * callback therefore replaces that list's contents in place and notifies the adapter, without
 * creating a new one.
 */
package com.dalsalix.scan.mvp.ui.equipmentcheck

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getItemDecoration
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.core.EquipmentVo

/**
 * 设备监控: the equipment of the site with the state of its sensors and the hours spent in each
 * state (rs/mes/lotEquipment/getEquipmentList).
 */
class EquipmentListActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    /**
     * This list is shared with equipmentDetailAdapter, so it is only ever mutated and never
     * reassigned.
     */
    private val data: MutableList<EquipmentVo> = mutableListOf()
    private lateinit var equipmentDetailAdapter: EquipmentDetailAdapter

    override fun getLayoutId(): Int = R.layout.activity_equipment_list

    override fun initData() {
        super.initData()
        setTitle("设备监控")
        // The trailing lambda gives the adapter a callback that does nothing on this screen.
        equipmentDetailAdapter = EquipmentDetailAdapter(this, data) {}
        findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(this@EquipmentListActivity)
            addItemDecoration(getItemDecoration(this@EquipmentListActivity))
            adapter = equipmentDetailAdapter
        }
        // This runs once during initData after the adapter is attached, so the results have a list
        // to land in.
        requestData()
    }

    private fun requestData() {
        val bean = MesPostEntityBean<EquipmentVo>()
        bean.entity = EquipmentVo().apply {
            siteCode = UserBeanUtil.getSideCode()
        }
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/lotEquipment/getEquipmentList")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<EquipmentVo>>() {})
            .setRespSuccessListener { result: ReturnListBean<EquipmentVo> ->
                data.clear()
                // Clearing first means a repeated load replaces the rows instead of appending
                // duplicates.
                data.addAll(result.list)
                equipmentDetailAdapter.notifyDataSetChanged()
                // The list has already been cleared and redrawn, so an empty response leaves a
                // blank list plus this toast.
                if (data.isEmpty()) showToast("暂无数据")
            }
            .send()
    }
}
