/*
 * Shows one inquiry order in detail and offers the actions that fit the viewer: the purchaser
 * branch applies when the order's manufacturer id equals the cached user's, and the supplier
 * branch applies otherwise. requestData posts the order id to the detail endpoint. getResult picks
 * the handler by comparing the request URL, and bindData fills the views and chooses the bottom
 * button. The button's click action is then chosen from the button's own label text. The
 * resultStatus flags are shared across the async callbacks, and onFinished reveals the content
 * only once both the detail request and the follow check have come back.
 */
package com.selralin.ime.nonstandard.activity.nonstandard;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.baselibrary.utils.DateFormatUtils;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.AnimationUtils;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.activity.OrderDetailsActivity;
import com.selralin.ime.nonstandard.activity.dynamic.DynamicActivity;
import com.selralin.ime.nonstandard.activity.supplier.SupQuoteDetailActivity2;
import com.selralin.ime.nonstandard.activity.supplier.SupQuoteDetailActivity3;
import com.selralin.ime.nonstandard.adapter.non.PartListAdapter;
import com.selralin.ime.nonstandard.detailsQuotation.activity2.DetailsAlterActivity2;
import com.selralin.ime.nonstandard.detailsQuotation.activity2.DetailsReviewActivity2;
import com.selralin.ime.nonstandard.detailsQuotation.httpUtils.AcceptHelper;
import com.selralin.ime.nonstandard.helper.InquiryHelper;
import com.selralin.ime.nonstandard.helper.InquiryOrderInfoHelper;
import com.selralin.ime.nonstandard.helper.PurchaseHelper;
import com.selralin.ime.nonstandard.helper.SupplierHelper;
import com.selralin.ime.nonstandard.project.projectlist.ProjectListActivity;
import com.selralin.ime.nonstandard.steward.activity2.DetailsPurCounselActivity2;
import com.selralin.ime.nonstandard.steward.activity2.DetailsSupCounselActivity2;
import com.selralin.ime.nonstandard.util.Authority;
import com.selralin.ime.nonstandard.util.ImeColorStyle;
import com.selralin.ime.nonstandard.view.InnerListView;
import com.selralin.mapi.enumeration.enmuclass.InquiryOrderStatusMap;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mapi.enumeration.enmuclass.QuotationOrderStatusMap;
import com.selralin.mgateway.enumeration.efeibiao.RelationType;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.EnterpriseInfo;
import com.selralin.mgateway.vo.efeibiao.EnterpriseRelation;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderEnterprise;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.project.PurchaseProject;
import com.selralin.netease.nim.session.SessionHelper;
import com.selralin.reconsitution.AccountInfoImgOptions;
import com.selralin.ime.selralin.view.view.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_nonstandard_activity_enquirydetails)
public class InquiryDetailsActivity extends ImeActivity implements
        MHttpUtils.IOAuthCallBack, View.OnClickListener {

    /**
     * Extra key under which start stores the enterprise id; onCreate reads only the _ID extra.
     */
    public static final String _ENTERPRISE_ID = "enterprice_id";

    /**
     * Extra key holding the inquiry order id given to start; onCreate reads it into inquiryId
     * before the first requestData call.
     */
    public static final String _ID = "inquiryOrderItemId";

    public static final int RESULT_CODE = 3;

    /**
     * When onResume finds this true, it shows the review dialog and clears it; onCreate, onDestroy
     * and onStop also clear it. Being static, every instance shares it, and it can be set without
     * a reference to this activity.
     */
    public static boolean quoted = false;
    /**
     * Button for moving the order into a project; bindData shows it only to the order's owner when
     * the order has no project (hasProject is not 1), and requestData hides it again.
     */
    @ViewInject(R.id.btn_r)
    private TextView moveIntoPorject;
    @ViewInject(R.id.bottom_layout)
    private LinearLayout bottomLayout;
    @ViewInject(R.id.bottom_layout2)
    private LinearLayout bottomlayout2;
    @ViewInject(R.id.toplayout)
    RelativeLayout toplayout;
    @ViewInject(R.id.day)
    TextView day;
    @ViewInject(R.id.order_details_title)
    private TextView mTitle;
    @ViewInject(R.id.order_dayCount)
    private TextView mDayCount;
    @ViewInject(R.id.inquiry_state_textview)
    TextView inquiryState;
    @ViewInject(R.id.order_urgent)
    private ImageView mUrgent;
    @ViewInject(R.id.quoted_img)
    private ImageView imgQuoted;
    @ViewInject(R.id.errorImg)
    private ImageView errorImg;
    @ViewInject(R.id.errorText)
    private TextView errorText;
    @ViewInject(butterknife.R.id.text2)
    private TextView dynamicText2;
    @ViewInject(R.id.text0)
    private TextView dynamicText0;
    /**
     * Receives the enterprise name of the first entry in the quotation order list, set in
     * bindData's dynamic section.
     */
    @ViewInject(2131298453)
    private TextView dynamicText1;
    @ViewInject(R.id.flag)
    private View flag;
    /**
     * Purchaser-only label next to the quote count; bindData rewrites it to the no-quote text in
     * gray when the order has zero quotations, and hides it for FTG and TTG orders.
     */
    @ViewInject(R.id.tv_r)
    private TextView tv_r;
    @ViewInject(R.id.connectlayout)
    private LinearLayout connectlayout;
    /**
     * The main bottom button; its visible text is both what the user sees and the key
     * setBottomButtonClickListener compares to decide what a click does, so label resources and
     * the comparisons must stay in step.
     */
    @ViewInject(R.id.quote)
    private TextView quoteText;
    @ViewInject(R.id.progressbar)
    private ProgressBar progressBar;
    @ViewInject(R.id.scrollview)
    private ScrollView scrollview;
    @ViewInject(R.id.dynamicLayout)
    private LinearLayout dynamicLayout;
    @ViewInject(R.id.dynamicCount)
    TextView dynamicCount;
    @ViewInject(R.id.details_concern)
    private ImageView concernInquiry;
    @ViewInject(R.id.order_quoteNum)
    private TextView mQuoteNum;
    @ViewInject(R.id.details_quotation_part_number)
    private TextView partNum;
    @ViewInject(R.id.concern)
    private TextView concern;
    @ViewInject(R.id.connectSupplier)
    private TextView contact;
    @ViewInject(R.id.consult)
    private LinearLayout consult;
    @ViewInject(R.id.allDynamic)
    private TextView allDynamic;
    @ViewInject(R.id.details_quotation_type_2)
    private TextView type;
    @ViewInject(R.id.company_img)
    private ImageView companyImg;
    @ViewInject(R.id.details_quotation_company_name)
    private TextView mCompanyName;
    @ViewInject(R.id.company_name_en)
    private TextView mCompanyNameEn;
    @ViewInject(R.id.company_details_layout)
    private LinearLayout companyLayout;
    @ViewInject(R.id.partsListview)
    InnerListView partsListview;

    /**
     * Single toast reused by showToast, so that rapid messages replace each other instead of
     * queueing.
     */
    Toast mToast;

    /**
     * Created only by addBottomTTGLayout for a supplier whose TTG quotation is in WR; onClick
     * checks it for null because the accept and refuse buttons can exist without it.
     */
    AcceptHelper acceptHelper;

    boolean needToCounsel = false;

    /**
     * Adapter over the same parts list that bindData clears and refills, so the list view reads
     * whatever bindData last put there.
     */
    PartListAdapter adapter = null;

    ArrayList<InquiryOrderItem> parts = null;

    private String memberId;

    private String inquiryId;

    /**
     * Last order bound by bindData; it stays null until the first successful detail reply, and
     * most click handlers dereference it.
     */
    private InquiryOrder mInquiryOrder;

    /**
     * Enterprise info of the order's member, set in bindData; setEpRelation reads its manufacturer
     * id and the company page receives it through a static setter.
     */
    private EnterpriseInfo info;

    /**
     * Chat account of the order's member, used by onConnectClicked.
     */
    private String ucenterID;

    /**
     * Becomes true in onFinished once the detail and the follow check have both returned; the
     * follow toggle and the quote-now button do nothing before that.
     */
    private boolean loadComplete = false;
    /**
     * JSON snapshot taken at the start of bindData, before bindData rewrites statuses locally (for
     * example an expired order forced to TO). The QA and quote screens therefore receive the order
     * as the server sent it.
     */
    private String jsonOrder;
    /**
     * Set in onStop and never cleared, so every onResume after the first stop re-requests the
     * detail.
     */
    boolean onstop = false;
    /**
     * Owner manufacturer id of the first order bound; bindData fills it only while it is null or
     * blank, and onFinished compares it with the cached user's id.
     */
    private String manufactureId;

    /**
     * The viewer's own quotation for this order, taken from the detail reply with its inquiry
     * back-reference set; reviewQuotation and addBottomTTGLayout rely on that back-reference.
     */
    private QuotationOrder quotedOrder;

    /**
     * Progress flags for the async replies. Index 0 marks the detail as loaded, index 1 the
     * enterprise relation check, and index 2 the follow check. onFinished needs indexes 0 and 2
     * true before revealing the page.
     */
    private boolean[] resultStatus = new boolean[]{false, false, false};

    /**
     * Built in onCreate with no actions added, then used to register broadcastReceiver.
     */
    public IntentFilter intentFilter;

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast delivered to this receiver reloads the whole order through
            // requestData.
            requestData();
        }
    };

    /**
     * Opens the details screen for one inquiry and returns at once when the inquiry id is null. A
     * requestCode above zero opens it for a result; zero or a negative value opens it plainly. For
     * example, requestCode 0 calls startActivity and requestCode 2 calls startActivityForResult.
     */
    public static void start(Activity context, String inquiryId, String enterpriceId, int requestCode) {
        if (inquiryId == null) {
            return;
        }
        Intent intent = new Intent(context, InquiryDetailsActivity.class);
        intent.putExtra(_ID, inquiryId);
        intent.putExtra(_ENTERPRISE_ID, enterpriceId);
        if (requestCode > 0) {
            context.startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Views must be injected before anything touches them; displayBlueStyle and the visibility
     * calls below depend on the injected fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);

        quoted = false;

        displayBlueStyle(ImeColorStyle.getInstance().isBlueStyle());


        // Keeps the content and both bottom bars hidden until onFinished sees both replies, so a
        // half-bound order is never shown.
        concernInquiry.setVisibility(View.GONE);
        scrollview.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        bottomlayout2.setVisibility(View.GONE);

        // inquiryId must be read before requestData, which copies it into the request body.
        inquiryId = getIntent().getStringExtra(_ID);
        requestData();

        // The parts list and its adapter are built after the detail request starts; the reply only
        // reaches them through bindData.
        parts = new ArrayList<InquiryOrderItem>();
        adapter = new PartListAdapter(parts, this, "");
        partsListview.setAdapter(adapter);
        partsListview.setFocusable(false);
        partsListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                // Opens the part details for the tapped row; position indexes into parts, and the
                // call dereferences mInquiryOrder and its member's enterprise info, which exist
                // only after a bind.
                PartDetailsActivity2.start(InquiryDetailsActivity.this, parts.get(position), 0, mInquiryOrder.getMember().getEnterpriseInfo().getEnterpriseId(), mInquiryOrder.getInquiryType(), mInquiryOrder.getManufacturerId());
            }

        });

        // The receiver is registered here and removed in onDestroy.
        intentFilter = new IntentFilter();
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        quoted = false;
        // unregisterReceiver throws if the receiver is not registered, so the exception is caught
        // and ignored to let the screen close without a crash.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception localException) {

        }
    }

    /**
     * Starts a fresh load: it shows the spinner, hides the content, the bottom bars and the
     * project button, and posts the order id to the detail endpoint. The current user's
     * manufacturer id goes both on the order and on an embedded quotation order, with viewNum 1
     * and an empty project. The reply comes back through getResult, matched on the same URL
     * string.
     */
    public void requestData() {
        progressBar.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        bottomlayout2.setVisibility(View.GONE);
        moveIntoPorject.setVisibility(View.GONE);

        // Cleared so that onFinished cannot reveal stale content and onError shows the error page
        // until this reply succeeds.
        resultStatus[0] = false;
        EfeibiaoPostEntityBean<InquiryOrder> postEntity = new EfeibiaoPostEntityBean<InquiryOrder>();
        InquiryOrder order = new InquiryOrder();
        order.setInquiryOrderId(inquiryId);
        order.setViewNum(1);
        order.setManufacturerId(ImeCache.getResult().getManufacturerId());

        QuotationOrder quotationOrder = new QuotationOrder();
        quotationOrder.setManufacturerId(ImeCache.getResult().getManufacturerId());

        order.setQuotationOrder(quotationOrder);
        order.setSec_hasSendQuo(true);
        order.setProject(new PurchaseProject());
        postEntity.setEntity(order);

        // This literal must match the comparison at the top of getResult exactly, or the reply is
        // never bound.
        SendService.postDataTypeReference(this, postEntity, "https://api.example/gateway/api/inquiry/purchase/detail",
                new TypeReference<ReturnEntityBean<InquiryOrder>>() {
                }, this);
    }

    /**
     * Asks whether the current manufacturer follows this inquiry. Flag 2 is cleared here and set
     * again by any reply or failure of this URL, and the page cannot appear until that happens.
     */
    public void ifPayAttention() {
        resultStatus[2] = false;
        EfeibiaoPostEntityBean<InquiryOrderEnterprise> postEntity = new EfeibiaoPostEntityBean<InquiryOrderEnterprise>();
        InquiryOrderEnterprise enterprise = new InquiryOrderEnterprise();
        enterprise.setInquiryOrderId(inquiryId);
        enterprise.setManufacturerId(ImeCache.getResult().getManufacturerId());
        postEntity.setEntity(enterprise);
        SendService.postData(this, postEntity, IMEUrl.IME_INQUIRY_ATTENTION_CHECKATTENTION,
                ReturnMsgBean.class, this);
    }

    /**
     * Sends a follow request when isAttention is true and an unfollow request otherwise. The
     * icon's selected state changes only after getResult sees SUCCESS.
     */
    public void setInquiryAttention(boolean isAttention) {
        String url = isAttention ? IMEUrl.IME_INQUIRY_ATTENTION_ADD : IMEUrl.IME_INQUIRY_ATTENTION_CANCEL;
        EfeibiaoPostEntityBean<InquiryOrderEnterprise> postEntity = new EfeibiaoPostEntityBean<InquiryOrderEnterprise>();
        InquiryOrderEnterprise enterprise = new InquiryOrderEnterprise();
        enterprise.setInquiryOrderId(inquiryId);
        enterprise.setManufacturerId(ImeCache.getResult().getManufacturerId());
        enterprise.setMemberId(ImeCache.getResult().getMember().getMemberId());
        postEntity.setEntity(enterprise);
        SendService.postData(this, postEntity, url, ReturnMsgBean.class, this);
    }

    /**
     * Adds or removes the relation from the current manufacturer to the order owner's
     * manufacturer, with type 1 and relation type A. It needs info to have been set by bindData.
     * getResult swaps the concern label on success.
     */
    public void setEpRelation(boolean isRelation) {
        EfeibiaoPostEntityBean<EnterpriseRelation> postEntity = new EfeibiaoPostEntityBean<EnterpriseRelation>();
        EnterpriseRelation entity = new EnterpriseRelation();
        entity.setInitiatorId(ImeCache.getResult().getManufacturerId());
        entity.setPassiveId(info.getManufacturerId());
        entity.setType(1);
        entity.setRelationType(RelationType.A);
        postEntity.setEntity(entity);
        if (isRelation) {
            SendService.postData(this, postEntity, IMEUrl.IME_EPRELATION_ADDRELATION, ReturnMsgBean.class, this);
        } else {
            SendService.postData(this, postEntity, IMEUrl.IME_EPRELATION_CANCELRELATION, ReturnMsgBean.class, this);
        }
    }

    /**
     * Ignored until loading completes; it requests the opposite of the icon's current selected
     * state, so a selected icon leads to an unfollow request.
     */
    @Event(type = View.OnClickListener.class, value = R.id.details_concern)
    private void onInquiryConcernClicked(View v) {
        if (loadComplete) {
            setInquiryAttention(!concernInquiry.isSelected());
        }
    }

    /**
     * The label text is the only state: the follow text leads to a follow request, the cancel text
     * leads to an unfollow request, and any other text does nothing.
     */
    @Event(type = View.OnClickListener.class, value = R.id.details_quotation_concern)
    private void onConcernClicked(View v) {
        if (concern.getText().equals("关注企业")) {
            setEpRelation(true);
        } else if (concern.getText().equals("取消关注")) {
            setEpRelation(false);
        }
    }

    @Event(type = View.OnClickListener.class, value = R.id.details_quotation_connect)
    private void onConnectClicked(View v) {
        // Uses the enterprise name as the session title when the member and its enterprise info
        // are present, and otherwise opens the session by account alone.
        if (mInquiryOrder.getMember() != null && mInquiryOrder.getMember().getEnterpriseInfo() != null) {
            SessionHelper.startP2PSession(this, ucenterID, mInquiryOrder.getMember().getEnterpriseInfo().getEnterpriseName());
        } else {
            SessionHelper.startP2PSession(this, ucenterID);
        }
    }

    /**
     * Hands the QA screen the JSON snapshot taken in bindData.
     */
    @Event(type = View.OnClickListener.class, value = R.id.consult)
    private void onConsultClicked(View v) {
        Intent intent = new Intent(this, QAActivity.class);
        intent.putExtra("extra_order", jsonOrder);
        startActivity(intent);
    }

    @Event(type = View.OnClickListener.class, value = R.id.details_quotation_company_layout)
    private void onCompanyClicked(View v) {
        Intent intent = new Intent(this, CompanyDetailsActivity.class);
        intent.putExtra("ucenterId", mInquiryOrder.getMember().getUcenterId());
        // The company page reads these values through static setters, so they must be set before
        // startActivity. The flag is 0 when the label already reads cancel, meaning the enterprise
        // is followed, and 1 otherwise.
        CompanyDetailsActivity.setEnterpriseInfo(info);
        CompanyDetailsActivity.setConcerned(concern.getText().equals("取消关注") ? 0 : 1);
        // Anonymous inquiries open the company page with the anonymous action.
        if (InquiryHelper.isAnonymousInquiry(mInquiryOrder, quotedOrder)) {
            intent.setAction(CompanyDetailsActivity.ACTION_ANONYMOUS);
        }
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the cached inquiry order on each resume.
        ImeCache.setCacheInquiryOrder(null);
        // Reloads only after the screen has been stopped, because onCreate already started the
        // first load.
        if (onstop == true) {
            requestData();
        }
        // Runs on every resume, the first one included, so the first load always needs both the
        // detail and the follow replies.
        ifPayAttention();

        // Shows the review prompt once, then clears the flag so that returning again does not
        // repeat it.
        if (quoted) {
            toReview();
            quoted = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        onstop = true;
        quoted = false;
    }

    /**
     * Single callback for all requests; the URL decides which reply type the result is cast to.
     * Any URL not listed here is ignored.
     */
    @Override
    public <T> void getResult(String url, T result) {
        if (url.equals("https://api.example/gateway/api/inquiry/purchase/detail")) {
            // Set before the status is checked so onFinished can tell that the reply came back. A
            // non-SUCCESS reply resets it and shows the retry error page.
            resultStatus[0] = true;

            ReturnEntityBean<InquiryOrder> postEntity = (ReturnEntityBean<InquiryOrder>) result;
            // 请求返回成功
            if (postEntity.getStatus().equals("SUCCESS")) {
                bindData(postEntity.getEntity());
                // 请求失败，提示网络问题，请重试
            } else {
                resultStatus[0] = false;
                scrollview.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                errorText.setText("请求失败，请重试");
                errorImg.setVisibility(View.VISIBLE);
                errorText.setVisibility(View.VISIBLE);
            }
        } else if (url.equals(IMEUrl.IME_INQUIRY_ATTENTION_ADD)
                || url.equals(IMEUrl.IME_INQUIRY_ATTENTION_CANCEL)) {
            // On success, the follow icon becomes selected after a follow request and unselected
            // after an unfollow request.
            ReturnMsgBean msgBean = (ReturnMsgBean) result;
            if (msgBean.getStatus().equals("SUCCESS")) {
                Toast.makeText(this, url.equals(IMEUrl.IME_INQUIRY_ATTENTION_ADD) ? "已关注" : "已取消关注",
                        Toast.LENGTH_SHORT).show();
                concernInquiry.setSelected(url.equals(IMEUrl.IME_INQUIRY_ATTENTION_ADD));
            } else {
                Toast.makeText(this, "操作失败", Toast.LENGTH_SHORT).show();
            }
        } else if (url.equals(IMEUrl.IME_INQUIRY_ATTENTION_CHECKATTENTION)) {
            // Flag 2 is set whatever the reply status, so a rejected check still lets the page
            // appear. Return code 0 means followed, code 1 means not followed, and other codes
            // leave the icon as it was.
            ReturnMsgBean msgBean = (ReturnMsgBean) result;
            resultStatus[2] = true;
            if (msgBean.getStatus().equals("SUCCESS")) {
                if (msgBean.getReturnCode() == 0) {
                    concernInquiry.setSelected(true);
                } else if (msgBean.getReturnCode() == 1) {
                    concernInquiry.setSelected(false);
                }
            }
        } else if (url.equals(IMEUrl.IME_EPRELATION_ADDRELATION)
                || url.equals(IMEUrl.IME_EPRELATION_CANCELRELATION)) {
            // On success, the concern label flips to the opposite action: after a follow it reads
            // cancel, and after a cancel it reads follow.
            ReturnMsgBean msgBean = (ReturnMsgBean) result;
            if (msgBean.getStatus().equals("SUCCESS")) {
                Toast.makeText(this, url.equals(IMEUrl.IME_EPRELATION_ADDRELATION) ? "已关注企业" : "已取消关注", Toast.LENGTH_SHORT).show();
                concern.setText(url.equals(IMEUrl.IME_EPRELATION_ADDRELATION) ? "取消关注" : "关注企业");
            } else {
                Toast.makeText(this, "操作失败", Toast.LENGTH_SHORT).show();
            }
        } else if (url.equals(IMEUrl.IME_EPRELATION_HASRELATION)) {
            // Code 0 shows the cancel label and code 1 shows the follow label; flag 1 is set on
            // both success and failure.
            ReturnMsgBean msgBean = (ReturnMsgBean) result;
            if (msgBean.getStatus().equals("SUCCESS")) {
                if (msgBean.getReturnCode() == 0) {
                    concern.setText("取消关注");
                } else if (msgBean.getReturnCode() == 1) {
                    concern.setText("关注企业");
                }
                resultStatus[1] = true;
            } else {
                resultStatus[1] = true;
            }
        } else if (url.equals(IMEUrl.IME_INQUIRY_CANCEL)) {
            // Delegated so the cast and status handling for a cancel reply stay in one place.
            handleCancelResult(result);
        }

    }

    /**
     * 取消询盘结果
     *
     * @param result
     */
    private <T> void handleCancelResult(T result) {
        // SUCCESS marks the order CC in memory and shows a toast; ERROR only shows a toast; any
        // other status does nothing.
        ReturnMsgBean msgBean = (ReturnMsgBean) result;
        if (msgBean.getStatus().equals("SUCCESS")) {
            Toast.makeText(InquiryDetailsActivity.this, "取消询盘成功", Toast.LENGTH_SHORT).show();
            mInquiryOrder.setInquiryOrderStatus(InquiryOrderStatusMap.CC);
        } else if (msgBean.getStatus().equals("ERROR")) {
            Toast.makeText(InquiryDetailsActivity.this, "取消询盘失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable e, String url) {
        // The error page depends on the detail flag, not on the failing URL, so any failed request
        // while the detail is still unloaded shows it.
        if (resultStatus[0] == false) {
            scrollview.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            errorText.setText("请求失败，请重试");
            errorImg.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.VISIBLE);
        }
        // A failed attention check does not block the content, as with a non-SUCCESS reply.
        if (url.equals(IMEUrl.IME_INQUIRY_ATTENTION_CHECKATTENTION)) {
            // Marks the follow check as done so that onFinished is not blocked forever.
            resultStatus[2] = true;
        }
    }

    @Override
    public void onFinished(String url) {
        // Runs after every request, so the reveal waits for whichever of the two needed replies
        // arrives last.
        if (resultStatus[0] && resultStatus[2]) {
            loadComplete = true;
            progressBar.setVisibility(View.GONE);
            scrollview.setVisibility(View.VISIBLE);
            // manufactureId has been filled by bindData by the time both flags are true.
            if (!manufactureId.equals(ImeCache.getResult().getManufacturerId())) {
                if (manufactureId.equals(ImeCache.getResult().getManufacturerId()) ||
                        Authority.checkAuthority(R.string.ime_buttontext_add_quotation_i)) {
                } else if (mInquiryOrder.getQuotationOrder() == null ||
                        mInquiryOrder.getQuotationOrder().getQuotationOrderId() == null) {
                } else {
                    // 什么都不做
                }
                // Only viewers who do not own the order see the follow icon.
                concernInquiry.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A true flag hides the countdown header and shows the state label; a false flag hides the
     * label. The text is set in both cases.
     */
    public void showInquiryState(boolean b, String state) {
        if (b) {
            toplayout.setVisibility(View.GONE);
        }
        inquiryState.setVisibility(b ? View.VISIBLE : View.GONE);
        inquiryState.setText(state);
    }

    /**
     * Binds one detail reply. It also fixes up statuses locally: an expired order becomes TO, and
     * a supplier's quotation is aligned with a terminal inquiry status. It picks the purchaser or
     * supplier layout, then builds the bottom bar. The order of steps matters: setBottomLayout and
     * the TTG layout read quotedOrder, which is assigned earlier in this method.
     */
    public void bindData(InquiryOrder entity) {

        mInquiryOrder = entity;
        // Serialized before any status rewrite below, so the snapshot keeps the server's values.
        jsonOrder = JSON.toJSONString(mInquiryOrder);
        //标题
        mTitle.setText(entity.getTitle());

        //倒计时
        int dayCount = DateFormatUtils.getGapCount(entity.getEndTm());
        // An order whose end time has passed (gap of zero or less) and is not already CC, CL or TO
        // is treated as TO. For example, an IING order ending yesterday becomes TO, its header is
        // hidden and the TO description is shown.
        if (dayCount <= 0 &&
                !entity.getInquiryOrderStatus().equals(InquiryOrderStatusMap.CC) &&
                !entity.getInquiryOrderStatus().equals(InquiryOrderStatusMap.CL) &&
                !entity.getInquiryOrderStatus().equals(InquiryOrderStatusMap.TO)) {
            entity.setInquiryOrderStatus(InquiryOrderStatusMap.TO);
            dayCount = 0;
        }
        // The countdown is shown only while the order is IING or SQ; every other status hides the
        // header and writes 0.
        if (entity.getInquiryOrderStatus().equals(InquiryOrderStatusMap.IING)
                || entity.getInquiryOrderStatus().equals(InquiryOrderStatusMap.SQ)) {
            if (dayCount > 0) {
                mDayCount.setText(dayCount + "");
            } else {
                mDayCount.setText("0");
            }
        } else {
            toplayout.setVisibility(View.GONE);
            mDayCount.setText("0");
        }

        //询盘状态
        if (entity.getInquiryOrderStatus().equals(InquiryOrderStatusMap.CC) ||
                entity.getInquiryOrderStatus().equals(InquiryOrderStatusMap.CL) ||
                entity.getInquiryOrderStatus().equals(InquiryOrderStatusMap.TO)) {
            // Terminal states replace the header with their description; other states hide the
            // label.
            showInquiryState(true, InquiryOrderStatusMap.getDesc(entity.getInquiryOrderStatus()));
        } else {
            showInquiryState(false, InquiryOrderStatusMap.getDesc(entity.getInquiryOrderStatus()));
        }

        //报价数量/零件数量
        mQuoteNum.setText(entity.getQuotationNum() + "");
        // The type view's layout is set according to the inquiry type.
        InquiryHelper.setInquiryTypeLayout(this, type, entity.getInquiryType());

        new InquiryOrderInfoHelper(this, mInquiryOrder).initOrderDetailsTv();

        // Counts the items list in the reply, so that list must be non-null.
        partNum.setText(String.format(getResources().getString(R.string.ime_partnum), entity.getInquiryOrderItems().size()));

        //企业信息
        if (entity.getMember() != null) {
            if (entity.getMember().getEnterpriseInfo() != null) {
                mCompanyName.setText(entity.getMember().getEnterpriseInfo().getEnterpriseName());
                // Joins province and city with a space and removes every occurrence of the text
                // null. For example, a null province and the city Hangzhou give " Hangzhou".
                String companyNameEn = (entity.getMember().getEnterpriseInfo().getProvince()
                        + " " + entity.getMember().getEnterpriseInfo().getCity()).replace("null", "");
                if (TextUtil.isEmpty(companyNameEn)) {
                    mCompanyNameEn.setVisibility(View.GONE);
                } else {
                    mCompanyNameEn.setText(companyNameEn);
                    mCompanyNameEn.setVisibility(View.VISIBLE);
                }
                // For anonymous inquiries, the logo is not loaded, the name is replaced by its
                // anonymous form and the contact row is hidden.
                if (!InquiryHelper.isAnonymousInquiry(entity, entity.getQuotationOrder())) {
                    x.image().bind(companyImg, entity.getMember().getEnterpriseInfo().getLogoImg(),
                            AccountInfoImgOptions.companyimageOptions);
                } else {
                    mCompanyName.setText(InquiryHelper.getAnonymousName(entity.getMember().getEnterpriseInfo().getEnterpriseName()));
                    connectlayout.setVisibility(View.GONE);
                }
            }

            // The last argument is true when the viewer owns the order, which lets the adapter
            // know whose view it is rendering.
            adapter.setPurchaseEnterprise(entity.getMember().getEnterpriseInfo().getEnterpriseId(),
                    entity.getInquiryType(), entity.getManufacturerId(), entity.getManufacturerId().equals(ImeCache.getResult().getManufacturerId()));
            ucenterID = entity.getMember().getUcenterId();
            info = entity.getMember().getEnterpriseInfo();
            memberId = entity.getMember().getManufacturerId();
        }

        //零件列表
        parts.clear();
        // Refills the shared list in place so the adapter keeps the same reference.
        parts.addAll(entity.getInquiryOrderItems());

        // Keeps the first owner id seen; later reloads do not overwrite it.
        if (manufactureId == null || manufactureId.trim().length() == 0) {
            manufactureId = entity.getManufacturerId();
        }

        //采购
        if (entity.getManufacturerId().equals(ImeCache.getResult().getManufacturerId())) {
            // Purchaser view: with quotes the count is shown; with none, the label reads no-quote
            // and the count is hidden. For example, quotationNum 0 hides mQuoteNum and grays tv_r.
            if (entity.getQuotationNum() > 0) {
                tv_r.setVisibility(View.VISIBLE);
                mQuoteNum.setVisibility(View.VISIBLE);
            } else {
                tv_r.setVisibility(View.VISIBLE);
                tv_r.setText("暂无报价");
                tv_r.setTextColor(getResources().getColor(R.color.ime_color_universal_757575));
                mQuoteNum.setVisibility(View.GONE);
            }
            if (entity.getInquiryType().equals(InquiryTypeMap.FTG) || entity.getInquiryType().equals(InquiryTypeMap.TTG)) {
                tv_r.setVisibility(View.GONE);
            }

            // The purchaser's own company card and the follow icon are hidden because the order is
            // their own.
            companyLayout.setVisibility(View.GONE);
            concernInquiry.setVisibility(View.GONE);
            if (entity.getHasProject() != null && entity.getHasProject() == 1) {
                moveIntoPorject.setVisibility(View.GONE);
            } else {
                moveIntoPorject.setVisibility(View.VISIBLE);
            }
            showPurImgQuoteIcon(entity.getInquiryOrderStatus());
            quotedOrder = entity.getQuotationOrder();
            if (quotedOrder != null) {
                quotedOrder.setInquiryOrder(entity);
            }
        } else {
            //供应商
            if (entity.getQuotationOrder() != null && entity.getQuotationOrder().getQuotationOrderId() != null) {
                //如果和询盘状态不同步，进行校正
                if (entity.getInquiryOrderStatus().equals(InquiryOrderStatusMap.CC)) {
                    // A cancelled, closed or expired inquiry forces the same status onto the
                    // supplier's quotation. For example, an inquiry in CL gives the quotation
                    // status CL, and the label then shows the quotation's CL description.
                    entity.getQuotationOrder().setStatus(QuotationOrderStatusMap.CC);
                } else if (entity.getInquiryOrderStatus().equals(InquiryOrderStatusMap.CL)) {
                    entity.getQuotationOrder().setStatus(QuotationOrderStatusMap.CL);
                } else if (entity.getInquiryOrderStatus().equals(InquiryOrderStatusMap.TO)) {
                    entity.getQuotationOrder().setStatus(QuotationOrderStatusMap.TO);
                }
                if (entity.getQuotationOrder().getStatus().equals(QuotationOrderStatusMap.CC)
                        || entity.getQuotationOrder().getStatus().equals(QuotationOrderStatusMap.TO)
                        || entity.getQuotationOrder().getStatus().equals(QuotationOrderStatusMap.CL)
                        || entity.getQuotationOrder().getStatus().equals(QuotationOrderStatusMap.SO)) {
                    showInquiryState(true, QuotationOrderStatusMap.getDesc(entity.getQuotationOrder().getStatus()));
                }
                // The badge is made visible here, and showSupImgQuoteIcon then picks its image or
                // hides it for FTG and TTG orders.
                imgQuoted.setVisibility(View.VISIBLE);

                showSupImgQuoteIcon(entity.getQuotationOrder().getStatus());
                quotedOrder = entity.getQuotationOrder();
                if (quotedOrder != null) {
                    quotedOrder.setInquiryOrder(entity);
                }
            } else if (entity.getQuotationOrderId() != null) {
                // This supplier has no quotation of its own, but the order carries an awarded
                // quotation id in QS, so the label says it was awarded to another supplier.
                if (entity.getInquiryOrderStatus().equals(InquiryOrderStatusMap.QS)) {
                    showInquiryState(true, "已授盘其他供应商");
                }
            }
            // Starts the animation with the order member's account and enterprise name; the
            // enterprise info must be present here.
            AnimationUtils.startAnimation(this,entity.getMember().getUcenterId(),entity.getMember().getEnterpriseInfo().getEnterpriseName(), true);
        }
        // 更新底部栏(状态信息)
        setBottomLayout(entity);

        //太太单显示再议
        if (quotedOrder != null && mInquiryOrder.getInquiryType().equals(InquiryTypeMap.TTG)) {
            // TTG orders with a quotation get the extra two-button bar, which may replace the
            // single bottom button.
            addBottomTTGLayout();
        }

        //再议按钮
        if (mInquiryOrder.getInquiryType().equals(InquiryTypeMap.TTG)) {
            // Every TTG order gets the single wide button style, whether or not addBottomTTGLayout
            // ran.
            displaySingleButton();
        }

        //动态
        if (mInquiryOrder.getQuotationOrderList() != null && mInquiryOrder.getQuotationOrderList().size() > 0) {
            // The newest dynamic is taken to be the first list entry. The all-dynamics link
            // appears only when there is more than one; for example, 3 entries show the count 3
            // and the link.
            dynamicLayout.setVisibility(View.VISIBLE);
            dynamicCount.setText(String.format(getString(R.string.dynamicCount), mInquiryOrder.getQuotationOrderList().size()));
            dynamicText0.setText(mInquiryOrder.getQuotationOrderList().get(0).getSec_dtTitle());
            String body = mInquiryOrder.getQuotationOrderList().get(0).getSec_dtEpName();
            dynamicText1.setText(body);
            dynamicText2.setText(DateFormatUtils.formatData2(mInquiryOrder.getQuotationOrderList().get(0).getConfirmTm()));
            if (mInquiryOrder.getQuotationOrderList().size() == 1) {
                allDynamic.setVisibility(View.GONE);
            } else {
                allDynamic.setVisibility(View.VISIBLE);
            }
        } else {
            dynamicLayout.setVisibility(View.GONE);
        }

        //客服
        if (InquiryTypeMap.isSteward(entity.getInquiryType())) {
            // The contact row is hidden for steward inquiry types and for all others.
            connectlayout.setVisibility(View.GONE);
        } else {
            connectlayout.setVisibility(View.GONE);
        }

        // Only one bottom bar is shown: the TTG bar in bottomlayout2 wins whenever it is visible.
        if (bottomlayout2.getVisibility() == View.VISIBLE) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 供应商报价状态显示
     *
     * @param status
     */
    public void showSupImgQuoteIcon(String status) {
        // SR gets the success label and WS, WC, WR, CR and CF get the offer label. Any other
        // status stays visible with whatever image it already had, and FTG and TTG orders hide the
        // badge afterwards in every case.
        if (status.equals(QuotationOrderStatusMap.SR)) {
            imgQuoted.setImageDrawable(getResources().getDrawable(R.drawable.ime_label_success_2));
            imgQuoted.setVisibility(View.VISIBLE);
        } else if (status.equals(QuotationOrderStatusMap.WS) || status.equals(QuotationOrderStatusMap.WC) || status.equals(QuotationOrderStatusMap.WR) || status.equals(QuotationOrderStatusMap.CR) || status.equals(QuotationOrderStatusMap.CF)) {
            imgQuoted.setImageDrawable(getResources().getDrawable(R.drawable.ime_label_offer));
            imgQuoted.setVisibility(View.VISIBLE);
        } else {
            imgQuoted.setVisibility(View.VISIBLE);
        }
        if (mInquiryOrder.getInquiryType().equals(InquiryTypeMap.FTG) || mInquiryOrder.getInquiryType().equals(InquiryTypeMap.TTG)) {
            imgQuoted.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 采购商报价状态显示
     *
     * @param status
     */
    public void showPurImgQuoteIcon(String status) {
        // Only an awarded (QS) order shows the success badge to the purchaser; FTG and TTG orders
        // hide it in all cases.
        if (status.equals(InquiryOrderStatusMap.QS)) {
            imgQuoted.setImageDrawable(getResources().getDrawable(R.drawable.ime_label_success));
            imgQuoted.setVisibility(View.VISIBLE);
        } else {
            imgQuoted.setVisibility(View.INVISIBLE);
        }
        if (mInquiryOrder.getInquiryType().equals(InquiryTypeMap.FTG) || mInquiryOrder.getInquiryType().equals(InquiryTypeMap.TTG)) {
            imgQuoted.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 报价成功提示
     */
    public void toReview() {// 是否去审核报价
        // Tapping the positive button goes to the quotation review only with the check-quotation
        // permission; otherwise it shows a toast.
        AlertDialog.showDialog(this, "您已报价完成，需要等待审核员审核报价！", "（审核成功的报价，才能被采购商看到）", "去审核", "取消", new AlertDialog.AlterDialogCallback() {
            @Override
            public void onPositive(AlertDialog dialog, String input) {
                if (Authority.checkAuthority(R.string.ime_buttontext_check_quotation)) {
                    reviewQuotation();
                } else {
                    showToast("没有审核报价的权限！");
                }
            }
        });
    }

    //蓝色ui
    public void displayBlueStyle(boolean isBlueStyle) {
        // Applies one accent color to the countdown box, part count, flag bar, quote button and
        // quote count; blue when the style is blue, the orange resource otherwise.
        if (isBlueStyle) {
            mDayCount.setBackgroundDrawable(getResources().getDrawable(R.drawable.ime_shape_rectangle_round_blue));
            partNum.setTextColor(getResources().getColor(R.color.blue));
            flag.setBackgroundColor(getResources().getColor(R.color.blue));
            quoteText.setBackgroundColor(getResources().getColor(R.color.blue));
            mQuoteNum.setTextColor(getResources().getColor(R.color.blue));
        } else {
            mDayCount.setBackgroundDrawable(getResources().getDrawable(R.drawable.ime_shape_rectangle_round_orange));
            partNum.setTextColor(getResources().getColor(R.color.ime_color_universal_ff8400));
            flag.setBackgroundColor(getResources().getColor(R.color.ime_color_universal_ff8400));
            quoteText.setBackgroundColor(getResources().getColor(R.color.ime_color_universal_ff8400));
            mQuoteNum.setTextColor(getResources().getColor(R.color.ime_color_universal_ff8400));
        }
    }

    @Event(type = View.OnClickListener.class, value = R.id.allDynamic)
    private void onAllDynamicClicked(View v) {
        // Passes the quotation order list as JSON; it does nothing when the list is null.
        Intent intent = new Intent(this, DynamicActivity.class);
        List<QuotationOrder> dynamicSories = mInquiryOrder.getQuotationOrderList();
        if (dynamicSories != null) {
            intent.putExtra("quotationOrders", JSON.toJSONString(dynamicSories));
            startActivity(intent);
        }
    }

    @Event(type = View.OnClickListener.class, value = R.id.btn_r)
    private void onBtnRClicked(View v) {
        // Hands the project list the order id and its trade order id.
        ProjectListActivity.start(this, mInquiryOrder.getInquiryOrderId(), mInquiryOrder.getTradeOrderId());
    }

    /**
     * Makes the main button active with white text and no hint, so a click runs the label's
     * action.
     */
    private void setBottomButtonEnable(final InquiryOrder order, String text) {
        quoteText.setTextColor(getResources().getColor(R.color.ime_color_universal_ffffff));
        quoteText.setEnabled(true);
        quoteText.setText(text);
        setBottomButtonClickListener(order, null);
    }

    /**
     * With a hint, the button stays enabled and a click only shows the hint. Without a hint it is
     * disabled: TTG orders keep white text, and others get a fixed color parsed from a hex string.
     */
    private void setBottomButtonDisable(final InquiryOrder order, String text, final String hint) {
        quoteText.setText(text);
        if (hint != null && hint.length() > 0) {
            quoteText.setTextColor(getResources().getColor(R.color.ime_color_universal_ffffff));
            quoteText.setEnabled(true);
        } else {
            if (order.getInquiryType().equals(InquiryTypeMap.TTG)) {
                quoteText.setTextColor(getResources().getColor(R.color.ime_color_universal_ffffff));
            } else {
                quoteText.setTextColor(Color.parseColor("#66ffdfff"));
            }
            quoteText.setEnabled(false);
        }
        setBottomButtonClickListener(order, hint);
    }

    /**
     * Replaces the button's listener on each bind. A hint short-circuits to a toast. The owner's
     * clicks go to PurchaseHelper with the label text; otherwise the label is compared with known
     * texts, and unmatched labels do nothing.
     */
    private void setBottomButtonClickListener(final InquiryOrder order, final String hint) {
        quoteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hint != null && hint.length() > 0) {
                    showToast(hint);
                    return;
                }
                String buttonText = ((TextView) v).getText().toString();
                if (order.getManufacturerId().equals(ImeCache.getResult().getManufacturerId())) {
                    PurchaseHelper.onEvent(InquiryDetailsActivity.this, mInquiryOrder, buttonText, InquiryDetailsActivity.this);
                } else {
                    // Quoting waits for loading to finish. An order with isQuotationTemplate 1
                    // opens the template quote screen, and any other value opens the other one;
                    // both use request code 1 and receive the JSON snapshot.
                    if (quoteText.getText().equals("立即报价")) {
                        if (loadComplete) {
                            if (mInquiryOrder.getIsQuotationTemplate() == 1) {
                                Intent intent = new Intent(InquiryDetailsActivity.this, SupQuoteDetailActivity2.class);
                                intent.putExtra("extra_order", jsonOrder);
                                InquiryDetailsActivity.this.startActivityForResult(intent, 1);
                            } else {
                                Intent intent = new Intent(InquiryDetailsActivity.this, SupQuoteDetailActivity3.class);
                                intent.putExtra("extra_order", jsonOrder);
                                InquiryDetailsActivity.this.startActivityForResult(intent, 1);
                            }
                        }
                    } else if (quoteText.getText().equals("查看我的报价")) {
                        SupplierHelper.onListItemClick(InquiryDetailsActivity.this, "查看报价", quotedOrder, order);
                    } else if (quoteText.getText().equals(getResources().getString(R.string.ime_buttontext_goto_order))) {
                        OrderDetailsActivity.start(InquiryDetailsActivity.this, order.getTradeOrderId(), "sup", null);
                    } else if (quoteText.getText().equals(getResources().getString(R.string.ime_buttontext_check_award))) {
                        // With an embedded quotation, the awarded quotation id is passed along
                        // when the order has one. Without an embedded quotation, the purchaser
                        // helper handles the award view.
                        if (order.getQuotationOrder() != null) {
                            if (order.getQuotationOrderId() != null) {
                                SupplierHelper.onListItemClick(InquiryDetailsActivity.this, getResources().getString(R.string.ime_buttontext_check_award), order.getQuotationOrder(), order, order.getQuotationOrderId());
                            } else {
                                SupplierHelper.onListItemClick(InquiryDetailsActivity.this, getResources().getString(R.string.ime_buttontext_check_award), order.getQuotationOrder(), order);
                            }
                        } else {
                            PurchaseHelper.onEvent(InquiryDetailsActivity.this, order, getResources().getString(R.string.ime_buttontext_check_award), InquiryDetailsActivity.this);
                        }
                    } else if (quoteText.getText().equals(getResources().getString(R.string.ime_buttontext_check_quotation))) {
                        reviewQuotation();
                    } else if (quoteText.getText().equals(getResources().getString(R.string.ime_buttontext_alter_quotation_j)) || quoteText.getText().equals(getResources().getString(R.string.ime_buttontext_re_quotation_j))) {
                        // Reads the template flag of the embedded quotation, so getQuotationOrder
                        // must be non-null for these labels.
                        if (order.getQuotationOrder().getIsQuotationTemplate() != null && order.getQuotationOrder().getIsQuotationTemplate() == 1) {
                            DetailsAlterActivity2.start(InquiryDetailsActivity.this, quotedOrder.getQuotationOrderId(), mInquiryOrder.getManufacturerId());
                        } else {
                            DetailsAlterActivity2.start(InquiryDetailsActivity.this, quotedOrder.getQuotationOrderId(), mInquiryOrder.getManufacturerId());

                        }
                    } else if (quoteText.getText().equals(getResources().getString(R.string.ime_buttontext_alter_quotation_j_ttg))) {
                        SupplierHelper.onListItemClick(InquiryDetailsActivity.this, getResources().getString(R.string.ime_buttontext_alter_quotation_j_ttg), order.getQuotationOrder(), order);
                    }
                }
            }
        });
    }

    /**
     * 审核报价
     */
    private void reviewQuotation() {

        // Needs quotedOrder and its inquiry back-reference, both set in bindData, to supply the
        // quotation id and the owner's manufacturer id.
        if (quotedOrder.getIsQuotationTemplate() != null && quotedOrder.getIsQuotationTemplate() == 1) {
            DetailsReviewActivity2.start(InquiryDetailsActivity.this,
                    quotedOrder.getQuotationOrderId(), quotedOrder.getInquiryOrder().getManufacturerId());
        } else {
            DetailsReviewActivity2.start(InquiryDetailsActivity.this,
                    quotedOrder.getQuotationOrderId(), quotedOrder.getInquiryOrder().getManufacturerId());
        }
    }

    // 处理底部栏不同状态
    private void setBottomLayout(final InquiryOrder order) {
        // Decides the main button's label and whether it is enabled. The branches cover owner or
        // supplier, live or ended inquiry, and then the inquiry or quotation status. A status
        // matched by no branch leaves the button as it was.
        if (order.getManufacturerId().equals(ImeCache.getResult()
                .getManufacturerId())) {// 我发布的询单
            // 询盘未过期
            if (isValidInquiry(order)) {
                // A live IING order with quotes, or any FTG or TTG order, offers selection, or the
                // award review when confirmStatus is 1. Without quotes, the button is the disabled
                // no-quotation one.
                if (order.getInquiryOrderStatus().equals(InquiryOrderStatusMap.IING)) {
                    if ((order.getQuotationNum() != null && order.getQuotationNum() > 0) || InquiryTypeMap.isFTG_TTG(order.getInquiryType())) {
                        if (order.getConfirmStatus()!=null &&order.getConfirmStatus() == 1) {
                            reviewAward(order);
                        } else {
                            setBottomButtonEnable(order, getResources().getString(R.string.ime_buttontext_select));
                        }
                    } else {
                        setBottomButtonDisable(order, getResources().getString(R.string.ime_buttontext_noquotation), null);
                    }
                } else if (order.getInquiryOrderStatus().equals(InquiryOrderStatusMap.QS)) {
                    setBottomButtonEnable(order, getResources().getString(R.string.ime_buttontext_goto_order));
                } else if (order.getInquiryOrderStatus().equals(InquiryOrderStatusMap.SQ)) {
                    setBottomButtonEnable(order, getResources().getString(R.string.ime_buttontext_check_award));
                }
            } else if ((order.getQuotationNum() != null && order.getQuotationNum() > 0) || InquiryTypeMap.isFTG_TTG(order.getInquiryType())) {
                // An ended order that was awarded (it has a quotation order id) still lets the
                // owner view the award. Otherwise the select or review label is shown disabled.
                if (order.getQuotationOrderId() != null) {
                    setBottomButtonEnable(order, getResources().getString(R.string.ime_buttontext_check_award));
                } else {
                    if (order.getConfirmStatus() !=null && order.getConfirmStatus() == 1) {
                        setBottomButtonDisable(order, getResources().getString(R.string.ime_buttontext_pur_review), null);
                    } else {
                        setBottomButtonDisable(order, getResources().getString(R.string.ime_buttontext_select), null);
                    }
                }
            } else {
                setBottomButtonDisable(order, getResources().getString(R.string.ime_buttontext_noquotation), null);
            }
        } else {
            // Supplier view of a live inquiry: the action follows the status of this supplier's
            // own quotation.
            if (isValidInquiry(order)) {

                if (order.getQuotationOrder() != null && order.getQuotationOrder().getQuotationOrderId() != null) {
                    String quotedOrderStatus = order.getQuotationOrder().getStatus();
                    // For example, WC leads to the check-quotation button when permitted; CF, RR
                    // or CR lead to re-quoting; WR to the award view; SR to the order; terminal
                    // states and WS to viewing the quotation.
                    if (quotedOrderStatus.equals(QuotationOrderStatusMap.WC)) {
                        reviewQuotation(order);
                    } else if (quotedOrderStatus.equals(QuotationOrderStatusMap.CF) || quotedOrderStatus.equals(QuotationOrderStatusMap.RR) || quotedOrderStatus.equals(QuotationOrderStatusMap.CR)) {
                        alter(order);
                    } else if (quotedOrderStatus.equals(QuotationOrderStatusMap.WR)) {
                        setBottomButtonEnable(order, getResources().getString(R.string.ime_buttontext_check_award));
                    } else if (quotedOrderStatus.equals(QuotationOrderStatusMap.SR)) {
                        setBottomButtonEnable(order, getResources().getString(R.string.ime_buttontext_goto_order));
                    } else if (quotedOrderStatus.equals(QuotationOrderStatusMap.TO) || quotedOrderStatus.equals(QuotationOrderStatusMap.CC) || quotedOrderStatus.equals(QuotationOrderStatusMap.CL) || quotedOrderStatus.equals(QuotationOrderStatusMap.SO)) {
                        setBottomButtonEnable(order, getResources().getString(R.string.ime_buttontext_myself_quotation));
                    } else if (quotedOrderStatus.equals(QuotationOrderStatusMap.WS)) {
                        setBottomButtonEnable(order, getResources().getString(R.string.ime_buttontext_myself_quotation));
                    }
                } else {
                    // With no quotation of its own, an already awarded (QS) inquiry shows a
                    // disabled quote button, and anything else goes to the permission-checked
                    // quote button.
                    if (order.getInquiryOrderStatus().equals(InquiryOrderStatusMap.QS)) {
                        setBottomButtonDisable(order, getResources().getString(R.string.ime_buttontext_add_quotation_i), null);
                    } else {
                        quote(order);
                    }
                }
            } else {//询盘已经过期或者已取消
                if (order.getQuotationOrder() != null && order.getQuotationOrder().getQuotationOrderId() != null) {
                    // After the inquiry has ended, the award view is offered only when this
                    // supplier's quotation id equals the order's awarded quotation id; otherwise
                    // the supplier can only view its own quotation.
                    if (order.getQuotationOrderId() != null && order.getQuotationOrder().getQuotationOrderId().equals(order.getQuotationOrderId())) {
                        setBottomButtonEnable(order, getResources().getString(R.string.ime_buttontext_check_award));
                    } else {
                        setBottomButtonEnable(order, getResources().getString(R.string.ime_buttontext_myself_quotation));
                    }
                } else {
                    setBottomButtonDisable(order, getResources().getString(R.string.ime_buttontext_add_quotation_i), null);
                }
            }
        }
    }

    /**
     * A live inquiry is any status except CC, CL and TO; the status must be non-null.
     */
    private boolean isValidInquiry(InquiryOrder order) {
        String inquiryOrderStatus = order.getInquiryOrderStatus();
        return !inquiryOrderStatus.equals(InquiryOrderStatusMap.CC)
                && !inquiryOrderStatus.equals(InquiryOrderStatusMap.CL)
                && !inquiryOrderStatus.equals(InquiryOrderStatusMap.TO);
    }

    /**
     * Overload used by setBottomLayout. Without the review permission, the button keeps its label
     * but only shows the missing-permission hint.
     */
    private void reviewQuotation(InquiryOrder order) {
        if (Authority.checkAuthority(R.string.ime_buttontext_check_quotation)) {
            setBottomButtonEnable(order, getResources().getString(R.string.ime_buttontext_check_quotation));
        } else {
            setBottomButtonDisable(order, getResources().getString(R.string.ime_buttontext_check_quotation), "您没有审核报价的权限!");
        }
    }

    /**
     * Same pattern for the award review: permitted users get an active button, and the others get
     * the hint.
     */
    private void reviewAward(InquiryOrder order) {
        if (Authority.checkAuthority(R.string.ime_buttontext_pur_review)) {
            setBottomButtonEnable(order, getResources().getString(R.string.ime_buttontext_pur_review));
        } else {
            setBottomButtonDisable(order, getResources().getString(R.string.ime_buttontext_pur_review), "您没有审核授盘的权限!");
        }
    }

    /**
     * Users with the alter permission get the re-quote label; the others still get an enabled
     * view-quotation button, without any hint.
     */
    private void alter(InquiryOrder order) {
        if (Authority.checkAuthority(R.string.ime_buttontext_alter_quotation_j)) {
            setBottomButtonEnable(order, getResources().getString(R.string.ime_buttontext_re_quotation_j));
        } else {
            setBottomButtonEnable(order, getResources().getString(R.string.ime_buttontext_myself_quotation));
        }
    }

    /**
     * Users without the quote permission see the quote label but a click only shows the
     * missing-permission toast.
     */
    private void quote(InquiryOrder order) {
        if (Authority.checkAuthority(R.string.ime_buttontext_add_quotation_i)) {
            setBottomButtonEnable(order, getResources().getString(R.string.ime_buttontext_add_quotation_i));
        } else {
            setBottomButtonDisable(order, getResources().getString(R.string.ime_buttontext_add_quotation_i), "您没有报价权限！");
        }
    }

    /**
     * Reuses one toast, so a new message replaces the text shown instead of stacking another
     * toast.
     */
    private void showToast(String message) {
        if (mToast == null) {
            mToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(message);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * Rebuilds bottomlayout2 for a TTG quotation. It must be cleared first because bindData can
     * run again on reload, and views would pile up. The supplier test compares the quotation's
     * member manufacturer with the current user's, and quotedOrder must be non-null.
     */
    public void addBottomTTGLayout() {
        bottomlayout2.removeAllViews();
        final boolean isSupplier = quotedOrder.getMember().getManufacturerId().equals(ImeCache.getResult().getManufacturerId());
        if (quotedOrder.getStatus().equals(QuotationOrderStatusMap.WR)) {
            if (isSupplier) {

                // The accept and refuse callbacks are empty, so after either action this screen
                // only changes through a later reload.
                acceptHelper = new AcceptHelper(this, quotedOrder, new AcceptHelper.CallBack() {
                    @Override
                    public void onAccept() {
                    }

                    @Override
                    public void onRefuse(String reason) {
                    }
                });

                // With both permissions the accept and refuse pair is inflated; with accept only,
                // a single button relabelled as accept award is inflated; with neither, the bar
                // stays hidden. Both buttons route through onClick to acceptHelper.
                if (Authority.checkAuthority(R.string.ime_buttontext_accept_inquiry_l)
                        && Authority.checkAuthority(R.string.ime_buttontext_reject_inquiry_m)) {
                    View view = LayoutInflater.from(this).inflate(R.layout.ime_details_quotation_bottomview_receive2, null);
                    bottomlayout2.addView(view);
                    bottomlayout2.setVisibility(View.VISIBLE);

                    Button reviewed_positive = (Button) view.findViewById(R.id.reviewed_positive);
                    Button reviewed_negative = (Button) view.findViewById(R.id.reviewed_negative);
                    reviewed_positive.setOnClickListener(this);
                    reviewed_negative.setOnClickListener(this);
                } else if (Authority.checkAuthority(R.string.ime_buttontext_accept_inquiry_l)) {
                    View view = LayoutInflater.from(this).inflate(R.layout.ime_details_quotation_bottomview_check, null);
                    bottomlayout2.addView(view);
                    bottomlayout2.setVisibility(View.VISIBLE);

                    Button reviewed_positive = (Button) view.findViewById(R.id.reviewed_positive);
                    reviewed_positive.setText("接受授盘");
                    reviewed_positive.setOnClickListener(this);
                } else {
                    bottomlayout2.setVisibility(View.GONE);
                }


            } else {
                // A purchaser viewing a WR quotation gets only the single main button.
                displaySingleButton();

                bottomlayout2.setVisibility(View.GONE);
            }
        } else if (quotedOrder.getStatus().equals(QuotationOrderStatusMap.SR) && quotedOrder.getCanEditPrice() != null && quotedOrder.getCanEditPrice() == 1) {
            // An SR quotation whose price can be edited (canEditPrice 1) gets enter-order and
            // negotiate buttons. These use their own listeners, so onClick and acceptHelper are
            // not involved. The order screen opens as sup or pur, and negotiation opens the
            // matching counsel screen.
            View view = LayoutInflater.from(this).inflate(R.layout.ime_details_quotation_bottomview_receive2, null);
            bottomlayout2.addView(view);
            bottomlayout2.setVisibility(View.VISIBLE);

            Button reviewed_positive = (Button) view.findViewById(R.id.reviewed_positive);
            Button reviewed_negative = (Button) view.findViewById(R.id.reviewed_negative);
            reviewed_positive.setText("进入订单");
            reviewed_negative.setText("询盘议价");
            if (!isSupplier) {
                // For the purchaser, the enter-order button takes the orange style.
                reviewed_positive.setBackground(getResources().getDrawable(R.drawable.ime_selector_bg_orange_deeporange));
            }

            reviewed_positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    OrderDetailsActivity.start(InquiryDetailsActivity.this, mInquiryOrder.getTradeOrderId(), isSupplier ?"sup":"pur",null);
                }
            });

            reviewed_negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSupplier) {
                        DetailsSupCounselActivity2.start(InquiryDetailsActivity.this, mInquiryOrder.getInquiryOrderId());
                    } else {
                        DetailsPurCounselActivity2.start(InquiryDetailsActivity.this, mInquiryOrder.getInquiryOrderId());
                    }
                }
            });
        } else {
            displaySingleButton();

            bottomlayout2.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the bottom bar into one wide button: the consult entry is hidden and the bar is shown.
     * The background is orange when the order member's manufacturer is the current user and blue
     * otherwise. Margins and height come from dimension resources.
     */
    public void displaySingleButton() {
        consult.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);

        if (mInquiryOrder.getMember().getManufacturerId().equals(ImeCache.getResult().getManufacturerId())) {
            quoteText.setBackground(getResources().getDrawable(R.drawable.ime_selector_bg_orange_deeporange));
        } else {
            quoteText.setBackground(getResources().getDrawable(R.drawable.ime_selector_bg_blue_deepblue));
        }

        // The cast holds only while quoteText sits directly inside a LinearLayout; otherwise it
        // throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) quoteText.getLayoutParams();
        params.leftMargin = (int) getResources().getDimension(R.dimen.ime_uni_45);
        params.rightMargin = params.leftMargin;
        params.topMargin = (int) getResources().getDimension(R.dimen.ime_uni_30);
        params.bottomMargin = params.topMargin;
        params.height = (int) getResources().getDimension(R.dimen.ime_uni_114);
        quoteText.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        // Handles only the two buttons inflated for the WR case; each does nothing when
        // acceptHelper was never created.
        switch (v.getId()) {
            case R.id.reviewed_positive:
                if (acceptHelper != null) {
                    acceptHelper.accetp();
                }
                break;
            case R.id.reviewed_negative:
                if (acceptHelper != null) {
                    acceptHelper.refuse();
                }
                break;
        }
    }
}
