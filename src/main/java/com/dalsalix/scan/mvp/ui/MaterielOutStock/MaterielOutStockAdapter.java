/*
 * Shows one row per requisition line with the material code, name and requested quantity, plus an
 * out-quantity field whose text is parsed back into the shared list the activity owns. The
 * activity sets editAble and calls notifyDataSetChanged. Each bind applies that flag, swaps the
 * row's text watcher and writes the line's current out quantity into the field. Empty text stores
 * a null out quantity, which the activity later fills with the requested quantity.
 */
package com.dalsalix.scan.mvp.ui.MaterielOutStock;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalix.scan.R;
import com.selralin.mgateway.vo.mes.mm.ReqOutboundVo;

import java.util.List;

public class MaterielOutStockAdapter extends RecyclerView.Adapter<MaterielOutStockAdapter.VH> {
    /**
     * Stored as given, so edits made here show up in the activity's list and clearing that list
     * empties this one.
     */
    List<ReqOutboundVo> mDatas;

    public MaterielOutStockAdapter(List<ReqOutboundVo> mDatas) {
        this.mDatas = mDatas;
    }

    /**
     * Starts true; the activity reads it back before submitting.
     */
    boolean editAble = true;

    public void setEditAble(boolean editAble) {
        this.editAble = editAble;
    }

    public boolean isEditAble() {
        return editAble;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_materiel_outstock, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, final int position) {
        holder.id.setText(mDatas.get(position).getMaterialCode());
        holder.name.setText(mDatas.get(position).getMaterialText());
        holder.num.setText(mDatas.get(position).getReqNum() + "");
        holder.input.setEnabled(editAble);
        // The old watcher must come off before setText. Otherwise, on a recycled row, setText
        // would fire the previous line's watcher and overwrite that line's out quantity with this
        // line's value.
        if (holder.watcher != null) {
            holder.input.removeTextChangedListener(holder.watcher);
        }
        // A null out quantity is shown as an empty field.
        if (mDatas.get(position).getOutNum() != null) {
            holder.input.setText(mDatas.get(position).getOutNum() + "");
        } else {
            holder.input.setText("");
        }
        // A new watcher is made for each bind and kept on the holder so the next bind can remove
        // it.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String ns = "";
                if (s != null) {
                    ns = s.toString();
                }
                onInputChanged(ns, position);
            }
        };
        holder.input.addTextChangedListener(holder.watcher);
    }

    // Unparseable input is stored as -1 so that it fails the submit check
    private void onInputChanged(String s, int position) {
        // For example, "2" stores 2.0, "" stores null and "abc" stores -1.
        if (s == null || s.equals("")) {
            mDatas.get(position).setOutNum(null);
        } else {
            double d = -1;
            try {
                d = Double.parseDouble(s);
            } catch (Exception e) {

            }
            mDatas.get(position).setOutNum(d);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.id)
        TextView id;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.input)
        EditText input;
        /**
         * The watcher currently attached to input, or null before the first bind.
         */
        TextWatcher watcher;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
