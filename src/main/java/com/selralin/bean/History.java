/*
 * Holds one history entry as six String fields with plain getters and setters and no validation.
 * createTime is kept as text, not a Date, so any parsing or formatting happens wherever it is
 * read. Each field is null until set.
 */
package com.selralin.bean;

public class History {
    private String status;
    private String purEnterprise;
    private String createTime;
    private String supEnterprise;
    /**
     * rejectMsg and msg are independent fields, so setting one leaves the other untouched.
     */
    private String rejectMsg;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPurEnterprise() {
        return purEnterprise;
    }

    public void setPurEnterprise(String purEnterprise) {
        this.purEnterprise = purEnterprise;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSupEnterprise() {
        return supEnterprise;
    }

    public void setSupEnterprise(String supEnterprise) {
        this.supEnterprise = supEnterprise;
    }

    public String getRejectMsg() {
        return rejectMsg;
    }

    public void setRejectMsg(String rejectMsg) {
        this.rejectMsg = rejectMsg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
