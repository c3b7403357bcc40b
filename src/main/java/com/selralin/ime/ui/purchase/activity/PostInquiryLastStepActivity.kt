/*
 * Shows the last step of publishing an inquiry. The order arrives as JSON in the "data" extra. The
 * user picks a receiving address and, except for COM inquiries, suppliers, and then posts the
 * order. The address and supplier screens are launched from here and report back through
 * onActivityResult. That method updates the shared inquiryOrder field and calls setCommitEnable
 * again, so the publish button keeps following isCorrectInput. Publishing copies order-level
 * settings onto each item and sends the whole order to api/inquiry/add.
 */
package com.selralin.ime.ui.purchase.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.getDate
import com.selralin.ime.purchase.publish.address.ReceiveAddressActivity
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.InquiryOrder
import com.selralin.mgateway.vo.efeibiao.order.BatchDeliverItem
import com.selralin.mgateway.vo.ucenter.EnterpriseAddressBean

class PostInquiryLastStepActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    /**
     * Assigned in initData; every other method reads it, so any use before initData throws for an
     * uninitialized lateinit property.
     */
    private lateinit var inquiryOrder: InquiryOrder
    private var inquiryType = ""
    override fun getLayoutId(): Int {
        return R.layout.ime_publish_step_addsupplier_activity
    }

    override fun initData() {
        super.initData()
        // Rebuilds the order from the JSON that start put into the "data" extra. inquiryType is
        // read only here and is not refreshed when a supplier result later replaces inquiryOrder.
        inquiryOrder = JSON.parseObject(intent.getStringExtra("data"), InquiryOrder::class.java)
        inquiryType = inquiryOrder.inquiryType
        // Only COM, ATG, TTG and FTG set a title; any other type keeps the default title.
        if (inquiryType == InquiryTypeMap.COM) {
            title = ("寻源询盘-发盘")
        } else if (inquiryType == InquiryTypeMap.ATG) {
            title = ("标准询盘-发盘")
        } else if (inquiryType == InquiryTypeMap.TTG) {
            title = ("后议价询盘-发盘")
        } else if (inquiryType == InquiryTypeMap.FTG) {
            title = ("指定价询盘-发盘")
        }
        // COM inquiries hide the supplier row and need no suppliers, which matches the exemption
        // in isCorrectInput.
        findViewById<LinearLayout>(R.id.ll_choose_supplier).visibility=if (InquiryTypeMap.COM==inquiryType) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.inputSupplier).hint=if (inquiryType==InquiryTypeMap.COM) "请选择" else "请选择，必填项"
        // Sets the button state from the incoming order before the user has made any selection
        // here.
        setCommitEnable()
    }

    override fun initListener() {
        super.initListener()

        // Both the empty-address prompt and the filled address card open the address picker, whose
        // result comes back as code 592.
        findViewById<TextView>(R.id.inputAddr).setOnClickListener {
            ReceiveAddressActivity.start(this)
        }
        findViewById<RelativeLayout>(R.id.addressParent).setOnClickListener {
            ReceiveAddressActivity.start(this)
        }
        findViewById<TextView>(R.id.inputSupplier).setOnClickListener{
            // Hands over the current order; the supplier screen returns a whole order that
            // replaces this one.
            SupplierSelectActivity.start(this,inquiryOrder)
        }
        findViewById<TextView>(R.id.publish).setOnClickListener {
            // Repeats the isCorrectInput checks so a toast can name the missing field. Suppliers
            // are checked before the address, so when both are missing only the supplier toast
            // shows.
            if (inquiryType!=InquiryTypeMap.COM){
                if (inquiryOrder.inquiryOrderEnterprises==null){
                    showToast("请选择供应商")
                    return@setOnClickListener
                }else{
                    if (inquiryOrder.inquiryOrderEnterprises.size==0){
                        showToast("请选择供应商")
                        return@setOnClickListener
                    }
                }
            }
            if (null==inquiryOrder.zoneId1){
                showToast("请选择收货地址")
                return@setOnClickListener
            }
            commitInquiry()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both handled results carry their payload in the "data" extra, so a null intent is
        // ignored.
        if (null==data){
            return
        }
        when(resultCode){
            // supplier selection result
            593->{
                // Replaces the whole order object, so earlier edits made on this screen remain
                // only if the returned order still holds them.
                inquiryOrder=JSON.parseObject(data.getStringExtra("data"), InquiryOrder::class.java)
                initSupplierInfo()
            }
            // receive address result
            592->{
                val bean=JSON.parseObject(data.getStringExtra("data"), EnterpriseAddressBean::class.java)
                // Copies each address field onto the order one by one; zoneId1 is the field both
                // publish checks test.
                inquiryOrder.address=bean.address
                inquiryOrder.zoneId1=bean.zoneId1
                inquiryOrder.zoneId2=bean.zoneId2
                inquiryOrder.zoneId3=bean.zoneId3
                inquiryOrder.zoneStr=bean.zoneStr
                inquiryOrder.zipcode=bean.zipcode
                inquiryOrder.phone=bean.phone
                inquiryOrder.telZip=bean.telZip
                inquiryOrder.tel=bean.tel
                inquiryOrder.name=bean.name
                inquiryOrder.extension=bean.extension
                initAddress()
                setCommitEnable()
            }
        }
    }

    private fun initAddress(){
        findViewById<RelativeLayout>(R.id.addressParent).visibility=View.VISIBLE
        findViewById<RelativeLayout>(R.id.noneAddress).visibility=View.GONE
        findViewById<TextView>(R.id.addrName).text=inquiryOrder.name
        findViewById<TextView>(R.id.addrPhone).text=inquiryOrder.phone
        // For example, zoneStr "A B" with address "C" shows "A B C".
        findViewById<TextView>(R.id.address).text="${inquiryOrder.zoneStr} ${inquiryOrder.address}"
    }

    private fun initSupplierInfo(){
        if (inquiryOrder.inquiryOrderEnterprises==null){
            findViewById<TextView>(R.id.inputSupplier).text=""
        }else{
            // For example, three invited enterprises show a count of 3; a null or empty list
            // clears the field.
            if (inquiryOrder.inquiryOrderEnterprises.size>0){
                findViewById<TextView>(R.id.inputSupplier).text="已邀请${inquiryOrder.inquiryOrderEnterprises.size}家"
            }else{
                findViewById<TextView>(R.id.inputSupplier).text=""
            }
        }
        setCommitEnable()
    }

    /**
     * Returns true only when zoneId1 is set and, for non-COM types, at least one supplier is
     * present. A null list and an empty list both fail.
     */
    private fun isCorrectInput():Boolean{
        if (null==inquiryOrder.zoneId1){
            return false
        }
        if (inquiryType!=InquiryTypeMap.COM){
            if (inquiryOrder.inquiryOrderEnterprises==null){
                return false
            }else{
                if (inquiryOrder.inquiryOrderEnterprises.size==0){
                    return false
                }
            }
        }
        return true
    }

    private fun setCommitEnable(){
        findViewById<TextView>(R.id.publish).isEnabled=isCorrectInput()
    }

    private fun commitInquiry(){
        val entity=EfeibiaoPostEntityBean<InquiryOrder>()
        // With batch delivery (isPre 1) each item keeps the batches picked for it. Otherwise each
        // item gets exactly one delivery batch holding its whole quantity, due on the order's
        // expected receive date. For example, num1 = 50 gives a one-entry list with num "50". The
        // order-level price visibility, part type, process type and tax rate are also copied onto
        // every item.
        inquiryOrder.inquiryOrderItems.forEach {
            it.isVisiblePrice=inquiryOrder.isVisiblePrice
            val list=ArrayList<BatchDeliverItem>()
            val batchDeliverItem=BatchDeliverItem()
            batchDeliverItem.num=it.num1.toString()
            batchDeliverItem.deliverTm=inquiryOrder.expectRcvTm.getDate()
            list.add(batchDeliverItem)
            if (inquiryOrder.isPre!=1) it.batchDeliverItem=JSON.toJSONString(list)
            it.partType=inquiryOrder.partType
            it.processType=inquiryOrder.processType
            it.supplierTaxRate=inquiryOrder.supplierTaxRate
        }
        // Wraps the prepared order in the post entity. The request shows a loading dialog while it
        // runs.
        entity.entity=inquiryOrder
        BaseRequest.builder(this)
                .showLoadingDialog(true)
                .postUrl("api/inquiry/add")
                .resultType(object : TypeReference<ReturnMsgBean>() {})
                .postData(entity)
                .onSuccess { _, data ->
                    val item=data as ReturnMsgBean
                    // Only SUCCESS and PROHIBIT give feedback; any other status leaves the screen
                    // unchanged. On success the purchase home screen is opened.
                    if (item.status=="SUCCESS"){
                        showToast("发盘成功")
                        startActivity(Intent(this, PurchaseHomeActivity::class.java))
                    }else if (item.status=="PROHIBIT"){
                        showToast("无发盘权限")
                    }
                }
                .send()
    }

    companion object{
        @JvmStatic
        fun start(context: Activity,inquiryOrder: InquiryOrder){
            val starter=Intent(context, PostInquiryLastStepActivity::class.java)
            starter.putExtra("data",JSON.toJSONString(inquiryOrder))
            context.startActivity(starter)
        }
    }

}
