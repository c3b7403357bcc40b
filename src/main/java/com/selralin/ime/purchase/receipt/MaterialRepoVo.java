/*
 * Wraps one inspection type string behind a get/set pair; it is null until set and kept exactly as
 * given.
 */
package com.selralin.ime.purchase.receipt;

/**
 * 物料池特征描述
 */
public class MaterialRepoVo {
    /**检验类型
     *
     */
    private String inspectType;

    public String getInspectType() {
        return inspectType;
    }

    public void setInspectType(String inspectType) {
        this.inspectType = inspectType;
    }
}
