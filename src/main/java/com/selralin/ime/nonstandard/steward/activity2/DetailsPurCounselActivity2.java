/*
 * Purchaser's bargaining screen built on the base loader. TopCompanyFragment sits in the list
 * header, and a DetailsCounselCostFragment in the footer recomputes the totals while the adapter
 * edits prices. For template inquiries, an edited row first has its after-tax price recomputed and
 * written back into the quotation. Submitting posts the whole quotation; when every item's
 * purchase and supplier prices already match, a confirmation comes first because the bargain
 * cannot be changed afterwards. The server's status decides the toast, and the screen closes only
 * on success.
 */
package com.selralin.ime.nonstandard.steward.activity2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.nonstandard.ImeInterface.EditTextCallBack;
import com.selralin.ime.nonstandard.ImeInterface.PartAlterDetailEditTextCallBack;
import com.selralin.ime.nonstandard.steward.adapter.DetailsBaseTTgAdapter;
import com.selralin.ime.nonstandard.steward.fragment.DetailsCounselCostFragment;
import com.selralin.ime.nonstandard.util.InquiryOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;
import com.selralin.ime.selralin.view.view.AlertDialog;
import com.selralin.view.toast.SingleToast;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.math.BigDecimal;

public class DetailsPurCounselActivity2 extends DetailsBaseTTgActivity2 implements MHttpUtils.IOAuthCallBack {
    DetailsCounselCostFragment costFragment;
    /**
     * Set in addHeaderView, which initListView calls after createAdapter.
     */
    public TopCompanyFragment  topCompanyFragment;

    public static void start(Context context, String inquiryOrderId) {
        Intent intent = new Intent(context, DetailsPurCounselActivity2.class);
        intent.putExtra("inquiryOrderId", inquiryOrderId);
        context.startActivity(intent);
    }

    public static void start(Context context, InquiryOrder inquiryOrder) {
        Intent intent = new Intent(context, DetailsPurCounselActivity2.class);
        intent.putExtra("inquiryOrder", JSON.toJSONString(inquiryOrder));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is fixed for this screen and set after super.onCreate has injected the view.
        title.setText("采购商议价");
    }

    @Override
    public void createAdapter() {
        // costFragment is used by this callback but only created in addFooterView, after
        // createAdapter, so the callback must not fire before the list is set up.
        adapter = new DetailsBaseTTgAdapter(this, quotationOrder.getQuotationOrderItems(), quotationOrder, mInquiryOrder, new PartAlterDetailEditTextCallBack() {
            @Override
            public void onPriceChanged(int quantityPosition, int changePosition) {
                long startTime = System.currentTimeMillis();

                // Only template inquiries (flag 1) recompute a row's price; other inquiries just
                // refresh the totals.
                if (mInquiryOrder.getIsQuotationTemplate() == 1) {
                    // changePosition indexes both the quotation items and the inquiry items, so
                    // the two lists are expected to line up.
                    QuotationOrderItem orderItem = quotationOrder.getQuotationOrderItems().get(changePosition);
                    BigDecimal priceAfterTax;
                    if (isSupplier) {
                        priceAfterTax = QuotationOrderReflex.calculateSupPriceAfterTax(orderItem, quantityPosition);
                    } else {
                        priceAfterTax = QuotationOrderReflex.calculatePurPriceAfterTax(orderItem, quantityPosition);
                    }

                    // The price is written back only when getNum for that inquiry item at index 1
                    // is non-null; a supplier's value goes into price slot 0 and a purchaser's
                    // into the purchase price, both narrowed to float.
                    if (InquiryOrderReflex.getNum(mInquiryOrder.getInquiryOrderItems().get(changePosition), 1) != null) {
                        if (isSupplier) {
                            QuotationUtils.setPrice(quotationOrder, 0, changePosition, priceAfterTax.floatValue());
                        } else {
                            QuotationUtils.setPurchasePrice(quotationOrder, changePosition, priceAfterTax.floatValue());
                        }
                    }
                    // Only the edited row's subtotal view is refreshed, not the whole list.
                    adapter.notifySubTotalPriceView(changePosition);
                }

                // Subtotals are recomputed before the total on every edit.
                costFragment.calculateSubTotalPrice();
                costFragment.calculateTotalPrice();

                // Logs how long the recalculation took in milliseconds.
                Log.i("onPriceChanged", "time = " + (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onImportPriceCompleted() {
                costFragment.calculateSubTotalPrice();
                costFragment.calculateTotalPrice();
            }
        }, isSupplier);
        adapter.setListView(listView);
    }

    @Override
    public void addFooterView() {
        // The fragment's own edit callback only redraws the total and does not recompute it.
        costFragment = new DetailsCounselCostFragment(quotationOrder, mInquiryOrder, new EditTextCallBack() {
            @Override
            public void onPriceChanged(int changePosition) {
                costFragment.displayTotalPrice();
            }
        }, isSupplier);
        footerView = LayoutInflater.from(this).inflate(R.layout.ime_details_footer_fragment_content2, null);
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        if (!costFragment.isAdded()) {
            transaction.add(R.id.footer_contentLayout, costFragment);
        }
        transaction.show(costFragment).commitAllowingStateLoss();
        listView.addFooterView(footerView);
    }

    @Override
    public void addHeaderView() {
        topCompanyFragment = new TopCompanyFragment(quotationOrder, mInquiryOrder, isSupplier);
        headerView = LayoutInflater.from(this).inflate(R.layout.ime_details_header_fragment_content, null);
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        if (!topCompanyFragment.isAdded()) {
            transaction.add(R.id.contentLayout, topCompanyFragment);
        }
        transaction.show(topCompanyFragment).commitAllowingStateLoss();
        listView.addHeaderView(headerView);
    }

    @Override
    public void addBottomView() {
        // The submit button is added whatever the quotation's status.
        View convertView = LayoutInflater.from(this).inflate(R.layout.ime_details_quotation_bottomview_check, null);
        bottomLayout.addView(convertView);
        Button btn_R = (Button) convertView.findViewById(R.id.reviewed_positive);
        btn_R.setBackgroundDrawable(getResources().getDrawable(R.drawable.ime_selector_bg_orange_deeporange));
        btn_R.setText("提供报价给供应商");
        btn_R.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCommitCliced();
            }
        });
    }

