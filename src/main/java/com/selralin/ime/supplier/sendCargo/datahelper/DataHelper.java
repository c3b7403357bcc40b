/*
 * Wraps the order-operation endpoints used for shipping, receiving, inspecting, refunding and
 * reissuing goods. Each public request method builds a fresh entity, wraps it in an
 * EfeibiaoPostEntityBean and posts it through SendService, passing a TypeReference for the
 * expected reply and this object as the listener. Replies come back through getResult, which
 * matches the URL and hands the decoded result to a private handler that casts it to the same
 * reply type and reports to the one shared CallBack. Most requests read the current member from
 * ImeCache, so that cache must already hold a result before they are called.
 */
package com.selralin.ime.supplier.sendCargo.datahelper;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.purchase.inspect.inspect.InspectAdapter;
import com.selralin.ime.universal.utls.UniversalReflex;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.Member;
import com.selralin.mgateway.vo.efeibiao.order.OrderOperate;
import com.selralin.mgateway.vo.efeibiao.order.OrderOperateItem;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder;

import java.util.ArrayList;
import java.util.List;

public class DataHelper implements MHttpUtils.IOAuthCallBack {
    Context context;

    /**
     * Single listener shared by every request made through this instance, so a caller running two
     * requests at once cannot tell their replies apart except by the type passed to onSuccess.
     */
    CallBack callBack;


    /**
     * T differs per request: OrderOperate for detail and inspect fetches, ReturnMsgBean for
     * submits, a List of OrderOperate for list fetches, TradeOrder for the order detail and Member
     * for member info.
     */
    public interface CallBack<T>{
        void onSuccess(T data);
        void onError(String error);
    }


    /**
     * The callback is stored as a raw type, so the data given to onSuccess is not type-checked and
     * the caller must cast it to match the request it made.
     */
    public DataHelper(Context context, CallBack callBack){
        this.context = context;
        this.callBack = callBack;
    }


    /**
     * Fetches one delivery detail; the reply is decoded as ReturnEntityBean of OrderOperate and
     * reaches handleOrderOperateResult.
     */
    public void  requestOrderOperate(String orderOperateId) {
        EfeibiaoPostEntityBean<OrderOperate> post = new EfeibiaoPostEntityBean<>();
        OrderOperate orderOperate = new OrderOperate();
        orderOperate.setOrderOperateId(orderOperateId);
        // Reads the member through getMember(), which throws if ImeCache.getResult() or its member
        // is null.
        orderOperate.setMemberId(ImeCache.getResult().getMember().getMemberId());
        post.setEntity(orderOperate);
        SendService.postDataTypeReference(context, post, IMEUrl.IME_PURCHASE_ORDEROPERATE_DELIVERDETAILS, new TypeReference<ReturnEntityBean<OrderOperate>>() {
        }, this);
    }



    /**
     * Submits a shipment built from the header fields of o and the subset of orderOperateItems
     * with a positive quantity; the reply goes through handleSendCargoResult, which turns return
     * codes into specific messages.
     */
    public void sendCargoData(OrderOperate o,List<OrderOperateItem> orderOperateItems){
        EfeibiaoPostEntityBean<OrderOperate> post = new EfeibiaoPostEntityBean<>();
        OrderOperate postO = new OrderOperate();
        postO.setTradeOrderId(o.getTradeOrderId());
        postO.setOrderCode(o.getOrderCode());
        postO.setInquiryOrderId(o.getInquiryOrderId());
        postO.setInquiryOrderCode(o.getInquiryOrderCode());
        postO.setOperateCode(o.getOperateCode());
        postO.setInsideOrderCode(o.getInsideOrderCode());
        // Unlike the fetch methods, the member id here comes straight from the cached result
        // rather than from its member object.
        postO.setMemberId(ImeCache.getResult().getMemberId());
        postO.setManufacturerId(ImeCache.getResult().getMember().getManufacturerId());
        postO.setLogisticsNo(o.getLogisticsNo());
        postO.setLogisticsCompanyKey(o.getLogisticsCompanyKey());
        postO.setLogisticsCompany(o.getLogisticsCompany());
        // Platform is fixed at 1, the same value receiveCargo, refund and commitReissueOperate
        // send.
        postO.setPlatform(1);
        postO.setRemark(o.getRemark());
        //收货唯一码
        postO.setDeliverNumber(o.getDeliverNumber());
        //送货单编码
        postO.setDeliverCode(o.getDeliverCode());
        // The existing operation id is sent only when isPre is exactly 1; a null or any other
        // value leaves it unset, so the shipment is posted without an id.
        if(o.getIsPre()!=null && o.getIsPre()==1){
            //预操作id
            postO.setOrderOperateId(o.getOrderOperateId());
        }
        //详情单
        List<OrderOperateItem>items = new ArrayList<>();
        // Keeps only items whose operateNum is non-null and above zero; for quantities null, 0 and
        // 3 only the third item is sent. The kept items are the caller's own objects, added as
        // they are, not copies.
        for(int i = 0 ;i < orderOperateItems.size();i++){
            if(orderOperateItems.get(i).getOperateNum() !=null && orderOperateItems.get(i).getOperateNum() > 0){
                items.add(orderOperateItems.get(i));
            }
        }
        postO.setOrderOperateItems(items);
        post.setEntity(postO);
        SendService.postDataTypeReference(context,post, IMEUrl.IME_SUPPLIER_ORDEROPERATE_DELIVER, new TypeReference<ReturnMsgBean>() {
        },this);

    }


