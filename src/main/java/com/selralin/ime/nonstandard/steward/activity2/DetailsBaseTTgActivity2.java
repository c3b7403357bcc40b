/*
 * Shows a quotation's details in an expandable list once both the inquiry order and its quotation
 * are loaded through TtgHelper. onCreate injects the views, reads the supplier flag and starts
 * loading. loadData takes either a whole inquiry passed as JSON or only its id, and onLoadStart
 * hides the list and sends the first request. When the callback gets a quotation, it stores both
 * orders, and initListView builds the adapter and calls the header, footer and bottom hooks that
 * subclasses override. The list is shown after a short delay, and a failed load shows the error
 * image and text instead.
 */
package com.selralin.ime.nonstandard.steward.activity2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.steward.TtgHelper;
import com.selralin.ime.nonstandard.steward.adapter.DetailsBaseTTgAdapter;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_quotation_details_layout)
public class DetailsBaseTTgActivity2 extends ImeActivity {
    @ViewInject(R.id.expandablelistview)
    public ExpandableListView   listView;
    /**
     * Built by createAdapter, which subclasses replace; it stays null until the quotation arrives.
     */
    public DetailsBaseTTgAdapter adapter;
    @ViewInject(R.id.progressbar)
    public ProgressBar          progressBar;
    @ViewInject(2131296502)
    public LinearLayout         bottomLayout;
    /**
     * Null until onDataLoadCompleted receives a quotation; createAdapter and every hook read it.
     */
    public QuotationOrder       quotationOrder;
    public InquiryOrder         mInquiryOrder;
    public FragmentManager      mFragmentMan;
    public String               inquiryOrderId;
    @ViewInject(com.netease.nim.uikit.R.id.tv_title)
    public TextView             title;
    public View                 headerView;
    public View                 footerView;
    /**
     * Read from the "isSupplier" extra with a default of false; the start methods in these
     * activities never put that extra, so when launched through them it is false.
     */
    public boolean              isSupplier;
    public TtgHelper            ttgHelper;
    @ViewInject(R.id.btn_r)
    public View                 calcelAward;
    @ViewInject(R.id.errorImg)
    public ImageView   errorImg;
    @ViewInject(R.id.errorText)
    public TextView    errorText;

    /**
     * Passes only the id, so onLoadStart must look the inquiry up before any quotation can be
     * requested.
     */
    public static void start(Context context, String inquiryOrderId) {
        Intent intent = new Intent(context, DetailsBaseTTgActivity2.class);
        intent.putExtra("inquiryOrderId", inquiryOrderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before initData, because initData and onLoadStart touch the injected list,
        // progress bar and bottom layout.
        x.view().inject(this);
        isSupplier = getIntent().getBooleanExtra("isSupplier", false);
        initData();
    }

    private void initData() {
        listView.setFocusable(false);
        mFragmentMan = getSupportFragmentManager();
        loadData();
    }

    protected void loadData() {
        ttgHelper = new TtgHelper(this, new TtgHelper.TtgHelperCallBack() {
            @Override
            public void onDataLoadCompleted(QuotationOrder quotationOrder, InquiryOrder inquiryOrder) {
                if (quotationOrder == null) {
                    // Opened by id: with the inquiry loaded, its quotation is loaded next.
                    mInquiryOrder = inquiryOrder;
                    ttgHelper.setmInquiryOrder(inquiryOrder);
                    ttgHelper.requestQuoteData(isSupplier);
                    return;
                }
                // Both orders are stored before initListView, since createAdapter and the hooks
                // read these fields.
                DetailsBaseTTgActivity2.this.quotationOrder = quotationOrder;
                DetailsBaseTTgActivity2.this.mInquiryOrder = inquiryOrder;
                initListView();
            }

            @Override
            public void onDataLoadFailed(String errorMessage) {
                // The spinner and error views are switched over, while the list and bottom layout
                // stay hidden from onLoadStart.
                showErrorText(true, errorMessage);
            }
        });
        // Set by the subclasses' start(Context, InquiryOrder, ...) overloads; without it
        // mInquiryOrder stays null and loading goes by id.
        String inquiryOrderString = getIntent().getStringExtra("inquiryOrder");
        if (inquiryOrderString != null) {
            mInquiryOrder = JSON.parseObject(inquiryOrderString, InquiryOrder.class);
        }
        inquiryOrderId = getIntent().getStringExtra("inquiryOrderId");
        // The helper gets the inquiry, which may be null, before any request is made.
        ttgHelper.setmInquiryOrder(mInquiryOrder);
        onLoadStart();
    }

    private void onLoadStart() {
        listView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Without an inquiry, the id lookup runs with setRequestQuotationOrder(false); the
        // callback then receives a null quotation and asks for the quote data itself.
        if (mInquiryOrder == null) {
            ttgHelper.setRequestQuotationOrder(false);
            ttgHelper.requestQuotationOrderId(inquiryOrderId);
        } else {
            ttgHelper.requestQuoteData(isSupplier);
        }
    }


    public void initListView() {
        createAdapter();
        listView.setAdapter(adapter);
        // Toggles the group without animation and returns true, so the list's default click
        // handling does not toggle it a second time.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    parent.expandGroup(groupPosition, false);
                }
                return true;
            }
        });
        // The hooks run in this order and are empty here; subclasses fill them.
        addHeaderView();
        addFooterView();
        addBottomView();
        listView.setFocusable(false);
        // The list and bottom layout reappear 300 ms later through the handler below; the message
        // code 1 is never checked.
        handler.sendEmptyMessageDelayed(1, 300);
    }

    /**
     * Created while the activity is built on the main thread, so its messages run on that thread
     * and may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            progressBar.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }
    };

    public void createAdapter() {
        // The base adapter gets no price-edit callback (null).
        adapter = new DetailsBaseTTgAdapter(this, quotationOrder.getQuotationOrderItems(), quotationOrder, mInquiryOrder, null, isSupplier);
    }

    public void addHeaderView() {

    }

    public void addFooterView() {

    }

    public void addBottomView() {

    }

    /**
     * true hides the spinner and shows the error image and message; false hides both error views
     * but does not bring the list back.
     */
    public void showErrorText(boolean reset, String errorMessage) {
        if (reset){
            progressBar.setVisibility(View.GONE);
            errorImg.setVisibility(View.VISIBLE);
            TextUtil.showErrorText(errorText, errorMessage);
        }else{
            errorImg.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }
    }
}
