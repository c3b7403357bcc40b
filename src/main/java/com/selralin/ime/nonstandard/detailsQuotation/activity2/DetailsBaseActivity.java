/*
 * Shows a quotation's details as an expandable list with a fragment header, an offline-sign footer
 * and a bottom action bar. initData reads the serialized quotation and inquiry orders from the
 * intent. If both are present, the list is built at once; otherwise DetailsHelper fetches them by
 * id and builds the list in its callback. initListView creates the adapter, header, footer and
 * bottom bar in that order, then hides the progress bar and reveals the views after a short delay.
 * Subclasses change the screen by overriding craeteFragment, createAdapter, addBottomView and
 * onClick.
 */
package com.selralin.ime.nonstandard.detailsQuotation.activity2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.activity.supplier.SupQuoteDetailActivity2;
import com.selralin.ime.nonstandard.detailsQuotation.adapter.DetailsBaseAdapter;
import com.selralin.ime.nonstandard.detailsQuotation.fragment.PartTotalFragment;
import com.selralin.ime.nonstandard.detailsQuotation.utils.DetailsHelper;
import com.selralin.ime.ui.EeibiaoHelperKt;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.ime.selralin.view.view.AlertDialog;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_quotation_details_layout)
public class DetailsBaseActivity extends ImeActivity implements View.OnClickListener {

