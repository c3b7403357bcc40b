/*
 * Holds one quotation line as a plain mutable bean. Each of its fifty-four private fields is read
 * and written only through a matching public getter and setter, with no logic, validation or
 * derived values between them. Identity and linkage fields come first, then delivery dates,
 * remarks, integer quantity and price fields, and a detail count. Two parallel sets of nineteen
 * numbered BigDecimal slots follow, one prefixed purchase and one supplier. All state lives in the
 * instance, so whatever order the setters run in, each getter returns the last value stored for
 * its own field.
 */
package com.selralin.mgateway.vo.efeibiao;

import java.math.BigDecimal;
import java.util.Date;

/**
 * No constructor is declared, so Java supplies the public no-argument one. A fresh instance has
 * every String, Date, BigDecimal and InquiryOrderItem field null and every int field 0. No equals,
 * hashCode or toString is overridden, so two instances with equal field values are still distinct
 * under the Object defaults.
 */
public class QuotationItem {

	/**
	 * Like every String field here, this is stored exactly as passed, so null, empty or duplicate
	 * values are kept without complaint.
	 */
	private String quotationOrderItemId;
	
	/**
	 * The status is held as free text rather than an enum, so this class accepts any string,
	 * including null. Any fixed set of allowed values must be enforced by callers.
	 */
	private String inquiryOrderItemStatus;
	
	/**
	 * The two Date fields are independent. Neither setter compares or orders them against the
	 * other, so either may be null, or later than the other.
	 */
	private Date purchaseDeliverTime; 

	/**
	 * java.util.Date carries only an instant, with no time zone, so any calendar-day meaning
	 * depends on how callers format or parse it.
	 */
	private Date supplierDeliverTime;
	
	/**
	 * This is a separate string with no link to any object in this class, so nothing here checks
	 * that it matches another field.
	 */
	private String quotationOrderId;

	/**
	 * The nested InquiryOrderItem object and the inquiryOrderItemId string below are stored
	 * separately. Setting one leaves the other untouched, so a caller who changes one must update
	 * the other as well if the two are meant to agree.
	 */
	private InquiryOrderItem inquiryOrderItem;

	private String inquiryOrderItemId;

	/**
	 * This is an int, not a boolean, so any integer is accepted. Its getter is getIsSkip, which
	 * bean tools read as a property named isSkip, and when unset it reads as 0.
	 */
	private int isSkip;

	/**
	 * The three remark strings are independent free-text fields, and this class sets no length
	 * limit on them.
	 */
	private String skipRemark;

	private String supplierRemark;

	private String purchaseRemark;

	/**
	 * num1, price1 and purchasePrice1 are primitive ints, so they can never be null. A field that
	 * was never set and one set to 0 both read back as 0, and values are limited to the int range.
	 */
	private int num1;

	private int price1;

	private int purchasePrice1;
	
	/**
	 * This count is not tied to the numbered slots below: no slot setter updates it and no slot
	 * getter consults it. For example, after only setPurchaseTempPrice1DetailValue2 runs on a new
	 * instance, getTempPriceDetailCount still returns 0 and getPurchaseTempPrice1DetailValue1
	 * still returns null.
	 */
	private int tempPriceDetailCount;
	
	/**
	 * The purchase slots run from 1 to 19 as nineteen separate fields rather than an array, so
	 * there is no index lookup. Reaching slot N means calling the accessor with N in its name, and
	 * a twentieth slot would need a new field, getter and setter.
	 */
	private BigDecimal purchaseTempPrice1DetailValue1;
	
	private BigDecimal purchaseTempPrice1DetailValue2;
	
	private BigDecimal purchaseTempPrice1DetailValue3;
	
	private BigDecimal purchaseTempPrice1DetailValue4;
	
	private BigDecimal purchaseTempPrice1DetailValue5;
	
	private BigDecimal purchaseTempPrice1DetailValue6;
	
	private BigDecimal purchaseTempPrice1DetailValue7;
	
	private BigDecimal purchaseTempPrice1DetailValue8;
	
	private BigDecimal purchaseTempPrice1DetailValue9;
	
