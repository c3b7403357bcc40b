/*
 * Shows one quotation order: it loads the order's items, then fills in the item list, the fees,
 * the other party's company card, and the accept and refuse controls. onCreate injects the views,
 * puts the shared datas list into the adapter, reads the intent extras and calls
 * getQuotationDetails. That method posts a filter through SendService with this activity as the
 * callback. Replies come back through getResult, onError and onFinished, all keyed on the url "".
 * The result sets mOrder, and the click handlers need it, so they only work once a load has
 * succeeded. Whether a manufacturer id extra is present decides which side of the deal the screen
 * shows.
 */
package com.selralin.ime.nonstandard.steward.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.AnimationUtils;
import com.selralin.ime.nonstandard.activity.nonstandard.CompanyDetailsActivity;
import com.selralin.ime.nonstandard.detailsQuotation.httpUtils.AcceptHelper;
import com.selralin.ime.nonstandard.helper.PurchaseHelper;
import com.selralin.ime.nonstandard.steward.adapter.SupAcceptTTGAdapter;
import com.selralin.ime.nonstandard.steward.view.TTGLinearlayout;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.view.InnerListView;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mapi.enumeration.enmuclass.QuotationOrderStatusMap;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.mgateway.vo.efeibiao.Member;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;
import com.selralin.reconsitution.AccountInfoImgOptions;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_activity_sup_accept_ttg)
public class SupAcceptTTGActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack {


    /**
     * Intent key for the quotation order id; if onCreate finds no value under it, no request is
     * sent.
     */
    public static final String EXRRA_QUOTE_ID = "extra_quotationid";
    /**
     * Intent key for the manufacturer id; a non-null value switches the screen to buyer info and
     * allows the accept/refuse layout.
     */
    public static final String EXTRA_MANUFACTURE_ID = "extra_manufactureid";

    /**
     * Always passes the cached manufacturer id and no "stringId", so the id reads as 0, the title
     * becomes "查看授盘" and the bottom layout is allowed.
     */
    public static void start(Context context, String quotationId) {
        Intent intent = new Intent(context, SupAcceptTTGActivity.class);
        intent.putExtra(EXRRA_QUOTE_ID, quotationId);
        intent.putExtra(EXTRA_MANUFACTURE_ID, ImeCache.getResult().getManufacturerId());
        context.startActivity(intent);
    }

    /**
     * id is a string resource id that picks the title mode; without fromSetting the manufacturer
     * extra is absent, so supplier info is shown and the bottom layout stays hidden.
     */
    public static void start(Context context, String quotationId, int id, boolean fromSetting) {
        Intent intent = new Intent(context, SupAcceptTTGActivity.class);
        intent.putExtra(EXRRA_QUOTE_ID, quotationId);
        if (fromSetting)
            intent.putExtra(EXTRA_MANUFACTURE_ID, ImeCache.getResult().getManufacturerId());
        intent.putExtra("stringId", id);
        context.startActivity(intent);
    }

    @ViewInject(R.id.partList)
    InnerListView listView;
    @ViewInject(R.id.progressbar)
    public ProgressBar progressBar;

    @ViewInject(R.id.errorImg)
    public ImageView errorImg;

    @ViewInject(R.id.errorText)
    public TextView errorText;

    @ViewInject(R.id.pur_company)
    View companyLayout;
    @ViewInject(R.id.priceItem)
    TextView priceItem;
    @ViewInject(R.id.ig_pur_company)
    ImageView purImg;
    @ViewInject(R.id.tv_pur_companyName_En)
    TextView purAddr;
    @ViewInject(R.id.cost0)
    TextView purCost1;
    @ViewInject(R.id.ship0)
    TextView purShip1;
    @ViewInject(R.id.total0)
    TextView purTotal1;
    @ViewInject(R.id.selectLayout)
    View selectLayout;
    @ViewInject(R.id.ilinearlayout)
    TTGLinearlayout ttgLinearlayout;
    @ViewInject(R.id.btn_r)
    View btnR;

    @ViewInject(R.id.scrollview)
    ScrollView scrollView;

    @ViewInject(R.id.tv_pur_title)
    TextView tvCompanyHint;

    private String quotationOrderId;
    SupAcceptTTGAdapter supAcceptTTGAdapter;
    /**
     * This same list is handed to the adapter and is always refilled in place with clear/addAll
     * followed by notifyDataSetChanged.
     */
    List<QuotationOrderItem> datas = new ArrayList<>();

    String q_manufactureId;
    private int stringId;

    /**
     * Null means the last details load succeeded; an empty or failed result, or onError, sets it,
     * and onLoadComplete reads it to choose the error view.
     */
    private String ERROR_MSG = null;

