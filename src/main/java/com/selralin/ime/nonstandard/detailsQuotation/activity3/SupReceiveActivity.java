/*
 * A details screen for a quotation order that lets the current member accept or reject it. The
 * parent activity supplies the loaded quotationOrder, mInquiryOrder, bottomLayout, adapter and
 * title that this class builds on. addBottomView chooses which action buttons and agreement row to
 * show from the order status and the member's authorities. A button click asks for confirmation in
 * a dialog, then calls accept or refuse, which post a reduced QuotationOrder to the server. The
 * reply comes back through getResult, which shows a toast and closes the screen on success.
 * supCheckBox is shared between the bottom view, the contract page's result and the accept check.
 */
package com.selralin.ime.nonstandard.detailsQuotation.activity3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.selralin.view.WebActivity;
import com.selralin.ime.nonstandard.steward.activity2.DetailsCheckTTGQuoteActivity2;
import com.selralin.ime.nonstandard.util.Authority;
import com.selralin.ime.nonstandard.util.ImeColorStyle;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mapi.enumeration.enmuclass.QuotationOrderStatusMap;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.ime.selralin.view.view.AlertDialog;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

/**
 * Overrides the parent's hooks and click and result callbacks, so the parent drives when each part
 * runs.
 */
public class SupReceiveActivity extends DetailsCheckTTGQuoteActivity2 {
    /**
     * Holds this activity so the anonymous listener and dialogs can use it as their Context; it is
     * set in onCreate.
     */
    Context context;
    EditText remarksText;
    /**
     * Assigned only when the agreement row is shown, that is for non-steward inquiries; onClick
     * reads it only after the steward test has failed.
     */
    CheckBox supCheckBox;

