/*
 * Static helpers for the purchaser side of inquiries and trade orders. onEvent routes an action
 * label, either a literal string or a string resource, to the matching screen or to a request.
 * Request methods build an EfeibiaoPostEntityBean, mostly stamped with the cached member id, and
 * post it through SendService. The caller's IOAuthCallBack gets the reply. The handle* methods
 * take that callback's result, cast it to ReturnMsgBean, and then show a toast, open the payment
 * page, broadcast refresh keys or finish the activity. Cancel actions open a confirmation dialog
 * first and post only from its positive callback.
 */
package com.selralin.ime.nonstandard.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.broadcast.BroadCastHelper;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.view.WebActivity;
import com.selralin.ime.nonstandard.activity.OrderDetailsActivity;
import com.selralin.ime.nonstandard.activity.purchasers.SelectQuoteActivity;
import com.selralin.ime.nonstandard.detailsQuotation.activity2.DetailsPurCheckAwardActivity2;
import com.selralin.ime.nonstandard.detailsQuotation.activity2.DetailsPurchaseReviewActivity;
import com.selralin.ime.nonstandard.detailsQuotation.activity3.ReviewAndAwardActivity;
import com.selralin.ime.nonstandard.steward.activity2.DetailsCheckTTGQuoteActivity2;
import com.selralin.ime.nonstandard.steward.activity2.DetailsPurCounselActivity2;
import com.selralin.ime.nonstandard.steward.activity2.NormalCheckTTGQuoteActivity2;
import com.selralin.ime.nonstandard.steward.activity2.NormalPurCounselActivity2;
import com.selralin.ime.nonstandard.steward.activity2.NormalPurchaseReviewActivity;
import com.selralin.mapi.enumeration.enmuclass.InquiryOrderStatusMap;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder;
import com.selralin.ime.selralin.view.view.AlertDialog;

public class PurchaseHelper {
    /**
     * Labels must match exactly; an unknown label does nothing.
     */
    public static void onEvent(Context context, InquiryOrder inquiryOrder, String action, MHttpUtils.IOAuthCallBack callBack) {
        if (action.equals("取消询盘")) {
            cancelInquiryOrder(context, inquiryOrder, callBack);
        } else if (action.equals("查看授盘")) {
            // ATG inquiries with isDesignated equal to 1 open the detailed quote screen by inquiry
            // id. TTG inquiries choose a screen by isQuotationTemplate. FTG and every other type
            // open the award screen by quotation id and manufacturer id.
            if (inquiryOrder.getInquiryType().equals(InquiryTypeMap.ATG)
                    && inquiryOrder.getIsDesignated() != null && inquiryOrder.getIsDesignated() == 1) {
                DetailsCheckTTGQuoteActivity2.start(context, inquiryOrder.getInquiryOrderId(), action);
            } else if (inquiryOrder.getInquiryType().equals(InquiryTypeMap.TTG)) {
                if (inquiryOrder.getIsQuotationTemplate() == 1) {
                    DetailsCheckTTGQuoteActivity2.start(context, inquiryOrder.getInquiryOrderId(), action);
                } else {
                    NormalCheckTTGQuoteActivity2.start(context, inquiryOrder.getInquiryOrderId());
                }
            } else if (inquiryOrder.getInquiryType().equals(InquiryTypeMap.FTG)) {
                DetailsPurCheckAwardActivity2.start(context, inquiryOrder.getQuotationOrderId(), inquiryOrder.getManufacturerId());
            } else {
                if (inquiryOrder.getIsQuotationTemplate() == 1) {
                    DetailsPurCheckAwardActivity2.start(context, inquiryOrder.getQuotationOrderId(), inquiryOrder.getManufacturerId());
                } else {
                    DetailsPurCheckAwardActivity2.start(context, inquiryOrder.getQuotationOrderId(), inquiryOrder.getManufacturerId());
                }
            }
        } else if (action.equals("筛选报价")) {
            Intent ttgIntent = new Intent(context, SelectQuoteActivity.class);
            // The whole inquiry is passed as a JSON string, so the target screen can rebuild it.
            ttgIntent.putExtra(SelectQuoteActivity.EXTRA_INQUIRYORDER_JASON, JSON.toJSONString(inquiryOrder));
            context.startActivity(ttgIntent);
        } else if (action.equals(context.getResources().getString(R.string.ime_buttontext_pur_review))) {
            if (inquiryOrder.getInquiryType().equals(InquiryTypeMap.ATG)
                    && inquiryOrder.getIsDesignated() != null && inquiryOrder.getIsDesignated() == 1) {
                ReviewAndAwardActivity.start(context, inquiryOrder.getInquiryOrderId());
            } else if (InquiryTypeMap.isFTG_TTG(inquiryOrder.getInquiryType())) {
                if (inquiryOrder.getIsQuotationTemplate() == 1) {
                    DetailsPurchaseReviewActivity.start(context, inquiryOrder.getInquiryOrderId());
                } else {
                    NormalPurchaseReviewActivity.start(context, inquiryOrder.getInquiryOrderId());
                }
            } else {
                DetailsPurchaseReviewActivity.start(context, inquiryOrder.getQuotationOrderId(), inquiryOrder.getManufacturerId());
            }
        } else if (action.equals("进入订单")) {
            OrderDetailsActivity.start(context, inquiryOrder.getTradeOrderId(), "pur", null);
        } else if (action.equals("查看报价")) {
            // At status QS, viewing quotes calls onEvent again as the view-award action and reuses
            // that routing. Otherwise it opens SelectQuoteActivity in its all-quotations mode.
            if (inquiryOrder.getStatus().equals(InquiryOrderStatusMap.QS)) {
                onEvent(context, inquiryOrder, "查看授盘", callBack);
            } else {
                Intent intent = new Intent(context, SelectQuoteActivity.class);
                intent.setAction("ime.action.allquoteactivity.checkallquotation");
                intent.putExtra(SelectQuoteActivity.EXTRA_INQUIRYORDER_JASON, JSON.toJSONString(inquiryOrder));
                intent.putExtra("extra_quotationid", inquiryOrder.getInquiryOrderId());
                // The manufacturer id comes from the logged-in member's cache, not from the
                // inquiry.
                intent.putExtra("extra_manufactureid", ImeCache.getResult().getManufacturerId());
                context.startActivity(intent);
            }
        } else if (action.equals(context.getResources().getString(R.string.ime_buttontext_alter_quotation_j_ttg))) {
            if (inquiryOrder.getIsQuotationTemplate() == 1) {
                DetailsPurCounselActivity2.start(context, inquiryOrder.getInquiryOrderId());
            } else {
                NormalPurCounselActivity2.start(context, inquiryOrder.getInquiryOrderId());
            }
        }
    }

