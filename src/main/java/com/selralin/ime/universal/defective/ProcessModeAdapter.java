/*
 * List adapter that renders each DefectiveEntity as a numbered card showing its handling type,
 * reissue quantity, unType and failure reason. Rows are recycled through a ViewHolder stored in
 * the view tag, so findViewById runs only when a row is first inflated. The constructor keeps the
 * caller's list reference, so the caller and the adapter share the same entries.
 */
package com.selralin.ime.universal.defective;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.purchase.receiveCargoList.BaseListAdapter;
import com.selralin.mapi.enumeration.enmuclass.DefectiveOperateTypeMap;

import java.util.List;

public class ProcessModeAdapter extends BaseListAdapter {
    private Context context;
    private List<DefectiveEntity> datas;

    public ProcessModeAdapter(Context context, List<DefectiveEntity> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, and getItem returns null in that case.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ime_universal_defective_processmode_item, null);
            holder.itemName = convertView.findViewById(R.id.itemName);
            holder.type = convertView.findViewById(R.id.type);
            holder.number = convertView.findViewById(R.id.number);
            holder.isNeedSend = convertView.findViewById(R.id.isNeedSend);
            holder.reason = convertView.findViewById(R.id.unReason);
            holder.bottomDivider = convertView.findViewById(R.id.bottomDivider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Numbering comes from the list position, not from the source slot, so it runs 1, 2, 3
        // without gaps.
        holder.itemName.setText("方式" + (position + 1));
        // The stored type code is turned into display text by DefectiveOperateTypeMap.
        holder.type.setText("处理方式：" + DefectiveOperateTypeMap.getDesc(datas.get(position).getDefectiveOperateType()));
        holder.number.setText("返修数量：" + formatString(datas.get(position).getReissueNum()));
        // Unlike number and reason, unType is appended directly, without formatString.
        holder.isNeedSend.setText("次品处理方式：" + datas.get(position).getUnType());
        holder.reason.setText("不合格原因：" + formatString(datas.get(position).getUnReason()));

        // Only the last row hides its bottom divider. The else branch is needed because a recycled
        // view may come from a former last row whose divider is still hidden.
        if (position == datas.size() - 1) {
            holder.bottomDivider.setVisibility(View.GONE);
        } else {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Caches the six child views of one row layout so a recycled row can be refilled without new
     * lookups.
     */
    class ViewHolder {
        TextView itemName;
        TextView type;
        TextView number;
        TextView isNeedSend;
        TextView reason;
        View bottomDivider;
    }
}
