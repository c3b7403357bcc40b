/*
 * Plain mutable holder that pairs a label with its text value, as built by getShowFiledList. The
 * no-argument constructor leaves both fields null.
 */
package com.dalsalix.scan.mvp.ui.productionrecord.producing.model;

/**
 * One label and its value in an information list, e.g. key "物料名称" with the material's text.
 */
public class KeyValue {
    private String key;
    private String value;

    public KeyValue() {
    }

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
