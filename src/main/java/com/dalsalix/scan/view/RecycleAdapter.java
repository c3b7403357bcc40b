/*
 * A base RecyclerView adapter that adds footer views after the items a subclass supplies. Footers
 * are kept in a SparseArray keyed by view types taken from a rising counter. getItemViewType maps
 * positions past getRealItemCount to those keys, onCreateViewHolder wraps the matching footer view
 * in a plain holder, and onBindViewHolder skips footers. Subclasses create and bind only their own
 * items, and can call onItemClicked to pass clicks to the registered listener.
 */
package com.dalsalix.scan.view;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void onItemClicked(int postion) {
        if (this.listener != null) {
            this.listener.onItemClicked(postion);
        }
    }

    /**
     * Static, so one counter serves all adapters; each added footer takes the next value from
     * 20000000 up. Item view types must avoid these values, or they would be treated as footers.
     */
    private static int BASE_ITEM_TYPE_FOOTER = 20000000;
    private SparseArray<View> mFooterViews = new SparseArray<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isFooterViewType(viewType)) {
            return createHeaderFooterViewHolder(mFooterViews.get(viewType));
        }
        return createItemViewHolder(parent, viewType);
    }

    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isFooterPosition(position)) {
            return;
        }
        onBindItemHolder(holder, position);
    }

    public abstract void onBindItemHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            // The footer index counts from the end of the real items; for example, with 5 items,
            // position 6 is footer index 1. Keys rise in the order footers are added, so that is
            // the second footer.
            int footerViewsIndex = position - getRealItemCount();
            return mFooterViews.keyAt(footerViewsIndex);
        }
        return super.getItemViewType(position);
    }

    private boolean isFooterPosition(int position) {
        return position >= getRealItemCount();
    }

    protected RecyclerView.ViewHolder createHeaderFooterViewHolder(View view) {
        return new FVH(view);
    }

    public static class FVH extends RecyclerView.ViewHolder {
        public FVH(View itemView) {
            super(itemView);
        }
    }

    private boolean isFooterViewType(int itemType) {
        return mFooterViews.indexOfKey(itemType) >= 0;
    }

    public abstract int getRealItemCount();

    @Override
    public int getItemCount() {
        return getFootersCount() + getRealItemCount();
    }

    public int getFootersCount() {
        return mFooterViews.size();
    }


    public void addFooterView(View view) {
        // A view that is already a footer is not added again, but the data set is still refreshed.
        if (mFooterViews.indexOfValue(view) < 0) {
            mFooterViews.put(BASE_ITEM_TYPE_FOOTER++, view);
        }

        notifyDataSetChanged();
    }
}
