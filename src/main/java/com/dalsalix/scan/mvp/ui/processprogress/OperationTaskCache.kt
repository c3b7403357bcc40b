/*
 * Holds the operation task filter as mutable properties whose defaults make a fresh instance query
 * all times with statuses 0, 1 and 2 ticked and 3 and 4 not.
 */
package com.dalsalix.scan.mvp.ui.processprogress

/**
 * Filter of the operation task list (ProcessListActivity), kept while the screen lives and edited
 * in place by ProcessListFilterView. Dates are getFormatDate() text, null for no bound.
 */
class OperationTaskCache {
    /** 查询条件: 作业工单号/工序/物料 */
    var queryCondition: String? = null

    /** The filter's input text; the same value as queryCondition. */
    var input: String?
        get() = queryCondition
        set(value) {
            // input has no storage of its own, so writing either property changes what both read.
            queryCondition = value
        }

    /**
     * One flag per operation status 0..4; a ticked status is queried.
     */
    var operationStatusArr: MutableList<Boolean> = mutableListOf(true, true, true, false, false)

    /** 计划开始时间 from / to */
    var startDateStart: String? = null
    var startDateEnd: String? = null

    /** 计划完成时间 from / to */
    var endDateStart: String? = null
    var endDateEnd: String? = null

    /** 0 today, 1 this week, 2 this month, 3 all */
    var timeSelectIndex: Int = 3
}