    /**
     * Confirms receipt against the operation given by o; only o's operation id is used, and items
     * are filtered exactly as in sendCargoData.
     */
    public void receiveCargo(OrderOperate o,List<OrderOperateItem> orderOperateItems){
        EfeibiaoPostEntityBean<OrderOperate> post = new EfeibiaoPostEntityBean<>();
        OrderOperate postO = new OrderOperate();
        postO.setMemberId(ImeCache.getResult().getMemberId());
        postO.setManufacturerId(ImeCache.getResult().getMember().getManufacturerId());
        // The received operation is referenced through linkOperateId, not orderOperateId, so the
        // server ties this receipt to that earlier operation.
        postO.setLinkOperateId(o.getOrderOperateId());
        postO.setPlatform(1);
        List<OrderOperateItem> items = new ArrayList<>();
        for(int i = 0 ; i < orderOperateItems.size();i++){
            if(orderOperateItems.get(i).getOperateNum()!=null && orderOperateItems.get(i).getOperateNum() > 0){
                items.add(orderOperateItems.get(i));
            }
        }
        postO.setOrderOperateItems(items);
        post.setEntity(postO);
        SendService.postDataTypeReference(context,post, IMEUrl.IME_PURCHASE_ORDEROPERATE_RECEIVE_CARGO, new TypeReference<ReturnMsgBean>() {
        },this);

    }


    /**
     * Sends only the operation id, with no member or manufacturer id, and is answered through
     * handleUniversalResult.
     */
    public void enaureSupplierRecevice(String orderOperateId){
        EfeibiaoPostEntityBean<OrderOperate> post = new EfeibiaoPostEntityBean<>();
        OrderOperate o = new OrderOperate();
        o.setOrderOperateId(orderOperateId);
        post.setEntity(o);
        SendService.postDataTypeReference(context,post, IMEUrl.IME_PURCHASE_ORDEROPERATE_ENSURE_SUPPLIER_RECEIVCE, new TypeReference<ReturnMsgBean>() {
        },this);
    }

    /**
     * Unlike receiveCargo, the item list is sent unfiltered, including items with a null or zero
     * quantity, and it is the caller's list itself.
     */
    public void refund(OrderOperate o,List<OrderOperateItem> orderOperateItems){
        EfeibiaoPostEntityBean<OrderOperate>post = new EfeibiaoPostEntityBean<>();
        OrderOperate postO = new OrderOperate();
        postO.setMemberId(ImeCache.getResult().getMemberId());
        postO.setManufacturerId(ImeCache.getResult().getMember().getManufacturerId());
        postO.setLinkOperateId(o.getOrderOperateId());
        postO.setPlatform(1);
        postO.setOrderOperateItems(orderOperateItems);
        //退货原因备注
        postO.setRemark(o.getRemark());
        post.setEntity(postO);
        SendService.postDataTypeReference(context,post, IMEUrl.IME_PURCHASE_ORDEROPERATE_REFUND, new TypeReference<ReturnMsgBean>() {
        },this);
    }

