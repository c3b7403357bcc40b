/*
 * Loads an inquiry order and its quotation order from the gateway and reports them through
 * TtgHelperCallBack. In the first path, requestQuotationOrderId posts the inquiry id. getResult
 * routes the reply by url to handleQuotationOrderIdResult, which stores the inquiry and, unless
 * requestQuotationOrder is false, chains requestData. Its reply is assembled into one
 * QuotationOrder by craeteQuotationOrder. In the second path, requestQuoteData uses BaseRequest
 * with a lambda and needs mInquiryOrder set beforehand through setmInquiryOrder. Both paths share
 * mInquiryOrder and quotationOrder and end in one of the two callback methods.
 */
package com.selralin.ime.nonstandard.steward;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;

import java.util.ArrayList;
import java.util.List;

public class TtgHelper implements MHttpUtils.IOAuthCallBack {

    Context activity;
    private InquiryOrder mInquiryOrder;
    private QuotationOrder quotationOrder;
    TtgHelperCallBack callBack;
    /**
     * Defaults to true. When false, the inquiry lookup stops after storing the inquiry and reports
     * a null quotation order.
     */
    private boolean requestQuotationOrder = true;

    public interface TtgHelperCallBack{
        void onDataLoadCompleted(QuotationOrder quotationOrder, InquiryOrder inquiryOrder);

        void onDataLoadFailed(String msg);
    }

    /**
     * activity is the request context for both SendService and BaseRequest. callBack receives
     * every success and failure.
     */
    public TtgHelper(Context activity, TtgHelperCallBack callBack){
        this.activity = activity;
        this.callBack = callBack;
    }

    /**
     * Must be called before requestQuoteData, which reads the inquiry directly. requestData also
     * reads it, but on the chained path it has already been replaced by the fetched inquiry.
     */
    public void setmInquiryOrder(InquiryOrder mInquiryOrder) {
        this.mInquiryOrder = mInquiryOrder;
    }

    public void setRequestQuotationOrder(boolean requestQuotationOrder) {
        this.requestQuotationOrder = requestQuotationOrder;
    }

    /**
     * Only the inquiry id is sent. The reply comes back to getResult, which compares against this
     * same url string, so the two must stay identical.
     */
    public void requestQuotationOrderId(final String inquiryOrderId) {
        EfeibiaoPostEntityBean postEntityBean = new EfeibiaoPostEntityBean();
        InquiryOrder inquiryOrder = new InquiryOrder();
        inquiryOrder.setInquiryOrderId(inquiryOrderId);
        postEntityBean.setEntity(inquiryOrder);
        SendService.postDataTypeReference(activity, postEntityBean, "https://gateway.example/gateway/api/inquiry/purchase/detail", new TypeReference<ReturnEntityBean<InquiryOrder>>() {
        }, this);

    }



    public void requestData(String quotationOrderId) {
        EfeibiaoPostEntityBean<QuotationOrderItem> postEntityBean = new EfeibiaoPostEntityBean<>();
        QuotationOrderItem quotationOrderItem = new QuotationOrderItem();
        quotationOrderItem.setQ__quotationOrderId(quotationOrderId);
        // If the inquiry member's manufacturer equals the cached current manufacturer, the i__
        // field is set and a nested quotation order with isRead 1 is sent. Otherwise only the qm__
        // field carries the id.
        if (mInquiryOrder.getMember().getManufacturerId().equals(ImeCache.getResult().getManufacturerId())) {
            quotationOrderItem.setI__manufacturerId(ImeCache.getResult().getManufacturerId());
            QuotationOrder order = new QuotationOrder();
            order.setIsRead(1);
            quotationOrderItem.setQuotationOrder(order);
        } else {
            quotationOrderItem.setQm__manufacturerId(ImeCache.getResult().getManufacturerId());
        }
        postEntityBean.setEntity(quotationOrderItem);
        // Posted with an empty url. getResult sends empty-url replies to handleRequestData, so the
        // two values must match.
        SendService.postDataTypeReference(activity, postEntityBean, "",
                new TypeReference<ReturnListBean<QuotationOrderItem>>() {
                }, this);
    }

    public void requestQuoteData(final boolean isSupplier) {
        EfeibiaoPostEntityBean postEntityBean = new EfeibiaoPostEntityBean();
        QuotationOrder order = new QuotationOrder();
        order.setInquiryOrderId(mInquiryOrder.getInquiryOrderId());
        // The quotation id comes from the first enterprise entry, so that list must be non-empty.
        order.setQuotationOrderId(mInquiryOrder.getInquiryOrderEnterprises().get(0).getQuotationOrderId());
        order.setSec_isNeedTempQuo(1);
        postEntityBean.setEntity(order);
        BaseRequest.builder(activity)
                .postData(postEntityBean)
                .postUrl(isSupplier?"api/quo/supplier/detail":"api/quo/purchase/detail")
                .resultType(new TypeReference<ReturnListBean<QuotationOrder>>(){})
                .onSuccess((url, result)->{
                    // Only the first quotation in the reply is used; an empty list is a failure.
                    List<QuotationOrder> list = result.getList();
                    if (list == null || list.isEmpty()) {
                        callBack.onDataLoadFailed("报价单查询失败");
                        return;
                    }
                    quotationOrder = list.get(0);
                    // On the supplier side the member is taken from the nested inquiry order. On
                    // both sides its manufacturer id is overwritten with the quotation's own.
                    if(isSupplier){
                        quotationOrder.setMember(quotationOrder.getInquiryOrder().getMember());
                        quotationOrder.getMember().setManufacturerId(quotationOrder.getManufacturerId());
                    }else {
                        quotationOrder.getMember().setManufacturerId(quotationOrder.getManufacturerId());
                    }
                    callBack.onDataLoadCompleted(quotationOrder, mInquiryOrder);
                })
                .send();
    }


