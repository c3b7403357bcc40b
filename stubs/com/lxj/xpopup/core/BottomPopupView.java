// Stand-in for XPopup 2.x (com.lxj.xpopup), written for this project from its callers; called members only.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** A full-width popup at the bottom of a dimmed screen, sliding up. */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeIn(ViewGroup host, LayoutParams layer, LayoutParams content) {
        // Nothing here lets the panel be dragged: XPopup's bottom popup can be swiped down to
        // close, while this one closes only on an outside touch, back or dismiss().
        setBackgroundColor(SHADOW_COLOR);
        content.width = LayoutParams.MATCH_PARENT;
        content.gravity = Gravity.BOTTOM;
        contentFrame.setMaxSize(0, (int) (screenHeight() * 0.85f));
    }

    @Override
    protected Animation defaultAnimation() {
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
    }
}
