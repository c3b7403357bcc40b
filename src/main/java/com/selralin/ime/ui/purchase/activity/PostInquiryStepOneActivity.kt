/*
 * Collects the first page of an inquiry order and hands it to PostInquiryAddPartActivity when the
 * user taps next. initData reads the inquiry type from the launching intent, fills in default
 * values and shows or hides rows for that type. initListener connects each row to a lazily built
 * picker or dialog, and each callback writes both the visible text and the matching field of the
 * shared inquiryOrder. The quotation-template list is requested from the server at startup, and
 * the template picker opens only after that list has arrived. Technique tags come back through
 * onActivityResult as JSON and are joined into inquiryOrder.tags.
 */
package com.selralin.ime.ui.purchase.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.dalsalix.scan.util.show as showPicker
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.config.ImeCache
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.addDay
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.baselibrary.utils.getOrderCode
import com.selralin.bean.PickerViewBean
import com.selralin.getDeliveryMethodOptions
import com.selralin.getPartTypeOptions
import com.selralin.getProcessTypeOptions
import com.selralin.ime.purchase.publish.technique.TechniqueSelectorActivity
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.InquiryOrder
import com.selralin.mgateway.vo.efeibiao.order.tag.BaseTag
import com.selralin.mgateway.vo.efeibiao.quotationTemplate.QuotationTemplate
import com.selralin.show
import com.selralin.ime.selralin.view.view.AlertDialog
import com.selralin.view.xpopup.RateChooseView
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.ime_publish_step_requirement_activity.*
import java.util.Calendar
import java.util.Date

class PostInquiryStepOneActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>(){

    /**
     * Templates returned by requestTemplateList, in the same order as quoteTemplateOptions, so a
     * picker index selects the matching bean. It stays null until the request succeeds.
     */
    private var list:List<QuotationTemplate>? = null

    /**
     * TODO 询盘类型，来源于上个页面传过来的
     */
    private var inquiryType:String = ""

    companion object {
        @JvmStatic
        fun start(context: Context ,inquiryType: String){
            val intent = Intent(context,PostInquiryStepOneActivity::class.java)
            intent.putExtra("inquiryType",inquiryType)
            context.startActivity(intent)
        }
    }

    /**
     * TODO 询盘订单
     */
    // 询盘订单的一些初始化
    val inquiryOrder = InquiryOrder().apply {
        inquiryType = inquiryType//订单类型
        isQuotationTemplate = 0//是否使用报价模板(1是，0否)
        isUrgent = 0//是否加急
        // The default end time is now plus seven days, which matches inquiryDay = 7 and the day
        // picker's preselected index 3 ("7").
        endTm = addDay(Date(), 7).getFormatDate("yyyy-MM-dd HH:mm:ss")//结束时间
        insideOrderCode = getOrderCode()//这里初始化车间编号
        inquiryDay = 7
        // The default supplier rate of 0.13 is shown by the rate dialog as 13 after (it *
        // 100).toInt().
        supplierTaxRate = 0.13
        // This sets the order's own flag. The activity's isPre field declared below is a separate
        // value that nextStep copies in later.
        this.isPre = 0
    }

    /**
     * TODO 是否分批交货
     */
    private var isPre:Int = 0

    override fun getLayoutId(): Int {
        return R.layout.ime_publish_step_requirement_activity
    }

