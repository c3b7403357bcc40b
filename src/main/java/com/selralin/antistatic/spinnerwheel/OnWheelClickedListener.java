package com.selralin.antistatic.spinnerwheel;

/**
 * Wheel clicked listener interface.
 * <p>
 * The onItemClicked() method is called whenever a wheel item is clicked
 */
public interface OnWheelClickedListener {
    /**
     * itemIndex is the adapter index of the clicked item.
     */
    void onItemClicked(AbstractWheel wheel, int itemIndex);
}
