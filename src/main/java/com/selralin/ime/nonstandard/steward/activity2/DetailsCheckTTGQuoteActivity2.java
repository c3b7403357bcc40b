/*
 * Shows a quotation read-only on top of the base loader. The title comes from an extra or falls
 * back to a default, a DetailsCounselCostFragment is placed in the list header, and the remark is
 * shown in a disabled footer. The bottom controls depend on the quotation status: in WR a
 * purchaser with cancel authority gets the cancel button, and in SR a button opens the linked
 * trade order. Cancel requests report back through the IOAuthCallBack methods, where only the two
 * cancel tags are acted on.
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
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.nonstandard.activity.OrderDetailsActivity;
import com.selralin.ime.nonstandard.helper.PurchaseHelper;
import com.selralin.ime.nonstandard.steward.fragment.DetailsCounselCostFragment;
import com.selralin.ime.nonstandard.util.Authority;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mapi.enumeration.enmuclass.QuotationOrderStatusMap;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;

public class DetailsCheckTTGQuoteActivity2 extends DetailsBaseTTgActivity2 implements MHttpUtils.IOAuthCallBack, View.OnClickListener {
    DetailsCounselCostFragment costFragment;
    String titleText;

    /**
     * Launches by id, so the base class looks the inquiry up first.
     */
    public static void start(Context context, String inquiryOrderId, String titleText) {
        Intent intent = new Intent(context, DetailsCheckTTGQuoteActivity2.class);
        intent.putExtra("inquiryOrderId", inquiryOrderId);
        intent.putExtra("titleText", titleText);
        context.startActivity(intent);
    }

    /**
     * Sends the inquiry as JSON; the base loadData parses it and skips the id lookup.
     */
    public static void start(Context context, InquiryOrder inquiryOrder, String titleText) {
        Intent intent = new Intent(context, DetailsCheckTTGQuoteActivity2.class);
        intent.putExtra("inquiryOrder", JSON.toJSONString(inquiryOrder));
        intent.putExtra("titleText", titleText);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText = getIntent().getStringExtra("titleText");
        // A null or empty extra falls back to the fixed default title.
        if (titleText != null && titleText.length() > 0) {
            title.setText(titleText);
        } else {
            title.setText("查看报价");
        }
    }

    @Override
    public void createAdapter() {
        super.createAdapter();
        // The details layout is switched on only when the adapter reports the quotation as
        // designated.
        if (adapter.isDesignated()) {
            adapter.setAtgShowDetailsLayout(true);
        }
    }

    @Override
    public void addHeaderView() {
        // The cost fragment is built with showChild set, so its child rows appear in the header.
        costFragment = new DetailsCounselCostFragment(quotationOrder, mInquiryOrder, isSupplier);
        costFragment.setShowChild(true);
        headerView = LayoutInflater.from(this).inflate(R.layout.ime_details_header_fragment_content, null);
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        if (!costFragment.isAdded()) {
            transaction.add(R.id.contentLayout, costFragment);
        }
        // commitAllowingStateLoss lets the transaction run even after the activity's state has
        // been saved, at the cost of it not being restored.
        transaction.show(costFragment).commitAllowingStateLoss();
        listView.addHeaderView(headerView);
    }

    @Override
    public void addFooterView() {
        footerView = LayoutInflater.from(this).inflate(R.layout.footerview_remarkslayout, null);
        EditText remarks = footerView.findViewById(R.id.remarks);
        // Disabled because this screen only displays the remark.
        remarks.setEnabled(false);
        String remark = null;
        // A supplier sees the purchase remark and a purchaser the quotation's own remark; a null
        // or empty one shows a placeholder.
        if (isSupplier) {
            remark = quotationOrder.getPurchaseRemark();
        } else {
            remark = quotationOrder.getRemark();
        }
        if (!TextUtils.isEmpty(remark)) {
            remarks.setText(remark.toString());
        } else {
            remarks.setText("暂无备注");
        }
        listView.addFooterView(footerView);
    }

    @Override
    public void addBottomView() {
        // In WR status the bottom bar is hidden, and the cancel button is shown only when the user
        // is not a supplier and passes the authority check.
        if (quotationOrder.getStatus().equals(QuotationOrderStatusMap.WR)) {
            bottomLayout.setVisibility(View.GONE);
            if (Authority.checkAuthority(R.string.ime_buttontext_cancel_award_c) && !isSupplier) {
                calcelAward.setVisibility(View.VISIBLE);
                calcelAward.setOnClickListener(DetailsCheckTTGQuoteActivity2.this);
            } else {
                calcelAward.setVisibility(View.GONE);
            }
        } else if (quotationOrder.getStatus().equals(QuotationOrderStatusMap.SR)) {
            calcelAward.setVisibility(View.GONE);
            View convertView = LayoutInflater.from(this).inflate(R.layout.ime_details_quotation_bottomview_check, null);
            bottomLayout.addView(convertView);
            View positive = convertView.findViewById(R.id.reviewed_positive);
            Button btn_txt = (Button) positive;
            btn_txt.setText("进入订单");
            if (isSupplier) {
                positive.setBackground(getResources().getDrawable(R.drawable.ime_selector_bg_blue_deepblue));
            } else {
                positive.setBackground(getResources().getDrawable(R.drawable.ime_selector_bg_orange_deeporange));
            }
            positive.setOnClickListener(this);
        } else {
            calcelAward.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_r://取消定标单
                // An ATG inquiry has its award cancelled, any other type has the whole inquiry
                // cancelled; both report to this activity's callbacks.
                if (mInquiryOrder.getInquiryType().equals(InquiryTypeMap.ATG)) {
                    PurchaseHelper.cancelAward(this, mInquiryOrder, this);
                } else {
                    PurchaseHelper.cancelInquiryOrder(DetailsCheckTTGQuoteActivity2.this, mInquiryOrder, this);
                }
                break;
            case R.id.reviewed_positive://进入订单
                // Opens the trade order linked to the inquiry, passing "sup" or "pur" as the role.
                if (isSupplier) {
                    OrderDetailsActivity.start(DetailsCheckTTGQuoteActivity2.this, mInquiryOrder.getTradeOrderId(), "sup", null);
                } else {
                    OrderDetailsActivity.start(DetailsCheckTTGQuoteActivity2.this, mInquiryOrder.getTradeOrderId(), "pur", null);
                }
                break;
        }
    }

    @Override
    public void onFinished(String tag) {
    }

    @Override
    public <T> void getResult(String tag, T obj) {
        // Only the two cancel tags are handled; the result goes to PurchaseHelper together with
        // the inquiry id.
        if (tag.equals(IMEUrl.IME_INQUIRY_CANCEL) || tag.equals(IMEUrl.IME_QUOTAION_CALCEL)) {
            PurchaseHelper.handleCancelQuoResult(DetailsCheckTTGQuoteActivity2.this, obj, mInquiryOrder.getInquiryOrderId());
        }
    }

    @Override
    public void onError(Throwable throwable, String tag) {

    }
}
