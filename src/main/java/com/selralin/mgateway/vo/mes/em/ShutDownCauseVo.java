/*
 * Holds one shutdown cause as a plain bean with seven fields and a short toString. Its fields are
 * an exception type code, a report flag, an operation code, a site code, the cause code and text,
 * and a lock flag.
 */
package com.selralin.mgateway.vo.mes.em;

/**
 * Declares no superclass, so unlike the ImeCommonVo beans in this package it carries only the
 * fields declared here.
 */
public class ShutDownCauseVo {

    /**
     * 异常类型代码
     */
    private String exceptionTypeCode;
    /**
     * 是否上报 {0:否,1:是}
     */
    private int isReport;

    /**
     * 工序代码
     */
    private String operationCode;
    /**
     * 场地代码
     */
    private String siteCode;
    /**
     * 停机原因代码
     */
    private String shutDownCauseCode;
    /**
     * 停机原因描述
     */
    private String shutDownCauseText;
    /**
     * 锁定标志
     */
    private Integer lockFlag;


    public String getExceptionTypeCode() {
        return exceptionTypeCode;
    }

    public void setExceptionTypeCode(String exceptionTypeCode) {
        this.exceptionTypeCode = exceptionTypeCode;
    }

    /**
     * isReport is a primitive int, so a new instance reads 0 ("no" per the field comment) rather
     * than null until setIsReport is called. Only 0 and 1 are documented, and the setter accepts
     * any int.
     */
    public int getIsReport() {
        return isReport;
    }

    public void setIsReport(int isReport) {
        this.isReport = isReport;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getShutDownCauseCode() {
        return shutDownCauseCode;
    }

    public void setShutDownCauseCode(String shutDownCauseCode) {
        this.shutDownCauseCode = shutDownCauseCode;
    }

    public String getShutDownCauseText() {
        return shutDownCauseText;
    }

    public void setShutDownCauseText(String shutDownCauseText) {
        this.shutDownCauseText = shutDownCauseText;
    }

    public Integer getLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(Integer lockFlag) {
        this.lockFlag = lockFlag;
    }

    /**
     * Prints only siteCode, shutDownCauseCode, shutDownCauseText and lockFlag, so a new field must
     * be added here by hand to show up in logs. For example, siteCode "A", cause code "B", no text
     * and lockFlag 1 give ShutDownCauseVo{siteCode='A', shutDownCauseCode='B',
     * shutDownCauseText='null', lockFlag=1}, because a null String concatenates as the word null
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "ShutDownCauseVo{" +
                "siteCode='" + siteCode + '\'' +
                ", shutDownCauseCode='" + shutDownCauseCode + '\'' +
                ", shutDownCauseText='" + shutDownCauseText + '\'' +
                ", lockFlag=" + lockFlag +
                '}';
    }
}
