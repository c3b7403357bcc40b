/*
 * Carries the values tied to one scan for work reporting: plain identifiers such as the check id,
 * order and sequence numbers, batch, blanking, operation and work unit codes, and the gateway
 * value objects for production control, work unit, personnel, operation and batch work. It is a
 * serializable bean with no logic; callers fill it through setters and read it back through
 * getters. Three fields can each be reached under two accessor names, and both names read and
 * write the same field, so a value set under one name shows up under the other.
 */
package com.dalsalix.scan.common.vo;

import com.selralin.mgateway.vo.mes.cm.OperationVo;
import com.selralin.mgateway.vo.mes.cm.WorkUnitVo;
import com.selralin.mgateway.vo.mes.pp.PersonnelVo;
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo;

import java.io.Serializable;

public class UnitCode implements Serializable {

    private Long checkId;
    private String operationTaskOrderNum;
    private String productionControlSequenceNum;
    /**
     * Backs both getChartScanVo/setChartScanVo and getProductionControlVo/setProductionControlVo;
     * a write through either pair replaces what the other pair returns.
     */
    private com.selralin.mgateway.vo.mes.pp.ProductionControlVo chartScanVo;
    /**
     * Backs both getWorkUnitScanVo/setWorkUnitScanVo and getWorkUnitVo/setWorkUnitVo; the two
     * pairs never hold separate values.
     */
    private ReportWorkWorkUnitScanVo workUnitScanVo;
    /**
     * Backs both getPersonnelScanVo/setPersonnelScanVo and getPersonnelVo/setPersonnelVo, so the
     * two names always agree.
     */
    private PersonnelVo personnelScanVo;
    private Integer workTimeLogType;
    private String batchWorkNum;
    private Integer workRecordType;
    private String productionOrderNum;
    /**
     * A separate field of type WorkUnitVo, untouched by getWorkUnitVo/setWorkUnitVo, which work on
     * workUnitScanVo instead.
     */
    private WorkUnitVo multipleWorkUnitVo;
    private OperationVo operationVo;
    private BatchWorkVo batchWorkVo;
    private String blankingCode;
    private String operationCode;
    private String confirmUser;
    private String workUnitCode;


    public String getOperationTaskOrderNum() {
        return operationTaskOrderNum;
    }

    public void setOperationTaskOrderNum(String operationTaskOrderNum) {
        this.operationTaskOrderNum = operationTaskOrderNum;
    }

    public String getProductionControlSequenceNum() {
        return productionControlSequenceNum;
    }

    public void setProductionControlSequenceNum(String productionControlSequenceNum) {
        this.productionControlSequenceNum = productionControlSequenceNum;
    }

    public com.selralin.mgateway.vo.mes.pp.ProductionControlVo getChartScanVo() {
        return chartScanVo;
    }

    public void setChartScanVo(com.selralin.mgateway.vo.mes.pp.ProductionControlVo chartScanVo) {
        this.chartScanVo = chartScanVo;
    }

    public ReportWorkWorkUnitScanVo getWorkUnitScanVo() {
        return workUnitScanVo;
    }

    public void setWorkUnitScanVo(ReportWorkWorkUnitScanVo workUnitScanVo) {
        this.workUnitScanVo = workUnitScanVo;
    }

    public PersonnelVo getPersonnelScanVo() {
        return personnelScanVo;
    }

    public void setPersonnelScanVo(PersonnelVo personnelScanVo) {
        this.personnelScanVo = personnelScanVo;
    }

    public Integer getWorkTimeLogType() {
        return workTimeLogType;
    }

    public void setWorkTimeLogType(Integer workTimeLogType) {
        this.workTimeLogType = workTimeLogType;
    }

    public Long getCheckId() {
        return checkId;
    }

    public void setCheckId(Long checkId) {
        this.checkId = checkId;
    }

    public String getBatchWorkNum() {
        return batchWorkNum;
    }

    public void setBatchWorkNum(String batchWorkNum) {
        this.batchWorkNum = batchWorkNum;
    }

    public Integer getWorkRecordType() {
        return workRecordType;
    }

    public void setWorkRecordType(Integer workRecordType) {
        this.workRecordType = workRecordType;
    }

    /**
     * Alias of getChartScanVo: reads chartScanVo, so after setChartScanVo(x) this returns x.
     */
    public com.selralin.mgateway.vo.mes.pp.ProductionControlVo getProductionControlVo() {
        return chartScanVo;
    }

    public void setProductionControlVo(com.selralin.mgateway.vo.mes.pp.ProductionControlVo chartScanVo) {
        this.chartScanVo = chartScanVo;
    }

    /**
     * Returns the ReportWorkWorkUnitScanVo held in workUnitScanVo, not multipleWorkUnitVo, even
     * though the name suggests a WorkUnitVo.
     */
    public ReportWorkWorkUnitScanVo getWorkUnitVo() {
        return workUnitScanVo;
    }

    public void setWorkUnitVo(ReportWorkWorkUnitScanVo workUnitScanVo) {
        this.workUnitScanVo = workUnitScanVo;
    }

    /**
     * Alias of getPersonnelScanVo over the same personnelScanVo field.
     */
    public PersonnelVo getPersonnelVo() {
        return personnelScanVo;
    }

    public void setPersonnelVo(PersonnelVo personnelScanVo) {
        this.personnelScanVo = personnelScanVo;
    }

    public void setProductionOrderNum(String productionOrderNum) {
        this.productionOrderNum = productionOrderNum;
    }
    public String getProductionOrderNum() {
        return productionOrderNum;
    }

    public WorkUnitVo getMultipleWorkUnitVo() {
        return multipleWorkUnitVo;
    }

    public void setMultipleWorkUnitVo(WorkUnitVo multipleWorkUnitVo) {
        this.multipleWorkUnitVo = multipleWorkUnitVo;
    }

    public OperationVo getOperationVo() {
        return operationVo;
    }

    public void setOperationVo(OperationVo operationVo) {
        this.operationVo = operationVo;
    }

    public BatchWorkVo getBatchWorkVo() {
        return batchWorkVo;
    }

    public void setBatchWorkVo(BatchWorkVo batchWorkVo) {
        this.batchWorkVo = batchWorkVo;
    }

    public String getBlankingCode() {
        return blankingCode;
    }

    public void setBlankingCode(String blankingCode) {
        this.blankingCode = blankingCode;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public String getConfirmUser() {
        return confirmUser;
    }

    public void setConfirmUser(String confirmUser) {
        this.confirmUser = confirmUser;
    }
    public String getWorkUnitCode() {
        return workUnitCode;
    }

    public void setWorkUnitCode(String workUnitCode) {
        this.workUnitCode = workUnitCode;
    }
}
