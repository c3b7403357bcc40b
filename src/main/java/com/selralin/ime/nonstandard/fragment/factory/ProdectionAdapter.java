package com.selralin.ime.nonstandard.fragment.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.mgateway.vo.efeibiao.factory.ProductionConfirmInfoForShow;
import com.selralin.mgateway.vo.efeibiao.factory.ProductionOrderInfo;
import com.selralin.mgateway.vo.efeibiao.factory.ProductionOrderInfoForShow;

import java.util.List;

/**
 * Groups are the production batches of one order (ProductionOrderInfoForShow, as the server sends
 * them). Children are each batch's confirmation entries from getProductionConfirmInfoForShowList.
 */
public class ProdectionAdapter extends BaseExpandableListAdapter {
    Context context;
    List<ProductionOrderInfo> list;

    public ProdectionAdapter(Context context, List<ProductionOrderInfo> list) {
        this.context = context;
        this.list = list;
    }

    private List<ProductionConfirmInfoForShow> getConfirmList(int i) {
        return ((ProductionOrderInfoForShow) list.get(i)).getProductionConfirmInfoForShowList();
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return getConfirmList(i) == null ? 0 : getConfirmList(i).size();
    }

    @Override
    public Object getGroup(int i) {
        return list.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return getConfirmList(i).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i * 10000 + i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int i, boolean b, View convertView, ViewGroup viewGroup) {
        GroupHolder holder;
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ime_listitem_schadulelist_single, null);
            holder.name = (TextView) convertView.findViewById(R.id.part_name);
            holder.total = (TextView) convertView.findViewById(R.id.part_allcount);
            holder.done = (TextView) convertView.findViewById(R.id.part_donecount);
            holder.progress = (TextView) convertView.findViewById(R.id.rate);
            holder.next = (ImageView) convertView.findViewById(R.id.next);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        ProductionOrderInfoForShow order = (ProductionOrderInfoForShow) list.get(i);
        holder.next.setVisibility(getChildrenCount(i) > 0 ? View.VISIBLE : View.GONE);
        holder.next.setImageDrawable(context.getResources().getDrawable(b ? R.drawable.ime_icon_next2 : R.drawable.ime_icon_next));
        holder.name.setText(order.getProductionOrderNum());
        holder.total.setText(order.getPlannedQuantity());
        holder.done.setText(order.getCompletedQuantity());
        holder.progress.setText(order.getProcessPercent() + "%");
        return convertView;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View convertView, ViewGroup viewGroup) {
        ChildHolder holder;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ime_item_scheduleitemactivity_list, null);
            holder.name = (TextView) convertView.findViewById(R.id.part_name);
            holder.total = (TextView) convertView.findViewById(R.id.part_allcount);
            holder.done = (TextView) convertView.findViewById(R.id.part_donecount);
            holder.toplayout = (RelativeLayout) convertView.findViewById(R.id.toplayout);
            holder.bottomlayout = convertView.findViewById(R.id.bottomlayout);
            holder.column1 = (TextView) convertView.findViewById(R.id.textv1);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // Column header above the first entry, bottom layout under the last.
        holder.column1.setText("生产订单");
        holder.toplayout.setVisibility(i1 == 0 ? View.VISIBLE : View.GONE);
        holder.bottomlayout.setVisibility(i1 == getChildrenCount(i) - 1 ? View.VISIBLE : View.GONE);
        ProductionConfirmInfoForShow confirm = getConfirmList(i).get(i1);
        holder.name.setText(confirm.getProductionControlNum());
        holder.total.setText(confirm.getPlannedQuantity());
        holder.done.setText(confirm.getCompletedQuantity());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    class GroupHolder {
        TextView name, total, done, progress;
        ImageView next;
    }

    class ChildHolder {
        TextView name, total, done, column1;
        RelativeLayout toplayout;
        View bottomlayout;
    }
}
