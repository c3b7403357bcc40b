/*
 * Shows a searchable, paged list of inquiry orders in a pull-to-refresh list. setSearchKey and a
 * pull-down both set load mode START and call requestData for page 1. A pull-up sets END and lets
 * loadMoreData work out the next page from how many rows are already held. requestData posts a
 * filtered, paged query with this fragment as its callback, and getResult then replaces or extends
 * the shared datas list that the adapter shows, while onError and onFinished reset the loading and
 * error views. loadMode tells getResult which merge to apply, so it has to be set before each
 * request.
 */
package com.selralin.ime.nonstandard.fragment.non;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.selralin.ExtensionsKt;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonSupplier.fragment.SearchFragment;
import com.selralin.ime.nonstandard.activity.nonstandard.InquiryDetailsActivity;
import com.selralin.ime.nonstandard.adapter.non.InquiryAdapter;
import com.selralin.mapi.enumeration.enmuclass.InquiryOrderStatusMap;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mgateway.vo.base.PagerBean;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.ime.selralin.view.view.AlertDialog;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshBase;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends SearchFragment implements MHttpUtils.IOAuthCallBack {

    InquiryAdapter adapter;

    public ImageView errorImg;
    PullToRefreshListView listView;
    /**
     * Rows behind the adapter; getResult changes this same list in place and then notifies the
     * adapter, and the list is never reassigned.
     */
    ArrayList<InquiryOrder> datas = new ArrayList<>();
    private ProgressBar progressbar;
    private TextView errorText;
    /**
     * Load modes: START makes getResult replace datas with the response, END makes it append;
     * loadMode holds the mode the latest request was started with.
     */
    int MODE_PULL_START = 0;
    int MODE_PULL_END = 1;
    int loadMode = MODE_PULL_START;
    /**
     * Page used by pull-down and new searches; nothing in this class changes it, so those requests
     * always ask for page 1.
     */
    int page = 1;
    int pageSize = 20;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    protected void setLayoutResource() {
        res = R.layout.ime_nonstandard_fragment_searchresult;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.listview);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setPullToRefreshOverScrollEnabled(false);
        listView.getHeaderLoadingView().setLoadingDrawable(getLifecycleActivity().getResources().getDrawable(R.drawable.ime_icon_loading));
        listView.getHeaderLoadingView().setRefreshingLabel("正在刷新");
        listView.getFooterLoadingView().setLoadingDrawable(getLifecycleActivity().getResources().getDrawable(R.drawable.ime_icon_loading));
        listView.getFooterLoadingView().setPullLabel("加载更多");
        listView.getFooterLoadingView().setReleaseLabel("释放加载更多");
        progressbar = (ProgressBar) rootView.findViewById(R.id.progressbar);
        errorText = (TextView) rootView.findViewById(R.id.errorText);
        errorImg = (ImageView) rootView.findViewById(R.id.errorImg);

        // Until a response arrives only the progress bar is visible; getResult shows the list.
        progressbar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);

        adapter = new InquiryAdapter(getLifecycleActivity(), datas);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opening a detail needs a logged-in enterprise account: with no session the user
                // is sent to login, and a non-enterprise account only gets a one-button notice.
                if (ImeCache.getResult() == null) {
                    ExtensionsKt.goLogin(getLifecycleActivity());
                } else if (ImeCache.getResult() != null && !ImeCache.getResult().isEnterpriseType()) {
                    AlertDialog.singleButtonDialog(getLifecycleActivity(), R.string.ime_enterprise_notlogin, new AlertDialog.AlterDialogCallback() {
                        @Override
                        public void onPositive(AlertDialog alertDialog, String result) {
                            alertDialog.dismiss();
                        }
                    });
                } else {
                    // The list position is lowered by one before indexing datas, so list position
                    // 1 maps to the first held order.
                    InquiryDetailsActivity.start(getLifecycleActivity(), datas.get(position - 1).getInquiryOrderId(), datas.get(position - 1).getManufacturerId(), 0);
                }
            }
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down starts again from the first page and, through START mode, replaces the
                // current rows.
                loadMode = MODE_PULL_START;
                requestData(page, pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMode = MODE_PULL_END;
                // Pull-up passes the current row count so loadMoreData can pick the page that
                // follows the rows already loaded.
                loadMoreData(datas.size());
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

    /**
     * Shows or hides the error image and text together; the text itself is shown through
     * TextUtil.showErrorText.
     */
    public void showErrorText(boolean show, String text) {
        if (show) {
            errorImg.setVisibility(View.VISIBLE);
            TextUtil.showErrorText(errorText, text);
        } else {
            errorImg.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSearchKey(String searchKey) {
        super.setSearchKey(searchKey);
        // The views exist only after onActivityCreated, so a key set earlier skips the view reset
        // but still sends the request.
        if (progressbar != null) {
            progressbar.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }
        loadMode = MODE_PULL_START;
        requestData(page, pageSize);
    }

    @Override
    public String getSearchKey() {
        return super.getSearchKey();
    }

    private void requestData(int page, int pageSize) {
        EfeibiaoPostEntityBean<InquiryOrder> entityBean = new EfeibiaoPostEntityBean<>();
        PagerBean pagerBean = new PagerBean();
        pagerBean.setPage(page);
        pagerBean.setPageSize(pageSize);
        entityBean.setPager(pagerBean);

        InquiryOrder inquiryOrder = new InquiryOrder();
        // A null or empty key sends no title filter, so every order matching the fixed filters
        // below is requested; otherwise the key is wrapped in % on both sides.
        if (searchKey != null && searchKey.length() > 0) {
            Log.i("searchkey", "searchkey = " + searchKey);
            inquiryOrder.setSec_titleOrTradeCodeOrTag("%" + searchKey + "%");
        }
        // Every query is limited to these two order statuses and the COM inquiry type, whatever
        // the key.
        inquiryOrder.setSei_status(new String[]{InquiryOrderStatusMap.IING, InquiryOrderStatusMap.SQ});
        inquiryOrder.setInquiryType(InquiryTypeMap.COM);
        entityBean.setEntity(inquiryOrder);

        // The TypeReference makes SendService parse the reply as ReturnListBean of InquiryOrder,
        // which the cast in getResult depends on; this fragment receives getResult, onError and
        // onFinished.
        SendService.postDataTypeReference(getLifecycleActivity(), entityBean, IMEUrl.IME_INQUIRY_LIST_URL, new TypeReference<ReturnListBean<InquiryOrder>>() {
        }, this);
    }

    /**
     * Picks the page after the rows held: currentSize / pageSize + 1 once a full page is held,
     * plus one more if a partial page is left over. With pageSize 20: 0 rows gives page 1, 5 rows
     * gives 2, 20 rows gives 2, 25 rows gives 3.
     */
    public void loadMoreData(int currentSize) {
        int pageSize = this.pageSize;
        int page = 1;
        if (currentSize >= pageSize) {
            page = 1 + (currentSize / pageSize);
        }
        int remain = currentSize % pageSize;
        if (remain > 0) {//剩余有记录，页数加1
            page = page + 1;
        }

        requestData(page, pageSize);
    }

    @Override
    public <T> void getResult(String serviceName, T result) {
        ReturnListBean<InquiryOrder> res = (ReturnListBean<InquiryOrder>) result;
        if (res.getStatus().equals("SUCCESS")) {
            // A missing list is treated as empty, so the merge below needs no null check.
            List<InquiryOrder> list = res.getList() != null ? res.getList() : new ArrayList<InquiryOrder>();
            // Without pager data datas stays as it was, though the views below are still updated.
            if (res.getPager() != null) {
                int count = res.getPager().getRecordCount();
                if (loadMode == MODE_PULL_START) {
                    datas.clear();
                    datas.addAll(list);
                } else {
                    // In END mode rows are appended only while fewer than the server's record
                    // count are held, so a pull-up after everything is loaded adds nothing.
                    if (datas.size() < count) {
                        datas.addAll(list);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            progressbar.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            //没有询价时
            if (datas.size() == 0) {
                showErrorText(true, "没有找到您需要的询盘");
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                showErrorText(false, null);
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        } else {
            // A non-SUCCESS status keeps the current rows and list mode and only shows a generic
            // error.
            showErrorText(true, "系统异常");
            adapter.notifyDataSetChanged();
            progressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable ex, String msg) {
        progressbar.setVisibility(View.GONE);
        // After a connection failure only pull-down is allowed, so a retry starts again from the
        // first page.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        showErrorText(true, "无法连接到服务器，请重试");
    }

    @Override
    public void onFinished(String msg) {
        // Ends the header or footer refresh animation that a pull started.
        listView.onRefreshComplete();
    }
}
