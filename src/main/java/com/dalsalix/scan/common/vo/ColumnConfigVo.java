/*
 * Data holder for one column setting with three string fields and no logic. changeFunction is kept
 * as the raw string, and this class does not split or check its flags.
 */
package com.dalsalix.scan.common.vo;

/**
 * One configurable column from rs/mes/parameter/getParameterConfigList: columnCode names the
 * field, columnName is its label, changeFunction holds flags such as NOTNULL and NUMBER.
 */
public class ColumnConfigVo {
    private String columnCode;
    private String columnName;
    /**
     * Null when no rule was sent; nothing here gives it a default.
     */
    private String changeFunction;

    public String getColumnCode() {
        return columnCode;
    }

    public void setColumnCode(String columnCode) {
        this.columnCode = columnCode;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getChangeFunction() {
        return changeFunction;
    }

    public void setChangeFunction(String changeFunction) {
        this.changeFunction = changeFunction;
    }
}
