// Stand-in for the NIM UI kit (com.netease.nim.uikit), written for this project: only the members
// the app calls. A container around a scrolling view (the refreshable view): pulling down at its top
// (or up at its bottom, in Mode.BOTH) past the loading layout's height and letting go starts a
// refresh and calls the refresh listener; onRefreshComplete ends it.
package com.netease.nim.uikit.common.ui.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which pulls start a refresh. */
    public enum Mode {
        DISABLED,
        PULL_FROM_START,
        BOTH;

        boolean permitsPullFromStart() {
            return this != DISABLED;
        }

        boolean permitsPullFromEnd() {
            return this == BOTH;
        }
    }

    /** Called for a refresh from either end. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Called for a refresh, told apart by the end that was pulled. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private enum State {
        RESET, PULLING, RELEASE_TO_REFRESH, REFRESHING
    }

    /** The loading layout grows by one pixel per this many pixels moved. */
    private static final float FRICTION = 2f;

    private final T refreshableView;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private State state = State.RESET;
    private boolean pullingFromStart;
    private boolean beingDragged;
    private float initialY;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new LoadingLayout(context, true);
        footerLayout = new LoadingLayout(context, false);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addLoadingLayouts(refreshableView, headerLayout, footerLayout);
    }

    /** Makes the scrolling view; called from the constructor. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Puts the header at the start and the footer at the end of the refreshable view's content. */
    protected abstract void addLoadingLayouts(T view, LoadingLayout header, LoadingLayout footer);

    /** True when the view is scrolled to its start, so a pull down starts a refresh pull. */
    protected abstract boolean isReadyForPullStart();

    /** True when the view is scrolled to its end, so a pull up starts a refresh pull. */
    protected abstract boolean isReadyForPullEnd();

    /** Keeps the end of the content, with the footer being pulled, in view. */
    protected abstract void scrollToEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public LoadingLayout getHeaderLoadingView() {
        return headerLayout;
    }

    public LoadingLayout getFooterLoadingView() {
        return footerLayout;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    /** false: the refreshable view shows no edge effect when scrolled past its ends. */
    public void setPullToRefreshOverScrollEnabled(boolean enabled) {
        refreshableView.setOverScrollMode(enabled ? OVER_SCROLL_IF_CONTENT_SCROLLS : OVER_SCROLL_NEVER);
    }

    /** Ends the refresh: the loading layouts close. */
    public void onRefreshComplete() {
        state = State.RESET;
        beingDragged = false;
        headerLayout.reset();
        footerLayout.reset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (state == State.REFRESHING || !mode.permitsPullFromStart()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - initialY;
                if (!beingDragged && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && isReadyForPullStart()) {
                        pullingFromStart = true;
                        beingDragged = true;
                    } else if (dy < 0 && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                        pullingFromStart = false;
                        beingDragged = true;
                    }
                    if (beingDragged) {
                        initialY = event.getY();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!beingDragged) {
            return false;
        }
        LoadingLayout layout = pullingFromStart ? headerLayout : footerLayout;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float moved = (event.getY() - initialY) / FRICTION;
                int pulled = Math.max(0, Math.round(pullingFromStart ? moved : -moved));
                layout.setPullHeight(pulled);
                if (!pullingFromStart) {
                    scrollToEnd();
                }
                State next = pulled >= layout.getContentHeight() ? State.RELEASE_TO_REFRESH : State.PULLING;
                if (next != state) {
                    state = next;
                    if (next == State.RELEASE_TO_REFRESH) {
                        layout.releaseToRefresh();
                    } else {
                        layout.pullToRefresh();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                if (state == State.RELEASE_TO_REFRESH) {
                    startRefresh(layout);
                } else {
                    state = State.RESET;
                    layout.reset();
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh(LoadingLayout layout) {
        state = State.REFRESHING;
        layout.setPullHeight(layout.getContentHeight());
        if (!pullingFromStart) {
            scrollToEnd();
        }
        layout.refreshing();
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (pullingFromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }
}
