/*
 * Turns inquiry and trade orders into UI actions for the purchase and supply screens: lists of
 * operation labels chosen from inquiry type, status and role, screen launches that carry ids as
 * Intent extras, and POST requests sent through BaseRequest inside an EfeibiaoPostEntityBean.
 * Actions that need a reason first show an XPopup input dialog and send only when the trimmed text
 * is non-empty. Several of them then post the same bean on RxBus so subscribers receive it. The
 * drawing helpers fetch preview URLs and write them onto the caller's item list in place before
 * calling back. Notification handling pulls an id out of a URL parameter and dispatches to the
 * same launch helpers.
 */
package com.selralin.ime.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.view.webview.ScanWebActivity
import com.selralin.R
import com.selralin.baselibrary.config.ImeCache
import com.selralin.baselibrary.config.ImePreferences
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.imageloader.ILoader
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.bean.CloseOrderBean
import com.selralin.bean.InquiryOrderResBean
import com.selralin.bean.NotifySendBean
import com.selralin.bean.PartDrawingInfo
import com.selralin.bean.RefuseQuote
import com.selralin.bean.ServiceAcceptBean
import com.selralin.bean.TradeOrderBean
import com.selralin.bean.TradeOrderItemBean
import com.selralin.ime.nonSupplier.activity.delivery.DeliveryChooseListActivity
import com.selralin.ime.nonstandard.activity.factory.ScheduleListInfoActivity
import com.selralin.ime.nonstandard.detailsQuotation.activity2.DetailsCheckQuoteActivity2
import com.selralin.ime.nonstandard.detailsQuotation.activity2.DetailsPurchaseReviewActivity
import com.selralin.ime.nonstandard.steward.activity2.DetailsCheckTTGQuoteActivity2
import com.selralin.ime.purchase.receipt.PurchasersQueryActivity
import com.selralin.ime.ui.purchase.activity.InquiryDetailActivity
import com.selralin.ime.ui.purchase.activity.OrderDetailActivity
import com.selralin.ime.ui.purchase.activity.QuoteDetailActivity
import com.selralin.ime.ui.purchase.activity.ViewReasonActivity
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.efeibiao.DrawingCloudUrl
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.InquiryOrder
import com.selralin.mgateway.vo.efeibiao.QuotationOrder
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder
import com.selralin.mgateway.vo.notification.ParamsBean
import com.selralin.view.toast.SingleToast
import com.selralin.view.xpopup.GuideView
import com.selralin.view.xpopup.InspectView
import com.lxj.xpopup.XPopup

/**
 * 关闭订单
 */
fun closeOrder(context: Context, closeOrderBean: CloseOrderBean) {
    // Guard pattern shared by the dialog and launch helpers: the Chinese label names the action,
    // and a false result stops the flow before any dialog appears.
    if (!checkPermission("关闭订单")) {
        return
    }
    // autoOpenSoftInput raises the keyboard on the input dialog; the confirm lambda receives the
    // raw text the user typed.
    XPopup.Builder(context)
        .autoOpenSoftInput(true)
        .asInputConfirm("请输入原因（必填）", "", "请输入原因") {
            // A reason made only of whitespace counts as empty, so confirming it just closes the
            // dialog, with no request and no event.
            val hasReason = it.trim().isNotEmpty()
            if (hasReason) {
                // The untrimmed text is stored and the caller's bean is changed in place, so it
                // keeps closeMsg even if the request later fails.
                closeOrderBean.closeMsg = it
                // On success the same bean instance is posted on RxBus, so subscribers can match
                // the closed order by its fields; nothing is posted on failure.
                BaseRequest.builder(context)
                    .postUrl("api/tradeOrder/purchase/closeTradeOrder")
                    .postData(EfeibiaoPostEntityBean<Any?>().also {
                        it.entity = closeOrderBean
                    })
                    .resultType(object : TypeReference<ReturnMsgBean?>() {})
                    .onSuccess { data, response ->
                        RxBus.getInstance().post(closeOrderBean)
                    }
                    .send()
            }
        }.show()
}

/**
 * 上传验收结果
 */
fun uploadResult(context: Context, orderId: String, isSupplier: Boolean) {
    // Unlike serviceSeeReason, this builds a fresh ServiceAcceptBean from the order id with 1 as
    // its second argument, and passes true as the last InspectView flag.
    XPopup.Builder(context)
        .asCustom(InspectView(context, ServiceAcceptBean(orderId, 1), isSupplier, true))
        .show()
}

/**
 * 查看不合格原因
 */
fun serviceSeeReason(context: Context, serviceAcceptBean: ServiceAcceptBean, isSupplier: Boolean) {
    // Shows the caller-supplied bean unchanged, with false as the final InspectView flag.
    XPopup.Builder(context)
        .asCustom(InspectView(context, serviceAcceptBean, isSupplier, false))
        .show()
}

/**
 * 查看询盘
 */
fun openInquiryDetail(context: Context, inquiryOrderId: String, isSupplier: Boolean) {
    InquiryDetailActivity.start(context, inquiryOrderId, isSupplier)
}

