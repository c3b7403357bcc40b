/*
 * Supplies its list text through TextShow.getDesc from name, so a null name gives a null
 * description. id is carried along but never shown.
 */
package com.selralin.bean

import com.selralin.TextShow

/**
 * A supplier found by name (name is the search text when sent); the list shows its name.
 */
class SupplierInfo : TextShow {
    var id: String? = null
    var name: String? = null

    override fun getDesc(): String? = name
}
