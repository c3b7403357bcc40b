/*
 * Builds a print preview of a supplier delivery order and prints it. On start, the activity sets
 * up PrintUtil and posts the order id from the intent to load the order. On success it stores the
 * order, fills the header texts and item list, then sends a second request built from ids in that
 * order, whose rcFlag decides whether a container is shown. The print button passes the content
 * view to PrintUtil, and onDestroy unbinds the PrintUtil set up in initData.
 */
package com.selralin.ime.ui.supplier.activity

import android.annotation.SuppressLint

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.getItemDecoration
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.baselibrary.utils.PrintUtil
import com.selralin.bean.DeliverItemBean
import com.selralin.bean.SupDeliveryOrderDisplaySetting
import com.selralin.bean.SupplierDeliveryOrderDetailVo
import com.selralin.ime.ui.supplier.adapter.DeliveryPrintItemInfoAdapter
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean

import kotlinx.android.synthetic.main.activity_delivery_order_print.*

import java.util.Date

class DeliveryOrderPrintActivity : MVPBaseActivity<IPresenter<in IBaseView>, IBaseView>() {

    //供应商送货单预览
    private lateinit var supplierDeliveryOrderDetailVo: SupplierDeliveryOrderDetailVo

    override fun getLayoutId(): Int = R.layout.activity_delivery_order_print

    override fun initData() {
        super.initData()
        setTitle("打印预览")
        // Paired with PrintUtil.unbind in onDestroy.
        PrintUtil.init(this)
        requestData()
    }

    override fun initListener() {
        super.initListener()
        //打印
        btn2.setOnClickListener {
            PrintUtil.printView(content)
        }
    }


    private fun requestData() {
        //获取送货单内容
        val entity = EfeibiaoPostEntityBean<DeliverItemBean>()
        val requestEntity = DeliverItemBean()
        // getStringExtra yields null when the caller passed no extra of this name.
        requestEntity.supplierDeliveryOrderId = intent.getStringExtra("supplierDeliveryOrderId")
        entity.entity = requestEntity
        BaseRequest.builderWithType(this)
            .postUrl("rs/efeibiao/inspect/api/app/getAppSupplierDeliveryOrder")
            .resultType(object : TypeReference<ReturnEntityBean<SupplierDeliveryOrderDetailVo>>() {

            })
            .postData(entity)
            .setRespSuccessListener {
                supplierDeliveryOrderDetailVo = it.entity
                //获取到送货单内容刷新界面
                refreshUI()
                // Must run after the assignment above, because it reads the supplier ids from the
                // loaded order.
                getSupDeliveryOrderRCDisplay()
            }.send()
    }

    private fun getSupDeliveryOrderRCDisplay() {
        val entity = EfeibiaoPostEntityBean<HashMap<String, String>>()
        val params = HashMap<String, String>().also { entity.entity = it }
        with(params) {
            // Both values come from the loaded order; the customer id is sent under the key attr1.
            put("manufacturerId", supplierDeliveryOrderDetailVo.supplierManufacturerId)
            put("attr1", supplierDeliveryOrderDetailVo.supplierCustomerId)
        }

        BaseRequest.builderWithType(this)
            .postUrl("rs/efeibiao/inspect/api/app/supplier/getSupDeliveryOrderRCDisplay")
            .resultType(object : TypeReference<ReturnEntityBean<SupDeliveryOrderDisplaySetting>>() {
            })
            .postData(entity)
            .setRespSuccessListener {
                // An rcFlag of 0 passes false, and any other value, such as 1, passes true.
                deliveryOrderRCDisplayContainer
                    .setVisibleGone(it.entity.rcFlag != 0)
            }.onResponseError {

            }.send()
    }


    @SuppressLint("SetTextI18n")
    private fun refreshUI() {
        // Nullable fields fall back to an empty string or to "--", so a missing phone prints as
        // "name/--".
        tvTitle.text =
            "${supplierDeliveryOrderDetailVo.customerName}的发货单"
        text1.text = "客户：${supplierDeliveryOrderDetailVo.customerName}"
        text2.text =
            "发货日期：${supplierDeliveryOrderDetailVo.supplierDeliveryTm}"
        text3.text =
            "收货地址：${supplierDeliveryOrderDetailVo.address ?: ""}"
        text4.text =
            "送货单号：${supplierDeliveryOrderDetailVo.deliveryCode ?: ""}"
        text5.text =
            "收货联络：${supplierDeliveryOrderDetailVo.name ?: "--"}/${supplierDeliveryOrderDetailVo.phone ?: "--"}"
        text6.text =
            "送货联络：${supplierDeliveryOrderDetailVo.deliveryPerson ?: "--"} / ${supplierDeliveryOrderDetailVo.deliveryPhone ?: "--"}/${supplierDeliveryOrderDetailVo.deliveryCarNo ?: "--"}"

        // Uses the device clock at the moment the order loads, not the moment of printing.
        text7.text = "打印日期：${Date().getFormatDate()}"

        // The adapter receives the order's item list directly, one row per delivery item.
        rv_content.adapter = DeliveryPrintItemInfoAdapter(
            this,
            supplierDeliveryOrderDetailVo.supplierDeliveryOrderItemList
        )
        rv_content.layoutManager = LinearLayoutManager(this)
        rv_content.addItemDecoration(getItemDecoration(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        PrintUtil.unbind(this)
    }
}
