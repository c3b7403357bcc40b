/*
 * Plain mutable data holder for one production operation step: site, control number, operation
 * identity and ordinal, material, work center, planned and actual time, quantity counters,
 * assigned work units and operator details. Every method is a bare getter or setter with no
 * validation and no cross-field checks, so related values such as planned, completed and
 * uncompleted quantities are kept only as callers set them. All fields are reference types, so
 * each reads as null until set, and toString renders only part of the state.
 */
package com.selralin.mgateway.vo.mes.pp;

import com.selralin.mgateway.vo.mes.cm.WorkUnitVo;

import java.util.List;

/**
 * With no explicit constructor, the implicit no-argument one leaves every field null; callers fill
 * the object through the setters.
 */
public class ProductionOperationVo {
    private String siteCode;

    /**
     * 生产控制单号
     */
    private String productionControlNum;
    
    /**
     * 作业标识
     */
    private String processOperationId; 

    
    /**
     * 工序顺序号
     */
    private String operationOrdinal;
    /**
     * 组成-物料名称
     */
    private String materialText;
    //组成-物料代码
    private String materialCode;
    /**
     * Repair and qualified counts are boxed Doubles that stay null until set, and neither appears
     * in the toString output.
     */
    private Double repairQuantity;
    private Double qualifiedQuantity;
    /**
     * The work center code is stored only here; toString does not print it.
     */
    private String workCenterCode;

    /**
     * 工序代码
     */
    private String operationCode;

    /**
     * 工序名称
     */
    private String operationText;

    /**
     * 作业单位类型代码
     */
    private String workUnitTypeCode;

    /**
     * 计划准备时间
     */
    private Double plannedHours;

    /**
     * 已经使用的准备时间（秒为单位）
     */
    private Long actualHours;

    /**
     * 工序计划数量
     */
    private Double plannedQuantity;

    /**
     * 工序已完成数量
     */
    private Double completedQuantity;

    /**
     * 待完成数量
     */
    private Double unCompletedQuantity;

    /**
     * 工作单元VoList
     */
    List<WorkUnitVo> workUnitVoList;

    /**
    * 操作人员
    */
    private String operatorText;
    /**
     * Pairs with operatorText above; the two are set separately and nothing keeps them consistent.
     */
    private String operatorCode;
    /*最后报工人*/
//    操作人代码
    private String lastWorkUnitCode;

    //    操作人名称
    private String lastWorkUnitText;

    //    图号
    private String figureNum;
//毛坯材料交接保管质量人员id
    private Long checkId;
//报废数量
    private Double scrappedQuantity;
    //备注
    private String memo;
    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getFigureNum() {
        return figureNum;
    }

    public void setFigureNum(String figureNum) {
        this.figureNum = figureNum;
    }

    public Long getCheckId() {
        return checkId;
    }

    public void setCheckId(Long checkId) {
        this.checkId = checkId;
    }
//材料名称与材料代码
    public String getMaterialText() {
        return materialText;
    }

    public void setMaterialText(String materialText) {
        this.materialText = materialText;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }
    //工作中心
    public String getWorkCenterCode() {
        return workCenterCode;
    }

    public void setWorkCenterCode(String workCenterCode) {
        this.workCenterCode = workCenterCode;
    }


    /**
     * Returns null when never set, so a caller that unboxes it for arithmetic must check for null
     * first or get a NullPointerException.
     */
    public Double getRepairQuantity() {
        return repairQuantity;
    }

    public void setRepairQuantity(Double repairQuantity) {
        this.repairQuantity = repairQuantity;
    }

    public Double getQualifiedQuantity() {
        return qualifiedQuantity;
    }

    public void setQualifiedQuantity(Double qualifiedQuantity) {
        this.qualifiedQuantity = qualifiedQuantity;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getProductionControlNum() {
        return productionControlNum;
    }

    public void setProductionControlNum(String productionControlNum) {
        this.productionControlNum = productionControlNum;
    }


    /**
     * 作业标识
     */
    public String getProcessOperationId() {
        return processOperationId;
    }

    /**
     * 作业标识
     */
    public void setProcessOperationId(String processOperationId) {
        this.processOperationId = processOperationId;
    }


    /**
     * 工序顺序号
     */
    public String getOperationOrdinal() {
        return operationOrdinal;
    }

    /**
     * 工序顺序号
     */
    public void setOperationOrdinal(String operationOrdinal) {
        this.operationOrdinal = operationOrdinal;
    }


    /**
     * 工序代码
     */
    public String getOperationCode() {
        return operationCode;
    }

    /**
     * 工序代码
     */
    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }


