/*
 * Horizontal scroll view that reports its scroll state to a listener and detects taps. Each touch
 * move reports TOUCH_SCROLL. On release, a runnable polls scrollX every scrollDealy milliseconds,
 * reporting FLING while the position keeps changing and IDLE once two polls see the same value. A
 * release whose finger path stayed under 15 pixels also fires the custom click listener.
 */
package com.selralin.ime.selralin.view.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 类说明：对ImeHorizontalScrollView每个滑动状态进行监听
 */
public class ImeHorizontalScrollView extends HorizontalScrollView
{
    private ScrollViewListener scrollViewListener;
    /**
     * Last polled scroll position. The far-off start value makes the first poll after the first
     * release differ from any ordinary position, so that poll reports FLING.
     */
    private int currentX = -9999999;
    private ScrollType scrollType = ScrollType.IDLE;
    private int scrollDealy = 50;     //每50毫秒检查一次
    private Handler mHandler;
    private Runnable scrollRunnable = new Runnable()
    {
        public void run()
        {
            // Example: scrollX of 300 at one poll and 300 again 50 ms later means movement has
            // ended, so IDLE is reported and polling stops. 300 followed by 340 reports FLING and
            // schedules another check.
            if (getScrollX() == currentX)
            {       //说明已经停止了
                Log.d("", "停止滚动");
                scrollType = ScrollType.IDLE;
                if (scrollViewListener != null)
                {
                    scrollViewListener.onScrollChanged(ImeHorizontalScrollView.this, scrollType);
                }
                mHandler.removeCallbacks(this);
                return;
            } else
            {
                Log.d("", "Fling。。。。。");
                scrollType = ScrollType.FLING;
                if (scrollViewListener != null)
                {
                    scrollViewListener.onScrollChanged(ImeHorizontalScrollView.this, scrollType);
                }
                currentX = getScrollX();
                mHandler.postDelayed(this, scrollDealy);
            }
        }
    };

    public ImeHorizontalScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mHandler = new Handler();
    }

    public ImeHorizontalScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mHandler = new Handler();
    }

    public ImeHorizontalScrollView(Context context)
    {
        super(context);
        mHandler = new Handler();
    }

    /**
     * Raw screen coordinates of the press and of the last move, plus moveDis, the total length of
     * the finger's path since the press.
     */
    float downx, downy, movex, movey, moveDis;

    /**
     * 所有的滑动状态。
     */
    public static enum ScrollType
    {
        IDLE, TOUCH_SCROLL, FLING
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                downx = ev.getRawX();
                downy = ev.getRawY();
                movex = downx;
                movey = downy;
                moveDis = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float curx = ev.getRawX();
                float cury = ev.getRawY();
                // Summing each step rather than measuring from the press point means a finger that
                // wanders away and back still counts as having moved.
                moveDis += getDistance(curx, cury, movex, movey);
                movex = curx;
                movey = cury;
                scrollType = ScrollType.TOUCH_SCROLL;
                if (scrollViewListener != null)
                {
                    scrollViewListener.onScrollChanged(this, scrollType);
                }
                // Stops any polling left over from an earlier release while the finger is driving
                // the scroll.
                mHandler.removeCallbacks(scrollRunnable);
                break;
            case MotionEvent.ACTION_UP:
                // Example: moves of 5 and 8 pixels add up to 13, so the release counts as a tap.
                if (moveDis < 15 && onclickListener != null)
                {
                    onclickListener.onClick(this);
                }
                mHandler.post(scrollRunnable);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture gets a huge distance, so no tap is reported from it.
                moveDis = Integer.MAX_VALUE;
                break;

        }
        // Passing every event on to the superclass keeps the normal scrolling and flinging
        // behaviour.
        return super.onTouchEvent(ev);
    }

    private double getDistance(float curx, float cury, float x, float y)
    {
        return Math.sqrt((x - curx) * (x - curx) + (y - cury) * (y - cury));
    }

    public OnclickListener onclickListener;

    /**
     * Separate from View.OnClickListener; setOnClickListener below is an overload that takes this
     * type and does not set the view's own click listener.
     */
    public static interface OnclickListener
    {
        void onClick(View view);
    }

    /**
     * 接口回调,获得当前所有的滑动状态
     */
    public static interface ScrollViewListener
    {
        /**
         * scrollView的滑动状态
         *
         * @param scrollView 产生滑动状态的scrollView
         * @param type       当前滑动状态
         */
        void onScrollChanged(ImeHorizontalScrollView scrollView, ScrollType type);
    }

    /**
     * 传递handler进来自动监听
     */
    public void setHandler(Handler h)
    {
        // Polling is posted to and removed from whichever handler is held at the time of each
        // call.
        mHandler = h;
    }

    public void setOnScrollStateChangedListener(ScrollViewListener sl)
    {
        this.scrollViewListener = sl;
    }

    public void setOnClickListener(OnclickListener onclick)
    {
        onclickListener = onclick;
    }

}
