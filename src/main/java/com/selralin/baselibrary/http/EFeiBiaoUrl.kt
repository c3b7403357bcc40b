/*
 * Holds the relative request paths the app sends to its backend, as string constants grouped by
 * path prefix. No value carries a scheme or host, so each one has to be joined to a base address
 * by whatever client uses it. The commented block at the top uses api/ paths for inquiries, quotes
 * and trade orders. The later block mostly uses rs/efeibiao/ paths, with an inspection group
 * marked 品检. The token path that TokenInterceptor posts to is written as a literal there and is
 * not kept in this object.
 */
package com.selralin.baselibrary.http

/**
 * Every member is a const val, so its value is inlined into each caller at compile time; a changed
 * path takes effect only where callers are recompiled.
 */
object EFeiBiaoUrl {

    // 询单列表
    const val list = "api/inquiry/purchase/list"

    // 询单详情
    const val purchaseInquiryDetail = "api/inquiry/purchase/detail"

    // 发送询单
    const val purchaseSend = "api/inquiry/purchase/send"

    // 作废状态
    const val cancel = "api/inquiry/purchase/inquiry/cancel"

    // 报价详情
    const val purchaseQuoteDetail = "api/quo/purchase/detail"

    // 生成订单
    const val purchaseAccpetOrder = "api/tradeOrder/purchase/purchaseAccpetOrder"

    // 拒绝订单
    const val purchaseRefuseOrder = "api/tradeOrder/purchase/purchaseRefuseOrder"

    // 订单列表
    const val purchaseTradeOrderList = "api/tradeOrder/purchase/tradeOrderList"

    // 订单详情
    const val purchaseOrderDetail = "api/tradeOrder/purchase/purchaseOrderDetail"

    // 关闭取消
    const val closeTradeOrder = "api/tradeOrder/purchase/closeTradeOrder"

    // 审核通过
    const val purchaseApprovalOrder = "api/tradeOrder/purchase/purchaseApprovalOrder"

    // 作废
    const val purchaseDeleteOrder = "api/tradeOrder/purchase/purchaseDeleteOrder"

    // 发往供应商
    const val reSendOrder = "api/tradeOrder/purchase/reSendOrder"

    // 审核退回
    const val reApproval = "api/tradeOrder/purchase/reApproval"

    // 供应商接收请求
    const val supplierReceiveQuo = "api/tradeOrder/supplier/accpetOrder"

    // 供应商拒绝请求
    const val supplierRefuseQuo = "api/tradeOrder/supplier/supplierRefuseOrder"

    // 供应商订单列表
    const val supplierOrderList = "api/tradeOrder/supplier/tradeOrderList"

    // 供应商订单详情
    const val supplierOrderDetail = "api/tradeOrder/supplier/supplierOrderDetail"

    // 供应商拒绝
    const val refuse = "api/quo/supplier/refuse"

    // 供应商询单列表
    const val supplierInquiryList = "api/inquiry/supplier/list"

    // 供应商询单详情
    const val supplierInquiryDetail = "api/inquiry/supplier/detail"

    // 供应商报价详情
    const val supplierQuoteDetail = "api/quo/supplier/detail"

    // 权限列表
    const val permissionList = "api/inquiry/competence/all"

    // 中心询单列表
    const val centerInquiryList = "api/inquiry/center/list"

    // 询单历史列表
    const val history = "api/inquiry/inquiryHistory/history"

    /**
     * upload and uploadFileMethod both sit under rs/efeibiao/uploadfile but end in different
     * routes, and uploadInspectFile is a third path under the same prefix.
     */
    const val upload = "rs/efeibiao/uploadfile/upload"
    const val purchaseOrderList = "rs/efeibiao/purchaseOrder/purchaseOrderList"
    /**
     * drawingCloudUrl has no rs/ prefix, unlike getDrawingImage, whose path adds rs/ and ends in
     * drawingCloudUrl_iOS; the two constants are independent, so editing one leaves the other
     * unchanged.
     */
    const val drawingCloudUrl = "drawing/drawingCloud/drawingCloudUrl"
    const val purchaseInfo = "rs/efeibiao/deliverOrder/purchaseInfo"
    const val commonApi = "rs/efeibiao/common/commonApi"
    const val supplierDeliverOrder = "rs/efeibiao/deliverOrder/supplierDeliverOrder"

    const val querytg = "rs/efeibiao/tgSupplierTag/querytg"
    const val uploadFileMethod = "rs/efeibiao/uploadfile/api/upload/uploadFileMethod"
    const val purchaseSetSdTime = "rs/efeibiao/deliverOrder/purchaseSetSdTime"
    /**
     * Shares the drawing/drawingCloud prefix with drawingCloudUrl and, like it, has no rs/ in
     * front.
     */
    const val IME_DRAWABLE_CLOUD = "drawing/drawingCloud/createPreviewUrl"
    /**
     * Unlike its neighbours, this path uses the api/inquiry prefix of the commented block above.
     */
    const val IME_PUBLISH_ADD_INQUIRY = "api/inquiry/add"
    const val trustRelationList = "rs/efeibiao/epRelation/trustRelationList"
    const val purchaseEndReceive = "rs/efeibiao/inspect/api/deliverOrder/purchaseEndReceive"
    const val getMaxPackingCode = "rs/efeibiao/inspect/api/packingOrder/getMaxPackingCode"
    const val getSupplierProductionItemList = "rs/efeibiao/inspect/api/app/getSupplierProductionItemList"
    const val notifySend = "rs/efeibiao/purchaseProject/notifySend"
    const val getPurchaseProjectList = "rs/efeibiao/purchaseProject/getPurchaseProjectList"
    const val getDrawingImage = "rs/drawing/drawingCloud/drawingCloudUrl_iOS"
    const val areaList = "rs/efeibiao/receiveOrder/areaList"
    const val purchaseAddReceiveOrder = "rs/efeibiao/inspect/api/receiveOrder/purchaseAddReceiveOrder"
    const val quotationTemplateList = "rs/efeibiao/i/quotationTemplate/quotationTemplateList"


