/*
 * Holds one mold sequence card record as plain mutable state: private fields with matching getters
 * and setters, no validation and no logic linking one field to another. It extends ImeCommonVo, so
 * it also carries whatever that base class declares. Each setter stores its argument as given and
 * each getter returns the stored value, so the object is only as consistent as the code that fills
 * it.
 */
package com.dalsalix.scan.common.vo;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

import java.util.Date;

/**
 * 模具分次流转卡类
 */
public class ModelSequenceVo extends ImeCommonVo {
    /**
     * id is a wrapper Long and stays null until set, unlike the int fields below, which start at 0
     * and so cannot show whether they were ever assigned.
     */
    private Long id;
    private String repairUserText;
    private Date startDatetime;
    /**
     * roughweightSum, confirmCount, toolProperties, exceptionFlag, status and scanType are
     * primitive ints; an unset value reads as 0, so 0 cannot mean anything specific if callers
     * need to detect missing data.
     */
    private int roughweightSum;
    private int confirmCount;
    private int toolProperties;
    private int exceptionFlag;
    private String causeCode;
    private String causeText;
    private String materialCode;
    private String productionControlNum;
    /**
     * The field is named isChecked but the accessors are isChecked() and setChecked(), so under
     * JavaBeans naming the property is "checked"; anything that maps by field name rather than by
     * accessor sees a different name.
     */
    private boolean isChecked;
    private int status;
    private String modelCode;
    private String modelCodeText;
    private String sequenceNum;
    private String sandBoxCode;
    private String inStockLotNum;
    /**
     * quantity is a Double and may be null; unboxing it in double arithmetic throws
     * NullPointerException.
     */
    private Double quantity;
    private int scanType;
    private String remark;

    public String getSandBoxCode() {
        return sandBoxCode;
    }

    public void setSandBoxCode(String sandBoxCode) {
        this.sandBoxCode = sandBoxCode;
    }

    public int getToolProperties() {
        return toolProperties;
    }

    public void setToolProperties(int toolProperties) {
        this.toolProperties = toolProperties;
    }

    public int getScanType() {
        return scanType;
    }

    public void setScanType(int scanType) {
        this.scanType = scanType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRepairUserText() {
        return repairUserText;
    }

    public void setRepairUserText(String repairUserText) {
        this.repairUserText = repairUserText;
    }

    public Date getStartDatetime() {
        return startDatetime;
    }

    /**
     * The Date reference is stored as passed, so later changes the caller makes to that same Date
     * object are visible here.
     */
    public void setStartDatetime(Date startDatetime) {
        this.startDatetime = startDatetime;
    }

    public int getRoughweightSum() {
        return roughweightSum;
    }

    public void setRoughweightSum(int roughweightSum) {
        this.roughweightSum = roughweightSum;
    }

    public int getConfirmCount() {
        return confirmCount;
    }

    public void setConfirmCount(int confirmCount) {
        this.confirmCount = confirmCount;
    }

    public int getExceptionFlag() {
        return exceptionFlag;
    }

    public void setExceptionFlag(int exceptionFlag) {
        this.exceptionFlag = exceptionFlag;
    }

    public String getCauseCode() {
        return causeCode;
    }

    public void setCauseCode(String causeCode) {
        this.causeCode = causeCode;
    }

    public String getCauseText() {
        return causeText;
    }

    public void setCauseText(String causeText) {
        this.causeText = causeText;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getProductionControlNum() {
        return productionControlNum;
    }

    public void setProductionControlNum(String productionControlNum) {
        this.productionControlNum = productionControlNum;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getModelCodeText() {
        return modelCodeText;
    }

    public void setModelCodeText(String modelCodeText) {
        this.modelCodeText = modelCodeText;
    }

    public String getSequenceNum() {
        return sequenceNum;
    }

    public void setSequenceNum(String sequenceNum) {
        this.sequenceNum = sequenceNum;
    }

    public String getInStockLotNum() {
        return inStockLotNum;
    }

    public void setInStockLotNum(String inStockLotNum) {
        this.inStockLotNum = inStockLotNum;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }
}
