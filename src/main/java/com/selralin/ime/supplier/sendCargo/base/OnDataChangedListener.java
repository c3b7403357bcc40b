/*
 * Callback contract: implementers are told, with no arguments, that some data changed.
 */
package com.selralin.ime.supplier.sendCargo.base;

public interface OnDataChangedListener {

    void onDataChanged();
}
