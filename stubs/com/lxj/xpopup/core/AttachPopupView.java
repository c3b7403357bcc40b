// Stand-in for XPopup 2.x (com.lxj.xpopup), written for this project from its callers; called members only.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * A small popup next to the builder's atView, on a clear layer: below it (above when the view sits
 * low on the screen), aligned to its left edge, or to its right edge when the view is on the right
 * half. offsetY moves it vertically.
 */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeIn(ViewGroup host, LayoutParams layer, LayoutParams content) {
        setBackgroundColor(Color.TRANSPARENT);
        contentFrame.setMaxSize((int) (screenWidth() * 0.9f), (int) (screenHeight() * 0.85f));
        Rect anchor = anchorRect(host);
        if (anchor == null) {
            content.gravity = Gravity.CENTER;
            return;
        }
        int hostWidth = host.getWidth();
        int hostHeight = host.getHeight();
        boolean above = anchor.bottom > hostHeight * 2 / 3 && anchor.top > hostHeight - anchor.bottom;
        boolean right = anchor.centerX() > hostWidth / 2;
        content.gravity = (above ? Gravity.BOTTOM : Gravity.TOP) | (right ? Gravity.RIGHT : Gravity.LEFT);
        if (above) {
            content.bottomMargin = hostHeight - anchor.top - popupInfo.offsetY;
        } else {
            content.topMargin = anchor.bottom + popupInfo.offsetY;
        }
        if (right) {
            content.rightMargin = Math.max(0, hostWidth - anchor.right);
        } else {
            content.leftMargin = Math.max(0, anchor.left);
        }
    }
}
