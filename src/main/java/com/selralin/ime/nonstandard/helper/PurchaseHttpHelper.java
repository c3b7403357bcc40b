/*
 * Sends the purchaser's remind-to-ship request and handles the reply itself, acting as its own
 * IOAuthCallBack. callSendCargo shows a progress dialog and posts the trade order id. getResult
 * passes replies for that URL to handleSendCargoResult, which shows a toast for the outcome, calls
 * CallBack.onSuccess only on SUCCESS, and dismisses the dialog. onError also dismisses the dialog.
 */
package com.selralin.ime.nonstandard.helper;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.project.PurchaseProjectInfo;
import com.selralin.view.toast.SingleToast;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

public class PurchaseHttpHelper implements MHttpUtils.IOAuthCallBack {
    Context context;
    CallBack callBack;

    public PurchaseHttpHelper(Context context, CallBack callBack){
        this.context = context;
        this.callBack = callBack;
    }

    //提醒供应商发货
    public void callSendCargo(String tradeOrderId) {
        DialogMaker.showProgressDialog(context, "");
        EfeibiaoPostEntityBean postEntityBean = new EfeibiaoPostEntityBean();
        PurchaseProjectInfo purEntity = new PurchaseProjectInfo();
        purEntity.setTradeOrderId(tradeOrderId);
        postEntityBean.setEntity(purEntity);
        SendService.postDataTypeReference(context, postEntityBean, IMEUrl.IME_PURCHASEPROJECT_NOTIFY_SEND,
                new TypeReference<ReturnMsgBean>() {
                }, this);
    }

    private <T> void handleSendCargoResult(T t) {
        ReturnMsgBean message = (ReturnMsgBean) t;
        // Only SUCCESS notifies the caller's CallBack.
        if (message.getStatus().equals("SUCCESS")) {
            SingleToast.getInstance().showToast(context, "已成功提醒供应商发货");
            callBack.onSuccess();
        } else {
            // A return code of -2 gets the try-again-in-a-day toast. Any other non-SUCCESS reply
            // gets a generic error toast.
            if (message.getReturnCode() == -2) {
                SingleToast.getInstance().showToast(context, "请一天后再次提醒");
            } else {
                SingleToast.getInstance().showToast(context, "未知错误");
            }
        }
        DialogMaker.dismissProgressDialog();
    }

    @Override
    public <T> void getResult(String url, T t) {
        // Only replies for the notify-send URL are handled; any other URL is ignored and the
        // dialog stays up.
        if (url.equals(IMEUrl.IME_PURCHASEPROJECT_NOTIFY_SEND)) {
            handleSendCargoResult(t);
        }
    }

    @Override
    public void onError(Throwable throwable, String callbackflag) {
        DialogMaker.dismissProgressDialog();
    }

    public interface CallBack{
        public void onSuccess();
    }

    @Override
    public void onFinished(String callbackflag) {

    }
}