/**
 * Same as openInquiryDetail, but also hands the inquiry type to the detail screen.
 */
fun openInquiryDetailFromCenter(context: Context, inquiryOrderId:String,isSupplier: Boolean,inquiryType :String) {
    InquiryDetailActivity.start(context, inquiryOrderId, isSupplier,inquiryType)
}
/**
 * 查看订单详情
 */
fun openOrderDetail(context: Context, tradeOrderId: String, isSupplier: Boolean) {
    OrderDetailActivity.start(context, tradeOrderId, isSupplier)
}


/**
 * 发货
 */
fun delivery(context: Context, insideOrderCode: String, isOpenErp: Int) {
    // isOpenErp is passed through unchanged; handleNotification calls this with 0.
    DeliveryChooseListActivity.start(context, insideOrderCode, isOpenErp)
}


/**
 * 审批订单
 */
fun approvalOrder(context: Context, tradeOrder: Any, isSupplier: Boolean) {
    if (!checkPermission("审批订单")) {
        return
    }
    // tradeOrder is typed Any so that rows of either TradeOrder or TradeOrderBean can be passed;
    // any other type does nothing.
    if (tradeOrder is TradeOrder) {
        // ATG orders signed offline (isOfflineSign == 1) get no review screen; the call just
        // returns.
        if (tradeOrder.inquiryType == InquiryTypeMap.ATG && tradeOrder.isOfflineSign == 1) {
            return
        } else {
            // FTG/TTG and every other inquiry type open DetailsPurchaseReviewActivity with the
            // same five extras; note that the key is spelled manufactureid.
            if (tradeOrder.inquiryType == "FTG" || tradeOrder.inquiryType == "TTG") {
                context.startActivity(Intent(
                    context,
                    DetailsPurchaseReviewActivity::class.java)
                    .also {
                        it.putExtra("quotationOrderId", tradeOrder.quotationOrderId)
                        it.putExtra("manufactureid", tradeOrder.supplierManufacturerId)
                        it.putExtra("inquiryOrderId", tradeOrder.inquiryOrderId)
                        it.putExtra("isSupplier", isSupplier)
                        it.putExtra("orderId", tradeOrder.orderId)
                    })
            } else {
                context.startActivity(Intent(
                    context,
                    DetailsPurchaseReviewActivity::class.java)
                    .also {
                        it.putExtra("quotationOrderId", tradeOrder.quotationOrderId)
                        it.putExtra("manufactureid", tradeOrder.supplierManufacturerId)
                        it.putExtra("inquiryOrderId", tradeOrder.inquiryOrderId)
                        it.putExtra("isSupplier", isSupplier)
                        it.putExtra("orderId", tradeOrder.orderId)
                    })
            }
        }
    } else if (tradeOrder is TradeOrderBean) {
        // TradeOrderBean skips the ATG offline-sign check and opens the review screen directly.
        context.startActivity(Intent(
            context,
            DetailsPurchaseReviewActivity::class.java)
            .also {
                it.putExtra("quotationOrderId", tradeOrder.quotationOrderId)
                it.putExtra("manufactureid", tradeOrder.supplierManufacturerId)
                it.putExtra("inquiryOrderId", tradeOrder.inquiryOrderId)
                it.putExtra("isSupplier", isSupplier)
                it.putExtra("orderId", tradeOrder.orderId)
            })
    }
}

/**
 * 催发货通知
 */
fun notifySend(context: Context, id: String) {
    // Fire-and-forget request: only success shows a toast, and nothing is reported back to the
    // caller.
    BaseRequest.builder(context)
        .postUrl("rs/efeibiao/purchaseProject/notifySend")
        .postData(EfeibiaoPostEntityBean<Any>().also { it.entity = NotifySendBean(id) })
        .resultType(object : TypeReference<ReturnMsgBean?>() {})
        .onSuccess { _, _ ->
            SingleToast.getInstance().showToast(context, "催发货成功")
        }
        .send()
}

/**
 * 取消询价
 */
fun cancelInquiry(context: Context, inquiryOrderId: String) {
    if (!checkPermission("取消询盘")) {
        return
    }
    XPopup.Builder(context)
        .autoOpenSoftInput(true)
        .asInputConfirm("请输入原因（必填）", "", "请输入原因") { reason ->
            val hasReason = reason.trim().isNotEmpty()
            // Whitespace-only input sends nothing, as in closeOrder.
            if (hasReason) {
                val bean = EfeibiaoPostEntityBean<Any>()
                // The bean built here is both the request entity and, on success, the RxBus event,
                // so subscribers see inquiryOrderId and cancelMsg.
                val inquiryResBean = InquiryOrderResBean().also {
                    it.inquiryOrderId = inquiryOrderId
                    it.cancelMsg = reason
                }
                bean.entity = inquiryResBean
                BaseRequest.builder(context)
                    .postUrl("api/inquiry/purchase/inquiry/cancel")
                    .postData(bean)
                    .resultType(object : TypeReference<ReturnMsgBean?>() {})
                    .onSuccess { data, response ->
                        RxBus.getInstance().post(inquiryResBean)
                    }
                    .send()
            }
        }.show()
}

