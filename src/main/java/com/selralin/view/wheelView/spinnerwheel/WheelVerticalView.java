/*
 * Lays the items out as a column of fixed-height rows, then shifts every row by one shared
 * translation so the current item lands on the centre band. Touch moves and Scroller fling
 * positions both become pixel deltas for doScroll. doScroll keeps a leftover offset and changes
 * currentItem each time a full row height is crossed. finishScrolling rounds that offset to the
 * nearest row.
 */
package com.selralin.view.wheelView.spinnerwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * Vertical wheel: shows getVisibleItems() rows with the current item in the middle row, between
 * two selector lines. Dragging moves the items; when the drag or fling ends the wheel settles on
 * the nearest item and the scrolling listeners are told. A tap on a row reports that item to the
 * clicked listeners.
 */
public class WheelVerticalView extends AbstractWheel {

    private static final int SELECTOR_LINE_COLOR = 0xFFDDDDDD;

    private final Paint selectorPaint = new Paint();
    private final Scroller scroller;
    private final int touchSlop;
    private VelocityTracker velocityTracker;

    /** Drag distance not yet turned into item changes; positive when items moved down. */
    private int scrollingOffset;
    private float lastTouchY;
    private float downY;
    /**
     * Set once a drag passes the touch slop and cleared only in finishScrolling, so it stays true
     * through a fling.
     */
    private boolean isScrollingPerformed;
    private int lastScrollY;

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        selectorPaint.setColor(SELECTOR_LINE_COLOR);
        selectorPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    private int getItemHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Returns 0 before layout or when the visible count is not positive; callers treat 0 as
        // not ready.
        if (height <= 0 || visibleItems <= 0) {
            return 0;
        }
        return height / visibleItems;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posting runs the rebuild after the current layout pass instead of adding and removing
        // child views in the middle of it.
        post(new Runnable() {
            @Override
            public void run() {
                invalidateItems();
            }
        });
    }

    /**
     * Index shown at the given row offset from the current item, or -1 when there is none.
     */
    private int getItemIndex(int offset) {
        int count = getItemsCount();
        int index = currentItem + offset;
        if (count == 0) {
            return -1;
        }
        // With 5 items and currentItem 0, offset -1 wraps to 4 on a cyclic wheel and gives -1
        // otherwise.
        if (isCyclic) {
            return ((index % count) + count) % count;
        }
        return (index >= 0 && index < count) ? index : -1;
    }

    @Override
    protected void invalidateItems() {
        removeAllViews();
        int itemHeight = getItemHeight();
        if (viewAdapter == null || itemHeight == 0) {
            return;
        }
        // One extra row above and below, so rows slide in while dragging.
        int half = visibleItems / 2 + 1;
        // With 5 visible items half is 3, so the loop adds 7 rows with offsets -3 to 3, and the
        // row at offset 0 is child 3.
        for (int i = -half; i <= half; i++) {
            int index = getItemIndex(i);
            View view = index >= 0 ? viewAdapter.getItem(index, null, this) : viewAdapter.getEmptyItem(null, this);
            // A blank View stands in for a null item, so the row count, and with it every row's
            // position, stays the same.
            if (view == null) {
                view = new View(getContext());
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        }
        updateItemsPosition();
    }

    /**
     * Places the rows so the current item sits in the middle row, shifted by the drag offset.
     */
    private void updateItemsPosition() {
        int itemHeight = getItemHeight();
        int half = visibleItems / 2 + 1;
        // With 5 visible rows of 50 px, top is -50, so child 3, the current item, sits at 150 - 50
        // = 100 px: the middle band of 250 px, plus any drag offset.
        float top = (visibleItems / 2 - half) * itemHeight + scrollingOffset;
        // With an even count there is no middle row: for 4 rows of 50 px the current item would
        // span 100 to 150, so it moves up 25 px to centre on 100.
        if (visibleItems % 2 == 0) {
            top -= itemHeight / 2f;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(top);
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // LinearLayout stacks the rows from the top; the translation set above moves them into
        // place.
        updateItemsPosition();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int itemHeight = getItemHeight();
        if (itemHeight == 0) {
            return;
        }
        // The lines bracket one item height around the content centre, which is where
        // updateItemsPosition puts the current row.
        float center = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float top = center - itemHeight / 2f;
        float bottom = center + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, selectorPaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, selectorPaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The wheel handles its own drags, so rows never take the touch.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are still consumed, so no gesture passes through, but nothing moves until there
        // is an adapter and a measured size.
        if (!isEnabled() || viewAdapter == null || getItemHeight() == 0) {
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // Stopping a fling leaves isScrollingPerformed true. The next move then scrolls
                // without the slop check, and a plain release settles the wheel instead of
                // counting as a tap.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
                downY = event.getY();
                lastTouchY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // Scrolling starts only once the finger has moved more than the touch slop. Since
                // lastTouchY still equals downY at that point, the first delta includes the slop
                // distance: with a slop of 8, a move of 10 px scrolls by 10.
                if (!isScrollingPerformed && Math.abs(y - downY) > touchSlop) {
                    isScrollingPerformed = true;
                    notifyScrollingListenersAboutStart();
                }
                if (isScrollingPerformed) {
                    doScroll((int) (y - lastTouchY));
                    lastTouchY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isScrollingPerformed) {
                    velocityTracker.computeCurrentVelocity(1000);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                        lastScrollY = 0;
                        // The fling starts at 0 with very wide bounds, so only doScroll's clamping
                        // stops it early; lastScrollY was reset to match that start.
                        scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                        postInvalidateOnAnimation();
                    } else {
                        finishScrolling();
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    onTap(event.getY());
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    private void onTap(float y) {
        int itemHeight = getItemHeight();
        float center = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Rows are counted from the centre. With the centre at 125 and 50 px rows, a tap at 180
        // gives round(1.1) = 1, the item below the current one, and a tap at 20 gives -2.
        int offset = Math.round((y - center) / itemHeight);
        int index = getItemIndex(offset);
        if (index >= 0) {
            notifyClickListenersAboutClick(index);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            doScroll(y - lastScrollY);
            lastScrollY = y;
            // When the fling runs out the wheel settles; otherwise another frame is requested.
            if (scroller.isFinished()) {
                finishScrolling();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    /**
     * Moves the rows by delta pixels; every full row passed changes the current item. A non-cyclic
     * wheel stops at its first and last item.
     */
    private void doScroll(int delta) {
        int itemHeight = getItemHeight();
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        scrollingOffset += delta;
        // A positive offset means the items moved down, so earlier items come into view and the
        // index falls. With 50 px rows, offset 120 gives itemsMoved 2, target currentItem - 2, and
        // 20 px left over.
        int itemsMoved = scrollingOffset / itemHeight;
        int target = currentItem - itemsMoved;
        if (!isCyclic) {
            if (target < 0) {
                target = 0;
                // Dragging past the first item: with currentItem 1 and offset 120, target -1
                // becomes 0 and the offset is capped at 50. itemsMoved becomes 1 and nothing is
                // left over, and a running fling is stopped.
                scrollingOffset = Math.min(scrollingOffset, currentItem * itemHeight);
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
            } else if (target >= count) {
                target = count - 1;
                scrollingOffset = Math.max(scrollingOffset, (currentItem - count + 1) * itemHeight);
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
            }
            itemsMoved = currentItem - target;
        }
        scrollingOffset -= itemsMoved * itemHeight;
        if (itemsMoved != 0) {
            int old = currentItem;
            // getItemIndex applies the move and wraps it on a cyclic wheel, where target above is
            // not used.
            currentItem = getItemIndex(-itemsMoved);
            notifyChangingListeners(old, currentItem);
            invalidateItems();
        } else {
            updateItemsPosition();
        }
    }

    /**
     * Settles on the nearest item and tells the scrolling listeners the scroll ended.
     */
    private void finishScrolling() {
        int itemHeight = getItemHeight();
        // More than half a row left over rounds up to a full row: offset 30 with 50 px rows adds
        // 20, moving one item, and offset -30 adds -20. Half a row or less is dropped and the rows
        // spring back.
        if (Math.abs(scrollingOffset) > itemHeight / 2) {
            doScroll(scrollingOffset > 0 ? itemHeight - scrollingOffset : -itemHeight - scrollingOffset);
        }
        scrollingOffset = 0;
        updateItemsPosition();
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            notifyScrollingListenersAboutEnd();
        }
    }
}
