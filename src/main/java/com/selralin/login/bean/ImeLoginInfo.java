/*
 * Plain request body for the login call, filled through its setters. It has no logic of its own.
 */
package com.selralin.login.bean;

/**
 * Body of the rs/ucenter/user/login request. loginType "1" is an enterprise login, "2" an
 * enterprise staff login (LoginResult.LOGIN_TYPE_*); isRefreshToken asks for a new token.
 */
public class ImeLoginInfo {

    /**
     * username and password are held exactly as given; nothing here checks or changes them.
     */
    private String username;
    private String password;
    private String epname;
    /**
     * Kept as the String "1" or "2", not as a number.
     */
    private String loginType;
    /**
     * A primitive, so it is false unless set, while every other field starts as null.
     */
    private boolean isRefreshToken;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEpname() {
        return epname;
    }

    public void setEpname(String epname) {
        this.epname = epname;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public boolean getIsRefreshToken() {
        return isRefreshToken;
    }

    public void setIsRefreshToken(boolean isRefreshToken) {
        this.isRefreshToken = isRefreshToken;
    }
}
