/*
 * Builds, for each quotation item, a fixed column of labelled rows from one shared row layout. The
 * column holds a header naming the buyer's quote column, then one row per price-detail field of
 * the inquiry, then tax-inclusive and tax-exclusive unit price rows. The base adapter is given the
 * list and both orders, and this subclass only supplies the rows through addQuotationLayout. Every
 * value cell holds placeholder text rather than a number.
 */
package com.selralin.ime.nonstandard.steward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.activity.part.BasePartQuotationAdapter;
import com.selralin.ime.nonstandard.util.InquiryOrderReflex;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;

import java.util.ArrayList;
import java.util.List;

public class DetailsAcceptPartListAdapter extends BasePartQuotationAdapter {

    QuotationOrder quotationOrder;
    InquiryOrder mInquiryOrder;

    List<QuotationOrderItem> datas = new ArrayList<>();

    public DetailsAcceptPartListAdapter(Context context, List datas, QuotationOrder quotationOrder) {
        super(context, datas, quotationOrder, quotationOrder.getInquiryOrder());
        this.datas = datas;
        this.quotationOrder = quotationOrder;
        this.mInquiryOrder = quotationOrder.getInquiryOrder();
    }

    @Override
    public void addQuotationLayout(int position, ViewGroup itemLayout) {
        // Clearing first stops a repeated call on the same layout from stacking a second set of
        // rows.
        itemLayout.removeAllViews();
        addTitleLayout(itemLayout);
        datas.get(position).getInquiryOrderItem();
        Integer costCountI = mInquiryOrder.getTempPriceDetailCount();
        // Field numbers run from 1 to the count. With a count of 2, the item gets a header, two
        // field rows and two unit price rows, five in all. A null or zero count adds no field
        // rows.
        if (costCountI != null && costCountI > 0) {
            for (int i = 1; i < costCountI + 1; i++) {
                addInputLayout(itemLayout, InquiryOrderReflex.getPriceFildName(mInquiryOrder, i));
            }

        }
        addSinglePriceLayout(itemLayout, "含税单价(元)");
        addSinglePriceLayout(itemLayout, "不含税单价(元)");
    }

    public void addInputLayout(ViewGroup viewGroup, String name) {
        View priceItem = LayoutInflater.from(mContext).inflate(R.layout.ime_details_sup_accept_ttg_receive_costshipprice_item, null);
        viewGroup.addView(priceItem);
        TextView nameView = (TextView) priceItem.findViewById(R.id.priceName);
        // A name that TextUtil treats as empty is shown as empty text.
        if (!TextUtil.isEmpty(name)) {
            nameView.setText(name);
        } else {
            nameView.setText("");
        }
        TextView price1 = (TextView) priceItem.findViewById(R.id.price1);
        // The value cell shows a not-quoted placeholder.
        price1.setText("未报价");
    }

    public void addTitleLayout(ViewGroup viewGroup) {
        View priceItem = LayoutInflater.from(mContext).inflate(R.layout.ime_details_sup_accept_ttg_receive_costshipprice_item, null);
        viewGroup.addView(priceItem);
        TextView price1 = (TextView) priceItem.findViewById(R.id.price1);
        price1.setText("采购商报价(元)");
        // Only the header's value cell is filled and tinted; its name cell keeps the layout's own
        // content.
        price1.setBackgroundColor(mContext.getResources().getColor(R.color.ime_color_universal_f2fbff));
    }

    public void addSinglePriceLayout(ViewGroup viewGroup, String name) {
        View priceItem = LayoutInflater.from(mContext).inflate(R.layout.ime_details_sup_accept_ttg_receive_costshipprice_item, null);
        viewGroup.addView(priceItem);
        TextView nameView = (TextView) priceItem.findViewById(R.id.priceName);
        // The name cell takes the same colour as the header's value cell, and the value cell shows
        // a dash.
        nameView.setBackgroundColor(mContext.getResources().getColor(R.color.ime_color_universal_f2fbff));
        if (!TextUtil.isEmpty(name)) {
            nameView.setText(name);
        } else {
            nameView.setText("");
        }
        TextView price1 = (TextView) priceItem.findViewById(R.id.price1);
        price1.setText("——");
    }
}
