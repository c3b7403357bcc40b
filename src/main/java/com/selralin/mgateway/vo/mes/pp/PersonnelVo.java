/*
 * Holds a person's code and name, a needPassword flag, and three search fields (work order number,
 * operation, work center) that narrow a personnel query. On top of the inherited ImeCommonVo
 * fields it is a plain bean: setters fill it, getters read it, and no value is checked.
 */
package com.selralin.mgateway.vo.mes.pp;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

/**
 * A person (员工) as rs/mes/scan/personnelScan and the personnel lists return it; its QR code
 * is this object as JSON.
 */
public class PersonnelVo extends ImeCommonVo {
    private String personnelCode; // 员工代码
    private String personnelName; // 员工姓名
    /**
     * Integer rather than int, so an absent flag stays null. Only 1 has a stated meaning, so
     * compare with equals or check for null before unboxing.
     */
    private Integer needPassword; // 1: 确认时需要密码
    private String productionControlNum; // 查询条件: 作业工单号
    private String operationCode; // 查询条件: 工序
    private String workCenterCode; // 查询条件: 工作中心

    public String getPersonnelCode() {
        return personnelCode;
    }

    public void setPersonnelCode(String personnelCode) {
        this.personnelCode = personnelCode;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public Integer getNeedPassword() {
        return needPassword;
    }

    public void setNeedPassword(Integer needPassword) {
        this.needPassword = needPassword;
    }

    public String getProductionControlNum() {
        return productionControlNum;
    }

    public void setProductionControlNum(String productionControlNum) {
        this.productionControlNum = productionControlNum;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public String getWorkCenterCode() {
        return workCenterCode;
    }

    public void setWorkCenterCode(String workCenterCode) {
        this.workCenterCode = workCenterCode;
    }
}
