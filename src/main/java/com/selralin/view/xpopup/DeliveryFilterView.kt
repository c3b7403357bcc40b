/*
 * A dropdown filter panel that edits a delivery-list request in place. A single-choice tag row
 * sets the delivery method, and four date pickers set start and end bounds for the delivery time
 * and the expected time. Every control writes straight into filterData, the same object the caller
 * passed in. Reset clears both the fields on screen and the matching request fields. Commit closes
 * the panel, then hands that object to the listener registered through setListener.
 */
package com.selralin.view.xpopup

import android.annotation.SuppressLint
import android.content.Context
import com.bigkoo.pickerview.view.TimePickerView
import com.selralin.R
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.bean.InquiryDeliverListRequestBean
import com.selralin.getDatePickerView
import com.selralin.ime.nonstandard.view.tagview.Tag
import com.selralin.ime.nonstandard.view.tagview.TagListView
import com.lxj.xpopup.impl.PartShadowPopupView
import kotlinx.android.synthetic.main.view_delivery_filter.view.*

@SuppressLint("ViewConstructor")
class DeliveryFilterView(context: Context, val filterData: InquiryDeliverListRequestBean) :
    PartShadowPopupView(context) {

    // Stays null until setListener is called; until then, commit closes the panel without
    // notifying anyone.
    private var listener: ((InquiryDeliverListRequestBean) -> Unit)? = null

    // Each picker is built on the first tap of its text view. The request keeps the date in
    // getFormatDate()'s default pattern, while the field shows only yyyy-MM-dd.
    private val startDatePicker: TimePickerView by lazy {
        context.getDatePickerView(){
            filterData.seb_supplierDeliveryTm = it.getFormatDate()
            tv_start_date.text = it.getFormatDate("yyyy-MM-dd")
        }
    }
    private val endDatePicker: TimePickerView by lazy {
        context.getDatePickerView(){
            filterData.see_supplierDeliveryTm = it.getFormatDate()
            tv_end_date.text = it.getFormatDate("yyyy-MM-dd")
        }
    }

    // Same scheme for the expected-time range, shown in the text views ending in 1.
    private val expectStartDatePicker: TimePickerView by lazy {
        context.getDatePickerView(){
            filterData.seb_supplierExpectTm = it.getFormatDate()
            tv_start_date1.text = it.getFormatDate("yyyy-MM-dd")
        }
    }
    private val expectEndDatePicker: TimePickerView by lazy {
        context.getDatePickerView(){
            filterData.see_supplierExpectTm = it.getFormatDate()
            tv_end_date1.text = it.getFormatDate("yyyy-MM-dd")
        }
    }
    // A tag's index becomes its id. Both initTagList and the click handler map these titles to
    // request codes, so the two mappings must match.
    private var filterDataListOne: List<String> = listOf("供应商送货", "快递物流", "自提")
    private var filterTypeOneList: MutableList<Tag> = ArrayList()

    override fun getImplLayoutId(): Int {
        return R.layout.view_delivery_filter
    }

    override fun onCreate() {
        super.onCreate()

        initTagList(tlv_type_one, filterDataListOne, filterTypeOneList)

        // Single-choice toggle: the loop clears every other tag and flips the tapped one. Tapping
        // 快递物流 when it is unselected stores LOGISTICS; tapping it again stores null. Tags are
        // matched by title, so titles must be unique.
        tlv_type_one.setOnTagClickListener { view, tag ->
            tlv_type_one.tags.forEach {
                if (it.title == tag.title) {
                    if (view.isSelected){
                        view.isSelected = false
                        filterData.deliveryMethods = null
                    }else{
                        view.isSelected = true
                        filterData.deliveryMethods = when(tag.title){
                            "供应商送货" -> "SUPPLIER"
                            "快递物流" -> "LOGISTICS"
                            "自提" -> "SELF"
                            else -> null
                        }
                    }
                } else {
                    tlv_type_one.getViewByTag(it).isSelected = false
                }
            }
        }

        tv_start_date.setOnClickListener {
            startDatePicker.show()
        }
        tv_end_date.setOnClickListener {
            endDatePicker.show()
        }


        tv_start_date1.setOnClickListener {
            expectStartDatePicker.show()
        }
        tv_end_date1.setOnClickListener {
            expectEndDatePicker.show()
        }

        reset.setOnClickListener {
            refreshData()
        }
        // Dismisses first, then passes the edited instance itself, not a copy.
        commit.setOnClickListener {
            dismiss()
            listener?.invoke(filterData)
        }
    }

    fun setListener(listener: ((InquiryDeliverListRequestBean) -> Unit)){
        this.listener = listener
    }

    // A tag starts checked when its code equals the request's current deliveryMethods. Each title
    // maps to a non-null code, so a null method leaves every tag unchecked.
    private fun initTagList(
        targetView: TagListView,
        titleList: List<String>,
        tagList: MutableList<Tag>
    ) {
        titleList.forEachIndexed { index, s ->
            val tag = Tag()
            tag.id = index
            tag.title = s
            if (when (s) { "供应商送货" -> "SUPPLIER"; "快递物流" -> "LOGISTICS"; "自提" -> "SELF"; else -> null } == filterData.deliveryMethods){
                tag.isChecked = true
            }
            tag.backgroundResId = R.drawable.ime_selector_bg_shiftgrid_item_blue
            tagList.add(tag)
        }
        targetView.tags = tagList
    }

    // Neither dismisses nor calls the listener, but the shared request is already cleared.
    private fun refreshData(){
        tv_start_date.hint = "请选择"
        tv_start_date.text = ""
        tv_end_date.hint = "请选择"
        tv_end_date.text = ""

        tv_start_date1.hint = "请选择"
        tv_start_date1.text = ""
        tv_end_date1.hint = "请选择"
        tv_end_date1.text = ""


        filterTypeOneList.forEach { tag ->
            tlv_type_one.getViewByTag(tag).isSelected = false
        }
        filterData.deliveryMethods = null
        filterData.seb_supplierDeliveryTm  = null
        filterData.see_supplierDeliveryTm = null
        filterData.see_supplierExpectTm = null
        filterData.seb_supplierExpectTm = null
    }
}
