/*
 * Shows one supplier quotation with up to three quantity columns, each with cost, shipping and
 * total fields, above a per-item price list. Depending on the intent action, a purchaser awards
 * it, or a supplier submits, edits, reviews, accepts, refuses or cancels an award. The order
 * arrives either as JSON in the intent or is fetched by id; setFees then fills the columns and
 * calls initViews, which switches layouts, titles and editability for that action. Most click
 * handlers branch on the current button label rather than the action. Fee and item-price edits
 * write into mOrder and recompute that column's total. Each server call posts a PostEntityBean,
 * and getResult routes the reply by endpoint to a handler that shows a toast, broadcasts a count
 * refresh and usually finishes.
 */
package com.selralin.ime.nonstandard.activity.supplier;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.selralin.broadcast.BroadCastHelper;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.view.main.activity.AccountInfoActivity;
import com.selralin.ime.selralin.view.view.AlertDialog;
import com.selralin.ime.selralin.view.view.CustomDialog;
import com.selralin.ime.selralin.view.WebActivity;
import com.selralin.mgateway.enumeration.efeibiao.QuotationOrderStatus;
import com.selralin.ime.nonstandard.Listener.DataSetObserver.DataObserver;
import com.selralin.ime.nonstandard.activity.OrderDetailsActivity;
import com.selralin.ime.nonstandard.activity.nonstandard.CompanyDetailsActivity;
import com.selralin.ime.nonstandard.activity.nonstandard.EnquiryDetailsActivity;
import com.selralin.ime.nonstandard.activity.purchasers.SelectQuoteActivity;
import com.selralin.ime.nonstandard.adapter.sup.AllQuoteAdapter;
import com.selralin.ime.nonstandard.adapter.sup.PartQuoteAdapter;
import com.selralin.ime.nonstandard.util.Authority;
import com.selralin.ime.nonstandard.util.CashierInputFilter;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.ime.nonstandard.view.ILinearLayout;
import com.selralin.ime.nonstandard.view.InnerListView;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.ime.vo.PostEntityBean;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 1.采购商授盘
 * 2.报价审核
 * 3.完成审核
 * 4.修改报价
 * 5.查看报价,撤销,授盘
 * 6.拒绝,接受
 */
@ContentView(R.layout.ime_nonstandard_activity_allquote_details)
public class AllQuoteActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack, TextWatcher,PartQuoteAdapter.EditTextCallBack{
    //采购商 授盘
    public static final String ACTION_SELECT_QUOTE = "ime.action.allquoteactivity.selectaward";
    //供应商:查看授盘
    public static final String ACTION_CHECK_AWARD = "ime.action.allquoteactivity.checkaward";
    /**
     * Supplier view of an award in which the select button is relabelled for accepting and the
     * purchaser agreement row is shown, so acceptance goes through onSelectClicked instead of the
     * review row that ACTION_ACCEPT_AWARD uses.
     */
    public static final String ACTION_ONLY_ACCEPT_AWARD = "ime.action.allquoteactivity.only.acceptaward";
    //供应商:提交报价
    public static final String ACTION_ENSURE_QUOTE = "ime.action.allquoteactivity.ensurequote";
    //供应商:查看报价
    public static final String ACTION_CHECK_QUOTATION = "ime.action.allquoteactivity.checkquotation";
    //供应商:修改报价
    public static final String ACTION_ALTER_QUOTE = "ime.action.allquoteactivity.alterquote";
    //供应商 审核报价
    public static final String ACTION_REVIEW_QUOTATION = "ime.action.allquoteactivity.reviewquotation";

    //供应商:接受授盘
    public static final String ACTION_ACCEPT_AWARD = "ime.action.allquoteactivity.acceptaward";
    //供应商:进入订单
    public static final String ACTION_GOTO_ORDER = "ime.action.allquoteactivity.goto.order";
    //完成 进入待审核界面
    public static final String ACTION_WAITING_REVIEW = "ime.action.allquoteactivity.waitting.review";
    //完成 进入待审核界面
    public static final String ACTION_ONLY_REVIEW = "ime.action.allquoteactivity.waitting.onlyreview";
    /**
     * Quotation id, read by initData only when EXTRA_QUOTE is absent; it starts a detail request
     * whose reply builds mOrder.
     */
    public static final String EXRRA_QUOTE_ID = "extra_quotationid";
    /**
     * Optional manufacturer id for that detail request; when it is missing or empty,
     * getQuotationDetails filters by the cached user's manufacturer id in a different query field.
     */
    public static final String EXTRA_MANUFACTURE_ID = "extra_manufactureid";
    /**
     * JSON text of a complete QuotationOrder; when present it is parsed directly, its items fill
     * the list and no detail request is made.
     */
    public static final String EXTRA_QUOTE = "extra_quote";
    /**
     * JSON text of an InquiryOrder, read only on the id path; it becomes mInquiryOrder, which the
     * cancel-award flow sends from.
     */
    public static final String EXTRA_INQUIRY = "extra_inquiry";

    /**
     * Per-item rows; the adapter reports unit-price edits back through onPriceChanged so the
     * matching column total is recomputed.
     */
    @ViewInject(R.id.partList)
    protected InnerListView listView;
    /**
     * Column selector over the quantity columns. It is touchable only in the purchaser award mode,
     * where its selected column becomes the deal index; when its line is drawn and touch is off,
     * grayLayout greys the columns that were not chosen.
     */
    @ViewInject(R.id.ilinearlayout)
    ILinearLayout ilinearlayout;

    /**
     * Holds the submit-quote button; it is visible by default and stays visible only in
     * ACTION_ENSURE_QUOTE or for an action initViews does not match.
     */
    @ViewInject(R.id.ensureLayout)
    protected LinearLayout ensureLayout;
    @ViewInject(R.id.ensure)
    private Button ensure;

    /**
     * Edit-mode row; alter2 works as a two-step button that first unlocks the fields and then
     * submits them.
     */
    @ViewInject(R.id.alterLayout)
    protected LinearLayout alterLayout;
    @ViewInject(R.id.alter)
    private Button alter;
    @ViewInject(R.id.alter2)
    private Button alter2;

    /**
     * Holds the select button, whose label decides what onSelectClicked does: award, accept, open
     * the trade order or switch to review.
     */
    @ViewInject(R.id.selectLayout)
    protected LinearLayout selectLayout;
    @ViewInject(R.id.select)
    private Button select;

    /**
     * Two-button row whose labels are set per mode by initViews and the label-switching handlers;
     * the click handlers dispatch on those labels.
     */
    @ViewInject(R.id.reviewedLayout)
    protected LinearLayout reviewLayout;
    @ViewInject(R.id.reviewed_negative)
    private Button reviewNeganive;
    @ViewInject(R.id.reviewed_positive)
    private Button reviewPositive;

    //上方采购公司信息
    @ViewInject(R.id.pur_layout)
    RelativeLayout purLayout;
    /**
     * Purchaser company block; tapping it opens that company's details, and the accept modes make
     * it visible.
     */
    @ViewInject(R.id.pur_company)
    RelativeLayout purCompanyLayout;//采购公司
    @ViewInject(R.id.ig_pur_company)
    ImageView purImg;
    @ViewInject(R.id.tv_pur_companyName)
    TextView purName;
    @ViewInject(R.id.tv_pur_companyName_En)
    TextView purAddr;
    @ViewInject(R.id.pur_remarks)
    TextView purRemarks;
    /**
     * Row with the quotation remark; the accept modes hide it.
     */
    @ViewInject(R.id.remarkslayout)
    RelativeLayout quotationRemarks;


    //报价
    @ViewInject(R.id.remarks)
    EditText remarks;
    @ViewInject(R.id.rela_company)
    RelativeLayout company;
    @ViewInject(R.id.ig_company)
    ImageView supCompanyImg;
    @ViewInject(R.id.tv_companyName)
    private TextView tv_companyName;
    @ViewInject(R.id.tv_companyName_En)
    private TextView tv_companyName_En;

    //授盘
    @ViewInject(R.id.pur_checkbox)
    CheckBox purCheckBox;
    @ViewInject(R.id.pur_agreementlayout)
    LinearLayout purAgreementlayout;
    @ViewInject(R.id.agreement)
    TextView agreement;
    @ViewInject(R.id.agreement2)
    TextView agreement2;

