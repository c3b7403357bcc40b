/*
 * Groups string and integer constants used as keys and codes. They cover data keys for order and
 * inquiry identifiers, notification type codes written as "N" plus a number, paired guide keys and
 * guide type numbers, a user-facing tip, an identity key, and numeric permission ids. Every value
 * is a compile-time constant, so changing one changes every comparison made against it.
 */
package com.selralin.baselibrary.utils

object FeibiaoConstant {
    /**
     * 询价单号
     */
    const val DATA_INQUIRY_ORDER = "inquiryOrder"

    /**
     * 采购单号
     */
    const val DATA_TRADER_ORDER_ID = "tradeOrderId"

    /**
     * 报价单号
     */
    const val DATA_QUOTA_ORDER = "quotaOrder"

    /**
     * 询价单id id
     */
    const val DATA_INQUIRY_ID = "inquiryId"

    /**
     * 订单id
     */
    const val DATA_ORDER_ID = "orderId"

    /**
     * 通知消息
     */

    //供应商提交报价单
    const val NOTIFY_SUPPLIER_QUOTE = "N8"

    //供应商取消报价单
    const val NOTIFY_SUPPLIER_REFUSE_QUOTE = "N9"

    //采购商审核通过报价单
    const val NOTIFY_APPROVE_ORDER = "N10"

    //采购商拒绝审核报价单
    const val NOTIFY_REFUSE_ORDER = "N11"

    //供应商取消双选中标的报价单
    const val NOTIFY_ACCEPT_ORDER = "N12"

    //采购商取消双选中标的报价单
    const val NOTIFY_SUPPLIER_REFUSE_ORDER = "N13"

    //供应商通知发货
    const val NOTIFY_SUPPLIER_DELIVER = "N14"

    //验货异常
    const val NOTIFY_INSPECT = "N16"

    //订单物品有删除
    const val NOTIFY_DELETE_ITEM = "N217"

    //订单物品有替换
    const val NOTIFY_REPLACE_ITEM = "N218"

    //订单有图纸更改
    const val NOTIFY_DRAWING_CHANGE = "N219"

    //询价单有属性改变
    const val NOTIFY_ATTR_CHANGE = "N220"

    //收到新询价通知
    const val NOTIFY_RECEIVE_INQUIRY = "N221"

    //催供应商报价
    const val NOTIFY_URGE_QUOTE = "N222"

    //询价合并通知
    const val NOTIFY_MERGE_INQUIRY = "N223"

    //取消询价
    const val NOTIFY_CANCEL_INQUIRY = "N224"

    //被邀请收货
    const val NOTIFY_RECEIVE_ORDER = "N225"

    //被邀请关闭订单
    const val NOTIFY_CLOSE_ORDER = "N226"

    //客户寄回异常
    const val NOTIFY_PURCHASE_SEND = "N227"

    //验货不合格
    const val NOTIFY_INSPECT_NOT_QUALIFY = "N229"

    //收货不合格
    const val NOTIFY_PURCHASE_RECEIPT = "N230"

    //验货暂停
    const val NOTIFY_PURCHASE_INSPECT = "N231"


    /**
     * GUIDE_TYPE is a key. Below it, each SP_ string sits beside a GUIDE_TYPE_ number, counting
     * from 0 to 5 in the same order, so the next free number is 6.
     */
    const val GUIDE_TYPE = "guideType"
    const val SP_PURCHASE_HOME = "purchase_home"
    const val GUIDE_TYPE_PURCHASE_HOME = 0
    const val SP_SUPPLIER_HOME = "supplier_home"
    const val GUIDE_TYPE_SUPPLIER_HOME = 1
    const val SP_SUPPLIER_ORDER_DETAIL = "supplier_order_detail"
    const val GUIDE_TYPE_SUPPLIER_ORDER_DETAIL = 2
    const val SP_PURCHASE_ORDER_DETAIL = "purchase_order_detail"
    const val GUIDE_TYPE_PURCHASE_ORDER_DETAIL = 3
    const val SP_SINGLE_PROJECT = "single_project"
    const val GUIDE_TYPE_SINGLE_PROJECT = 4
    const val SP_SELECT_QUOTE = "select_quote"
    const val GUIDE_TYPE_SELECT_QUOTE = 5

    /**
     * User-facing message saying the app feature is being upgraded and asking the user to operate
     * on the computer instead.
     */
    const val NO_SUPPORT_TIP = "app功能升级中，请在电脑端操作~"
    const val IDENTITY_IS_SUPPLIER = "isSupplier"

    //权限管理
    const val PERMISSION_CREATE_INQUIRY = 3 //公司可新建询报价
    /**
     * Permission ids are plain integers, and several names share one value: 33 for approval and
     * closing, and 82 for both quote entries. A check against one of these names therefore also
     * matches the other.
     */
    const val PERMISSION_GO_QUOTE = 20 //可查看报价单/收货订单/掌上云平台
    const val PERMISSION_CANCEL_INQUIRY = 21 //可取消报价单
    const val PERMISSION_SELECT_QUOTE = 22 //可双选报价/重新寻源
    const val PERMISSION_WAIT_ORDER = 23 //可触发下单/仅寻源
    const val PERMISSION_APPROVAL_ORDER = 33 //审批/取消/完成订单，退货申请、复核物品、上传凭证
    const val PERMISSION_CLOSE_ORDER = 33 //审批/取消/完成订单，退货申请、复核物品、上传凭证
    const val PERMISSION_INSPECT = 43 //验货单
    const val PERMISSION_RECEIVE_ORDER = 37 //物流登记，质检验货
    const val PERMISSION_SUPPLIER_QUOTE = 82 //报价
    const val PERMISSION_SUPPLIER_SCAN_QUOTE = 82 //报价。仅扫码
    const val PERMISSION_SUPPLIER_REFUSE_QUOTE = 83 //取消报价
    const val PERMISSION_SUPPLIER_RECEIVE_ORDER = 87 //接受订单
    const val PERMISSION_SUPPLIER_REFUSE_ORDER = 88 //取消订单
}
