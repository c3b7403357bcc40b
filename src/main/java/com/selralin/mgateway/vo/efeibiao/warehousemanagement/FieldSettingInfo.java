/*
 * Describes one configurable field as a name, a label and a visibility flag, with no behaviour.
 */
package com.selralin.mgateway.vo.efeibiao.warehousemanagement;

/**
 * One field of a print or display setting: the item field it shows (fieldName), its label
 * (showName), and whether it is shown (checked).
 */
public class FieldSettingInfo {

    /**
     * fieldName names the item field to show, while showName is only the text displayed for it.
     */
    private String fieldName;
    private String showName;
    /**
     * A primitive boolean, so it starts false: a field whose flag is never set reads as hidden.
     */
    private boolean checked;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
