/*
 * Maps one factory record as plain Strings: a serial number, a name, an account name, a linked
 * ucenter id and a review status, each with a direct getter and setter.
 */
package com.selralin.mgateway.vo.efeibiao.factory;

public class Factory {
    //工厂代码
    private String serialNo;

    //	工厂名
    private String enterpriseName;

    //	BP代码
    private String accountName;

    //	关联的ucenterid
    private String ucenterId;

    //	UMES用户审核状态
    private String userStatus;

    /**
     * No field is validated, trimmed or defaulted, so a null or empty userStatus passes through
     * unchanged to whoever reads it.
     */
    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getUcenterId() {
        return ucenterId;
    }

    public void setUcenterId(String ucenterId) {
        this.ucenterId = ucenterId;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }
}
