/*
 * Builds display data from purchase, delivery, inspection, inquiry and trade order beans as
 * stateless extension functions. Most turn a bean into an ordered list of KeyValue label/value
 * pairs, two build flat string lists of price labels and amounts, and the rest format dates and
 * unit names. Unit text comes from the QuantityUnit enum, and each unit function has its own
 * fallback when the name is unknown. Both price lists call getPriceAfterRate for their taxed
 * amounts, so a price string that is not numeric makes them throw.
 */
package com.selralin.ime.ui

import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.dalsalix.scan.util.getStripTrailingZeros
import com.selralin.baselibrary.utils.getDate
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.bean.TradeOrderBean
import com.selralin.bean.TradeOrderItemBean
import com.selralin.ime.purchase.print.DeliverOrderPartItem
import com.selralin.ime.purchase.receipt.DeliverOrderItem
import com.selralin.mgateway.enumeration.efeibiao.QuantityUnit
import com.selralin.mgateway.vo.efeibiao.InquiryOrder
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem
import com.selralin.mgateway.vo.efeibiao.inspect.InspectOrderItemVo
import com.selralin.mgateway.vo.efeibiao.purchaseOrder.PurchaseOrderResBean
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.DeliverOrderItemBean
import java.math.BigDecimal

/**
 * Counts how many of the five defectiveOperateType fields are neither null nor empty, so the
 * result is always between 0 and 5; for example, only types 1 and 3 filled gives 2.
 */
fun InspectOrderItemVo.getDefectiveProcessCount(): Int {
    var count = 0
    if (!defectiveOperateType5.isNullOrEmpty()) count++
    if (!defectiveOperateType4.isNullOrEmpty()) count++
    if (!defectiveOperateType3.isNullOrEmpty()) count++
    if (!defectiveOperateType2.isNullOrEmpty()) count++
    if (!defectiveOperateType1.isNullOrEmpty()) count++
    return count
}

fun DeliverOrderItemBean.getPartInfo(): ArrayList<KeyValue> {
    // Entries keep insertion order, so the order of the add calls below is the order of the pairs
    // in the result.
    val list = ArrayList<KeyValue>()
    list.add(KeyValue("品牌", brand))
    list.add(KeyValue("物料描述", materialDescription))
    list.add(KeyValue("所属项目", ownProjectName))
    list.add(KeyValue("询盘号", inquiryCode))
    list.add(KeyValue("订单号", orderCode))
    list.add(KeyValue("单位", quantityUnitDesc))
    list.add(KeyValue("交货日期", deliveryTime))
    list.add(KeyValue("采购组", purchaseGroup))
    return list

}

fun PurchaseOrderResBean.getPartInfo(): ArrayList<KeyValue> {
    val list = ArrayList<KeyValue>()
    list.add(KeyValue("零件名", partName))
    list.add(KeyValue("品牌", brand))
    list.add(KeyValue("物料描述", materialDescription))
    list.add(KeyValue("所属项目", ownProjectName))
    list.add(KeyValue("询盘号", inquiryCode))
    list.add(KeyValue("订单号", orderCode))
    list.add(KeyValue("单位", quantityUnitDesc))
    list.add(KeyValue("交货日期", deliveryTime))
    list.add(KeyValue("采购组", purchaseGroup))
    return list
}

fun DeliverOrderItem.getPartInfo(): ArrayList<KeyValue> {
    val list = ArrayList<KeyValue>()
    list.add(KeyValue("行号", itemNo))
    list.add(KeyValue("物料编号", materialNumber))
    list.add(KeyValue("发货数量", getStripTrailingZeros(deliverNum)))
    // Joins part number and name with a slash; a null number becomes "--" and a null name becomes
    // empty, so number "A1" with no name gives "A1/".
    list.add(KeyValue("零件号/规格", "${partNumber ?: "--"}/${partName ?: ""}"))
    list.add(KeyValue("物料描述", materialDescription))
    list.add(KeyValue("物料版本", picVersion))
    list.add(KeyValue("品牌", brand))
    list.add(KeyValue("所属项目", ownProjectName))
    list.add(KeyValue("询盘号", inquiryCode))
    list.add(KeyValue("订单号", orderCode))
    list.add(KeyValue("交货日期", deliveryTime))
    list.add(KeyValue("采购组", purchaseGroup))
    return list
}

fun InspectOrderItemVo.getPartInfo(): ArrayList<KeyValue> {
    val list = ArrayList<KeyValue>()
    list.add(KeyValue("品牌", brand))
    list.add(KeyValue("物料描述", materialDescription))
    list.add(KeyValue("所属项目", ownProjectName))
    return list
}

