/*
 * Holds one check-in sent to the server: a position and a status code. The site and user fields
 * come from ImeCommonVo.
 */
package com.selralin.mgateway.vo.mes.core;

/**
 * One check-in (rs/mes/attendance/saveAnntenance): where it was made and whether it is clock-in
 * (0) or clock-out (1).
 */
public class AttendanceDetailVo extends ImeCommonVo {
    /**
     * Double wrappers, so both stay null until a position is known. Longitude and latitude are
     * separate fields that are easy to swap.
     */
    private Double startLongitude;
    private Double startLatitude;
    /**
     * Null until set, which is neither clock-in nor clock-out.
     */
    private Integer attendanceStatus; // 0 上班打卡, 1 下班打卡

    public Double getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(Double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public Double getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(Double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public Integer getAttendanceStatus() {
        return attendanceStatus;
    }

    public void setAttendanceStatus(Integer attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }
}
