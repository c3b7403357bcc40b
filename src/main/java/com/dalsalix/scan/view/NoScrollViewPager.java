/*
 * A ViewPager whose swiping can be switched off: while mNoScroll is true, both touch hooks return
 * false without calling the pager, so drags never change pages.
 */
package com.dalsalix.scan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止滑动切换页面的ViewPager
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * 为true时禁止滑动
     */
    private boolean mNoScroll;


    public void setNoScroll(boolean noScroll) {
        this.mNoScroll = noScroll;
    }


    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Declining the event hands it back to the parent instead of paging.
        if (mNoScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves touches to the page's child views.
        if (mNoScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);

    }



}
