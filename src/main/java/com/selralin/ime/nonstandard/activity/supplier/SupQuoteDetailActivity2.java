/*
 * Shows a supplier's quotation for one inquiry as an expandable list of parts, with a tax-rate
 * header and an untaxed-total footer, and hands a quotation with a positive total to the
 * confirmation screen. The inquiry and quotation arrive as JSON extras, or the quotation is
 * fetched from the server. Either way, refreshData builds the adapter, header, footer and list
 * data in that order. The adapter reports price edits through onPriceChanged, which recomputes the
 * item price, subtotal and total and re-checks the Next button. Tax-rate and skip-reason picks
 * come back through onActivityResult and change quotaOrder in place.
 */
package com.selralin.ime.nonstandard.activity.supplier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.ExtensionsKt;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.baselibrary.utils.TextExtensionsKt;
import com.selralin.view.toast.SingleToast;
import com.selralin.ime.selralin.db.DbHelper;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.nonstandard.ImeInterface.PartQuoteDetailEditTextCallBack;
import com.selralin.ime.nonstandard.detailsQuotation.activity2.DetailsConfirmQuotationActivity2;
import com.selralin.ime.nonstandard.detailsQuotation.activity2.SelectNoQuoteReasonActivity;
import com.selralin.ime.nonstandard.detailsQuotation.adapter.DetailsBaseAdapter;
import com.selralin.ime.nonstandard.detailsQuotation.utils.PriceUtils;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.ime.ui.EeibiaoHelperKt;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_base_quote_activity2)
public class SupQuoteDetailActivity2 extends ImeActivity implements PartQuoteDetailEditTextCallBack {

    public static String EXTRA_QUOTATION_ORDER = "extra_quotation_order";
    /**
     * Points at the live screen so start can finish it before opening a new one. It is set in
     * onCreate and cleared in onDestroy. Because it is static and assigned in onCreate, a subclass
     * that calls super.onCreate is also stored here.
     */
    public static SupQuoteDetailActivity2 instance;
    @ViewInject(R.id.expandablelistview)
    ExpandableListView expandablelistview;
    @ViewInject(R.id.next)
    Button next;
    @ViewInject(R.id.btn_left)
    Button btn_left;
    TextView supplierTaxRate;
    DetailsBaseAdapter partQuoteDetailAdapter;
    @ViewInject(com.netease.nim.uikit.R.id.tv_title)
    TextView title;
    /**
     * Rows backing the adapter, refilled from the quotation items by initData. Skip toggles edit
     * these rows, while request 2 in onActivityResult edits quotaOrder's item list directly.
     */
    List<QuotationOrderItem> datas;
    View footerView;
    View headerView;
    public TextView tv_total_price, tv_left_title;
    View taxesLayout;
    public InquiryOrder mInquiryOrder;
    public QuotationOrder quotaOrder;
    TextView subTotalPrice;
    TextView totalHint;
    TextView totalprice;
    View mRemarksLayout;
    EditText remarksText;
    LinearLayout costShipPirceLayout;
    Activity mContext;
    List<QuotationOrderItem> quotaItems = new ArrayList<>();
    boolean isSupplier;

    /**
     * Finishes any open copy of this screen first, so instance tracks at most one, then sends both
     * orders as JSON. The quotation extra is always put, so screens opened here take the
     * immediate-build path in onCreate.
     */
    public static void start(Context ctx, InquiryOrder inquiryOrder, QuotationOrder quotationOrder) {
        if (SupQuoteDetailActivity2.instance != null) {
            SupQuoteDetailActivity2.instance.finish();
        }
        Intent intent = new Intent(ctx, SupQuoteDetailActivity2.class);
        intent.putExtra("extra_order", JSON.toJSONString(inquiryOrder));
        intent.putExtra(EXTRA_QUOTATION_ORDER, JSON.toJSONString(quotationOrder));
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // The supplier quotes here, so its starters (which pass no flag) get true. The value goes
        // to the adapter and to the total calculation.
        isSupplier = getIntent().getBooleanExtra("isSupplier", true);
        instance = this;
        datas = new ArrayList<>();
        mContext = this;
        // Read from the intent only while unset. The fetch path later replaces it with the inquiry
        // order embedded in the server's quotation.
        if (mInquiryOrder == null) {
            mInquiryOrder = JSON.parseObject(getIntent().getStringExtra("extra_order"), InquiryOrder.class);
        }
        // With a quotation extra the screen is built at once. Without it, the order is fetched
        // and refreshData runs only in the success callback, so the list stays empty until then.
        if (getIntent().hasExtra(EXTRA_QUOTATION_ORDER)) {
            quotaOrder = JSON.parseObject(getIntent().getStringExtra(EXTRA_QUOTATION_ORDER), QuotationOrder.class);
            refreshData();
        } else {
            initQuotationOrder();

        }

        //COM类型询盘隐藏关闭按钮
        if ("COM".equals(mInquiryOrder.getInquiryType())) {
            btn_left.setVisibility(View.GONE);
        }


    }

