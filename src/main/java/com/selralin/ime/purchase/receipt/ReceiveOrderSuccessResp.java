/*
 * Holds the single receive code string, which is null until setReceiveCode is called.
 */
package com.selralin.ime.purchase.receipt;

public class ReceiveOrderSuccessResp {
    private String receiveCode;

    public String getReceiveCode() {
        return receiveCode;
    }

    public void setReceiveCode(String receiveCode) {
        this.receiveCode = receiveCode;
    }
}
