/*
 * Shows a purchaser's price-negotiation screen for one supplier quotation: it loads the
 * quotation's items, lets the user enter purchase prices, a cost and a shipping fee, recomputes
 * the purchase total and posts the edited quotation back. Loading either starts from a serialized
 * inquiry order and goes straight to the quotation-item request, or first asks for the
 * inquiry-order detail to learn the quotation order id. getResult routes each response by request
 * path, craeteQuotationOrder assembles mOrder from the returned items, and bindData fills the
 * views. The lock flag stops the text watcher from recalculating while fields are set in code, and
 * the stringId extra picks an editable negotiation mode or a read-only award view.
 */
package com.selralin.ime.nonstandard.steward.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.AnimationUtils;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.ImeInterface.EditTextCallBack;
import com.selralin.ime.nonstandard.activity.OrderDetailsActivity;
import com.selralin.ime.nonstandard.activity.nonstandard.CompanyDetailsActivity;
import com.selralin.ime.nonstandard.helper.PurchaseHelper;
import com.selralin.ime.nonstandard.steward.adapter.PurTTGListAdapter;
import com.selralin.ime.nonstandard.steward.view.TTGLinearlayout;
import com.selralin.ime.nonstandard.util.Authority;
import com.selralin.ime.nonstandard.util.CashierInputFilter;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.view.InnerListView;
import com.selralin.mapi.enumeration.enmuclass.InquiryOrderStatusMap;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;
import com.selralin.reconsitution.AccountInfoImgOptions;
import com.selralin.ime.selralin.view.view.AlertDialog;
import com.selralin.view.toast.SingleToast;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The activity is its own network callback, the text watcher for both fee fields and the adapter's
 * price-change callback, so user edits from any of these reach calculate and act on the same
 * mOrder.
 */
@ContentView(R.layout.ime_activity_pur_ttg)
public class PurTTGActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack, TextWatcher, EditTextCallBack {
    public static final String ACTION_PUR_TTG_ACTIVITY = "action.nonstandard.pur.ttg.activity";

    @ViewInject(R.id.importTarget)
    TextView importTarget;
    @ViewInject(R.id.importQuotation)
    TextView importQuotation;
    @ViewInject(R.id.tvitem)
    TextView tvitem;
    @ViewInject(R.id.total)
    TextView total;
    @ViewInject(R.id.cost1)
    TextView supCost1;
    @ViewInject(R.id.ship1)
    TextView supShip1;
    @ViewInject(R.id.total1)
    TextView supTotal1;
    @ViewInject(R.id.purchaseCost1)
    EditText purchaseCost1;
    @ViewInject(R.id.purchaseShipPrice1)
    EditText purchaseShipPrice1;
    @ViewInject(R.id.purchaseTargetCost1)
    TextView purchaseTargetCost1;
    @ViewInject(R.id.purchaseTargetShipPrice1)
    TextView purchaseTargetShipPrice1;
    @ViewInject(R.id.purchaseTotal1)
    TextView purchaseTotal1;
    @ViewInject(R.id.purchaseTargetTotal1)
    TextView purchaseTargetTotal1;
    @ViewInject(R.id.partList)
    InnerListView listView;
    @ViewInject(com.netease.nim.uikit.R.id.tv_title)
    TextView title;
    @ViewInject(R.id.btn_r)
    View btnR;
    @ViewInject(R.id.supCompanyImg)
    ImageView supCompanyImg;
    @ViewInject(R.id.supCompanyName)
    TextView supCompanyName;
    @ViewInject(R.id.supCompanyAddr)
    TextView supCompanyAddr;
    @ViewInject(R.id.progressbar)
    public ProgressBar progressBar;
    @ViewInject(R.id.errorImg)
    public ImageView errorImg;
    @ViewInject(R.id.errorText)
    public TextView errorText;
    @ViewInject(R.id.scrollview)
    ScrollView scrollView;
    @ViewInject(2131296494)
    View bottomLayout;
    @ViewInject(2131296670)
    TextView commit;
    @ViewInject(R.id.ilinearlayout)
    TTGLinearlayout ttgLinearlayout;

    /**
     * A non-null value marks a failed load. onLoadStart clears it, and onLoadComplete reads it to
     * choose between the error text and the content.
     */
    private String ERROR_MSG = null;

