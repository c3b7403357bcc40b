/*
 * Lists quotation items so a supplier can type a unit price beside the purchaser's price. getView
 * inflates a fresh row for each call and fills it. It then attaches a watcher that passes the
 * typed value to QuotationUtils.setPrice for the quotation order, notifies the callback and
 * recolours the row. Editing starts enabled. setEditAble and setQuotationOrder store their value
 * and redraw the list, and the quotation order must be set before the user edits a price. While
 * editing is on, row 0 takes focus and opens the soft keyboard each time it is built.
 */
package com.selralin.ime.nonstandard.steward.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.ImeInterface.EditTextCallBack;
import com.selralin.ime.nonstandard.util.CashierInputFilter;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.mapi.enumeration.enmuclass.QuantityUnitMap;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SupTTGListAdapter extends BaseAdapter {
    Context context;
    List<QuotationOrderItem> datas = new ArrayList<>();
    InputFilter[] filters = new InputFilter[]{ new CashierInputFilter()};
    QuotationOrder quotationOrder;
    /**
     * Starts true, so rows stay editable until setEditAble(false) is called.
     */
    boolean editAble = true;
    EditTextCallBack callBack;

    public SupTTGListAdapter(Context context, List<QuotationOrderItem> datas, EditTextCallBack callBack) {
        this.context = context;
        this.datas = datas;
        this.callBack = callBack;
    }

    public void setQuotationOrder(QuotationOrder quotationOrder) {
        this.quotationOrder = quotationOrder;
        notifyDataSetChanged();
    }

    public boolean isEditAble() {
        return editAble;
    }

    public void setEditAble(boolean editAble) {
        this.editAble = editAble;
        notifyDataSetChanged();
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
        ViewHoder hoder = new ViewHoder();
        // A new view is inflated on every call and the recycled one is ignored, so each watcher is
        // tied to one fresh field and watchers never accumulate.
        view = LayoutInflater.from(context).inflate(R.layout.ime_listitem_ttg, null);
        hoder.partName = view.findViewById(R.id.partName);
        hoder.partCount = view.findViewById(R.id.partCount);
        hoder.purchasePrice1 = view.findViewById(R.id.purchasePrice1);
        hoder.price1 = view.findViewById(R.id.price1);
        hoder.price1.setEnabled(editAble);
        hoder.price1.setFilters(filters);
        hoder.partName.setText(datas.get(i).getInquiryOrderItem().getPartName());
        hoder.partCount.setText(datas.get(i).getNum1() + QuantityUnitMap.getDesc(datas.get(i).getInquiryOrderItem().getQuantityUnit()));
        hoder.purchasePrice1.setText(ImeDecimalFormat.format(datas.get(i).getPurchasePrice1()));
        // A missing or non-positive supplier price leaves the field empty. For example, 0 shows
        // blank and 8.5 shows its formatted value.
        if (datas.get(i).getPrice1() != null && datas.get(i).getPrice1().doubleValue() > 0) {
            hoder.price1.setText(ImeDecimalFormat.format(datas.get(i).getPrice1()));
        } else {
            hoder.price1.setText("");
        }
        // Added after the text is set. The watcher acts only on a focused field, so binding never
        // reaches setPrice. The callback index is always 0 here.
        hoder.setTextChangedListener(0, i);
        // The colour depends on the field's final text, so it is set after the field is filled.
        setTextBg(hoder, i);


        // Rows are rebuilt on every refresh. So after each notifyDataSetChanged while editing is
        // on, row 0 takes focus again, its cursor moves to the end and the keyboard is requested.
        if (editAble && i == 0) {
            hoder.price1.setSelection(hoder.price1.getText().toString().length());
            hoder.price1.requestFocus();
            showSoftInput(hoder.price1);
        }
        return view;
    }


    /**
     * Both cells get the fff4e8 background when the supplier field is empty, the purchaser price
     * is null, or the two values differ. They turn white only when the values are numerically
     * equal as doubles. Example: typed "10" against a purchaser price of 10.00 is white; "9.5"
     * against 10 is highlighted.
     */
    public void setTextBg(ViewHoder hoder, int i) {
        if (TextUtil.isEmpty(hoder.price1.getText()) || datas.get(i).getPurchasePrice1() == null) {
            hoder.price1.setBackgroundColor(context.getResources().getColor(R.color.ime_color_universal_fff4e8));
            hoder.purchasePrice1.setBackgroundColor(context.getResources().getColor(R.color.ime_color_universal_fff4e8));
        } else {
            if (Double.valueOf(hoder.price1.getText() + "").doubleValue() == datas.get(i).getPurchasePrice1().doubleValue()) {
                hoder.price1.setBackgroundColor(context.getResources().getColor(R.color.ime_color_universal_ffffff));
                hoder.purchasePrice1.setBackgroundColor(context.getResources().getColor(R.color.ime_color_universal_ffffff));
            } else {
                hoder.price1.setBackgroundColor(context.getResources().getColor(R.color.ime_color_universal_fff4e8));
                hoder.purchasePrice1.setBackgroundColor(context.getResources().getColor(R.color.ime_color_universal_fff4e8));
            }
        }
    }

    class ViewHoder {
        TextView partName;
        TextView partCount;
        TextView purchasePrice1;
        EditText price1;

        /**
         * index is forwarded to setPrice and to the callback; position selects the item row in the
         * quotation order.
         */
        void setTextChangedListener(int index, int position) {
            price1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Only edits made while the field is focused are stored; text set during
                    // binding is ignored.
                    if (price1.isFocused()) {
                        // Non-empty text is parsed as a float (for example "8.5" becomes 8.5f) and
                        // logged before being stored. Empty text is stored as 0.0F.
                        if (!TextUtil.isEmpty(editable.toString())) {
                            Log.i("onTextChanged", "position = " + Float.valueOf(editable.toString()));
                            QuotationUtils.setPrice(quotationOrder, index, position, Float.valueOf(editable.toString()));
                        } else {
                            QuotationUtils.setPrice(quotationOrder, index, position, 0.0F);
                        }
                        // Runs after the order has been updated, so the callback receives the new
                        // value already in place, and then this row is recoloured.
                        callBack.onPriceChanged(index);
                        setTextBg(ViewHoder.this, position);
                    }
                }
            });
        }
    }

    /**
     * Asks the input method to show the keyboard for the field 20 ms later. The request runs on
     * the Timer's own thread after getView has returned, and each call creates a new Timer.
     */
    public void showSoftInput(EditText editText) {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 20);
    }
}
