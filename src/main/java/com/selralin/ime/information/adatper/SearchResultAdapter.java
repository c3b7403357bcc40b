/*
 * Drives an expandable search-result list whose groups are lists of NewsBean, one group per
 * content kind, with the search key echoed in every group header. A child's layout and behaviour
 * come from its exhibitionType: "O" and "I" pick the two exhibition layouts, and anything else,
 * null included, picks the news layout. The group header reads that type from the group's first
 * child. The last child of each group shows a footer that asks the AdapterCallBack for more items
 * of its kind until setMaxSize marks the kind exhausted. Tapping a row opens WebActivity with the
 * item's detail URL.
 */
package com.selralin.ime.information.adatper;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selralin.R;
import com.selralin.baselibrary.imageloader.ILoader;
import com.selralin.baselibrary.utils.DateFormatUtils;
import com.selralin.ime.selralin.view.WebActivity;
import com.selralin.mgateway.vo.web.NewsBean;
import com.selralin.mgateway.vo.web.TagReBean;

import java.util.List;

public class SearchResultAdapter<T> extends BaseExpandableListAdapter {

    /**
     * These codes double as child view types, so they must stay 0, 1 and 2 to fit the range of
     * three declared by getChildTypeCount.
     */
    public static final int LAYOUT_TYPE_N = 0;
    public static final int LAYOUT_TYPE_O = 1;
    public static final int LAYOUT_TYPE_I = 2;

    /**
     * One exhausted flag per layout type; nothing in this class clears them once set.
     */
    private boolean noMoreN = false, noMoreO = false, noMoreI = false;

    private List<List<NewsBean>> datas;
    private Context context;
    /**
     * Search text echoed in each group header; null until setKey is called.
     */
    private String key;
    /**
     * May be null, in which case load-more clicks are dropped.
     */
    public AdapterCallBack callBack;

    public SearchResultAdapter(List<List<NewsBean>> datas, Context context, AdapterCallBack callBack) {
        this.datas = datas;
        this.context = context;
        this.callBack = callBack;
    }

    public String getKey() {
        return key;
    }

    /**
     * Marks one layout type as having no more pages; other values are ignored. No redraw is
     * triggered, so the footer text changes on the next rebind, while further load-more clicks
     * stop at once because the listener checks the flag.
     */
    public void setMaxSize(int type) {
        switch (type) {
            case LAYOUT_TYPE_N:
                noMoreN = true;
                return;
            case LAYOUT_TYPE_O:
                noMoreO = true;
                return;
            case LAYOUT_TYPE_I:
                noMoreI = true;
                return;
        }
    }

