/*
 * Carries an order item id, an operation count and a remark for one trade order item, as a plain
 * bean that does not extend BaseEntity and checks nothing.
 */
package com.selralin.mgateway.vo.efeibiao.order;

public class FactoryDeliverBean {
    private String tradeOrderItemId;
    /**
     * Boxed Integer, so it can be null; no range or sign check is made.
     */
    private Integer operateNum;
    private String remark;

    public String getTradeOrderItemId() {
        return tradeOrderItemId;
    }

    public void setTradeOrderItemId(String tradeOrderItemId) {
        this.tradeOrderItemId = tradeOrderItemId;
    }

    public Integer getOperateNum() {
        return operateNum;
    }

    public void setOperateNum(Integer operateNum) {
        this.operateNum = operateNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
