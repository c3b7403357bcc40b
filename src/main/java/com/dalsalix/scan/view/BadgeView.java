/*
 * Styles itself and starts hidden in the constructor, then, when given a target, splices itself
 * into the target's view tree at once. attach swaps the target for a tagged FrameLayout at the
 * same index with the same layout params. It moves the target inside, filling the container, and
 * adds the badge at the top-end corner. The count is set with the inherited TextView setters, and
 * show and hide only toggle visibility.
 */
package com.dalsalix.scan.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small red count badge shown over the top-right corner of a target view. The target is wrapped
 * in a FrameLayout the first time; a later badge on the same target replaces the earlier one, so
 * rebinding a list row does not stack badges.
 */
public class BadgeView extends TextView {

    private static final String CONTAINER_TAG = "BadgeView_container";

    public BadgeView(Context context, View target) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setTypeface(Typeface.DEFAULT_BOLD);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (16 * density));
        setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F52F3E"));
        background.setCornerRadius(8 * density);
        setBackground(background);
        // Hidden until show() is called.
        setVisibility(View.GONE);
        if (target != null) {
            attach(target);
        }
    }

    private void attach(View target) {
        // Without a ViewGroup parent there is nowhere to insert the container, so the badge stays
        // detached.
        if (!(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout container;
        // A container tagged by an earlier badge is reused and its old badges removed, instead of
        // wrapping the target a second time.
        if (parent instanceof FrameLayout && CONTAINER_TAG.equals(parent.getTag())) {
            container = (FrameLayout) parent;
            // Walks backwards so a removal does not shift the indices still to be visited.
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                if (container.getChildAt(i) instanceof BadgeView) {
                    container.removeViewAt(i);
                }
            }
        } else {
            container = new FrameLayout(getContext());
            container.setTag(CONTAINER_TAG);
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(container, index, targetParams);
            container.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        container.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
