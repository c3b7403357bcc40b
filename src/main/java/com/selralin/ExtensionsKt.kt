/*
 * Top-level helpers for the quotation and inquiry screens. They turn enums and strings into picker
 * option lists, fill missing delivery times on quotation items in place, decide price visibility,
 * cap decimal digits in an EditText, and build XPopup dialogs and a date picker. They also route
 * to login behind a privacy guide and format delivery-method, delivery-code and tax text. Each
 * function stands alone. The only state they touch is the order objects passed in, which are
 * mutated, and the "hasSeePrivacy" preference, which is only read.
 */
@file:JvmName("ExtensionsKt")

package com.selralin

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.selralin.baselibrary.config.ImePreferences
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.baselibrary.utils.hideKeyBoard
import com.selralin.bean.PickerViewBean
import com.selralin.ime.nonstandard.activity.part.PartImageActivity
import com.selralin.login.LoginActivity
import com.selralin.login.helper.ImeLogoutHelper
import com.selralin.mgateway.enumeration.efeibiao.DeliveryMethod
import com.selralin.mgateway.enumeration.efeibiao.PartType
import com.selralin.mgateway.enumeration.efeibiao.ProcessType
import com.selralin.mgateway.enumeration.efeibiao.QuantityUnit
import com.selralin.mgateway.enumeration.efeibiao.SendMethod
import com.selralin.mgateway.vo.efeibiao.DrawingCloudUrl
import com.selralin.mgateway.vo.efeibiao.InquiryOrder
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem
import com.selralin.mgateway.vo.efeibiao.QuotationOrder
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem
import com.selralin.view.xpopup.ListFilterView
import com.selralin.view.xpopup.PartDetailView
import com.selralin.view.xpopup.PrivacyGuideView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

import java.util.Calendar
import java.util.Date

fun Activity.logout(showToast: Boolean) {
    ImeLogoutHelper.logout(this, showToast)
}

/**
 * Builds one entry per enum constant, in declaration order, labelled with its desc and valued with
 * its toString(). The next four functions do the same for their own enums.
 */
fun getDeliveryMethodOptions(): List<PickerViewBean> {
    val options: MutableList<PickerViewBean> = ArrayList<PickerViewBean>(DeliveryMethod.values().size)
    for (i in 0 until DeliveryMethod.values().size) {
        options.add(PickerViewBean(DeliveryMethod.values()[i].desc, DeliveryMethod.values()[i].toString()))
    }
    return options
}

fun getPartTypeOptions(): List<PickerViewBean> {
    val options = ArrayList<PickerViewBean>(PartType.values().size)
    for (i in 0 until PartType.values().size) {
        options.add(PickerViewBean(PartType.values()[i].desc, PartType.values()[i].toString()))
    }
    return options
}

fun getProcessTypeOptions(): List<PickerViewBean> {
    val options: MutableList<PickerViewBean> = ArrayList(ProcessType.values().size)
    for (i in ProcessType.values().indices) {
        options.add(PickerViewBean(ProcessType.values()[i].desc, ProcessType.values()[i].toString()))
    }
    return options
}

fun getMinUnitOptions(): List<PickerViewBean> {
    val options: MutableList<PickerViewBean> = ArrayList(QuantityUnit.values().size)
    for (i in QuantityUnit.values().indices) {
        options.add(PickerViewBean(QuantityUnit.values()[i].desc, QuantityUnit.values()[i].toString()))
    }
    return options
}

fun getSendMethodOptions(): List<PickerViewBean> {
    val options: MutableList<PickerViewBean> = ArrayList<PickerViewBean>(SendMethod.values().size)
    for (i in 0 until SendMethod.values().size) {
        options.add(PickerViewBean(SendMethod.values()[i].desc, SendMethod.values()[i].toString()))
    }
    return options
}

/**
 * Each entry carries only the area string, through the one-argument constructor.
 */
fun getAreaList(areaList: List<String>): List<PickerViewBean> {
    val options: MutableList<PickerViewBean> = ArrayList(areaList.size)
    for (i in areaList.indices) {
        options.add(PickerViewBean(areaList[i]))
    }
    return options
}

/**
 * Mutates the items in place and returns the same list. Only null times are filled, taking the
 * inquiry item's deliveryTime when present and otherwise the current time, both with date-and-time
 * precision.
 */
fun getDefaultDate(data: List<QuotationOrderItem>): List<QuotationOrderItem> {
    for (item in data) {
        if (item.supplierDeliverTime == null) {
            if (item.inquiryOrderItem.deliveryTime != null) {
                item.supplierDeliverTime = (item.inquiryOrderItem.deliveryTime.getFormatDate("yyyy-MM-dd HH:mm:ss"))
            } else {
                item.supplierDeliverTime = Date().getFormatDate("yyyy-MM-dd HH:mm:ss")
            }
        }
        if (item.purchaseDeliverTime == null) {
            if (item.inquiryOrderItem.deliveryTime != null) {
                item.purchaseDeliverTime = (item.inquiryOrderItem.deliveryTime.getFormatDate("yyyy-MM-dd HH:mm:ss"))
            } else {
                item.purchaseDeliverTime = Date().getFormatDate("yyyy-MM-dd HH:mm:ss")
            }
        }
    }
    return data
}

/**
 * Unlike getDefaultDate, this fills missing purchase times with today's date only, with no time
 * part. Values already set are kept.
 */
fun setPurchaseDeliverTime(data: QuotationOrder) {
    for (item in data.quotationOrderItems) {
        if (item.purchaseDeliverTime == null) {
            item.purchaseDeliverTime = (Date().getFormatDate("yyyy-MM-dd"))
        }
    }
}

