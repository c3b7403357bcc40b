/*
 * Read-only screen for viewing an awarded quotation, titled "view award". It reuses
 * DetailsPurCounselActivity2 but swaps in the TTG adapter with no edit callback, a header cost
 * fragment built with false for its editing flag, and a footer showing remarks in a disabled
 * field. The bottom area depends on quotationOrder's status. In WR, a purchaser with the
 * cancel-award authority gets a cancel button, and the cancel result comes back through getResult.
 * In SR, a button opens the trade order, as supplier or purchaser according to isSupplier. The
 * start methods don't set "isSupplier" themselves.
 */
package com.selralin.ime.nonstandard.steward.activity2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.nonstandard.activity.OrderDetailsActivity;
import com.selralin.ime.nonstandard.helper.PurchaseHelper;
import com.selralin.ime.nonstandard.steward.adapter.DetailsBaseTTgAdapter;
import com.selralin.ime.nonstandard.steward.fragment.DetailsPurTTGCounselCostFragment;
import com.selralin.ime.nonstandard.util.Authority;
import com.selralin.mapi.enumeration.enmuclass.QuotationOrderStatusMap;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;

public class NormalCheckTTGQuoteActivity2 extends DetailsPurCounselActivity2 implements View.OnClickListener{
    public static void start(Context context, String inquiryOrderId) {
        Intent intent = new Intent(context, NormalCheckTTGQuoteActivity2.class);
        intent.putExtra("inquiryOrderId", inquiryOrderId);
        context.startActivity(intent);
    }

    public static void start(Context context, InquiryOrder inquiryOrder) {
        Intent intent = new Intent(context, NormalCheckTTGQuoteActivity2.class);
        intent.putExtra("inquiryOrder", JSON.toJSONString(inquiryOrder));
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("查看授盘");
    }
    DetailsPurTTGCounselCostFragment detailsPurTTGCounselCostFragment;
    @Override
    public void createAdapter(){
        // The null argument is the price-change callback, so edits made through this adapter
        // update no panel totals on this screen.
        adapter = new DetailsBaseTTgAdapter(this, quotationOrder.getQuotationOrderItems(),
                quotationOrder, mInquiryOrder, null,isSupplier);
    }
    @Override
    public void addHeaderView(){
        // The false argument and setShowChild(true) configure the cost panel as a display above
        // the list rather than the editable footer panel used by NormalPurCounselActivity2.
        detailsPurTTGCounselCostFragment = new DetailsPurTTGCounselCostFragment(quotationOrder,
                mInquiryOrder, false,isSupplier);
        detailsPurTTGCounselCostFragment.setShowChild(true);
        headerView = LayoutInflater.from(this).inflate(R.layout.ime_details_header_fragment_content, null);
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        if (!detailsPurTTGCounselCostFragment.isAdded()) {
            transaction.add(R.id.contentLayout,  detailsPurTTGCounselCostFragment);
        }
        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // has been saved, where a plain commit would throw.
        transaction.show(detailsPurTTGCounselCostFragment).commitAllowingStateLoss();
        listView.addHeaderView(headerView);
    }
    @Override
    public void addFooterView(){
        // listview添加footerview
        footerView = LayoutInflater.from(this).inflate(R.layout.footerview_remarkslayout, null);

        String s;
        EditText remarks = (EditText) footerView.findViewById(R.id.remarks);
        // The remarks field is display only. A supplier sees the purchaser's remark and a
        // purchaser sees the quotation's own remark. A null or empty remark shows a "no remarks
        // yet" placeholder.
        remarks.setEnabled(false);
        if (isSupplier)
            s = quotationOrder.getPurchaseRemark();
        else
            s = quotationOrder.getRemark();
        if (!TextUtils.isEmpty(s)) {
            remarks.setText(s.toString());
        } else {
            remarks.setText("暂无备注");
        }
        listView.addFooterView(footerView);
    }
    @Override
    public void addBottomView() {
        // Each status branch sets the visibility of the bottom area and the cancel-award button,
        // because getStatus() is compared by equals on the order's status.
        if (quotationOrder.getStatus().equals(QuotationOrderStatusMap.WR)) {
            bottomLayout.setVisibility(View.GONE);
            // The cancel-award button shows only when both conditions hold, the user has the
            // cancel-award authority and is not the supplier. Otherwise it is hidden.
            if (Authority.checkAuthority(R.string.ime_buttontext_cancel_award_c) && !isSupplier) {
                calcelAward.setVisibility(View.VISIBLE);
                calcelAward.setOnClickListener(this);
            } else {
                calcelAward.setVisibility(View.GONE);
            }

        } else if (quotationOrder.getStatus().equals(QuotationOrderStatusMap.SR)) {
            calcelAward.setVisibility(View.GONE);
            // In SR status, the check bar's positive button becomes "enter order". It is blue for
            // suppliers and orange for purchasers, and onClick picks which side of the order to
            // open.
            View view = LayoutInflater.from(this).inflate(R.layout.ime_details_quotation_bottomview_check, null);
            bottomLayout.addView(view);
            Button button = (Button) view.findViewById(R.id.reviewed_positive);
            button.setText("进入订单");
            if (isSupplier) {
                button.setBackground(getResources().getDrawable(R.drawable.ime_selector_bg_blue_deepblue));
            } else {
                button.setBackground(getResources().getDrawable(R.drawable.ime_selector_bg_orange_deeporange));
            }
            button.setOnClickListener(this);

        } else {
            calcelAward.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }
    }
    @Override
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.btn_r:
                // The activity itself is passed as the callback, so the cancel result returns to
                // getResult below under the IME_INQUIRY_CANCEL tag.
                PurchaseHelper.cancelInquiryOrder(this,mInquiryOrder,this);
                break;
            case R.id.reviewed_positive:
                if (isSupplier) {
                    // The same trade order id is opened with "sup" or "pur" according to
                    // isSupplier.
                    OrderDetailsActivity.start(this, mInquiryOrder.getTradeOrderId(), "sup",null);
                } else {
                    OrderDetailsActivity.start(this, mInquiryOrder.getTradeOrderId(), "pur",null);
                }
                break;
            default:
                break;
        }
    }
    @Override
    public <T> void getResult(String TAG, T result) {
        // Unlike the supplier screen, this handler doesn't call the parent, and results under any
        // other tag are ignored here.
        if (TAG.equals(IMEUrl.IME_INQUIRY_CANCEL)) {
            PurchaseHelper.handleCancelQuoResult(this, result, mInquiryOrder.getInquiryOrderId());

        }
    }
    /**
     * Both callbacks are overridden with empty bodies, so a failed or finished request triggers
     * nothing from this screen.
     */
    @Override
    public void onError(Throwable ex, String TAG) {

    }

    @Override
    public void onFinished(String TAG) {

    }

}
