/*
 * Shared list screen for the three information categories, keyed by dataType ("N", "O", or
 * anything else). A subclass sets dataType in onCreate. onActivityCreated then finds the views,
 * sends the first page request, builds the matching adapter over the shared datas list and wires
 * pull-to-refresh and item clicks. Server replies return through the IOAuthCallBack methods:
 * getResult replaces or appends to datas according to loadMode, then toggles the pull modes and
 * the "无内容" message. Pull-down reloads page 1, pull-up derives the next page from how many items
 * are held, and a tap opens WebActivity on the item's detail URL.
 */
package com.selralin.ime.imeinfomation.fragment;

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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.TFragment;
import com.selralin.ime.selralin.view.view.WebActivity;
import com.selralin.ime.imeinfomation.adatper.BaseAutoLoadAdapter;
import com.selralin.ime.imeinfomation.adatper.ConventionAdapter;
import com.selralin.ime.imeinfomation.adatper.InfoAdapter;
import com.selralin.ime.imeinfomation.adatper.ShowOnlineAdapter;
import com.selralin.ime.vo.information.AppInfoBean;
import com.selralin.ime.vo.information.NewsBean;
import com.selralin.ime.vo.information.Result;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshBase;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息中心.行业资讯，会展中心，在线展览通用内容显示
 */
public abstract class BaseShowFragment extends TFragment implements MHttpUtils.IOAuthCallBack {
    protected View rootView;
    protected PullToRefreshListView listview;
    /**
     * The same list object is handed to the adapter, so getResult changes it in place and then
     * only needs notifyDataSetChanged.
     */
    protected ArrayList<NewsBean> datas = new ArrayList<>();
    protected BaseAutoLoadAdapter autoLoadAdapter;
    protected TextView errorText;
    protected ProgressBar progressbar;

    public ImageView errorImg;
    /**
     * Showing the error also hides the progress bar. Hiding it removes both the image and the
     * text.
     */
    public void showErrorText(boolean isShow,String text){
        if(isShow){
            errorImg.setVisibility(View.VISIBLE);
            TextUtil.showErrorText(errorText, text);
            progressbar.setVisibility(View.GONE);
        }else {
            errorImg.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }
    }
    /**
     * Hides only the text and leaves errorImg as it was.
     */
    protected void hideErrorText() {
        errorText.setVisibility(View.GONE);
    }

