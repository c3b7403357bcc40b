/*
 * Describes one operation step, with its code, description, ordinal, type text, work unit type
 * code and a confirm flag, each behind a plain accessor.
 */
package com.selralin.mgateway.vo.efeibiao.factory;

public class TpfOperation {
    //  工序编号
    private String operationCode;

    //  工序描述
    private String operationText;

    //  工序次序编号
    private String operationOrdinal;

    //  工序种类文本
    private String typeText;

    //  工作单元类型代码
    private String workUnitTypeCode;

    //  确认点标记
    private int confirmFlag;

    /**
     * operationOrdinal is a String, so sorting steps by it compares text, and "10" sorts before
     * "9" unless the values are parsed to numbers first.
     */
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

    public String getOperationOrdinal() {
        return operationOrdinal;
    }

    public void setOperationOrdinal(String operationOrdinal) {
        this.operationOrdinal = operationOrdinal;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public String getWorkUnitTypeCode() {
        return workUnitTypeCode;
    }

    public void setWorkUnitTypeCode(String workUnitTypeCode) {
        this.workUnitTypeCode = workUnitTypeCode;
    }

    /**
     * confirmFlag is a primitive int, so it defaults to 0 when never set and can never be null,
     * unlike the String fields.
     */
    public int getConfirmFlag() {
        return confirmFlag;
    }

    public void setConfirmFlag(int confirmFlag) {
        this.confirmFlag = confirmFlag;
    }
}
