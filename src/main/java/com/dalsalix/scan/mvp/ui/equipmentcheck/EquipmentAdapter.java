/*
 * Turns a list of SpotCheckUpLogEditVo entries into check rows, each showing a spot name, three
 * tappable result tags and a photo button. Tapping a tag writes result 0, 1 or 2 into the entry's
 * info and recolours the tags at once. The photo button opens PickerImageUtil and stores the
 * chosen pictures back on the entry. The list is the caller's own object, so the caller can refill
 * it and then call notifyDataSetChanged.
 */
package com.dalsalix.scan.mvp.ui.equipmentcheck;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.scan.R;
import com.dalsalix.scan.util.PickerImageUtil;
import com.dalsalix.scan.view.RecycleAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class EquipmentAdapter extends RecycleAdapter{

    public Activity context;
    /**
     * This is the very list object the caller passed in, not a copy, so edits made here are
     * visible to the caller when it commits.
     */
    List<SpotCheckUpLogEditVo> datas;
    public EquipmentAdapter(Activity context , List<SpotCheckUpLogEditVo> datas ) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_equipmentadapter,parent,false);
        return new VH(view);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        vh.text.setText(datas.get(position).getInfo().getSpotName());
        // The colours come from the stored result, so a recycled row shows its own entry's state
        // rather than the previous entry's.
        setTagByResult(datas.get(position).getInfo().getResult(),vh);
        vh.tag1.setOnClickListener(v -> {
            // The listeners are set on every bind and replace those of the entry this holder
            // showed before.
            datas.get(position).getInfo().setResult(0);
            setTagByResult(0,vh);
        });
        vh.tag2.setOnClickListener(v -> {
            datas.get(position).getInfo().setResult(1);
            setTagByResult(1,vh);
        });
        vh.tag3.setOnClickListener(v -> {
            datas.get(position).getInfo().setResult(2);
            setTagByResult(2,vh);
        });
        vh.ivPhoto.setOnClickListener(v -> {

            // The entry's current picture list is handed to the picker, and the callback replaces
            // it with the new selection.
            PickerImageUtil.INSTANCE.pickerImage(context, 1, datas.get(position).getPictureList(), (it) -> {
                datas.get(position).setPictureList((List<LocalMedia>) it);
                return null;
            });
        });

    }
    /**
     * Highlights exactly one tag for results 0 to 2: result 0 colours tag1 #F52F3E, result 1 or 2
     * colours tag2 or tag3 #007AFE, and the other two tags get #cccccc. Any other result leaves
     * all three grey. The casts require each tag's background to be a GradientDrawable.
     */
    private void setTagByResult(int result,VH vh){

        ((GradientDrawable)vh.tag1.getBackground()).setColor(getColor(result == 0,true));
        ((GradientDrawable)vh.tag2.getBackground()).setColor(getColor(result == 1,false));
        ((GradientDrawable)vh.tag3.getBackground()).setColor(getColor(result == 2,false));
    }
    /**
     * Returns grey when is is false; otherwise one chooses between the two highlight colours.
     */
    private int getColor(boolean is, boolean one){
        if (is){
            if (one){
                return Color.parseColor("#F52F3E");
            }else {
                return Color.parseColor("#007AFE");
            }
        }else {
            return Color.parseColor("#cccccc");
        }

    }
    @Override
    public int getRealItemCount() {
        // A null list counts as empty rather than failing.
        return datas==null?0:datas.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        TextView tag3;
        TextView tag2;
        TextView tag1;
        TextView text;
        ImageView ivPhoto;

        public VH(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
            tag1 = itemView.findViewById(R.id.tag1);
            tag2 = itemView.findViewById(R.id.tag2);
            tag3 = itemView.findViewById(R.id.tag3);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
        }
    }
}
