/*
 * Holds one link between a supplier relation and a supplier tag, with the shared fields inherited
 * from BaseEntity. Each side is carried twice: as a full object (enterpriseRelation, tag) and as a
 * plain id string (enterpriseRelationId, tagId). The class has only getters and setters, so
 * nothing keeps an object and its id in step. Two prefixed string fields carry the supplier name
 * and invitation code alongside the relation object.
 */
package com.selralin.mgateway.vo.efeibiao.tag;

import com.selralin.mgateway.vo.efeibiao.BaseEntity;
import com.selralin.mgateway.vo.efeibiao.EnterpriseRelation;

public class EnterpriseRelationTag extends BaseEntity {

    private String enterpriseRelationTagId;  //主键id

    /**
     * Setting enterpriseRelation does not fill enterpriseRelationId, and the reverse is also true,
     * so code that reads only the id must set it itself.
     */
    private EnterpriseRelation enterpriseRelation; //供应商

    private String enterpriseRelationId;

    /**
     * As with the relation, setTag leaves tagId untouched. A tag object and a tagId string on the
     * same instance may name different tags unless the caller sets both.
     */
    private TGSupplierTag tag; //供应商标签
    private String tagId;    // 供应商标签

    private String enterpriseInfoId;

    /**
     * These two strings are stored on their own; no getter reads them from enterpriseRelation, so
     * they stay null unless set directly.
     */
    private String se_er__temporaryEnterpriseName; //供应商名称
    private String se_er__temporaryZoneStr;   //供应商邀请码

    public String getEnterpriseRelationTagId() {
        return enterpriseRelationTagId;
    }

    public void setEnterpriseRelationTagId(String enterpriseRelationTagId) {
        this.enterpriseRelationTagId = enterpriseRelationTagId;
    }

    public EnterpriseRelation getEnterpriseRelation() {
        return enterpriseRelation;
    }

    public void setEnterpriseRelation(EnterpriseRelation enterpriseRelation) {
        this.enterpriseRelation = enterpriseRelation;
    }

    public String getEnterpriseRelationId() {
        return enterpriseRelationId;
    }

    public void setEnterpriseRelationId(String enterpriseRelationId) {
        this.enterpriseRelationId = enterpriseRelationId;
    }

    public TGSupplierTag getTag() {
        return tag;
    }

    public void setTag(TGSupplierTag tag) {
        this.tag = tag;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getEnterpriseInfoId() {
        return enterpriseInfoId;
    }

    public void setEnterpriseInfoId(String enterpriseInfoId) {
        this.enterpriseInfoId = enterpriseInfoId;
    }

    public String getSe_er__temporaryEnterpriseName() {
        return se_er__temporaryEnterpriseName;
    }

    public void setSe_er__temporaryEnterpriseName(String se_er__temporaryEnterpriseName) {
        this.se_er__temporaryEnterpriseName = se_er__temporaryEnterpriseName;
    }

    public String getSe_er__temporaryZoneStr() {
        return se_er__temporaryZoneStr;
    }

    public void setSe_er__temporaryZoneStr(String se_er__temporaryZoneStr) {
        this.se_er__temporaryZoneStr = se_er__temporaryZoneStr;
    }
}
