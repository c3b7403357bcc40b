/*
 * Collects the header details of a new supplier delivery note and forwards them as JSON to
 * AddSupplierProductionItemActivity. initData generates a delivery code and selects supplier
 * delivery as the default method. The click listeners open lazily built pickers whose callbacks
 * write both the shown text and the shared DeliverCommitVo. When btnNext is tapped, checkInput
 * requires two fields, copies non-empty text inputs into the same object, and only then is it
 * serialized.
 */
package com.selralin.ime.ui.supplier.activity

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.dalsalix.scan.util.show
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.bean.PickerViewBean
import com.selralin.getDeliveryCode
import com.selralin.getSendMethodOptions
import com.selralin.ime.vo.DeliverCommitVo
import com.selralin.show
import java.util.Calendar

class DeliverAddInfoActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>(){


    /**
     * Set to 1, 2 or 3 by refreshSendType and holds 0 until initData runs.
     */
    private var sendType: Int =0

    /**
     * One instance lives for the whole screen and gathers values across taps. Because checkInput
     * skips empty inputs, a value copied on an earlier tap of Next stays here even if the user
     * later clears that field.
     */
    private val deliverCommitVo:DeliverCommitVo  = DeliverCommitVo()
    private val sendMethodOptions:List<PickerViewBean>  = getSendMethodOptions()

    private val sendMethodPicker: OptionsPickerView<PickerViewBean> by lazy {
        // options1 indexes sendMethodOptions because setPicker receives that same list; the other
        // two indices are not read by this single-column picker. desc!! throws if the chosen
        // option has no description.
        val listener = OnOptionsSelectListener { options1, option2, options3, v ->


            findViewById<TextView>(R.id.etDeliveryMethods).text = sendMethodOptions[options1].desc
            // An option whose desc is not one of the three strings in refreshSendType changes the
            // displayed text but leaves deliveryMethods and sendType unchanged.
            refreshSendType(sendMethodOptions[options1].desc!!)
        }

        OptionsPickerBuilder(this,listener).build<PickerViewBean>().apply {
            setPicker(sendMethodOptions)
        }
    }

    /**
     * Built on the first tap, so the Calendar.getInstance() range start is the time the picker is
     * first opened, not the time of later openings.
     */
    private val datePicker: TimePickerView by lazy {

        val listener = OnTimeSelectListener { date, view ->
            deliverCommitVo.supplierDeliveryTm=date.getFormatDate("yyyy-MM-dd HH:mm:ss")
            findViewById<TextView>(R.id.etSupplierDeliveryTm).text= deliverCommitVo.supplierDeliveryTm
        }

        TimePickerBuilder(this, listener)
                .setContentTextSize(18)
                .setType(booleanArrayOf(true,true,true,false,false,false))
                .setLabel("年","月","日","时","分","秒")
                .setTextXOffset(0,0,0,40,0,-40)
                .isCenterLabel(false)
                .setRangDate(Calendar.getInstance(),null)
                .build()
    }
    /**
     * Same configuration as datePicker, but it fills supplierExpectTm, which checkInput requires.
     */
    private val expectDatePicker: TimePickerView by lazy {

        val listener = OnTimeSelectListener { date, view ->
            deliverCommitVo.supplierExpectTm=date.getFormatDate("yyyy-MM-dd HH:mm:ss")
            findViewById<TextView>(R.id.etSupplierExpectTm).text= deliverCommitVo.supplierExpectTm
        }

        TimePickerBuilder(this, listener)
                .setContentTextSize(18)
                .setType(booleanArrayOf(true,true,true,false,false,false))
                .setLabel("年","月","日","时","分","秒")
                .setTextXOffset(0,0,0,40,0,-40)
                .isCenterLabel(false)
                .setRangDate(Calendar.getInstance(),null)
                .build()
    }