	private BigDecimal purchaseTempPrice1DetailValue10;
	
	private BigDecimal purchaseTempPrice1DetailValue11;
	
	private BigDecimal purchaseTempPrice1DetailValue12;
	
	private BigDecimal purchaseTempPrice1DetailValue13;
	
	private BigDecimal purchaseTempPrice1DetailValue14;
	
	private BigDecimal purchaseTempPrice1DetailValue15;
	
	private BigDecimal purchaseTempPrice1DetailValue16;
	
	private BigDecimal purchaseTempPrice1DetailValue17;
	
	private BigDecimal purchaseTempPrice1DetailValue18;
	
	/**
	 * This is the last purchase slot; no purchase slot numbered above 19 exists in this class.
	 */
	private BigDecimal purchaseTempPrice1DetailValue19;
	
	/**
	 * The supplier slots mirror the purchase slots one for one, 1 through 19, but nothing here
	 * copies, compares or totals the two sets. Writing purchase slot 5 leaves supplier slot 5
	 * unchanged, and the reverse is also true.
	 */
	private BigDecimal supplierTempPrice1DetailValue1;
	
	private BigDecimal supplierTempPrice1DetailValue2;
	
	private BigDecimal supplierTempPrice1DetailValue3;
	
	private BigDecimal supplierTempPrice1DetailValue4;
	
	private BigDecimal supplierTempPrice1DetailValue5;
	
	private BigDecimal supplierTempPrice1DetailValue6;
	
	private BigDecimal supplierTempPrice1DetailValue7;
	
	private BigDecimal supplierTempPrice1DetailValue8;
	
	private BigDecimal supplierTempPrice1DetailValue9;
	
	private BigDecimal supplierTempPrice1DetailValue10;
	
	private BigDecimal supplierTempPrice1DetailValue11;
	
	private BigDecimal supplierTempPrice1DetailValue12;
	
	private BigDecimal supplierTempPrice1DetailValue13;
	
	private BigDecimal supplierTempPrice1DetailValue14;
	
	private BigDecimal supplierTempPrice1DetailValue15;
	
	private BigDecimal supplierTempPrice1DetailValue16;
	
	private BigDecimal supplierTempPrice1DetailValue17;
	
	private BigDecimal supplierTempPrice1DetailValue18;
	
	private BigDecimal supplierTempPrice1DetailValue19;
	
	/**
	 * The underscore in this name is kept in its accessors, getSec_tempQuotationOrderItemId and
	 * setSec_tempQuotationOrderItemId. Bean introspection therefore exposes a property named
	 * exactly sec_tempQuotationOrderItemId, and renaming the field alone would not change that
	 * property name.
	 */
	private String sec_tempQuotationOrderItemId;

	/**
	 * Getters return the stored reference itself, without copying. For the Date, BigDecimal and
	 * InquiryOrderItem fields, the caller receives the very object the setter was given.
	 */
	public String getQuotationOrderItemId() {
		return quotationOrderItemId;
	}

	/**
	 * Setters return void and cannot be chained. Each one replaces exactly one field and leaves
	 * all the others as they were.
	 */
	public void setQuotationOrderItemId(String quotationOrderItemId) {
		this.quotationOrderItemId = quotationOrderItemId;
	}

	public String getInquiryOrderItemStatus() {
		return inquiryOrderItemStatus;
	}

	public void setInquiryOrderItemStatus(String inquiryOrderItemStatus) {
		this.inquiryOrderItemStatus = inquiryOrderItemStatus;
	}

	public Date getPurchaseDeliverTime() {
		return purchaseDeliverTime;
	}

	/**
	 * This stores the passed Date object itself. If the caller later calls setTime on that same
	 * object, the value returned by getPurchaseDeliverTime changes too.
	 */
	public void setPurchaseDeliverTime(Date purchaseDeliverTime) {
		this.purchaseDeliverTime = purchaseDeliverTime;
	}

	public Date getSupplierDeliverTime() {
		return supplierDeliverTime;
	}

	public void setSupplierDeliverTime(Date supplierDeliverTime) {
		this.supplierDeliverTime = supplierDeliverTime;
	}

