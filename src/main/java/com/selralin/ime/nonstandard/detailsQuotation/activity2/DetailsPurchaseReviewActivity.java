/*
 * Screen where a buyer approves or refuses awarding an order to a supplier, built on the shared
 * quote-check screen. It can be launched with an inquiry id alone, or with a quotation id and
 * manufacturer id. With both ids the inherited loading path runs. Otherwise the inquiry detail is
 * fetched, a quotation is built from it, the list is set up, and drawing images are loaded before
 * the adapter refreshes. The bottom approve and refuse buttons each ask for confirmation, then
 * call purchaseApprovalOrder with the intent's "orderId" extra and either no reason or the chosen
 * one.
 */
package com.selralin.ime.nonstandard.detailsQuotation.activity2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alibaba.fastjson.TypeReference;
import com.selralin.bean.PartDrawingInfo;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.nonstandard.detailsQuotation.httpUtils.PurchaseReviewHelper;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.ime.ui.EeibiaoHelperKt;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;
import com.selralin.ime.selralin.view.view.AlertDialog;
import com.selralin.view.toast.SingleToast;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DetailsPurchaseReviewActivity extends DetailsCheckQuoteActivity2 {

PurchaseReviewHelper helper;
    /**
     * The inquiry-id-only form leads to the fallback path in requestQuotationOrder.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, DetailsPurchaseReviewActivity.class);
        intent.putExtra("inquiryOrderId", id);
        context.startActivity(intent);
    }
    public static void start(Context context, String quotationOrderId, String manufactureid) {
        Intent intent = new Intent(context, DetailsPurchaseReviewActivity.class);
        intent.putExtra("quotationOrderId", quotationOrderId);
        intent.putExtra("manufactureid", manufactureid);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("采购商授盘");
    }

    @Override
    protected void requestQuotationOrder() {
        // The manufacturer id is read from the intent here; the inherited loading path runs only
        // if it and the inherited quotationOrderId are both non-null.
        manufactureid = getIntent().getStringExtra("manufactureid");
        if (quotationOrderId != null && manufactureid != null) {
            super.requestQuotationOrder();
        } else {
            // 只有询价单id时，按询价单生成报价单进行展示
            listView.setVisibility(View.GONE);
            // The list stays hidden during this request; initListView runs only after a quotation
            // has been built.
            String id = getIntent().getStringExtra("inquiryOrderId");
            EfeibiaoPostEntityBean entity = new EfeibiaoPostEntityBean();
            InquiryOrder entity1 = new InquiryOrder();
            entity1.setInquiryOrderId(id);
            entity1.setViewNum(1);
            // Without a supplier's quotation, the manufacturer id comes from the cached login result.
            entity1.setManufacturerId(ImeCache.getResult().getManufacturerId());
            entity.setEntity(entity1);
            // The TypeReference keeps the generic type, so the response parses into
            // ReturnEntityBean<InquiryOrder> and the cast below holds.
            SendService.postDataTypeReference(this, entity, "https://gateway.example/gateway/api/inquiry/purchase/detail",
                    new TypeReference<ReturnEntityBean<InquiryOrder>>() {
                    }, new MHttpUtils.IOAuthCallBack() {
                        @Override
                        public <T> void getResult(String requestUrl, T t) {
                            ReturnEntityBean<InquiryOrder> flag = (ReturnEntityBean<InquiryOrder>) t;
                            // A null response or any status other than SUCCESS shows the
                            // load-failure text.
                            if (flag != null && flag.getStatus().equals("SUCCESS")) {
                                mInquiryOrder = flag.getEntity();
                                // The quotation must be built before initListView and the drawing
                                // lookup, since both read quotationOrder.
                                quotationOrder = QuotationUtils.createByInquiryOrder(mInquiryOrder);
                                initListView();
                                // Drawing images load asynchronously; the callback only refreshes
                                // the adapter, and returning null satisfies the Kotlin Unit return
                                // type.
                                EeibiaoHelperKt.getDrawingImage(quotationOrder.getQuotationOrderItems(), DetailsPurchaseReviewActivity.this, 2, new Function1<List<PartDrawingInfo>, Unit>() {
                                    @Override
                                    public Unit invoke(List<PartDrawingInfo> partDrawingInfos) {
                                        adapter.notifyDataSetChanged();
                                        return null;
                                    }
                                });

                            } else {
                                showErrorText(true, "加载失败");
                            }
                        }

                        @Override
                        public void onError(Throwable ex, String requestUrl) {
                            showErrorText(true, "加载失败");
                        }

                        @Override
                        public void onFinished(String requestUrl) {

                        }
                    });
        }
    }

    @Override
    public void addBottomView() {
        View bottomView = LayoutInflater.from(this).inflate(R.layout.ime_details_quotation_bottomview_review2, null);
        // Full-width, wrap-height params are passed explicitly, since the view was inflated with
        // no parent.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomLayout.addView(bottomView, p);
        Button btnPositive = bottomView.findViewById(R.id.reviewed_positive);
        Button btnNegative = bottomView.findViewById(R.id.reviewed_negative);
        btnPositive.setBackground(getResources().getDrawable(R.drawable.ime_selector_bg_orange_deeporange));
        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);
        btnPositive.setText(getResources().getString(R.string.ime_buttontext_pur_review_ok));
        btnNegative.setText(getResources().getString(R.string.ime_buttontext_pur_review_refuse));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reviewed_positive:
                // Approval first asks for confirmation, then sends a null reason; on success a
                // toast shows and the screen closes.
                AlertDialog.showDialog(this, "确认授单给该供应商？", (dialog, result) -> EeibiaoHelperKt.purchaseApprovalOrder(DetailsPurchaseReviewActivity.this,
                        getIntent().getStringExtra("orderId"),
                        null,
                        () -> {
                            SingleToast.getInstance().showToast(this, "操作成功");
                            finish();
                            return null;
                        }));
                break;
            case R.id.reviewed_negative:
                // Refusal shows choices from the array resource, and the selected result is sent
                // as the reason.
                AlertDialog.showDialog(this, "确认不通过审核?", R.array.array_pur_review_fail, (dialog, result) -> {
                    EeibiaoHelperKt.purchaseApprovalOrder(DetailsPurchaseReviewActivity.this,
                            getIntent().getStringExtra("orderId"),
                            result,
                            () -> {
                                SingleToast.getInstance().showToast(this, "操作成功");
                                finish();
                                return null;
                            });
                });
                break;
        }
    }
}
