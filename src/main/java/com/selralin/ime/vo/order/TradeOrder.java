/*
 * Carries the data of one trade order between a purchasing side and a supplying side, on top of
 * the members it inherits from BaseAddress. Every property is a private field with a plain getter
 * and setter that store and return the value unchanged, with no validation, conversion or copying,
 * so Lists, arrays and Date objects are shared with whoever passed or read them. No accessor reads
 * another field, so the setters may be called in any order and nothing is derived: related fields
 * such as prices, flags and their timestamps must be kept consistent by the caller.
 */
package com.selralin.ime.vo.order;

import com.selralin.ime.mapi.enumeration.DeliveryMethod;
import com.selralin.ime.mapi.enumeration.PayType;
import com.selralin.ime.mapi.enumeration.TradeOrderPurchaseStatus;
import com.selralin.ime.mapi.enumeration.TradeOrderSupplierStatus;
import com.selralin.ime.vo.BaseAddress;
import com.selralin.ime.vo.Member;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Extending BaseAddress makes every order an address as well, so code that accepts a BaseAddress
 * can be handed a TradeOrder directly.
 */
public class TradeOrder extends BaseAddress{

	/**
	 * orderId and orderCode are separate strings, and setting one never fills in or checks the
	 * other.
	 */
	private String orderId;
	
	private String orderCode;

	// 关联询价单
	private String inquiryOrderId;

	// 询价单code
	private String inquiryOrderCode;
	
	/**
	 * The full Member object and purchaseMemberId below are stored independently, so changing the
	 * buyer means setting both or the two will disagree.
	 */
	private Member purchaseMember;

	private String purchaseMemberId;

	/** 采购方流水号 */
	private String purchaseSerialNo;

	// 采购企业id
	private String purchaseEnterpriseId;

	/**
	 * Held apart from purchaseEnterpriseId, so a renamed or reassigned enterprise is only
	 * reflected here if the caller sets this name too.
	 */
	private String purchaseEnterpriseName;

	// 采购方订单状态
	private TradeOrderPurchaseStatus tradeOrderPurchaseStatus;

	/**
	 * Integer rather than int, so it is null until set; no range is checked, and it is not tied to
	 * supplierAccountPeriod.
	 */
	private Integer purchaseAccountPeriod;
	// 供应商
	private String supplierMemberId;

	// 供应商商家id
	private String supplierEnterpriseId;

	/** 供应方流水号 */
	private String supplierSerialNo;

	// 供应商商家名称
	private String supplierEnterpriseName;

	/**
	 * The supplier's period is kept separately from the purchase side's, so the two may hold
	 * different values or one may stay null.
	 */
	private Integer 	supplierAccountPeriod;

	// 供应商订单状态
	private TradeOrderSupplierStatus tradeOrderSupplierStatus;

	/**
	 * Kept as an Integer, not a boolean, so any number or null may be stored; nothing here limits
	 * which values are accepted.
	 */
	private Integer isUrgent;

	/**
	 * deliveryDeadline and deliveryTime are separate Date fields, and neither is compared with or
	 * filled from the other.
	 */
	private Date deliveryDeadline;

	private String title;

	/**
	 * The list passed to the setter is kept as the same instance, so adding or removing items
	 * through the getter's result changes this order; it is null until set.
	 */
	private List<TradeOrderItem> tradeOrderItems;

	/**
	 * Set on its own and not computed from tradeOrderItems, so it can differ from the list size
	 * unless the caller keeps them in step.
	 */
	private Integer count;
	// 配送方式
	private DeliveryMethod deliveryMethod;

	/**
	 * cost, shipPrice, subtotalPrice and totalPrice are independent BigDecimal values; for
	 * example, with subtotalPrice 100 and shipPrice 10, totalPrice stays whatever was last set
	 * rather than becoming 110.
	 */
	private BigDecimal cost;

	private BigDecimal shipPrice;

	private BigDecimal subtotalPrice;

	private BigDecimal totalPrice;
	// 已付款金额
	private BigDecimal purchasePaymentAmount;
	// 应付款方式
	private PayType payType;
	
	private String remark;

	private String purchaseSendRemark;

	private String supplierRemark;

	// 支付截至时间
	private Date paymentEndTime;
	// 付款时间
	private Date paymentTime;
	// 发货时间
	private Date deliveryTime;
	// 确认收货时间
	private Date confirmDeliveryTime;

