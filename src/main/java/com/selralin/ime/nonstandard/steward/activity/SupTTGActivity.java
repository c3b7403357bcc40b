/*
 * Shows one quotation order to a supplier and, depending on the mode passed at launch, lets them
 * either edit and resubmit prices or only view them. Loading runs as a chain: an inquiry order id
 * is first resolved to a quotation order id through the purchase detail request. The quotation
 * items are then fetched, and the order is rebuilt from them into mOrder and bound to the views.
 * mOrder is the shared state: the list adapter, the cost and freight boxes and the tax rate result
 * all write into it, and calculate recomputes its subtotal and total after each change. Commit
 * posts the whole mOrder back and closes the screen on success.
 */
package com.selralin.ime.nonstandard.steward.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.selralin.ime.selralin.db.DbHelper;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.AnimationUtils;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.ImeInterface.EditTextCallBack;
import com.selralin.ime.nonstandard.activity.OrderDetailsActivity;
import com.selralin.ime.nonstandard.activity.nonstandard.CompanyDetailsActivity;
import com.selralin.ime.nonstandard.activity.supplier.TaxesTTGActivity;
import com.selralin.ime.nonstandard.steward.adapter.SupTTGListAdapter;
import com.selralin.ime.nonstandard.steward.view.TTGLinearlayout;
import com.selralin.ime.nonstandard.util.CashierInputFilter;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.ime.nonstandard.view.InnerListView;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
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
 * Implements the HTTP callback, the text watcher for the cost and freight boxes, and the adapter's
 * price callback, so every network result and every edit is routed back through this one activity.
 */
@ContentView(R.layout.ime_activity_ttg)
public class SupTTGActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack, TextWatcher, EditTextCallBack {
    @ViewInject(R.id.partList)
    InnerListView listView;
    @ViewInject(R.id.progressbar)
    public ProgressBar progressBar;
    @ViewInject(R.id.scrollview)
    ScrollView scrollView;
    @ViewInject(R.id.errorText)
    public TextView errorText;
    @ViewInject(R.id.errorImg)
    public ImageView errorImg;
    @ViewInject(R.id.selectLayout)
    View selectLayout;
    @ViewInject(R.id.ilinearlayout)
    TTGLinearlayout ttgLinearlayout;
    @ViewInject(R.id.tvitem)
    TextView tvitem;
    /**
     * The purchaser's cost, freight and total (purchaseCost1, purchaseShipPrice1,
     * purchaseTotalPrice1) are only displayed; cost1 and ship1 are the supplier's editable
     * counterparts.
     */
    @ViewInject(R.id.purchaseCost1)
    TextView purchaseCost1;
    @ViewInject(R.id.cost1)
    EditText cost1;
    @ViewInject(R.id.purchaseShipPrice1)
    TextView purchaseShipPrice1;
    @ViewInject(R.id.ship1)
    EditText ship1;
    /**
     * total0 shows the tax-inclusive label and is only updated once a tax rate is known; total1
     * shows the supplier's running total.
     */
    @ViewInject(R.id.total)
    TextView total0;
    @ViewInject(R.id.total1)
    TextView total1;
    @ViewInject(R.id.supplierTaxRate)
    TextView supplierTaxRate;
    @ViewInject(R.id.purCompanyImg)
    ImageView purCompanyImg;
    @ViewInject(R.id.purCompanyName)
    TextView purCompanyName;
    @ViewInject(R.id.purCompanyAddr)
    TextView purCompanyAddr;
    @ViewInject(R.id.taxesLayout)
    View taxesLayout;
    @ViewInject(R.id.importQuotation)
    View importQuotation;
    /**
     * Its text also serves as the mode marker: onCommitClicked compares it with the go-to-order
     * string that initLayout sets in view-only mode.
     */
    @ViewInject(R.id.commit)
    TextView commit;

    @ViewInject(R.id.purchaseTotalPrice1)
    TextView purchaseTotalPrice1;

    @ViewInject(com.netease.nim.uikit.R.id.tv_title)
    TextView title;

    private SupTTGListAdapter adapterTTG;

