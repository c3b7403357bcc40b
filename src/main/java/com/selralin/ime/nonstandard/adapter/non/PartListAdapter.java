/*
 * Renders each inquiry order item as a list row showing part name, material, technique, size,
 * quantity and, when allowed, price. The list is given at construction. setPurchaseEnterprise
 * later supplies the enterprise, inquiry type, manufacturer id and purchase flag, then redraws the
 * list. getView inflates a new row on every call and fills it from the item at that position.
 * Tapping the part image passes that item and the stored enterprise, type and manufacturer values
 * to PartDetailsActivity2.start.
 */
package com.selralin.ime.nonstandard.adapter.non;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.activity.nonstandard.PartDetailsActivity2;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.mapi.enumeration.enmuclass.QuantityUnitMap;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;

import java.util.ArrayList;

/**
 * 零件清单
 */
public class PartListAdapter extends BaseAdapter {
    /**
     * Backing list, held by reference; a null list makes the adapter report zero rows.
     */
    private ArrayList<InquiryOrderItem> datas;
    private Context context;
    String purchaseEnterprise;
    String inquiryType;
    String inquiryManufactureId;
    /**
     * When true, every row shows its price regardless of the item's own visibility flag.
     */
    private boolean isPurchase;

    public PartListAdapter(ArrayList<InquiryOrderItem> datas, Context context, String purchaseEnterprise) {
        this.datas = datas;
        this.context = context;
        this.purchaseEnterprise = purchaseEnterprise;
    }

    /**
     * Stores the values used by the price rule and the image click; notifyDataSetChanged makes
     * visible rows rebuild with them.
     */
    public void setPurchaseEnterprise(String purchaseEnterprise, String inquiryType, String inquiryManufactureId,boolean isPurchase) {
        this.purchaseEnterprise = purchaseEnterprise;
        this.inquiryType = inquiryType;
        this.inquiryManufactureId = inquiryManufactureId;
        this.isPurchase = isPurchase;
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
        // Row ids are just positions, so an id does not stay with an item when the list changes.
        return datas == null ? -1 : position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final VHolder holder = new VHolder();
        // A fresh row is inflated on every call and convertView is ignored, so no state from a
        // previously shown row carries into this one.
        convertView = LayoutInflater.from(context).inflate(R.layout.ime_non_item_part, null);
        holder.partName = convertView.findViewById(R.id.partname);
        holder.partImg = convertView.findViewById(R.id.part_img);
        holder.partMaterial = convertView.findViewById(R.id.part_material);
        holder.partTechnique = convertView.findViewById(R.id.part_technique);
        holder.partSize = convertView.findViewById(R.id.part_size);
        holder.partCount = convertView.findViewById(R.id.part_count);

        holder.hintMaterial = convertView.findViewById(R.id.hint_material);
        holder.hintSize = convertView.findViewById(R.id.hint_size);

        holder.partPrice = convertView.findViewById(R.id.part_price);
        holder.ll_price_container = convertView.findViewById(R.id.ll_price_container);

        convertView.setTag(holder);
        //赋值
        InquiryOrderItem o = datas.get(position);
        // Numbering is 1-based: position 0 with part name Bolt shows 1、Bolt.
        holder.partName.setText((position + 1) + "、" + o.getPartName());

        setTextAndColor(holder.partMaterial, o.getMaterialName2());
        setTextAndColor(holder.partTechnique, TextUtil.splitTechnicsText(o));

        String sizeUnitDesc = "";
        if (o.getSizeUnit() != null) {
            sizeUnitDesc = o.getSizeUnit().getDesc();
        }
        // Each missing dimension becomes the literal null, and the replace chain removes it along
        // with its separator. Example: length 10, width null, height 5 and unit mm give 长10 * null
        // * 高5 mm, and removing " * null" leaves 长10 * 高5 mm. With all three null and no unit only
        // a blank remains, which the check below turns into a grey dash.
        String content = ((o.getLength() == null ? "null" : "长" + o.getLength()) + " * "
                + (o.getWidth() == null ? "null" : "宽" + o.getWidth()) + " * "
                + (o.getHeight() == null ? "null" : "高" + o.getHeight()) + " " + sizeUnitDesc)
                .replace(" * null", "").replace("null * ", "").replace("null", "");
        if (content.trim().length() == 0) {
            holder.partSize.setTextColor(context.getResources().getColor(R.color.ime_color_universal_b1b1b1));
            content = "——";
        } else {
            holder.partSize.setTextColor(context.getResources().getColor(R.color.ime_color_universal_202020));
        }
        holder.partSize.setText(content);

        //数量
        String countText = TextUtil.formatNums(o.getNum1(), o.getNum2(), o.getNum3());
        holder.partCount.setText(countText + " " + QuantityUnitMap.getDesc(o.getQuantityUnit()));

        //价格
        if ((o.getIsVisiblePrice() != null && o.getIsVisiblePrice() == 1) || isPurchase) {
            String priceText = ImeDecimalFormat.format(o.getPrice1());
            // A formatted price equal to zero is displayed as a dash rather than as ¥ 0.
            boolean isZero = (Float.valueOf(priceText) == 0.0f);
            if (isZero) {
                priceText = "——";
            }
            holder.partPrice.setText("¥ " + priceText);
            holder.ll_price_container.setVisibility(View.VISIBLE);
        }

        holder.partImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read again by the captured position at tap time, so it reflects the
                // list content when clicked.
                PartDetailsActivity2.start(context, datas.get(position), 0, purchaseEnterprise, inquiryType, inquiryManufactureId, 1);
            }
        });

        // One spacer string is computed from the hint view and the two label texts, then placed
        // between the two characters of both labels so they share the same padding.
        String stringSpace = TextUtil.getStringSpace(holder.hintMaterial, "材质：", "采购数量：");
        holder.hintMaterial.setText("材" + stringSpace + "质：");
        holder.hintSize.setText("尺" + stringSpace + "寸：");

        return convertView;
    }

    /**
     * Null or empty text and an existing dash are treated alike and shown as a grey dash; anything
     * else is shown in the dark text colour.
     */
    private void setTextAndColor(TextView v, String content) {
        boolean isNull = TextUtil.isEmpty(content) || content.equals("——");
        if (isNull) {
            v.setTextColor(context.getResources().getColor(R.color.ime_color_universal_b1b1b1));
            v.setText("——");
        } else {
            v.setTextColor(context.getResources().getColor(R.color.ime_color_universal_202020));
            v.setText(content);
        }

    }

    /**
     * Holds the looked-up child views; a new one is created and tagged for each row.
     */
    class VHolder {
        TextView partName;
        ImageView partImg;
        TextView partMaterial;
        TextView partTechnique;
        TextView partSize;
        TextView partCount;
        TextView partPrice;
        View ll_price_container;

        TextView hintMaterial;
        TextView hintSize;
    }
}
