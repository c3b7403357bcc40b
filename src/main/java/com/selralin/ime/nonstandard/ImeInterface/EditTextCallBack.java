/*
 * Callback telling a listener that the price at a given index changed.
 */
package com.selralin.ime.nonstandard.ImeInterface;

public interface EditTextCallBack {

    void onPriceChanged(int index);
}
