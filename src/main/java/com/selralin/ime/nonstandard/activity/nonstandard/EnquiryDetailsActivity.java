/*
 * Loads one inquiry order by id and shows its details, part list and company, with action buttons
 * that depend on whether the current manufacturer published the order or is a possible supplier.
 * requestData starts the load and onResume starts the attention and relation checks; every reply
 * arrives in getResult, which routes on the request URL and updates the views. The three-slot
 * resultStatus array records which initial loads have succeeded, and onFinished reveals the
 * content and sets loadComplete only when all three are true. Several button handlers pick their
 * action from the text that bindData or getResult last put on that button.
 */
package com.selralin.ime.nonstandard.activity.nonstandard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.baselibrary.utils.DateFormatUtils;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.view.main.activity.AccountInfoActivity;
import com.selralin.ime.selralin.view.view.AlertDialog;
import com.selralin.mgateway.enumeration.efeibiao.InquiryOrderStatus;
import com.selralin.mgateway.enumeration.efeibiao.QuotationOrderStatus;
import com.selralin.mgateway.enumeration.efeibiao.RelationType;
import com.selralin.ime.nonstandard.activity.purchasers.SelectQuoteActivity;
import com.selralin.ime.nonstandard.activity.supplier.AllQuoteActivity;
import com.selralin.ime.nonstandard.activity.supplier.SupQuoteActivity;
import com.selralin.ime.nonstandard.adapter.non.PartListAdapter;
import com.selralin.ime.nonstandard.helper.HolderHelper;
import com.selralin.ime.nonstandard.helper.InquiryHelper;
import com.selralin.ime.nonstandard.helper.PurchaseHelper;
import com.selralin.ime.nonstandard.helper.SupplierHelper;
import com.selralin.ime.nonstandard.util.Authority;
import com.selralin.ime.nonstandard.view.InnerListView;
import com.selralin.mgateway.vo.efeibiao.EnterpriseInfo;
import com.selralin.mgateway.vo.efeibiao.EnterpriseRelation;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderAttention;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.mgateway.vo.efeibiao.Member;
import com.selralin.ime.vo.PostEntityBean;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.netease.nim.session.SessionHelper;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 询价订单详情
 */
@ContentView(R.layout.ime_nonstandard_activity_enquirydetails)
public class EnquiryDetailsActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack, View.OnClickListener {
    /**
     * Result code returned to the caller when the user confirms the review dialog in toReview.
     */
    public final static int RESULT_CODE = 3;
    /**
     * Intent extra key for the manufacturer id of the order's publisher; it is compared with the
     * cached current manufacturer id to decide owner or supplier view.
     */
    public final static String _ENTERPRISE_ID = "enterprice_id";
    /**
     * Intent extra key for the inquiry order id sent in every request made by this screen.
     */
    public final static String _ID = "inquiryOrderItemId";
    @ViewInject(R.id.order_details_title)
    private TextView mTitle;

    @ViewInject(R.id.order_dayCount)
    private TextView mDayCount;

    @ViewInject(R.id.order_quoteNum)
    private TextView mQuoteNum;

    @ViewInject(R.id.order_urgent)
    private ImageView mUrgent;

    @ViewInject(R.id.quoted_img)
    private ImageView imgQuoted;

    @ViewInject(R.id.order_details)
    private TextView mDetails;

    @ViewInject(R.id.company_name)
    private TextView mCompanyName;

    @ViewInject(R.id.company_name_en)
    private TextView mCompanyNameEn;
    /**
     * Order from the latest successful detail load; set in bindData and read by the click handlers
     * and onFinished.
     */
    private InquiryOrder mInquiryOrder;
    @ViewInject(R.id.tv_r)
    private TextView tv_r;

    HolderHelper viewHolder;
    PartListAdapter adapter = null;

    /**
     * Shared list backing the part adapter; bindData replaces its contents and item clicks index
     * into it.
     */
    ArrayList<InquiryOrderItem> parts = null;

    //获取POST返回的JSON数据
    private String jsonOrder;

    @ViewInject(R.id.quote)
    private TextView quote;
    @ViewInject(R.id.consult)
    private LinearLayout consult;
    @ViewInject(R.id.connect)
    private TextView contact;
    @ViewInject(R.id.concern)
    private TextView concern;        //关注企业
    @ViewInject(R.id.details_concern)
    private ImageView concernInquiry;        // 关注询价单
    @ViewInject(R.id.bottom_layout)
    private LinearLayout bottomLayout;
    @ViewInject(R.id.bottom_layout2)
    private LinearLayout bottomlayout2;
    @ViewInject(R.id.connectlayout)
    private LinearLayout connectlayout;
    @ViewInject(R.id.company_details_layout)
    private RelativeLayout company;

