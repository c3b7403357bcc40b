/*
 * Routes a supplier's taps on quotation-list and inquiry buttons to the matching detail screen,
 * and handles two trade-order actions. onListItemClick branches on the inquiry type nested in the
 * quotation: TTG and FTG go to their own handlers, which compare the button text with string
 * resources, and every other type goes to toDetailsQuotation, which compares it with literal
 * Chinese labels. For the view-quotation label, checkQuotation picks a label from the quotation
 * status and the user's Authority checks, and checkQuote passes that label to the check-quote
 * screen. remindPay posts a payment reminder for one trade order code. delivere opens the
 * logistics screen unless the inquiry type is a steward type.
 */
package com.selralin.ime.nonstandard.helper;

import android.content.Context;

import com.selralin.R;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.baselibrary.utils.ToastUtils;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.nonstandard.activity.OrderDetailsActivity;
import com.selralin.ime.nonstandard.activity.supplier.LogisticsActivity;
import com.selralin.ime.nonstandard.detailsQuotation.activity2.DetailsAlterActivity2;
import com.selralin.ime.nonstandard.detailsQuotation.activity2.DetailsCheckQuoteActivity2;
import com.selralin.ime.nonstandard.detailsQuotation.activity2.DetailsReviewActivity2;
import com.selralin.ime.nonstandard.detailsQuotation.activity2.DetailsReviewAlterQuoteActivity2;
import com.selralin.ime.nonstandard.detailsQuotation.activity2.DetailsSupCheckAwardActivity2;
import com.selralin.ime.nonstandard.detailsQuotation.activity3.SupReceiveActivity;
import com.selralin.ime.nonstandard.steward.activity2.DetailsCheckTTGQuoteActivity2;
import com.selralin.ime.nonstandard.steward.activity2.DetailsSupCounselActivity2;
import com.selralin.ime.nonstandard.util.Authority;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mapi.enumeration.enmuclass.QuotationOrderStatusMap;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder;

public class SupplierHelper {

    /**
     * 供应商调用的报价单列表按钮的点击事件
     * @param context
     * @param buttonText
     */
    public static void onListItemClick(Context context, String buttonText, QuotationOrder quotationOrder, InquiryOrder inquiryOrder, String...hasQuotted) {
        // The type comes from the inquiry order nested in quotationOrder. The separate
        // inquiryOrder argument is only passed on to toDetailsQuotation.
        if (quotationOrder.getInquiryOrder().getInquiryType().equals(InquiryTypeMap.TTG)) {
            //TTG询单
            onListItemClickTTG(context, buttonText, quotationOrder, hasQuotted);
        }else if (quotationOrder.getInquiryOrder().getInquiryType().equals(InquiryTypeMap.FTG)) {
            //FTG询单
            onListItemClickFTG(context, buttonText, quotationOrder, hasQuotted);
        } else {
            //除TTG询单以外其他询单报价
            if (quotationOrder.getIsQuotationTemplate() != null && quotationOrder.getIsQuotationTemplate() == 1) {
                //该报价单由报价模板生成
                toDetailsQuotation(context, quotationOrder, inquiryOrder, buttonText);
            } else {
                toDetailsQuotation(context, quotationOrder, inquiryOrder, buttonText);
            }
        }
    }

    /**
     * 供应商调用的TTG报价单列表按钮事件处理
     *
     * @param context
     * @param buttonText
     * @param quotationOrder
     */
    private static void onListItemClickTTG(Context context, String buttonText, QuotationOrder quotationOrder, String... hasQuotted) {
        // Labels are compared with resource strings, so they match in whatever language the
        // resources resolve to. Text that matches no branch opens nothing. TTG screens are keyed
        // by the inquiry order id, not the quotation id.
        if (buttonText.equals(context.getResources().getString(R.string.ime_buttontext_alter_quotation_j_ttg))) {
            //供需顾问
            DetailsSupCounselActivity2.start(context, quotationOrder.getInquiryOrderId());
        } else if (buttonText.equals(context.getResources().getString(R.string.ime_buttontext_see_quotation))) {
            //查看报价
            if (quotationOrder.getIsQuotationTemplate()!=null&&quotationOrder.getIsQuotationTemplate() == 1) {
                //该报价单由报价模板生成
                DetailsCheckTTGQuoteActivity2.start(context, quotationOrder.getInquiryOrderId(), context.getResources().getString(R.string.ime_buttontext_see_quotation));
            } else {
                DetailsCheckTTGQuoteActivity2.start(context, quotationOrder.getInquiryOrderId(), context.getResources().getString(R.string.ime_buttontext_see_quotation));
            }
        } else if (buttonText.equals(context.getResources().getString(R.string.ime_buttontext_check_award))) {
            //查看授盘
            if (quotationOrder.getIsQuotationTemplate()!=null&&quotationOrder.getIsQuotationTemplate() == 1) {
                //该报价单由报价模板生成
                DetailsCheckTTGQuoteActivity2.start(context, quotationOrder.getInquiryOrderId(),buttonText);
            } else {
                DetailsCheckTTGQuoteActivity2.start(context, quotationOrder.getInquiryOrderId(),buttonText);
            }
        }

    }

