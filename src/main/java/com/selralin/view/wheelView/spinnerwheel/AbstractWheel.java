/*
 * Keeps the selection state that a concrete wheel view draws and changes. Subclasses implement
 * invalidateItems to rebuild their rows, and every setter that alters what is shown calls it.
 * Changes in an adapter's data reach the wheel through a DataSetObserver that also calls
 * invalidateItems. Current-item changes, the start and end of a scroll, and item clicks go out to
 * the listener lists through the protected notify methods, which subclasses call from their touch
 * handling.
 */
package com.selralin.view.wheelView.spinnerwheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.selralin.antistatic.spinnerwheel.adapters.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * Wheel state shared by the wheel views: adapter, current item, visible item count, cyclic mode
 * and the changed, scrolling and clicked listeners. Laying out, drawing and touch handling are the
 * subclass's.
 */
public abstract class AbstractWheel extends LinearLayout {

    private static final int DEF_VISIBLE_ITEMS = 5;

    protected int currentItem = 0;
    protected int visibleItems = DEF_VISIBLE_ITEMS;
    protected boolean isCyclic = false;
    protected WheelViewAdapter viewAdapter;

    /**
     * Plain lists, so adding the same listener twice makes it fire twice, and remove drops one
     * copy. A listener must not add or remove listeners from inside its own callback, since the
     * notify loops iterate these lists directly.
     */
    private final List<OnWheelChangedListener> changingListeners = new LinkedList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<>();
    private final List<OnWheelClickedListener> clickingListeners = new LinkedList<>();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateItems();
        }

        @Override
        public void onInvalidated() {
            invalidateItems();
        }
    };

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rebuilds the shown item views from the adapter.
     */
    protected abstract void invalidateItems();

    public int getVisibleItems() {
        return visibleItems;
    }

    /**
     * No range check: a count of 0 or less is stored and handed to the subclass as is.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        invalidateItems();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    /**
     * The old adapter is detached first so its data changes stop rebuilding this wheel. The
     * selection is then reset to 0 without telling change listeners.
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        currentItem = 0;
        invalidateItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out-of-range indexes wrap round on a cyclic wheel and are ignored otherwise.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        // With no adapter or no items there is nothing to select, so the call does nothing.
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // Negatives wrap too: with 5 items, index -1 gives ((-1 % 5) + 5) % 5 = 4, and index 7
            // gives 2.
            index = ((index % count) + count) % count;
        }
        // Selecting the current item again neither notifies nor rebuilds.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
            invalidateItems();
        }
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    /**
     * Only the flag changes; currentItem is kept as it is, and wrapping applies only to later
     * moves.
     */
    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidateItems();
    }

    protected int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        clickingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    protected void notifyScrollingListenersAboutStart() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }

    protected void notifyScrollingListenersAboutEnd() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }

    protected void notifyClickListenersAboutClick(int item) {
        for (OnWheelClickedListener listener : clickingListeners) {
            listener.onItemClicked(this, item);
        }
    }
}
