/*
 * Holds one line of a quotation: its own id, a link to its quotation order and the matching
 * inquiry order item, and three numbered price and quantity pairs. A few prefixed id fields sit
 * beside these. Accessors only read or assign their field, so nothing is calculated or
 * cross-checked.
 */
package com.selralin.ime.vo;

import java.math.BigDecimal;

public class QuotationOrderItem extends BaseEntity{
	
	private String quotationOrderItemId;
	/**
	 * The quotationOrder reference, the quotationOrderId string and q__quotationOrderId are three
	 * separate fields. Setting one never updates the others.
	 */
	private QuotationOrder quotationOrder;
	/**
	 * The object link and inquiryOrderItemId are independent, so both must be set when the linked
	 * item changes.
	 */
	private InquiryOrderItem inquiryOrderItem;
	private String quotationOrderId;
	private String inquiryOrderItemId;
	
	/**
	 * Each price is a BigDecimal and each quantity an Integer, and no line amount is derived. For
	 * example, price1 2.50 with num1 4 stores just those two values, and any product of 10.00 must
	 * be computed by the caller after checking both for null.
	 */
	private BigDecimal price1;
	private Integer num1;
	private BigDecimal price2;
	private Integer num2;
	private BigDecimal price3;
	private Integer num3;
	
	/**
	 * qm__manufacturerId and i__manufacturerId are distinct fields, and neither is filled from the
	 * linked order objects.
	 */
	private String qm__manufacturerId;
	private String q__quotationOrderId;
	private String i__manufacturerId;
	
	public String getQuotationOrderItemId() {
		return quotationOrderItemId;
	}
	public void setQuotationOrderItemId(String quotationOrderItemId) {
		this.quotationOrderItemId = quotationOrderItemId;
	}
	public QuotationOrder getQuotationOrder() {
		return quotationOrder;
	}
	public void setQuotationOrder(QuotationOrder quotationOrder) {
		this.quotationOrder = quotationOrder;
	}
	public InquiryOrderItem getInquiryOrderItem() {
		return inquiryOrderItem;
	}
	public void setInquiryOrderItem(InquiryOrderItem inquiryOrderItem) {
		this.inquiryOrderItem = inquiryOrderItem;
	}
	public BigDecimal getPrice1() {
		return price1;
	}
	public void setPrice1(BigDecimal price1) {
		this.price1 = price1;
	}
	public Integer getNum1() {
		return num1;
	}
	public void setNum1(Integer num1) {
		this.num1 = num1;
	}
	public BigDecimal getPrice2() {
		return price2;
	}
	public void setPrice2(BigDecimal price2) {
		this.price2 = price2;
	}
	public Integer getNum2() {
		return num2;
	}
	public void setNum2(Integer num2) {
		this.num2 = num2;
	}
	public BigDecimal getPrice3() {
		return price3;
	}
	public void setPrice3(BigDecimal price3) {
		this.price3 = price3;
	}
	public Integer getNum3() {
		return num3;
	}
	public void setNum3(Integer num3) {
		this.num3 = num3;
	}
	public String getQm__manufacturerId() {
		return qm__manufacturerId;
	}
	public void setQm__manufacturerId(String qm__manufacturerId) {
		this.qm__manufacturerId = qm__manufacturerId;
	}
	public String getQ__quotationOrderId() {
		return q__quotationOrderId;
	}
	public void setQ__quotationOrderId(String q__quotationOrderId) {
		this.q__quotationOrderId = q__quotationOrderId;
	}
	public String getQuotationOrderId() {
		return quotationOrderId;
	}
	public void setQuotationOrderId(String quotationOrderId) {
		this.quotationOrderId = quotationOrderId;
	}
	public String getInquiryOrderItemId() {
		return inquiryOrderItemId;
	}
	public void setInquiryOrderItemId(String inquiryOrderItemId) {
		this.inquiryOrderItemId = inquiryOrderItemId;
	}
	public String getI__manufacturerId() {
		return i__manufacturerId;
	}
	public void setI__manufacturerId(String i__manufacturerId) {
		this.i__manufacturerId = i__manufacturerId;
	}

}
