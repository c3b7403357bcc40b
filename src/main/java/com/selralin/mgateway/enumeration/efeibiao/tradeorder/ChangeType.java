/*
 * Lists the kinds of order change, with OTHER covering the rest; getDesc() returns each Chinese
 * label.
 */
package com.selralin.mgateway.enumeration.efeibiao.tradeorder;

public enum ChangeType {

    AMOUNT("金额变更"),
    QUANTITY("数量变更"),
    DRAWING("图纸变更"),
    OTHER("其他");

    private String desc;

    ChangeType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
