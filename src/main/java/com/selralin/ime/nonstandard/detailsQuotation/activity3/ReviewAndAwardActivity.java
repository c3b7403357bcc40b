/*
 * Shows a quotation read-only for review and, when allowed, offers approve and refuse buttons.
 * Data loading is left to the base class. The adapter gets no edit callback, the remark box is
 * disabled, and the cost fragment sits in the list header with child details shown. The bottom bar
 * appears only for a particular ERP and confirmation state, each button shows according to the
 * user's authority, and clicks are handed to a PurchaseReviewHelper built for the inquiry.
 */
package com.selralin.ime.nonstandard.detailsQuotation.activity3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import com.selralin.R;
import com.selralin.ime.nonstandard.detailsQuotation.httpUtils.PurchaseReviewHelper;
import com.selralin.ime.nonstandard.steward.activity2.DetailsBaseTTgActivity2;
import com.selralin.ime.nonstandard.steward.activity2.TopCompanyFragment;
import com.selralin.ime.nonstandard.steward.adapter.DetailsBaseTTgAdapter;
import com.selralin.ime.nonstandard.steward.fragment.DetailsCounselCostFragment;
import com.selralin.ime.nonstandard.util.Authority;

/**
 * 描述：审核授盘
 */

public class ReviewAndAwardActivity extends DetailsBaseTTgActivity2 implements View.OnClickListener {

    /**
     * Only the inquiry id is passed; this class does not override loadData.
     */
    public static void start(Context context, String inquiryOrderId) {
        Intent intent = new Intent(context, ReviewAndAwardActivity.class);
        intent.putExtra("inquiryOrderId", inquiryOrderId);
        context.startActivity(intent);
    }

    public DetailsCounselCostFragment costFragment;
    public TopCompanyFragment topCompanyFragment;
    /**
     * Set only in addBottomView when the review buttons are built; onClick relies on it, and the
     * buttons exist only in that case.
     */
    PurchaseReviewHelper helper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("审核授盘");
    }

    @Override
    public void createAdapter() {
        // A null callback means price edits trigger no recalculation on this screen.
        adapter = new DetailsBaseTTgAdapter(this, quotationOrder.getQuotationOrderItems(), quotationOrder, mInquiryOrder, null, isSupplier);
        adapter.setAtgShowDetailsLayout(true);
        adapter.setListView(listView);
    }

    @Override
    public void addFooterView() {
        footerView = LayoutInflater.from(this).inflate(R.layout.footerview_remarkslayout, null);
        EditText et = (EditText) footerView.findViewById(R.id.remarks);
        // Remarks are display-only here.
        et.setEnabled(false);
        // A supplier sees the purchaser's remark and a purchaser sees the quotation's own remark;
        // an empty one shows a placeholder.
        String remarks = isSupplier ? quotationOrder.getPurchaseRemark() : quotationOrder.getRemark();
        if (!TextUtils.isEmpty(remarks)) {
            et.setText(remarks.toString());
        } else {
            et.setText("暂无备注");
        }
        listView.addFooterView(footerView);
    }

    @Override
    public void addHeaderView() {
        // The cost fragment is placed as a header, reusing the footer content layout, with its
        // child rows shown.
        costFragment = new DetailsCounselCostFragment(quotationOrder, mInquiryOrder, null, isSupplier);
        costFragment.setShowChild(true);
        headerView = LayoutInflater.from(this).inflate(R.layout.ime_details_footer_fragment_content2, null);
        FragmentTransaction mFragTransaction = mFragmentMan.beginTransaction();
        if (!costFragment.isAdded()) {
            mFragTransaction.add(R.id.footer_contentLayout, costFragment);
        }
        mFragTransaction.show(costFragment).commitAllowingStateLoss();
        listView.addHeaderView(headerView);
    }

    @Override
    public void addBottomView() {
        // Buttons appear only when isOpenErp is non-null and not 1 and confirmStatus is non-null
        // and equals 1. For example, isOpenErp 0 with confirmStatus 1 shows the bar, while
        // isOpenErp null hides it.
        if (mInquiryOrder.getIsOpenErp() != null && mInquiryOrder.getIsOpenErp().intValue() != 1 && mInquiryOrder.getConfirmStatus() != null && mInquiryOrder.getConfirmStatus().intValue() == 1) {
            View view = LayoutInflater.from(this).inflate(R.layout.ime_details_quotation_bottomview_review2, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            bottomLayout.addView(view, layoutParams);
            Button positive = (Button) view.findViewById(R.id.reviewed_positive);
            Button negative = (Button) view.findViewById(R.id.reviewed_negative);
            positive.setBackground(getResources().getDrawable(R.drawable.ime_selector_bg_orange_deeporange));
            positive.setOnClickListener(this);
            negative.setOnClickListener(this);
            positive.setText(getResources().getString(R.string.ime_buttontext_pur_review_ok));
            negative.setText(getResources().getString(R.string.ime_buttontext_pur_review_refuse));
            // Four cases cover both authorities, refuse only, approve only, or none. When one
            // button shows alone, its inner margin is zeroed so no gap is left where the other
            // button was.
            if (Authority.checkAuthority(R.string.ime_buttontext_pur_review_refuse) && Authority.checkAuthority(R.string.ime_buttontext_pur_review_ok)) {
                positive.setVisibility(View.VISIBLE);
                negative.setVisibility(View.VISIBLE);
            } else if (Authority.checkAuthority(R.string.ime_buttontext_pur_review_refuse)) {
                positive.setVisibility(View.GONE);
                negative.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) negative.getLayoutParams();
                lp.rightMargin = 0;
                negative.setLayoutParams(lp);
            } else if (Authority.checkAuthority(R.string.ime_buttontext_pur_review_ok)) {
                positive.setVisibility(View.VISIBLE);
                negative.setVisibility(View.GONE);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) positive.getLayoutParams();
                lp.leftMargin = 0;
                positive.setLayoutParams(lp);
            } else {
                negative.setVisibility(View.GONE);
                positive.setVisibility(View.GONE);
            }
            // The helper is keyed by the quotation's inquiry id.
            helper = new PurchaseReviewHelper(this, quotationOrder.getInquiryOrderId());
        }
        else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Approve calls consentCommit directly; refuse opens the helper's refusal dialog.
        switch (view.getId()) {
            case R.id.reviewed_positive://同意
                helper.consentCommit();
                break;
            case R.id.reviewed_negative://拒绝
                helper.showPreventDialog();
                break;
            default:
                break;
        }
    }
}
