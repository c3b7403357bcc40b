// Stand-in for XPopup 2.x (com.lxj.xpopup), written for this project from its callers; called members only.
package com.lxj.xpopup.interfaces;

/** Receives the text typed into an input-confirm popup when the user confirms. */
public interface OnInputConfirmListener {
    void onConfirm(String text);
}
