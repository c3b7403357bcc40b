/*
 * Writes a price into an edit field: a non-null, non-zero price is shown formatted, and a missing
 * or zero price leaves an enabled field blank but shows "0.00" in a disabled one.
 */
package com.selralin.ime.selralin.utils;

import android.widget.EditText;

import com.selralin.ime.nonstandard.util.ImeDecimalFormat;

import java.math.BigDecimal;

public class EditTextUtils {
    public static void setPriceText(EditText priceText, BigDecimal price) {
        // Comparing doubleValue with 0 treats any zero scale alike, so both 0 and 0.00 count as
        // zero.
        if (price != null && price.doubleValue() != 0) {
            priceText.setText(ImeDecimalFormat.format(price));
        } else {
            if (priceText.isEnabled())
                priceText.setText("");
            else
                priceText.setText("0.00");
        }
    }
}
