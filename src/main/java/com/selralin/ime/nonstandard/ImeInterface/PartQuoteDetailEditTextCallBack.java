/*
 * Callback reporting a price change by index and the current position within it.
 */
package com.selralin.ime.nonstandard.ImeInterface;

public interface PartQuoteDetailEditTextCallBack {
    void onPriceChanged(int index,int currentPosition);
}
