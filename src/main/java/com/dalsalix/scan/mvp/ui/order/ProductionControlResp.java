/*
 * Holds one production control record as a plain mutable bean with eighteen private fields, each
 * read by a getter and overwritten by a setter with no check, copy or conversion. Nothing is
 * derived or validated, so every field stays null until its setter runs, and a reader gets back
 * exactly what was last stored.
 */
package com.dalsalix.scan.mvp.ui.order;

public class ProductionControlResp {

    /**
     * Shares its name with fields in CreateRecordData and ReportSummaryVo, but no code here links
     * those objects, so keeping the values consistent is up to whoever fills them.
     */
    private String productionControlNum;
    private String productionOrderNum;
    private String customerOrder;
    private String materialCode;
    private String materialText;
    private String figureNum;
    /**
     * A boxed Double, so it can be null, and unboxing a null value into a primitive double throws
     * NullPointerException.
     */
    private Double plannedQuantity;
    /**
     * The class never derives unit from unitText or the other way round, so setting only one
     * leaves the other null.
     */
    private String unit;
    private String unitText;
    private String materialModel;
    /**
     * Kept as a String, not a number, so nothing is parsed or rounded here; any arithmetic needs a
     * conversion by the caller that copes with null or non-numeric text.
     */
    private String materialNetWeight;
    private String netWeightUnit;
    private String customerName;
    /**
     * Dates and times are stored as plain strings with no parsing or format check.
     */
    private String requirementDate;
    private String createDateTime;
    private String operationText;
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

    public String getOperationText() {
        return operationText;
    }

    public void setOperationText(String operationText) {
        this.operationText = operationText;
    }

    public Double getPlannedQuantity() {
        return plannedQuantity;
    }

    /**
     * Accepts null and stores it as is, so a later getPlannedQuantity can return null.
     */
    public void setPlannedQuantity(Double plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }

    public String getProductionControlNum() {
        return productionControlNum;
    }

    public void setProductionControlNum(String productionControlNum) {
        this.productionControlNum = productionControlNum;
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