    /**
     * orderOperateId is sent alongside the trade order id.
     */
    public void requestReceiveDetailList(String tradeOrderId,String orderOperateId){
        EfeibiaoPostEntityBean<OrderOperate>post = new EfeibiaoPostEntityBean<>();
        OrderOperate o = new OrderOperate();
        o.setTradeOrderId(tradeOrderId);
        o.setOrderOperateId(orderOperateId);
        // The list reply is handled by handleReceiveDetailList, so onSuccess always receives a
        // List, empty when the server sends none.
        o.setMemberId(ImeCache.getResult().getMember().getMemberId());
        post.setEntity(o);
        SendService.postDataTypeReference(context,post, IMEUrl.IME_PURCHASE_ORDEROPERATE_RECEIVE_DETAILS_LIST, new TypeReference<ReturnListBean<OrderOperate>>() {
        },this);

    }



    /**
     * Both this and requestInspectDetails post the same entity shape to different URLs and share
     * handleInspectOperateResult, so their results reach the callback identically.
     */
    public void requestInspectOperate(String orderOperateId){
        EfeibiaoPostEntityBean<OrderOperate> post = new EfeibiaoPostEntityBean<>();
        OrderOperate o = new OrderOperate();
        o.setMemberId(ImeCache.getResult().getMember().getMemberId());
        o.setOrderOperateId(orderOperateId);
        post.setEntity(o);
        SendService.postDataTypeReference(context,post, IMEUrl.IME_PURCHASE_ORDEROPERATE_GET_INSPECT_ORDER, new TypeReference<ReturnEntityBean<OrderOperate>>() {
        },this);

    }

    public void requestInspectDetails(String orderOperateId){
        EfeibiaoPostEntityBean<OrderOperate> post = new EfeibiaoPostEntityBean<>();
        OrderOperate o = new OrderOperate();
        o.setMemberId(ImeCache.getResult().getMember().getMemberId());
        o.setOrderOperateId(orderOperateId);
        post.setEntity(o);
        SendService.postDataTypeReference(context,post, IMEUrl.IME_PURCHASE_ORDEROPERATE_GET_INSPECT_DETAIL, new TypeReference<ReturnEntityBean<OrderOperate>>() {
        },this);
    }


    /**
     * Posts to a literal URL rather than an IMEUrl constant; getResult and onError compare against
     * the same literal, so all three must change together.
     */
    public void requestTradeOrder(String orderId){
        EfeibiaoPostEntityBean<TradeOrder> post = new EfeibiaoPostEntityBean<>();
        TradeOrder t = new TradeOrder();
        t.setOrderId(orderId);
        post.setEntity(t);
        SendService.postDataTypeReference(context,post, "https://mgateway.example/gateway/api/tradeOrder/supplier/supplierOrderDetail", new TypeReference<ReturnEntityBean<TradeOrder>>() {
        },this);

    }