    /**
     * Packs the inquiry id and a title as extras under the keys "inquiryOrderId" and "titleText"
     * and starts this screen.
     */
    public static void startThis(Context context, String inquiryOrderId, String title) {
        Intent intent = new Intent(context, SupReceiveActivity.class);
        intent.putExtra("inquiryOrderId", inquiryOrderId);
        intent.putExtra("titleText", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Runs after super.onCreate, so this fixed heading replaces any title the parent set
        // during its own onCreate.
        title.setText("查看授盘");
    }

    @Override
    public void addHeaderView() {
        super.addHeaderView();
    }

    @Override
    public void createAdapter() {
        super.createAdapter();
        // Tells the shared adapter to show its detailed item layout on this screen.
        adapter.setAtgShowDetailsLayout(true);
    }

    /**
     * Buttons appear only for status WR. With accept and reject authority both present, both
     * buttons show; with accept only, only the accept button shows; without accept, the bar is
     * hidden even if reject is allowed. For example, accept yes and reject no makes the outer test
     * true and the inner test false, so the accept-only layout is used.
     */
    @Override
    public void addBottomView() {
        if (quotationOrder.getStatus().equals(QuotationOrderStatusMap.WR)) {
            if (!Authority.checkAuthority(R.string.ime_buttontext_accept_inquiry_l) || !Authority.checkAuthority(R.string.ime_buttontext_reject_inquiry_m)) {
                if (!Authority.checkAuthority(R.string.ime_buttontext_accept_inquiry_l)) {
                    bottomLayout.setVisibility(View.GONE);
                } else {
                    View v = LayoutInflater.from(this).inflate(R.layout.ime_details_quotation_bottomview_check2, null);
                    bottomLayout.addView(v);
                    Button positiveBtn = (Button) v.findViewById(R.id.reviewed_positive);
                    positiveBtn.setText("接受授盘");
                    positiveBtn.setOnClickListener(this);
                    final View agreementLayout = v.findViewById(R.id.pur_agreementlayout);
                    // Steward inquiries need no agreement, which matches the steward short-circuit
                    // in onClick.
                    if (InquiryTypeMap.isSteward(mInquiryOrder.getInquiryType())) {
                        agreementLayout.setVisibility(View.GONE);
                    } else {
                        agreementLayout.setVisibility(View.VISIBLE);
                        supCheckBox = (CheckBox) v.findViewById(R.id.pur_checkbox);
                        TextView agreementText = (TextView) v.findViewById(R.id.agreement2);
                        int color = ImeColorStyle.getColorByIdentity(getApplicationContext(), true);
                        // getIsOfflineSign is a boxed value, so it is null-checked before
                        // comparing with 1 to avoid unboxing a null.
                        if(mInquiryOrder.getIsOfflineSign() != null && mInquiryOrder.getIsOfflineSign()==1) {
                            supCheckBox.setVisibility(View.GONE);
                            // The listener recognises this exact label text, so the label and the
                            // listener must be changed together.
                            agreementText.setText("线下签约");
                            TextUtil.setDrawalbeRight(this, getResources().getDrawable(R.drawable.information_supplier), agreementText, true);
                        }else {
                            // For online signing, the checkbox stays visible and part of the
                            // agreement text is highlighted in the identity colour.
                            TextUtil.showHightLightText(agreementText, getResources().getString(R.string.ime_agreement), getResources().getString(R.string.ime_agreement2), color);
                        }
                        agreementText.setOnClickListener(onClickListener);
                    }
                }
            } else {
                // Both authorities: a layout with both buttons, whose agreement row uses the sup_
                // ids rather than the pur_ ids.
                View v = LayoutInflater.from(this).inflate(R.layout.ime_details_quotation_bottomview_receive2, null);
                bottomLayout.addView(v);
                Button positiveBtn = (Button) v.findViewById(R.id.reviewed_positive);
                Button negativeBtn = (Button) v.findViewById(R.id.reviewed_negative);
                positiveBtn.setOnClickListener(this);
                negativeBtn.setOnClickListener(this);

                final View agreementLayout = v.findViewById(R.id.sup_agreementlayout);
                if (InquiryTypeMap.isSteward(mInquiryOrder.getInquiryType())) {
                    agreementLayout.setVisibility(View.GONE);
                } else {
                    agreementLayout.setVisibility(View.VISIBLE);
                    supCheckBox = (CheckBox) v.findViewById(R.id.sup_checkbox);
                    TextView agreementText = (TextView) v.findViewById(R.id.sup_agreement2);
                    int color = ImeColorStyle.getColorByIdentity(getApplicationContext(), true);
                    if(mInquiryOrder.getIsOfflineSign() != null && mInquiryOrder.getIsOfflineSign()==1) {
                        supCheckBox.setVisibility(View.GONE);
                        agreementText.setText("线下签约");
                        TextUtil.setDrawalbeRight(this, getResources().getDrawable(R.drawable.information_supplier), agreementText, true);
                    }else {
                        TextUtil.showHightLightText(agreementText, getResources().getString(R.string.ime_agreement), getResources().getString(R.string.ime_agreement2), color);
                    }
                    agreementText.setOnClickListener(onClickListener);
                }
            }
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by both layouts' agreement texts; it branches on the displayed text, not on the view
     * id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                if (tv.getText().toString().equals(getResources().getString(R.string.ime_agreement))) {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("title", "采购合同");
                    intent.putExtra("showbottom", "true");
                    // Request code 1 is the one onActivityResult uses to update the checkbox.
                    startActivityForResult(intent, 1);
                } else if(tv.getText().toString().equals("线下签约")){
                    // Informational only: the positive callback does nothing and the checkbox is
                    // untouched, since offline signing skips the agreement check.
                    AlertDialog.singleButtonDialog(context, "选择线下签约的询盘无需在智造家平台付款，供应商接盘后生成的订单仅作为单据记录，后续的发货、收货等操作需要在线下进行!", new AlertDialog.AlterDialogCallback() {
                        @Override
                        public void onPositive(AlertDialog dialog, String value) {

                        }
                    });
                }
            }
        }
    };

