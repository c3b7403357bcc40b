/*
 * Asks the server for the drawing list of a part and passes the result to a caller-supplied
 * CallBack. requestData packs the enterprise id, part number and picture version into a
 * PurchaseProjectInfo and posts it to the purchase-image-list URL, with this object as the network
 * callback. getResult sends that URL's reply to handlePartVersion, which reports either the
 * drawings of the found version or an error. Transport failures arrive in onError, which also
 * reports an error.
 */
package com.selralin.ime.nonstandard.activity.part;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.efeibiao.AccDrawingInter;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.project.PurchaseProjectInfo;

import java.util.ArrayList;
import java.util.List;

public class LoadingImgListHelper implements MHttpUtils.IOAuthCallBack {
    Context context;

    public interface CallBack {
        void onLoadSuccess(List<AccDrawingInter> slist);
        void onLoadError(String msg);
    }

    /**
     * May be null; every report checks it first, so with a null callBack all results are silently
     * dropped.
     */
    CallBack callBack;

    public LoadingImgListHelper(Context context, CallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    public void requestData(String partNumber, String picVersion, String entId){
        final EfeibiaoPostEntityBean sPostEntityBean = new EfeibiaoPostEntityBean();
        PurchaseProjectInfo purchaseProjectInfo = new PurchaseProjectInfo();
        purchaseProjectInfo.setSec_enterpriseId(entId);
        purchaseProjectInfo.setPartNumber(partNumber);
        purchaseProjectInfo.setPicVersion(picVersion);
        sPostEntityBean.setEntity(purchaseProjectInfo);
        // The TypeReference makes SendService parse the reply as a ReturnEntityBean of
        // PurchaseProjectInfo, which is the type handlePartVersion casts it to.
        SendService.postDataTypeReference(context, sPostEntityBean, IMEUrl.IME_PURCHASE_IMG_LIST, new TypeReference<ReturnEntityBean<PurchaseProjectInfo>>() {
        }, this);
    }

    @Override
    public <T> void getResult(String url, T s) {
        // Replies for any other URL are ignored, and onFinished does nothing.
        if (url.equals(IMEUrl.IME_PURCHASE_IMG_LIST)){
            handlePartVersion(s);
        }
    }

    @Override
    public void onError(Throwable throwable, String url) {
        if (callBack!=null){
            callBack.onLoadError("Error");
        }
    }

    /**
     * Success needs status "SUCCESS" and a non-null version list, but the drawings handed on come
     * from the found version rather than from that list. Any other status, or a null version list,
     * ends in onLoadError with the fixed text "Error".
     */
    private <T> void handlePartVersion(T result) {
        List imgContentBeanList = new ArrayList<>();
        ReturnEntityBean<PurchaseProjectInfo> s = (ReturnEntityBean<PurchaseProjectInfo>) result;
        if (s.getStatus().equals("SUCCESS")){
            PurchaseProjectInfo purchaseProjectInfo = s.getEntity();
            if (purchaseProjectInfo.getSec_vesions()!=null){
                imgContentBeanList.addAll(purchaseProjectInfo.getSec_vesions());
                if (callBack!=null){
                    callBack.onLoadSuccess(purchaseProjectInfo.getSec_foundVersion().getDrawings());
                }
            }else {
                if (callBack!=null){
                    callBack.onLoadError("Error");
                }
            }
        }else {
            if (callBack!=null){
                callBack.onLoadError("Error");
            }
        }
    }

    @Override
    public void onFinished(String url) {

    }
}