    /**
     * The quotation being edited. It stays null until craeteQuotationOrder finishes, which is why
     * afterTextChanged checks it before doing anything.
     */
    private QuotationOrder mOrder;
    /**
     * Set either from the intent JSON or from the detail response. It supplies the quotation order
     * id for requestData and the id used when a cancel result arrives.
     */
    private InquiryOrder mInquiryOrder;

    /**
     * Backs the list adapter. bindData refills it with the same item objects mOrder holds, so
     * index i here and index i in mOrder's items are the same item, which the import handlers rely
     * on.
     */
    private List<QuotationOrderItem> datas = new ArrayList<>();
    PurTTGListAdapter purTTGListAdapter;

    /**
     * Passes only the inquiry order id, so handleIntent must fetch the inquiry detail before it
     * can load the quotation. stringResId is a string resource id that selects the screen mode.
     */
    public static void start(Context context, String rfqId, int stringResId) {
        Intent intent = new Intent(context, PurTTGActivity.class);
        intent.putExtra("inquiryOrderId", rfqId);
        intent.putExtra("stringId", stringResId);
        context.startActivity(intent);
    }

    /**
     * Serializes the whole inquiry order with fastjson, which lets handleIntent skip the detail
     * request and load the quotation items directly.
     */
    public static void start(Context context, InquiryOrder inquiryOrder, int stringResId) {
        Intent intent = new Intent(context, PurTTGActivity.class);
        intent.putExtra("inquiryOrder", JSON.toJSONString(inquiryOrder));
        intent.putExtra("stringId", stringResId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before any view field is touched; the layout setup and handleIntent
        // both depend on it.
        x.view().inject(this);
        ttgLinearlayout.setStartX(getResources().getDimension(R.dimen.ime_uni_324));
        ttgLinearlayout.setColumnCount(3);
        ttgLinearlayout.setDrawLine(true);
        ttgLinearlayout.setColumn(1);
        handleIntent(getIntent());
    }

    /**
     * Resets all order state and builds a fresh adapter, so a reused activity reached through
     * onNewIntent never shows the previous quotation while the new one loads.
     */
    private void handleIntent(Intent intent) {
        mOrder = null;
        mInquiryOrder = null;
        purTTGListAdapter = null;
        datas.clear();
        initViews();

        String json = intent.getStringExtra("inquiryOrder");
        if (json != null) {

            InquiryOrder inquiryOrder = JSON.parseObject(json, InquiryOrder.class);
            mInquiryOrder = inquiryOrder;

            onLoadStart();
            requestData(inquiryOrder.getQuotationOrderId());
        } else {
            String rfqId = intent.getStringExtra("inquiryOrderId");

            onLoadStart();
            requestQuotationOrderId(rfqId);
        }
        // initLayout runs here with whatever order state exists. bindData calls it again once data
        // is bound, so the title and the cancel button reflect the loaded order.
        stringId = intent.getIntExtra("stringId", 0);
        initLayout();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Both fee fields share the input filter and this activity as their watcher, so any edit to
     * either one ends in afterTextChanged.
     */
    private void initViews() {
        purTTGListAdapter = new PurTTGListAdapter(this, datas, this);
        listView.setAdapter(purTTGListAdapter);

        purchaseCost1.setFilters(filters);
        purchaseShipPrice1.setFilters(filters);

        purchaseCost1.addTextChangedListener(this);
        purchaseShipPrice1.addTextChangedListener(this);
    }

    int stringId;

    /**
     * The two negotiation string ids enable editing and the import buttons and show the commit
     * button. The award id makes everything read-only and shows btnR only when the inquiry status
     * equals SQ and the authority check passes. Any other id, including the default 0, leaves the
     * views unchanged.
     */
    private void initLayout() {
        switch (stringId) {
            case R.string.ime_buttontext_check_ttg:
            case R.string.ime_buttontext_alter_quotation_j_ttg:
                importTarget.setVisibility(View.VISIBLE);
                importQuotation.setVisibility(View.VISIBLE);
                tvitem.setText("名目\n/数量");
                purTTGListAdapter.setEditAble(true);
                purchaseCost1.setEnabled(true);
                purchaseShipPrice1.setEnabled(true);
                commit.setText("提交报价给供应商");
                commit.setVisibility(View.VISIBLE);
                btnR.setVisibility(View.GONE);

                if (mOrder != null) {
                    title.setText("后议价/" + mOrder.getInquiryOrder().getTitle());
                } else {
                    title.setText("后议价");
                }
                break;
            case R.string.ime_buttontext_check_award:
                importTarget.setVisibility(View.GONE);
                importQuotation.setVisibility(View.GONE);
                tvitem.setText("名目");

                purTTGListAdapter.setEditAble(false);
                purchaseCost1.setEnabled(false);
                purchaseShipPrice1.setEnabled(false);

                commit.setVisibility(View.GONE);

                if (mOrder != null) {
                    title.setText("查看授盘" + "/" + mOrder.getInquiryOrder().getTitle());

                    String curStatus = mOrder.getInquiryOrder().getStatus();
                    boolean show = curStatus.equals(InquiryOrderStatusMap.SQ)
                            && Authority.checkAuthority(R.string.ime_buttontext_cancel_award_c);
                    if (show) {
                        btnR.setVisibility(View.VISIBLE);
                    } else {
                        btnR.setVisibility(View.GONE);
                    }
                } else {
                    title.setText("查看授盘");
                    btnR.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Hides the content and the bottom bar, shows progress and clears the previous error before a
     * load starts.
     */
    private void onLoadStart() {
        ERROR_MSG = null;
        scrollView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Sends an InquiryOrder carrying only the id. The typed response reaches
     * handleQuotationOrderIdResult, which chains into requestData.
     */
    private void requestQuotationOrderId(String rfqId) {

        EfeibiaoPostEntityBean<InquiryOrder> requestBean = new EfeibiaoPostEntityBean<>();
        InquiryOrder quotationOrderItem = new InquiryOrder();
        quotationOrderItem.setInquiryOrderId(rfqId);
        requestBean.setEntity(quotationOrderItem);
        String path = "https://api.example/gateway/api/inquiry/purchase/detail";

        SendService.postDataTypeReference(this, requestBean, path,
                new TypeReference<ReturnEntityBean<InquiryOrder>>() {
                },
                this);
    }

    /**
     * Filters quotation items by quotation order id and by the current user's manufacturer id from
     * ImeCache. The list response is handled by handleRequestData.
     */
    private void requestData(String QuotationOrderId) {
        EfeibiaoPostEntityBean<QuotationOrderItem> requestBean = new EfeibiaoPostEntityBean<>();
        QuotationOrderItem QuotationOrderItem = new QuotationOrderItem();
        QuotationOrderItem.setQ__quotationOrderId(QuotationOrderId);
        QuotationOrderItem.setI__manufacturerId(ImeCache.getResult().getManufacturerId());
        requestBean.setEntity(QuotationOrderItem);
        String path = "";

        SendService.postDataTypeReference(this, requestBean, path,
                new TypeReference<ReturnListBean<QuotationOrderItem>>() {
                },
                this);
    }

    /**
     * Responses are routed by request path. Cancel results use mInquiryOrder, which is set once
     * the inquiry order is known.
     */
    @Override
    public <T> void getResult(String params, T object) {
        // Each branch matches the path one request method posts to. If a request path changes,
        // this routing and the path checks in onError and onFinished must change with it.
        if (params.equals("https://api.example/gateway/api/inquiry/purchase/detail")) {
            handleQuotationOrderIdResult(object);
        } else if (params.equals("")) {
            handleRequestData(object);
        } else if (params.equals(IMEUrl.IME_SUP_QUOTATION_PEDIT)) {
            handleCommitData(object);
        } else if (params.equals(IMEUrl.IME_INQUIRY_CANCEL)) {
            PurchaseHelper.handleCancelQuoResult(this, object, mInquiryOrder.getInquiryOrderId());
        }
    }

    /**
     * SUCCESS closes the screen. ERROR and PROHIBIT show different toasts, and any other status
     * produces no feedback.
     */
    private <T> void handleCommitData(T object) {
        ReturnMsgBean result = (ReturnMsgBean) object;
        if (result.getStatus().equals("SUCCESS")) {
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
            finish();
        } else if (result.getStatus().equals("ERROR")) {
            Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
        } else if (result.getStatus().equals("PROHIBIT")) {
            Toast.makeText(this, "没有操作权限！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * On success the fetched inquiry order replaces mInquiryOrder and its quotation order id
     * drives the second request. On failure the load ends in the error state.
     */
    private <T> void handleQuotationOrderIdResult(T object) {
        ReturnEntityBean entityBean = (ReturnEntityBean) object;
        if (entityBean.getStatus().equals("SUCCESS")) {
            mInquiryOrder = (InquiryOrder) entityBean.getEntity();
            requestData(mInquiryOrder.getQuotationOrderId());
        } else {
            ERROR_MSG = "ERROR";
            onLoadComplete();
        }
    }

    /**
     * A null list is treated as empty. An empty list counts as a failure, because
     * craeteQuotationOrder takes the order header from the first item.
     */
    private <T> void handleRequestData(T object) {
        ReturnListBean result = (ReturnListBean) object;
        if (result.getStatus().equals("SUCCESS")) {
            List<QuotationOrderItem> orderItems;
            if (result.getList() != null) {
                orderItems = result.getList();
            } else {
                orderItems = new ArrayList<>();
            }

            result.setList(orderItems);
            if (orderItems.isEmpty()) {
                ERROR_MSG = "ERROR";
                onLoadComplete();
            } else {
                craeteQuotationOrder(orderItems);
            }
        } else {
            ERROR_MSG = "ERROR";
            onLoadComplete();
        }
    }

    /**
     * Builds the order header from the first item's embedded quotation order, attaches all items
     * to it and clears each item's back-reference. This way the header and its items do not refer
     * to each other in a loop when mOrder is later serialized in commitData.
     */
    private void craeteQuotationOrder(List<QuotationOrderItem> orderItems) {
        QuotationOrder order = orderItems.get(0).getQuotationOrder();
        order.setQuotationOrderItems(orderItems);
        order.setManufacturerId(ImeCache.getResult().getManufacturerId());
        for (int i = 0; i < order.getQuotationOrderItems().size(); i++) {
            order.getQuotationOrderItems().get(i).setQuotationOrder(null);
        }

        InquiryOrderItem inquiryOrderItem = orderItems.get(0).getInquiryOrderItem();
        if (inquiryOrderItem != null) {
            // The inquiry order also comes from the first item only, and only when that item has
            // an inquiry item.
            order.setInquiryOrder(inquiryOrderItem.getInquiryOrder());
        }
        // An item's inquiry item, when present, has its inquiry order cleared because it is
        // already held once on the order header.
        for (int i = 0; i < order.getQuotationOrderItems().size(); i++) {
            if (order.getQuotationOrderItems().get(i).getInquiryOrderItem() != null) {
                order.getQuotationOrderItems().get(i).getInquiryOrderItem().setInquiryOrder(null);
            }
        }



        // mOrder must be assigned before bindData, because bindData calls initLayout, which reads
        // mOrder for the title and the cancel-button status.
        mOrder = order;
        bindData(order);
    }

    private void bindData(QuotationOrder order) {
        // While lock is true, the setText calls below do not trigger afterTextChanged or
        // onPriceChanged recalculation, which would otherwise overwrite the loaded totals.
        lock = true;
        initLayout();

        purchaseTargetCost1.setText(ImeDecimalFormat.format(order.getTargetCost1()));
        purchaseTargetShipPrice1.setText(ImeDecimalFormat.format(order.getTargetShipPrice1()));
        purchaseTargetTotal1.setText("¥" + ImeDecimalFormat.format(order.getTargetTotalPrice1()));

        // A null or zero purchase cost is shown as an empty field rather than 0, so the user types
        // into a blank field. setCostAndShipPrice reads blank as 0 anyway.
        if (order.getPurchaseCost1() != null && order.getPurchaseCost1().doubleValue() > 0) {
            purchaseCost1.setText(ImeDecimalFormat.format(order.getPurchaseCost1()));
        } else {
            purchaseCost1.setText("");
        }
        if (order.getPurchaseShipPrice1() != null && order.getPurchaseShipPrice1().doubleValue() > 0) {
            purchaseShipPrice1.setText(ImeDecimalFormat.format(order.getPurchaseShipPrice1()));
        } else {
            purchaseShipPrice1.setText("");
        }
        purchaseTotal1.setText("¥" + ImeDecimalFormat.format(order.getPurchaseTotalPrice1()));

        supCost1.setText(ImeDecimalFormat.format(order.getCost1()));
        supShip1.setText(ImeDecimalFormat.format(order.getShipPrice1()));
        supTotal1.setText("¥" + ImeDecimalFormat.format(order.getTotalPrice1()));


        // The adapter's list is filled with the order's own item objects, so price edits made in
        // the adapter change mOrder directly.
        datas.clear();
        datas.addAll(order.getQuotationOrderItems());

        purTTGListAdapter.setQuotationOrder(order);

        x.image().bind(supCompanyImg, order.getMember().getEnterpriseInfo().getLogoImg(),
                AccountInfoImgOptions.companyimageOptions);
        supCompanyName.setText(order.getMember().getEnterpriseInfo().getEnterpriseName());
        String text1 = order.getMember().getEnterpriseInfo().getProvince() +
                " " + order.getMember().getEnterpriseInfo().getCity();
        // Removes the literal "null" that string concatenation produces for missing parts. For
        // example, province null and city "A" gives "null A", which becomes " A". If only blanks
        // remain, a dash is shown.
        String text = text1.replace("null", "");
        if (StringUtil.isEmpty(text.trim())) {
            text = "——";
        }
        supCompanyAddr.setText(text);

        AnimationUtils.startAnimation(this, order.getMember().getUcenterId(),
                order.getMember().getEnterpriseInfo().getEnterpriseName(), false);

        if (order.getSupplierTaxRate() != null) {
            // The rate is a fraction, and it is turned into whole percent by multiplying by 100
            // and truncating. For example, 0.5 gives 50, which is formatted into the tax label.
            int age = (int) ((order.getSupplierTaxRate().doubleValue()) * 100);
            String str = String.format(getResources().getString(R.string.ime_total_include_taxes), age);
            total.setText(str);
        }

        Log.i("onloadComplete", "413");
        // lock is released only after every field is set, and then the content is revealed.
        lock = false;
        onLoadComplete();
    }

    /**
     * Ends any load, whether successful or not, by hiding progress and showing either the content
     * or the error text, depending on ERROR_MSG.
     */
    private void onLoadComplete()// 在消息被处理以后调用
    {
        progressBar.setVisibility(View.GONE);
        if (ERROR_MSG != null)// 请求失败
        {
            scrollView.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            showErrorText("请求失败!");
        } else {
            scrollView.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showErrorText(String text) {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(text);
    }

    /**
     * Every failure dismisses the progress dialog, but only the two loading requests move the
     * screen to the error state. Commit and cancel failures leave the content visible.
     */
    @Override
    public void onError(Throwable ex, String params) {
        ERROR_MSG = "请求失败";
        DialogMaker.dismissProgressDialog();

        if (params.equals("https://api.example/gateway/api/inquiry/purchase/detail") || params.equals("")) {
            Log.i("onloadComplete", "456");
            onLoadComplete();
        }
    }

    /**
     * Runs after each request, so the progress dialog shown by commitData is dismissed here on
     * success too.
     */
    @Override
    public void onFinished(String params) {
        DialogMaker.dismissProgressDialog();

        if (params.equals("https://api.example/gateway/api/inquiry/purchase/detail") || params.equals("")) {
            Log.i("onloadComplete", "456");
        }
    }

    /**
     * Shared by both fee fields; set in initViews.
     */
    InputFilter[] filters = {new CashierInputFilter()};

    /**
     * Raised by bindData while it writes fields in code; checked by afterTextChanged and
     * onPriceChanged.
     */
    private boolean lock = false;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The watcher is shared by both fee fields. Recalculating only when one of them has focus
     * limits updates to edits made in those inputs, and the null check covers edits made before
     * the quotation has loaded.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (mOrder == null || lock) {
            return;
        }
        if (purchaseCost1.isFocused()
                || purchaseShipPrice1.isFocused()) {
            setCostAndShipPrice();
        }
    }

    /**
     * Empty text counts as 0. For example, cost "12.5" with an empty shipping field stores 12.5
     * and 0, and then the total is recomputed.
     */
    public void setCostAndShipPrice() {
        Editable cost = purchaseCost1.getText();
        Editable shipPrice = purchaseShipPrice1.getText();
        BigDecimal eCost = TextUtil.isEmpty(cost) ? new BigDecimal(0) : new BigDecimal(
                cost.toString());
        BigDecimal eShip = TextUtil.isEmpty(shipPrice) ? new BigDecimal(0) : new BigDecimal(shipPrice
                .toString());
        mOrder.setPurchaseCost1(eCost);
        mOrder.setPurchaseShipPrice1(eShip);
        calculate();
    }

    /**
     * Subtotal is the sum of each item's purchasePrice1 times num1 parsed as a number, with a null
     * price counted as 0. For example, 10.00×3 plus 2.50×4 gives 40.00, and adding cost 5 and
     * shipping 8 gives a total of 53.00.
     */
    public void calculate() {
        BigDecimal subTotal = new BigDecimal(0);
        for (int l = 0; l < mOrder.getQuotationOrderItems().size(); l++) {
            BigDecimal price = mOrder.getQuotationOrderItems().get(l).getPurchasePrice1();
            if (price == null) {
                price = new BigDecimal(0);
            }
            String pqty = mOrder.getQuotationOrderItems().get(l).getNum1();
            subTotal = subTotal.add(price.multiply(new BigDecimal(pqty)));
        }

        mOrder.setPurchaseSubtotalPrice1(subTotal);

        BigDecimal cost = mOrder.getPurchaseCost1();
        BigDecimal shipPrice = mOrder.getPurchaseShipPrice1();
        // Null fees count as 0 so the total can still be computed before any fee is entered.
        cost = cost == null ? new BigDecimal(0) : cost;
        shipPrice = shipPrice == null ? new BigDecimal(0) : shipPrice;
        BigDecimal totalPrice = subTotal.add(cost).add(shipPrice);

        mOrder.setPurchaseTotalPrice1(totalPrice);

        showTotalPrice(totalPrice);
    }

    public void showTotalPrice(BigDecimal totalPrice) {
        purchaseTotal1.setText("¥" + ImeDecimalFormat.format(totalPrice.doubleValue()));
    }

    /**
     * Called by the adapter when an item price changes; lock keeps this from firing while bindData
     * fills the list.
     */
    @Override
    public void onPriceChanged(int position) {
        if (lock) {
            return;
        }
        calculate();
    }

    /**
     * The enterprise info is handed over through a static setter alongside the ucenter id extra,
     * so the detail screen gets both.
     */
    @Event(value = R.id.supCompanyAddr, type = View.OnClickListener.class)
    private void onSupCompanyClicked(View view) {
        Intent intent = new Intent(this, CompanyDetailsActivity.class);
        intent.putExtra("ucenterId", mOrder.getMember().getUcenterId());
        CompanyDetailsActivity.setEnterpriseInfo(mOrder.getMember().getEnterpriseInfo());
        startActivity(intent);
    }

    /**
     * Copies each item's target price and the header's target cost, shipping, subtotal and total
     * into the purchase fields, then rebinds. The totals are copied, not recomputed by calculate.
     */
    @Event(value = R.id.importTarget, type = View.OnClickListener.class)
    private void onImportTargetClicked(View view) {
        for (int i = 0; i < datas.size(); i++) {
            mOrder.getQuotationOrderItems().get(i).setPurchasePrice1(datas.get(i).getTargetPrice1());
        }

        mOrder.setPurchaseCost1(mOrder.getTargetCost1());
        mOrder.setPurchaseShipPrice1(mOrder.getTargetShipPrice1());
        mOrder.setPurchaseTotalPrice1(mOrder.getTargetTotalPrice1());
        mOrder.setPurchaseSubtotalPrice1(mOrder.getTargetSubtotalPrice1());
        bindData(mOrder);
    }

    /**
     * Does the same as the target import, but from the supplier's quoted prices and fees, so the
     * purchase side starts equal to the supplier's offer.
     */
    @Event(value = R.id.importQuotation, type = View.OnClickListener.class)
    private void onImportQuotationClicked(View view) {

        for (int i = 0; i < datas.size(); i++) {
            mOrder.getQuotationOrderItems().get(i).setPurchasePrice1(datas.get(i).getPrice1());
        }

        mOrder.setPurchaseCost1(mOrder.getCost1());
        mOrder.setPurchaseShipPrice1(mOrder.getShipPrice1());
        mOrder.setPurchaseTotalPrice1(mOrder.getTotalPrice1());
        mOrder.setPurchaseSubtotalPrice1(mOrder.getSubtotalPrice1());
        bindData(mOrder);
    }

    /**
     * When the label is the go-to-order text, the button opens the trade order. Otherwise every
     * item must have a non-zero purchase price, and an offer that fully matches the supplier's
     * quotation asks for confirmation before committing.
     */
    @Event(value = R.id.commit, type = View.OnClickListener.class)
    private void onCommitClicked(View view) {
        if (commit.getText().equals(getResources().getString(R.string.ime_buttontext_goto_order))) {
            OrderDetailsActivity.start(this, mOrder.getInquiryOrder().getTradeOrderId(), "pur", null);
        } else {
            if (!isCorrectPrice()) {
                SingleToast.getInstance().showToast(this, "请填写正确的报价");
                return;
            }

            if (isSamePrice()) {

                AlertDialog.showDialog(this, "您与供应商达成议价一致，提交后将不能修改议价，是否提交？",
                        new AlertDialog.AlterDialogCallback() {
                            @Override
                            public void onPositive(AlertDialog dialog, String e) {
                                commitData();
                            }
                        });

            } else {
                commitData();
            }
        }
    }

    /**
     * The cancel result comes back through getResult, which passes mInquiryOrder's id to
     * PurchaseHelper.
     */
    @Event(value = R.id.btn_r, type = View.OnClickListener.class)
    private void onCancelAwardClicked(View view) {
        PurchaseHelper.cancelInquiryOrder(this, mOrder.getInquiryOrder(), this);
    }

    /**
     * Returns true only when every item has non-zero supplier and purchase prices that are equal,
     * and the header cost and shipping are both present and equal. Comparing doubleValue treats
     * 10.0 and 10.00 as equal, which BigDecimal.equals would not. An empty item list goes straight
     * to the header checks.
     */
    private boolean isSamePrice() {
        for (int l = 0; l < mOrder.getQuotationOrderItems().size(); l++) {
            QuotationOrderItem orderItem = mOrder.getQuotationOrderItems().get(l);
            if (orderItem.getPrice1() == null || orderItem.getPrice1().doubleValue() == 0) {
                return false;
            }

            if (orderItem.getPurchasePrice1() == null || orderItem.getPurchasePrice1().doubleValue() == 0) {
                return false;
            }

            if (orderItem.getPurchasePrice1().doubleValue() != orderItem.getPrice1().doubleValue()) {
                return false;
            }
        }

        if (mOrder.getPurchaseCost1() == null || mOrder.getCost1() == null
                || (mOrder.getPurchaseCost1().doubleValue() != mOrder.getCost1().doubleValue())) {
            return false;
        }

        if (mOrder.getPurchaseShipPrice1() == null || mOrder.getShipPrice1() == null
                || (mOrder.getPurchaseShipPrice1().doubleValue() != mOrder.getShipPrice1()
                .doubleValue())) {
            return false;
        }

        return true;
    }

    /**
     * Fails if any item's purchase price is null or zero. Cost and shipping are not checked, and
     * an empty item list passes.
     */
    private boolean isCorrectPrice() {

        for (int l = 0; l < mOrder.getQuotationOrderItems().size(); l++) {
            BigDecimal purchasePrice1 = mOrder.getQuotationOrderItems().get(l).getPurchasePrice1();
            if (purchasePrice1 == null || purchasePrice1.doubleValue() == 0) {

                return false;
            }
        }
        return true;
    }

    private void commitData() {
        // The dialog is dismissed in onFinished or onError when the post ends.
        DialogMaker.showProgressDialog(this, null, "", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        // Posts the whole edited mOrder with the current member id. The ReturnMsgBean reply
        // reaches handleCommitData through getResult.
        EfeibiaoPostEntityBean<QuotationOrder> requestBean = new EfeibiaoPostEntityBean<>();
        requestBean.setMemberId(ImeCache.getResult().getMember().getMemberId());
        requestBean.setEntity(mOrder);
        Log.i("postData", "postdata");
        String path = IMEUrl.IME_SUP_QUOTATION_PEDIT;
        SendService.postData(this, requestBean, path, ReturnMsgBean.class, this);
    }
}
