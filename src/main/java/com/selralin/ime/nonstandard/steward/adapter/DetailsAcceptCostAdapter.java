/*
 * Lists the names of an inquiry's cost fields followed by its shipping-price fields, one text row
 * per field. The constructor reads both counts once from the QuotationOrder. getView maps each
 * position to the right group by comparing it with costCount.
 */
package com.selralin.ime.nonstandard.steward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.nonstandard.util.InquiryOrderReflex;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;

public class DetailsAcceptCostAdapter extends BaseAdapter {

    QuotationOrder quotationOrder;
    InquiryOrder inquiryOrder;
    Context mContext;

    int costCount;
    int ShipPriceCount;

    public DetailsAcceptCostAdapter(Context context,QuotationOrder quotationOrder) {
        this.quotationOrder = quotationOrder;
        this.mContext = context;

        inquiryOrder = quotationOrder.getInquiryOrder();
        Integer costCountI = quotationOrder.getTempCostDetailCount();
        // A null count from the order leaves the field at 0, so that group adds no rows.
        if (costCountI!=null) {
            costCount = costCountI;
        }
        Integer ShipPriceCountI = quotationOrder.getTempShipPriceDetailCount();
        if (ShipPriceCountI != null) {
            ShipPriceCount = ShipPriceCountI;
        }
    }

    @Override
    public int getCount() {
        return costCount + ShipPriceCount;
    }

    @Override
    public Object getItem(int position) {
        // Rows are built from their positions alone, so no item object backs them.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ime_details_sup_accept_ttg_receive_costshipprice_item, null);
            viewHolder = new ViewHolder();
            viewHolder.itemName = (TextView) convertView.findViewById(R.id.priceName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Positions below costCount map to cost field numbers starting at 1, and the rest restart
        // at 1 for shipping. With costCount 3 and 2 shipping fields, position 3 gives shipping
        // field 1 and position 4 gives shipping field 2.
        if (position < costCount) {
            viewHolder.itemName.setText(InquiryOrderReflex.getCostFildName(inquiryOrder, position + 1));
        } else {
            viewHolder.itemName.setText(InquiryOrderReflex.getShipFildName(inquiryOrder, position - costCount + 1));
        }
        return convertView;
    }

    class ViewHolder{
        TextView itemName;
    }


}
