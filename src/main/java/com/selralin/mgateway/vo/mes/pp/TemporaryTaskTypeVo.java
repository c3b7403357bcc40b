/*
 * Temporary task type definition holding id, name, planned work time in int and string forms, a
 * task-specification flag, a remark and a lock flag. planWorkTime and the flag are primitive ints,
 * so they default to 0 rather than null, and lockFlag starts at 0. The int and string forms of
 * planned time are separate fields that no method keeps in step.
 */
package com.selralin.mgateway.vo.mes.pp;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

/**
 * 临时任务类型信息
 */
public class TemporaryTaskTypeVo extends ImeCommonVo {


    /**
     *id
     */
    private Long id;

    /**
     * type名称
     */
    private String name;
    /**
     *计划工时
     */
    private int planWorkTime;
    //计划工时（字符串形式）
    private String planWorkTimeStr;


    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from a real zero.
     */
    public int getPlanWorkTime() {
        return planWorkTime;
    }

    public void setPlanWorkTime(int planWorkTime) {
        this.planWorkTime = planWorkTime;
    }
    public String getPlanWorkTimeStr() {
        return planWorkTimeStr;
    }

    /**
     * Sets only the string form; planWorkTime keeps its previous value.
     */
    public void setPlanWorkTimeStr(String planWorkTimeStr) {
        this.planWorkTimeStr = planWorkTimeStr;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * 0：非任务规范 1：任务规范
     */
    public int getTaskSpecificationRequiredFlag() {
        return taskSpecificationRequiredFlag;
    }

    /**
     * 0：非任务规范 1：任务规范
     */
    public void setTaskSpecificationRequiredFlag(int taskSpecificationRequiredFlag) {
        this.taskSpecificationRequiredFlag = taskSpecificationRequiredFlag;
    }

    /**
     * Declared after its accessors, which Java allows; it defaults to 0, which by the accessor
     * comment is the non-specification case.
     */
    private int taskSpecificationRequiredFlag;
    /**
     * 备注
     */
    private String remark;
    /**
     * 逻辑锁（0：未锁定，1：锁定）
     */
    private Integer lockFlag=0;


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Reads 0 on a new instance from the field initializer, but setLockFlag(null) makes it return
     * null afterwards.
     */
    public Integer getLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(Integer lockFlag) {
        this.lockFlag = lockFlag;
    }
}