    /**
     * Android's RESULT_CANCELED is 0, so backing out of the contract page unchecks the box, while
     * 1 (RESULT_FIRST_USER) checks it; any other code leaves it unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == 0) {
                supCheckBox.setChecked(false);
            } else if (resultCode == 1) {
                supCheckBox.setChecked(true);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The reason picked from array_reject_quotation in the dialog is passed to refuse as
            // the refusal message.
            case R.id.reviewed_negative://拒绝
                AlertDialog.showDialog(SupReceiveActivity.this, "确认拒绝授盘?",
                        R.array.array_reject_quotation, new AlertDialog.AlterDialogCallback() {
                            @Override
                            public void onPositive(AlertDialog dialog, String value) {
                                refuse(value);
                            }
                        });
                break;
            case R.id.reviewed_positive://接受
                // 非管家询盘且非线下签约时须先勾选协议
                if (InquiryTypeMap.isSteward(quotationOrder.getInquiryOrder().getInquiryType()) || supCheckBox.isChecked() || (mInquiryOrder.getIsOfflineSign() != null && mInquiryOrder.getIsOfflineSign()==1)) {
                    AlertDialog.showDialog(SupReceiveActivity.this, "确认接受授盘?",
                            new AlertDialog.AlterDialogCallback() {
                                @Override
                                public void onPositive(AlertDialog dialog, String value) {
                                    accept();
                                }
                            });
                } else {
                    Toast.makeText(this, "请勾选" + getResources().getString(R.string.ime_agreement), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Sends only the ids, the manufacturer and the accepting member rather than the whole loaded
     * order. The progress dialog shown here is dismissed when the reply reaches
     * handleAcceptRefuseResult.
     */
    public void accept() {
        DialogMaker.showProgressDialog(this, "");
        EfeibiaoPostEntityBean postEntity = new EfeibiaoPostEntityBean();
        postEntity.setMemberId(ImeCache.getResult().getMemberId());
        QuotationOrder quotationOrderD = new QuotationOrder();
        quotationOrderD.setInquiryOrderId(quotationOrder.getInquiryOrderId());
        quotationOrderD.setQuotationOrderId(quotationOrder.getQuotationOrderId());
        quotationOrderD.setManufacturerId(quotationOrder.getManufacturerId());
        InquiryOrder inquiryOrder = new InquiryOrder();
        inquiryOrder.setManufacturerId(quotationOrder.getInquiryOrder().getManufacturerId());
        inquiryOrder.setInquiryOrderCode(quotationOrder.getInquiryOrder().getInquiryOrderCode());
        quotationOrderD.setAcceptId(ImeCache.getResult().getMemberId());
        quotationOrderD.setAcceptName(ImeCache.getResult().getMember().getRealName());
        quotationOrderD.setInquiryOrder(inquiryOrder);
        // Marks the submission as non-temporary.
        quotationOrderD.setIsTemporary(0);
        postEntity.setEntity(quotationOrderD);
        // Passing this as the callback routes the reply to getResult with IME_QUOTATION_ACC as the
        // URL.
        SendService.postData(this, postEntity, IMEUrl.IME_QUOTATION_ACC, ReturnMsgBean.class, this);
    }

    /**
     * Mirrors accept but fills the refuse fields, including the reason chosen in the dialog, and
     * posts to IME_QUOTATION_REFU.
     */
    public void refuse(String reason) {
        DialogMaker.showProgressDialog(this, "");
        EfeibiaoPostEntityBean postEntity = new EfeibiaoPostEntityBean();
        postEntity.setMemberId(ImeCache.getResult().getMemberId());
        QuotationOrder quotationOrderD = new QuotationOrder();
        InquiryOrder inquiryOrder = new InquiryOrder();
        inquiryOrder.setManufacturerId(quotationOrder.getInquiryOrder().getManufacturerId());
        inquiryOrder.setInquiryOrderCode(quotationOrder.getInquiryOrder().getInquiryOrderCode());
        quotationOrderD.setInquiryOrder(inquiryOrder);
        quotationOrderD.setInquiryOrderId(quotationOrder.getInquiryOrderId());
        quotationOrderD.setQuotationOrderId(quotationOrder.getQuotationOrderId());
        quotationOrderD.setManufacturerId(quotationOrder.getManufacturerId());
        quotationOrderD.setRefuseId(ImeCache.getResult().getMemberId());
        quotationOrderD.setRefuseName(ImeCache.getResult().getMember().getRealName());
        quotationOrderD.setRefuseMsg(reason);
        postEntity.setEntity(quotationOrderD);
        SendService.postData(this, postEntity, IMEUrl.IME_QUOTATION_REFU, ReturnMsgBean.class, this);
    }

    /**
     * Only the accept and refuse URLs are handled; super is not called, so replies for any other
     * URL get no handling in this override.
     */
    @Override
    public <T> void getResult(String urlString, T result) {
        if (urlString.equals(IMEUrl.IME_QUOTATION_ACC) || urlString.equals(IMEUrl.IME_QUOTATION_REFU)) {
            handleAcceptRefuseResult(urlString, result);
        }
    }

    private <T> void handleAcceptRefuseResult(String urlString, T result) {
        DialogMaker.dismissProgressDialog();
        // The cast matches the ReturnMsgBean class that accept and refuse pass to postData.
        ReturnMsgBean br = (ReturnMsgBean) result;
        String status = br.getStatus();
        DialogMaker.dismissProgressDialog();
        // SUCCESS closes the screen; PROHIBIT reports a missing permission; any other status keeps
        // the screen open with a failure toast so the user can retry.
        if (status.equals("SUCCESS")) {
            Toast.makeText(this, "已提交", Toast.LENGTH_SHORT).show();
            finish();
        } else if (status.equals("PROHIBIT")) {
            Toast.makeText(this, "没有操作权限！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
        }
    }

}
