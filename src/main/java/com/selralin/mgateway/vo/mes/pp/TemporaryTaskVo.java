/*
 * Temporary task order record combining stored task data (type link, specification, status, batch,
 * timing, accumulated work and pause totals, confirmer and executor details) with request-side
 * fields such as login credentials, the paired seb_/see_ creation date values, a status list and
 * several int flags. It overrides the inherited creation-date accessors so those two values live
 * in fields declared here. Every method is a plain accessor: no status change, time total or user
 * list is computed or checked in this class.
 */
package com.selralin.mgateway.vo.mes.pp;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

import java.util.Date;
import java.util.List;

/**
 * 临时任务单信息
 */
public class TemporaryTaskVo extends ImeCommonVo {
    /**
     * id
     */
    private Long id;
    /**
     *  type名称
     */
    private String name;
    /**
     *计划工时
     */

    private Integer planWorkTime;
    //计划工时（字符串形式）
    private String planWorkTimeStr;

    /**
     * Overrides the inherited getter to read the seb_createDateTime field declared in this class.
     */
    @Override
    public Date getSeb_createDateTime() {

        return seb_createDateTime;
    }

    /**
     * Overrides the inherited setter so the value lands in this class's own seb_createDateTime
     * field.
     */
    @Override
    public void setSeb_createDateTime(Date seb_createDateTime) {
        this.seb_createDateTime = seb_createDateTime;
    }
    /**
     * Overrides the inherited getter to read this class's own see_createDateTime field.
     */
    @Override
    public Date getSee_createDateTime() {
        return see_createDateTime;
    }

    @Override
    public void setSee_createDateTime(Date see_createDateTime) {
        this.see_createDateTime = see_createDateTime;
    }

    /**
     * Returns the stored list reference, so edits by the caller change this object; it is
     * independent of the single status field.
     */
    public List<Integer> getStatusArr() {
        return statusArr;
    }

    public void setStatusArr(List<Integer> statusArr) {
        this.statusArr = statusArr;
    }

    private Date seb_createDateTime;
    private Date see_createDateTime;
    private List<Integer> statusArr;
    /**
     * Boxed Double, null until set; kept apart from planWorkTime and workTime, with no conversion
     * between them.
     */
    private Double plannedHoursTotal;
    /**
     * Single executor code, set separately from the executeUsers list further down; nothing keeps
     * the two aligned.
     */
    private String executeUser;
    //执行人名称
    private String executeUserText;
    private String workCenterCode;
    private String personnelTypeCode;
    /**
     * Primitive int, so it reads 0 until set, unlike the boxed planWorkTime.
     */
    private int temporaryTaskTypePlanWorkTime;
    /**
     * Primitive int defaulting to 0; no method here reads or interprets it.
     */
    private int saveOrStart;
    /**
     * Primitive int defaulting to 0; no method here branches on it.
     */
    private int leaderFlag;
    public Double getPlannedHoursTotal() {
        return plannedHoursTotal;
    }

    public void setPlannedHoursTotal(Double plannedHoursTotal) {
        this.plannedHoursTotal = plannedHoursTotal;
    }

    public String getExecuteUser() {
        return executeUser;
    }

    public void setExecuteUser(String executeUser) {
        this.executeUser = executeUser;
    }

    public String getExecuteUserText() {
        return executeUserText;
    }

    public void setExecuteUserText(String executeUserText) {
        this.executeUserText = executeUserText;
    }

    public String getWorkCenterCode() {
        return workCenterCode;
    }

    public void setWorkCenterCode(String workCenterCode) {
        this.workCenterCode = workCenterCode;
    }

    public String getPersonnelTypeCode() {
        return personnelTypeCode;
    }

    public void setPersonnelTypeCode(String personnelTypeCode) {
        this.personnelTypeCode = personnelTypeCode;
    }

    public int getTemporaryTaskTypePlanWorkTime() {
        return temporaryTaskTypePlanWorkTime;
    }

