/*
 * Builds the cost rows of a purchase detail list from an inquiry order. The constructor fixes the
 * row count and the edit mode once. getView then inflates a fresh row on each call and labels and
 * enables it from that state. In template mode the row count is the sum of the order's cost-detail
 * and shipping-detail counts; otherwise the list always has two rows.
 */
package com.selralin.ime.nonstandard.steward.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.nonstandard.ImeInterface.EditTextCallBack;
import com.selralin.ime.nonstandard.util.SignBigDecimalFilter;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;

public class DetailsPurTTGCounselCostAdapter extends BaseAdapter {
    Context context;
    QuotationOrder quotationOrder;
    InquiryOrder inquiryOrder;
    /**
     * Row counts taken from the inquiry order; each stays 0 unless the order reports a positive
     * value.
     */
    int costCount, shipCount;
    EditTextCallBack callBack;
    /**
     * True exactly when the constructor got a non-null callback; it decides whether each row's
     * purchase price field is enabled.
     */
    boolean editAble;
    int childCount;
    boolean isSupplier=false;//是否是供应商，默认不是，

    public DetailsPurTTGCounselCostAdapter(Context context, QuotationOrder quotationOrder, InquiryOrder inquiryOrder, EditTextCallBack callBack) {
        this.context = context;
        this.quotationOrder = quotationOrder;
        this.inquiryOrder = inquiryOrder;
        // A null or non-positive count is ignored and the field keeps 0, so a missing count adds
        // no rows.
        Integer _costCount = inquiryOrder.getTempCostDetailCount();
        if (_costCount != null && _costCount > 0){
            costCount = _costCount;
        }
        Integer _shipCount = inquiryOrder.getTempShipPriceDetailCount();
        if (_shipCount != null && _shipCount > 0){
            shipCount = _shipCount;
        }
        if (callBack != null){
            this.callBack = callBack;
            editAble = true;
        }else{
            editAble = false;
        }
        if (inquiryOrder.getIsQuotationTemplate() == 1) {
            isQuotationTemplate = true;
        }
        // Example: 3 cost details and 2 shipping details give 5 rows. Outside template mode both
        // counts are ignored and the list shows 2 rows.
        if (isQuotationTemplate){
            childCount =  costCount + shipCount;
        }else{
            childCount = 2;
        }

    }
    /**
     * Has no initializer, so the value set in the constructor is kept even though the field is
     * declared below it.
     */
    boolean isQuotationTemplate;

    @Override
    public int getCount() {
        return childCount ;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    InputFilter[] filters = new InputFilter[]{new SignBigDecimalFilter()};
    int inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = new ViewHolder();
        // A new row is inflated on every call and the recycled view is never reused, so each row
        // starts from the layout's defaults.
        view = LayoutInflater.from(context).inflate(R.layout.ime_details_pur_ttg_counsel_cost_item_input, null);
        holder.priceName = view.findViewById(R.id.priceName);
        holder.targetPrice = view.findViewById(R.id.targetPrice);
        holder.purPrice = view.findViewById(R.id.purPrice);
        holder.supPrice = view.findViewById(R.id.supPrice);

        holder.purPrice.setEnabled(editAble);//TTG模式下，设置是否可以编辑
        // Only the fixed two-row list gets labels: row 0 reads 杂费 and any later row reads 运费.
        // Template rows keep the layout's text.
        if (!isQuotationTemplate){
            //费用名称
            if (i == 0){
                holder.priceName.setText("杂费");
            }else {
                holder.priceName.setText("运费");
            }
        }
        return view;
    }

    class ViewHolder {
        TextView priceName;//费用名称
        TextView targetPrice;//目标价
        EditText purPrice;//采购价
        TextView supPrice;//供应商报价
    }

}
