/*
 * Plain base reply holder that ReturnListBean extends; it has no logic.
 */
package com.selralin.mgateway.vo.base;

/**
 * Envelope of every gateway response. status is "SUCCESS" on success; returnCode 999999999 means
 * the login has expired (see ServerResultFunc).
 */
public class ReturnMsgBean {
    private String status;
    /**
     * Boxed, so a reply without a code leaves it null, and unboxing it to an int would then throw.
     */
    private Integer returnCode;
    private String returnMsg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(Integer returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }
}
