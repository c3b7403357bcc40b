/*
 * Carries one work unit's site, work centre, timing and capacity values, the operation it is tied
 * to and a list of scan records, as a plain mutable bean filled through setters. The only logic is
 * in getWorkUnitText, which falls back to operationText while workUnitText is null. As a result,
 * anything read through that getter can show an operation's name when no work unit name was set.
 * toString prints only three fields and reads the raw field instead of that getter.
 */
package com.selralin.mgateway.vo.mes.cm;

import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo;

import java.util.List;

public class WorkUnitVo {
    private String siteCode;
    private String workUnitCode;
    private String workUnitText;
    private String workUnitTypeCode;
    private String workCenterCode;
    /**
     * timeunit and timeData are boxed Doubles that read as null until set, so unboxing them in
     * arithmetic without a null check throws NullPointerException.
     */
    private Double timeunit;
    private Double timeData;
    /**
     * Capacity and hours are kept as Strings, so any arithmetic on them needs the caller to parse
     * them first.
     */
    private String standardCapacity;
    private String standardHours;
    /**
     * Held as a String here, while ProcessOperationDetailVo and ProcessOperationConfirmDetailVo
     * keep processOperationId as a Long, so copying between them needs a conversion.
     */
    private String processOperationId;
    private String productionControlNum;
    private String userCode;
    private String operationTypeEcode;
    private String operationText;

    private String operationCode;

    /**
     * The setter stores the given list reference and the getter returns that same list, so changes
     * made through either show up in this object.
     */
    private List<ReportWorkWorkUnitScanVo> operationVos;

    public String getProcessOperationId() {
        return processOperationId;
    }

    public void setProcessOperationId(String processOperationId) {
        this.processOperationId = processOperationId;
    }

    public String getOperationTypeEcode() {
        return operationTypeEcode;
    }

    public void setOperationTypeEcode(String operationTypeEcode) {
        this.operationTypeEcode = operationTypeEcode;
    }

    public String getOperationText() {
        return operationText;
    }

    public void setOperationText(String operationText) {
        this.operationText = operationText;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getProductionControlNum() {
        return productionControlNum;
    }

    public void setProductionControlNum(String productionControlNum) {
        this.productionControlNum = productionControlNum;
    }

    public String getWorkUnitTypeCode() {
        return workUnitTypeCode;
    }

    public void setWorkUnitTypeCode(String workUnitTypeCode) {
        this.workUnitTypeCode = workUnitTypeCode;
    }

    public String getWorkCenterCode() {
        return workCenterCode;
    }

    public void setWorkCenterCode(String workCenterCode) {
        this.workCenterCode = workCenterCode;
    }

    public Double getTimeunit() {
        return timeunit;
    }

    public void setTimeunit(Double timeunit) {
        this.timeunit = timeunit;
    }

    public Double getTimeData() {
        return timeData;
    }

    public void setTimeData(Double timeData) {
        this.timeData = timeData;
    }

    public String getStandardCapacity() {
        return standardCapacity;
    }

    public void setStandardCapacity(String standardCapacity) {
        this.standardCapacity = standardCapacity;
    }

    public String getStandardHours() {
        return standardHours;
    }

    public void setStandardHours(String standardHours) {
        this.standardHours = standardHours;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getWorkUnitCode() {
        return workUnitCode;
    }

    public void setWorkUnitCode(String workUnitCode) {
        this.workUnitCode = workUnitCode;
    }

    /**
     * Returns operationText whenever workUnitText is null, but an empty string is not null and is
     * returned unchanged. Example: workUnitText null and operationText "Welding" gives "Welding";
     * both null gives null.
     */
    public String getWorkUnitText() {
        return workUnitText==null ? operationText : workUnitText;
    }

    public void setWorkUnitText(String workUnitText) {
        this.workUnitText = workUnitText;
    }

    public List<ReportWorkWorkUnitScanVo> getOperationVos() {
        return operationVos;
    }

    public void setOperationVos(List<ReportWorkWorkUnitScanVo> operationVos) {
        this.operationVos = operationVos;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    @Override
    public String toString() {
        // Reads the workUnitText field directly rather than getWorkUnitText, so with workUnitText
        // null it prints workUnitText='null' even when operationText is set.
        return "WorkUnitVo{" +
                "siteCode='" + siteCode + '\'' +
                ", workUnitCode='" + workUnitCode + '\'' +
                ", workUnitText='" + workUnitText + '\'' +
                '}';
    }
}