/**
 * 审批订单，confirmMsg 不为空时拒绝订单
 */
fun purchaseApprovalOrder(context: Context, orderId: String, confirmMsg: String?, listener: () -> Unit) {
    // The endpoint is chosen on null alone. A null confirmMsg approves, and any non-null value
    // refuses; the same value is also sent in the body. Example: (id, null) goes to
    // purchaseApprovalOrder, while (id, "price") goes to purchaseRefuseOrder. The listener runs
    // only on success.
    BaseRequest.builder(context)
        .postUrl(if (confirmMsg == null) "api/tradeOrder/purchase/purchaseApprovalOrder" else "api/tradeOrder/purchase/purchaseRefuseOrder")
        .postData(EfeibiaoPostEntityBean<Any>().also {
            it.entity = TradeOrder().also {
                it.orderId = orderId
                it.confirmMsg = confirmMsg
            }
        })
        .resultType(object : TypeReference<ReturnMsgBean?>() {})
        .onSuccess { data, response ->
            listener()
        }
        .send()
}

/**
 * 根据询价单创建报价单
 */
fun InquiryOrder.createQuoteOrder(): QuotationOrder {
    // Copies the tax rate, inquiry id and member from the receiver, and keeps a back-reference to
    // the inquiry itself.
    val quotationOrder = QuotationOrder().also {
        it.supplierTaxRate = supplierTaxRate
        it.inquiryOrderId = inquiryOrderId
        it.member = member
        it.inquiryOrder = this
        // Builds one QuotationOrderItem per inquiry item in the same order, so index i in both
        // lists refers to the same part. For example, three inquiry items give three quotation
        // items, each with num1 and inquiryOrderItemId copied. An empty list gives an empty list.
        it.quotationOrderItems = inquiryOrderItems.size.let { size ->
            mutableListOf<QuotationOrderItem>().also {
                for (index in 0 until size) {
                    it.add(QuotationOrderItem().also {
                        it.num1 = inquiryOrderItems[index].num1
                        it.inquiryOrderItem = inquiryOrderItems[index]
                        it.inquiryOrderItemId = inquiryOrderItems[index].inquiryOrderItemId
                    })
                }
            }
        }
    }
    return quotationOrder
}

/**
 * 去报价
 */
fun goQuote(context: Context, order: InquiryOrder, isSupplier: Boolean) {
    ToastUtils.showToast("app功能升级中，请在电脑端操作~")
}

/**
 * 查看报价
 */
fun scanQuote(context: Context, order: InquiryOrder, isSupplier: Boolean) {
    if (!checkPermission("查看报价")) {
        return
    }
    // TTG orders open the TTG quote screen with the same arguments whatever isQuotationTemplate
    // is; only the inquiry id and a localized button label are passed.
    if (order.inquiryType == "TTG") {
        if (order.isQuotationTemplate == 1) {
            DetailsCheckTTGQuoteActivity2.start(
                context,
                order.inquiryOrderId,
                context.resources.getString(R.string.ime_buttontext_see_quotation)
            )
        } else {
            DetailsCheckTTGQuoteActivity2.start(
                context,
                order.inquiryOrderId,
                context.resources.getString(R.string.ime_buttontext_see_quotation)
            )
        }
    } else {
        // Other types pass the whole InquiryOrder serialized to a JSON string, plus the role flag
        // and the fixed button text 修改报价.
        context.startActivity(Intent(
            context,
            DetailsCheckQuoteActivity2::class.java
        ).also {
            it.putExtra("inquiryOrder", JSON.toJSONString(order))
            it.putExtra("isSupplier", isSupplier)
            it.putExtra("buttonText", "修改报价")
        })
    }

}

/**
 * 查看原因
 */
fun goSeeReason(context: Context, orderId: String, isSupplier: Boolean) {
    // Opens the reason screen, keyed only by order id and role.
    context.startActivity(Intent(
        context,
        ViewReasonActivity::class.java
    ).also {
        it.putExtra("orderId", orderId)
        it.putExtra("isSupplier", isSupplier)
    })
}

/**
 * 报价详情
 */
fun quotationOrderDetail(context: Context, order: TradeOrder, isSupplier: Boolean) {
    // Forwards the three ids from the trade order plus the role flag.
    context.startActivity(
        Intent(
            context,
            QuoteDetailActivity::class.java
        ).also {
            it.putExtra("isSupplier", isSupplier)
            it.putExtra("inquiryOrderId", order.inquiryOrderId)
            it.putExtra("quotationOrderId", order.quotationOrderId)
            it.putExtra("orderId", order.orderId)
        })

}

/**
 * 筛选报价
 */
fun filterQuote(context: Context, order: InquiryOrder) {
    ToastUtils.showToast("app功能升级中，请在电脑端操作~")
}

/**
 * 修改报价
 */
fun modifyQuote(context: Context, order: InquiryOrder, isSupplier: Boolean) {
    ToastUtils.showToast("app功能升级中，请在电脑端操作~")
}

/**
 * 拒绝报价
 */
