/*
 * Loads a quotation order and its inquiry order from the gateway and hands both to a CallBack. On
 * one path, requestQuotationOrder posts through SendService with this object as listener.
 * getResult then routes each reply by its URL: a quotation reply goes to handleRequestData, which
 * keeps the first quotation and chains requestInquiryOrder, and the inquiry reply goes to
 * handleQuotationOrderIdResult, which reports both orders. On the other path, the requestQuoteData
 * overloads go through BaseRequest and report from the success lambda, passing whichever inquiry
 * order was stored earlier.
 */
package com.selralin.ime.nonstandard.detailsQuotation.utils;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;

import java.util.ArrayList;

public class DetailsHelper implements MHttpUtils.IOAuthCallBack {
    Context activity;
    CallBack callBack;
    /**
     * Set by setInquiryOrder or by a successful inquiry reply. requestQuoteData(boolean) reads it,
     * and every completion passes it on, so it is still null there if neither has happened.
     */
    private InquiryOrder mInquiryOrder;
    /**
     * Holds the latest quotation from either path; handleQuotationOrderIdResult reports it
     * together with the freshly loaded inquiry order.
     */
    private QuotationOrder quotationOrder;
    /**
     * Only requestQuotationOrder sets this, and requestInquiryOrder reads it to pick its URL, so a
     * chained inquiry request uses the same side as the quotation request that started the chain.
     */
    private boolean isSupplier;

    public interface CallBack {
        void onDataLoadCompleted(QuotationOrder quotationOrder, InquiryOrder inquiryOrder);

        void onDataLoadFailed(String msg);
    }