fun <T> OptionsPickerView<T>.show(context: Context) {
    // The cast throws when the context is not an Activity. The exception is swallowed, so the
    // picker still opens with the keyboard left as is.
    try {
        (context as Activity).hideKeyBoard()
    } catch (e: Exception) {
    }
    // This is the picker's own no-argument show(), not this extension, so there is no recursion.
    show()
}

fun Context.seeBigDrawingCloud(item: InquiryOrderItem) {
    // Opens the image screen for a single part, with type 2 and an id list holding just this
    // item's inquiryOrderItemId.
    val drawingCloudUrl = DrawingCloudUrl()
    drawingCloudUrl.type = 2
    ArrayList<String>().apply {
        add(item.inquiryOrderItemId)
        drawingCloudUrl.id = this
    }
    PartImageActivity.start(this, drawingCloudUrl)
}

/**
 * position must be a valid index into quotationOrderItems, or the lookup throws. Example:
 * isSupplier true, item flag null and inquiry flag 0 gives false. The same supplier with the
 * inquiry flag 1 gives true.
 */
fun isPriceVisible(
    position: Int,
    quotationOrder: QuotationOrder,
    mInquiryOrder: InquiryOrder,
    isSupplier: Boolean
): Boolean {
    var supplierPrice = false
    if (isSupplier) {
        if (isSupplier && quotationOrder.quotationOrderItems[position].isVisiblePrice != null) {
            supplierPrice = quotationOrder.quotationOrderItems[position].isVisiblePrice != null && quotationOrder.quotationOrderItems[position].isVisiblePrice == 1
        }
    } else {
        supplierPrice = true // true的话下面的判断结果一定是true
    }
    return mInquiryOrder.isVisiblePrice == 1 || supplierPrice
}

/**
 * 设置EditText小数点后最大位数
 * @param maxDot
 */
fun EditText.setMaxDot(maxDot: Int) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // The limit is applied while typing; text without a dot is never touched.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.contains(".")) {
                // Trace with maxDot 2 and "12.345": 6 - 1 - 2 = 3 digits after the dot, which is
                // over 2, so subSequence(0, 2 + 3) keeps "12.34". setText fires this listener
                // again, but the text is now within the limit, so it stops there. The cursor is
                // then moved to the end.
                if (s.length - 1 - s.indexOf(".") > maxDot) {
                    var sss = s.subSequence(0, s.toString().indexOf(".") + (maxDot + 1))
                    setText(sss)
                    setSelection(getText().length)
                }
            }
        }
    })
}

fun Context.showFilter(target: View) {
    // The popup is anchored under target, and toggle() is called on the popup that show() returns.
    XPopup.Builder(this)
        .atView(target)
        .asCustom(ListFilterView(this, 0, false))
        .show()
        .toggle()
}

fun Context.getDatePickerView(listener: (date: Date) -> Unit): TimePickerView {
    // Only the year, month and day columns are enabled. The picker is built but not shown, so the
    // caller must show it, and the chosen Date is forwarded to listener.
    val pvTime =
        TimePickerBuilder(this, OnTimeSelectListener { date, v -> listener(date) })
            .setContentTextSize(18)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .build()
    return pvTime
}

fun Context.showPartDetail(data: List<KeyValue>) {
    XPopup.Builder(this)
        .popupAnimation(PopupAnimation.TranslateFromBottom)
        .asCustom(PartDetailView(this, data))
        .show()
}

fun goLogin(context: Context) {
    // The popup cannot be closed by an outside touch or by back, so login starts only from the
    // guide's callback. This function reads the flag but never sets it.
    val hasSeePrivacy = ImePreferences.getBoolean("hasSeePrivacy", false)
    if (!hasSeePrivacy) {
        XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asCustom(PrivacyGuideView(context) { LoginActivity.start(context) }).show()
    } else {
        LoginActivity.start(context)
    }
}

fun getDeliverMethodDesc(deliverMethodCode: String?): String {
    // Any null or unknown code falls through to "--".
    var methodDesc = "--"
    when (deliverMethodCode) {
        "SUPPLIER" -> methodDesc = "供应商送货"
        "SELF" -> methodDesc = "自提"
        "LOGISTICS" -> methodDesc = "快递物流"
    }
    return methodDesc
}

/**
 * The code is "1" + yy + MM + dd + a six-digit random number, for nine digits of date part and
 * fifteen characters in all.
 */
fun getDeliveryCode():String {
    val rightNow =  Calendar.getInstance()
    rightNow.time = Date()
    // substring(2, 4) keeps the last two digits of a four-digit year.
    var year: String = rightNow.get(Calendar.YEAR).toString() + ""
    year = year.substring(2, 4)
    // Calendar.MONTH is zero-based, hence + 1. Single-digit months and days get a leading zero, so
    // 3 becomes "03".
    var month = (rightNow.get(Calendar.MONTH) + 1).toString() + ""
    month = if (rightNow.get(Calendar.MONTH) + 1 < 10) {
        "0$month"
    } else month
    var day: String = (rightNow.get(Calendar.DAY_OF_MONTH)).toString() + ""
    day = if (rightNow.get(Calendar.DAY_OF_MONTH) < 10) {
        "0$day"
    } else day
    // Math.random() lies in [0, 1), so the value falls in [100000, 1000000) and toInt() always
    // gives exactly six digits.
    val RANDOMNUM = (Math.random() * 9 + 1) * 100000
    return "1" + year + month + day + RANDOMNUM.toInt()
}

/**
 * A null or unparsable tax gives "", because the parse error is swallowed. "0.5" gives 50.0, which
 * Double.toString turns into "50.0%".
 */
fun getTaxText(tax:String?):String {
    var value = ""
    if (tax == null) return  value
    try {
        value = (tax.toDouble() * 100).toString() + "%"
    } catch (e: java.lang.Exception) {
    }
    return value
}
