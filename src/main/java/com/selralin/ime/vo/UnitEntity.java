/*
 * Mutable pair of a quantityUnit value and its desc text, set and read through plain getters and
 * setters.
 */
package com.selralin.ime.vo;

public class UnitEntity {
    String quantityUnit;
    String desc;

    public String getQuantityUnit() {
        return quantityUnit;
    }

    public void setQuantityUnit(String quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