    /**
     * Submits inspection results with isInspect set to 1, building new items that carry only the
     * item id, quantities and the numbered defect-handling fields, so other fields on the caller's
     * items are not sent.
     */
    public void commitInspectOrder(OrderOperate orderOperate){
        EfeibiaoPostEntityBean<OrderOperate>post = new EfeibiaoPostEntityBean<>();
        OrderOperate o = new OrderOperate();
        o.setMemberId(ImeCache.getResult().getMember().getMemberId());
        o.setManufacturerId(ImeCache.getResult().getMember().getManufacturerId());
        o.setOrderOperateId(orderOperate.getOrderOperateId());
        o.setIsInspect(1);
        List<OrderOperateItem> operateItems = new ArrayList<>();
        // No quantity filter is applied here; every item of orderOperate is sent, and a null item
        // list throws before anything is posted.
        for(int i = 0 ; i < orderOperate.getOrderOperateItems().size() ;i++){
            OrderOperateItem d = new OrderOperateItem();
            d.setTradeOrderItemId(orderOperate.getOrderOperateItems().get(i).getTradeOrderItemId());
            d.setOperateNum(orderOperate.getOrderOperateItems().get(i).getOperateNum());
            d.setQualityQuantity(orderOperate.getOrderOperateItems().get(i).getQualityQuantity());
            d.setDefectiveQuantity(orderOperate.getOrderOperateItems().get(i).getDefectiveQuantity());
            // The count decides how many numbered defect-handling groups are copied; a count of 0
            // copies none, and a count of 2 copies groups 1 and 2.
            int typeCount = InspectAdapter.getDefectiveOperateTypeCount(orderOperate.getOrderOperateItems().get(i));
            //更改处理方式
            for (int j = 0 ; j < typeCount;j++){
                // Each property is read from the source item and written to the new item through
                // UniversalReflex with the numbered index j+1, so the loop's zero-based counter
                // maps onto names that start at 1.
                UniversalReflex.setValue(d,"setDefectiveOperateType",j+1, UniversalReflex.getValue(orderOperate.getOrderOperateItems().get(i),"getDefectiveOperateType",j+1));
                //补发数量
                UniversalReflex.setValue(d,"setReissueNum",j+1,UniversalReflex.getValue(orderOperate.getOrderOperateItems().get(i),"getReissueNum",j+1));
                //是否需要重新送货
                UniversalReflex.setValue(d,"setIsNeedSend",j+1,UniversalReflex.getValue(orderOperate.getOrderOperateItems().get(i),"getIsNeedSend",j+1));
                //拒收原因
                UniversalReflex.setValue(d,"setUnReason",j+1,UniversalReflex.getValue(orderOperate.getOrderOperateItems().get(i),"getUnReason",j+1));
            }
            operateItems.add(d);
        }
        o.setOrderOperateItems(operateItems);
        post.setEntity(o);
        SendService.postDataTypeReference(context,post, IMEUrl.IME_PURCHASE_ORDEROPERATE_COMMIT_INSPECT, new TypeReference<ReturnMsgBean>() {
        },this);
    }


    public void requestInsepctList(String tradeOrderId){
        EfeibiaoPostEntityBean<OrderOperate> post = new EfeibiaoPostEntityBean<>();
        OrderOperate o = new OrderOperate();
        o.setTradeOrderId(tradeOrderId);
        o.setMemberId(ImeCache.getResult().getMember().getMemberId());
        post.setEntity(o);
        SendService.postDataTypeReference(context,post, IMEUrl.IME_SUPPLIER_ORDEROPERATE_INSPECT_LIST, new TypeReference<ReturnListBean<OrderOperate>>() {
        },this);
    }


    public void requestReissueOperate(String orderOperateId){
        EfeibiaoPostEntityBean<OrderOperate> post = new EfeibiaoPostEntityBean<>();
        OrderOperate o = new OrderOperate();
        o.setMemberId(ImeCache.getResult().getMember().getMemberId());
        o.setOrderOperateId(orderOperateId);
        post.setEntity(o);
        SendService.postDataTypeReference(context,post, IMEUrl.IME_SUPPLIER_ORDEROPERATE_REISSUEOPERATE, new TypeReference<ReturnEntityBean<OrderOperate>>() {
        },this);
    }

    /**
     * Submits a reissue linked to the operation of orderOperate; the reply is handled by
     * handleSendCargoResult, so reissue failures get the same code-based messages as shipments.
     */
    public void commitReissueOperate(OrderOperate orderOperate){
        EfeibiaoPostEntityBean<OrderOperate> post = new EfeibiaoPostEntityBean<>();
        OrderOperate o = new OrderOperate();
        o.setMemberId(ImeCache.getResult().getMember().getMemberId());
        o.setOperateCode(orderOperate.getOperateCode());
        o.setManufacturerId(ImeCache.getResult().getMember().getManufacturerId());
        o.setLinkOperateId(orderOperate.getOrderOperateId());
        o.setInsideOrderCode(orderOperate.getInsideOrderCode());
        o.setLogisticsNo(orderOperate.getLogisticsNo());
        o.setLogisticsCompanyKey(orderOperate.getLogisticsCompanyKey());
        o.setLogisticsCompany(orderOperate.getLogisticsCompany());
        o.setPlatform(1);
        //补发说明
        o.setRemark(orderOperate.getRemark());
        o.setDeliverNumber(orderOperate.getDeliverNumber());
        o.setDeliverCode(orderOperate.getDeliverCode());
        List<OrderOperateItem> orderOperateItems = new ArrayList<>();
        for (int i = 0 ; i < orderOperate.getOrderOperateItems().size();i++){
            // Keeps only items with a positive quantity and sends fresh items holding just the
            // trade item id and quantity; an item with quantity 0 or null is left out.
            if(orderOperate.getOrderOperateItems().get(i).getOperateNum() != null && orderOperate.getOrderOperateItems().get(i).getOperateNum() > 0){
                OrderOperateItem oi = new OrderOperateItem();
                oi.setTradeOrderItemId(orderOperate.getOrderOperateItems().get(i).getTradeOrderItemId());
                oi.setOperateNum(orderOperate.getOrderOperateItems().get(i).getOperateNum());
                orderOperateItems.add(oi);
            }
        }
        o.setOrderOperateItems(orderOperateItems);
        post.setEntity(o);
        SendService.postDataTypeReference(context,post, IMEUrl.IME_SUPPLIER_ORDEROPERATE_COMMIT_REISSUE, new TypeReference<ReturnMsgBean>() {
        },this);
    }


