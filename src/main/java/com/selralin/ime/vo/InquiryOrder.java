/*
 * Describes one inquiry order: who raised it, its line items, the chosen quotation, the trade
 * order it led to, its status, industry and delivery method, and the records of cancelling and
 * voiding it. A second group, placed after the non-persisted marker, holds description strings,
 * extra end-time dates, tag and status arrays, further ids and a count. Every field is read and
 * written through a plain getter and setter. None of them checks values or keeps related fields in
 * step.
 */
package com.selralin.ime.vo;

import com.selralin.ime.mapi.enumeration.DeliveryMethod;
import com.selralin.ime.mapi.enumeration.Industry;
import com.selralin.ime.mapi.enumeration.InquiryOrderStatus;

import java.util.Date;
import java.util.List;

/**
 * Inherits everything BaseAddress declares. This class adds only the fields below and their
 * accessors.
 */
public class InquiryOrder extends BaseAddress {

	private String inquiryOrderId;
	/**
	 * member and memberId are independent: setMember does not update memberId, so code that needs
	 * the id must set or read memberId itself.
	 */
	private Member member;// 询价员
	private String memberId;// 询价员ID
	/**
	 * Likewise, quotationOrder is not linked to quotationOrderId or to the list in
	 * sec_quotationOrders.
	 */
	private QuotationOrder quotationOrder;// 最终决定报价
	private String quotationOrderId;// 最终决定报价ID
	private List<InquiryOrderItem> inquiryOrderItems;// 询价物料
	private String tradeOrderId;// 订单ID
	private String tradeOrderCode;// 订单编号
	private String inquiryOrderCode;// 询价单号
	/**
	 * Changing status does not refresh sec_statusDesc, so a caller that shows the description must
	 * set it again after each setStatus.
	 */
	private InquiryOrderStatus status;// 询价状态
	/**
	 * industry and deliveryMethod are split from their description strings in the same way.
	 */
	private Industry industry;// 行业
	private DeliveryMethod deliveryMethod;// 配送方式
	/**
	 * endTm, endTmShow, seb_endTm and see_endTm are four separate Date fields, and none is derived
	 * from another.
	 */
	private Date endTm;// 结束时间
	/**
	 * The cancel fields and the disabled fields are two groups of message, time, name and id, each
	 * set one by one. Nothing here requires the four in a group to be set together, or clears them
	 * when status changes.
	 */
	private String cancelMsg;// 取消理由
	private Date cancelTm;// 取消时间
	private String cancelName;// 取消人
	private String cancelId;// 取消人ID
	private String disabledMsg;// 作废原因
	private Date disabledTm;// 作废时间
	private String disabledName;// 作废人
	private String disabledId;// 作废人ID
	/**
	 * Integer flags and counters here default to null. For example, getViewNum() + 1 throws
	 * NullPointerException on an order whose viewNum was never set.
	 */
	private Integer isUrgent;// 是否紧急询价
	private Integer viewNum;// 查阅次数
	private Date expectRcvTm;// 期望收货时间
	/**
	 * Kept apart from sec_quotationOrders, so its value need not equal that list's size.
	 */
	private Integer quotationNum;// 报价次数
	private Integer isPrivate;//私有询价单
	private String title;//标题
	/**
	 * sendId and sendName are stored apart from memberId and member, and nothing here requires
	 * them to name the same person.
	 */
	private Date sendTm;//发送询价时间
	private String sendId;//发送人id
	private String sendName;//发送人name
	/**
	 * No range is enforced. Any Integer, negative or null, is accepted and returned.
	 */
	private Integer recommendIndex;//推荐指数
	
	/* 非持久化字段 */
	private String sec_deliveryMethodDesc;// 配送方式描述
	private String sec_statusDesc;// 询价状态描述
	private String sec_industryDesc;// 行业描述
	private Date see_endTm;
	private Date seb_endTm;
	/**
	 * sec_tags and sec_orTags are two distinct arrays, both stored and returned by reference. A
	 * caller that edits an array it passed in also edits what this object holds.
	 */
	private String[] sec_tags;// 标签
	private String[] sec_orTags;// 标签
	private String sec_notSelf;// 不是当前登录的账号发布的信息
	private List<QuotationOrder> sec_quotationOrders;
	private Long sec_statusCount;
	private String sec_titleOrTradeCode;
	private String sec_titleOrTradeCodeOrTag;
	/**
	 * An array of statuses, separate from the single status field. It is null until set, and an
	 * empty array is stored as is, distinct from null.
	 */
	private InquiryOrderStatus[] sei_status;
	private String sec_notInquiryOrderId;
	/**
	 * Holds a single id, while sec_notManufacturerIds holds an array of ids. The two are set
	 * separately and may both be present.
	 */
	private String manufacturerId;
	private String[] sec_notManufacturerIds;
	private Date endTmShow;
	/**
	 * A primitive boolean, so unlike the boxed fields it reads false when never set and cannot
	 * hold null. Its getter uses the is-prefix bean form.
	 */
	private boolean sec_hasSendQuo;
	