fun DeliverOrderPartItem.getPartInfo(): ArrayList<KeyValue> {

    val list = ArrayList<KeyValue>()
    list.add(KeyValue("品牌", brand))
    list.add(KeyValue("物料描述", materialDescription))
    list.add(KeyValue("所属项目", ownProjectName))
    list.add(KeyValue("询盘号", inquiryCode))
    list.add(KeyValue("订单号", orderCode))
    list.add(KeyValue("单位", quantityUnitDesc))
    list.add(KeyValue("交货日期", deliveryTime))
    list.add(KeyValue("采购组", purchaseGroup))
    return list
}

fun TradeOrderBean.getOrderInfo(): List<KeyValue> {
    // Field values are passed through as they are; only the remark gets a placeholder when null.
    val list = ArrayList<KeyValue>()
    list.add(KeyValue("采购商", purchaseEnterpriseName))
    list.add(KeyValue("询盘号", enterpriseOrderCode))
    list.add(KeyValue("订单号", insideOrderCode))
    list.add(KeyValue("流水号", orderCode))
    list.add(KeyValue("供应商", supplierEnterpriseName))
    list.add(KeyValue("收货信息", "$zoneStr $address $name $phone"))
    list.add(KeyValue("订单要求", tradeOrderRemark ?: "暂无"))
    return list
}

fun TradeOrderItemBean.getPartInfo(): List<KeyValue> {
    val list = ArrayList<KeyValue>()
    // Uses the TradeOrderItemBean unit extension below, which falls back to the raw unit name
    // rather than to quantityUnitDesc.
    list.add(KeyValue("单位", getUnitDesc()))
    list.add(KeyValue("交货日期", deliveryTime.getFormatDate("yyyy-MM-dd")))
    list.add(KeyValue("零件名", partName))
    list.add(KeyValue("物料号", materialNumber))
    list.add(KeyValue("工艺/工序", tags))
    list.add(KeyValue("品牌", brand))
    list.add(KeyValue("未税预算价", targetPrice1))
    list.add(KeyValue("未税成交单价", price))
    list.add(KeyValue("未税小计", subTotalPrice))
    return list
}

fun InquiryOrderItem.getPartInfo(): List<KeyValue> {
    val list = ArrayList<KeyValue>()
    list.add(KeyValue("零件名", partName))
    list.add(KeyValue("物料号", materialName1))
    list.add(KeyValue("品牌", brand))
    list.add(KeyValue("材质", tags))
    list.add(KeyValue("所属项目", ownProjectName))
    list.add(KeyValue("物料描述", materialDescription))
    return list
}

fun InquiryOrderItem.getUnitDesc(): String {

    // A null unit gives the "——" placeholder; a name that QuantityUnit.valueOf rejects (it throws
    // IllegalArgumentException) falls back to quantityUnitDesc.
    return if (quantityUnit != null) {
        try {
            QuantityUnit.valueOf(quantityUnit).desc
        } catch (e: Exception) {
            quantityUnitDesc
        }
    } else "——"
}

fun TradeOrderItemBean.getUnitDesc(): String {

    // Same as the InquiryOrderItem version, except that an unrecognised name is returned as is, so
    // "XYZ" yields "XYZ".
    return if (quantityUnit != null) {
        try {
            QuantityUnit.valueOf(quantityUnit).desc
        } catch (e: Exception) {
            quantityUnit
        }
    } else "——"
}

/**
 * Unlike the two extensions, a null unit gives an empty string, and an unrecognised name prefers
 * quantityUnitDesc, then the name itself; for example ("XYZ", null) gives "XYZ".
 */
fun getUnitDesc(quantityUnit: String?, quantityUnitDesc: String?): String {
    return quantityUnit?.let {
        try {
            QuantityUnit.valueOf(it).desc
        } catch (e: Exception) {
            quantityUnitDesc ?: it
        }
    } ?: ""
}

fun InquiryOrder.getInquiryInfo(): List<KeyValue> {
    val list = ArrayList<KeyValue>()
    // Only isPre == 0 selects the first label; any other value, including 2, selects the second.
    list.add(KeyValue("交货类型", if (isPre == 0) "一次交货" else "分批交货"))
    list.add(KeyValue("零件类型", partTypeDesc))
    list.add(KeyValue("加工类型", processTypeDesc ?: "——"))
    // The price counts as visible unless isVisiblePrice is exactly 0, so null also picks the first
    // answer.
    list.add(KeyValue("目标价可见", if (isVisiblePrice == null || isVisiblePrice != 0) "是" else "否"))
    list.add(KeyValue("报价方式", if (isQuotationTemplate == 1) "零件明细" else "零件总价"))
    // The rate is scaled by 100 and truncated toward zero by toInt; 0.13 gives "13%". A null rate
    // gives the placeholder.
    list.add(KeyValue("税率", supplierTaxRate?.let { (it * 100).toInt().toString() + "%" } ?: "暂无"))
    list.add(KeyValue("运送方式", deliveryMethodDesc))
    list.add(KeyValue("交货地址", zoneStr + address))
    list.add(KeyValue("订单要求", tradeOrderRemark ?: "暂无"))

    return list
}