    AcceptHelper acceptHelper;
    /**
     * Computed in setFees; onLoadComplete reveals selectLayout only when this is true.
     */
    boolean showBottomLayout;

    /**
     * Casts the reply to ReturnListBean and turns its elements into QuotationOrderItem by
     * serialising and reparsing them with fastjson, whatever type they were deserialised as.
     */
    private <T> void handleDetailsResult(T t) {

        // Cleared first so that a failed or empty reply leaves the list empty.
        datas.clear();


        ReturnListBean<QuotationOrderItem> returnListBean = (ReturnListBean<QuotationOrderItem>) t;
        if (returnListBean.getStatus().equals("SUCCESS")) {


            List<QuotationOrderItem> quotationOrderItems = null;
            if (returnListBean.getList() != null) {
                quotationOrderItems = JSON.parseArray(JSON.toJSONString(returnListBean.getList()), QuotationOrderItem.class);
            } else
                quotationOrderItems = new ArrayList<>();
            returnListBean.setList(quotationOrderItems);
            datas.addAll(quotationOrderItems);
            // An empty list counts as an error and returns before mOrder is set, so mOrder keeps
            // its earlier value, which is null on the first load.
            if (quotationOrderItems.isEmpty()) {
                ERROR_MSG = "ERROR";
                listView.setVisibility(View.GONE);
                supAcceptTTGAdapter.notifyDataSetChanged();
                return;
            }
            listView.setVisibility(View.VISIBLE);
            Log.i("getResult", "size = " + datas.size());

            // The order comes from the first item and gets every item attached; each item's
            // back-reference is then cleared, which breaks the order→item→order cycle.
            QuotationOrder quotationOrder = quotationOrderItems.get(0).getQuotationOrder();
            quotationOrder.setQuotationOrderItems(quotationOrderItems);
            for (int i = 0; i < quotationOrder.getQuotationOrderItems().size(); i++) {
                quotationOrder.getQuotationOrderItems().get(i).setQuotationOrder(null);
            }
            // The inquiry order is copied only from the first item's inquiry item; if that is
            // missing, setFees null-checks getInquiryOrder.
            InquiryOrderItem inquiryOrderItem = quotationOrderItems.get(0).getInquiryOrderItem();
            if (inquiryOrderItem != null) {
                quotationOrder.setInquiryOrder(inquiryOrderItem.getInquiryOrder());
            }
            // Set before setFees; the click handlers and the cancel-result handling read mOrder.
            mOrder = quotationOrder;
            setFees(quotationOrder);
            progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        } else {
            ERROR_MSG = "ERROR";
            listView.setVisibility(View.GONE);
        }

        supAcceptTTGAdapter.notifyDataSetChanged();

    }


    @ViewInject(com.netease.nim.uikit.R.id.tv_title)
    private TextView tvTitle;

    /**
     * For the five listed types, adds "/" and the inquiry title when one exists, e.g. "查看授盘" with
     * title "A" shows "查看授盘/A"; any other type is shown bare. onCreate calls it with mOrder still
     * null, so the first title is bare.
     */
    private void setInquiryTitle(String type, QuotationOrder quotationOrder) {
        if (type.equals("查看报价") || type.equals("修改报价") || type.equals("审核报价") || type.equals("报价") || type.equals("查看授盘")) {
            if (quotationOrder == null || quotationOrder.getInquiryOrder() == null) {
                tvTitle.setText(type);
            } else {
                tvTitle.setText(type + "/" + quotationOrder.getInquiryOrder().getTitle());
            }
        } else {
            tvTitle.setText(type);
        }
    }

    QuotationOrder mOrder;

