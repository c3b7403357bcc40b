/*
 * Holds one spot-check item and what was recorded for it. It names the equipment and its work
 * unit, the item's code, name and type, and who checked it. Creator and site come from
 * ImeCommonVo.
 */
package com.selralin.mgateway.vo.mes.em;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

/**
 * One spot-check item of an equipment (rs/mes/spotCheckUpLog/*); result is what the operator
 * recorded for it.
 */
public class SpotCheckUpLogVo extends ImeCommonVo {
    /**
     * A work unit code stored next to the equipment code, with no link between the two here.
     */
    private String workUnitCode; // 作业单元
    private String equipmentCode; // 设备编码
    private String equipmentText; // 设备名称
    private String spotCode; // 点检项代码
    private String spotName; // 点检项名称
    /**
     * spotType is a String, so it is compared as text; result, by contrast, is an Integer.
     */
    private String spotType; // 点检类型: "1", "2"
    /**
     * Null until a result is recorded, which keeps an unchecked item apart from any numeric
     * result.
     */
    private Integer result; // 点检结果
    /**
     * operationUserCode names who did the check; the inherited createUser is a separate field and
     * may differ.
     */
    private String operationUserCode; // 点检人

    public String getWorkUnitCode() {
        return workUnitCode;
    }

    public void setWorkUnitCode(String workUnitCode) {
        this.workUnitCode = workUnitCode;
    }

    public String getEquipmentCode() {
        return equipmentCode;
    }

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public String getEquipmentText() {
        return equipmentText;
    }

    public void setEquipmentText(String equipmentText) {
        this.equipmentText = equipmentText;
    }

    public String getSpotCode() {
        return spotCode;
    }

    public void setSpotCode(String spotCode) {
        this.spotCode = spotCode;
    }

    public String getSpotName() {
        return spotName;
    }

    public void setSpotName(String spotName) {
        this.spotName = spotName;
    }

    public String getSpotType() {
        return spotType;
    }

    public void setSpotType(String spotType) {
        this.spotType = spotType;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public String getOperationUserCode() {
        return operationUserCode;
    }

    public void setOperationUserCode(String operationUserCode) {
        this.operationUserCode = operationUserCode;
    }
}
