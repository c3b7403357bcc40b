/*
 * Backs a two-level checklist of process tags. Each GroupTag supplies a group row from its base
 * tag and child rows from its child tags. One map from tag id to tag records what is ticked at
 * both levels. Row binding reads that map to set each checkbox, and checkbox or row clicks go to
 * the private add and remove helpers, which edit the map. Ticking a child also ticks its group,
 * unticking a group clears its children, and the map is capped at ten entries. The owning screen
 * reads or replaces the map through the two accessors.
 */
package com.selralin.ime.purchase.publish.technique;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.vo.GroupTag;
import com.selralin.mgateway.vo.efeibiao.order.tag.BaseTag;
import com.selralin.view.toast.SingleToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可展开的列表adapter
 */
public class TechniqueListAdapter extends BaseExpandableListAdapter {
    Context context;
    /**
     * Kept so the click handlers can expand or collapse groups themselves.
     */
    ExpandableListView listView;
    //所有数据
    List<GroupTag> datas;
    //选中的节点
    Map<Integer,BaseTag> selectedTags = new HashMap<>();

    public TechniqueListAdapter(Context context, ExpandableListView listView, List<GroupTag> datas) {
        this.context = context;
        this.listView = listView;
        // The list is held by reference, so groups the caller adds to it later appear once the
        // adapter is notified.
        this.datas = datas;
    }

    public Map<Integer, BaseTag> getSelectedTags() {
        return selectedTags;
    }

