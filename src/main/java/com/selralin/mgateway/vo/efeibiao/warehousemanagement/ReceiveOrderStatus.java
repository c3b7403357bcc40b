/*
 * Lists the three receiving-order states in order, each carrying a fixed display text returned by
 * getDesc.
 */
package com.selralin.mgateway.vo.efeibiao.warehousemanagement;

public enum ReceiveOrderStatus {
    //    1、待质检：创建成功；
    //    2、质检中：点击开始质检之后；
    //    3、已质检：质检完成之后；
    WAITINSPECT("待质检"),INSPECTING("质检中"),INSPECTED("已质检");

    private String desc;

    ReceiveOrderStatus(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
