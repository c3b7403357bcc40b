/*
 * A list view that draws one extra view, the pinned header, over its rows. setPinnedHeaderView
 * only stores the view; onMeasure and onLayout size and place it; configureHeaderView asks the
 * adapter for a state and then moves, fades or hides the header. The header is never added as a
 * child, and dispatchDraw paints it after the rows, so it sits on top of them. mHeaderViewVisible
 * is the flag the two share: configureHeaderView sets it and dispatchDraw reads it.
 */
package com.selralin.ime.shareIme.contacts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that keeps the header of the section at the top pinned over the first rows. The
 * adapter says per position whether the header is hidden, shown, or pushed up by the next
 * section's header, and fills the header view; configureHeaderView is called from the scroll
 * listener with the first visible position.
 */
public class PinnedHeaderListView extends ListView {

    /**
     * Adapter side of the pinned header.
     */
    public interface PinnedHeaderAdapter {
        /**
         * These are the state codes that getPinnedHeaderState returns and configureHeaderView
         * matches. Any other value changes nothing but still causes a redraw.
         */
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        int PINNED_HEADER_PUSHED_UP = 2;

        int getPinnedHeaderState(int position);

        /**
         * alpha is 255 except while the header is being pushed up, when it falls toward 0.
         */
        void configurePinnedHeader(View header, int position, int alpha);
    }

    /**
     * Fully opaque. It is passed whenever the header is not being pushed off.
     */
    private static final int MAX_ALPHA = 255;

    private PinnedHeaderAdapter mAdapter;
    private View mHeaderView;
    /**
     * Starts false, so nothing is drawn until configureHeaderView has run with a state other than
     * gone.
     */
    private boolean mHeaderViewVisible;
    private int mHeaderViewWidth;
    private int mHeaderViewHeight;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPinnedHeaderView(View view) {
        mHeaderView = view;
        // The header is drawn over the rows, so the list draws no fading edge under it.
        if (mHeaderView != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter leaves mAdapter null, and configureHeaderView then returns at once.
        mAdapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // The header is not a child, so the list measures it itself with its own specs.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderViewWidth = mHeaderView.getMeasuredWidth();
            mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mHeaderView != null) {
            mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
            // Re-runs the state check after every layout, not only after a scroll, so the header
            // matches the rows now shown.
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    /**
     * Places and fills the pinned header for the section of the given first visible position.
     */
    public void configureHeaderView(int position) {
        if (mHeaderView == null || mAdapter == null) {
            return;
        }
        int state = mAdapter.getPinnedHeaderState(position);
        switch (state) {
            case PinnedHeaderAdapter.PINNED_HEADER_GONE:
                mHeaderViewVisible = false;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
                mAdapter.configurePinnedHeader(mHeaderView, position, MAX_ALPHA);
                // Lays the header out again only when it has moved, so a scroll that keeps it at
                // the top does no layout work.
                if (mHeaderView.getTop() != 0) {
                    mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
                }
                mHeaderViewVisible = true;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP:
                View firstView = getChildAt(0);
                // With no rows visible, the header keeps its previous place and visibility.
                if (firstView == null) {
                    break;
                }
                // The header moves up with the bottom of the section's last row and fades as it
                // goes.
                int bottom = firstView.getBottom();
                int headerHeight = mHeaderView.getHeight();
                int y;
                int alpha;
                // Worked example: a header 40 px tall over a first row whose bottom is at 10 gives
                // y = -30 and alpha = 255 * 10 / 40 = 63 after integer division.
                if (bottom < headerHeight) {
                    y = bottom - headerHeight;
                    // headerHeight + y equals bottom, so alpha is the share of the header still on
                    // screen.
                    alpha = MAX_ALPHA * (headerHeight + y) / headerHeight;
                } else {
                    y = 0;
                    alpha = MAX_ALPHA;
                }
                mAdapter.configurePinnedHeader(mHeaderView, position, alpha);
                if (mHeaderView.getTop() != y) {
                    mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
                }
                mHeaderViewVisible = true;
                break;
        }
        // Needed so that dispatchDraw runs again with the new place and flag.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderViewVisible) {
            // Drawn after super.dispatchDraw so that it covers the rows.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }
}