    /**
     * 取消询盘
     **/
    public static void cancelInquiryOrder(final Context context, final InquiryOrder inquiryOrder, final MHttpUtils.IOAuthCallBack callBack) {
        // The request is sent only from onPositive. The text the dialog passes there becomes the
        // cancel message.
        AlertDialog.showDialog(context, "是否取消询盘?\n取消后，询盘将关闭", R.array.array_cancel_inquiry, new AlertDialog.AlterDialogCallback() {
            @Override
            public void onPositive(AlertDialog dialog, String msg) {
                cancelInquiry(context, inquiryOrder, callBack, msg);
            }
        });
    }

    /**
     * 采购方取消询盘请求
     **/
    private static void cancelInquiry(Context context, InquiryOrder inquiryOrder, MHttpUtils.IOAuthCallBack callBack, String msg) {
        EfeibiaoPostEntityBean entityBean = new EfeibiaoPostEntityBean();
        entityBean.setMemberId(ImeCache.getResult().getMemberId());
        InquiryOrder entity = new InquiryOrder();
        // Only FTG and TTG inquiries also send their type and quotation id. All types send the
        // inquiry id, manufacturer id and message.
        if (inquiryOrder.getInquiryType().equals(InquiryTypeMap.FTG)
                || inquiryOrder.getInquiryType().equals(InquiryTypeMap.TTG)) {
            entity.setInquiryType(inquiryOrder.getInquiryType());
            entity.setQuotationOrderId(inquiryOrder.getQuotationOrderId());
        }
        entity.setInquiryOrderId(inquiryOrder.getInquiryOrderId());
        entity.setManufacturerId(inquiryOrder.getManufacturerId());
        entity.setCancelMsg(msg);
        entityBean.setEntity(entity);
        SendService.postDataTypeReference(context, entityBean, IMEUrl.IME_INQUIRY_CANCEL, new TypeReference<ReturnMsgBean>() {
        }, callBack);
    }

    /**
     * 采购方付款
     **/
    public static void pay(Context context, String orderCode, MHttpUtils.IOAuthCallBack callBack) {
        EfeibiaoPostEntityBean entityBean = new EfeibiaoPostEntityBean();
        // The member id is read through getMember() here, while the other requests call
        // getMemberId() on the cached result.
        entityBean.setMemberId(ImeCache.getResult().getMember().getMemberId());
        TradeOrder tradeOrder = new TradeOrder();
        tradeOrder.setOrderCode(orderCode);
        entityBean.setEntity(tradeOrder);
        SendService.postDataTypeReference(context, entityBean, IMEUrl.IME_PAY, new TypeReference<ReturnMsgBean>() {
        }, callBack);
    }

