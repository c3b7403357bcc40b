/*
 * Backs an expandable search-result list in which each group is one list of NewsBean items. The
 * first child's exhibition type ("O", "I", anything else) picks the group header title, and each
 * child's type picks one of three row layouts. The last row of every group shows a footer that
 * asks the caller for more items through AdapterCallBack, unless setMaxSize has marked that type
 * as exhausted. Tapping a row opens WebActivity on the item's detail URL. setKey stores the search
 * key shown in every group header and redraws the list.
 */
package com.selralin.ime.imeinfomation.adatper;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.Utils.DateUtils;
import com.selralin.ime.selralin.view.view.WebActivity;
import com.selralin.ime.vo.information.NewsBean;
import com.selralin.ime.vo.information.TagReBean;

import java.util.List;

import org.xutils.x;

/**
 * 搜索结果显示列表
 */
public class SearchResultAdapter<T> extends BaseExpandableListAdapter {

    private Context context;


    /**
     * datas is kept by reference, so the caller's lists are what the count and get methods read.
     * callBack may be null; the load-more listener checks it before calling.
     */
    public SearchResultAdapter(List<List<NewsBean>> datas,Context context,AdapterCallBack callBack){
        this.datas = datas;
        this.context = context;
        this.callBack = callBack;
    }

    private String key;
    public String getKey(){
        return key;
    }

    /**
     * Each flag is set to true only by setMaxSize and is never reset in this class. A set flag
     * makes that type's footer read "没有更多了" and stops its load-more clicks.
     */
    private boolean noMoreN = false;
    private boolean noMoreO = false;
    private boolean noMoreI = false;

    /**
     * Takes a LAYOUT_TYPE_* int, while onLoadMore reports the letters "N", "O" and "I", so the
     * caller must map the letter back to the constant. Any other value is ignored.
     */
    public void setMaxSize(int type){
        switch (type){
            case LAYOUT_TYPE_N:
                this.noMoreN = true;
                break;
            case LAYOUT_TYPE_O:
                this.noMoreO =true;
                break;
            case LAYOUT_TYPE_I:
                this.noMoreI =true;
                break;
        }
    }



    /**
     * Redraws the list so that every group header picks up the new key at once.
     */
    public void setKey(String key){
        this.key = key;
        this.notifyDataSetChanged();
    }

    public AdapterCallBack callBack;
    /**
     * type is the infoType letter worked out in getChildView: "N", "O" or "I".
     */
    public interface AdapterCallBack{
        public void onLoadMore(String type);
    }

    private List<List<NewsBean>> datas = null;

    @Override
    public int getGroupCount() {
       return datas == null ? 0:datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // When datas is non-null, groupPosition must be a valid index, or List.get throws.
        return datas == null ? 0:datas.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas == null ? null:datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas == null ? null:datas.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The id is the position itself; hasStableIds returns false, so the list does not rely on
        // these ids across data changes.
        return datas == null ? 0:groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs both positions into one number. For example, group 2 and child 5 give 20005. Ids
        // stay distinct while childPosition is below 10000.
        return groupPosition * 10000 + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition,boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupHolder holder;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.ime_info_item_resultgroup,null);

