package com.selralin.bean

/**
 * Every filter except isFromCenter defaults to null, so a new instance sets no value.
 */
class InquiryListRequestBean {
    var se_ownProjectName: String? = null//项目名称
    var se_enterpriseOrderCode: String? = null//内单号
    var inquiryType:String? =null
    var inquiryOrderStatus: String? = null //询价状态
    var se_ioee__enterpriseName: String? = null//供应商名称
    var se_ii__sendName: String? = null//  客户名称
    var seb_ii__deliveryTime: String? = null //      交货时间 起始时间
    var see_ii__deliveryTime: String? = null //              交货时间 结束时间
    var seb_endTm: String? = null //      询价截止 起始时间
    var see_endTm: String? = null //              询价截止 结束时间
    var partType: String? = null //  部件类型
    var processType: String? = null
    var ioe__supplierHasQuoed: String? = null//  供应商是否报价
    var ioe__purchaseHasQuoed: String? = null//   采购是否报价
    var ioe__isTheSamePrice: String? = null//  采购是否为原价
    var sec_isOneIoe: String? = null//  供应商总数
    var sec_remindId: String? = null //  催询类别
    /**
     * This is the only non-null field here. It reads false, never null, when it is not set.
     */
    var isFromCenter: Boolean = false //是否从询价中心进入
    var isUrgent: Int? = null
    var isPre: Int? = null
    var se_im__childAccount: String? =null
}
