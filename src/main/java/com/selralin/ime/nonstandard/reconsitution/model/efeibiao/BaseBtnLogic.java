/*
 * Shared show/hide behaviour for a row of up to four action buttons and a hint label, built on the
 * views in BaseBtnEntity. logic() first hides the parent and every button, then calls the
 * subclass's showLogic, which turns on only the slots that apply through showBtn0 to showBtn3.
 * Each of these goes through showBtn, which skips any label the authority check rejects. Click
 * wiring is separate: addClickedListener gives each button its own listener carrying the row
 * position.
 */
package com.selralin.ime.nonstandard.reconsitution.model.efeibiao;

import android.view.View;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.Listener.eventListener.OnButtonClickedListener;
import com.selralin.ime.nonstandard.util.Authority;

public abstract class BaseBtnLogic extends BaseBtnEntity implements LogicInterface, OperateBtnInterface{


    @Override
    public void logic() {
        // Hiding first means a button shown by an earlier call does not stay visible when the
        // current state shows fewer buttons.
        hideAllBtns();
        showLogic();
    }

    public abstract void showLogic();

    @Override
    public void addClickedListener(OnButtonClickedListener listener, int position){
        // All four buttons must be non-null before this call.
        getBtn0().setOnClickListener(new OnBtnClickListener(position, listener));

        getBtn1().setOnClickListener(new OnBtnClickListener(position, listener));

        getBtn2().setOnClickListener(new OnBtnClickListener(position, listener));

        getBtn3().setOnClickListener(new OnBtnClickListener(position, listener));
    }


    @Override
    public void showBtn0(int stringId, boolean useColor){
        showBtn(getBtn0(), stringId, useColor);
    }

    @Override
    public void showBtn1(int stringId, boolean useColor){
        showBtn(getBtn1(), stringId, useColor);
    }

    @Override
    public void showBtn2(int stringId, boolean useColor){
        showBtn(getBtn2(), stringId, useColor);
    }

    @Override
    public void showBtn3(int stringId, boolean useColor){
        showBtn(getBtn3(), stringId, useColor);
    }

    @Override
    public void showHintText(String text){
        // Text that TextUtil.isEmpty reports as empty leaves the label's previous text in place. A
        // null btnLeft is skipped.
        if(!TextUtil.isEmpty(text) && btnLeft != null){
            btnLeft.setText(text);
        }
    }

    @Override
    public void hideAllBtns(){
        if(getParentView() != null) {
            getParentView().setVisibility(View.GONE);
        }
        if(getBtn0() != null) {
            getBtn0().setVisibility(View.GONE);
        }
        if(getBtn1() != null) {
            getBtn1().setVisibility(View.GONE);
        }
        if(getBtn2() != null) {
            getBtn2().setVisibility(View.GONE);
        }
        if(getBtn3() != null) {
            getBtn3().setVisibility(View.GONE);
        }
    }

    @Override
    public void showBtn(TextView btn, int stringId, boolean useColor){
        // When the check fails nothing changes. The button stays hidden from hideAllBtns, and the
        // parent stays gone if no other button passes.
        if(Authority.checkAuthority(stringId)) {
            if (getParentView() != null) {
                getParentView().setVisibility(View.VISIBLE);
            }
            if (useColor) {
                // Highlighted buttons take the background and text style the subclass chose.
                // Otherwise they get the gray background and a fixed gray text colour.
                btn.setBackground(getContext().getResources().getDrawable(getHighLightBg()));
                btn.setTextAppearance(getContext(), getHighLightTextStyle());
            } else {
                btn.setBackground(getContext().getResources().getDrawable(getGrayBg()));
                btn.setTextColor(getContext().getResources().getColor(R.color.ime_color_universal_757575));
            }
            btn.setVisibility(View.VISIBLE);
            // This label is what OnBtnClickListener later hands back as the button name.
            btn.setText(stringId);
        }
    }
}
