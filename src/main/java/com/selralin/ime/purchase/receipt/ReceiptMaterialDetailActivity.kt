/*
 * Shows one material line of the cached delivery order for receiving, lists its packages, and lets
 * the user add, deselect or remove packages or scan a package code. The order, the current
 * material item and its packingOrderItems list all come from ReceiptCache, and the adapter edits
 * that same list, so every list change here is paired with an adapter notify call. Adapter
 * callbacks, the create-package dialog and same-item scans each end in refreshSummaryUI, which
 * recolors and rewrites the pending and actual totals. A scan belonging to another material item
 * restarts this screen for that item.
 */
package com.selralin.ime.purchase.receipt

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.dalsalix.scan.util.getStripTrailingZeros
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.ime.ui.getPartInfo
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.DeliverOrderDetailBean
import com.selralin.showPartDetail

/**
 * 收货-2
 */
class ReceiptMaterialDetailActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    /**
     * Read at construction, so ReceiptCache must already hold an order and a current material
     * item; a null curScanMaterialItemOrNull throws through the !! on the next line.
     */
    private val deliverOrder:DeliverOrder = ReceiptCache.getDeliverOrder()
    var curDeliverOrderItem: EditDeliverOrderItem = ReceiptCache.curScanMaterialItemOrNull!!
    /**
     * Captured once; if curDeliverOrderItem is reassigned later, this field and the adapter keep
     * the old item's list.
     */
    private val curDeliverOrderItemPackingOrderItems = curDeliverOrderItem.packingOrderItems
    lateinit var packingItemAdapter:PackingItemAdapter

    override fun initData() {
        super.initData()
        setTitle("收货")
        packingItemAdapter = PackingItemAdapter(
            curDeliverOrderItemPackingOrderItems,
            deleteListener = { position ->
                if(position < curDeliverOrderItemPackingOrderItems.size) {
                    curDeliverOrderItemPackingOrderItems[position].isSelected = false
                    // Supplier-created packages are only deselected and redrawn, while others are
                    // removed from the list.
                    if (curDeliverOrderItemPackingOrderItems[position].isCreateBySupplier) {
                        //删除为灰色，不允许用户删除，只允许用户编辑。
                        packingItemAdapter.notifyItemChanged(position)
                    } else {
                        //删除对应数据，和删除UI
                        curDeliverOrderItemPackingOrderItems.removeAt(position)
                        packingItemAdapter.notifyItemRemoved(position)
                        //刷新其他位置数据的序号
                        packingItemAdapter.notifyItemRangeChanged(
                            position,
                            curDeliverOrderItemPackingOrderItems.size
                        )
                    }
                    // Runs in both branches because deselecting and removing both change the
                    // actual totals.
                    refreshSummaryUI()
                }
            },
            itemChangeListener = {
                refreshSummaryUI()
            }
        )

        findViewById<RecyclerView>(R.id.rv_package_list).apply {
            layoutManager = LinearLayoutManager(this@ReceiptMaterialDetailActivity)
            adapter = packingItemAdapter
        }

        // The adapter is set before initView so the create-package handler's notify and scroll
        // calls reach an attached adapter.
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_supplier).text = deliverOrder.supplierEpName
        findViewById<TextView>(R.id.tv_deliver_code).text = deliverOrder.deliverCode
        findViewById<TextView>(R.id.tv_item_no).text = curDeliverOrderItem.info.itemNo
        findViewById<TextView>(R.id.tv_material_number).text = curDeliverOrderItem.info.materialNumber
        findViewById<TextView>(R.id.tv_delivery_num).text = curDeliverOrderItem.info.deliverNum.getStripTrailingZeros()
        findViewById<TextView>(R.id.tv_part).text = curDeliverOrderItem.partDesc
        findViewById<TextView>(R.id.tv_part_detail).setOnClickListener {
            showPartDetail(curDeliverOrderItem.info.getPartInfo())
        }
        findViewById<TextView>(R.id.tv_part_detail).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // Written once here; adding or removing packages later does not update this count.
        findViewById<TextView>(R.id.tv_package_num).text = curDeliverOrderItem.packingOrderItems.size.toString()
        findViewById<TextView>(R.id.tv_material_description).text = curDeliverOrderItem.info.materialDescription
        findViewById<TextView>(R.id.tv_material_version).text = curDeliverOrderItem.info.picVersion

        findViewById<TextView>(R.id.tv_create_package).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.tv_create_package).setOnClickListener {
            var newOrder = ReceiptCache.createPackageOrder()
            // Only the first package of an item defaults its quantity to maxReceiveNumber; later
            // ones keep what createPackageOrder gives.
            if (curDeliverOrderItem.packingOrderItems.size == 0) {
                //添加新的包，数量默认为未收货的数量
                newOrder.receiveNum = curDeliverOrderItem.maxReceiveNumber
            }

            PackingConfirmDialog.build(this) {
                editPackingOrder = newOrder
                isEditNumber = false
                // The package is appended only inside confirmListener; the index is read before
                // add, so with 3 packages the new one lands at position 3.
                confirmListener = {
                    val newPackIndex = curDeliverOrderItem.packingOrderItems.size
                    curDeliverOrderItem.packingOrderItems.add(newOrder)
                    packingItemAdapter.notifyItemInserted(newPackIndex)
                    refreshSummaryUI()
                    //滚动到最新添加的包
                    scrollToPackingItem(newPackIndex)
                }
            }
        }
        refreshSummaryUI()
    }

    fun refreshSummaryUI() {
        // The status derived from receiveNumber against maxReceiveNumber picks both the background
        // and the actual-text color.
        val receiveNumberStatus = ReceiptCache.getReceiveNumberStatus(
            curDeliverOrderItem.receiveNumber,
            curDeliverOrderItem.maxReceiveNumber,
            curDeliverOrderItem
        )
        findViewById<RelativeLayout>(R.id.summary_container).setBackgroundColor(ReceiptCache.getReceiveNumberStatusColor(receiveNumberStatus))
        findViewById<TextView>(R.id.tv_actual_summary)
            .setTextColor(ReceiptCache.getReceiveNumberTextStatusColor(receiveNumberStatus))
        // Pending counts every package with maxReceiveNumber, actual counts only
        // actualPackingOrderItems with receiveNumber, e.g. "待收：3包 10" beside "实收：2包 6".
        findViewById<TextView>(R.id.tv_pending_summary).text = "待收：${curDeliverOrderItem.packingOrderItems.size}包 " +
                "${curDeliverOrderItem.maxReceiveNumber.getStripTrailingZeros()}"+
                curDeliverOrderItem.info.quantityUnit
        findViewById<TextView>(R.id.tv_actual_summary).text = "实收：${curDeliverOrderItem.actualPackingOrderItems.size}包 "+
                "${curDeliverOrderItem.receiveNumber.getStripTrailingZeros()}"+
                curDeliverOrderItem.info.quantityUnit
    }

    override fun getLayoutId(): Int = R.layout.activity_material_package_receipt

    override fun initListener() {
        super.initListener()
        findViewById<Button>(R.id.btn_left).setOnClickListener {
            //扫码
            openScan("")
        }

        findViewById<Button>(R.id.btn_right).setOnClickListener {
            //关闭页面
            finish()
        }
    }

    override fun returnScanData(scanData: String) {
        //设置Package:先找到对应Part
        val result = ReceiptCache.queryPackingOrderByQrCode(scanData)
        // Codes that match no package are ignored without feedback.
        if (null != result.packingOrder) {
            refreshByPackingOrder(result)
        }
    }

    private fun refreshByPackingOrder(scanPackingCodeResult: ScanPackingCodeResult) {
        val deliverOrderItemId = curDeliverOrderItem.info.deliverOrderItemId
        val scanedDeliverOrderItemId = scanPackingCodeResult.parentMaterialItem?.info?.deliverOrderItemId

        // A null parentMaterialItem also counts as a different item and takes this branch.
        if (deliverOrderItemId != scanedDeliverOrderItemId) {
            //已经是另外一个物资了，需要重新进入明细页面
            ReceiptCache.setCurScanPackage(scanPackingCodeResult.packingOrder!!.info)
            if (ReceiptCache.curScanMaterialItemOrNull != null) {
                startActivity(Intent(this, ReceiptMaterialDetailActivity::class.java))
            }
            finish()
        } else {
            //重新设置包的选中状态，然后滚动到扫到的包
            var targetIndex = 0
            // Earlier selections are not cleared; if several codes match, the last match sets the
            // index and the current package.
            curDeliverOrderItemPackingOrderItems.forEachIndexed { index, editPackingOrder ->
                if (editPackingOrder.info.packingCode == scanPackingCodeResult.packingOrder?.packingCode) {
                    targetIndex = index
                    //当前包
                    ReceiptCache.setCurScanPackage(editPackingOrder.info)
                    editPackingOrder.isSelected = true
                }
            }
            for (index in 0 until curDeliverOrderItemPackingOrderItems.size) {
                // Payload 1 asks for a partial rebind of each row rather than a full one.
                packingItemAdapter.notifyItemChanged(index, 1)
            }
            scrollToPackingItem(targetIndex)
            refreshSummaryUI()
        }
    }

    //先把NestedScrollView滚动到目标项的位置，再让内部的RecyclerView定位到该项
    fun scrollToPackingItem(targetIndex: Int) {
        val recyclerLayoutManager = findViewById<RecyclerView>(R.id.rv_package_list).layoutManager
        // findViewByPosition is null for a row not laid out yet, so the outer scroll falls back to
        // 0.
        val offsetY = recyclerLayoutManager?.findViewByPosition(targetIndex)?.top
        findViewById<NestedScrollView>(R.id.scroll).smoothScrollTo(0, offsetY ?: 0)
        recyclerLayoutManager?.scrollToPosition(targetIndex)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the current package so a later visit does not start from this scan.
        ReceiptCache.setCurScanPackage(null)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, data: DeliverOrderDetailBean) {
            // The bean is passed as a JSON string under the key "data".
            val intent = Intent(context, ReceiptMaterialDetailActivity::class.java)
                .putExtra("data", JSON.toJSONString(data))
            context.startActivity(intent)
        }
    }
}
