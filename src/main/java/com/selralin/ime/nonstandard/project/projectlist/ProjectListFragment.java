/*
 * Paged list of the current manufacturer's purchase projects that allows one selection. The
 * overridden requestData asks for one page of 20 for the cached manufacturer id. The reply passes
 * through getResult to handleRequestdata, which merges it into datas according to loadMode. filter
 * then copies datas into filterData, updates the empty-state views and refreshes the adapter.
 * ListAdapter is built on the datas list itself and tracks one checked position. The hosting
 * activity reads the chosen project id through getSelectedProjectId.
 */
package com.selralin.ime.nonstandard.project.projectlist;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.nonstandard.fragment.innerfragment.InnerBaseFragment;
import com.selralin.mgateway.vo.base.PagerBean;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.project.PurchaseProject;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class ProjectListFragment extends InnerBaseFragment {
    /**
     * Action string put into the intentFilter that the constructor creates.
     */
    public static final String ACTION_DATACHANGED = "action.datechanged.ProjectListFragment";

    /**
     * Shared by reference with ListAdapter. handleRequestdata changes it, and notifyDataSetChanged
     * makes the change visible.
     */
    public List<PurchaseProject> datas = new ArrayList<>();
    /**
     * Copy of datas that filter rebuilds. The adapter reads datas, not this list.
     */
    public List<PurchaseProject> filterData = new ArrayList<>();

    public ProjectListFragment() {
        intentFilter = new IntentFilter(ACTION_DATACHANGED);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter gets datas itself, not a copy, so the checked index refers to positions in
        // datas.
        adapter = new ListAdapter(getLifecycleActivity(), datas);
        listView.setAdapter(adapter);
        progressBar.setVisibility(View.VISIBLE);
        setEnableToTop(false);
    }

    public String getSelectedProjectId(){
       // Returns null when nothing is checked or the checked index is past the end of the list.
       return ((ListAdapter)(adapter)).getSelectedData();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Set after super.initViews, so 20 replaces any page size the base class assigns.
        pageSize = 20;
    }

    @Override
    protected void requestData(int page, int pageSize) {
        EfeibiaoPostEntityBean<PurchaseProject> bean = new EfeibiaoPostEntityBean<>();
        PagerBean pagerBean = new PagerBean();
        pagerBean.setPage(page);
        pagerBean.setPageSize(pageSize);
        bean.setPager(pagerBean);
        PurchaseProject entity = new PurchaseProject();
        // Limits the request to the cached manufacturer id.
        entity.setManufacturerId( ImeCache.getResult().getManufacturerId());
        bean.setEntity(entity);
        bean.setIsPurchase(1);
        // The TypeReference keeps the generic element type, so the reply parses as ReturnListBean
        // of PurchaseProject, which handleRequestdata then casts back.
        SendService.postDataTypeReference(getLifecycleActivity(), bean, IMEUrl.IME_PURCHASE_PROJECT_LIST, new TypeReference<ReturnListBean<PurchaseProject>>() {
        }, this);
    }

    @Override
    protected void onLoadMoreData() {
        // Passes the number of items already held, for example 40 after two full pages of 20.
        loadMoreData(datas.size());
    }

    /**
     * 刷新显示数据并更新空列表提示
     */
    protected void filter() {
        filterData.clear();
        filterData.addAll(datas);
        // An empty list shows the add-projects hint and allows only pulling from the top, since
        // there is nothing further to load.
        if (filterData.size() == 0) {
            errorText2.setVisibility(View.VISIBLE);
            showErrorText(true, "您需要去电脑端添加项目");
            errorImg.setImageDrawable(getResources().getDrawable(R.drawable.ime_picture_consultation_empty));
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            errorText2.setVisibility(View.GONE);
            showErrorText(false, null);
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }

        adapter.notifyDataSetChanged();
        // After a refresh from the top, the list scrolls back to its first row.
        if (loadMode == MODE_PULL_START) {
            listView.getRefreshableView().setSelection(0);
        }
    }

    @Override
    public <T> void getResult(String url, T bean) {
        if (url.equals(IMEUrl.IME_PURCHASE_PROJECT_LIST)) {
            handleRequestdata(bean);
        }
    }

    private <T> void handleRequestdata(T bean) {
        // This unchecked cast relies on the TypeReference used in requestData.
        ReturnListBean<PurchaseProject> resultBean = (ReturnListBean<PurchaseProject>) bean;
        if (resultBean.getStatus().equals("SUCCESS")) {
            List<PurchaseProject> list;
            // A null list is treated as empty, so the addAll calls below always get a list.
            if (resultBean.getList() != null) {
                list = resultBean.getList();
            } else {
                list = new ArrayList<>();
            }

            // A refresh replaces the held rows. A load-more keeps them and appends.
            if (loadMode == MODE_PULL_START) {
                datas.clear();
            }

            // Without pager info, nothing from this reply is added and noMoreData is set.
            if (resultBean.getPager() != null) {
                int countInDB = resultBean.getPager().getRecordCount();
                if (loadMode == MODE_PULL_START) {
                    datas.addAll(list);
                } else if (datas.size() < countInDB) {
                    datas.addAll(list);
                }
            } else {
                noMoreData = true;
            }
            listView.setVisibility(View.VISIBLE);
            if (datas.size() == 0) {
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            }

        } else {
            // A non-SUCCESS status leaves datas as it was, and filter still runs afterwards.
            errorText.setVisibility(View.VISIBLE);
            showErrorText(true, "请求失败，请重试");
        }
        filter();
    }

    @Override
    public void onError(Throwable throwable, String psender) {
        super.onError(throwable, psender);
        // Drops all rows, so any checked position then gives null from getSelectedData.
        datas.clear();
        filterData.clear();
        adapter.notifyDataSetChanged();
    }

    class ListAdapter extends BaseAdapter {
        List<PurchaseProject> mData = new ArrayList<>();
        /**
         * -1 means nothing is selected. getSelectedData checks it against the current list size.
         */
        int checkPosition=-1;
        Context mContext;

        public ListAdapter(Context mContext, List<PurchaseProject> mData) {
            this.mData = mData;
            this.mContext=mContext;
        }
        public void setCheckPosition(int position){
            // Rebinding every row leaves only the new position shown as checked.
            checkPosition=position;
            notifyDataSetChanged();
        }
        public String getSelectedData(){
           if(checkPosition>=0&&checkPosition<mData.size()){
               return mData.get(checkPosition).getPurchaseProjectId();
           }else{
               return null;
           }
        }
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // New views are inflated and their children looked up once. Recycled views reuse the
            // holder stored in their tag.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.ime_project_list_fragment_item, null);
                holder.parent = view.findViewById(R.id.parent);
                holder.projectName = (TextView) view.findViewById(R.id.label);
                holder.checkedImg = (CheckBox) view.findViewById(com.dalsalix.scan.R.id.checkbox);
                holder.bottom_divider = view.findViewById(R.id.bottom_divider);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Hides the divider under the last row only.
            if (position == mData.size() - 1) {
                holder.bottom_divider.setVisibility(View.GONE);
            } else {
                holder.bottom_divider.setVisibility(View.VISIBLE);
            }
            holder.projectName.setText(mData.get(position).getProjectName());
            // The checked state is set on every bind because a recycled CheckBox keeps the
            // previous row's state.
            if(checkPosition==position){
                holder.checkedImg.setChecked(true);
            }else{
                holder.checkedImg.setChecked(false);
            }
            // Fresh listeners on every bind capture the current position, so a recycled row
            // toggles the right item, whether the row or its CheckBox is tapped.
            holder.parent.setOnClickListener(new ClickListener(position));
            holder.checkedImg.setOnClickListener(new ClickListener(position));
            return view;
        }

        class ViewHolder {
           View parent;
            CheckBox checkedImg;
            TextView projectName;
            View bottom_divider;
        }

        class ClickListener implements View.OnClickListener{
            int position;

            public ClickListener(int position){
                this.position=position;
            }

            @Override
            public void onClick(View view) {
                // Tapping the checked row clears the selection, and tapping another row moves it.
                // For example, with 2 checked, tapping 2 gives -1 and tapping 5 gives 5.
                if(checkPosition==position){
                    setCheckPosition(-1);
                }else {
                    setCheckPosition(position);
                }
            }
        }
    }

    @Override
    public void onItemButtonClick(String psender, int position) {

    }
}