fun refuseQuote(context: Context, inquiryOrderId: String) {
    if (!checkPermission("拒绝报价")) {
        return
    }
    XPopup.Builder(context)
        .autoOpenSoftInput(true)
        .asInputConfirm("请输入原因（必填）", "", "请输入原因") { reason ->
            val hasReason = reason.trim().isNotEmpty()
            if (hasReason) {
                // Precondition: context must be an Activity, because success casts it and finishes
                // it; any other context would throw ClassCastException at that point.
                BaseRequest.builder(context)
                    .postUrl("api/quo/supplier/refuse")
                    .postData(EfeibiaoPostEntityBean<Any?>().also {
                        it.entity = RefuseQuote(inquiryOrderId, reason)
                    })
                    .resultType(object : TypeReference<ReturnMsgBean?>() {})
                    .onSuccess { data, response ->
                        SingleToast.getInstance().showToast(context, "操作成功")
                        (context as Activity).finish()
                    }
                    .send()
            }
        }.show()
}


/**
 * 获取询价详情操作合集
 *
 */
fun getInquiryDetailOperationList(order: InquiryOrder, isSupplier: Boolean): MutableList<String> {
    // Labels are appended in display order, and each call returns a new list; an empty list means
    // no action applies.
    val operationList = mutableListOf<String>()
    // The supplier side depends on its own enterprise row and on each item's award status; the
    // purchaser side depends on the overall inquiry status.
    if (isSupplier) {
        //供应商询价状态

        val inquiryOrderItems = order.inquiryOrderItems//inquiryOrderItems 询价单子项集合

        var countItem = 0 //子项中被授单的条目

        // Only COM and ATG count items. A SEND item awarded to this company's manufacturerId
        // raises countItem. An item awarded elsewhere has its status text overwritten on the
        // shared item with 授单他人, and any screen holding the same order sees that change.
        if (order.inquiryType == "COM" || order.inquiryType == "ATG") {
            if (inquiryOrderItems != null) {
                for (item in inquiryOrderItems) {
                    if (item.inquiryOrderItemStatus == "SEND") {
                        if (item.sendManufacturerId != ImeCache.getResult().manufacturerId) {
                            item.inquiryOrderItemStatusDesc = "授单他人"
                        } else {
                            countItem++
                        }
                    }
                }
            }
        }
        // ATG, TTG and the final branch read inquiryOrderEnterprises[0] without a check, so they
        // need at least one enterprise row; an empty list throws IndexOutOfBoundsException.
        // Example: ATG in QUOTATION with two own SEND items gives [查看报价, 查看订单].
        if (order.inquiryType == "ATG") {
            if (order.inquiryOrderEnterprises[0].inquiryAndEpStatus == "NEW") {
                operationList.add("立即报价")
            } else if (order.inquiryOrderEnterprises[0].inquiryAndEpStatus == "QUOTATION") {
                if (countItem > 0) {
                    operationList.add("查看报价")
                    operationList.add("查看订单")
                } else {
                    operationList.add("查看报价")
                }
            } else if (order.inquiryOrderEnterprises[0].inquiryAndEpStatus == "SEND") {
                if (countItem > 0) {
                    operationList.add("查看订单")
                }
            }
        } else if (order.inquiryType == "COM") {
            // COM is the only branch that accepts a null or empty enterprise list; it treats that
            // as not yet quoted and offers 立即报价. Cancelled inquiries offer nothing.
            if (order.inquiryOrderStatus != "CANCEL") {
                if (order.inquiryOrderEnterprises == null || order.inquiryOrderEnterprises.size == 0) {
                    operationList.add("立即报价")
                } else {
                    if (order.inquiryOrderEnterprises[0].inquiryAndEpStatus == "QUOTATION") {
                        if (countItem > 0) {
                            operationList.add("查看报价")
                            operationList.add("查看订单")
                        } else {
                            operationList.add("查看报价")
                        }
                    } else if (order.inquiryOrderEnterprises[0].inquiryAndEpStatus == "SEND") {
                        if (countItem > 0) {
                            operationList.add("查看订单")
                        }
                    }
                }
            }
        } else if (order.inquiryType == "TTG") {
            // TTG acts only once the status is SEND. canEditPrice 0 allows only viewing the order;
            // otherwise supplierHasQuoed picks between 修改报价 and 立即报价.
            if (order.inquiryOrderEnterprises[0].inquiryAndEpStatus == "SEND") {
                if (order.inquiryOrderEnterprises[0].canEditPrice == 0) {
                    operationList.add("查看订单")
                } else {
                    if (order.inquiryOrderEnterprises[0].supplierHasQuoed == 1) {
                        operationList.add("查看订单")
                        operationList.add("修改报价")
                    } else {
                        operationList.add("查看订单")
                        operationList.add("立即报价")
                    }
                }
            }
        } else {
            if (order.inquiryOrderEnterprises[0].inquiryAndEpStatus == "SEND") {
                operationList.add("查看订单")
            }
        }
    } else {
        // Purchaser COM/ATG: once sendItemNums > 0, the cancel action is replaced by 查看订单. For
        // example, QUOTATION with 0 sent items gives [取消询盘, 筛选报价], and with 2 sent items gives
        // [查看订单, 筛选报价].
        if (order.inquiryType == "COM" || order.inquiryType == "ATG") {
            if (order.inquiryOrderStatus == "NEW") {
                operationList.add("取消询盘")
            } else if (order.inquiryOrderStatus == "QUOTATION") {
                val sendItemNums = order.sendItemNums
                if (sendItemNums > 0) {
                    operationList.add("查看订单")
                    operationList.add("筛选报价")
                } else {
                    operationList.add("取消询盘")
                    operationList.add("筛选报价")
                }
            } else if (order.inquiryOrderStatus == "SEND") {
                operationList.add("查看订单")
            } else if (order.inquiryOrderStatus == "REFUSE") {
                operationList.add("取消询盘")
            }
        } else if (order.inquiryType == "TTG") {
            // Mirrors the supplier TTG rule, but uses the inquiry status and purchaseHasQuoed.
            if (order.inquiryOrderStatus == "SEND") {
                if (order.inquiryOrderEnterprises[0].canEditPrice == 0) {
                    operationList.add("查看订单")
                } else {
                    if (order.inquiryOrderEnterprises[0].purchaseHasQuoed == 1) {
                        operationList.add("查看订单")
                        operationList.add("修改报价")
                    } else {
                        operationList.add("查看订单")
                        operationList.add("立即报价")
                    }
                }
            }
        } else {
            // Any other type offers only 查看订单, and only once the status is SEND.
            if (order.inquiryOrderStatus == "SEND") {
                operationList.add("查看订单")
            }
        }
    }
    return operationList
}

