/*
 * Supplies grid cells for a list of inquiry item files, picking each cell's icon from the file
 * name's extension and hiding the divider on the last cell. The extension test lowercases the name
 * first, so "Plan.DWG" and "plan.dwg" both get the drawing icon. The png, jpg, gif, jpeg and bmp
 * extensions load the file's secondary thumbnail URL through ILoader, and any other name gets a
 * generic icon.
 */
package com.selralin.ime.nonstandard.adapter.non;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selralin.R;
import com.selralin.baselibrary.imageloader.ILoader;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItemFile;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {

    ArrayList<InquiryOrderItemFile> datas;
    Context context;

    public GridAdapter(ArrayList<InquiryOrderItemFile> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so getView is reached only with a non-null list.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids; -1 is returned only when there is no list.
        return datas == null ? -1 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh cell rather than reusing convertView, so the holder lives
        // only for this call.
        ViewHolder holder = new ViewHolder();
        convertView = LayoutInflater.from(context).inflate(R.layout.ime_non_item_accessory, null);
        holder.imageView = (ImageView) convertView.findViewById(R.id.img);
        holder.divider = convertView.findViewById(R.id.divider);
        //加载图片

        if (datas.get(position).getFileRealName().toLowerCase().endsWith(".dwg")) {
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ime_picture_dwg));
        } else if (datas.get(position).getFileRealName().toLowerCase().endsWith(".png")
                || datas.get(position).getFileRealName().toLowerCase().endsWith(".jpg")
                || datas.get(position).getFileRealName().toLowerCase().endsWith(".gif")
                || datas.get(position).getFileRealName().toLowerCase().endsWith(".jpeg")
                || datas.get(position).getFileRealName().toLowerCase().endsWith(".bmp")) {
            ILoader.load1(datas.get(position).getSec_thumbnailUrl(), holder.imageView);
        } else {
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ime_picture_element));
        }

        // Only the final cell, such as position 2 of three, hides its divider.
        if (position == (datas.size() - 1)) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
        View divider;
    }
}
