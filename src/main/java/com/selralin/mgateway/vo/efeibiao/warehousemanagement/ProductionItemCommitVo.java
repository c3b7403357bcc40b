/*
 * Carries one production update for an order item, holding two item IDs, a production state and a
 * quantity, with no checks.
 */
package com.selralin.mgateway.vo.efeibiao.warehousemanagement;

public class ProductionItemCommitVo {
    private String supplierOrderItemId;
    private String tradeOrderItemId;
    /**
     * A primitive int, so an unset state reads as 0, while num, a boxed Double, stays null until
     * set.
     */
    private int productionState;  //生产状态
    private Double num;					// 生产数量

    public String getSupplierOrderItemId() {
        return supplierOrderItemId;
    }

    public void setSupplierOrderItemId(String supplierOrderItemId) {
        this.supplierOrderItemId = supplierOrderItemId;
    }

    public String getTradeOrderItemId() {
        return tradeOrderItemId;
    }

    public void setTradeOrderItemId(String tradeOrderItemId) {
        this.tradeOrderItemId = tradeOrderItemId;
    }

    public int getProductionState() {
        return productionState;
    }

    public void setProductionState(int productionState) {
        this.productionState = productionState;
    }

    public Double getNum() {
        return num;
    }

    public void setNum(Double num) {
        this.num = num;
    }
}
