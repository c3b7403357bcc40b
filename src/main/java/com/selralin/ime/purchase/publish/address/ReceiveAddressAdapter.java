/*
 * List adapter for receiving addresses with a single selection. getView fills recycled rows with
 * the name, a phone number and the full address. Each checkbox follows selectionPos, or the
 * default flag until a row is picked. Clicking a row or its checkbox calls setSelectionPos, which
 * reports the chosen bean through CallBack and redraws the list.
 */
package com.selralin.ime.purchase.publish.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.purchase.receiveCargoList.BaseListAdapter;
import com.selralin.mgateway.vo.ucenter.EnterpriseAddressBean;

import java.util.List;

public class ReceiveAddressAdapter extends BaseListAdapter {
    List<EnterpriseAddressBean> datas;
    Context context;
    /**
     * -1 means nothing has been picked yet, so the default flag drives the checkboxes.
     */
    int selectionPos = -1;
    CallBack callBack;

    public ReceiveAddressAdapter(Context context, List<EnterpriseAddressBean> datas, CallBack callBack) {
        this.context = context;
        this.datas = datas;
        this.callBack = callBack;
    }

    public int getSelectionPos() {
        return selectionPos;
    }

    /**
     * The callback fires before the redraw. An index outside datas throws from List.get.
     */
    public void setSelectionPos(int selectionPos) {
        this.selectionPos = selectionPos;
        callBack.onAddressSelected(datas.get(selectionPos));
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ime_purchase_receive_address_adapter, null);
            holder.addrName = (TextView) convertView.findViewById(R.id.addrName);
            holder.addrPhone = (TextView) convertView.findViewById(R.id.addrPhone);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            holder.bottomDivider = convertView.findViewById(R.id.bottomDivider);
            holder.checkbox = convertView.findViewById(R.id.checkbox);
            holder.parent = convertView.findViewById(R.id.parent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.addrName.setText(formatString(datas.get(position).getName()));
        String phoneNum;
        // The mobile number wins; the landline is shown only when the mobile is empty.
        if (!TextUtil.isEmpty(datas.get(position).getPhone()))
            phoneNum = datas.get(position).getPhone();
        else
            phoneNum = datas.get(position).getTel();

        holder.addrPhone.setText(formatString(phoneNum));
        holder.address.setText(formatString(datas.get(position).getZoneStr() + datas.get(position).getAddress()));

         // Only the last row hides its divider; with three rows, position 2 does.
         if (position == datas.size() - 1) {
            holder.bottomDivider.setVisibility(View.GONE);
        } else {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        }

        // Once a row is picked, exactly that row is checked whatever the default flags say. Before
        // that, every row whose isDefault is 1 is checked.
        if (selectionPos != -1) {//一定返回到选中的那条数据
            if (position == selectionPos) {
                holder.checkbox.setChecked(true);
            } else {
                holder.checkbox.setChecked(false);
            }
        } else {
            if (datas.get(position).getIsDefault() != null && datas.get(position).getIsDefault() == 1) {
                holder.checkbox.setChecked(true);
            } else {
                holder.checkbox.setChecked(false);
            }
        }

        // New listeners are set on every bind because recycled views move between positions; an
        // old listener would select the row it was first built for.
        holder.checkbox.setOnClickListener(new OnclickListener(position));
        holder.parent.setOnClickListener(new OnclickListener(position));
        return convertView;
    }

    /**
     * Holds the position captured when the row was bound.
     */
    private class OnclickListener implements View.OnClickListener {
        int pos;

        public OnclickListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View view) {
            setSelectionPos(pos);
        }
    }

    class ViewHolder {
        TextView addrName, addrPhone, address;
        CheckBox checkbox;
        View bottomDivider, parent;
    }

    /**
     * Implemented by the list's owner to receive the picked address.
     */
    interface CallBack {
        void onAddressSelected(EnterpriseAddressBean selectedAddress);
    }
}
