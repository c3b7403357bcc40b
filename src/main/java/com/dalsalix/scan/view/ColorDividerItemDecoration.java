/*
 * Draws a solid-colour bar above each RecyclerView item. getItemOffsets reserves dividerHeight
 * pixels at the top of every item, and onDraw fills that reserved strip for each attached child
 * with one shared anti-aliased paint.
 */
package com.dalsalix.scan.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分割线
 */
public class ColorDividerItemDecoration extends RecyclerView.ItemDecoration {

    private int dividerHeight;
    private Paint paint;

    public ColorDividerItemDecoration(int dividerHeight, @ColorInt int dividerColor) {
        this.dividerHeight = dividerHeight;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // 在每一项上方留出分割线的高度
        outRect.top = dividerHeight;

    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childSize = parent.getChildCount();
        View child;
        for (int i = 0; i < childSize; i++) {
            child = parent.getChildAt(i);
            // The bar runs from dividerHeight above the child's top edge down to that edge, across
            // the child's full width; for example, a child at top 100 with dividerHeight 2 fills
            // rows 98 to 100.
            int top = child.getTop() - dividerHeight;
            int left = child.getLeft();
            int right = child.getRight();
            int bottom = child.getTop();
            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
