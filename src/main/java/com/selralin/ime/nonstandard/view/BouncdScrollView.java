/*
 * A ScrollView that caps how far its content can be overscrolled vertically at 100
 * density-independent pixels, converted to screen pixels. Each constructor stores the context and
 * converts the limit once. overScrollBy then uses that pixel limit for the vertical maximum on
 * every call, whatever the framework passes in.
 */
package com.selralin.ime.nonstandard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ScrollView;

public class BouncdScrollView extends ScrollView
{
    private static final int MAX_Y_OVERSCROLL_DISTANCE = 100;

    private Context mContext;
    private int mMaxYOverscrollDistance;

    public BouncdScrollView(Context context)
    {
        super(context);
        mContext = context;
        initBouncdScrollView();
    }

    public BouncdScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        initBouncdScrollView();
    }

    public BouncdScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mContext = context;
        initBouncdScrollView();
    }

    private void initBouncdScrollView()
    {
        final DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        final float density = metrics.density;

        // The cast truncates. A density of 2.0 gives 200 pixels, 1.5 gives 150, and 1.33 gives
        // 133.
        mMaxYOverscrollDistance = (int) (density * MAX_Y_OVERSCROLL_DISTANCE);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY,
                                   int scrollX, int scrollY,
                                   int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY,
                                   boolean isTouchEvent)
    {
        // The horizontal maximum passes through unchanged. Only the vertical maximum is replaced.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, mMaxYOverscrollDistance, isTouchEvent);
    }
}