    /**
     * 工序名称
     */
    public String getOperationText() {
        return operationText;
    }

    /**
     * 工序名称
     */
    public void setOperationText(String operationText) {
        this.operationText = operationText;
    }


    public String getWorkUnitTypeCode() {
        return workUnitTypeCode;
    }

    public void setWorkUnitTypeCode(String workUnitTypeCode) {
        this.workUnitTypeCode = workUnitTypeCode;
    }


    public Double getPlannedHours() {
        return plannedHours;
    }

    public void setPlannedHours(Double plannedHours) {
        this.plannedHours = plannedHours;
    }


    /**
     * Boxed Long: unboxing an unset value throws NullPointerException, and no conversion between
     * this and plannedHours, a Double, happens here.
     */
    public Long getActualHours() {
        return actualHours;
    }

    public void setActualHours(Long actualHours) {
        this.actualHours = actualHours;
    }


    public Double getPlannedQuantity() {
        return plannedQuantity;
    }

    public void setPlannedQuantity(Double plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }

    public Double getCompletedQuantity() {
        return completedQuantity;
    }

    public void setCompletedQuantity(Double completedQuantity) {
        this.completedQuantity = completedQuantity;
    }

    /**
     * Returned as stored, never derived: with planned 10 and completed 4 this still reads null,
     * not 6, unless a caller has set it.
     */
    public Double getUnCompletedQuantity() {
        return unCompletedQuantity;
    }

    public void setUnCompletedQuantity(Double unCompletedQuantity) {
        this.unCompletedQuantity = unCompletedQuantity;
    }

    /**
     * Returns the same list instance held in the field, so a caller that adds to or removes from
     * it changes this object's list.
     */
    public List<WorkUnitVo> getWorkUnitVoList() {
        return workUnitVoList;
    }

    /**
     * Stores the given reference without copying; later changes to the caller's list show through
     * here.
     */
    public void setWorkUnitVoList(List<WorkUnitVo> workUnitVoList) {
        this.workUnitVoList = workUnitVoList;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public String getOperatorText() {
        return operatorText;
    }

    public void setOperatorText(String operatorText) {
        this.operatorText = operatorText;
    }

    public String getLastWorkUnitCode() {
        return lastWorkUnitCode;
    }

    public void setLastWorkUnitCode(String lastWorkUnitCode) {
        this.lastWorkUnitCode = lastWorkUnitCode;
    }

    public String getLastWorkUnitText() {
        return lastWorkUnitText;
    }

    public void setLastWorkUnitText(String lastWorkUnitText) {
        this.lastWorkUnitText = lastWorkUnitText;
    }

    public Double getScrappedQuantity() {
        return scrappedQuantity;
    }

    public void setScrappedQuantity(Double scrappedQuantity) {
        this.scrappedQuantity = scrappedQuantity;
    }

    /**
     * Prints eleven fields, from siteCode through workUnitVoList, and leaves out the material,
     * work center, repair, qualified, scrapped, hours, operator, last work unit, figure, check and
     * memo fields.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so an unset siteCode prints as
        // siteCode='null'; numbers print bare, and the work unit list prints through the list's
        // own toString, which calls each WorkUnitVo's toString.
        return "ProductionOperationVo{" +
                "siteCode='" + siteCode + '\'' +
                ", productionControlNum='" + productionControlNum + '\'' +
                ", processOperationId='" + processOperationId + '\'' +
                ", operationOrdinal='" + operationOrdinal + '\'' +
                ", operationCode='" + operationCode + '\'' +
                ", operationText='" + operationText + '\'' +
                ", workUnitTypeCode='" + workUnitTypeCode + '\'' +
                ", plannedQuantity=" + plannedQuantity +
                ", completedQuantity=" + completedQuantity +
                ", unCompletedQuantity=" + unCompletedQuantity +
                ", workUnitVoList=" + workUnitVoList +
                '}';
    }
}
