/*
 * Lists the parts of one purchase project, loads a part's versions when a row asks for them, and
 * sends reminders to suppliers. requestData posts the project to the part-list URL, and getResult
 * routes each reply by URL to handleRequestdata, handlePartVersion or handleOthersUrl. Loaded rows
 * build up in datas, and filter copies them into filterData, which is the list the adapter shows.
 * operatePos marks the row whose version request is pending and must be set before
 * requestPartVersion runs. Version results reach the screen through the handler's message 1.
 */
package com.selralin.ime.nonstandard.project.singleproject.partMode;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.nonstandard.fragment.innerfragment.InnerBaseFragment;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.AccVersionInter;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.project.PurchaseProjectInfo;
import com.selralin.view.toast.SingleToast;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class SinglePartListFragment extends InnerBaseFragment {
    public static final String ACTION_DATACHANGED = "action.datechanged.SinglePartListFragment";
    /**
     * Sent with every part-list request; only the one-argument constructor sets it, so the empty
     * constructor leaves it null.
     */
    public String purchaseProjectId;
    public List<PurchaseProjectInfo> datas = new ArrayList<>();
    /**
     * The list the adapter shows; filter rebuilds it from datas, so every adapter position indexes
     * this list.
     */
    public List<PurchaseProjectInfo> filterData = new ArrayList<>();
    /**
     * Index into filterData of the row whose versions were last requested; it stays -1 until a row
     * calls loadPartVersion.
     */
    int operatePos = -1;//获取任意零件的任意版本


    /**
     * Leaves purchaseProjectId and intentFilter unset.
     */
    public SinglePartListFragment() {
    }

    public SinglePartListFragment(String purchaseProjectId) {
        this.purchaseProjectId = purchaseProjectId;
        // onReceiveBroadcast does not check the action, so any intent delivered to it triggers a
        // full reload.
        intentFilter = new IntentFilter();
        intentFilter.addAction("action.datechanged.innerpurfragment");
        intentFilter.addAction("action.datechanged.innerpurorderfragment");

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The header hint replaces whatever topContent held before.
        View header = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.ime_singleprogect_partlist_tophinttext, null);

        topContent.removeAllViews();
        topContent.addView(header);
        topContent.setVisibility(View.VISIBLE);
        // The adapter is bound to filterData, not datas, so adapter positions index filterData.
        adapter = new SinglePartListAdapter(getLifecycleActivity(), filterData, new SinglePartListAdapter.OnexpandItemPositionChanged() {
            @Override
            public void onPositionChanged(int select) {
                // Scrolls the inner list one position past the given one; for example, row 3
                // scrolls to position 4.
                listView.getRefreshableView().smoothScrollToPosition(select + 1);
            }

            @Override
            public void loadPartVersion(int page) {
                // Must be stored first, because requestPartVersion reads filterData at operatePos.
                operatePos = page;
                requestPartVersion();
            }

            @Override
            public void notifyQuo(String tradeOrderId) {
                // Sends only the inquiry order id; handleOthersUrl handles the reply.
                EfeibiaoPostEntityBean<PurchaseProjectInfo> postdata = new EfeibiaoPostEntityBean<>();
                PurchaseProjectInfo info = new PurchaseProjectInfo();
                info.setInquiryOrderId(tradeOrderId);
                postdata.setEntity(info);
                SendService.postDataTypeReference(getLifecycleActivity(), postdata, IMEUrl.IME_PURCHASEPROJECT_NOTIFY_QUO, new TypeReference<ReturnMsgBean>() {
                }, SinglePartListFragment.this);
            }

            @Override
            public void notifySend(String tradingOrderId) {
                EfeibiaoPostEntityBean<PurchaseProjectInfo> postdata = new EfeibiaoPostEntityBean<>();
                PurchaseProjectInfo info = new PurchaseProjectInfo();
                info.setTradeOrderId(tradingOrderId);
                postdata.setEntity(info);
                SendService.postDataTypeReference(getLifecycleActivity(), postdata, IMEUrl.IME_PURCHASEPROJECT_NOTIFY_SEND, new TypeReference<ReturnMsgBean>() {
                }, SinglePartListFragment.this);
            }
        });
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The spinner shows on a first load; if filterData already holds rows, they appear without
        // it.
        if (filterData.size() == 0) {
            progressBar.setVisibility(View.VISIBLE);

        } else {
            progressBar.setVisibility(View.GONE);
        }
        setEnableToTop(true);

    }


    protected void filter() {
        // Copies all of datas without any criterion, so filterData always mirrors datas.
        filterData.clear();
        filterData.addAll(datas);
        // Hides the header hint when there are no rows.
        if (filterData.size() == 0) {
            topContent.setVisibility(View.GONE);
        } else {
            topContent.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        // After a pull-to-refresh, the list returns to its first row.
        if (loadMode == MODE_PULL_START) {
            listView.getRefreshableView().setSelection(0);
        }
    }

    @Override
    protected void requestData(int pageIndex, int pageNumber) {
        // Clears any pending reload from onActivityResult, since a fresh request is starting now.
        refresh = false;
        EfeibiaoPostEntityBean<PurchaseProjectInfo> postdata = new EfeibiaoPostEntityBean<>();
        PurchaseProjectInfo request = new PurchaseProjectInfo();
        // The manufacturer id comes from the cached ImeCache result, and the request is flagged
        // with isPurchase 1.
        request.setManufacturerId(ImeCache.getResult().getManufacturerId());
        request.setProjectId(purchaseProjectId);
        postdata.setEntity(request);
        postdata.setIsPurchase(1);
        String url = IMEUrl.IME_PURCHASE_PART_LIST;
        SendService.postDataTypeReference(getLifecycleActivity(), postdata, url, new TypeReference<ReturnListBean<PurchaseProjectInfo>>() {
        }, SinglePartListFragment.this);

    }


    @Override
    protected void onLoadMoreData() {
        // The offset is the number of rows already held; with 20 rows loaded this calls
        // loadMoreData(20).
        loadMoreData(datas.size());
    }

    @Override
    public <T> void getResult(String url, T result) {
        // Routing uses exact URL equality; any other URL, such as the reminder calls, goes to
        // handleOthersUrl.
        if (url.equals(IMEUrl.IME_PURCHASE_PART_LIST))
            handleRequestdata(result);
        else if (url.equals(IMEUrl.IME_PURCHASE_IMG_LIST)) {
            handlePartVersion(result);
        } else {
            //采购方提醒
            handleOthersUrl(url, result);

        }
    }

    @Override
    public void onError(Throwable ex, String url) {
        // On a part-list failure it shows the error text, hides the spinner and allows only
        // pull-from-start.
        if (url.equals(IMEUrl.IME_PURCHASE_PART_LIST)) {
            showErrorText(true, "请求失败，请重试");
            progressBar.setVisibility(View.GONE);
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else if (url.equals(IMEUrl.IME_PURCHASE_IMG_LIST)) {
            // A failed version request gives the row an empty version list, the same as a failed
            // reply in handlePartVersion, and then the list is refreshed.
            ArrayList<AccVersionInter> vesions = new ArrayList<>();
            filterData.get(operatePos).setSec_vesions(vesions);
            handler.sendEmptyMessage(1);
        }
    }

    public <T> void handleOthersUrl(String url, T result) {
        if (url.equals(IMEUrl.IME_PURCHASEPROJECT_NOTIFY_QUO)) {
            ReturnMsgBean bean = (ReturnMsgBean) result;
            // Success is the "SUCCESS" status; return code -2 shows the wait-a-day toast, and any
            // other failure shows nothing.
            if (bean.getStatus().equals("SUCCESS")) {
                SingleToast.getInstance().showToast(getLifecycleActivity(), "已成功提醒供应商报价");
                adapter.notifyDataSetChanged();
            } else if (bean.getReturnCode() == -2) {
                SingleToast.getInstance().showToast(getLifecycleActivity(), "请一天后再次提醒");
            }

        }else  if (url.equals(IMEUrl.IME_PURCHASEPROJECT_NOTIFY_SEND)) {
            ReturnMsgBean bean = (ReturnMsgBean) result;
            if (bean.getStatus().equals("SUCCESS")) {
                SingleToast.getInstance().showToast(getLifecycleActivity(), "已成功提醒供应商发货");
                adapter.notifyDataSetChanged();
            } else if (bean.getReturnCode() == -2) {
                SingleToast.getInstance().showToast(getLifecycleActivity(), "请一天后再次提醒");
            }
        }

    }

    public <T> void handleRequestdata(T result) {
        // A null list in a successful reply counts as empty.
        ReturnListBean<PurchaseProjectInfo> bean = (ReturnListBean<PurchaseProjectInfo>) result;
        List<PurchaseProjectInfo> projectInfos = new ArrayList<>();
        if (bean != null && bean.getStatus().equals("SUCCESS")) {
            projectInfos = bean.getList() != null ? bean.getList() : new ArrayList<PurchaseProjectInfo>();
            // Pull-from-start replaces the rows, while load-more appends to them.
            if (loadMode == MODE_PULL_START) {
                datas.clear();
            }
            datas.addAll(projectInfos);
            listView.setVisibility(View.VISIBLE);
            // If the combined list is empty, the empty-data message shows instead of rows.
            if (datas.size() == 0) {
                showErrorText(true, "无内容", ErrorType.EMPTY_DATA);
            } else {
                showErrorText(false, "");
            }
        } else {
            // A null or failed reply keeps the existing datas, and filter still runs after it.
            errorText.setVisibility(View.VISIBLE);
            showErrorText(true, "请求失败，请重试", ErrorType.MSG_ERROR);
        }
        // Runs in both branches, so the adapter always reflects datas after a reply.
        filter();
    }


    private void requestPartVersion() {

        EfeibiaoPostEntityBean<PurchaseProjectInfo> postdata = new EfeibiaoPostEntityBean<>();
        PurchaseProjectInfo info = new PurchaseProjectInfo();
        // The cached enterprise id, together with the row's part number and picture version, is
        // what the version request is keyed on.
        info.setSec_enterpriseId(ImeCache.getResult().getEnterpriseId());
        info.setPartNumber(filterData.get(operatePos).getPartNumber());
        info.setPicVersion(filterData.get(operatePos).getPicVersion());
        postdata.setEntity(info);
        SendService.postDataTypeReference(getLifecycleActivity(), postdata, IMEUrl.IME_PURCHASE_IMG_LIST, new TypeReference<ReturnEntityBean<PurchaseProjectInfo>>() {
        }, this);

    }

    private <T> void handlePartVersion(T result) {
        // Starts empty, so a failed reply still replaces the row's versions with an empty list.
        List<AccVersionInter> vesions = new ArrayList<>();
        ReturnEntityBean<PurchaseProjectInfo> bean = (ReturnEntityBean<PurchaseProjectInfo>) result;
        if (bean.getStatus().equals("SUCCESS")) {
            PurchaseProjectInfo inter = bean.getEntity();
            vesions.addAll(inter.getSec_vesions());
            // The found version is updated only when the reply succeeds.
            filterData.get(operatePos).setSec_foundVersion(inter.getSec_foundVersion());
        } else {
            Log.i("handlePartVersion", "获取零件版本信息失败，请重试");
        }

        filterData.get(operatePos).setSec_vesions(vesions);
        // The adapter refresh is posted through the handler rather than called directly.
        handler.sendEmptyMessage(1);


    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Set by onActivityResult and cleared by requestData or onHiddenChanged; it asks for one more
     * reload the next time the fragment is shown.
     */
    boolean refresh = false;

    @Override
    public void onStop() {
        super.onStop();
        Log.i("SinglePartListFragment", "onstop");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads on becoming visible only when an activity result came in since the last request.
        if (!hidden && refresh) {
            notifyDatasetchanged(true);
            refresh = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reloads at once, whatever its codes, and also marks a reload for the next
        // time the fragment is shown.
        notifyDatasetchanged(true);
        refresh = true;
    }

    @Override
    public void onReceiveBroadcast(Context context, Intent intent) {
        // Any broadcast reloads the list, whatever its action.
        notifyDatasetchanged(true);
    }

    @Override
    public void onItemButtonClick(String entityId, int operateType) {

    }
}
