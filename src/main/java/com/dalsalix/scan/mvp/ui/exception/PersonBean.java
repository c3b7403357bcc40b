/*
 * Plain holder for one listed person: site, personnel code and name, plus the code and text of the
 * type group the person was listed under. It has no logic, and every field stays null until its
 * setter is called.
 */
package com.dalsalix.scan.mvp.ui.exception;

/**
 * One person in the member list of the exception screens, with the personnel type group the
 * person was listed under.
 */
public class PersonBean {
    /**
     * All five fields are independent. Nothing here checks that the type code and the type text
     * agree.
     */
    private String siteCode;
    private String personnelCode;
    private String personnelName;
    private String personnelTypeCode;
    private String personnelTypeText;

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getPersonnelCode() {
        return personnelCode;
    }

    public void setPersonnelCode(String personnelCode) {
        this.personnelCode = personnelCode;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getPersonnelTypeCode() {
        return personnelTypeCode;
    }

    public void setPersonnelTypeCode(String personnelTypeCode) {
        this.personnelTypeCode = personnelTypeCode;
    }

    public String getPersonnelTypeText() {
        return personnelTypeText;
    }

    public void setPersonnelTypeText(String personnelTypeText) {
        this.personnelTypeText = personnelTypeText;
    }
}
