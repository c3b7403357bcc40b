/*
 * Holds one trade order's header data and its detail lines, which are kept as a list of
 * TradeOrderItem. The header data covers identifiers, status codes with their display
 * descriptions, contact and address details, buyer and supplier enterprises, timestamps and
 * integer flags. Each field has a plain getter and setter with no validation, conversion or
 * copying, so values come back exactly as they were set. A field that is never set keeps its Java
 * default: null for references, 0 for int and 0.0 for double. No method depends on another, and
 * the calls need no particular order.
 */
package com.selralin.bean;

import com.selralin.mgateway.vo.efeibiao.order.TradeOrderItem;

import java.util.List;

/**
 * Mutable bean with no declared constructor, so the implicit no-argument constructor leaves every
 * field at its default. No method synchronizes, so threads that share one instance must coordinate
 * outside this class.
 */
public class TraderOrderItem {
    private String orderId;
	/**
	 * The status code and its description on the next line are set independently. Nothing in this
	 * class keeps them consistent, so whoever changes one must update the other.
	 */
	private String tradeOrderPurchaseStatus;
    private String tradeOrderPurchaseStatusDesc;
	/**
	 * Like the status fields, inquiryType and inquiryTypeDesc form a code/description pair with no
	 * link enforced between them.
	 */
	private String inquiryType;
	private String inquiryOrderId;
	private String inquiryTypeDesc;
	/**
	 * Each order code in this group is its own field, so setting one never changes the others even
	 * where their meanings overlap.
	 */
	private String enterpriseOrderCode; //企业订单号
    private String insideOrderCode; //订单编号

    private String orderCode; //订单编号
	private String sendName; //联系人
	private String phoneNumber; //联系电话
	private String emailAddress; //邮箱地址
	/**
	 * Times in this class are plain Strings and are never parsed. Their format is whatever the
	 * caller supplied, and comparing two of them is a text comparison, not a time comparison.
	 */
	private String sendTm;
	/**
	 * An int that defaults to 0, so an unset count cannot be told apart from a real count of zero.
	 */
	private int count; //货物数量，询单统计
	private int quotedPriceCount; //报价数量，询单统计
	private String firstPurchasingGroup; //购买来源
	private String name;//客户联系人
	private String address;//地址
	private String zipcode;//邮政编码
	private String phone;
	/**
	 * The three zone ids and zoneStr are separate fields; zoneStr is not built from the ids
	 * anywhere in this class.
	 */
	private String zoneId1;
	private String zoneId2;
	private String zoneId3;
	private String zoneStr;
	/**
	 * Each of these milestone times is set on its own, and no ordering between them is checked
	 * here.
	 */
	private String deliveryTime;//交货时间
	private String confirmDeliveryTime;//确认收货
	private String examineCargoTime;//验货完成时间
	private String balanceTime;//结算完成时间

	//一般交易单
	private String partType; //零部件类型 1=标准件 2=非标准件
	private String partTypeDesc; //零部件类型名称
	/**
	 * The process type codes 4, 5 and 6 are also Strings, so they are matched by text such as "5".
	 */
	private String processType; //加工类型 4=库存 5=采购 6=委外
	private String processTypeDesc; //术语参数名, 加工类型名称
	private String ownProjectName; //采购项目名称
	private String purchaseEnterpriseName; //采购企业名称
    /**
     * The manufacturer id and the enterprise id of the buyer are separate fields, and setting one
     * leaves the other untouched.
     */
    private String purchaseManufacturerId; //工厂id
	private String purchaseEnterpriseId; //采购企业ID
	private String supplierEnterpriseName; //供货企业名称
    private String supplierManufacturerId;
	private String supplierEnterpriseId; //供货企业ID
	private String supplierMember; //销售负责人
	private String supplierMemberPhone; //销售负责人电话
	private String supplierMemberEmail; //销售负责人邮箱
	private String deliveryDeadline; //交付期限
	private String createTime; //订单创建时间
	/**
	 * An int, not a boolean, so the setter accepts any value; a 2 set here is stored and returned
	 * unchanged.
	 */
	private int isPre; //是否预付订单1预付单，0普通业务

	/**
	 * Integer flag that defaults to 0 when never set.
	 */
	private int isOpenErp;

