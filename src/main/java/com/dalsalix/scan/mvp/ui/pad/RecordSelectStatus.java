/*
 * Holds a record filter as plain fields with getters and setters and no logic, so every rule about
 * the values lives with the views that fill and read it. A new instance gets Java's defaults:
 * every int is 0, which by the codes above means time today with all six status boxes ticked, and
 * every date and text field is null.
 */
package com.dalsalix.scan.mvp.ui.pad;

import java.util.Date;

/**
 * Filter chosen in a record or order select view, kept with ScanDataUtil between visits.
 * status1..status6: 0 when that status box is ticked (the default), 1 when not.
 * time: 0 today, 1 this week, 2 this month, 3 all, 4 custom (startDate..endDate).
 */
public class RecordSelectStatus {
    /**
     * 0 on a new instance, i.e. today.
     */
    private int time;
    /**
     * Same default of 0, ticked, for status2 through status6.
     */
    private int status1;
    private int status2;
    private int status3;
    private int status4;
    private int status5;
    private int status6;
    /**
     * Null until set; per the codes above the pair bounds the range for time 4.
     */
    private Date startDate;
    private Date endDate;
    private String input; // 搜索文本
    /**
     * Null until set, like input.
     */
    private String workCenterCode;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getStatus1() {
        return status1;
    }

    public void setStatus1(int status1) {
        this.status1 = status1;
    }

    public int getStatus2() {
        return status2;
    }

    public void setStatus2(int status2) {
        this.status2 = status2;
    }

    public int getStatus3() {
        return status3;
    }

    public void setStatus3(int status3) {
        this.status3 = status3;
    }

    public int getStatus4() {
        return status4;
    }

    public void setStatus4(int status4) {
        this.status4 = status4;
    }

    public int getStatus5() {
        return status5;
    }

    public void setStatus5(int status5) {
        this.status5 = status5;
    }

    public int getStatus6() {
        return status6;
    }

    public void setStatus6(int status6) {
        this.status6 = status6;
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

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public String getWorkCenterCode() {
        return workCenterCode;
    }

    public void setWorkCenterCode(String workCenterCode) {
        this.workCenterCode = workCenterCode;
    }
}