/**
 * 跳转到零件详情
 */
fun goProductDetail(context: Context, orderId: String, isSupplier: Boolean) {
    // Opens the schedule list screen with the order id and role.
    context.startActivity(Intent(
        context,
        ScheduleListInfoActivity::class.java
    ).also {
        it.putExtra("isSupplier", isSupplier)
        it.putExtra("orderId", orderId)
    })
}

/**
 * 询盘单图纸
 */
fun getDrawingImage(
    context: Context,
    ids: MutableList<String>,
    type: Int,
    listener: (MutableList<PartDrawingInfo>) -> Unit
) {
    // type is forwarded unchanged to the drawing service. The listener fires only for a non-empty
    // returned list, so callers get no callback for zero drawings or a failed request.
    BaseRequest.builder(context)
        .postUrl("rs/drawing/drawingCloud/drawingCloudUrl_iOS")
        .postData(EfeibiaoPostEntityBean<Any?>().also {
            it.entity = DrawingCloudUrl().also {
                it.id = ids
                it.type = type
            }
        })
        .resultType(object : TypeReference<ReturnListBean<PartDrawingInfo>?>() {})
        .onSuccess { data, response ->
            if ((response as ReturnListBean<PartDrawingInfo>).list.size > 0) {
                listener(response.list)
            }
        }
        .send()
}

fun getDrawingImageByOrderDetail(
    context: Context,
    itemList: List<TradeOrderItemBean>,
    listener: () -> Unit
) {
    BaseRequest.builder(context)
        .postUrl("rs/drawing/drawingCloud/drawingCloudUrl_iOS")
        .postData(EfeibiaoPostEntityBean<Any?>().also {
            it.entity = DrawingCloudUrl().also {
                // Requests one drawing entry per trade order item, using tradeOrderItemId as the
                // id and type 3.
                it.id = itemList.map { it.tradeOrderItemId }
                it.type = 3//type      3 客户端从订单详情
            }
        })
        .resultType(object : TypeReference<ReturnListBean<PartDrawingInfo>?>() {})
        .onSuccess { data, response ->
            if ((response as ReturnListBean<PartDrawingInfo>).list.size > 0) {
                // Each returned entry is matched back to an item by id. The first drawInfo element
                // supplies the preview URLs and status, which are written onto the caller's items
                // in place. Entries with no match or no drawInfo are skipped.
                for (item in response.list) {
                    itemList.findIndexByOrderDetail(item.id).let {
                        if (it != -1 && item.drawInfo.isNotEmpty()) {
                            itemList[it].smallPreviewUrl = item.drawInfo[0].smallPreviewUrl//small预览图
                            itemList[it].bigPreviewUrl = item.drawInfo[0].bigPreviewUrl//big预览图
                            itemList[it].fileStatus = item.drawInfo[0].fileStatus//预览图状态
                        }
                        // The listener runs after every returned entry, matched or not, so N
                        // entries mean N calls, and each call sees the items updated so far.
                        listener()
                    }

                }
            }
        }
        .send()
}

//根据tradeOrderItemId找到列表中的下标
private fun List<TradeOrderItemBean>.findIndexByOrderDetail(id: String): Int {
    // Linear scan that returns the first index whose tradeOrderItemId equals id, or -1; the
    // non-local return exits at the first hit.
    forEachIndexed { index, dataBean ->
        if (dataBean.tradeOrderItemId == id) {
            return index
        }
    }
    return -1
}