            holder = new GroupHolder();
            holder.topDivider = convertView.findViewById(R.id.top_divider);
            holder.title = (TextView)convertView.findViewById(R.id.resultTitle);
            holder.searchText = (TextView)convertView.findViewById(R.id.searchKey);
            convertView.setTag(holder);
        }else{
            holder = (GroupHolder)convertView.getTag();
        }

        // Only headers after the first get a divider above them.
        if (groupPosition > 0){

            holder.topDivider.setVisibility(View.VISIBLE);

        }else{
            holder.topDivider.setVisibility(View.GONE);
        }
        //设置查询的关键字
        holder.searchText.setText(getKey());

        //根据分组类型设置分组标题
        int type = getChildType(groupPosition,0);
        // The title comes from the type of child 0, so a group is treated as holding a single type
        // and needs at least one child.
        if (type == SearchResultAdapter.LAYOUT_TYPE_O){
            holder.title.setText("相关的在线展览");
        }else if (type == SearchResultAdapter.LAYOUT_TYPE_I){
            holder.title.setText("相关的会展中心");
        }else{
            holder.title.setText("相关的行业资讯");
        }
        return convertView;
    }

    private class GroupHolder{
        View topDivider;
        TextView title;
        TextView searchText;
    }

    @Override
    public View getChildView(final int groupPosition,final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        BaseHolder mHolder;
        // getChildTypeCount returns 3, so the list only hands back a recycled view inflated for
        // the same type, and the cached holder always matches its layout.
        int type = getChildType(groupPosition,childPosition);
        //convertview复用的时候，类型是一样的
        if (convertView == null) {
            // 初始化Holder
            mHolder = new BaseHolder();
            // 有多个类型的时候，需要初始化不同的view
            switch (type){
                case LAYOUT_TYPE_N:
                    convertView = LayoutInflater.from(context).inflate(R.layout.ime_item_info,null);
                    break;
                case LAYOUT_TYPE_O:
                    convertView = LayoutInflater.from(context).inflate(R.layout.ime_item_showonline,null);
                    break;
                case LAYOUT_TYPE_I:
                    convertView = LayoutInflater.from(context).inflate(R.layout.ime_info_item_resultchild,null);
                    break;
            }
            // One holder type serves all three layouts. An id missing from the inflated layout
            // gives null, which is why details, location, tag and date are null-checked below.
            mHolder.bottomDivider = convertView.findViewById(R.id.bottom_divider);
            mHolder.bottomBlank = convertView.findViewById(R.id.bottom_blank);
            mHolder.title = (TextView)convertView.findViewById(R.id.title);
            mHolder.imageView = (ImageView)convertView.findViewById(R.id.image);
            mHolder.loadmore = (TextView)convertView.findViewById(R.id.loadmore);

            mHolder.itemLayout = (RelativeLayout)convertView.findViewById(R.id.item_layout);
            mHolder.location = (TextView)convertView.findViewById(R.id.location);
            mHolder.details = (TextView)convertView.findViewById(R.id.details);
            mHolder.date = (TextView)convertView.findViewById(R.id.date);
            mHolder.tag = (TextView)convertView.findViewById(R.id.tag);
            convertView.setTag(mHolder);
        }else{
            mHolder = (BaseHolder)convertView.getTag();
        }
        //设置数据
        NewsBean data = datas.get(groupPosition).get(childPosition);
        // title becomes the WebActivity heading and infoType the letter passed to onLoadMore. A
        // type outside the three cases keeps "" and "N".
        String title = "";
        String infoType = "N";
        switch (type){
            case LAYOUT_TYPE_N:
                title="行业资讯详情";
                infoType = "N";
                break;
            case LAYOUT_TYPE_O:
                title="在线展览详情";
                infoType = "O";
                break;
            case LAYOUT_TYPE_I:
                title="会展中心详情";
                infoType = "I";
                break;
        }

        // Listeners are rebuilt on every bind because a recycled row may now show a different item
        // or type.
        mHolder.bottomBlank.setOnClickListener(new LoadMoreClickListener(infoType));
        mHolder.itemLayout.setOnClickListener(new OnItemClickListener(data.getDetailUrl(),title));
        // The image is loaded through xUtils from the item's URL path into the row's ImageView.
        x.image().bind(mHolder.imageView, data.getUrlPath());
        mHolder.title.setText(data.getTitle());
        if (mHolder.details != null){
            mHolder.details.setText(data.getInfo());
        }
        if (mHolder.location != null){
            mHolder.location.setText(data.getAddress());
        }
        if (mHolder.tag != null){
            // Only the first tag is shown. A null or empty tag list hides the view, so a recycled
            // row does not keep an earlier item's tag.
            if (data.getTagRes() != null && !data.getTagRes().isEmpty()){
                mHolder.tag.setVisibility(View.VISIBLE);
                mHolder.tag.setText(((TagReBean) data.getTagRes().get(0)).getName());
            }else{
                mHolder.tag.setVisibility(View.GONE);
            }
        }
        if(mHolder.date != null){
            // A begin-and-end pair is formatted as a range. Otherwise the single publish time is
            // used.
            if(data.getBegTm() != null && data.getEndTm() != null){
                mHolder.date.setText(DateUtils.formatData(data.getBegTm(), data.getEndTm()));
            } else if(data.getPubTm() != null){
               mHolder.date.setText(DateUtils.formatData(data.getPubTm()));
            }
        }
        // For a group of 10 items, only childPosition 9 gets the footer in place of the bottom
        // divider.
        if (childPosition == datas.get(groupPosition).size() - 1 ){
            //底部显示按钮，但是判断时显示加载更多，还是没有更多了
            mHolder.bottomDivider.setVisibility(View.GONE);

            mHolder.bottomBlank.setVisibility(View.VISIBLE);
            // The footer text depends on the exhausted flag of this row's own type only.
            if ((type == LAYOUT_TYPE_N&&noMoreN) || (type == LAYOUT_TYPE_O&&noMoreO) || (type == LAYOUT_TYPE_I&&noMoreI)){
                mHolder.loadmore.setText("没有更多了");
            }else{
                mHolder.loadmore.setText("加载更多");
            }
        }else{
            mHolder.bottomDivider.setVisibility(View.VISIBLE);
            mHolder.bottomBlank.setVisibility(View.GONE);
        }
        return convertView;
    }

    //加载更多的点击事件
    class LoadMoreClickListener implements View.OnClickListener{
        String type;
        public LoadMoreClickListener(String type){
            this.type = type;
        }
        @Override
        public void onClick(View v) {
            // Reads as "skip when this letter's flag is set". For example, "O" with noMoreO true
            // makes no call, while "N" with only noMoreO set still calls onLoadMore.
            if ((!type.equals("N")||!noMoreN) && (!type.equals("O")||!noMoreO) && (!type.equals("I")||!noMoreI))
                if (callBack != null)callBack.onLoadMore(type);
        }
    }

    //整个view的点击事件
    class OnItemClickListener implements View.OnClickListener{
        String url;
        String title;
        public OnItemClickListener(String url,String title){this.url =url ;this.title = title;}
        @Override
        public void onClick(View v) {
            // The extras "title" and "url" carry the detail heading and the item's detail URL. The
            // activity is started from the context given to the constructor.
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("title",title);
            intent.putExtra("url",url);
            context.startActivity(intent);

        }
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * These values are what getChildType returns, and they stay inside the range 0 to
     * getChildTypeCount()-1 that view recycling requires.
     */
    public static final int LAYOUT_TYPE_N = 0;
    public static final int LAYOUT_TYPE_O = 1;
    public static final int LAYOUT_TYPE_I = 2;

    @Override
    public int getChildTypeCount() {
        return 3;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // A groupPosition at or past datas.size() gives LAYOUT_TYPE_N without reading data. A null
        // or unknown exhibition type also maps to N; only "O" and "I" map to the other two.
        int type = SearchResultAdapter.LAYOUT_TYPE_N;
        if (groupPosition < datas.size()){
            NewsBean data = datas.get(groupPosition).get(childPosition);
            Log.i("getchildtype","title = " + data.getTitle() + "|type = " + data.getExhibitionType());

            if (data.getExhibitionType() == null){
                type = SearchResultAdapter.LAYOUT_TYPE_N;
            }else{
                if (data.getExhibitionType().equals("O")){
                    //在线展览
                    type = SearchResultAdapter.LAYOUT_TYPE_O;
                }else if (data.getExhibitionType().equals("I")){
                    //会展中心
                    type = SearchResultAdapter.LAYOUT_TYPE_I;
                }else{
                    //行业资讯
                    type = SearchResultAdapter.LAYOUT_TYPE_N;
                }
            }
        }
        return type;
    }

    /**
     * The union of the views across the three child layouts; each field is null where its layout
     * lacks that id.
     */
    private class BaseHolder{
        View bottomDivider;
        View bottomBlank;
        TextView title;
        ImageView imageView;
        TextView loadmore;
        RelativeLayout itemLayout;
        TextView location;
        TextView details;
        TextView date;
        TextView tag;
    }
}
