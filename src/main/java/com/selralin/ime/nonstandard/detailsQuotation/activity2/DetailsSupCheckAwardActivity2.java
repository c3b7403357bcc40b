/*
 * Supplier-side details screen for a quotation order, built on DetailsPurCheckAwardActivity2, that
 * replaces the bottom bar with accept and reject buttons. Each button opens an AlertDialog, and
 * only its positive callback posts the trade order id through BaseRequest, together with an item
 * list on accept or the chosen reason on reject. A successful post shows a toast and finishes the
 * screen. Results arriving through getResult are read as ReturnMsgBean statuses, and onError
 * dismisses the progress dialog. A tax rate returned under request code 1 is pushed into the
 * fragment and quotationOrder.
 */
package com.selralin.ime.nonstandard.detailsQuotation.activity2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.bean.ImeTradeOrderReqBean;
import com.selralin.bean.TradeOrderItemReqBean;
import com.selralin.ime.selralin.view.WebActivity;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;
import com.selralin.ime.selralin.view.view.AlertDialog;
import com.selralin.view.toast.SingleToast;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.util.ArrayList;
import java.util.List;

public class DetailsSupCheckAwardActivity2 extends DetailsPurCheckAwardActivity2{

    /**
     * onActivityResult returns before its checkbox step while this is null, so checking and
     * unchecking only happen once it has been assigned.
     */
    CheckBox supCheckBox;
    /**
     * Passes the order id and manufacturer id as extras under the keys "quotationOrderId" and
     * "manufactureid".
     */
    public static void start(Context context, String orderId,  String manufactureid) {
        Intent intent = new Intent(context, DetailsSupCheckAwardActivity2.class);
        intent.putExtra("quotationOrderId", orderId);
        intent.putExtra("manufactureid", manufactureid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so this text replaces any title set during the parent's
        // setup.
        title.setText("接单详情");
    }

    /**
     * Empty on purpose, so nothing is added for the offline layout on this screen.
     */
    @Override
    public void showOfflineLayout() {
    }

    @Override
    public void addBottomView() {
        // Inflated without a parent and then attached to bottomLayout; both buttons send clicks to
        // this activity's onClick.
        View bottomview = LayoutInflater.from(this).inflate(R.layout.ime_details_quotation_bottomview_receive2, null);
        bottomLayout.addView(bottomview);
        Button reviewPositive = bottomview.findViewById(R.id.reviewed_positive);
        Button reviewNegative = bottomview.findViewById(R.id.reviewed_negative);
        reviewPositive.setOnClickListener(this);
        reviewNegative.setOnClickListener(this);
    }

    @Override
    public String getRemarksText() {
        return quotationOrder.getPurchaseRemark();
    }

    @Override
    public void craeteFragment() {
        super.craeteFragment();
        // Only when the logged-in manufacturer owns this quotation and the inquiry type is FTG is
        // an empty edit callback installed, so edits trigger nothing here. The member's
        // manufacturer id must be non-null for this check.
        if (quotationOrder.getMember().getManufacturerId().equals(ImeCache.getResult().getManufacturerId()) && InquiryTypeMap.FTG.equals(mInquiryOrder.getInquiryType())) {
            fragment.setEditTextCallBack(isEdit -> {
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reviewed_negative:
                // The reject dialog offers the entries of array_reject_quotation, and the string
                // it returns is sent unchanged as the refusal reason.
                AlertDialog.showDialog(this, "确认拒绝接单?", R.array.array_reject_quotation, new AlertDialog.AlterDialogCallback() {
                    @Override
                    public void onPositive(AlertDialog dialog, String result) {
                        refuse(result);
                    }
                });
                break;
            case R.id.reviewed_positive:
                AlertDialog.showDialog(this, "确认接单?", new AlertDialog.AlterDialogCallback() {
                    @Override
                    public void onPositive(AlertDialog dialog, String result) {
                        accept();
                    }
                });
                break;
        }
    }



    /**
     * Builds one TradeOrderItemReqBean per quotation item, each pairing "1" with that item's
     * inquiry item id. A quotation with 3 items therefore posts a list of 3 alongside the trade
     * order id.
     */
    public void accept() {
        EfeibiaoPostEntityBean entityBean = new EfeibiaoPostEntityBean();


        List<TradeOrderItemReqBean> tradeOrderItemReqBeans = new ArrayList<>();

        for (QuotationOrderItem quotationOrderItem : quotationOrder.getQuotationOrderItems()) {
            tradeOrderItemReqBeans.add(new TradeOrderItemReqBean("1",quotationOrderItem.getInquiryOrderItemId()));
        }

        entityBean.setEntity(new ImeTradeOrderReqBean(mInquiryOrder.getTradeOrderId(),null,tradeOrderItemReqBeans));

        // The loading dialog is shown during the call. Only the success listener finishes the
        // screen, so a failed accept leaves it open.
        BaseRequest.builderWithType(this).postData(entityBean)
                .postUrl("https://gateway.example/gateway/api/tradeOrder/supplier/accpetOrder").showLoadingDialog(true).resultType(new TypeReference<ReturnMsgBean>() {
        }).setRespSuccessListener(respBean -> {
            Toast.makeText(this,"操作成功！",Toast.LENGTH_SHORT).show();
            finish();
        }).send();

    }

    /**
     * Unlike accept, sends only the trade order id and the reason, with no item list.
     */
    public void refuse(String reason) {
        EfeibiaoPostEntityBean entityBean = new EfeibiaoPostEntityBean();
        entityBean.setEntity(new ImeTradeOrderReqBean(mInquiryOrder.getTradeOrderId(),reason));

        BaseRequest.builderWithType(this).postData(entityBean)
                .postUrl("https://gateway.example/gateway/api/tradeOrder/supplier/supplierRefuseOrder").showLoadingDialog(true).resultType(new TypeReference<ReturnMsgBean>() {
        }).setRespSuccessListener(respBean -> {
            Toast.makeText(this,"操作成功！",Toast.LENGTH_SHORT).show();
            finish();
        }).send();

    }

    @Override
    public <T> void getResult(final String tag, final T result) {
        // Every tag is passed on to handleAcceptRefuseResult, so each result that arrives here
        // must be a ReturnMsgBean with a non-null status.
        super.getResult(tag, result);
        handleAcceptRefuseResult(tag,result);
    }

    private <T> void handleAcceptRefuseResult(String tag, T result) {
        // "SUCCESS" toasts and closes the screen, "PROHIBIT" reports missing permission and stays
        // open, and any other status reports a failed submit.
        String status = ((ReturnMsgBean) result).getStatus();
        DialogMaker.dismissProgressDialog();
        if (status.equals("SUCCESS")) {
            Toast.makeText(this, "已提交", Toast.LENGTH_SHORT).show();
            finish();
        } else if (status.equals("PROHIBIT")) {
            Toast.makeText(this, "没有操作权限！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable ex, String tag) {
        super.onError(ex, tag);
        DialogMaker.dismissProgressDialog();
        SingleToast.getInstance().showToast(this,"提交失败");
    }

    /**
     * Chooses an action by matching the tapped TextView's displayed text rather than its id. The
     * agreement text opens WebActivity, and the offline-signing text shows an information dialog
     * whose button does nothing.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                if (tv.getText().toString().equals(getResources().getString(R.string.ime_agreement))) {
                    Intent intent = new Intent(DetailsSupCheckAwardActivity2.this, WebActivity.class);
                    intent.putExtra("title", "采购合同");
                    intent.putExtra("showbottom", "true");
                    // Request code 1 is what onActivityResult checks before reading
                    // SupplierTaxRate and updating the checkbox.
                    startActivityForResult(intent, 1);
                } else if (tv.getText().toString().equals("线下签约")){
                    AlertDialog.singleButtonDialog(DetailsSupCheckAwardActivity2.this, "选择线下签约的询盘无需在示例平台付款，供应商接盘后生成的订单仅作为单据记录，后续的发货、收货等操作需要在线下进行!", new AlertDialog.AlterDialogCallback() {
                        @Override
                        public void onPositive(AlertDialog dialog, String result) {

                        }
                    });
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 1){
            if(data!=null) {
                // Falls back to 0.17 when the extra is absent. Any non-null result updates the
                // rate, whatever the result code.
                Double rate = data.getDoubleExtra("SupplierTaxRate", 0.17);
                fragment.setTaxRateText(rate);
                quotationOrder.setSupplierTaxRate(rate);
                // Runs last, after the new rate is stored on both the fragment and quotationOrder.
                fragment.setTaxText();
            }
        }
        if (supCheckBox == null) {
            return;
        }
        if (requestCode == 1) {
            // Result code 0 (RESULT_CANCELED) unchecks the box and 1 checks it. RESULT_OK is -1,
            // so it leaves the box unchanged.
            if (resultCode == 0) {
                supCheckBox.setChecked(false);
            } else if (resultCode == 1) {
                supCheckBox.setChecked(true);
            }
        }
    }

}
