/*
 * Shows each item as an event row with an image, title, date span and address, building on
 * BaseAutoLoadAdapter's shared list and null-as-empty counting. getView inflates
 * ime_item_convention only when no row is offered for reuse. It keeps the ViewHolder in the view's
 * tag and rebinds all four views for every position.
 */
package com.selralin.ime.information.adatper;

import android.content.Context;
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

import java.util.List;

public class ConventionAdapter extends BaseAutoLoadAdapter {

    public ConventionAdapter(Context context, List objects) {
        super(context, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ime_item_convention, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The cast assumes the recycled row was created by this method and tagged with a
            // ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        //布局显示
        NewsBean bean = (NewsBean) objects.get(position);
        // Every element must be a NewsBean; the raw List type accepts anything, and any other
        // element fails the cast with ClassCastException.
        ILoader.load(bean.getUrlPath(), holder.imageView);
        holder.title.setText(bean.getTitle());
        // The date text is built from both the begin and end times of the item.
        holder.date.setText(DateFormatUtils.formatData(bean.getBegTm(), bean.getEndTm()));
        holder.location.setText(bean.getAddress());

        return convertView;
    }


    class ViewHolder extends ButterHolder {
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.location)
        TextView location;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