    /**
     * 供应商调用的FTG报价单列表按钮事件处理
     *
     * @param context
     * @param buttonText
     * @param quotationOrder
     */
    private static void onListItemClickFTG(Context context, String buttonText, QuotationOrder quotationOrder, String... hasQuotted) {
        // FTG screens take the quotation order id plus the manufacturer id from the nested inquiry
        // order. Text matching neither label does nothing.
        if (buttonText.equals(context.getResources().getString(R.string.ime_buttontext_check_award))) {
            //查看授盘
            DetailsSupCheckAwardActivity2.start(context, quotationOrder.getQuotationOrderId(), quotationOrder.getInquiryOrder().getManufacturerId());
        } else if (buttonText.equals(context.getResources().getString(R.string.ime_buttontext_see_quotation))) {
            //查看报价
            DetailsCheckQuoteActivity2.start(context, quotationOrder.getQuotationOrderId(), quotationOrder.getInquiryOrder().getManufacturerId());
        }
    }

    /**
     * 供应商发起提醒采购方付款
     *
     * @param tradeOrderNo
     */
    public static void remindPay(Context context, String tradeOrderNo, MHttpUtils.IOAuthCallBack iOAuthCallBack) {
        // The request body carries only the order code. The reply is parsed as ReturnMsgBean and
        // sent to iOAuthCallBack under the IME_TRADEORDER_REMIND_PUR_PAYMENT URL, so the caller
        // must check that URL in its callbacks.
        EfeibiaoPostEntityBean entityBean = new EfeibiaoPostEntityBean();
        TradeOrder tradeOrder = new TradeOrder();
        tradeOrder.setOrderCode(tradeOrderNo);
        entityBean.setEntity(tradeOrder);
        SendService.postData(context, entityBean, IMEUrl.IME_TRADEORDER_REMIND_PUR_PAYMENT, ReturnMsgBean.class, iOAuthCallBack);
    }

    /**
     * 供应商发货
     *
     * @param tradeOrder
     */
    public static void delivere(Context context, TradeOrder tradeOrder) {
        // For steward inquiry types the app opens no screen and only shows a toast asking the user
        // to do it on a computer.
        if (InquiryTypeMap.isSteward(tradeOrder.getInquiryType())) {
            ToastUtils.showToast("app功能升级中，请在电脑端操作~");
        } else {
            LogisticsActivity.start(context, tradeOrder);
        }
    }

    /**
     * 供应商调用的询单处理按钮的点击事件
     *
     * @param context
     * @param buttonText
     */
    public static void toDetailsQuotation(Context context, QuotationOrder quotationOrder, InquiryOrder inquiryOrder, String buttonText) {
        // These are literal labels, unlike the resource lookups in the TTG and FTG handlers, so
        // buttonText must equal these exact strings. Any other text opens nothing.
        if (buttonText.equals("查看报价")) {
            checkQuotation(context, quotationOrder, inquiryOrder);
        } else if (buttonText.equals("审核报价")) {
            DetailsReviewActivity2.start(context, quotationOrder.getQuotationOrderId(), quotationOrder.getInquiryOrder().getManufacturerId());
        } else if (buttonText.equals("修改报价")) {
            DetailsAlterActivity2.start(context, quotationOrder.getQuotationOrderId(), quotationOrder.getInquiryOrder().getManufacturerId());
        } else if (buttonText.equals("查看授盘")) {
            //指定的ATG询单进入受盘页面
            if (quotationOrder.getInquiryOrder().getInquiryType().equals(InquiryTypeMap.ATG)
                    && inquiryOrder.getIsDesignated() != null
                    && inquiryOrder.getIsDesignated() == 1) {
                // A designated ATG inquiry opens the receive screen by inquiry order id. Every
                // other case opens the award screen by quotation id.
                SupReceiveActivity.startThis(context,inquiryOrder.getInquiryOrderId(),buttonText);
            } else {
                DetailsSupCheckAwardActivity2.start(context, quotationOrder.getQuotationOrderId(), quotationOrder.getInquiryOrder().getManufacturerId());
            }
        } else if (buttonText.equals("进入订单")) {
            // Opens the order details with the trade order id from the nested inquiry, the role
            // string "sup" and a null last argument.
            OrderDetailsActivity.start(context, quotationOrder.getInquiryOrder().getTradeOrderId(), "sup",null);
        }
    }

