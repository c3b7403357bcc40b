/*
 * Mutable holder for filter descriptions, two selected indexes, an order code and a date range.
 * The strings and dates start null.
 */
package com.selralin.bean

import java.util.Date

class FilterData {
    var filterTypeFourDesc: String? = null
    var filterTypeFiveDesc: String? = null
    var filterTypeThreeDesc: String? = null
    var filterTypeTwoDesc: String? = null
    /**
     * -1 means no index is selected.
     */
    var filterTypeTwoIndex = -1
    var filterTypeOneDesc: String? = null
    var filterTypeOneIndex = -1
    var se_enterpriseOrderCode: String? = null
    var startDate: Date? = null
    var endDate: Date? = null
}
