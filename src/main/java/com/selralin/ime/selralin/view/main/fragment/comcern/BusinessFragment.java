/*
 * Lists the enterprise relations of type A that the cached user's manufacturer initiated, fetched
 * page by page through SendService with this fragment as the callback. onResume and pull-down
 * request page 1 and replace the list; pull-up derives the next page from the current size and
 * appends. The shared loadMode field tells getResult which of the two to do. Responses land in
 * getResult or onError, and onFinished then hides the progress bar and ends the refresh. An empty
 * list shows a no-content message and allows only pull-down; a non-empty one enables pulling from
 * both ends.
 */
package com.selralin.ime.selralin.view.main.fragment.comcern;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.view.main.adapter.ConcernBusinessAdapter;
import com.selralin.ime.selralin.ui.main.TFragment;
import com.selralin.mgateway.enumeration.efeibiao.RelationType;
import com.selralin.ime.nonstandard.activity.nonstandard.CompanyDetailsActivity;
import com.selralin.mgateway.vo.efeibiao.EnterpriseRelation;
import com.selralin.mgateway.vo.base.PagerBean;
import com.selralin.ime.vo.PostEntityBean;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshBase;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class BusinessFragment extends TFragment implements MHttpUtils.IOAuthCallBack {

    public LinearLayout errorLayout;
    public ImageView errorImg;
    public TextView errorText;
    public ProgressBar progressBar;
    public boolean noMoreData = false;

    PullToRefreshListView listView;

    ConcernBusinessAdapter adapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void setLayoutResource() {
        res = R.layout.ime_fragment_concern;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        errorLayout = (LinearLayout) rootView.findViewById(R.id.errorLayout);
        errorImg = (ImageView) rootView.findViewById(R.id.errorImg);
        errorText = (TextView) rootView.findViewById(R.id.errorText);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar);

        progressBar.setVisibility(View.VISIBLE);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.listview);
        listView.setVisibility(View.GONE);
        // Starts with pull-down only; getResult switches to both directions once data is present.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setPullToRefreshOverScrollEnabled(false);

        listView.getHeaderLoadingView().setLoadingDrawable(getActivity().getResources().getDrawable(R.drawable.ime_icon_loading));
        listView.getHeaderLoadingView().setRefreshingLabel("正在刷新");

        listView.getFooterLoadingView().setLoadingDrawable(getActivity().getResources().getDrawable(R.drawable.ime_icon_loading));
        listView.getFooterLoadingView().setPullLabel("加载更多");
        listView.getFooterLoadingView().setReleaseLabel("释放加载更多");

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down reloads page 1 and replaces the list.
                loadMode = MODE_PULL_START;
                requestData(page, pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up derives the next page from how many items are loaded, and the response
                // is appended.
                loadMode = MODE_PULL_END;
                loadMoreData(datas.size());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CompanyDetailsActivity.class);
                // position is offset by one for the list header
                CompanyDetailsActivity.setEnterpriseInfo(datas.get(position - 1).getPassiveEnterprise());
                CompanyDetailsActivity.setConcerned(0);
                startActivity(intent);
            }
        });

        // The adapter shares the datas list, so getResult changes it in place and then calls
        // notifyDataSetChanged.
        adapter = new ConcernBusinessAdapter(datas, getActivity());
        listView.setAdapter(adapter);
    }

    ArrayList<EnterpriseRelation> datas = new ArrayList<EnterpriseRelation>();
    /**
     * loadMode tells getResult whether a response replaces datas (MODE_PULL_START) or is appended
     * to it (MODE_PULL_END).
     */
    int MODE_PULL_START = 0, MODE_PULL_END = 1, loadMode = MODE_PULL_START;
    /**
     * page stays 1; only loadMoreData computes later pages.
     */
    int page = 1, pageSize = 20;

    /**
     * Derives the page number from the loaded count: 0 gives page 1, 20 gives 20/20+1 = 2, and 40
     * gives 3. Counts that are not a multiple of pageSize add one more page.
     */
    public void loadMoreData(int totalSize) {
        int nextPage;
        if (totalSize >= pageSize) {
            nextPage = totalSize / pageSize + 1;
        } else {
            nextPage = 1;
        }
        nextPage = totalSize % pageSize > 0 ? nextPage + 1 : nextPage;

        requestData(nextPage, pageSize);
    }


    /**
     * Builds a paged query for type A relations initiated by the cached user's manufacturer id, so
     * ImeCache must hold a login result. The reply arrives in getResult or onError, followed by
     * onFinished.
     */
    private void requestData(int page, int pagesize) {

        PostEntityBean<EnterpriseRelation> bean = new PostEntityBean<>();
        PagerBean pagerBean = new PagerBean();
        pagerBean.setPage(page);
        pagerBean.setPageSize(pagesize);
        bean.setPager(pagerBean);
        EnterpriseRelation enterpriseRelation = new EnterpriseRelation();
        enterpriseRelation.setInitiatorId(ImeCache.getResult().getManufacturerId());
        enterpriseRelation.setRelationType(RelationType.A);
        bean.setEntity(enterpriseRelation);


        SendService.postData(getActivity(), bean,
                "https://core.example/epRelation/relationList", false, ReturnListBean.class, this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Each resume reloads the first page in replace mode, so coming back from a detail screen
     * refreshes the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadMode = MODE_PULL_START;
        requestData(page, pageSize);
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
    public <T> void getResult(String url, T result) {
        ReturnListBean<EnterpriseRelation> mResult = (ReturnListBean) result;

        // Any status other than SUCCESS shows the generic error text and leaves datas unchanged.
        if (mResult.getStatus().equals("SUCCESS")) {
            List<EnterpriseRelation> relationlist;
            // The list is serialized and parsed back so each element is an EnterpriseRelation; a
            // null list counts as empty.
            if (mResult.getList() != null)
                relationlist = JSON.parseArray(JSON.toJSONString(mResult.getList()), EnterpriseRelation.class);
            else
                relationlist = new ArrayList<EnterpriseRelation>();
            // Without pager info nothing is added to datas, even in replace mode.
            if (mResult.getPager() != null) {
                int count = mResult.getPager().getRecordCount();//结果总条数
                if (loadMode == MODE_PULL_START) {
                    datas.clear();
                    datas.addAll(relationlist);
                } else {
                    // Appends only while fewer items are held than the server's record count; for
                    // example, with 20 loaded out of 20 total, the new page is dropped.
                    if (datas.size() < count) {
                        datas.addAll(relationlist);
                    }
                }
            } else {
                noMoreData = true;
            }


            listView.setVisibility(View.VISIBLE);
            // An empty list shows the no-content message and allows only pull-down; otherwise the
            // message is hidden and pull-up paging is enabled.
            if (datas.size() == 0) {
                showErrorText(true, "无内容");
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                showErrorText(false, "");
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        } else {
            errorText.setVisibility(View.VISIBLE);
            showErrorText(true, "系统异常，请重试");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable throwable, boolean fromCallback, String url) {
        // Makes the list visible with the error message, keeping the data already loaded;
        // onFinished still hides the progress bar and ends the refresh.
        listView.setVisibility(View.VISIBLE);
        showErrorText(true, "系统异常，请重试");
    }

    @Override
    public void onCancelled(Callback.CancelledException e, String url) {

    }

    @Override
    public void onFinished(String url) {
        progressBar.setVisibility(View.GONE);
        listView.onRefreshComplete();
    }
    /**
     * Always hides the progress bar. With show false it hides both the error image and the text;
     * with show true it shows the image and passes the text to TextUtil.
     */
    public void showErrorText(boolean show, String text) {
        progressBar.setVisibility(View.GONE);
        if (show) {
            errorImg.setVisibility(View.VISIBLE);
            TextUtil.showErrorText(errorText, text);
        } else {
            errorImg.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }
    }

}