	/**
	 * Boolean allows three states, null when never set, true and false; it is not linked to
	 * purchaseCommentTime, so marking a comment does not stamp its time.
	 */
	private Boolean purchaseIsComment;
	// 采购方评论时间
	private Date purchaseCommentTime;

	/**
	 * Mirrors the purchase-side pair for the supplier; the flag and its time are set separately.
	 */
	private Boolean supplierIsComment;
	// 供应商评论时间
	private Date supplierCommentTime;
	//判断是否已经打电话通知
	private Date notifyDate;
	
	/**
	 * Nullable Boolean, so a caller testing it with if (getPlatformIsPayment()) throws
	 * NullPointerException while it is still null.
	 */
	private Boolean platformIsPayment;
	
	/**
	 * The five file fields describe one attachment but are set one by one, so a partial update
	 * leaves a mix of old and new values.
	 */
	private String fileName;
	private String fileRealName;//文件新名
	private String filePath; //文件路径
	private String fileBucketName;	//文件桶名
	private String fileId;//文件id
	
	/**
	 * The cancellation fields are plain data; setting them does not change either status enum, and
	 * changing a status does not clear them.
	 */
	private String cancelMsg; // 取消订单原因
	private Date cancelTm; // 取消时间
	private String cancelName; // 取消用户名
	private String cancelId; // 取消用户ID
	// 是否为工厂订单
	private Boolean isEnbleFactory;
	/**
	 * Stored as a plain string with no format check.
	 */
	private String thumbnailUrl; // 缩略图
	// 模糊搜索信息
	private boolean sec_isNotifyTodDay;
	/**
	 * The sec_, seb_, see_ and sei_ fields are separate from the order fields they resemble:
	 * setting seb_paymentEndTime or see_paymentEndTime never touches paymentEndTime.
	 */
	private String sec_searchInfo;
	private Date seb_paymentEndTime;
	private Date see_paymentEndTime;
	/**
	 * The sei_ arrays may hold several statuses, or none when empty; they are null until set,
	 * stored by reference, and independent of the two single status fields.
	 */
	private TradeOrderPurchaseStatus[ ] sei_tradeOrderPurchaseStatus;
	private TradeOrderSupplierStatus[ ] sei_tradeOrderSupplierStatus;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getInquiryOrderId() {
		return inquiryOrderId;
	}

	public void setInquiryOrderId(String inquiryOrderId) {
		this.inquiryOrderId = inquiryOrderId;
	}

	public String getInquiryOrderCode() {
		return inquiryOrderCode;
	}

	public void setInquiryOrderCode(String inquiryOrderCode) {
		this.inquiryOrderCode = inquiryOrderCode;
	}

	public Member getPurchaseMember() {
		return purchaseMember;
	}

	public void setPurchaseMember(Member purchaseMember) {
		this.purchaseMember = purchaseMember;
	}

	public String getPurchaseMemberId() {
		return purchaseMemberId;
	}

	public void setPurchaseMemberId(String purchaseMemberId) {
		this.purchaseMemberId = purchaseMemberId;
	}

	public String getPurchaseSerialNo() {
		return purchaseSerialNo;
	}

	public void setPurchaseSerialNo(String purchaseSerialNo) {
		this.purchaseSerialNo = purchaseSerialNo;
	}

	public String getPurchaseEnterpriseId() {
		return purchaseEnterpriseId;
	}

	public void setPurchaseEnterpriseId(String purchaseEnterpriseId) {
		this.purchaseEnterpriseId = purchaseEnterpriseId;
	}

	public String getPurchaseEnterpriseName() {
		return purchaseEnterpriseName;
	}

	public void setPurchaseEnterpriseName(String purchaseEnterpriseName) {
		this.purchaseEnterpriseName = purchaseEnterpriseName;
	}

	public TradeOrderPurchaseStatus getTradeOrderPurchaseStatus() {
		return tradeOrderPurchaseStatus;
	}

	public void setTradeOrderPurchaseStatus(TradeOrderPurchaseStatus tradeOrderPurchaseStatus) {
		this.tradeOrderPurchaseStatus = tradeOrderPurchaseStatus;
	}

	public Integer getPurchaseAccountPeriod() {
		return purchaseAccountPeriod;
	}

	public void setPurchaseAccountPeriod(Integer purchaseAccountPeriod) {
		this.purchaseAccountPeriod = purchaseAccountPeriod;
	}

