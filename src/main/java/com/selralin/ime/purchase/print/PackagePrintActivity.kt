/*
 * Previews a package label and sends it to the printer. The QR content and all field values come
 * from ReceiptCache, and the choice of lines comes from cached print settings, which are fetched
 * from the server first when the cache calls for it. refreshUI turns the checked settings into a
 * list of lines. The preview and the print button both render that list with the QR string, so a
 * print before refreshUI has run produces a label with no text lines.
 */
package com.selralin.ime.purchase.print

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.alibaba.fastjson.TypeReference
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.utils.print.BasePrintActivity
import com.selralin.baselibrary.utils.print.CreatePrintBitmapUtil
import com.selralin.baselibrary.utils.print.PrintLineInfo
import com.selralin.ime.purchase.receipt.ReceiptCache
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.LocalCacheInfo
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.PrintSettingInfo
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.SupplierProductionItem
import kotlinx.android.synthetic.main.activity_package_print.*

class PackagePrintActivity : BasePrintActivity<IPresenter<IBaseView>, IBaseView>() {

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            data: List<DeliverOrderPartItem>
        ) {
            // The part list travels to the activity as a JSON string under the "data" extra.
            val intent = Intent(context, PackagePrintActivity::class.java)
            intent.putExtra("data", JsonUtils.getBeanToJson(data))
            context.startActivity(intent)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_package_print
    }

    private val printFields: MutableList<PrintLineInfo> = mutableListOf()

    override fun initData() {
        super.initData()
        // Gives the base print activity this layout's connection-state text and connect button.
        mTvState = connect_state
        btnConnect = btn_connect
        setTitle("打印预览")
        // The QR string is built once, before refreshUI, from the current scanned material and the
        // package order held in ReceiptCache.
        qrCodeStr = ReceiptCache.createPackingQrcode(ReceiptCache.curScanMaterialItemOrNull,ReceiptCache.printPackageOrder)
        print.setOnClickListener {
            val dataList: MutableList<Bitmap> = ArrayList(1)
            // The range 0..0 runs once, so each tap prints exactly one label bitmap.
            for (i in 0..0) {
                dataList.add(CreatePrintBitmapUtil.createPrintBitmap(printFields, qrCodeStr))
            }
            printBitmap(dataList)
        }
        if (ReceiptCache.isNeedQueryPrintSetting()) {
            queryPrintSetting()
        } else {
            refreshUI()
        }

    }

    private var qrCodeStr = ""

    private fun refreshUI(){
        //1.获取设置的参数，如果设置的字段中没有值，则需要去取相应的值
        val printItems = ReceiptCache.printSettingInfo.items
        // Each checked field's value is looked up in this order: printValues, then the current
        // scanned material's delivery-order-item field map, then deliverOrderMap, and otherwise
        // null. When printValues lacks the field, a scanned material and its map entry must exist,
        // or the !! throws.
        printItems.filter { it.isChecked }.forEach{ printConfig ->
            val value = if (ReceiptCache.printValues.containsKey(printConfig.fieldName)) {
                ReceiptCache.printValues[printConfig.fieldName]
            } else {
                val curScanMat = ReceiptCache.curScanMaterialItemOrNull
                val deliverOrderItemFields = ReceiptCache.deliverOrderItemMap[curScanMat!!.info.deliverOrderItemId]
                if (deliverOrderItemFields!!.containsKey(printConfig.fieldName)) {
                    deliverOrderItemFields[printConfig.fieldName]
                } else {
                    if (ReceiptCache.deliverOrderMap.containsKey(printConfig.fieldName)) {
                        ReceiptCache.deliverOrderMap[printConfig.fieldName]
                    } else {
                        null
                    }
                }
            }
            // The purchaseEpName line prints the bare value with no label, and other fields print
            // as label, colon and value. A missing value prints as empty text. Lines are appended
            // to printFields, and nothing here clears it.
            when (printConfig.fieldName) {
                "purchaseEpName" -> {
                    printFields.add(PrintLineInfo((value ?: "").toString()))
                }
                "materialNumber" -> printFields.add(PrintLineInfo("${printConfig.showName}：${value?: ""  }",2))
                else -> printFields.add(PrintLineInfo("${printConfig.showName}：${value?: ""  }"))
            }
        }
        //2.生成打印预览
        iv_print.setImageBitmap(CreatePrintBitmapUtil.createPrintBitmap(printFields, qrCodeStr))
    }

    //获取打印的字段和打印内容
    private fun queryPrintSetting() {
        // Asks the server for the enterprise cache entry of type QRCodeLocalStorage. Its text is
        // parsed as JSON into the print settings, which are stored in ReceiptCache before
        // refreshUI reads them.
        val entityBean = EfeibiaoPostEntityBean<SupplierProductionItem>()
        val supplierProduction = SupplierProductionItem()
        supplierProduction.typeName = "QRCodeLocalStorage"
        entityBean.entity = supplierProduction
        BaseRequest.builderWithType(this)
            .postUrl("rs/efeibiao/inspect/api/conf/enterprise/localCacheInfo")
            .resultType(object : TypeReference<ReturnEntityBean<LocalCacheInfo>>() {})
            .postData(entityBean).setRespSuccessListener { info ->
                ReceiptCache.printSettingInfo = JsonUtils.getJsonToBean(info.entity!!.text, PrintSettingInfo::class.java)
                refreshUI()
            }.send()

    }
}
