/*
 * Shows a receiving screen for one delivery order passed in as JSON. It lists the order's fields
 * and line items, lets the user pick receipt and arrival times, and posts the entered received
 * quantities. initData decodes the order, requests the area list, fills both date fields with the
 * current time and builds the two lists. ReceiptAdapter holds the per-item request rows that both
 * the area result and the submit check read. The submit handler sends those rows with the two
 * chosen times and then closes the screen.
 */
package com.selralin.ime.purchase.receipt

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.dalsalix.scan.util.show
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.competence.EnterpriseExpand
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.AreaResBean
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.DeliverOrderDetailBean
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.ReceiveBean

import kotlinx.android.synthetic.main.activity_receipt.*

import java.util.Calendar
import java.util.Date

class ReceiptActivity: MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    /**
     * Decoded from the "data" extra in initData. getOrderInfo, getReceiptArea and receiveOrder all
     * read it, so it must be set before any of them run.
     */
    lateinit var data: DeliverOrderDetailBean
    /**
     * Declared loosely because it holds either ReceiptAdapter or ReceiptDetailAdapter. The area
     * callback and the submit path cast it to ReceiptAdapter.
     */
    private lateinit var adapter: RecyclerView.Adapter<*>
    private  var isReceipt = true
    /**
     * Chooses which field the shared date picker writes into. Each date field's click handler sets
     * it just before showing the picker.
     */
    private  var isReceiptTime = true
    private lateinit var orderInfoAdapter: OrderInfoAdapter

    /**
     * Built once on first use and shared by both date fields. The callback formats the picked date
     * and writes it to the receipt field when isReceiptTime is true, otherwise to the arrival
     * field.
     */
    private val datePicker: TimePickerView by lazy {
        TimePickerBuilder(this) { date, v ->
            if (isReceiptTime){
                tv_receipt_date.text = date.getFormatDate("yyyy-MM-dd HH:mm:ss")
            }else{
                tv_come_date.text = date.getFormatDate("yyyy-MM-dd HH:mm:ss")
            }
        }
            .setContentTextSize(18)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年","月","日","时","分","秒")
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .setRangDate(Calendar.getInstance(), null)
            .build()
    }

    override fun initData() {
        super.initData()
        // Must run before getReceiptArea and the adapters, because they read fields of data.
        data = JSON.parseObject(intent.getStringExtra("data"), DeliverOrderDetailBean::class.java)
        // With isReceipt true, the visibility lines below show submit and both time rows and hide
        // the expand toggle.
        isReceipt = true
        getReceiptArea()
        // Both times default to now, in the same format the picker writes, and submit sends these
        // texts unchanged.
        tv_receipt_date.text = Date().getFormatDate("yyyy-MM-dd HH:mm:ss")
        tv_come_date.text = Date().getFormatDate("yyyy-MM-dd HH:mm:ss")

        setTitle(if (isReceipt) "收货" else "收货详情")
        tv_submit.visibility = if (isReceipt) View.VISIBLE else View.GONE
        rl_receipt_time.visibility = if (isReceipt) View.VISIBLE else View.GONE
        rl_come_time.visibility = if (isReceipt) View.VISIBLE else View.GONE
        ll_see_more.visibility = if (!isReceipt) View.VISIBLE else View.GONE

        rv_order_info.isNestedScrollingEnabled = false
        rv_item_list.isNestedScrollingEnabled = false

        // The third argument is the inverse of isReceipt, so in receipt mode the adapter gets
        // false.
        orderInfoAdapter = OrderInfoAdapter(mContext, getOrderInfo(),!isReceipt)
        rv_order_info.adapter = orderInfoAdapter
        rv_order_info.layoutManager = LinearLayoutManager(mContext)

        // ReceiptAdapter receives only the item list, while ReceiptDetailAdapter receives the
        // whole order.
        adapter = if (isReceipt) ReceiptAdapter(mContext, data.items)
        else ReceiptDetailAdapter(mContext, data)
        rv_item_list.adapter = adapter
        rv_item_list.layoutManager = LinearLayoutManager(mContext)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_receipt
    }

    override fun initListener() {
        super.initListener()
        tv_receipt_date.setOnClickListener {
            isReceiptTime = true
            datePicker.show(this)
        }
        tv_come_date.setOnClickListener {
            isReceiptTime = false
            datePicker.show(this)
        }
        tv_submit.setOnClickListener {
            receiveOrder()
        }
        ll_see_more.setOnClickListener {
            // The current label text serves as the toggle state. If it reads the expand text, the
            // arrow turns to -180 degrees over 500 ms and the adapter expands; otherwise both go
            // back.
            val isSee = tv_see_more.text.toString() == "展开更多"
            if (isSee){
                iv_arrow.animate().setDuration(500).rotation(-180f).start()
                tv_see_more.text = "收起"
                orderInfoAdapter.seeMore(true)
            }else{
                iv_arrow.animate().setDuration(500).rotation(0f).start()
                tv_see_more.text = "展开更多"
                orderInfoAdapter.seeMore(false)
            }
        }
    }

    /**
     * Builds label/value rows in display order: five common fields, then extra rows chosen by the
     * delivery method text, then the remark. For example, a "自提" order gives seven rows, adding
     * only the pickup address. Method text matching no branch adds nothing extra.
     */
    private fun getOrderInfo(): MutableList<KeyValue> {
        val list = mutableListOf<KeyValue>()
        list.add(KeyValue("供应商", data.supplierEpName))
        list.add(KeyValue("发货单号", data.deliverCode))
        list.add(KeyValue("送货单号", data.deliverNumber))
        list.add(KeyValue("发货日期", data.deliveryTime))
        list.add(KeyValue("送货方式", data.deliveryMethodsDesc))
        when (data.deliveryMethodsDesc) {
            "供应商送货" -> {
                list.add(KeyValue("送货联络人", data.deliveryContact))
                list.add(KeyValue("送货联络电话", data.deliveryPhone))
                list.add(KeyValue("送货联络车牌号", data.license))
            }
            "自提" -> {
                list.add(KeyValue("自提地址", data.selfAddress))
            }
            "快递物流" -> {
                list.add(KeyValue("物流公司", data.logisticsCompany))
                list.add(KeyValue("运单号", data.logisticsNo))
            }
        }
        list.add(KeyValue("送货备注", data.remark))

        return list
    }

    private fun getReceiptArea() {
        val requestBean = EfeibiaoPostEntityBean<EnterpriseExpand>()
        val entity = EnterpriseExpand()
        // The area list is requested for this order's manufacturer.
        entity.manufacturerId = data.manufacturerId
        requestBean.entity = entity
        BaseRequest.builder(mContext).showLoadingDialog(true)
                .postUrl("rs/efeibiao/receiveOrder/areaList")
                .postData(requestBean)
                .resultType(object : TypeReference<ReturnListBean<AreaResBean>>() {})
                .onSuccess { _, result ->
                    result as ReturnListBean<AreaResBean>
                    (adapter as ReceiptAdapter).setAreaList(result.list, data.isThroughTransport == 1)
                }
                .send()
    }

    private fun receiveOrder() {
        // requestList is read with the same index as data.items, so it must hold at least size
        // entries.
        val size = data.items.size
        // Each received quantity must be set, positive and not above the delivered quantity
        for (i in 0 until size) {
            // A row fails if receiveNum is null or above deliverNum; the null test comes first, so
            // toFloat is never reached on null. For example, with deliverNum 10, a receiveNum of
            // 12 is rejected, 0 gets the zero message and 10 passes. The first bad row stops the
            // submit.
            if ((adapter as ReceiptAdapter).requestList[i].receiveNum == null ||
                    data.items[i].deliverNum.toFloat() < (adapter as ReceiptAdapter).requestList[i].receiveNum.toFloat()) {
                showToast("收货数量输入有误")
                return
            }else if ((adapter as ReceiptAdapter).requestList[i].receiveNum.toFloat() <= 0.toFloat()){
                showToast("收货数量不能为0")
                return
            }
        }
        val requestBean = EfeibiaoPostEntityBean<ReceiveBean>()
        val entity = ReceiveBean()
        entity.deliverOrderId = data.deliverOrderId
        // Both times are sent as the text shown in their fields, in yyyy-MM-dd HH:mm:ss form.
        entity.arrivalTime = tv_come_date.text.toString()
        entity.isOpenErp = data.isOpenErp
        entity.receiveTime = tv_receipt_date.text.toString()
        entity.isThroughTransport = data.isThroughTransport
        // The adapter's own list is sent, so the quantities entered through it are posted as they
        // stand.
        entity.receiveOrderItems = (adapter as ReceiptAdapter).requestList
        requestBean.entity = entity
        BaseRequest.builder(mContext).showLoadingDialog(true)
                .postUrl("rs/efeibiao/inspect/api/receiveOrder/purchaseAddReceiveOrder")
                .postData(requestBean)
                .resultType(object : TypeReference<ReturnEntityBean<ReceiveBean>>() {})
                .onSuccess { _, _ ->
                    showToast("收货成功")
                    // The screen is closed only from the success callback.
                    finish()
                }
                .send()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, data: DeliverOrderDetailBean) {
            // The order is serialized to JSON under the "data" key, the same key initData parses.
            context.startActivity(Intent(context, ReceiptActivity::class.java).putExtra("data", JSON.toJSONString(data)))
        }
    }
}
