/*
 * Turns a horizontal scroll into two snap positions and reports how the scroll is moving. Touch
 * moves report TOUCH_SCROLL and cancel any pending poll. On lift, scrollRunnable polls
 * getScrollX() every scrollDealy ms, reporting FLING while the offset still changes and IDLE once
 * it holds still. The listener set in the two-argument constructor answers every FLING report by
 * smoothly scrolling to 0 or to a second fixed offset. A lift that moved under 15 pixels also
 * counts as a tap for the custom click listener.
 */
package com.selralin.ime.selralin.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.selralin.R;

/**
 * Horizontal scroll view that reports its scroll state and snaps to either end once a fling settles.
 */

public class ImeHorizontalScrollView extends HorizontalScrollView {
    /**
     * Starting value for the poll, chosen so the first poll after a lift always differs from
     * getScrollX() and so reports FLING at least once.
     */
    private int currentX = -9999999;
    private ScrollViewListener scrollViewListener;
    private ScrollType scrollType = ScrollType.IDLE;
    /**
     * Poll interval in milliseconds for postDelayed.
     */
    private int scrollDealy = 50;

    private Handler mHandler;


    /**
     * Compares the current offset with the one seen 50 ms earlier. If the user lifts at x=80 and
     * nothing moves, the first run reports FLING and records 80, and the next run reports IDLE. A
     * snap started on FLING moves the offset, so polling continues until the snap settles.
     */
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (getScrollX() == currentX) {
                Log.d("", "停止滚动");
                scrollType = ScrollType.IDLE;
                if (scrollViewListener != null) {
                    scrollViewListener.onScrollChanged(ImeHorizontalScrollView.this, scrollType);
                }
                mHandler.removeCallbacks(this);
                return;

            } else {
                Log.d("", "Fling。。。。。");
                scrollType = ScrollType.FLING;
                if (scrollViewListener != null) {
                    scrollViewListener.onScrollChanged(ImeHorizontalScrollView.this, scrollType);
                }
                currentX = getScrollX();
                mHandler.postDelayed(this, scrollDealy);
            }
        }
    };


    public ImeHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHandler = new Handler();
    }

    /**
     * Only this constructor and the one-argument constructor, which delegates here, install the
     * snapping listener; the three-argument constructor leaves scrollViewListener null.
     */
    public ImeHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHandler = new Handler();

        setOnScrollStateChangedListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ImeHorizontalScrollView scrollView, ScrollType scrollType) {

                Log.i("onScrollChanged", "onScrollChanged " + scrollType.name() + " | x = " + scrollView.getScrollX());
                if (scrollType.name().equals(ScrollType.FLING.name())) {
                    // Offsets at or below the ime_uni_114 dimension snap back to the start, and
                    // any larger offset snaps to the ime_uni_234 dimension.
                    if (scrollView.getScrollX() <= getResources().getDimension(R.dimen.ime_uni_114)) {
                        scrollView.smoothScrollTo(0, 0);
                    } else {
                        scrollView.smoothScrollTo((int) getResources().getDimension(R.dimen.ime_uni_234), 0);
                    }
                }
            }
        });
    }
    float downx;
    float downy;
    float movex;
    float movey;
    /**
     * Total finger path since ACTION_DOWN, summed from each move's step, so back-and-forth motion
     * adds up even if the finger ends near its start.
     */
    float moveDis;
    public OnclickListener onclickListener;
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downx = ev.getRawX();
                downy = ev.getRawY();
                movex = downx;
                movey = downy;
                moveDis = 0;

                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getRawX();
                float y = ev.getRawY();
                double distance = getDistance(x, y, movex, movey);
                moveDis += distance;
                movex = x;
                movey = y;

                scrollType = ScrollType.TOUCH_SCROLL;
                if (scrollViewListener != null) {
                    scrollViewListener.onScrollChanged(ImeHorizontalScrollView.this, scrollType);
                }
                // A new drag stops any poll left over from the previous lift.
                mHandler.removeCallbacks(scrollRunnable);
                break;
            case MotionEvent.ACTION_UP:
                if (moveDis< 15) {
                    if (onclickListener!=null){
                        onclickListener.onClick(this);
                    }
                }
                mHandler.post(scrollRunnable);

                break;
            case MotionEvent.ACTION_CANCEL:
                // Pushes the path past the 15-pixel tap limit, so a cancelled gesture is never
                // taken for a tap.
                moveDis = Integer.MAX_VALUE;

                break;
        }


        return super.onTouchEvent(ev);
    }
    /**
     * Parameter names do not follow their use; the caller passes (x, y, movex, movey), which gives
     * sqrt((movex-x)² + (movey-y)²), the straight-line length of one step.
     */
    private double getDistance(float x, float x2, float y, float y2) {
        return Math.sqrt((y - x) * (y - x) + (y2 - x2) * (y2 - x2));
    }
    public ImeHorizontalScrollView(Context context) {
        this(context, null);
    }

    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    public void setOnScrollStateChangedListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * Overloads View.setOnClickListener with the custom interface; only the tap check in
     * onTouchEvent calls it.
     */
    public void setOnClickListener(OnclickListener oonclickListener) {
        this.onclickListener = oonclickListener;
    }

    public enum ScrollType {
        IDLE,
        TOUCH_SCROLL,
        FLING
    }

    // 自定义接口
    public interface ScrollViewListener {
        void onScrollChanged(ImeHorizontalScrollView scrollView, ScrollType scrollType);
    }
    public interface OnclickListener{
        public void onClick(View view);
    }
}
