/*
 * Shows the paged list of comments left on one enterprise. requestData posts a pager plus a
 * Comment that carries only the target enterprise id. The response comes back through getResult,
 * which merges each page into datas according to loadMode. filter then copies datas into
 * filterData, which is the list ListAdapter draws, sets the pull mode, reports the count to the
 * listener and refreshes the adapter. The enterprise id must be in the arguments before
 * onActivityCreated reads it.
 */
package com.selralin.ime.nonstandard.fragment.evaluate;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.baselibrary.utils.DateFormatUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.nonstandard.fragment.innerfragment.InnerBaseFragment;
import com.selralin.ime.nonstandard.view.ImeRatingBar;
import com.selralin.mapi.enumeration.enmuclass.CommentTypeMap;
import com.selralin.mgateway.vo.base.PagerBean;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.comment.Comment;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class InnerEvaluateFragment extends InnerBaseFragment {

    /**
     * Action placed in the intentFilter field. Every constructor sets that field, since the
     * enterprise constructor chains to the no-argument one.
     */
    public static final String ACTION_DATACHANGED = "action.datechanged.InnerEvaluateFragment";

    /**
     * Every comment loaded so far across pages, in arrival order. Its size is the offset used when
     * more are loaded.
     */
    private List<Comment> datas = new ArrayList<>();
    /**
     * The list the adapter actually draws, rebuilt from datas by filter. The same list object is
     * handed to ListAdapter, so clearing and refilling it is enough before notifyDataSetChanged.
     */
    private List<Comment> filterData = new ArrayList();
    private String enterpriseId;

    /**
     * Told the number of shown comments each time filter runs.
     */
    public interface onCompleteListener {
        void onComplete(int nums);
    }

    public InnerEvaluateFragment() {
        intentFilter = new IntentFilter(ACTION_DATACHANGED);
    }

    public InnerEvaluateFragment(String enterpriseId) {
        // Chained so the intent filter is set for this constructor too.
        this();
        this.enterpriseId = enterpriseId;
        // Kept in the arguments too, so a fragment the system recreates still knows its enterprise.
        Bundle args = new Bundle();
        args.putString("enterpriseId", enterpriseId);
        setArguments(args);
    }

    onCompleteListener listener;

    public void setListener(onCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Read before super, which sends the first request.
        enterpriseId = getArguments().getString("enterpriseId");
        // After super, both lists are cleared so a recreated view starts empty. The adapter is
        // bound to filterData, and the list stays hidden behind the progress bar until getResult
        // shows it.
        super.onActivityCreated(savedInstanceState);
        datas.clear();
        filterData.clear();
        adapter = new ListAdapter(getLifecycleActivity(), filterData);
        listView.setAdapter(adapter);
        listView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        listView.getRefreshableView().setSelection(0);
        setEnableToTop(false);
    }

    /**
     * With nothing to show, only pull-from-start is allowed, so an empty list cannot be asked to
     * load more; otherwise both directions are enabled. Every response ends here, so this is the
     * single place the listener hears the count.
     */
    protected void filter() {
        // 评论列表暂无筛选选项，直接将全部评论展示
        filterData.clear();
        filterData.addAll(datas);

        if (filterData.size() == 0) {
            showErrorText(true, "无内容");
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            showErrorText(false, null);
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }

        if (listener != null) {
            listener.onComplete(filterData.size());
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void requestData(int number, int size) {
        // The page number and size go into a pager, and a blank Comment holding only the target
        // enterprise id acts as the query. The TypeReference lets the generic list be parsed, and
        // this fragment is the callback that receives getResult.
        EfeibiaoPostEntityBean<Comment> entity = new EfeibiaoPostEntityBean<>();
        PagerBean pagerBean = new PagerBean();
        pagerBean.setPage(number);
        pagerBean.setPageSize(size);
        entity.setPager(pagerBean);
        Comment cm = new Comment();
        cm.setTargetEnterpriseId(enterpriseId);
        entity.setEntity(cm);
        SendService.postDataTypeReference(getLifecycleActivity(), entity, IMEUrl.IME_EPRELATION_COMMIT_LIST, new TypeReference<ReturnListBean<Comment>>() {
        }, this);
    }

    @Override
    protected void onLoadMoreData() {
        // Passes the count already held as the offset, e.g. 20 after one full page of 20.
        loadMoreData(datas.size());
    }

    @Override
    public <T> void getResult(String method, T data) {
        // Only responses for the comment-list URL are handled; any other method is ignored.
        if (method.equals(IMEUrl.IME_EPRELATION_COMMIT_LIST)) {
            // Cleared at once; filter rebuilds it at the end on both success and failure.
            filterData.clear();
            ReturnListBean<Comment> comments = (ReturnListBean<Comment>) data;

            if (comments.getStatus().equals("SUCCESS")) {
                // Starts empty so a null server list adds nothing.
                List<Comment> cList = new ArrayList<>();
                if (comments.getList() != null) {
                    cList = comments.getList();
                }
                // A pull from the start replaces everything, while a load-more appends.
                if (loadMode == MODE_PULL_START) {
                    datas.clear();
                }
                // On load-more a page is appended only while fewer comments are held than the
                // server's record count, e.g. with 40 held of 40 any further page is dropped. With
                // no pager in the response, noMoreData is set and the page is not added.
                if (comments.getPager() != null) {
                    int recordCount = comments.getPager().getRecordCount();
                    if (loadMode == MODE_PULL_START) {
                        datas.addAll(cList);
                    } else if (datas.size() < recordCount)
                        datas.addAll(cList);
                } else {
                    noMoreData = true;
                }

                if (datas.size() == 0) {
                    showErrorText(true, "无内容");
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            } else {
                // A status other than SUCCESS keeps the old datas and shows the retry message.
                errorText.setVisibility(View.VISIBLE);
                showErrorText(true, "请求失败，请重试");
            }
            // The list is made visible in every case, then filter rebuilds what is displayed.
            listView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            filter();
        }
    }

    /**
     * Draws one row per comment in the list it was given. Rows are reused through the ViewHolder
     * stored as the view tag.
     */
    class ListAdapter extends BaseAdapter {
        Context context;
        List<Comment> comments;

        public ListAdapter(Context context, List<Comment> comments) {
            this.context = context;
            this.comments = comments;
        }

        @Override
        public int getCount() {
            return comments.size();
        }

        @Override
        public Object getItem(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.ime_evaluate_list_item, null);
                holder.evaluateRatingBar = (ImeRatingBar) convertView.findViewById(R.id.evaluateRatingBar);
                holder.evaluateRatingBarOrange = (ImeRatingBar) convertView.findViewById(R.id.evaluateRatingBarOrange);
                holder.evaluateCpName = (TextView) convertView.findViewById(R.id.evaluateCpName);
                holder.evaluateContent = (TextView) convertView.findViewById(R.id.evaluateContent);
                holder.evaluateInfo = (TextView) convertView.findViewById(R.id.evaluateInfo);
                holder.evaluateScore = (TextView) convertView.findViewById(R.id.evaluateScore);
                holder.bottomDivider = convertView.findViewById(R.id.bottom_divider);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The divider under the last row spans the full width, and the others are inset by the
            // ime_uni_30 dimension. It is set on every bind because recycled rows keep their old
            // margin.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.bottomDivider.getLayoutParams();
            if (position == comments.size() - 1)
                params.leftMargin = 0;
            else
                params.leftMargin = (int) getResources().getDimension(R.dimen.ime_uni_30);
            holder.bottomDivider.setLayoutParams(params);
            // The score stays 0 when the relevant score is null. Purchase comments use the
            // purchase score and the orange bar; every other type uses the supplier score and the
            // plain bar. The bar gets the score truncated to int, e.g. 4.5 gives progress 4, while
            // the text shows the float as 4.5分.
            float score = 0;
            if (comments.get(position).getCommentType().equals(CommentTypeMap.PURCHASE)) {
                if (comments.get(position).getPurchaseSyntheticScore() != null) {
                    score = comments.get(position).getPurchaseSyntheticScore().floatValue();
                }
                holder.evaluateCpName.setText("来自采购商" + "  " + comments.get(position).getSourceEnterpriseName());
                holder.evaluateRatingBar.setVisibility(View.GONE);
                holder.evaluateRatingBarOrange.setVisibility(View.VISIBLE);
                holder.evaluateRatingBarOrange.setProgress((int) score);
            } else {
                if (comments.get(position).getSupplierSyntheticScore() != null) {
                    score = comments.get(position).getSupplierSyntheticScore().floatValue();
                }
                holder.evaluateCpName.setText("来自供应商" + "  " + comments.get(position).getSourceEnterpriseName());
                holder.evaluateRatingBar.setVisibility(View.VISIBLE);
                holder.evaluateRatingBarOrange.setVisibility(View.GONE);
                holder.evaluateRatingBar.setProgress((int) score);
            }
            holder.evaluateScore.setText(score + "分");
            // Null or whitespace-only content shows a placeholder in grey. The text colour is set
            // in both branches because rows are reused.
            if (comments.get(position).getContent() == null || comments.get(position).getContent().trim().length() == 0) {
                holder.evaluateContent.setText("未填写备注");
                holder.evaluateContent.setTextColor(getResources().getColor(R.color.ime_color_universal_b1b1b1));
            } else {
                holder.evaluateContent.setText(comments.get(position).getContent());
                holder.evaluateContent.setTextColor(getResources().getColor(R.color.ime_color_universal_202020));
            }
            // The formatted creation time is followed by the order title.
            holder.evaluateInfo.setText(DateFormatUtils.formatData3(comments.get(position).getCreateTime()) + "  " + "订单信息" + "  "
                    + comments.get(position).getOrderTitle());

            return convertView;
        }

        class ViewHolder {
            ImeRatingBar evaluateRatingBar, evaluateRatingBarOrange;
            TextView evaluateCpName, evaluateContent, evaluateInfo, evaluateScore;
            View bottomDivider;
        }
    }


    /**
     * Item buttons need no handling in this list.
     */
    @Override
    public void onItemButtonClick(String state, int position) {
    }
}
