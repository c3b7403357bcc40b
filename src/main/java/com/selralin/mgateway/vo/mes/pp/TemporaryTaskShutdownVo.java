/*
 * One pause interval of a temporary task: it points at the task by id, and holds the cause, start
 * and end times, the users who started and ended the pause, an accumulated pause time, and the
 * task's batch number for searches. Only getters and setters are present, so nothing here computes
 * shutdownTime from the two dates; whoever fills the object keeps them consistent.
 */
package com.selralin.mgateway.vo.mes.pp;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

import java.util.Date;

/**
 * Inherits the shared fields of ImeCommonVo and adds only pause-specific data.
 */
public class TemporaryTaskShutdownVo  extends ImeCommonVo {

    /**
     * The pause record's own identifier, separate from temporaryTaskId, which links it to its
     * task.
     */
    private Long id;
    /**
     * 临时任务id
     */
    private Long temporaryTaskId;
    /**
     * 停工原因
     */
    private String shutdownCause;
    /**
     * 开始时间
     */
    private Date startDateTime;
    /**
     * 结束时间
     */
    private Date actualEndDateTime;
    /**
     * 累计停工时间
     */
    private Long shutdownTime;
    /**
     * 开始人
     */
    private String startUser;
    /**
     * 结束人
     */
    private String actualEndUser;
    /**
     * 所属临时任务单号,用于条件搜索
     */
    private String temporaryTaskBatch;

    public String getTemporaryTaskBatch() {
        return temporaryTaskBatch;
    }

    public void setTemporaryTaskBatch(String temporaryTaskBatch) {
        this.temporaryTaskBatch = temporaryTaskBatch;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTemporaryTaskId() {
        return temporaryTaskId;
    }

    public void setTemporaryTaskId(Long temporaryTaskId) {
        this.temporaryTaskId = temporaryTaskId;
    }

    public String getShutdownCause() {
        return shutdownCause;
    }

    public void setShutdownCause(String shutdownCause) {
        this.shutdownCause = shutdownCause;
    }

    /**
     * Returns the stored Date instance itself; because Date is mutable, changing the returned
     * object changes this record's start time too.
     */
    public Date getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(Date startDateTime) {
        this.startDateTime = startDateTime;
    }

    public Date getActualEndDateTime() {
        return actualEndDateTime;
    }

    /**
     * Stored independently of startDateTime; nothing checks that the end falls after the start.
     */
    public void setActualEndDateTime(Date actualEndDateTime) {
        this.actualEndDateTime = actualEndDateTime;
    }

    /**
     * Boxed Long that stays null until set; callers summing several pauses must skip or default
     * the null ones.
     */
    public Long getShutdownTime() {
        return shutdownTime;
    }

    public void setShutdownTime(Long shutdownTime) {
        this.shutdownTime = shutdownTime;
    }

    public String getStartUser() {
        return startUser;
    }

    public void setStartUser(String startUser) {
        this.startUser = startUser;
    }

    public String getActualEndUser() {
        return actualEndUser;
    }

    public void setActualEndUser(String actualEndUser) {
        this.actualEndUser = actualEndUser;
    }
}
