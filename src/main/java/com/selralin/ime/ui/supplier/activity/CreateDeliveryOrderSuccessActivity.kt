/*
 * Shows the result page after a delivery order is created and offers four exits, each of which
 * finishes this screen. The underlined text opens the order detail and btn2 opens printing. Both
 * forward the "supplierDeliveryOrderId" extra that this screen received. btn1 opens
 * DeliverAddInfoActivity without any extras, and btn3 simply closes.
 */
package com.selralin.ime.ui.supplier.activity

import android.content.Intent
import android.graphics.Paint
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import kotlinx.android.synthetic.main.activity_create_delivery_order_success.*

/**
 * 创建结果
 */
class CreateDeliveryOrderSuccessActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_create_delivery_order_success
    }

    override fun initData() {
        super.initData()
        setTitle("创建结果")
        // Assigning flags replaces any flags the paint already had, so only the underline flag
        // remains.
        text2.paint.flags = Paint.UNDERLINE_TEXT_FLAG
    }

    override fun initListener() {
        super.initListener()
        text2.setOnClickListener {
            startActivity(
                Intent(
                    this@CreateDeliveryOrderSuccessActivity,
                    SupplierDeliverDetailActivity::class.java
                ).putExtra("supplierDeliveryOrderId", intent.getStringExtra("supplierDeliveryOrderId"))
            )
            // Finishing after the start removes this result page, so Back from the detail screen
            // skips it.
            finish()
        }

        btn1.setOnClickListener {
            startActivity(
                Intent(
                    this@CreateDeliveryOrderSuccessActivity,
                    DeliverAddInfoActivity::class.java
                )
            )
            // No order id is passed, so the next screen starts without a link to the order just
            // created.
            finish()
        }

        btn2.setOnClickListener {
            startActivity(
                Intent(
                    this@CreateDeliveryOrderSuccessActivity,
                    DeliveryOrderPrintActivity::class.java
                ).putExtra("supplierDeliveryOrderId", intent.getStringExtra("supplierDeliveryOrderId"))
            )
            finish()
        }

        btn3.setOnClickListener { finish() }
    }
}
