/*
 * Shows a read-only detail screen for one packing box, taken from ReceiptCache.packingInfo.
 * initData sets the title and then fills the fields once in initView. Shared fields such as code,
 * project, part and supplier are always written. The deliver, receive and inspect sections are
 * turned on step by step by the numeric packingProgress. The storage section depends only on
 * whether storageOrderCode is present.
 */
package com.selralin.ime.purchase.receipt

import android.widget.LinearLayout
import android.widget.TextView
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.stripTrailingZeros
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity

class PackingInfoActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    /**
     * Read once when the activity is constructed, so ReceiptCache.packingInfo must already hold
     * the box to show before this activity is started; later changes to the cache are not picked
     * up.
     */
    private val packingInfo = ReceiptCache.packingInfo

    override fun getLayoutId() = R.layout.activity_packing_info

    override fun initData() {
        super.initData()
        setTitle("箱包明细")
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_packing_code).text = packingInfo.packingCode
        findViewById<TextView>(R.id.tv_project_name).text = packingInfo.ownProjectName
        findViewById<TextView>(R.id.tv_deliver_um).text = packingInfo.packingDeliverNum.stripTrailingZeros
        findViewById<TextView>(R.id.tv_part).text = packingInfo.partNumber
        findViewById<TextView>(R.id.tv_material_number).text = packingInfo.materialNumber
        findViewById<TextView>(R.id.tv_order).text = packingInfo.insideOrderCode
        findViewById<TextView>(R.id.tv_item_no).text = packingInfo.tradeOrderItemNo
        findViewById<TextView>(R.id.tv_supplier).text = packingInfo.supplierEnterpriseName
        findViewById<TextView>(R.id.tv_material_version).text = packingInfo.picVersion
        findViewById<TextView>(R.id.tv_pur_companyName).text = packingInfo.purchaseEnterpriseName
        findViewById<TextView>(R.id.tv_batch).text = packingInfo.deliverBatchNumber
        findViewById<TextView>(R.id.tv_manufacturer_material_number).text = packingInfo.manufacturerMaterialNumber

        // Progress codes 1 to 3 map to the shipped, received and inspected labels. Any other
        // value, including null, falls back to the in-storage label only when storageOrderCode is
        // set, and to empty text otherwise.
        findViewById<TextView>(R.id.tv_packing_status).text = when (packingInfo.packingProgress) {
            1 -> "已发货"
            2 -> "已收货"
            3 -> "已质检"
            else -> if (packingInfo.storageOrderCode != null) "已入库" else ""
        }

        // The sections add up. For example, progress 2 passes this check and the next one, so both
        // the deliver and receive sections are filled. A null progress counts as 0 and fills none
        // of them.
        if ((packingInfo.packingProgress ?: 0) >= 1) {
            findViewById<LinearLayout>(R.id.deliver_container).setVisibleGone(true)
            findViewById<TextView>(R.id.tv_deliver_code).text = packingInfo.deliverCode
            findViewById<TextView>(R.id.tv_deliver_num).text = packingInfo.deliverNum.stripTrailingZeros
            // A null receiveNumber is shown as "0" rather than "null".
            findViewById<TextView>(R.id.tv_receive_number).text = (packingInfo.receiveNumber ?: 0).toString()
            findViewById<TextView>(R.id.tv_deliver_member_name).text = packingInfo.deliverMemberName
            findViewById<TextView>(R.id.tv_deliver_time).text = packingInfo.deliverTime
        }

        if ((packingInfo.packingProgress ?: 0) >= 2) {
            findViewById<LinearLayout>(R.id.receive_container).setVisibleGone(true)
            findViewById<TextView>(R.id.tv_receive_code).text = packingInfo.receiveOrderCode
            findViewById<TextView>(R.id.tv_receive_num).text = packingInfo.receiveNum.stripTrailingZeros
            findViewById<TextView>(R.id.tv_receive_item_no).text = (packingInfo.receiveItemNo ?: 0).toString()
            findViewById<TextView>(R.id.tv_receive_member_name).text = packingInfo.receiveMemberName
            findViewById<TextView>(R.id.tv_receive_time).text = packingInfo.receiveTime
        }

        if ((packingInfo.packingProgress ?: 0) >= 3) {
            findViewById<LinearLayout>(R.id.inspect_container).setVisibleGone(true)
            findViewById<TextView>(R.id.tv_inspect_code).text = packingInfo.inspectOrderCode
            findViewById<TextView>(R.id.tv_inspect_num).text = packingInfo.inspectNum.stripTrailingZeros
            findViewById<TextView>(R.id.tv_inspect_item_no).text = (packingInfo.inspectItemNo ?: 0).toString()
            findViewById<TextView>(R.id.tv_inspect_member_name).text = packingInfo.inspectMemberName
            findViewById<TextView>(R.id.tv_inspect_time).text = packingInfo.inspectTime
        }

        // Independent of packingProgress, so a box with a storage code but progress 0 or null
        // still gets its storage section.
        if (packingInfo.storageOrderCode != null) {
            findViewById<LinearLayout>(R.id.in_stock_container).setVisibleGone(true)
            findViewById<TextView>(R.id.tv_store_code).text = packingInfo.storageOrderCode
            findViewById<TextView>(R.id.tv_storage_num).text = packingInfo.storageNum.stripTrailingZeros
        }
    }
}
