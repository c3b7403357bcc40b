/*
 * Fetches one supplier production item by the required "itemId" extra, shows its details, lets the
 * user set a delivery quantity, and returns the item as JSON to the caller. initData starts the
 * detail request. Its success handler stores the item in the lateinit field and fills the text
 * views. The plus and confirm handlers read that field, so they do nothing until it is set.
 * Confirming runs checkData, which writes the entered quantity into the item before it is sent
 * back with result code 1 and the screen closes.
 */
package com.selralin.ime.ui.supplier.activity

import android.content.Intent
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.util.stripTrailingZeros
import com.dalsalix.scan.util.toDouble
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.SupplierProductionItem
import kotlinx.android.synthetic.main.activity_add_item_result.*
import java.text.SimpleDateFormat

/**
 * 扫描结果
 */
class AddSupplierProductionItemResultActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_add_item_result
    }

    /**
     * Set only when the detail request succeeds; the button handlers ignore taps while it is
     * still unset.
     */
    private lateinit var supplierProductionItem: SupplierProductionItem
    override fun initData() {
        super.initData()
        setTitle("扫描结果")
        // The !! throws if the caller started this screen without an "itemId" extra.
        inquiry(intent.getStringExtra("itemId")!!)
    }

    override fun initListener() {
        super.initListener()
        reduce.setOnClickListener {
            // Reading the item is not needed here, so minus works before loading. It only
            // subtracts from values of at least 1, so the input never goes negative: 1 becomes 0,
            // while 0.5 stays 0.5.
            val num = etInput.toDouble()
            if (num >= 1) etInput.setText((num - 1).stripTrailingZeros)
        }

        add.setOnClickListener {
            if (!::supplierProductionItem.isInitialized) return@setOnClickListener
            val num = etInput.toDouble()
            // Adding 1 is allowed only while the result stays within itemNum. With itemNum 10, the
            // value 9 becomes 10, but 9.5 and 10 stay unchanged.
            if (num <= supplierProductionItem.itemNum - 1) {
                etInput.setText((num + 1).stripTrailingZeros)
            }
        }

        btn2.setOnClickListener {
            if (!::supplierProductionItem.isInitialized || !checkData()) return@setOnClickListener
            // The JSON is built after checkData has stored transportOrderDeliveryQuantity, so the
            // returned item carries the chosen quantity.
            val data = Intent().apply { putExtra("data", JsonUtils.getBeanToJson(supplierProductionItem)) }
            setResult(1, data)
            showToast("添加成功！")
            finish()
        }
    }

    /**
     * 获取生产零件详情
     */
    private fun inquiry(itemId: String) {
        // Only the item id is posted, wrapped in an entity. Return codes -10 and -20 get their own
        // messages, and other errors show the server message or a fallback.
        BaseRequest.builderWithType(this@AddSupplierProductionItemResultActivity)
            .postUrl("rs/efeibiao/inspect/api/app/getSupplierProductionItem")
            .resultType(object : TypeReference<ReturnEntityBean<SupplierProductionItem>>() {})
            .postData(EfeibiaoPostEntityBean<SupplierProductionItem>().apply {
                this.entity = SupplierProductionItem().apply {
                    this.itemId = itemId
                }
            })
            .setRespSuccessListener {
                // Assigning the field here is what makes the plus and confirm handlers start
                // working.
                supplierProductionItem = it.entity
                refreshUI()
            }
            .onResponseError { error ->
                ToastUtils.showToast(
                    when (error.returnCode) {
                        -10 -> "零件已发货，无需维护生产状态~"
                        -20 -> "零件从透明工厂生产发货，请切换到透明工厂维护~"
                        else -> error.errorMsg ?: "未知错误"
                    }
                )
            }
            .send()
    }

    private fun refreshUI() {
        text1.text = supplierProductionItem.customerName
        text2.text = supplierProductionItem.materialCode
        text3.text = supplierProductionItem.materialText
        text4.text = supplierProductionItem.supplierOrderCode
        text5.text = supplierProductionItem.itemNum.stripTrailingZeros
        text6.text = supplierProductionItem.customerOrderCode
        text7.text = supplierProductionItem.itemNo.toString()
        // deliveryTime must match "yyyy-MM-dd HH:mm:ss", or SimpleDateFormat.parse throws
        // ParseException. Only the date part is shown.
        text8.text =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(supplierProductionItem.deliveryTime).getFormatDate("yyyy-MM-dd")
    }

    private fun checkData(): Boolean {
        // The same-customer check runs only when the caller passes "supplierCustomerId". Items
        // from another customer are rejected.
        if (intent.hasExtra("supplierCustomerId")) {
            if (supplierProductionItem.supplierCustomerId != intent.getStringExtra("supplierCustomerId")) {
                showToast("添加失败，同一个发货单只支持添加同一个客户的物料")
                return false
            }
        }
        // The quantity must be in (0, itemNum]. With itemNum 10, the values 0 and 10.5 fail, while
        // 10 passes.
        supplierProductionItem.transportOrderDeliveryQuantity = etInput.toDouble()
        if (supplierProductionItem.transportOrderDeliveryQuantity <= 0 || supplierProductionItem.transportOrderDeliveryQuantity > supplierProductionItem.itemNum
        ) {
            showToast("请填写正确发货数量！")
            return false
        }
        return true
    }
}
