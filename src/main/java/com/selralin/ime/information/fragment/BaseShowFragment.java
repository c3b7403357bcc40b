/*
 * Shared base for list screens of NewsBean entries that differ only by dataType: N, O or any other
 * value picks both the adapter and the result list read from the reply. onActivityCreated
 * configures the pull-to-refresh list, posts a page-1 request, creates the adapter over the shared
 * datas list and installs listeners. getResult either replaces or appends to datas depending on
 * loadMode, then refreshes the adapter and the empty state; onError empties the list and shows a
 * connection message. Subclasses must set dataType in onCreate, before onActivityCreated reads it.
 */
package com.selralin.ime.information.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.TFragment;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.selralin.view.WebActivity;
import com.selralin.ime.information.adatper.BaseAutoLoadAdapter;
import com.selralin.ime.information.adatper.ConventionAdapter;
import com.selralin.ime.information.adatper.InfoAdapter;
import com.selralin.ime.information.adatper.ShowOnlineAdapter;
import com.selralin.login.bean.ShareModel;
import com.selralin.mapi.vo.information.Result;
import com.selralin.mgateway.vo.web.AppInfoBean;
import com.selralin.mgateway.vo.web.NewsBean;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshBase;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于 行业资讯、会展中心、在线展览
 *
 */

public abstract class BaseShowFragment extends TFragment implements MHttpUtils.IOAuthCallBack {

    @BindView(R.id.listview)
    protected PullToRefreshListView listview;//列表

    @BindView(R.id.errorImg)
    public ImageView errorImg;

    @BindView(R.id.errorText)
    protected TextView errorText;

    @BindView(R.id.progressbar)
    protected ProgressBar progressbar;

    protected BaseAutoLoadAdapter autoLoadAdapter;


    protected NewsBean data;

    /**
     * Backing list shared with the adapter. getResult changes it in place and then notifies the
     * adapter, so it must stay the same instance.
     */
    protected ArrayList<NewsBean> datas = new ArrayList<>();


    protected String dataType;// 数据类型分类  N为行业资讯  O为在线展览  其他为会展中心


    int page = 1;//页码
    int pageSize = 10;//页码长度

    int MODE_PULL_START = 0;//下拉刷新
    int MODE_PULL_END = 1;//上拉加载

    /**
     * Set by the refresh listener before each request, so that getResult knows whether to replace
     * datas (MODE_PULL_START) or append to it (MODE_PULL_END).
     */
    int loadMode = MODE_PULL_START;


