/*
 * Runs an information search and shows the results as groups in an ExpandableListView, one group
 * per result type: nList, oList and iList, in that order, each included only while non-empty.
 * Submitting the search field clears every list, builds a new adapter and requests page 1 with
 * five items per type. The adapter's onLoadMore callback then asks for the next page of a single
 * type. Both replies come back through getResult, which tells them apart by URL and appends into
 * the per-type lists that results holds. getResult also calls setMaxSize on the adapter for a type
 * when a reply is short of a page or reaches the reported record count. loadingType ties a
 * load-more request to its reply, since an empty reply names no type.
 */
package com.selralin.ime.imeinfomation.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.imeinfomation.adatper.SearchResultAdapter;
import com.selralin.ime.vo.information.AppInfoBean;
import com.selralin.ime.vo.information.NewsBean;
import com.selralin.ime.vo.information.Result;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_info_activity_search)
public class SearchActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack,
        SearchResultAdapter.AdapterCallBack {

    @ViewInject(R.id.search)
    EditText search;

    @ViewInject(R.id.cancel)
    TextView cancel;

    @ViewInject(R.id.searchResultList)
    ExpandableListView listView;

    @ViewInject(R.id.no_result)
    TextView noResult;

    SearchResultAdapter adapter;

    /**
     * Holds the per-type lists themselves, so appending to nList, oList or iList also changes the
     * matching group inside results.
     */
    List<List<NewsBean>> results = new ArrayList<>();

    /**
     * Items requested per type and page, also the threshold for spotting a short first page and
     * for deriving the next page number.
     */
    final int DEFAULT_PAGE_SIZE = 5;

    List<NewsBean> nList = new ArrayList<>();
    List<NewsBean> oList = new ArrayList<>();
    List<NewsBean> iList = new ArrayList<>();

    /**
     * Type code of the latest load-more request; when its reply has no items, this decides which
     * type setMaxSize is called for.
     */
    private String loadingType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Fires for the keyboard's search action or an Enter key; event is null when the
                // call does not come from a key, hence the check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    doSearchInfo(v.getText().toString());
                    handled = true;
                }
                return handled;
            }
        });

    }

    @Event(type = View.OnClickListener.class, value = R.id.cancel)
    private void onCancelClicked(View v) {
        finish();
    }

    private void initData() {
        // A new adapter is made for every search, passing this activity, which implements the
        // adapter's load-more callback.
        adapter = new SearchResultAdapter(results, this, this);
        listView.setAdapter(adapter);
    }

    private void expandGroup() {
        // Opens any group not yet expanded, so every group's items show after each reply,
        // including groups added by this reply.
        for (int groupPosition = 0; groupPosition < adapter.getGroupCount(); groupPosition++) {
            if (!listView.isGroupExpanded(groupPosition)) {
                listView.expandGroup(groupPosition);
            }
        }

        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, so a tap cannot collapse a group.
                return true;
            }
        });
    }

    private void doSearchInfo(String key) {
        // Starts from empty lists so a new keyword never mixes with earlier results.
        clearAllLists();
        initData();
        noResult.setVisibility(View.GONE);
        AppInfoBean appInfoBean = new AppInfoBean();
        appInfoBean.setSearchInfo(key);
        appInfoBean.setPage(1);
        appInfoBean.setPageSize(DEFAULT_PAGE_SIZE);
        SendService.requestAction(this, appInfoBean,
                "https://api.company.example/information/searchInformation", Result.class, this);
    }

    private void loadMore(String url, int page, String type) {
        Log.i("loadMore", "page = " + page);
        // The group list and the per-type lists keep their items; getResult rebuilds results from
        // them with addAllList.
        loadingType = type;
        // The keyword is read again from the search field, so text edited without being submitted
        // changes what load-more asks for.
        noResult.setVisibility(View.GONE);
        AppInfoBean appInfoBean = new AppInfoBean();
        appInfoBean.setSearchInfo(search.getText().toString());
        appInfoBean.setPage(page);
        appInfoBean.setInfoType(type);
        appInfoBean.setPageSize(DEFAULT_PAGE_SIZE);
        SendService.requestAction(this, appInfoBean,
                url, Result.class, this);
    }

    private void loadMoreInfo(String type) {
        String url = "https://api.company.example/information/getInformationList";
        int loadPage = -1;
        if (type.equals("N")) {
            loadPage = nList.size() >= DEFAULT_PAGE_SIZE ? nList.size() / DEFAULT_PAGE_SIZE + 1 : 1;
        } else if (type.equals("O")) {
            loadPage = oList.size() >= DEFAULT_PAGE_SIZE ? oList.size() / DEFAULT_PAGE_SIZE + 1 : 1;
        } else if (type.equals("I")) {
            loadPage = iList.size() >= DEFAULT_PAGE_SIZE ? iList.size() / DEFAULT_PAGE_SIZE + 1 : 1;
        }
        loadMore(url, loadPage, type);
    }

    @Override
    public <T> void getResult(String url, T result) {
        Result mResult = (Result) result;
        List<NewsBean> infoList = mResult.getNewsList();
        List<NewsBean> onlineList = mResult.getOnlineList();
        List<NewsBean> offlineList = mResult.getOfflineList();
        if (url.equals("https://api.company.example/information/searchInformation")) {
            Log.i("getResult", "url");
            if (infoList != null && infoList.size() > 0) {
                nList.addAll(infoList);
                results.add(nList);
                if (nList.size() < DEFAULT_PAGE_SIZE)
                    adapter.setMaxSize(SearchResultAdapter.LAYOUT_TYPE_N);
            }
            if (onlineList != null && onlineList.size() > 0) {
                oList.addAll(onlineList);
                results.add(oList);
                if (oList.size() < DEFAULT_PAGE_SIZE)
                    adapter.setMaxSize(SearchResultAdapter.LAYOUT_TYPE_O);
            }
            if (offlineList != null && offlineList.size() > 0) {
                iList.addAll(offlineList);
                results.add(iList);
                if (iList.size() < DEFAULT_PAGE_SIZE)
                    adapter.setMaxSize(SearchResultAdapter.LAYOUT_TYPE_I);
            }
        } else if (url.equals("https://api.company.example/information/getInformationList")) {
            if (infoList != null && infoList.size() > 0) {
                nList.addAll(infoList);
                addAllList();
                int recordCount = mResult.getRecordCount();
                if (nList.size() >= recordCount)
                    adapter.setMaxSize(SearchResultAdapter.LAYOUT_TYPE_N);
            } else if (onlineList != null && onlineList.size() > 0) {
                oList.addAll(onlineList);
                addAllList();
                int recordCount = mResult.getRecordCount();
                if (oList.size() >= recordCount)
                    adapter.setMaxSize(SearchResultAdapter.LAYOUT_TYPE_O);
            } else if (offlineList != null && offlineList.size() > 0) {
                iList.addAll(offlineList);
                addAllList();
                int recordCount = mResult.getRecordCount();
                if (iList.size() >= recordCount)
                    adapter.setMaxSize(SearchResultAdapter.LAYOUT_TYPE_I);
            } else {
                if ("N".equals(loadingType))
                    adapter.setMaxSize(SearchResultAdapter.LAYOUT_TYPE_N);
                else if ("O".equals(loadingType))
                    adapter.setMaxSize(SearchResultAdapter.LAYOUT_TYPE_O);
                else if ("I".equals(loadingType))
                    adapter.setMaxSize(SearchResultAdapter.LAYOUT_TYPE_I);
            }
        }
        // Runs for both kinds of reply, after the branches above have changed results.
        adapter.setKey(search.getText().toString());
        expandGroup();
        // An empty results list after a reply shows the no-result text; otherwise that view stays
        // hidden.
        if (results.size() == 0) {
            noResult.setText("没有搜索到结果");
            noResult.setVisibility(View.VISIBLE);
        } else {
            noResult.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable throwable, boolean isCallback, String url) {
        // Any failed request, first search or load-more, shows the connection-failure text in the
        // same view; the lists are not touched here.
        noResult.setText("无法连接到服务器，请重试");
        noResult.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancelled(Callback.CancelledException e, String url) {

    }

    @Override
    public void onFinished(String url) {

    }

    @Override
    public void onLoadMore(String type) {
        // Called by the adapter with a type code; the page number is worked out in loadMoreInfo.
        Log.i("onLoadMore", "group = " + type);
        loadMoreInfo(type);
    }

    /**
     * The per-type lists are cleared as well as results, because results holds those same list
     * objects.
     */
    private void clearAllLists() {
        nList.clear();
        oList.clear();
        iList.clear();
        results.clear();

    }

    private void addAllList() {
        results.clear();
        if (nList != null && nList.size() > 0)
            results.add(nList);
        if (oList != null && oList.size() > 0)
            results.add(oList);
        if (iList != null && iList.size() > 0)
            results.add(iList);
    }

}
