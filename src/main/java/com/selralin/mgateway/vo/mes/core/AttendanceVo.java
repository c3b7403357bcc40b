/*
 * Holds the attendance state returned for a position. The site and user fields come from
 * ImeCommonVo.
 */
package com.selralin.mgateway.vo.mes.core;

/**
 * Attendance state of a user at a position (rs/mes/attendance/getAttendanceMsg): the check-in
 * site and whether the next check-in is clock-in (0) or clock-out (1).
 */
public class AttendanceVo extends ImeCommonVo {
    /**
     * The check-in site's coordinates as Double wrappers, null when the reply leaves them out.
     */
    private Double longitude;
    private Double latitude;
    /**
     * Plain text naming the site, shown as given.
     */
    private String workPlaceName; // 打卡地点
    /**
     * Uses the same 0 and 1 codes as AttendanceDetailVo.attendanceStatus, so the value read here
     * can be copied unchanged into the check-in that follows.
     */
    private Integer attendanceStatus; // 0 上班打卡, 1 下班打卡

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getWorkPlaceName() {
        return workPlaceName;
    }

    public void setWorkPlaceName(String workPlaceName) {
        this.workPlaceName = workPlaceName;
    }

    public Integer getAttendanceStatus() {
        return attendanceStatus;
    }

    public void setAttendanceStatus(Integer attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }
}
