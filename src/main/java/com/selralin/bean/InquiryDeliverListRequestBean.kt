/*
 * Carries optional filters for a delivery list query as nullable strings, all null by default;
 * each seb_/see_ pair gives the start and end of one time range.
 */
package com.selralin.bean

/**
 * 描述：发货
 */

class InquiryDeliverListRequestBean {
     //客户名称
    var se_customerName: String? = null
     //发货编号
    var se_supplierOrderDeliveryCode: String? = null
     //供应商名称
    var se_memberName: String? = null
    //收货时间
    var seb_supplierExpectTm: String? = null //      起始时间
    var see_supplierExpectTm: String? = null//              终止时间
    //送货时间
    var seb_supplierDeliveryTm: String? = null //      起始时间
    var see_supplierDeliveryTm: String? = null //              终止时间

    var deliveryMethods:String? =null
}