    /**
     * Returns true only for an ATG inquiry whose designation flag is exactly 1. Checking for null
     * first means a missing flag yields false instead of an unboxing exception.
     */
    private static boolean isDesignated(InquiryOrder inquiryOrder) {
        return inquiryOrder.getInquiryType().equals(InquiryTypeMap.ATG)
                && inquiryOrder.getIsDesignated() != null
                && inquiryOrder.getIsDesignated() == 1;
    }

    /**
     * 检查集团供应商是否有查看报价或者修改报价权限
     *
     * @param context
     * @param quotationOrder
     */
    private static void checkQuotation(Context context, QuotationOrder quotationOrder, InquiryOrder inquiryOrder) {
        // For WC, holding both permissions opens the combined review-and-alter screen. Otherwise
        // the label passed on is the first permission held, in the order check, then alter, then
        // see. Example: WC with only the alter permission gives the alter label.
        if (quotationOrder.getStatus().equals(QuotationOrderStatusMap.WC)) {
            if (Authority.checkAuthority(R.string.ime_buttontext_check_quotation) && Authority.checkAuthority(R.string.ime_buttontext_alter_quotation_j)) {
                DetailsReviewAlterQuoteActivity2.start(context, quotationOrder.getQuotationOrderId(), quotationOrder.getInquiryOrder().getManufacturerId());
            } else if (Authority.checkAuthority(R.string.ime_buttontext_check_quotation)) {
                checkQuote(context, quotationOrder, inquiryOrder, R.string.ime_buttontext_check_quotation);
            } else if (Authority.checkAuthority(R.string.ime_buttontext_alter_quotation_j)) {
                checkQuote(context, quotationOrder, inquiryOrder, R.string.ime_buttontext_alter_quotation_j);
            } else {
                checkQuote(context, quotationOrder, inquiryOrder, R.string.ime_buttontext_see_quotation);
            }
        } else if (quotationOrder.getStatus().equals(QuotationOrderStatusMap.CF)
                || quotationOrder.getStatus().equals(QuotationOrderStatusMap.RR)
                || quotationOrder.getStatus().equals(QuotationOrderStatusMap.CR)) {
            if (Authority.checkAuthority(R.string.ime_buttontext_alter_quotation_j)) {
                checkQuote(context, quotationOrder, inquiryOrder, R.string.ime_buttontext_alter_quotation_j);
            } else {
                checkQuote(context, quotationOrder, inquiryOrder, R.string.ime_buttontext_see_quotation);
            }
        } else if (quotationOrder.getStatus().equals(QuotationOrderStatusMap.SR)) {
            // SR always gets the go-to-order label, whatever permissions the user holds.
            checkQuote(context, quotationOrder, inquiryOrder, R.string.ime_buttontext_goto_order);
        } else if (quotationOrder.getStatus().equals(QuotationOrderStatusMap.WS)) {
            if (Authority.checkAuthority(R.string.ime_buttontext_alter_quotation_j)) {
                checkQuote(context, quotationOrder, inquiryOrder, R.string.ime_buttontext_alter_quotation_j);
            } else {
                checkQuote(context, quotationOrder, inquiryOrder, R.string.ime_buttontext_see_quotation);
            }
        } else {
            // Any status not listed above falls back to the read-only see label.
            checkQuote(context, quotationOrder, inquiryOrder, R.string.ime_buttontext_see_quotation);
        }
    }

    /**
     * Resolves the resource id with context.getString, so the screen receives the localized label
     * text rather than an int.
     */
    private static void checkQuote(Context context, QuotationOrder quotationOrder, InquiryOrder inquiryOrder, int buttonText) {
        DetailsCheckQuoteActivity2.start(context, quotationOrder.getQuotationOrderId(), quotationOrder.getInquiryOrder().getManufacturerId(), context.getString(buttonText));
    }
}
