/*
 * Groups a site code, a card number, a terminal type and a list of confirming user strings,
 * exposed only through getters and setters.
 */
package com.dalsalix.scan.common.vo;

import java.util.List;

/**
 * 多个操作人放入到流转卡Item
 */
public class MultiUserWorkItemVo {
    private String siteCode;
    private String multiUserWorkNum;
    private Integer terminalType;
    /**
     * The list is stored and returned by reference and is null if never set, so callers iterating
     * it should check for null first.
     */
    private List<String> confirmUserList;

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getMultiUserWorkNum() {
        return multiUserWorkNum;
    }

    public void setMultiUserWorkNum(String multiUserWorkNum) {
        this.multiUserWorkNum = multiUserWorkNum;
    }

    public Integer getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(Integer terminalType) {
        this.terminalType = terminalType;
    }

    public List<String> getConfirmUserList() {
        return confirmUserList;
    }

    public void setConfirmUserList(List<String> confirmUserList) {
        this.confirmUserList = confirmUserList;
    }
}