    public void setKey(String key) {
        this.key = key;
        // Redraws so every visible header picks up the new key.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each inner list must be non-null, since its size is read without a check.
        return datas == null ? 0 : datas.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas == null ? null : datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas == null ? null : datas.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return datas == null ? 0 : groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs both positions into one id: group 2, child 5 gives 20005. Ids stay distinct only
        // while every group has fewer than 10000 children; group 0 child 10000 and group 1 child 0
        // would both give 10000.
        return groupPosition * 10000 + childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ime_info_item_resultgroup, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // Only the first header omits the top divider, which separates each later group from the
        // group above it.
        if (groupPosition > 0) {
            holder.topDivider.setVisibility(View.VISIBLE);
        } else {
            holder.topDivider.setVisibility(View.GONE);
        }
        holder.searchText.setText(getKey());
        // The header title follows the first child's type, so each group must hold at least one
        // item, or get(0) throws.
        int childType = getChildType(groupPosition, 0);
        if (childType == LAYOUT_TYPE_O) {
            holder.title.setText("相关的在线展览");
        } else if (childType == LAYOUT_TYPE_I) {
            holder.title.setText("相关的会展中心");
        } else {
            holder.title.setText("相关的行业资讯");
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The type is known before inflating because the list hands back only a convertView made
        // for the same child type, which keeps the layout and the BaseHolder fields matching.
        int childType = getChildType(groupPosition, childPosition);
        BaseHolder holder;
        if (convertView == null) {
            switch (childType) {
                case LAYOUT_TYPE_N:
                    convertView = LayoutInflater.from(context).inflate(R.layout.ime_item_info, null);
                    break;
                case LAYOUT_TYPE_O:
                    convertView = LayoutInflater.from(context).inflate(R.layout.ime_item_showonline, null);
                    break;
                case LAYOUT_TYPE_I:
                    convertView = LayoutInflater.from(context).inflate(R.layout.ime_info_item_resultchild, null);
                    break;
            }
            // BaseHolder binds all three layouts; views a layout lacks stay null, which is why
            // details, location, tag and date are checked below.
            holder = new BaseHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseHolder) convertView.getTag();
        }

        //布局
        NewsBean bean = datas.get(groupPosition).get(childPosition);

        // path becomes the WebActivity title and type the letter passed to onLoadMore; the switch
        // below replaces these defaults for every value getChildType returns.
        String path = "";
        String type = "N";
        switch (childType) {
            case LAYOUT_TYPE_N:
                path = "行业资讯详情";
                type = "N";
                break;
            case LAYOUT_TYPE_O:
                path = "在线展览详情";
                type = "O";
                break;
            case LAYOUT_TYPE_I:
                path = "会展中心详情";
                type = "I";
                break;
        }
        // Listeners are set on every bind, not only on inflation, so a recycled row never keeps
        // the previous item's URL or type. The load-more listener is attached to each row, but its
        // view is visible only on the last child.
        holder.bottomBlank.setOnClickListener(new LoadMoreClickListener(type));
        holder.itemLayout.setOnClickListener(new OnItemClickListener(bean.getDetailUrl(), path));
        ILoader.load(bean.getUrlPath(), holder.imageView);
        holder.title.setText(bean.getTitle());
        if (holder.details != null) {
            holder.details.setText(bean.getInfo());
        }
        if (holder.location != null) {
            holder.location.setText(bean.getAddress());
        }
        if (holder.tag != null) {
            // Visibility is set in both branches because a recycled row may arrive in either
            // state.
            if (bean.getTagRes() != null && !bean.getTagRes().isEmpty()) {
                holder.tag.setVisibility(View.VISIBLE);
                holder.tag.setText(bean.getTagRes().get(0).getName());
            } else {
                holder.tag.setVisibility(View.GONE);
            }
        }
        if (holder.date != null) {
            // A begin/end pair wins over the publication time; with neither, the date view keeps
            // whatever text the row last showed.
            if (bean.getBegTm() != null && bean.getEndTm() != null) {
                holder.date.setText(DateFormatUtils.formatData(bean.getBegTm(), bean.getEndTm()));
            } else if (bean.getPubTm() != null) {
                holder.date.setText(DateFormatUtils.formatData(bean.getPubTm()));
            }
        }
        // The last child swaps its divider for the load-more footer; in a group of 3 items,
        // childPosition 2 shows the footer.
        if (childPosition == datas.get(groupPosition).size() - 1) {
            holder.bottomDivider.setVisibility(View.GONE);
            holder.bottomBlank.setVisibility(View.VISIBLE);
            // The footer reads "no more" once that type's flag is set and "load more" otherwise.
            if ((childType == LAYOUT_TYPE_N && noMoreN) ||
                    (childType == LAYOUT_TYPE_O && noMoreO) ||
                    (childType == LAYOUT_TYPE_I && noMoreI)) {
                holder.loadmore.setText("没有更多了");
            } else {
                holder.loadmore.setText("加载更多");
            }
        } else {
            holder.bottomDivider.setVisibility(View.VISIBLE);
            holder.bottomBlank.setVisibility(View.GONE);
        }
        return convertView;
    }


    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Group positions past the data fall back to the news type instead of throwing; the child
        // index is not checked.
        if (groupPosition < datas.size()) {
            NewsBean bean = datas.get(groupPosition).get(childPosition);
            if (bean.getExhibitionType() == null) {
                return LAYOUT_TYPE_N;
            } else {
                // Matching is exact and case-sensitive: only "O" and "I" select the exhibition
                // layouts.
                if (bean.getExhibitionType().equals("O")) {
                    return LAYOUT_TYPE_O;
                } else if (bean.getExhibitionType().equals("I")) {
                    return LAYOUT_TYPE_I;
                } else {
                    return LAYOUT_TYPE_N;
                }
            }
        }
        return LAYOUT_TYPE_N;
    }

    @Override
    public int getChildTypeCount() {
        return 3;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are built from positions, so they are not declared stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Shared by all three child layouts; ButterKnife.bind fills the fields at construction, so a
     * holder is usable as soon as it is created.
     */
    protected class BaseHolder {
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.details)
        TextView details;
        @BindView(R.id.location)
        TextView location;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.tag)
        TextView tag;
        @BindView(R.id.bottomDivider)
        View bottomDivider;
        @BindView(R.id.bottomBlank)
        View bottomBlank;
        @BindView(R.id.loadmore)
        TextView loadmore;
        @BindView(R.id.itemLayout)
        RelativeLayout itemLayout;

        public BaseHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Header holder; ButterKnife.bind requires all three views in the group layout.
     */
    protected class GroupHolder {
        @BindView(R.id.searchText)
        TextView searchText;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.topDivider)
        View topDivider;

        public GroupHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Captures the type letter at bind time but rechecks the exhausted flag at click time, so a
     * flag set after binding still blocks the request.
     */
    class LoadMoreClickListener implements View.OnClickListener {

        String type;

        public LoadMoreClickListener(String type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            if ((type.equals("N") && noMoreN) || (type.equals("O") && noMoreO) || (type.equals("I") && noMoreI)) {
                return;
            }
            if (null != callBack) {
                callBack.onLoadMore(type);
            }
        }
    }

    public interface AdapterCallBack {
        void onLoadMore(String type);
    }

    /**
     * Carries the row's detail URL and the label chosen in getChildView, which is a page title
     * rather than the item's own title.
     */
    class OnItemClickListener implements View.OnClickListener {

        String title;
        String url;

        public OnItemClickListener(String url, String title) {
            this.url = url;
            this.title = title;
        }

        @Override
        public void onClick(View v) {
            // The context given to the constructor must be able to start an activity without a
            // new-task flag, which in practice means an Activity.
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }
}
