// Stand-in for XPopup 2.x (com.lxj.xpopup), written for this project from its callers; called members only.
package com.lxj.xpopup.core;

import android.content.Context;

/** A popup centred over a dimmed screen (BasePopupView's default placement). */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