	/**
	 * Integer flag; no value range is checked in this class.
	 */
	private int isNeedReNotify;
	private String confirmTm; //确认转单时间
	private String confirmName; //确认转单供应企业操作人
	private String confirmMsg; //确认转单供应企业操作消息
	/**
	 * The area code, number and extension are stored separately and are never joined into one
	 * phone string here.
	 */
	private String telZip;
	private String tel;
	private String extension;

	private String tradeOrderRemark; //备注说明
    /**
     * A double that defaults to 0.0. Nothing in this class scales or rounds it, so whether it
     * holds a fraction or a percentage depends only on who sets it.
     */
    private double supplierTaxRate; //税率
	private String purchaseAcceptName; //验收
	/**
	 * The getter and setter use this same spelling, so bean-property tools see the property under
	 * the name purchaseAccpetMsg.
	 */
	private String purchaseAccpetMsg; //验货
	/**
	 * The name, real name, path and bucket of the acceptance attachment are four independent
	 * Strings with no consistency check.
	 */
	private String acceptFileName; //附件名称
	private String acceptFileRealName; //附件名称
	private String acceptFilePath;
	private String acceptBucketName;
	/**
	 * Integer flags like this one default to 0, and any int value is accepted.
	 */
	private int supplierIsOpenTpf;
	private int isDesignated;
	private int isVisiblePrice;
	private String acceptTm;
	/**
	 * Declared as Object, so any type can be stored, and a reader must cast to whatever type the
	 * writer used.
	 */
	private Object remindIds;
	/**
	 * Declared as an int, so this field can only hold whole numbers; it defaults to 0 when never
	 * set.
	 */
	private int totalPrice; //订单总金额
	private String erpEnterpriseNo;

