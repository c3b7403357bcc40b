/*
 * Base fragment for paged list screens: it binds the shared progress, error and "to top" views,
 * sets up a two-way pull-to-refresh list, requests the first page and registers a broadcast
 * receiver. Subclasses implement requestData and may override onLoadMoreData. Reloads come from
 * pulls, from broadcasts, and from onResume after the fragment was hidden or stopped for over 30
 * minutes. The shared loadMode field decides whether a reload shows the full-screen spinner and
 * how the list footer behaves. The network callbacks onError and onFinished end the spinner and
 * the pull animation.
 */
package com.selralin.ime.nonstandard.fragment.innerfragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.broadcast.BroadCastHelper;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.ui.main.TFragment;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.Listener.eventListener.OnButtonClickedListener;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshBase;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;

import java.util.List;

public abstract class InnerBaseFragment extends TFragment implements MHttpUtils.IOAuthCallBack, OnButtonClickedListener {
    public LinearLayout parent;
    public LinearLayout topContent;
    public View toTopView;
    public ProgressBar progressBar;

    public ImageView errorImg;
    public TextView errorText;
    public TextView errorText2;
    public LinearLayout errorLayout;

    public PullToRefreshListView listView;
    public View footerView;
    public BaseAdapter adapter;

    public Activity mActivity;

    public IntentFilter intentFilter;

    /**
     * Instance fields, not static constants: a full reload from the top (0), a load-more from the
     * bottom (1), and a refresh of one entity named by a broadcast (2).
     */
    public int MODE_PULL_START = 0;
    public int MODE_PULL_END = 1;
    public int MODE_REFRESH_SINGLE = 2;

    /**
     * Read by notifyDatasetchanged and displayNomoreHint; each pull and each broadcast carrying an
     * id overwrites it.
     */
    public int loadMode = MODE_PULL_START;

    /**
     * Default page and size passed to requestData for full reloads; loadMoreData works out its own
     * page number instead of changing this one.
     */
    public int page = 1;
    public int pageSize = 10;
    boolean enableToTop = false;

    public static class ErrorType {
        public static int MSG_ERROR = 1;
        public static int EMPTY_DATA = 0;
    }

    /**
     * Cleared again in onFinished, so displayNomoreHint only sees true if it runs before that
     * callback.
     */
    public boolean noMoreData = false;//没有更多的数据了
    public boolean hintDisplayed = false;//底部的提示是否已显示
    public String tag = "默认";

    /**
     * 不可见时记录待刷新，在onResume中再刷新
     */
    public boolean waitingForRefreshing = false;
    public long onStopTime = 0;
    /**
     * Set in onStop and cleared at the end of onResume; together with onStopTime it measures how
     * long the fragment stayed stopped.
     */
    public boolean onstop = false;


    /**
     * 30 minutes in milliseconds (1,800,000).
     */
    private static final long STOP_TIME = 30 * 60 * 1000;

