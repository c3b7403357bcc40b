package com.selralin.view.wheelView.spinnerwheel;

/**
 * Wheel changed listener interface.
 * <p>
 * The onChanged() method is called whenever current wheel positions is changed:
 * <li> New Wheel position is set
 * <li> Wheel view is scrolled
 */
public interface OnWheelChangedListener {
    /**
     * Callback method to be invoked when current item changed
     *
     * @param wheel    the wheel view whose state has changed
     * @param oldValue the current item of the wheel
     * @param newValue the new item of the wheel
     */
    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
