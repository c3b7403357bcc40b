/*
 * ListView subclass that only forwards the context and XML attributes to ListView, so it can be
 * inflated from layouts.
 */
package com.selralin.ime.selralin.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AutoLoadListview extends ListView
{

    public AutoLoadListview(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

}