    //    品检
    const val appGetInspectOrder = "rs/efeibiao/inspect/appGetInspectOrder"
    /**
     * add and addTemp share the rs/efeibiao/inspect prefix and differ only in the final segment.
     */
    const val add = "rs/efeibiao/inspect/add"
    const val addTemp = "rs/efeibiao/inspect/addTemp"
    const val localCacheInfo = "rs/efeibiao/inspect/api/conf/enterprise/localCacheInfo"
    const val waitExamine = "rs/efeibiao/inspect/waitExamine"
    const val appGetDeliverOrderByCode = "rs/efeibiao/inspect/api/app/appGetDeliverOrderByCode"
    const val enterprise_expand = "rs/efeibiao/inspect/api/enterprise_expand/list"
    const val addSupplierInspection = "rs/efeibiao/inspect/api/purchaseInspection/addSupplierInspection"
    const val defectiveDetail = "rs/efeibiao/inspect/api/inspect/defectiveDetail"
    const val uploadInspectFile = "rs/efeibiao/uploadfile/uploadInspectFile"
    const val appDeliverOrder = "rs/efeibiao/inspect/api/app/appDeliverOrder"
    const val appDeliverOrderList = "rs/efeibiao/inspect/api/app/appDeliverOrderList"
    const val appDeliverOrderDetail = "rs/efeibiao/inspect/api/app/appDeliverOrderDetail"
    const val qReasonList = "rs/efeibiao/inspect/qReasonList"
    const val getSupplierProductionItem = "rs/efeibiao/inspect/api/app/getSupplierProductionItem"
    const val examine = "rs/efeibiao/inspect/api/inspect/examine"
    const val inspectionList = "rs/efeibiao/inspect/api/purchaseInspection/inspectionList"

    /**
     * This and the two delivery-order entries after it each end in a segment equal to the
     * constant's own name, a pattern most rs/ entries follow but not all, such as offlineAdd.
     */
    const val getAppSupplierDeliveryOrder = "rs/efeibiao/inspect/api/app/getAppSupplierDeliveryOrder"

    const val addAppSupplierDeliveryOrder = "rs/efeibiao/inspect/api/app/addAppSupplierDeliveryOrder"
    const val getAppSupplierDeliveryOrderList = "rs/efeibiao/inspect/api/app/getAppSupplierDeliveryOrderList"
    /**
     * This path goes one level deeper, under api/app/supplier rather than api/app.
     */
    const val getSupDeliveryOrderRCDisplay = "rs/efeibiao/inspect/api/app/supplier/getSupDeliveryOrderRCDisplay"
    /**
     * Begins with a slash, as do getReceivingPlantInfo, appGetPackingInfo and both
     * getInspectTypeByMaterialNumber entries; every other value starts without one, and none of
     * these carries the rs/efeibiao prefix.
     */
    const val info = "/api/conf/enterprise/info"
    const val appGetReceiveOrderList = "rs/efeibiao/inspect/api/app/appGetReceiveOrderList"
    const val appGetReceiveOrderDetail = "rs/efeibiao/inspect/api/app/appGetReceiveOrderDetail"
    const val getProductionItem = "rs/efeibiao/inspect/api/app/getProductionItem"
    const val appReceiveOrder = "rs/efeibiao/inspect/api/app/appReceiveOrder"
    const val appGetDeliverOrderPackingInfo = "rs/efeibiao/inspect/api/app/appGetDeliverOrderPackingInfo"
    const val appInspectOrder = "rs/efeibiao/inspect/api/app/appInspectOrder"
    const val getReceivingPlantInfo = "/api/app/getReceivingPlantInfo"
    const val appGetPackingInfo = "/api/app/appGetPackingInfo"
    /**
     * offlineAdd and onlineAdd both live under supplier/workOrder; the offline path ends in
     * item/add and the online one in to/add.
     */
    const val offlineAdd = "rs/efeibiao/inspect/api/supplier/workOrder/item/add"
    const val onlineAdd = "rs/efeibiao/inspect/api/supplier/workOrder/to/add"
    /**
     * The App variant is a separate path; the two differ only by that suffix.
     */
    const val getInspectTypeByMaterialNumber = "/api/ku/getInspectTypeByMaterialNumber"
    const val getInspectTypeByMaterialNumberApp = "/api/ku/getInspectTypeByMaterialNumberApp"
    /**
     * Sits under rs/web rather than rs/efeibiao, the only rs/ entry outside that prefix besides
     * getDrawingImage under rs/drawing.
     */
    const val getInformationList = "rs/web/information/getInformationList"

}