    /**
     * Builds the AcceptHelper that the accept and refuse clicks use. showBottomLayout ends up true
     * only if stringId is not see_quotation, the status is not CC/CL/TO and a manufacturer id
     * exists. Example: stringId 0, status WR, no manufacturer id → bottom layout hidden and btn_r
     * shown.
     */
    public void setFees(QuotationOrder quotationOrder) {
        acceptHelper = new AcceptHelper(this, quotationOrder);


        if (stringId == R.string.ime_buttontext_see_quotation) {
            showBottomLayout = false;
            setInquiryTitle("查看报价", quotationOrder);
        } else {
            showBottomLayout = true;
            setInquiryTitle("查看授盘", quotationOrder);
        }

        if (quotationOrder.getStatus().equals(QuotationOrderStatusMap.CC) || quotationOrder.getStatus().equals(QuotationOrderStatusMap.CL) || quotationOrder.getStatus().equals(QuotationOrderStatusMap.TO)) {
            showBottomLayout = false;
        }
        if (q_manufactureId == null) {
            showBottomLayout = false;
            if (quotationOrder.getStatus().equals(QuotationOrderStatusMap.WR)) {
                btnR.setVisibility(View.VISIBLE);
            }
        }
        // onLoadComplete applies showBottomLayout again after loading; on the error path it hides
        // this layout whatever the flag says.
        selectLayout.setVisibility(showBottomLayout ? View.VISIBLE : View.GONE);

        // Only for FTG inquiries are the price column label, adapter price display and target fee
        // texts set; otherwise these views keep their layout content.
        if (quotationOrder.getInquiryOrder() != null && InquiryTypeMap.FTG.equals(quotationOrder.getInquiryOrder().getInquiryType())) {
            priceItem.setText("授盘价");
            supAcceptTTGAdapter.setShowPrice(true);
            purCost1.setTextColor(getResources().getColor(R.color.ime_color_universal_202020));
            purShip1.setTextColor(getResources().getColor(R.color.ime_color_universal_202020));
            purTotal1.setTextColor(getResources().getColor(R.color.ime_color_universal_ff8400));
            purCost1.setText(ImeDecimalFormat.format(quotationOrder.getTargetCost1()));
            purShip1.setText(ImeDecimalFormat.format(quotationOrder.getTargetShipPrice1()));
            purTotal1.setText("¥"+ImeDecimalFormat.format(quotationOrder.getTargetTotalPrice1()));
        }
        // With a manufacturer id the card shows the inquiry's buyer member; without one it shows
        // the quotation's own member. onPurCompanyClicked uses the same rule.
        if (q_manufactureId != null) {
            tvCompanyHint.setText("采购商信息");
            if (quotationOrder.getInquiryOrder() != null && quotationOrder.getInquiryOrder().getMember() != null && quotationOrder.getInquiryOrder().getMember().getEnterpriseInfo() != null) {

                x.image().bind(purImg, quotationOrder.getInquiryOrder().getMember().getEnterpriseInfo().getLogoImg(),
                        AccountInfoImgOptions.companyimageOptions);
                purName.setText(quotationOrder.getInquiryOrder().getMember().getEnterpriseInfo().getEnterpriseName());
                // A null province or city concatenates as "null", which replace removes: province
                // null and city "X" give " X".
                purAddr.setText((quotationOrder.getInquiryOrder().getMember().getEnterpriseInfo().getProvince() + " " + quotationOrder.getInquiryOrder().getMember().getEnterpriseInfo().getCity()).replace("null", ""));
                // The final flag is true on the buyer-member branch and false on the
                // quotation-member branch.
                AnimationUtils.startAnimation(this, quotationOrder.getInquiryOrder().getMember().getUcenterId(), quotationOrder.getInquiryOrder().getMember().getEnterpriseInfo().getEnterpriseName(), true);


            } else {
                // Missing member or enterprise info hides the whole card instead of showing empty
                // fields.
                companyLayout.setVisibility(View.GONE);
            }
        } else {
            tvCompanyHint.setText("供应商信息");
            if (quotationOrder.getMember() != null && quotationOrder.getMember().getEnterpriseInfo() != null) {
                x.image().bind(purImg, quotationOrder.getMember().getEnterpriseInfo().getLogoImg(),
                        AccountInfoImgOptions.companyimageOptions);
                purName.setText(quotationOrder.getMember().getEnterpriseInfo().getEnterpriseName());
                purAddr.setText((quotationOrder.getMember().getEnterpriseInfo().getProvince() + " " + quotationOrder.getMember().getEnterpriseInfo().getCity()).replace("null", ""));
                AnimationUtils.startAnimation(this, quotationOrder.getMember().getUcenterId(), quotationOrder.getMember().getEnterpriseInfo().getEnterpriseName(), false);

            } else {
                companyLayout.setVisibility(View.GONE);
            }
        }

    }


    private void showErrorText(String str) {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(str);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be injected before any field below is touched.
        x.view().inject(SupAcceptTTGActivity.this);
        listView.setFocusable(false);
        ttgLinearlayout.setStartX(getResources().getDimension(R.dimen.ime_uni_496));
        ttgLinearlayout.setColumnCount(1);

        supAcceptTTGAdapter = new SupAcceptTTGAdapter(this, datas);
        listView.setAdapter(supAcceptTTGAdapter);

        // Read before the title is set; a missing extra gives 0, which takes the "查看授盘" branch.
        stringId = getIntent().getIntExtra("stringId", 0);
        selectLayout.setVisibility(View.GONE);
        if (stringId == R.string.ime_buttontext_see_quotation) {
            setInquiryTitle("查看报价", mOrder);
        } else {
            setInquiryTitle("查看授盘", mOrder);
        }

        // Both extras are read before getQuotationDetails, which uses q_manufactureId to build its
        // filter.
        quotationOrderId = getIntent().getStringExtra(
                EXRRA_QUOTE_ID);
        q_manufactureId = getIntent().getStringExtra(
                EXTRA_MANUFACTURE_ID);
        if (quotationOrderId != null)
            getQuotationDetails(quotationOrderId);
    }

