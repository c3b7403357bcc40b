/*
 * Shows one row per InquiryOrderItem in a ListView, reusing inflated row views through a
 * ViewHolder kept in each view's tag. Each row shows the part name and a quantity line built from
 * getNum1() and the QuantityUnitMap description of the item's unit. When isPre is 1, the line also
 * gets a date segment from InquiryHelper.getPublishRcvTm. setData swaps in a new list and redraws
 * the rows, and a null list is shown as an empty one.
 */
package com.selralin.ime.purchase.publish.publish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.nonstandard.helper.InquiryHelper;
import com.selralin.ime.purchase.receiveCargoList.BaseListAdapter;
import com.selralin.mapi.enumeration.enmuclass.QuantityUnitMap;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;

import java.util.List;

public class AddPartListAdapter extends BaseListAdapter {

    Context context;
    List<InquiryOrderItem> datas;
    /**
     * Only the value 1 adds the date segment to the quantity line; any other value leaves it out.
     */
    private int isPre;

    public AddPartListAdapter(Context context, List<InquiryOrderItem> datas, int isPre) {
        this.context = context;
        this.datas = datas;
        this.isPre = isPre;
    }

    public void setData(List<InquiryOrderItem> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        // A null list gives null, but a position past the end of a non-null list throws from
        // List.get.
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The row layout is inflated only when there is no view to reuse; the holder stored in the
        // tag lets later calls skip the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ime_publish_addpart_listadapter, null);
            holder.bottomDivider = convertView.findViewById(R.id.bottomDivider);
            holder.partName = convertView.findViewById(R.id.partName);
            holder.partCount = convertView.findViewById(R.id.partCount);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the last row hides its divider: with 3 items, position 2 hides it and positions 0
        // and 1 show it. Both branches set visibility because a reused view may still carry the
        // state from the row it showed before.
        if (position == datas.size() - 1) {
            holder.bottomDivider.setVisibility(View.GONE);
        } else {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        }

        holder.partName.setText(datas.get(position).getPartName());
        String s = "零件数量：" + formatString(datas.get(position).getNum1())+" "+formatString2(QuantityUnitMap.getDesc(datas.get(position).getQuantityUnit()));
        // With isPre 1 the date is appended after a separator on the same TextView, so quantity
        // and date share one line.
        if(isPre==1){
            s+= "    |    要求到货日期："+ InquiryHelper.getPublishRcvTm(datas.get(position));
        }
        holder.partCount.setText(s);

        return convertView;
    }

    class ViewHolder {
        View bottomDivider;
        TextView partName;
        TextView partCount;
    }
}
