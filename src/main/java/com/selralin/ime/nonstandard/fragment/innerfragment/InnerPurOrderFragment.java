/*
 * Shows a pull-to-refresh list of trade orders in which the cached enterprise is the purchaser,
 * limited to the statuses given to the constructor. requestData sends every status to the server.
 * filter() checks them again locally and drops completed orders once they are commented. getResult
 * routes replies by URL to handlers for the list, confirm-receipt, cargo-examination and payment
 * requests. Row buttons start those requests or open the evaluation and schedule screens. While
 * registered with DataObserver, onChanged updates matching rows, and the listener passed in is
 * told of each change action.
 */
package com.selralin.ime.nonstandard.fragment.innerfragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.ime.selralin.broadcast.BroadCastHelper;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.view.view.AlertDialog;
import com.selralin.mgateway.enumeration.efeibiao.TradeOrderPurchaseStatus;
import com.selralin.ime.nonstandard.Listener.DataSetObserver.DataObserver;
import com.selralin.ime.nonstandard.activity.EvaluateActivity;
import com.selralin.ime.nonstandard.activity.OrderDetailsActivity;
import com.selralin.ime.nonstandard.activity.factory.ScheduleListInfoActivity;
import com.selralin.ime.nonstandard.adapter.pur.PurOrderAdapter;
import com.selralin.ime.nonstandard.helper.PurchaseHelper;
import com.selralin.mgateway.vo.efeibiao.BaseEntity;
import com.selralin.mgateway.vo.base.OrderByBean;
import com.selralin.mgateway.vo.base.PagerBean;
import com.selralin.ime.vo.PostEntityBean;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class InnerPurOrderFragment extends InnerBaseFragment {
    /**
     * Passed to the constructor; sent to the server as an array and checked again in filter().
     */
    ArrayList<TradeOrderPurchaseStatus> statuses = new ArrayList<>();
    List<TradeOrder> datas = new ArrayList<>();
    List<TradeOrder> filterData = new ArrayList<>();
    /**
     * Order targeted by the last confirm-receipt request, kept until a successful reply updates
     * it.
     */
    TradeOrder operateOrder;

    public static final String ACTION_DATACHANGED = "action.datechanged.innerpurorderfragment";

    @SuppressLint("ValidFragment")
    public InnerPurOrderFragment(OnSingleEntityChangeListener listener, TradeOrderPurchaseStatus... s) {
        // The listener hears every single-order change action, including the confirm-receipt one
        // sent from handleConfirmResult.
        this.listener = listener;
        if (s != null) {
            for (int i = 0; i < s.length; i++) {
                statuses.add(s[i]);
            }
        }
        // 设置广播接受的过滤器
        intentFilter = new IntentFilter(ACTION_DATACHANGED);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new PurOrderAdapter(filterData, getActivity(), this);
        listView.setAdapter(adapter);
        // The spinner is made visible on every creation, whatever filterData already holds.
        progressBar.setVisibility(View.VISIBLE);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(getActivity(), OrderDetailsActivity.class);
                // Tap positions are one ahead of filterData: position 1 opens the order at index
                // 0.
                i.putExtra("order_id", filterData.get(position - 1).getOrderId());
                i.putExtra("identify", "pur");
                i.putExtra("order_tradeorder_code", filterData.get(position - 1).getOrderCode());
                getActivity().startActivity(i);
            }
        });
        // Registered here and removed in onDestroy, so onChanged is called only between these two
        // points.
        DataObserver.addOnDataChangedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DataObserver.removeOnDataChangedListener(this);
    }

    protected void filter() {
        filterData.clear();
        // With no statuses every order is kept; otherwise an order needs one of the statuses, and
        // completed orders must also pass the comment check.
        if (statuses == null || statuses.size() == 0) {
            filterData.addAll(datas);
        } else {
            for (int i = 0; i < datas.size(); i++) {
                if (statuses.contains(datas.get(i).getTradeOrderPurchaseStatus())) {
                    /** 已完成的订单：未被评价时显示，评价后不再显示 **/
                    if (datas.get(i).getTradeOrderPurchaseStatus() == TradeOrderPurchaseStatus.success) {
                        // && binds before ||: the order is shown if the cached enterprise is the
                        // purchaser and getSupplierIsComment is false, or if it is the supplier
                        // and getPurchaseIsComment is false. For example, when enterprise E is the
                        // purchaser and supplierIsComment is false, the order is listed; once that
                        // flag is true, it is dropped.
                        if (ImeCache.getResult().getEnterpriseId().equals(datas.get(i).getPurchaseEnterpriseId()) && !datas.get(i).getSupplierIsComment() || ImeCache.getResult().getEnterpriseId().equals(datas.get(i).getSupplierEnterpriseId()) && !datas.get(i).getPurchaseIsComment()) {
                            filterData.add(datas.get(i));
                        }
                    } else {
                        filterData.add(datas.get(i));
                    }
                }
            }
        }

        // An empty result limits the list to pull-from-top, which turns off load-more.
        if (filterData.size() == 0) {
            showErrorText(true,"无内容");
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            showErrorText(false,null);
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }

        adapter.notifyDataSetChanged();
    }

    /********************网络请求时候的代码********/
    @Override
    protected void requestData(int page, int pagesize) {
        Log.i("requestData", "requestData2");
        PostEntityBean<TradeOrder> bean = new PostEntityBean<>();
        PagerBean pagerBean = new PagerBean();
        pagerBean.setPage(page);
        pagerBean.setPageSize(pagesize);
        bean.setPager(pagerBean);
        TradeOrder tradeOrder = new TradeOrder();
        // Orders are requested for the cached enterprise as purchaser.
        tradeOrder.setPurchaseEnterpriseId(ImeCache.getResult().getEnterpriseId());
        if (statuses != null && statuses.size() > 0) {
            // Every status is sent, so statuses (A, B) asks for orders in either A or B.
            tradeOrder.setSei_tradeOrderPurchaseStatus(
                    statuses.toArray(new TradeOrderPurchaseStatus[statuses.size()]));
        }
        bean.setEntity(tradeOrder);
        List<OrderByBean> ordersort = new ArrayList<OrderByBean>();
        OrderByBean orderByBean = new OrderByBean();
        orderByBean.setOrderName("c.createTime");
        orderByBean.setOrderSort("desc");
        ordersort.add(orderByBean);
        bean.setOrder(ordersort);
        // The URL must match the literal in getResult exactly, because replies are routed by
        // string equality.
        SendService.postData(getActivity(), bean, "https://api.vendor.example/tradeOrder/getTradeOrderList", false,
                ReturnListBean.class, this);
    }

    @Override
    protected void onLoadMoreData() {
        // The number of orders already held is the offset for the next page.
        loadMoreData(datas.size());
    }

    /************************确认收货******************************/
    private void confirmReceive(TradeOrder tradeOrder) {
        // Stored so handleConfirmResult can update this order locally; the request itself carries
        // only the order code, the purchaser id and the member id.
        operateOrder = tradeOrder;

        PostEntityBean<TradeOrder> bean = new PostEntityBean<>();
        bean.setMemberId(ImeCache.getResult().getMemberId());
        TradeOrder order = new TradeOrder();
        order.setOrderCode(tradeOrder.getOrderCode());
        order.setPurchaseEnterpriseId(ImeCache.getResult().getEnterpriseId());
        bean.setEntity(order);
        SendService.postData(getActivity(), bean, "https://api.vendor.example/tradeOrder/confirmSupplierDelivere",
                false, ReturnMsgBean.class, this);
    }

    /*************************************点击评价按钮后进入评价界面*****************************************/
    private void evaluate(TradeOrder tradeOrder) {
        Intent i = new Intent(getActivity(), EvaluateActivity.class);
        // The whole order travels to the evaluation screen as a JSON string under request code 1.
        i.putExtra("extra_order", JSON.toJSONString(tradeOrder));
        startActivityForResult(i, 1);
    }

    @Override
    /************************网络指令返回信息**************************************/
    public <T> void getResult(String url, T result) {
        if (url.equals("https://api.vendor.example/tradeOrder/getTradeOrderList")) {
            handleTradeOrder(result);
        } else if (url.equals("https://api.vendor.example/tradeOrder/confirmSupplierDelivere")) {
            handleConfirmResult(result);
        } else if (url.equals("https://api.vendor.example/tradeOrder/examineCargo")) {
            // The examine request is started through PurchaseHelper with this fragment as
            // callback, so its reply arrives here; the helper gets ACTION_DATACHANGED along with
            // the result.
            PurchaseHelper.handleReturnMsgBean(getActivity(), result, ACTION_DATACHANGED);
		} else if (url.equals("https://api.vendor.example/pay/createGuaranteeTrade")) {
			// Payment replies come from the request started by PurchaseHelper.pay in
			// onItemButtonClick.
			PurchaseHelper.handlePayResult(getActivity(), result);
		}
    }

    @Override
    public void onError(Throwable throwable, boolean b, String url) {
        super.onError(throwable, b, url);
        // A failed request empties both lists, so no stale rows remain on screen.
        datas.clear();
        filterData.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReceiveBroadcast(Context context, Intent intent) {
        if (intent.getAction().equals(ACTION_DATACHANGED)) {
            // Reloads using the page and pageSize values held by the base fragment.
            requestData(page, pageSize);
        }
    }

    @Override
    public void onItemButtonClick(String buttonText, int position) {
        // The button text selects the action. The last two branches compare against string
        // resources, so the adapter must label its buttons with those same strings.
        if (buttonText.equals("确认收货")) {
            // Captured when the button is tapped, so the dialog acts on this order even if
            // filterData changes before it is confirmed.
            final TradeOrder receiveOrder = filterData.get(position);
            AlertDialog.showDialog(getActivity(), "是否确认收货", new AlertDialog.AlterDialogCallback() {
                @Override
                public void onPositive(AlertDialog dialog, String string) {
                    // The order is the one looked up in filterData when the button was tapped,
                    // not when the dialog is confirmed.
                    confirmReceive(receiveOrder);
                }
            });
        } else if (buttonText.equals("评价")) {
            evaluate(filterData.get(position));
        } else if (buttonText.equals("确认验货")) {
            final TradeOrder examineOrder = filterData.get(position);
            AlertDialog.showDialog(getActivity(), "是否确认验货", new AlertDialog.AlterDialogCallback() {
                @Override
                public void onPositive(AlertDialog dialog, String string) {
                    PurchaseHelper.examineCargo(getActivity(), examineOrder, InnerPurOrderFragment.this);
                }
            });
        } else if (buttonText.equals(getString(R.string.ime_buttontext_production_status))) {
            // Opens the schedule screen with the order code, both enterprise ids, the order id and
            // false.
            ScheduleListInfoActivity.start(getActivity(), filterData.get(position).getOrderCode(), filterData.get(position).getPurchaseEnterpriseId(), filterData.get(position).getSupplierEnterpriseId(), filterData.get(position).getOrderId(), false);
        } else if (buttonText.equals(getString(R.string.ime_buttontext_pay_f))) {
            // The pay request uses only the order code; its reply is routed through getResult.
            PurchaseHelper.pay(getActivity(), filterData.get(position).getOrderCode(), this);
		}
    }

    /*****************************公用数据订阅者成功后返回结果******************************/
    @Override
    public void onChanged(String action, BaseEntity entity) {
        // Entities of other types are ignored, and every row whose order id matches is passed on.
        if (entity instanceof TradeOrder) {
            TradeOrder order = (TradeOrder) entity;
            for (int i = 0; i < filterData.size(); i++) {
                if (filterData.get(i).getOrderId().equals(order.getOrderId())) {
                    onSingleEntityChanged(action, filterData.get(i), order);
                }
            }
        }
    }
    /*****************************处理确认收货网络指令返回消息****************************/
    private <T> void handleConfirmResult(T result) {
        ReturnMsgBean msgBean = (ReturnMsgBean) result;
        if (msgBean.getStatus().equals("SUCCESS")) {
            Toast.makeText(getActivity(), "确认收货成功", Toast.LENGTH_LONG).show();
            // Without a held order, a success reply only shows the toast; no broadcasts are sent
            // and no row is updated.
            if (operateOrder != null) {
                // Asks for status counts to refresh and sends ACTION_DATACHANGED, which
                // onReceiveBroadcast answers by reloading.
                BroadCastHelper.sendBroadCast(getActivity(), "action.purorderfgment.statuscount");
                BroadCastHelper.sendBroadCast(getActivity(), InnerPurOrderFragment.ACTION_DATACHANGED);
                // Set locally so filter() applies the completed-order comment rule at once, before
                // any reload returns.
                operateOrder.setTradeOrderPurchaseStatus(TradeOrderPurchaseStatus.success);
                listener.onSingleEntityChange("确认收货");
                filter();
                operateOrder = null;
            }
        } else {
            Toast.makeText(getActivity(), "提交失败，请重试", Toast.LENGTH_LONG).show();
        }
    }
    /*****************************处理网络返回订单信息数据****************************/
    private <T> void handleTradeOrder(T result) {
        // Cleared up front; the filter() call near the end refills it in every outcome.
        filterData.clear();
        ReturnListBean<TradeOrder> mResult = (ReturnListBean<TradeOrder>) result;
        if (mResult.getStatus().equals("SUCCESS")) {
            List<TradeOrder> tradeOrders;
            if (mResult.getList() != null) {
                tradeOrders = JSON.parseArray(JSON.toJSONString(mResult.getList()), TradeOrder.class);
            } else {
                tradeOrders = new ArrayList<TradeOrder>();
            }

            // A pull from the start replaces everything loaded so far, and any other load mode
            // appends.
            if (loadMode == MODE_PULL_START) {
                datas.clear();
            }
            // 设置是否还有更多数据
            if (mResult.getPager() != null) {
                int count = mResult.getPager().getRecordCount();
                // 返回数据判断是否拉到底
                if (loadMode == MODE_PULL_START) {
                    datas.addAll(tradeOrders);
                } else if (datas.size() < count) {
                    datas.addAll(tradeOrders);
                }
            } else {
                // Without pager info noMoreData is set and the returned orders are added to
                // datas as they are.
                datas.addAll(tradeOrders);
                noMoreData = true;
            }
            // 刷新界面
            listView.setVisibility(View.VISIBLE);
            if (datas.size() == 0) {
                showErrorText(true,"无内容");
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            }


        } else {
            errorText.setVisibility(View.VISIBLE);
            showErrorText(true,"系统异常，请重试");
        }
        // Runs on success and on failure alike, so the adapter is always refreshed.
        filter();
        if (!mResult.getStatus().equals("SUCCESS")) {
            // filter() replaces the error text, so the failure message is shown again afterwards.
            errorText.setVisibility(View.VISIBLE);
            showErrorText(true,"系统异常，请重试");
        }
        Log.i("filter", "data.size = " + datas.size() + " | filter.size = " + filterData.size());
    }

    /*****************************管理改变后的订单信息***************************/
    private void onSingleEntityChanged(String action, TradeOrder oldEntity, TradeOrder newEntity) {
        // The listener hears every action, but only the evaluation-success action changes the
        // stored order.
        listener.onSingleEntityChange(action);
        if (action.equals("评价成功")) {
            oldEntity.setTradeOrderPurchaseStatus(newEntity.getTradeOrderPurchaseStatus());
            // supplierIsComment is set to true whatever the enterprise's role; for a purchaser
            // this makes filter() drop a completed order right away.
            oldEntity.setSupplierIsComment(true);
            filter();
        }
    }

}