    /**
     * Supplier agreement box; onReviewPositiveClicked requires it before accepting through the
     * review row.
     */
    @ViewInject(R.id.sup_checkbox)
    CheckBox supCheckBox;
    @ViewInject(R.id.sup_agreementlayout)
    LinearLayout supAgreementlayout;
    @ViewInject(R.id.sup_agreement2)
    TextView supAgreement;

    @ViewInject(R.id.tv_title)
    private TextView tvTitle;

    @ViewInject(R.id.scrollview)
    ScrollView scrollView;
    /**
     * Shown while the detail request runs, together with the scroll view being hidden.
     */
    @ViewInject(R.id.progressbar)
    public ProgressBar progressBar;
    /**
     * Shown instead of the content when the detail reply carries no items.
     */
    @ViewInject(R.id.errorLayout)
    public LinearLayout errorLayout;

    @ViewInject(R.id.errorImg)
    public ImageView errorImg;

    @ViewInject(R.id.errorText)
    public TextView errorText;

    @ViewInject(R.id.btn_l)
    private TextView back;

    /**
     * Top-right button. It is made visible only in ACTION_CHECK_AWARD for a WR order when the user
     * has the cancel-award permission, and its click acts only on the cancel-award label.
     */
    @ViewInject(R.id.btn_r)
    private TextView btnR;

    /**
     * The quotation being shown. Price edits write straight into it, so later submissions send the
     * edited values; handleDetailsResult replaces it with a rebuilt order.
     */
    QuotationOrder mOrder;
    /**
     * Inquiry that cancelAward reads ids from; set from EXTRA_QUOTE's nested inquiry or from
     * EXTRA_INQUIRY.
     */
    InquiryOrder mInquiryOrder;
    /**
     * Created over the shared datas list, with this activity as its price-change callback.
     */
    AllQuoteAdapter adapter;

    /**
     * Number of columns the purchaser may select, from getMaxQuoteCount; only the award mode sets
     * it.
     */
    int maxQuoteCount;

    /**
     * Resource ids of the three quantity columns; index i here is the column index passed to
     * QuotationUtils and to calculate.
     */
    int[] costId = {R.id.cost0, R.id.cost1, R.id.cost2};
    int[] shipId = {R.id.ship0, R.id.ship1, R.id.ship2};
    int[] totalId = {R.id.total0, R.id.total1, R.id.total2};

    /**
     * Parallel arrays filled in onCreate, so costEt[i], shipEt[i] and totalEt[i] always belong to
     * the same column.
     */
    EditText costEt[] = new EditText[costId.length];
    EditText shipEt[] = new EditText[shipId.length];
    EditText totalEt[] = new EditText[totalId.length];
    /**
     * Item list backing the adapter; it is cleared and refilled in place so the adapter keeps the
     * same reference.
     */
    List<QuotationOrderItem> datas = new ArrayList<>();
    /**
     * One shared filter array. setEditTextEnable compares field filters against this exact
     * instance to tell which fee fields may be enabled.
     */
    InputFilter[] filters = new InputFilter[]{new CashierInputFilter()};

    /**
     * Stays empty unless initViews picks a purchaser or supplier agreement page; the agreement
     * click appends the encoded enterprise name to it.
     */
    private String agreementURL = "";


    /**
     * Set only on the id path of initData.
     */
    private String quotationOrderId;//报价单id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the annotated views and binds the @Event handlers; every view field used below
        // depends on this having run first.
        x.view().inject(this);
        // Binds each column's fields, gives cost and shipping this activity as text watcher and
        // the shared money filter.
        for (int i = 0; i < costId.length; i++) {
            costEt[i] = (EditText) findViewById(costId[i]);
            shipEt[i] = (EditText) findViewById(shipId[i]);
            costEt[i].addTextChangedListener(this);
            shipEt[i].addTextChangedListener(this);
            costEt[i].setFilters(filters);
            shipEt[i].setFilters(filters);

            // Totals get no watcher or filter; they are computed, and setEditTextEnable keeps them
            // disabled.
            totalEt[i] = (EditText) findViewById(totalId[i]);
        }
        listView.setFocusable(false);
        // Both agreement boxes start unticked, so award and accept stay blocked until one is
        // ticked by tap or by the agreement page result.
        purCheckBox.setChecked(false);
        supCheckBox.setChecked(false);

        // Highlights the agreement wording and routes taps on both agreement labels to
        // onClickListener.
        TextUtil.showHightLightText(agreement2, getResources().getString(R.string.ime_agreement), getResources().getString(R.string.ime_agreement2));
        TextUtil.showHightLightText(supAgreement, getResources().getString(R.string.ime_agreement), getResources().getString(R.string.ime_agreement2));
        agreement2.setOnClickListener(onClickListener);
        supAgreement.setOnClickListener(onClickListener);

