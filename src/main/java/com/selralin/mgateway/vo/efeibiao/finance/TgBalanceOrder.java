/*
 * Carries one TgBalanceOrder record: two EnterpriseInfo parties, amounts, a String status, refuse,
 * cancel and consent details, a TgBalanceOrderItem list and a TgBalancePayOrder. Most related
 * records are held twice, as an id String and as a loaded object, and no setter syncs the pair, so
 * callers must set both. Fields with se_, seb_, see_ or sec_ prefixes are separate from similarly
 * named entity fields. Every accessor stores or returns the reference itself, so lists, arrays and
 * Dates are shared with the caller.
 */
package com.selralin.mgateway.vo.efeibiao.finance;

import com.selralin.mgateway.vo.efeibiao.BaseEntity;
import com.selralin.mgateway.vo.efeibiao.EnterpriseInfo;
import com.selralin.mgateway.vo.efeibiao.Member;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class TgBalanceOrder extends BaseEntity{
	
	/**
	 * Plain String with no generation or format check; TgBalanceOrderItem and TgBalancePayOrder
	 * keep their own tgBalanceOrderId copies, which this setter does not update.
	 */
	private String tgBalanceOrderId;
	
	private String tgBalanceOrderCode;
	
	/**
	 * Held apart from supplierManufacturerId, and purchaseEp from purchaseManufacturerId; setting
	 * the object leaves the id as it was, and the reverse holds too.
	 */
	private EnterpriseInfo supplierEp;
	
	private String supplierManufacturerId ;
	
	private EnterpriseInfo purchaseEp;
	
	private String purchaseManufacturerId ;
	
	/**
	 * A Double, so decimal fractions may be inexact: new BigDecimal(0.13) gives
	 * 0.13000000000000000444…, while BigDecimal.valueOf(0.13) gives 0.13, which matters when
	 * mixing it with the BigDecimal amounts.
	 */
	private Double supplierTaxRate ;
	
	/**
	 * BigDecimal keeps scale, so equals treats 10.0 and 10.00 as different while compareTo returns
	 * 0; compare amounts with compareTo.
	 */
	private BigDecimal subtotalOrderAmount;
	
	private BigDecimal subtotalChangeAmount ;
	
	/**
	 * Stored as set; nothing here sums the subtotals or the items, so it can disagree with them
	 * unless callers keep them aligned.
	 */
	private BigDecimal  totalBalanceAmount  ;
	
	/**
	 * Free String: the setter accepts any value, including null, with no check against the refuse,
	 * cancel or consent fields.
	 */
	private String tgBalanceOrderStatus ;
	
	/**
	 * The refuse group of remark, time, member id and member is four independent fields; setting
	 * one does not fill or clear the others.
	 */
	private String refuseRemark;
	
	private Date   refuseTm;
	
	private String refuseMemberId;
	
	private Member  refuseMember;
	
	/**
	 * The cancel group follows the same pattern, with its own four fields set one by one.
	 */
	private String  cancelRemark;
	
	private Date  cancelTm;
	
	private String cancelMemberId ;
	
	private  Member cancelMember;
	
	private String supplierRemark;
	
	private String  purchaseRemark;
	
	/**
	 * The consent group likewise; nothing here stops refuse, cancel and consent fields from all
	 * being set at once.
	 */
	private String consentRemark;
	
	private Date   consentTm;
	
	private String consentMemberId;
	
	private  Member consentMember;
	
	/**
	 * The array is stored as passed: null and an empty array are distinct states, and writes into
	 * the returned array change this object.
	 */
	private  String[] sec_tradeOrderIds;
	
	/**
	 * java.util.Date is mutable and the getter returns this instance, so calling setTime on the
	 * result changes the stored addTm.
	 */
	private Date   addTm;
	
	private String  addMemberId ;
	
	private Member  addMember;
	
	private String  editMemberId ;
	
	private Member  editMember;
	
	private Date   editTm;
	
	/**
	 * An Integer, so it can be null; it is not tied to whether tgBalancePayOrder is set.
	 */
	private Integer  hasPayOrder; // 是否有付款单
	
	/**
	 * Each TgBalanceOrderItem can point back here through its own tgBalanceOrder field; the two
	 * sides are set separately.
	 */
	private  List<TgBalanceOrderItem> tgBalanceOrderItems;
	
	/**
	 * TgBalancePayOrder also has a tgBalanceOrder field, so the two objects can reference each
	 * other, and a recursive walk over both without cycle handling does not end. The id and code
	 * fields below are separate copies.
	 */
	private TgBalancePayOrder  tgBalancePayOrder;
	
	private  String tgBalancePayOrderId;
	
	private  String tgBalancePayOrderCode;

	/**
	 * Distinct from tgBalanceOrderCode; setting one never changes the other.
	 */
	private String se_tgBalanceOrderCode ;
	
	/**
	 * A plain String, not read from supplierEp; the se_puEp__ field below likewise is not read
	 * from purchaseEp.
	 */
	private String se_suEp__enterpriseName;
	
	private String se_puEp__enterpriseName;
	
	/**
	 * This and see_totalBalanceAmount are independent values, separate from totalBalanceAmount;
	 * neither setter reads or compares the other.
	 */
	private  BigDecimal seb_totalBalanceAmount;
	
	private  BigDecimal see_totalBalanceAmount;
	
	/**
	 * The seb_ and see_ dates are likewise independent of each other and of addTm.
	 */
	private   Date   seb_addTm;
	
	private   Date   see_addTm;
	
	/**
	 * The follower object and purchaseFollowerId are set independently, like the other object and
	 * id pairs.
	 */
	private   Member purchaseFollower;
	
	private   String purchaseFollowerId;
	
	/**
	 * Plain String, not derived from purchaseFollower.
	 */
	private    String se_puFollower__childAccount;
	
	/**
	 * Integer not computed from whether purchaseFollower is null; it holds whatever the caller
	 * set.
	 */
	private   Integer sec_noFollower;


	
	
	
	public String getTgBalanceOrderId() {
		return tgBalanceOrderId;
	}

	public void setTgBalanceOrderId(String tgBalanceOrderId) {
		this.tgBalanceOrderId = tgBalanceOrderId;
	}

	public String getTgBalanceOrderCode() {
		return tgBalanceOrderCode;
	}

	public void setTgBalanceOrderCode(String tgBalanceOrderCode) {
		this.tgBalanceOrderCode = tgBalanceOrderCode;
	}

	public EnterpriseInfo getSupplierEp() {
		return supplierEp;
	}

	public void setSupplierEp(EnterpriseInfo supplierEp) {
		this.supplierEp = supplierEp;
	}

	

	public String getSupplierManufacturerId() {
		return supplierManufacturerId;
	}

	public void setSupplierManufacturerId(String supplierManufacturerId) {
		this.supplierManufacturerId = supplierManufacturerId;
	}

	public EnterpriseInfo getPurchaseEp() {
		return purchaseEp;
	}

	public void setPurchaseEp(EnterpriseInfo purchaseEp) {
		this.purchaseEp = purchaseEp;
	}

	public String getPurchaseManufacturerId() {
		return purchaseManufacturerId;
	}

	public void setPurchaseManufacturerId(String purchaseManufacturerId) {
		this.purchaseManufacturerId = purchaseManufacturerId;
	}

	public Double getSupplierTaxRate() {
		return supplierTaxRate;
	}

	public void setSupplierTaxRate(Double supplierTaxRate) {
		this.supplierTaxRate = supplierTaxRate;
	}

	public BigDecimal getSubtotalOrderAmount() {
		return subtotalOrderAmount;
	}

	public void setSubtotalOrderAmount(BigDecimal subtotalOrderAmount) {
		this.subtotalOrderAmount = subtotalOrderAmount;
	}

	public BigDecimal getSubtotalChangeAmount() {
		return subtotalChangeAmount;
	}

	public void setSubtotalChangeAmount(BigDecimal subtotalChangeAmount) {
		this.subtotalChangeAmount = subtotalChangeAmount;
	}

	public BigDecimal getTotalBalanceAmount() {
		return totalBalanceAmount;
	}

	public void setTotalBalanceAmount(BigDecimal totalBalanceAmount) {
		this.totalBalanceAmount = totalBalanceAmount;
	}

	

	public String getTgBalanceOrderStatus() {
		return tgBalanceOrderStatus;
	}

	public void setTgBalanceOrderStatus(String tgBalanceOrderStatus) {
		this.tgBalanceOrderStatus = tgBalanceOrderStatus;
	}
	
	
	public String getRefuseRemark() {
		return refuseRemark;
	}

	public void setRefuseRemark(String refuseRemark) {
		this.refuseRemark = refuseRemark;
	}

	public Date getRefuseTm() {
		return refuseTm;
	}

	public void setRefuseTm(Date refuseTm) {
		this.refuseTm = refuseTm;
	}

	public String getRefuseMemberId() {
		return refuseMemberId;
	}

	public void setRefuseMemberId(String refuseMemberId) {
		this.refuseMemberId = refuseMemberId;
	}

	/**
	 * Accessors are not in field order: this cancelMember pair sits among the refuse accessors.
	 */
	public Member getCancelMember() {
		return cancelMember;
	}

	public void setCancelMember(Member cancelMember) {
		this.cancelMember = cancelMember;
	}

	public String getCancelRemark() {
		return cancelRemark;
	}

	public void setCancelRemark(String cancelRemark) {
		this.cancelRemark = cancelRemark;
	}

	public Date getCancelTm() {
		return cancelTm;
	}

	public void setCancelTm(Date cancelTm) {
		this.cancelTm = cancelTm;
	}

	public String getCancelMemberId() {
		return cancelMemberId;
	}

	public void setCancelMemberId(String cancelMemberId) {
		this.cancelMemberId = cancelMemberId;
	}

	public Member getRefuseMember() {
		return refuseMember;
	}

	public void setRefuseMember(Member refuseMember) {
		this.refuseMember = refuseMember;
	}

	public String getSupplierRemark() {
		return supplierRemark;
	}

	public void setSupplierRemark(String supplierRemark) {
		this.supplierRemark = supplierRemark;
	}

	public String getPurchaseRemark() {
		return purchaseRemark;
	}

	public void setPurchaseRemark(String purchaseRemark) {
		this.purchaseRemark = purchaseRemark;
	}

	public Integer getHasPayOrder() {
		return hasPayOrder;
	}

	public void setHasPayOrder(Integer hasPayOrder) {
		this.hasPayOrder = hasPayOrder;
	}
	
	
	
	public String getConsentRemark() {
		return consentRemark;
	}

	public void setConsentRemark(String consentRemark) {
		this.consentRemark = consentRemark;
	}

	public Date getConsentTm() {
		return consentTm;
	}

	public void setConsentTm(Date consentTm) {
		this.consentTm = consentTm;
	}

	public String getConsentMemberId() {
		return consentMemberId;
	}

	public void setConsentMemberId(String consentMemberId) {
		this.consentMemberId = consentMemberId;
	}

	public Member getConsentMember() {
		return consentMember;
	}

	public void setConsentMember(Member consentMember) {
		this.consentMember = consentMember;
	}

	/**
	 * Returns the stored list itself, or null if never set; adding to it changes this order's
	 * items.
	 */
	public List<TgBalanceOrderItem> getTgBalanceOrderItems() {
		return tgBalanceOrderItems;
	}

	public void setTgBalanceOrderItems(List<TgBalanceOrderItem> tgBalanceOrderItems) {
		this.tgBalanceOrderItems = tgBalanceOrderItems;
	}

	public String getAddMemberId() {
		return addMemberId;
	}

	public void setAddMemberId(String addMemberId) {
		this.addMemberId = addMemberId;
	}

	public Member getAddMember() {
		return addMember;
	}

	public void setAddMember(Member addMember) {
		this.addMember = addMember;
	}

	public Date getAddTm() {
		return addTm;
	}

	public void setAddTm(Date addTm) {
		this.addTm = addTm;
	}

	public Date getEditTm() {
		return editTm;
	}

	public void setEditTm(Date editTm) {
		this.editTm = editTm;
	}

	public String getEditMemberId() {
		return editMemberId;
	}

	public void setEditMemberId(String editMemberId) {
		this.editMemberId = editMemberId;
	}

	public Member getEditMember() {
		return editMember;
	}

	public void setEditMember(Member editMember) {
		this.editMember = editMember;
	}

	public String[] getSec_tradeOrderIds() {
		return sec_tradeOrderIds;
	}

	public void setSec_tradeOrderIds(String[] sec_tradeOrderIds) {
		this.sec_tradeOrderIds = sec_tradeOrderIds;
	}

	public TgBalancePayOrder getTgBalancePayOrder() {
		return tgBalancePayOrder;
	}

	public void setTgBalancePayOrder(TgBalancePayOrder tgBalancePayOrder) {
		this.tgBalancePayOrder = tgBalancePayOrder;
	}

	public String getTgBalancePayOrderId() {
		return tgBalancePayOrderId;
	}

	public void setTgBalancePayOrderId(String tgBalancePayOrderId) {
		this.tgBalancePayOrderId = tgBalancePayOrderId;
	}

	public String getTgBalancePayOrderCode() {
		return tgBalancePayOrderCode;
	}

	public void setTgBalancePayOrderCode(String tgBalancePayOrderCode) {
		this.tgBalancePayOrderCode = tgBalancePayOrderCode;
	}

	public String getSe_suEp__enterpriseName() {
		return se_suEp__enterpriseName;
	}

	public void setSe_suEp__enterpriseName(String se_suEp__enterpriseName) {
		this.se_suEp__enterpriseName = se_suEp__enterpriseName;
	}

	public String getSe_puEp__enterpriseName() {
		return se_puEp__enterpriseName;
	}

	public void setSe_puEp__enterpriseName(String se_puEp__enterpriseName) {
		this.se_puEp__enterpriseName = se_puEp__enterpriseName;
	}

	public BigDecimal getSeb_totalBalanceAmount() {
		return seb_totalBalanceAmount;
	}

	public void setSeb_totalBalanceAmount(BigDecimal seb_totalBalanceAmount) {
		this.seb_totalBalanceAmount = seb_totalBalanceAmount;
	}

	public BigDecimal getSee_totalBalanceAmount() {
		return see_totalBalanceAmount;
	}

	public void setSee_totalBalanceAmount(BigDecimal see_totalBalanceAmount) {
		this.see_totalBalanceAmount = see_totalBalanceAmount;
	}

	public Date getSeb_addTm() {
		return seb_addTm;
	}

	public void setSeb_addTm(Date seb_addTm) {
		this.seb_addTm = seb_addTm;
	}

	public Date getSee_addTm() {
		return see_addTm;
	}

	public void setSee_addTm(Date see_addTm) {
		this.see_addTm = see_addTm;
	}

	public String getSe_tgBalanceOrderCode() {
		return se_tgBalanceOrderCode;
	}

	public void setSe_tgBalanceOrderCode(String se_tgBalanceOrderCode) {
		this.se_tgBalanceOrderCode = se_tgBalanceOrderCode;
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

	public String getSe_puFollower__childAccount() {
		return se_puFollower__childAccount;
	}

	public void setSe_puFollower__childAccount(String se_puFollower__childAccount) {
		this.se_puFollower__childAccount = se_puFollower__childAccount;
	}

	/**
	 * Unboxing the result into an int throws NullPointerException when the field was never set.
	 */
	public Integer getSec_noFollower() {
		return sec_noFollower;
	}

	public void setSec_noFollower(Integer sec_noFollower) {
		this.sec_noFollower = sec_noFollower;
	}

	
	

}
