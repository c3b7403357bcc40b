/*
 * Confirms shipment of a trade order by the logged-in supplier, collecting a logistics company, a
 * waybill number and a remark. The order arrives as JSON through start, and the company defaults
 * to the SF key. Choosing another company goes through LogisticsSelectActivity, whose result
 * updates logisticsCompanyKey and logisticsCompanyName before setLogisticsWay redraws the form.
 * Submission validates the fields, asks for confirmation, then posts a reduced order to the
 * delivery endpoint. Replies arrive in getResult, errors in onError, and onFinished closes the
 * progress dialog.
 */
package com.selralin.ime.nonstandard.activity.supplier;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.mapi.enumeration.enmuclass.LogisticsEnumMap;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder;
import com.selralin.ime.selralin.view.view.AlertDialog;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_logistics_activity)
public class LogisticsActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack{

    /**
     * Order parsed from the launching intent; delivere uses only its order code.
     */
    TradeOrder tradeOrder;

    @ViewInject(R.id.selectedCompany)
    TextView selectedCompany;

    @ViewInject(R.id.divider)
    View divider;

    @ViewInject(R.id.tv1Layout)
    View tv1Layout;

    @ViewInject(R.id.tv1)
    TextView tv1;

    @ViewInject(R.id.et1)
    EditText et1;

    @ViewInject(R.id.orderCode)
    EditText orderCode;

    @ViewInject(R.id.remark)
    EditText remark;

    @ViewInject(R.id.btn_r)
    TextView commit;

    /**
     * A key from LogisticsEnumMap; null means no company is chosen, and setLogisticsWay then
     * disables submit.
     */
    String logisticsCompanyKey = null;

    /**
     * Name sent as the logistics company. For the QT key it stays null until onCommitClicked
     * copies the typed name into it.
     */
    String logisticsCompanyName = null;

    /**
     * Serializes the order to JSON in the "tradeOrder" extra, which onCreate parses back.
     */
    public static void start(Context context, TradeOrder tradeOrder){
        Intent intent = new Intent(context, LogisticsActivity.class);
        intent.putExtra("tradeOrder", JSON.toJSONString(tradeOrder));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);

        String tradeOrderStr = getIntent().getStringExtra("tradeOrder");
        tradeOrder = JSON.parseObject(tradeOrderStr, TradeOrder.class);