    private QuotationOrder mOrder;
    /**
     * This is the same list instance the adapter is built with; bindData clears and refills it in
     * place, so the adapter sees new items without being replaced.
     */
    private List<QuotationOrderItem> datas = new ArrayList<QuotationOrderItem>();
    /**
     * One CashierInputFilter instance is shared by cost1 and ship1.
     */
    InputFilter[] filters = {new CashierInputFilter()};

    public static final String ACTION_SUP_TTG_ACTIVITY = "action.nonstandard.sup.ttg.activity";

    /**
     * Passes the whole inquiry order as JSON, so handleIntent skips the detail lookup and loads
     * items straight from its quotationOrderId. stringId picks the screen mode in initLayout.
     */
    public static void start(Context context, InquiryOrder inquiryOrder, int stringId) {
        Intent intent = new Intent(context, SupTTGActivity.class);
        intent.putExtra("inquiryOrder", JSON.toJSONString(inquiryOrder));
        intent.putExtra("stringId", stringId);
        context.startActivity(intent);
    }
    /**
     * Passes only the inquiry order id, so handleIntent first has to fetch the purchase detail to
     * learn the quotation order id.
     */
    public static void start(Context context, String inquiryOrderId, int stringId) {
        Intent intent = new Intent(context, SupTTGActivity.class);
        intent.putExtra("inquiryOrderId", inquiryOrderId);
        intent.putExtra("stringId", stringId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        handleIntent(getIntent());
    }

    /**
     * Resets the per-order state so that a reused activity reached through onNewIntent starts from
     * scratch. When both extras are present, the inquiryOrder extra wins over inquiryOrderId.
     */
    private void handleIntent(Intent intent) {
        mOrder = null;
        adapterTTG = null;
        datas.clear();

        // initViews must run before initLayout, because initLayout calls setEditAble on the
        // adapter created here.
        initViews();
        String str = intent.getStringExtra("inquiryOrder");
        if(str != null){
            InquiryOrder inquiryOrder = JSON.parseObject(
                    str,InquiryOrder.class);
            onLoadStart();
            requestData(inquiryOrder.getQuotationOrderId());
        } else{
            String inquiryOrderId = intent.getStringExtra("inquiryOrderId");
            onLoadStart();
            requestQuotationOrderId(inquiryOrderId);
        }
        // The default of 0 matches neither mode group, so initLayout then leaves the layout as
        // inflated.
        stringId = intent.getIntExtra("stringId",0);
        // Runs before any data is bound, so the title has no order name yet; bindData calls it
        // again once mOrder is set.
        initLayout();
    }

    int stringId;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Event(type = View.OnClickListener.class, value = R.id.taxesLayout)
    private void onTaxesLayoutClicked(View view) {
        // Passes the current rate, which is null until one has been loaded or picked.
        TaxesTTGActivity.startForResult(this, mOrder.getSupplierTaxRate());
    }
    private void initLayout(){
        // There are two mode groups. The alter-quotation and check strings make the screen
        // editable, the see-quotation string makes it read-only, and any other stringId changes
        // nothing here.
        if (stringId != R.string.ime_buttontext_alter_quotation_j_ttg&&stringId!= R.string.ime_buttontext_check_ttg){
            if (stringId == (R.string.ime_buttontext_see_quotation)) {
                importQuotation.setVisibility(View.GONE);
                taxesLayout.setVisibility(View.GONE);
                tvitem.setText("名目");
                // In read-only mode the adapter and both boxes are disabled, and the commit button
                // becomes a link to the trade order.
                adapterTTG.setEditAble(false);
                cost1.setEnabled(false);
                ship1.setEnabled(false);
                commit.setText(getResources().getString(R.string.ime_buttontext_goto_order));
                if (mOrder!=null){
                    title.setText("查看报价/"+mOrder.getInquiryOrder().getTitle());
                }else{
                    title.setText("查看报价");
                }

            }
        }else {
            importQuotation.setVisibility(View.VISIBLE);
            taxesLayout.setVisibility(View.VISIBLE);
            tvitem.setText("名目\n/数量");
            adapterTTG.setEditAble(true);
            cost1.setEnabled(true);
            ship1.setEnabled(true);
            commit.setText("提交报价给采购商");
            ttgLinearlayout.setDrawLine(true);
            ttgLinearlayout.setColumn(1);
            if (mOrder!=null){
                title.setText("后议价/"+mOrder.getInquiryOrder().getTitle());
            }else{
                title.setText("后议价");
            }
        }
    }

    private void initViews() {
        adapterTTG = new SupTTGListAdapter(this, datas,this);
        listView.setAdapter(adapterTTG);
        cost1.setFilters(filters);
        ship1.setFilters(filters);

        cost1.addTextChangedListener(this);
        ship1.addTextChangedListener(this);
    }

    /**
     * Null means the current load has not failed; any non-null value, whatever its text, makes
     * onLoadComplete show the fixed failure message.
     */
    private String ERROR_MSG = null;

    /**
     * Hides the content until onLoadComplete decides between the data and the error text.
     */
    private void onLoadStart() {
        ERROR_MSG = null;
        scrollView.setVisibility(View.GONE);
        selectLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                onLoadComplete();
            }
        }
    };
    /**
     * One load can reach this from bindData, onFinished and onError; it only sets visibilities and
     * text, so repeating it gives the same result.
     */
    private void onLoadComplete() {
        progressBar.setVisibility(View.GONE);
        if (ERROR_MSG != null) {
            scrollView.setVisibility(View.GONE);
            selectLayout.setVisibility(View.GONE);
            showErrorText("请求失败!");
        } else {
            scrollView.setVisibility(View.VISIBLE);
            selectLayout.setVisibility(View.VISIBLE);

        }
    }

    private void showErrorText(String text) {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(text);
    }

    /**
     * {
     * "entity": {
     * "inquiryOrderId": "0000000000000000000083"
     * }
     */
    private void requestQuotationOrderId(String inquiryOrderId) {
        EfeibiaoPostEntityBean<InquiryOrder> query = new EfeibiaoPostEntityBean<>();
        InquiryOrder order = new InquiryOrder();
        order.setInquiryOrderId(inquiryOrderId);
        query.setEntity(order);
        SendService.postDataTypeReference(this, query, "https://gateway.example/gateway/api/inquiry/purchase/detail", new TypeReference<ReturnEntityBean<InquiryOrder>>() {
        }, this);
    }

    private void requestData(String quotationOrderId) {
        EfeibiaoPostEntityBean<QuotationOrderItem> query = new EfeibiaoPostEntityBean<>();
        QuotationOrderItem item = new QuotationOrderItem();
        item.setQ__quotationOrderId(quotationOrderId);
        // The query pairs the quotation order id with the logged-in manufacturer id from ImeCache.
        item.setQm__manufacturerId(ImeCache.getResult().getManufacturerId());
        query.setEntity(item);
        // The reply is matched in getResult, onError and onFinished by comparing against this same
        // URL string, so this string and those three comparisons must stay identical.
        SendService.postDataTypeReference(this, query, "", new TypeReference<ReturnListBean<QuotationOrderItem>>() {
        }, this);
    }

    @Override
    public <T> void getResult(String url, T msg) {
        // Replies are dispatched by URL; a URL that matches none of the three is ignored.
        if (url.equals("https://gateway.example/gateway/api/inquiry/purchase/detail")) {
            handleQuotationOrderIdResult(msg);
        } else if (url.equals("")) {
            handleRequestData(msg);
        } else if (url.equals(IMEUrl.IME_SUP_QUOTATION_SEDIT)) {
            handleCommitData(msg);
        }
    }

    @Override
    public void onError(Throwable ex, String url) {
        // Every failure is recorded, but a commit failure gets no error view; only onFinished
        // dismisses its progress dialog.
        ERROR_MSG = ex.toString();
        if (url.equals(IMEUrl.IME_SUP_QUOTATION_SEDIT)) {

        } else if (url.equals("https://gateway.example/gateway/api/inquiry/purchase/detail")) {
            onLoadComplete();
        } else if (url.equals("")) {
            onLoadComplete();
        }
    }

    @Override
    public void onFinished(String url) {
        // Dismisses the progress dialog that commitData shows.
        DialogMaker.dismissProgressDialog();
        // For the item-list request, loading also ends here. This covers handleRequestData's
        // failure branches, which only set ERROR_MSG; after a successful bind it simply repeats
        // onLoadComplete.
        if (url.equals("")){
            Log.i("onloadComplete","334");
            onLoadComplete();
        }
    }

    private <T> void handleQuotationOrderIdResult(T msg) {
        ReturnEntityBean<InquiryOrder> result = (ReturnEntityBean<InquiryOrder>) msg;
        // On success this chains straight into the item-list request and keeps the progress bar
        // up. On failure it ends loading at once, because onFinished does not end loading for this
        // URL.
        if (result.getStatus().equals("SUCCESS")) {
            requestData(result.getEntity().getQuotationOrderId());
        } else {
            ERROR_MSG = "ERROR";
            onLoadComplete();
        }
    }

    private <T> void handleRequestData(T msg) {
        ReturnListBean<QuotationOrderItem> result = (ReturnListBean<QuotationOrderItem>) msg;
        if (result.getStatus().equals("SUCCESS")) {
            List<QuotationOrderItem> items;
            // A null list is treated as empty, and an empty list counts as a failure because there
            // is no first item to rebuild the order from.
            if (result.getList() != null)
                items = result.getList();
            else
                items = new ArrayList<>();

            result.setList(items);
            if (items.isEmpty())
                ERROR_MSG = "ERROR";
            else
                craeteQuotationOrder(items);
        } else {
            ERROR_MSG = "ERROR";
        }
    }

    private void craeteQuotationOrder(List<QuotationOrderItem> items) {
        // The order object comes from the first item's embedded copy; any order embedded in the
        // other items is discarded.
        QuotationOrder quotationOrder = items.get(0).getQuotationOrder();
        quotationOrder.setQuotationOrderItems(items);
        quotationOrder.setManufacturerId(ImeCache.getResult().getManufacturerId());
        // Clears each item's link back to the order, so that mOrder, its items and the order no
        // longer form a loop when mOrder is posted in commitData.
        for (int i = 0; i < quotationOrder.getQuotationOrderItems().size(); i++) {
            quotationOrder.getQuotationOrderItems().get(i).setQuotationOrder(null);
        }
        // The inquiry order is taken from the first item's inquiry item; if that item has none,
        // the order keeps the inquiry order it arrived with.
        InquiryOrderItem item = items.get(0).getInquiryOrderItem();
        if (item != null) {
            quotationOrder.setInquiryOrder(item.getInquiryOrder());
        }
        for (int i = 0; i < quotationOrder.getQuotationOrderItems().size(); i++) {
            // An item's inquiryOrderItem, when present, drops its link back to the inquiry order
            // because the order now holds that inquiry order directly.
            if (quotationOrder.getQuotationOrderItems().get(i).getInquiryOrderItem() != null) {
                quotationOrder.getQuotationOrderItems().get(i).getInquiryOrderItem().setInquiryOrder(null);
            }
        }
        mOrder = quotationOrder;
        bindData(mOrder);
    }
    private void bindData(QuotationOrder order) {
        //lock 期间 输入框文字变化不触发重新计算
        lock = true;

        // Called again here so the title can now include the inquiry order's title.
        initLayout();
        purchaseCost1.setText(ImeDecimalFormat.format(order.getPurchaseCost1()));
        purchaseShipPrice1.setText(ImeDecimalFormat.format(order.getPurchaseShipPrice1()));
        purchaseTotalPrice1.setText("¥" + ImeDecimalFormat.format(order.getPurchaseTotalPrice1()));

        // A missing, zero or negative value leaves the box empty rather than showing 0;
        // setCostAndShipPrice reads an empty box back as 0.
        if (order.getCost1() == null || order.getCost1().doubleValue() <= 0) {
            cost1.setText("");
        } else {
            cost1.setText(ImeDecimalFormat.format(order.getCost1()));
        }
        if (order.getShipPrice1() == null || order.getShipPrice1().doubleValue() <= 0) {
            ship1.setText("");
        } else {

            ship1.setText(ImeDecimalFormat.format(order.getShipPrice1()));
        }
        total1.setText("¥" + ImeDecimalFormat.format(order.getTotalPrice1()));

        datas.clear();
        datas.addAll(order.getQuotationOrderItems());
        adapterTTG.setQuotationOrder(order);

        x.image().bind(purCompanyImg, order.getInquiryOrder().getMember().getEnterpriseInfo().getLogoImg(), AccountInfoImgOptions.companyimageOptions);
        purCompanyName.setText(order.getInquiryOrder().getMember().getEnterpriseInfo().getEnterpriseName());
        // Concatenating a null province or city yields the text "null", which replace removes. For
        // example, province null and city "X" gives "null X", which becomes " X"; if both are null
        // the result is blank after trim and "——" is shown.
        String temp = (order.getInquiryOrder().getMember().getEnterpriseInfo().getProvince() + " " + order.getInquiryOrder().getMember().getEnterpriseInfo().getCity()).replace("null", "");
        if (StringUtil.isEmpty(temp.trim())) {
            temp = "——";
        }
        purCompanyAddr.setText(temp);
        //绑定头像在职数据
        AnimationUtils.startAnimation(this, order.getInquiryOrder().getMember().getUcenterId(),
                order.getInquiryOrder().getMember().getEnterpriseInfo().getEnterpriseName(), true);

        if (order.getSupplierTaxRate() == null) {
            supplierTaxRate.setText("请选择税率");
        } else {
            // The rate is stored as a fraction and shown as a rounded percent, so 0.13 displays as
            // "税率（13%）".
            supplierTaxRate.setText("税率（" + (Math.round(order.getSupplierTaxRate() * 100)) + "%）");
            String s = String.format(getResources().getString(R.string.ime_total_include_taxes), Math.round(order.getSupplierTaxRate() * 100));
            total0.setText(s);
        }
        Log.i("onloadComplete","435");
        // Ends loading on the success path; onFinished repeats this for the same request.
        onLoadComplete();

        lock = false;
    }

    @Event(type = View.OnClickListener.class, value = R.id.purCompanyName)
    private void onPurCompanyClicked(View view) {
        Intent intent = new Intent(this, CompanyDetailsActivity.class);
        intent.putExtra("ucenterId", mOrder.getInquiryOrder().getMember().getUcenterId());
        // The enterprise info is handed over through a static setter, not through the intent.
        CompanyDetailsActivity.setEnterpriseInfo(mOrder.getInquiryOrder().getMember().getEnterpriseInfo());
        startActivity(intent);
    }

    /**
     * True while bindData fills the fields. afterTextChanged and onPriceChanged return early
     * during that time, so programmatic setText calls and adapter refreshes do not recompute
     * totals in the middle of a bind.
     */
    private boolean lock = false;
