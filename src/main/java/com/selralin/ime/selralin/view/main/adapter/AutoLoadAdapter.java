/*
 * Backs a list view with a caller-owned list of items and shows each entry that is a NewsBean as a
 * row with a title, detail text and an image loaded through the xUtils image loader. The adapter
 * keeps the caller's list itself, not a copy, so the owner changes that list and then calls
 * notifyDataSetChanged to refresh the rows. A null list reports zero rows.
 */
package com.selralin.ime.selralin.view.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.imeinfomation.adatper.BaseAutoLoadAdapter;
import com.selralin.ime.vo.information.NewsBean;

import java.util.ArrayList;

import org.xutils.x;

public class AutoLoadAdapter<T> extends BaseAdapter {
    private Context context;
    /**
     * This is the same list object the caller passed in, so the caller's additions and clears
     * appear after the next notifyDataSetChanged.
     */
    private ArrayList<T> actDatas = null;

    public AutoLoadAdapter(Context context, ArrayList<T> actDatas) {
        this.context = context;
        this.actDatas = actDatas;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        if (this.actDatas == null) {
            return 0;
        }
        return this.actDatas.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return this.actDatas == null ? null : this.actDatas.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        // The position itself serves as the id, or -1 when no list was given.
        return this.actDatas == null ? -1L : position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        ActHolder actHolder;
        // Rows are recycled: a row is inflated and its child views are cached in an ActHolder tag
        // only once, and later binds reuse that tag.
        if (convertView == null) {
            actHolder = new ActHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.ime_item_act, null);
            actHolder.image = (ImageView) convertView.findViewById(R.id.act_pic);
            actHolder.title = (TextView) convertView.findViewById(R.id.act_title);
            actHolder.details = (TextView) convertView.findViewById(R.id.act_details);
            convertView.setTag(actHolder);
        } else {
            actHolder = (ActHolder) convertView.getTag();
        }
        // Items of any other type keep whatever text and image the recycled row last showed.
        if (actDatas.get(position) instanceof NewsBean) {
            NewsBean bean = (NewsBean) actDatas.get(position);
            actHolder.title.setText(bean.getTitle());
            actHolder.details.setText(bean.getInfo());
            x.image().bind(actHolder.image, bean.getUrlPath(), BaseAutoLoadAdapter.imageOptions);
        }
        return convertView;
    }

    class ActHolder {
        protected TextView details;
        protected ImageView image;
        protected TextView title;

        ActHolder() {
        }
    }
}
