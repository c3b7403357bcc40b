/*
 * Holds a quotation template record: its identity, owner references, Integer flags, a remark, a
 * status and a list of column items. Properties are plain fields behind direct getters and
 * setters. The item list is stored and returned as the same reference, so changes a caller makes
 * to it show through in the template. Each QuotationTemplateItem can also point back to a
 * template, and setting either link never updates the other.
 */
package com.selralin.mgateway.vo.efeibiao.quotationTemplate;

import com.selralin.mgateway.vo.efeibiao.BaseEntity;
import com.selralin.mgateway.vo.efeibiao.Member;

import java.util.List;

public class QuotationTemplate extends BaseEntity {

    private String quotationTemplateId;
    /**
     * The member object and memberId are set independently; setting one leaves the other
     * unchanged, so the two can disagree.
     */
    private Member member;
    private String memberId;
    private String manufacturerId;
    private String quotationTemplateName;
    /**
     * isDefault and templateType accept any Integer or null, with no range check.
     */
    private Integer isDefault;//是否默认
    private Integer templateType;//模板类型
    /**
     * The notes mark these five fields as 0/1 markers, yet they are plain Integers, so any number
     * or null can be stored.
     */
    private Integer tempPriceDetailCount;//是否设置过报价明细显示（0未设置，1已设置）
    private Integer tempCustomPriceDetailCount;//是否设置过销售报价明细显示（0未设置，1已设置）
    private Integer tempShipPriceDetailCount;//是否设置过发货价明细显示（0未设置，1已设置）
    private Integer tempCostDetailCount;//是否设置过供货成本明细显示（0未设置，1已设置）
    private Integer tempCustomCostDetailCount;//是否设置过客户成本明细显示（0未设置，1已设置）
    private String tempRemark;//其他备注
    /**
     * Null until set, because no empty list is created. Iterating the result of
     * getQuotationTemplateItems before a set therefore throws NullPointerException.
     */
    private List<QuotationTemplateItem> quotationTemplateItems;//自定义栏目
    private Integer templateStatus;//状态（1已启用，0未启用，2待审核,3审核不通过）
    /**
     * Kept on the template itself; this code has no link between it and the isUse field of each
     * item.
     */
    private Integer ti__isUse;//是否使用

    public String getQuotationTemplateId() {
        return quotationTemplateId;
    }

    public void setQuotationTemplateId(String quotationTemplateId) {
        this.quotationTemplateId = quotationTemplateId;
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getManufacturerId() {
        return manufacturerId;
    }

    public void setManufacturerId(String manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    public String getQuotationTemplateName() {
        return quotationTemplateName;
    }

    public void setQuotationTemplateName(String quotationTemplateName) {
        this.quotationTemplateName = quotationTemplateName;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public Integer getTemplateType() {
        return templateType;
    }

    public void setTemplateType(Integer templateType) {
        this.templateType = templateType;
    }

    public Integer getTempPriceDetailCount() {
        return tempPriceDetailCount;
    }

    public void setTempPriceDetailCount(Integer tempPriceDetailCount) {
        this.tempPriceDetailCount = tempPriceDetailCount;
    }

    public Integer getTempCustomPriceDetailCount() {
        return tempCustomPriceDetailCount;
    }

    public void setTempCustomPriceDetailCount(Integer tempCustomPriceDetailCount) {
        this.tempCustomPriceDetailCount = tempCustomPriceDetailCount;
    }

    public Integer getTempShipPriceDetailCount() {
        return tempShipPriceDetailCount;
    }

    public void setTempShipPriceDetailCount(Integer tempShipPriceDetailCount) {
        this.tempShipPriceDetailCount = tempShipPriceDetailCount;
    }

    public Integer getTempCostDetailCount() {
        return tempCostDetailCount;
    }

    public void setTempCostDetailCount(Integer tempCostDetailCount) {
        this.tempCostDetailCount = tempCostDetailCount;
    }

    public Integer getTempCustomCostDetailCount() {
        return tempCustomCostDetailCount;
    }

    public void setTempCustomCostDetailCount(Integer tempCustomCostDetailCount) {
        this.tempCustomCostDetailCount = tempCustomCostDetailCount;
    }

    public String getTempRemark() {
        return tempRemark;
    }

    public void setTempRemark(String tempRemark) {
        this.tempRemark = tempRemark;
    }

    public List<QuotationTemplateItem> getQuotationTemplateItems() {
        return quotationTemplateItems;
    }

    /**
     * Stores the caller's list without copying it, and without setting each item's back-reference
     * or its quotationTemplateId.
     */
    public void setQuotationTemplateItems(List<QuotationTemplateItem> quotationTemplateItems) {
        this.quotationTemplateItems = quotationTemplateItems;
    }

    public Integer getTemplateStatus() {
        return templateStatus;
    }

    public void setTemplateStatus(Integer templateStatus) {
        this.templateStatus = templateStatus;
    }

    /**
     * The double underscore carries into the accessor names, so name-based mapping must spell the
     * property ti__isUse.
     */
    public Integer getTi__isUse() {
        return ti__isUse;
    }

    public void setTi__isUse(Integer ti__isUse) {
        this.ti__isUse = ti__isUse;
    }
}