/**
 * 询盘中图纸
 */
fun getDrawingImage(
    quotationOrderItemList: List<QuotationOrderItem>,
    context: Context,
    type: Int,
    listener: (MutableList<PartDrawingInfo>) -> Unit
) {
    BaseRequest.builder(context)
        .postUrl("rs/drawing/drawingCloud/drawingCloudUrl_iOS")
        .postData(EfeibiaoPostEntityBean<Any?>().also {
            it.entity = DrawingCloudUrl().also {
                // The ids come from inquiryOrderItemId, so findIndex matches the entries back
                // against that same field.
                it.id = quotationOrderItemList.map { it.inquiryOrderItemId }
                it.type = type
            }
        })
        .resultType(object : TypeReference<ReturnListBean<PartDrawingInfo>?>() {})
        .onSuccess { data, response ->
            if ((response as ReturnListBean<PartDrawingInfo>).list.size > 0) {
                // Same write-back as the order-detail variant, but the listener receives the full
                // response list and is called once per returned entry.
                for (item in response.list) {
                    quotationOrderItemList.findIndex(item.id).let {
                        if (it != -1 && item.drawInfo.isNotEmpty()) {
                            quotationOrderItemList[it].smallPreviewUrl =
                                item.drawInfo[0].smallPreviewUrl//small预览图
                            quotationOrderItemList[it].bigPreviewUrl =
                                item.drawInfo[0].bigPreviewUrl//big预览图
                            quotationOrderItemList[it].fileStatus =
                                item.drawInfo[0].fileStatus//预览图状态
                        }
                        listener(response.list)
                    }


                }
            }
        }
        .send()
}

//根据inquiryOrderItemId找到列表中的下标
private fun List<QuotationOrderItem>.findIndex(inquiryOrderItemId: String): Int {
    // Returns the first match by inquiryOrderItemId, or -1 when there is none; duplicates resolve
    // to the earliest item.
    forEachIndexed { index, dataBean ->
        if (dataBean.inquiryOrderItemId == inquiryOrderItemId) {
            return index
        }
    }
    return -1
}

//展示引导图
fun Context.showGuide(guideType: Int) {
    // guideType is passed straight to GuideView.
    XPopup.Builder(this)
        .asCustom(GuideView(this, guideType))
        .show()
}

/**
 * 初始化零件图纸
 */
fun initPartDrawing(
    targetView: ImageView,
    context: Context,
    smallPreviewUrl: String?,
    bigPreviewUrl: String?,
    fileStatus: Int?
) {
    //给item里的图片加点击事件
    targetView.setOnClickListener {
        // A tap opens the big preview only when the status is non-null and non-zero and a big URL
        // is present; otherwise it does nothing. The listener captures these parameter values, so
        // later changes to the item are not seen.
        if (fileStatus != 0 && fileStatus != null && bigPreviewUrl != null) {
            context.startActivity(
                Intent(
                    context,
                    ScanWebActivity::class.java
                ).putExtra(
                    "extra_data",
                    bigPreviewUrl
                ).putExtra("showTitle", true)
            )
        }
    }
    //判断预览图展示状态
    if (fileStatus == 0) {
        // Status 0 shows the conversion placeholder whatever the URLs are. A null status falls
        // into the next branch (null != 0) and ends on the no-picture image. A non-zero status
        // with a small URL loads that URL through ILoader.
        targetView.setImageResource(R.drawable.img_picture_conversion)
    } else if (fileStatus != 0) {
        if (fileStatus != null && smallPreviewUrl != null) {
            ILoader.IBuilder(context).load(smallPreviewUrl).defaultOptions3()
                .into(targetView)
        } else {
            targetView.setImageResource(R.drawable.img_nopicture)
        }
    } else {
        targetView.setImageResource(R.drawable.img_nopicture)
    }
}

/**
 * 获取订单详情操作按钮合集
 *
 */