	public String getInquiryOrderId() {
		return inquiryOrderId;
	}
	public void setInquiryOrderId(String inquiryOrderId) {
		this.inquiryOrderId = inquiryOrderId;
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
	public QuotationOrder getQuotationOrder() {
		return quotationOrder;
	}
	public void setQuotationOrder(QuotationOrder quotationOrder) {
		this.quotationOrder = quotationOrder;
	}
	public String getQuotationOrderId() {
		return quotationOrderId;
	}
	public void setQuotationOrderId(String quotationOrderId) {
		this.quotationOrderId = quotationOrderId;
	}
	/**
	 * Returns the stored list itself, or null if it was never set. Changes made through the
	 * returned list show up in this order.
	 */
	public List<InquiryOrderItem> getInquiryOrderItems() {
		return inquiryOrderItems;
	}
	public void setInquiryOrderItems(List<InquiryOrderItem> inquiryOrderItems) {
		this.inquiryOrderItems = inquiryOrderItems;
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
	public String getInquiryOrderCode() {
		return inquiryOrderCode;
	}
	public void setInquiryOrderCode(String inquiryOrderCode) {
		this.inquiryOrderCode = inquiryOrderCode;
	}
	public InquiryOrderStatus getStatus() {
		return status;
	}
	public void setStatus(InquiryOrderStatus status) {
		this.status = status;
	}
	public String getSec_statusDesc() {
		return sec_statusDesc;
	}
	public void setSec_statusDesc(String sec_statusDesc) {
		this.sec_statusDesc = sec_statusDesc;
	}
	
	public Industry getIndustry() {
		return industry;
	}
	public void setIndustry(Industry industry) {
		this.industry = industry;
	}
	public String getSec_industryDesc() {
		return sec_industryDesc;
	}
	public void setSec_industryDesc(String sec_industryDesc) {
		this.sec_industryDesc = sec_industryDesc;
	}
	public DeliveryMethod getDeliveryMethod() {
		return deliveryMethod;
	}
	public void setDeliveryMethod(DeliveryMethod deliveryMethod) {
		this.deliveryMethod = deliveryMethod;
	}
	public String getSec_deliveryMethodDesc() {
		return sec_deliveryMethodDesc;
	}
	public void setSec_deliveryMethodDesc(String sec_deliveryMethodDesc) {
		this.sec_deliveryMethodDesc = sec_deliveryMethodDesc;
	}
	public Date getEndTm() {
		return endTm;
	}
	public void setEndTm(Date endTm) {
		this.endTm = endTm;
	}
	public String getCancelMsg() {
		return cancelMsg;
	}
	public void setCancelMsg(String cancelMsg) {
		this.cancelMsg = cancelMsg;
	}
	public Date getCancelTm() {
		return cancelTm;
	}
	public void setCancelTm(Date cancelTm) {
		this.cancelTm = cancelTm;
	}
	public String getCancelName() {
		return cancelName;
	}
	public void setCancelName(String cancelName) {
		this.cancelName = cancelName;
	}
	public String getCancelId() {
		return cancelId;
	}
	public void setCancelId(String cancelId) {
		this.cancelId = cancelId;
	}
	public String getDisabledMsg() {
		return disabledMsg;
	}
	public void setDisabledMsg(String disabledMsg) {
		this.disabledMsg = disabledMsg;
	}
	public Date getDisabledTm() {
		return disabledTm;
	}
	public void setDisabledTm(Date disabledTm) {
		this.disabledTm = disabledTm;
	}
	public String getDisabledName() {
		return disabledName;
	}
	public void setDisabledName(String disabledName) {
		this.disabledName = disabledName;
	}
	public String getDisabledId() {
		return disabledId;
	}
	public void setDisabledId(String disabledId) {
		this.disabledId = disabledId;
	}
	public Integer getIsUrgent() {
		return isUrgent;
	}
	public void setIsUrgent(Integer isUrgent) {
		this.isUrgent = isUrgent;
	}
	public Integer getViewNum() {
		return viewNum;
	}
	public void setViewNum(Integer viewNum) {
		this.viewNum = viewNum;
	}
	public Date getExpectRcvTm() {
		return expectRcvTm;
	}
	public void setExpectRcvTm(Date expectRcvTm) {
		this.expectRcvTm = expectRcvTm;
	}
	public Integer getQuotationNum() {
		return quotationNum;
	}
	public void setQuotationNum(Integer quotationNum) {
		this.quotationNum = quotationNum;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public Date getSendTm() {
		return sendTm;
	}
	public void setSendTm(Date sendTm) {
		this.sendTm = sendTm;
	}
	public String getSendName() {
		return sendName;
	}
	public void setSendName(String sendName) {
		this.sendName = sendName;
	}
	public String getSendId() {
		return sendId;
	}
	public void setSendId(String sendId) {
		this.sendId = sendId;
	}
	public String getSec_titleOrTradeCode() {
		return sec_titleOrTradeCode;
	}
	public void setSec_titleOrTradeCode(String sec_titleOrTradeCode) {
		this.sec_titleOrTradeCode = sec_titleOrTradeCode;
	}
	public String getManufacturerId() {
		return manufacturerId;
	}
	public void setManufacturerId(String manufacturerId) {
		this.manufacturerId = manufacturerId;
	}
	public Date getSeb_endTm() {
		return seb_endTm;
	}
	public void setSeb_endTm(Date seb_endTm) {
		this.seb_endTm = seb_endTm;
	}
	public Date getSee_endTm() {
		return see_endTm;
	}
	public void setSee_endTm(Date see_endTm) {
		this.see_endTm = see_endTm;
	}
	public String[] getSec_tags() {
		return sec_tags;
	}
	public void setSec_tags(String[] sec_tags) {
		this.sec_tags = sec_tags;
	}
	public List<QuotationOrder> getSec_quotationOrders() {
		return sec_quotationOrders;
	}
	public void setSec_quotationOrders(List<QuotationOrder> sec_quotationOrders) {
		this.sec_quotationOrders = sec_quotationOrders;
	}
	public Long getSec_statusCount() {
		return sec_statusCount;
	}
	public void setSec_statusCount(Long sec_statusCount) {
		this.sec_statusCount = sec_statusCount;
	}
	public String getSec_titleOrTradeCodeOrTag() {
		return sec_titleOrTradeCodeOrTag;
	}
	public void setSec_titleOrTradeCodeOrTag(String sec_titleOrTradeCodeOrTag) {
		this.sec_titleOrTradeCodeOrTag = sec_titleOrTradeCodeOrTag;
	}
	public Integer getRecommendIndex() {
		return recommendIndex;
	}
	public void setRecommendIndex(Integer recommendIndex) {
		this.recommendIndex = recommendIndex;
	}
	public InquiryOrderStatus[] getSei_status() {
		return sei_status;
	}
	public void setSei_status(InquiryOrderStatus[] sei_status) {
		this.sei_status = sei_status;
	}
	public String getSec_notSelf() {
		return sec_notSelf;
	}
	public void setSec_notSelf(String sec_notSelf) {
		this.sec_notSelf = sec_notSelf;
	}
	public String getSec_notInquiryOrderId() {
		return sec_notInquiryOrderId;
	}
	public void setSec_notInquiryOrderId(String sec_notInquiryOrderId) {
		this.sec_notInquiryOrderId = sec_notInquiryOrderId;
	}
	public String[] getSec_notManufacturerIds() {
		return sec_notManufacturerIds;
	}
	public void setSec_notManufacturerIds(String[] sec_notManufacturerIds) {
		this.sec_notManufacturerIds = sec_notManufacturerIds;
	}
	public Date getEndTmShow() {
		return endTmShow;
	}
	public void setEndTmShow(Date endTmShow) {
		this.endTmShow = endTmShow;
	}
	public Integer getIsPrivate() {
		return isPrivate;
	}
	public void setIsPrivate(Integer isPrivate) {
		this.isPrivate = isPrivate;
	}
	public String[] getSec_orTags() {
		return sec_orTags;
	}
	public void setSec_orTags(String[] sec_orTags) {
		this.sec_orTags = sec_orTags;
	}
	public boolean isSec_hasSendQuo() {
		return sec_hasSendQuo;
	}
	public void setSec_hasSendQuo(boolean sec_hasSendQuo) {
		this.sec_hasSendQuo = sec_hasSendQuo;
	}
	
}
