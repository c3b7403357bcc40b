/*
 * Holds one relation between an initiating enterprise and a passive enterprise as plain fields
 * behind getters and setters. The fields cover scores, cooperation counts, tags, payment terms, a
 * quotation template and the contact details of a temporary enterprise. No method computes, checks
 * or syncs anything. Each id sits beside its loaded object (initiatorId and initiatorEnterprise,
 * passiveId and passiveEnterprise, templateId and quotationTemplate), so callers must keep each
 * pair consistent. Getters return the stored list, array and Date references, so a change made
 * through them alters this object.
 */
package com.selralin.mgateway.vo.efeibiao;

import com.selralin.mgateway.enumeration.efeibiao.RelationType;
import com.selralin.mgateway.vo.efeibiao.finance.EnterprisePayType;
import com.selralin.mgateway.vo.efeibiao.quotationTemplate.QuotationTemplate;
import com.selralin.mgateway.vo.efeibiao.tag.EnterpriseRelationTag;
import com.selralin.mgateway.vo.efeibiao.tag.TGSupplierTag;

import java.util.Date;
import java.util.List;

/**
 * Every field has a public setter and nothing is synchronised, so an instance shared between
 * threads needs outside locking.
 */
public class EnterpriseRelation extends BaseEntity
{

    /* 主动加入人ID */
    private String initiatorId;

    /* 主动加入人Object */
    private EnterpriseInfo initiatorEnterprise;

    /*询价方向，采购，销售，不传为全部*/
    private Integer type;

    /* 被动加入人ID/供应商和客户id*/
    private String passiveId;
    private String reId;


    /*询价方向，1:采购，2:销售，3:全部*/
    private String inquiryType;

    /* 被动加入人Object */
    private EnterpriseInfo passiveEnterprise;

    /* 推荐类型 */
    private RelationType relationType;

    /* 寻源订单数量 */
    private Integer trNum;

    /* 履约率 */
    private Double puScore;
    /* 表现分 */
    private Double puScore1;
    /* 质量评分 */
    private Double puScore2;
    /* 价格率 */
    private Double puScore3;
    /* 报价率 */
    private Double quScore1;
    /* 平均分 */
    private Double averageScore;
    /* 合作月数 */
    private Integer coMonth;
    /* 合作年数 */
    private Integer coYear;
    //总数
    private Long totalNum;
    /* 创建时间 */
    private Date inviteTime;
    //详细信息
    private List<EnterpriseRelationTag> enterpriseRelationTag;
    /**
     * A single tag id held as a String, beside the enterpriseRelationTag and tagList lists;
     * nothing in this class filters or fills those lists from it.
     */
    private String rt__tagId;
    /**
     * Holds several values of the same type as passiveId, which holds one. The two are set and
     * read independently, and a null array and an empty array are kept as different states with no
     * normalising.
     */
    private String[] sei_passiveId;
    /**
     * An array of RelationType constants, alongside the single relationType field; the setter
     * stores the caller's array itself.
     */
    private RelationType[] sei_relationType;
    /**
     * Elements are boxed Integers, so any entry may be null; the single-valued type field is not
     * derived from this array.
     */
    private Integer[] sei_type;
    
    /**
     * One of several name fields (passiveEnterpriseName, pe__enterpriseName,
     * temporaryEnterpriseName, se_temporaryEnterpriseName). Each is stored on its own and none is
     * copied from another.
     */
    private String sec_passiveEnterpriseName;
    /**
     * Kept as one String; nothing here splits it into a name part and a zone part.
     */
    private String sec_nameOrZone;
    
    /** the enterprise with temporary attributes is a temporary enterprise*/
    private Integer pe__isTemporary;
    
    /** the enterprise id with specific attributes*/
    private String pe__enterpriseId;
    
    /**
     * Grouped with pe__isTemporary and pe__enterpriseId above; the three are independent, and none
     * is filled from passiveEnterprise.
     */
    private String pe__enterpriseName;
    