    /**
     * The member id comes from the caller, not ImeCache, so this request works without the cached
     * member.
     */
    public void requestMemberInfo(String memberId){
        EfeibiaoPostEntityBean<Member> post = new EfeibiaoPostEntityBean<>();
        Member m = new Member();
        m.setMemberId(memberId);
        post.setEntity(m);
        SendService.postDataTypeReference(context,post, IMEUrl.IME_SUPPLIER_ORDEROPERATE_GET_MEMBERINFO, new TypeReference<ReturnEntityBean<Member>>() {
        },this);
    }

    /**
     * onError has no branch for this URL, so a failure here falls to its generic final message.
     */
    public void endReceive(String orderOperateId){
        EfeibiaoPostEntityBean<OrderOperate>post = new EfeibiaoPostEntityBean<>();
        OrderOperate o = new OrderOperate();
        o.setMemberId(ImeCache.getResult().getMember().getMemberId());
        o.setOrderOperateId(orderOperateId);
        o.setManufacturerId(ImeCache.getResult().getMember().getManufacturerId());
        post.setEntity(o);
        SendService.postDataTypeReference(context,post, IMEUrl.IME_PURCHASE_ORDEROPERATE_END_RECEIVE, new TypeReference<ReturnMsgBean>() {
        },this);
    }



    /**
     * Routes each reply by exact URL string to the handler whose cast matches the TypeReference
     * used when posting; a URL with no branch is ignored and the callback is never called.
     */
    @Override
    public <T> void getResult(String url, T result) {
        if(url.equals(IMEUrl.IME_PURCHASE_ORDEROPERATE_DELIVERDETAILS)){//获取发货详情
            handleOrderOperateResult(result);
        }else if(url.equals(IMEUrl.IME_SUPPLIER_ORDEROPERATE_DELIVER)){//供应商发货
            handleSendCargoResult(result);
        }else if(url.equals(IMEUrl.IME_PURCHASE_ORDEROPERATE_RECEIVE_CARGO)){//采购商确认收货
            handleReceive(result);
        }else if(url.equals(IMEUrl.IME_PURCHASE_ORDEROPERATE_RECEIVE_DETAILS_LIST)){//采购商获取收货成功之后的次级详情列表
            handleReceiveDetailList(result);
        }else if(url.equals(IMEUrl.IME_PURCHASE_ORDEROPERATE_ENSURE_SUPPLIER_RECEIVCE)){
            handleUniversalResult(result);
        }else if(url.equals(IMEUrl.IME_PURCHASE_ORDEROPERATE_REFUND)){//退货
            handleRefundResult(result);
        }else if(url.equals(IMEUrl.IME_PURCHASE_ORDEROPERATE_GET_INSPECT_ORDER)){//采购商获取验货单
            handleInspectOperateResult(result);
        }else if(url.equals(IMEUrl.IME_PURCHASE_ORDEROPERATE_COMMIT_INSPECT)){//提交验货
            handleUniversalResult(result);
        }else if(url.equals(IMEUrl.IME_PURCHASE_ORDEROPERATE_GET_INSPECT_DETAIL)){
            handleInspectOperateResult(result);
        }else if(url.equals("https://mgateway.example/gateway/api/tradeOrder/supplier/supplierOrderDetail")){
            handleTradeOrderResult(result);
        }else if(url.equals(IMEUrl.IME_SUPPLIER_ORDEROPERATE_INSPECT_LIST)){
            // The supplier inspection list reuses the receive-detail list handler because both
            // replies are a ReturnListBean of OrderOperate.
            handleReceiveDetailList(result);
        }else if(url.equals(IMEUrl.IME_SUPPLIER_ORDEROPERATE_REISSUEOPERATE)){
            handleReissueOperateResult(result);
        }else if(url.equals(IMEUrl.IME_SUPPLIER_ORDEROPERATE_COMMIT_REISSUE)){
            // A committed reissue is treated as a shipment result, reusing the return-code
            // messages.
            handleSendCargoResult(result);
        }else if(url.equals(IMEUrl.IME_SUPPLIER_ORDEROPERATE_GET_MEMBERINFO)){
            handleMemberResult(result);
        }else if(url.equals(IMEUrl.IME_PURCHASE_ORDEROPERATE_END_RECEIVE)){
            handleUniversalResult(result);
        }
    }

