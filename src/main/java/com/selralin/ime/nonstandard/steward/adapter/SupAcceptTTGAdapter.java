/*
 * Shows quotation items read-only to a supplier: the part name, the quantity with its unit text,
 * and either the supplier price or a placeholder. Views are recycled through a holder kept in the
 * view tag, so every bind sets each field it uses. setShowPrice switches all rows between price
 * and placeholder by redrawing the list.
 */
package com.selralin.ime.nonstandard.steward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.mapi.enumeration.enmuclass.QuantityUnitMap;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;

import java.util.ArrayList;
import java.util.List;

public class SupAcceptTTGAdapter extends BaseAdapter {
    Context context;
    List<QuotationOrderItem> datas = new ArrayList<>();
    boolean showPrice = false;

    /**
     * Redraws the existing rows so the new mode shows at once.
     */
    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
        notifyDataSetChanged();
    }

    public SupAcceptTTGAdapter(Context context, List<QuotationOrderItem> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHoder hoder;
        // Only a new view is inflated and has its fields looked up; a recycled view reuses the
        // holder stored in its tag.
        if (view == null) {
            hoder = new ViewHoder();
            view = LayoutInflater.from(context).inflate(R.layout.ime_listitem_sup_accept_ttg, null);
            hoder.partName = view.findViewById(R.id.partName);
            hoder.partCount = view.findViewById(R.id.partCount);
            hoder.price = view.findViewById(R.id.price0);
            view.setTag(hoder);
        } else {
            hoder = (ViewHoder) view.getTag();
        }

        hoder.partName.setText(datas.get(i).getInquiryOrderItem().getPartName());
        // The quantity comes from the inquiry item and is followed by the unit description from
        // QuantityUnitMap.
        hoder.partCount.setText(datas.get(i).getInquiryOrderItem().getNum1() + QuantityUnitMap.getDesc(datas.get(i).getInquiryOrderItem().getQuantityUnit()));
        // Both branches set the colour and the text, because a recycled row may still carry the
        // other mode's values.
        if (showPrice) {
            hoder.price.setTextColor(context.getResources().getColor(R.color.ime_color_universal_202020));
            hoder.price.setText(ImeDecimalFormat.format(datas.get(i).getPrice1()));
        } else {
            hoder.price.setTextColor(context.getResources().getColor(R.color.ime_color_universal_b1b1b1));
            hoder.price.setText("暂无");
        }

        return view;
    }

    class ViewHoder {
        TextView partName;
        TextView partCount;
        TextView price;
    }
}
