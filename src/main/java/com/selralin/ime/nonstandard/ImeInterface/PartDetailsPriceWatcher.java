/*
 * Pushes each keystroke of a detail price field into a quotation item, copies it into a list of
 * other fields, and reports the change. Unlike the float-comparing watchers, it acts in
 * onTextChanged without checking whether the value changed, and passes the raw text to
 * QuotationOrderReflex along with maxQuote and valuePos.
 */
package com.selralin.ime.nonstandard.ImeInterface;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;

import java.util.ArrayList;

public class PartDetailsPriceWatcher implements TextWatcher {
    int index;
    int position;
    int maxQuote;
    int valuePos;
    QuotationOrderItem item;
    InquiryOrderItem inquiryOrderItem;
    PartAlterDetailEditTextCallBack callBack;
    ArrayList<EditText> editTexts;

    public PartDetailsPriceWatcher(int maxQuote, QuotationOrderItem item, InquiryOrderItem inquiryOrderItem, int index, int position, int valuePos, PartAlterDetailEditTextCallBack callBack, ArrayList<EditText> editTexts) {
        this.maxQuote = maxQuote;
        this.item = item;
        this.inquiryOrderItem = inquiryOrderItem;
        this.index = index;
        this.position = position;
        this.valuePos = valuePos;
        this.callBack = callBack;
        this.editTexts = editTexts;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtil.isEmpty(s.toString())) {
            QuotationOrderReflex.setSupplierTempPriceDetailValueRecursion(item, inquiryOrderItem, index, valuePos, s.toString(), maxQuote);
        } else {
            // Empty text is passed to the model as "0" rather than as an empty string.
            QuotationOrderReflex.setSupplierTempPriceDetailValueRecursion(item, inquiryOrderItem, index, valuePos, "0", maxQuote);
        }
        if (editTexts != null) {
            String text = "";
            if (TextUtil.isEmpty(s.toString())) {
                // The copied fields show "0.00" for empty input, while the model receives "0".
                text = "0.00";
            } else {
                text = s.toString();
            }
            // setText on each copied field fires that field's own TextWatchers in turn.
            for (int i = 0; i < editTexts.size(); i++) {
                editTexts.get(i).setText(text);
            }
        }
        // Reports both the index and the position; callBack may be null.
        if (callBack != null) {
            callBack.onPriceChanged(index, position);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
