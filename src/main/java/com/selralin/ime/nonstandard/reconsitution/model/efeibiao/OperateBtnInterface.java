/*
 * Operations that BaseBtnLogic implements to drive the four-slot button row: wiring click
 * listeners by position, showing a slot from a string resource and highlight flag, hiding
 * everything, and setting the hint text.
 */
package com.selralin.ime.nonstandard.reconsitution.model.efeibiao;

import android.widget.TextView;

import com.selralin.ime.nonstandard.Listener.eventListener.OnButtonClickedListener;

public interface OperateBtnInterface {
    void addClickedListener(OnButtonClickedListener listener, int position);
    void showBtn0(int stringId, boolean useColor);
    void showBtn1(int stringId, boolean useColor);
    void showBtn2(int stringId, boolean useColor);
    void showBtn3(int stringId, boolean useColor);
    void hideAllBtns();
    void showHintText(String str);
    void showBtn(TextView btn, int stringId, boolean useColor);

}
