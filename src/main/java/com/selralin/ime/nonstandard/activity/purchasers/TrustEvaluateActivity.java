/*
 * Shows and submits one enterprise's trust rating and remarks for a trade order, which is passed
 * in as JSON in the "extra_order" extra. Setup picks the counterparty of the logged-in enterprise
 * and fills in its name, the order title, any existing score and the remarks. It then chooses edit
 * or read-only mode from whether an "orderId" extra is present, and requests the counterparty's
 * enterprise info to load its logo. A score returned by GradeSelectionActivity is stored in
 * averageScore. The commit button either unlocks editing or posts an add or update comment
 * request. Every network reply arrives in getResult, which routes it by request URL to the data
 * handler or the comment handler.
 */
package com.selralin.ime.nonstandard.activity.purchasers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.selralin.ime.nonstandard.Listener.DataSetObserver.DataObserver;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.EnterpriseInfo;
import com.selralin.mgateway.vo.efeibiao.comment.EnterpriseComment;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder;
import com.selralin.reconsitution.AccountInfoImgOptions;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 信任评价页面
 */
@ContentView(R.layout.ime_non_trust_evaluate_activity)
public class TrustEvaluateActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack  {

    /**
     * 复用编辑功能
     * 传递orderId
     */
    public static String ORDER_ID = "orderId";

    /**
     * Order decoded from the launching intent; initViews needs it to be non-null. It supplies the
     * counterparty, the title, the prior score and content, and the order code used by both submit
     * paths.
     */
    TradeOrder tradeOrder;

    @ViewInject(R.id.enterpriseName)
    TextView enterpriseName;

    @ViewInject(R.id.orderinfo)
    TextView orderinfo;

    @ViewInject(R.id.grade)
    RelativeLayout grade;

    @ViewInject(R.id.gradeText)
    TextView gradeText;

    @ViewInject(R.id.icon)
    TextView icon;

    @ViewInject(R.id.logo)
    ImageView logo;

    @ViewInject(R.id.remarks)
    EditText remarks;

    /**
     * Bound by a numeric id literal that onCommitClicked also uses, so both must change together.
     * Its text also acts as the mode flag: "编辑" means read-only, and any other text means edit
     * mode.
     */
    @ViewInject(2131296670)
    TextView commit;

    /**
     * Counterparty info taken from the enterprise-info reply. It stays null until bindData runs,
     * and the add-comment path in commitData reads its manufacturer id and name.
     */
    EnterpriseInfo enterpriseInfo;

    /**
     * Id of the counterparty enterprise, chosen in initViews. It is the only entity field sent in
     * the enterprise-info request.
     */
    String enterpriseId;

    /**
     * Non-null only when the caller passes the ORDER_ID extra. A value selects the read-only start
     * mode and the update endpoint instead of add.
     */
    String orderId;

    /**
     * Whole-number score, where 0 means not yet rated; onCommitClicked refuses to submit while it
     * is 0.
     */
    int averageScore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before initViews, because every annotated view field is null until
        // then.
        x.view().inject(this);

