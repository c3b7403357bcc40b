/*
 * Holds the views and resource ids that the button logic draws on: a context, four action buttons,
 * a left hint label, a parent container, a supplier flag, and three resource ids for highlighted
 * background, gray background and highlighted text style. Nothing here is checked. The context and
 * the four buttons must be set before any show method runs, because showBtn and addClickedListener
 * use them directly.
 */
package com.selralin.ime.nonstandard.reconsitution.model.efeibiao;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Each field is public and also has a getter and setter. BaseBtnLogic reads the fields through the
 * getters, except btnLeft, which it reads directly.
 */
public class BaseBtnEntity {
    public Context context;
    public Button btn0;
    public Button btn1;
    public Button btn2;
    public Button btn3;
    public TextView btnLeft;
    /**
     * The container that hideAllBtns hides and that showBtn makes visible again once any button
     * passes the authority check. May be null; both callers test for that.
     */
    public View parentView;
    /**
     * Set in the InquiryBtnLogic constructor, where it chooses between the blue and orange
     * highlight resources.
     */
    public boolean isSupplier;

    /**
     * Drawable id used as the background whenever a button is shown with useColor true.
     */
    public int highLightBg;
    public int grayBg;
    /**
     * Style id applied with setTextAppearance to highlighted buttons only. Gray buttons get a
     * fixed colour instead.
     */
    public int highLightTextStyle;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Button getBtn0() {
        return btn0;
    }

    public void setBtn0(Button btn0) {
        this.btn0 = btn0;
    }

    public Button getBtn1() {
        return btn1;
    }

    public void setBtn1(Button btn1) {
        this.btn1 = btn1;
    }

    public Button getBtn2() {
        return btn2;
    }

    public void setBtn2(Button btn2) {
        this.btn2 = btn2;
    }

    public Button getBtn3() {
        return btn3;
    }

    public void setBtn3(Button btn3) {
        this.btn3 = btn3;
    }

    public TextView getBtnLeft() {
        return btnLeft;
    }

    public void setBtnLeft(TextView btnLeft) {
        this.btnLeft = btnLeft;
    }

    public View getParentView() {
        return parentView;
    }

    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    public boolean isSupplier() {
        return isSupplier;
    }

    public void setSupplier(boolean supplier) {
        isSupplier = supplier;
    }

    public int getHighLightBg() {
        return highLightBg;
    }

    public void setHighLightBg(int highLightBg) {
        this.highLightBg = highLightBg;
    }

    public int getGrayBg() {
        return grayBg;
    }

    public void setGrayBg(int grayBg) {
        this.grayBg = grayBg;
    }

    public int getHighLightTextStyle() {
        return highLightTextStyle;
    }

    public void setHighLightTextStyle(int highLightTextStyle) {
        this.highLightTextStyle = highLightTextStyle;
    }
}
