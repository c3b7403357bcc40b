/*
 * Wraps one TradeOrderBean in a mutable property set at construction.
 */
package com.selralin.bean

class TradeOrderBeanProgressWrapper {
    var tradeOrderBean: TradeOrderBean

    constructor(tradeOrderBean: TradeOrderBean) {
        this.tradeOrderBean = tradeOrderBean
    }
}