    private Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ime_fragment_actpage, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView configures listview before anything else uses it, and
        // onLoadingComplete later notifies the adapter that initAdapter creates.
        initView();
        requestData(page,pageSize);
        initAdapter();
        initListener();

    }

    /**
     * With flag true, shows the error image and message and hides the progress bar; with false,
     * hides both the image and the message.
     */
    public void showErrorText(boolean flag, String str){
        if (flag){
            errorImg.setVisibility(View.VISIBLE);
            TextUtil.showErrorText(errorText,str);
            progressbar.setVisibility(View.GONE);
        }else {
            errorImg.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }
    }

    /**
     * Hides only the message; the error image keeps whatever visibility showErrorText last gave
     * it.
     */
    protected void hideErrorText(){
        errorText.setVisibility(View.GONE);
    }

    protected void initView(){
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        listview.getHeaderLoadingView().
                setLoadingDrawable(getLifecycleActivity().getResources().getDrawable(R.drawable.ime_icon_loading));
        listview.getFooterLoadingView().
                setLoadingDrawable(getLifecycleActivity().getResources().getDrawable(R.drawable.ime_icon_loading));
        listview.getFooterLoadingView().setPullLabel("加载更多");
        listview.getFooterLoadingView().setReleaseLabel("释放加载更多");
        listview.setPullToRefreshOverScrollEnabled(false);
    }


    /**
     * Posts a query for one page of the given dataType with an empty search string, passing this
     * fragment as the callback whose getResult reads the reply as a Result.
     */
    public void requestData(int page , int pageSize){
        AppInfoBean bean = new AppInfoBean ();
        bean.setSearchInfo("");
        bean.setInfoType(dataType);
        bean.setPage(page);
        bean.setPageSize(pageSize);
        SendService.postDataTypeReference(getLifecycleActivity(), bean, IMEUrl.IME_INFOMATION_URL, new TypeReference<Result>(){}, BaseShowFragment.this);
    }

    /**
     * Picks the next page from how many entries datas holds, in pageSize steps: with 0 entries it
     * asks for page 1, with 10 for page 2 and with 20 for page 3.
     */
    public void loadMoreData(){
        int currentPage;
        int currentPageSize = pageSize;
        if (datas.size()< pageSize ){
            currentPage = 1;
        }else {
            currentPage = 1+ datas.size()/pageSize;
        }
        if (datas.size()%pageSize > 0){
            currentPage++;
        }
        requestData(currentPage,currentPageSize);

    }



    protected void initAdapter(){
        // Requires a non-null dataType. N, O and any other value each pick one of three adapters,
        // all sharing datas.
        if (dataType.equals("N")){  // 行业资讯
            autoLoadAdapter = new InfoAdapter(getLifecycleActivity(),datas);
        }else if (dataType.equals("O")){//在线展览
            autoLoadAdapter = new ShowOnlineAdapter(getLifecycleActivity(),datas);
        }else {//会展中心
            autoLoadAdapter = new ConventionAdapter(getLifecycleActivity(),datas);
        }
        listview.setAdapter(autoLoadAdapter);
    }

    protected void initListener() {
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        // Pull-down resets loadMode and asks for the first page again. Pull-up switches to append
        // mode and asks for the next page.
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                progressbar.setVisibility(View.GONE);
                loadMode=MODE_PULL_START;
                requestData(page,pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {   //加载更多
                progressbar.setVisibility(View.GONE);
                loadMode=MODE_PULL_END;
                loadMoreData();
            }
        });

        //item的点击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getLifecycleActivity(), WebActivity.class);

                // Position is offset by one because the list's first row is its header, so row 1
                // maps to datas index 0.
                intent.putExtra("url", datas.get(position - 1).getDetailUrl());

                String title = dataType.equals("N") ? "行业资讯详情" : (dataType.equals("O") ? "在线展览详情" : "会展中心详情");

                ShareModel model = new ShareModel();
                model.setTitle(datas.get(position - 1).getTitle());
                model.setInfo(datas.get(position - 1).getInfo());
                model.setImageUrl(datas.get(position - 1).getUrlPath());
                model.setUrl(datas.get(position - 1).getDetailUrl());
                intent.putExtra("share", JSON.toJSONString(model));

                intent.putExtra("title",title);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so listview and the others become null; callbacks that arrive
        // later check listview and stop.
        unbinder.unbind();
    }


    @Override
    public <T> void getResult(String t, T obj) {
        if (listview == null) return;
        hideErrorText();
        onRefreshComplete();
        List<NewsBean> list=null;
        int recordCount = 0;
        // A null result leaves list null and recordCount 0, which falls to the else branch that
        // only updates the empty state.
        Result result = (Result) obj;
        if (result != null){
            if (dataType.equals("N")){  // 行业资讯
                list = result.getNewsList();
            }else if (dataType.equals("O")){//在线展览
                list = result.getOnlineList();
            }else {//会展中心
                list = result.getOfflineList();
            }
            recordCount = result.getRecordCount();
        }
        if (list!=null){
            // Pull-down replaces the whole list, while pull-up appends only while fewer than
            // recordCount entries are held. With recordCount 25 and 20 held, a page of 5 is added;
            // at 25, further pages are ignored.
            if (loadMode == MODE_PULL_START){
                datas.clear();
                datas.addAll(list);
            }else if (datas.size() < recordCount){
                datas.addAll(list);
            }
            // An empty list disables pull-up and shows the no-content message; otherwise both pull
            // directions are enabled again.
            if (datas.size() == 0){
                showErrorText(true,"无内容");
                listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }else {
                listview.setMode(PullToRefreshBase.Mode.BOTH);
            }
            onLoadingComplete();
        }else {
            // With no usable list, the held entries stay unchanged and the adapter is not
            // notified.
            if (datas.size() == 0){
                showErrorText(true,"无内容");
                listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }else {
                listview.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    public void onError(Throwable throwable, String t) {
        // Any failure empties datas and refreshes the adapter before the null check, so the list
        // shows as empty.
        datas.clear();
        onLoadingComplete();
        if (listview == null) return;
        onRefreshComplete();
        showErrorText(true,"无法连接到服务器，请重试");
    }

    @Override
    public void onFinished(String t) {
        onRefreshComplete();
    }

    private void onRefreshComplete(){
        if (listview == null) return;
        listview.onRefreshComplete();
    }

    /**
     * Reveals the list, hides the progress bar and tells the adapter that datas has changed, but
     * only while the views are still bound.
     */
    private void onLoadingComplete(){
        if (listview != null){
            listview.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
            autoLoadAdapter.notifyDataSetChanged();
        }
    }


}
