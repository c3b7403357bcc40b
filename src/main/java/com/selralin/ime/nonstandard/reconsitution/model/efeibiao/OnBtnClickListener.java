/*
 * Reports a click to an OnButtonClickedListener using the button's current text and the row
 * position fixed at construction. The clicked view must be a Button, or the cast throws.
 */
package com.selralin.ime.nonstandard.reconsitution.model.efeibiao;

import android.view.View;
import android.widget.Button;

import com.selralin.ime.nonstandard.Listener.eventListener.OnButtonClickedListener;

public class OnBtnClickListener implements View.OnClickListener{

    int position;
    OnButtonClickedListener listener;

    public OnBtnClickListener(int position, OnButtonClickedListener listener) {
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        Button btn = (Button)v;
        String btnName = btn.getText().toString();
        listener.onItemButtonClick(btnName, position);
    }
}
