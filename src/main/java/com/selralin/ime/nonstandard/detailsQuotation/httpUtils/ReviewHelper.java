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
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

/**
 * Internal review of a supplier's quotation (审核报价): passing it (cfms) lets the purchaser see
 * the quote, failing it (cfmf) sends it back with the reason picked from array_review_fail. On
 * success the status counts are refreshed and the screen closes.
 */
public class ReviewHelper implements MHttpUtils.IOAuthCallBack {
    Activity activity;

    public ReviewHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 审核通过
     */
    public void reviewCFMS(final QuotationOrder quotationOrder) {
        AlertDialog.showDialog(activity, "确定通过审核吗?\n（审核通过后采购商会看到报价）", new AlertDialog.AlterDialogCallback() {
            @Override
            public void onPositive(AlertDialog alertDialog, String msg) {
                review(quotationOrder, IMEUrl.IME_QUOTATION_CFMS, "");
            }
        });
    }

    /**
     * 审核不通过
     */
    public void reviewCFMF(final QuotationOrder quotationOrder) {
        AlertDialog.showDialog(activity, "确认不通过审核?", R.array.array_review_fail, new AlertDialog.AlterDialogCallback() {
            @Override
            public void onPositive(AlertDialog alertDialog, String remarks) {
                review(quotationOrder, IMEUrl.IME_QUOTATION_CFMF, remarks);
            }
        });
    }

    private void review(QuotationOrder quotationOrder, String url, String remarks) {
        DialogMaker.showProgressDialog(activity, null, "", true, null).setCanceledOnTouchOutside(true);
        EfeibiaoPostEntityBean<QuotationOrder> bean = new EfeibiaoPostEntityBean<>();
        bean.setMemberId(ImeCache.getResult() != null ? ImeCache.getResult().getMemberId() : "");

        QuotationOrder order = new QuotationOrder();
        InquiryOrder inquiryOrder = new InquiryOrder();
        inquiryOrder.setManufacturerId(quotationOrder.getInquiryOrder().getManufacturerId());
        inquiryOrder.setInquiryOrderCode(quotationOrder.getInquiryOrder().getInquiryOrderCode());
        order.setInquiryOrder(inquiryOrder);
        order.setInquiryOrderId(quotationOrder.getInquiryOrderId());
        order.setQuotationOrderId(quotationOrder.getQuotationOrderId());
        order.setManufacturerId(quotationOrder.getManufacturerId());
        order.setEditNum(quotationOrder.getEditNum());//修改次数
        order.setVerifyCode(quotationOrder.getVerifyCode());
        order.setConfirmId(ImeCache.getResult().getMemberId());
        order.setConfirmName(ImeCache.getResult().getMember().getRealName());
        order.setConfirmMsg(remarks);
        bean.setEntity(order);
        SendService.postData(activity, bean, url, ReturnMsgBean.class, this);
    }

    @Override
    public <T> void getResult(String url, T result) {
        DialogMaker.dismissProgressDialog();
        ReturnMsgBean msgBean = (ReturnMsgBean) result;
        if (msgBean != null && "SUCCESS".equals(msgBean.getStatus())) {
            BroadCastHelper.sendBroadCast(activity, "action.supfgment.statuscount");
            Toast.makeText(activity, "已提交", Toast.LENGTH_SHORT).show();
            activity.finish();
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