    /**
     * Comes from the intent or from DetailsHelper's load callback, and must be set before
     * initListView, which the adapter and header fragment read it in.
     */
    public QuotationOrder quotationOrder;
    @ViewInject(R.id.expandablelistview)
    public ExpandableListView listView;
    public DetailsBaseAdapter adapter;
    public PartTotalFragment fragment;
    public InquiryOrder mInquiryOrder;
    public FragmentManager mFragmentMan;
    public View headerView, footerView;
    public EditText remarks;
    @ViewInject(com.netease.nim.uikit.R.id.tv_title)
    public TextView title;
    @ViewInject(R.id.errorImg)
    public ImageView errorImg;
    @ViewInject(R.id.errorText)
    public TextView errorText;
    /**
     * Read from the intent only when the serialized orders are missing, and used as the fetch
     * keys.
     */
    public String quotationOrderId, inquiryOrderId;
    public boolean isSupplier;
    @ViewInject(com.selralin.R.id.progressbar)
    public ProgressBar progressBar;
    @ViewInject(com.selralin.R.id.bottomLayout)
    public LinearLayout bottomLayout;
    @ViewInject(R.id.btn_r)
    public View calcelAward;//撤销授单
    public String manufactureid;
    public View offlineLayout, offlineDivider;
    // 延迟显示列表和底部栏，隐藏加载进度
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The message content is ignored: any message does the reveal, and initListView sends
            // one 300 ms after building the list.
            super.handleMessage(msg);
            progressBar.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }
    };
    public DetailsHelper detailsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before initData because initData uses the injected progress bar,
        // list and bottom layout.
        x.view().inject(this);
        initData();
    }


    public void initData() {
        mFragmentMan = getSupportFragmentManager();
        // A missing extra leaves the field null, which makes reqeustData fetch the orders by id
        // instead.
        quotationOrder = JSON.parseObject(getIntent().getStringExtra("quotationOrder"), QuotationOrder.class);
        mInquiryOrder = JSON.parseObject(getIntent().getStringExtra("inquiryOrder"), InquiryOrder.class);
        progressBar.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        reqeustData();
    }


    protected void reqeustData() {
        // isSupplier is read before branching, so both the immediate build and the fetched build
        // use it.
        isSupplier = getIntent().getBooleanExtra("isSupplier", false);
        if (quotationOrder != null && mInquiryOrder != null) {
            initListView();
        } else {
            quotationOrderId = getIntent().getStringExtra("quotationOrderId");
            inquiryOrderId = getIntent().getStringExtra("inquiryOrderId");
            requestQuotationOrder();
        }


    }

    protected void requestQuotationOrder() {
        listView.setVisibility(View.GONE);
        detailsHelper = new DetailsHelper(this, new DetailsHelper.CallBack() {
            @Override
            public void onDataLoadCompleted(QuotationOrder quotationOrder, InquiryOrder inquiryOrder) {
                DetailsBaseActivity.this.quotationOrder = quotationOrder;
                mInquiryOrder = inquiryOrder;
                initListView();
                EeibiaoHelperKt.getDrawingImage(DetailsBaseActivity.this.quotationOrder.getQuotationOrderItems(), DetailsBaseActivity.this, 2, (list) -> {
                    adapter.notifyDataSetChanged();
                    return null;
                });
            }

            @Override
            public void onDataLoadFailed(String content) {
                showErrorText(true, content);
            }
        });
        // Without an inquiry order, both orders are requested by id; with one already parsed from
        // the intent, only the quote data is fetched for it.
        if (mInquiryOrder == null) {
            detailsHelper.requestQuotationOrder(inquiryOrderId, quotationOrderId, isSupplier);

        } else {
            detailsHelper.setInquiryOrder(mInquiryOrder);
            detailsHelper.requestQuoteData(isSupplier);

        }

    }

    public void initListView() {
        createAdapter();
        listView.setAdapter(adapter);
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                if (expandableListView.isGroupExpanded(i)) {//判定组group是否展开
                    expandableListView.collapseGroup(i);//如果展开再设置关闭
                } else {
                    expandableListView.expandGroup(i, false);//如果关闭在设置打开
                }
                return true;
            }
        });
        // Header, footer and bottom bar are added on every build, and the views stay hidden until
        // the delayed handler message shows them.
        addHeaderView();
        addFooterView();
        addBottomView();
        listView.setFocusable(false);
        handler.sendEmptyMessageDelayed(1, 300);

    }

    /**
     * Default bottom bar with two buttons, both routed to onClick; the base onClick handles only
     * alter.
     */
    public void addBottomView() {
        View view = LayoutInflater.from(this).inflate(com.selralin.R.layout.ime_details_bottomlayout_alter_ensure, null);
        bottomLayout.addView(view);
        Button alter = view.findViewById(com.selralin.R.id.alter);
        Button ensure = view.findViewById(com.selralin.R.id.ensure);

        alter.setOnClickListener(this);
        ensure.setOnClickListener(this);
    }

    public void showOfflineLayout() {
        // The offline-sign section is shown only when isOfflineSign is exactly 1; a null or any
        // other value hides it. Tapping it shows an information-only dialog.
        if (mInquiryOrder != null && mInquiryOrder.getIsOfflineSign() != null && mInquiryOrder.getIsOfflineSign() == 1) {
            offlineDivider.setVisibility(View.VISIBLE);
            offlineLayout.setVisibility(View.VISIBLE);
            offlineLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.singleButtonDialog(DetailsBaseActivity.this, "选择线下签约的询盘无需在优采平台付款，供应商接盘后生成的订单仅作为单据记录，后续的发货、收货等操作需要在线下进行!", new AlertDialog.AlterDialogCallback() {
                        @Override
                        public void onPositive(AlertDialog dialog, String editText) {

                        }
                    });
                }
            });

        } else {
            offlineDivider.setVisibility(View.GONE);
            offlineLayout.setVisibility(View.GONE);
        }
    }

    public void addFooterView() {
        footerView = LayoutInflater.from(this).inflate(com.selralin.R.layout.ime_details_footer_fragment_content, null);
        // These views must be found before showOfflineLayout, which toggles them.
        offlineDivider = footerView.findViewById(R.id.divider);
        offlineLayout = footerView.findViewById(R.id.offlineLayout);
        showOfflineLayout();
        listView.addFooterView(footerView);

    }


    /**
     * Returns the quotation's stored remark, not the text of the remarks field.
     */
    public String getRemarksText() {
        return quotationOrder.getRemark();
    }

    public void addHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.ime_details_header_fragment_content, null);
        // The fragment is rebuilt through the overridable hook and added to contentLayout only if
        // it is not already added; commitAllowingStateLoss lets the commit go ahead even after
        // state has been saved.
        craeteFragment();
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        if (!fragment.isAdded())
            transaction
                    .add(com.selralin.R.id.contentLayout, fragment);
        transaction.show(fragment).commitAllowingStateLoss();
        listView.addHeaderView(headerView);
    }

    public void craeteFragment() {
        fragment = new PartTotalFragment(quotationOrder, mInquiryOrder, isSupplier);
    }

    public void createAdapter() {
        adapter = new DetailsBaseAdapter(this, quotationOrder.getQuotationOrderItems(), quotationOrder, mInquiryOrder, null, isSupplier);
    }

    /**
     * Passing true hides the progress bar and shows the error image and text; passing false hides
     * only the image and text and leaves the progress bar alone.
     */
    public void showErrorText(boolean show, String errorString) {

        if (show) {
            progressBar.setVisibility(View.GONE);
            errorImg.setVisibility(View.VISIBLE);
            TextUtil.showErrorText(errorText, errorString);

        } else {
            errorImg.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.alter:
                // Opens the supplier quote editor with both current orders and closes this screen.
                SupQuoteDetailActivity2.start(this, mInquiryOrder, quotationOrder);
                finish();
                break;
        }

    }


    //是否是报价模板
    public boolean isQuotationTemplate() {
        // True only when the inquiry's template flag equals 1.
        return mInquiryOrder.getIsQuotationTemplate() == 1;
    }
}