    /**
     * Resets ERROR_MSG and swaps the content for the progress bar. The filter holds the quotation
     * id plus either the extra manufacturer id or the cached one. An empty extra counts as absent
     * here, but setFees treats "" as present because it only checks for null.
     */
    public void getQuotationDetails(String quotationOrderId) {
        ERROR_MSG = null;
        Log.i("getQuotationDetails", "id = " + quotationOrderId);
        progressBar.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        EfeibiaoPostEntityBean<QuotationOrderItem> efeibiaoPostEntityBean = new EfeibiaoPostEntityBean<>();

        QuotationOrderItem inviteQuotationOrderItem = new QuotationOrderItem();
        inviteQuotationOrderItem.setQ__quotationOrderId(quotationOrderId);
        if (q_manufactureId != null && q_manufactureId.length() != 0)
            inviteQuotationOrderItem.setQm__manufacturerId(q_manufactureId);
        else
            inviteQuotationOrderItem.setI__manufacturerId(ImeCache.getResult().getManufacturerId());

        efeibiaoPostEntityBean.setEntity(inviteQuotationOrderItem);

        // The empty url is the key that getResult and onFinished match to route this reply to the
        // details handling.
        SendService.postData(this, efeibiaoPostEntityBean, "", ReturnListBean.class, this);
    }

    /**
     * Runs after the details request finishes. On error it hides the content and the bottom layout
     * and shows the failure text instead.
     */
    private void onLoadComplete() {
        progressBar.setVisibility(View.GONE);
        if (ERROR_MSG != null) {
            scrollView.setVisibility(View.GONE);
            selectLayout.setVisibility(View.GONE);
            showErrorText("请求失败!");
            return;
        }
        scrollView.setVisibility(View.VISIBLE);
        if (showBottomLayout)
            selectLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public <T> void getResult(String url, T t) {
        if (url.equals(""))
            handleDetailsResult(t);
        else if (url.equals(IMEUrl.IME_INQUIRY_CANCEL)) {
            PurchaseHelper.handleCancelQuoResult(this, t, mOrder.getInquiryOrderId());
        }
    }

    @Override
    public void onError(Throwable ex, String url) {
        // Recording the message makes onLoadComplete, if it runs next, take the error path.
        ERROR_MSG = ex.toString();
        Toast.makeText(this, ex.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinished(String url) {
        // Dismisses the progress dialog for every request, but only the details request moves on
        // to onLoadComplete.
        DialogMaker.dismissProgressDialog();
        if (url.equals(""))
            onLoadComplete();
    }


    @ViewInject(R.id.reviewed_negative)
    private Button reviewNeganive;

    @Event(type = View.OnClickListener.class, value = R.id.reviewed_positive)
    private void onReviewPositiveClicked(View view) {
        // Acts only when the button text is exactly "接受授盘"; with any other label the click does
        // nothing.
        if (reviewPositive.getText().equals("接受授盘")) {
            acceptHelper.accetp();
        }
    }

    @ViewInject(R.id.reviewed_positive)
    private Button reviewPositive;

    @ViewInject(2131298789)
    TextView purName;

    @Event(type = View.OnClickListener.class, value =
            R.id.reviewed_negative)
    private void onReviewNegativeClicked(View view) {
        // Acts only when the button text is exactly "拒绝授盘"; with any other label the click does
        // nothing.
        if (reviewNeganive.getText().equals("拒绝授盘")) {
            acceptHelper.refuse();
        }
    }

    @Event(type = View.OnClickListener.class, value = R.id.pur_company)
    private void onPurCompanyClicked(View view) {
        // Dereferences mOrder, so it needs a successful load; the enterprise info goes through a
        // static setter, not the intent.
        Intent intent = new Intent(this, CompanyDetailsActivity.class);
        Member member;
        if (q_manufactureId == null)
            member = mOrder.getMember();
        else
            member = mOrder.getInquiryOrder().getMember();
        intent.putExtra("ucenterId", member.getUcenterId());
        CompanyDetailsActivity.setEnterpriseInfo(member.getEnterpriseInfo());
        startActivity(intent);
    }

    @Event(type = View.OnClickListener.class, value = R.id.btn_r)
    private void onCancelAwardClicked(View view) {
        // btn_r is made visible only for WR orders with no manufacturer id; the reply comes back
        // through getResult under IME_INQUIRY_CANCEL.
        PurchaseHelper.cancelInquiryOrder(this, mOrder.getInquiryOrder(), this);
    }

}
