/*
 * Buyer-side view of an awarded quotation, built on the shared quote-check screen with enterprise
 * details turned on in its fragment. The bottom area depends on the quotation status. In WR status
 * a permitted user sees a cancel-award button. In SR status an "enter order" button opens the
 * trade order. In any other status neither appears. Cancelling goes through PurchaseHelper with
 * this activity as the callback, and only the cancel URL's result is acted on.
 */
package com.selralin.ime.nonstandard.detailsQuotation.activity2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.selralin.R;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.nonstandard.activity.OrderDetailsActivity;
import com.selralin.ime.nonstandard.helper.PurchaseHelper;
import com.selralin.ime.nonstandard.util.Authority;
import com.selralin.mapi.enumeration.enmuclass.QuotationOrderStatusMap;
import com.selralin.view.toast.SingleToast;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

/**
 * 采购方-查看授盘
 */

public class DetailsPurCheckAwardActivity2 extends DetailsCheckQuoteActivity2  implements MHttpUtils.IOAuthCallBack{

    /**
     * Carries the quotation id and manufacturer id as plain string extras.
     */
    public static void start(Context context, String quotationOrderId, String manufactureid) {
        Intent intent = new Intent(context, DetailsPurCheckAwardActivity2.class);
        intent.putExtra("quotationOrderId", quotationOrderId);
        intent.putExtra("manufactureid", manufactureid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("查看授盘");

    }
    @Override
    public void craeteFragment() {
        super.craeteFragment();
        // Set after super.craeteFragment() so the inherited fragment already exists.
        fragment.setDisplayEnterprise(true);
    }
    @Override
    public void createAdapter() {
        super.createAdapter();
    }
    @Override
    public <T> void getResult(String requestUrl, T t) {
        // Responses for any other URL are ignored; the cancel result is handled by PurchaseHelper
        // together with the inquiry order id.
        if (requestUrl.equals(IMEUrl.IME_QUOTAION_CALCEL)) {
            PurchaseHelper.handleCancelQuoResult(this, t, mInquiryOrder.getInquiryOrderId());
        }

    }

    @Override
    public void onError(Throwable ex, String requestUrl) {
        // Every request error is reported as a failed award cancellation, whatever the URL.
        SingleToast.getInstance().showToast(this, "撤销授盘失败");
    }

    @Override
    public void onFinished(String requestUrl) {
        // The progress dialog closes when any request ends, whether it succeeded or failed.
        DialogMaker.dismissProgressDialog();
    }
    @Override
    public void addBottomView() {
        // Status is compared by calling equals on it, so the quotation must have a non-null status
        // by the time the bottom view is built.
        if (quotationOrder.getStatus().equals(QuotationOrderStatusMap.WR)) {
            // The cancel button shows only if the user holds the permission keyed by this string
            // resource; otherwise it is hidden.
            if (Authority.checkAuthority(R.string.ime_buttontext_cancel_award_c)) {
                calcelAward.setVisibility(View.VISIBLE);
                calcelAward.setOnClickListener(this);
            } else {
                calcelAward.setVisibility(View.GONE);
            }
        } else if (quotationOrder.getStatus().equals(QuotationOrderStatusMap.SR)) {
            calcelAward.setVisibility(View.GONE);
            // SR status reuses the check layout's positive button as an orange "enter order"
            // button.
            View bottomView = LayoutInflater.from(this).inflate(R.layout.ime_details_quotation_bottomview_check, null);
            bottomLayout.addView(bottomView);
            Button btnEnterOrder = bottomView.findViewById(R.id.reviewed_positive);
            btnEnterOrder.setText("进入订单");
            btnEnterOrder.setBackground(getResources().getDrawable(R.drawable.ime_selector_bg_orange_deeporange));
            btnEnterOrder.setOnClickListener(this);
        } else {
            calcelAward.setVisibility(View.GONE);
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clicks with the btn_r id start the cancel-award request, with this activity
            // receiving the result.
            case R.id.btn_r:
                PurchaseHelper.cancelAward(this, mInquiryOrder, this);
                break;
            case R.id.reviewed_positive:
                // Opens the trade order in the buyer ("pur") role and closes this screen.
                OrderDetailsActivity.start(this, mInquiryOrder.getTradeOrderId(), "pur", null);
                finish();
                break;
        }
    }
}