	public String getQuotationOrderId() {
		return quotationOrderId;
	}

	public void setQuotationOrderId(String quotationOrderId) {
		this.quotationOrderId = quotationOrderId;
	}

	public InquiryOrderItem getInquiryOrderItem() {
		return inquiryOrderItem;
	}

	/**
	 * Only the nested item reference is replaced here. getInquiryOrderItemId keeps returning the
	 * previous string until setInquiryOrderItemId is also called.
	 */
	public void setInquiryOrderItem(InquiryOrderItem inquiryOrderItem) {
		this.inquiryOrderItem = inquiryOrderItem;
	}

	public String getInquiryOrderItemId() {
		return inquiryOrderItemId;
	}

	public void setInquiryOrderItemId(String inquiryOrderItemId) {
		this.inquiryOrderItemId = inquiryOrderItemId;
	}

	public int getIsSkip() {
		return isSkip;
	}

	/**
	 * Any int is accepted, including negatives, and no mapping to true or false happens here.
	 */
	public void setIsSkip(int isSkip) {
		this.isSkip = isSkip;
	}

	public String getSkipRemark() {
		return skipRemark;
	}

	public void setSkipRemark(String skipRemark) {
		this.skipRemark = skipRemark;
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

	public int getNum1() {
		return num1;
	}

	public void setNum1(int num1) {
		this.num1 = num1;
	}

	public int getPrice1() {
		return price1;
	}

	public void setPrice1(int price1) {
		this.price1 = price1;
	}

	public int getPurchasePrice1() {
		return purchasePrice1;
	}

	public void setPurchasePrice1(int purchasePrice1) {
		this.purchasePrice1 = purchasePrice1;
	}

	/**
	 * Returns the count as last set, or 0 on a new instance, regardless of how many detail slots
	 * hold non-null values.
	 */
	public int getTempPriceDetailCount() {
		return tempPriceDetailCount;
	}

	public void setTempPriceDetailCount(int tempPriceDetailCount) {
		this.tempPriceDetailCount = tempPriceDetailCount;
	}

	public BigDecimal getPurchaseTempPrice1DetailValue1() {
		return purchaseTempPrice1DetailValue1;
	}

	/**
	 * Null is accepted and returns the slot to its initial state. The BigDecimal is kept as given,
	 * scale included, so storing 1.0 or 1.00 reads back with scale 1 or 2 respectively.
	 */
	public void setPurchaseTempPrice1DetailValue1(BigDecimal purchaseTempPrice1DetailValue1) {
		this.purchaseTempPrice1DetailValue1 = purchaseTempPrice1DetailValue1;
	}

	public BigDecimal getPurchaseTempPrice1DetailValue2() {
		return purchaseTempPrice1DetailValue2;
	}

	public void setPurchaseTempPrice1DetailValue2(BigDecimal purchaseTempPrice1DetailValue2) {
		this.purchaseTempPrice1DetailValue2 = purchaseTempPrice1DetailValue2;
	}

	public BigDecimal getPurchaseTempPrice1DetailValue3() {
		return purchaseTempPrice1DetailValue3;
	}

	public void setPurchaseTempPrice1DetailValue3(BigDecimal purchaseTempPrice1DetailValue3) {
		this.purchaseTempPrice1DetailValue3 = purchaseTempPrice1DetailValue3;
	}

	public BigDecimal getPurchaseTempPrice1DetailValue4() {
		return purchaseTempPrice1DetailValue4;
	}

	public void setPurchaseTempPrice1DetailValue4(BigDecimal purchaseTempPrice1DetailValue4) {
		this.purchaseTempPrice1DetailValue4 = purchaseTempPrice1DetailValue4;
	}

	public BigDecimal getPurchaseTempPrice1DetailValue5() {
		return purchaseTempPrice1DetailValue5;
	}

	public void setPurchaseTempPrice1DetailValue5(BigDecimal purchaseTempPrice1DetailValue5) {
		this.purchaseTempPrice1DetailValue5 = purchaseTempPrice1DetailValue5;
	}

	public BigDecimal getPurchaseTempPrice1DetailValue6() {
		return purchaseTempPrice1DetailValue6;
	}

	public void setPurchaseTempPrice1DetailValue6(BigDecimal purchaseTempPrice1DetailValue6) {
		this.purchaseTempPrice1DetailValue6 = purchaseTempPrice1DetailValue6;
	}

	public BigDecimal getPurchaseTempPrice1DetailValue7() {
		return purchaseTempPrice1DetailValue7;
	}

	public void setPurchaseTempPrice1DetailValue7(BigDecimal purchaseTempPrice1DetailValue7) {
		this.purchaseTempPrice1DetailValue7 = purchaseTempPrice1DetailValue7;
	}

	public BigDecimal getPurchaseTempPrice1DetailValue8() {
		return purchaseTempPrice1DetailValue8;
	}

	public void setPurchaseTempPrice1DetailValue8(BigDecimal purchaseTempPrice1DetailValue8) {
		this.purchaseTempPrice1DetailValue8 = purchaseTempPrice1DetailValue8;
	}

	public BigDecimal getPurchaseTempPrice1DetailValue9() {
		return purchaseTempPrice1DetailValue9;
	}

	public void setPurchaseTempPrice1DetailValue9(BigDecimal purchaseTempPrice1DetailValue9) {
		this.purchaseTempPrice1DetailValue9 = purchaseTempPrice1DetailValue9;
	}

	public BigDecimal getPurchaseTempPrice1DetailValue10() {
		return purchaseTempPrice1DetailValue10;
	}

	public void setPurchaseTempPrice1DetailValue10(BigDecimal purchaseTempPrice1DetailValue10) {
		this.purchaseTempPrice1DetailValue10 = purchaseTempPrice1DetailValue10;
	}

	public BigDecimal getPurchaseTempPrice1DetailValue11() {
		return purchaseTempPrice1DetailValue11;
	}

	public void setPurchaseTempPrice1DetailValue11(BigDecimal purchaseTempPrice1DetailValue11) {
		this.purchaseTempPrice1DetailValue11 = purchaseTempPrice1DetailValue11;
	}

	public BigDecimal getPurchaseTempPrice1DetailValue12() {
		return purchaseTempPrice1DetailValue12;
	}

	public void setPurchaseTempPrice1DetailValue12(BigDecimal purchaseTempPrice1DetailValue12) {
		this.purchaseTempPrice1DetailValue12 = purchaseTempPrice1DetailValue12;
	}

	public BigDecimal getPurchaseTempPrice1DetailValue13() {
		return purchaseTempPrice1DetailValue13;
	}

	public void setPurchaseTempPrice1DetailValue13(BigDecimal purchaseTempPrice1DetailValue13) {
		this.purchaseTempPrice1DetailValue13 = purchaseTempPrice1DetailValue13;
	}

	public BigDecimal getPurchaseTempPrice1DetailValue14() {
		return purchaseTempPrice1DetailValue14;
	}

	public void setPurchaseTempPrice1DetailValue14(BigDecimal purchaseTempPrice1DetailValue14) {
		this.purchaseTempPrice1DetailValue14 = purchaseTempPrice1DetailValue14;
	}

	public BigDecimal getPurchaseTempPrice1DetailValue15() {
		return purchaseTempPrice1DetailValue15;
	}

	public void setPurchaseTempPrice1DetailValue15(BigDecimal purchaseTempPrice1DetailValue15) {
		this.purchaseTempPrice1DetailValue15 = purchaseTempPrice1DetailValue15;
	}

	public BigDecimal getPurchaseTempPrice1DetailValue16() {
		return purchaseTempPrice1DetailValue16;
	}

	public void setPurchaseTempPrice1DetailValue16(BigDecimal purchaseTempPrice1DetailValue16) {
		this.purchaseTempPrice1DetailValue16 = purchaseTempPrice1DetailValue16;
	}

	public BigDecimal getPurchaseTempPrice1DetailValue17() {
		return purchaseTempPrice1DetailValue17;
	}

	public void setPurchaseTempPrice1DetailValue17(BigDecimal purchaseTempPrice1DetailValue17) {
		this.purchaseTempPrice1DetailValue17 = purchaseTempPrice1DetailValue17;
	}

	public BigDecimal getPurchaseTempPrice1DetailValue18() {
		return purchaseTempPrice1DetailValue18;
	}

	public void setPurchaseTempPrice1DetailValue18(BigDecimal purchaseTempPrice1DetailValue18) {
		this.purchaseTempPrice1DetailValue18 = purchaseTempPrice1DetailValue18;
	}

	public BigDecimal getPurchaseTempPrice1DetailValue19() {
		return purchaseTempPrice1DetailValue19;
	}

	/**
	 * Writes slot 19, the highest purchase slot. There is no bounds check because each slot is its
	 * own field.
	 */
	public void setPurchaseTempPrice1DetailValue19(BigDecimal purchaseTempPrice1DetailValue19) {
		this.purchaseTempPrice1DetailValue19 = purchaseTempPrice1DetailValue19;
	}

	public BigDecimal getSupplierTempPrice1DetailValue1() {
		return supplierTempPrice1DetailValue1;
	}

	/**
	 * Supplier setters store the value without reference to the purchase slot of the same number.
	 */
	public void setSupplierTempPrice1DetailValue1(BigDecimal supplierTempPrice1DetailValue1) {
		this.supplierTempPrice1DetailValue1 = supplierTempPrice1DetailValue1;
	}

	public BigDecimal getSupplierTempPrice1DetailValue2() {
		return supplierTempPrice1DetailValue2;
	}

	public void setSupplierTempPrice1DetailValue2(BigDecimal supplierTempPrice1DetailValue2) {
		this.supplierTempPrice1DetailValue2 = supplierTempPrice1DetailValue2;
	}

	public BigDecimal getSupplierTempPrice1DetailValue3() {
		return supplierTempPrice1DetailValue3;
	}

	public void setSupplierTempPrice1DetailValue3(BigDecimal supplierTempPrice1DetailValue3) {
		this.supplierTempPrice1DetailValue3 = supplierTempPrice1DetailValue3;
	}

	public BigDecimal getSupplierTempPrice1DetailValue4() {
		return supplierTempPrice1DetailValue4;
	}

	public void setSupplierTempPrice1DetailValue4(BigDecimal supplierTempPrice1DetailValue4) {
		this.supplierTempPrice1DetailValue4 = supplierTempPrice1DetailValue4;
	}

	public BigDecimal getSupplierTempPrice1DetailValue5() {
		return supplierTempPrice1DetailValue5;
	}

	public void setSupplierTempPrice1DetailValue5(BigDecimal supplierTempPrice1DetailValue5) {
		this.supplierTempPrice1DetailValue5 = supplierTempPrice1DetailValue5;
	}

	public BigDecimal getSupplierTempPrice1DetailValue6() {
		return supplierTempPrice1DetailValue6;
	}

	public void setSupplierTempPrice1DetailValue6(BigDecimal supplierTempPrice1DetailValue6) {
		this.supplierTempPrice1DetailValue6 = supplierTempPrice1DetailValue6;
	}

	public BigDecimal getSupplierTempPrice1DetailValue7() {
		return supplierTempPrice1DetailValue7;
	}

	public void setSupplierTempPrice1DetailValue7(BigDecimal supplierTempPrice1DetailValue7) {
		this.supplierTempPrice1DetailValue7 = supplierTempPrice1DetailValue7;
	}

	public BigDecimal getSupplierTempPrice1DetailValue8() {
		return supplierTempPrice1DetailValue8;
	}

	public void setSupplierTempPrice1DetailValue8(BigDecimal supplierTempPrice1DetailValue8) {
		this.supplierTempPrice1DetailValue8 = supplierTempPrice1DetailValue8;
	}

	public BigDecimal getSupplierTempPrice1DetailValue9() {
		return supplierTempPrice1DetailValue9;
	}

	public void setSupplierTempPrice1DetailValue9(BigDecimal supplierTempPrice1DetailValue9) {
		this.supplierTempPrice1DetailValue9 = supplierTempPrice1DetailValue9;
	}

	public BigDecimal getSupplierTempPrice1DetailValue10() {
		return supplierTempPrice1DetailValue10;
	}

	public void setSupplierTempPrice1DetailValue10(BigDecimal supplierTempPrice1DetailValue10) {
		this.supplierTempPrice1DetailValue10 = supplierTempPrice1DetailValue10;
	}

	public BigDecimal getSupplierTempPrice1DetailValue11() {
		return supplierTempPrice1DetailValue11;
	}

	public void setSupplierTempPrice1DetailValue11(BigDecimal supplierTempPrice1DetailValue11) {
		this.supplierTempPrice1DetailValue11 = supplierTempPrice1DetailValue11;
	}

	public BigDecimal getSupplierTempPrice1DetailValue12() {
		return supplierTempPrice1DetailValue12;
	}

	public void setSupplierTempPrice1DetailValue12(BigDecimal supplierTempPrice1DetailValue12) {
		this.supplierTempPrice1DetailValue12 = supplierTempPrice1DetailValue12;
	}

	public BigDecimal getSupplierTempPrice1DetailValue13() {
		return supplierTempPrice1DetailValue13;
	}

	public void setSupplierTempPrice1DetailValue13(BigDecimal supplierTempPrice1DetailValue13) {
		this.supplierTempPrice1DetailValue13 = supplierTempPrice1DetailValue13;
	}

	public BigDecimal getSupplierTempPrice1DetailValue14() {
		return supplierTempPrice1DetailValue14;
	}

	public void setSupplierTempPrice1DetailValue14(BigDecimal supplierTempPrice1DetailValue14) {
		this.supplierTempPrice1DetailValue14 = supplierTempPrice1DetailValue14;
	}

	public BigDecimal getSupplierTempPrice1DetailValue15() {
		return supplierTempPrice1DetailValue15;
	}

	public void setSupplierTempPrice1DetailValue15(BigDecimal supplierTempPrice1DetailValue15) {
		this.supplierTempPrice1DetailValue15 = supplierTempPrice1DetailValue15;
	}

	public BigDecimal getSupplierTempPrice1DetailValue16() {
		return supplierTempPrice1DetailValue16;
	}

	public void setSupplierTempPrice1DetailValue16(BigDecimal supplierTempPrice1DetailValue16) {
		this.supplierTempPrice1DetailValue16 = supplierTempPrice1DetailValue16;
	}

	public BigDecimal getSupplierTempPrice1DetailValue17() {
		return supplierTempPrice1DetailValue17;
	}

	public void setSupplierTempPrice1DetailValue17(BigDecimal supplierTempPrice1DetailValue17) {
		this.supplierTempPrice1DetailValue17 = supplierTempPrice1DetailValue17;
	}

	public BigDecimal getSupplierTempPrice1DetailValue18() {
		return supplierTempPrice1DetailValue18;
	}

	public void setSupplierTempPrice1DetailValue18(BigDecimal supplierTempPrice1DetailValue18) {
		this.supplierTempPrice1DetailValue18 = supplierTempPrice1DetailValue18;
	}

	public BigDecimal getSupplierTempPrice1DetailValue19() {
		return supplierTempPrice1DetailValue19;
	}

	/**
	 * Like every other slot setter, this accepts null and stores it as it is.
	 */
	public void setSupplierTempPrice1DetailValue19(BigDecimal supplierTempPrice1DetailValue19) {
		this.supplierTempPrice1DetailValue19 = supplierTempPrice1DetailValue19;
	}

	public String getSec_tempQuotationOrderItemId() {
		return sec_tempQuotationOrderItemId;
	}

	/**
	 * The id string is stored as given. No other method in the class reads this field, so changing
	 * it affects only what getSec_tempQuotationOrderItemId returns.
	 */
	public void setSec_tempQuotationOrderItemId(String sec_tempQuotationOrderItemId) {
		this.sec_tempQuotationOrderItemId = sec_tempQuotationOrderItemId;
	}
	
}