    override fun initData() {
        super.initData()
        // 请求询盘模板列表
        requestTemplateList()
        //TODO 询盘类型 --- >上个页面填写的
        inquiryType = intent.getStringExtra("inquiryType")!!
        // Replaces the type from the initializer with the value passed by start().
        inquiryOrder.inquiryType = inquiryType

        // The default delivery method is the last option. Part and processing types default to the
        // first option, and their labels are set to match.
        inquiryOrder.deliveryMethod = deliveryMethodOptions[deliveryMethodOptions.size-1].key

        inquiryOrder.partType = partTypeOptions[0].key
        inquiryOrder.processType = processingTypeOptions[0].key

        partType.text = partTypeOptions[0].desc
        processingType.text = processingTypeOptions[0].desc

        // Each known type gets its own title. Any other value keeps the layout's default title.
        if(InquiryTypeMap.COM == inquiryType){
            setTitle("寻源询盘-发盘")
        }
        if(InquiryTypeMap.ATG == inquiryType){
            setTitle("标准询盘-发盘")
        }
        if(InquiryTypeMap.TTG == inquiryType){
            setTitle("后议价询盘-发盘")
        }
        if(InquiryTypeMap.FTG == inquiryType){
            setTitle("指定价询盘-发盘")
        }
        // FTG hides the public-price switch, and nextStep forces isVisiblePrice to 1 for that
        // type.
        publictargetPriceLayout.visibility = if (InquiryTypeMap.FTG == inquiryType) View.GONE else View.VISIBLE
        // Starts in whole-order mode, which matches isQuotationTemplate = 0. isCorrectInput
        // rejects the form if neither mode is selected.
        modeTotal.isSelected = true
        //TODO 是否订阅 仅 内部询盘 可见
        personRecommendContainerLayout.visibility = if(InquiryTypeMap.COM == inquiryType) View.VISIBLE else View.GONE

        //TODO 询盘天数 仅 内部询盘 可见
        rl_day_count.visibility = if(InquiryTypeMap.COM == inquiryType) View.VISIBLE else View.GONE

        //TODO 是否匿名 仅 内部询盘 可见
        anonymousInquiryContainerLayout.visibility = if(InquiryTypeMap.COM == inquiryType) View.VISIBLE else View.GONE

        //TODO 发盘要求 仅 内部询盘 不可见
        sendModeLayout.visibility = if(InquiryTypeMap.COM == inquiryType) View.GONE else View.VISIBLE

        //TODO 期望到货日期 一次交货时可见
        rcvTmLayout.visibility = if(isPre == 0) View.VISIBLE else View.GONE
    }


    override fun initListener() {
        super.initListener()

        rl_day_count.setOnClickListener {
            inquiryDayPicker.show(mContext)
        }

        // When the list is null or empty, a one-button notice is shown and the template picker is
        // not built.
        radiogroup.setOnClickListener {
            // The dialog shows while the list is still null or the request returned an empty
            // list.
            if(list.isNullOrEmpty()){
                 AlertDialog.singleButtonDialog(this,"暂无模板，需先去电脑端新增",null)
            }else{
                quoteTemplatePicker.show(mContext)
            }
        }

        rcvTmLayout.setOnClickListener {
            // Uses the showPicker extension imported under an alias, not the show() used by the
            // option pickers.
            datePicker.showPicker(mContext)
        }

        sendModeLayout.setOnClickListener {
            arrivalMethodPicker.show(mContext)
        }

        rl_delivery_method.setOnClickListener {
            deliveryMethodPicker.show(mContext)
        }

        rl_technique.setOnClickListener {
            // The chosen techniques return as JSON through onActivityResult.
            TechniqueSelectorActivity.start(this@PostInquiryStepOneActivity, baseTags)
        }

        rl_part_type.setOnClickListener {
            partTypePicker.show(mContext)
        }

        rl_processing_type.setOnClickListener {
            processingTypePicker.show(mContext)
        }

        // Switching back to whole-order mode only resets isQuotationTemplate. A template id and
        // name chosen earlier stay on the order.
        modeTotal.setOnClickListener {
            modeDetailsIcon.isSelected = false
            modeTotal.isSelected = true
            moudle.visibility = View.GONE
            inquiryOrder?.isQuotationTemplate = 0
        }

        rl_rate.setOnClickListener {
            // The dialog opens at the current rate. On confirm the rate is stored and shown as a
            // percentage, for example 0.06 becomes 6.
            val view = RateChooseView(mContext, inquiryOrder.supplierTaxRate)
            view.onRateConfirmListener {
                        inquiryOrder.supplierTaxRate = it
                        tv_rate.text = String.format(resources.getString(R.string.ime_taxes), (it * 100).toInt())
                    }
            // Because touches outside are ignored, only the dialog's own controls can close it.
            XPopup.Builder(mContext).dismissOnTouchOutside(false).asCustom(view).show()
        }

        // Nothing is written to the order unless isCorrectInput passes. After that, the form
        // values are copied into inquiryOrder in the steps below.
        nextStep.setOnClickListener {
            if (!isCorrectInput())
                return@setOnClickListener
            // 备注
            if(!TextUtils.isEmpty(remark.text)){
                if(inquiryType != InquiryTypeMap.COM){
                    inquiryOrder?.tradeOrderRemark = remark.text.toString()
                }else{
                    inquiryOrder?.supplierRemark = remark.text.toString()
                }
            }

            // 是否订阅 仅 内部询盘 可见
            if(InquiryTypeMap.COM == inquiryType){
                inquiryOrder.allowTracking = if(personRecommendToggle.isChecked) 1 else 0//是否订阅
                inquiryOrder.isPrivate = if(anonymousInquiryToggle.isChecked) 1 else 0//匿名是否可见
            }
            // 是否公开价格
            inquiryOrder.isVisiblePrice = if(inquiryOrder.inquiryType == "FTG" || publicPricetoggleBtn.isChecked) 1 else 0
            // 是否加急
            inquiryOrder.isUrgent = if(tb_urgent.isChecked) 1 else 0

            // 是否分批交货
            inquiryOrder.isPre = if(this.isPre == 1) 1 else 0

            // The same inquiryOrder instance is passed on, so all values set on this page travel
            // with it.
            PostInquiryAddPartActivity.start(this@PostInquiryStepOneActivity,inquiryOrder)
        }

    }

