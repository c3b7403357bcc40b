/*
 * A ScrollView that checks vertical drags before normal dispatch and tells an
 * OnStartScrollListener when the drag direction changes. It stores the raw Y of the press. Once a
 * move passes 15 pixels, it classes the drag as down (mode 0) or up (mode 1). A direction that
 * differs from the last one fires the matching callback and consumes the event. A repeated
 * direction is consumed only while setRunningAnimation has flagged an animation; otherwise the
 * event scrolls normally.
 */
package com.selralin.ime.nonstandard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ImeScrollView extends ScrollView {
    private int currentScrollMode = 0;  //0是下拉 //1是上划
    /**
     * Starts at 0, so the first downward drag counts as a repeat and fires nothing, while the
     * first upward drag fires onScrollUp.
     */
    private int lastScrollMode = 0;
    OnStartScrollListener listener;
    private int downy;
    boolean isSameMode;
    private boolean runningAnimation;

    public ImeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downy = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, a press at raw Y 500 followed by a move to 520 gives 20, which
                // passes the threshold and counts as a downward drag.
                int moveY = (int) ev.getRawY() - downy;
                if (Math.abs(moveY) > 15) {
                    if (moveY > 0) {
                        if (null != listener) {
                            currentScrollMode = 0;
                            isSameMode = (lastScrollMode == 0);
                            lastScrollMode = 0;
                            Log.i("dispatchTouchEvent", isSameMode+","+runningAnimation);
                            if (!isSameMode) {
                                listener.onScrollDown();
                                return true;
                            } else {
                                if (!runningAnimation)
                                    break;
                                else
                                    return true;
                            }
                        }
                    } else if (null != listener) {
                        currentScrollMode = 1;
                        isSameMode = (1 == lastScrollMode);
                        lastScrollMode = 1;
                        if (!isSameMode) {
                            listener.onScrollUp();
                            return true;
                        } else {
                            if (!runningAnimation)
                                break;
                            else
                                return true;
                        }
                    }
                    // Reached only when no listener is set, because every branch with a listener
                    // breaks or returns first; it restarts the measurement from the current point.
                    downy = (int) ev.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Clears the press origin; the next ACTION_DOWN sets it again.
                downy = -1;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent ev) {
        return super.onInterceptHoverEvent(ev);
    }

    public void setOnStartScrollListener(OnStartScrollListener listener) {
        this.listener = listener;
    }

    public boolean isRunningAnimation() {
        return runningAnimation;
    }

    /**
     * While true, repeated same-direction drags are swallowed instead of scrolling the content.
     */
    public void setRunningAnimation(boolean runningAnimation) {
        this.runningAnimation = runningAnimation;
    }

    public interface OnStartScrollListener {
        void onScrollUp();

        void onScrollDown();
    }
}