        // Preselects SF, so the page opens with a company chosen and submit enabled.
        logisticsCompanyKey = LogisticsEnumMap.SF;
        logisticsCompanyName = LogisticsEnumMap.getDesc(logisticsCompanyKey);
        setLogisticsWay();
    }

    @Event(type = View.OnClickListener.class, value = R.id.logistics)
    private void onLogisticsLayoutClicked(View v){
        // Starts the picker with request code 1, which onActivityResult matches.
        LogisticsSelectActivity.start(this);
    }

    @Event(type = View.OnClickListener.class, value = R.id.btn_r)
    private void onCommitClicked(View v){
        if (logisticsCompanyKey == null){
            Toast.makeText(this, "请选择物流公司", Toast.LENGTH_SHORT).show();
            return;
        }

        // For the QT key the company name comes from the free-text field and must not be empty; it
        // is copied before the check, so an empty value is stored even when the check rejects it.
        if (logisticsCompanyKey.equals(LogisticsEnumMap.QT) ){
            String companyName = et1.getText() + "";
            logisticsCompanyName = companyName;
            if (TextUtil.isEmpty(companyName)){
                Toast.makeText(this, "请填写物流公司名称", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Every key except XX needs a waybill number.
        if (!logisticsCompanyKey.equals(LogisticsEnumMap.XX)
                && TextUtil.isEmpty(orderCode.getText())){
            Toast.makeText(this, "请填写运单号", Toast.LENGTH_SHORT).show();
            return;
        }

        AlertDialog.showDialog(this, "是否确认发货", new AlertDialog.AlterDialogCallback() {
            @Override
            public void onPositive(AlertDialog dialog, String additionAlertDialog) {
                // Nothing is sent until the user confirms the dialog.
                delivere();
            }
        });
    }

    /**
     * Builds a new order holding only what the delivery call uses: the order code, the current
     * enterprise as supplier, and the logistics key and name. The waybill number and remark are
     * added only when they are not empty. The progress dialog opened here is closed in onFinished.
     */
    public void delivere(){
        DialogMaker.showProgressDialog(this, "提交中...", false);

        EfeibiaoPostEntityBean postEntityBean = new EfeibiaoPostEntityBean();
        postEntityBean.setMemberId(ImeCache.getResult().getMemberId());

        TradeOrder tradeOrder = new TradeOrder();
        tradeOrder.setOrderCode(this.tradeOrder.getOrderCode());
        tradeOrder.setSupplierEnterpriseId(ImeCache.getResult().getEnterpriseId());
        tradeOrder.setLogisticsCompanyKey(logisticsCompanyKey);
        tradeOrder.setLogisticsCompany(logisticsCompanyName);
        if (!TextUtil.isEmpty(orderCode.getText())){
            tradeOrder.setLogisticsNo(orderCode.getText().toString());
        }
        if (!TextUtil.isEmpty(remark.getText())){
            tradeOrder.setRemark(remark.getText().toString());
        }

        postEntityBean.setEntity(tradeOrder);
        SendService.postData(this, postEntityBean, IMEUrl.IME_TRADEORDER_SUPPLIER_DELIVERE, ReturnMsgBean.class, this);
    }

    /**
     * Redraws the form from logisticsCompanyKey. Null clears the selection and disables submit; SF
     * shows a fixed, read-only customer code from LogisticsEnumMap; QT shows an editable
     * company-name field; any other key hides the extra row.
     */
    private void setLogisticsWay(){
        if (logisticsCompanyKey == null){
            selectedCompany.setText("");
            selectedCompany.setHint("请选择");
            divider.setVisibility(View.GONE);
            tv1Layout.setVisibility(View.GONE);

            commit.setEnabled(false);
        }else {
            commit.setEnabled(true);

            selectedCompany.setText(LogisticsEnumMap.getDesc(logisticsCompanyKey));
            divider.setVisibility(View.VISIBLE);
            tv1Layout.setVisibility(View.VISIBLE);
            // Clearing the field first keeps the SF customer code from carrying over into the QT
            // name field.
            et1.setText("");
            if (logisticsCompanyKey.equals(LogisticsEnumMap.SF)){
                tv1.setText("客户编码");
                et1.setHint("请输入客户编码");
                et1.setEnabled(false);
                et1.setText(LogisticsEnumMap.getCode(logisticsCompanyKey));
            }else if (logisticsCompanyKey.equals(LogisticsEnumMap.QT)){
                tv1.setText("填写物流公司");
                et1.setHint("请填写物流公司");
                et1.setEnabled(true);
                et1.requestFocus();
            }else {
                divider.setVisibility(View.GONE);
                tv1Layout.setVisibility(View.GONE);
            }
        }
    }

    private void setCommitEnable(){
        if (TextUtil.isEmpty(selectedCompany.getText() + "")){
            commit.setEnabled(false);
        }else if (TextUtil.isEmpty(et1.getText())){
            commit.setEnabled(false);
        }else if (TextUtil.isEmpty(orderCode.getText())){
            commit.setEnabled(false);
        }else {
            commit.setEnabled(true);
        }
    }

    /**
     * Only the delivery URL is handled. SUCCESS closes the page, PROHIBIT reports missing
     * permission, and any other status asks the user to retry.
     */
    @Override
    public <T> void getResult(String requestUrl, T reponse) {
        if (requestUrl.equals(IMEUrl.IME_TRADEORDER_SUPPLIER_DELIVERE)){
            ReturnMsgBean returnMsgBean = (ReturnMsgBean) reponse;
            if (returnMsgBean.getStatus().equals("SUCCESS")) {
                Toast.makeText(this, "确认发货成功",Toast.LENGTH_LONG).show();
                finish();
            } else {
                if (returnMsgBean.getStatus().equals("PROHIBIT")){
                    Toast.makeText(this, "没有操作权限！",Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(this, "提交失败，请重试",Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable, String requestUrl) {
        Toast.makeText(this, "提交失败",Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinished(String requestUrl) {
        DialogMaker.dismissProgressDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1, matching the request code used by LogisticsSelectActivity.start
        // and the result code it sets.
        if (requestCode == 1 && resultCode == 1){
            logisticsCompanyKey = data.getStringExtra("key");
             // QT has no fixed name, so the name is left null and the typed name is used at submit
             // time.
             if (!logisticsCompanyKey.equals(LogisticsEnumMap.QT)){
                logisticsCompanyName = LogisticsEnumMap.getDesc(logisticsCompanyKey);
             }else {
                 logisticsCompanyName = null;
             }
            setLogisticsWay();
        }
    }
}
