package com.selralin.ime.nonstandard.detailsQuotation.httpUtils;

import android.app.Activity;
import android.widget.Toast;

import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.broadcast.BroadCastHelper;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.view.view.AlertDialog;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

/**
 * Purchaser-side review of an award (审核授单) of one inquiry: consent sends the award on, prevent
 * refuses it with the reason picked from array_pur_review_fail. On success the purchaser's status
 * counts are refreshed and the screen closes.
 */
public class PurchaseReviewHelper implements MHttpUtils.IOAuthCallBack {
    Activity activity;
    String inquiryOrderId;

    public PurchaseReviewHelper(Activity activity, String inquiryOrderId) {
        this.activity = activity;
        this.inquiryOrderId = inquiryOrderId;
    }

    /**
     * 同意，直接提交
     */
    public void consentCommit() {
        commit(IMEUrl.IME_INQUIRY_SEND_CONFIRM, null);
    }

    /**
     * 不同意，先选择原因
     */
    public void showPreventDialog() {
        AlertDialog.showDialog(activity, "确认不通过审核?", R.array.array_pur_review_fail, new AlertDialog.AlterDialogCallback() {
            @Override
            public void onPositive(AlertDialog alertDialog, String reason) {
                commit(IMEUrl.IME_INQUIRY_SEND_REFUSE, reason);
            }
        });
    }

    private void commit(String url, String confirmMsg) {
        DialogMaker.showProgressDialog(activity, null, "", true, null).setCanceledOnTouchOutside(true);
        EfeibiaoPostEntityBean<InquiryOrder> bean = new EfeibiaoPostEntityBean<>();
        bean.setMemberId(ImeCache.getResult() != null ? ImeCache.getResult().getMemberId() : "");
        InquiryOrder inquiryOrder = new InquiryOrder();
        inquiryOrder.setInquiryOrderId(inquiryOrderId);
        inquiryOrder.setConfirmId(ImeCache.getResult().getMemberId());
        inquiryOrder.setConfirmName(ImeCache.getResult().getMember().getRealName());
        inquiryOrder.setConfirmMsg(confirmMsg);
        bean.setEntity(inquiryOrder);
        SendService.postData(activity, bean, url, ReturnMsgBean.class, this);
    }

    @Override
    public <T> void getResult(String url, T result) {
        DialogMaker.dismissProgressDialog();
        ReturnMsgBean msgBean = (ReturnMsgBean) result;
        if (msgBean != null && "SUCCESS".equals(msgBean.getStatus())) {
            BroadCastHelper.sendBroadCast(activity, "action.purfgment.statuscount");
            Toast.makeText(activity, "已提交", Toast.LENGTH_SHORT).show();
            activity.finish();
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
