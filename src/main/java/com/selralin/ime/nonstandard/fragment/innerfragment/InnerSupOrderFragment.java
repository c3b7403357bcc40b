/*
 * Lists trade orders in which the cached enterprise is the supplier, limited to the statuses given
 * at construction, and lets the supplier act on them. requestData posts a paged query, newest
 * first. handleTradeOrder merges each page into datas, and filter copies the visible rows into
 * filterData, which backs the adapter. Row buttons start an evaluation, confirm delivery after a
 * dialog, open production status or send a payment reminder. Delivery replies and entity changes
 * reported through DataObserver update the held TradeOrder objects in place, tell the listener and
 * refilter, while ACTION_DATACHANGED broadcasts trigger a fresh request.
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
import com.selralin.mgateway.enumeration.efeibiao.TradeOrderSupplierStatus;
import com.selralin.ime.nonstandard.Listener.DataSetObserver.DataObserver;
import com.selralin.ime.nonstandard.activity.EvaluateActivity;
import com.selralin.ime.nonstandard.activity.OrderDetailsActivity;
import com.selralin.ime.nonstandard.activity.factory.ScheduleListInfoActivity;
import com.selralin.ime.nonstandard.adapter.sup.SupOrderAdapter;
import com.selralin.ime.nonstandard.helper.SupplierHelper;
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

public class InnerSupOrderFragment extends InnerBaseFragment {

    /**
     * Action that onReceiveBroadcast answers by requesting again; handleDelivereResult sends this
     * same string after a successful delivery.
     */
    public static final String ACTION_DATACHANGED = "action.datechanged.innersuporderfragment";
    /**
     * Every row loaded across pages, before filtering; its size is the offset used for loading
     * more.
     */
    List<TradeOrder> datas = new ArrayList<>();
    /**
     * Rows of datas that pass filter. The adapter is built on this list, and it holds the same
     * TradeOrder objects as datas, so changing a row here changes it in datas too.
     */
    List<TradeOrder> filterData = new ArrayList<>();
    /**
     * Order a delivery request was sent for; handleDelivereResult updates it only while it is
     * non-null, then clears it.
     */
    TradeOrder operateOrder;
    /**
     * An empty list sends no status array in the request and lets filter keep every row.
     */
    ArrayList<TradeOrderSupplierStatus> statuses = new ArrayList<>();

    @SuppressLint("ValidFragment")
    public InnerSupOrderFragment(OnSingleEntityChangeListener listener, TradeOrderSupplierStatus... status) {
        // listener is told the action after deliveries and entity changes, so those paths need it
        // non-null.
        this.listener = listener;
        if (status != null) {
            for (int i = 0; i < status.length; i++) {
                statuses.add(status[i]);
            }
        }
        intentFilter = new IntentFilter(ACTION_DATACHANGED);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new SupOrderAdapter(filterData, getActivity(), this);
        listView.setAdapter(adapter);
        progressBar.setVisibility(View.VISIBLE);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                // The click position is one ahead of filterData, so position 1 opens index 0. The
                // host activity starts the details screen with request code 1, so the result goes
                // to the activity.
                intent.putExtra("order_id", filterData.get(i - 1).getOrderId());
                intent.putExtra("identify", "sup");
                intent.putExtra("order_tradeorder_code", filterData.get(i-1).getOrderCode());
                getActivity().startActivityForResult(intent, 1);
            }
        });
        // Registered here and removed in onDestroy, so onChanged gets entity changes only in
        // between.
        DataObserver.addOnDataChangedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DataObserver.removeOnDataChangedListener(this);
    }

    /**
     * Rows whose status is in statuses pass, but a success row passes only while a comment is
     * still open for the current enterprise: as purchaser when the supplier has not commented, or
     * as supplier when the purchaser has not. Since && binds tighter than ||, these are two
     * alternatives. For example, a success row where this enterprise is the supplier stays while
     * purchaseIsComment is false and drops out once it is true.
     */
    protected void filter() {
        filterData.clear();
        if (statuses != null && statuses.size() != 0) {
            for (int i = 0; i < datas.size(); i++) {
                if (statuses.contains(datas.get(i).getTradeOrderSupplierStatus())) {
                    if (datas.get(i).getTradeOrderSupplierStatus() == TradeOrderSupplierStatus.success) {
                        if (ImeCache.getResult().getEnterpriseId().equals(datas.get(i).getPurchaseEnterpriseId()) && !datas.get(i).getSupplierIsComment()
                                || ImeCache.getResult().getEnterpriseId().equals(datas.get(i).getSupplierEnterpriseId()) && !datas.get(i).getPurchaseIsComment()) {
                            filterData.add(datas.get(i));
                        }
                    } else {
                        filterData.add(datas.get(i));
                    }
                }
            }
        } else {
            filterData.addAll(datas);
        }

        // An empty result shows the empty text and allows only pull from start.
        if (filterData.size() == 0) {
            showErrorText(true, "无内容");
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            showErrorText(false, null);
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void requestData(int page, int pagesize) {
        Log.i("requestData", "requestData4");
        PostEntityBean<TradeOrder> bean = new PostEntityBean<>();

        PagerBean pagerBean = new PagerBean();
        pagerBean.setPage(page);
        pagerBean.setPageSize(pagesize);
        bean.setPager(pagerBean);

        TradeOrder tradeOrder = new TradeOrder();
        // Any non-empty statuses go as one array, and the supplier id limits the query to this
        // enterprise's orders.
        if (statuses != null && statuses.size() > 0) {
            tradeOrder.setSei_tradeOrderSupplierStatus(statuses.toArray(new TradeOrderSupplierStatus[statuses.size()]));
        }
        tradeOrder.setSupplierEnterpriseId(ImeCache.getResult().getEnterpriseId());
        bean.setEntity(tradeOrder);

        List<OrderByBean> ordersort = new ArrayList<>();
        OrderByBean orderByBean = new OrderByBean();
        // Sorting newest first by creation time keeps appended pages in the same order.
        orderByBean.setOrderName("c.createTime");
        orderByBean.setOrderSort("desc");
        ordersort.add(orderByBean);
        bean.setOrder(ordersort);

        SendService.postData(getActivity(), bean, "https://api.example/tradeOrder/getTradeOrderList", false, ReturnListBean.class, this);
    }

    @Override
    protected void onLoadMoreData() {
        // Passes the count of unfiltered rows, so paging follows what the server has returned
        // rather than what filter shows.
        loadMoreData(datas.size());
    }

    /**
     * 跳转到评价界面
     */
    private void evaluate(TradeOrder tradeOrder) {
        Intent intent = new Intent(getActivity(), EvaluateActivity.class);
        intent.putExtra("extra_order", JSON.toJSONString(tradeOrder));
        // Uses the fragment's own startActivityForResult, so the result returns to this fragment,
        // unlike row clicks, which go through the activity.
        startActivityForResult(intent, 1);
    }

    /**
     * 确认发货
     */
    private void delivere(TradeOrder tradeOrder) {
        // Kept because the reply carries no order, so the success handler needs this object to
        // update.
        operateOrder = tradeOrder;
        PostEntityBean<TradeOrder> bean = new PostEntityBean<>();
        bean.setMemberId(ImeCache.getResult().getMemberId());

        // Only the order code and the supplier id go in the entity; the member id is set on the
        // request wrapper.
        TradeOrder order = new TradeOrder();
        order.setOrderCode(tradeOrder.getOrderCode());
        order.setSupplierEnterpriseId(ImeCache.getResult().getEnterpriseId());
        bean.setEntity(order);
        SendService.postData(getActivity(), bean, "https://api.example/tradeOrder/supplierDelivere", false, ReturnMsgBean.class, this);
    }

    @Override
    public <T> void getResult(String url, T result) {
        // Routes each reply by the URL it was posted to; the list and delivery replies each have
        // their own handler.
        if (url.equals("https://api.example/tradeOrder/getTradeOrderList")) {
            handleTradeOrder(result);
        } else if (url.equals("https://api.example/tradeOrder/supplierDelivere")) {
            handleDelivereResult(result);
        } else if (url.equals("https://api.example/tradeOrder/remindPurchasePayment")) {
            ;
        }
    }

    @Override
    public void onError(Throwable throwable, boolean isOnCallback, String url) {
        // After the base handling, both lists are emptied and the adapter refreshed, so a failure
        // shows no stale rows.
        super.onError(throwable, isOnCallback, url);
        datas.clear();
        filterData.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReceiveBroadcast(Context context, Intent intent) {
        if (intent.getAction().equals(ACTION_DATACHANGED)) {
            requestData(page, pageSize);
        }
    }

    /**
     * Relies on getResult passing only list replies, since the cast is unchecked. The list is
     * round-tripped through JSON into typed TradeOrder objects, a null list becomes empty, and a
     * pull from start replaces datas before the page is added.
     */
    private <T> void handleTradeOrder(T result) {
        filterData.clear();
        ReturnListBean<TradeOrder> mResult = (ReturnListBean<TradeOrder>) result;
        if (mResult.getStatus().equals("SUCCESS")) {
            List<TradeOrder> tos = null;
            if (mResult.getList() != null) {
                tos = JSON.parseArray(JSON.toJSONString(mResult.getList()), TradeOrder.class);
            } else {
                tos = new ArrayList<TradeOrder>();
            }
            if (loadMode == MODE_PULL_START) {
                datas.clear();
            }
            // On load-more a page is appended only while datas holds fewer rows than the server's
            // recordCount. Missing pager info adds the returned rows as they are and stops paging.
            if (mResult.getPager() != null) {
                int count = mResult.getPager().getRecordCount();
                if (loadMode == MODE_PULL_START) {
                    datas.addAll(tos);
                } else {
                    /**
                     * 加载更多时，只有已加载数量少于总数才追加
                     */
                    if (datas.size() < count) {
                        datas.addAll(tos);
                    }
                }
            } else {
                datas.addAll(tos);
                noMoreData = true;
            }
            listView.setVisibility(View.VISIBLE);
            //检查是否为空
            if (datas.size() == 0) {
                showErrorText(true, "无内容");
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        } else {
            errorText.setVisibility(View.VISIBLE);
            showErrorText(true, "系统异常，请重试");
        }
        // filter() runs on failure too; it replaces the error text, so the failure message is
        // shown again afterwards.
        filter();
        if (!mResult.getStatus().equals("SUCCESS")) {
            errorText.setVisibility(View.VISIBLE);
            showErrorText(true, "系统异常，请重试");
        }
    }

    private <T> void handleDelivereResult(T result) {
        ReturnMsgBean msgBean = (ReturnMsgBean) result;
        if (msgBean.getStatus().equals("SUCCESS")) {
            Toast.makeText(getActivity(), "确认发货成功", Toast.LENGTH_LONG).show();
            if (operateOrder != null) {
                // The second action string equals ACTION_DATACHANGED, which onReceiveBroadcast
                // answers by requesting the list again.
                BroadCastHelper.sendBroadCast(getActivity(), "action.suporderfgment.statuscount");
                BroadCastHelper.sendBroadCast(getActivity(), "action.datechanged.innersuporderfragment");
                // The status is set on the shared row object, so the next filter call drops the
                // row at once if supplierDelivered is not in statuses, before any new list reply
                // arrives.
                operateOrder.setTradeOrderSupplierStatus(TradeOrderSupplierStatus.supplierDelivered);
                listener.onSingleEntityChange("确认发货");
                filter();
                // Cleared so that a later delivery reply leaves no row changed until delivere sets
                // a new order.
                operateOrder = null;
            }
        } else {
            Toast.makeText(getActivity(), "提交失败，请重试", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onItemButtonClick(String buttonText, final int position) {
        // position indexes filterData directly, without the offset used by row clicks.
        if (buttonText.equals("评价")) {
            evaluate(filterData.get(position));
        } else if (buttonText.equals("确认发货")) {
            // The delivery request is sent only from onPositive, after the user confirms.
            final TradeOrder deliverOrder = filterData.get(position);
            AlertDialog.showDialog(getActivity(), "是否确认发货", new AlertDialog.AlterDialogCallback() {
                @Override
                public void onPositive(AlertDialog dialog, String content) {
                    // The order is the one looked up in filterData when the button was tapped,
                    // not when the dialog is confirmed.
                    delivere(deliverOrder);
                }
            });
            Log.i("onItemButtonClick", "确认发货");
        } else if (buttonText.equals(getString(R.string.ime_buttontext_production_status))) {
            // Opens the schedule list with the order code, both enterprise ids and the order id,
            // passing true as the last argument.
            ScheduleListInfoActivity.start(getActivity(), filterData.get(position).getOrderCode(), filterData.get(position).getPurchaseEnterpriseId(), filterData.get(position).getSupplierEnterpriseId(), filterData.get(position).getOrderId(), true);
        }else if(buttonText.equals(getString(R.string.ime_buttontext_remind))){
            // The reminder goes through SupplierHelper with this fragment as the callback.
            SupplierHelper.remindPay(getActivity(),filterData.get(position).getOrderCode(),this);
        }
    }

    @Override
    public void onChanged(String action, BaseEntity entity) {
        // Only TradeOrder changes are handled. Every filterData row with the same orderId is
        // passed on, so each duplicate calls onSingleEntityChanged and notifies the listener once.
        if (entity instanceof TradeOrder) {
            TradeOrder newEntity = (TradeOrder) entity;
            for (int i = 0; i < filterData.size(); i++) {
                if (filterData.get(i).getOrderId().equals(newEntity.getOrderId())) {
                    onSingleEntityChanged(action, filterData.get(i), newEntity);
                }
            }
        }
    }

    private void onSingleEntityChanged(String action, TradeOrder oldEntity, TradeOrder newEntity) {
        // The listener is told about every action, but only 评价成功 copies the new status and marks
        // the purchase side commented before refiltering. For a success row where this enterprise
        // is the supplier, that removes the row from the list.
        listener.onSingleEntityChange(action);
        if (action.equals("评价成功")) {
            oldEntity.setTradeOrderSupplierStatus(newEntity.getTradeOrderSupplierStatus());
            oldEntity.setPurchaseIsComment(true);
            filter();
        }
    }
}
