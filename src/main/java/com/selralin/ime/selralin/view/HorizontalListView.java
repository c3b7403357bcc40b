/*
 * Hosts a single horizontal LinearLayout inside the scroll view and fills it with one child view
 * per adapter row. dataObserver watches the adapter, so any change or invalidation calls
 * fillItems. fillItems drops all children and builds fresh ones, reusing no view. Clicks are wired
 * on each child as it is built.
 */
package com.selralin.ime.selralin.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A list that scrolls sideways: every row of the adapter is placed in one horizontal line, and
 * the line is rebuilt when the adapter's data changes. A tap on a row goes to the item click
 * listener with the row's position and id.
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearLayout itemsLayout;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillItems();
        }

        @Override
        public void onInvalidated() {
            fillItems();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.HORIZONTAL);
        // A HorizontalScrollView takes one direct child, so all rows go into this layout.
        addView(itemsLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // Unregistered so the old adapter's changes no longer rebuild this view.
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // Built right away, so setting a null adapter clears the line.
        fillItems();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private void fillItems() {
        itemsLayout.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // convertView is always null, so each rebuild creates every row again.
            final View child = adapter.getView(i, null, itemsLayout);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // There is no AdapterView here, so the parent argument is null. The id is
                        // read at tap time from the current adapter.
                        onItemClickListener.onItemClick(null, child, position, adapter.getItemId(position));
                    }
                }
            });
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // Only width and height are copied; margins, gravity and weight from the row's own
            // params are dropped.
            itemsLayout.addView(child, new LinearLayout.LayoutParams(lp.width, lp.height));
        }
    }
}
