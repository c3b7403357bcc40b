// Stand-in for XPopup 2.x (com.lxj.xpopup), written for this project from its callers; called members only.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

/**
 * A full-width panel hanging from the builder's atView, with the shadow covering only the part of
 * the screen below it (above it when the view sits low), so the view itself stays tappable.
 */
public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeIn(ViewGroup host, LayoutParams layer, LayoutParams content) {
        setBackgroundColor(SHADOW_COLOR);
        contentFrame.setMaxSize(0, 0);
        content.width = LayoutParams.MATCH_PARENT;
        content.gravity = Gravity.TOP;
        Rect anchor = anchorRect(host);
        if (anchor == null) return;
        int hostHeight = host.getHeight();
        if (anchor.bottom > hostHeight * 2 / 3 && anchor.top > hostHeight - anchor.bottom) {
            layer.height = Math.max(0, anchor.top + popupInfo.offsetY);
            layer.gravity = Gravity.TOP;
            content.gravity = Gravity.BOTTOM;
        } else {
            layer.topMargin = Math.max(0, anchor.bottom + popupInfo.offsetY);
        }
    }
}
