/*
 * Describes one column of a quotation template: its name, remark, value type, mode, position and a
 * use flag, plus two separate ways to reach the owning template. Getters and setters read and
 * write the fields directly, with no checks.
 */
package com.selralin.mgateway.vo.efeibiao.quotationTemplate;

import com.selralin.mgateway.vo.efeibiao.BaseEntity;

public class QuotationTemplateItem extends BaseEntity {
    private String templateItemId;
    /**
     * The template object and quotationTemplateId are independent; setting one neither fills in
     * nor checks the other.
     */
    private QuotationTemplate quotationTemplate;//所属模板
    private String quotationTemplateId;
    private String templateItemName;//栏目名称
    private String templateItemRemark;//栏目备注
    /**
     * This field and templateItemModel accept any Integer or null; nothing here limits them to the
     * listed codes.
     */
    private Integer templateItemType;//模板类型,1:整数,2:毫厘
    private Integer templateItemModel;//模板模式,1:数据库字段(根据索引连接数据库字段),2:自定义
    /**
     * Nothing checks that the index is at least 1 or unique across the items of one template.
     */
    private Integer templateIndex;//索引:(从1开始)
    private Integer isUse;//是否使用

    public String getTemplateItemId() {
        return templateItemId;
    }

    public void setTemplateItemId(String templateItemId) {
        this.templateItemId = templateItemId;
    }

    public QuotationTemplate getQuotationTemplate() {
        return quotationTemplate;
    }

    /**
     * Sets only this side of the link. The template's item list is not touched, so the item is not
     * added to it.
     */
    public void setQuotationTemplate(QuotationTemplate quotationTemplate) {
        this.quotationTemplate = quotationTemplate;
    }

    public String getQuotationTemplateId() {
        return quotationTemplateId;
    }

    public void setQuotationTemplateId(String quotationTemplateId) {
        this.quotationTemplateId = quotationTemplateId;
    }

    public String getTemplateItemName() {
        return templateItemName;
    }

    public void setTemplateItemName(String templateItemName) {
        this.templateItemName = templateItemName;
    }

    public String getTemplateItemRemark() {
        return templateItemRemark;
    }

    public void setTemplateItemRemark(String templateItemRemark) {
        this.templateItemRemark = templateItemRemark;
    }

    public Integer getTemplateItemType() {
        return templateItemType;
    }

    public void setTemplateItemType(Integer templateItemType) {
        this.templateItemType = templateItemType;
    }

    public Integer getTemplateItemModel() {
        return templateItemModel;
    }

    public void setTemplateItemModel(Integer templateItemModel) {
        this.templateItemModel = templateItemModel;
    }

    public Integer getTemplateIndex() {
        return templateIndex;
    }

    public void setTemplateIndex(Integer templateIndex) {
        this.templateIndex = templateIndex;
    }

    public Integer getIsUse() {
        return isUse;
    }

    public void setIsUse(Integer isUse) {
        this.isUse = isUse;
    }
}
