/*
 * Builds the rows of an order's total-level charge list. Cost items come first, then delivery-date
 * charge items, and each row holds a name and three price inputs, one per quote column. The row
 * counts come from the inquiry order's temp detail counts, with null treated as zero. Names are
 * read through InquiryOrderReflex and current values through QuotationOrderReflex. An input is
 * enabled only when the adapter is editable and its column index is at most maxQuote. Enabled
 * inputs get a signed decimal filter and a PartCostShipPriceWatcher that receives the column, the
 * item and the callback. setEditAble refreshes the list, but setMaxQuote does not.
 */
package com.selralin.ime.nonstandard.detailsQuotation;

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
import com.selralin.ime.selralin.utils.EditTextUtils;
import com.selralin.ime.nonstandard.ImeInterface.EditTextCallBack;
import com.selralin.ime.nonstandard.ImeInterface.PartCostShipPriceWatcher;
import com.selralin.ime.nonstandard.util.InquiryOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.ime.nonstandard.util.SignBigDecimalFilter;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;

import java.math.BigDecimal;

public class ParTotalPriceAdapter extends BaseAdapter {

    Context mContext;
    QuotationOrder quotationOrder;
    InquiryOrder inquiryOrder;
    boolean editAble = false;//默认不可编辑
    EditTextCallBack callBack;
    /**
     * One SignBigDecimalFilter instance sits in this array and is shared by every enabled input in
     * every row.
     */
    InputFilter[] filters = {new SignBigDecimalFilter()};
    /**
     * Allows digits, a leading sign and a decimal point, so negative and fractional amounts can be
     * typed.
     */
    int inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    int costCount;//费目数量
    int ShipPriceCount;//交期费目数量
    /**
     * Highest column index treated as inside the quote range; columns 0 through maxQuote can be
     * enabled and shown dark.
     */
    int maxQuote;//最大报价

    public ParTotalPriceAdapter(Context context, QuotationOrder quotationOrder, InquiryOrder inquiryOrder, EditTextCallBack callBack) {
        this.mContext = context;
        this.quotationOrder = quotationOrder;
        this.inquiryOrder = inquiryOrder;
        this.callBack = callBack;
        // A missing count becomes zero, so getCount and the cost/ship split in getView still work
        // when the inquiry has no such items.
        Integer costDetailCount = inquiryOrder.getTempCostDetailCount();
        if (costDetailCount != null) {
            this.costCount = costDetailCount;
        } else {
            this.costCount = 0;
        }
        Integer shipDetailCount = inquiryOrder.getTempShipPriceDetailCount();
        if (shipDetailCount != null) {
            this.ShipPriceCount = shipDetailCount;
        } else {
            this.ShipPriceCount = 0;
        }
        maxQuote = QuotationUtils.getQuoteCount(inquiryOrder);
        // Editability follows whether a callback was supplied, because the watchers added in
        // getView pass it on.
        if (null != callBack) {
            editAble = true;
        }
    }

    public int getMaxQuote() {
        return maxQuote;
    }

    public void setMaxQuote(int maxQuote) {
        this.maxQuote = maxQuote;
    }

    /**
     * Turning editing off keeps the previous callback; the refresh makes getView recompute every
     * input's enabled state.
     */
    public void setEditAble(boolean editAble, EditTextCallBack callBack) {
        this.editAble = editAble;
        if (editAble) {
            this.callBack = callBack;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With 2 cost items and 3 ship items this gives 5 rows: positions 0-1 are cost rows and
        // 2-4 are ship rows.
        return costCount + ShipPriceCount;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a fresh row is inflated on each call, so each watcher is
        // attached to a new EditText rather than a recycled one.
        ViewHolder viewHolder = new ViewHolder();
        convertView = LayoutInflater.from(mContext).inflate(R.layout.ime_comfirm_quotation_total_item, null);
        viewHolder.itemName = (TextView) convertView.findViewById(R.id.priceName);

        for (int i = 0; i < viewHolder.inputId.length; i++) {
            viewHolder.input[i] = (EditText) convertView.findViewById(viewHolder.inputId[i]);
            // For example, with maxQuote 1 on an editable adapter, columns 0 and 1 are enabled and
            // column 2 is disabled.
            viewHolder.input[i].setEnabled(editAble && maxQuote >= i);
        }

        if (position < costCount) {//费目
            //选取第几个费目
            int i = position + 1;
            viewHolder.itemName.setText(InquiryOrderReflex.getCostFildName(inquiryOrder, i));
            for (int j = 0; j < viewHolder.input.length; j++) {
                // The text is filled before the watcher is added, so the initial value does not
                // reach the watcher.
                setCostInputText(viewHolder.input[j], j, i);
                if (viewHolder.input[j].isEnabled()) {
                    viewHolder.input[j].setInputType(inputType);
                    viewHolder.input[j].setFilters(filters);
                    // The watcher gets column j, the 1-based cost index i and false, which marks a
                    // cost item; ship rows pass true instead.
                    viewHolder.input[j].addTextChangedListener(new PartCostShipPriceWatcher(quotationOrder, j, i, false, callBack));
                }
            }
        } else {
            //选取第几个交期费目
            int i = position - costCount + 1;
            // Ship items are also 1-based: with costCount 2, position 3 gives i = 3 - 2 + 1 = 2.
            viewHolder.itemName.setText(InquiryOrderReflex.getShipFildName(inquiryOrder, i));
            for (int j = 0; j < viewHolder.input.length; j++) {
                seShipPriceInputText(viewHolder.input[j], j, i);
                if (viewHolder.input[j].isEnabled()) {
                    viewHolder.input[j].setInputType(inputType);
                    viewHolder.input[j].setFilters(filters);
                    viewHolder.input[j].addTextChangedListener(new PartCostShipPriceWatcher(quotationOrder, j, i, true, callBack));
                }
            }
        }
        return convertView;
    }

    /**
     * A null value inside the quote range is shown dark and passed as null to
     * EditTextUtils.setPriceText. A null value outside the range becomes a grey dash. A non-null
     * value is always shown dark, whatever its column.
     */
    private void setCostInputText(EditText editText, int index, int costIndex) {
        BigDecimal costValue = QuotationOrderReflex.getQuotationOrderCostValue(quotationOrder, index, costIndex, true);
        if (costValue == null) {
            if (index <= maxQuote) {//报价范围内显示深色，其余显示灰色
                editText.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_202020));
                EditTextUtils.setPriceText(editText, costValue);
                return;
            }
            editText.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_999999));
            editText.setText("——");
        } else {
            editText.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_202020));
            EditTextUtils.setPriceText(editText, costValue);
        }
    }

    /**
     * Same display rules as setCostInputText, applied to the ship-price value of the given column
     * and ship item.
     */
    private void seShipPriceInputText(EditText editText, int index, int costIndex) {

        BigDecimal shipValue = QuotationOrderReflex.getQuotationOrderShipValue(quotationOrder, index, costIndex, true);

        if (shipValue == null) {
            if (index <= maxQuote) {//报价范围内显示深色，其余显示灰色
                editText.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_202020));
                EditTextUtils.setPriceText(editText, shipValue);
                return;

            }
            editText.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_999999));
            editText.setText("——");
        } else {
            editText.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_202020));
            EditTextUtils.setPriceText(editText, shipValue);
        }
    }

    /**
     * Built again for each row and never stored on the view; inputId and input have the same
     * length, 3, so the loops in getView cover exactly three columns.
     */
    class ViewHolder {
        TextView itemName;
        int[] inputId = {R.id.price1, R.id.price2, R.id.price3};
        EditText[] input = new EditText[3];
    }
}