    /**
     * Also typed Object, so its shape is fixed only by the code that sets it.
     */
    private Object payTerm; //付款条件
    //临时联系人信息
	private String temporaryContacts;
	private String temporaryPhoneNumber;
	private String temporaryEmailAddress;
	/**
	 * The comment documents only 0 and 1, but the int field accepts any value, and it defaults to
	 * 0.
	 */
	private int canEditPrice; //可编辑价格0否，1是
	private int isPartOrder; //是否分批订单0否，1是
	private String closeTime; //关闭时间
	private String closeMsg; //关闭理由
	private String refuseMsg; //供应商操单拒绝理由
	/**
	 * Defaults to 0, the first state in the documented pair, so a bean that never had this field
	 * set reads as its default.
	 */
	private int bargainStatus; //议价状态：0=未议价 1=已议价
	/**
	 * Defaults to 0, and no value range is checked in this class.
	 */
	private int isTemporary; //是否临时采购单，不通过询价单生成的单子为临时采购单
	private String purchaseFollowerId; //采购商跟单员ID
	private String quotationOrderId; //报价单id
	/**
	 * Stays null until setTradeOrderItems is called, so readers must handle a missing list as well
	 * as an empty one.
	 */
	private List<TradeOrderItem> tradeOrderItems; //单据明细项

	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getTradeOrderPurchaseStatus() {
		return tradeOrderPurchaseStatus;
	}
	public void setTradeOrderPurchaseStatus(String tradeOrderPurchaseStatus) {
		this.tradeOrderPurchaseStatus = tradeOrderPurchaseStatus;
	}
	public String getTradeOrderPurchaseStatusDesc() {
		return tradeOrderPurchaseStatusDesc;
	}
	public void setTradeOrderPurchaseStatusDesc(String tradeOrderPurchaseStatusDesc) {
		this.tradeOrderPurchaseStatusDesc = tradeOrderPurchaseStatusDesc;
	}
	public String getInquiryType() {
		return inquiryType;
	}
	public void setInquiryType(String inquiryType) {
		this.inquiryType = inquiryType;
	}
	public String getInquiryOrderId() {
		return inquiryOrderId;
	}
	public void setInquiryOrderId(String inquiryOrderId) {
		this.inquiryOrderId = inquiryOrderId;
	}
	public String getInquiryTypeDesc() {
		return inquiryTypeDesc;
	}
	public void setInquiryTypeDesc(String inquiryTypeDesc) {
		this.inquiryTypeDesc = inquiryTypeDesc;
	}
	public String getEnterpriseOrderCode() {
		return enterpriseOrderCode;
	}
	public void setEnterpriseOrderCode(String enterpriseOrderCode) {
		this.enterpriseOrderCode = enterpriseOrderCode;
	}
	public String getInsideOrderCode() {
		return insideOrderCode;
	}
	public void setInsideOrderCode(String insideOrderCode) {
		this.insideOrderCode = insideOrderCode;
	}
	public String getOrderCode() {
		return orderCode;
	}
	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	public String getSendName() {
		return sendName;
	}
	public void setSendName(String sendName) {
		this.sendName = sendName;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public String getEmailAddress() {
		return emailAddress;
	}
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
	public String getSendTm() {
		return sendTm;
	}
	public void setSendTm(String sendTm) {
		this.sendTm = sendTm;
	}
	/**
	 * Returns 0 both when the count was never set and when it was set to zero.
	 */
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public int getQuotedPriceCount() {
		return quotedPriceCount;
	}
	public void setQuotedPriceCount(int quotedPriceCount) {
		this.quotedPriceCount = quotedPriceCount;
	}
	public String getSupplierEnterpriseName() {
		return supplierEnterpriseName;
	}
	public void setSupplierEnterpriseName(String supplierEnterpriseName) {
		this.supplierEnterpriseName = supplierEnterpriseName;
	}
	public String getSupplierManufacturerId() {
		return supplierManufacturerId;
	}
	public void setSupplierManufacturerId(String supplierManufacturerId) {
		this.supplierManufacturerId = supplierManufacturerId;
	}
	public String getSupplierEnterpriseId() {
		return supplierEnterpriseId;
	}
	public void setSupplierEnterpriseId(String supplierEnterpriseId) {
		this.supplierEnterpriseId = supplierEnterpriseId;
	}
	public String getSupplierMember() {
		return supplierMember;
	}
	public void setSupplierMember(String supplierMember) {
		this.supplierMember = supplierMember;
	}
	public String getSupplierMemberPhone() {
		return supplierMemberPhone;
	}
	public void setSupplierMemberPhone(String supplierMemberPhone) {
		this.supplierMemberPhone = supplierMemberPhone;
	}
	public String getSupplierMemberEmail() {
		return supplierMemberEmail;
	}
	public void setSupplierMemberEmail(String supplierMemberEmail) {
		this.supplierMemberEmail = supplierMemberEmail;
	}
	public String getPurchaseEnterpriseName() {
		return purchaseEnterpriseName;
	}
	public void setPurchaseEnterpriseName(String purchaseEnterpriseName) {
		this.purchaseEnterpriseName = purchaseEnterpriseName;
	}
	public String getPurchaseManufacturerId() {
		return purchaseManufacturerId;
	}
	public void setPurchaseManufacturerId(String purchaseManufacturerId) {
		this.purchaseManufacturerId = purchaseManufacturerId;
	}
	public String getPurchaseEnterpriseId() {
		return purchaseEnterpriseId;
	}
	public void setPurchaseEnterpriseId(String purchaseEnterpriseId) {
		this.purchaseEnterpriseId = purchaseEnterpriseId;
	}
	public String getDeliveryDeadline() {
		return deliveryDeadline;
	}
	public void setDeliveryDeadline(String deliveryDeadline) {
		this.deliveryDeadline = deliveryDeadline;
	}
	/**
	 * Returns the code as text, or null when it was never set.
	 */
	public String getPartType() {
		return partType;
	}
	public void setPartType(String partType) {
		this.partType = partType;
	}
	public String getPartTypeDesc() {
		return partTypeDesc;
	}
	public void setPartTypeDesc(String partTypeDesc) {
		this.partTypeDesc = partTypeDesc;
	}
	public String getProcessType() {
		return processType;
	}
	public void setProcessType(String processType) {
		this.processType = processType;
	}
	public String getProcessTypeDesc() {
		return processTypeDesc;
	}
	public void setProcessTypeDesc(String processTypeDesc) {
		this.processTypeDesc = processTypeDesc;
	}
	public String getOwnProjectName() {
		return ownProjectName;
	}
	public void setOwnProjectName(String ownProjectName) {
		this.ownProjectName = ownProjectName;
	}
	public String getFirstPurchasingGroup() {
		return firstPurchasingGroup;
	}
	public void setFirstPurchasingGroup(String firstPurchasingGroup) {
		this.firstPurchasingGroup = firstPurchasingGroup;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	/**
	 * The "Is" is part of the method name, so bean-property tools derive the property name isPre
	 * from this getter.
	 */
	public int getIsPre() {
		return isPre;
	}
	public void setIsPre(int isPre) {
		this.isPre = isPre;
	}
	public int getIsOpenErp() {
		return isOpenErp;
	}
	public void setIsOpenErp(int isOpenErp) {
		this.isOpenErp = isOpenErp;
	}
	public int getIsNeedReNotify() {
		return isNeedReNotify;
	}
	public void setIsNeedReNotify(int isNeedReNotify) {
		this.isNeedReNotify = isNeedReNotify;
	}
	public String getConfirmTm() {
		return confirmTm;
	}
	public void setConfirmTm(String confirmTm) {
		this.confirmTm = confirmTm;
	}
	public String getConfirmName() {
		return confirmName;
	}
	public void setConfirmName(String confirmName) {
		this.confirmName = confirmName;
	}
	public String getConfirmMsg() {
		return confirmMsg;
	}
	public void setConfirmMsg(String confirmMsg) {
		this.confirmMsg = confirmMsg;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getZipcode() {
		return zipcode;
	}
	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
	public String getZoneId1() {
		return zoneId1;
	}
	public void setZoneId1(String zoneId1) {
		this.zoneId1 = zoneId1;
	}
	public String getZoneId2() {
		return zoneId2;
	}
	public void setZoneId2(String zoneId2) {
		this.zoneId2 = zoneId2;
	}
	public String getZoneId3() {
		return zoneId3;
	}
	public void setZoneId3(String zoneId3) {
		this.zoneId3 = zoneId3;
	}
	public String getZoneStr() {
		return zoneStr;
	}
	public void setZoneStr(String zoneStr) {
		this.zoneStr = zoneStr;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getTelZip() {
		return telZip;
	}
	public void setTelZip(String telZip) {
		this.telZip = telZip;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getExtension() {
		return extension;
	}
	public void setExtension(String extension) {
		this.extension = extension;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDeliveryTime() {
		return deliveryTime;
	}
	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}
	public String getConfirmDeliveryTime() {
		return confirmDeliveryTime;
	}
	public void setConfirmDeliveryTime(String confirmDeliveryTime) {
		this.confirmDeliveryTime = confirmDeliveryTime;
	}
	public String getExamineCargoTime() {
		return examineCargoTime;
	}
	public void setExamineCargoTime(String examineCargoTime) {
		this.examineCargoTime = examineCargoTime;
	}
	public String getBalanceTime() {
		return balanceTime;
	}
	public void setBalanceTime(String balanceTime) {
		this.balanceTime = balanceTime;
	}
	public String getTradeOrderRemark() {
		return tradeOrderRemark;
	}
	public void setTradeOrderRemark(String tradeOrderRemark) {
		this.tradeOrderRemark = tradeOrderRemark;
	}
	/**
	 * Returns 0.0 when no rate has been set.
	 */
	public double getSupplierTaxRate() {
		return supplierTaxRate;
	}
	public void setSupplierTaxRate(double supplierTaxRate) {
		this.supplierTaxRate = supplierTaxRate;
	}
	public String getPurchaseAcceptName() {
		return purchaseAcceptName;
	}
	public void setPurchaseAcceptName(String purchaseAcceptName) {
		this.purchaseAcceptName = purchaseAcceptName;
	}
	public String getPurchaseAccpetMsg() {
		return purchaseAccpetMsg;
	}
	public void setPurchaseAccpetMsg(String purchaseAccpetMsg) {
		this.purchaseAccpetMsg = purchaseAccpetMsg;
	}
	public String getAcceptFileName() {
		return acceptFileName;
	}
	public void setAcceptFileName(String acceptFileName) {
		this.acceptFileName = acceptFileName;
	}
	public String getAcceptFileRealName() {
		return acceptFileRealName;
	}
	public void setAcceptFileRealName(String acceptFileRealName) {
		this.acceptFileRealName = acceptFileRealName;
	}
	public String getAcceptFilePath() {
		return acceptFilePath;
	}
	public void setAcceptFilePath(String acceptFilePath) {
		this.acceptFilePath = acceptFilePath;
	}
	public String getAcceptBucketName() {
		return acceptBucketName;
	}
	public void setAcceptBucketName(String acceptBucketName) {
		this.acceptBucketName = acceptBucketName;
	}
	public int getSupplierIsOpenTpf() {
		return supplierIsOpenTpf;
	}
	public void setSupplierIsOpenTpf(int supplierIsOpenTpf) {
		this.supplierIsOpenTpf = supplierIsOpenTpf;
	}
	public int getIsDesignated() {
		return isDesignated;
	}
	public void setIsDesignated(int isDesignated) {
		this.isDesignated = isDesignated;
	}
	public int getIsVisiblePrice() {
		return isVisiblePrice;
	}
	public void setIsVisiblePrice(int isVisiblePrice) {
		this.isVisiblePrice = isVisiblePrice;
	}
	public String getAcceptTm() {
		return acceptTm;
	}
	public void setAcceptTm(String acceptTm) {
		this.acceptTm = acceptTm;
	}
	/**
	 * Returns the same reference that was passed to setRemindIds, with no copy and no cast.
	 */
	public Object getRemindIds() {
		return remindIds;
	}
	public void setRemindIds(Object remindIds) {
		this.remindIds = remindIds;
	}
	/**
	 * Returns 0 when no total has been set.
	 */
	public int getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(int totalPrice) {
		this.totalPrice = totalPrice;
	}
	public String getErpEnterpriseNo() {
		return erpEnterpriseNo;
	}
	public void setErpEnterpriseNo(String erpEnterpriseNo) {
		this.erpEnterpriseNo = erpEnterpriseNo;
	}
	/**
	 * Returns the stored Object as-is, so the caller must know the type that was put in.
	 */
	public Object getPayTerm() {
		return payTerm;
	}
	public void setPayTerm(Object payTerm) {
		this.payTerm = payTerm;
	}
	public String getTemporaryContacts() {
		return temporaryContacts;
	}
	public void setTemporaryContacts(String temporaryContacts) {
		this.temporaryContacts = temporaryContacts;
	}
	public String getTemporaryPhoneNumber() {
		return temporaryPhoneNumber;
	}
	public void setTemporaryPhoneNumber(String temporaryPhoneNumber) {
		this.temporaryPhoneNumber = temporaryPhoneNumber;
	}
	public String getTemporaryEmailAddress() {
		return temporaryEmailAddress;
	}
	public void setTemporaryEmailAddress(String temporaryEmailAddress) {
		this.temporaryEmailAddress = temporaryEmailAddress;
	}
	public int getCanEditPrice() {
		return canEditPrice;
	}
	public void setCanEditPrice(int canEditPrice) {
		this.canEditPrice = canEditPrice;
	}
	public int getIsPartOrder() {
		return isPartOrder;
	}
	public void setIsPartOrder(int isPartOrder) {
		this.isPartOrder = isPartOrder;
	}
	public String getCloseTime() {
		return closeTime;
	}
	public void setCloseTime(String closeTime) {
		this.closeTime = closeTime;
	}
	public String getCloseMsg() {
		return closeMsg;
	}
	public void setCloseMsg(String closeMsg) {
		this.closeMsg = closeMsg;
	}
	public String getRefuseMsg() {
		return refuseMsg;
	}
	public void setRefuseMsg(String refuseMsg) {
		this.refuseMsg = refuseMsg;
	}
	public int getBargainStatus() {
		return bargainStatus;
	}
	public void setBargainStatus(int bargainStatus) {
		this.bargainStatus = bargainStatus;
	}
	public int getIsTemporary() {
		return isTemporary;
	}
	public void setIsTemporary(int isTemporary) {
		this.isTemporary = isTemporary;
	}
	public String getPurchaseFollowerId() {
		return purchaseFollowerId;
	}
	public void setPurchaseFollowerId(String purchaseFollowerId) {
		this.purchaseFollowerId = purchaseFollowerId;
	}
	public String getQuotationOrderId() {
		return quotationOrderId;
	}
	public void setQuotationOrderId(String quotationOrderId) {
		this.quotationOrderId = quotationOrderId;
	}
	/**
	 * Returns the stored list itself, not a copy. Changes a caller makes to it change this bean's
	 * items, and the result is null until a list is set.
	 */
	public List<TradeOrderItem> getTradeOrderItems() {
		return tradeOrderItems;
	}
	/**
	 * Keeps the caller's list reference directly, so later changes to that list show through this
	 * bean. A null argument is stored as null.
	 */
	public void setTradeOrderItems(List<TradeOrderItem> tradeOrderItems) {
		this.tradeOrderItems = tradeOrderItems;
	}

}