    override fun initData() {
        super.initData()
        setTitle("创建发货单")
        // Generated once per activity instance, so repeated taps on Next reuse the same code.
        deliverCommitVo.supplierOrderDeliveryCode=getDeliveryCode()

        // The text and refreshSendType must be given the same string so the screen and
        // deliveryMethods agree; the prefilled text also satisfies the method check in checkInput.
        findViewById<TextView>(R.id.etDeliveryMethods).text="供应商送货"
        refreshSendType("供应商送货")

    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.etSupplierExpectTm).setOnClickListener {
            expectDatePicker.show(mContext)
        }
        findViewById<TextView>(R.id.etSupplierDeliveryTm).setOnClickListener {
            datePicker.show(mContext)
        }
        findViewById<TextView>(R.id.etDeliveryMethods).setOnClickListener {
            sendMethodPicker.show(mContext)
        }

        findViewById<Button>(R.id.btnNext).setOnClickListener {
            if (checkInput()){
                // The object travels as a JSON string under the "data" extra. This screen is not
                // finished, so going back keeps the entered values.
                startActivity(Intent(this,AddSupplierProductionItemActivity::class.java).putExtra("data", JsonUtils.getBeanToJson(deliverCommitVo)))
            }
        }
    }

    // Maps the displayed delivery method text to its server code
    private fun refreshSendType(sendType: String) {

        // There is no else branch, so an unmatched string leaves both fields as they were.
        when(sendType){
            "供应商送货"->
            {
                deliverCommitVo.deliveryMethods="SUPPLIER"
                this.sendType=1

            }
            "快递物流"->
            {
                deliverCommitVo.deliveryMethods="LOGISTICS"
                this.sendType=2
            }
            "自提"->
            {
                deliverCommitVo.deliveryMethods="SELF"
                this.sendType=3
            }
        }
    }

    /**
     * Only the expected arrival time and the delivery method are required; the delivery time and
     * all text fields are optional.
     */
    private fun checkInput(): Boolean {
        if(findViewById<TextView>(R.id.etSupplierExpectTm).text.isEmpty())
        {
            showToast("请选择预计到货时间！")
            return false
        }
        if(findViewById<TextView>(R.id.etDeliveryMethods).text.isEmpty())
        {
            showToast("请选择送货方式！")
            return false
        }
        // isNotEmpty does not trim, so input that is only spaces is still copied.
        if(findViewById<EditText>(R.id.etDeliveryCode).text.toString().isNotEmpty()) {
            deliverCommitVo.deliveryCode = findViewById<EditText>(R.id.etDeliveryCode).text.toString()
        }
        if(findViewById<EditText>(R.id.etDeliveryPerson).text.toString().isNotEmpty()) {
            deliverCommitVo.deliveryPerson = findViewById<EditText>(R.id.etDeliveryPerson).text.toString()
        }
        if(findViewById<EditText>(R.id.etDeliveryPhone).text.toString().isNotEmpty()) {
            deliverCommitVo.deliveryPhone = findViewById<EditText>(R.id.etDeliveryPhone).text.toString()
        }
        if(findViewById<EditText>(R.id.etDeliveryCarNo).text.toString().isNotEmpty()) {
            deliverCommitVo.deliveryCarNo = findViewById<EditText>(R.id.etDeliveryCarNo).text.toString()
        }
        if(findViewById<EditText>(R.id.etAddress).text.toString().isNotEmpty()) {
            deliverCommitVo.address = findViewById<EditText>(R.id.etAddress).text.toString()
        }
        if(findViewById<EditText>(R.id.etPhone).text.toString().isNotEmpty()) {
            deliverCommitVo.phone = findViewById<EditText>(R.id.etPhone).text.toString()
        }
        if(findViewById<EditText>(R.id.etName).text.toString().isNotEmpty()) {
            deliverCommitVo.name = findViewById<EditText>(R.id.etName).text.toString()
        }
        if(findViewById<EditText>(R.id.etDeliveryRemark).text.toString().isNotEmpty()) {
            deliverCommitVo.deliveryRemark = findViewById<EditText>(R.id.etDeliveryRemark).text.toString()
        }
        if(findViewById<EditText>(R.id.etLogisticsNo).text.toString().isNotEmpty()) {
            deliverCommitVo.logisticsNo = findViewById<EditText>(R.id.etLogisticsNo).text.toString()
        }
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_info
    }


}
