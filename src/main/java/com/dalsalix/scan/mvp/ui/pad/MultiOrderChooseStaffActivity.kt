/*
 * Lets the user pick one staff member for multi-order reporting, then opens
 * MultiOrderChooseUnitActivity with that person's code. initData skips the list when the stored
 * personnel list read from ScanDataUtil holds exactly one entry; otherwise requestStaff loads the
 * staff for the record's operation. A scanned badge is checked by personnelScan before it is
 * passed to onNext. All of these paths end in onNext, which writes personnelCode into
 * createRecordData.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.content.Intent
import android.view.View
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.common.vo.PersonnelTypeVo
import com.dalsalix.scan.mvp.ui.multiplerecord.MultiOrderActivity
import com.dalsalix.scan.mvp.ui.multiplerecord.MultipleScanMapActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getPersonCode
import com.selralin.baselibrary.base.ActivityCollector
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.view.CommonTitleBar
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.PersonnelVo
import com.selralin.mgateway.vo.mes.pp.ProductionOperationVo

class MultiOrderChooseStaffActivity : StaffListActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, createRecordData: CreateRecordData?) {
            val intent = Intent(context, MultiOrderChooseStaffActivity::class.java)
            createRecordData?.let {
                intent.putExtra("createRecordData", JsonUtils.getBeanToJson(createRecordData))
            }
            // ActivityCollector is asked to finish the unit-choice and scan-map screens before
            // this screen starts.
            ActivityCollector.finishOneActivity(MultiOrderChooseUnitActivity::class.java.name)
            ActivityCollector.finishOneActivity(MultipleScanMapActivity::class.java.name)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        // An entry count of exactly one bypasses the network call; zero or several entries load
        // the list from the server.
        if (ScanDataUtil.readPersonnelVo().size == 1) {
            onNext(ScanDataUtil.readPersonnelVo())
        } else {
            requestStaff()
        }
    }

    override fun getTitleBarLayoutId(): Int {
        return R.layout.multi_order_bar
    }

    override fun initListener() {
        super.initListener()
        (titleBar as CommonTitleBar).rightCustomView.findViewById<View>(R.id.iv_multi).also {
            it.alpha = 0.5f
            // The adapter's click listener updates the alpha after each tap, keeping the icon's
            // look in step with the selection.
            chooseStaffAdapter.setOnClickListener {
                it.alpha = if (chooseStaffAdapter.selectedList.size > 0) 1.0f else 0.5f
            }
            it.setOnClickListener {
                if (chooseStaffAdapter.selectedList.size > 0) {
                    // Only the first selected person is used, even if the selection holds more
                    // than one.
                    MultiOrderActivity.start(this, chooseStaffAdapter.selectedList[0].personnelCode)
                }
            }
        }
        (titleBar as CommonTitleBar).rightCustomView.findViewById<View>(R.id.iv_search).setOnClickListener {
            onTitleBarRightClick()
        }
    }

    override fun returnScanData(scanData: String) {
        super.returnScanData(scanData)
        // The request carries the site code and the personnel code that getPersonCode takes from
        // the raw scan text.
        val bean = MesPostEntityBean<PersonnelVo>().apply {
            this.entity = PersonnelVo().apply {
                this.siteCode = UserBeanUtil.getSideCode()
                this.personnelCode = getPersonCode(scanData)
            }
        }
        BaseRequest
            .builderWithType(this)
            .postUrl("rs/mes/scan/personnelScan")
            .postData(bean)
            .resultType(object : TypeReference<ReturnEntityBean<PersonnelVo>>() {})
            .setRespSuccessListener {
                // Continue with the scanned personnel once the server accepts it
                onNext(mutableListOf(bean.entity))
            }
            .send()
    }

    /**
     * Staff are filtered on the server by the record's production control number and process
     * operation id.
     */
    private fun requestStaff() {
        BaseRequest
            .builderWithType(this)
            .postUrl("rs/mes/personnel/getPersonnelListByOperation")
            .postData(MesPostEntityBean<ProductionOperationVo>().apply {
                this.entity = ProductionOperationVo().apply {
                    this.siteCode = UserBeanUtil.getSideCode()
                    this.productionControlNum = createRecordData.productionControlNum
                    this.processOperationId = createRecordData.processOperationId
                }
            })
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<PersonnelTypeVo>>() {})
            .setRespSuccessListener {
                refreshData(it.list)
            }
            .send()
    }

    override fun onNext(selectedList: List<PersonnelVo>) {
        // The selected list must not be empty, because only index 0 is read.
        createRecordData.personnelCode = selectedList[0].personnelCode
        MultiOrderChooseUnitActivity.start(this, createRecordData)
    }

    /**
     * This selection mode is handed to the base list screen and its adapter.
     */
    override fun getChooseType(): Int {
        return StaffListAdapter.TYPE_SINGE
    }
}
