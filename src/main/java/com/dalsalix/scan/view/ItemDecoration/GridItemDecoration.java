/*
 * Reserves gap space in getItemOffsets and paints it in onDraw; both decide per adapter position
 * through isLastColumn and isLastRow against the layout manager's span count. Cells only get right
 * and bottom offsets, so a gap always follows a cell. Builder collects pixel sizes, from a
 * dimension resource or a float truncated to int, plus a colour, and build hands them to the
 * private constructor.
 */
package com.dalsalix.scan.view.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Coloured gaps between the cells of a grid: horizontalSpan between columns, verticalSpan between
 * rows; none after the last column or row. Built with {@link Builder}.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpan;
    private final int verticalSpan;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private GridItemDecoration(int horizontalSpan, int verticalSpan, int color) {
        this.horizontalSpan = horizontalSpan;
        this.verticalSpan = verticalSpan;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        // Any other layout manager counts as one column, so every item is last in its row and only
        // row gaps remain.
        return 1;
    }

    private boolean isLastColumn(int position, int spanCount) {
        // Uses the position alone: with 3 spans, positions 2, 5 and 8 end their rows.
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // Rows are rounded up: 7 items in 3 spans give (7 + 2) / 3 = 3 rows, so only position 6 is
        // in the last row and position 5 still gets a bottom gap.
        int rows = (itemCount + spanCount - 1) / spanCount;
        return position / spanCount == rows - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int right = isLastColumn(position, spanCount) ? 0 : horizontalSpan;
        int bottom = isLastRow(position, spanCount, state.getItemCount()) ? 0 : verticalSpan;
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (!isLastColumn(position, spanCount)) {
                // The column gap runs down to bottom + verticalSpan so that the corner where
                // column and row gaps meet is filled too.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + horizontalSpan,
                        child.getBottom() + verticalSpan, paint);
            }
            if (!isLastRow(position, spanCount, state.getItemCount())) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(),
                        child.getBottom() + verticalSpan, paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        /**
         * Stays 0 unless setColorResource is called, and a colour int of 0 is fully transparent,
         * so the gaps then draw invisibly.
         */
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        /** Gap between columns, from a dimension resource. */
        public Builder setHorizontalSpan(int dimenId) {
            this.horizontalSpan = context.getResources().getDimensionPixelSize(dimenId);
            return this;
        }

        /** Gap between columns, in pixels. */
        public Builder setHorizontalSpan(float pixels) {
            // Fractions are dropped, e.g. 2.7f becomes 2.
            this.horizontalSpan = (int) pixels;
            return this;
        }

        /** Gap between rows, from a dimension resource. */
        public Builder setVerticalSpan(int dimenId) {
            this.verticalSpan = context.getResources().getDimensionPixelSize(dimenId);
            return this;
        }

        /** Gap between rows, in pixels. */
        public Builder setVerticalSpan(float pixels) {
            this.verticalSpan = (int) pixels;
            return this;
        }

        public Builder setColorResource(int colorId) {
            this.color = ContextCompat.getColor(context, colorId);
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(horizontalSpan, verticalSpan, color);
        }
    }
}
