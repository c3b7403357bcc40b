/*
 * Text watcher that parses the field as a float before and after each edit, and calls
 * onTextChanged(BigDecimal) only when that number changed. beforeTextChanged stores the old value
 * in orginText, and afterTextChanged compares the new value against it; subclasses override the
 * BigDecimal hook, which does nothing here.
 */
package com.selralin.ime.nonstandard.ImeInterface;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.selralin.ime.selralin.utils.TextUtil;

import java.math.BigDecimal;

public class BaseEditTextWatcher implements TextWatcher {
    /**
     * Old value as parsed in beforeTextChanged; empty or unparseable text is stored as 0.
     */
    float orginText;
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        float temp = 0.0f;
        if (!TextUtil.isEmpty(s + "")) {
            try {
                temp = Float.valueOf(s.toString());//当前价格
            } catch (NumberFormatException e) {
            }
        }
        orginText = temp;
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void onTextChanged(BigDecimal price) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        float price = 0.0f;
        if (!TextUtil.isEmpty(s.toString())) {
            try {
                price = Float.valueOf(s.toString());//修改后的价格
            } catch (NumberFormatException e) {
            }
        }

        Log.i("afterTextChanged", "orign = " + orginText + " | price = " + price + " | equals = " + (price == orginText));

        // Unparseable and empty text both read as 0, so e.g. changing "abc" to "" fires nothing.
        if (price == orginText) {
            return;
        }

        // Going through the float's string form, 0.1f becomes BigDecimal 0.1 rather than the
        // float's exact binary expansion.
        onTextChanged(new BigDecimal(price + ""));
    }
}
