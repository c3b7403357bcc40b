/*
 * Holds one TradeOrderBean in a single mutable property, set at construction.
 */
package com.selralin.bean

class TradeOrderBeanWrapper {
    var tradeOrderBean: TradeOrderBean

    constructor(tradeOrderBean: TradeOrderBean) {
        this.tradeOrderBean = tradeOrderBean
    }
}