//监听总成本和总运费 改变总价
    @Override
    public void afterTextChanged(Editable s) {
        if (mOrder == null || lock)
            return;
        // The focus check limits recalculation to edits in a focused box, so text set
        // programmatically outside bindData does not trigger it.
        if (cost1.isFocused() || ship1.isFocused()) {
            setCostAndShipPrice();
        }
    }

    public void setCostAndShipPrice() {
        BigDecimal cost = null;
        BigDecimal shipPrice = null;
        Editable costEditable = cost1.getText();
        Editable shipPriceEditable = ship1.getText();
        // An empty box counts as 0; otherwise the trimmed text is parsed, and text that is not a
        // decimal number makes the BigDecimal constructor throw.
        if (TextUtil.isEmpty(costEditable)) {
            cost = new BigDecimal(0);
        } else {
            cost = new BigDecimal(costEditable.toString().trim());
        }
        if (TextUtil.isEmpty(shipPriceEditable)) {
            shipPrice = new BigDecimal(0);
        } else {
            shipPrice = new BigDecimal(shipPriceEditable.toString().trim());
        }
        // Writes the parsed cost and freight into mOrder at index 0, which is the same index
        // calculate receives next.
        QuotationUtils.setCostAndShipePrice(mOrder, 0, cost, shipPrice);
        calculate(0);
    }
    /**
     * Sums price times quantity over all items for the given index, then adds cost and freight.
     * For example, items at 10 × "3" and 2.5 × "4" give a subtotal of 40, and with cost 5 and
     * freight 8 the total is 53. Both values are written back into mOrder before display.
     */
    public void calculate(int index) {
        BigDecimal subtotal = new BigDecimal(0);           //总价(不含税和运费)
        for (int i = 0; i < mOrder.getQuotationOrderItems().size(); i++) {
            BigDecimal price = QuotationUtils.getPrice(mOrder, i, index);
            String num = QuotationUtils.getNum(mOrder.getQuotationOrderItems(), i, index);
            // The quantity comes back as a String and is parsed as a BigDecimal, so a non-numeric
            // value throws here.
            subtotal = subtotal.add(price.multiply(new BigDecimal(num)));
        }
        QuotationUtils.setSubTotalprice(mOrder, index, subtotal);

        BigDecimal cost = QuotationUtils.getCost(mOrder, index);
        BigDecimal shipPrice = QuotationUtils.getShipPrice(mOrder, index);
        BigDecimal totalPrice = subtotal.add(cost).add(shipPrice);
        QuotationUtils.setTotalprice(mOrder, index, totalPrice);
        showTotalPrice(index, totalPrice);
    }
    public void showTotalPrice(int index, BigDecimal totalPrice) {
        // The index is ignored; the total always goes to total1.
        total1.setText("¥" + ImeDecimalFormat.format(totalPrice.doubleValue()));
    }

    // adapter 中 item 的价格改变 会回调此方法， 重新计算后 显示总价；
    @Override
    public void onPriceChanged(int index) {
        if (lock)
            return;
        calculate(index);
    }

    @Event(type = View.OnClickListener.class, value = R.id.importQuotation)
    private void onImportQuotationClicked(View view) {
        // datas and mOrder's items hold the same objects in the same order after bindData, so
        // index i refers to one item in both.
        for (int i = 0; i < datas.size(); i++) {
            mOrder.getQuotationOrderItems().get(i).setPrice1(datas.get(i).getPurchasePrice1());
        }
        mOrder.setCost1(mOrder.getPurchaseCost1());
        mOrder.setShipPrice1(mOrder.getPurchaseShipPrice1());
        mOrder.setTotalPrice1(mOrder.getPurchaseTotalPrice1());
        mOrder.setSubtotalPrice1(mOrder.getPurchaseSubtotalPrice1());
        // The rebind runs under lock, so the totals shown are the copied purchase values rather
        // than a fresh calculation.
        bindData(mOrder);
    }

    @Event(type = View.OnClickListener.class, value = R.id.commit)
    private void onCommitClicked(View view) {
        // The mode is decided from the button text that initLayout set.
        if (commit.getText().equals(getResources().getString(R.string.ime_buttontext_goto_order))) {
            OrderDetailsActivity.start(this, mOrder.getInquiryOrder().getTradeOrderId(), "sup", null);
        } else {
            if (!isCorrectPrice()) {
                SingleToast.getInstance().showToast(this, "请填写正确的报价");
                return;
            }
            // When every price matches the purchaser's, the supplier must confirm first, because
            // agreement locks the negotiation; dismissing the dialog submits nothing.
            if (isSamePrice()) {
                AlertDialog.showDialog(this, "您与采购商达成议价一致，提交后将不能修改议价，是否提交？", new AlertDialog.AlterDialogCallback() {
                    @Override
                    public void onPositive(AlertDialog dialog, String text) {
                        commitData();
                    }
                });
            } else {
                commitData();
            }
        }
    }

    /**
     * Fails as soon as any item with a non-zero quantity has a zero price1; for example, quantity
     * "2" with price 0 blocks the commit with a toast.
     */
    private boolean isCorrectPrice() {
        for (int i = 0; i < mOrder.getQuotationOrderItems().size(); i++) {
            QuotationOrderItem item = mOrder.getQuotationOrderItems().get(i);
            // Only the exact string "0.0" counts as a zero quantity here.
            if (! "0.0".equals(item.getNum1()) && item.getPrice1().doubleValue() == 0) {
                return false;
            }
        }
        return true;
    }

    private boolean isSamePrice() {
        boolean equal = false;
        for (int i = 0; i < mOrder.getQuotationOrderItems().size(); i++) {
            QuotationOrderItem item = mOrder.getQuotationOrderItems().get(i);
            // Prices are compared as doubles, so 10 and 10.00 count as equal. A null or zero price
            // on either side ends the check as not equal.
            if (item.getPrice1() == null || item.getPrice1().doubleValue() == 0 || item.getPurchasePrice1() == null || item.getPurchasePrice1().doubleValue() == 0 || item.getPurchasePrice1().doubleValue() != item.getPrice1().doubleValue()) {
                return false;
            }
        }
        // Even when all item prices match, both cost and freight must also be non-null and equal
        // to the purchaser's values.
        if (mOrder.getPurchaseCost1() != null && mOrder.getCost1() != null && mOrder.getPurchaseCost1().doubleValue() == mOrder.getCost1().doubleValue() && mOrder.getPurchaseShipPrice1() != null && mOrder.getShipPrice1() != null && mOrder.getPurchaseShipPrice1().doubleValue() == mOrder.getShipPrice1().doubleValue()) {
            equal = true;
        }
        return equal;
    }

    private void commitData() {
        // Cancelling only closes the dialog; the listener does nothing else.
        DialogMaker.showProgressDialog(this, null, "", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        EfeibiaoPostEntityBean<QuotationOrder> postEntityBean = new EfeibiaoPostEntityBean<>();
        postEntityBean.setMemberId(ImeCache.getResult().getMember().getMemberId());
        // The current member is recorded both as the post's member and as the order's confirmId.
        mOrder.setConfirmId(ImeCache.getResult().getMember().getMemberId());
        postEntityBean.setEntity(mOrder);
        Log.i("postData","postdata");
        // The reply reaches handleCommitData through getResult, and the dialog is dismissed in
        // onFinished.
        SendService.postData(this, postEntityBean, IMEUrl.IME_SUP_QUOTATION_SEDIT, ReturnMsgBean.class, this);
    }

    private <T> void handleCommitData(T msg) {
        ReturnMsgBean result = (ReturnMsgBean) msg;
        // Only SUCCESS closes the screen; ERROR and PROHIBIT show a toast, and any other status
        // gives no feedback.
        if (result.getStatus().equals("SUCCESS")) {
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
            finish();

        } else if (result.getStatus().equals("ERROR")) {
            Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
        } else if (result.getStatus().equals("PROHIBIT")) {
            Toast.makeText(this, "没有操作权限！", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null) {
                    // If the result carries no rate, 0.17 is used.
                    Double taxRate = data.getDoubleExtra("SupplierTaxRate", 0.17);
                    supplierTaxRate.setText(String.format(getResources().getString(R.string.ime_taxes), Math.round(taxRate * 100)));
                    mOrder.setSupplierTaxRate(taxRate);
                    if (InquiryTypeMap.isSteward(mOrder.getInquiryOrder().getInquiryType())) {
                        // The saved percentage uses an int cast, which drops the fraction, while
                        // the labels use Math.round. The boolean records whether the inquiry type
                        // is a steward type.
                        DbHelper.saveMamber(this, ImeCache.getResult().getMember().getMemberId(), (int) (mOrder.getSupplierTaxRate() * 100), true);
                    } else {
                        DbHelper.saveMamber(this, ImeCache.getResult().getMember().getMemberId(), (int) (mOrder.getSupplierTaxRate() * 100), false);
                    }
                    String s = String.format(getResources().getString(R.string.ime_total_include_taxes), Math.round(taxRate * 100));
                    total0.setText(s);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Required by TextWatcher; only afterTextChanged is used.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


}