    /**
     * Separate from temporaryEnterpriseName and temporaryZoneStr below; setting one pair leaves
     * the other unchanged.
     */
    private String se_temporaryEnterpriseName;
    private String se_temporaryZoneStr;
    /**
     * A second tag list, holding a different element type from enterpriseRelationTag; the two
     * lists are never merged or compared here.
     */
    private List<TGSupplierTag> tagList;

    /**
     * The temporary* fields hold free-text contact details with no format or length checks, so an
     * empty string and null both pass through as given.
     */
    private String temporaryContacts;
    private String temporaryEmailAddress;
    private String temporaryEnterpriseName;
    private String temporaryPhoneNumber;
    private String temporaryPosition;
    /**
     * Three separate zone ids. temporaryZoneStr is not built from them, so changing an id does not
     * update that string.
     */
    private String temporaryZoneId1;
    private String temporaryZoneId2;
    private String temporaryZoneId3;
    private String temporaryZoneStr;
    
    private String remark;
    /**
     * Only the id is held here; quotationTemplate below must be set separately to match it.
     */
    private String templateId;

    private QuotationTemplate quotationTemplate;
    
    /**
     * A primitive int, so it reads 0 when never set and can never be null, unlike the boxed
     * pe__isTemporary.
     */
    private int passiveIsTemporary;
    private String temporaryMemberId;
    private String passiveEnterpriseName;
    private String erpEnterpriseNo;
    private String payTerm;
    /**
     * Stored as raw text. sec_enterprisePayType is not parsed from it, so the two can disagree.
     */
    private String payTypeJson;
    private EnterprisePayType sec_enterprisePayType;
    /**
     * coopNums is boxed and may be null, and coopTime holds the caller's Date reference; neither
     * is computed from the score or month fields.
     */
    private Integer coopNums;
    private Date coopTime;
    public int getPassiveIsTemporary() {
        return passiveIsTemporary;
    }

    public void setPassiveIsTemporary(int passiveIsTemporary) {
        this.passiveIsTemporary = passiveIsTemporary;
    }

    public String getPassiveEnterpriseName() {
        return passiveEnterpriseName;
    }

    public void setPassiveEnterpriseName(String passiveEnterpriseName) {
        this.passiveEnterpriseName = passiveEnterpriseName;
    }

    public String getErpEnterpriseNo() {
        return erpEnterpriseNo;
    }

    public void setErpEnterpriseNo(String erpEnterpriseNo) {
        this.erpEnterpriseNo = erpEnterpriseNo;
    }

    public String getPayTerm() {
        return payTerm;
    }

    public void setPayTerm(String payTerm) {
        this.payTerm = payTerm;
    }

    public String getReId() {
        return reId;
    }

    public void setReId(String reId) {
        this.reId = reId;
    }

    public String getInitiatorId() {
        return initiatorId;
    }

    public void setInitiatorId(String initiatorId) {
        this.initiatorId = initiatorId;
    }

    public EnterpriseInfo getInitiatorEnterprise() {
        return initiatorEnterprise;
    }

    public void setInitiatorEnterprise(EnterpriseInfo initiatorEnterprise) {
        this.initiatorEnterprise = initiatorEnterprise;
    }

    /**
     * A boxed Integer whose null value is left unchanged, so callers can tell "not given" apart
     * from any number.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getPassiveId() {
        return passiveId;
    }

    public void setPassiveId(String passiveId) {
        this.passiveId = passiveId;
    }

    /**
     * Covers the same kind of direction as type but as a String. Its "all" case is an explicit
     * value, whereas type leaves it null. Nothing converts between the two, so filling one leaves
     * the other as it was.
     */
    public String getInquiryType() {
        return inquiryType;
    }

    public void setInquiryType(String inquiryType) {
        this.inquiryType = inquiryType;
    }

    public EnterpriseInfo getPassiveEnterprise() {
        return passiveEnterprise;
    }

    public void setPassiveEnterprise(EnterpriseInfo passiveEnterprise) {
        this.passiveEnterprise = passiveEnterprise;
    }

    public Integer getTrNum() {
        return trNum;
    }

    public void setTrNum(Integer trNum) {
        this.trNum = trNum;
    }

    /**
     * The score fields are boxed Doubles that stay null until set, so unboxing an unset score into
     * a double throws NullPointerException.
     */
    public Double getPuScore() {
        return puScore;
    }

