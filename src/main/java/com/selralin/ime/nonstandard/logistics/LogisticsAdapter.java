/*
 * Turns a list of Route entries into timeline rows. It keeps the caller's list rather than a copy,
 * so the caller's changes appear after notifyDataSetChanged. getView reuses rows through a tagged
 * ViewHolder. It sets the point and text style on every call, so recycled rows never keep the
 * style of an earlier position.
 */
package com.selralin.ime.nonstandard.logistics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.mgateway.vo.logistics.Route;

import java.util.List;

public class LogisticsAdapter extends BaseAdapter
{
    Context context;
    /**
     * This is the caller's list object. The adapter never changes it.
     */
    List<Route> mData;

    public LogisticsAdapter(Context context, List<Route> mData)
    {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount()
    {
        return mData.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is just the position, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        if (convertView == null)
        {
            // Inflates with a null parent only when no recycled row is supplied. The holder is
            // then attached as the tag for reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.ime_check_logistics_list_item, null);
            holder = new ViewHolder();
            holder.pointView = (PointView) convertView.findViewById(R.id.pointview);
            holder.msgText = (TextView) convertView.findViewById(R.id.msgText);
            holder.dateText = (TextView) convertView.findViewById(R.id.dateText);
            holder.bottom_divider = convertView.findViewById(R.id.bottom_divider);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // Only the first entry in list order gets the coloured point and green text. All other
        // rows get a plain point and dark text.
        if (position == 0)
        {
            holder.pointView.setDrawColourPoint(true, R.color.ime_color_universal_5aaf3b);
            holder.msgText.setTextColor(context.getResources().getColor(R.color.ime_color_universal_5aaf3b));
        } else
        {
            holder.pointView.setDrawColourPoint(false, R.color.ime_color_universal_5aaf3b);
            holder.msgText.setTextColor(context.getResources().getColor(R.color.ime_color_universal_202020));
        }
        // The last row hides its divider. In a one-item list, row 0 is both highlighted and
        // divider-less.
        if (position == mData.size() - 1)
            holder.bottom_divider.setVisibility(View.GONE);
        else
            holder.bottom_divider.setVisibility(View.VISIBLE);
        // Each row reads "【address】remark", with the accept time shown separately.
        holder.msgText.setText("【" + mData.get(position).getAccept_address() + "】" + mData.get(position).getRemark());
        holder.dateText.setText(mData.get(position).getAccept_time());
        return convertView;
    }

    class ViewHolder{
        PointView pointView;
        TextView msgText;
        TextView dateText;
        View bottom_divider;
    }
}
