/*
 * Text watcher that reads the field as a float before and after each edit, and calls
 * onPriceChanged with the new value only when it differs. Subclasses override that hook, which
 * does nothing here.
 */
package com.selralin.ime.nonstandard.ImeInterface;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.selralin.ime.selralin.utils.TextUtil;

public class QuoteTextWatcher implements TextWatcher {
    float orginText;

    /**
     * Receives the parsed float; empty or unparseable text arrives as 0.
     */
    public void onPriceChanged(float price) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        float temp = 0.0f;
        if (!TextUtil.isEmpty(s+"" ) ) {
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

        // Equal values return early, so e.g. "5" edited to "5.0" (both 5.0f) fires nothing.
        if (price == orginText) {
            return;
        }

        if (price != orginText) {
            onPriceChanged(price);
        }
    }
}