    OnSingleEntityChangeListener listener;
    public String searchKey = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected void setLayoutResource() {
        res = R.layout.ime_innerfragment_base;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        parent = (LinearLayout) rootView.findViewById(R.id.parent);
        topContent = (LinearLayout) rootView.findViewById(R.id.topContent);
        toTopView = rootView.findViewById(R.id.toTop);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);
        errorText = (TextView) rootView.findViewById(R.id.errorText);
        errorImg = (ImageView) rootView.findViewById(R.id.errorImg);
        errorText2 = (TextView) rootView.findViewById(R.id.errorText0);
        errorLayout = (LinearLayout) rootView.findViewById(R.id.errorLayout);
        // Views are bound first because initViews and initListener use progressBar, toTopView and
        // rootView; initListener needs the listView that initViews sets.
        initViews();
        initListener();
        requestData(page, pageSize);
        // Registers with whatever intentFilter holds at this moment, so a subclass has to have
        // assigned it by then.
        getLifecycleActivity().registerReceiver(broadcastReceiver, intentFilter);
    }


    /**
     * 当显示的item数据更新或者列表项增加时，刷新列表
     */
    public void notifyDatasetchanged(boolean dataChanged) {
        // A data change resets a full or load-more mode to a reload from the top, but a pending
        // single-entity refresh keeps its mode.
        if (dataChanged && loadMode != MODE_REFRESH_SINGLE)
            loadMode = MODE_PULL_START;
        // Only a visible fragment requests now; otherwise the request is deferred to onResume
        // through waitingForRefreshing.
        if (isVisible()) {
            showErrorText(false, "");
            // A single-entity refresh keeps the list on screen with no spinner; other modes hide
            // the list behind the progress bar until the data returns.
            if (loadMode != MODE_REFRESH_SINGLE) {
                progressBar.setVisibility(View.VISIBLE);
                if (listView != null)
                    listView.setVisibility(View.INVISIBLE);
            }
            requestData(page, pageSize);
        } else {
            waitingForRefreshing = true;
        }
    }

    /**
     * Subclasses fetch the given page and report back through the MHttpUtils callbacks.
     */
    protected abstract void requestData(int page, int pageSize);

    public void initViews() {
        listView = (PullToRefreshListView) rootView.findViewById(R.id.purListview);
        // BOTH enables pull-down reload and pull-up load-more; onError and displayNomoreHint
        // reduce it to PULL_FROM_START.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setPullToRefreshOverScrollEnabled(false);//防止到达最底部时有回弹

        listView.getHeaderLoadingView().setLoadingDrawable(getLifecycleActivity().getResources().getDrawable(R.drawable.ime_icon_loading));
        listView.getHeaderLoadingView().setRefreshingLabel("正在刷新");

        listView.getFooterLoadingView().setLoadingDrawable(getLifecycleActivity().getResources().getDrawable(R.drawable.ime_icon_loading));
        listView.getFooterLoadingView().setPullLabel("加载更多");
        listView.getFooterLoadingView().setReleaseLabel("释放加载更多");

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // The button appears only when enabled and the first visible row index is above
                // 20, e.g. 21 shows it and 20 hides it.
                if (enableToTop && firstVisibleItem > 20) {
                    toTopView.setVisibility(View.VISIBLE);
                } else
                    toTopView.setVisibility(View.GONE);
            }
        });
    }


    public void initListener() {
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down always reloads the field page, which stays 1 unless a subclass changes
                // it.
                loadMode = MODE_PULL_START;
                requestData(page, pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up only sets the mode; the base onLoadMoreData does nothing, so load-more
                // happens only when a subclass overrides it.
                loadMode = MODE_PULL_END;
                onLoadMoreData();
            }
        });
        toTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the first row of the inner ListView, with no scroll animation.
                listView.getRefreshableView().setSelection(0);
            }
        });
    }


    //子类可以更加自己的需求实现或不实现
    protected void onLoadMoreData() {

    }


    /**
     * Works out the page that follows the size items already loaded, e.g. size 20 with pageSize 10
     * gives 1 + 2 = 3, and size 25 gives 1 + 2 = 3 then 4 because of the remainder 5. The local
     * page hides the field, which stays unchanged.
     */
    public void loadMoreData(int size) {
        int page = 1;
        if (size >= pageSize)
            page = page + size / pageSize;
        if (size % pageSize > 0) {
            page++;
        }
        requestData(page, pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ImeCache.getResult() != null) {
            // Parsed as waitingForRefreshing || (onstop && elapsed > 30 minutes), so a deferred
            // refresh runs even without a stop, and nothing runs while ImeCache.getResult() is
            // null.
            if (waitingForRefreshing || onstop && System.currentTimeMillis() - onStopTime > STOP_TIME) {
                notifyDatasetchanged(true);
            }
        }
        // Reset even when no refresh ran, so a later resume measures from the next onStop.
        onstop = false;

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onStop() {
        super.onStop();
        onstop = true;
        onStopTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Exceptions are swallowed, e.g. the IllegalArgumentException Android throws when the
        // receiver was never registered.
        try {
            getLifecycleActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onError(Throwable ex, String url) {
        // Hides the spinner through showErrorText and limits the list to pull-down, so the user
        // retries by reloading from the top.
        showErrorText(true, "请求失败，请重试");
        progressBar.setVisibility(View.GONE);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onFinished(String url) {
        // Message 1 completes the pull animation after a 100 ms delay.
        if (!noMoreData)
            handler.sendEmptyMessageDelayed(1, 100);
        else
            handler.sendEmptyMessageDelayed(1, 100);
        noMoreData = false;
    }

    /**
     * Handles only message 1; the null check covers a list that was never created.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (listView != null)
                    listView.onRefreshComplete();
            }
        }
    };


    /**
     * Hiding the spinner comes first, so any error or success update also ends the loading state.
     * Hiding clears the image and the main text but leaves errorText2 and errorLayout alone.
     */
    public void showErrorText(boolean display, String text) {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        if (display) {
            errorImg.setVisibility(View.VISIBLE);
            TextUtil.showErrorText(errorText, text);
        } else {
            errorImg.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }
    }


    public void showErrorText(boolean display, String text, int type) {
        // 0 and 1 match ErrorType.EMPTY_DATA and MSG_ERROR; any other type keeps the current
        // image.
        switch (type) {
            case 0:
                errorImg.setImageDrawable(getResources().getDrawable(R.drawable.ime_picture_consultation_empty));
                break;
            case 1:
                errorImg.setImageDrawable(getResources().getDrawable(R.drawable.ime_picture_loading_fail));
                break;
        }

        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        if (display) {
            errorImg.setVisibility(View.VISIBLE);
            TextUtil.showErrorText(errorText, text);
        } else {
            errorImg.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }
    }


    public String refreshId;

    /**
     * Hands every broadcast matching intentFilter to onReceiveBroadcast, which subclasses may
     * override.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onReceiveBroadcast(context, intent);
        }
    };

    public void onReceiveBroadcast(Context context, Intent intent) {
        refreshId = intent.getStringExtra(BroadCastHelper.ID);
        Log.i("broadcastReceiver", "action = " + intent.getAction() + "\nrefreshId = " + refreshId);

        // A non-empty id switches to a single-entity refresh; an empty one leaves the current
        // mode, and refreshId is overwritten either way.
        if (!TextUtil.isEmpty(refreshId)) {
            loadMode = MODE_REFRESH_SINGLE;
        }
        // Passing false keeps the mode chosen above instead of forcing a reload from the top.
        notifyDatasetchanged(false);
    }


    /**
     * 显示已全部加载完毕的界面
     */
    public <T> void displayNomoreHint(List<T> result) {
        // Once all data is loaded, any mode except a reload from the top disables pull-up and
        // turns the footer into a "fully loaded" label.
        if (noMoreData && (loadMode != MODE_PULL_START)) {//全部数据已经加载完毕
            if (listView != null) {
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                listView.getFooterLoadingView().hideDrawable();
                listView.getFooterLoadingView().getmHeaderText().setText("已经全部加载完毕");
            }
        } else {
            // A non-empty page restores both pull directions and the footer icon; an empty or null
            // result leaves the list mode as it was.
            if (result != null && result.size() > 0) {
                if (listView != null) {
                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                    listView.getFooterLoadingView().showDrawable();
                }
            }
        }
    }


    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setEnableToTop(boolean enableToTop) {
        this.enableToTop = enableToTop;
    }


    /**
     * Runs doInBackGroundTask on a background thread and reports on the UI thread whether it
     * returned a non-null Integer.
     */
    public class HandleResultTask<T> extends AsyncTask {
        T result;

        public HandleResultTask(T result) {
            this.result = result;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return doInBackGroundTask(result);
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Integer i = (Integer) o;
            onBackGroundTaskCompleted(i != null);
        }
    }

    /**
     * Returns null here, so without an override onBackGroundTaskCompleted always receives false.
     */
    public <T> Integer doInBackGroundTask(T data) {
        return null;
    }


    /**
     * @param success 在doInBackgroundTask方法中有返回值的时候才有用处，具体实现有子类去实现
     */
    public void onBackGroundTaskCompleted(boolean success) {

    }


    /**
     * Reports the id of one entity to refresh.
     */
    public interface OnSingleEntityChangeListener {
        /**
         * @param entityId 需要刷新的单个实体id
         */
        void onSingleEntityChange(String entityId);
    }

}
