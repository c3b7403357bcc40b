/*
 * Holds one identity entry as plain string fields with getters and setters and no logic. Every
 * decision about an identity, such as telling a personal identity from an enterprise one or an
 * administrator from a child account, is made by callers comparing these strings.
 */
package com.selralin.mgateway.vo.efeibiao;

/**
 * One identity of the logged-in account (LoginResult.identityBeans): the personal account
 * (userType NORMAL) or an enterprise account, whose epAccLevel is "F" for the administrator and
 * "C" for a child account.
 */
public class IdentityBean {
    /**
     * userId and ucenterId are separate identifiers kept side by side, and nothing here ties one
     * to the other.
     */
    private String userId;
    private String ucenterId;
    private String userType;
    /**
     * Null until set, so a check written as "F".equals(getEpAccLevel()) does not throw where
     * getEpAccLevel().equals("F") would.
     */
    private String epAccLevel;
    private String childAccount;
    /**
     * showName, realName and enterpriseName are three independent values, and none is derived from
     * another here.
     */
    private String showName;
    private String realName;
    private String enterpriseName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUcenterId() {
        return ucenterId;
    }

    public void setUcenterId(String ucenterId) {
        this.ucenterId = ucenterId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getEpAccLevel() {
        return epAccLevel;
    }

    public void setEpAccLevel(String epAccLevel) {
        this.epAccLevel = epAccLevel;
    }

    public String getChildAccount() {
        return childAccount;
    }

    public void setChildAccount(String childAccount) {
        this.childAccount = childAccount;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }
}
