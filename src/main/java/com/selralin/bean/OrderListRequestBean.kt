/*
 * Holds optional filters for an order list query: nullable strings left null until set, seb_/see_
 * pairs bounding time ranges, and one list for several status values.
 */
package com.selralin.bean

class OrderListRequestBean {
    var se_ownProjectName: String? = null //项目名称

    var se_enterpriseOrderCode: String? = null //企业订单号 内单号

    var se_insideOrderCode: String? = null //外单号

    var se_firstPurchasingGroup: String? = null  //采购组织

    var se_supplierEnterpriseName: String? = null  //供应商名称

    var se_sendName: String? = null  //客户名称

    /**
     * A val set to an empty mutable list, so it is never null and callers add statuses to it
     * instead of replacing it.
     */
    val sei_tradeOrderPurchaseStatus: MutableList<String> =  mutableListOf()

    //战卡开始时间
    var seb_tradeOrderTime: String? = null
    //战卡结束时间
    var see_tradeOrderTime: String? = null

    //下单开始时间
    var seb_createTime: String? = null
    //下单结束时间
    var see_createTime: String? = null

    var isNeedReNotify:String? = null
    //开工 试产
    var startProduction: String? = null

    var partType: String? = null //  部件类型
    var processType: String? = null

    var remindId: String? = null
}
