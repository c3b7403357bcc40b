/*
 * Holds two free-form String values, attr1 and longAttr, with plain accessors and no validation or
 * length limits in this class.
 */
package com.selralin.mgateway.vo.efeibiao.warehousemanagement;

public class QRCustomize {

    private String attr1;
    private String longAttr;

    public String getAttr1() {
        return attr1;
    }

    public void setAttr1(String attr1) {
        this.attr1 = attr1;
    }

    public String getLongAttr() {
        return longAttr;
    }

    public void setLongAttr(String longAttr) {
        this.longAttr = longAttr;
    }
}
