/*
 * Lists activity entries in a pull-to-refresh list backed by the datas list and an adapter. When
 * the activity is created, the fragment builds the views and adapter and requests the first page.
 * Pulling down reloads the page from the start, and pulling up asks for the next page, which is
 * worked out from how many items are already loaded. Responses come back through getResult,
 * onError and onFinished, where loadMode decides between replacing and appending. The adapter is
 * refreshed through a handler message, and the list's pull modes are narrowed once every record is
 * loaded.
 */
package com.selralin.ime.selralin.ui.main;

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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.selralin.view.WebActivity;
import com.selralin.ime.information.adatper.AutoLoadAdapter;
import com.selralin.login.bean.ShareModel;
import com.selralin.mapi.vo.information.Result;
import com.selralin.mgateway.vo.web.AppInfoBean;
import com.selralin.mgateway.vo.web.NewsBean;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshBase;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表
 */

public class ActFragment extends TFragment implements MHttpUtils.IOAuthCallBack {

    private View rootView;
    private RelativeLayout titlelayout;
    public ProgressBar progressBar;
    public LinearLayout errorLayout;
    public ImageView errorImg;
    public TextView errorText;
    private PullToRefreshListView listview;
    private AutoLoadAdapter autoLoadAdapter;
    private NewsBean data;
    private ArrayList<NewsBean> datas = new ArrayList<>();
    /**
     * page is not changed anywhere in this class, so each pull-down requests the same first page.
     */
    int page = 1;
    int pageSize = 10;

    int MODE_PULL_START = 0;
    int MODE_PULL_END = 1;
    /**
     * Set just before every request so the response callbacks know whether to replace the list or
     * append to it.
     */
    int loadMode = MODE_PULL_START;

