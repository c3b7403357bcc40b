// Stand-in for XPopup 2.x (com.lxj.xpopup), written for this project from its callers; called members only.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

/** A popup that covers the whole content area. */
public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeIn(ViewGroup host, LayoutParams layer, LayoutParams content) {
        setBackgroundColor(Color.TRANSPARENT);
        contentFrame.setMaxSize(0, 0);
        contentFrame.setBackgroundColor(Color.WHITE);
        content.width = LayoutParams.MATCH_PARENT;
        content.height = LayoutParams.MATCH_PARENT;
    }
}
