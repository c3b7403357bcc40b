/*
 * Holds search filter values as plain get/set pairs with no validation or copying.
 */
package com.dalsalix.scan.mvp.ui.temporary;

import java.util.List;

public class TemporarySearchCache {

    private List<Integer> confirmTypeList;

    public List<Integer> getConfirmTypeList() {
        return confirmTypeList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through the
     * getter; setStatusArr works the same way.
     */
    public void setConfirmTypeList(List<Integer> confirmTypeList) {
        this.confirmTypeList = confirmTypeList;
    }

    private String workCenterCode;
    private String userName;
    private String personnelTypeCode;
    /**
     * Starts at 3, so a fresh instance reports that time choice until setTimeSelectIndex is
     * called, while the string and list fields start null.
     */
    private int timeSelectIndex = 3;
    private List<Integer> statusArr;

    public String getWorkCenterCode() {
        return workCenterCode;
    }

    public void setWorkCenterCode(String workCenterCode) {
        this.workCenterCode = workCenterCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPersonnelTypeCode() {
        return personnelTypeCode;
    }

    public void setPersonnelTypeCode(String personnelTypeCode) {
        this.personnelTypeCode = personnelTypeCode;
    }


    public int getTimeSelectIndex() {
        return timeSelectIndex;
    }

    public void setTimeSelectIndex(int timeSelectIndex) {
        this.timeSelectIndex = timeSelectIndex;
    }


    public List<Integer> getStatusArr(){
        return statusArr;
    }

    public void setStatusArr(List<Integer> statusArr){
        this.statusArr = statusArr;
    }

}
