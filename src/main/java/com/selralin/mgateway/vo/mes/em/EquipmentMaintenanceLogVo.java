/*
 * Holds one equipment maintenance log entry as a plain bean. It adds to whatever ImeCommonVo
 * carries a record id, the id of the monthly maintenance plan the entry belongs to, and the
 * maintenance person as text.
 */
package com.selralin.mgateway.vo.mes.em;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

public class EquipmentMaintenanceLogVo extends ImeCommonVo {


    /**
     * id
     */
    private Long id;
    /**
     * 月保养计划id
     */
    private Long equipmentMaintenancePlanMonthId;
    /**
     * 保养人员
     */
    private String confirmUser;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the boxed Long as stored, so it is null until a plan id is set, and unboxing it to a
     * long then throws a NullPointerException.
     */
    public Long getEquipmentMaintenancePlanMonthId() {
        return equipmentMaintenancePlanMonthId;
    }

    public void setEquipmentMaintenancePlanMonthId(Long equipmentMaintenancePlanMonthId) {
        this.equipmentMaintenancePlanMonthId = equipmentMaintenancePlanMonthId;
    }

    public String getConfirmUser() {
        return confirmUser;
    }

    public void setConfirmUser(String confirmUser) {
        this.confirmUser = confirmUser;
    }
}
