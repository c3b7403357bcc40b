/*
 * Backs a single-choice list of shutdown causes, where each row shows the cause text plus an
 * indicator image. The row at mSelectItem gets the selected state on both views. setSelectItem
 * records a position and forces a redraw, so getView re-applies the selected state to every
 * visible row. Rows are recycled through a ViewHolder stored as each view's tag.
 */
package com.dalsalix.scan.mvp.ui.productionrecord.producing.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalix.scan.R;
import com.selralin.mgateway.vo.mes.em.ShutDownCauseVo;

import java.util.ArrayList;
import java.util.List;

public class SingleChoicAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts as an empty list, so a null constructor argument yields zero rows rather than failing
     * in getCount; a non-null list is kept by reference.
     */
    private List<ShutDownCauseVo> resultList = new ArrayList<>();

    /**
     * -1 means nothing is selected, since no row position can equal it.
     */
    private int mSelectItem = -1;

    public SingleChoicAdapter(Context context, List<ShutDownCauseVo> resultList) {
        this.mContext = context;
        if (resultList != null) {
            this.resultList = resultList;
        }
        mInflater = LayoutInflater.from(this.mContext);
    }

    public void setSelectItem(int selectItem) {
        // Out-of-range positions are ignored and keep the old selection without a redraw; with 3
        // causes, both 3 and -1 leave mSelectItem unchanged.
        if (selectItem >= 0 && selectItem < resultList.size()) {
            this.mSelectItem = selectItem;
            notifyDataSetChanged();
        }
    }

    public int getSelectItem() {
        return this.mSelectItem;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public ShutDownCauseVo getItem(int position) {
        return resultList.get(position);
    }

    /**
     * Matches with the item's equals and returns -1 when the cause is absent.
     */
    public int getPosition(ShutDownCauseVo data) { return resultList.indexOf(data);}

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled row is offered; otherwise the holder saved in the tag
        // avoids repeating the findViewById lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_shutdown_dialog, null);
            holder = new ViewHolder();
            holder.mTextView = (TextView) convertView.findViewById(R.id.textView);
            holder.ivSelect = (ImageView) convertView.findViewById(R.id.ivSelect);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every call, because a recycled row may still carry the selected state from the
        // position it showed before.
        holder.ivSelect.setSelected(mSelectItem == position);
        holder.mTextView.setSelected(mSelectItem == position);
        holder.mTextView.setText(resultList.get(position).getShutDownCauseText());
        return convertView;
    }

    public static class ViewHolder {
        public TextView mTextView;
        public ImageView ivSelect;
    }
}
