/*
 * Wraps a list of FieldSettingInfo entries as the items property; the list is held by reference,
 * not copied.
 */
package com.selralin.mgateway.vo.efeibiao.warehousemanagement;

import java.util.List;

public class PrintSettingInfo {
    private List<FieldSettingInfo> items;
    public List<FieldSettingInfo> getItems() {
        return items;
    }

    public void setItems(List<FieldSettingInfo> items) {
        this.items = items;
    }
}