	public String getSupplierMemberId() {
		return supplierMemberId;
	}

	public void setSupplierMemberId(String supplierMemberId) {
		this.supplierMemberId = supplierMemberId;
	}

	public String getSupplierEnterpriseId() {
		return supplierEnterpriseId;
	}

	public void setSupplierEnterpriseId(String supplierEnterpriseId) {
		this.supplierEnterpriseId = supplierEnterpriseId;
	}

	public String getSupplierSerialNo() {
		return supplierSerialNo;
	}

	public void setSupplierSerialNo(String supplierSerialNo) {
		this.supplierSerialNo = supplierSerialNo;
	}

	public String getSupplierEnterpriseName() {
		return supplierEnterpriseName;
	}

	public void setSupplierEnterpriseName(String supplierEnterpriseName) {
		this.supplierEnterpriseName = supplierEnterpriseName;
	}

	public Integer getSupplierAccountPeriod() {
		return supplierAccountPeriod;
	}

	public void setSupplierAccountPeriod(Integer supplierAccountPeriod) {
		this.supplierAccountPeriod = supplierAccountPeriod;
	}

	public TradeOrderSupplierStatus getTradeOrderSupplierStatus() {
		return tradeOrderSupplierStatus;
	}

	public void setTradeOrderSupplierStatus(TradeOrderSupplierStatus tradeOrderSupplierStatus) {
		this.tradeOrderSupplierStatus = tradeOrderSupplierStatus;
	}

	/**
	 * Returns the stored Integer as is, possibly null; assigning it to an int auto-unboxes and
	 * throws NullPointerException when unset.
	 */
	public Integer getIsUrgent() {
		return isUrgent;
	}

	public void setIsUrgent(Integer isUrgent) {
		this.isUrgent = isUrgent;
	}

	public Date getDeliveryDeadline() {
		return deliveryDeadline;
	}

