/*
 * Shows each item as a news row with an image, title, publication date and an optional tag label,
 * on top of BaseAutoLoadAdapter's shared list. getView reuses a recycled row through the
 * ViewHolder in its tag. It then sets every view from the NewsBean at that position, including the
 * tag's visibility, so no state from a previous item survives.
 */
package com.selralin.ime.information.adatper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selralin.R;
import com.selralin.baselibrary.imageloader.ILoader;
import com.selralin.baselibrary.utils.DateFormatUtils;
import com.selralin.baselibrary.view.rv.viewholder.ButterHolder;
import com.selralin.mgateway.vo.web.NewsBean;
import com.selralin.mgateway.vo.web.TagReBean;

import java.util.List;

public class InfoAdapter extends BaseAutoLoadAdapter {

    /**
     * The Activity is kept as the base class's context and used only to get a LayoutInflater.
     */
    public InfoAdapter(Activity activity, List objects) {
        super(activity, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ime_item_info, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Elements must be NewsBean instances; the raw List lets other types in, and those throw
        // ClassCastException here.
        NewsBean bean = (NewsBean) objects.get(position);
        //布局显示
        ILoader.load(bean.getUrlPath(), holder.imageView);
        holder.title.setText(bean.getTitle());
        // Only the publication time is shown here, unlike the begin/end span used for conventions.
        holder.date.setText(DateFormatUtils.formatData(bean.getPubTm()));
        // Only the first tag is shown; a null or empty tag list hides the tag.
        if (bean.getTagRes() != null && !bean.getTagRes().isEmpty()) {
            // Visibility is set in both branches because a recycled row may arrive with the tag
            // hidden or shown by its previous item.
            holder.tag.setVisibility(View.VISIBLE);
            holder.tag.setText(bean.getTagRes().get(0).getName());
        } else {
            holder.tag.setVisibility(View.GONE);
        }

        return convertView;
    }


    public class ViewHolder extends ButterHolder {
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.tag)
        TextView tag;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
