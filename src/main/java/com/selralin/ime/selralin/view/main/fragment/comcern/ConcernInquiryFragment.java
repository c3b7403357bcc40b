/*
 * Shows the inquiry orders followed by the cached manufacturer in a pull-to-refresh list, paging
 * them from a list service. onActivityCreated binds the views, wires pull-down and pull-up, and
 * makes the first request. requestData posts a paged query with this fragment as the callback.
 * getResult then replaces or extends the shared datas list, depending on the loadMode that each
 * pull sets before it requests. onFinished and showErrorText hide the progress bar, and tapping an
 * item opens the detail screen for that order.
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
import com.selralin.ime.selralin.ui.main.TFragment;
import com.selralin.ime.nonstandard.activity.nonstandard.EnquiryDetailsActivity;
import com.selralin.ime.nonstandard.adapter.non.InquiryAdapter;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderAttention;
import com.selralin.mgateway.vo.base.PagerBean;
import com.selralin.ime.vo.PostEntityBean;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshBase;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

/**
 * 关注询价页面
 */

public class ConcernInquiryFragment extends TFragment implements MHttpUtils.IOAuthCallBack
{
    public ProgressBar progressBar;
    InquiryAdapter adapter;
    public ImageView errorImg;
    PullToRefreshListView listView;
    public TextView errorText;
    public LinearLayout errorLayout;
    /**
     * The adapter is built over this list, and getResult only changes it in place before calling
     * notifyDataSetChanged.
     */
    ArrayList<InquiryOrder> datas = new ArrayList<>();
    /**
     * loadMode takes one of these two values: MODE_PULL_START makes the next successful result
     * replace the list, and MODE_PULL_END makes it append.
     */
    int MODE_PULL_START = 0;
    int MODE_PULL_END = 1;
    int loadMode = MODE_PULL_START;
    /**
     * Never changed in the shown code, so a pull-down refresh always asks for page 1; pull-up
     * works out its own page in loadMoreData.
     */
    int page = 1;
    int pageSize = 20;
    InquiryOrder data;
    /**
     * Set to true when a successful response carries no pager; nothing here clears it.
     */
    public boolean noMoreData = false;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void setLayoutResource()
    {
        res = R.layout.ime_fragment_concern;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        errorLayout = (LinearLayout) rootView.findViewById(R.id.errorLayout);
        errorImg = (ImageView) rootView.findViewById(R.id.errorImg);
        errorText = (TextView) rootView.findViewById(R.id.errorText);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar);
        // The progress bar shows and the list stays hidden until the first response arrives;
        // getResult and onError make the list visible again.
        progressBar.setVisibility(View.VISIBLE);

