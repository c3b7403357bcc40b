/*
 * Describes one production order under a customer order, with its lot number, order number, actual
 * times, material and process, quantities, status and required date, and holds its
 * ProductionConfirmInfo entries as a list. Its fields largely mirror ProductionConfirmInfo, but it
 * carries productionOrderNum where that class has productionControlNum, has no work center fields,
 * and adds releasedQuantity. Every value is set and read directly with no validation.
 */
package com.selralin.mgateway.vo.efeibiao.factory;

import java.util.List;

public class ProductionOrderInfo {
    //    生产订单
    private String customerOrder;

    //	批次号
    private String productionlotNum;

    //	生产订单号
    private String productionOrderNum;

    // 实际开始时间
    private String actualstartDateTime;

    //实际结束时间
    private String actualendDateTime;

    //	物料描述
    private String materialText;

    /**
     * The process fields are independent Strings; processRev is not checked against processCode.
     */
    private String processCode;
    private String processRev;
    private String processText;


    //	计划产量
    private String plannedQuantity;

    //	完成产量
    private String completedQuantity;

    //发放数量
    private Integer releasedQuantity;

    //	生产状态
    private String statuseCode;

    // 需求日期
    private String requirementDate;

    /**
     * Holds all confirmations for this order in one List; the reference is stored and returned
     * without copying and stays null until set.
     */
    private List<ProductionConfirmInfo> productionConfirmInfo;


    public String getCustomerOrder() {
        return customerOrder;
    }

    public void setCustomerOrder(String customerOrder) {
        this.customerOrder = customerOrder;
    }

    public String getProductionlotNum() {
        return productionlotNum;
    }

    public void setProductionlotNum(String productionlotNum) {
        this.productionlotNum = productionlotNum;
    }

    public String getProductionOrderNum() {
        return productionOrderNum;
    }

    public void setProductionOrderNum(String productionOrderNum) {
        this.productionOrderNum = productionOrderNum;
    }



    /**
     * Start and end times are plain Strings, and nothing checks that either is set or that the end
     * follows the start.
     */
    public String getActualstartDateTime() {
        return actualstartDateTime;
    }

    public void setActualstartDateTime(String actualstartDateTime) {
        this.actualstartDateTime = actualstartDateTime;
    }

    public String getActualendDateTime() {
        return actualendDateTime;
    }

    public void setActualendDateTime(String actualendDateTime) {
        this.actualendDateTime = actualendDateTime;
    }

    public String getMaterialText() {
        return materialText;
    }

    public void setMaterialText(String materialText) {
        this.materialText = materialText;
    }

    public String getProcessCode() {
        return processCode;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

    public String getProcessRev() {
        return processRev;
    }

    public void setProcessRev(String processRev) {
        this.processRev = processRev;
    }

    public String getProcessText() {
        return processText;
    }

    public void setProcessText(String processText) {
        this.processText = processText;
    }

    public String getPlannedQuantity() {
        return plannedQuantity;
    }

    public void setPlannedQuantity(String plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }

    public String getCompletedQuantity() {
        return completedQuantity;
    }

    public void setCompletedQuantity(String completedQuantity) {
        this.completedQuantity = completedQuantity;
    }

    /**
     * releasedQuantity is the one Integer quantity here, while planned and completed quantities
     * are Strings, so comparing a released 50 with a completed "40" needs Integer.parseInt on the
     * string first, which throws NumberFormatException on empty or non-numeric text.
     */
    public Integer getReleasedQuantity() {
        return releasedQuantity;
    }

    public void setReleasedQuantity(Integer releasedQuantity) {
        this.releasedQuantity = releasedQuantity;
    }

    public String getStatuseCode() {
        return statuseCode;
    }

    public void setStatuseCode(String statuseCode) {
        this.statuseCode = statuseCode;
    }

    public String getRequirementDate() {
        return requirementDate;
    }

    public void setRequirementDate(String requirementDate) {
        this.requirementDate = requirementDate;
    }

    public List<ProductionConfirmInfo> getProductionConfirmInfo() {
        return productionConfirmInfo;
    }

    public void setProductionConfirmInfo(List<ProductionConfirmInfo> productionConfirmInfo) {
        this.productionConfirmInfo = productionConfirmInfo;
    }
}
