/*
 * Checks a scanned material barcode against a station position. On start it posts the site code
 * and the stationPositionCode intent extra, then shows the returned materials in a list. Each scan
 * goes through inquiryData. It derives a material code from the scan and posts that code, the raw
 * barcode and other intent extras. The screen closes when the post succeeds, or when the user
 * confirms the mismatch dialog.
 */
package com.dalsalix.scan.mvp.ui.material

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.ScanBaseActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.view.xpop.ConfirmDialog
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.EquipmentMaterialLogVo
import com.selralin.mgateway.vo.mes.reportwork.MaterialVo

/**
 * <p>
 * 物料
 *
 * </p>
 */
class ScanMaterialActivity : ScanBaseActivity<IPresenter<in IBaseView>, IBaseView>() {

    /**
     * Created in initData before the first request is sent, so the success listener below always
     * has an adapter to fill.
     */
    private lateinit var materialAdapter: MaterialAdapter

    override fun getLayoutId(): Int = R.layout.activity_scan_material

    override fun initData() {
        super.initData()
        title = "上料防错"
        findViewById<TextView>(R.id.tv_step).text = "步骤四 扫描物料"
        tvScan.text = "扫描物料"

        materialAdapter = MaterialAdapter()
        findViewById<RecyclerView>(R.id.rv_content).run {
            layoutManager = LinearLayoutManager(this@ScanMaterialActivity)
            adapter = materialAdapter
        }

        // Runs only after the adapter is attached; the response replaces the adapter's list with
        // the returned materials.
        getMaterialByStationPositionCode()
    }

    private fun getMaterialByStationPositionCode() {
        val bean = MesPostEntityBean<EquipmentMaterialLogVo>()
        val vo = EquipmentMaterialLogVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        // The position code comes from the launching intent, so a missing extra is sent as null.
        vo.stationPositionCode = intent.getStringExtra("stationPositionCode")
        bean.entity = vo
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/equipmentMaterialLog/getMaterialByStationPositionCode")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<MaterialVo>>() {})
            .setRespSuccessListener { bean ->
                materialAdapter.setList(bean.list)
            }
            .send()
    }

    override fun inquiryData(scanData: String) {
        // A scan containing "materialCode" is parsed as a JSON MaterialVo. A scan with ';' keeps
        // the text before the first ';', so "M01;B7;20" gives "M01" and ";B7" gives an empty code.
        // Any other scan is used whole.
        val materialCode = if (scanData.contains("materialCode"))
            JsonUtils.getJsonToBean(scanData, MaterialVo::class.java).materialCode
        else if (scanData.contains(";"))
            scanData.split(";")[0]
        else scanData


        val bean = MesPostEntityBean<EquipmentMaterialLogVo>()
        val vo = EquipmentMaterialLogVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        vo.productionControlNum = intent.getStringExtra("productionControlNum")
        vo.stationPositionCode = intent.getStringExtra("stationPositionCode")
        vo.materialCode = materialCode
        vo.operationUser = intent.getStringExtra("personCode")
        // The full raw scan is kept as the barcode, while only the derived part goes into
        // materialCode.
        vo.materialBarcode = scanData
        bean.entity = vo
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/equipmentMaterialLog/saveEquipmentMaterialLog")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener {
                showToast("允许上料")
                finish()
            }
            .onResponseError { response ->
                if (response.returnCode == -4) {
                    // A returnCode of -4 opens a confirm dialog with isShowLeft turned off, and
                    // its positive action closes the screen. Any other error only shows its
                    // message and leaves the screen open for another scan.
                    ConfirmDialog.build(this) {
                        contentText = "上料错误，条码不匹配"
                        setPositiveListener { finish() }
                        isShowLeft = false
                    }
                } else showToast(response.errorMsg)
            }
            .send()
    }

    override fun getScanType(): String = "物料"

}
