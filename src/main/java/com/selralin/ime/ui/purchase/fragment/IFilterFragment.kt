/*
 * Declares a single callback for fragments that take filter data.
 */
package com.selralin.ime.ui.purchase.fragment

import com.selralin.bean.FilterData

interface IFilterFragment {
    fun onReceiveFilterData(filterData: FilterData)
}
