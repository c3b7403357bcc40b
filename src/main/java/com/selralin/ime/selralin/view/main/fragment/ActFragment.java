/*
 * Shows a pull-to-refresh list of activity news items that are loaded page by page from a server.
 * onActivityCreated binds the views, attaches an AutoLoadAdapter to the datas list, requests the
 * first page and sets up the pull and item-click listeners. Pulling down reloads the first page
 * and pulling up asks for the next one; loadMode records which gesture sent the request, and
 * getResult reads it to decide whether to replace or append. getResult also switches the list
 * between both pull directions and pull-down only, and then refreshes the adapter through
 * mhandler.
 */
package com.selralin.ime.selralin.view.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.TFragment;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.view.main.adapter.AutoLoadAdapter;
import com.selralin.ime.selralin.view.view.WebActivity;
import com.selralin.ime.vo.information.AppInfoBean;
import com.selralin.ime.vo.information.NewsBean;
import com.selralin.ime.vo.information.Result;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshBase;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class ActFragment extends TFragment implements MHttpUtils.IOAuthCallBack {
    private AutoLoadAdapter autoLoadAdapter;
    public ImageView errorImg;
    public LinearLayout errorLayout;
    public TextView errorText;
    private PullToRefreshListView listview;
    public ProgressBar progressBar;
    private RelativeLayout titlelayout;
    private View rootView;
    private NewsBean data;
    /**
     * The adapter reads this same list, so every change here must be followed by a
     * data-set-changed notification.
     */
    private ArrayList<NewsBean> datas = new ArrayList<>();
    /**
     * This class never changes the value, so a pull-down always asks for the first page.
     */
    int page = 1;
    int pageSize = 10;
    int MODE_PULL_START = 0;
    int MODE_PULL_END = 1;
    /**
     * It is set before each request and read in getResult and onError to choose between replacing
     * and appending the list.
     */
    int loadMode = this.MODE_PULL_START;
    public Handler mhandler = new Handler() {
        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 16 has an effect; getResult sends it after updating datas, and it
            // refreshes the adapter.
            switch (msg.what) {
                case 16:
                    ActFragment.this.autoLoadAdapter.notifyDataSetChanged();
                    return;
                default:
                    return;
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.ime_fragment_actpage, container, false);
        return this.rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // The spinner shows only while the list is empty, as on first creation; showErrorText
        // hides it once a result or error arrives.
        if (this.datas.size() == 0) {
            this.progressBar.setVisibility(View.VISIBLE);
        } else {
            this.progressBar.setVisibility(View.GONE);
        }
        // initData must run before requestData, because the response handlers notify the adapter
        // that initData creates.
        initData();
        this.loadMode = this.MODE_PULL_START;
        requestData(this.page, this.pageSize);
        initListener();
    }

    private void initView() {
        this.errorLayout = (LinearLayout) this.rootView.findViewById(R.id.errorLayout);
        this.errorImg = (ImageView) this.rootView.findViewById(R.id.errorImg);
        this.errorText = (TextView) this.rootView.findViewById(R.id.errorText);
        this.progressBar = (ProgressBar) this.rootView.findViewById(R.id.progressbar);
        this.titlelayout = (RelativeLayout) this.rootView.findViewById(R.id.main_title_layout);
        this.titlelayout.setVisibility(View.VISIBLE);
        this.errorText = (TextView) this.rootView.findViewById(R.id.errorText);
        this.listview = (PullToRefreshListView) this.rootView.findViewById(R.id.listview);
    }

    public void showErrorText(boolean show, String text) {
        // The progress bar is hidden whether or not an error is shown.
        this.progressBar.setVisibility(View.GONE);
        if (show) {
            this.errorImg.setVisibility(View.VISIBLE);
            TextUtil.showErrorText(this.errorText, text);
            return;
        }
        this.errorImg.setVisibility(View.GONE);
        this.errorText.setVisibility(View.GONE);
    }

    private void requestData(int page, int size) {
        AppInfoBean appInfoBean = new AppInfoBean();
        appInfoBean.setPage(page);
        appInfoBean.setPageSize(size);
        // The bean carries the page and page size. The response arrives in getResult, or in
        // onError, onCancelled or onFinished, and each of them ends the refresh animation.
        SendService.requestAction(getActivity(), appInfoBean, "https://nsmcore.vendor.example/information/informationActivity", Result.class, this);
    }

    /**
     * Works out the page to request from the number of items already held. With a page size of 10:
     * 10 items give index 2 with no remainder, so page 2; 20 items give page 3; 15 items give
     * index 2 plus a remainder, so page 3; 5 items give page 2; 0 items give page 1.
     */
    public void loadMoreData() {
        int index;
        if (this.datas.size() >= this.pageSize) {
            index = (this.datas.size() / this.pageSize) + 1;
        } else {
            index = 1;
        }
        if (this.datas.size() % this.pageSize > 0) {
            requestData(index + 1, this.pageSize);
        } else {
            requestData(index, this.pageSize);
        }
    }

    public void initData() {
        this.autoLoadAdapter = new AutoLoadAdapter(getActivity(), this.datas);
        // Both pull directions start enabled, and getResult narrows this once all records are
        // loaded.
        this.listview.setMode(PullToRefreshBase.Mode.BOTH);
        this.listview.getHeaderLoadingView().setLoadingDrawable(getActivity().getResources().getDrawable(R.drawable.ime_icon_loading));
        this.listview.getFooterLoadingView().setLoadingDrawable(getActivity().getResources().getDrawable(R.drawable.ime_icon_loading));
        this.listview.getFooterLoadingView().setPullLabel("加载更多");
        this.listview.getFooterLoadingView().setReleaseLabel("释放加载更多");
        this.listview.setPullToRefreshOverScrollEnabled(false);
        Log.i("initData", "datasize = " + this.datas.size());
        this.listview.setAdapter(this.autoLoadAdapter);
    }

    public void initListener() {
        this.listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override // com.netease.nim.uikit.common.ui.ptr.PullToRefreshBase.OnRefreshListener2
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Setting pull-start first makes getResult clear the list and replace it with the
                // returned page.
                ActFragment.this.loadMode = ActFragment.this.MODE_PULL_START;
                ActFragment.this.requestData(ActFragment.this.page, ActFragment.this.pageSize);
            }

            @Override // com.netease.nim.uikit.common.ui.ptr.PullToRefreshBase.OnRefreshListener2
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-end makes getResult append the returned page instead of replacing the list.
                ActFragment.this.loadMode = ActFragment.this.MODE_PULL_END;
                ActFragment.this.loadMoreData();
            }
        });
        this.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override // android.widget.AdapterView.OnItemClickListener
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // the pull-to-refresh header occupies position 0
                Intent intent = new Intent(ActFragment.this.getActivity(), WebActivity.class);
                Log.i("url", "url = " + ((NewsBean) ActFragment.this.datas.get(position - 1)).getDetailUrl());
                intent.putExtra("title", "活动详情");
                intent.putExtra("url", ((NewsBean) ActFragment.this.datas.get(position - 1)).getDetailUrl());
                ActFragment.this.startActivity(intent);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override // com.selralin.ime.selralin.netUtils.MHttpUtils.IOAuthCallBack
    public <T> void getResult(String url, T result) {
        // The refresh animation ends and any earlier error is hidden before the result code is
        // checked.
        onRefreshComplete();
        showErrorText(false, "");
        Result mResult = (Result) result;
        List<NewsBean> beans = mResult.getActivityList();
        // A code of -1 shows a system error and 0 is handled below; any other code leaves the list
        // unchanged.
        if (mResult.getResultCode() == -1) {
            showErrorText(true, "系统异常");
        } else if (mResult.getResultCode() == 0) {
            int count = mResult.getRecordCount();
            if (beans != null) {
                if (this.loadMode == this.MODE_PULL_START) {
                    this.datas.clear();
                    this.datas.addAll(beans);
                } else if (this.datas.size() < count) {
                    this.datas.addAll(beans);
                }
            }
            // With a record count of 25, only pull-down stays enabled once 25 items are held. A
            // count of 0 takes the else branch, and if the list is also empty the block below
            // limits it to pull-down.
            if (this.datas.size() >= count && count != 0) {
                this.listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                this.listview.setMode(PullToRefreshBase.Mode.BOTH);
            }
            // The adapter is refreshed through mhandler rather than directly.
            this.mhandler.sendEmptyMessage(16);
            // An empty list, whether after a replace or a skipped append, shows the no-content
            // message and allows only pull-down.
            if (this.datas.size() == 0) {
                showErrorText(true, "无内容");
                this.listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        }
    }

    @Override // com.selralin.ime.selralin.netUtils.MHttpUtils.IOAuthCallBack
    public void onError(Throwable throwable, boolean onCallback, String url) {
        // A failed pull-down empties the list; a failed pull-up keeps the loaded items.
        if (this.loadMode == this.MODE_PULL_START) this.datas.clear();
        this.autoLoadAdapter.notifyDataSetChanged();
        Log.i("onError", "onError");
        // The error view is shown whichever gesture failed.
        showErrorText(true, "无法连接到服务器，请重试");
        onRefreshComplete();
    }

    @Override // com.selralin.ime.selralin.netUtils.MHttpUtils.IOAuthCallBack
    public void onCancelled(Callback.CancelledException cex, String url) {
        onRefreshComplete();
    }

    @Override // com.selralin.ime.selralin.netUtils.MHttpUtils.IOAuthCallBack
    public void onFinished(String url) {
        onRefreshComplete();
    }

    /**
     * Several callbacks call this, so it may run more than once for one request.
     */
    private void onRefreshComplete() {
        this.listview.onRefreshComplete();
    }
}
