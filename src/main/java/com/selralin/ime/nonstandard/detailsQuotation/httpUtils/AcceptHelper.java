package com.selralin.ime.nonstandard.detailsQuotation.httpUtils;

import android.app.Activity;
import android.widget.Toast;

import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.nonstandard.Listener.DataSetObserver.DataObserver;
import com.selralin.ime.selralin.broadcast.BroadCastHelper;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.view.view.AlertDialog;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

/**
 * The supplier's answer to an award of its quotation (授盘): accept it, or refuse it with the reason
 * picked from array_reject_quotation. Both ask first. On success the supplier's status counts and
 * lists are refreshed; then the callback is told, or without one the screen closes.
 */
public class AcceptHelper implements MHttpUtils.IOAuthCallBack {
    Activity activity;
    QuotationOrder quotationOrder;
    CallBack callBack;
    String refuseReason;

    public interface CallBack {
        void onAccept();

        void onRefuse(String reason);
    }

    public AcceptHelper(Activity activity, QuotationOrder quotationOrder) {
        this(activity, quotationOrder, null);
    }

    public AcceptHelper(Activity activity, QuotationOrder quotationOrder, CallBack callBack) {
        this.activity = activity;
        this.quotationOrder = quotationOrder;
        this.callBack = callBack;
    }

    /**
     * 接受授盘
     */
    public void accetp() {
        AlertDialog.showDialog(activity, "确认接受授盘?", new AlertDialog.AlterDialogCallback() {
            @Override
            public void onPositive(AlertDialog alertDialog, String msg) {
                QuotationOrder order = createOrder();
                order.setAcceptId(ImeCache.getResult().getMemberId());
                order.setAcceptName(ImeCache.getResult().getMember().getRealName());
                send(order, IMEUrl.IME_QUOTATION_ACC);
            }
        });
    }

    /**
     * 拒绝授盘
     */
    public void refuse() {
        AlertDialog.showDialog(activity, "确认拒绝授盘?", R.array.array_reject_quotation, new AlertDialog.AlterDialogCallback() {
            @Override
            public void onPositive(AlertDialog alertDialog, String msg) {
                refuseReason = msg;
                QuotationOrder order = createOrder();
                order.setRefuseId(ImeCache.getResult().getMemberId());
                order.setRefuseName(ImeCache.getResult().getMember().getRealName());
                order.setRefuseMsg(msg);
                send(order, IMEUrl.IME_QUOTATION_REFU);
            }
        });
    }

    private QuotationOrder createOrder() {
        QuotationOrder order = new QuotationOrder();
        order.setInquiryOrderId(quotationOrder.getInquiryOrderId());
        order.setQuotationOrderId(quotationOrder.getQuotationOrderId());
        order.setManufacturerId(quotationOrder.getManufacturerId());
        InquiryOrder inquiryOrder = new InquiryOrder();
        inquiryOrder.setManufacturerId(quotationOrder.getInquiryOrder().getManufacturerId());
        inquiryOrder.setInquiryOrderCode(quotationOrder.getInquiryOrder().getInquiryOrderCode());
        order.setInquiryOrder(inquiryOrder);
        return order;
    }

    private void send(QuotationOrder order, String url) {
        DialogMaker.showProgressDialog(activity, null, "", true, null).setCanceledOnTouchOutside(true);
        EfeibiaoPostEntityBean<QuotationOrder> bean = new EfeibiaoPostEntityBean<>();
        bean.setMemberId(ImeCache.getResult().getMemberId());
        bean.setEntity(order);
        SendService.postData(activity, bean, url, ReturnMsgBean.class, this);
    }

    @Override
    public <T> void getResult(String url, T result) {
        DialogMaker.dismissProgressDialog();
        ReturnMsgBean msgBean = (ReturnMsgBean) result;
        if (msgBean != null && "SUCCESS".equals(msgBean.getStatus())) {
            Toast.makeText(activity, "已提交", Toast.LENGTH_SHORT).show();
            BroadCastHelper.sendBroadCast(activity, "action.supfgment.statuscount");
            boolean accepted = url.equals(IMEUrl.IME_QUOTATION_ACC);
            DataObserver.onInvalidated(accepted ? "接受授盘" : "拒绝授盘", null);
            if (callBack == null) {
                activity.finish();
            } else if (accepted) {
                callBack.onAccept();
            } else {
                callBack.onRefuse(refuseReason);
            }
        } else if (msgBean != null && "PROHIBIT".equals(msgBean.getStatus())) {
            Toast.makeText(activity, "没有操作权限！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable ex, String url) {
        DialogMaker.dismissProgressDialog();
        Toast.makeText(activity, "无法连接到服务器，请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinished(String url) {
    }
}