    /**
     * What 16 is the only message handled; posting it runs notifyDataSetChanged after the current
     * callback returns, on the handler's looper.
     */
    public Handler mhandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 16) {
                autoLoadAdapter.notifyDataSetChanged();
            }
        }
    };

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
        super.onActivityCreated(savedInstanceState);
        initView();
        // datas is a fragment field, so when the view is rebuilt with items already loaded the
        // spinner stays hidden.
        if (datas.size() == 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        // The adapter must exist before the request is sent, because a response refreshes it
        // through the handler.
        initData();
        loadMode = MODE_PULL_START;
        requestData(page, pageSize);
        initListener();
    }

    private void initView() {
        errorLayout = (LinearLayout) rootView.findViewById(R.id.errorLayout);
        errorImg = (ImageView) rootView.findViewById(R.id.errorImg);
        errorText = (TextView) rootView.findViewById(R.id.errorText);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar);
        titlelayout = (RelativeLayout) rootView.findViewById(R.id.main_title_layout);
        titlelayout.setVisibility(View.VISIBLE);
        errorText = (TextView) rootView.findViewById(R.id.errorText);
        listview = (PullToRefreshListView) rootView.findViewById(R.id.listview);
    }

    /**
     * Always hides the spinner. Passing false hides both the error image and the text, and passing
     * true hands the message to TextUtil.
     */
    public void showErrorText(boolean iserror, String text) {
        progressBar.setVisibility(View.GONE);
        if (iserror) {
            errorImg.setVisibility(View.VISIBLE);
            TextUtil.showErrorText(errorText, text);
        } else {
            errorImg.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }
    }

    private void requestData(int page, int pageSize) {
        AppInfoBean appInfoBean = new AppInfoBean();
        appInfoBean.setPage(page);
        appInfoBean.setPageSize(pageSize);
        // The page and page size travel in an AppInfoBean. The reply is parsed as Result and
        // delivered to this fragment's callbacks.
        SendService.postDataTypeReference(getLifecycleActivity(), appInfoBean,
                IMEUrl.IME_ACTION_URL, new TypeReference<Result>() {
                }, this);
    }

    /**
     * Examples: 0 items gives page 1, 7 items gives page 2 (mod 7), 10 items gives page 2 (forPage
     * 2, mod 0), and 15 items gives page 3 (forPage 2, mod 5).
     */
    public void loadMoreData() {
        int forPage = 1;
        int mod = datas.size() % pageSize;
        if (datas.size() >= pageSize) {
            forPage = 1 + datas.size() / pageSize;
        }
        if (mod > 0) {
            requestData(forPage+1,pageSize);//虽然每页默认pageSize是10条，但是可能不足10条，所以做下判断
        }else {
            requestData(forPage,pageSize);
        }
    }

    public void initData() {
        //条目信息列表
        autoLoadAdapter = new AutoLoadAdapter(getLifecycleActivity(), datas);
        // Both pull directions start enabled; getResult narrows this to pull-down only once no
        // more records remain.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        listview.getHeaderLoadingView().setLoadingDrawable(getLifecycleActivity().getResources()
                .getDrawable(R.drawable.ime_icon_loading));
        listview.getFooterLoadingView().setLoadingDrawable(getLifecycleActivity().getResources()
                .getDrawable(R.drawable.ime_icon_loading));
        listview.getFooterLoadingView().setPullLabel("加载更多");
        listview.getFooterLoadingView().setReleaseLabel("释放加载更多");
        listview.setPullToRefreshOverScrollEnabled(false);
        Log.i("initData", "datasize = " + datas.size());
        listview.setAdapter(autoLoadAdapter);
    }

    public void initListener() {
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMode = MODE_PULL_START;
                requestData(page, pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMode = MODE_PULL_END;
                loadMoreData();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getLifecycleActivity(), WebActivity.class);
                intent.putExtra("title", "活动详情");
                // Click positions are offset by one from datas, so position 1 opens datas.get(0).
                intent.putExtra("url", datas.get(i -1).getDetailUrl());
                ShareModel model = new ShareModel();
                model.setTitle(datas.get(i - 1).getTitle());
                model.setInfo(datas.get(i - 1).getInfo());
                model.setImageUrl(datas.get(i - 1).getUrlPath());
                model.setUrl(datas.get(i - 1).getDetailUrl());
                // The share details go to WebActivity as a fastjson-serialised ShareModel under
                // the "share" extra, next to the title and the detail URL.
                intent.putExtra("share", JSON.toJSONString(model));
                startActivity(intent);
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
    public <T> void getResult(String tag, T data) {
        // The refresh indicator is stopped and any error is hidden before the reply is read, so a
        // later error branch can show its message again.
        onRefreshComplete();
        showErrorText(false, "");
        Result infoList = (Result) data;
        if (data != null) {
            List<NewsBean> activityList = infoList.getActivityList();
            // A result code of -1 shows a system error, 0 updates the list, and any other code
            // only leaves the error cleared.
            if (infoList.getResultCode() == -1) {
                showErrorText(true, "系统异常");
            } else if (infoList.getResultCode() == 0) {
                // recordCount is the server's total. With a total of 25 and 20 items loaded, a
                // pull-up appends; once 25 are held, later pull-up pages are ignored.
                int size = infoList.getRecordCount();
                if (activityList != null) {
                    if (loadMode == MODE_PULL_START) {
                        datas.clear();
                        datas.addAll(activityList);
                    } else {
                        if (datas.size() < size) datas.addAll(activityList);
                    }
                }
                // Both directions stay enabled only when the list holds fewer than recordCount items
                // and recordCount is non-zero. Otherwise only pull-down is allowed.
                if (datas.size() < size && size != 0) listview.setMode(PullToRefreshBase.Mode.BOTH);
                else listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                mhandler.sendEmptyMessage(16);
                // An empty list after a successful reply shows "no content" and leaves only
                // pull-down enabled.
                if (datas.size() == 0) {
                    showErrorText(true, "无内容");
                    listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            }
        }
    }

    @Override
    public void onError(Throwable ex, String tag) {
        // A failed pull-down empties the list; a failed pull-up keeps the loaded items.
        if (loadMode == MODE_PULL_START) datas.clear();
        // The adapter is refreshed even when items are kept, so a cleared list disappears from
        // view.
        mhandler.sendEmptyMessage(16);
        Log.i("onError", "onError");
        showErrorText(true, "无法连接到服务器，请重试");
        onRefreshComplete();
    }

    @Override
    public void onFinished(String tag) {
        onRefreshComplete();
    }

    private void onRefreshComplete() {
        listview.onRefreshComplete();
    }

}