    public void setPuScore(Double puScore) {
        this.puScore = puScore;
    }

    public Double getPuScore1() {
        return puScore1;
    }

    public void setPuScore1(Double puScore1) {
        this.puScore1 = puScore1;
    }

    public Double getPuScore2() {
        return puScore2;
    }

    public void setPuScore2(Double puScore2) {
        this.puScore2 = puScore2;
    }

    public Double getPuScore3() {
        return puScore3;
    }

    public void setPuScore3(Double puScore3) {
        this.puScore3 = puScore3;
    }

    public Double getQuScore1() {
        return quScore1;
    }

    public void setQuScore1(Double quScore1) {
        this.quScore1 = quScore1;
    }

    /**
     * Stored as given. Nothing here averages puScore, puScore1, puScore2, puScore3 or quScore1
     * into it, so it changes only through its setter.
     */
    public Double getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(Double averageScore) {
        this.averageScore = averageScore;
    }

    /**
     * coMonth and coYear are set independently with no carrying between them. For example, setting
     * coMonth to 14 leaves coYear untouched rather than turning it into 1 year and 2 months.
     */
    public Integer getCoMonth() {
        return coMonth;
    }

    public void setCoMonth(Integer coMonth) {
        this.coMonth = coMonth;
    }

    public Integer getCoYear() {
        return coYear;
    }

    public void setCoYear(Integer coYear) {
        this.coYear = coYear;
    }

    public String getSec_passiveEnterpriseName() {
        return sec_passiveEnterpriseName;
    }

    public void setSec_passiveEnterpriseName(String sec_passiveEnterpriseName) {
        this.sec_passiveEnterpriseName = sec_passiveEnterpriseName;
    }

    /**
     * A Long count, possibly null, set from outside; the size of any list here is never used for
     * it.
     */
    public Long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    public RelationType getRelationType() {
        return relationType;
    }

