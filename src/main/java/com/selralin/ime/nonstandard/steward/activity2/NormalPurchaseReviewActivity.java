/*
 * Screen where the purchasing side reviews an award, either approving it or refusing it. Unlike
 * the negotiation screens, it loads its own data. loadData posts the inquiry id with the current
 * manufacturer id and a view count of 1, then reads a typed ReturnEntityBean. On SUCCESS, it
 * builds quotationOrder from the returned InquiryOrder, forces purchaser mode and calls
 * initListView. The header shows the cost panel in display mode. The bottom bar holds approve and
 * refuse buttons, which hand off to a PurchaseReviewHelper created in addBottomView.
 */
package com.selralin.ime.nonstandard.steward.activity2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.nonstandard.detailsQuotation.httpUtils.PurchaseReviewHelper;
import com.selralin.ime.nonstandard.steward.adapter.DetailsBaseTTgAdapter;
import com.selralin.ime.nonstandard.steward.fragment.DetailsPurTTGCounselCostFragment;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;

public class NormalPurchaseReviewActivity extends DetailsBaseTTgActivity2 implements View.OnClickListener {
    public static void start(Context context, String inquiryOrderId) {
        Intent intent = new Intent(context, NormalPurchaseReviewActivity.class);
        intent.putExtra("inquiryOrderId", inquiryOrderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("审核授单");
    }

    PurchaseReviewHelper helper;

    /**
     * 加载数据
     */
    @Override
    protected void loadData(){
        // The id comes only from the intent extra, because the only start method here passes an id
        // and never a serialized order.
        inquiryOrderId = getIntent().getStringExtra("inquiryOrderId");
        // The list and bottom bar stay hidden and the spinner stays visible until a successful
        // reply reaches initListView.
        listView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        EfeibiaoPostEntityBean<InquiryOrder> postEntityBean = new EfeibiaoPostEntityBean<>();
        InquiryOrder inquiryOrder = new InquiryOrder();
        inquiryOrder.setInquiryOrderId(inquiryOrderId);
        // The request asks for the purchase detail with a view count of 1 and scopes it to the
        // manufacturer id from the cached login result.
        inquiryOrder.setViewNum(1);
        inquiryOrder.setManufacturerId(ImeCache.getResult().getManufacturerId());
        postEntityBean.setEntity(inquiryOrder);
        // The TypeReference keeps the generic type so the reply is parsed as
        // ReturnEntityBean<InquiryOrder> and not a raw map. An anonymous callback handles it, so
        // this activity's own result handler is not involved.
        SendService.postDataTypeReference(this, postEntityBean, "https://gateway.example/gateway/api/inquiry/purchase/detail",
                new TypeReference<ReturnEntityBean<InquiryOrder>>() {
                }, new MHttpUtils.IOAuthCallBack() {
                    @Override
                    public <T> void getResult(String TAG, T result) {
                        ReturnEntityBean<InquiryOrder> returnEntityBean = (ReturnEntityBean<InquiryOrder>) result;
                        // A null reply or any status other than SUCCESS leaves the screen in its
                        // loading state without an error text. Only onError shows the "load
                        // failed" message.
                        if (returnEntityBean != null && returnEntityBean.getStatus().equals("SUCCESS")) {
                            mInquiryOrder = returnEntityBean.getEntity();
                            // The quotation is derived from the freshly loaded inquiry. isSupplier
                            // is forced to false before initListView, so the adapter and cost
                            // panel it creates run in purchaser mode.
                            quotationOrder = QuotationUtils.createByInquiryOrder(mInquiryOrder);
                            isSupplier = false;
                            initListView();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, String TAG) {
                        showErrorText(true, "加载失败");
                    }

                    @Override
                    public void onFinished(String TAG) {

                    }
                });
    }
    @Override
    public void createAdapter(){
        // 设置Adapter
        adapter = new DetailsBaseTTgAdapter(this, quotationOrder.getQuotationOrderItems(),
                quotationOrder, mInquiryOrder, null,isSupplier);

    }

    DetailsPurTTGCounselCostFragment detailsPurTTGCounselCostFragment;
    @Override
    public void addHeaderView(){
        // The false argument and setShowChild(true) configure the panel for display in the list
        // header, like the award view screen.
        detailsPurTTGCounselCostFragment = new DetailsPurTTGCounselCostFragment(quotationOrder,
                mInquiryOrder, false, isSupplier);
        detailsPurTTGCounselCostFragment.setShowChild(true);
        headerView = LayoutInflater.from(this).inflate(R.layout.ime_details_header_fragment_content, null);
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        if (!detailsPurTTGCounselCostFragment.isAdded()) {
            transaction.add(R.id.contentLayout,  detailsPurTTGCounselCostFragment);
        }
        transaction.show(detailsPurTTGCounselCostFragment).commitAllowingStateLoss();
        listView.addHeaderView(headerView);
    }

    @Override
    public void addBottomView(){
        // The helper is bound to the quotation's inquiry id. It stays null until this method runs,
        // but onClick is reached only through the buttons wired here.
        helper = new PurchaseReviewHelper(this, quotationOrder.getInquiryOrderId());
        View view = LayoutInflater.from(this).inflate(R.layout.ime_details_quotation_bottomview_review2, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomLayout.addView(view, layoutParams);
        Button positive = view.findViewById(R.id.reviewed_positive);
        Button negative = view.findViewById(R.id.reviewed_negative);
        // The approve button is styled orange, the same as the purchaser-side buttons on the other
        // screens, and both buttons share this activity as their click listener.
        positive.setBackground(getResources().getDrawable(R.drawable.ime_selector_bg_orange_deeporange));
        positive.setOnClickListener(this);
        negative.setOnClickListener(this);

        positive.setText(getResources().getString(R.string.ime_buttontext_pur_review_ok));
        negative.setText(getResources().getString(R.string.ime_buttontext_pur_review_refuse));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reviewed_positive:
                // Approval goes straight to the helper's commit. Refusal first opens the helper's
                // dialog, so nothing is sent until the user acts on it.
                helper.consentCommit();
                break;
            case R.id.reviewed_negative:
                helper.showPreventDialog();
                break;
        }
    }

}
