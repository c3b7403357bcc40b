/*
 * Carries one question-and-answer entry on an inquiry order. It records the order and order item
 * it belongs to, the part name and line number, and the posting member by id and by optional
 * Member object. It also holds the text, a numeric qaType code and a free-form relatedFlag string.
 * All methods are plain accessors, with no validation or derived values.
 */
package com.selralin.ime.vo;

/**
 * 
 * @ClassName: InquiryOrderQA	
 * @Description: 询价订单中的问答
 */
public class InquiryOrderQA extends BaseEntity{
	
	/**
	 * Identifier of this entry itself; the order item is kept only as inquiryOrderItemId, with no
	 * linked item object here.
	 */
	private String qaId;
	
	/**
	 * @Fields inquiryOrderId : 询价订单ID
	 */
	private String inquiryOrderId;
	
	/**
	 * @Fields inquiryOrder : 询价订单
	 */
	private InquiryOrder inquiryOrder;
	
	/**
	 * @Fields inquiryOrderItemId : 询价订单项ID
	 */
	private String inquiryOrderItemId;

	/**
	 * @Fields partName : 零件名称
	 */
	private String partName;
	
	/**
	 * @Fields lineNumber : 询价订单行号
	 */
	private Integer lineNumber;

	/**
	 * @Fields memberId : 发布人ID
	 */
	private String memberId;
	
	/**
	 * @Fields member : 发布人
	 */
	private Member member;

	/**
	 * @Fields content : 回复内容
	 */
	private String content;
	
	/**
	 * @Fields qaType : 1-完成定位  2-回复确认报价  3-发起订单并等待买家确认  99-其他
	 */
	private Integer qaType;
	
	/**
	 * @Fields relatedFlag : 相关标识
	 */
	private String relatedFlag;

	public String getQaId() {
		return qaId;
	}

	public void setQaId(String qaId) {
		this.qaId = qaId;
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

	public String getInquiryOrderItemId() {
		return inquiryOrderItemId;
	}

	public void setInquiryOrderItemId(String inquiryOrderItemId) {
		this.inquiryOrderItemId = inquiryOrderItemId;
	}

	public String getPartName() {
		return partName;
	}

	public void setPartName(String partName) {
		this.partName = partName;
	}

	/**
	 * Returns null when the line number was never set, since the field is a boxed Integer.
	 */
	public Integer getLineNumber() {
		return lineNumber;
	}

	public void setLineNumber(Integer lineNumber) {
		this.lineNumber = lineNumber;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public Member getMember() {
		return member;
	}

	public void setMember(Member member) {
		this.member = member;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * qaType may be null, and codes outside those listed on the field are stored unchanged because
	 * the setter does not check them.
	 */
	public Integer getQaType() {
		return qaType;
	}

	public void setQaType(Integer qaType) {
		this.qaType = qaType;
	}

	public String getRelatedFlag() {
		return relatedFlag;
	}

	public void setRelatedFlag(String relatedFlag) {
		this.relatedFlag = relatedFlag;
	}
}
