/*
 * A TextView that shows a positive count as its text and hides itself for anything else.
 */
package com.selralin.ime.nonstandard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CircleTextView extends TextView {
    private Integer num = 0;

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNum(Integer i) {
        // Null, zero and negative values all store 0 and hide the view. The old text stays in
        // place until the next positive value replaces it.
        if (i != null && i > 0) {
            setVisibility(View.VISIBLE);
            this.num = i;
            setText(String.valueOf(i));
        } else {
            setVisibility(View.GONE);
            this.num = 0;
        }
    }

    public Integer getNum() {
        return num;
    }
}