    /**
     * Refund replies are checked exactly like other plain submits.
     */
    private <T> void handleRefundResult(T result) {
        handleUniversalResult(result);
    }

    /**
     * Picks a fixed message per URL and ignores the throwable's content, so the caller never sees
     * the underlying cause.
     */
    @Override
    public void onError(Throwable throwable, String url) {
        if(url.equals(IMEUrl.IME_PURCHASE_ORDEROPERATE_DELIVERDETAILS)){
            callBack.onError("发货单获取失败");
        }else if(url.equals(IMEUrl.IME_SUPPLIER_ORDEROPERATE_DELIVER)){
            callBack.onError("操作失败");
        }else if(url.equals(IMEUrl.IME_PURCHASE_ORDEROPERATE_RECEIVE_CARGO)){
            callBack.onError("操作失败");
        }else if(url.equals(IMEUrl.IME_PURCHASE_ORDEROPERATE_RECEIVE_DETAILS_LIST)){
            callBack.onError("请求失败");
        }else if(url.equals(IMEUrl.IME_PURCHASE_ORDEROPERATE_ENSURE_SUPPLIER_RECEIVCE)){
            callBack.onError("操作失败");
        }else if(url.equals(IMEUrl.IME_PURCHASE_ORDEROPERATE_REFUND)){
            callBack.onError("退货失败");
        }else if(url.equals(IMEUrl.IME_PURCHASE_ORDEROPERATE_GET_INSPECT_ORDER)){
            callBack.onError("验货单获取失败");
        }else if(url.equals(IMEUrl.IME_PURCHASE_ORDEROPERATE_COMMIT_INSPECT)){
            callBack.onError("操作失败");
        }else if(url.equals(IMEUrl.IME_PURCHASE_ORDEROPERATE_GET_INSPECT_DETAIL)){
            callBack.onError("验货单获取失败");
        }else if(url.equals("https://mgateway.example/gateway/api/tradeOrder/supplier/supplierOrderDetail")){
            callBack.onError("订单详情获取失败");
        }else if(url.equals(IMEUrl.IME_SUPPLIER_ORDEROPERATE_INSPECT_LIST)){
            callBack.onError("补发货列表获取失败");
        }else if(url.equals(IMEUrl.IME_SUPPLIER_ORDEROPERATE_REISSUEOPERATE)){
            callBack.onError("验货单获取失败");
        }else if(url.equals(IMEUrl.IME_SUPPLIER_ORDEROPERATE_COMMIT_REISSUE)){
            callBack.onError("操作失败");
        }else if(url.equals(IMEUrl.IME_SUPPLIER_ORDEROPERATE_GET_MEMBERINFO)){
            callBack.onError("用户信息获取失败");
        }else{
            callBack.onError("操作失败");
        }
    }

    /**
     * Nothing is done when a request completes, so any loading state must be cleared by the caller
     * in onSuccess or onError.
     */
    @Override
    public void onFinished(String url) {

    }

    /**
     * On success the entity goes to the callback only when it and the callback are non-null, so a
     * successful reply without an entity produces no callback at all.
     */
    private <T> void handleInspectOperateResult(T result) {
        ReturnEntityBean<OrderOperate> returnPrice = (ReturnEntityBean<OrderOperate>) result;
        if(returnPrice.getStatus().equals("SUCCESS")){
            OrderOperate orderOperate = returnPrice.getEntity();
            if(orderOperate!=null){
                if(callBack!=null){
                    callBack.onSuccess(orderOperate);
                }
            }
        }else{
            callBack.onError("验货单获取失败");
        }
    }

