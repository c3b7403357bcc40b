/*
 * Lets a user compare a quotation against its inquiry, adjust prices and a remark, then submit the
 * award. The start overloads put the inquiry id and JSON copies of the inquiry and quotation into
 * the intent, and loadData parses them back into the inherited mInquiryOrder and quotationOrder
 * fields. It then works out isSupplier before calling initListView. The list adapter, the header
 * company fragment and the footer cost fragment all share quotationOrder and isSupplier, so an
 * item price edit in the adapter flows through to the cost fragment's subtotal and total.
 * Submitting asks for confirmation, checks the purchase total, posts quotationOrder and handles
 * the reply through the IOAuthCallBack methods.
 */
package com.selralin.ime.nonstandard.detailsQuotation.activity3;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.dalsalix.scan.common.text.MTextWatcher;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.ImeInterface.EditTextCallBack;
import com.selralin.ime.nonstandard.ImeInterface.PartAlterDetailEditTextCallBack;
import com.selralin.ime.nonstandard.activity.purchasers.SelectQuoteActivity;
import com.selralin.ime.nonstandard.steward.activity2.DetailsBaseTTgActivity2;
import com.selralin.ime.nonstandard.steward.activity2.TopCompanyFragment;
import com.selralin.ime.nonstandard.steward.adapter.DetailsBaseTTgAdapter;
import com.selralin.ime.nonstandard.steward.fragment.DetailsCounselCostFragment;
import com.selralin.ime.nonstandard.util.InquiryOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;
import com.selralin.ime.selralin.view.view.AlertDialog;
import com.selralin.view.toast.SingleToast;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 描述：比价授单
 */

public class CheckQuoteAndAwardActivity extends DetailsBaseTTgActivity2 implements MHttpUtils.IOAuthCallBack {

    /**
     * Puts only the inquiry id in the intent; this overload adds no "inquiryOrder" or
     * "quotationOrder" extra for loadData to parse.
     */
    public static void start(Context context, String inquiryOrderId) {
        Intent intent = new Intent(context, CheckQuoteAndAwardActivity.class);
        intent.putExtra("inquiryOrderId", inquiryOrderId);
        context.startActivity(intent);
    }

    /**
     * The inquiry travels as a JSON string under "inquiryOrder", the same key loadData reads back
     * with JSON.parseObject.
     */
    public static void start(Context context, InquiryOrder inquiryOrder) {
        Intent intent = new Intent(context, CheckQuoteAndAwardActivity.class);
        intent.putExtra("inquiryOrder", JSON.toJSONString(inquiryOrder));
        context.startActivity(intent);
    }

    /**
     * Both objects are sent as JSON strings; the extra keys must stay in step with the ones read
     * in loadData.
     */
    public static void start(Context context, InquiryOrder inquiryOrder, QuotationOrder quotationOrder) {
        Intent intent = new Intent(context, CheckQuoteAndAwardActivity.class);
        intent.putExtra("inquiryOrder", JSON.toJSONString(inquiryOrder));
        intent.putExtra("quotationOrder", JSON.toJSONString(quotationOrder));
        context.startActivity(intent);
    }

