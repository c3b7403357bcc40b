package com.dalsalix.scan.common.worker

/**
 * Posted on RxBus by WorkOrderWarnWork when a work-order time warning falls due; msg is the text
 * to show.
 */
data class WorkOrderWarnEvent(val msg: String)
