/*
 * Carries one requisition material line as a bean on top of ImeCommonVo. It holds the requisition,
 * project, order and control numbers, the material with one replaceable alternative, planned and
 * actual quantities, stock, warehouse and unit, a make flag, a selection flag, a memo, the
 * operation code and two further required-quantity figures. clone gives callers a field copy they
 * can change without touching the source line's own fields.
 */
package com.selralin.mgateway.vo.mes.mm;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

/**
 * Implements Cloneable so that the super.clone call below does not raise
 * CloneNotSupportedException when it reaches Object.clone.
 */
public class ReqMaterialVo extends ImeCommonVo implements Cloneable {

    /**
     * 请购单号
     */
    private String requisitionCode;

    /**
     * 项目编号
     */
    private String projectNum;

    /**
     * 生产订单号
     */
    private String productionOrderNum;

    /**
     * 生产控制单编号
     */
    private String productionControlNum;

    /**
     * 物料
     */
    private String materialCode;

    /**
     * 物料
     */
    private String materialText;

    /**
     * 配件类型
     */
    private Integer partsType;

    /**
     * 计划数量
     */
    private Double planNum;

    /**
     * 实际数量
     */
    private Double num;

    /**
     * 仓库库存
     */
    private Double inventory;

    /**
     * 仓库代码
     */
    private String warehouseCode;

    /**
     * 计量单位
     */
    private String unit;
    /**
     * 计量单位描述
     */
    private String unitText;
    /**
     * 是否已制单 {否：0,是：1}
     */
    private Integer makeFlag;

    /**
     * 是否选中
     */
    private boolean isChecked;
    /**
     * 备注
     */
    private String memo;

    /**
     * 可替换物料1
     */
    private String replaceableMaterialOne;

    /**
     * 工序
     */
    private String operationCode;

    /**
     * 所需物料总量
     */
    private Double reqTotalQuantity;

    /**
     *  从BOM取出的：所需物料数量
     */
    private Double plannedQuantity;


    public String getUnitText() {
        return unitText;
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public Double getReqTotalQuantity() {
        return reqTotalQuantity;
    }

    public void setReqTotalQuantity(Double reqTotalQuantity) {
        this.reqTotalQuantity = reqTotalQuantity;
    }

    public Double getPlannedQuantity() {
        return plannedQuantity;
    }

    public void setPlannedQuantity(Double plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }

    /**
     * Under the JavaBeans naming rule, isChecked and setChecked make a boolean property named
     * "checked", not "isChecked". Tools that work from accessors see that name. The primitive
     * field starts false.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getRequisitionCode() {
        return requisitionCode;
    }

    public void setRequisitionCode(String requisitionCode) {
        this.requisitionCode = requisitionCode;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public String getProductionOrderNum() {
        return productionOrderNum;
    }

    public void setProductionOrderNum(String productionOrderNum) {
        this.productionOrderNum = productionOrderNum;
    }

    public String getProductionControlNum() {
        return productionControlNum;
    }

    public void setProductionControlNum(String productionControlNum) {
        this.productionControlNum = productionControlNum;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public String getMaterialText() {
        return materialText;
    }

    public void setMaterialText(String materialText) {
        this.materialText = materialText;
    }

    public Integer getPartsType() {
        return partsType;
    }

    public void setPartsType(Integer partsType) {
        this.partsType = partsType;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    /**
     * planNum, num, inventory, reqTotalQuantity and plannedQuantity are separate Doubles with no
     * code linking them. A change to one never updates another.
     */
    public Double getPlanNum() {
        return planNum;
    }

    public void setPlanNum(Double planNum) {
        this.planNum = planNum;
    }

    public Double getNum() {
        return num;
    }

    public void setNum(Double num) {
        this.num = num;
    }

    public Double getInventory() {
        return inventory;
    }

    public void setInventory(Double inventory) {
        this.inventory = inventory;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    /**
     * makeFlag is documented as 0 for not made and 1 for made. Being an Integer, it is null until
     * set, so comparing it with == or unboxing it needs a null check first.
     */
    public Integer getMakeFlag() {
        return makeFlag;
    }

    public void setMakeFlag(Integer makeFlag) {
        this.makeFlag = makeFlag;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getReplaceableMaterialOne() {
        return replaceableMaterialOne;
    }

    public void setReplaceableMaterialOne(String replaceableMaterialOne) {
        this.replaceableMaterialOne = replaceableMaterialOne;
    }

    /**
     * Returns a copy made by super.clone, cast to ReqMaterialVo. The fields declared here are
     * Strings, boxed numbers and a boolean, so a setter called on the copy leaves the original's
     * fields as they were.
     */
    @Override
    public Object clone() {
        ReqMaterialVo vo = null;
        // If super.clone throws CloneNotSupportedException, the catch prints the stack trace and
        // vo is still null. The method then returns null rather than throwing, so callers receive
        // null in that case.
        try {
            vo = (ReqMaterialVo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return vo;
    }
}
