/*
 * Holds one quotation record as a mutable bean: identifiers, links to an inquiry order and a
 * member, a list of item lines, a status, three numbered groups of cost, shipping, subtotal and
 * total amounts, and time, name and id stamps for the edit, confirm, refuse and accept steps. A
 * second block of fields with prefixed names such as seb_, see_, sei_, sec_ and qe__ sits beside
 * the record fields and is read and written the same way. Each accessor only reads or assigns its
 * own field. No value is computed, validated or kept in step with another here, so callers own all
 * consistency.
 */
package com.selralin.ime.vo;

import com.selralin.ime.mapi.enumeration.QuotationOrderStatus;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Every field is an object type, so any value never set reads back as null. Unboxing such a value,
 * as in int i = getDealIndex(), throws NullPointerException.
 */
public class QuotationOrder extends BaseEntity{
	
	private String quotationOrderId;
	/**
	 * The object reference and the id string beside it are separate fields. Setting one leaves the
	 * other unchanged, so a caller that changes the linked inquiry order must also set
	 * inquiryOrderId itself.
	 */
	private InquiryOrder inquiryOrder;
	private String inquiryOrderId;
	/**
	 * The setter stores the caller's list reference, so later changes to that list show up here.
	 * The setter does not fill in each item's own quotationOrder back-reference.
	 */
	private List<QuotationOrderItem> quotationOrderItems;
	/**
	 * No other setter touches status. Filling the confirm, refuse or accept stamps leaves it as it
	 * was.
	 */
	private QuotationOrderStatus status;
	/**
	 * As with the inquiry order pair, member and memberId are not kept in step.
	 */
	private Member member;
	private String memberId;
	
	private String manufacturerId;
	
	/**
	 * The amount groups 1, 2 and 3 are plain stored values. No total is derived from cost,
	 * subtotal or shipping. For example, storing subtotalPrice1 100 and shipPrice1 10 leaves
	 * totalPrice1 null until it is set.
	 */
	private BigDecimal cost1;
	private BigDecimal subtotalPrice1;
	private BigDecimal shipPrice1;
	private BigDecimal totalPrice1;
	
	/**
	 * Groups 2 and 3 declare shipping before subtotal while group 1 declares the reverse. Only
	 * declaration order differs, and accessors work by name either way.
	 */
	private BigDecimal cost2;
	private BigDecimal shipPrice2;
	private BigDecimal subtotalPrice2;
	private BigDecimal totalPrice2;
	
	private BigDecimal cost3;
	private BigDecimal shipPrice3;
	private BigDecimal subtotalPrice3;
	private BigDecimal totalPrice3;
	
	/**
	 * An Integer with no range check. Nothing in this class ties it to the three amount groups.
	 */
	private Integer dealIndex;
	
	/**
	 * Edit stamp: a time plus a name and an id, stored independently of one another.
	 */
	private Date editTm;
	private String editName;
	private String editId;
	
	/**
	 * The confirm stamp adds a free-text message to the time, name and id.
	 */
	private Date confirmTm;
	private String confirmName;
	private String confirmId;
	private String confirmMsg;
	
	/**
	 * The refuse stamp has the same four-part shape as the confirm stamp. Its message accessors
	 * appear further down, after the sec_b accessors.
	 */
	private Date refuseTm;
	private String refuseName;
	private String refuseId;
	private String refuseMsg;
	
	/**
	 * The accept stamp has no message field, unlike confirm and refuse.
	 */
	private Date acceptTm;
	private String acceptName;
	private String acceptId;
	
	private String remark;
	private String purchaseRemark;
	
	/**
	 * A nullable Integer. Nothing here increments it on edit, so a caller that counts edits must
	 * read, add and set it back, checking for null first.
	 */
	private Integer editNum;
	private String verifyCode;
	
	/**
	 * The seb_ and see_ fields share a base name and type. The class never compares the two values
	 * of a pair.
	 */
	private String seb_qe__employeeNum;
	private String see_qe__employeeNum;
	
	/**
	 * These are Double rather than BigDecimal, so they carry binary floating-point values.
	 */
	private Double seb_qe__suStartLevel;
	private Double see_qe__suStartLevel;
	
	private String qe__province;
	private String qe__renzheng;
	
	/**
	 * Stored as Integer, not Boolean, so any integer or null is accepted. The same holds for
	 * qe__hasTrFactory further down.
	 */
	private Integer qe__hasIEPower;
	
