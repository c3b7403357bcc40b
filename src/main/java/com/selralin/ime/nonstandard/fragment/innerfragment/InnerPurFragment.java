/*
 * Shows a pull-to-refresh list of inquiry orders for the cached manufacturer. When statuses are
 * given, the request filters on the first one. requestData posts a paged query sorted newest
 * first, and getResult routes the reply by URL. List replies go to handleRequestdata, which merges
 * pages into datas; filter() then copies datas into filterData, which the adapter renders. Item
 * buttons record the tapped order in operateOrder before PurchaseHelper acts on it, and
 * handleCancelResult marks that order cancelled on success. An ACTION_DATACHANGED broadcast
 * reloads the list.
 */
package com.selralin.ime.nonstandard.fragment.innerfragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.selralin.ime.selralin.broadcast.BroadCastHelper;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.mgateway.enumeration.efeibiao.InquiryOrderStatus;
import com.selralin.ime.nonstandard.activity.nonstandard.EnquiryDetailsActivity;
import com.selralin.ime.nonstandard.adapter.pur.InquirySheetAdapter;
import com.selralin.ime.nonstandard.helper.PurchaseHelper;
import com.selralin.mgateway.vo.efeibiao.BaseEntity;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.base.OrderByBean;
import com.selralin.mgateway.vo.base.PagerBean;
import com.selralin.ime.vo.PostEntityBean;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class InnerPurFragment extends InnerBaseFragment {

    /**
     * Filled from the constructor; requestData sends only the first entry, and filter() never
     * reads this list.
     */
    ArrayList<InquiryOrderStatus> statuses = new ArrayList<>();
    /**
     * datas accumulates every loaded page in server order, while filterData is the copy the
     * adapter shows and the list that tap positions index into.
     */
    public List<InquiryOrder> datas = new ArrayList<>();
    public List<InquiryOrder> filterData = new ArrayList<>();
    /**
     * Order whose item button was last tapped; a successful cancel marks it cancelled and then
     * clears it.
     */
    private InquiryOrder operateOrder;

    public static final String ACTION_DATACHANGED = "action.datechanged.innerpurfragment";

    @SuppressLint("ValidFragment")
    public InnerPurFragment(InquiryOrderStatus... status) {
        // A null varargs array leaves statuses empty, so requests then carry no status condition.
        if (status != null) {
            for (int i = 0; i < status.length; i++) {
                statuses.add(status[i]);
            }
        }

        // 设置广播接受的过滤器
        intentFilter = new IntentFilter(ACTION_DATACHANGED);

    }

    /**
     * 网络请求列表数据
     */
    @Override
    public void requestData(int page, int pagesize) {
        Log.i("requestData", "requestData");
        PostEntityBean<InquiryOrder> orderPostEntityBean = new PostEntityBean<>();
        PagerBean pagerBean = new PagerBean();
        pagerBean.setPage(page);
        pagerBean.setPageSize(pagesize);

        orderPostEntityBean.setPager(pagerBean);

        InquiryOrder order = new InquiryOrder();
        // The entity carries the cached manufacturer id, so only that manufacturer's inquiry
        // orders are requested.
        order.setManufacturerId(ImeCache.getResult().getManufacturerId());
        // Only the first status is used: with InnerPurFragment(A, B) the request filters on A
        // alone.
        if (statuses != null && statuses.size() > 0) {
            order.setStatus(statuses.get(0));
        }

        orderPostEntityBean.setEntity(order);

        List<OrderByBean> ordersort = new ArrayList<>();
        OrderByBean orderByBean = new OrderByBean();
        orderByBean.setOrderName("c.createTime");
        orderByBean.setOrderSort("desc");
        ordersort.add(orderByBean);
        orderPostEntityBean.setOrder(ordersort);

        // This URL literal must match the one in getResult exactly, because replies are routed by
        // string equality.
        SendService.requestAction(getActivity(), orderPostEntityBean, "https://api.vendor.example/inquiry/list",
                ReturnListBean.class, this);
    }

    @Override
    protected void onLoadMoreData() {
        // The number of orders already held is the offset for the next page: with 20 loaded,
        // loading continues after item 20.
        loadMoreData(datas.size());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new InquirySheetAdapter(filterData, getActivity(), this);
        listView.setAdapter(adapter);
        // The spinner shows only when nothing is loaded yet; if filterData already has rows, it is
        // hidden at once.
        if (filterData.size() == 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        Log.i("onActivityCreated", "progressbar visible");

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), EnquiryDetailsActivity.class);
                // Tap positions are one ahead of filterData here: tapping position 1 opens the
                // order at index 0.
                intent.putExtra("inquiryOrderItemId", filterData.get(position - 1).getInquiryOrderId());
                intent.putExtra("enterprice_id", filterData.get(position - 1).getManufacturerId());
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * 过滤出来对应的数据列表
     */
    protected void filter() {
        // Rebuilt from datas on every call, so filterData never keeps rows that datas has dropped;
        // an empty result limits the list to pull-from-top, which turns off load-more.
        filterData.clear();
        filterData.addAll(datas);

        if (filterData.size() == 0) {
            showErrorText(true,"无内容");
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            showErrorText(false,null);
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    /**
     * 网络数据成功返回
     */
    public <T> void getResult(String url, T result) {
        // Replies for any other URL are ignored.
        if (url.equals("https://api.vendor.example/inquiry/list")) {
            handleRequestdata(result);
        } else if (url.equals("https://api.vendor.example/inquiry/cancel")) {
            handleCancelResult(result);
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
        // Reloads using the page and pageSize values held by the base fragment.
        if (intent.getAction().equals(ACTION_DATACHANGED)) {
            requestData(page, pageSize);
        }
    }

    @Override
    public void onItemButtonClick(String buttonText, int position) {
        // Here the position indexes filterData directly, with no offset of one as in the row click
        // listener.
        operateOrder = filterData.get(position);
        PurchaseHelper.onEvent(getActivity(), filterData.get(position), buttonText, this);
    }

    /*********************处理当获取网络请求后得到的网络请求的数据*******************/
    private <T> void handleRequestdata(T result) {
        // Cleared up front; the filter() call near the end refills it from datas in every outcome.
        filterData.clear();
        ReturnListBean<InquiryOrder> mResult = (ReturnListBean<InquiryOrder>) result;
        Log.i("getResult", "status = " + mResult.getStatus() + " | code = " + mResult.getReturnCode() + " |msg = "
                + mResult.getReturnMsg());
        if (mResult.getStatus().equals("SUCCESS")) {
            List<InquiryOrder> inquiryOrder;
            if (mResult.getList() != null) {
                inquiryOrder = JSON.parseArray(JSON.toJSONString(mResult.getList()), InquiryOrder.class);
            } else {
                inquiryOrder = new ArrayList<InquiryOrder>();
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
                    datas.addAll(inquiryOrder);
                } else if (datas.size() < count) {
                    datas.addAll(inquiryOrder);
                }
            } else {
                // Without pager info noMoreData is set and the returned orders are added to
                // datas as they are.
                datas.addAll(inquiryOrder);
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

    /**************处理当服务器返回取消询盘后***********************/
    private <T> void handleCancelResult(T result) {
        ReturnMsgBean msgBean = (ReturnMsgBean) result;
        if (msgBean.getStatus().equals("SUCCESS")) {
            Toast.makeText(getActivity(), "取消询盘成功", Toast.LENGTH_SHORT).show();
            // Sends two broadcasts: one asks for status counts to refresh, and ACTION_DATACHANGED
            // is the action onReceiveBroadcast answers by requesting the list again.
            BroadCastHelper.sendBroadCast(getActivity(), "action.purfgment.statuscount");
            BroadCastHelper.sendBroadCast(getActivity(), InnerPurFragment.ACTION_DATACHANGED);
            //如果操作订单有值，则改变后等重新获得数据后清空操作订单
            if (operateOrder != null) {
                // Updating the held order in place changes its row right away, before the reload
                // returns.
                operateOrder.setStatus(InquiryOrderStatus.CC);
                adapter.notifyDataSetChanged();
                operateOrder = null;
            }
        } else if (msgBean.getStatus().equals("ERROR")) {
            Toast.makeText(getActivity(), "取消询盘失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onChanged(String action, BaseEntity entity) {
        // This action is only logged; no list data changes.
        if (action.equals("撤销授盘")) {
            Log.i("onChanged", "sup = " + action);
        }
    }
}