        //默认情况下
        showEnsureLayout();
        // initData runs before initViews because initViews reads mOrder, for the status check in
        // the check-award mode and the column count in the award mode.
        initData();
        if (getIntent() != null) {
            // On the JSON path setFees has already run initViews once; this call applies the mode
            // again. On the id path it runs again after the detail reply.
            initViews(getIntent(), mOrder);
        } else {
            setEditTextEnable(false);
        }
        // When the select button carries either the award or the accept label, it starts disabled;
        // onPurCheckBoxChanged enables it once the purchaser agreement box is ticked.
        if (select.getText().toString().equals("选择该数量授盘") || select.getText().toString().equals("接受授盘")) {
            select.setEnabled(false);
        }
    }

    /**
     * Launches the passed intent unchanged; the screen's mode comes from that intent's action,
     * which initViews reads.
     */
    public static void start(Context context, Intent intent, String action) {
        context.startActivity(intent);
    }


    public void showEnsureLayout() {
        ensureLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The select button follows this box, so unticking it disables award or accept again.
     */
    @Event(value = R.id.pur_checkbox, type = CompoundButton.OnCheckedChangeListener.class)
    private void onPurCheckBoxChanged(CompoundButton buttonView, boolean isChecked) {
        select.setEnabled(isChecked);
    }

    /**
     * No action on change; the box's state is read at click time in onReviewPositiveClicked.
     */
    @Event(value = R.id.sup_checkbox, type = CompoundButton.OnCheckedChangeListener.class)
    private void onSupCheckBoxChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * Opens the separate quote screen and closes this one, so a back press does not return here.
     */
    @Event(value = R.id.alter, type = View.OnClickListener.class)
    private void onAlterClicked(View v) {
        Intent intent = new Intent(this, SupQuoteActivity.class);
        startActivity(intent);
        finish();
    }

    @Event(value = R.id.alter2, type = View.OnClickListener.class)
    private void onAlter2Clicked(View v) {
        Button alter = (Button) v;

        // First tap unlocks the fields and relabels the button; the second tap, on the new label,
        // submits through alter. Any other label does nothing.
        if (alter.getText().toString().equals("修改报价")) {
            setEditTextEnable(true);
            alter.setText("提交报价");
        } else if (alter.getText().toString().equals("提交报价")) {
            alter();
        }
    }

    @Event(value = R.id.ensure, type = View.OnClickListener.class)
    private void onEnsureClicked(View v) {
        // Submission happens only after the user confirms the dialog.
        AlertDialog.showDialog(this, "确定提交报价吗?", new AlertDialog.AlterDialogCallback() {
            @Override
            public void onPositive(AlertDialog alertDialog, String msg) {
                sendData();
            }
        });
    }

    @Event(value = R.id.select, type = View.OnClickListener.class)
    private void onSelectClicked(View v) {
        // Award path: needs the purchaser agreement box; the text typed in the dialog is passed to
        // award as the purchase remark.
        if (select.getText().toString().equals("选择该数量授盘")) {
            if (purCheckBox.isChecked()) {
                CustomDialog.Builder builder = new CustomDialog.Builder(AllQuoteActivity.this);
                builder.setMessage("确认授盘给该供应商？");
                builder.setTitle("提示");
                builder.setPositiveButton("确定", new CustomDialog.Builder.OnPositiveClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, String s) {
                        // award reads the selected column from ilinearlayout at this moment, so
                        // the column chosen before confirming is the one sent.
                        award(s);
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            } else {
                Toast.makeText(AllQuoteActivity.this, "请勾选" + getResources().getString(R.string.ime_agreement), Toast.LENGTH_SHORT).show();
            }
        } else if (select.getText().toString().equals("进入订单")) {
            Intent intent = new Intent(AllQuoteActivity.this, OrderDetailsActivity.class);
            intent.putExtra("order_id", mOrder.getInquiryOrder().getTradeOrderId());
            intent.putExtra("identify", "sup");
            startActivity(intent);
        } else if (select.getText().toString().equals("审核报价")) {
            Intent intent = new Intent();
            intent.setAction(ACTION_REVIEW_QUOTATION);
            initViews(intent, mOrder);
            reviewNeganive.setText("不通过");
            reviewPositive.setText("审核通过");
        } else if (select.getText().toString().equals("接受授盘")) {
            if (purCheckBox.isChecked()) {
                AlertDialog.showDialog(this, "确认接受授盘?", new AlertDialog.AlterDialogCallback() {
                    @Override
                    public void onPositive(AlertDialog alertDialog, String msg) {
                        accept(mOrder);
                    }
                });
            } else {
                Toast.makeText(AllQuoteActivity.this, "请勾选" + getResources().getString(R.string.ime_agreement), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Event(value = R.id.btn_l, type = View.OnClickListener.class)
    private void onBackClicked(View v) {
        finish();
    }

    @Event(value = R.id.btn_r, type = View.OnClickListener.class)
    private void onCancelClicked(View v) {
        // Acts only when the button shows the cancel-award label; the reason chosen from the
        // cancel array is sent as the refuse message.
        if (btnR.getText().equals("撤销授盘")) {
            AlertDialog.showDialog(this, "确认撤销授盘?", R.array.array_cancel_quotation, new AlertDialog.AlterDialogCallback() {
                @Override
                public void onPositive(AlertDialog alertDialog, String msg) {
                    cancelAward(mInquiryOrder, msg);
                }
            });
        }
    }

    @Event(value = R.id.reviewed_positive, type = View.OnClickListener.class)
    private void onReviewPositiveClicked(View v) {
        // Accept through the review row needs the supplier agreement box, which
        // ACTION_ACCEPT_AWARD shows.
        if (reviewPositive.getText().equals("接受授盘")) {
            if (supCheckBox.isChecked()) {
                AlertDialog.showDialog(this, "确认接受授盘?", new AlertDialog.AlterDialogCallback() {
                    @Override
                    public void onPositive(AlertDialog alertDialog, String msg) {
                        accept(mOrder);
                    }
                });
            } else {
                Toast.makeText(AllQuoteActivity.this, "请勾选" + getResources().getString(R.string.ime_agreement), Toast.LENGTH_SHORT).show();
            }
        } else if (reviewPositive.getText().equals("审核通过")) {
            AlertDialog.showDialog(this, "确定通过审核吗?\n（审核通过后采购商会看到报价）", new AlertDialog.AlterDialogCallback() {
                @Override
                public void onPositive(AlertDialog alertDialog, String msg) {
                    review("https://api.example/quotation/cfms", "");
                }
            });
        } else if (reviewPositive.getText().equals("审核报价")) {
            Intent intent = new Intent();
            intent.setAction(ACTION_REVIEW_QUOTATION);
            initViews(intent, mOrder);
            reviewNeganive.setText("不通过");
            reviewPositive.setText("审核通过");
        }
    }

    @Event(value = R.id.reviewed_negative, type = View.OnClickListener.class)
    private void onReviewNegativeClicked(View v) {
        // Refusing an award sends the reason chosen from the reject array.
        if (reviewNeganive.getText().equals("拒绝授盘")) {
            AlertDialog.showDialog(this, "确认拒绝授盘?", R.array.array_reject_quotation, new AlertDialog.AlterDialogCallback() {
                @Override
                public void onPositive(AlertDialog alertDialog, String msg) {
                    refuse(mOrder, msg);
                }
            });
        } else if (reviewNeganive.getText().equals("不通过")) {
            AlertDialog.showDialog(this, "确认不通过审核?", R.array.array_review_fail, new AlertDialog.AlterDialogCallback() {
                @Override
                public void onPositive(AlertDialog alertDialog, String remarks) {
                    review("https://api.example/quotation/cfmf", remarks);
                }
            });
        } else if (reviewNeganive.getText().equals("修改报价")) {
            Intent intent = new Intent();
            intent.setAction(ACTION_ALTER_QUOTE);
            initViews(intent, mOrder);
            alter2.setText("提交报价");
            setEditTextEnable(true);
        }
    }


    @Event(value = R.id.rela_company, type = View.OnClickListener.class)
    private void onCompanyLayoutClicked(View v) {
        Intent intent = new Intent(this, CompanyDetailsActivity.class);
        // Passes the supplier's ucenter id only for an SR or WR order that belongs to another
        // manufacturer than the logged-in user's; otherwise the details screen opens with just the
        // enterprise info.
        if(mOrder != null&&(mOrder.getStatus().equals(QuotationOrderStatus.SR)||mOrder.getStatus().equals(QuotationOrderStatus.WR))&& !mOrder.getManufacturerId().equals(ImeCache.getResult().getMember().getManufacturerId())){
            intent.putExtra("ucenterId",mOrder.getMember().getUcenterId());
        }
       // Enterprise info reaches the details screen through a static setter, not through the
       // intent.
       CompanyDetailsActivity.setEnterpriseInfo( mOrder.getMember().getEnterpriseInfo());
        startActivity(intent);
    }

    @Event(value = R.id.pur_company, type = View.OnClickListener.class)
    private void onPurCompanyClicked(View v) {
        Intent intent = new Intent(this, CompanyDetailsActivity.class);
        // Purchaser details come from the inquiry nested in mOrder, both as the ucenter id extra
        // and as the static enterprise info.
        intent.putExtra("ucenterId",  mOrder.getInquiryOrder().getMember().getUcenterId());
        CompanyDetailsActivity.setEnterpriseInfo(mOrder.getInquiryOrder().getMember().getEnterpriseInfo());
        startActivity(intent);
    }

    public void initData() {
        // Clears before filling, so a repeated call does not duplicate items.
        datas.clear();
        adapter = new AllQuoteAdapter(datas, this,this);
        String quote = getIntent().getStringExtra(EXTRA_QUOTE);
        if (quote != null) {
            // JSON path: mOrder, its nested inquiry and its items are available at once, and
            // setFees fills the screen immediately.
            mOrder = JSON.parseObject(quote, QuotationOrder.class);
            mInquiryOrder = mOrder.getInquiryOrder();
            datas.addAll(mOrder.getQuotationOrderItems());
            setFees(mOrder);
        } else {
            // Id path: nothing is shown until the detail reply arrives; without an id, no request
            // is made at all.
            quotationOrderId = getIntent().getStringExtra(EXRRA_QUOTE_ID);
            String manufactureId = getIntent().getStringExtra(EXTRA_MANUFACTURE_ID);

            String inquiry = getIntent().getStringExtra(EXTRA_INQUIRY);
            if (inquiry != null) {
                mInquiryOrder = JSON.parseObject(inquiry, InquiryOrder.class);
            }
            if (quotationOrderId != null) {
                getQuotationDetails(quotationOrderId,manufactureId);//根据报价单id请求详情
            }
        }
        // The adapter is attached after datas is filled on the JSON path; on the id path
        // handleDetailsResult refills datas and notifies it.
        listView.setAdapter(adapter);
    }

    /**
     * realindex is the order's 1-based deal index; null means nothing has been awarded, so no
     * column is greyed.
     */
    public void grayLayout(Integer realindex) {
        if (realindex == null) {
            return;
        }
        // Greys columns only in the read-only award views, where the line is drawn and touch is
        // off; the award-selection mode keeps all columns in normal colour.
        if (!ilinearlayout.isDrawLine() || ilinearlayout.isTouchAble()) {
            return;
        }
        // Converts to a 0-based column. For example, deal index 2 gives index 1, so columns 0 and
        // 2 turn grey and the adapter highlights column 1.
        int index = realindex - 1;
        for (int i = 0; i < costEt.length; i++) {
            if (index != i) {
                costEt[i].setTextColor(getResources().getColor(R.color.ime_color_universal_b1b1b1));
                shipEt[i].setTextColor(getResources().getColor(R.color.ime_color_universal_b1b1b1));
                totalEt[i].setTextColor(getResources().getColor(R.color.ime_color_universal_b1b1b1));
            }
        }
        adapter.setHighLightIndex(index);
    }

    public void setFees(QuotationOrder order) {
        for (int i = 0; i < costEt.length; i++) {
            // Each column's value is turned into text and compared with NULL_PRICE. An empty
            // column is greyed, loses the shared filter and is disabled, and the filter check
            // keeps setEditTextEnable from re-enabling it.
            String cost = QuotationUtils.getCostI(order, i)+"";
            if(cost.equals(QuotationUtils.NULL_PRICE)){
                costEt[i].setTextColor(getResources().getColor(R.color.ime_color_universal_b1b1b1));
                costEt[i].setFilters(new InputFilter[]{});
                costEt[i].setEnabled(false);
            }
            costEt[i].setText(cost);
            costEt[i].setSelection(costEt[i].getText().length());
            String ship = QuotationUtils.getShipPriceI(order, i)+"";
            if(ship.equals(QuotationUtils.NULL_PRICE)){
                shipEt[i].setTextColor(getResources().getColor(R.color.ime_color_universal_b1b1b1));
                shipEt[i].setFilters(new InputFilter[]{});
                shipEt[i].setEnabled(false);
            }
            // Shipping is set from the getter's result directly, while cost above is set from its
            // string form.
            shipEt[i].setText(QuotationUtils.getShipPriceI(order, i));
            shipEt[i].setSelection(shipEt[i].getText().length());
            String total = QuotationUtils.getTotalPriceI(order, i)+"";
            if(total.equals(QuotationUtils.NULL_PRICE)){
                totalEt[i].setTextColor(getResources().getColor(R.color.ime_color_universal_b1b1b1));
                totalEt[i].setFilters(new InputFilter[]{});
                totalEt[i].setEnabled(false);
            }
            String totalfee = QuotationUtils.getTotalPriceI(order, i);
            // A real total gets the currency sign; the NULL_PRICE text is shown as is.
            totalEt[i].setText(totalfee.equals(QuotationUtils.NULL_PRICE)?totalfee:"￥"+ totalfee);
        }
        String title="";
        if (order.getInquiryOrder()!=null){
            title = order.getInquiryOrder().getTitle();
        }
        // The title with the inquiry name is set only in submit mode; the other modes take their
        // title from initViews.
        if (getIntent().getAction().equals(ACTION_ENSURE_QUOTE)) {
            tvTitle.setText("报价/" + title);
        }
        // A blank or whitespace-only remark is shown as empty with a placeholder hint.
        if (order.getRemark() != null && order.getRemark().trim().length() > 0) {
            remarks.setText(order.getRemark());
        } else {
            remarks.setText("");
            remarks.setHint("暂无备注");
        }
        if (order.getMember() != null && order.getMember().getEnterpriseInfo() != null) {
            x.image().bind(supCompanyImg, order.getMember().getEnterpriseInfo().getLogoImg(), AccountInfoActivity.companyimageOptions);
            tv_companyName.setText(order.getMember().getEnterpriseInfo().getEnterpriseName());
            // Joins province and city, then removes the text "null" that string concatenation
            // produces for a missing part.
            tv_companyName_En.setText((order.getMember().getEnterpriseInfo().getProvince() + " " + order.getMember().getEnterpriseInfo().getCity()).replace("null", ""));
        }
        adapter.setQuotationOrder(order);
        // Re-applies the mode here because this method is also the landing point after the detail
        // reply.
        initViews(getIntent(), order);

        // The deal index is 1-based, and the selector column 0-based, the reverse of award's index
        // + 1.
        if (order.getDealIndex() != null) {
            ilinearlayout.setColumn(order.getDealIndex() - 1);
        }
        grayLayout(order.getDealIndex());

        if (order.getPurchaseRemark() != null && order.getPurchaseRemark().trim().length() > 0) {
            purRemarks.setText(order.getPurchaseRemark());
        } else {
            purRemarks.setText("暂无备注");
        }
        if (order.getInquiryOrder() != null && order.getInquiryOrder().getMember() != null && order.getInquiryOrder().getMember().getEnterpriseInfo() != null) {
            x.image().bind(purImg, order.getInquiryOrder().getMember().getEnterpriseInfo().getLogoImg(), AccountInfoActivity.companyimageOptions);
            purName.setText(order.getInquiryOrder().getMember().getEnterpriseInfo().getEnterpriseName());
            purAddr.setText((order.getInquiryOrder().getMember().getEnterpriseInfo().getProvince() + " " + order.getInquiryOrder().getMember().getEnterpriseInfo().getCity()).replace("null", ""));
        }

    }

    public void initViews(Intent intent, QuotationOrder order) {
        String action = intent.getAction();
        Log.i("initViews", "action  = " + action);
        // Each branch sets the visibility of the button rows, the selector's touch and line state,
        // the fee editability and the title; an unmatched action leaves the views unchanged.
        if (action.equals(ACTION_ALTER_QUOTE)) {
            alterLayout.setVisibility(View.VISIBLE);
            ensureLayout.setVisibility(View.GONE);
            agreement.setVisibility(View.GONE);
            selectLayout.setVisibility(View.GONE);
            reviewLayout.setVisibility(View.GONE);

            ilinearlayout.setTouchAble(false);
            btnR.setVisibility(View.GONE);

            setEditTextEnable(false);
            tvTitle.setText("修改报价");

        } else if (action.equals(ACTION_ENSURE_QUOTE)) {
            alterLayout.setVisibility(View.GONE);
            ensureLayout.setVisibility(View.VISIBLE);
            agreement.setVisibility(View.GONE);
            selectLayout.setVisibility(View.GONE);
            reviewLayout.setVisibility(View.GONE);

            ilinearlayout.setTouchAble(false);
            btnR.setVisibility(View.GONE);

            setEditTextEnable(false);
        } else if (action.equals(ACTION_CHECK_AWARD)) {
            company.setVisibility(View.VISIBLE);
            alterLayout.setVisibility(View.GONE);
            ensureLayout.setVisibility(View.GONE);
            selectLayout.setVisibility(View.GONE);
            reviewLayout.setVisibility(View.GONE);
            agreement.setVisibility(View.GONE);

            ilinearlayout.setTouchAble(false);
            ilinearlayout.setDrawLine(true);

            setEditTextEnable(false);

            // The cancel-award button needs all three: a loaded order, WR status and the cancel
            // permission.
            if (mOrder != null && mOrder.getStatus() == QuotationOrderStatus.WR && Authority.checkAuthority(R.string.ime_buttontext_cancel_award_c)) {
                btnR.setVisibility(View.VISIBLE);
            }
            tvTitle.setText("查看授盘");

        } else if (action.equals(ACTION_SELECT_QUOTE)) {
            company.setVisibility(View.VISIBLE);

            alterLayout.setVisibility(View.GONE);
            ensureLayout.setVisibility(View.GONE);
            agreement.setVisibility(View.GONE);

            // Without the award permission, the purchaser sees the quotation read-only: no select
            // row and no agreement.
            if (Authority.checkAuthority(R.string.ime_buttontext_award_b)) {
                agreementURL = "https://agreement.example/agreement/purchaser.html?entName=";
                selectLayout.setVisibility(View.VISIBLE);
                purAgreementlayout.setVisibility(View.VISIBLE);
            } else {
                selectLayout.setVisibility(View.GONE);
                agreement.setVisibility(View.GONE);
                purAgreementlayout.setVisibility(View.GONE);
            }
            reviewLayout.setVisibility(View.GONE);

            // Limits the selector to columns that hold a non-zero total; see getMaxQuoteCount.
            maxQuoteCount = getMaxQuoteCount(mOrder);
            ilinearlayout.setMaxColumnIndex(maxQuoteCount - 1);
            ilinearlayout.setTouchAble(true);
            btnR.setVisibility(View.GONE);

            setEditTextEnable(false);
            tvTitle.setText("采购商授盘");

        } else if (action.equals(ACTION_CHECK_QUOTATION)) {
            company.setVisibility(View.GONE);
            alterLayout.setVisibility(View.GONE);
            ensureLayout.setVisibility(View.GONE);
            agreement.setVisibility(View.GONE);
            selectLayout.setVisibility(View.GONE);
            reviewLayout.setVisibility(View.GONE);

            ilinearlayout.setTouchAble(false);
            btnR.setVisibility(View.GONE);

            setEditTextEnable(false);
            tvTitle.setText("查看报价");
        } else if (action.equals(ACTION_REVIEW_QUOTATION)) {
            company.setVisibility(View.GONE);

            alterLayout.setVisibility(View.GONE);
            ensureLayout.setVisibility(View.GONE);
            agreement.setVisibility(View.GONE);
            selectLayout.setVisibility(View.GONE);
            reviewLayout.setVisibility(View.VISIBLE);

            ilinearlayout.setTouchAble(false);
            btnR.setVisibility(View.GONE);

            setEditTextEnable(false);
            tvTitle.setText("审核报价");

        } else if (action.equals(ACTION_ACCEPT_AWARD)) {
            company.setVisibility(View.GONE);
            supAgreementlayout.setVisibility(View.VISIBLE);
            purCompanyLayout.setVisibility(View.VISIBLE);
            quotationRemarks.setVisibility(View.GONE);

            alterLayout.setVisibility(View.GONE);
            ensureLayout.setVisibility(View.GONE);
            selectLayout.setVisibility(View.GONE);
            reviewLayout.setVisibility(View.VISIBLE);
            agreement.setVisibility(View.GONE);

            ilinearlayout.setTouchAble(false);
            ilinearlayout.setDrawLine(true);
            setEditTextEnable(false);

            btnR.setVisibility(View.GONE);
            tvTitle.setText("查看授盘");

            reviewNeganive.setText("拒绝授盘");
            reviewPositive.setText("接受授盘");

            // Supplier agreement page for the accept flow; the purchaser award mode uses the
            // purchaser page.
            agreementURL = "https://agreement.example/agreement/supplier.html?entName=";
        } else if (action.equals(ACTION_ONLY_ACCEPT_AWARD)) {
            company.setVisibility(View.GONE);
            purAgreementlayout.setVisibility(View.VISIBLE);
            supAgreementlayout.setVisibility(View.GONE);
            purCompanyLayout.setVisibility(View.VISIBLE);
            quotationRemarks.setVisibility(View.GONE);

            alterLayout.setVisibility(View.GONE);
            ensureLayout.setVisibility(View.GONE);
            selectLayout.setVisibility(View.VISIBLE);
            reviewLayout.setVisibility(View.GONE);
            agreement.setVisibility(View.GONE);

            ilinearlayout.setTouchAble(false);
            ilinearlayout.setDrawLine(true);
            setEditTextEnable(false);

            btnR.setVisibility(View.GONE);
            tvTitle.setText("查看授盘");

            select.setText("接受授盘");
            agreementURL = "https://agreement.example/agreement/supplier.html?entName=";
        } else if (action.equals(ACTION_GOTO_ORDER)) {
            company.setVisibility(View.GONE);

            alterLayout.setVisibility(View.GONE);
            ensureLayout.setVisibility(View.GONE);
            agreement.setVisibility(View.GONE);
            selectLayout.setVisibility(View.VISIBLE);
            reviewLayout.setVisibility(View.GONE);

            ilinearlayout.setTouchAble(false);
            btnR.setVisibility(View.GONE);

            setEditTextEnable(false);
            select.setText("进入订单");
            tvTitle.setText("查看报价");
        } else if (action.equals(ACTION_ONLY_REVIEW)) {
            company.setVisibility(View.GONE);

            alterLayout.setVisibility(View.GONE);
            ensureLayout.setVisibility(View.GONE);
            agreement.setVisibility(View.GONE);
            selectLayout.setVisibility(View.VISIBLE);
            reviewLayout.setVisibility(View.GONE);
            ilinearlayout.setTouchAble(false);
            btnR.setVisibility(View.GONE);
            setEditTextEnable(false);
            select.setText("审核报价");
            tvTitle.setText("审核报价");

        } else if (action.equals(ACTION_WAITING_REVIEW)) {
            company.setVisibility(View.GONE);

            alterLayout.setVisibility(View.GONE);
            ensureLayout.setVisibility(View.GONE);
            selectLayout.setVisibility(View.GONE);
            reviewLayout.setVisibility(View.VISIBLE);
            agreement.setVisibility(View.GONE);

            ilinearlayout.setTouchAble(false);
            ilinearlayout.setDrawLine(false);
            setEditTextEnable(false);

            btnR.setVisibility(View.GONE);
            tvTitle.setText("查看报价");

            // Waiting-review mode offers editing or starting the review through the review row's
            // two buttons.
            reviewNeganive.setText("修改报价");
            reviewPositive.setText("审核报价");
        }
    }

    /**
     * Counts the usable columns by checking the third total, then the second. For example, totals
     * 100, 0 and 50 give 3 after the first check, then 1, because an empty second total overrides
     * the third.
     */
    private int getMaxQuoteCount(QuotationOrder order) {
        int count = 3;
        if (order.getTotalPrice3() == null||order.getTotalPrice3().floatValue() == 0) {
            count = 2;
        }
        if (order.getTotalPrice2() == null ||order.getTotalPrice2().floatValue() == 0) {
            count = 1;
        }
        return count;
    }


    /**
     * Shows a progress dialog that a touch outside cannot dismiss; the reply handler or onError
     * closes it.
     */
    public void sendData() {
        DialogMaker.showProgressDialog(this, null, "", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Log.i("onCancel", "onCancel");
            }
        }).setCanceledOnTouchOutside(false);
        // mOrder is passed through QuotationUtils in place before it is wrapped; the return value
        // is not used.
        QuotationUtils.correctPostData(mOrder);
        PostEntityBean<QuotationOrder> bean = new PostEntityBean<>();
        // Without a cached login result, the member id is sent as an empty string.
        if(ImeCache.getResult()!=null){
            bean.setMemberId(ImeCache.getResult().getMemberId());
        }else{
            bean.setMemberId("");
        }
        bean.setEntity(mOrder);

        SendService.postData(this, bean, "https://api.example/quotation/add", false, ReturnMsgBean.class, this);
    }

    /**
     * action is the endpoint to post to, either review success or review failure; the reply comes
     * back to getResult under the same string.
     */
    public void review(String action, String remarks) {

        DialogMaker.showProgressDialog(this, null, "", true, null).setCanceledOnTouchOutside(true);
        PostEntityBean<QuotationOrder> bean = new PostEntityBean<>();
        if(ImeCache.getResult()!=null){
            bean.setMemberId(ImeCache.getResult().getMemberId());
        }else{
            bean.setMemberId("");
        }

        // Sends a minimal order with only ids, edit count, verify code and reviewer, not the full
        // quotation with its prices.
        QuotationOrder order = new QuotationOrder();
        InquiryOrder inquiryOrder = new InquiryOrder();
        inquiryOrder.setManufacturerId(mOrder.getInquiryOrder().getManufacturerId());
        inquiryOrder.setInquiryOrderCode(mOrder.getInquiryOrder().getInquiryOrderCode());
        order.setInquiryOrder(inquiryOrder);
        order.setInquiryOrderId(mOrder.getInquiryOrderId());
        order.setQuotationOrderId(mOrder.getQuotationOrderId());
        order.setManufacturerId(mOrder.getManufacturerId());
        order.setEditNum(mOrder.getEditNum());//修改次数
        order.setConfirmId(ImeCache.getResult().getMemberId());
        order.setConfirmMsg("");
        order.setConfirmName(ImeCache.getResult().getMember().getRealName());
        order.setVerifyCode(mOrder.getVerifyCode());
        // Only a failed review carries the remark; success sends an empty confirm message.
        if (action.equals("https://api.example/quotation/cfmf")) {
            order.setConfirmMsg(remarks);
        }
        bean.setEntity(order);
        SendService.postData(this, bean, action, false, ReturnMsgBean.class, this);
    }

    /**
     * Rejects the edit if any item quotes a non-zero quantity at a zero unit price in any of its
     * three columns. For example, num2 = 50 with price2 = 0 fails.
     */
    private boolean isCorrectPrice() {
        for (int i = 0; i < mOrder.getQuotationOrderItems().size(); i++) {
            QuotationOrderItem item = mOrder.getQuotationOrderItems().get(i);
            if ((item.getNum1().intValue() != 0 && item.getPrice1().floatValue() == 0f)||
                (item.getNum2().intValue() != 0 && item.getPrice2().floatValue() == 0f)||
                    (item.getNum3().intValue() != 0 && item.getPrice3().floatValue() == 0f)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Validates first; when prices fail, only a toast is shown and nothing is posted.
     */
    public void alter() {
        if (!isCorrectPrice()) {
            Toast.makeText(this, "请填写正确的报价", Toast.LENGTH_SHORT).show();
            return;
        }
        PostEntityBean<QuotationOrder> bean = new PostEntityBean<>();
        if(ImeCache.getResult()!=null){
            bean.setMemberId(ImeCache.getResult().getMemberId());
        }else{
            bean.setMemberId("");
        }
        // Builds a fresh order from mOrder's ids, status, all three columns' fees and totals, and
        // items, so only these fields and the editor details are sent.
        QuotationOrder quotationOrder = new QuotationOrder();
        quotationOrder.setQuotationOrderId(mOrder.getQuotationOrderId());
        quotationOrder.setManufacturerId(mOrder.getManufacturerId());
        quotationOrder.setInquiryOrderId(mOrder.getInquiryOrderId());
        quotationOrder.setStatus(mOrder.getStatus());
        quotationOrder.setCost1(mOrder.getCost1());
        quotationOrder.setCost2(mOrder.getCost2());
        quotationOrder.setCost3(mOrder.getCost3());
        quotationOrder.setShipPrice1(mOrder.getShipPrice1());
        quotationOrder.setShipPrice2(mOrder.getShipPrice2());
        quotationOrder.setShipPrice3(mOrder.getShipPrice3());
        quotationOrder.setSubtotalPrice1(mOrder.getSubtotalPrice1());
        quotationOrder.setSubtotalPrice2(mOrder.getSubtotalPrice2());
        quotationOrder.setSubtotalPrice3(mOrder.getSubtotalPrice3());
        quotationOrder.setTotalPrice1(mOrder.getTotalPrice1());
        quotationOrder.setTotalPrice2(mOrder.getTotalPrice2());
        quotationOrder.setTotalPrice3(mOrder.getTotalPrice3());
        quotationOrder.setQuotationOrderItems(mOrder.getQuotationOrderItems());
        // The remark comes from the on-screen field, not from mOrder.
        quotationOrder.setRemark(remarks.getText() + "");
        quotationOrder.setVerifyCode(mOrder.getVerifyCode());
        quotationOrder.setEditId(ImeCache.getResult().getMember().getMemberId());
        quotationOrder.setEditName(ImeCache.getResult().getMember().getRealName());
        bean.setEntity(quotationOrder);
        SendService.postData(this, bean, "https://api.example/quotation/edit", false, ReturnMsgBean.class, this);
    }


    public void award(String remarks) {
        // Reads the 0-based column currently selected on the selector.
        int index = ilinearlayout.getColumn();
        PostEntityBean<InquiryOrder> bean = new PostEntityBean<>();
        if(ImeCache.getResult()!=null){
            bean.setMemberId(ImeCache.getResult().getMemberId());
        }else{
            bean.setMemberId("");
        }

        InquiryOrder order = new InquiryOrder();
        order.setInquiryOrderId(mOrder.getInquiryOrderId());
        order.setManufacturerId(mOrder.getInquiryOrder().getManufacturerId());
        order.setInquiryOrderCode(mOrder.getInquiryOrder().getInquiryOrderCode());
        order.setSendId(mOrder.getInquiryOrder().getMemberId());
        order.setSendName(ImeCache.getResult().getMember().getRealName());
        order.setEndTm(mOrder.getInquiryOrder().getEndTm());
        // Stores the chosen column on mOrder as a 1-based deal index, with the purchaser remark,
        // then nests the whole quotation in the inquiry sent.
        mOrder.setDealIndex(index + 1);
        mOrder.setPurchaseRemark(remarks);
        order.setQuotationOrder(mOrder);

        bean.setEntity(order);
        SendService.postData(this, bean, "https://api.example/inquiry/send", false, ReturnMsgBean.class, this);
    }

    /**
     * Sends only ids and the accepting member; the parameter shadows the field, and callers pass
     * the field itself.
     */
    public void accept(QuotationOrder mOrder) {
        PostEntityBean<QuotationOrder> bean = new PostEntityBean<>();
        bean.setMemberId(ImeCache.getResult().getMemberId());
        QuotationOrder order = new QuotationOrder();
        order.setInquiryOrderId(mOrder.getInquiryOrderId());
        order.setQuotationOrderId(mOrder.getQuotationOrderId());
        order.setManufacturerId(mOrder.getManufacturerId());
        InquiryOrder inquiryOrder = new InquiryOrder();
        inquiryOrder.setManufacturerId(mOrder.getInquiryOrder().getManufacturerId());
        inquiryOrder.setInquiryOrderCode(mOrder.getInquiryOrder().getInquiryOrderCode());
        order.setAcceptId(ImeCache.getResult().getMemberId());
        order.setAcceptName(ImeCache.getResult().getMember().getRealName());
        order.setInquiryOrder(inquiryOrder);
        bean.setEntity(order);
        SendService.postData(this, bean, "https://api.example/quotation/acc", false, ReturnMsgBean.class, this);
    }

    /**
     * Like accept, but records the refusing member and the chosen reason.
     */
    public void refuse(QuotationOrder mOrder, String msg) {
        PostEntityBean<QuotationOrder> bean = new PostEntityBean<>();
        bean.setMemberId(ImeCache.getResult().getMemberId());
        QuotationOrder order = new QuotationOrder();
        InquiryOrder inquiryOrder = new InquiryOrder();
        inquiryOrder.setManufacturerId(mOrder.getInquiryOrder().getManufacturerId());
        inquiryOrder.setInquiryOrderCode(mOrder.getInquiryOrder().getInquiryOrderCode());
        order.setInquiryOrder(inquiryOrder);
        order.setInquiryOrderId(mOrder.getInquiryOrderId());
        order.setQuotationOrderId(mOrder.getQuotationOrderId());
        order.setManufacturerId(mOrder.getManufacturerId());
        order.setRefuseId(ImeCache.getResult().getMemberId());
        order.setRefuseName(ImeCache.getResult().getMember().getRealName());
        order.setRefuseMsg(msg);
        bean.setEntity(order);
        SendService.postData(this, bean, "https://api.example/quotation/refu", false, ReturnMsgBean.class, this);
    }

    /**
     * Works from mInquiryOrder, taken from EXTRA_INQUIRY or from the order in EXTRA_QUOTE. It goes
     * through requestAction, and no progress dialog is shown for it.
     */
    public void cancelAward(InquiryOrder mOrder, String msg) {
        // The parameter is an InquiryOrder; the quotation id and manufacturer are read from it,
        // not from the loaded quotation.
        PostEntityBean<QuotationOrder> bean = new PostEntityBean<>();
        bean.setMemberId(ImeCache.getResult().getMemberId());
        QuotationOrder order = new QuotationOrder();
        order.setInquiryOrderId(mOrder.getInquiryOrderId());
        order.setQuotationOrderId(mOrder.getQuotationOrderId());
        InquiryOrder inquiryOrder = new InquiryOrder();
        inquiryOrder.setManufacturerId(mOrder.getManufacturerId());
        order.setInquiryOrder(inquiryOrder);
        order.setRefuseId(ImeCache.getResult().getMemberId());
        // The refuse name comes from the cached member name, whereas accept and refuse use the
        // member's real name.
        order.setRefuseName(ImeCache.getResult().getMemberName());
        order.setRefuseMsg(msg);
        bean.setEntity(order);
        SendService.requestAction(AllQuoteActivity.this, bean, "https://api.example/quotation/cancel", ReturnMsgBean.class, this);
    }

    /**
     * Hides the content and shows the spinner until handleDetailsResult or the error layout
     * replaces them.
     */
    public void getQuotationDetails(String quotationid, String manufactureid) {
        Log.i("getQuotationDetails", "id = " + quotationid);
        progressBar.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);

        PostEntityBean<QuotationOrderItem> bean = new PostEntityBean<>();
        QuotationOrderItem item = new QuotationOrderItem();
        item.setQ__quotationOrderId(quotationid);
        // Only one manufacturer filter is set: the cached user's when no id was passed, otherwise
        // the passed id in the other field.
        if (manufactureid == null || manufactureid.length() == 0) {
            item.setI__manufacturerId(ImeCache.getResult().getManufacturerId());
        }else{
            item.setQm__manufacturerId(manufactureid);
        }

        bean.setEntity(item);
        SendService.postData(this, bean, "https://api.example/quotation/detail", false, ReturnListBean.class, this);
    }


    /**
     * Callback for every post in this screen; the endpoint string posted is matched back to its
     * handler.
     */
    @Override
    public <T> void getResult(String action, T result) {
        if (action.equals("https://api.example/quotation/add")) {
            handleQuotationResult(result);
        } else if (action.equals("https://api.example/quotation/cfms") || action.equals("https://api.example/quotation/cfmf")) {
            handleReviewResult(action, result);
        } else if (action.equals("https://api.example/quotation/edit")) {
            handleAlterResult(result);
        } else if (action.equals("https://api.example/inquiry/send")) {
            handleReviewResult(action, result);
        } else if (action.equals("https://api.example/quotation/detail")) {
            handleDetailsResult(result);
        } else if (action.equals("https://api.example/quotation/refu") || action.equals("https://api.example/quotation/acc")) {
            handleAcceptRefuseResult(action, result);
        } else if (action.equals("https://api.example/quotation/cancel")) {
            handleCancelQuoResult(result);
        }
    }

    /**
     * Closes any progress dialog and asks the user to retry; the screen stays open.
     */
    @Override
    public void onError(Throwable throwable, boolean b, String url) {
        Toast.makeText(this, "无法连接到服务器，请重试", Toast.LENGTH_SHORT).show();
        DialogMaker.dismissProgressDialog();
    }

    /**
     * Only a toast; a progress dialog that is still shown is not dismissed here.
     */
    @Override
    public void onCancelled(org.xutils.common.Callback.CancelledException e, String url) {
        Toast.makeText(this, "已取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinished(String action) {

    }

    /**
     * Shared by accept and refuse. On success it refreshes the supplier counts, tells data
     * observers which of the two happened and closes the screen; on failure the screen stays.
     */
    private <T> void handleAcceptRefuseResult(String action, T result) {
        ReturnMsgBean mResult = (ReturnMsgBean) result;
        String status = mResult.getStatus();
        DialogMaker.dismissProgressDialog();
        if (status.equals("SUCCESS")) {
            Toast.makeText(this, "已提交", Toast.LENGTH_SHORT).show();
            BroadCastHelper.sendBroadCast(this, "action.supfgment.statuscount");
            if (action.equals("https://api.example/quotation/acc")) {
                DataObserver.onInvalidated("接受授盘", null);
            } else {
                DataObserver.onInvalidated("拒绝授盘", null);
            }
            finish();
        } else {
            Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * requestAction shows no progress dialog, so none is dismissed. A status other than SUCCESS or
     * ERROR produces no feedback.
     */
    private <T> void handleCancelQuoResult(T result) {
        ReturnMsgBean msgBean = (ReturnMsgBean) result;
        if (msgBean.getStatus().equals("SUCCESS")) {
            Toast.makeText(this, "撤销授盘成功", Toast.LENGTH_SHORT).show();
            BroadCastHelper.sendBroadCast(this, "action.purfgment.statuscount");
            DataObserver.onInvalidated("撤销授盘", null);
            finish();
        } else if (msgBean.getStatus().equals("ERROR")) {
            Toast.makeText(this, "撤销授盘失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A SUCCESS status alone is not enough: only return code 0 counts as submitted, while -4 and
     * other codes are only logged and leave the screen open.
     */
    private <T> void handleQuotationResult(T result) {
        ReturnMsgBean mResult = (ReturnMsgBean) result;
        String status = mResult.getStatus();
        DialogMaker.dismissProgressDialog();
        if (status.equals("SUCCESS")) {
            switch (mResult.getReturnCode()) {
                case -4:
                    Log.i("getResult", "已报价");
                    break;
                case 0:
                    Log.i("getResult", "提交报价成功");
                    BroadCastHelper.sendBroadCast(this, "action.supfgment.statuscount");
                    Toast.makeText(this, "报价成功", Toast.LENGTH_LONG).show();
                    // Static flag read elsewhere to mark the inquiry as already quoted.
                    EnquiryDetailsActivity.quoted = true;
                    finish();
                    break;
                default:
                    break;
            }
        } else if (status.equals("ERROR")) {
            Log.i("getResult", "提交报价失败");
        }
    }

    /**
     * Handles review success, review failure and award. The count broadcast goes to the supplier
     * side for reviews and to the purchaser side for an award.
     */
    private <T> void handleReviewResult(String action, T result) {
        ReturnMsgBean mResult = (ReturnMsgBean) result;
        String status = mResult.getStatus();
        DialogMaker.dismissProgressDialog();
        if (status.equals("SUCCESS")) {
            if (action.equals("https://api.example/quotation/cfmf") || action.equals("https://api.example/quotation/cfms")) {
                BroadCastHelper.sendBroadCast(this, "action.supfgment.statuscount");
            } else if (action.equals("https://api.example/inquiry/send")) {
                BroadCastHelper.sendBroadCast(this, "action.purfgment.statuscount");
            }
            Toast.makeText(this, "已提交", Toast.LENGTH_SHORT).show();
            // Also closes the quote selection screen, then this one.
            SelectQuoteActivity.finishActivity();
            finish();
        } else {
            Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reply to an edit; on success it refreshes supplier counts and closes.
     */
    private <T> void handleAlterResult(T result) {
        ReturnMsgBean mResult = (ReturnMsgBean) result;
        String status = mResult.getStatus();
        DialogMaker.dismissProgressDialog();
        if (status.equals("SUCCESS")) {
            BroadCastHelper.sendBroadCast(this, "action.supfgment.statuscount");
            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
        }
    }

    private <T> void handleSendResult(T result) {
        ReturnMsgBean mResult = (ReturnMsgBean) result;
        String status = mResult.getStatus();
        DialogMaker.dismissProgressDialog();
        if (status.equals("SUCCESS")) {
            Toast.makeText(this, "授盘成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, "授盘失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds mOrder from the detail list. The header fields are read from the first item's
     * quotation order; an empty list shows the error layout instead. Fields not copied below are
     * not kept on the new order.
     */
    private <T> void handleDetailsResult(T result) {
        // datas is cleared first, so a failed reply leaves the list empty and hidden.
        datas.clear();
        ReturnListBean<QuotationOrderItem> mResult = (ReturnListBean<QuotationOrderItem>) result;
        if (mResult.getStatus().equals("SUCCESS")) {
            List<QuotationOrderItem> qOrder;
            if (mResult.getList() != null) {
                // Round-trips the list through JSON to turn whatever element type it holds into
                // QuotationOrderItem objects, and stores the typed list back on the result.
                qOrder = JSON.parseArray(JSON.toJSONString(mResult.getList()), QuotationOrderItem.class);
            } else {
                qOrder = new ArrayList<>();
            }
            mResult.setList(qOrder);
            datas.addAll(qOrder);
            listView.setVisibility(View.VISIBLE);
            Log.i("getResult", "size = " + datas.size());
        } else {
            listView.setVisibility(View.GONE);
        }
        // With no items there is no order to build; the spinner gives way to the error layout and
        // the scroll view stays hidden.
        if (mResult.getList() == null || mResult.getList().isEmpty()) {
            progressBar.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            return;
        }

        // Every item carries its parent quotation; the first item's is used as the source for the
        // header fields.
        QuotationOrder order = mResult.getList().get(0).getQuotationOrder();
        QuotationOrder quotationOrder = new QuotationOrder();
        quotationOrder.setQuotationOrderId(order.getQuotationOrderId());
        quotationOrder.setManufacturerId(order.getManufacturerId());
        quotationOrder.setInquiryOrderId(order.getInquiryOrderId());
        quotationOrder.setInquiryOrder(order.getInquiryOrder());
        quotationOrder.setStatus(order.getStatus());
        quotationOrder.setCost1(order.getCost1());
        quotationOrder.setCost2(order.getCost2());
        quotationOrder.setCost3(order.getCost3());
        quotationOrder.setShipPrice1(order.getShipPrice1());
        quotationOrder.setShipPrice2(order.getShipPrice2());
        quotationOrder.setShipPrice3(order.getShipPrice3());
        quotationOrder.setSubtotalPrice1(order.getSubtotalPrice1());
        quotationOrder.setSubtotalPrice2(order.getSubtotalPrice2());
        quotationOrder.setSubtotalPrice3(order.getSubtotalPrice3());
        quotationOrder.setTotalPrice1(order.getTotalPrice1());
        quotationOrder.setTotalPrice2(order.getTotalPrice2());
        quotationOrder.setTotalPrice3(order.getTotalPrice3());
        quotationOrder.setQuotationOrderItems(mResult.getList());
        quotationOrder.setRemark(order.getRemark());
        quotationOrder.setMember(order.getMember());
        quotationOrder.setVerifyCode(order.getVerifyCode());
        quotationOrder.setEditNum(order.getEditNum());
        quotationOrder.setDealIndex(order.getDealIndex());
        quotationOrder.setPurchaseRemark(order.getPurchaseRemark());
        // When the first item carries its inquiry item, that item's inquiry replaces the one
        // copied from the quotation.
        InquiryOrderItem item = mResult.getList().get(0).getInquiryOrderItem();
        if (item != null) {
            quotationOrder.setInquiryOrder(item.getInquiryOrder());
        }
        // Swaps in the rebuilt order before setFees, which fills the columns and calls initViews
        // with it.
        mOrder = quotationOrder;
        setFees(mOrder);
        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears every column whose total is zero: its total, cost and shipping on the order, and its
     * quantity and price on every item in datas. It checks the third, second and first columns in
     * turn.
     */
    public void fixData(QuotationOrder quotationOrder) {
        // Reads floatValue directly, so all three totals must be non-null when this is called.
        if (quotationOrder.getTotalPrice3().floatValue() == 0) {
            quotationOrder.setTotalPrice3(null);//总计
            quotationOrder.setCost3(null);//成本
            quotationOrder.setShipPrice3(null);
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setNum3(null);//报价数量
                datas.get(i).setPrice3(null);//单价
            }

        }

        if (quotationOrder.getTotalPrice2().floatValue() == 0) {
            quotationOrder.setTotalPrice2(null);//总计
            quotationOrder.setCost2(null);//成本
            quotationOrder.setShipPrice2(null);
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setNum2(null);//报价数量
                datas.get(i).setPrice2(null);//单价
            }
        }
        if (quotationOrder.getTotalPrice1().floatValue() == 0) {
            quotationOrder.setTotalPrice1(null);//总计
            quotationOrder.setCost1(null);//成本
            quotationOrder.setShipPrice1(null);
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setNum1(null);//报价数量
                datas.get(i).setPrice1(null);//单价
            }
        }
    }

    /**
     * Applies to the item rows through the adapter, to the remark field and to the fee columns
     * together.
     */
    public void setEditTextEnable(boolean enable) {
        adapter.setEtFucosAble(enable);

        remarks.setEnabled(enable);
        if (enable) {
            // Editing widens the remark field to a minimum of 4 ems; read-only shrinks it to 1.
            remarks.setMinEms(4);
            remarks.invalidate();
        } else {
            remarks.setMinEms(1);
            remarks.invalidate();
        }
        for (int i = 0; i < costId.length; i++) {
            // Reference check against the shared filter array: a field that setFees stripped of
            // that filter, an empty column, is never enabled here.
            if (costEt[i].getFilters() == filters)
                costEt[i].setEnabled(enable);
            if (shipEt[i].getFilters() == filters)
                shipEt[i].setEnabled(enable);
            // Totals stay disabled in every mode because calculate fills them.
            totalEt[i].setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Ignores changes until an order exists, such as the text that setFees writes before the
     * detail reply.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mOrder == null) {
            return;
        }
        for (int i = 0; i < costEt.length; i++) {
            // Only the focused column is recomputed, so text set by code in unfocused fields never
            // writes back into mOrder. The first focused match ends the loop.
            if (costEt[i].isFocused()||shipEt[i].isFocused()){
                setCostAndShipPrice(i);
                return;
            }
        }

    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Called by the adapter when an item price in column index changes; the item price is already
     * stored, so only the totals are recomputed.
     */
    @Override
    public void onPriceChanged(int index) {
        calculate(index);
    }

    /**
     * Reads one column's cost and shipping text, stores both on mOrder and recomputes that column.
     * An empty field counts as 0. The text is parsed directly as a BigDecimal, keeping the typed
     * decimal value.
     */
    public void setCostAndShipPrice(int index) {
        // An empty field counts as 0.
        Editable cost = costEt[index].getText();
        Editable ship = shipEt[index].getText();
        BigDecimal costDecimal;
        if (TextUtil.isEmpty(cost)) {
            costDecimal = new BigDecimal(0);
        } else {
            costDecimal = new BigDecimal(cost.toString());
        }
        BigDecimal shipDecimal;
        if (TextUtil.isEmpty(ship)) {
            shipDecimal = new BigDecimal(0);
        } else {
            shipDecimal = new BigDecimal(ship.toString());
        }
        QuotationUtils.setCostAndShipePrice(mOrder, index, costDecimal, shipDecimal);
        calculate(index);
    }

    /**
     * Sums unit price times quantity over all items for one column as the subtotal, then adds that
     * column's cost and shipping. For example, items 2.5 × 4 and 10 × 1 give a subtotal of 20;
     * with cost 5 and shipping 3 the total is 28.
     */
    public void calculate(int index) {
        BigDecimal total = new BigDecimal(0);
        for (int i = 0; i < mOrder.getQuotationOrderItems().size(); i++) {
            BigDecimal price = QuotationUtils.getPrice(mOrder, i, index);
            int num = QuotationUtils.getNum(mOrder.getQuotationOrderItems(), i, index);
            total = total.add(price.multiply(new BigDecimal(num)));
        }
        // The subtotal is stored before cost and shipping are added, so the order keeps both
        // figures.
        QuotationUtils.setSubTotalprice(mOrder, index, total);
        BigDecimal cost = QuotationUtils.getCost(mOrder, index);
        BigDecimal ship = QuotationUtils.getShipPrice(mOrder, index);
        total = total.add(cost).add(ship);
        Log.i("onPriceChanged", "total = " + total.floatValue());
        QuotationUtils.setTotalprice(mOrder, index, total);
        // Shows the new total straight away; mOrder already holds it for the next submission.
        showTotalPrice(index, total);
    }

    /**
     * Formats through a float conversion, so the shown text goes through float precision while
     * mOrder keeps the exact BigDecimal.
     */
    public void showTotalPrice(int index, BigDecimal total) {
        totalEt[index].setText("￥" + ImeDecimalFormat.format(total.floatValue()));
    }

    /**
     * Shared by both agreement labels; a tap opens the page only when the tapped text equals the
     * agreement string.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof TextView) {
                TextView textView = (TextView) v;
                if (textView.getText().toString().equals(getResources().getString(R.string.ime_agreement))) {
                    Intent intent = new Intent(AllQuoteActivity.this, WebActivity.class);
                    // Appends the logged-in member's enterprise name, URL-encoded, to the mode's
                    // agreement address.
                    intent.putExtra("url", agreementURL + Uri.encode(ImeCache.getResult().getMember().getEnterpriseInfo().getEnterpriseName()));
                    intent.putExtra("title", "采购合同");
                    intent.putExtra("showbottom", "true");
                    // Request code 1; onActivityResult reads the page's result to tick or untick
                    // the agreement boxes.
                    startActivityForResult(intent, 1);
                }
            }
        }
    };

    /**
     * Only request 1 is handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Result 0 unticks both boxes and result 1 ticks both; any other result leaves them as
            // they are. Ticking the purchaser box enables the select button through its change
            // listener.
            if (resultCode == 0) {
                purCheckBox.setChecked(false);
                supCheckBox.setChecked(false);
            } else if (resultCode == 1) {
                purCheckBox.setChecked(true);
                supCheckBox.setChecked(true);
            }
        }
    }
}
