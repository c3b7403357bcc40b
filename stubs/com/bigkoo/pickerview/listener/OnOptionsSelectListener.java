// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written for this project from its callers; called members only.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the confirmed option index (-1 when there were no options); the picker has one column, so options2/3 are 0. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