	public void setDeliveryDeadline(Date deliveryDeadline) {
		this.deliveryDeadline = deliveryDeadline;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Returns the list held by this order itself, not a copy.
	 */
	public List<TradeOrderItem> getTradeOrderItems() {
		return tradeOrderItems;
	}

	public void setTradeOrderItems(List<TradeOrderItem> tradeOrderItems) {
		this.tradeOrderItems = tradeOrderItems;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public DeliveryMethod getDeliveryMethod() {
		return deliveryMethod;
	}

	public void setDeliveryMethod(DeliveryMethod deliveryMethod) {
		this.deliveryMethod = deliveryMethod;
	}

	public BigDecimal getCost() {
		return cost;
	}

	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	public BigDecimal getShipPrice() {
		return shipPrice;
	}

	public void setShipPrice(BigDecimal shipPrice) {
		this.shipPrice = shipPrice;
	}

	public BigDecimal getSubtotalPrice() {
		return subtotalPrice;
	}

	public void setSubtotalPrice(BigDecimal subtotalPrice) {
		this.subtotalPrice = subtotalPrice;
	}

	/**
	 * BigDecimal.equals also compares scale, so a total of 10.0 and one of 10.00 are unequal under
	 * equals while compareTo returns 0 for them.
	 */
	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public BigDecimal getPurchasePaymentAmount() {
		return purchasePaymentAmount;
	}

	public void setPurchasePaymentAmount(BigDecimal purchasePaymentAmount) {
		this.purchasePaymentAmount = purchasePaymentAmount;
	}

	public PayType getPayType() {
		return payType;
	}

	public void setPayType(PayType payType) {
		this.payType = payType;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPurchaseSendRemark() {
		return purchaseSendRemark;
	}

	public void setPurchaseSendRemark(String purchaseSendRemark) {
		this.purchaseSendRemark = purchaseSendRemark;
	}

	public String getSupplierRemark() {
		return supplierRemark;
	}

	public void setSupplierRemark(String supplierRemark) {
		this.supplierRemark = supplierRemark;
	}

	/**
	 * Returns the stored Date instance; since Date is mutable, calling setTime on the result moves
	 * this order's payment deadline as well.
	 */
	public Date getPaymentEndTime() {
		return paymentEndTime;
	}

	/**
	 * Keeps the caller's Date object, so later changes the caller makes to it show up here.
	 */
	public void setPaymentEndTime(Date paymentEndTime) {
		this.paymentEndTime = paymentEndTime;
	}

	public Date getPaymentTime() {
		return paymentTime;
	}

	public void setPaymentTime(Date paymentTime) {
		this.paymentTime = paymentTime;
	}

	public Date getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryTime(Date deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public Date getConfirmDeliveryTime() {
		return confirmDeliveryTime;
	}

	public void setConfirmDeliveryTime(Date confirmDeliveryTime) {
		this.confirmDeliveryTime = confirmDeliveryTime;
	}

	public Boolean getPurchaseIsComment() {
		return purchaseIsComment;
	}

	public void setPurchaseIsComment(Boolean purchaseIsComment) {
		this.purchaseIsComment = purchaseIsComment;
	}

	public Date getPurchaseCommentTime() {
		return purchaseCommentTime;
	}

	public void setPurchaseCommentTime(Date purchaseCommentTime) {
		this.purchaseCommentTime = purchaseCommentTime;
	}

	public Boolean getSupplierIsComment() {
		return supplierIsComment;
	}

	public void setSupplierIsComment(Boolean supplierIsComment) {
		this.supplierIsComment = supplierIsComment;
	}

	public Date getSupplierCommentTime() {
		return supplierCommentTime;
	}

	public void setSupplierCommentTime(Date supplierCommentTime) {
		this.supplierCommentTime = supplierCommentTime;
	}

	
	public Date getNotifyDate() {
		return notifyDate;
	}

	public void setNotifyDate(Date notifyDate) {
		this.notifyDate = notifyDate;
	}

	public Boolean getPlatformIsPayment() {
		return platformIsPayment;
	}

	public void setPlatformIsPayment(Boolean platformIsPayment) {
		this.platformIsPayment = platformIsPayment;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileRealName() {
		return fileRealName;
	}

	public void setFileRealName(String fileRealName) {
		this.fileRealName = fileRealName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFileBucketName() {
		return fileBucketName;
	}

	public void setFileBucketName(String fileBucketName) {
		this.fileBucketName = fileBucketName;
	}

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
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

	/**
	 * Null when never set; unboxing a null result into boolean throws NullPointerException.
	 */
	public Boolean getIsEnbleFactory() {
		return isEnbleFactory;
	}

	public void setIsEnbleFactory(Boolean isEnbleFactory) {
		this.isEnbleFactory = isEnbleFactory;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	/**
	 * The only primitive flag in the class, so it reads false rather than null until set; the
	 * getter uses the is prefix that JavaBeans tools expect for a primitive boolean.
	 */
	public boolean isSec_isNotifyTodDay() {
		return sec_isNotifyTodDay;
	}

	public void setSec_isNotifyTodDay(boolean sec_isNotifyTodDay) {
		this.sec_isNotifyTodDay = sec_isNotifyTodDay;
	}

	public String getSec_searchInfo() {
		return sec_searchInfo;
	}

	public void setSec_searchInfo(String sec_searchInfo) {
		this.sec_searchInfo = sec_searchInfo;
	}

	public Date getSeb_paymentEndTime() {
		return seb_paymentEndTime;
	}

	public void setSeb_paymentEndTime(Date seb_paymentEndTime) {
		this.seb_paymentEndTime = seb_paymentEndTime;
	}

	public Date getSee_paymentEndTime() {
		return see_paymentEndTime;
	}

	public void setSee_paymentEndTime(Date see_paymentEndTime) {
		this.see_paymentEndTime = see_paymentEndTime;
	}

	/**
	 * Hands back the stored array itself; writing to an element changes this order's value.
	 */
	public TradeOrderPurchaseStatus[ ] getSei_tradeOrderPurchaseStatus() {
		return sei_tradeOrderPurchaseStatus;
	}

	/**
	 * Stores the given array without copying; null and an empty array are both accepted.
	 */
	public void setSei_tradeOrderPurchaseStatus(TradeOrderPurchaseStatus[ ] sei_tradeOrderPurchaseStatus) {
		this.sei_tradeOrderPurchaseStatus = sei_tradeOrderPurchaseStatus;
	}

	public TradeOrderSupplierStatus[ ] getSei_tradeOrderSupplierStatus() {
		return sei_tradeOrderSupplierStatus;
	}

	/**
	 * Same reference handling as the purchase-status array setter above.
	 */
	public void setSei_tradeOrderSupplierStatus(TradeOrderSupplierStatus[ ] sei_tradeOrderSupplierStatus) {
		this.sei_tradeOrderSupplierStatus = sei_tradeOrderSupplierStatus;
	}

	
}