    public DetailsHelper(Context activity, CallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    // 设置询盘单
    public void setInquiryOrder(InquiryOrder inquiryOrder) {
        mInquiryOrder = inquiryOrder;
    }

    //询盘详情
    public void requestInquiryOrder(String inquiryOrderId) {
        EfeibiaoPostEntityBean postEntityBean = new EfeibiaoPostEntityBean();
        InquiryOrder inquiryOrder = new InquiryOrder();
        inquiryOrder.setInquiryOrderId(inquiryOrderId);
        postEntityBean.setEntity(inquiryOrder);

        // These strings must match those in getResult exactly, because replies are dispatched by
        // comparing the URL.
        String url = isSupplier ? "https://gateway.example/gateway/api/inquiry/supplier/detail" : "https://gateway.example/gateway/api/inquiry/purchase/detail";
        SendService.postDataTypeReference(activity, postEntityBean, url, new TypeReference<ReturnEntityBean<InquiryOrder>>() {
        }, this);
    }


    public void requestQuotationOrder(String inquiryOrderId, String quotationOrderId, boolean isSupplier) {
        this.isSupplier = isSupplier;

        EfeibiaoPostEntityBean postEntityBean = new EfeibiaoPostEntityBean();
        QuotationOrder quotationOrder = new com.selralin.mgateway.vo.efeibiao.QuotationOrder();
        quotationOrder.setInquiryOrderId(inquiryOrderId);
        quotationOrder.setQuotationOrderId(quotationOrderId);
        quotationOrder.setSec_isNeedTempQuo(0);
        postEntityBean.setEntity(quotationOrder);

        String url = isSupplier ? "https://gateway.example/gateway/api/quo/supplier/detail" : "https://gateway.example/gateway/api/quo/purchase/detail";
        // The reply type is a list bean, which is what the cast in handleRequestData expects.
        SendService.postDataTypeReference(activity, postEntityBean, url, new TypeReference<ReturnListBean<QuotationOrder>>() {
        }, this);
    }

    //报价详情
    public void requestQuoteData(boolean isSupplier) {
        // Takes the quotation id of the first enterprise in the stored inquiry order, so an
        // inquiry order must be stored first; a null order or an empty enterprise list throws
        // here.
        loadData(mInquiryOrder.getInquiryOrderEnterprises().get(0).getQuotationOrderId(), mInquiryOrder.getInquiryOrderId(), isSupplier);
    }

    //报价详情
    public void requestQuoteData(String quotationOrderId, String inquiryOrderId, boolean isSupplier) {
        loadData(quotationOrderId, inquiryOrderId, isSupplier);
    }

    private void loadData(String quotationOrderId, String inquiryOrderId, boolean isSupplier) {
        EfeibiaoPostEntityBean postEntityBean = new EfeibiaoPostEntityBean();
        QuotationOrder requestOrder = new QuotationOrder();
        requestOrder.setInquiryOrderId(inquiryOrderId);
        requestOrder.setQuotationOrderId(quotationOrderId);
        requestOrder.setSec_isNeedTempQuo(1);
        postEntityBean.setEntity(requestOrder);


        // These relative paths go to BaseRequest, and its replies reach the lambda below rather
        // than getResult, so they need not match the dispatch strings there.
        String url = isSupplier ? "api/quo/supplier/detail" : "api/quo/purchase/detail";
        BaseRequest.builder(activity).postData(postEntityBean).postUrl(url).resultType(new TypeReference<ReturnListBean<QuotationOrder>>() {

        }).onSuccess((url1, result) -> {
            // Only the first quotation in the list is used. An empty list is reported as a failure.
            ReturnListBean<QuotationOrder> listBean = result;
            if (listBean.getList() == null || listBean.getList().isEmpty()) {
                callBack.onDataLoadFailed("报价单查询失败");
                return;
            }
            quotationOrder = listBean.getList().get(0);

            //厂商ID
            if (isSupplier) {
                quotationOrder.setMember(quotationOrder.getInquiryOrder().getMember());
                quotationOrder.getMember().setManufacturerId(quotationOrder.getManufacturerId());
            } else {
                quotationOrder.getMember().setManufacturerId(quotationOrder.getManufacturerId());
            }
            // No inquiry request follows on this path, so the stored mInquiryOrder is passed
            // exactly as it is.
            callBack.onDataLoadCompleted(quotationOrder, mInquiryOrder);

        }).send();
    }

    @Override
    public <T> void getResult(String url, T result) {
        // Dispatch uses exact string equality, and a reply from any other URL is silently ignored.
        if (url.equals("https://gateway.example/gateway/api/inquiry/supplier/detail") || url.equals("https://gateway.example/gateway/api/inquiry/purchase/detail")) {
            handleQuotationOrderIdResult(result);
        } else if (url.equals("https://gateway.example/gateway/api/quo/supplier/detail") || url.equals("https://gateway.example/gateway/api/quo/purchase/detail")) {
            handleRequestData(result);
        }
    }

    private <T> void handleQuotationOrderIdResult(T result) {
        // This unchecked cast relies on requestInquiryOrder having asked for
        // ReturnEntityBean<InquiryOrder>.
        ReturnEntityBean<InquiryOrder> detail = (ReturnEntityBean<InquiryOrder>) result;
        // Any status other than exactly "SUCCESS" counts as a failure, and a null status throws.
        if (detail.getStatus().equals("SUCCESS")) {
            mInquiryOrder = detail.getEntity();
            // This quotationOrder is the one handleRequestData stored just before it issued the
            // inquiry request.
            callBack.onDataLoadCompleted(quotationOrder, mInquiryOrder);
        } else {
            callBack.onDataLoadFailed("询盘单查询失败");
        }
    }

    private <T> void handleRequestData(T result) {
        ReturnListBean<QuotationOrder> returnListBean = (ReturnListBean<QuotationOrder>) result;
        if (returnListBean.getStatus().equals("SUCCESS")) {
            // A null list is replaced by an empty one, so the single isEmpty check covers both
            // cases.
            returnListBean.setList(returnListBean.getList() != null ? returnListBean.getList() : new ArrayList<>());
            if (returnListBean.getList().isEmpty()) {
                callBack.onDataLoadFailed("报价单查询失败");
                return;
            }
            quotationOrder = craeteQuotationOrder(returnListBean);
            // onDataLoadCompleted fires only after this second request comes back.
            requestInquiryOrder(quotationOrder.getInquiryOrderId());
        } else {
            callBack.onDataLoadFailed("报价单查询失败");
        }
    }


    /**
     * Always copies the member from the nested inquiry order, whatever the side, and changes the
     * first list entry itself rather than a copy.
     */
    private QuotationOrder craeteQuotationOrder(ReturnListBean<QuotationOrder> returnListBean) {
        QuotationOrder quotationOrder = returnListBean.getList().get(0);
        //厂商ID
        quotationOrder.setMember(quotationOrder.getInquiryOrder().getMember());

        quotationOrder.getMember().setManufacturerId(quotationOrder.getManufacturerId());
        return quotationOrder;
    }


    @Override
    public void onError(Throwable e, String stringCode) {
        // Any transport error from either SendService request ends as the same generic failure
        // message.
        callBack.onDataLoadFailed("读取数据失败");
    }

    @Override
    public void onFinished(String s) {

    }
}
