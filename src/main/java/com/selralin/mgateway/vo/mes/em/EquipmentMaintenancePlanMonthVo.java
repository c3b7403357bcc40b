/*
 * Holds one maintenance project for one equipment and month, as a row of the monthly plan. Its
 * server fields identify the equipment, project, year and month and report finishStatus. The
 * checked flag lives only in memory to track the row's selection.
 */
package com.selralin.mgateway.vo.mes.em;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

/**
 * One maintenance project of an equipment's monthly plan; checked is the row's tick on the
 * device and is not read from the server.
 */
public class EquipmentMaintenancePlanMonthVo extends ImeCommonVo {
    /**
     * A Long wrapper, null until the server assigns it.
     */
    private Long id;
    private String equipmentCode; // 设备编码
    private String maintainProjectText; // 保养项目
    /**
     * An Integer, so a row with no status reads as null, not 0.
     */
    private Integer finishStatus; // 0 未保养, 1 已保养
    /**
     * A primitive boolean, so every row starts unticked, including rows freshly read.
     */
    private boolean checked;
    private String equipmentText; // 设备名称
    /**
     * planYear and month are plain Integers with no range check here.
     */
    private Integer planYear; // 保养年份
    private Integer month; // 保养月份

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEquipmentCode() {
        return equipmentCode;
    }

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public String getMaintainProjectText() {
        return maintainProjectText;
    }

    public void setMaintainProjectText(String maintainProjectText) {
        this.maintainProjectText = maintainProjectText;
    }

    public Integer getFinishStatus() {
        return finishStatus;
    }

    public void setFinishStatus(Integer finishStatus) {
        this.finishStatus = finishStatus;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getEquipmentText() {
        return equipmentText;
    }

    public void setEquipmentText(String equipmentText) {
        this.equipmentText = equipmentText;
    }

    public Integer getPlanYear() {
        return planYear;
    }

    public void setPlanYear(Integer planYear) {
        this.planYear = planYear;
    }

    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }
}
