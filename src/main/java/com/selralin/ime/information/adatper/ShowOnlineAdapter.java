/*
 * Adapter for the online-exhibition list: it builds or reuses one row per entry and fills the
 * row's image, title and details text from a NewsBean. Each row view keeps its ViewHolder as a
 * tag, so a recycled convertView skips both inflation and the view lookup.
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
import com.selralin.baselibrary.view.rv.viewholder.ButterHolder;
import com.selralin.mgateway.vo.web.NewsBean;

import java.util.List;

public class ShowOnlineAdapter extends BaseAutoLoadAdapter {

    public ShowOnlineAdapter(Context context, List objects) {
        super(context, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ime_item_showonline, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The list handed to the constructor must hold only NewsBean items, since each row is cast
        // without a check.
        NewsBean bean=(NewsBean)objects.get(position);
        ILoader.load(bean.getUrlPath(),viewHolder.imageView);
        viewHolder.title.setText(bean.getTitle());
        viewHolder.details.setText(bean.getInfo());
        return convertView;
    }

    /**
     * Holds the row's image and two text views; ShowOnlineAdapter$ViewHolder_ViewBinding assigns
     * them by id.
     */
    class ViewHolder extends ButterHolder {

        @BindView(R.id.imageView)
        ImageView imageView;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.details)
        TextView details;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
