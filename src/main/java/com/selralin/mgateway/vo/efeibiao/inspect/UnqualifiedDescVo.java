/*
 * Holds the details recorded for one non-conforming result: a deduction type and fine rate, a
 * reissue quantity and whether to pass it on, return reasons and a date string. Accessors only
 * read or write their field, with no range or format checks.
 */
package com.selralin.mgateway.vo.efeibiao.inspect;

/**
 * 不合格信息
 */
public class UnqualifiedDescVo {

    /**
     * Primitive int, so an unset deduction type reads 0.
     */
    private int deductionType;

    private String defectiveOperateType;
    /**
     * 补发数量
     */
    private Float reissueNum;
    /**
     * 是否需要补发信息给供应商
     */
    private Integer isNeedSend = 0;

    private String unType;
    /**
     * 退货理由
     */
    private String unReason;
    /**
     * 退货备注
     */
    private String unReason2;

    private String maintainDate;
    /**
     * 扣款比例
     */
    private Double fineRate;

    public int getDeductionType() {
        return deductionType;
    }

    public void setDeductionType(int deductionType) {
        this.deductionType = deductionType;
    }

    public String getDefectiveOperateType() {
        return defectiveOperateType;
    }

    public void setDefectiveOperateType(String defectiveOperateType) {
        this.defectiveOperateType = defectiveOperateType;
    }

    /**
     * Boxed Float, null until set; unboxing a missing quantity throws NullPointerException.
     */
    public Float getReissueNum() {
        return reissueNum;
    }

    public void setReissueNum(Float reissueNum) {
        this.reissueNum = reissueNum;
    }

    /**
     * A new object returns 0 from the field initializer, but null after setIsNeedSend(null).
     */
    public Integer getIsNeedSend() {
        return isNeedSend;
    }

    public void setIsNeedSend(Integer isNeedSend) {
        this.isNeedSend = isNeedSend;
    }

    public String getUnType() {
        return unType;
    }

    public void setUnType(String unType) {
        this.unType = unType;
    }

    public String getUnReason() {
        return unReason;
    }

    public void setUnReason(String unReason) {
        this.unReason = unReason;
    }

    public String getUnReason2() {
        return unReason2;
    }

    public void setUnReason2(String unReason2) {
        this.unReason2 = unReason2;
    }

    public String getMaintainDate() {
        return maintainDate;
    }

    public void setMaintainDate(String maintainDate) {
        this.maintainDate = maintainDate;
    }

    /**
     * Nullable Double with no range check here, so any bound on the rate is up to the caller.
     */
    public Double getFineRate() {
        return fineRate;
    }

    public void setFineRate(Double fineRate) {
        this.fineRate = fineRate;
    }
}
