/*
 * Groups a status flag, an ID, a list of AccVersionInter versions, a separate latest version and
 * found version, a display code string and an error message string. The latest and found versions
 * are held apart from the list, so nothing here keeps them in step with it.
 */
package com.selralin.mgateway.vo.efeibiao;

import java.util.List;

public class AccInter {
    /**
     * Boxed Boolean, so it may be null as well as true or false; unboxing a null value throws.
     */
    private Boolean status;
    private String accId;
    private List<AccVersionInter> versions;
    private AccVersionInter latestVersion;
    private String accessoryCodeDis;
    private AccVersionInter foundVersion;
    private String errorMess;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public List<AccVersionInter> getVersions() {
        return versions;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getVersions.
     */
    public void setVersions(List<AccVersionInter> versions) {
        this.versions = versions;
    }

    public AccVersionInter getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(AccVersionInter latestVersion) {
        this.latestVersion = latestVersion;
    }

    public String getAccessoryCodeDis() {
        return accessoryCodeDis;
    }

    public void setAccessoryCodeDis(String accessoryCodeDis) {
        this.accessoryCodeDis = accessoryCodeDis;
    }

    public AccVersionInter getFoundVersion() {
        return foundVersion;
    }

    public void setFoundVersion(AccVersionInter foundVersion) {
        this.foundVersion = foundVersion;
    }

    public String getErrorMess() {
        return errorMess;
    }

    public void setErrorMess(String errorMess) {
        this.errorMess = errorMess;
    }

}
