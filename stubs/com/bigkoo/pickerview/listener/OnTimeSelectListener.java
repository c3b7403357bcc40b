// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written for this project from its callers; called members only.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the date the user confirmed; v is the picker view. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
