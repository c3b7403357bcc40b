/*
 * A list view that stores a parent ImeScrollView and a scroll-direction listener through setters.
 * Its fling and onTouchEvent overrides only delegate to InnerListView, so scrolling and touch
 * behave exactly as in InnerListView.
 */
package com.selralin.ime.nonstandard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ImeListView extends InnerListView{
    
    private int downy;

    public ImeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    OnStartScrollListener listener;
    ImeScrollView parentScroll;
    private int scrollMode=0;

    private int lastScrollMode=0;

    boolean same;

    public void setParentScroll(ImeScrollView parentScroll) {
        this.parentScroll = parentScroll;
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    public void setOnStartScrollListener(OnStartScrollListener listener) {
        this.listener = listener;
    }

    /**
     * There is one callback for each vertical scroll direction.
     */
    public interface OnStartScrollListener{
        void onScrollUp();
        void onScrollDown();
    }


}
