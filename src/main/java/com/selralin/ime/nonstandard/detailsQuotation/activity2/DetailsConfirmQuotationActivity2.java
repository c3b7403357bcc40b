/*
 * Shows a supplier's filled-in quotation for a final check before it is submitted, with a bottom
 * bar offering "alter" and "confirm". The start methods pack the quotation and inquiry as JSON
 * extras, and the inherited fields quotationOrder and mInquiryOrder hold them while the screen is
 * open. Alter reopens one of two editing screens and closes this one. Confirm corrects the data,
 * links each item to its inquiry item, and posts the quotation to one of two gateway endpoints.
 * The activity is its own HTTP callback, so the server's answer arrives in getResult and then
 * handleQuotationResult, or in onError on failure.
 */
package com.selralin.ime.nonstandard.detailsQuotation.activity2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.baselibrary.eventbus.RxBus;
import com.selralin.bean.QuoteMsgBean;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.nonstandard.activity.nonstandard.InquiryDetailsActivity;
import com.selralin.ime.nonstandard.activity.supplier.SupQuoteDetailActivity2;
import com.selralin.ime.nonstandard.activity.supplier.SupQuoteDetailActivity3;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;
import com.selralin.view.toast.SingleToast;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.math.BigDecimal;

public class DetailsConfirmQuotationActivity2 extends DetailsBaseActivity implements MHttpUtils.IOAuthCallBack {
    /**
     * @param quotationOrder 报价单
     * @param inquiryOrder   询价单
     */
    public static void start(Context context, QuotationOrder quotationOrder, InquiryOrder inquiryOrder) {
        // Both orders travel as fastjson strings under the keys "quotationOrder" and
        // "inquiryOrder", so whatever reads them must use the same keys.
        Intent intent = new Intent(context, DetailsConfirmQuotationActivity2.class);
        intent.putExtra("quotationOrder", JSON.toJSONString(quotationOrder));
        intent.putExtra("inquiryOrder", JSON.toJSONString(inquiryOrder));
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, plus an "isSupplier" boolean extra; launches through the
     * three-argument form carry no such extra at all.
     */
    public static void start(Context context, QuotationOrder quotationOrder, InquiryOrder inquiryOrder, boolean isSupplier) {
        Intent intent = new Intent(context, DetailsConfirmQuotationActivity2.class);
        intent.putExtra("quotationOrder", JSON.toJSONString(quotationOrder));
        intent.putExtra("inquiryOrder", JSON.toJSONString(inquiryOrder));
        intent.putExtra("isSupplier", isSupplier);
        context.startActivity(intent);
    }

    @Override
    public void addBottomView() {
        // Inflated with a null parent, then appended to the inherited bottomLayout.
        View bottomView = LayoutInflater.from(this).inflate(R.layout.ime_details_bottomlayout_alter_ensure, null);
        bottomLayout.addView(bottomView);
        Button alter = bottomView.findViewById(R.id.alter);
        Button ensure = bottomView.findViewById(R.id.btn_confirm);
        // Both buttons route to this activity's onClick, which tells them apart by view id.
        alter.setOnClickListener(this);
        ensure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alter:
                // The template flag picks which editor to return to; any live static instance of
                // that editor is finished first so a single copy stays on the back stack, then a
                // fresh one is opened with the same inquiry and quotation.
                if (isQuotationTemplate()) {
                    if (SupQuoteDetailActivity2.instance != null) {
                        SupQuoteDetailActivity2.instance.finish();
                    }
                    SupQuoteDetailActivity2.start(this, mInquiryOrder, quotationOrder);
                } else {
                    if (SupQuoteDetailActivity3.instance != null) {
                        SupQuoteDetailActivity3.instance.finish();
                    }
                    SupQuoteDetailActivity3.start(this, mInquiryOrder, quotationOrder);
                }
                // This confirm screen closes after the editor opens, so leaving the editor does
                // not return to an outdated preview.
                finish();
                break;
            case R.id.btn_confirm:
                commitQuotation();
                break;
        }
    }

