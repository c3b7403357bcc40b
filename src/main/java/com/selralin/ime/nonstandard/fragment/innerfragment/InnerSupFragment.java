/*
 * Shows a supplier's quotation orders in a pull-to-refresh list limited to the statuses given at
 * construction. requestData posts a paged query for the cached manufacturer id, newest first.
 * getResult routes the list reply to handleRequestResult, which merges the page into datas. filter
 * then copies the rows whose status is in statuses into filterData, the list the adapter displays.
 * Row clicks and row buttons open detail or quote screens for the filterData row at that position,
 * and an ACTION_DATACHANGED broadcast makes the fragment request again with the current page and
 * size.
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

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.mgateway.enumeration.efeibiao.QuotationOrderStatus;
import com.selralin.ime.nonstandard.activity.OrderDetailsActivity;
import com.selralin.ime.nonstandard.activity.nonstandard.EnquiryDetailsActivity;
import com.selralin.ime.nonstandard.activity.supplier.AllQuoteActivity;
import com.selralin.ime.nonstandard.adapter.sup.SupQuoteAdapter;
import com.selralin.ime.nonstandard.helper.SupplierHelper;
import com.selralin.mgateway.vo.efeibiao.BaseEntity;
import com.selralin.mgateway.vo.base.OrderByBean;
import com.selralin.mgateway.vo.base.PagerBean;
import com.selralin.ime.vo.PostEntityBean;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class InnerSupFragment extends InnerBaseFragment {

    /**
     * Broadcast action that onReceiveBroadcast answers by requesting the list again; the
     * constructor puts it into this fragment's intentFilter.
     */
    public static final String ACTION_DATACHANGED = "action.datechanged.innersupfragment";
    /**
     * Every row loaded so far across pages, before status filtering; its size is the offset
     * onLoadMoreData passes on.
     */
    List<QuotationOrder> datas = new ArrayList<>();
    /**
     * Rows of datas that pass filter; the adapter is built on this same list, so positions from
     * row clicks and buttons index into it.
     */
    List<QuotationOrder> filterData = new ArrayList<>();
    private QuotationOrder operateOrder;
    /**
     * Statuses this fragment shows; an empty list means no status limit, both in filter and in the
     * request.
     */
    ArrayList<QuotationOrderStatus> statuses = new ArrayList<>();

    /**
     * 这个构造函数传入的QuotationOrderStatus参数是与当前fragment相关联的状态，filter会根据这个状态过滤结果
     */
    @SuppressLint("ValidFragment")
    public InnerSupFragment(QuotationOrderStatus... status) {
        // A null or empty varargs leaves statuses empty, so every status is shown.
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
        // The adapter holds filterData itself, so filter clears and refills that same list in
        // place and notifyDataSetChanged shows the new rows.
        adapter = new SupQuoteAdapter(filterData, getActivity(), this);
        listView.setAdapter(adapter);
        progressBar.setVisibility(View.VISIBLE);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click position is one ahead of filterData, so position 1 opens filterData
                // index 0.
                Intent intent = new Intent(getActivity(), EnquiryDetailsActivity.class);
                // 询价单id
                intent.putExtra("inquiryOrderItemId", filterData.get(i - 1).getInquiryOrderId());
                // The manufacturer id comes from the row's nested inquiry order, not from the
                // quotation order itself.
                intent.putExtra("enterprice_id", filterData.get(i - 1).getInquiryOrder().getManufacturerId());
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Rebuilds filterData from datas, keeping order. For example, with statuses {WC, CF} and datas
     * statuses [WC, SR, CF], filterData gets the first and third rows; with no statuses it copies
     * all of datas. An empty result shows the empty text and allows only pull from start, since
     * there is nothing to page.
     */
    protected void filter() {
        filterData.clear();
        if (statuses != null && statuses.size() != 0) {
            for (int i = 0; i < datas.size(); i++) {
                if (statuses.contains(datas.get(i).getStatus())) {
                    filterData.add(datas.get(i));
                }
            }
        } else {
            filterData.addAll(datas);
        }

        if (filterData.size() == 0) {
            showErrorText(true, "无内容");
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            showErrorText(false, null);
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }

        adapter.notifyDataSetChanged();
    }

    //这个请求，是按照状态进行请求的，根据传入的statuses进行请求
    @Override
    protected void requestData(int page, int pagesize) {
        Log.i("requestData", "requestData3");
        PostEntityBean<QuotationOrder> bean = new PostEntityBean<>();
        PagerBean pagerBean = new PagerBean();
        pagerBean.setPage(page);
        pagerBean.setPageSize(pagesize);
        bean.setPager(pagerBean);

        QuotationOrder item = new QuotationOrder();
        item.setQm__manufacturerId(ImeCache.getResult().getManufacturerId());
        // Two or more statuses go as an array in the OR field, exactly one as a plain status
        // value, and none leaves status unset so all statuses for this manufacturer come back.
        if (statuses != null && statuses.size() > 1) {
            item.setSec_orStatus(statuses.toArray(new QuotationOrderStatus[statuses.size()]));
        } else if (statuses != null && statuses.size() == 1) {
            item.setStatus(statuses.get(0));
        }
        bean.setEntity(item);

        List<OrderByBean> ordersort = new ArrayList<>();
        OrderByBean orderByBean = new OrderByBean();
        // Sorting newest first by creation time keeps appended pages in the same order as the
        // first page.
        orderByBean.setOrderName("c.createTime");
        orderByBean.setOrderSort("desc");
        ordersort.add(orderByBean);
        bean.setOrder(ordersort);

        // The reply comes back through getResult with this same URL, which is how it reaches
        // handleRequestResult.
        SendService.postData(getActivity(), bean, "https://api.example/quotation/list", false, ReturnListBean.class, this);
    }

    @Override
    protected void onLoadMoreData() {
        // Passes the number of unfiltered rows already held, so the next page follows what the
        // server has sent rather than what is visible.
        loadMoreData(datas.size());
    }

    @Override
    public <T> void getResult(String url, T result) {
        if (url.equals("https://api.example/quotation/list")) {
            handleRequestResult(result);
        }
    }

    @Override
    public void onError(Throwable throwable, boolean isOnCallback, String url) {
        // After the base handling, both lists are emptied and the adapter is told, so a failed
        // request leaves an empty list rather than stale rows.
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
     * Relies on getResult passing only replies to the list request, since the cast is unchecked.
     * The list is round-tripped through JSON to get typed QuotationOrder objects, and a null list
     * becomes empty. A pull from start replaces datas. A load-more appends only while datas.size()
     * is below recordCount: 20 held of 35 appends the page, while 40 held of 35 does not.
     */
    private <T> void handleRequestResult(T result) {
        filterData.clear();
        ReturnListBean<QuotationOrder> mResult = (ReturnListBean<QuotationOrder>) result;
        if (mResult.getStatus().equals("SUCCESS")) {
            List<QuotationOrder> qOrder = null;
            if (mResult.getList() != null) {
                qOrder = JSON.parseArray(JSON.toJSONString(mResult.getList()), QuotationOrder.class);
            } else {
                qOrder = new ArrayList<QuotationOrder>();
            }
            if (loadMode == MODE_PULL_START) {
                datas.clear();
            }
            if (mResult.getPager() != null) {
                int count = mResult.getPager().getRecordCount();
                if (loadMode == MODE_PULL_START) {
                    datas.addAll(qOrder);
                } else {
                    /**
                     * 加载更多时，只有已加载数量少于总数才追加
                     */
                    if (datas.size() < count) {
                        datas.addAll(qOrder);
                    }
                }
            } else {
                // Without pager info the returned rows are added as they are, and paging stops.
                datas.addAll(qOrder);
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
        Log.i("filter", "data.size = " + datas.size() + " | filter.size = " + filterData.size());
    }

    /**
     * 查看报价
     */
    private void checkQuotation(QuotationOrder order) {
        // Hands the whole order to AllQuoteActivity as a JSON string under extra_quote, with the
        // check-quotation action.
        Intent intent = new Intent(getActivity(), AllQuoteActivity.class);
        intent.setAction("ime.action.allquoteactivity.checkquotation");
        intent.putExtra("extra_quote", JSON.toJSONString(order));
        getActivity().startActivity(intent);
    }

    /**
     * 根据报价单状态跳转到对应的报价界面
     */
    private void onListItemClick(QuotationOrder order) {
        Intent intent = new Intent(getActivity(), AllQuoteActivity.class);

        // Maps the status to the action AllQuoteActivity starts with: WC to review, CF to alter,
        // WS to accept award, SR to go to order, and any other status to check quotation.
        if (order.getStatus().equals(QuotationOrderStatus.WC)) {
            intent.setAction("ime.action.allquoteactivity.reviewquotation");
        } else if (order.getStatus().equals(QuotationOrderStatus.CF)) {
            intent.setAction("ime.action.allquoteactivity.alterquote");
        } else if (order.getStatus().equals(QuotationOrderStatus.WS)) {
            intent.setAction("ime.action.allquoteactivity.acceptaward");
        } else if (order.getStatus().equals(QuotationOrderStatus.SR)) {
            intent.setAction("ime.action.allquoteactivity.goto.order");
        } else {
            //action_checkquotation
            intent.setAction("ime.action.allquoteactivity.checkquotation");
        }

        intent.putExtra("extra_quote", JSON.toJSONString(order));
        getActivity().startActivity(intent);
    }

    @Override
    public void onItemButtonClick(String buttonText, int position) {
        // Chooses the screen by the button's visible text, so these strings must equal the texts
        // the buttons carry. Here position indexes filterData directly, without the offset that
        // row clicks use.
        if (buttonText.equals("审核报价")) {
            /**
             * 跳转到报价单界面，在那里完成审核。
             */
            Intent intent = new Intent(getActivity(), AllQuoteActivity.class);
            intent.setAction("ime.action.allquoteactivity.reviewquotation");
            intent.putExtra("extra_quote", JSON.toJSONString(filterData.get(position)));
            getActivity().startActivity(intent);
        } else if (buttonText.equals("修改报价") || buttonText.equals(getActivity().getResources().getString(R.string.ime_buttontext_re_quotation_j))) {
            Intent intent = new Intent(getActivity(), AllQuoteActivity.class);
            intent.setAction("ime.action.allquoteactivity.alterquote");
            intent.putExtra("extra_quote", JSON.toJSONString(filterData.get(position)));
            getActivity().startActivity(intent);
        } else if (buttonText.equals("查看报价")) {
            // Viewing a quote and viewing an award both go through SupplierHelper with the same
            // row.
            SupplierHelper.onListItemClick(getActivity(), filterData.get(position));
        } else if (buttonText.equals("进入订单")) {
            Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
            // The trade order id comes from the row's nested inquiry order, and identify is passed
            // as sup.
            intent.putExtra("order_id", filterData.get(position).getInquiryOrder().getTradeOrderId());
            intent.putExtra("identify", "sup");
            getActivity().startActivity(intent);
        } else if (buttonText.equals("查看授盘")) {
            SupplierHelper.onListItemClick(getActivity(), filterData.get(position));
        }
    }

    @Override
    public void onChanged(String action, BaseEntity entity) {
        Log.i("onChanged", "sup");
        if (action.equals("接受授盘") || action.equals("拒绝授盘")) {
            Log.i("onChanged", "sup = " + action);
        }
    }
}
