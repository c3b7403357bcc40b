/*
 * Carries a delivery code string and an int flag; the flag reads 0 when never set, the same as an
 * explicit 0.
 */
package com.selralin.bean;

public class DeliverQueryBean {
    private String  deliverCode;
    private int isTpf;

    public String getDeliverCode() {
        return deliverCode;
    }

    public void setDeliverCode(String deliverCode) {
        this.deliverCode = deliverCode;
    }

    public int getIsTpf() {
        return isTpf;
    }

    public void setIsTpf(int isTpf) {
        this.isTpf = isTpf;
    }
}
