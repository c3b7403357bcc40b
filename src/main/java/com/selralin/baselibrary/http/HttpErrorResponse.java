/*
 * Holds the kind, the server code and the message of one failed request; the reporter sets them
 * and the handling screen reads them.
 */
package com.selralin.baselibrary.http;

/**
 * A failed request as BaseObserver reports it. errorType: 0 transport or parse error, 1 the server
 * answered with a non-SUCCESS status (returnCode holds its code), 2 login refused, 3 login expired.
 */
public class HttpErrorResponse {
    private int errorType;
    /**
     * Stays 0 when it is not set.
     */
    private int returnCode;
    private String errorMsg;

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
