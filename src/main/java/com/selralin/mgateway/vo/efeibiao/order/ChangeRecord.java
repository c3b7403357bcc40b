/*
 * Holds one change or adjustment request raised against a trade order, as a mutable bean with a
 * getter and setter per field and no other logic. Several links are kept twice, as a plain id and
 * as a loaded object (order, buyer member, supplier member, latest follower). Each half is set by
 * its own call, so a caller that changes one must also set the other to keep them matching. No
 * setter checks its argument, and every field stays null until it is set.
 */
package com.selralin.mgateway.vo.efeibiao.order;

import com.selralin.mgateway.enumeration.efeibiao.OperateStatus;
import com.selralin.mgateway.vo.efeibiao.BaseEntity;
import com.selralin.mgateway.vo.efeibiao.Member;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>
 * 申请变更/调整单
 * </p>
 *
 */
public class ChangeRecord extends BaseEntity {

    private String changeRecordId;     //申请变更/调整主键id
    private String changeCode;         //变更编号
    /**
     * Status is a free String here; the typed operateStatus field below is stored separately, and
     * nothing in this class converts between the two.
     */
    private String changeStatus;       //变更状态
    /**
     * setTradeOrderId stores only this id. The TradeOrder object two fields down is filled on its
     * own, so it may still be null while this id is set.
     */
    private String tradeOrderId;       //订单主表业务ID
    private String tradeOrderCode;     //订单编号
    private TradeOrder tradeOrder;     //订单
    private String remark;             //备注
    private String refuseCause;        //拒绝原因
    /**
     * The buyer is described by two ids and a Member object held in independent fields, so a
     * record can carry spMemberId while spMember is still null.
     */
    private String spMemberId;         //采购商法人会员id
    private Member spMember;           //采购商
    private String spManufacturerId;   //采购商企业会员ID
    private String paManufacturerId;   //供应商企业会员ID
    private String paMemberId;         //供应商法人会员id
    private Member paMember;           //供应商
    /**
     * Date is mutable and the getter returns the stored instance, so changing the returned Date
     * also changes this record.
     */
    private Date operateTime;          //申请处理时间
    /**
     * BigDecimal keeps the money amount exact. It is null, not zero, until set, so callers that
     * add it up must handle null.
     */
    private BigDecimal changeAmount;   //变更总金额
    private String changeType;         //变更类型
    private String tempRemark;

    /**
     * The canceller and the cancel time are set by separate calls, and nothing here requires both
     * or neither.
     */
    private String cancelMemberId; //取消变更人

    private Date cancelTime;        //取消变更时间

	private String se_pf__childAccount;

	private String purchaseFollowerId;  //最新跟单员id

	private Member purchaseFollower;    //最新跟单员
    private String insideOrderCode;//订单中心订单编号

    /**
     * Enum-typed status kept beside the String changeStatus; since both are set independently,
     * their values can disagree.
     */
    private OperateStatus operateStatus;

    /**
     * Array of status strings. The getter and setter pass the same array reference, so later edits
     * to that array show up in this record.
     */
    private String[] sei_changeStatus;
    /**
     * Boxed Integer that is null until set; unboxing it into an int while unset throws
     * NullPointerException.
     */
    private Integer spType;
    private String spEnterpriseName;

    private String paEnterpriseName;


    public String getChangeRecordId() {
        return changeRecordId;
    }

    public void setChangeRecordId(String changeRecordId) {
        this.changeRecordId = changeRecordId;
    }

    public String getChangeCode() {
        return changeCode;
    }

    public void setChangeCode(String changeCode) {
        this.changeCode = changeCode;
    }

    public String getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(String changeStatus) {
        this.changeStatus = changeStatus;
    }

    public String getTradeOrderId() {
        return tradeOrderId;
    }

    public void setTradeOrderId(String tradeOrderId) {
        this.tradeOrderId = tradeOrderId;
    }

    public String getTradeOrderCode() {
        return tradeOrderCode;
    }

    public void setTradeOrderCode(String tradeOrderCode) {
        this.tradeOrderCode = tradeOrderCode;
    }

