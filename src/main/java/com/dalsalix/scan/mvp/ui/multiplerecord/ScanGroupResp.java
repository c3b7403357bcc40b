/*
 * Holds the result of scanning one production control number: the number scanned, a status code
 * and a failure reason, all plain fields with getters and setters.
 */
package com.dalsalix.scan.mvp.ui.multiplerecord;

public class ScanGroupResp {
    //生产控制单号
    private String productionControlNum;
    //扫码结果
    private int scanStatus;
    //失败原因
    private String failReason;

    public String getProductionControlNum() {
        return productionControlNum;
    }

    public void setProductionControlNum(String productionControlNum) {
        this.productionControlNum = productionControlNum;
    }

    /**
     * scanStatus is a primitive int, so a missing value reads as 0. This class does not define
     * what each code means.
     */
    public int getScanStatus() {
        return scanStatus;
    }

    public void setScanStatus(int scanStatus) {
        this.scanStatus = scanStatus;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }
}
