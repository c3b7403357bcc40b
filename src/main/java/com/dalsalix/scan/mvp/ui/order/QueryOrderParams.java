/*
 * Plain store of search filters for subclasses to extend; being abstract with no abstract methods,
 * it is used only through a subclass. A filter left null stays unset, and no setter trims, checks
 * or pairs any value.
 */
package com.dalsalix.scan.mvp.ui.order;

import java.util.List;

/**
 * Search conditions shared by the production order and work order queries; dates are
 * "yyyy-MM-dd HH:mm:ss" text, null for no bound.
 */
public abstract class QueryOrderParams {
    /**
     * Each text field is an independent filter. Nothing here makes one depend on another, so
     * material code, name and model may be set together or alone.
     */
    private String siteCode;
    private String personnelCode;
    private String materialCode;
    private String materialName;
    private String materialModel;
    private String customerOrder;
    private String customerName;
    private String figureNum;
    private String workCenterText;
    /**
     * Each range keeps its start and end apart, and either may be null on its own. For example,
     * createDateStart set with createDateEnd null covers everything from that time on. Nothing
     * checks that the start comes before the end.
     */
    private String createDateStart;
    private String createDateEnd;
    /**
     * The requirement range works the same way as the creation range above, each bound set or left
     * null on its own.
     */
    private String requirementDateStart;
    private String requirementDateEnd;
    /**
     * Several status codes can be given at once. Null and an empty list are both just stored, and
     * what they select is up to the receiver.
     */
    private List<Integer> statusECodes; // 状态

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

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialModel() {
        return materialModel;
    }

    public void setMaterialModel(String materialModel) {
        this.materialModel = materialModel;
    }

    public String getCustomerOrder() {
        return customerOrder;
    }

    public void setCustomerOrder(String customerOrder) {
        this.customerOrder = customerOrder;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getFigureNum() {
        return figureNum;
    }

    public void setFigureNum(String figureNum) {
        this.figureNum = figureNum;
    }

    public String getWorkCenterText() {
        return workCenterText;
    }

    public void setWorkCenterText(String workCenterText) {
        this.workCenterText = workCenterText;
    }

    public String getCreateDateStart() {
        return createDateStart;
    }

    public void setCreateDateStart(String createDateStart) {
        this.createDateStart = createDateStart;
    }

    public String getCreateDateEnd() {
        return createDateEnd;
    }

    public void setCreateDateEnd(String createDateEnd) {
        this.createDateEnd = createDateEnd;
    }

    public String getRequirementDateStart() {
        return requirementDateStart;
    }

    public void setRequirementDateStart(String requirementDateStart) {
        this.requirementDateStart = requirementDateStart;
    }

    public String getRequirementDateEnd() {
        return requirementDateEnd;
    }

    public void setRequirementDateEnd(String requirementDateEnd) {
        this.requirementDateEnd = requirementDateEnd;
    }

    public List<Integer> getStatusECodes() {
        return statusECodes;
    }

    /**
     * The list is stored as given, not copied, so later changes to the caller's list show up here.
     */
    public void setStatusECodes(List<Integer> statusECodes) {
        this.statusECodes = statusECodes;
    }
}