    public void setSelectedTags(Map<Integer, BaseTag> selectedTags) {
        // The given map is stored as is, not copied, so the adapter's later edits land in the
        // caller's map. The rebind then refreshes every checkbox from it.
        this.selectedTags = selectedTags;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // When datas is null the list asks for no rows, so the view methods, which index datas
        // without a check, are not reached.
        return datas == null ? 0 : datas.get(groupPosition).getChildTags().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas == null ? null : datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas == null ? null : datas.get(groupPosition).getChildTags().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs both positions into one id. For example, group 2 and child 5 give 20005. Ids stay
        // distinct while each group has fewer than 10000 children.
        return groupPosition * 10000 + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are built from positions, so they stay stable only while the group list keeps its
        // order.
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ime_publish_technique_adapter_groupview, null);
            holder.checkBox = convertView.findViewById(R.id.checkbox);
            holder.tecName = convertView.findViewById(R.id.tecName);
            holder.icon = convertView.findViewById(R.id.icon);
            holder.parent = convertView.findViewById(R.id.parent);
            holder.bottomDivider =  convertView.findViewById(R.id.bottomDivider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tecName.setText(datas.get(groupPosition).getBaseTag().getName());
        // The listener is reset on every bind because recycled rows would otherwise keep stale
        // positions. It reads isExpanded as it was at bind time, which stays current because
        // expanding or collapsing rebinds the row.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isExpanded){
                    listView.collapseGroup(groupPosition);
                } else {
                    listView.expandGroup(groupPosition);
                }
            }
        });
        //设置图标
        if(isExpanded){
            // An expanded group hides its own divider because its last child row draws the divider
            // that closes the block.
            holder.bottomDivider.setVisibility(View.GONE);
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_retract));
        }else {
            holder.bottomDivider.setVisibility(View.VISIBLE);
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_drop_down));
        }
        //设置复选框
        if(selectedTags.containsKey(datas.get(groupPosition).getBaseTag().getBaseTagId())){
            // Both states are set explicitly, because a recycled row would otherwise keep the tick
            // of the row it showed before.
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // The CheckBox has already toggled itself when onClick runs, so isChecked gives the new
        // state. Ticking also expands the group so its children can be picked. Unticking drops the
        // group and all its children from the map.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.checkBox.isChecked()){
                    addTag(groupPosition);
                    listView.expandGroup(groupPosition);
                } else {
                    removeTag(groupPosition);
                }
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ime_publish_technique_adapter_childview, null);
            holder.checkBox = convertView.findViewById(R.id.checkbox);
            holder.tecName = convertView.findViewById(R.id.tecName);
            holder.bottomDivider =  convertView.findViewById(R.id.bottomDivider);
            holder.parent = convertView.findViewById(R.id.parent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tecName.setText(datas.get(groupPosition).getChildTags().get(childPosition).getName());

        //分割线
        if(childPosition == datas.get(groupPosition).getChildTags().size()-1){
            // Only the last child shows a divider. For example, with 3 children, position 2 gets
            // it.
            holder.bottomDivider.setVisibility(View.VISIBLE);
        } else {
            holder.bottomDivider.setVisibility(View.GONE);
        }
        //选择状态
        if(selectedTags.containsKey(datas.get(groupPosition).getChildTags().get(childPosition).getBaseTagId())){
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row acts as the checkbox: it flips the box first, then reads the new
                // state the same way the checkbox listener does.
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                if(holder.checkBox.isChecked()){
                    addTag(groupPosition, childPosition);
                } else {
                    removeTag(groupPosition, childPosition);
                }
            }
        });
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.checkBox.isChecked()){
                    addTag(groupPosition, childPosition);
                } else {
                    removeTag(groupPosition, childPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private void addTag(int groupPosition, int childPosition) {
        // Ticking a child may need two slots, one for the child and one for its group. With 9
        // selected and the group not yet in, the result would be 11, so it is refused. With 9
        // selected and the group already in, it reaches 10 and passes. The refresh on refusal puts
        // the already toggled checkbox back to the map's state.
        if(selectedTags.size() >= 9 && !selectedTags.containsKey(datas.get(groupPosition).getBaseTag().getBaseTagId()) || selectedTags.size() >= 10) {
            SingleToast.getInstance().showToast(context, "最多选择10个工艺");
            notifyDataSetChanged();
            return;
        }
        BaseTag groupTag = datas.get(groupPosition).getBaseTag();
        // The put only happens when the id is absent, so a tag already in the map keeps its
        // existing object.
        if(!selectedTags.containsKey(groupTag.getBaseTagId())) {
            selectedTags.put(groupTag.getBaseTagId(), groupTag);
        }
        BaseTag childTag = datas.get(groupPosition).getChildTags().get(childPosition);
        if(!selectedTags.containsKey(childTag.getBaseTagId())) {
            selectedTags.put(childTag.getBaseTagId(), childTag);
        }
        notifyDataSetChanged();
    }

    private void addTag(int groupPosition) {
        // A group alone needs one slot, so only a full map of ten refuses it.
        if(selectedTags.size() >= 10) {
            SingleToast.getInstance().showToast(context, "最多选择10个工艺");
            notifyDataSetChanged();
            return;
        }
        // There is no refresh on success, because the clicked checkbox already shows the tick and
        // the caller expands the group right after.
        BaseTag groupTag = datas.get(groupPosition).getBaseTag();
        if(!selectedTags.containsKey(groupTag.getBaseTagId())) {
            selectedTags.put(groupTag.getBaseTagId(), groupTag);
        }
    }

    private void removeTag(int groupPosition) {
        BaseTag groupTag = datas.get(groupPosition).getBaseTag();
        List<BaseTag> childTags = datas.get(groupPosition).getChildTags();
        // Removing an absent key has no effect, so clearing children that were never ticked
        // changes nothing.
        selectedTags.remove(groupTag.getBaseTagId());
        for(int i = 0; i < childTags.size(); i++) {
            selectedTags.remove(childTags.get(i).getBaseTagId());
        }
        notifyDataSetChanged();
    }

    private void removeTag(int groupPosition, int childPosition) {
        BaseTag childTag = datas.get(groupPosition).getChildTags().get(childPosition);
        // Only the child is removed. The group stays in the map even if none of its children
        // remain, and no refresh runs because the clicked checkbox already shows the change.
        selectedTags.remove(childTag.getBaseTagId());
    }

    public boolean hasSelectedItem(int groupPosition) {
        // Reports whether the group itself or any of its children is in the map. The activity uses
        // this to decide which groups to open.
        BaseTag groupTag = datas.get(groupPosition).getBaseTag();
        if(selectedTags.containsKey(groupTag.getBaseTagId())) {
            return true;
        }
        List<BaseTag> childTags = datas.get(groupPosition).getChildTags();
        for(int i = 0; i < childTags.size(); i++) {
            if(selectedTags.containsKey(childTags.get(i).getBaseTagId())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Caches a row's views in the row's tag so rebinding skips the view lookups. Group rows fill
     * every field, while child rows leave icon null.
     */
    class ViewHolder{
        CheckBox checkBox;
        ImageView icon;//图标
        TextView tecName;//工艺名
        View bottomDivider;//分割线
        View parent;//父容器，监听点击事件
    }
}
