// Stand-in for XPopup 2.x (com.lxj.xpopup), written for this project from its callers; called members only.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/** The options XPopup.Builder collects for one popup. */
public class PopupInfo {
    public View atView;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
    public boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    public boolean isRequestFocus = true;
    public boolean hasStatusBarShadow = false;
    public int offsetY = 0;
    public PopupAnimation popupAnimation;
}
