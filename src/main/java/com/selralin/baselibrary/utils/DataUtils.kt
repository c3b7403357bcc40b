/*
 * Unwraps a ReturnListBean's list so that callers never get null.
 */
package com.selralin.baselibrary.utils

import com.selralin.mgateway.vo.base.ReturnListBean

object DataUtils {

    /**
     * The bean's list, or an empty list when the bean or its list is null.
     */
    @JvmStatic
    fun <T> getListFromReturnListBean(bean: ReturnListBean<T>?): MutableList<T> =
        bean?.list ?: ArrayList()
}