    public void setRelationType(RelationType relationType) {
        this.relationType = relationType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTemporaryMemberId() {
        return temporaryMemberId;
    }

    public void setTemporaryMemberId(String temporaryMemberId) {
        this.temporaryMemberId = temporaryMemberId;
    }

    public String getTemporaryEnterpriseName() {
        return temporaryEnterpriseName;
    }

    public void setTemporaryEnterpriseName(String temporaryEnterpriseName) {
        this.temporaryEnterpriseName = temporaryEnterpriseName;
    }

    public String getTemporaryContacts() {
        return temporaryContacts;
    }

    public void setTemporaryContacts(String temporaryContacts) {
        this.temporaryContacts = temporaryContacts;
    }

    public String getTemporaryPosition() {
        return temporaryPosition;
    }

    public void setTemporaryPosition(String temporaryPosition) {
        this.temporaryPosition = temporaryPosition;
    }

    public String getTemporaryPhoneNumber() {
        return temporaryPhoneNumber;
    }

    public void setTemporaryPhoneNumber(String temporaryPhoneNumber) {
        this.temporaryPhoneNumber = temporaryPhoneNumber;
    }

    public String getTemporaryEmailAddress() {
        return temporaryEmailAddress;
    }

    public void setTemporaryEmailAddress(String temporaryEmailAddress) {
        this.temporaryEmailAddress = temporaryEmailAddress;
    }

    public String getTemporaryZoneId1() {
        return temporaryZoneId1;
    }

    public void setTemporaryZoneId1(String temporaryZoneId1) {
        this.temporaryZoneId1 = temporaryZoneId1;
    }

    public String getTemporaryZoneId2() {
        return temporaryZoneId2;
    }

    public void setTemporaryZoneId2(String temporaryZoneId2) {
        this.temporaryZoneId2 = temporaryZoneId2;
    }

    public String getTemporaryZoneId3() {
        return temporaryZoneId3;
    }

    public void setTemporaryZoneId3(String temporaryZoneId3) {
        this.temporaryZoneId3 = temporaryZoneId3;
    }

    public String getTemporaryZoneStr() {
        return temporaryZoneStr;
    }

    public void setTemporaryZoneStr(String temporaryZoneStr) {
        this.temporaryZoneStr = temporaryZoneStr;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this relation's
     * tags.
     */
    public List<EnterpriseRelationTag> getEnterpriseRelationTag() {
        return enterpriseRelationTag;
    }

    public void setEnterpriseRelationTag(List<EnterpriseRelationTag> enterpriseRelationTag) {
        this.enterpriseRelationTag = enterpriseRelationTag;
    }

    public List<TGSupplierTag> getTagList() {
        return tagList;
    }

    public void setTagList(List<TGSupplierTag> tagList) {
        this.tagList = tagList;
    }
    
    public String getPe__enterpriseName() {
        return pe__enterpriseName;
    }

    public void setPe__enterpriseName(String pe__enterpriseName) {
        this.pe__enterpriseName = pe__enterpriseName;
    }

    public String getSe_temporaryEnterpriseName() {
        return se_temporaryEnterpriseName;
    }

    public void setSe_temporaryEnterpriseName(String se_temporaryEnterpriseName) {
        this.se_temporaryEnterpriseName = se_temporaryEnterpriseName;
    }

    public String getSe_temporaryZoneStr() {
        return se_temporaryZoneStr;
    }

    public void setSe_temporaryZoneStr(String se_temporaryZoneStr) {
        this.se_temporaryZoneStr = se_temporaryZoneStr;
    }

    public String getRt__tagId() {
        return rt__tagId;
    }

    public void setRt__tagId(String rt__tagId) {
        this.rt__tagId = rt__tagId;
    }

    public String getSec_nameOrZone() {
        return sec_nameOrZone;
    }

    public void setSec_nameOrZone(String sec_nameOrZone) {
        this.sec_nameOrZone = sec_nameOrZone;
    }

    public RelationType[] getSei_relationType() {
        return sei_relationType;
    }

    public void setSei_relationType(RelationType[] sei_relationType) {
        this.sei_relationType = sei_relationType;
    }

    public Integer[] getSei_type() {
        return sei_type;
    }

    public void setSei_type(Integer[] sei_type) {
        this.sei_type = sei_type;
    }

    /**
     * Returns the array itself; writing an element changes what later callers of this getter see.
     */
    public String[] getSei_passiveId() {
        return sei_passiveId;
    }

    public void setSei_passiveId(String[] sei_passiveId) {
        this.sei_passiveId = sei_passiveId;
    }

    /**
     * Returns the mutable Date held in the field, so calling setTime on it changes this object's
     * invite time.
     */
    public Date getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(Date inviteTime) {
        this.inviteTime = inviteTime;
    }

    public Integer getPe__isTemporary() {
        return pe__isTemporary;
    }

    public void setPe__isTemporary(Integer pe__isTemporary) {
        this.pe__isTemporary = pe__isTemporary;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public QuotationTemplate getQuotationTemplate() {
        return quotationTemplate;
    }

    public void setQuotationTemplate(QuotationTemplate quotationTemplate) {
        this.quotationTemplate = quotationTemplate;
    }



    public String getPe__enterpriseId() {
        return pe__enterpriseId;
    }

    public void setPe__enterpriseId(String pe__enterpriseId) {
        this.pe__enterpriseId = pe__enterpriseId;
    }

	public String getPayTypeJson() {
		return payTypeJson;
	}

	public void setPayTypeJson(String payTypeJson) {
		this.payTypeJson = payTypeJson;
	}

    public EnterprisePayType getSec_enterprisePayType() {
        return sec_enterprisePayType;
    }

    /**
     * Stores the object as given, with no update to payTypeJson.
     */
    public void setSec_enterprisePayType(EnterprisePayType sec_enterprisePayType) {
        this.sec_enterprisePayType = sec_enterprisePayType;
    }

    public Integer getCoopNums() {
        return coopNums;
    }

    public void setCoopNums(Integer coopNums) {
        this.coopNums = coopNums;
    }

    public Date getCoopTime() {
        return coopTime;
    }

    /**
     * Stores the caller's Date reference, so a later change to that Date also changes coopTime.
     */
    public void setCoopTime(Date coopTime) {
        this.coopTime = coopTime;
    }
}
