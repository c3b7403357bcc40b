/*
 * Material sequence record on top of ImeCommonVo. It carries two lists of ProductionOrderBom
 * entries, a sequence number, a work time log id, a requested material id, and the material code
 * and text. Each accessor assigns or returns its field directly.
 */
package com.dalsalix.scan.common.vo;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

import java.util.List;

public class MaterialSequenceVo extends ImeCommonVo{

    /**
     * This list holds ProductionOrderBom items, the same element type as productionOrderBomList
     * below, but the two are separate references, and setting one leaves the other unchanged.
     */
    private List<ProductionOrderBom> materialSequenceVoList;
    /**
     * 工单bom表
     */
    private List<ProductionOrderBom> productionOrderBomList;

    private String materialSequenceNum;

    /**
     * The ids are boxed Long values, so an unset work time log or requested material id reads as
     * null rather than 0.
     */
    private Long workTimeLogId;

    private Long reqMaterialId;


    private String materialCode;

    private String materialText;

    /**
     * Returns the stored reference rather than a copy, so edits through it change this object's
     * list.
     */
    public List<ProductionOrderBom> getMaterialSequenceVoList() {
        return materialSequenceVoList;
    }

    public void setMaterialSequenceVoList(List<ProductionOrderBom> materialSequenceVoList) {
        this.materialSequenceVoList = materialSequenceVoList;
    }

    public List<ProductionOrderBom> getProductionOrderBomList() {
        return productionOrderBomList;
    }

    public void setProductionOrderBomList(List<ProductionOrderBom> productionOrderBomList) {
        this.productionOrderBomList = productionOrderBomList;
    }

    public String getMaterialSequenceNum() {
        return materialSequenceNum;
    }

    public void setMaterialSequenceNum(String materialSequenceNum) {
        this.materialSequenceNum = materialSequenceNum;
    }

    public Long getWorkTimeLogId() {
        return workTimeLogId;
    }

    public void setWorkTimeLogId(Long workTimeLogId) {
        this.workTimeLogId = workTimeLogId;
    }

    public Long getReqMaterialId() {
        return reqMaterialId;
    }

    public void setReqMaterialId(Long reqMaterialId) {
        this.reqMaterialId = reqMaterialId;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialText() {
        return materialText;
    }

    public void setMaterialText(String materialText) {
        this.materialText = materialText;
    }

}
