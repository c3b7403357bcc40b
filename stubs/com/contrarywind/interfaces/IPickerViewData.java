// Stand-in for the wheel-view interface of Android-PickerView 4.x, written for this project; called members only.
package com.contrarywind.interfaces;

/** An option item that names its own text in an options picker (others show toString()). */
public interface IPickerViewData {
    String getPickerViewText();
}
