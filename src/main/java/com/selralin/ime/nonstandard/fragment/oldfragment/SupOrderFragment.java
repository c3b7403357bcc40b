/*
 * Shows a supplier's trade orders in tabs with count badges. requestData and
 * queryTradeOrderSupplierStatusCount post the cached enterprise id, and getResult routes each
 * reply by URL to a handler that fills datas or the badge counts in circleTextView[1..4].
 * changeShowMode rebuilds filterData from datas for the selected tab. The adapter, item clicks and
 * row buttons all index into filterData. Confirming delivery and "评价成功" notifications change
 * orders inside datas, adjust the badges locally, then refilter.
 */
package com.selralin.ime.nonstandard.fragment.oldfragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.mgateway.enumeration.efeibiao.TradeOrderSupplierStatus;
import com.selralin.ime.nonstandard.Listener.DataSetObserver.DataObserver;
import com.selralin.ime.nonstandard.activity.EvaluateActivity;
import com.selralin.ime.nonstandard.activity.OrderDetailsActivity;
import com.selralin.ime.nonstandard.adapter.pur.InquirySheetAdapter;
import com.selralin.ime.nonstandard.adapter.sup.SupOrderAdapter;
import com.selralin.mgateway.vo.efeibiao.BaseEntity;
import com.selralin.ime.vo.PostEntityBean;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrderSupplierStatusCount;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class SupOrderFragment extends PurBaseFragment implements MHttpUtils.IOAuthCallBack, InquirySheetAdapter.OnButtonClickedListener, DataObserver.OnDataChangedListener {

    /**
     * Holds the order whose delivery request was sent last, so handleDelivereResult can mark that
     * same object delivered; a second request before the first reply replaces it.
     */
    TradeOrder operateOrder;
    /**
     * Last counts parsed from the server, or null until the first count reply; initData reuses it
     * to refill the badges before fresh counts arrive.
     */
    TradeOrderSupplierStatusCount status;
    /**
     * Full list from the last successful fetch; filterData is the current tab's subset and is the
     * list instance the adapter was built with, so both are only ever changed in place with clear
     * and addAll.
     */
    List<TradeOrder> datas = new ArrayList<>();
    List<TradeOrder> filterData = new ArrayList<>();

    @Override
    protected void setTextArray() {
        texts = getActivity().getResources().getStringArray(R.array.supOrderArray);
    }

    @Override
    protected void initData() {// 初始化 指示条数字
        // On the first run status is still null, so the badges keep their values until
        // handleStatus runs.
        if (status != null) {
            circleTextView[1].setNum(status.getWaitingPayment());
            circleTextView[2].setNum(status.getWaitingDeliverGoods());
            circleTextView[3].setNum(status.getWaitingReceiveGoods());
            circleTextView[4].setNum(status.getWaitingComment());
        }
        // Shows any cached orders at once; handleTradeOrder clears both lists before refilling
        // them from the reply.
        filterData.addAll(datas);
        progressBar.setVisibility(View.VISIBLE);
        requestData();
        queryTradeOrderSupplierStatusCount();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                // Subtracts one because the list reports one extra leading row before the data, so
                // position 1 opens filterData index 0.
                intent.putExtra("order_id", filterData.get(position - 1).getOrderId());
                intent.putExtra("identify", "sup");
                // Started from the activity, so the result reaches the activity rather than this
                // fragment's onActivityResult.
                getActivity().startActivityForResult(intent, 1);

            }
        });
        // Paired with the removal in onDestroy, so onChanged stops arriving once the fragment is
        // destroyed.
        DataObserver.addOnDataChangedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DataObserver.removeOnDataChangedListener(this);
    }

    @Override
    protected void initAdapter() {
        // Passes the filterData instance itself, which is why changeShowMode only needs
        // notifyDataSetChanged after refilling it.
        adapter = new SupOrderAdapter(filterData, getActivity(), this);
    }

    @Override
    protected void requestData() {
        PostEntityBean<TradeOrder> postBean = new PostEntityBean<>();
        TradeOrder tradeOrder = new TradeOrder();
        tradeOrder.setSupplierEnterpriseId(ImeCache.getResult().getEnterpriseId());
        postBean.setEntity(tradeOrder);
        // The reply comes back through getResult, which matches this exact URL string to call
        // handleTradeOrder.
        SendService.postData(getActivity(), postBean, "https://core.example/tradeOrder/getTradeOrderList", false, ReturnListBean.class, this);
    }

    private void queryTradeOrderSupplierStatusCount() {
        if (ImeCache.getResult() != null) {
            PostEntityBean<TradeOrder> bean = new PostEntityBean<>();
            TradeOrder tradeOrder = new TradeOrder();
            tradeOrder.setSupplierEnterpriseId(ImeCache.getResult().getEnterpriseId());
            bean.setEntity(tradeOrder);
            // The reply arrives as a PostEntityBean, which is the type handleStatus casts it to.
            SendService.postData(getActivity(), bean, "https://core.example/tradeOrder/queryTradeOrderSupplierStatusCount", false, PostEntityBean.class, this);
        }
    }

    @Override
    protected void changeShowMode(int index) {
        super.changeShowMode(index);
        // Each case refills the list from datas; an index outside 0 to 4 leaves the list empty.
        filterData.clear();
        switch (index) {
            case 4:
                //选择评价按钮
                for (TradeOrder info : datas) {
                    if (info.getTradeOrderSupplierStatus() == TradeOrderSupplierStatus.success) {
                        // The && pairs bind before the ||, so an order counts if this enterprise
                        // is the purchaser and the supplier has not commented, or is the supplier
                        // and the purchaser has not.
                        if (ImeCache.getResult().getEnterpriseId().equals(info.getPurchaseEnterpriseId()) && !info.getSupplierIsComment()
                                || ImeCache.getResult().getEnterpriseId().equals(info.getSupplierEnterpriseId()) && !info.getPurchaseIsComment()) {
                            filterData.add(info);
                        }
                    }
                }
                break;
            case 1:
                //选择待付款按钮
                for (TradeOrder info : datas) {
                    if (info.getTradeOrderSupplierStatus() == TradeOrderSupplierStatus.waitingPaymentForPurchase) {
                        filterData.add(info);
                    }
                }
                break;
            case 3:
                //选择待收货按钮
                for (TradeOrder info : datas) {
                    if (info.getTradeOrderSupplierStatus() == TradeOrderSupplierStatus.supplierDelivered) {
                        filterData.add(info);
                    }
                }
                break;
            case 2:
                //选择待发货按钮
                for (TradeOrder info : datas) {
                    if (info.getTradeOrderSupplierStatus() == TradeOrderSupplierStatus.purchasePaid) {
                        filterData.add(info);
                    }
                }
                break;
            case 0:
                //选择全部按钮
                filterData.addAll(datas);
                break;
            default:
                break;
        }
        // Moves the underline cursor to the x position of the selected tab's layout.
        cursor.setX(relativeLayouts[index].getX());
        adapter.notifyDataSetChanged();
    }

    private void evaluate(TradeOrder order) {
        Intent intent = new Intent(getActivity(), EvaluateActivity.class);
        intent.putExtra("extra_order", JSON.toJSONString(order));
        startActivityForResult(intent, 1);
    }

    private void delivere(TradeOrder tradeOrder) {
        operateOrder = tradeOrder;
        PostEntityBean<TradeOrder> bean = new PostEntityBean<>();
        TradeOrder order = new TradeOrder();
        // Only the order code and the supplier's enterprise id are sent, not the whole order.
        order.setOrderCode(tradeOrder.getOrderCode());
        order.setSupplierEnterpriseId(ImeCache.getResult().getEnterpriseId());
        bean.setEntity(order);
        SendService.postData(getActivity(), bean, "https://core.example/tradeOrder/supplierDelivere", false, ReturnMsgBean.class, this);
    }

    @Override
    public <T> void getResult(String url, T entity) {
        // Routes the reply by exact URL equality; a reply for any other URL is ignored.
        if (url.equals("https://core.example/tradeOrder/getTradeOrderList")) {
            handleTradeOrder(entity);
        } else if (url.equals("https://core.example/tradeOrder/queryTradeOrderSupplierStatusCount")) {
            handleStatus(entity);
        } else if (url.equals("https://core.example/tradeOrder/supplierDelivere")) {
            handleDelivereResult(entity);
        }
    }

    private <T> void handleDelivereResult(T entity) {
        ReturnMsgBean msgBean = (ReturnMsgBean) entity;
        // Only the exact status "SUCCESS" counts as success; any other status shows the retry
        // toast.
        if (msgBean.getStatus().equals("SUCCESS")) {
            Toast.makeText(getActivity(), "确认发货成功", Toast.LENGTH_LONG).show();
            if (operateOrder != null) {
                operateOrder.setTradeOrderSupplierStatus(TradeOrderSupplierStatus.supplierDelivered);
                //当前订单改为已发货，指示条上待发货数减一，待收货数加一
                circleTextView[2].setNum(circleTextView[2].getNum() - 1);
                circleTextView[3].setNum(circleTextView[3].getNum() + 1);
                // operateOrder is an element of datas, so after its status change it drops out of
                // the to-ship tab. For example, badges of 5 to ship and 2 to receive become 4 and
                // 3.
                changeShowMode(2);
            }
        } else {
            Toast.makeText(getActivity(), "提交失败，请重试", Toast.LENGTH_LONG).show();
        }
    }

    private <T> void handleStatus(T entity) {
        PostEntityBean<TradeOrderSupplierStatusCount> mResult = (com.selralin.ime.vo.PostEntityBean<TradeOrderSupplierStatusCount>) entity;
        // Serializing and parsing the entity again turns whatever object the generic reply held
        // into a typed TradeOrderSupplierStatusCount.
        status = JSON.parseObject(JSON.toJSONString(mResult.getEntity()), TradeOrderSupplierStatusCount.class);
        mResult.setEntity(status);
        Log.i("handleStatus", "w = " + status.getWaitingComment() + "\n" +
                status.getWaitingDeliverGoods() + "\n" +
                status.getWaitingPayment() + "\n" +
                status.getWaitingPlatformPayment() + "\n" +
                status.getWaitingReceiveGoods());
        circleTextView[1].setNum(status.getWaitingPayment());
        circleTextView[2].setNum(status.getWaitingDeliverGoods());
        circleTextView[3].setNum(status.getWaitingReceiveGoods());
        circleTextView[4].setNum(status.getWaitingComment());
    }

    private <T> void handleTradeOrder(T entity) {
        // Both lists are emptied first, so a failed reply leaves the list empty rather than stale.
        datas.clear();
        filterData.clear();
        List<TradeOrder> newList;
        ReturnListBean<TradeOrder> mResult = (com.selralin.mgateway.vo.base.ReturnListBean<TradeOrder>) entity;
        Log.i("getResult", "status = " + mResult.getStatus() + " | code = " + mResult.getReturnCode() + " |msg = " + mResult.getReturnMsg());
        if (mResult.getStatus().equals("SUCCESS")) {
            if (mResult.getList() != null) {
                // Uses the same JSON round trip to turn the raw list items into TradeOrder
                // objects; a null list becomes an empty one.
                newList = JSON.parseArray(JSON.toJSONString(mResult.getList()), TradeOrder.class);
            } else {
                newList = new ArrayList<>();
            }
            mResult.setList(newList);
            datas.addAll(newList);
            listView.setVisibility(View.VISIBLE);
            Log.i("getResultsup", "size = " + newList.size());
            if (datas.size() == 0) {
                showErrorText(true, "无内容");
            } else {
                filterData.addAll(datas);
            }
        } else {
            listView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            showErrorText(true, "系统异常，请重试");
        }
        progressBar.setVisibility(View.GONE);
        // Reapplies the selected tab's filter, which replaces filterData with that tab's subset of
        // the new data.
        changeShowMode(currentIndex);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback, String url) {

    }

    @Override
    public void onCancelled(Callback.CancelledException cex, String url) {

    }

    @Override
    public void onFinished(String url) {
        // Runs after every request, including the count and delivery calls, to end the
        // pull-to-refresh state; the null check covers views that no longer exist.
        if (listView != null) {
            listView.onRefreshComplete();
        }
    }

    @Override
    public void onItemButtonClick(String name, int position) {
        // Buttons are matched by their label text; here the position is used without the offset
        // that item clicks need.
        if (name.equals("评价")) {
            evaluate(filterData.get(position));
        } else if (name.equals("确认发货")) {
            delivere(filterData.get(position));
            Log.i("onItemButtonClick", "确认发货");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onChanged(String action, BaseEntity entity) {
        if (entity instanceof TradeOrder) {
            TradeOrder newOrder = (TradeOrder) entity;
            // Matches by orderId and handles every matching entry in datas.
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getOrderId().equals(newOrder.getOrderId())) {
                    onSingleEntityChanged(action, datas.get(i), newOrder);
                }
            }
        }
        Log.i("onChanged", "suporder");
    }

    private void onSingleEntityChanged(String action, TradeOrder oldOrder, TradeOrder newOrder) {
        // Only the "评价成功" action is handled; setting purchaseIsComment removes the order from the
        // to-evaluate tab when this enterprise is the supplier.
        if (action.equals("评价成功")) {
            oldOrder.setTradeOrderSupplierStatus(newOrder.getTradeOrderSupplierStatus());
            oldOrder.setPurchaseIsComment(true);
            //减去待评价个数
            if (status != null) {
                status.setWaitingComment(status.getWaitingComment() - 1);
                circleTextView[4].setNum(status.getWaitingComment());
            }
            changeShowMode(currentIndex);
        }
    }
}
