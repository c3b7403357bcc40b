/*
 * Shows incoming-inspection material lines in a RecyclerView, one row per item with material code,
 * description, planned quantity and an inspection status label. The base adapter calls
 * createItemViewHolder to inflate a row and onBindItemHolder to fill it. A tap on either the row
 * or the status label reports the row position through onItemClicked. The list is stored by
 * reference, not copied, so later edits to it show up only when the adapter is refreshed.
 */
package com.dalsalix.scan.mvp.ui.iqc;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.scan.R;
import com.dalsalix.scan.common.vo.MaterialArrivedOrderDetailVo2;
import com.dalsalix.scan.common.vo.vointerface.MaterialBaseVoInterface;
import com.dalsalix.scan.view.RecycleAdapter;

import java.util.List;

public class IQCRecyclerAdapter extends RecycleAdapter {
    public List<? extends MaterialBaseVoInterface> datas;
    public Activity context;

    public IQCRecyclerAdapter(Activity context, List<? extends MaterialBaseVoInterface> data) {
        this.context = context;
        this.datas = data;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_iqclistadapter, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        // The list is typed by the interface, but every element must be a
        // MaterialArrivedOrderDetailVo2, or this cast throws ClassCastException during binding.
        MaterialArrivedOrderDetailVo2 info = (MaterialArrivedOrderDetailVo2) datas.get(position);
        vh.id.setText(info.getMaterialCode());
        vh.name.setText(info.getMaterialText());
        // Concatenating with an empty string turns the quantity, whatever its numeric type, into
        // display text.
        vh.count.setText("" + info.getPlanQuantity());
        // Status 0 shows "pending inspection" with the label enabled. Any other value shows
        // "inspected" with the label disabled.
        if (info.getStatus() == 0){
            vh.status.setEnabled(true);
            vh.status.setText("待检验");
        }else {
            vh.status.setEnabled(false);
            vh.status.setText("已检验");
        }
        // Both listeners capture the position passed to this bind call, not a position looked up
        // at click time.
        vh.status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClicked(position);
            }
        });
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(position);
            }
        });
    }

    @Override
    public int getRealItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Looks up the four TextViews once per inflated row. count is bound to the view with id
     * allcount.
     */
    public static class VH extends RecyclerView.ViewHolder {
        public TextView id, name, count, status;

        public VH(View itemView) {
            super(itemView);
            id = itemView.findViewById(R.id.id);
            name = itemView.findViewById(R.id.name);
            count = itemView.findViewById(R.id.allcount);
            status = itemView.findViewById(R.id.status);
        }


    }
}
