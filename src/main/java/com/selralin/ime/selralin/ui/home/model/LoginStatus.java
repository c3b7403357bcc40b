/*
 * Holds the home screen's view of the current user: whether online, whether a company member, the
 * display name and the default entrance role. It also defines the role values and the preference
 * key prefix that EventHelper uses.
 */
package com.selralin.ime.selralin.ui.home.model;

public class LoginStatus {

    /**
     * Prefix for the per-enterprise preference key; an enterprise id of 42 gives "defIdentity_42".
     */
    public static final String DEF_IDENTITY = "defIdentity_";// 保存用户选择的默认身份
    public static final String PURCHASE = "purchase";
    public static final String SUPPLIER = "supplier";

    boolean isOnline = false;
    boolean isMember = false;
    /**
     * Empty means no role is chosen. toFeibiao then does nothing, and switchRole turns it into
     * SUPPLIER.
     */
    String hasDefaultEntrance = "";// 默认不选
    //保存用户名
    String userName;

    public boolean isOnline() {
        return isOnline;
    }

    public void setIsOnline(boolean online) {
        isOnline = online;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setIsMember(boolean member) {
        isMember = member;
    }

    public String getHasDefaultEntrance() {
        return hasDefaultEntrance;
    }

    public void setHasDefaultEntrance(String hasDefaultEntrance) {
        this.hasDefaultEntrance = hasDefaultEntrance;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
