package com.selralin.ime.nonstandard.model.pur;

import java.math.BigDecimal;

/**
 * Production progress of an order: overall progress and finished-product rate in percent, and the
 * days left until delivery.
 */
public class OrderInfo {

    private BigDecimal processPercent;
    private BigDecimal productFinishPercent;
    private BigDecimal surplusDay;

    public BigDecimal getProcessPercent() {
        return processPercent;
    }

    public void setProcessPercent(BigDecimal processPercent) {
        this.processPercent = processPercent;
    }

    public BigDecimal getProductFinishPercent() {
        return productFinishPercent;
    }

    public void setProductFinishPercent(BigDecimal productFinishPercent) {
        this.productFinishPercent = productFinishPercent;
    }

    public BigDecimal getSurplusDay() {
        return surplusDay;
    }

    public void setSurplusDay(BigDecimal surplusDay) {
        this.surplusDay = surplusDay;
    }
}
