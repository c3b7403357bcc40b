/*
 * Shows each BatchDeliverItem as an editable row: a batch label from hints, the formatted deliver
 * date, a quantity EditText and a delete icon. Edits go straight into the shared list. The watcher
 * stores the typed text, or "0.0" when the field is empty, into num, and the delete action removes
 * the row after a confirmation dialog. Both then call listener.onDataChanged so the host can
 * recheck its commit state. Date taps are passed to CallBack with the row position, and the host
 * picks and stores the date.
 */
package com.selralin.ime.purchase.publish.rcvtm;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selralin.ExtensionsKt;
import com.selralin.R;
import com.selralin.baselibrary.utils.DateFormatUtils;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.purchase.receiveCargoList.BaseListAdapter;
import com.selralin.ime.supplier.sendCargo.base.OnDataChangedListener;
import com.selralin.mgateway.vo.efeibiao.order.BatchDeliverItem;
import com.selralin.ime.selralin.view.view.AlertDialog;

import java.util.List;

public class RcvTmAdapter extends BaseListAdapter {
    /**
     * Holds five labels, one per batch; a sixth row or later keeps whatever hint text the layout
     * defines.
     */
    String[] hints = {"第一批", "第二批", "第三批", "第四批", "第五批"};
    Activity context;
    List<BatchDeliverItem> datas;
    CallBack callBack;
    /**
     * Set through setListener; the watcher and the delete action call it without a check, so it
     * must be set before the user edits.
     */
    OnDataChangedListener listener;

    public RcvTmAdapter(Activity context, List<BatchDeliverItem> datas, CallBack callBack) {
        this.context = context;
        this.datas = datas;
        this.callBack = callBack;
    }
    public void setListener(OnDataChangedListener listener){
        this.listener = listener;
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
        // Each call inflates a fresh row instead of reusing convertView, so every EditText carries
        // exactly one watcher bound to its own position.
        ViewHolder holder = new ViewHolder();
        convertView = LayoutInflater.from(context).inflate(R.layout.ime_publish_rcvtm_adapter_item, null);
        holder.rcvTm = (TextView) convertView.findViewById(R.id.rcvTm);

        holder.delete = (ImageView) convertView.findViewById(R.id.delete);
        holder.number = (EditText) convertView.findViewById(R.id.number);
        holder.hint = (TextView) convertView.findViewById(R.id.hint);
        convertView.setTag(holder);

        if(position<=hints.length-1){
            holder.hint.setText(hints[position]);
        }
        // A row without a date shows blank text, so the user has to tap it to pick a date.
        if(datas.get(position).getDeliverTm()!=null){
            holder.rcvTm.setText(DateFormatUtils.formatData4(datas.get(position).getDeliverTm()));
        }else{
            holder.rcvTm.setText("");
        }

        ExtensionsKt.setMaxDot(holder.number, 3);
        // The text is set before the watcher is attached, so filling the field does not write back
        // into the item or fire onDataChanged.
        holder.number.setText(formatString2(datas.get(position).getNum()));

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDeleteClicked(position);
            }
        });

        holder.rcvTm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position is passed on; the host decides how the date is chosen and
                // writes it into the list.
                callBack.onDateClicked(position);
            }
        });

        holder.number.addTextChangedListener(new MWatcher(holder, position));
        return convertView;
    }
    /**
     * The row is removed only when the dialog's positive action runs; dismissing the dialog leaves
     * the list unchanged.
     */
    private void onDeleteClicked(final int position) {
        AlertDialog.showDialog(context, "是否删除当前批次？", new AlertDialog.AlterDialogCallback() {
            @Override
            public void onPositive(AlertDialog alertDialog, String editString) {
                // The listener is called here, so the commit button state is recomputed
                // after a deletion.
                datas.remove(position);
                // The redraw rebuilds every row, so the remaining rows get new positions and new
                // watchers.
                notifyDataSetChanged();
                listener.onDataChanged();
            }
        });
    }

    class ViewHolder {
        TextView rcvTm;
        ImageView delete;
        TextView hint;
        EditText number;
    }

    /**
     * Ties one row's EditText to its list index, so each change updates only that item.
     */
    class MWatcher implements TextWatcher {

        ViewHolder holder;
        int position;

        public MWatcher(ViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field stores "0.0" rather than null; getCommitEnable treats that value as a
            // missing quantity.
            if (!TextUtil.isEmpty(s)) {
                datas.get(position).setNum(s.toString());
            } else {
                datas.get(position).setNum("0.0");
            }
            listener.onDataChanged();
        }
    }

    /**
     * Implemented by the host activity to open its date picker for the tapped row.
     */
    interface CallBack{
        void onDateClicked(int position);
    }
}