    @Override
    public <T> void getResult(String url, T t) {
        // Replies are told apart only by url. Any other url is ignored and fires no callback.
        if (url.equals("https://gateway.example/gateway/api/inquiry/purchase/detail")) {
            handleQuotationOrderIdResult(t);
        } else if (url.equals("")) {// the quotation item request is posted with an empty url
            handleRequestData(t);
        }
    }


    private <T> void  handleQuotationOrderIdResult(T t) {
        // Unchecked cast; the real type comes from the TypeReference given in
        // requestQuotationOrderId.
        ReturnEntityBean<InquiryOrder> result = (ReturnEntityBean<InquiryOrder>) t;
        if (result.getStatus().equals("SUCCESS")) {
            mInquiryOrder = result.getEntity();
            if(requestQuotationOrder) {
                requestData(mInquiryOrder.getQuotationOrderId());
            }else{
                callBack.onDataLoadCompleted(null, mInquiryOrder);
            }
        } else {
            // A status other than SUCCESS skips the quotation step entirely.
            callBack.onDataLoadFailed("询盘单查询失败");
        }
    }

    private <T> void handleRequestData(T t) {
        ReturnListBean<QuotationOrderItem> returnBean = (ReturnListBean<QuotationOrderItem>) t;
        if (returnBean.getStatus().equals("SUCCESS")) {
            // A null list is replaced by an empty one and written back. A missing list and an
            // empty list therefore both end in the failure callback.
            List<QuotationOrderItem> orderItems = returnBean.getList() != null ? returnBean.getList() : new ArrayList<QuotationOrderItem>();
            returnBean.setList(orderItems);
            if (orderItems.isEmpty()) {
                callBack.onDataLoadFailed("报价单查询失败");
                return;
            }
            quotationOrder = craeteQuotationOrder(orderItems);
            callBack.onDataLoadCompleted(quotationOrder, mInquiryOrder);
        } else {
            callBack.onDataLoadFailed("报价单查询失败");
        }
    }

    private QuotationOrder craeteQuotationOrder(List<QuotationOrderItem> orderItems) {
        // The first item's nested quotation order becomes the parent. Each item's link back to it
        // is then cleared, so parent and items no longer refer to each other.
        QuotationOrder quotationOrder = orderItems.get(0).getQuotationOrder();
        quotationOrder.setQuotationOrderItems(orderItems);
        // The tax rate is fixed at 0.13 and the manufacturer id is taken from the cache, replacing
        // whatever the reply carried.
        quotationOrder.setSupplierTaxRate(0.13);
        quotationOrder.setManufacturerId(ImeCache.getResult().getManufacturerId());
        for (int i = 0; i < quotationOrder.getQuotationOrderItems().size(); i++) {
            quotationOrder.getQuotationOrderItems().get(i).setQuotationOrder(null);
        }
        // The inquiry order is read from the first item before the loop below clears every item's
        // inquiry-order link. Reversing these steps would leave it null.
        InquiryOrderItem inquiryOrderItem = orderItems.get(0).getInquiryOrderItem();
        if(inquiryOrderItem != null) {
            quotationOrder.setInquiryOrder(inquiryOrderItem.getInquiryOrder());
        }
        for (int i = 0; i < quotationOrder.getQuotationOrderItems().size(); i++) {
            if (quotationOrder.getQuotationOrderItems().get(i).getInquiryOrderItem() != null) {
                quotationOrder.getQuotationOrderItems().get(i).getInquiryOrderItem().setInquiryOrder(null);
            }
            quotationOrder.getQuotationOrderItems().get(i).setTempPriceDetailCount(mInquiryOrder.getTempPriceDetailCount());
            // Quantities are copied by index, so quotation item i is paired with inquiry item i.
            // The inquiry item list must be at least as long as the quotation list.
            quotationOrder.getQuotationOrderItems().get(i).setNum1(mInquiryOrder.getInquiryOrderItems().get(i).getNum1());
        }
        quotationOrder.setTempCostDetailCount(mInquiryOrder.getTempCostDetailCount());
        quotationOrder.setTempShipPriceDetailCount(mInquiryOrder.getTempShipPriceDetailCount());
        return quotationOrder;
    }

    @Override
    public void onError(Throwable ex, String url) {
        // Transport errors from either SendService request land here with one generic failure
        // message.
        callBack.onDataLoadFailed("读取数据失败");
    }

    @Override
    public void onFinished(String url) {

    }


}
