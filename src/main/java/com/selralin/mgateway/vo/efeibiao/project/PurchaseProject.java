/*
 * Carries one purchase project as a plain bean: its attributes, applicant details, status, source
 * and its list of line items, each a PurchaseProjectInfo. Every method is a getter or setter that
 * stores or returns its field unchanged, with no validation, defaulting or copying, so anything
 * never set comes back null. People appear twice, as an id string and as a Member object (memberId
 * with member, purchaseFollowerId with purchaseFollower). No setter updates the other half of a
 * pair, so callers must keep each pair consistent.
 */
package com.selralin.mgateway.vo.efeibiao.project;

import com.selralin.mgateway.enumeration.efeibiao.PurchasePorjectStatus;
import com.selralin.mgateway.enumeration.efeibiao.project.PartSourceType;
import com.selralin.mgateway.vo.efeibiao.BaseCustomField;
import com.selralin.mgateway.vo.efeibiao.Member;

import java.util.Date;
import java.util.List;

public class PurchaseProject extends BaseCustomField {
    private String purchaseProjectId;
    private String projectName;//项目名称
    /**
     * A boxed Integer, so null means not set and the setter accepts any number. Compare it with
     * equals against 1 or 0 rather than comparing two Integer objects with ==, which checks
     * references.
     */
    private Integer isLongTerm;//是否长期项目1是、0否
    /**
     * Stored whatever isLongTerm holds, so a long-term project can still carry a date; readers
     * should check isLongTerm first.
     */
    private Date endTm;//结束日期(非长期项目)
    private String colorStyle;//颜色样式
    private String remark;//备注
    /**
     * Typed as the enum, so only PurchasePorjectStatus constants or null can be held, and there is
     * no string copy to keep in step.
     */
    private PurchasePorjectStatus purchasePorjectStatus;//状态
    /**
     * Set separately from member; setting member does not fill memberId, so a bean built from ids
     * alone has member null.
     */
    private String memberId;
    private String manufacturerId;
    private Member member;

    private PartSourceType source;
    private String applyNumber;//申请人工号
    private String applyName;//申请人
    private String applyType;//申请类别
    private String applyTypeDescription;//申请原因

    //source为SRM_INQUIRY或者C_ORDER的bomId
    private String bomId;

    /**
     * Same pairing as memberId and member: the two fields are independent, and either may be null
     * while the other is set.
     */
    private Member purchaseFollower;//采购跟进人
    private String purchaseFollowerId;//采购跟进人Id

    /**
     * Null until set rather than an empty list. The getter returns the stored list itself, so a
     * caller adding items changes this project's list.
     */
    private List<PurchaseProjectInfo> purchaseProjectInfos;

    //clud-外部查询使用字段
    private String se_projectName;
    //clud-预计交货
    private Integer sec_deliveryNum;
    //clud-询比价次数
    private Integer sec_inquiryNum;
    //clud-询比价种数
    private Integer sec_kindNum;
    //clud是否需要生成订单1是0否
    private String sec_isNeedOrder;
    //clud是否需要生成交货单1是0否
    private String sec_isNeedDistict;
    //clud-超期交货数量
    private Integer sec_expiredQuantity;
    //clud-源项目所属组织的公司
    private String se_proe__enterpriseName;

    public String getPurchaseProjectId() {
        return purchaseProjectId;
    }

    public void setPurchaseProjectId(String purchaseProjectId) {
        this.purchaseProjectId = purchaseProjectId;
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

    public List<PurchaseProjectInfo> getPurchaseProjectInfos() {
        return purchaseProjectInfos;
    }

    public void setPurchaseProjectInfos(List<PurchaseProjectInfo> purchaseProjectInfos) {
        this.purchaseProjectInfos = purchaseProjectInfos;
    }

    public PartSourceType getSource() {
        return source;
    }

    public void setSource(PartSourceType source) {
        this.source = source;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getApplyTypeDescription() {
        return applyTypeDescription;
    }

    public void setApplyTypeDescription(String applyTypeDescription) {
        this.applyTypeDescription = applyTypeDescription;
    }

    public String getApplyNumber() {
        return applyNumber;
    }

    public void setApplyNumber(String applyNumber) {
        this.applyNumber = applyNumber;
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Integer getIsLongTerm() {
        return isLongTerm;
    }

    public void setIsLongTerm(Integer isLongTerm) {
        this.isLongTerm = isLongTerm;
    }

    public Date getEndTm() {
        return endTm;
    }

    public void setEndTm(Date endTm) {
        this.endTm = endTm;
    }

    public String getColorStyle() {
        return colorStyle;
    }

    public void setColorStyle(String colorStyle) {
        this.colorStyle = colorStyle;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public PurchasePorjectStatus getPurchasePorjectStatus() {
        return purchasePorjectStatus;
    }

    public void setPurchasePorjectStatus(PurchasePorjectStatus purchasePorjectStatus) {
        this.purchasePorjectStatus = purchasePorjectStatus;
    }

    /**
     * Returns the stored value whatever source holds; setBomId does not look at source, so a bomId
     * can be present for any source type.
     */
    public String getBomId() {
        return bomId;
    }

    public void setBomId(String bomId) {
        this.bomId = bomId;
    }

    public String getSe_projectName() {
        return se_projectName;
    }

    public void setSe_projectName(String se_projectName) {
        this.se_projectName = se_projectName;
    }

    public Integer getSec_deliveryNum() {
        return sec_deliveryNum;
    }

    public void setSec_deliveryNum(Integer sec_deliveryNum) {
        this.sec_deliveryNum = sec_deliveryNum;
    }

    public Integer getSec_inquiryNum() {
        return sec_inquiryNum;
    }

    public void setSec_inquiryNum(Integer sec_inquiryNum) {
        this.sec_inquiryNum = sec_inquiryNum;
    }

    public Integer getSec_kindNum() {
        return sec_kindNum;
    }

    public void setSec_kindNum(Integer sec_kindNum) {
        this.sec_kindNum = sec_kindNum;
    }

    /**
     * Unlike the Integer flags such as isLongTerm, this flag is a String, so compare it as text,
     * e.g. "1".equals(getSec_isNeedOrder()), which also copes with null.
     */
    public String getSec_isNeedOrder() {
        return sec_isNeedOrder;
    }

    public void setSec_isNeedOrder(String sec_isNeedOrder) {
        this.sec_isNeedOrder = sec_isNeedOrder;
    }

    public String getSec_isNeedDistict() {
        return sec_isNeedDistict;
    }

    public void setSec_isNeedDistict(String sec_isNeedDistict) {
        this.sec_isNeedDistict = sec_isNeedDistict;
    }

    public Integer getSec_expiredQuantity() {
        return sec_expiredQuantity;
    }

    public void setSec_expiredQuantity(Integer sec_expiredQuantity) {
        this.sec_expiredQuantity = sec_expiredQuantity;
    }

    public String getSe_proe__enterpriseName() {
        return se_proe__enterpriseName;
    }

    public void setSe_proe__enterpriseName(String se_proe__enterpriseName) {
        this.se_proe__enterpriseName = se_proe__enterpriseName;
    }

    public Member getPurchaseFollower() {
        return purchaseFollower;
    }

    public void setPurchaseFollower(Member purchaseFollower) {
        this.purchaseFollower = purchaseFollower;
    }

    public String getPurchaseFollowerId() {
        return purchaseFollowerId;
    }

    public void setPurchaseFollowerId(String purchaseFollowerId) {
        this.purchaseFollowerId = purchaseFollowerId;
    }
}