    public TradeOrder getTradeOrder() {
        return tradeOrder;
    }

    /**
     * Replaces only the object; tradeOrderId and tradeOrderCode keep their old values.
     */
    public void setTradeOrder(TradeOrder tradeOrder) {
        this.tradeOrder = tradeOrder;
    }

    public String getSpMemberId() {
        return spMemberId;
    }

    public void setSpMemberId(String spMemberId) {
        this.spMemberId = spMemberId;
    }

    public Member getSpMember() {
        return spMember;
    }

    public void setSpMember(Member spMember) {
        this.spMember = spMember;
    }

    public String getSpManufacturerId() {
        return spManufacturerId;
    }

    public void setSpManufacturerId(String spManufacturerId) {
        this.spManufacturerId = spManufacturerId;
    }

    public String getPaManufacturerId() {
        return paManufacturerId;
    }

    public void setPaManufacturerId(String paManufacturerId) {
        this.paManufacturerId = paManufacturerId;
    }

    public String getPaMemberId() {
        return paMemberId;
    }

    public void setPaMemberId(String paMemberId) {
        this.paMemberId = paMemberId;
    }

    public Member getPaMember() {
        return paMember;
    }

    public void setPaMember(Member paMember) {
        this.paMember = paMember;
    }

    public Date getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(Date operateTime) {
        this.operateTime = operateTime;
    }

    public BigDecimal getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(BigDecimal changeAmount) {
        this.changeAmount = changeAmount;
    }

    public String getCancelMemberId() {
        return cancelMemberId;
    }

    public void setCancelMemberId(String cancelMemberId) {
        this.cancelMemberId = cancelMemberId;
    }

    public Date getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(Date cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRefuseCause() {
        return refuseCause;
    }

    public void setRefuseCause(String refuseCause) {
        this.refuseCause = refuseCause;
    }
    
    public String getChangeType() {
		return changeType;
	}

	public void setChangeType(String changeType) {
		this.changeType = changeType;
	}

    public String getTempRemark() {
        return tempRemark;
    }

    public void setTempRemark(String tempRemark) {
        this.tempRemark = tempRemark;
    }

    public String getInsideOrderCode() {
        return insideOrderCode;
    }

    public void setInsideOrderCode(String insideOrderCode) {
        this.insideOrderCode = insideOrderCode;
    }

    public OperateStatus getOperateStatus() {
        return operateStatus;
    }

    public void setOperateStatus(OperateStatus operateStatus) {
        this.operateStatus = operateStatus;
    }


	public String[] getSei_changeStatus() {
        return sei_changeStatus;
    }

    public void setSei_changeStatus(String[] sei_changeStatus) {
        this.sei_changeStatus = sei_changeStatus;
    }

    public Integer getSpType() {
        return spType;
    }

    public void setSpType(Integer spType) {
        this.spType = spType;
    }

    public String getSpEnterpriseName() {
        return spEnterpriseName;
    }

    public void setSpEnterpriseName(String spEnterpriseName) {
        this.spEnterpriseName = spEnterpriseName;
    }

    public String getPaEnterpriseName() {
        return paEnterpriseName;
    }

    public void setPaEnterpriseName(String paEnterpriseName) {
        this.paEnterpriseName = paEnterpriseName;
    }

    public Member getPurchaseFollower() {
        return purchaseFollower;
    }

    /**
     * Sets only the follower object; purchaseFollowerId is left unchanged, so set both when the
     * follower changes.
     */
    public void setPurchaseFollower(Member purchaseFollower) {
        this.purchaseFollower = purchaseFollower;
    }

    public String getPurchaseFollowerId() {
        return purchaseFollowerId;
    }

    public void setPurchaseFollowerId(String purchaseFollowerId) {
        this.purchaseFollowerId = purchaseFollowerId;
    }

    public String getSe_pf__childAccount() {
        return se_pf__childAccount;
    }

    /**
     * Stores the value exactly as given, with no trimming or checks.
     */
    public void setSe_pf__childAccount(String se_pf__childAccount) {
        this.se_pf__childAccount = se_pf__childAccount;
    }
}