    /**
     * Created in addHeaderView and addFooterView; the adapter's price callbacks use costFragment,
     * so it must exist before any price edit fires.
     */
    public TopCompanyFragment topCompanyFragment;
    public DetailsCounselCostFragment costFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("比价授单");
    }

    @Override
    protected void loadData() {
        String inquiryOrder = getIntent().getStringExtra("inquiryOrder");
        if (inquiryOrder != null) {
            mInquiryOrder = JSON.parseObject(inquiryOrder, InquiryOrder.class);
        }
        // Read whatever other extras were sent, because the id-only start overload sends only this
        // extra.
        inquiryOrderId = getIntent().getStringExtra("inquiryOrderId");

        String qOrder = getIntent().getStringExtra("quotationOrder");
        if (qOrder != null)
            quotationOrder = JSON.parseObject(qOrder, QuotationOrder.class);
        // True when the quotation's member manufacturer equals the manufacturer of the cached
        // current result; this flag chooses supplier or purchaser pricing in the callback below
        // and is passed to the adapter and both fragments.
        isSupplier = quotationOrder.getMember().getManufacturerId().equals(ImeCache.getResult().getManufacturerId());

        initListView();
    }

    @Override
    public void createAdapter() {
        // Row index i is used on both quotationOrderItems and the inquiry's inquiryOrderItems, so
        // the two lists must line up item by item; j is passed through to the reflex price
        // calculations.
        adapter = new DetailsBaseTTgAdapter(this, quotationOrder.getQuotationOrderItems(), quotationOrder, mInquiryOrder, new PartAlterDetailEditTextCallBack() {
            @Override
            public void onPriceChanged(int j, int i) {
                final long startTime = System.currentTimeMillis();
                // With template flag 1 the after-tax price is recomputed from the item; with any
                // other value only a designated adapter refreshes its purchase price.
                if (mInquiryOrder.getIsQuotationTemplate() == 1) {
                    QuotationOrderItem quotationOrderItem = quotationOrder.getQuotationOrderItems().get(i);
                    BigDecimal priceAfterTax;

                    if (isSupplier) {
                        priceAfterTax = QuotationOrderReflex.calculateSupPriceAfterTax(quotationOrderItem, j);
                    } else {
                        priceAfterTax = QuotationOrderReflex.calculatePurPriceAfterTax(quotationOrderItem, j);
                    }

                    // The computed price is written back only when the inquiry item's quantity
                    // field 1 is non-null. A supplier writes it through setPrice at slot 0, and a
                    // purchaser writes it through setPurchasePrice.
                    if (InquiryOrderReflex.getNum(mInquiryOrder.getInquiryOrderItems().get(i), 1) != null) {
                        if (isSupplier) {
                            QuotationUtils.setPrice(quotationOrder, 0, i, priceAfterTax.floatValue());
                        } else {
                            QuotationUtils.setPurchasePrice(quotationOrder, i, priceAfterTax.floatValue());
                        }
                    }
                    adapter.notifySubTotalPriceView(i);
                } else {
                    if (adapter.isDesignated) {
                        adapter.notifyPurchasePrice(i);
                    }
                }

                // Subtotal is recalculated before total, the same order used after a price import.
                costFragment.calculateSubTotalPrice();
                costFragment.calculateTotalPrice();
                // Logs how many milliseconds the recalculation took.
                Log.i("onPriceChanged", "time = " + (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onImportPriceCompleted() {
                costFragment.calculateSubTotalPrice();
                costFragment.calculateTotalPrice();
            }
        }, isSupplier);
        adapter.setAtgShowDetailsLayout(true);
        adapter.setListView(listView);
    }

    @Override
    public void addFooterView() {
        // The cost fragment's own edit callback only redraws the total; it does not recompute
        // subtotals.
        costFragment = new DetailsCounselCostFragment(quotationOrder, mInquiryOrder, new EditTextCallBack() {
            @Override
            public void onPriceChanged(int j) {
                costFragment.displayTotalPrice();
            }
        }, isSupplier);
        footerView = LayoutInflater.from(this).inflate(R.layout.ime_details_footer_fragment_content2, null);
        FragmentTransaction mFragTransaction = mFragmentMan.beginTransaction();
        // The isAdded guard keeps the fragment from being added twice. commitAllowingStateLoss
        // lets the commit run even after state is saved, at the cost of losing it on restore.
        if (!costFragment.isAdded()) {
            mFragTransaction.add(R.id.footer_contentLayout, costFragment);
        }
        mFragTransaction.show(costFragment).commitAllowingStateLoss();
        listView.addFooterView(footerView);
        // Added after the cost footer, so the remark box sits below it in the list.
        addRemarkFooter();
    }

    private void addRemarkFooter() {
        View view = LayoutInflater.from(this).inflate(R.layout.footerview_remarkslayout, null);
        EditText et = (EditText) view.findViewById(R.id.remarks);
        et.setEnabled(true);
        et.setHint("额外需要注明的内容");
        // Pre-fills the editable box with the purchase remark, or leaves it blank.
        if (!TextUtils.isEmpty(quotationOrder.getPurchaseRemark())) {
            et.setText(quotationOrder.getPurchaseRemark().toString());
        } else {
            et.setText("");
        }
        et.addTextChangedListener(new MTextWatcher(new MTextWatcher.TextChangedInterface() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is stored as "" rather than null, so the remark sent on submit is
                // never null once edited.
                if (TextUtil.isEmpty(editable)) {
                    quotationOrder.setPurchaseRemark("");
                } else {
                    quotationOrder.setPurchaseRemark(editable.toString());
                }
            }
        }));
        listView.addFooterView(view);
    }

    @Override
    public void addHeaderView() {
        topCompanyFragment = new TopCompanyFragment(quotationOrder, mInquiryOrder, isSupplier);
        headerView = LayoutInflater.from(this).inflate(R.layout.ime_details_header_fragment_content, null);
        FragmentTransaction mFragTransaction = mFragmentMan.beginTransaction();
        if (!topCompanyFragment.isAdded()) {
            mFragTransaction.add(R.id.contentLayout, topCompanyFragment);
        }
        mFragTransaction.show(topCompanyFragment).commitAllowingStateLoss();
        listView.addHeaderView(headerView);
    }

    @Override
    public void addBottomView() {
        View view = LayoutInflater.from(this).inflate(R.layout.ime_details_quotation_bottomview_check, null);
        bottomLayout.addView(view);
        Button btn = (Button) view.findViewById(R.id.reviewed_positive);
        btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.ime_selector_bg_orange_deeporange));
        btn.setText("提交");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCommitCliced();
            }
        });
    }

    /**
     * Submission runs only when the user confirms the dialog.
     */
    public void onCommitCliced() {
        AlertDialog.showDialog(this, "是否提交比价授单？", new AlertDialog.AlterDialogCallback() {
            @Override
            public void onPositive(AlertDialog dialog, String msg) {
                commitData();
            }
        });
    }

    private void commitData() {
        // Blocks submission when the purchase total is null or not positive. For example, a total
        // of 0.00 gives doubleValue 0.0 <= 0.0, which shows the toast.
        if (quotationOrder.getPurchaseTotalPrice1() == null || quotationOrder.getPurchaseTotalPrice1().doubleValue() <= 0.0) {
            SingleToast.getInstance().showToast(this, "总价必须大于0");
        } else {
            // The progress dialog is closed later by handleReviewResult or onFinished.
            DialogMaker.showProgressDialog(this, null, "", true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
            EfeibiaoPostEntityBean postEntity = new EfeibiaoPostEntityBean<>();
            postEntity.setEntity(quotationOrder);
            // Stamps the trade order time just before the post.
            quotationOrder.setSec_tradeOrderTime(new Date());
            // The reply is parsed as ReturnMsgBean and delivered to this activity's getResult,
            // onError and onFinished.
            SendService.postData(this, postEntity, "https://api.example/gateway/api/inquiry/purchase/send", ReturnMsgBean.class, this);
        }
    }

    @Override
    public <T> void getResult(String url, T result) {
        handleReviewResult(url, result);
    }

    private <T> void handleReviewResult(String url, T result) {
        // The cast matches the ReturnMsgBean class passed to postData.
        ReturnMsgBean returnBean = (ReturnMsgBean) result;
        String status = returnBean.getStatus();

        DialogMaker.dismissProgressDialog();
        // SUCCESS closes SelectQuoteActivity through its static finishActivity and then this
        // screen. PROHIBIT shows a no-permission message, and any other status shows a generic
        // failure.
        if (status.equals("SUCCESS")) {
            Toast.makeText(this, "恭喜您，已成功提交授单，请耐心等待审核！", Toast.LENGTH_SHORT).show();
            SelectQuoteActivity.finishActivity();
            finish();
        } else {
            if (returnBean.getStatus().equals("PROHIBIT")) {
                SingleToast.getInstance().showToast(this, "没有操作权限!");
            } else {
                SingleToast.getInstance().showToast(this, "提交失败");
            }
        }
    }

    @Override
    public void onError(Throwable ex, String url) {
        // Only shows a toast; the progress dialog is closed in onFinished.
        SingleToast.getInstance().showToast(this, "操作失败");
    }

    @Override
    public void onFinished(String url) {
        DialogMaker.dismissProgressDialog();
    }
}
