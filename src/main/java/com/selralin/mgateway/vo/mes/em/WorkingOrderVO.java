/*
 * Holds one working order row as a plain mutable bean with no behaviour beyond getters and
 * setters. It joins project and order numbers, material, work unit, operation and process route,
 * the person in charge, times and a status. Nothing is validated or derived, and a caller fills it
 * field by field and reads back exactly what was set. It does not extend ImeCommonVo, so only the
 * fields declared here exist.
 */
package com.selralin.mgateway.vo.mes.em;

import java.util.Date;

/**
 * All reference fields start as null except status, which the initializer sets to 1. Callers
 * reading numeric fields must therefore handle null before unboxing.
 */
public class WorkingOrderVO {
    /**
     * 操作日志ID
     */
    private Long logId;
    /**
     * 项目名称
     */
    private String projectName;

    /**
     * 项目编号
     */
    private String projectNum;
    /**
     * 开始时间
     */
    private Date startDateTime;


    /**
     * 结束时间
     */
    private Date actualendDateTime;
    /**
     * 订单数量
     */
    private Double orderQuantity;
    /**
     * 需求日期
     */
    private String requirementDate;
    /**
     *  超时原因
     */
    private String overTime;
    /**
     * 生产控制单号
     */
    private String productionControlNum;
    /**
     * 生产订单号
     */
    private String productionOrderNum;
    /**
     * 物料代码
     */
    private String materialCode;
    /**
     * 物料描述
     */
    private String materialText;
    /**
     * 工作单元代码
     */
    private String workUnitCode;
    /**
     * 工作单元描述
     */
    private String workUnitText;

    /**
     * 工序代码
     */
    private String operationCode;

    /**
     * 工序描述
     */
    private String operationText;

    private String operationTextNext;

    private String operationordinal;


    /**
     * 工艺路线代码
     */
    private String processCode;

    /**
     * 工艺路线版本号
     */
    private String processrev;

    /**
     * 负责人名称
     */
    private String personnelName;

    /**
     * 负责人编码
     */
    private String personnelCode;

    /**
     * 计划时间
     */
    private Double planTime;

    /**
     * 余量时间
     */
    private Double surplusTime;

    /**
     * 工艺工序ID
     */
    private String processOperationId;


    private String confirmFlag;

    /**
     * 工单状态
     */
    private Integer status = 1;
    /**
     * 工作单元类型代码
     */
    private String workunittypecode;
    /**
     * 工作时间
     */
    private String workTime;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    /**
     * Returns the boxed Double, so an order quantity that was never set comes back as null.
     * Arithmetic on it, such as orderQuantity * 2, then throws a NullPointerException on unboxing.
     */
    public Double getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(Double orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    /**
     * logId is a Long and is not initialized, so it stays null until setLogId is called.
     */
    public Long getLogId() {
        return logId;
    }

    public void setLogId(Long logId) {
        this.logId = logId;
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

    public String getWorkUnitCode() {
        return workUnitCode;
    }

    public void setWorkUnitCode(String workUnitCode) {
        this.workUnitCode = workUnitCode;
    }

    public String getWorkUnitText() {
        return workUnitText;
    }

    public void setWorkUnitText(String workUnitText) {
        this.workUnitText = workUnitText;
    }

    /**
     * A freshly built instance already reports status 1 from the field initializer. Code that
     * needs another state must call setStatus, and passing null replaces the default with null.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getProcessCode() {
        return processCode;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

    public String getProcessrev() {
        return processrev;
    }

    public void setProcessrev(String processrev) {
        this.processrev = processrev;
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

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getPersonnelCode() {
        return personnelCode;
    }

    public void setPersonnelCode(String personnelCode) {
        this.personnelCode = personnelCode;
    }

    /**
     * planTime and surplusTime are independent Doubles. No code here relates one to the other or
     * to the start and end dates, so any consistency between them is up to the caller.
     */
    public Double getPlanTime() {
        return planTime;
    }

    public void setPlanTime(Double planTime) {
        this.planTime = planTime;
    }

    public Double getSurplusTime() {
        return surplusTime;
    }

    public void setSurplusTime(Double surplusTime) {
        this.surplusTime = surplusTime;
    }

    /**
     * Returns the stored Date itself rather than a copy, so a caller that mutates it, for example
     * with setTime, changes the value held by this bean too.
     */
    public Date getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(Date startDateTime) {
        this.startDateTime = startDateTime;
    }

    public Date getActualendDateTime() {
        return actualendDateTime;
    }

    /**
     * The setter keeps the caller's Date reference, so later changes to that Date object through
     * the caller's own reference also show through this getter.
     */
    public void setActualendDateTime(Date actualendDateTime) {
        this.actualendDateTime = actualendDateTime;
    }

    public String getOperationTextNext() {
        return operationTextNext;
    }

    public void setOperationTextNext(String operationTextNext) {
        this.operationTextNext = operationTextNext;
    }

    public String getOperationordinal() {
        return operationordinal;
    }

    public void setOperationordinal(String operationordinal) {
        this.operationordinal = operationordinal;
    }

    /**
     * confirmFlag is a String, so a check against it must compare string values, not numbers or
     * booleans.
     */
    public String getConfirmFlag() {
        return confirmFlag;
    }

    public void setConfirmFlag(String confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public String getWorkunittypecode() {
        return workunittypecode;
    }

    public void setWorkunittypecode(String workunittypecode) {
        this.workunittypecode = workunittypecode;
    }

    /**
     * requirementDate and workTime are kept as plain Strings, unlike the Date fields. This class
     * applies no parsing or format check, and any text is stored as given.
     */
    public String getRequirementDate() {
        return requirementDate;
    }

    public void setRequirementDate(String requirementDate) {
        this.requirementDate = requirementDate;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }
}
