/*
 * Shows the result screen after a production operation. initData parses the SupplierProductionItem
 * passed as JSON in the "data" extra, wires the save and print buttons, and starts a request for
 * the local-cache setting of type "ProLineCodeLocalStorage". The response's text holds a nested
 * JSON print configuration, and its checked fields become label/value rows in the RecyclerView.
 * refreshUI then fills in the quantity, operator, operation type, current date and a QR code built
 * from the "scanData" extra. PrintUtil is initialised in initData and unbound in onDestroy; both
 * buttons act on the barCodeContainer layout.
 */
package com.selralin.ime.purchase.receipt

import android.Manifest
import android.graphics.Color
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.dalsalix.scan.util.getStripTrailingZeros
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.utils.PermissionUtils
import com.selralin.baselibrary.utils.PrintUtil
import com.selralin.baselibrary.utils.getFieldValueByReflect
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.ime.selralin.utils.getCurIdentityBean
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.FieldSettingInfo
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.LocalCacheInfo
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.PrintSettingInfo
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.SupplierProductionItem
import com.king.zxing.util.CodeUtils
import java.util.Date
import unnamed.ImageExt

/**
 * 操作成功
 */
class WorkOperateSuccessActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    /**
     * Read by refreshUI, so it must be set before any response arrives; initData assigns it before
     * calling inquire.
     */
    private lateinit var supplierProductionItem: SupplierProductionItem
    override fun initData() {
        super.initData()

        setTitle("操作成功")
        findViewById<Button>(R.id.btn1).setOnClickListener {
            savePrintView()
        }
        findViewById<Button>(R.id.btn2).setOnClickListener {
            PrintUtil.printView(findViewById<LinearLayout>(R.id.barCodeContainer))
        }
        // Parsed before inquire() so the response callback always finds it initialised.
        supplierProductionItem =
            JsonUtils.getJsonToBean(
                intent.getStringExtra("data"),
                SupplierProductionItem::class.java
            )

        inquire()
        // Paired with PrintUtil.unbind in onDestroy.
        PrintUtil.init(this)
    }

    private fun inquire() {
        val bodyBean = EfeibiaoPostEntityBean<SupplierProductionItem>()
        bodyBean.entity = SupplierProductionItem().apply {
            typeName = "ProLineCodeLocalStorage"
        }
        BaseRequest.builderWithType(this)
                .postUrl("rs/efeibiao/inspect/api/conf/enterprise/localCacheInfo")
                .resultType(object : TypeReference<ReturnEntityBean<LocalCacheInfo>>() {})
                .postData(bodyBean)
                .setRespSuccessListener {
                    // entity.text is itself a JSON string, so it is parsed a second time into
                    // PrintSettingInfo to get the field list.
                    refreshUI(
                        JsonUtils.getJsonToBean(it.entity.text, PrintSettingInfo::class.java).items
                    )
                }.send()
    }

    private fun refreshUI(items: List<FieldSettingInfo>) {
        val arrayList = arrayListOf<KeyValue>()
        // Only checked fields produce a row, in the configured order, and showName becomes the row
        // label.
        items.forEach { fieldSettingInfo: FieldSettingInfo ->
            if (fieldSettingInfo.isChecked) {
                KeyValue().apply {
                    key = fieldSettingInfo.showName
                    // "num" and "itemNum" are formatted through getStripTrailingZeros; any other
                    // fieldName is read from the item by reflection, with "" as the fallback.
                    value = when (fieldSettingInfo.fieldName) {
                        "num" -> supplierProductionItem.num.getStripTrailingZeros()
                        "itemNum" -> supplierProductionItem.itemNum.getStripTrailingZeros()
                        else -> supplierProductionItem.getFieldValueByReflect(
                            fieldSettingInfo.fieldName,
                            ""
                        )
                    }
                }.run(arrayList::add)
            }
        }
        findViewById<RecyclerView>(R.id.rv_content).run {
            adapter = ItemInfoAdapter(this@WorkOperateSuccessActivity, arrayList)
            layoutManager = LinearLayoutManager(this@WorkOperateSuccessActivity)
        }

        // The quantity comes from the "num" extra and falls back to 0.0 when absent.
        findViewById<TextView>(R.id.text1).text =
            intent.getDoubleExtra("num", 0.0).getStripTrailingZeros()

        // Accounts whose epAccLevel is "F" show the fixed enterprise-admin label; all others show
        // their child account name.
        findViewById<TextView>(R.id.text2).text = if (getCurIdentityBean()!!.epAccLevel == "F")
            "企业管理员"
        else
            getCurIdentityBean()!!.childAccount

        // A productionState of 2 selects the completion-quantity label and 3 the passed-inspection
        // label; any other value, including a missing extra (0), selects start-of-production.
        findViewById<TextView>(R.id.tvOperateType).text =
            when (intent.getIntExtra("productionState", 0)) {
                2 -> "完工数量"
                3 -> "质检合格数量"
                else -> "开始生产数量"
            }
        findViewById<TextView>(R.id.text3).text = Date().getFormatDate()
        findViewById<TextView>(R.id.text4).text = Date().getFormatDate()

        // Posting defers the work until after layout so measuredWidth is set; the QR bitmap is
        // then as wide as the view.
        findViewById<ImageView>(R.id.code).post {
            val qrCode = CodeUtils.createQRCode(
                intent.getStringExtra("scanData"),
                findViewById<ImageView>(R.id.code).measuredWidth,
                Color.BLACK
            )
            findViewById<ImageView>(R.id.code).setImageBitmap(qrCode)
        }
    }

    private fun savePrintView() {
        // The album save runs only from the permission-granted callback.
        PermissionUtils.requestPermission(
            this@WorkOperateSuccessActivity,
            {
                ImageExt.saveToAlbum(findViewById<LinearLayout>(R.id.barCodeContainer))
            }, Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        PrintUtil.unbind(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_work_operate_success
    }
}