fun InquiryOrder.getInquiryDeadLine(): String? {
    // A null end time yields null rather than a placeholder, so callers must handle the missing
    // deadline.
    return if (endTm != null) endTm.getDate().getFormatDate("yyyy-MM-dd") else null
}

fun getDeliveryDate(date: String?, isPre: Int): String? {
    // isPre == 1 returns the label for batch delivery whatever the date is. Other values format
    // the date, or return null when it is missing.
    return if (isPre == 1) {
        "分批交货"
    } else {
        if (date != null) date.getDate().getFormatDate("yyyy-MM-dd") else null
    }
}

fun TradeOrderBean.getViewReasonInfo(): List<KeyValue> {
    val list = ArrayList<KeyValue>()
    list.add(KeyValue("询盘号", enterpriseOrderCode))
    list.add(KeyValue("订单号", insideOrderCode))
    list.add(KeyValue("供应商", supplierEnterpriseName))
    list.add(KeyValue("授单员", sendName))
    list.add(KeyValue("授单时间", sendTm.getFormatDate("yyyy-MM-dd")))
    // Only the exact status "REFUSEDORDER" shows refuseMsg; every other status, including null,
    // shows confirmMsg.
    list.add(KeyValue("原因", if (tradeOrderPurchaseStatus == "REFUSEDORDER") refuseMsg else confirmMsg))
    return list
}

fun TradeOrderBean.getPriceInfo(): List<String> {
    // Returns twelve strings in three groups of four: a blank entry and three column titles, the
    // untaxed label and three amounts, then the taxed label and three amounts.
    val list = ArrayList<String>()
    list.add("")
    list.add("预算价")
    list.add("授盘价")
    list.add("供应商报价")
    list.add("未税总计")
    list.add("￥$totalPrice")
    list.add("￥$totalPrice")
    list.add("￥$totalPrice")
    // The percentage in the label is truncated by toInt, while getPriceAfterRate rounds 1 + rate
    // to two decimals. For example, rate 0.13 shows "13%", and a total of "100" becomes "￥113.00".
    list.add("含税总计\n(税率${(supplierTaxRate * 100).toInt()}%)")
    list.add("￥${getPriceAfterRate(totalPrice, supplierTaxRate)}")
    list.add("￥${getPriceAfterRate(totalPrice, supplierTaxRate)}")
    list.add("￥${getPriceAfterRate(totalPrice, supplierTaxRate)}")
    return list
}

// The tax factor (1 + rate) is rounded half-up to two decimals before multiplying.
fun getPriceAfterRate(price: String,rate:Double): String {
    // The price is read through the shortest decimal form of its double, and a price that is not
    // numeric throws NumberFormatException. With price "100" and rate 0.13, the factor is 1.13 and
    // the result is "113.00". With rate 0.125, the factor rounds to 1.13.
    var priceBD = BigDecimal.valueOf(price.toDouble())
    val rateBD = BigDecimal((1+rate)).setScale(2, BigDecimal.ROUND_HALF_UP)
    var total = priceBD.multiply(rateBD).setScale(2, BigDecimal.ROUND_HALF_UP)
    return total.toString()
}

fun TradeOrderItemBean.getPriceInfo(rate: Double): List<String> {
    // Returns twelve strings in four groups of three: a blank entry and two fee titles, untaxed
    // unit prices, taxed prices, then remarks with "——" for null.
    val list = ArrayList<String>()
    list.add("")
    list.add("费用-授盘价")
    list.add("费用-供应商报价")
    list.add("未税单价")
    list.add("￥$price")
    list.add("￥$supplierPrice")
    list.add("含税总计\n(税率${(rate * 100).toInt()}%)")
    list.add("￥${getPriceAfterRate(price,rate)}")
    list.add("￥${getPriceAfterRate(supplierPrice,rate)}")
    list.add("零件备注")
    list.add(purchaseDes?:"——")
    list.add(supplierPartRemark?:"——")
    return list
}