fun getOrderDetailOperationList(
    order: TradeOrderBean,
    isSupplier: Boolean
): MutableList<String> {
    val operationList = mutableListOf<String>()

    // 生产详情 always comes first, for both roles and every status, so the list is never empty.
    // Example: purchaser, ATG, examineCargoForPurchase and partType FWJ gives [生产详情, 申请验收, 关闭订单];
    // a non-FWJ part gives [生产详情, 关闭订单].
    operationList.add("生产详情")

    if (isSupplier) {
        // Supplier buttons depend only on status, and statuses not listed leave just 生产详情. The
        // status strings mix upper and camel case and must match exactly.
        when (order.tradeOrderPurchaseStatus) {
            "WAITORDER" -> {
                operationList.add("立即接单")
            }
            "REFUSEDORDER", "ACCEPTFAILED" -> {
                operationList.add("查看原因")
            }
            "purchasePaid" -> {
                operationList.add("发货")
            }
        }
    } else {
        //采购员
        if (order.inquiryType == "ATG" || order.inquiryType == "COM") {
            // Purchaser checks are independent ifs, so each one that matches adds its labels in
            // this order.
            if (order.tradeOrderPurchaseStatus == "WAITAPPROVAL") {
                operationList.add("立即审批")
            }
            if (order.tradeOrderPurchaseStatus == "REFUSEDAPPROVAL" || order.tradeOrderPurchaseStatus == "REFUSEDORDER")
                operationList.add("查看原因")
            if (order.tradeOrderPurchaseStatus == "purchasePaid") {
                operationList.add("关闭订单")
                operationList.add("催发货")
            }
            if (order.tradeOrderPurchaseStatus == "supplierDelivered")
                operationList.add("关闭订单")
            if (order.tradeOrderPurchaseStatus == "examineCargoForPurchase") {
                if (order.partType == "FWJ") {
                    operationList.add("申请验收")
                    operationList.add("关闭订单")
                } else
                    operationList.add("关闭订单")
            }
            if (order.tradeOrderPurchaseStatus == "ACCEPTFAILED") {
                operationList.add("查看原因")
                operationList.add("关闭订单")
            }
            if (order.tradeOrderPurchaseStatus == "waitBalance" || order.tradeOrderPurchaseStatus == "success") {
                operationList.add("关闭订单")
            }
        } else if (order.inquiryType == "TTG") {

            if (order.tradeOrderPurchaseStatus == "purchasePaid") {
                operationList.add("关闭订单")
                operationList.add("催发货")
            }
            if (order.tradeOrderPurchaseStatus == "supplierDelivered")
                operationList.add("关闭订单")
            if (order.tradeOrderPurchaseStatus == "examineCargoForPurchase") {
                if (order.partType == "FWJ") {
                    operationList.add("申请验收")
                    operationList.add("关闭订单")
                } else
                    operationList.add("关闭订单")
            }
            // TTG also checks bargainStatus apart from status: 2 adds 立即审批 and 3 adds 查看原因, and
            // these can appear alongside the status-based labels.
            if (order.bargainStatus == 2) {
                operationList.add("立即审批")
            }
            if (order.bargainStatus == 3) {
                operationList.add("查看原因")
            }
            if (order.tradeOrderPurchaseStatus == "ACCEPTFAILED") {
                operationList.add("查看原因")
                operationList.add("关闭订单")
            }
            if (order.tradeOrderPurchaseStatus == "waitBalance" || order.tradeOrderPurchaseStatus == "success") {
                operationList.add("关闭订单")
            }
            if (order.tradeOrderPurchaseStatus == "REFUSEDORDER") {
                operationList.add("查看原因")
            }
        } else if (order.inquiryType == "FTG") {
            if (order.tradeOrderPurchaseStatus == "WAITAPPROVAL")
                operationList.add("立即审批")
            if (order.tradeOrderPurchaseStatus == "REFUSEDAPPROVAL")
                operationList.add("查看原因")
            if (order.tradeOrderPurchaseStatus == "purchasePaid") {
                operationList.add("关闭订单")
                operationList.add("催发货")
            }
            if (order.tradeOrderPurchaseStatus == "supplierDelivered")
                operationList.add("关闭订单")
            if (order.tradeOrderPurchaseStatus == "examineCargoForPurchase") {
                if (order.partType == "FWJ") {
                    operationList.add("申请验收")
                    operationList.add("关闭订单")
                } else
                    operationList.add("关闭订单")
            }
            if (order.tradeOrderPurchaseStatus == "ACCEPTFAILED") {
                operationList.add("查看原因")
                operationList.add("关闭订单")
            }
            if (order.tradeOrderPurchaseStatus == "waitBalance" || order.tradeOrderPurchaseStatus == "success") {
                operationList.add("关闭订单")
            }
            if (order.tradeOrderPurchaseStatus == "REFUSEDORDER") {
                operationList.add("查看原因")
            }

        }
    }
    return operationList

}

/**
 * 获取订单操作合集
 */
