/*
 * Shows one supplier delivery order item as a vertical list of label/value rows. initData decodes
 * the item from the JSON string extra "supplierDeliveryOrderItem", then refreshUI turns its fields
 * into KeyValue rows and binds them through DeliveryItemInfoAdapter to the RecyclerView
 * rv_content. The decode has to happen before refreshUI runs, because refreshUI reads the decoded
 * item.
 */
package com.selralin.ime.ui.supplier.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.dalsalix.scan.util.getStripTrailingZeros
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.bean.SupplierDeliveryOrderItem
import com.selralin.getTaxText
import com.selralin.ime.ui.supplier.adapter.DeliveryItemInfoAdapter

class SupplierDeliverItemDetailActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    /**
     * Assigned only in initData; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var supplierDeliveryOrderItem: SupplierDeliveryOrderItem

    override fun initData() {
        super.initData()
        setTitle("明细详情")
        // This must come before refreshUI, which reads the field straight away.
        supplierDeliveryOrderItem = JsonUtils.getJsonToBean(intent.getStringExtra("supplierDeliveryOrderItem"), SupplierDeliveryOrderItem::class.java)
        refreshUI()
    }

    private fun refreshUI() {

        // The order of the adds is the display order. Quantity and prices go through
        // getStripTrailingZeros, and the tax goes through getTaxText.
        var data = arrayListOf<KeyValue>()
        data.add(KeyValue("订单号", supplierDeliveryOrderItem.supplierOrderCode))
        data.add(KeyValue("客户单号", supplierDeliveryOrderItem.customerOrder))
        data.add(KeyValue("物料编码", supplierDeliveryOrderItem.materialCode))
        data.add(KeyValue("物料名称", supplierDeliveryOrderItem.materialText))
        data.add(KeyValue("发货数量", supplierDeliveryOrderItem.transportOrderDeliveryQuantity.getStripTrailingZeros()))
        data.add(KeyValue("单位", supplierDeliveryOrderItem.materialUnitText))
        data.add(KeyValue("未税单价", supplierDeliveryOrderItem.priceExcludingTax.getStripTrailingZeros()))
        data.add(KeyValue("含税单价", supplierDeliveryOrderItem.priceIncludingTax.getStripTrailingZeros()))
        data.add(KeyValue("税率", getTaxText(supplierDeliveryOrderItem.tax)))
        data.add(KeyValue("客户单行号", supplierDeliveryOrderItem.customerOrderNum))
        data.add(KeyValue("订货日期", supplierDeliveryOrderItem.productionOrderCreateDateTime))
        // The purchaser row is added only when the value is neither null nor empty, so the list
        // has 11 rows without it and 12 with it.
        if (!supplierDeliveryOrderItem.purchaser.isNullOrEmpty()) {
            data.add(KeyValue("采购员", supplierDeliveryOrderItem.purchaser))
        }

        var rvContent = findViewById<RecyclerView>(R.id.rv_content)
        rvContent.adapter = DeliveryItemInfoAdapter(this, data)
        // LinearLayoutManager with no orientation argument lays the rows out vertically.
        rvContent.layoutManager = LinearLayoutManager(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_supplier_deliver_item_detail
    }
}
