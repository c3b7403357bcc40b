/*
 * Shows a finished receipt: the receive code from ReceiptCache.receiveOrderSuccessResp and the
 * cached order's supplier name, with one button that closes the screen. The texts are filled in
 * initListener, so the cache must be populated before launch, and onDestroy clears the response.
 */
package com.selralin.ime.purchase.receipt

import android.widget.Button
import android.widget.TextView

import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity

/**
 * 收货-成功页面
 */
class ReceiptOrderSuccessActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    override fun initData() {
        super.initData()
        setTitle("收货结果")
    }

    override fun getLayoutId(): Int = R.layout.activity_receipt_order_success

    override fun initListener() {
        super.initListener()
        // If the response is null, the template prints "null" as the code.
        findViewById<TextView>(R.id.text2).text = "收货单号：${ReceiptCache.receiveOrderSuccessResp?.receiveCode}"
        findViewById<TextView>(R.id.text3).text = "供应商：${ReceiptCache.getDeliverOrder().supplierEpName}"

        //此处为返回，不是返回列表
        findViewById<Button>(R.id.btn1).setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        ReceiptCache.receiveOrderSuccessResp = null
    }
}
