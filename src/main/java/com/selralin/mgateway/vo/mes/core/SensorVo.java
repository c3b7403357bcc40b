/*
 * Holds one sensor reading: a type code, an on flag and an accumulated time. Every field is a
 * wrapper or a string, so a missing value is null rather than zero or false.
 */
package com.selralin.mgateway.vo.mes.core;

/**
 * A sensor of an equipment: its type ("1" powered, "2" running, "3" stopped), whether it is
 * switched on ("1") and the time accumulated in that state, in milliseconds.
 */
public class SensorVo {
    private String sensorTypeEcode;
    /**
     * A String, so an on check is "1".equals(switcher), which does not throw when switcher is
     * null.
     */
    private String switcher;
    /**
     * Milliseconds, so 5,400,000 converts to 5,400,000 / 3,600,000 = 1.5 hours.
     */
    private Long updateTime;

    public String getSensorTypeEcode() {
        return sensorTypeEcode;
    }

    public void setSensorTypeEcode(String sensorTypeEcode) {
        this.sensorTypeEcode = sensorTypeEcode;
    }

    public String getSwitcher() {
        return switcher;
    }

    public void setSwitcher(String switcher) {
        this.switcher = switcher;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
