/*
 * Holds one selectable value of a parameter together with a flag marking whether that value is the
 * default.
 */
package com.selralin.mgateway.vo.mes.security;

/**
 * One option of a parameter: its value, and defaultFlag 1 when it is the option in force.
 */
public class ParameterValueVo {
    private String value;
    /**
     * Boxed, so an unsent flag is null rather than 0.
     */
    private Integer defaultFlag;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(Integer defaultFlag) {
        this.defaultFlag = defaultFlag;
    }
}