    public void setTemporaryTaskTypePlanWorkTime(int temporaryTaskTypePlanWorkTime) {
        this.temporaryTaskTypePlanWorkTime = temporaryTaskTypePlanWorkTime;
    }

    public int getSaveOrStart() {
        return saveOrStart;
    }

    public void setSaveOrStart(int saveOrStart) {
        this.saveOrStart = saveOrStart;
    }

    public int getLeaderFlag() {
        return leaderFlag;
    }

    public void setLeaderFlag(int leaderFlag) {
        this.leaderFlag = leaderFlag;
    }

    /**
     * Stored as given, with no link to the start or end times.
     */
    private Date correctionDateTime;

    public Date getCorrectionDateTime() {
        return correctionDateTime;
    }

    public void setCorrectionDateTime(Date correctionDateTime) {
        this.correctionDateTime = correctionDateTime;
    }

    /**
     * Boxed Integer that can be null; passing it to TemporaryTaskTypeVo.setPlanWorkTime(int)
     * unboxes it and throws NullPointerException when unset.
     */
    public Integer getPlanWorkTime() {
        return planWorkTime;
    }

    public void setPlanWorkTime(Integer planWorkTime) {
        this.planWorkTime = planWorkTime;
    }

    public String getPlanWorkTimeStr() {
        return planWorkTimeStr;
    }

    /**
     * Sets only the string form; the Integer planWorkTime is left unchanged.
     */
    public void setPlanWorkTimeStr(String planWorkTimeStr) {
        this.planWorkTimeStr = planWorkTimeStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }



    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    /**
     * 临时任务规范类型id
     */
    private Long temporaryTaskTypeId;
    /**
     * 任务规范（具体内容）
     */
    private String taskSpecification;
    
    /**
     * 当前状态 1.草稿 2.执行中 3.暂停 4.完成 5.取消
     */
    private Integer status;
    /**
     * 临时任务单批次
     */
    private String temporaryTaskBatch;
    /**
     * 累计工时（单位秒）
     */
    private long workTime;

    /**
     * 开始时间
     */
    private Date startDateTime;
    /**
     * 结束时间
     */
    private Date actualEndDateTime;
    /**
     * 确认人
     */
    private String confirmUser;
    /**
     * 确认人类型（0 汇报 1 确定）
     */
    private Integer confirmType;
    /**
     * 暂停次数
     */
    private Integer shutdownCount;
    /**
     * 累计暂停时间
     */
    private Long shutdownTime;
    /**
     * 登陆类型（0 账号登陆 1 指纹登陆）
     */
    private String loginType;
    /**
     * 登陆用户
     */
    private String userName;
    /**
     * 登陆密码
     */
    private String password;
    /*
     *    多选指定确认人
     */
    private List<Integer> confirmTypeList;
    /*
    执行人列表
     */
    private List<String> executeUsers;
    /**
     * List of user codes kept as given; the getter returns this same reference.
     */
    private List<String> completedUsers;
    /**
     * Plain string with no relation to confirmUser or the executor fields in this class.
     */
    private String reportPerson;



    public List<String> getCompletedUsers() {
        return completedUsers;
    }

    public void setCompletedUsers(List<String> completedUsers) {
        this.completedUsers = completedUsers;
    }

    /**
     * Returns the stored list itself, not a copy; it is independent of the single executeUser
     * field.
     */
    public List<String> getExecuteUsers() {
        return executeUsers;
    }

    public void setExecuteUsers(List<String> executeUsers) {
        this.executeUsers = executeUsers;
    }



    public String getTemporaryTaskBatch() {
        return temporaryTaskBatch;
    }

    public void setTemporaryTaskBatch(String temporaryTaskBatch) {
        this.temporaryTaskBatch = temporaryTaskBatch;
    }

    public String getReportPerson() {
        return reportPerson;
    }

    public void setReportPerson(String reportPerson) {
        this.reportPerson = reportPerson;
    }

