/*
 * Plain holder for one way of handling defective goods: operate type, reissue quantity, unType,
 * failure reason and a need-send value. ProcessModeActivity fills one per non-empty slot, and
 * ProcessModeAdapter reads one per row.
 */
package com.selralin.ime.universal.defective;

public class DefectiveEntity {
    private String unType;
    public String defectiveOperateType;
    /**
     * Numeric values are boxed Floats, so an absent value stays null instead of becoming 0.
     */
    private Float reissueNum;
    private Float isNeedSend;
    private String unReason;

    public String getUnType() {
        return unType;
    }

    public void setUnType(String unType) {
        this.unType = unType;
    }

    public String getDefectiveOperateType() {
        return defectiveOperateType;
    }

    public void setDefectiveOperateType(String defectiveOperateType) {
        this.defectiveOperateType = defectiveOperateType;
    }

    public Float getReissueNum() {
        return reissueNum;
    }

    public void setReissueNum(Float reissueNum) {
        this.reissueNum = reissueNum;
    }

    public Float getIsNeedSend() {
        return isNeedSend;
    }

    public void setIsNeedSend(Float isNeedSend) {
        this.isNeedSend = isNeedSend;
    }

    public String getUnReason() {
        return unReason;
    }

    public void setUnReason(String unReason) {
        this.unReason = unReason;
    }
}
