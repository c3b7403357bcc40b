/*
 * Fills an AdapterView from an ArrayList, inflating one row layout per item and filling it only
 * for NewsBean entries. The count, item and id methods treat a null list as empty. getView reads
 * the list directly and relies on the widget asking only for positions below getCount. Each row
 * view carries its ActHolder as a tag, so a recycled row skips inflation and view lookup.
 */
package com.selralin.ime.information.adatper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selralin.R;
import com.selralin.baselibrary.imageloader.ILoader;
import com.selralin.baselibrary.view.rv.viewholder.ButterHolder;
import com.selralin.mgateway.vo.web.NewsBean;

import java.util.ArrayList;

public class AutoLoadAdapter<T> extends BaseAdapter {

    /**
     * Kept by reference, so changes the caller makes to this list show up after
     * notifyDataSetChanged.
     */
    private ArrayList<T> actDatas;
    private Context context;


    public AutoLoadAdapter(Context context, ArrayList<T> actDatas) {
        this.context = context;
        this.actDatas = actDatas;
    }

    @Override
    public int getCount() {
        return null == actDatas ? 0 : actDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return null == actDatas ? null : actDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when items before it are added or
        // removed; -1 marks the null-list case.
        return null == actDatas ? -1 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActHolder ah;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ime_item_act, null);
            ah = new ActHolder(convertView);
            convertView.setTag(ah);
        } else {
            // The cast assumes every recycled row was inflated above and tagged with an ActHolder.
            ah = (ActHolder) convertView.getTag();
        }
        // Items of any other type leave the holder's views untouched, so a recycled row keeps the
        // text and image of the last item drawn into it.
        if (actDatas.get(position) instanceof NewsBean) {
            NewsBean bean = (NewsBean) actDatas.get(position);
            ah.title.setText(bean.getTitle());
            ah.details.setText(bean.getInfo());
            ILoader.load(bean.getUrlPath(), ah.imageView);
        }
        return convertView;
    }


    class ActHolder extends ButterHolder {
        @BindView(R.id.imageView)
        protected ImageView imageView;
        @BindView(R.id.title)
        protected TextView title;
        @BindView(R.id.details)
        protected TextView details;

        public ActHolder(View view) {
            super(view);
        }
    }
}