    public void onCommitCliced() {
        // Matching prices need a confirmation before submitting; otherwise submission goes
        // straight through.
        if (isSamePrice()) {
            AlertDialog.showDialog(DetailsPurCounselActivity2.this, "您与供应商达成议价一致，提交后将不能修改议价，是否提交？", new AlertDialog.AlterDialogCallback() {
                @Override
                public void onPositive(AlertDialog dialog, String content) {
                    commitData();
                }
            });
        } else {
            commitData();
        }
    }

    /**
     * Returns true only when every item has non-null, non-zero price1 and purchasePrice1 that are
     * equal as doubles, and, if tempPriceDetailCount is above 0, every item's purchase and
     * supplier temp details at indices 1 through that count are non-null and equal. Comparing
     * doubleValue means 10.00 and 10.0 count as equal even though BigDecimal.equals would not. An
     * empty item list passes the first loop. With a count of 2, indices 1 and 2 are checked.
     */
    public boolean isSamePrice() {
        BigDecimal price1;
        BigDecimal purchasePrice1;
        for (int i = 0; i < quotationOrder.getQuotationOrderItems().size(); i++) {
            QuotationOrderItem quotationOrderItem = quotationOrder.getQuotationOrderItems().get(i);
            price1 = quotationOrderItem.getPrice1();
            purchasePrice1 = quotationOrderItem.getPurchasePrice1();
            if (price1 == null || price1.doubleValue() == 0 || purchasePrice1 == null || purchasePrice1.doubleValue() == 0 || purchasePrice1.doubleValue() != price1.doubleValue()) {
                return false;
            }
        }

        Integer tempPriceDetailCount = mInquiryOrder.getTempPriceDetailCount();
        if (tempPriceDetailCount != null && tempPriceDetailCount > 0) {
            for (int i = 0; i < quotationOrder.getQuotationOrderItems().size(); i++) {
                QuotationOrderItem quotationOrderItem = quotationOrder.getQuotationOrderItems().get(i);
                for (int j = 1; j < tempPriceDetailCount + 1; j++) {
                    BigDecimal tempPurPriceDetail = QuotationOrderReflex.getPurchaseTempPriceDetailValue(quotationOrderItem, 0, j);
                    BigDecimal tempSupPriceDetail = QuotationOrderReflex.getSupplierTempPriceDetailValue(quotationOrderItem, 0, j);
                    if (tempPurPriceDetail == null || tempSupPriceDetail == null || tempPurPriceDetail.doubleValue() != tempSupPriceDetail.doubleValue()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private void commitData() {
        // A null or non-positive purchase total, for example 0.00, stops the submit with a toast
        // before any request is made.
        if (quotationOrder.getPurchaseTotalPrice1() == null || quotationOrder.getPurchaseTotalPrice1().doubleValue() <= 0) {
            SingleToast.getInstance().showToast(DetailsPurCounselActivity2.this, "总价必须大于0");
            return;
        }
        // The progress dialog can be cancelled, but cancelling does nothing; onFinished dismisses
        // it.
        DialogMaker.showProgressDialog(DetailsPurCounselActivity2.this, null, "", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        // The whole quotation, with its edited purchase prices, is posted as the entity, and the
        // reply is parsed as a ReturnMsgBean.
        EfeibiaoPostEntityBean<QuotationOrder> bean = new EfeibiaoPostEntityBean<>();
        bean.setEntity(quotationOrder);
        SendService.postData(DetailsPurCounselActivity2.this, bean, "https://api.example/gateway/api/quo/special/purchase/edit", ReturnMsgBean.class, DetailsPurCounselActivity2.this);
    }

    @Override
    public void onFinished(String tag) {
        // Dismisses the progress dialog opened in commitData.
        DialogMaker.dismissProgressDialog();
    }

    @Override
    public <T> void getResult(String tag, T obj) {
        // Every tag is treated as the submit result, since submitting is the only request this
        // screen sends.
        handleCommitData(obj);
    }

    private <T> void handleCommitData(T obj) {
        // SUCCESS closes the screen; ERROR and PROHIBIT only show a toast, and any other status
        // does nothing.
        ReturnMsgBean msgBean = (ReturnMsgBean) obj;
        if (msgBean.getStatus().equals("SUCCESS")) {
            Toast.makeText(DetailsPurCounselActivity2.this, "提交成功", Toast.LENGTH_SHORT).show();
            finish();
        } else if (msgBean.getStatus().equals("ERROR")) {
            Toast.makeText(DetailsPurCounselActivity2.this, "提交失败", Toast.LENGTH_SHORT).show();
        } else if (msgBean.getStatus().equals("PROHIBIT")) {
            Toast.makeText(DetailsPurCounselActivity2.this, "没有操作权限！", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(Throwable throwable, String tag) {
        // Only a generic failure toast is shown; the dialog is left to onFinished.
        SingleToast.getInstance().showToast(DetailsPurCounselActivity2.this, "操作失败");
    }
}
