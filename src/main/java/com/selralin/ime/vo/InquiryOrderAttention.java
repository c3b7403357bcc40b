/*
 * Holds one followed inquiry record. It pairs the inquiry order's id with an optional loaded
 * InquiryOrder, and the receiving enterprise's id with an optional EnterpriseInfo. The accessors
 * only read and write fields, so an id and its matching object are never kept in step.
 */
package com.selralin.ime.vo;

/**
 * @ClassName: InquiryOrderAttention	
 * @Description: 关注的询报价
 */
public class InquiryOrderAttention extends BaseEntity{
	
	/**
	 * Identifier of this followed-inquiry record itself, distinct from inquiryOrderId.
	 */
	private String attentionId;
	
	/**
	 * @Fields inquiryOrderId : 询价订单id
	 */
	private String inquiryOrderId;
	
	/**
	 * @Fields inquiryOrder : 询价订单
	 */
	private InquiryOrder inquiryOrder;
	
	/**
	 * @Fields manufacturerId : 接单人所属企业ID
	 */
	private String manufacturerId;

	/**
	 *@Function: 企业信息
	 */
	private EnterpriseInfo enterprise;

	public String getAttentionId() {
		return attentionId;
	}

	public void setAttentionId(String attentionId) {
		this.attentionId = attentionId;
	}

	public String getInquiryOrderId() {
		return inquiryOrderId;
	}

	public void setInquiryOrderId(String inquiryOrderId) {

		this.inquiryOrderId = inquiryOrderId;
	}

	public InquiryOrder getInquiryOrder() {
		return inquiryOrder;
	}

	public void setInquiryOrder(InquiryOrder inquiryOrder) {
		this.inquiryOrder = inquiryOrder;
	}

	public String getManufacturerId() {
		return manufacturerId;
	}

	public void setManufacturerId(String manufacturerId) {
		this.manufacturerId = manufacturerId;
	}

	public EnterpriseInfo getEnterprise() {
		return enterprise;
	}

	public void setEnterprise(EnterpriseInfo enterprise) {
		this.enterprise = enterprise;
	}
	
	
}
