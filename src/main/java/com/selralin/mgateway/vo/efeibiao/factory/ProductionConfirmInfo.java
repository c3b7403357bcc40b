/*
 * Describes one production lot under a customer order: its lot and control numbers, work center,
 * actual start and end, material and process, planned and completed quantities, status, required
 * date, and a list of OperationConfirm entries. Every value except the list is a String, so
 * readers must parse quantities and dates, and nothing checks that the end comes after the start.
 * The class is the base of ProductionConfirmInfoForShow and the element type of
 * ProductionOrderInfo's confirmation list.
 */
package com.selralin.mgateway.vo.efeibiao.factory;

import java.util.List;

public class ProductionConfirmInfo {
    //    生产订单
    private String customerOrder;

    //	批次号
    private String productionlotNum;

    //	生产订单号
    private String productionControlNum;

    /**
     * workCenterCode and workCenterText are stored independently; setting the code does not
     * refresh the text.
     */
    private String workCenterCode;
    private String workCenterText;
    // 实际开始时间
    private String actualstartDateTime;

    //实际结束时间
    private String actualendDateTime;

    //	物料描述
    private String materialText;

    /**
     * This processCode, processRev and processText trio matches the fields of TpfProcess, but no
     * link to a TpfProcess object is held.
     */
    private String processCode;
    private String processRev;
    private String processText;


    //	计划产量
    private String plannedQuantity;

    //	完成产量
    private String completedQuantity;

    //	生产状态
    private String statuseCode;

    // 需求日期
    private String requirementDate;

    /**
     * The list reference is stored and returned as is, so adding to the returned list changes this
     * object; it stays null until set.
     */
    private List<OperationConfirm> operationConfirms;


    /**
     * Accessors do no parsing: a plannedQuantity of "100" and a completedQuantity of "40" stay
     * strings, and a derived figure such as 40 percent must be computed outside this class.
     */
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

    public String getProductionControlNum() {
        return productionControlNum;
    }

    public void setProductionControlNum(String productionControlNum) {
        this.productionControlNum = productionControlNum;
    }

    public String getWorkCenterCode() {
        return workCenterCode;
    }

    public void setWorkCenterCode(String workCenterCode) {
        this.workCenterCode = workCenterCode;
    }

    public String getWorkCenterText() {
        return workCenterText;
    }

    public void setWorkCenterText(String workCenterText) {
        this.workCenterText = workCenterText;
    }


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

    public List<OperationConfirm> getOperationConfirms() {
        return operationConfirms;
    }

    public void setOperationConfirms(List<OperationConfirm> operationConfirms) {
        this.operationConfirms = operationConfirms;
    }
}
