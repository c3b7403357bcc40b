/*
 * Builds grid cells for a trade order item's files and chooses each icon from the lowercased
 * file-name extension. A .dwg file shows the drawing icon, the five image extensions load
 * getThumbnailUrl through ILoader, and anything else shows the generic element icon. The last cell
 * hides its divider so the grid ends without a trailing line.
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
import com.selralin.mgateway.vo.efeibiao.order.TradeOrderItemFile;

import java.util.ArrayList;

public class GridAdapter2 extends BaseAdapter {

    ArrayList<TradeOrderItemFile> datas;
    Context context;

    public GridAdapter2(ArrayList<TradeOrderItemFile> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Null data counts as empty, which keeps getView from running on a null list.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the position itself.
        return datas == null ? -1 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        // A new cell is inflated on every call and the passed convertView is replaced, so the
        // holder is used only within this call.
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
            // Names such as "photo.JPEG" reach this branch because each test runs on the
            // lowercased name.
            ILoader.load1(datas.get(position).getThumbnailUrl(), holder.imageView);
        } else {
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ime_picture_element));
        }
        // The divider shows between cells, for example on positions 0 and 1 of three, and is
        // hidden on position 2.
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
