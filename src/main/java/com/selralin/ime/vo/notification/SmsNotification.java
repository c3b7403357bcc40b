/*
 * Pairs a mouldId string with a list of ParamsBean values for an SMS message; the list is stored
 * by reference and may be null.
 */
package com.selralin.ime.vo.notification;

import java.util.List;

public class SmsNotification {
    private String mouldId;
    private List<ParamsBean> smsParams;

    public String getMouldId() {
        return mouldId;
    }

    public void setMouldId(String mouldId) {
        this.mouldId = mouldId;
    }

    public List<ParamsBean> getSmsParams() {
        return smsParams;
    }

    public void setSmsParams(List<ParamsBean> smsParams) {
        this.smsParams = smsParams;
    }
}
