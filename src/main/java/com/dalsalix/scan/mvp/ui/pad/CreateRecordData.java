/*
 * Collects the values for one record: identifying codes, the acting and confirming users, and two
 * lists, one of work centers and one of production control entries. Each setter stores its
 * argument as given, so every field is null until set and nothing ties the single codes to the
 * entries in the lists.
 */
package com.dalsalix.scan.mvp.ui.pad;

import com.selralin.mgateway.vo.mes.pp.ProductionControlVo;
import com.dalsalix.scan.common.vo.WorkCenterVo;

import java.util.List;

public class CreateRecordData {

    private String operationCode;
    private String workUnitCode;
    /**
     * Holds one number as a String, separate from productionControlNumList, which holds whole
     * ProductionControlVo entries.
     */
    private String productionControlNum;
    private String workCenterCode;
    private String personnelCode;
    /**
     * A String here but a Long in ReportSummaryVo, so passing the value between the two needs a
     * conversion that handles null and non-numeric text.
     */
    private String processOperationId;
    /**
     * The getter returns this same list reference and the setter keeps the caller's reference, so
     * a change made through either side shows in this object.
     */
    private List<WorkCenterVo> workCenterList;
    private List<ProductionControlVo> productionControlNumList;
    private String operationTypeEcode;
    private String workUnitTypeCode;
    private String productionControlSequenceNum;
    private String confirmUser;
    private String operationTaskOrderNum;

    public String getOperationTaskOrderNum() {
        return operationTaskOrderNum;
    }

    public void setOperationTaskOrderNum(String operationTaskOrderNum) {
        this.operationTaskOrderNum = operationTaskOrderNum;
    }

    public String getConfirmUser() {
        return confirmUser;
    }

    public void setConfirmUser(String confirmUser) {
        this.confirmUser = confirmUser;
    }

    public String getProductionControlSequenceNum() {
        return productionControlSequenceNum;
    }

    public void setProductionControlSequenceNum(String productionControlSequenceNum) {
        this.productionControlSequenceNum = productionControlSequenceNum;
    }

    public String getWorkUnitTypeCode() {
        return workUnitTypeCode;
    }

    public void setWorkUnitTypeCode(String workUnitTypeCode) {
        this.workUnitTypeCode = workUnitTypeCode;
    }

    public String getOperationTypeEcode() {
        return operationTypeEcode;
    }

    public void setOperationTypeEcode(String operationTypeEcode) {
        this.operationTypeEcode = operationTypeEcode;
    }

    public List<ProductionControlVo> getProductionControlNumList() {
        return productionControlNumList;
    }

    /**
     * Keeps the reference passed in; null is accepted and is what getProductionControlNumList then
     * returns.
     */
    public void setProductionControlNumList(List<ProductionControlVo> productionControlNumList) {
        this.productionControlNumList = productionControlNumList;
    }

    public List<WorkCenterVo> getWorkCenterList() {
        return workCenterList;
    }

    public void setWorkCenterList(List<WorkCenterVo> workCenterList) {
        this.workCenterList = workCenterList;
    }

    public String getPersonnelCode() {
        return personnelCode;
    }

    public void setPersonnelCode(String personnelCode) {
        this.personnelCode = personnelCode;
    }

    public String getProcessOperationId() {
        return processOperationId;
    }

    public void setProcessOperationId(String processOperationId) {
        this.processOperationId = processOperationId;
    }
    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public String getWorkUnitCode() {
        return workUnitCode;
    }

    public void setWorkUnitCode(String workUnitCode) {
        this.workUnitCode = workUnitCode;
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
}
