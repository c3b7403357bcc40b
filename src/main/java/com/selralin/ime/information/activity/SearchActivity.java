/*
 * Searches information items by keyword and shows them in an ExpandableListView grouped by type:
 * news (N), online shows (O) and offline shows (I). A search clears the three per-type lists,
 * creates a fresh adapter and posts page 1 to the search URL. Load-more requests for one type go
 * to the information URL with a page number derived from that type's list size. Both responses
 * arrive in getResult, which branches on the URL, appends to the per-type lists, rebuilds the
 * group list, expands every group and shows a message when nothing was found. The adapter calls
 * back through onLoadMore to request further pages.
 */
package com.selralin.ime.information.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.information.adatper.SearchResultAdapter;
import com.selralin.mapi.vo.information.Result;
import com.selralin.mgateway.vo.web.AppInfoBean;
import com.selralin.mgateway.vo.web.NewsBean;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack, SearchResultAdapter.AdapterCallBack {


    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.no_result)
    TextView noResult;
    @BindView(R.id.searchResultList)
    ExpandableListView listView;


    SearchResultAdapter adapter;

    /**
     * Holds the per-type lists themselves rather than copies, so items added to nList, oList or
     * iList show up in the adapter's groups.
     */
    List<List<NewsBean>> results = new ArrayList<>();


    /**
     * Used both as the request page size and to work out the next page number in loadMoreInfo.
     */
    final int DEFAULT_PAGE_SIZE = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ime_info_activity_search);
        ButterKnife.bind(this);
        initListener();
    }

    private void initListener() {
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是搜索键或回车键
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    doSearchInfo(v.getText().toString());
                    return true;
                }
                return false;
            }
        });

    }


    @OnClick(R.id.cancel)
    protected void onCancelClicked() {
        finish();
    }


    private void initData() {
        // A new adapter is built for every search, but it always wraps the same results list.
        adapter = new SearchResultAdapter(results, this, this);
        listView.setAdapter(adapter);
    }

    private void expandGroup() {
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (!listView.isGroupExpanded(i)) {
                listView.expandGroup(i);
            }
        }

        // Returning true consumes group clicks, so the groups expanded above cannot be collapsed
        // by tapping.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });
    }

    private void doSearchInfo(String keyword) {
        // The lists are cleared before the adapter is rebuilt, so the new adapter starts empty.
        clearAllLists();
        initData();
        noResult.setVisibility(View.GONE);
        AppInfoBean appInfoBean = new AppInfoBean();
        appInfoBean.setSearchInfo(keyword);
        // A first search sends no info type, and its response may fill all three groups at once.
        appInfoBean.setPage(1);
        appInfoBean.setPageSize(DEFAULT_PAGE_SIZE);
        SendService.postDataTypeReference(this, appInfoBean, IMEUrl.IME_INFO_SEARCH_URL, new TypeReference<Result>() {
        }, this);
    }

    //额外加载，不清空各分类列表
    private void loadMore(String url, int page, String type) {
        // The per-type lists keep their items and addAllList rebuilds results when the response
        // arrives.
        noResult.setVisibility(View.GONE);
        AppInfoBean appInfoBean = new AppInfoBean();
        appInfoBean.setSearchInfo(search.getText().toString());
        appInfoBean.setPage(page);
        appInfoBean.setInfoType(type);
        appInfoBean.setPageSize(DEFAULT_PAGE_SIZE);
        // The response comes back to getResult with this URL, which is how it is handled as a
        // load-more rather than a new search.
        SendService.postDataTypeReference(this, appInfoBean, url, new TypeReference<Result>() {
        }, this);
    }


    private void loadMoreInfo(String type) {
        String url = IMEUrl.IME_INFOMATION_URL;
        int page = 1;
        if (type.equals("N")) {
            if (nList.size() >= DEFAULT_PAGE_SIZE) {
                page = 1;
                page = page + nList.size() / DEFAULT_PAGE_SIZE;
            }
        } else if (type.equals("O")) {
            if (oList.size() >= DEFAULT_PAGE_SIZE) {
                page = 1;
                page = page + oList.size() / DEFAULT_PAGE_SIZE;
            }
        } else if (type.equals("I")) {
            if (iList.size() >= DEFAULT_PAGE_SIZE) {
                page = 1;
                page = page + iList.size() / DEFAULT_PAGE_SIZE;
            }
        } else {
            page = -1;
        }
        loadMore(url, page, type);
    }

    List<NewsBean> nList = new ArrayList<>();//新闻列表
    List<NewsBean> oList = new ArrayList<>();//线上展会列表
    List<NewsBean> iList = new ArrayList<>();//线下展会列表

    @Override
    public <T> void getResult(String url, T response) {
        // The response is cast straight to Result, matching the TypeReference given with each
        // request.
        Result result = (Result) response;
        List<NewsBean> newsList = result.getNewsList();
        List<NewsBean> onlineList = result.getOnlineList();
        List<NewsBean> offlineList = result.getOfflineList();
        if (url.equals(IMEUrl.IME_INFO_SEARCH_URL)) {
            //首次搜索
            if (newsList != null && newsList.size() > 0) {
                nList.addAll(newsList);
                // Groups are added in the order news, online, offline, skipping any empty type.
                results.add(nList);
                //当数组小于设定页数，表示没有更多数据了
                if (nList.size() < DEFAULT_PAGE_SIZE) {
                    // Fewer than a page of items on the first search means this type has no more
                    // data, which is passed to the adapter through setMaxSize.
                    adapter.setMaxSize(SearchResultAdapter.LAYOUT_TYPE_N);
                }
            }
            if (onlineList != null && onlineList.size() > 0) {
                oList.addAll(onlineList);
                results.add(oList);
                if (oList.size() < DEFAULT_PAGE_SIZE) {
                    adapter.setMaxSize(SearchResultAdapter.LAYOUT_TYPE_O);
                }
            }
            if (offlineList != null && offlineList.size() > 0) {
                iList.addAll(offlineList);
                results.add(iList);
                if (iList.size() < DEFAULT_PAGE_SIZE) {
                    adapter.setMaxSize(SearchResultAdapter.LAYOUT_TYPE_I);
                }
            }
        } else if (url.equals(IMEUrl.IME_INFOMATION_URL)) {
            //加载更多
            if (newsList != null && newsList.size() > 0) {
                // Only the first non-empty list in the response is taken, since each load-more
                // asks for a single type.
                nList.addAll(newsList);
                // Rebuilding results rather than adding to it avoids adding the same list twice
                // when the type already had a group.
                addAllList();
                int recordCount = result.getRecordCount();
                // The type counts as complete once its loaded items reach the server's
                // recordCount.
                if (nList.size() >= recordCount) {
                    adapter.setMaxSize(SearchResultAdapter.LAYOUT_TYPE_N);
                }
            } else if (onlineList != null && onlineList.size() > 0) {
                oList.addAll(onlineList);
                addAllList();
                int recordCount = result.getRecordCount();
                if (oList.size() >= recordCount) {
                    adapter.setMaxSize(SearchResultAdapter.LAYOUT_TYPE_O);
                }
            } else if (offlineList != null && offlineList.size() > 0) {
                iList.addAll(offlineList);
                addAllList();
                int recordCount = result.getRecordCount();
                if (iList.size() >= recordCount) {
                    adapter.setMaxSize(SearchResultAdapter.LAYOUT_TYPE_I);
                }
            }
        }

        // The current text of the search box is passed to the adapter on every response.
        adapter.setKey(search.getText().toString());
        expandGroup();
        // After a new search the groups start empty, so a response with no items for any type
        // leaves results empty and shows the no-result message.
        if (results.size() == 0) {
            noResult.setText("没有搜索到结果");
            noResult.setVisibility(View.VISIBLE);
        } else {
            noResult.setVisibility(View.GONE);
        }
    }

    private void clearAllLists() {
        nList.clear();
        oList.clear();
        iList.clear();
        results.clear();
    }


    /**
     * Rebuilds the groups from the non-empty per-type lists in a fixed order: news, online,
     * offline.
     */
    private void addAllList() {
        results.clear();
        if (nList != null && nList.size() > 0) {
            results.add(nList);
        }
        if (oList != null && oList.size() > 0) {
            results.add(oList);
        }
        if (iList != null && iList.size() > 0) {
            results.add(iList);
        }
    }

    @Override
    public void onError(Throwable throwable, String path) {
        // On a failed request only the message changes; any results already shown stay in the
        // list.
        noResult.setText("无法连接到服务器，请重试");
        noResult.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinished(String path) {

    }

    @Override
    public void onLoadMore(String type) {
        // Called by the adapter with the type code of the group that needs another page.
        loadMoreInfo(type);
    }
}