    private <T> void handleOrderOperateResult(T result) {
        // Same flow as the inspect handler: success with a null entity reports nothing, and any
        // other status reports the delivery-detail failure.
        ReturnEntityBean<OrderOperate> returnPrice = (ReturnEntityBean<OrderOperate>) result;
        if(returnPrice.getStatus().equals("SUCCESS")){
            OrderOperate orderOperate = returnPrice.getEntity();
            if(orderOperate!=null){
                if(callBack!=null){
                    callBack.onSuccess(orderOperate);
                }
            }
        }else{
            callBack.onError("发货单获取失败");
        }
    }



    /**
     * A null or non-success status is a failure whose message depends on getReturnCode: for
     * example -200 gives the duplicate delivery-note message, while any code outside -100, -200,
     * -300 and -400 gives the unknown-error message.
     */
    private <T> void handleSendCargoResult(T result){
        ReturnMsgBean r = (ReturnMsgBean) result;
        if(r.getStatus() !=null && r.getStatus().equals("SUCCESS")){
            callBack.onSuccess(r);
        }else{
            String error ;
            if(r.getReturnCode()==-100){
                error = "发货单号重复";
            }else if(r.getReturnCode() == -200){
                error = "送货单号重复";
            }else if(r.getReturnCode() == -300) {
                error = "发货数量错误";
            }else if(r.getReturnCode() == -400){
                error = "发货项错误";
            }else{
                error = "未知错误";
            }

            callBack.onError(error);
        }
    }

    /**
     * Success passes the whole ReturnMsgBean to the callback; a null status counts as failure.
     */
    private <T> void  handleReceive(T result){
        ReturnMsgBean r = (ReturnMsgBean) result;
        if(r.getStatus() !=null && r.getStatus().equals("SUCCESS")){
            callBack.onSuccess(r);
        }else{
            callBack.onError("发货失败");
        }
    }


    /**
     * The raw ReturnListBean cast lets the list be assigned to a List of OrderOperate without a
     * check, relying on the TypeReference used when posting.
     */
    private <T> void handleReceiveDetailList(T result){
        ReturnListBean r = (ReturnListBean) result;
        if(r.getStatus().equals("SUCCESS")){
            List<OrderOperate> data = new ArrayList<>();
            // A null list is replaced by an empty one, so onSuccess gets a non-null list on every
            // successful reply.
            if(r.getList()!=null){
                data = r.getList();
            }
            callBack.onSuccess(data);
        }else{
            callBack.onError("请求失败");
        }
    }

    /**
     * Shared by submits that need only success or failure; success passes the whole ReturnMsgBean,
     * so the caller can still read its fields.
     */
    private <T> void handleUniversalResult(T result){
        ReturnMsgBean r = (ReturnMsgBean) result;
        if(r.getStatus() !=null && r.getStatus().equals("SUCCESS")){
            callBack.onSuccess(r);
        }else{
            callBack.onError("操作失败");
        }
    }


    /**
     * On success the entity is passed on without a null check, so the callback can receive null
     * when the reply has no entity.
     */
    public <T> void handleTradeOrderResult(T result){
        ReturnEntityBean<TradeOrder> r = (ReturnEntityBean<TradeOrder>) result;
        if(r.getStatus().equals("SUCCESS")){
            callBack.onSuccess(r.getEntity());
        }else{
            callBack.onError("订单详情获取失败");
        }
    }


    /**
     * The failure message is the same one used for inspection fetches, and a null entity on
     * success is passed on as null.
     */
    public <T> void handleReissueOperateResult(T result){
        ReturnEntityBean<OrderOperate> r = (ReturnEntityBean<OrderOperate>) result;
        if(r.getStatus().equals("SUCCESS")){
            callBack.onSuccess(r.getEntity());
        }else{
            callBack.onError("验货单获取失败");
        }
    }

    /**
     * Passes the decoded Member on success, null included, and a fixed member-info failure message
     * otherwise.
     */
    public <T> void handleMemberResult(T result){
        ReturnEntityBean<Member> r = (ReturnEntityBean<Member>) result;
        if(r.getStatus().equals("SUCCESS")){
            callBack.onSuccess(r.getEntity());
        }else{
            callBack.onError("用户信息获取失败");
        }
    }


}
