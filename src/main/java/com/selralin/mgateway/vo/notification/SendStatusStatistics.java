/*
 * Groups notification counts by send status (total, unsent, sent, succeeded, resent and failed) as
 * a plain holder. Each count is an Integer that stays null until set, and nothing here checks that
 * the parts add up to all.
 */
package com.selralin.mgateway.vo.notification;

public class SendStatusStatistics {


    /**
     * Null rather than 0 until setAll is called, so unboxing it into an int before it is set
     * throws NullPointerException.
     */
    private Integer all;
    private Integer unSend;
    private Integer sent;
    private Integer sendSuccess;
    private Integer reSend;
    private Integer sendFail;


    public Integer getAll() {
        return all;
    }

    public void setAll(Integer all) {
        this.all = all;
    }

    public Integer getUnSend() {
        return unSend;
    }

    public void setUnSend(Integer unSend) {
        this.unSend = unSend;
    }

    public Integer getSent() {
        return sent;
    }

    public void setSent(Integer sent) {
        this.sent = sent;
    }

    public Integer getSendSuccess() {
        return sendSuccess;
    }

    public void setSendSuccess(Integer sendSuccess) {
        this.sendSuccess = sendSuccess;
    }

    public Integer getReSend() {
        return reSend;
    }

    public void setReSend(Integer reSend) {
        this.reSend = reSend;
    }

    public Integer getSendFail() {
        return sendFail;
    }

    public void setSendFail(Integer sendFail) {
        this.sendFail = sendFail;
    }
}
