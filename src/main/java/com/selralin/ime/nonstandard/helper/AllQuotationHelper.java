/*
 * Static helpers that build quotation requests and post them through SendService, with the reply
 * going to the caller's callback. onEvent has an empty body.
 */
package com.selralin.ime.nonstandard.helper;

import android.content.Context;

import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.ime.vo.PostEntityBean;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.base.ReturnMsgBean;

public class AllQuotationHelper {

    public static void onEvent(Context context, InquiryOrder order, String name, MHttpUtils.IOAuthCallBack callBack) {

    }

    /**
     * Sends only the ids and the inquiry order's manufacturer id and code, copied into new
     * objects, plus the logged-in member's id and real name as the acceptor. It needs
     * ImeCache.getResult() and mOrder.getInquiryOrder() to be non-null.
     */
    private static void accept(Context context, QuotationOrder mOrder, MHttpUtils.IOAuthCallBack callBack) {
        PostEntityBean<QuotationOrder> bean = new PostEntityBean<>();
        bean.setMemberId(ImeCache.getResult().getMemberId());
        QuotationOrder order = new QuotationOrder();
        order.setInquiryOrderId(mOrder.getInquiryOrderId());
        order.setQuotationOrderId(mOrder.getQuotationOrderId());
        order.setManufacturerId(mOrder.getManufacturerId());
        InquiryOrder inquiryOrder = new InquiryOrder();
        inquiryOrder.setManufacturerId(mOrder.getInquiryOrder().getManufacturerId());
        inquiryOrder.setInquiryOrderCode(mOrder.getInquiryOrder().getInquiryOrderCode());
        order.setAcceptId(ImeCache.getResult().getMemberId());
        order.setAcceptName(ImeCache.getResult().getMember().getRealName());
        order.setInquiryOrder(inquiryOrder);
        bean.setEntity(order);
        SendService.postData(context, bean, "https://core.example/quotation/acc", ReturnMsgBean.class, callBack);
    }

}