    /**
     * Read with equals in requestData, initAdapter, getResult and the item click, so it must be
     * set (subclasses do it in onCreate) before onActivityCreated runs.
     */
    protected String dataType;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ime_fragment_actpage, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The views must exist before any reply arrives, and the adapter must be built over datas
        // before onLoadingComplete calls notifyDataSetChanged.
        super.onActivityCreated(savedInstanceState);
        initView();
        requestData(page, pageSize);
        initAdapter();
        initListener();
    }

    /**
     * page stays 1 in this class, so every pull-down asks for the first page. Pull-up works out
     * its own page number in loadMoreData.
     */
    int page = 1;
    int pageSize = 10;
    protected NewsBean data;

    protected void initView() {
        errorImg  = (ImageView) rootView.findViewById(R.id.errorImg);
        errorText = (TextView) rootView.findViewById(R.id.errorText);
        progressbar = (ProgressBar) rootView.findViewById(R.id.progressbar);
        listview = (PullToRefreshListView) rootView.findViewById(R.id.listview);
        // BOTH enables pull-down and pull-up. getResult narrows it to PULL_FROM_START when the
        // list is empty.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        listview.getHeaderLoadingView().setLoadingDrawable(getActivity().getResources().getDrawable(R.drawable.ime_icon_loading));
        listview.getFooterLoadingView().setLoadingDrawable(getActivity().getResources().getDrawable(R.drawable.ime_icon_loading));
        listview.getFooterLoadingView().setPullLabel("加载更多");
        listview.getFooterLoadingView().setReleaseLabel("释放加载更多");
        listview.setPullToRefreshOverScrollEnabled(false);
    }

    int lastItem;

    //网络请求
    public void requestData(int page, int pageSize) {
        // The search text is empty, so the server filters by infoType and paging only. The reply
        // goes to this fragment's callback methods.
        AppInfoBean bean = new AppInfoBean();
        bean.setSearchInfo("");
        bean.setInfoType(dataType);
        bean.setPage(page);
        bean.setPageSize(pageSize);
        SendService.requestAction(getActivity(), bean, "https://api.example/information/getInformationList", Result.class, this);
    }

    /**
     * Works out the next page from the number of items held, pageSize 10: 0 or 5 items request
     * page 1 or 2, 10 items request page 2, 20 request page 3 and 25 request page 4.
     */
    public void loadMoreData() {
        int p = 1;
        if (datas.size() >= pageSize) {
            p = datas.size() / pageSize + 1;
        }
        if (datas.size() % pageSize > 0) {
            p++;
        }
        requestData(p, pageSize);
    }

    int MODE_PULL_START = 0;
    int MODE_PULL_END = 1;
    /**
     * getResult reads this to decide whether a reply replaces the list (MODE_PULL_START) or is
     * appended to it.
     */
    int loadMode = MODE_PULL_START;
    protected void initAdapter() {
        // "N" and "O" get their own adapters; any other type, including "I", uses
        // ConventionAdapter.
        if (dataType.equals("N")) {
            autoLoadAdapter = new InfoAdapter(getActivity(), datas);
        } else if (dataType.equals("O")) {
            autoLoadAdapter = new ShowOnlineAdapter(getActivity(), datas);
        } else {
            autoLoadAdapter = new ConventionAdapter(getActivity(), datas);
        }
        listview.setAdapter(autoLoadAdapter);
    }

    protected void initListener() {
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        // Pull-down and pull-up each hide the progress bar and set loadMode before sending the
        // request, because getResult reads loadMode when the reply arrives.
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                progressbar.setVisibility(View.GONE);
                loadMode = MODE_PULL_START;
                requestData(page, pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                progressbar.setVisibility(View.GONE);
                loadMode = MODE_PULL_END;
                loadMoreData();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list's positions count one leading row ahead of the data, so position 1 maps
                // to datas index 0.
                Log.i("onItemClick", "position = " + (position - 1));
                Intent intent = new Intent(getActivity(), WebActivity.class);
                Log.i("url", "url = " + datas.get(position - 1).getDetailUrl());
                intent.putExtra("url", datas.get(position - 1).getDetailUrl());
                String title = null;
                // Picks the same detail heading per type as SearchResultAdapter uses.
                if (dataType.equals("N")) {
                    title = "行业资讯详情";
                } else if (dataType.equals("O")) {
                    title = "在线展览详情";
                } else {
                    title = "会展中心详情";
                }
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
        listview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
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


    @Override
    public <T> void getResult(String model, T result) {
        // The refresh animation is stopped before any data is handled, so the pull header closes
        // whatever the result is.
        hideErrorText();
        onRefreshComplete();
        Result mResult = (Result) result;
        List<NewsBean> beans;
        if (dataType.equals("N")) {
            beans = mResult.getNewsList();
        } else if (dataType.equals("O")) {
            beans = mResult.getOnlineList();
        } else {
            beans = mResult.getOfflineList();
        }
        // recordCount from the reply is the cap used when appending pages.
        final int count = mResult.getRecordCount();

        if (beans != null) {
            // In pull-start mode the list is rebuilt from the reply. In pull-end mode a page is
            // appended only while fewer than count items are held: with count 25 and 20 held, 5
            // are appended; once 25 are held, further pages are dropped.
            if (loadMode == MODE_PULL_START) {
                datas.clear();
                datas.addAll(beans);
            } else {
                if (datas.size() < count) {
                    datas.addAll(beans);
                }
            }
            // An empty result turns pull-up off so no further page can be asked for.
            if(datas.size()==0){
                showErrorText(true, "无内容");
                listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }else{
                listview.setMode(PullToRefreshBase.Mode.BOTH);
            }
            onLoadingComplete();
        } else {
            // A reply without the list for this type leaves datas unchanged and does not notify
            // the adapter; only the pull mode and empty message are updated.
            if(datas.size()==0){
                showErrorText(true, "无内容");
                listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }else{
                listview.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback, String model) {
        // On a failed request every item is dropped and the adapter is notified before the
        // connection error is shown.
        datas.clear();
        onLoadingComplete();
        onRefreshComplete();
        showErrorText(true, "无法连接到服务器，请重试");
    }

    @Override
    public void onCancelled(Callback.CancelledException cex, String model) {
        // A cancelled or finished request only closes the refresh animation; the data stays as it
        // is.
        onRefreshComplete();
    }

    @Override
    public void onFinished(String model) {
        onRefreshComplete();
    }

    private void onRefreshComplete() {
        listview.onRefreshComplete();
    }

    private void onLoadingComplete() {
        listview.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.GONE);
        autoLoadAdapter.notifyDataSetChanged();

    }

    /**
     * Message what 1 repeats the work of onLoadingComplete: it shows the list, hides the progress
     * bar and redraws. Other values are ignored.
     */
    public Handler testHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    autoLoadAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };
}
