/*
 * Adds a production order number to the shared order-query conditions inherited from
 * QueryOrderParams, held behind a plain getter and setter.
 */
package com.dalsalix.scan.mvp.ui.order;

/**
 * Search conditions of the production order query.
 */
public class QueryProductionOrderParams extends QueryOrderParams {
    private String productionOrderNum; // 生产订单号

    public String getProductionOrderNum() {
        return productionOrderNum;
    }

    public void setProductionOrderNum(String productionOrderNum) {
        this.productionOrderNum = productionOrderNum;
    }
}