    /**
     * The picker below preselects index 3, which is "7" and matches the initializer's seven days.
     */
    private val inquiryDayOptions = listOf("1","3","5","7","15","30")
    private val inquiryDayPicker by lazy {
        // End time is recomputed from the current moment, not from the previous end. Choosing "15"
        // shows "15天" and sets endTm to now plus 15 days.
        OptionsPickerBuilder(this,OnOptionsSelectListener { options1: Int, _: Int, _: Int, _: View? -> //返回的分别是三个级别的选中位置
            dayCount.text = inquiryDayOptions[options1]+"天"
            //TODO 结束时间 这里等于是之前计算的 当前时间+天数
            inquiryOrder.apply {
                endTm = addDay(Date(), inquiryDayOptions[options1].toInt()).getFormatDate("yyyy-MM-dd HH:mm:ss")//结束时间
                inquiryDay = inquiryDayOptions[options1].toInt()
            }
        }).setLabels("天", "", "").setSelectOptions(3).build<String>().apply {
            setPicker(inquiryDayOptions)
        }
    }

    private var quoteTemplateOptions: List<String> = arrayListOf()
    private val quoteTemplatePicker by lazy {
        OptionsPickerBuilder(this,OnOptionsSelectListener { options1: Int, _: Int, _: Int, _: View? -> //返回的分别是三个级别的选中位置
            if(options1 != -1){
                modeDetailsIcon.isSelected = true
                modeTotal.isSelected = false
                moudle.visibility = View.VISIBLE
                moudle.text = quoteTemplateOptions[options1]

                // 拿到选中的模板Bean
                val selectQuotationTemplate = this.list!![options1]

                inquiryOrder.isQuotationTemplate = 1
                inquiryOrder.quotationTemplateId = selectQuotationTemplate.quotationTemplateId
                inquiryOrder.quotationTemplateName = selectQuotationTemplate.quotationTemplateName

            }
        }).build<String>().apply {
            setPicker(quoteTemplateOptions)
        }
    }



    /**
     * The index chosen below becomes isPre: 0 is single delivery and 1 is batch delivery.
     */
    private val arrivalMethodOptions = listOf("一次交货","分批交货")
    private val arrivalMethodPicker by lazy {
        // Batch delivery hides the date row and clears expectRcvTm, so a date chosen earlier is
        // not sent.
        OptionsPickerBuilder(this,OnOptionsSelectListener { options1: Int, _: Int, _: Int, _: View? -> //返回的分别是三个级别的选中位置
             // 是否分批交货
             isPre = options1

             inputSendMode.text = arrivalMethodOptions[options1]
             if(isPre == 0){
                 rcvTmLayout.visibility = View.VISIBLE
             }else{
                 rcvTmLayout.visibility = View.GONE
                 inquiryOrder.expectRcvTm = null
             }
        }).build<String>().apply {
            setPicker(arrivalMethodOptions)
        }
    }

    /**
     * 期望到货的的日期选择
     */
    private val datePicker by lazy {
        // Only year, month and day columns are shown, and the range starts today with no upper
        // limit. The order stores a full timestamp, while the screen shows just the date.
        TimePickerBuilder(this, OnTimeSelectListener { date , _ ->
            /*选中事件回调*/
            inquiryOrder.expectRcvTm = date.getFormatDate("yyyy-MM-dd HH:mm:ss")
            inputDate.text = date.getFormatDate("yyyy-MM-dd")
        }).setContentTextSize(18).setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel( "年", "月", "日", "时", "分", "秒") //默认设置为年月日时分秒
                .setTextXOffset(0,0,0,40,0,-40).isCenterLabel(false)
                .setRangDate(Calendar.getInstance(),null).build()
    }


    /**
     * 交货方式
     */
    private val deliveryMethodOptions =  getDeliveryMethodOptions()
    private val deliveryMethodPicker by lazy {
        // Writes the option's key to the order and shows its desc.
        OptionsPickerBuilder(this) { options1: Int, _: Int, _: Int, _: View? -> //返回的分别是三个级别的选中位置
            deliveryMethod.text = deliveryMethodOptions[options1].desc
            inquiryOrder.deliveryMethod = deliveryMethodOptions[options1].key
        }.build<PickerViewBean>().apply {
            setPicker(deliveryMethodOptions)
        }
    }


