/*
 * Renders the manageable address rows, each with a default checkbox plus edit and delete controls.
 * Tapping the checkbox or its layout sets defaultPos locally and, through a Handler, calls
 * updateAddress once 500 ms pass without a further tap, so only the last choice is saved through
 * AddressHelper. Delete is passed to the DeleteCallBack, and edit opens CreateAddressActivity for
 * the row's bean. The list is shared with the owning fragment, which also sets defaultPos after
 * each load and calls updateAddress on destroy.
 */
package com.selralin.ime.purchase.publish.address;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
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

public class ReceiveAddressManageAdapter extends BaseListAdapter {
    Context context;
    List<EnterpriseAddressBean> datas;
    DeleteCallBack callBack;

    /**
     * -1 means no choice has been made locally; getView then falls back to each row's isDefault
     * flag.
     */
    int defaultPos = -1;

    public int getDefaultPos() {
        return defaultPos;
    }

    /**
     * Redraws every row so that only the row at defaultPos shows as checked.
     */
    public void setDefaultPos(int defaultPos) {
        this.defaultPos = defaultPos;
        notifyDataSetChanged();
    }

    public ReceiveAddressManageAdapter(Context context, List<EnterpriseAddressBean> datas, DeleteCallBack callBack) {
        this.context = context;
        this.datas = datas;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas == null ? null : datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.ime_purchase_receive_address_manage_adapter, null);
            viewHolder.addrName = (TextView) view.findViewById(R.id.addrName);
            viewHolder.addrPhone = (TextView) view.findViewById(R.id.addrPhone);
            viewHolder.address = (TextView) view.findViewById(R.id.address);
            viewHolder.bottomDivider = view.findViewById(R.id.bottomDivider);
            viewHolder.checkbox = (CheckBox) view.findViewById(com.dalsalix.scan.R.id.checkbox);
            viewHolder.setDefaultLayout = view.findViewById(R.id.setDefaultLayout);
            viewHolder.edit = view.findViewById(R.id.edit);
            viewHolder.delete = view.findViewById(R.id.delete);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.addrName.setText(formatString(datas.get(position).getName()));
        // Uses the mobile number when present and falls back to the landline otherwise.
        String phone = !TextUtil.isEmpty(datas.get(position).getPhone()) ? datas.get(position).getPhone() : datas.get(position).getTel();
        viewHolder.addrPhone.setText(formatString(phone));
        viewHolder.address.setText(formatString(datas.get(position).getZoneStr() + datas.get(position).getAddress()));
        // The divider is hidden only under the last row.
        if (position == datas.size() - 1) {
            viewHolder.bottomDivider.setVisibility(View.GONE);
        } else {
            viewHolder.bottomDivider.setVisibility(View.VISIBLE);
        }
        // A local choice overrides the server flags: with defaultPos 2, only row 2 is checked even
        // if row 0 has isDefault 1.
        if (defaultPos != -1) {
            if (position == defaultPos) {
                viewHolder.checkbox.setChecked(true);
            } else {
                viewHolder.checkbox.setChecked(false);
            }
        } else {
            if (datas.get(position).getIsDefault() != null && datas.get(position).getIsDefault() == 1) {
                viewHolder.checkbox.setChecked(true);
            } else {
                viewHolder.checkbox.setChecked(false);
            }
        }
        // New listeners are bound on every call because rows are recycled and must capture the
        // current position.
        viewHolder.checkbox.setOnClickListener(new OnclickListener(position));
        viewHolder.setDefaultLayout.setOnClickListener(new OnclickListener(position));
        viewHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateAddressActivity.start(context, datas.get(position));
            }
        });
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion is delegated; the fragment asks for confirmation before sending the
                // request.
                callBack.onDeleteClicked(position);
            }
        });
        return view;
    }

    class ViewHolder {
        TextView addrName, addrPhone, address;
        View bottomDivider, setDefaultLayout, edit, delete;
        CheckBox checkbox;
    }

    interface DeleteCallBack {
        void onDeleteClicked(int pos);
    }

    private class OnclickListener implements View.OnClickListener {
        int pos;

        public OnclickListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View view) {
            // Debounce: tapping row 2 and then row 0 within 500 ms removes the first pending
            // message, so only one save runs, for row 0.
            setDefaultPos(pos);
            // debounce: save the chosen default address after 500 ms
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }

    /**
     * Saves only when defaultPos is in range and that row is not yet marked default. isDefault is
     * set to 1 before the update, so a repeat call returns early. Other rows' flags are set to 0
     * locally.
     */
    public void updateAddress() {
        // The local copy shadows the field but reads the same value.
        int defaultPos = getDefaultPos();
        if (defaultPos < 0 || defaultPos >= datas.size()) {
            return;
        }

        EnterpriseAddressBean defaultAddr = datas.get(defaultPos);
        // A null flag counts as not default; any non-zero flag, including a row the server already
        // marks as default, skips the save.
        if (defaultAddr.getIsDefault() != null && defaultAddr.getIsDefault() != 0) {
            return;
        }
        AddressHelper addressHelper = new AddressHelper(context);
        // Other rows are cleared only in memory, to match the single default that is being saved.
        for (int i = 0; i < datas.size(); i++) {
            if (i != defaultPos) {
                datas.get(i).setIsDefault(0);
            }
        }
        defaultAddr.setIsDefault(1);
        addressHelper.updateAddress(defaultAddr);
    }

    /**
     * The Handler is bound to the looper of the thread that creates the adapter; it posts only
     * message 1, and handleMessage ignores the message contents.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateAddress();
        }
    };
}
