// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project from its callers; called members only.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A frame around a scrolling content view. Pulling down at the top (or autoRefresh()) starts a
 * refresh: a spinner shows at the top and the refresh listener runs until finishRefresh().
 * Scrolling a RecyclerView content to its end, pulling up at the end (or autoLoadMore()) starts a
 * load-more: a spinner shows at the bottom and the load-more listener runs until finishLoadMore().
 * Load-more stays off while disabled or after finishLoadMoreWithNoMoreData(), until resetNoMoreData().
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int DRAG_NONE = 0, DRAG_DOWN = 1, DRAG_UP = 2;

    /**
     * The indicators are plain spinners laid over the content, unlike the library, which lays its
     * header and footer views out above and below the content and keeps the content pushed aside
     * while a refresh or load-more runs.
     */
    private final ProgressBar header;
    private final ProgressBar footer;
    private final int touchSlop;
    private final int triggerDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private int dragMode = DRAG_NONE;
    private View scrollTarget;

    private RecyclerView watchedList;

    /** Starts a load-more when the user scrolls a RecyclerView content to its end. */
    private final RecyclerView.OnScrollListener endWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) autoLoadMore();
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * density);
        header = indicator(Gravity.TOP | Gravity.CENTER_HORIZONTAL, (int) (8 * density));
        footer = indicator(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, (int) (8 * density));
    }

    private ProgressBar indicator(int gravity, int margin) {
        ProgressBar bar = new ProgressBar(getContext());
        bar.setVisibility(GONE);
        LayoutParams params = new LayoutParams(margin * 4, margin * 4, gravity);
        params.setMargins(margin, margin, margin, margin);
        addView(bar, params);
        return bar;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Starts a refresh now, unless one is running or no refresh listener is set. */
    public boolean autoRefresh() {
        if (refreshing || refreshListener == null) return false;
        refreshing = true;
        showIndicator(header, true);
        // In this stub the listener runs at once, inside this call, with no animation; the library
        // first animates the header open and calls the listener after that.
        refreshListener.onRefresh(this);
        return true;
    }

    /** Starts a load-more now, unless it is off, out of data, already running or refreshing. */
    public boolean autoLoadMore() {
        if (!canLoadMore()) return false;
        loading = true;
        showIndicator(footer, true);
        loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        showIndicator(header, false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        showIndicator(footer, false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        noMoreData = false;
        return this;
    }

    private boolean canRefresh() {
        return !refreshing && refreshListener != null;
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && !loading && !refreshing && loadMoreListener != null;
    }

    private void showIndicator(View indicator, boolean show) {
        indicator.setVisibility(show ? VISIBLE : GONE);
        if (show) indicator.bringToFront();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == DRAG_NONE) dragMode = dragModeFor(ev.getY() - downY);
                break;
            default:
                break;
        }
        return dragMode != DRAG_NONE;
    }

    private int dragModeFor(float dy) {
        View target = scrollTarget();
        if (dy > touchSlop && canRefresh() && (target == null || !target.canScrollVertically(-1))) return DRAG_DOWN;
        if (dy < -touchSlop && canLoadMore() && (target == null || !target.canScrollVertically(1))) return DRAG_UP;
        return DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float offset = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == DRAG_NONE) dragMode = dragModeFor(ev.getY() - downY);
                if (dragMode == DRAG_DOWN) moveContent(Math.max(0, Math.min(offset, triggerDistance * 2)));
                if (dragMode == DRAG_UP) moveContent(Math.min(0, Math.max(offset, -triggerDistance * 2)));
                return true;
            case MotionEvent.ACTION_UP:
                if (dragMode == DRAG_DOWN && offset >= triggerDistance) autoRefresh();
                if (dragMode == DRAG_UP && -offset >= triggerDistance) autoLoadMore();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // In this stub the content jumps straight back to offset 0 on release or cancel,
                // while the library animates it back.
                moveContent(0);
                dragMode = DRAG_NONE;
                return true;
            default:
                return true;
        }
    }

    private void moveContent(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) child.setTranslationY(offset);
        }
    }

    /** The list or scroll view inside the content (else the content itself), found once and kept while attached. */
    private View scrollTarget() {
        if (scrollTarget != null && scrollTarget.getParent() != null) return scrollTarget;
        scrollTarget = null;
        View first = null;
        for (int i = 0; i < getChildCount() && scrollTarget == null; i++) {
            View child = getChildAt(i);
            if (child == header || child == footer) continue;
            if (first == null) first = child;
            scrollTarget = findScrolling(child);
        }
        return scrollTarget != null ? scrollTarget : first;
    }

    private static View findScrolling(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrolling(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View target = scrollTarget();
        if (target != watchedList) {
            if (watchedList != null) watchedList.removeOnScrollListener(endWatcher);
            watchedList = target instanceof RecyclerView ? (RecyclerView) target : null;
            if (watchedList != null) watchedList.addOnScrollListener(endWatcher);
        }
    }
}
