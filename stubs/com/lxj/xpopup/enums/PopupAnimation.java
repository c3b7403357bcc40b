// Stand-in for XPopup 2.x (com.lxj.xpopup), written for this project from its callers; called members only.
package com.lxj.xpopup.enums;

/** How a popup's content enters the screen. */
public enum PopupAnimation {
    /**
     * Only two kinds exist in this stub, unlike XPopup's enum, which lists many more animations.
     */
    TranslateFromBottom,
    ScaleAlphaFromRightTop
}
