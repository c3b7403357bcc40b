/*
 * Holds one site's factory settings as two string fields. It does not extend ImeCommonVo, so
 * siteCode here is its own field.
 */
package com.selralin.mgateway.vo.mes;

/**
 * Factory settings of a site (rs/mes/factory/setting).
 */
public class FactorySettingVo {
    private String siteCode;
    /**
     * A String, so callers compare it as text; it is null when the site has no value set.
     */
    private String defaultRepairFlagValue; // 默认返修标识

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getDefaultRepairFlagValue() {
        return defaultRepairFlagValue;
    }

    public void setDefaultRepairFlagValue(String defaultRepairFlagValue) {
        this.defaultRepairFlagValue = defaultRepairFlagValue;
    }
}
