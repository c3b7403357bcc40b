/*
 * Extends TextView only with setMText, which passes the string straight to setText.
 */
package com.selralin.ime.selralin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for notification messages; setMText shows the message as given.
 */
public class StartCustomTextView extends TextView {

    public StartCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMText(String text) {
        setText(text);
    }
}
