/*
 * Lists quotation items so a purchaser can enter a purchase price beside each item's target price
 * and supplier price. getView inflates a fresh row for each call and fills it from the item list.
 * It then attaches a watcher that writes the typed price into the quotation order's item at the
 * same position, notifies the callback and recolours the row. setEditAble and setQuotationOrder
 * store their value and redraw the list. The quotation order must be set before the user edits a
 * price, because the watcher reads it. While editing is on, row 0 takes focus and opens the soft
 * keyboard each time it is built.
 */
package com.selralin.ime.nonstandard.steward.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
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
import com.selralin.mapi.enumeration.enmuclass.QuantityUnitMap;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PurTTGListAdapter extends BaseAdapter {
    Context context;
    /**
     * Replaced by the list passed to the constructor. Rows are read from this list, but edits are
     * written to quotationOrder's item list, and the two are matched by position only.
     */
    List<QuotationOrderItem> datas = new ArrayList<>();
    /**
     * Applied to every row's purchase price field.
     */
    InputFilter[] filters = new InputFilter[]{ new CashierInputFilter()};
    boolean editAble;
    private QuotationOrder quotationOrder;
    EditTextCallBack callBack;

    public PurTTGListAdapter(Context context, List<QuotationOrderItem> datas, EditTextCallBack callBack) {
        this.context = context;
        this.datas = datas;
        this.callBack = callBack;
    }

    /**
     * Redraws the list so every row's price field is re-enabled or disabled to match.
     */
    public void setEditAble(boolean editAble) {
        this.editAble = editAble;
        notifyDataSetChanged();
    }

    public void setQuotationOrder(QuotationOrder quotationOrder) {
        this.quotationOrder = quotationOrder;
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
        // Inflated anew on every call instead of reusing the recycled view. Each watcher added
        // below therefore belongs to one fresh field, and watchers never pile up on a single view.
        view = LayoutInflater.from(context).inflate(R.layout.ime_listitem_pur_ttg, null);
        hoder.partName = view.findViewById(R.id.partName);
        hoder.partCount = view.findViewById(R.id.partCount);
        hoder.purchaseTargetprice1 = view.findViewById(R.id.purchaseTargetprice1);
        hoder.supPrice1 = view.findViewById(R.id.supPrice1);
        hoder.puchasePrice1 = view.findViewById(R.id.puchasePrice1);
        hoder.puchasePrice1.setEnabled(editAble);
        hoder.puchasePrice1.setFilters(filters);
        hoder.partName.setText(datas.get(i).getInquiryOrderItem().getPartName());
        hoder.partCount.setText(datas.get(i).getNum1() + QuantityUnitMap.getDesc(datas.get(i).getInquiryOrderItem().getQuantityUnit()));
        hoder.purchaseTargetprice1.setText(ImeDecimalFormat.format(datas.get(i).getTargetPrice1()));

        hoder.puchasePrice1.setText(ImeDecimalFormat.format(datas.get(i).getPurchasePrice1()));

        hoder.supPrice1.setText(ImeDecimalFormat.format(datas.get(i).getPrice1()));


        // Attached before the price text is set again below. The watcher acts only while the field
        // has focus, so those programmatic setText calls don't write back into the order. The
        // callback index is always 0 here.
        hoder.setTextChangedListener(0, i);

        // A missing or zero purchase price leaves the field empty instead of showing a formatted
        // zero. For example, 0 shows blank and 12.5 shows its formatted value.
        if (datas.get(i).getPurchasePrice1() != null && datas.get(i).getPurchasePrice1().doubleValue() > 0) {
            hoder.puchasePrice1.setText(ImeDecimalFormat.format(datas.get(i).getPurchasePrice1()));
        } else {
            hoder.puchasePrice1.setText("");
        }

        // The colour depends on the field's final text, so it is applied only after the field is
        // filled.
        setTextBg(hoder, i);

        // Rows are rebuilt on every refresh. So after each notifyDataSetChanged while editing is
        // on, row 0 takes focus again, its cursor moves to the end and the keyboard is requested.
        if (editAble && i == 0) {
            hoder.puchasePrice1.setSelection(hoder.puchasePrice1.getText().toString().length());
            hoder.puchasePrice1.requestFocus();
            showSoftInput(hoder.puchasePrice1);
        }

        return view;
    }

    class ViewHoder {
        TextView partName;
        TextView partCount;
        TextView purchaseTargetprice1;
        TextView supPrice1;
        EditText puchasePrice1;

        /**
         * index is passed on to the callback; position selects the order item whose purchase price
         * is updated.
         */
        void setTextChangedListener(int index, int position) {
            puchasePrice1.addTextChangedListener(new TextWatcher() {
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
                    if (puchasePrice1.isFocused()) {
                        // Empty text is stored as 0; any other text is parsed as a BigDecimal.
                        BigDecimal b = new BigDecimal(0);
                        if (!TextUtil.isEmpty(editable.toString())) {
                            b = new BigDecimal(editable.toString());
                        }
                        // Writes into quotationOrder's item list rather than datas. It then
                        // notifies the callback with the index argument and recolours this row.
                        quotationOrder.getQuotationOrderItems().get(position).setPurchasePrice1(b);
                        callBack.onPriceChanged(index);
                        setTextBg(ViewHoder.this, position);
                    }
                }
            });
        }
    }

    /**
     * Both price cells get the fff4e8 background when the purchase field is empty, the item has no
     * supplier price, or the two values differ. They turn white only when the values are
     * numerically equal. Example: "12" against a supplier price of 12.5 is highlighted, while
     * "12.5" against 12.5 is white.
     */
    public void setTextBg(ViewHoder hoder, int i) {
        if (TextUtil.isEmpty(hoder.puchasePrice1.getText()) || datas.get(i).getPrice1() == null) {
            hoder.supPrice1.setBackgroundColor(context.getResources().getColor(R.color.ime_color_universal_fff4e8));
            hoder.puchasePrice1.setBackgroundColor(context.getResources().getColor(R.color.ime_color_universal_fff4e8));
        } else {
            // The values are compared as doubles, so typed "12.50" matches a supplier price of
            // 12.5.
            if (Double.valueOf(hoder.puchasePrice1.getText() + "").doubleValue() == datas.get(i).getPrice1().doubleValue()) {
                hoder.supPrice1.setBackgroundColor(context.getResources().getColor(R.color.ime_color_universal_ffffff));
                hoder.puchasePrice1.setBackgroundColor(context.getResources().getColor(R.color.ime_color_universal_ffffff));
            } else {
                hoder.supPrice1.setBackgroundColor(context.getResources().getColor(R.color.ime_color_universal_fff4e8));
                hoder.puchasePrice1.setBackgroundColor(context.getResources().getColor(R.color.ime_color_universal_fff4e8));
            }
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
