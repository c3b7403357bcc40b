/*
 * Plain bean with getters and setters and no logic, so its quantities are only stored and never
 * checked against each other here. The quantities are Double and the status is Integer, so any of
 * them can be null, as on a new instance, and callers must check for null before arithmetic or
 * comparison. Unboxing a null into double or int throws NullPointerException.
 */
package com.dalsalix.scan.mvp.ui.processprogress;

/**
 * An operation of a work order as the operation-outsourcing services return it: its quantities
 * and how much of it is already outsourced.
 */
public class OutsourcingOperation {
    private String productionControlNum; // 作业工单号
    private String operationCode; // 工序代码
    private String operationText; // 工序名称
    /**
     * Kept as text, unlike the numeric quantities below.
     */
    private String processOperationId;
    private String materialCode;
    private String materialText;
    /**
     * Null until set; the getter returns it as is.
     */
    private Double plannedQuantity; // 计划数量
    private Double completedQuantity; // 完工数量
    private Double operationOutsourcingQuantity; // 本次委外数量
    private Double operationOutsourcingTotal; // 已委外数量
    /**
     * Being an Integer, compare it with equals or unbox it after a null check; a null status does
     * not equal 0.
     */
    private Integer operationOutsourcingStatus; // 0: 可编辑

    public String getProductionControlNum() {
        return productionControlNum;
    }

    public void setProductionControlNum(String productionControlNum) {
        this.productionControlNum = productionControlNum;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public String getOperationText() {
        return operationText;
    }

    public void setOperationText(String operationText) {
        this.operationText = operationText;
    }

    public String getProcessOperationId() {
        return processOperationId;
    }

    public void setProcessOperationId(String processOperationId) {
        this.processOperationId = processOperationId;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialText() {
        return materialText;
    }

    public void setMaterialText(String materialText) {
        this.materialText = materialText;
    }

    /**
     * May return null; assigning it to a double throws NullPointerException.
     */
    public Double getPlannedQuantity() {
        return plannedQuantity;
    }

    public void setPlannedQuantity(Double plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }

    public Double getCompletedQuantity() {
        return completedQuantity;
    }

    public void setCompletedQuantity(Double completedQuantity) {
        this.completedQuantity = completedQuantity;
    }

    /**
     * Returns the boxed value unchanged, so a missing quantity reaches the caller as null.
     */
    public Double getOperationOutsourcingQuantity() {
        return operationOutsourcingQuantity;
    }

    public void setOperationOutsourcingQuantity(Double operationOutsourcingQuantity) {
        this.operationOutsourcingQuantity = operationOutsourcingQuantity;
    }

    /**
     * Like the other quantities, null passes through unchanged.
     */
    public Double getOperationOutsourcingTotal() {
        return operationOutsourcingTotal;
    }

    public void setOperationOutsourcingTotal(Double operationOutsourcingTotal) {
        this.operationOutsourcingTotal = operationOutsourcingTotal;
    }

    /**
     * Null passes through, so a test for 0 must handle it first.
     */
    public Integer getOperationOutsourcingStatus() {
        return operationOutsourcingStatus;
    }

    public void setOperationOutsourcingStatus(Integer operationOutsourcingStatus) {
        this.operationOutsourcingStatus = operationOutsourcingStatus;
    }
}
