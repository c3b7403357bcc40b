/*
 * Plain bean with one getter and setter per field and no checks or conversions. Text fields stay
 * null until set, and outNum is a boxed Double, so a missing quantity is null, not zero.
 */
package com.dalsalix.scan.common.vo;

/**
 * A material installed into a work order (装机物料): the material, the quantity taken out, the
 * lot it came from and ten free custom fields.
 */
public class InstallMaterialVo {
    private String materialCode; // 物料代码
    private String materialText; // 物料名称
    /**
     * Boxed so that an unset quantity (null) differs from 0. Unboxing null throws
     * NullPointerException.
     */
    private Double outNum; // 出库数量
    /**
     * Free text; no format is checked.
     */
    private String lotNum; // 批次号
    /**
     * custom1 to custom10 have no fixed meaning in this class. Each is an independent nullable
     * string with its own getter and setter, and none depends on another.
     */
    private String custom1;
    private String custom2;
    private String custom3;
    private String custom4;
    private String custom5;
    private String custom6;
    private String custom7;
    private String custom8;
    private String custom9;
    private String custom10;

    public String getMaterialCode() {
        return materialCode;
    }

    /**
     * Stores the code as given; it is not trimmed or passed through StringUtils.toUpper.
     */
    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialText() {
        return materialText;
    }

    public void setMaterialText(String materialText) {
        this.materialText = materialText;
    }

    public Double getOutNum() {
        return outNum;
    }

    /**
     * Accepts any value, including negatives and null; nothing here checks the quantity against a
     * stock level.
     */
    public void setOutNum(Double outNum) {
        this.outNum = outNum;
    }

    public String getLotNum() {
        return lotNum;
    }

    public void setLotNum(String lotNum) {
        this.lotNum = lotNum;
    }

    public String getCustom1() {
        return custom1;
    }

    public void setCustom1(String custom1) {
        this.custom1 = custom1;
    }

    public String getCustom2() {
        return custom2;
    }

    public void setCustom2(String custom2) {
        this.custom2 = custom2;
    }

    public String getCustom3() {
        return custom3;
    }

    public void setCustom3(String custom3) {
        this.custom3 = custom3;
    }

    public String getCustom4() {
        return custom4;
    }

    public void setCustom4(String custom4) {
        this.custom4 = custom4;
    }

    public String getCustom5() {
        return custom5;
    }

    public void setCustom5(String custom5) {
        this.custom5 = custom5;
    }

    public String getCustom6() {
        return custom6;
    }

    public void setCustom6(String custom6) {
        this.custom6 = custom6;
    }

    public String getCustom7() {
        return custom7;
    }

    public void setCustom7(String custom7) {
        this.custom7 = custom7;
    }

    public String getCustom8() {
        return custom8;
    }

    public void setCustom8(String custom8) {
        this.custom8 = custom8;
    }

    public String getCustom9() {
        return custom9;
    }

    public void setCustom9(String custom9) {
        this.custom9 = custom9;
    }

    public String getCustom10() {
        return custom10;
    }

    public void setCustom10(String custom10) {
        this.custom10 = custom10;
    }
}
