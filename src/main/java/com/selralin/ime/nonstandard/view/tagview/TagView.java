/*
 * Check box used as a plain text chip: init drops the button drawable and centres the text, and
 * mCheckEnable gates every change of the checked state.
 */
package com.selralin.ime.nonstandard.view.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;

/**
 * The view of one tag: a check box drawn as its text on its background only. While check is
 * disabled, clicks and setChecked leave it unchecked.
 */
public class TagView extends CheckBox {

    private boolean mCheckEnable = true;

    public TagView(Context context) {
        super(context);
        init();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setButtonDrawable(null);
        setGravity(Gravity.CENTER);
    }

    public void setCheckEnable(boolean checkEnable) {
        mCheckEnable = checkEnable;
        if (!checkEnable) {
            // Calls super because the override below would ignore this call now that check is
            // disabled.
            super.setChecked(false);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        if (mCheckEnable) {
            // A click toggles through setChecked, so this gate also stops taps from checking the
            // view.
            super.setChecked(checked);
        }
    }
}