    /**
     * 零件类型
     */
    private val partTypeOptions =  getPartTypeOptions()
    private val partTypePicker by lazy {
        OptionsPickerBuilder(this) { options1: Int, _: Int, _: Int, _: View? ->
            partType.text = partTypeOptions[options1].desc
            inquiryOrder.partType = partTypeOptions[options1].key

            // Selecting "生产原料" only hides the processing-type row. The processType key chosen
            // earlier stays on the order.
            if (partTypeOptions[options1].desc == "生产原料") {
                rl_processing_type.visibility = View.GONE
            } else {
                rl_processing_type.visibility = View.VISIBLE
            }
        }.build<PickerViewBean>().apply {
            setPicker( partTypeOptions)
        }
    }

    /**
     * 加工类型  请使用 #getProcessTypeOptions()
     */
    private val processingTypeOptions =  getProcessTypeOptions()
    private val processingTypePicker by lazy {
        OptionsPickerBuilder(this) { options1: Int, _: Int, _: Int, _: View? ->
            processingType.text = processingTypeOptions[options1].desc
            inquiryOrder.processType = processingTypeOptions[options1].key
        }.build<PickerViewBean>().apply {
            setPicker(processingTypeOptions)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            // Any returned intent that carries data is treated as a technique result, whatever its
            // request code. Names are joined with dots at both ends, so A and B give ".A.B." and a
            // single A gives ".A.". If the list is empty, tags become "" and the count reads 0.
            baseTags = JSON.parseArray(data.getStringExtra("result"), BaseTag::class.java)
            // TODO inquiryOrder.tags  所有工艺选项拼接在一起
            var tags = ""
            baseTags?.let {
                (0 until baseTags!!.size).forEach { index ->
                    tags += if(index == baseTags!!.size-1)"."+baseTags!![index].name + "." else "."+baseTags!![index].name
                }
                technique.text = "已选择" + baseTags!!.size + "个工艺"
            }
            // A null parse result still clears tags, because tags starts as "".
            inquiryOrder.tags = tags
        }
    }

    private var baseTags: List<BaseTag>? = null

    /**
     * Asks for the templates of the manufacturer held in ImeCache, showing a loading dialog. On
     * success it fills list and then quoteTemplateOptions from each template's name.
     */
    private fun requestTemplateList(){
        var saveParam= EfeibiaoPostEntityBean<QuotationTemplate>();
         var quotationTemplate = QuotationTemplate()
         quotationTemplate.manufacturerId = ImeCache.getResult().manufacturerId
        saveParam.entity = quotationTemplate
        BaseRequest.builder(this)
                .showLoadingDialog(true)
                .postUrl("rs/efeibiao/i/quotationTemplate/quotationTemplateList")
                .resultType(object : TypeReference<ReturnListBean<QuotationTemplate>>(){})
                .postData(saveParam)
                .onSuccess { _, `object` ->
                    list = (`object` as ReturnListBean<QuotationTemplate>).list
                    quoteTemplateOptions = List(list!!.size) { list!![it].quotationTemplateName }
                }.send()
    }

    /**
     * Three checks run in order. A pricing mode must be selected. COM always needs a date, even
     * with batch delivery. Single delivery needs a date. For example, a non-COM batch order with
     * no date passes, while a COM batch order with no date fails at the second check.
     */
    private fun isCorrectInput():Boolean{
        if(!modeDetailsIcon.isSelected&&!modeTotal.isSelected){
            return false
        }
        //内部询盘 才有 期望到货日期
        if(inquiryType == InquiryTypeMap.COM){
            //内部询盘 才有 期望到货日期 必填
            if (TextUtils.isEmpty(inputDate.text.toString())) {
                return false
            }
        }

        //分批交货的时候不需要期望到货时间
        var isExpectDateEmpty:Boolean = false;
        if(this.isPre == 0 ){
            isExpectDateEmpty = TextUtils.isEmpty(inputDate.text.toString())
        }
        // 分批交货，或者期望到货时间不为空时放行
        if(this.isPre != 0 || !isExpectDateEmpty){
            return true
        }else{
            return false
        }
    }

    /**
     * Enables next with the same checks that nextStep runs before continuing.
     */
    private fun setNextStepEnable(){
        nextStep.setEnabled(isCorrectInput())
    }
}
