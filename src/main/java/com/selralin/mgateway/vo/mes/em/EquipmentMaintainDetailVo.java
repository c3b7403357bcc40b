/*
 * Holds one maintenance item line as four independent fields. Nothing here computes or checks any
 * value.
 */
package com.selralin.mgateway.vo.mes.em;

/**
 * One item of an equipment maintenance record: what is maintained, and the quantity, cost and
 * remark entered for it.
 */
public class EquipmentMaintainDetailVo {
    private String maintainProjectText; // 保养项目
    /**
     * quantity and cost are Double wrappers, null when not entered.
     */
    private Double quantity; // 数量
    /**
     * Nothing here multiplies quantity by cost. Summing cost as Double can show binary rounding:
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    private Double cost; // 费用
    private String remark; // 备注

    public String getMaintainProjectText() {
        return maintainProjectText;
    }

    public void setMaintainProjectText(String maintainProjectText) {
        this.maintainProjectText = maintainProjectText;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Double getCost() {
        return cost;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
