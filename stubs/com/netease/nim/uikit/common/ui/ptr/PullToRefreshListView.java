// Stand-in for the NIM UI kit (com.netease.nim.uikit), written for this project: only the members
// the app calls. A pull-to-refresh ListView: the loading header is the list's first header view (so
// item positions start at 1) and the loading footer its footer view.
package com.netease.nim.uikit.common.ui.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    /** Gets the blank bottom view before it is removed, e.g. to shrink it first. */
    public interface OnBottomBlankViewRemoveListener {
        void onPreRemove(View notShowView);
    }

    private FrameLayout bottomBlankHolder;
    private View bottomBlankView;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The XML padding went to the list.
        setPadding(0, 0, 0, 0);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // The list takes the XML's list attributes (divider, selector, padding...); the container
        // keeps the id, the visibility and the background.
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        listView.setVisibility(View.VISIBLE);
        listView.setBackground(null);
        return listView;
    }

    @Override
    protected void addLoadingLayouts(ListView view, LoadingLayout header, LoadingLayout footer) {
        view.addHeaderView(header, null, false);
        view.addFooterView(footer, null, false);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView listView = getRefreshableView();
        if (listView.getChildCount() == 0) {
            return true;
        }
        return listView.getFirstVisiblePosition() == 0
                && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView listView = getRefreshableView();
        int childCount = listView.getChildCount();
        if (childCount == 0) {
            return true;
        }
        return listView.getLastVisiblePosition() == listView.getCount() - 1
                && listView.getChildAt(childCount - 1).getBottom() <= listView.getHeight() - listView.getPaddingBottom();
    }

    @Override
    protected void scrollToEnd() {
        ListView listView = getRefreshableView();
        listView.setSelection(listView.getCount() - 1);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        getRefreshableView().setOnScrollListener(listener);
    }

    /**
     * Adds a blank view at the very end of the list (after the loading footer), e.g. to let the
     * last rows scroll clear of a bar laid over the list; it replaces one added before. The view
     * sits in a FrameLayout, so it keeps FrameLayout.LayoutParams.
     */
    public void addBottomBlankView(View view) {
        removeBottomBlankView();
        bottomBlankHolder = new FrameLayout(getContext());
        bottomBlankHolder.addView(view);
        bottomBlankView = view;
        getRefreshableView().addFooterView(bottomBlankHolder, null, false);
    }

    /** Hands the blank bottom view (null when there is none) to the listener; it stays in place. */
    public void preRemoveBottomBlankView(OnBottomBlankViewRemoveListener listener) {
        listener.onPreRemove(bottomBlankView);
    }

    public void removeBottomBlankView() {
        if (bottomBlankHolder != null) {
            getRefreshableView().removeFooterView(bottomBlankHolder);
            bottomBlankHolder = null;
            bottomBlankView = null;
        }
    }
}
