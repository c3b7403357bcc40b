/*
 * Feeds an ExpandableListView where each group is one production batch and its children are that
 * batch's operations from getTpfOperationForShowList. Group rows show the control number, planned
 * and completed quantities and the percent. Child rows show numbered operations, with a header
 * above the first child and a footer below the last. The list is used as given, not copied.
 */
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

import java.util.List;

public class SingleProductionAdapter extends BaseExpandableListAdapter {
    Context context;
    List<ProductionConfirmInfoForShow> list;

    public SingleProductionAdapter(Context context, List<ProductionConfirmInfoForShow> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Returns 0 for a null or empty list, or when group i has a null operation
        // list.
        return list == null || list.size() == 0 || list.get(i).getTpfOperationForShowList() == null ? 0 : list.get(i).getTpfOperationForShowList().size();
    }

    @Override
    public Object getGroup(int i) {
        return list == null ? null : list.get(i);
    }

    /**
     * Unlike getChildrenCount, this assumes the group and its operation list exist. The list view
     * only asks for indices below the child count, which is 0 when that list is null.
     */
    @Override
    public Object getChild(int i, int i1) {
        return list.get(i).getTpfOperationForShowList().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Packs the group and child index, e.g. group 2, child 5 gives 20005. Ids stay distinct
        // only while a group has fewer than 10000 children, which the stable-id promise depends
        // on.
        return i * 10000 + i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int i, boolean b, View convertView, ViewGroup viewGroup) {
        GroupHolder holder = null;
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
        // The arrow shows only for groups with operations to expand, and its icon switches with
        // the expanded flag b.
        if (list.get(i).getTpfOperationForShowList() != null && list.get(i).getTpfOperationForShowList().size() > 0)
            holder.next.setVisibility(View.VISIBLE);
        else
            holder.next.setVisibility(View.GONE);
        if (b)
            holder.next.setImageDrawable(context.getResources().getDrawable(R.drawable.ime_icon_next2));
        else
            holder.next.setImageDrawable(context.getResources().getDrawable(R.drawable.ime_icon_next));
        holder.name.setText(list.get(i).getProductionControlNum());
        holder.total.setText(list.get(i).getPlannedQuantity());
        holder.done.setText(list.get(i).getCompletedQuantity());
        holder.progress.setText(list.get(i).getProcessPercent() + "%");
        return convertView;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View convertView, ViewGroup viewGroup) {
        ChildHolder holder = null;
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
        // The header appears only above the first operation and the footer only below the last, so
        // a group's children read as one table. With 3 operations, child 0 shows the header and
        // child 2 the footer; a single operation shows both.
        holder.column1.setText("工序");
        if (i1 == 0)
            holder.toplayout.setVisibility(View.VISIBLE);
        else
            holder.toplayout.setVisibility(View.GONE);

        if (i1 == list.get(i).getTpfOperationForShowList().size() - 1)
            holder.bottomlayout.setVisibility(View.VISIBLE);
        else
            holder.bottomlayout.setVisibility(View.GONE);
        // Operations are numbered from 1, so child index 0 shows "1 " before its text.
        holder.name.setText(i1 + 1 + " " + list.get(i).getTpfOperationForShowList().get(i1).getOperationText());
        holder.total.setText(list.get(i).getTpfOperationForShowList().get(i1).getPlannedQuantity());
        holder.done.setText(list.get(i).getTpfOperationForShowList().get(i1).getCompletedQuantity());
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