fun TradeOrder.getOperationList(isSupplier: Boolean): MutableList<String> {
    // Labels follow the order of the checks below. Example: purchasePaid, bargainStatus 1 and
    // isTemporary 0 gives [查看订单, 催发货]; with isTemporary 1 it gives [查看订单, 邀请操作].
    val operationList = mutableListOf<String>()

    if (tradeOrderPurchaseStatus == "supplierDelivered" || tradeOrderPurchaseStatus == "examineCargoForPurchase" ||
        tradeOrderPurchaseStatus == "waitBalance" || tradeOrderPurchaseStatus == "success" ||
        tradeOrderPurchaseStatus == "close" || tradeOrderPurchaseStatus == "purchasePaid"
    ) {
        // Within these later statuses, bargainStatus 2 replaces 查看订单 with 立即审批.
        if (bargainStatus == 2) {
            operationList.add("立即审批")
        } else {
            operationList.add("查看订单")
        }
    }

    if (tradeOrderPurchaseStatus == "WAITORDER") {
        operationList.add("查看订单")
    }

    // A null isTemporary adds neither 催发货 nor 邀请操作.
    if (isTemporary != null && isTemporary == 0) {
        if (tradeOrderPurchaseStatus == "purchasePaid") {
            operationList.add("催发货")
        }
    }

    if (isTemporary != null && isTemporary == 1) {
        if (tradeOrderPurchaseStatus == "WAITORDER" || tradeOrderPurchaseStatus == "purchasePaid") {
            operationList.add("邀请操作")
        }
    }

    // For WAITAPPROVAL, orders with ERP enabled that need re-notification get 重新对接; every other
    // WAITAPPROVAL order gets 立即审批.
    if (isOpenErp != null && isOpenErp == 1 && isNeedReNotify == 1) {
        if (tradeOrderPurchaseStatus == "WAITAPPROVAL")
            operationList.add("重新对接")
    } else {
        if (tradeOrderPurchaseStatus == "WAITAPPROVAL")
            operationList.add("立即审批")
    }

    // The reason rule is the same for both part types; only FWJ parts add 申请验收, and only at
    // examineCargoForPurchase.
    if (partType != "FWJ") {
        if (tradeOrderPurchaseStatus == "REFUSEDAPPROVAL" || tradeOrderPurchaseStatus == "ACCEPTFAILED" ||
            tradeOrderPurchaseStatus == "REFUSEDORDER"
        )
            operationList.add("查看原因")

    } else {
        if (tradeOrderPurchaseStatus == "examineCargoForPurchase")
            operationList.add("申请验收")

        if (tradeOrderPurchaseStatus == "REFUSEDAPPROVAL" || tradeOrderPurchaseStatus == "ACCEPTFAILED" ||
            tradeOrderPurchaseStatus == "REFUSEDORDER"
        )
            operationList.add("查看原因")
    }


    return operationList
}

/**
 * 获取权限
 */
fun Context.getPermissionList() {
    // Posts an empty entity. On success the returned list is stored as a JSON string under
    // efeibiaoPermission, replacing any earlier value; nothing happens on failure.
    BaseRequest.builder(this)
        .postUrl("api/inquiry/competence/all")
        .postData(EfeibiaoPostEntityBean<Any?>())
        .resultType(object : TypeReference<ReturnListBean<Int?>?>() {})
        .onSuccess { data, response ->
            ImePreferences.save(
                "efeibiaoPermission",
                JSON.toJSONString((response as ReturnListBean<*>).list)
            )
        }.send()
}

/**
 * 检测权限，目前总是放行
 */
fun checkPermission(permissionType: String): Boolean {
    return true
}

fun Context.goReceipt() {
    if (!checkPermission("收货")) return
    // Receipt and inspection open the same query screen, told apart only by the mode value passed:
    // QUERY_TYPE_RECEIPT here, QUERY_TYPE_INSPECT below.
    PurchasersQueryActivity.start(this, PurchasersQueryActivity.QUERY_TYPE_RECEIPT)
}

/**
 * Inspection counterpart of goReceipt, guarded by its own label.
 */
fun Context.goInspect() {
    if (!checkPermission("质检")) return
    PurchasersQueryActivity.start(this, PurchasersQueryActivity.QUERY_TYPE_INSPECT)
}

//解析通知
fun handleNotification(context: Context, notifyType: String?, paramsBeanList: List<ParamsBean>) {
    // Each branch takes the URL from the first params entry, so an empty list throws
    // IndexOutOfBoundsException. N9/N8 and N10–N13 open screens as purchaser (isSupplier false),
    // and N217–N224 as supplier; a missing parameter means nothing opens.
    when (notifyType) {
        "N9", "N8" -> {
            val url = paramsBeanList[0].value
            getOneParameter(url, "inquiryOrderId")?.let {
                openInquiryDetail(context, it, false)
            }
        }
        "N10", "N11", "N12", "N13" -> {
            val url = paramsBeanList[0].value
            getOneParameter(url, "orderId")?.let {
                openOrderDetail(context, it, false)
            }
        }
        "N217", "N218", "N219", "N220", "N221", "N222", "N223", "N224" -> {
            val url = paramsBeanList[0].value
            getOneParameter(url, "inquiryOrderId")?.let {
                openInquiryDetail(context, it, true)
            }
        }
        "N227" -> {
            val url = paramsBeanList[0].value
            // Unlike the other cases this uses !!, so a URL without orderId throws
            // NullPointerException.
            val orderId = getOneParameter(url, "orderId")!!
            delivery(context, orderId, 0)
        }
        "N225" -> {
            //暂不处理
        }
        "N16", "N229", "N231" -> {
            // These types need no id and go straight to the query screens.
            context.goInspect()
        }
        "N14", "N230" -> {
            context.goReceipt()
        }
        else -> ToastUtils.showToast("暂不支持该通知类型")
    }
}

//获取单个参数
fun getOneParameter(url: String, keyWord: String): String? {
    // Returns the text after the first occurrence of keyWord, skipping one more character for the
    // separator, up to the end of the URL. Example: url "x?orderId=42" with keyWord "orderId"
    // gives "42". Anything after the value, such as "&a=1", stays in the result. Matching is
    // case-sensitive.
    return if (url.indexOf(keyWord) != -1) {
        url.substring(url.indexOf(keyWord) + keyWord.length + 1, url.length)
    } else {
        null
    }
}