	/**
	 * Array fields store the caller's array itself. Writing into that array later changes what the
	 * getter returns.
	 */
	private String[] sei_quotationOrderId;
	private String i__inquiryOrderId;
	private String im__manufacturerId;
	private String qm__manufacturerId;
	
	/**
	 * Nullable Integers with no range check. The code gives them no further meaning.
	 */
	private Integer sec_a;
	private Integer sec_t;
	private Integer sec_b;
	// 成交供应商id
	private String sec_successManufacturerId;
	private String sec_titleOrTradeCode; 
	/**
	 * Date is mutable and the getter returns the stored instance. A caller that calls setTime on
	 * the returned object changes this bean's value too.
	 */
	private Date seb_i__endTm;
	private Date see_i__endTm;
	/**
	 * This array and sec_orStatus below are two independent status arrays. Setting one does not
	 * affect the other.
	 */
	private QuotationOrderStatus[] sei_status;
	/**
	 * A Long, so an unset value is null rather than zero.
	 */
	private Long sec_statusCount;
	
	private String qe__city;
	private Integer qe__hasTrFactory;
	
	/**
	 * The only field with the se__ prefix. It is a nullable Integer like the other index fields.
	 */
	private Integer se__i_recommendIndex;
	
	private QuotationOrderStatus[] sec_orStatus;

	/**
	 * Accessor names follow the JavaBeans get/set pattern, and the property name comes from the
	 * part after get or set. Renaming a field without renaming its pair breaks that match.
	 */
	public String getQuotationOrderId() {
		return quotationOrderId;
	}
	public void setQuotationOrderId(String quotationOrderId) {
		this.quotationOrderId = quotationOrderId;
	}
	public InquiryOrder getInquiryOrder() {
		return inquiryOrder;
	}
	public void setInquiryOrder(InquiryOrder inquiryOrder) {
		this.inquiryOrder = inquiryOrder;
	}
	public String getInquiryOrderId() {
		return inquiryOrderId;
	}
	public void setInquiryOrderId(String inquiryOrderId) {
		this.inquiryOrderId = inquiryOrderId;
	}
	
	public List<QuotationOrderItem> getQuotationOrderItems() {
		return quotationOrderItems;
	}
	public void setQuotationOrderItems(List<QuotationOrderItem> quotationOrderItems) {
		this.quotationOrderItems = quotationOrderItems;
	}
	
