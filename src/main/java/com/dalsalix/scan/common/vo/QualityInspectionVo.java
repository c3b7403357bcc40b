/*
 * Carries one quality-inspection item between layers: the check's code, text and standard, whether
 * it is judged as yes/no or as a number, its numeric bounds, the recorded actual value and the
 * pass result, on top of whatever ImeCommonVo supplies. Every method is a plain getter or setter
 * over its own field, with no validation or cross-field logic, so callers decide how the values
 * relate.
 */
package com.dalsalix.scan.common.vo;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

public class QualityInspectionVo extends ImeCommonVo {

    /**
     * 质检编号
     */
    private String qualityInspectionCode;
    /**
     * 质检描述
     */
    private String qualityInspectionText;
    /**
     * 质检标准
     */
    private String qualityInspectionStandard;
    /**
     * 质检类型 0.是否,1.数值
     */
    private Integer valueType;
    /**
     * 锁定标识 0.未锁定,1.锁定
     */
    private Integer lockFlag;
    /**
     * 物料编码
     */
    private String materialCode;
    /**
     * 工序编码
     */
    private String operationCode;
    /**
     * 质检属性 0.常规,1.重要,2.关键
     */
    private Integer qualityInspectionAttribute;

    /**
     * 数值上限值
     */
    private Double upperLimitValue;
    /**
     * 数值下限值
     */
    private Double lowerLimitValue;
    /**
     * 实际值
     */
    private String actualValue;
    /**
     * 结果类型 0.不通过 1.通过
     */
    private Integer result;

    public String getQualityInspectionCode() {
        return qualityInspectionCode;
    }

    public void setQualityInspectionCode(String qualityInspectionCode) {
        this.qualityInspectionCode = qualityInspectionCode;
    }

    public String getQualityInspectionText() {
        return qualityInspectionText;
    }

    public void setQualityInspectionText(String qualityInspectionText) {
        this.qualityInspectionText = qualityInspectionText;
    }

    public String getQualityInspectionStandard() {
        return qualityInspectionStandard;
    }

    public void setQualityInspectionStandard(String qualityInspectionStandard) {
        this.qualityInspectionStandard = qualityInspectionStandard;
    }

    /**
     * Integer rather than int, so an unset type reads as null rather than 0, and null falls into
     * neither the yes/no nor the numeric case named on the field.
     */
    public Integer getValueType() {
        return valueType;
    }

    public void setValueType(Integer valueType) {
        this.valueType = valueType;
    }

    public Integer getLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(Integer lockFlag) {
        this.lockFlag = lockFlag;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public Integer getQualityInspectionAttribute() {
        return qualityInspectionAttribute;
    }

    public void setQualityInspectionAttribute(Integer qualityInspectionAttribute) {
        this.qualityInspectionAttribute = qualityInspectionAttribute;
    }

    /**
     * The limits are Double while actualValue is a String, so any comparison requires the caller
     * to parse actualValue first; the two bounds are never checked against each other, so lower
     * may exceed upper if it is set that way.
     */
    public Double getUpperLimitValue() {
        return upperLimitValue;
    }

    public void setUpperLimitValue(Double upperLimitValue) {
        this.upperLimitValue = upperLimitValue;
    }

    public Double getLowerLimitValue() {
        return lowerLimitValue;
    }

    public void setLowerLimitValue(Double lowerLimitValue) {
        this.lowerLimitValue = lowerLimitValue;
    }

    public String getActualValue() {
        return actualValue;
    }

    public void setActualValue(String actualValue) {
        this.actualValue = actualValue;
    }

    /**
     * Stored exactly as given: nothing in this class compares actualValue with upperLimitValue or
     * lowerLimitValue to produce it.
     */
    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }
}
