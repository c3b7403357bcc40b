/*
 * Plain mutable holder for a notification id, an error message, a result code and a loren string.
 * Each field has a getter and setter with no checks, so every value stays null until it is set.
 */
package com.selralin.login.bean;

public class UserInfo {

    private Long notificationId;
    private String errorMes;
    private Integer resultCode;
    private String loren;

    public Long getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(Long notificationId) {
        this.notificationId = notificationId;
    }

    public String getErrorMes() {
        return errorMes;
    }

    public void setErrorMes(String errorMes) {
        this.errorMes = errorMes;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public String getLoren() {
        return loren;
    }

    public void setLoren(String loren) {
        this.loren = loren;
    }

}
