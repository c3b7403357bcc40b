/*
 * Adapts a list of drawings to a grid, inflating one image cell per position and loading its
 * preview URL through ILoader. A null list counts as empty.
 */
package com.selralin.ime.nonstandard.project.singleproject.partMode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selralin.R;
import com.selralin.baselibrary.imageloader.ILoader;
import com.selralin.mgateway.vo.efeibiao.AccDrawingInter;

import java.util.List;

public class PictureAdapter extends BaseAdapter {
    /**
     * Kept by reference, so the owner's additions appear after notifyDataSetChanged without
     * passing in a new list.
     */
    List<AccDrawingInter> datas;

    Context context;

    public PictureAdapter(List<AccDrawingInter> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; it is -1 only when there is no list.
        return datas == null ? -1 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
            mHolder = new ViewHolder();
            // Each call inflates a fresh cell and loads the preview URL of the drawing at this
            // position into its img view.
            convertView = LayoutInflater.from(context).inflate(R.layout.ime_non_item_accessory, null);
            mHolder.imageView = (ImageView) convertView.findViewById(R.id.img);
        ILoader.load1(datas.get(position).getPreviewUrl(),mHolder.imageView);
            return convertView;
    }

    class ViewHolder {
        ImageView imageView;

    }
}