    /**
     * 提交报价结果
     */
    public void commitQuotation() {
        // The cancel listener is empty, so cancelling hides the dialog but does not stop the
        // request; handleQuotationResult or onError dismisses it otherwise.
        DialogMaker.showProgressDialog(this, null, "", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        //报价数据纠正
        QuotationUtils.correctPostData(quotationOrder);
        /**
         *      上传正式报价单
         */
        EfeibiaoPostEntityBean entity = new EfeibiaoPostEntityBean();
        // Each item's inquiry item id is copied up from its nested inquiry item before posting, so
        // every item must carry a non-null inquiry item here.
        for (QuotationOrderItem orderItem : quotationOrder.getQuotationOrderItems()) {
            orderItem.setInquiryOrderItemId(orderItem.getInquiryOrderItem().getInquiryOrderItemId());
        }
        entity.setEntity(quotationOrder);

        // Inquiry types "COM" and "ATG" go to the normal-add endpoint, and any other type goes to
        // the special supplier-edit endpoint; a null type also takes the special route because
        // "COM".equals(null) is false.
        String commitUrl = !"COM".equals(mInquiryOrder.getInquiryType()) && !"ATG".equals(mInquiryOrder.getInquiryType())
                ? "https://gateway.example/gateway/api/quo/special/supplier/edit"
                : "https://gateway.example/gateway/api/quo/normal/add";
        // ReturnMsgBean is the class the response is parsed into, which is why
        // handleQuotationResult can cast to it.
        SendService.postData(this, entity, commitUrl, ReturnMsgBean.class, this);
    }

    /**
     * Sums cost and shipping per quote slot: for each i from 0 through quoteCount inclusive, it
     * adds the non-null cost and ship values at detail indexes 1 to tempCostDetailCount and stores
     * the totals in slot i + 1. Example: count 2 and quoteCount 0 give one pass, reading details 1
     * and 2 and writing slot 1.
     */
    private void setCostShipPrice(QuotationOrder quotationOrder) {
        /**
         * 计算每项费用和和运费和
         */
        Integer tempCostDetailCount = quotationOrder.getTempCostDetailCount();
        int quoteCount = QuotationUtils.getQuoteCount(quotationOrder);
        // A null or zero detail count leaves the existing cost and ship fields untouched.
        if (tempCostDetailCount != null && tempCostDetailCount > 0) {
            for (int i = 0; i <= quoteCount; i++) {
                BigDecimal cost = new BigDecimal(0);
                BigDecimal shipPrice = new BigDecimal(0);
                for (int j = 1; j < tempCostDetailCount + 1; j++) {
                    BigDecimal quotationOrderCostValue = QuotationOrderReflex.getQuotationOrderCostValue(quotationOrder, i, j);
                    BigDecimal quotationOrderShipValue = QuotationOrderReflex.getQuotationOrderShipValue(quotationOrder, i, j);
                    if (quotationOrderCostValue != null) {
                        cost = cost.add(quotationOrderCostValue);
                    }
                    if (quotationOrderShipValue != null) {
                        shipPrice = shipPrice.add(quotationOrderShipValue);
                    }
                }
                QuotationOrderReflex.setValue(quotationOrder, "setCost", i + 1, cost);
                QuotationOrderReflex.setValue(quotationOrder, "setShipPrice", i + 1, shipPrice);
            }
        }
    }

    @Override
    public <T> void getResult(String url, T baseResult) {
        // The URL is ignored because this activity sends only one request.
        handleQuotationResult(baseResult);
    }

    @Override
    public void onError(Throwable ex, String statusCode) {
        // The progress dialog is dismissed here because onFinished does nothing.
        SingleToast.getInstance().showToast(this, "提交失败");
        Log.e("onQuoteError", ex.toString());
        DialogMaker.dismissProgressDialog();
    }

    @Override
    public void onFinished(String statusCode) {
    }

    /**
     * 服务器返回的提交报价结果
     *
     * @param baseResult
     */
    private <T> void handleQuotationResult(T baseResult) {
        ReturnMsgBean result = (ReturnMsgBean) baseResult;
        String flag = result.getStatus();
        // The dialog closes before any branch, so it is gone in every outcome below.
        DialogMaker.dismissProgressDialog();
        // Status is compared by calling equals on it, so the response must carry a non-null
        // status.
        if (flag.equals("SUCCESS")) {
            switch (result.getReturnCode()) {
                // Code 0 sets the static quoted flag, closes any open editor, posts
                // QuoteMsgBean(true) on RxBus for subscribers, and closes this screen.
                case 0:
                    Log.i("getResult", "提交报价成功");
                    SingleToast.getInstance().showToast(this, "报价成功");
                    InquiryDetailsActivity.quoted = true;
                    if (SupQuoteDetailActivity2.instance != null) {
                        SupQuoteDetailActivity2.instance.finish();
                    }
                    if (SupQuoteDetailActivity3.instance != null) {
                        SupQuoteDetailActivity3.instance.finish();
                    }
                    RxBus.getInstance().post(new QuoteMsgBean(true));
                    finish();
                    break;
                // Code -4 means the quotation already exists; the user is warned and the screen
                // stays open.
                case -4:
                    Log.i("getResult", "已报价");
                    SingleToast.getInstance().showToast(this, "已报价,请勿重复报价");
                    break;
                default:
                    // Any other code is shown to the user as a raw number.
                    SingleToast.getInstance().showToast(this, "Error Code" + result.getReturnCode());
                    break;
            }
        } else {
            // When the status is not SUCCESS, the server's own message is shown.
            Log.i("getResult", "提交报价失败");
            SingleToast.getInstance().showToast(this, result.getReturnMsg());
        }
    }
}
