/*
 * Describes a candidate line for outsourcing: its production and project numbers, the material and
 * operation involved, a set of quantities, a date range, a status and the suppliers in scope. It
 * is a field bag whose getters and setters only copy values in and out, and none of the quantities
 * is computed from another. The accessors are declared in a different order from the fields, which
 * has no effect on behaviour.
 */
package com.selralin.mgateway.vo.mes.pp;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

import java.util.Date;
import java.util.List;

public class OperationOutsourcingSourceVo extends ImeCommonVo {

    private Long id;

    private String projectNum;

    private String productionOrderNum;

    private String productionControlNum;

    /**
     * Held as a String, unlike status below, which is an Integer; the two are separate fields, and
     * setting one never touches the other.
     */
    private String productionControlStatus;

    private String materialCode;

    private String materialText;

    private String materialUnitCode;

    private String materialUnitText;

    private Long processOperationId;

    private String operationCode;

    private String operationText;

    /**
     * orderQuantity, sendQuantity, sendOutQuantity and surplusQuantity are four independent boxed
     * values. Nothing here derives surplusQuantity from the others, so a reader expecting 10.0
     * ordered minus 4.0 sent to give 6.0 depends on whoever filled the bean.
     */
    private Double orderQuantity;

    private Double sendQuantity;

    private Double sendOutQuantity;

    private Double surplusQuantity;

    /**
     * startDate and endDate are mutable Date objects returned by reference, and nothing checks
     * that startDate comes before endDate.
     */
    private Date startDate;

    private Date endDate;

    private Integer lastFlag;

    /**
     * Boxed Integer, so an unset status reads as null rather than 0.
     */
    private Integer status;

    private String remark;

    /**
     * A single supplierText sits beside a list of supplier codes; nothing here keeps them
     * consistent, and the list may be null, empty or hold duplicates.
     */
    private String supplierText;

    private List<String> supplierCodes;

    /**
     * Returns the stored list itself rather than a copy, so callers share it with this bean.
     */
    public List<String> getSupplierCodes() {
        return supplierCodes;
    }

    public void setSupplierCodes(List<String> supplierCodes) {
        this.supplierCodes = supplierCodes;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getSupplierText() {
        return supplierText;
    }

    public void setSupplierText(String supplierText) {
        this.supplierText = supplierText;
    }


    public Double getSendQuantity() {
        return sendQuantity;
    }

    public void setSendQuantity(Double sendQuantity) {
        this.sendQuantity = sendQuantity;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public String getProductionOrderNum() {
        return productionOrderNum;
    }

    public void setProductionOrderNum(String productionOrderNum) {
        this.productionOrderNum = productionOrderNum;
    }

    public String getProductionControlNum() {
        return productionControlNum;
    }

    public void setProductionControlNum(String productionControlNum) {
        this.productionControlNum = productionControlNum;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialUnitCode() {
        return materialUnitCode;
    }

    public void setMaterialUnitCode(String materialUnitCode) {
        this.materialUnitCode = materialUnitCode;
    }

    public Long getProcessOperationId() {
        return processOperationId;
    }

    public void setProcessOperationId(Long processOperationId) {
        this.processOperationId = processOperationId;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public Double getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(Double orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public Double getSendOutQuantity() {
        return sendOutQuantity;
    }

    public void setSendOutQuantity(Double sendOutQuantity) {
        this.sendOutQuantity = sendOutQuantity;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Integer getLastFlag() {
        return lastFlag;
    }

    public void setLastFlag(Integer lastFlag) {
        this.lastFlag = lastFlag;
    }

    public String getMaterialUnitText() {
        return materialUnitText;
    }

    public void setMaterialUnitText(String materialUnitText) {
        this.materialUnitText = materialUnitText;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMaterialText() {
        return materialText;
    }

    public void setMaterialText(String materialText) {
        this.materialText = materialText;
    }

    public String getOperationText() {
        return operationText;
    }

    public void setOperationText(String operationText) {
        this.operationText = operationText;
    }

    public String getProductionControlStatus() {
        return productionControlStatus;
    }

    public void setProductionControlStatus(String productionControlStatus) {
        this.productionControlStatus = productionControlStatus;
    }

    public Double getSurplusQuantity() {
        return surplusQuantity;
    }

    public void setSurplusQuantity(Double surplusQuantity) {
        this.surplusQuantity = surplusQuantity;
    }
}