    @ViewInject(R.id.partsListview)
    InnerListView partsListview;

    @ViewInject(R.id.scrollview)
    private ScrollView scrollview;

    @ViewInject(R.id.progressbar)
    private ProgressBar progressBar;

    @ViewInject(R.id.inquiry_state_textview)
    TextView inquiryState;

    @ViewInject(R.id.inquiry_state_textview2)
    TextView inquiryState2;

    @ViewInject(R.id.toplayout)
    RelativeLayout toplayout;

    @ViewInject(R.id.day)
    TextView day;

    @ViewInject(R.id.partCount)
    private TextView partNum;

    @ViewInject(R.id.company_img)
    private ImageView companyImg;

    /**
     * Chat account id of the order's member, used by the contact button to open a peer-to-peer
     * session.
     */
    private String ucenterID;
    private String memberId;        //采购商id
    private EnterpriseInfo info;
    /**
     * Set once the detail, relation and attention loads have all succeeded; guards actions that
     * need a loaded order and stops onError from showing a load failure later.
     */
    private boolean loadComplete = false;

    private String inquiryId;
    /**
     * Manufacturer id of the order's publisher, taken from the intent or, if that is empty, from
     * the loaded order in bindData.
     */
    private String manufactureId;

    /**
     * Opens the screen for a result with request code 1; if either id is null nothing is started.
     */
    public static void start(Activity context, String inquiryId, String manufacturerId) {
        if (inquiryId != null && manufacturerId != null) {
            Intent intent = new Intent(context, EnquiryDetailsActivity.class);
            intent.putExtra(_ID, inquiryId);
            intent.putExtra(_ENTERPRISE_ID, manufacturerId);
            context.startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be injected before any field below is touched, otherwise the injected views
        // are still null.
        x.view().inject(this);
        // Clears the static flag so an earlier value cannot raise the review dialog on this
        // screen's first resume.
        quoted = false;
        viewHolder = new HolderHelper(this);
        viewHolder.btn0 = (TextView) findViewById(R.id.btn0);
        viewHolder.btn1 = (TextView) findViewById(R.id.btn1);
        viewHolder.btn2 = (TextView) findViewById(R.id.btn2);
        viewHolder.btnLeft = (TextView) findViewById(R.id.btn_left);
        // Hides the content, both bottom bars and the follow icon until onFinished sees all three
        // loads complete; only the progress bar shows.
        concernInquiry.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        bottomlayout2.setVisibility(View.GONE);
        inquiryId = getIntent().getStringExtra(_ID);
        manufactureId = getIntent().getStringExtra(_ENTERPRISE_ID);

        // The request runs while the adapter below is still unset; its reply is handled later by
        // getResult and bindData, which need parts and adapter to exist by then.
        requestData();

        // list
        {
            parts = new ArrayList<>();
            adapter = new PartListAdapter(parts, this);
            partsListview.setAdapter(adapter);
            partsListview.setFocusable(false);
            partsListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped item is handed over through a static setter on
                    // PartDetailsActivity, not as an intent extra.
                    PartDetailsActivity.setCacheOrderItem(parts.get(position));
                    Intent intent = new Intent(EnquiryDetailsActivity.this, PartDetailsActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared static flag so a later instance does not inherit it.
        quoted = false;
    }

    public void requestData() {
        // Slot 0 stays false until bindData finishes, which keeps the content hidden until the
        // detail reply arrives.
        resultStatus[0] = false;
        PostEntityBean<InquiryOrder> post = new PostEntityBean<>();
        InquiryOrder order = new InquiryOrder();
        order.setInquiryOrderId(inquiryId);
        order.setViewNum(1);

        QuotationOrder quotationOrder = new QuotationOrder();
        // The current manufacturer id is sent in a nested QuotationOrder; bindData later reads
        // order.getQuotationOrder() to decide whether this user has already quoted.
        quotationOrder.setManufacturerId(ImeCache.getResult().getManufacturerId());
        order.setQuotationOrder(quotationOrder);
        post.setEntity(order);
        SendService.requestAction(this, post, "https://api.service.example/inquiry/detail", ReturnEntityBean.class, this);
    }

    /**
     * Asks the server whether the current manufacturer has quoted on this order; it runs only when
     * the viewer is not the publisher, and it resets slot 1 so the page waits again.
     */
    public void ifquoted() {
        if (!manufactureId.equals(ImeCache.getResult().getManufacturerId())) {
            Log.i("ifquoted", "ifquoted true");
            resultStatus[1] = false;
            PostEntityBean<QuotationOrder> post = new PostEntityBean<>();
            QuotationOrder quotationOrder = new QuotationOrder();
            InquiryOrder inquiry = new InquiryOrder();
            inquiry.setInquiryOrderId(inquiryId);
            Member member = new Member();
            member.setManufacturerId(ImeCache.getResult().getManufacturerId());
            quotationOrder.setMember(member);
            quotationOrder.setInquiryOrder(inquiry);
            post.setEntity(quotationOrder);
            SendService.requestAction(this, post, "https://api.service.example/quotation/quoed", ReturnEntityBean.class, this);
        } else {
            Log.i("ifquoted", "ifquoted false");
        }
        // Clears the flag so the check runs once per return from the stopped state, not on every
        // resume.
        onstop = false;
    }

    public void ifPayAttention() {
        // Slot 2 is set again only on a successful checkAttention reply in getResult.
        resultStatus[2] = false;
        PostEntityBean<InquiryOrderAttention> post = new PostEntityBean<>();
        InquiryOrderAttention attention = new InquiryOrderAttention();
        attention.setInquiryOrderId(inquiryId);
        attention.setManufacturerId(ImeCache.getResult().getManufacturerId());
        post.setEntity(attention);
        SendService.postData(this, post, "https://api.service.example/inquiryAttention/checkAttention", false, ReturnMsgBean.class, this);
    }

    /**
     * Checks whether the current manufacturer already follows the publisher; it does nothing when
     * manufactureId is null or empty, and bindData repeats it through the handler once the id is
     * known.
     */
    public void ifhasRelation() {
        if (manufactureId != null && manufactureId.length() > 0) {
            if (!manufactureId.equals(ImeCache.getResult().getManufacturerId())) {
                PostEntityBean<EnterpriseRelation> post = new PostEntityBean<>();
                EnterpriseRelation epType = new EnterpriseRelation();
                epType.setInitiatorId(ImeCache.getResult().getManufacturerId());
                epType.setPassiveId(manufactureId);
                epType.setRelationType(RelationType.A);
                post.setEntity(epType);
                SendService.postData(this, post, "https://api.service.example/epRelation/hasRelation", false, ReturnMsgBean.class, this);
            } else {
                // When the viewer is the publisher there is no relation to check, so slot 1 is
                // marked done directly.
                resultStatus[1] = true;
            }

        }
    }

    /**
     * Sends an add request when payattention is true, otherwise a cancel request; getResult
     * updates the icon's selected state from the reply.
     */
    public void setInquiryAttention(boolean payattention) {
        String url;
        if (payattention) {
            url = "https://api.service.example/inquiryAttention/add";
        } else {
            url = "https://api.service.example/inquiryAttention/cancel";
        }

        PostEntityBean<InquiryOrderAttention> post = new PostEntityBean<>();
        InquiryOrderAttention attention = new InquiryOrderAttention();
        attention.setInquiryOrderId(inquiryId);
        attention.setManufacturerId(ImeCache.getResult().getManufacturerId());
        post.setEntity(attention);
        SendService.postData(this, post, url, false, ReturnMsgBean.class, this);
    }


    //关注供应商
    public void setEpRelation(boolean payAttention) {
        PostEntityBean<EnterpriseRelation> post = new PostEntityBean<>();
        EnterpriseRelation epType = new EnterpriseRelation();
        epType.setInitiatorId(ImeCache.getResult().getManufacturerId());
        epType.setPassiveId(info.getManufacturerId());
        epType.setType(1);
        epType.setRelationType(RelationType.A);
        post.setEntity(epType);
        if (payAttention) {
            SendService.postData(this, post, "https://api.service.example/epRelation/addRelation", false, ReturnMsgBean.class, this);
        } else {
            SendService.postData(this, post, "https://api.service.example/epRelation/cancelRelation", false, ReturnMsgBean.class, this);

        }
    }

    @Event(type = View.OnClickListener.class, value = R.id.details_concern)
    private void onInquiryConcernClicked(View v) {
        if (loadComplete) {
            setInquiryAttention(!concernInquiry.isSelected());
        }
    }

    @Event(type = View.OnClickListener.class, value = R.id.concern)
    private void onConcernClicked(View v) {
        if (concern.getText().equals("关注企业")) {
            setEpRelation(true);
        } else if (concern.getText().equals("取消关注")) {
            setEpRelation(false);
        }
    }

    @Event(type = View.OnClickListener.class,
            value = {
                    R.id.connect
            })
    private void onConnectClicked(View v) {
        SessionHelper.startP2PSession(this, ucenterID);
    }

    @Event(type = View.OnClickListener.class,
            value = {
                    R.id.quote
            })
    private void onQuoteClicked(View v) {
        // Dispatches on the button's current text; "立即报价" needs loadComplete because jsonOrder is
        // empty until bindData has run.
        if (quote.getText().equals("立即报价")) {
            if (loadComplete) {
                Intent intent = new Intent(this, SupQuoteActivity.class);
                intent.putExtra("extra_order", jsonOrder);
                startActivityForResult(intent, 1);
            }
        } else if (quote.getText().equals("查看我的报价")) {
            // quotedOrder is filled either from the order's own quotation in bindData or from a
            // quoted reply in getResult.
            SupplierHelper.onListItemClick(this, quotedOrder);
        } else if (quote.getText().equals("筛选报价")) {
            Intent intent = new Intent(this, SelectQuoteActivity.class);
            intent.putExtra(SelectQuoteActivity.EXTRA_INQUIRYORDER_JASON, jsonOrder);
            startActivity(intent);
        } else if (quote.getText().equals("查看授盘")) {
            Intent intent = new Intent(this, AllQuoteActivity.class);
            intent.setAction("ime.action.allquoteactivity.checkaward");
            // Action string and extras select the award-checking mode of AllQuoteActivity, keyed
            // by the order's quotation id.
            intent.putExtra("extra_manufactureid", "");
            intent.putExtra("extra_quotationid", mInquiryOrder.getQuotationOrderId());
            startActivity(intent);
        }
    }

    @Event(type = View.OnClickListener.class,
            value = {
                    R.id.consult
            })
    private void onConsultClicked(View v) {
        Intent intent = new Intent(this, QAActivity.class);
        intent.putExtra("extra_order", jsonOrder);
        startActivity(intent);
    }

    @Event(type = View.OnClickListener.class,
            value = {
                    R.id.company_details_layout
            })
    private void onCompanyClicked(View v) {
        Intent intent = new Intent(this, CompanyDetailsActivity.class);
        // The member's chat id is passed only when the user's quotation has status WR or SR; other
        // statuses open the company screen without it.
        if (quotedOrder != null && (quotedOrder.getStatus().equals(QuotationOrderStatus.WR)
                || quotedOrder.getStatus().equals(QuotationOrderStatus.SR))) {
            intent.putExtra("ucenterId", mInquiryOrder.getMember().getUcenterId());
        }
        // Data goes to CompanyDetailsActivity through static setters; the concerned flag is 0 when
        // the button says "取消关注", meaning already followed, and 1 otherwise.
        CompanyDetailsActivity.setEnterpriseInfo(info);
        CompanyDetailsActivity.setConcerned(concern.getText().equals("取消关注") ? 0 : 1);
        if (InquiryHelper.isAnonymousInquiry(mInquiryOrder, quotedOrder)) {
            intent.setAction(CompanyDetailsActivity.ACTION_ANONYMOUS);// 匿名
        }
        startActivity(intent);
    }

    /**
     * Shared flag read and cleared in onResume to show the review dialog once; it is public and
     * static so another screen can set it before this one resumes.
     */
    public static boolean quoted = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Clears order state cached statically for the quoting screen so returning here starts it
        // afresh.
        ImeCache.setCacheInquiryOrder(null);
        SupQuoteActivity.mInquiryOrder = null;
        // The quoted check runs only on a return after onStop; on the first resume onstop is still
        // false.
        if (onstop) {
            ifquoted();
        }
        ifPayAttention();
        ifhasRelation();
        // Shows the review prompt once after a quote has just been submitted, then clears the flag
        // so a later resume does not show it again.
        if (quoted) {
            toReview();
            quoted = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks that the screen left view, so the next onResume checks the quoted state again.
        onstop = true;
        quoted = false;
    }

    /**
     * True between onStop and the next ifquoted call.
     */
    boolean onstop = false;

    /**
     * Completion flags for the initial loads: 0 is the detail, 1 is the relation or quoted check,
     * 2 is the attention check; onFinished reveals the page only when all three are true.
     */
    private boolean[] resultStatus = {false, false, false};

    /**
     * Single callback for every request started here; the URL decides how the result is cast and
     * handled, and unmatched URLs are ignored.
     */
    @Override
    public <T> void getResult(String url, T result) {
        if (url.equals("https://api.service.example/inquiry/detail")) {
            ReturnEntityBean<InquiryOrder> mResult = (ReturnEntityBean<InquiryOrder>) result;
            // Serialising the entity and parsing it again turns whatever type the generic response
            // held into a typed InquiryOrder before binding.
            InquiryOrder order = JSON.parseObject(JSON.toJSONString(mResult.getEntity()), InquiryOrder.class);
            mResult.setEntity(order);
            bindData(order);
        } else if (url.equals("https://api.service.example/quotation/quoed")) {
            ReturnEntityBean<QuotationOrder> mResult = (ReturnEntityBean<QuotationOrder>) result;
            if (mResult.getStatus().equals("SUCCESS")) {
                // Return code -4 with SUCCESS means a quotation exists, so the button switches to
                // viewing it; code 0 means no quotation and changes nothing.
                if (mResult.getReturnCode() == -4) {// 查询是否报价成功,报价码为 -4
                    // The entity is parsed again into a typed QuotationOrder for the same reason
                    // as the detail reply.
                    QuotationOrder order = JSON.parseObject(JSON.toJSONString(mResult.getEntity()), QuotationOrder.class);
                    mResult.setEntity(order);
                    quote.setText("查看我的报价");
                    showImgQuoteIcon(order.getStatus());
                    quotedOrder = mResult.getEntity();
                    if (quotedOrder == null) {
                        Log.i("getResult", "没有报价");
                    }
                } else if (mResult.getReturnCode() == 0) {
                    Log.i("getResult", "没有报价");
                }
            } else {
                Log.i("getResult", "查询是否报价失败");
            }
        } else if (url.equals("https://api.service.example/inquiryAttention/add")
                || url.equals("https://api.service.example/inquiryAttention/cancel")) {
            ReturnMsgBean mResult = (ReturnMsgBean) result;
            if (mResult.getStatus().equals("SUCCESS")) {
                Toast.makeText(this, url.equals("https://api.service.example/inquiryAttention/add") ? "已关注" : "已取消关注", Toast.LENGTH_SHORT).show();
                // The icon's selected state follows the URL that succeeded: selected after add,
                // cleared after cancel.
                concernInquiry.setSelected(url.equals("https://api.service.example/inquiryAttention/add") ? true : false);
            } else {
                Toast.makeText(this, "操作失败", Toast.LENGTH_SHORT).show();
            }
        } else if (url.equals("https://api.service.example/inquiryAttention/checkAttention")) {
            ReturnMsgBean mResult = (ReturnMsgBean) result;
            if (mResult.getStatus().equals("SUCCESS")) {
                // Return code 0 means the order is already followed and 1 means it is not; any
                // other code leaves the icon as it is but still marks slot 2 done.
                if (mResult.getReturnCode() == 0) {
                    concernInquiry.setSelected(true);
                } else if (mResult.getReturnCode() == 1) {
                    concernInquiry.setSelected(false);
                } else {
                    Toast.makeText(this, "获取关注，未知异常", Toast.LENGTH_SHORT).show();
                }
                // Slot 2 is set only on SUCCESS; on failure it stays false and the page stays
                // hidden.
                resultStatus[2] = true;
            } else {
                Toast.makeText(this, "关注验证失败", Toast.LENGTH_SHORT).show();
            }
        } else if (url.equals("https://api.service.example/epRelation/addRelation") || url.equals("https://api.service.example/epRelation/cancelRelation")) {
            ReturnMsgBean mResult = (ReturnMsgBean) result;
            if (mResult.getStatus().equals("SUCCESS")) {
                Toast.makeText(this, url.equals("https://api.service.example/epRelation/addRelation") ? "已关注企业" : "已取消关注", Toast.LENGTH_SHORT).show();
                // The button text becomes the opposite action, which onConcernClicked and
                // onCompanyClicked then read as the follow state.
                concern.setText(url.equals("https://api.service.example/epRelation/addRelation") ? "取消关注" : "关注企业");
            } else {
                Toast.makeText(this, "操作失败", Toast.LENGTH_SHORT).show();
            }
        } else if (url.equals("https://api.service.example/epRelation/hasRelation")) {
            ReturnMsgBean mResult = (ReturnMsgBean) result;
            if (mResult.getStatus().equals("SUCCESS")) {
                // Code 0 means already following, so the button offers unfollow; code 1 offers
                // follow.
                if (mResult.getReturnCode() == 0) {
                    concern.setText("取消关注");
                    Log.i("resultcode", "code = " + mResult.getReturnCode());
                } else if (mResult.getReturnCode() == 1) {
                    concern.setText("关注企业");
                    Log.i("resultcode", "code = " + mResult.getReturnCode());
                } else {
                    Toast.makeText(this, "获取企业关注，未知异常", Toast.LENGTH_SHORT).show();
                }
                // Slot 1 is set on any SUCCESS reply, including an unknown return code.
                resultStatus[1] = true;
            } else {
                Toast.makeText(this, "关注验证失败", Toast.LENGTH_SHORT).show();
            }
        } else if (url.equals("https://api.service.example/inquiry/cancel")) {
            handleCancelResult(result);
        }
    }

    /**
     * On SUCCESS the status is set to CC in the loaded order and HolderHelper redraws the buttons;
     * on ERROR a toast is shown; any other status is ignored.
     */
    private <T> void handleCancelResult(T result) {
        ReturnMsgBean mResult = (ReturnMsgBean) result;
        if (mResult.getStatus().equals("SUCCESS")) {
            Toast.makeText(this, "取消询盘成功", Toast.LENGTH_SHORT).show();
            mInquiryOrder.setStatus(InquiryOrderStatus.CC);
            viewHolder.showLayout(mInquiryOrder);

        } else if (mResult.getStatus().equals("ERROR")) {
            Toast.makeText(EnquiryDetailsActivity.this, "取消询盘失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable throwable, boolean onCallback, String url) {
        // Only failures of the three loading requests, and only before loading completes, end the
        // spinner with a failure toast; the content stays hidden.
        if (!loadComplete && (url.equals("https://api.service.example/inquiry/detail")
                || url.equals("https://api.service.example/inquiryAttention/checkAttention")
                || url.equals("https://api.service.example/epRelation/hasRelation"))) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancelled(org.xutils.common.Callback.CancelledException e, String url) {

    }

    /**
     * Runs after every request; because each reply sets its own slot, only the last of the three
     * to finish sees all flags true and reveals the page.
     */
    @Override
    public void onFinished(String url) {
        if (resultStatus[0] && resultStatus[1] && resultStatus[2]) {
            loadComplete = true;
            progressBar.setVisibility(View.GONE);
            scrollview.setVisibility(View.VISIBLE);
            // Publisher view uses bottom bar 2; suppliers get the quote bar if they hold the
            // quotation permission or already have a quotation on this order, otherwise both bars
            // stay hidden.
            if (manufactureId.equals(ImeCache.getResult().getManufacturerId())) {
                bottomlayout2.setVisibility(View.VISIBLE);
            } else if (manufactureId.equals(ImeCache.getResult().getManufacturerId())
                    || Authority.checkAuthority(R.string.ime_buttontext_add_quotation_i)
                    || (mInquiryOrder.getQuotationOrder() != null && mInquiryOrder.getQuotationOrder().getQuotationOrderId() != null)) {
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                bottomlayout2.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
            }
            // The follow-this-order icon is offered only to viewers who are not the publisher.
            if (!manufactureId.equals(ImeCache.getResult().getManufacturerId())) {
                concernInquiry.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Passing true also hides the countdown area; passing false leaves it as bindData set it.
     */
    public void showInquiryState(boolean show, String state) {
        if (show) {
            toplayout.setVisibility(View.GONE);
        }
        inquiryState.setVisibility(show ? View.VISIBLE : View.GONE);
        inquiryState2.setVisibility(show ? View.VISIBLE : View.GONE);
        inquiryState.setText(state);
        inquiryState2.setText(state);
    }

    // 加载数据
    public void bindData(InquiryOrder order) {
        // The order and its JSON are stored first because the click handlers and onFinished read
        // them.
        mInquiryOrder = order;
        final String json = JSON.toJSONString(order);
        this.jsonOrder = json;
        // topview
        mTitle.setText(order.getInquiryOrderCode() + "  " + order.getTitle());
        // A gap of 0 or fewer days on an order that is not cancelled, closed or timed out marks it
        // as timed out for display only; for example a gap of -2 on an IING order becomes TO with
        // a count of 0.
        int daycount = DateFormatUtils.getGapCount(order.getEndTm());
        if (daycount <= 0 && order.getStatus() != InquiryOrderStatus.CC && order.getStatus() != InquiryOrderStatus.CL
                && order.getStatus() != InquiryOrderStatus.TO) {
            order.setStatus(InquiryOrderStatus.TO);
            daycount = 0;
        }
        // The countdown area is shown only for statuses IING and SQ; every other status hides it
        // and sets the count to 0.
        if (order.getStatus() != InquiryOrderStatus.IING && order.getStatus() != InquiryOrderStatus.SQ) {
            toplayout.setVisibility(View.GONE);
            mDayCount.setText("0");

        } else {
            if (daycount > 0) {
                mDayCount.setText(daycount + "");
            } else {
                mDayCount.setText("0");
            }
        }
        // Cancelled, closed and timed-out orders show their status text instead of the countdown.
        if (order.getStatus() == InquiryOrderStatus.CC || order.getStatus() == InquiryOrderStatus.CL
                || order.getStatus() == InquiryOrderStatus.TO) {
            showInquiryState(true, order.getStatus().getDesc());
        } else {
            showInquiryState(false, order.getStatus().getDesc());
        }
        mQuoteNum.setText(order.getQuotationNum() + "");

        // 紧急图标
        mUrgent.setVisibility(order.getIsUrgent() == 1 ? View.VISIBLE : View.GONE);

        // detail info
        Log.i("width", "wid = " + mDetails.getMeasuredWidth());
        // The address line is built with the address label and wrapped to fit the details view; it
        // becomes one argument of the formatted details string.
        String addr = TextUtil.autoSplitText(this, mDetails, getResources().getString(R.string.ime_address) +
                order.getZoneStr(), getResources().getString(R.string.ime_address));

        String details = String.format(getResources().getString(R.string.ime_inquiry_details), order.getIndustry().getDesc(),
                order.getDeliveryMethod().getDesc(), addr, DateFormatUtils.formatData(order.getExpectRcvTm()));
        mDetails.setText(details);
        partNum.setText(String.format(getResources().getString(R.string.ime_partnum), order.getInquiryOrderItems().size()));

        // company info
        if (order.getMember().getEnterpriseInfo() != null) {
            mCompanyName.setText(order.getMember().getEnterpriseInfo().getEnterpriseName());
            // Province and city are joined with a space, and any literal "null" text from a
            // missing part is removed, so a missing city gives just the province and a space.
            mCompanyNameEn.setText((order.getMember().getEnterpriseInfo().getProvince() + " " + order.getMember().getEnterpriseInfo().getCity()).replace("null", ""));
            // Anonymous inquiries show no logo, only a masked company name, and hide the contact
            // area.
            if (!InquiryHelper.isAnonymousInquiry(order, order.getQuotationOrder())) {
                x.image().bind(companyImg, order.getMember().getEnterpriseInfo().getLogoImg(), AccountInfoActivity.companyimageOptions);
            } else {
                mCompanyName.setText(InquiryHelper.getAnonymousName(order.getMember().getEnterpriseInfo().getEnterpriseName()));
                connectlayout.setVisibility(View.GONE);
            }
        }
        // part list
        {
            // Clearing and refilling the shared list keeps the adapter's reference valid, so
            // notifyDataSetChanged redraws with the new items.
            parts.clear();
            parts.addAll(order.getInquiryOrderItems());
            adapter.notifyDataSetChanged();
        }

        ucenterID = order.getMember().getUcenterId();
        info = order.getMember().getEnterpriseInfo();
        memberId = order.getMember().getManufacturerId();

        // When the intent carried no manufacturer id, the order's own id is used and the relation
        // check is posted to the handler, because the earlier ifhasRelation call in onResume
        // returned without doing anything.
        if (manufactureId != null && manufactureId.trim().length() != 0) {
            Log.i("manufactureId1", "manufactureId = " + manufactureId);
        } else {
            manufactureId = order.getManufacturerId();
            handler.sendEmptyMessage(1);
        }

        Log.i("manufactureId2", "manufactureId = " + order.getManufacturerId());
        // Publisher view: shows the quotation count or "暂无报价", hides the company block and the
        // follow icon, and wires the HolderHelper buttons to onClick.
        if (order.getManufacturerId().equals(ImeCache.getResult().getManufacturerId())) {
            if (order.getQuotationNum() > 0) {
                tv_r.setVisibility(View.VISIBLE);
                mQuoteNum.setVisibility(View.VISIBLE);
            } else {
                tv_r.setVisibility(View.VISIBLE);
                tv_r.setText("暂无报价");
                tv_r.setTextColor(getResources().getColor(R.color.ime_color_universal_757575));
                mQuoteNum.setVisibility(View.GONE);
            }
            company.setVisibility(View.GONE);
            concernInquiry.setVisibility(View.GONE);
            viewHolder.showLayout(order);
            viewHolder.btnLeft.setText("报价咨询");
            viewHolder.btn0.setOnClickListener(this);
            viewHolder.btn1.setOnClickListener(this);
            viewHolder.btn2.setOnClickListener(this);
            viewHolder.btnLeft.setOnClickListener(this);
            showImgQuoteIcon(order.getStatus());
        } else {
            // Supplier who already quoted: the quotation status is forced to match a cancelled,
            // closed or timed-out order, and any ended quotation status shows as the state text.
            if (order.getQuotationOrder() != null && order.getQuotationOrder().getQuotationOrderId() != null) {
                // 报价单状态随询价单的取消、关闭、过期而变
                if (order.getStatus().equals(InquiryOrderStatus.CC)) {
                    order.getQuotationOrder().setStatus(QuotationOrderStatus.CC);
                } else if (order.getStatus().equals(InquiryOrderStatus.CL)) {
                    order.getQuotationOrder().setStatus(QuotationOrderStatus.CL);
                } else if (order.getStatus().equals(InquiryOrderStatus.TO)) {
                    order.getQuotationOrder().setStatus(QuotationOrderStatus.TO);
                }
                if (order.getQuotationOrder().getStatus().equals(QuotationOrderStatus.CC)
                        || order.getQuotationOrder().getStatus().equals(QuotationOrderStatus.TO)
                        || order.getQuotationOrder().getStatus().equals(QuotationOrderStatus.CL)
                        || order.getQuotationOrder().getStatus().equals(QuotationOrderStatus.SO)) {
                    showInquiryState(true, order.getQuotationOrder().getStatus().getDesc());
                }
                quote.setText("查看我的报价");
                imgQuoted.setVisibility(View.VISIBLE);
                showImgQuoteIcon(order.getQuotationOrder().getStatus());
                quotedOrder = order.getQuotationOrder();
            } else {
                // Supplier with no quotation of their own: an order already awarded (QS with a
                // quotation id) shows that it went to another supplier.
                if (order.getQuotationOrderId() != null && order.getStatus().equals(InquiryOrderStatus.QS)) {
                    showInquiryState(true, "已授盘其他供应商");
                }
                quote.setText("立即报价");
                // The quote button is disabled and dimmed whenever a state label was shown earlier
                // in this method, so it relies on showInquiryState having run first.
                if (inquiryState.getVisibility() == View.VISIBLE) {
                    quote.setEnabled(false);
                    quote.setTextColor(Color.parseColor("#ffc07c"));
                } else {
                    quote.setEnabled(true);
                    quote.setTextColor(getResources().getColor(R.color.ime_color_universal_ffffff));
                }
            }
        }
        // Marks the detail load done; onFinished reveals the page only once the other two slots
        // are also true.
        resultStatus[0] = true;
    }

    /**
     * SR shows the success label and WS, WC, WR, CR and CF show the offer label; any other status
     * makes the view visible with whatever drawable it already had.
     */
    public void showImgQuoteIcon(QuotationOrderStatus status) {
        if (status == QuotationOrderStatus.SR) {
            imgQuoted.setImageDrawable(getResources().getDrawable(R.drawable.ime_label_success_2));
            imgQuoted.setVisibility(View.VISIBLE);
        } else if (status == QuotationOrderStatus.WS || status == QuotationOrderStatus.WC || status == QuotationOrderStatus.WR || status == QuotationOrderStatus.CR || status == QuotationOrderStatus.CF) {
            imgQuoted.setImageDrawable(getResources().getDrawable(R.drawable.ime_label_offer));
            imgQuoted.setVisibility(View.VISIBLE);
        } else {
            imgQuoted.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only QS shows the success label; other statuses make the view INVISIBLE, which keeps its
     * layout space.
     */
    public void showImgQuoteIcon(InquiryOrderStatus status) {
        if (status == InquiryOrderStatus.QS) {
            imgQuoted.setImageDrawable(getResources().getDrawable(R.drawable.ime_label_success));
            imgQuoted.setVisibility(View.VISIBLE);
        } else {
            imgQuoted.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The current user's quotation on this order, or null when none was found; used for the
     * view-quote action and to decide what the company screen receives.
     */
    private QuotationOrder quotedOrder;

    @Override
    public void onClick(View v) {
        // btn_left opens the Q&A screen; the other HolderHelper buttons pass their label to
        // PurchaseHelper.onEvent with this activity as the callback, so any requests it makes
        // report back through getResult.
        if (v.getId() == R.id.btn_left) {
            Intent intent = new Intent(this, QAActivity.class);
            intent.putExtra("extra_order", jsonOrder);
            startActivity(intent);
        } else if (v instanceof TextView) {
            TextView tv = (TextView) v;
            String content = tv.getText().toString();
            PurchaseHelper.onEvent(this, mInquiryOrder, content, this);
        }
    }

    /**
     * Message 1 runs the relation check later through the message queue, after bindData has filled
     * in manufactureId.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ifhasRelation();
                    break;
            }
        }
    };

    public void toReview() {
        AlertDialog.showDialog(this, "您已报价完成，需要等待审核员审核报价！", "（审核成功的报价，才能被采购商看到）",
            "去审核", "取消",
            new AlertDialog.AlterDialogCallback() {
                @Override
                public void onPositive(AlertDialog alertDialog, String msg) {
                    // Confirming returns RESULT_CODE to the screen that started this one for a
                    // result and closes this one; cancelling only dismisses the dialog.
                    setResult(RESULT_CODE);
                    finish();
                }
            }
        );
    }
}