        listView = (PullToRefreshListView) rootView.findViewById(R.id.listview);
        listView.setVisibility(View.GONE);
        // Only pull-down is allowed until a non-empty result switches the mode to BOTH, so pull-up
        // cannot fire on an empty list.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setPullToRefreshOverScrollEnabled(false);
        listView.getHeaderLoadingView().setLoadingDrawable(getActivity().getResources().getDrawable(R.drawable.ime_icon_loading));
        listView.getHeaderLoadingView().setRefreshingLabel("正在刷新");
        listView.getFooterLoadingView().setLoadingDrawable(getActivity().getResources().getDrawable(R.drawable.ime_icon_loading));
        listView.getFooterLoadingView().setPullLabel("加载更多");
        listView.getFooterLoadingView().setReleaseLabel("释放加载更多");

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // The mode is set before the request because getResult reads it when the response
                // arrives to choose between replacing and appending.
                loadMode = MODE_PULL_START;
                requestData(page, pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                loadMode = MODE_PULL_END;
                loadMoreData(datas.size());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent intent = new Intent(getActivity(), EnquiryDetailsActivity.class);
                // Positions are offset by one against datas, so position 1 opens datas[0]; the
                // extras carry that order's id and its manufacturer id.
                intent.putExtra("inquiryOrderItemId", datas.get(position - 1).getInquiryOrderId());
                intent.putExtra("enterprice_id", datas.get(position - 1).getManufacturerId());
                getActivity().startActivity(intent);
            }
        });

        adapter = new InquiryAdapter(getActivity(), datas);
        listView.setAdapter(adapter);
        requestData(page, pageSize);
    }

    /**
     * Turns the number of rows already loaded into the next page number. With pageSize 20, 40 rows
     * gives 40/20+1 = 3 with no remainder, so page 3. 0 rows gives page 1. 45 rows gives 3, and
     * the remainder of 5 raises it to 4.
     */
    public void loadMoreData(int totalSize)
    {
        int page;
        if (totalSize >= pageSize)
        {
            page = (totalSize / pageSize) + 1;
        } else
        {
            page = 1;
        }
        int x = totalSize % pageSize;
        if (x > 0)
        {
            page++;
        }
        requestData(page, pageSize);
    }


    /**
     * Builds a body holding the pager and an InquiryOrderAttention filter set to the manufacturer
     * id from ImeCache, then posts it. The outcome returns through getResult, onError and
     * onFinished on this fragment.
     */
    private void requestData(int page, int pagesize)
    {
        PostEntityBean<InquiryOrderAttention> postEntityBean = new PostEntityBean<>();
        PagerBean pagerBean = new PagerBean();
        pagerBean.setPage(page);
        pagerBean.setPageSize(pagesize);
        postEntityBean.setPager(pagerBean);
        InquiryOrderAttention data = new InquiryOrderAttention();
        data.setManufacturerId(ImeCache.getResult().getManufacturerId());
        postEntityBean.setEntity(data);
        SendService.postData(getActivity(), postEntityBean, "https://service.example/inquiryAttention/list", false, ReturnListBean.class, this);
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }


    @Override
    public void onResume()
    {
        super.onResume();
    }


    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }


    @Override
    public <T> void getResult(String url, T result)
    {
        // The cast matches the ReturnListBean class passed in requestData.
        ReturnListBean<InquiryOrderAttention> mResult = (ReturnListBean<InquiryOrderAttention>) result;
        if (mResult.getStatus().equals("SUCCESS"))
        {
            List<InquiryOrderAttention> inquiryOrder;
            if (mResult.getList() != null)
            {
                // Sending the list through fastjson and back rebuilds each element as an
                // InquiryOrderAttention; a null list becomes an empty one instead.
                inquiryOrder = JSON.parseArray(JSON.toJSONString(mResult.getList()), InquiryOrderAttention.class);
            } else
            {
                inquiryOrder = new ArrayList<>();
            }
            if (mResult.getPager() != null)
            {
                int count = mResult.getPager().getRecordCount();
                // A refresh clears the list and refills it from the response. A load-more appends
                // only while fewer rows are held than the server's record count, so once every
                // record is held an extra page adds nothing. Each attention row contributes its
                // nested InquiryOrder.
                if (loadMode == MODE_PULL_START)
                {
                    datas.clear();
                    for (int i = 0; i < inquiryOrder.size(); i++)
                    {
                        datas.add(inquiryOrder.get(i).getInquiryOrder());
                    }
                } else if (datas.size() < count)
                {
                    for (int i = 0; i < inquiryOrder.size(); i++)
                    {
                        datas.add(inquiryOrder.get(i).getInquiryOrder());
                    }
                }
            } else
            {
                noMoreData = true;
            }
            listView.setVisibility(View.VISIBLE);
            // An empty result shows the empty message and limits pulling to refresh. Otherwise the
            // error views are hidden and pull-up is enabled.
            if (datas.size() == 0)
            {
                showErrorText(true, "无内容");
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else
            {
                showErrorText(false, "");
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        } else
        {
            // Any status other than SUCCESS keeps the current rows and shows the retry message.
            errorText.setVisibility(View.VISIBLE);
            showErrorText(true, "系统异常，请重试");
        }
        // Runs on both branches, so the adapter reflects datas after every response.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable throwable, boolean b, String url)
    {
        // The list is made visible here too, so it can be pulled down again after a failure.
        listView.setVisibility(View.VISIBLE);
        showErrorText(true, "系统异常，请重试");
    }

    @Override
    public void onCancelled(Callback.CancelledException e, String url)
    {

    }

    @Override
    public void onFinished(String url)
    {
        // Ends the pull animation as well as hiding the progress bar, so the list accepts another
        // pull.
        progressBar.setVisibility(View.GONE);
        listView.onRefreshComplete();
    }

    /**
     * Always hides the progress bar. With isShow true it shows the error image and passes the text
     * to TextUtil; otherwise it hides both error views.
     */
    public void showErrorText(boolean isShow, String errText)
    {
        progressBar.setVisibility(View.GONE);
        if (isShow)
        {
            errorImg.setVisibility(View.VISIBLE);
            TextUtil.showErrorText(errorText, errText);
        } else
        {
            errorImg.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }
    }
}