    /**
     * Independent of the single confirmType value; setting one leaves the other unchanged.
     */
    public List<Integer> getConfirmTypeList() {
        return confirmTypeList;
    }

    public void setConfirmTypeList(List<Integer> confirmTypeList) {
        this.confirmTypeList = confirmTypeList;
    }



    /**
     * Links to a task type by id; the type's planned time is copied separately into
     * temporaryTaskTypePlanWorkTime and not looked up here.
     */
    public Long getTemporaryTaskTypeId() {
        return temporaryTaskTypeId;
    }

    public void setTemporaryTaskTypeId(Long temporaryTaskTypeId) {
        this.temporaryTaskTypeId = temporaryTaskTypeId;
    }


    public String getTaskSpecification() {
        return taskSpecification;
    }

    public void setTaskSpecification(String taskSpecification) {
        this.taskSpecification = taskSpecification;
    }


    /**
     * 当前状态 1.草稿 2.执行中 3.暂停 4.完成 5.取消
     */
    public Integer getStatus() {
        // Returns null when unset; a caller that unboxes it, for example in a switch, gets a
        // NullPointerException.
        return status;
    }

    /**
     * 当前状态 1.草稿 2.执行中 3.暂停 4.完成 5.取消
     */
    public void setStatus(Integer status) {
        this.status = status;
    }


    /**
     * 累计工时（单位秒）
     */
    public long getWorkTime() {
        return workTime;
    }

    /**
     * 累计工时（单位秒）
     */
    public void setWorkTime(long workTime) {
        this.workTime = workTime;
    }


    /**
     * 开始时间
     */
    public Date getStartDateTime() {
        return startDateTime;
    }

    /**
     * 开始时间
     */
    public void setStartDateTime(Date startDateTime) {
        this.startDateTime = startDateTime;
    }


    /**
     * 结束时间
     */
    public Date getActualEndDateTime() {
        return actualEndDateTime;
    }

    /**
     * 结束时间
     */
    public void setActualEndDateTime(Date actualEndDateTime) {
        this.actualEndDateTime = actualEndDateTime;
    }


    /**
     * 确认人
     */
    public String getConfirmUser() {
        return confirmUser;
    }

    /**
     * 确认人
     */
    public void setConfirmUser(String confirmUser) {
        this.confirmUser = confirmUser;
    }


    /**
     * 确认人类型（0 汇报 1 确定）
     */
    public Integer getConfirmType() {
        return confirmType;
    }

    /**
     * 确认人类型（0 汇报 1 确定）
     */
    public void setConfirmType(Integer confirmType) {
        this.confirmType = confirmType;
    }


    /**
     * 暂停次数
     */
    public Integer getShutdownCount() {
        // Boxed Integer, null until set, so a caller incrementing it must treat null as 0 first.
        return shutdownCount;
    }

    /**
     * 暂停次数
     */
    public void setShutdownCount(Integer shutdownCount) {
        this.shutdownCount = shutdownCount;
    }


    /**
     * 累计暂停时间
     */
    public Long getShutdownTime() {
        // Kept apart from workTime; nothing here subtracts pause time from work time.
        return shutdownTime;
    }

    /**
     * 累计暂停时间
     */
    public void setShutdownTime(Long shutdownTime) {
        this.shutdownTime = shutdownTime;
    }


    /**
     * 登陆类型（0 账号登陆 1 指纹登陆）
     */
    public String getLoginType() {
        // Held as a String, so the codes must be compared as strings such as "0", not as numbers.
        return loginType;
    }

    /**
     * 登陆类型（0 账号登陆 1 指纹登陆）
     */
    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }


    /**
     * 登陆用户
     */
    public String getUserName() {
        return userName;
    }

    /**
     * 登陆用户
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }


    /**
     * 登陆密码
     */
    public String getPassword() {
        return password;
    }

    /**
     * 登陆密码
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