        initViews();
    }

    private void initViews() {
        Intent intent = getIntent();
        String orderString = intent.getStringExtra("extra_order");
        orderId = intent.getStringExtra(ORDER_ID);
        tradeOrder = JSON.parseObject(orderString, TradeOrder.class);

        // If the logged-in enterprise is the order's purchaser, the page rates the supplier;
        // otherwise it rates the purchaser.
        if (tradeOrder.getPurchaseEnterpriseId().equals(ImeCache.getResult().getEnterpriseId())) {
            enterpriseName.setText(tradeOrder.getSupplierEnterpriseName());
            enterpriseId = tradeOrder.getSupplierEnterpriseId();
        }else {
            enterpriseName.setText(tradeOrder.getPurchaseEnterpriseName());
            enterpriseId = tradeOrder.getPurchaseEnterpriseId();
        }

        orderinfo.setText("订单信息：" + tradeOrder.getTitle());

        // A prior score is truncated, not rounded: 4.6 becomes averageScore 4, and the label reads
        // "4分".
        if (tradeOrder.getAverageScore() != null && tradeOrder.getAverageScore() > 0){
            gradeText.setText(tradeOrder.getAverageScore().intValue() + "分");
            averageScore = tradeOrder.getAverageScore().intValue();
        }

        if (tradeOrder.getContent() != null && tradeOrder.getContent().trim().length() > 0){
            remarks.setText(tradeOrder.getContent());
            remarks.setSelection(tradeOrder.getContent().length());
        }

        // With no ORDER_ID extra this is a fresh comment, so the page opens ready for typing. With
        // the extra, it opens read-only until "编辑" is tapped.
        if (orderId == null){
            setEditMode(true);
        }else {
            setEditMode(false);
        }

        // Runs only after enterpriseId has been set above. The reply fills the logo and also
        // stores the counterparty data that the add path in commitData reads.
        requestData();
    }

    /**
     * Switches between the edit and read-only states by changing focusability, the score icon,
     * whether the grade row is clickable, and the commit button's label and color. The label set
     * here is what onCommitClicked later reads to decide what a tap means.
     */
    private void setEditMode(boolean isEdit){
        if (isEdit){
            remarks.setFocusable(true);
            remarks.setFocusableInTouchMode(true);
            remarks.requestFocus();

            if (remarks.getText() != null && remarks.getText().toString().trim().length() > 0){
                remarks.setSelection(remarks.getText().toString().trim().length());
            }

            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(remarks, 2);
            icon.setVisibility(View.VISIBLE);
            if (averageScore > 0)
                icon.setText(averageScore + "分");
            grade.setClickable(true);

            commit.setText("提交");
            // In edit mode the grade label always asks for a score, and any existing score is
            // shown in the icon instead.
            gradeText.setText("请打分");

            // The highlight color marks that a score is already present when edit mode is entered.
            if (averageScore != 0){
                commit.setTextColor(getResources().getColor(R.color.ime_color_universal_ff8400));
            }else {
                commit.setTextColor(getResources().getColor(R.color.ime_color_universal_757575));
            }
        }else {
            remarks.setFocusable(false);
            remarks.setFocusableInTouchMode(false);

            icon.setVisibility(View.INVISIBLE);
            grade.setClickable(false);

            commit.setText("编辑");
            commit.setTextColor(getResources().getColor(R.color.ime_color_universal_757575));
        }
    }

    /**
     * Keeps the reply entity for commitData to use, then loads its logo URL into the logo view
     * with the company image options.
     */
    private void bindData(EnterpriseInfo enterpriseInfo){
        Log.i("bindData", "logo = " + enterpriseInfo.getLogoImg());
        this.enterpriseInfo = enterpriseInfo;
        x.image().bind(logo, this.enterpriseInfo.getLogoImg(), AccountInfoImgOptions.companyimageOptions);
    }

    /**
     * Posts the counterparty's id to the enterprise-info endpoint. The reply is parsed as
     * ReturnEntityBean<EnterpriseInfo> and passes through getResult to handleRequestDataResult.
     */
    private void requestData(){
        EfeibiaoPostEntityBean<EnterpriseInfo> postEntityBean = new EfeibiaoPostEntityBean<>();
        EnterpriseInfo entity = new EnterpriseInfo();
        entity.setEnterpriseId(enterpriseId);
        postEntityBean.setEntity(entity);

        SendService.postDataTypeReference(this, postEntityBean, IMEUrl.IME_ENTERPRISE_INFO, new TypeReference<ReturnEntityBean<EnterpriseInfo>>() {}, this);
    }

    /**
     * Shows a cancelable progress dialog and posts the comment. The update path sends only the
     * order id, order code, content and score. The add path also sends both sides' manufacturer
     * ids and enterprise names, the member id and comment status 1, so it needs enterpriseInfo to
     * be loaded already.
     */
    private void commitData(){
        DialogMaker.showProgressDialog(this, null, "", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Log.i("onCancel", "onCancel");

            }
        });

        EfeibiaoPostEntityBean postEntityBean = new EfeibiaoPostEntityBean();
        postEntityBean.setMemberId(ImeCache.getResult().getMember().getMemberId());

        EnterpriseComment entity = new EnterpriseComment();
        String requestUrl;
        if (orderId != null){
            requestUrl = IMEUrl.IME_ENTERPRISE_COMMENT_UPDATE_EPCOMMENT;
            entity.setOrderId(orderId);
            // Appending "" turns the editable text into a String, so empty remarks are sent as an
            // empty string.
            entity.setContent(remarks.getText() + "");
            entity.setAverageScore((double)averageScore);
            entity.setOrderCode(tradeOrder.getOrderCode());
        }else {
            requestUrl = IMEUrl.IME_ENTERPRISE_COMMENT_ADD_EPCOMMENT;
            entity.setOrderId(tradeOrder.getOrderId());
            entity.setOrderCode(tradeOrder.getOrderCode());
            entity.setSrManufacturerId(ImeCache.getResult().getManufacturerId());
            entity.setSrEnterpriseName(ImeCache.getResult().getEnterpriseName());
            entity.setSrMemberId(ImeCache.getResult().getMember().getMemberId());
            entity.setTrManufacturerId(enterpriseInfo.getManufacturerId());
            entity.setTrEnterpriseName(enterpriseInfo.getEnterpriseName());
            entity.setCommentStatus(1);
            entity.setContent(remarks.getText() + "");

            entity.setAverageScore((double) averageScore);
        }

        postEntityBean.setEntity(entity);

        // The reply is parsed as ReturnMsgBean and comes back through getResult, keyed by
        // requestUrl.
        SendService.postData(this, postEntityBean, requestUrl, ReturnMsgBean.class, this);
    }

    /**
     * Hides the soft keyboard attached to the remarks field's window, then finishes the activity.
     */
    @Override
    public void onFinishActivity() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(remarks.getWindowToken(), 0);
        finish();
    }

    @Event(type = View.OnClickListener.class, value = 2131296670)
    private void onCommitClicked(View v){
        // In read-only mode the first tap only unlocks editing, so submitting needs a second tap.
        if (commit.getText().equals("编辑")){
            setEditMode(true);
        }else {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(remarks.getWindowToken(), 0);

            // A score of 0 means no grade was chosen, so the hint is shown and nothing is sent.
            if (averageScore == 0){
                Toast.makeText(this, "请选择评分", Toast.LENGTH_SHORT).show();
                return;
            }

            commitData();
        }
    }

    @Event(type = View.OnClickListener.class, value = R.id.grade)
    private void onGradeClicked(View v){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(remarks.getWindowToken(), 0);

        Intent intent = new Intent(this, GradeSelectionActivity.class);
        intent.putExtra("title", "请选择评分");
        // Request code 1 is not checked in onActivityResult, which accepts any returned intent.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null){
            // A returned intent without a "grade" extra sets the score to 0, which then blocks
            // submission.
            averageScore = data.getIntExtra("grade", 0);
            icon.setVisibility(View.VISIBLE);
            icon.setText(averageScore + "分");
        }
    }

    /**
     * Both comment endpoints share one handler, and replies for any other URL are ignored.
     */
    @Override
    public <T> void getResult(String requestUrl, T reponse) {
        if (requestUrl.equals(IMEUrl.IME_ENTERPRISE_COMMENT_ADD_EPCOMMENT) || requestUrl.equals(IMEUrl.IME_ENTERPRISE_COMMENT_UPDATE_EPCOMMENT)){
            handleCommentResult(reponse);
        }else if (requestUrl.equals(IMEUrl.IME_ENTERPRISE_INFO)){
            handleRequestDataResult(reponse);
        }
    }

    /**
     * Only a SUCCESS status binds the entity; any other status leaves enterpriseInfo unchanged.
     */
    private <T> void handleRequestDataResult(T reponse){
        ReturnEntityBean returnEntityBean = (ReturnEntityBean) reponse;
        if (returnEntityBean.getStatus().equals("SUCCESS")) {
            Log.i("bindData", "json = " + JSON.toJSONString(returnEntityBean.getEntity()));
            bindData((EnterpriseInfo) returnEntityBean.getEntity());
        }
    }

    /**
     * Dismisses the dialog opened by commitData, then reports the status. SUCCESS updates the
     * order's comment flag and closes the page, PROHIBIT reports missing permission, and any other
     * status reports a failure.
     */
    private <T> void handleCommentResult(T reponse){
        DialogMaker.dismissProgressDialog();
        ReturnMsgBean returnMsgBean = (ReturnMsgBean) reponse;
        if (returnMsgBean.getStatus().equals("SUCCESS")) {
            Toast.makeText(this, "评价成功",Toast.LENGTH_LONG).show();
            if (tradeOrder.getPurchaseEnterpriseId().equals(ImeCache.getResult().getEnterpriseId())) {
                // Observers receive the order before its supplier flag is set, and only the
                // purchaser side notifies them.
                DataObserver.onInvalidated("评价成功", tradeOrder);
                tradeOrder.setSupplierIsComment(true);
            }else {
                tradeOrder.setPurchaseIsComment(true);
            }
            finish();
        } else {
            if (returnMsgBean.getStatus().equals("PROHIBIT")){
                Toast.makeText(this, "没有操作权限！",Toast.LENGTH_LONG).show();
            }else {
                Toast.makeText(this, "评价失败",Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFinished(String requestUrl) {

    }

    @Override
    public void onError(Throwable throwable, String requestUrl) {

    }
}
