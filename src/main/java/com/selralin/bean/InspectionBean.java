/*
 * Holds one inspection record together with its detail list, five numbered comment key/value
 * pairs, five numbered file slots and a group of se_, seb_ and see_ prefixed fields. Every
 * accessor simply stores or returns its field, with no validation, copying or link between fields,
 * so the bean enforces no rules of its own. Nothing is set at construction: object fields start
 * null, and because the numeric fields are boxed Integer or BigDecimal, they also start null
 * rather than 0. Callers may fill and read fields in any order.
 */
package com.selralin.bean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class InspectionBean {
    private String purchaseInspectionId;
    /**
     * This Integer and inspectionCount are boxed, so either may be null. Unboxing one into an int
     * without a check throws NullPointerException.
     */
    private Integer inspectionType;
    /**
     * Date fields here pass their reference straight through the setter and getter, so mutating a
     * returned Date changes the value held in this bean.
     */
    private Date inspectionDate;
    private String memberName;
    private String inspectionCode;
    private Date createTime;
    private Integer inspectionCount;
    /**
     * BigDecimal equals also compares scale while compareTo compares only numeric value: 1.0 and
     * 1.00 are equal by compareTo but not by equals, so compare these amounts with compareTo.
     */
    private BigDecimal inspectionNum;
    private String purchasingGroup;
    private String supplierEnterpriseName;
    private String supplierManufacturerId;
    /**
     * accountingHours may be null like any BigDecimal field here, so arithmetic on it needs a null
     * check first.
     */
    private BigDecimal accountingHours;
    /**
     * The five comment keys and five values are parallel slots matched only by their digit.
     * Nothing pairs them, so setting Key3 leaves Value3 untouched, and there is no sixth slot.
     */
    private String inspectionCommentKey1;
    private String inspectionCommentKey2;
    private String inspectionCommentKey3;
    private String inspectionCommentKey4;
    private String inspectionCommentKey5;
    private String inspectionCommentValue1;
    private String inspectionCommentValue2;
    private String inspectionCommentValue3;
    private String inspectionCommentValue4;
    private String inspectionCommentValue5;
    //详情列表
    List<InspectionInfoBean> inspectionInfoBeans;


    /**
     * The se_, seb_ and see_ fields are separate from record fields with similar names, such as
     * inspectionCode and createTime, so setting one never changes the other.
     */
    private String se_inspectionCode;
    private String se_memberName;
    private String se_purchasingGroup;
    private String se_supplierEnterpriseName;
    /**
     * No ordering or presence rule ties the seb_ and see_ Date fields together: either may be
     * null, and either may hold any Date regardless of the other.
     */
    private Date seb_inspectionDate;
    private Date see_inspectionDate;
    private Date seb_createTime;
    private Date see_createTime;

    /**
     * Five file slots, each a name, real-name and path triple keyed by its digit. The three parts
     * of a slot are set independently, so a slot can be partly filled, for example with filePath2
     * set while fileName2 stays null.
     */
    private String fileName1;
    private String fileRealName1;
    private String filePath1;
    private String fileName2;
    private String fileRealName2;
    private String filePath2;
    private String fileName3;
    private String fileRealName3;
    private String filePath3;
    private String fileName4;
    private String fileRealName4;
    private String filePath4;
    private String fileName5;
    private String fileRealName5;
    private String filePath5;

    public String getPurchaseInspectionId() {
        return purchaseInspectionId;
    }

    public void setPurchaseInspectionId(String purchaseInspectionId) {
        this.purchaseInspectionId = purchaseInspectionId;
    }

    public Integer getInspectionType() {
        return inspectionType;
    }

    public void setInspectionType(Integer inspectionType) {
        this.inspectionType = inspectionType;
    }

    public Date getInspectionDate() {
        return inspectionDate;
    }

    public void setInspectionDate(Date inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getInspectionCode() {
        return inspectionCode;
    }

    public void setInspectionCode(String inspectionCode) {
        this.inspectionCode = inspectionCode;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getInspectionCount() {
        return inspectionCount;
    }

    public void setInspectionCount(Integer inspectionCount) {
        this.inspectionCount = inspectionCount;
    }

    public BigDecimal getInspectionNum() {
        return inspectionNum;
    }

    public void setInspectionNum(BigDecimal inspectionNum) {
        this.inspectionNum = inspectionNum;
    }

    public String getPurchasingGroup() {
        return purchasingGroup;
    }

    public void setPurchasingGroup(String purchasingGroup) {
        this.purchasingGroup = purchasingGroup;
    }

    public String getSupplierEnterpriseName() {
        return supplierEnterpriseName;
    }

    public void setSupplierEnterpriseName(String supplierEnterpriseName) {
        this.supplierEnterpriseName = supplierEnterpriseName;
    }

    public String getSupplierManufacturerId() {
        return supplierManufacturerId;
    }

    public void setSupplierManufacturerId(String supplierManufacturerId) {
        this.supplierManufacturerId = supplierManufacturerId;
    }

    public BigDecimal getAccountingHours() {
        return accountingHours;
    }

    public void setAccountingHours(BigDecimal accountingHours) {
        this.accountingHours = accountingHours;
    }

    public String getInspectionCommentKey1() {
        return inspectionCommentKey1;
    }

    public void setInspectionCommentKey1(String inspectionCommentKey1) {
        this.inspectionCommentKey1 = inspectionCommentKey1;
    }

    public String getInspectionCommentKey2() {
        return inspectionCommentKey2;
    }

    public void setInspectionCommentKey2(String inspectionCommentKey2) {
        this.inspectionCommentKey2 = inspectionCommentKey2;
    }

    public String getInspectionCommentKey3() {
        return inspectionCommentKey3;
    }

    public void setInspectionCommentKey3(String inspectionCommentKey3) {
        this.inspectionCommentKey3 = inspectionCommentKey3;
    }

    public String getInspectionCommentKey4() {
        return inspectionCommentKey4;
    }

    public void setInspectionCommentKey4(String inspectionCommentKey4) {
        this.inspectionCommentKey4 = inspectionCommentKey4;
    }

    public String getInspectionCommentKey5() {
        return inspectionCommentKey5;
    }

    public void setInspectionCommentKey5(String inspectionCommentKey5) {
        this.inspectionCommentKey5 = inspectionCommentKey5;
    }

    public String getInspectionCommentValue1() {
        return inspectionCommentValue1;
    }

    public void setInspectionCommentValue1(String inspectionCommentValue1) {
        this.inspectionCommentValue1 = inspectionCommentValue1;
    }

    public String getInspectionCommentValue2() {
        return inspectionCommentValue2;
    }

    public void setInspectionCommentValue2(String inspectionCommentValue2) {
        this.inspectionCommentValue2 = inspectionCommentValue2;
    }

    public String getInspectionCommentValue3() {
        return inspectionCommentValue3;
    }

    public void setInspectionCommentValue3(String inspectionCommentValue3) {
        this.inspectionCommentValue3 = inspectionCommentValue3;
    }

    public String getInspectionCommentValue4() {
        return inspectionCommentValue4;
    }

    public void setInspectionCommentValue4(String inspectionCommentValue4) {
        this.inspectionCommentValue4 = inspectionCommentValue4;
    }

    public String getInspectionCommentValue5() {
        return inspectionCommentValue5;
    }

    public void setInspectionCommentValue5(String inspectionCommentValue5) {
        this.inspectionCommentValue5 = inspectionCommentValue5;
    }

    /**
     * Returns the list object itself, so adding or removing items through it changes this bean's
     * list; it is null until set. The list field has no private modifier, so code in the same
     * package can also read or replace it without these accessors.
     */
    public List<InspectionInfoBean> getInspectionInfoBeans() {
        return inspectionInfoBeans;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * are seen through this bean.
     */
    public void setInspectionInfoBeans(List<InspectionInfoBean> inspectionInfoBeans) {
        this.inspectionInfoBeans = inspectionInfoBeans;
    }

    /**
     * These accessors touch only their own se_ field and leave the matching record field alone.
     */
    public String getSe_inspectionCode() {
        return se_inspectionCode;
    }

    public void setSe_inspectionCode(String se_inspectionCode) {
        this.se_inspectionCode = se_inspectionCode;
    }

    public String getSe_memberName() {
        return se_memberName;
    }

    public void setSe_memberName(String se_memberName) {
        this.se_memberName = se_memberName;
    }

    public String getSe_purchasingGroup() {
        return se_purchasingGroup;
    }

    public void setSe_purchasingGroup(String se_purchasingGroup) {
        this.se_purchasingGroup = se_purchasingGroup;
    }

    public String getSe_supplierEnterpriseName() {
        return se_supplierEnterpriseName;
    }

    public void setSe_supplierEnterpriseName(String se_supplierEnterpriseName) {
        this.se_supplierEnterpriseName = se_supplierEnterpriseName;
    }

    public Date getSeb_inspectionDate() {
        return seb_inspectionDate;
    }

    public void setSeb_inspectionDate(Date seb_inspectionDate) {
        this.seb_inspectionDate = seb_inspectionDate;
    }

    public Date getSee_inspectionDate() {
        return see_inspectionDate;
    }

    public void setSee_inspectionDate(Date see_inspectionDate) {
        this.see_inspectionDate = see_inspectionDate;
    }

    /**
     * seb_createTime and see_createTime follow the same rule as the inspectionDate pair:
     * independent fields, with no check between them.
     */
    public Date getSeb_createTime() {
        return seb_createTime;
    }

    public void setSeb_createTime(Date seb_createTime) {
        this.seb_createTime = seb_createTime;
    }

    public Date getSee_createTime() {
        return see_createTime;
    }

    public void setSee_createTime(Date see_createTime) {
        this.see_createTime = see_createTime;
    }

    /**
     * File slot accessors read and write one part of one slot each, and no method fills or clears
     * a whole slot at once.
     */
    public String getFileName1() {
        return fileName1;
    }

    public void setFileName1(String fileName1) {
        this.fileName1 = fileName1;
    }

    public String getFileRealName1() {
        return fileRealName1;
    }

    public void setFileRealName1(String fileRealName1) {
        this.fileRealName1 = fileRealName1;
    }

    public String getFilePath1() {
        return filePath1;
    }

    public void setFilePath1(String filePath1) {
        this.filePath1 = filePath1;
    }

    public String getFileName2() {
        return fileName2;
    }

    public void setFileName2(String fileName2) {
        this.fileName2 = fileName2;
    }

    public String getFileRealName2() {
        return fileRealName2;
    }

    public void setFileRealName2(String fileRealName2) {
        this.fileRealName2 = fileRealName2;
    }

    public String getFilePath2() {
        return filePath2;
    }

    public void setFilePath2(String filePath2) {
        this.filePath2 = filePath2;
    }

    public String getFileName3() {
        return fileName3;
    }

    public void setFileName3(String fileName3) {
        this.fileName3 = fileName3;
    }

    public String getFileRealName3() {
        return fileRealName3;
    }

    public void setFileRealName3(String fileRealName3) {
        this.fileRealName3 = fileRealName3;
    }

    public String getFilePath3() {
        return filePath3;
    }

    public void setFilePath3(String filePath3) {
        this.filePath3 = filePath3;
    }

    public String getFileName4() {
        return fileName4;
    }

    public void setFileName4(String fileName4) {
        this.fileName4 = fileName4;
    }

    public String getFileRealName4() {
        return fileRealName4;
    }

    public void setFileRealName4(String fileRealName4) {
        this.fileRealName4 = fileRealName4;
    }

    public String getFilePath4() {
        return filePath4;
    }

    public void setFilePath4(String filePath4) {
        this.filePath4 = filePath4;
    }

    public String getFileName5() {
        return fileName5;
    }

    public void setFileName5(String fileName5) {
        this.fileName5 = fileName5;
    }

    public String getFileRealName5() {
        return fileRealName5;
    }

    public void setFileRealName5(String fileRealName5) {
        this.fileRealName5 = fileRealName5;
    }

    /**
     * This is the last of the five file slots. The slots are separate fields rather than a list,
     * so a sixth slot would need a new triple of fields and their accessors.
     */
    public String getFilePath5() {
        return filePath5;
    }

    public void setFilePath5(String filePath5) {
        this.filePath5 = filePath5;
    }
}
