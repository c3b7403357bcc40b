/*
 * Holds one production order record as a plain mutable bean with eighteen private fields, each
 * read by a getter and overwritten by a setter with no validation. Unlike ProductionControlResp it
 * carries three quantities instead of one planned quantity, and it has no operation text or
 * production control number. Every field is null until set.
 */
package com.dalsalix.scan.mvp.ui.order;

public class ProductionOrderResp {

    private String productionOrderNum;
    private String customerOrder;
    private String materialCode;
    private String materialText;
    private String figureNum;
    /**
     * The class keeps no relation among orderQuantity, releasedQuantity and completedQuantity; for
     * example, completedQuantity 12.0 with orderQuantity 10.0 is stored as given, so any check on
     * these values belongs to the caller.
     */
    private Double orderQuantity;
    /**
     * Each of the three quantities is a boxed Double that may be null, so unboxing one, or doing
     * arithmetic on it, needs a null check first.
     */
    private Double releasedQuantity;
    private Double completedQuantity;
    private String unit;
    private String unitText;
    private String materialModel;
    /**
     * Stored as text, so comparing or summing weights needs a conversion by the caller.
     */
    private String materialNetWeight;
    private String netWeightUnit;
    private String customerName;
    /**
     * Date values are raw strings with no parsing or format check.
     */
    private String requirementDate;
    private String createDateTime;
    private String statusECodeText;
    private String workCenterText;

    public String getWorkCenterText() {
        return workCenterText;
    }

    public void setWorkCenterText(String workCenterText) {
        this.workCenterText = workCenterText;
    }

    public String getStatusECodeText() {
        return statusECodeText;
    }

    public void setStatusECodeText(String statusECodeText) {
        this.statusECodeText = statusECodeText;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public String getProductionOrderNum() {
        return productionOrderNum;
    }

    public void setProductionOrderNum(String productionOrderNum) {
        this.productionOrderNum = productionOrderNum;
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

    public String getFigureNum() {
        return figureNum;
    }

    public void setFigureNum(String figureNum) {
        this.figureNum = figureNum;
    }

    public Double getOrderQuantity() {
        return orderQuantity;
    }

    /**
     * Stores the value without comparing it to the other quantities.
     */
    public void setOrderQuantity(Double orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public Double getReleasedQuantity() {
        return releasedQuantity;
    }

    public void setReleasedQuantity(Double releasedQuantity) {
        this.releasedQuantity = releasedQuantity;
    }

    public Double getCompletedQuantity() {
        return completedQuantity;
    }

    public void setCompletedQuantity(Double completedQuantity) {
        this.completedQuantity = completedQuantity;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitText() {
        return unitText;
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }

    public String getMaterialModel() {
        return materialModel;
    }

    public void setMaterialModel(String materialModel) {
        this.materialModel = materialModel;
    }

    public String getMaterialNetWeight() {
        return materialNetWeight;
    }

    public void setMaterialNetWeight(String materialNetWeight) {
        this.materialNetWeight = materialNetWeight;
    }

    public String getNetWeightUnit() {
        return netWeightUnit;
    }

    public void setNetWeightUnit(String netWeightUnit) {
        this.netWeightUnit = netWeightUnit;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerOrder() {
        return customerOrder;
    }

    public void setCustomerOrder(String customerOrder) {
        this.customerOrder = customerOrder;
    }

    public String getRequirementDate() {
        return requirementDate;
    }

    public void setRequirementDate(String requirementDate) {
        this.requirementDate = requirementDate;
    }
}
