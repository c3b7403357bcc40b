/*
 * Callback for a button in a list item, given a function string and the item's position.
 */
package com.selralin.ime.nonstandard.Listener.eventListener;

public interface OnButtonClickedListener {

    void onItemButtonClick(String function, int pos);
}