    /**
     * A reply with status SUCCESS and return code 0 opens WebActivity on the returnMsg URL,
     * together with the trade order id. ERROR shows a toast. Any other combination, such as
     * SUCCESS with a nonzero code, does nothing.
     */
    public static <T> void handlePayResult(Context context, T t, String tradeOrderId) {
        //返回后支付
        ReturnMsgBean message = (ReturnMsgBean) t;
        if (message.getStatus().equals("SUCCESS") && message.getReturnCode() == 0) {
            String returnValue = message.getReturnMsg();
            Intent payIntent = new Intent(context, WebActivity.class);
            payIntent.putExtra("url", returnValue);
            payIntent.putExtra("title", "付款");
            payIntent.putExtra("tradeorderId", tradeOrderId);
            context.startActivity(payIntent);
        } else if (message.getStatus().equals("ERROR")) {
            //付款接口异常。
            Toast.makeText(context, "付款异常", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 采购方确认收货
     **/
    public static void confirmReceive(Context context, TradeOrder _tradeOrder, MHttpUtils.IOAuthCallBack callBack) {
        EfeibiaoPostEntityBean entityBean = new EfeibiaoPostEntityBean();
        entityBean.setMemberId(ImeCache.getResult().getMemberId());
        TradeOrder tradeOrder = new TradeOrder();
        tradeOrder.setOrderCode(_tradeOrder.getOrderCode());
        // The purchasing enterprise id is taken from the logged-in member's cache.
        tradeOrder.setPurchaseEnterpriseId(ImeCache.getResult().getEnterpriseId());
        entityBean.setEntity(tradeOrder);
        SendService.postData(context, entityBean, IMEUrl.IME_TRADEORDER_PURCHASER_RECEIVE, ReturnMsgBean.class, callBack);
    }

    /**
     * 验货
     **/
    public static void examineCargo(Context context, TradeOrder tradeOrder, MHttpUtils.IOAuthCallBack callBack) {
        // The request carries only the order code, with no member id.
        EfeibiaoPostEntityBean efeibiaoPostEntityBean = new EfeibiaoPostEntityBean();
        TradeOrder tradeOrder1 = new TradeOrder();
        tradeOrder1.setOrderCode(tradeOrder.getOrderCode());
        efeibiaoPostEntityBean.setEntity(tradeOrder1);
        SendService.postData(context, efeibiaoPostEntityBean, IMEUrl.IME_TRADEORDER_EXAMINDE_CARGO, ReturnMsgBean.class, callBack);
    }


    //通用处理接口返回的数据
    public static <T> void handleReturnMsgBean(Context context, T t, String[] keys, String[] values) {
        // Keys and values are paired by index, so values must be at least as long as keys. For
        // example, keys {"a","b"} with values {"x","y"} send two broadcasts: a→x and b→y. Nothing
        // is broadcast on ERROR.
        ReturnMsgBean message = (ReturnMsgBean) t;
        if (message.getStatus().equals("SUCCESS")) {
            Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
            for (int index = 0; index < keys.length; index++) {
                BroadCastHelper.sendBroadCast(context, keys[index], values[index]);
            }
        } else if (message.getStatus().equals("ERROR")) {
            Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 取消授盘
     */
    public static void cancelAward(Context context, final InquiryOrder inquiryOrder, final MHttpUtils.IOAuthCallBack callBack) {
        // This public overload only shows the dialog. The four-argument private overload, picked
        // by argument count, does the posting.
        AlertDialog.showDialog(context, "确认撤销授盘?", R.array.array_cancel_quotation, new AlertDialog.AlterDialogCallback() {
            @Override
            public void onPositive(AlertDialog dialog, String msg) {
                cancelAward(context, inquiryOrder, msg, callBack);
            }
        });
    }


    private static void cancelAward(final Context context, InquiryOrder inquiryOrder, String msg, MHttpUtils.IOAuthCallBack callBack) {
        EfeibiaoPostEntityBean entityBean = new EfeibiaoPostEntityBean();
        entityBean.setMemberId(ImeCache.getResult().getMemberId());

        // The request carries the inquiry and quotation ids and the manufacturer id wrapped in a
        // fresh InquiryOrder. The refuse fields are filled from the current member and the dialog
        // message.
        QuotationOrder quotationOrder = new QuotationOrder();
        quotationOrder.setInquiryOrderId(inquiryOrder.getInquiryOrderId());
        quotationOrder.setQuotationOrderId(inquiryOrder.getQuotationOrderId());
        InquiryOrder orderTemp = new InquiryOrder();
        orderTemp.setManufacturerId(inquiryOrder.getManufacturerId());
        quotationOrder.setInquiryOrder(orderTemp);
        quotationOrder.setRefuseId(ImeCache.getResult().getMemberId());
        quotationOrder.setRefuseName(ImeCache.getResult().getMemberName());
        quotationOrder.setRefuseMsg(msg);

        entityBean.setEntity(quotationOrder);
        SendService.postDataTypeReference(context, entityBean, IMEUrl.IME_QUOTAION_CALCEL, new TypeReference<ReturnMsgBean>() {
        }, callBack);
    }

    public static <T> void handleCancelQuoResult(Activity context, T t, String key) {
        ReturnMsgBean message = (ReturnMsgBean) t;
        // On success the activity is finished, so the caller's screen closes; on ERROR it stays
        // open.
        if (message.getStatus().equals("SUCCESS")) {
            Toast.makeText(context, "撤销授盘成功", Toast.LENGTH_SHORT).show();
            context.finish();
        } else if (message.getStatus().equals("ERROR")) {
            Toast.makeText(context, "撤销授盘失败", Toast.LENGTH_SHORT).show();
        }
    }
}