	public QuotationOrderStatus getStatus() {
		return status;
	}
	public void setStatus(QuotationOrderStatus status) {
		this.status = status;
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
	public BigDecimal getCost1() {
		return cost1;
	}
	public void setCost1(BigDecimal cost1) {
		this.cost1 = cost1;
	}
	public BigDecimal getShipPrice1() {
		return shipPrice1;
	}
	public void setShipPrice1(BigDecimal shipPrice1) {
		this.shipPrice1 = shipPrice1;
	}
	public BigDecimal getSubtotalPrice1() {
		return subtotalPrice1;
	}
	public void setSubtotalPrice1(BigDecimal subtotalPrice1) {
		this.subtotalPrice1 = subtotalPrice1;
	}
	public BigDecimal getTotalPrice1() {
		return totalPrice1;
	}
	public void setTotalPrice1(BigDecimal totalPrice1) {
		this.totalPrice1 = totalPrice1;
	}
	public BigDecimal getCost2() {
		return cost2;
	}
	public void setCost2(BigDecimal cost2) {
		this.cost2 = cost2;
	}
	public BigDecimal getShipPrice2() {
		return shipPrice2;
	}
	public void setShipPrice2(BigDecimal shipPrice2) {
		this.shipPrice2 = shipPrice2;
	}
	public BigDecimal getSubtotalPrice2() {
		return subtotalPrice2;
	}
	public void setSubtotalPrice2(BigDecimal subtotalPrice2) {
		this.subtotalPrice2 = subtotalPrice2;
	}
	public BigDecimal getTotalPrice2() {
		return totalPrice2;
	}
	public void setTotalPrice2(BigDecimal totalPrice2) {
		this.totalPrice2 = totalPrice2;
	}
	public BigDecimal getCost3() {
		return cost3;
	}
	public void setCost3(BigDecimal cost3) {
		this.cost3 = cost3;
	}
	public BigDecimal getShipPrice3() {
		return shipPrice3;
	}
	public void setShipPrice3(BigDecimal shipPrice3) {
		this.shipPrice3 = shipPrice3;
	}
	public BigDecimal getSubtotalPrice3() {
		return subtotalPrice3;
	}
	public void setSubtotalPrice3(BigDecimal subtotalPrice3) {
		this.subtotalPrice3 = subtotalPrice3;
	}
	public BigDecimal getTotalPrice3() {
		return totalPrice3;
	}
	public void setTotalPrice3(BigDecimal totalPrice3) {
		this.totalPrice3 = totalPrice3;
	}
	public Integer getDealIndex() {
		return dealIndex;
	}
	public void setDealIndex(Integer dealIndex) {
		this.dealIndex = dealIndex;
	}
	public Date getEditTm() {
		return editTm;
	}
	public void setEditTm(Date editTm) {
		this.editTm = editTm;
	}
	public String getEditName() {
		return editName;
	}
	public void setEditName(String editName) {
		this.editName = editName;
	}
	public String getEditId() {
		return editId;
	}
	public void setEditId(String editId) {
		this.editId = editId;
	}
	public Date getConfirmTm() {
		return confirmTm;
	}
	public void setConfirmTm(Date confirmTm) {
		this.confirmTm = confirmTm;
	}
	public String getConfirmName() {
		return confirmName;
	}
	public void setConfirmName(String confirmName) {
		this.confirmName = confirmName;
	}
	public String getConfirmId() {
		return confirmId;
	}
	public void setConfirmId(String confirmId) {
		this.confirmId = confirmId;
	}
	public String getConfirmMsg() {
		return confirmMsg;
	}
	public void setConfirmMsg(String confirmMsg) {
		this.confirmMsg = confirmMsg;
	}
	public Date getRefuseTm() {
		return refuseTm;
	}
	public void setRefuseTm(Date refuseTm) {
		this.refuseTm = refuseTm;
	}
	public String getRefuseName() {
		return refuseName;
	}
	public void setRefuseName(String refuseName) {
		this.refuseName = refuseName;
	}
	public String getRefuseId() {
		return refuseId;
	}
	public void setRefuseId(String refuseId) {
		this.refuseId = refuseId;
	}
	public Date getAcceptTm() {
		return acceptTm;
	}
	public void setAcceptTm(Date acceptTm) {
		this.acceptTm = acceptTm;
	}
	public String getAcceptName() {
		return acceptName;
	}
	public void setAcceptName(String acceptName) {
		this.acceptName = acceptName;
	}
	public String getAcceptId() {
		return acceptId;
	}
	public void setAcceptId(String acceptId) {
		this.acceptId = acceptId;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public String getPurchaseRemark() {
		return purchaseRemark;
	}
	public void setPurchaseRemark(String purchaseRemark) {
		this.purchaseRemark = purchaseRemark;
	}
	/**
	 * The property name comes from lowercasing the first letter after get. For example,
	 * getSeb_qe__suStartLevel gives seb_qe__suStartLevel, and getQe__province gives qe__province,
	 * matching the field names.
	 */
	public Double getSeb_qe__suStartLevel() {
		return seb_qe__suStartLevel;
	}
	public void setSeb_qe__suStartLevel(Double seb_qe__suStartLevel) {
		this.seb_qe__suStartLevel = seb_qe__suStartLevel;
	}
	public Double getSee_qe__suStartLevel() {
		return see_qe__suStartLevel;
	}
	public void setSee_qe__suStartLevel(Double see_qe__suStartLevel) {
		this.see_qe__suStartLevel = see_qe__suStartLevel;
	}
	public String getSeb_qe__employeeNum() {
		return seb_qe__employeeNum;
	}
	public void setSeb_qe__employeeNum(String seb_qe__employeeNum) {
		this.seb_qe__employeeNum = seb_qe__employeeNum;
	}
	public String getSee_qe__employeeNum() {
		return see_qe__employeeNum;
	}
	public void setSee_qe__employeeNum(String see_qe__employeeNum) {
		this.see_qe__employeeNum = see_qe__employeeNum;
	}
	public String getQe__province() {
		return qe__province;
	}
	public void setQe__province(String qe__province) {
		this.qe__province = qe__province;
	}
	public String getQe__renzheng() {
		return qe__renzheng;
	}
	public void setQe__renzheng(String qe__renzheng) {
		this.qe__renzheng = qe__renzheng;
	}
	public Integer getQe__hasIEPower() {
		return qe__hasIEPower;
	}
	public void setQe__hasIEPower(Integer qe__hasIEPower) {
		this.qe__hasIEPower = qe__hasIEPower;
	}
	/**
	 * Returns the stored array itself, not a copy.
	 */
	public String[] getSei_quotationOrderId() {
		return sei_quotationOrderId;
	}
	public void setSei_quotationOrderId(String[] sei_quotationOrderId) {
		this.sei_quotationOrderId = sei_quotationOrderId;
	}
	public String getI__inquiryOrderId() {
		return i__inquiryOrderId;
	}
	public void setI__inquiryOrderId(String i__inquiryOrderId) {
		this.i__inquiryOrderId = i__inquiryOrderId;
	}
	public String getIm__manufacturerId() {
		return im__manufacturerId;
	}
	public void setIm__manufacturerId(String im__manufacturerId) {
		this.im__manufacturerId = im__manufacturerId;
	}
	public String getQm__manufacturerId() {
		return qm__manufacturerId;
	}
	public void setQm__manufacturerId(String qm__manufacturerId) {
		this.qm__manufacturerId = qm__manufacturerId;
	}
	public Integer getSec_a() {
		return sec_a;
	}
	public void setSec_a(Integer sec_a) {
		this.sec_a = sec_a;
	}
	public Integer getSec_t() {
		return sec_t;
	}
	public void setSec_t(Integer sec_t) {
		this.sec_t = sec_t;
	}
	public Integer getSec_b() {
		return sec_b;
	}
	public void setSec_b(Integer sec_b) {
		this.sec_b = sec_b;
	}
	
	/**
	 * The refuse message accessors sit apart from the other refuse accessors but follow the same
	 * plain read and assign pattern.
	 */
	public String getRefuseMsg() {
		return refuseMsg;
	}
	public void setRefuseMsg(String refuseMsg) {
		this.refuseMsg = refuseMsg;
	}
	public Integer getEditNum() {
		return editNum;
	}
	public void setEditNum(Integer editNum) {
		this.editNum = editNum;
	}
	public String getVerifyCode() {
		return verifyCode;
	}
	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
	public String getSec_successManufacturerId() {
		return sec_successManufacturerId;
	}
	public void setSec_successManufacturerId(String sec_successManufacturerId) {
		this.sec_successManufacturerId = sec_successManufacturerId;
	}
	public String getSec_titleOrTradeCode() {
		return sec_titleOrTradeCode;
	}
	public void setSec_titleOrTradeCode(String sec_titleOrTradeCode) {
		this.sec_titleOrTradeCode = sec_titleOrTradeCode;
	}
	public Date getSeb_i__endTm() {
		return seb_i__endTm;
	}
	public void setSeb_i__endTm(Date seb_i__endTm) {
		this.seb_i__endTm = seb_i__endTm;
	}
	public Date getSee_i__endTm() {
		return see_i__endTm;
	}
	public void setSee_i__endTm(Date see_i__endTm) {
		this.see_i__endTm = see_i__endTm;
	}
	/**
	 * Returns the stored array itself, so callers that must not alter this bean should copy it
	 * first.
	 */
	public QuotationOrderStatus[] getSei_status() {
		return sei_status;
	}
	public void setSei_status(QuotationOrderStatus[] sei_status) {
		this.sei_status = sei_status;
	}
	public Long getSec_statusCount() {
		return sec_statusCount;
	}
	public void setSec_statusCount(Long sec_statusCount) {
		this.sec_statusCount = sec_statusCount;
	}
	public String getQe__city() {
		return qe__city;
	}
	public void setQe__city(String qe__city) {
		this.qe__city = qe__city;
	}
	public Integer getQe__hasTrFactory() {
		return qe__hasTrFactory;
	}
	public void setQe__hasTrFactory(Integer qe__hasTrFactory) {
		this.qe__hasTrFactory = qe__hasTrFactory;
	}
	public Integer getSe__i_recommendIndex() {
		return se__i_recommendIndex;
	}
	public void setSe__i_recommendIndex(Integer se__i_recommendIndex) {
		this.se__i_recommendIndex = se__i_recommendIndex;
	}
	/**
	 * Same sharing rule as sei_status: the stored array is handed out directly.
	 */
	public QuotationOrderStatus[] getSec_orStatus() {
		return sec_orStatus;
	}
	public void setSec_orStatus(QuotationOrderStatus[] sec_orStatus) {
		this.sec_orStatus = sec_orStatus;
	}
	
	
	
}
