/*
 * Implements IPickerViewData so the picker reads each option's text from desc at the moment it
 * asks, while key never reaches the picker.
 */
package com.selralin.bean

import com.contrarywind.interfaces.IPickerViewData

/**
 * One option of an options picker: desc is the text shown, key the code sent to the server (null
 * for plain-text options such as area names).
 */
class PickerViewBean(var desc: String, var key: String? = null) : IPickerViewData {

    override fun getPickerViewText(): String = desc
}
