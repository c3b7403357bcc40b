package com.selralin.antistatic.spinnerwheel;

/**
 * Wheel changed listener interface.
 * <p>
 * The onChanged() method is called whenever current wheel positions is changed:
 * New Wheel position is set
 * Wheel view is scrolled
 */
public interface OnWheelChangedListener {
    /**
     * oldValue and newValue are the wheel positions before and after the change.
     */
    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