    /**
     * Order matters here. addHeaderView assigns the supplierTaxRate view that initData writes to,
     * and addFooterView assigns the footer text views before showing totals in them. This runs
     * only after quotaOrder is set, because every step reads it.
     */
    private void refreshData() {
        initListView();
        addHeaderView();
        addFooterView();
        initData();
        title.setText("询盘报价");
        setNextEnable();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    public void initListView() {
        // The adapter receives both the row list and quotaOrder, and this activity as its
        // price-change callback.
        partQuoteDetailAdapter = new DetailsBaseAdapter(this, this.datas, this.quotaOrder, mInquiryOrder, this, isSupplier);
        partQuoteDetailAdapter.setListView(expandablelistview);
        partQuoteDetailAdapter.setSkipChangedListener(new DetailsBaseAdapter.onSkipChangedListener() {
            @Override
            public void onSkipChanged(int groupPosition, boolean checked) {
                // Checking only opens the reason picker with the current remark. The item is
                // marked skipped later, when request 2 returns a reason and an index. Unchecking
                // clears the flag and remark at once and re-checks Next.
                if (checked) {
                    SelectNoQuoteReasonActivity.startForResult(mContext, groupPosition, datas.get(groupPosition).getSkipRemark());
                } else {
                    datas.get(groupPosition).setIsSkip(0);
                    datas.get(groupPosition).setSkipRemark(null);
                    partQuoteDetailAdapter.notifyDataSetChanged();
                    setNextEnable();
                }
            }
        });
        expandablelistview.setAdapter(partQuoteDetailAdapter);
        expandablelistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so this toggle replaces the list's default
                // handling and expands groups without animation.
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    parent.expandGroup(groupPosition, false);
                }
                return true;
            }
        });

    }

    public void addHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.ime_expandable_listview_headerview_1, null);
        supplierTaxRate = headerView.findViewById(R.id.supplierTaxRate);
        TextView partNum = headerView.findViewById(R.id.partQuoteTitle);
        PriceUtils.showPartQuoteTitleHint(partNum, mInquiryOrder);
        TextView inquiryName = headerView.findViewById(R.id.inquiryName);
        inquiryName.setText(mInquiryOrder.getTitle());
        taxesLayout = headerView.findViewById(R.id.taxesLayout);
        taxesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steward-type inquiries open a different tax screen. Both screens receive the
                // current rate.
                if (InquiryTypeMap.isSteward(mInquiryOrder.getInquiryType()))
                    TaxesTTGActivity.startForResult(mContext, quotaOrder.getSupplierTaxRate());
                else
                    TaxesActivity.startForResult(mContext, quotaOrder.getSupplierTaxRate());
            }
        });

        expandablelistview.addHeaderView(headerView);

    }

    public void addFooterView() {
        footerView = LayoutInflater.from(this).inflate(R.layout.ime_base_quote_totallayout2, null);
        tv_left_title = footerView.findViewById(R.id.tv_left_title);
        tv_total_price = footerView.findViewById(R.id.tv_total_price);
        showSubTotalPrice();
        showTotalPrice();
        setTotalHintText();
        expandablelistview.addFooterView(footerView);
    }

    public void setSubTotalPrice() {
        // Computes group 0's subtotal from quotaOrder and the inquiry and stores it back on
        // quotaOrder before the display step.
        BigDecimal calculateSubTotalPrice = QuotationOrderReflex.calculateSubTotalPrice(quotaOrder, 0,mInquiryOrder);
        QuotationUtils.setSubTotalprice(quotaOrder, 0, calculateSubTotalPrice);
        showSubTotalPrice();
    }


    public void showSubTotalPrice() {
    }

    public void setTotalPrice() {
        // Stores the recomputed total in group 0. showTotalPrice reads it back from there, so the
        // stored value and the footer text match.
        BigDecimal calculateTotalPrice = QuotationOrderReflex.calculateTotalPrice(quotaOrder, isSupplier);
        QuotationUtils.setTotalprice(quotaOrder, 0, calculateTotalPrice);
        showTotalPrice();
    }

    public void showTotalPrice() {
        tv_total_price.setText(TextExtensionsKt.getTextSpan("￥" + ImeDecimalFormat.format(QuotationUtils.getTotalPrice(quotaOrder, 0)), "￥", 10));
    }

    public void addCostShipLayout(ViewGroup parent, int groupPosition, String description, String price, boolean isEdit) {

    }


    /**
     * Runs after quotaOrder's rate has been replaced. It refreshes the footer label and every
     * subtotal view in the adapter.
     */
    public void onTaxRateChanged() {
        setTotalHintText();
        partQuoteDetailAdapter.notifyAllSubTotalPriceView(expandablelistview);
    }

    public void setTotalHintText() {
        // The count comes from quotaOrder's item list, not from datas. Three items give a label
        // ending in (共3种零件).
        tv_left_title.setText("未税总计" + "(共" + quotaOrder.getQuotationOrderItems().size() + "种零件)");
    }

    @Event(type = View.OnClickListener.class, value = R.id.next)
    private void onNextClick(View view) {
        // Proceeds only when the total is non-null and above zero. A null or zero total shows a
        // toast and stays here. finishThis then closes this screen, and a subclass can override it
        // to keep the screen open.
        if (quotaOrder.getTotalPrice1()!=null&&quotaOrder.getTotalPrice1().doubleValue() > 0) {
            DetailsConfirmQuotationActivity2.start(SupQuoteDetailActivity2.this, quotaOrder, mInquiryOrder, isSupplier);
            finishThis();
        } else {
            SingleToast.getInstance().showToast(this,"总价必须大于0");
        }
    }

    @Event(type = View.OnClickListener.class, value = R.id.btn_left)
    private void onLeftButtonClick(View view) {
        EeibiaoHelperKt.refuseQuote(SupQuoteDetailActivity2.this, mInquiryOrder.getInquiryOrderId());
    }

    public void finishThis() {
        finish();
    }

    private void initData() {
        datas.clear();
        datas.addAll(ExtensionsKt.getDefaultDate(quotaOrder.getQuotationOrderItems()));
        // A null rate shows a prompt instead of a percentage. Otherwise the rate is a fraction:
        // 0.13 gives Math.round(13.0) = 13, and the label shows 13%.
        if (quotaOrder.getSupplierTaxRate() == null) {
            supplierTaxRate.setText("请选择税率");
        } else {
            supplierTaxRate.setText("税率（" + Math.round(quotaOrder.getSupplierTaxRate()*100) + "%）");
        }
    }

    /**
     * Asks the server for the supplier's quotation of this inquiry. The quotation id comes from
     * the first enterprise entry when that list has any; otherwise it is left unset.
     */
    private void initQuotationOrder() {
        EfeibiaoPostEntityBean<QuotationOrder> efeibiaoPostEntityBean = new EfeibiaoPostEntityBean<>();

        QuotationOrder order = new QuotationOrder();
        order.setInquiryOrderId(mInquiryOrder.getInquiryOrderId());
        if (mInquiryOrder.getInquiryOrderEnterprises().size() > 0) {
            order.setQuotationOrderId(mInquiryOrder.getInquiryOrderEnterprises().get(0).getQuotationOrderId());
        }
        order.setSec_isNeedTempQuo(1);

        efeibiaoPostEntityBean.setEntity(order);
        BaseRequest.builder(this)
                .postData(efeibiaoPostEntityBean)
                .postUrl("api/quo/supplier/detail")
                .resultType(new TypeReference<ReturnListBean<QuotationOrder>>() {
                })
                .onSuccess(new BaseRequest.OnSuccess() {
                    @Override
                    public void onSuccess(String msg, Object model) {
                        // Takes the first returned quotation and copies the member, the inquiry id
                        // and each item's num1 from the embedded inquiry order onto quotaOrder.
                        // mInquiryOrder is then replaced by that embedded order, so later
                        // calculations use the server's copy.
                        quotaOrder = ((ReturnListBean<QuotationOrder>) model).getList().get(0);
                        quotaOrder.setMember(quotaOrder.getInquiryOrder().getMember());
                        quotaOrder.setInquiryOrderId(quotaOrder.getInquiryOrder().getInquiryOrderId());
                        quotaOrder.getMember().setManufacturerId(quotaOrder.getManufacturerId());
                        for (QuotationOrderItem quo : quotaOrder.getQuotationOrderItems()) {
                            quo.setNum1(quo.getInquiryOrderItem().getNum1());//设置num1
                        }
                        mInquiryOrder = quotaOrder.getInquiryOrder();
                        // A missing rate defaults to 0.13, so a fetched quotation never reaches
                        // the choose-rate prompt in initData.
                        if (quotaOrder.getSupplierTaxRate() == null) {
                            quotaOrder.setSupplierTaxRate(0.13);
                        }
                        refreshData();
                    }
                }).send();
    }

    @Override
    public void onPriceChanged(int groupPosition, int childPosition) {
        // childPosition indexes quotaOrder's flat item list, and groupPosition goes to the
        // after-tax calculation and the price setter. The steps run in a fixed order: item price,
        // then subtotal, then total, then the Next check.
        QuotationOrderItem quotaItem = quotaOrder.getQuotationOrderItems().get(childPosition);
        BigDecimal calculateSupPriceAfterTax = QuotationOrderReflex.calculateSupPriceAfterTax(quotaItem, groupPosition);
        QuotationUtils.setPriceRecursion(quotaOrder, groupPosition, childPosition, calculateSupPriceAfterTax.floatValue(), 1);
        partQuoteDetailAdapter.notifySubTotalPriceView(childPosition);
        setSubTotalPrice();
        setTotalPrice();
        setNextEnable();
    }

    public void setNextEnable() {
        // isCorrectQuotation signals a valid quotation with 0. Any other code disables Next.
        boolean enabled = PriceUtils.isCorrectQuotation(mInquiryOrder, quotaOrder) == 0;
        next.setEnabled(enabled);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null) {
                    // Request 1 carries the tax rate, and a result without the extra falls back to
                    // 0.17. The rate is also saved per member as a whole percent using (int)
                    // truncation: 0.13 × 100 gives 13. The last flag is true only for steward
                    // inquiries.
                    Double supplierTaxRate = data.getDoubleExtra("SupplierTaxRate", 0.17);
                    this.supplierTaxRate.setText(String.format(getResources().getString(R.string.ime_taxes), Math.round(supplierTaxRate * 100)));
                    quotaOrder.setSupplierTaxRate(supplierTaxRate);

                    if (InquiryTypeMap.isSteward(mInquiryOrder.getInquiryType()))
                        DbHelper.saveMamber(this, ImeCache.getResult().getMember().getMemberId(), (int) (quotaOrder.getSupplierTaxRate() * 100), true);
                    else
                        DbHelper.saveMamber(this, ImeCache.getResult().getMember().getMemberId(), (int) (quotaOrder.getSupplierTaxRate() * 100), false);
                    onTaxRateChanged();
                }
                break;
            case 2:
                if (data != null) {
                    String reason = data.getStringExtra("reason");
                    int index = data.getIntExtra("index", -1);
                    // A missing index defaults to -1 and a missing reason to null, and either one
                    // leaves the list unchanged. Otherwise the item is marked skipped and its
                    // price cleared, and the totals and Next are recomputed before the list
                    // redraws.
                    if (reason != null && index > -1) {
                        quotaOrder.getQuotationOrderItems().get(index).setIsSkip(1);
                        quotaOrder.getQuotationOrderItems().get(index).setSkipRemark(reason);
                        partQuoteDetailAdapter.clearPrice(index);
                        setSubTotalPrice();
                        setTotalPrice();
                        setNextEnable();
                        partQuoteDetailAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }

    }


}
