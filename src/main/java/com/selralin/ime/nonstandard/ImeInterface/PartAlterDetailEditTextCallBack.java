/*
 * Callback for a price change at an index and sub-index, and for a finished price import.
 */
package com.selralin.ime.nonstandard.ImeInterface;

public interface PartAlterDetailEditTextCallBack {
    public void onPriceChanged(int index, int currentIndex);

    void onImportPriceCompleted();
}
