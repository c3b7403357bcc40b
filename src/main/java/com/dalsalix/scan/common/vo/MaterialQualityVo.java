/*
 * Inspection item tied to one material: a material code, an inspection code, its description and
 * the inspection standard text, all strings held by plain accessors on top of ImeCommonVo.
 */
package com.dalsalix.scan.common.vo;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

public class  MaterialQualityVo extends ImeCommonVo {

    /**
     * 物料编码
     */
    private String materialCode;

    /**
     * 检验代码
     */
    private String qualityInspectionCode;

    /**
     * 检验描述
     */
    private String qualityInspectionText;
    /**
     * 检验标准描述
     */
    private String qualityInspectionStandard;

    /**
     * The fields have no defaults, so each getter returns null until its setter has run.
     */
    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getQualityInspectionCode() {
        return qualityInspectionCode;
    }

    public void setQualityInspectionCode(String qualityInspectionCode) {
        this.qualityInspectionCode = qualityInspectionCode;
    }

    /**
     * The description and the standard are separate texts, and setting one leaves the other
     * unchanged.
     */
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
}
