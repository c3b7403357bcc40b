/*
 * Lets a purchaser award a supplier's quote, reusing the quote-viewing screen it extends: the
 * inherited flow loads the quotation and inquiry orders and builds the list, and this class
 * changes the title, turns on the enterprise display in the header fragment and puts in its own
 * award buttons. When the confirm dialog from award() is accepted, commitData copies each supplier
 * value into the matching purchase field, stamps the remark and trade time, and posts the order. A
 * success reply runs the inline BaseRequest callback. The MHttpUtils callbacks (getResult,
 * onError) handle replies only for the send URL and share the same success path, which closes
 * SelectQuoteActivity and this screen.
 */
package com.selralin.ime.nonstandard.detailsQuotation.activity2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.baselibrary.utils.ToastUtils;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.view.WebActivity;
import com.selralin.ime.nonstandard.activity.purchasers.SelectQuoteActivity;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;
import com.selralin.ime.selralin.view.view.AlertDialog;
import com.selralin.ime.selralin.view.view.CustomDialog;
import com.selralin.view.toast.SingleToast;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.math.BigDecimal;
import java.util.Date;

public class DetailsAwardActivity2 extends DetailsCheckQuoteActivity2 implements MHttpUtils.IOAuthCallBack {
    /**
     * Mutually exclusive agreement checkboxes; they are toggled by listener and onActivityResult,
     * and neither is assigned in this class.
     */
    CheckBox purCheckBox,offlineCheckbox;
    /**
     * Opens the contract web page only when the clicked view is a TextView whose text equals the
     * agreement string; its result comes back to onActivityResult as request code 1.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view instanceof TextView) {
                String content = ((TextView) view).getText().toString();
                if (content.equals(getResources().getString(R.string.ime_agreement))) {
                    Intent intentInquiry = new Intent(DetailsAwardActivity2.this, WebActivity.class);
                    intentInquiry.putExtra("title","采购合同");
                    intentInquiry.putExtra("showbottom","true");
                    startActivityForResult(intentInquiry, 1);
                }
            }

        }
    };

    // 线下签约与平台合同两个勾选框互斥
    CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (compoundButton.getId() == offlineCheckbox.getId()){
                if (b == true) {
                    purCheckBox.setChecked(false);
                }
            }else {
                if (purCheckBox.getId() == compoundButton.getId()){
                    if (b == true) {
                        offlineCheckbox.setChecked(false);
                    }
                }
            }

        }
    };

    /**
     * Puts only the two ids in the intent, so the inherited reqeustData finds no serialized orders
     * and fetches them by id.
     */
    public static void start(Context context, String quotationOrderId, String manufactureid) {
        Intent intent = new Intent(context, DetailsAwardActivity2.class);
        intent.putExtra("quotationOrderId", quotationOrderId);
        intent.putExtra("manufactureid", manufactureid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("采购商授单");
    }
    @Override
    public void craeteFragment() {
        // super.craeteFragment must run first because it builds the fragment that the next line
        // configures.
        super.craeteFragment();
        fragment.setDisplayEnterprise(true);
    }
    @Override
    public void addBottomView() {
        // Replaces the inherited bottom bar, so the button text taken from the intent plays no
        // part here.
        View view = LayoutInflater.from(this).inflate(R.layout.ime_details_quotation_bottomview_check2, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomLayout.addView(view, layoutParams);
        Button btn = (Button) view.findViewById(R.id.reviewed_positive);
        btn.setText("确认授单");
        btn.setBackground(getResources().getDrawable(R.drawable.ime_selector_bg_orange_deeporange));
        btn.setOnClickListener(DetailsAwardActivity2.this);

        // The second "比价授单" button appears only for ATG inquiries and stays in its layout default
        // otherwise.
        if (mInquiryOrder.getInquiryType().equals(InquiryTypeMap.ATG)) {
            Button notbtn = (Button) view.findViewById(R.id.reviewed_negative);
            notbtn.setText("比价授单");
            notbtn.setVisibility(View.VISIBLE);
            notbtn.setOnClickListener(DetailsAwardActivity2.this);
        }
        view.findViewById(R.id.pur_agreementlayout).setVisibility(View.GONE);//协议
    }

    @Override
    public void onClick(View view) {
        // Both award buttons only show the "use the desktop" toast; the offline-agreement dialog's
        // positive callback does nothing.
        switch (view.getId()) {
            case R.id.reviewed_negative:
                    ToastUtils.showToast("app功能升级中，请在电脑端操作~");
                break;
            case R.id.agreement_offline:
                AlertDialog.singleButtonDialog(this, "选择线下签约的询盘无需在优采平台付款，供应商接盘后生成的订单仅作为单据记录，后续的发货、收货等操作需要在线下进行!", new AlertDialog.AlterDialogCallback() {
                    @Override
                    public void onPositive(AlertDialog dialog, String editText) {

                    }
                });

                break;
            case R.id.reviewed_positive:
                ToastUtils.showToast("app功能升级中，请在电脑端操作~");
                break;

        }
    }

    /**
     * Builds the award request from the loaded quotationOrder and posts it. The supplier's
     * delivery time, first price and each temp price detail are copied into the purchase-side
     * fields. Example: a count of 3 copies detail slots 1, 2 and 3 of each item, and a missing
     * supplier value is written as 0.
     */
    public void commitData(String edittext) {
        Integer count = mInquiryOrder.getTempPriceDetailCount();
        for (QuotationOrderItem item : quotationOrder.getQuotationOrderItems()) {
            item.setPurchaseDeliverTime(item.getSupplierDeliverTime());
            item.setPurchasePrice1(item.getPrice1());
            // A null or non-positive count skips the detail copy, so only delivery time and first
            // price are carried over.
            if (count != null && count > 0) {
                for (int j = 1; j < count + 1; j++) {
                    BigDecimal price = QuotationOrderReflex.getSupplierTempPriceDetailValue(item, 0, j);
                    if (price == null) {
                        price = new BigDecimal(0);
                    }
                    QuotationOrderReflex.setPurchaseTempDetailValue(item, 0, j, price.floatValue());

                }
            }

        }
        // The purchase subtotal and total are taken as they stand, not recomputed from the copied
        // item prices.
        quotationOrder.setPurchaseSubtotalPrice1(quotationOrder.getSubtotalPrice1());//设置subtotalPrice
        quotationOrder.setPurchaseTotalPrice1(quotationOrder.getTotalPrice1());//设置totalPrice
        EfeibiaoPostEntityBean<QuotationOrder> efeibiaoPostEntityBean = new EfeibiaoPostEntityBean<>();
        quotationOrder.setPurchaseRemark(edittext);
        quotationOrder.setSec_isDesignated(0);//是否指定授单
        quotationOrder.setSec_tradeOrderTime(new Date());
        efeibiaoPostEntityBean.setEntity(quotationOrder);
        // On success this inline callback shows the toast and closes both SelectQuoteActivity and
        // this activity, the same outcome as handleReviewResult.
        BaseRequest.builder(this).postData(efeibiaoPostEntityBean)
                .postUrl("api/inquiry/purchase/send")
                .resultType(new TypeReference<ReturnMsgBean>() {
                })
                .onSuccess(new BaseRequest.OnSuccess() {
                    @Override
                    public void onSuccess(String url, Object data) {
                        Toast.makeText(DetailsAwardActivity2.this, "恭喜您，已成功提交授单，请耐心等待审核！", Toast.LENGTH_SHORT).show();

                        SelectQuoteActivity.finishActivity();
                        DetailsAwardActivity2.this.finish();
                    }
                }).send();

    }

    /**
     * Asks for confirmation, then passes the dialog's text to commitData as the purchase remark
     * before dismissing the dialog.
     */
    public void award() {

        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确认授单给该供应商？");

        builder.setTitle("提示");
        builder.setPositiveButton("确定", new CustomDialog.Builder.OnPositiveClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, String e) {
                commitData(e);
                dialog.dismiss();

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.create().show();
    }

    @Override
    public <T> void getResult(String url, T result) {
        if (url.equals("https://api.example/gateway/api/inquiry/purchase/send")) {
            handleReviewResult(url, result);
        }
    }

    private <T> void handleReviewResult(String url, T result) {
        ReturnMsgBean returnMsgBean = (ReturnMsgBean) result;
        String status = returnMsgBean.getStatus();
        // The progress dialog is dismissed before the status is checked, so it closes on every
        // outcome.
        DialogMaker.dismissProgressDialog();
        if (status.equals("SUCCESS")) {

            if (url.equals("https://api.example/gateway/api/inquiry/purchase/send")) {
                Toast.makeText(this, "恭喜您，已成功提交授单，请耐心等待审核！", Toast.LENGTH_SHORT).show();

                SelectQuoteActivity.finishActivity();
                DetailsAwardActivity2.this.finish();
            }

        } else {
            // "PROHIBIT" gets a no-permission message, and every other non-success status gets the
            // generic failure toast.
            if (returnMsgBean.getStatus().equals("PROHIBIT")) {
                SingleToast.getInstance().showToast(this, "没有操作权限!");
            } else {
                SingleToast.getInstance().showToast(this, "提交失败");
            }
        }
    }


    @Override
    public void onFinished(String url) {
    }

    @Override
    public void onError(Throwable ex, String url) {
        // Errors from other URLs are ignored and leave any progress dialog showing.
        if (url.equals("https://api.example/gateway/api/inquiry/purchase/send")) {
            DialogMaker.dismissProgressDialog();
            SingleToast.getInstance().showToast(this, "提交失败");
            Log.e("onError", "授盘失败" + ex.toString());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Result 0 from the contract page unchecks the contract box and 1 checks it; any
                // other code leaves it as it was.
                if (resultCode == 0) {//未勾选协议
                    purCheckBox.setChecked(false);
                } else {//已勾选协议
                    if (resultCode == 1)
                        purCheckBox.setChecked(true);
                }
                break;

        }
    }
}
