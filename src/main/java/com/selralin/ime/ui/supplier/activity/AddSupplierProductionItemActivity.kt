/*
 * Screen that collects the items of one delivery order. A scan goes through returnScanData to the
 * result screen, whose answer comes back in onActivityResult and is merged into items.
 * refreshItems then rebuilds showItems, the adapter's list, from items. items is the only list
 * changed directly, and showItems mirrors it in the same order, so an adapter position is also an
 * index into items. The preview button copies items into commitVo and passes it on as JSON.
 */
package com.selralin.ime.ui.supplier.activity

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.bean.SupplierDeliveryOrderItem
import com.selralin.ime.selralin.view.view.AlertDialog
import com.selralin.ime.ui.supplier.adapter.SupplierDeliveryOrderItemAdapter
import com.selralin.ime.vo.DeliverCommitVo
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.SupplierProductionItem

/**
 * 添加发货物料: the second step of a new delivery order. Each scanned production item is checked
 * and given its quantity on the scan result screen, then listed here (a tap removes it); preview
 * shows the whole delivery order with these items before it is submitted.
 */
class AddSupplierProductionItemActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    /**
     * Request code that ties the result screen's answer back to onActivityResult.
     */
    private val REQUEST_ADD_ITEM = 1

    private lateinit var commitVo: DeliverCommitVo
    private val items: MutableList<SupplierProductionItem> = mutableListOf()
    /**
     * Built only by refreshItems; any direct change to it would be undone on the next refresh.
     */
    private val showItems: MutableList<SupplierDeliveryOrderItem> = mutableListOf()
    private lateinit var adapter: SupplierDeliveryOrderItemAdapter

    override fun getLayoutId(): Int = R.layout.activity_add_supplier_production_item

    override fun initData() {
        super.initData()
        setTitle("添加发货物料")
        // The delivery information of the first step, as JSON under "data".
        commitVo = JsonUtils.getJsonToBean(intent.getStringExtra("data"), DeliverCommitVo::class.java)
        adapter = SupplierDeliveryOrderItemAdapter(this, showItems)
        // position comes from the adapter over showItems, which lists items in the same order, so
        // it indexes items directly. The item is removed only inside the callback given to the
        // dialog.
        adapter.setOnItemClickListener { position ->
            AlertDialog.showDialog(this, "确定移除该物料?") { _, _ ->
                items.removeAt(position)
                refreshItems()
            }
        }
        // Inside apply, adapter means the RecyclerView's own property, hence the qualified
        // reference to the activity's field.
        findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(this@AddSupplierProductionItemActivity)
            adapter = this@AddSupplierProductionItemActivity.adapter
        }
        // Must run after the adapter is created, because refreshItems notifies it. With no items
        // it shows the empty text.
        refreshItems()
    }

    override fun initListener() {
        super.initListener()
        findViewById<Button>(R.id.btn_scan).setOnClickListener {
            openScan("扫描物料二维码")
        }
        findViewById<Button>(R.id.btn_preview).setOnClickListener {
            if (items.isEmpty()) {
                showToast("请先添加发货物料")
                return@setOnClickListener
            }
            // The JSON is built at this click, so items scanned after returning from preview reach
            // only the next preview.
            commitVo.itemBeans = items
            startActivity(Intent(this, SupplierDeliverDetailActivity::class.java).putExtra("commitVo", JsonUtils.getBeanToJson(commitVo)))
        }
    }

    /**
     * The code's first character is the mode (as on the work report screen); the rest is the item
     * id. Items after the first must belong to the same customer.
     */
    override fun returnScanData(scanData: String) {
        super.returnScanData(scanData)
        // For example, "A123" passes and sends itemId "123", while "" or "A" has no id part and is
        // rejected.
        if (scanData.length < 2) {
            showToast("无效的物料二维码")
            return
        }
        val intent = Intent(this, AddSupplierProductionItemResultActivity::class.java)
        intent.putExtra("itemId", scanData.substring(1))
        if (items.isNotEmpty()) {
            // The first item's customer is sent as the one the next item must match. While the
            // list is empty, the extra is left out.
            intent.putExtra("supplierCustomerId", items[0].supplierCustomerId)
        }
        startActivityForResult(intent, REQUEST_ADD_ITEM)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 1 carries the checked item as JSON under "data"; scanning the same item again
        // replaces its quantity.
        if (requestCode == REQUEST_ADD_ITEM && resultCode == 1 && data != null) {
            val item = JsonUtils.getJsonToBean(data.getStringExtra("data"), SupplierProductionItem::class.java)
            // Matching by itemId keeps a replaced item at its old place in the list.
            val index = items.indexOfFirst { it.itemId == item.itemId }
            if (index >= 0) items[index] = item else items.add(item)
            refreshItems()
        }
    }

    private fun refreshItems() {
        showItems.clear()
        items.forEach { bean ->
            showItems.add(SupplierDeliveryOrderItem().apply {
                supplierOrderCode = bean.supplierOrderCode
                materialCode = bean.materialCode
                materialText = bean.materialText
                materialUnitText = bean.materialUnitText
                // The customer order code is stored under customerOrder in the display item.
                customerOrder = bean.customerOrderCode
                transportOrderDeliveryQuantity = bean.transportOrderDeliveryQuantity
            })
        }
        adapter.notifyDataSetChanged()
        // The empty text shows exactly when items has no entries.
        findViewById<TextView>(R.id.tv_empty).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }
}
