/*
 * Adds a work order number to the shared order-query conditions inherited from QueryOrderParams,
 * held behind a plain getter and setter.
 */
package com.dalsalix.scan.mvp.ui.order;

/**
 * Search conditions of the work order query.
 */
public class QueryProductionControlParams extends QueryOrderParams {
    private String productionControlNum; // 作业工单号

    public String getProductionControlNum() {
        return productionControlNum;
    }

    public void setProductionControlNum(String productionControlNum) {
        this.productionControlNum = productionControlNum;
    }
}
