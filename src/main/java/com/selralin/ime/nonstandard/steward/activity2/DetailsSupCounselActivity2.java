/*
 * Supplier-side bargaining screen that reuses the purchaser negotiation screen from
 * DetailsPurCounselActivity2 and always opens with the "isSupplier" extra set to true. The order
 * reaches it either as an id or as the whole InquiryOrder serialized to JSON. Its single bottom
 * button runs onCommitCliced, then commitData, which checks the total, shows a progress dialog and
 * posts quotationOrder with this activity as the callback. The reply comes back in getResult.
 * Returning from the tax-rate picker with request code 1 changes the shared quotationOrder, saves
 * the rate and refreshes every tax-dependent figure.
 */
package com.selralin.ime.nonstandard.steward.activity2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.db.DbHelper;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.ime.selralin.view.view.AlertDialog;
import com.selralin.view.toast.SingleToast;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

//供应商商议报价页面
public class DetailsSupCounselActivity2 extends DetailsPurCounselActivity2 {

    public static void start(Context context, String inquiryOrderId) {
        Intent intent = new Intent(context, DetailsSupCounselActivity2.class);
        intent.putExtra("inquiryOrderId", inquiryOrderId);
        intent.putExtra("isSupplier", true);
        context.startActivity(intent);
    }

    public static void start(Context context, InquiryOrder inquiryOrder) {
        Intent intent = new Intent(context, DetailsSupCounselActivity2.class);
        intent.putExtra("inquiryOrder", JSON.toJSONString(inquiryOrder));
        intent.putExtra("isSupplier", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("供应商议价");
    }

    @Override
    public void addBottomView() {
        // Inflates the shared check bottom bar and uses only its positive button, restyled blue
        // and relabelled as offering the quote to the purchaser.
        View view = LayoutInflater.from(this).inflate(R.layout.ime_details_quotation_bottomview_check, null);
        bottomLayout.addView(view);
        Button positive = view.findViewById(R.id.reviewed_positive);
        positive.setBackgroundDrawable(getResources().getDrawable(R.drawable.ime_selector_bg_blue_deepblue));
        positive.setText("提供报价给采购商");
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCommitCliced();
            }
        });
    }

    @Override
    public void onCommitCliced() {
        // isSamePrice is inherited. When it reports agreement with the purchaser, a dialog warns
        // that the price can't be changed after submitting, and only its positive callback
        // submits. Any other case submits at once without asking.
        if (isSamePrice()) {
            AlertDialog.showDialog(this, "您与采购商达成议价一致，提交后将不能修改议价，是否提交？", new AlertDialog.AlterDialogCallback() {
                @Override
                public void onPositive(AlertDialog alertDialog, String result) {
                    commitData();
                }
            });
        } else {
            commitData();
        }
    }

    private void commitData() {
        // A null or non-positive total stops the submission before any request is sent, so a total
        // of 0 only shows the "total must be greater than 0" toast.
        if (quotationOrder.getTotalPrice1() == null || quotationOrder.getTotalPrice1().doubleValue() <= 0) {
            SingleToast.getInstance().showToast(this, "总价必须大于0");
            return;
        }
        // The progress dialog is created cancelable, and its cancel listener does nothing, so
        // dismissing it doesn't stop the request already posted.
        DialogMaker.showProgressDialog(this, null, "", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        // The whole quotationOrder, including any prices edited on screen, is wrapped as the
        // entity of the post. Because this activity is passed as the callback, the reply comes
        // back through getResult below.
        EfeibiaoPostEntityBean postEntityBean = new EfeibiaoPostEntityBean<>();
        postEntityBean.setEntity(quotationOrder);
        SendService.postData(this, postEntityBean, "https://gateway.example/gateway/api/quo/special/supplier/edit",
                ReturnMsgBean.class, this);
    }

    @Override
    public <T> void getResult(String TAG, T result) {
        // The parent handler runs first. Then every result reaching this activity is read as a
        // ReturnMsgBean by handleCommitData.
        super.getResult(TAG, result);
        handleCommitData(result);
    }

    private <T> void handleCommitData(T result) {
        ReturnMsgBean returnMsgBean = (ReturnMsgBean) result;
        // Only SUCCESS closes the screen. ERROR and PROHIBIT each show a toast and leave the
        // screen open for another try, and any other status does nothing visible.
        if (returnMsgBean.getStatus().equals("SUCCESS")) {
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
            finish();
        } else if (returnMsgBean.getStatus().equals("ERROR")) {
            Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
        } else if (returnMsgBean.getStatus().equals("PROHIBIT")) {
            Toast.makeText(this, "没有操作权限！", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the tax-rate picker. A null intent, for example from backing out of
        // the picker, leaves the rate unchanged.
        if (requestCode == 1 && data != null) {
            // When the picker returns no "SupplierTaxRate" extra, the rate falls back to 0.17.
            Double taxes = data.getDoubleExtra("SupplierTaxRate", 0.17);
            quotationOrder.setSupplierTaxRate(taxes);
            topCompanyFragment.setTaxes();
            if (InquiryTypeMap.isSteward(mInquiryOrder.getInquiryType())) {
                // The rate is saved for the current member as a whole percent, so 0.17 becomes 17.
                // The boolean records whether the inquiry type counts as steward.
                DbHelper.saveMamber(this, ImeCache.getResult().getMember().getMemberId(), (int) (quotationOrder.getSupplierTaxRate() * 100), true);
            } else {
                DbHelper.saveMamber(this, ImeCache.getResult().getMember().getMemberId(), (int) (quotationOrder.getSupplierTaxRate() * 100), false);
            }

            // Runs only after the new rate is stored on quotationOrder, so the redrawn texts and
            // subtotals read the updated rate.
            onTaxRateChanged();
        }
    }

    // 税率改变调用此方法
    public void onTaxRateChanged() {
        setTotalHintText();
        // Besides the cost fragment's tax text, every subtotal view in the list is redrawn,
        // because item subtotals also depend on the tax rate.
        adapter.notifyAllSubTotalPriceView(listView);
    }

    private void setTotalHintText() {
        costFragment.setTaxText();
    }
}
