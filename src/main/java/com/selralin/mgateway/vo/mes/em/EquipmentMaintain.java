/*
 * Holds one maintenance record and also serves as the list request entity. As a record, it carries
 * the codes, the plan and actual times, the status and its item lines. As a request, it adds
 * startDate and endDate, and through ImeCommonVo it also has seb_ and see_ bounds on the creation
 * time. The two pairs of bounds filter different fields and are set independently.
 */
package com.selralin.mgateway.vo.mes.em;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;
import java.util.Date;
import java.util.List;

/**
 * An equipment maintenance record (rs/mes/equipmentMaintain/*): status 0 pending, 1 maintained,
 * 2 overdue. As a list request entity, startDate..endDate bound the plan date.
 */
public class EquipmentMaintain extends ImeCommonVo {
    private String maintainCode; // 保养单号
    private String planCode; // 计划单号
    private String equipmentCode; // 设备编码
    private String equipmentText; // 设备名称
    /**
     * planDate is when the maintenance was planned; startDatetime and endDatetime record when the
     * work ran. Nothing here checks that they are in order.
     */
    private Date planDate; // 计划日期
    private Date startDatetime; // 开始时间
    private Date endDatetime; // 结束时间
    /**
     * Null until set, which matches none of the three codes.
     */
    private Integer status; // 0 待保养, 1 已保养, 2 已逾期
    private String remark;
    /**
     * Null when the record carries no item lines, so callers check it before iterating. The list
     * is stored and returned by reference.
     */
    private List<EquipmentMaintainDetailVo> equipmentMaintainDetailVos;
    /**
     * startDate and endDate bound planDate in a list request. They are unrelated to startDatetime
     * and endDatetime above, despite the similar names.
     */
    private Date startDate; // 查询条件
    private Date endDate; // 查询条件

    public String getMaintainCode() {
        return maintainCode;
    }

    public void setMaintainCode(String maintainCode) {
        this.maintainCode = maintainCode;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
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

    public Date getPlanDate() {
        return planDate;
    }

    public void setPlanDate(Date planDate) {
        this.planDate = planDate;
    }

    public Date getStartDatetime() {
        return startDatetime;
    }

    public void setStartDatetime(Date startDatetime) {
        this.startDatetime = startDatetime;
    }

    public Date getEndDatetime() {
        return endDatetime;
    }

    public void setEndDatetime(Date endDatetime) {
        this.endDatetime = endDatetime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<EquipmentMaintainDetailVo> getEquipmentMaintainDetailVos() {
        return equipmentMaintainDetailVos;
    }

    public void setEquipmentMaintainDetailVos(List<EquipmentMaintainDetailVo> equipmentMaintainDetailVos) {
        this.equipmentMaintainDetailVos = equipmentMaintainDetailVos;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
