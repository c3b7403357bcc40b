// Stand-in for XPopup 2.x (com.lxj.xpopup), written for this project from its callers; called members only.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class XPopup {
    /** Colour the status bar takes while a popup built with hasStatusBarShadow(true) shows. */
    public static int statusBarShadowColor = 0x55000000;

    private XPopup() {
    }

    /** Collects options, then hands them to the popup given to asCustom (or made by asInputConfirm). */
    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /** The view an attached or part-shadow popup hangs from. */
        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            popupInfo.isDismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            popupInfo.isDismissOnBackPressed = dismiss;
            return this;
        }

        /** Focus the popup's first text field and open the keyboard when it shows. */
        public Builder autoOpenSoftInput(boolean open) {
            popupInfo.autoOpenSoftInput = open;
            return this;
        }

        /** Whether the popup's first text field takes the focus when it shows. */
        public Builder autoFocusEditText(boolean focus) {
            popupInfo.autoFocusEditText = focus;
            return this;
        }

        /** false leaves the focus where it is (e.g. in the field the popup hangs from). */
        public Builder isRequestFocus(boolean requestFocus) {
            popupInfo.isRequestFocus = requestFocus;
            return this;
        }

        public Builder hasStatusBarShadow(boolean hasShadow) {
            popupInfo.hasStatusBarShadow = hasShadow;
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            popupInfo.popupAnimation = animation;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence hint,
                                                    OnInputConfirmListener listener) {
            InputConfirmPopupView popupView = new InputConfirmPopupView(context, title, content, hint, listener);
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
