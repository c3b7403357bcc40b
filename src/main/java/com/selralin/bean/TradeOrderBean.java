/*
 * Holds one trade order as a flat, mutable record: order identifiers and codes, supplier and
 * purchaser details, a delivery address split into parts, stage timestamps, acceptance-attachment
 * details, integer flags, and a list of line items. Every field is private and has exactly one
 * getter and one setter that read or assign it directly, with no validation, conversion or derived
 * values. No call order is needed. A field that was never set keeps its Java default: null for
 * objects, 0 for int flags and counts. Date objects and the item list are held by reference, so a
 * caller and the bean share the same object once it is passed in or returned.
 */
package com.selralin.bean;

import java.util.Date;
import java.util.List;

/**
 * The class declares no constructor, so the implicit no-argument one creates an empty instance
 * that is then filled through setters. It does not override equals, hashCode or toString, so two
 * beans holding identical values still compare unequal unless they are the same instance.
 */
public class TradeOrderBean {
	private String orderId;
	private String quotationOrderId;

	/**
	 * The status code and the description on the next line are two independent strings. Nothing
	 * here derives one from the other, so code that changes the status must also set the matching
	 * description, or the two will disagree.
	 */
	private String tradeOrderPurchaseStatus;
	private String tradeOrderPurchaseStatusDesc;

	// 询价单单据类型
	private String inquiryType;

	private String inquiryOrderId;
	/**
	 * Pairs with inquiryType in the same way. Both are stored as given, and the description is
	 * never looked up from the type inside this class.
	 */
	private String inquiryTypeDesc;
	private String enterpriseOrderCode;
	private String insideOrderCode;
	/**
	 * This code and the two code fields above it are three separate strings. The bean never
	 * cross-checks them or fills one from another.
	 */
	private String orderCode;
	private String sendName;
	private String phoneNumber;
	private String emailAddress;
	/**
	 * Holds a mutable java.util.Date by reference. Calling setTime on the object passed in, or on
	 * the one returned by the getter, changes this bean's value without going through the setter.
	 */
	private Date sendTm;
	/**
	 * A primitive int, so an order whose count was never set reads as 0 rather than null and
	 * cannot be told apart from a real zero.
	 */
	private int count;
	/**
	 * Stored as text, not as a number, so this class does no parsing or arithmetic on it. A null
	 * value only means the setter was never called.
	 */
	private String quotedPriceCount;
	private String supplierEnterpriseName;
	private String supplierManufacturerId;
	/**
	 * This supplier identifier and the manufacturer id above it are stored independently, and the
	 * bean does not check that they agree.
	 */
	private String supplierEnterpriseId;
	private String supplierMember;
	private String supplierMemberPhone;
	private String supplierMemberEmail;
	private String purchaseEnterpriseName;
	private String purchaseManufacturerId;
	/**
	 * As on the supplier side, the purchaser's enterprise id and manufacturer id are independent
	 * strings with no consistency check here.
	 */
	private String purchaseEnterpriseId;
	/**
	 * A nullable Date reference. Null means no deadline was supplied, and it is shared with the
	 * caller in the same way as the other Date fields.
	 */
	private Date deliveryDeadline;
	private String partType;
	private String partTypeDesc;
	// 运营单件类型
	private String processType;
	/**
	 * Pairs with processType on the line above. Both are plain strings set separately, so the
	 * description is not kept in step with the type automatically.
	 */
	private String processTypeDesc;
	private String ownProjectName;
	private String firstPurchasingGroup;
	private Date createTime;
	/**
	 * This flag and the two below are int rather than boolean. Any integer is accepted, an unset
	 * flag reads as 0, and the class itself gives no meaning to particular values.
	 */
	private int isPre;
	private int isOpenErp;
	private int isNeedReNotify;
	/**
	 * The confirmation time, name and message are three unrelated fields here. Setting one does
	 * not set or clear the others.
	 */
	private Date confirmTm;
	private String confirmName;
	private String confirmMsg;

	// 收货地址信息
	private String address;
	private String zipcode;
	private String zoneId1;
	private String zoneId2;
	private String zoneId3;
	/**
	 * A separate text field that is not built from the three zone ids above. Changing an id leaves
	 * this string as it was, so callers must update both.
	 */
	private String zoneStr;
	/**
	 * The contact numbers are kept in pieces (this field, an area-code field, a number and an
	 * extension). The bean never joins or validates them, so any formatting is left to the caller.
	 */
	private String phone;
	private String telZip;
	private String tel;
	private String extension;
	private String name;

	/**
	 * The four stage timestamps from here to balanceTime are set independently. No ordering
	 * between them is enforced, so a later stage can hold an earlier time if a caller sets it that
	 * way.
	 */
	private Date deliveryTime;
	private Date confirmDeliveryTime;
	private Date examineCargoTime;
	private Date balanceTime;
	private String tradeOrderRemark;

	/**
	 * A boxed Double, unlike the int flags, so null can mean "not set" as distinct from 0.0.
	 * Assigning the getter's null result to a primitive double throws NullPointerException during
	 * unboxing.
	 */
	private Double supplierTaxRate;
	private String purchaseAcceptName;
	private Date acceptTm;
	private String purchaseAccpetMsg;
	/**
	 * The name, real name, path and bucket on this line and the three below together describe one
	 * attachment. Each has its own setter, so partial updates can leave them describing different
	 * files.
	 */
	private String acceptFileName;
	private String acceptFileRealName;
	private String acceptFilePath;
	private String acceptBucketName;

	/**
	 * Another int flag that defaults to 0 when never set. Any integer value is stored unchanged.
	 */
	private int supplierIsOpenTpf;

	private int isDesignated;
	private int isVisiblePrice;

	/**
	 * The total is kept as text, so no rounding, currency handling or summing of the item lines
	 * happens here. For example, "12.50" is stored exactly as given.
	 */
	private String totalPrice;
	private String erpEnterpriseNo;

	private String payTerm;

	// 临时采购用
	private String temporaryContacts;

	/**
	 * The temporary contact, phone and email fields are stored whether or not isTemporary is set.
	 * Nothing here clears them when that flag is 0.
	 */
	private String temporaryPhoneNumber;

	private String temporaryEmailAddress;

	/**
	 * Both this flag and isPartOrder below are plain ints with a default of 0. The class enforces
	 * no relation between them.
	 */
	private int canEditPrice;
	private int isPartOrder;

	/**
	 * The close time, close message and refuse message are independent. Closing and refusing are
	 * not linked here, so any combination of them can be set.
	 */
	private Date closeTime;
	private String closeMsg;
	private String refuseMsg;

	// 议价标记
	private int bargainStatus;

	/**
	 * Defaults to 0. It is read and written on its own and does not control the temporary contact
	 * fields.
	 */
	private int isTemporary;

	private String purchaseFollowerId;

	/**
	 * Null until setTradeOrderItems is called; it is not an empty list by default. Code that
	 * iterates over the items must handle null.
	 */
	private List<TradeOrderItemBean> tradeOrderItems;

	/**
	 * 报价单号
	 *
	 * @return
	 */
	public String getQuotationOrderId() {
		return quotationOrderId;
	}

	/**
	 * Like every setter in this class, this one stores its argument as is. Null and empty strings
	 * are accepted, and no format or length check is made.
	 */
	public void setQuotationOrderId(String quotationOrderId) {
		this.quotationOrderId = quotationOrderId;
	}

	/**
	 * 订单号
	 *
	 * @return
	 */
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

	/**
	 * 1.获取询价单类型
	 *
	 * @return
	 */
	public String getInquiryType() {
		return inquiryType;
	}

	public void setInquiryType(String inquiryType) {
		this.inquiryType = inquiryType;
	}

	/**
	 * 询价单号
	 *
	 * @return
	 */
	public String getInquiryOrderId() {
		return inquiryOrderId;
	}

	public void setInquiryOrderId(String inquiryOrderId) {
		this.inquiryOrderId = inquiryOrderId;
	}

	/**
	 * 2.获取询价单类型描述
	 *
	 * @return
	 */
	public String getInquiryTypeDesc() {
		return inquiryTypeDesc;
	}

	public void setInquiryTypeDesc(String inquiryTypeDesc) {
		this.inquiryTypeDesc = inquiryTypeDesc;
	}

	/**
	 * 3.获取询价单单号
	 *
	 * @return
	 */
	public String getEnterpriseOrderCode() {
		return enterpriseOrderCode;
	}

	public void setEnterpriseOrderCode(String enterpriseOrderCode) {
		this.enterpriseOrderCode = enterpriseOrderCode;
	}

	/**
	 * 4.获取系统询价单单号
	 *
	 * @return
	 */
	public String getInsideOrderCode() {
		return insideOrderCode;
	}

	public void setInsideOrderCode(String insideOrderCode) {
		this.insideOrderCode = insideOrderCode;
	}

	/**
	 * 5.获取询价单单号
	 *
	 * @return
	 */
	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	/**
	 * 6.获取发起人姓名
	 *
	 * @return
	 */
	public String getSendName() {
		return sendName;
	}

	public void setSendName(String sendName) {
		this.sendName = sendName;
	}

	/**
	 * 7.发起人手机号
	 *
	 * @return
	 */
	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * 8.发起人邮箱
	 *
	 * @return
	 */
	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	/**
	 * 9.获取提交时间
	 *
	 * @return
	 */
	public Date getSendTm() {
		return sendTm;
	}

	/**
	 * Keeps the caller's Date object itself, so later changes to that object show up in this bean.
	 */
	public void setSendTm(Date sendTm) {
		this.sendTm = sendTm;
	}

	/**
	 * 10.件数
	 *
	 * @return
	 */
	public int getCount() {
		return count;
	}

	/**
	 * Accepts any int, including negative values. No range check is made.
	 */
	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * 11.已报价 / 报价总数
	 *
	 * @return
	 */
	public String getQuotedPriceCount() {
		return quotedPriceCount;
	}

	public void setQuotedPriceCount(String quotedPriceCount) {
		this.quotedPriceCount = quotedPriceCount;
	}

	// ======================卖方供应商信息========================
	/**
	 * 12.供应商名称
	 *
	 * @return
	 */
	public String getSupplierEnterpriseName() {
		return supplierEnterpriseName;
	}

	public void setSupplierEnterpriseName(String supplierEnterpriseName) {
		this.supplierEnterpriseName = supplierEnterpriseName;
	}

	/**
	 * 13.供应商编号
	 *
	 * @return
	 */
	public String getSupplierManufacturerId() {
		return supplierManufacturerId;
	}

	public void setSupplierManufacturerId(String supplierManufacturerId) {
		this.supplierManufacturerId = supplierManufacturerId;
	}

	/**
	 * 14.供应商企业id
	 *
	 * @return
	 */
	public String getSupplierEnterpriseId() {
		return supplierEnterpriseId;
	}

	public void setSupplierEnterpriseId(String supplierEnterpriseId) {
		this.supplierEnterpriseId = supplierEnterpriseId;
	}

	/**
	 * 15.供应商联系人
	 *
	 * @return
	 */
	public String getSupplierMember() {
		return supplierMember;
	}

	public void setSupplierMember(String supplierMember) {
		this.supplierMember = supplierMember;
	}

	/**
	 * 16.供应商联系人手机号
	 *
	 * @return
	 */
	public String getSupplierMemberPhone() {
		return supplierMemberPhone;
	}

	public void setSupplierMemberPhone(String supplierMemberPhone) {
		this.supplierMemberPhone = supplierMemberPhone;
	}

	/**
	 * 17.供应商联系人邮箱
	 *
	 * @return
	 */
	public String getSupplierMemberEmail() {
		return supplierMemberEmail;
	}

	public void setSupplierMemberEmail(String supplierMemberEmail) {
		this.supplierMemberEmail = supplierMemberEmail;
	}

	// ======================买方采购商信息========================
	/**
	 * 18.采购企业名称
	 *
	 * @return
	 */
	public String getPurchaseEnterpriseName() {
		return purchaseEnterpriseName;
	}

	public void setPurchaseEnterpriseName(String purchaseEnterpriseName) {
		this.purchaseEnterpriseName = purchaseEnterpriseName;
	}

	/**
	 * 19.采购商编号
	 *
	 * @return
	 */
	public String getPurchaseManufacturerId() {
		return purchaseManufacturerId;
	}

	public void setPurchaseManufacturerId(String purchaseManufacturerId) {
		this.purchaseManufacturerId = purchaseManufacturerId;
	}

	/**
	 * 20.采购商企业id
	 *
	 * @return
	 */
	public String getPurchaseEnterpriseId() {
		return purchaseEnterpriseId;
	}

	public void setPurchaseEnterpriseId(String purchaseEnterpriseId) {
		this.purchaseEnterpriseId = purchaseEnterpriseId;
	}

	/**
	 * 21.非直购订单交货截止时间
	 *
	 * @return
	 */
	public Date getDeliveryDeadline() {
		return deliveryDeadline;
	}

	public void setDeliveryDeadline(Date deliveryDeadline) {
		this.deliveryDeadline = deliveryDeadline;
	}

	/**
	 * 22.零件类别
	 *
	 * @return
	 */
	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	/**
	 * 23.零件类别描述
	 *
	 * @return
	 */
	public String getPartTypeDesc() {
		return partTypeDesc;
	}

	public void setPartTypeDesc(String partTypeDesc) {
		this.partTypeDesc = partTypeDesc;
	}

	/**
	 * 24.获取运营单件类型
	 *
	 * @return
	 */
	public String getProcessType() {
		return processType;
	}

	public void setProcessType(String processType) {
		this.processType = processType;
	}

	/**
	 * 25.获取运营单件类型描述
	 *
	 * @return
	 */
	public String getProcessTypeDesc() {
		return processTypeDesc;
	}

	public void setProcessTypeDesc(String processTypeDesc) {
		this.processTypeDesc = processTypeDesc;
	}

	/**
	 * 26.获取自有项目
	 *
	 * @return
	 */
	public String getOwnProjectName() {
		return ownProjectName;
	}

	public void setOwnProjectName(String ownProjectName) {
		this.ownProjectName = ownProjectName;
	}

	/**
	 * 27.长协客户的一级采购组
	 *
	 * @return
	 */
	public String getFirstPurchasingGroup() {
		return firstPurchasingGroup;
	}

	public void setFirstPurchasingGroup(String firstPurchasingGroup) {
		this.firstPurchasingGroup = firstPurchasingGroup;
	}

	/**
	 * 28.询价单创建时间
	 *
	 * @return
	 */
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	/**
	 * 29.是否提前下单标识
	 *
	 * @return
	 */
	public int getIsPre() {
		return isPre;
	}

	public void setIsPre(int isPre) {
		this.isPre = isPre;
	}

	/**
	 * 30.买方是否开通erp
	 *
	 * @return
	 */
	public int getIsOpenErp() {
		return isOpenErp;
	}

	public void setIsOpenErp(int isOpenErp) {
		this.isOpenErp = isOpenErp;
	}

	/**
	 * 31.更新是否需要在次通知
	 *
	 * @return
	 */
	public int getIsNeedReNotify() {
		return isNeedReNotify;
	}

	public void setIsNeedReNotify(int isNeedReNotify) {
		this.isNeedReNotify = isNeedReNotify;
	}

	/**
	 * 32.采购商信息确认时间
	 *
	 * @return
	 */
	public Date getConfirmTm() {
		return confirmTm;
	}

	public void setConfirmTm(Date confirmTm) {
		this.confirmTm = confirmTm;
	}

	/**
	 * 33.确认人
	 *
	 * @return
	 */
	public String getConfirmName() {
		return confirmName;
	}

	public void setConfirmName(String confirmName) {
		this.confirmName = confirmName;
	}

	/**
	 * 34.确认描述
	 *
	 * @return
	 */
	public String getConfirmMsg() {
		return confirmMsg;
	}

	public void setConfirmMsg(String confirmMsg) {
		this.confirmMsg = confirmMsg;
	}

	/**
	 * 35.获取收货地址信息
	 *
	 * @return
	 */
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * 36.获取邮政编码信息
	 *
	 * @return
	 */
	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	/**
	 * 37.获取地址信息id 1级
	 *
	 * @return
	 */
	public String getZoneId1() {
		return zoneId1;
	}

	public void setZoneId1(String zoneId1) {
		this.zoneId1 = zoneId1;
	}

	/**
	 * 38.获取地址信息id 2级
	 *
	 * @return
	 */
	public String getZoneId2() {
		return zoneId2;
	}

	public void setZoneId2(String zoneId2) {
		this.zoneId2 = zoneId2;
	}

	/**
	 * 39.获取地址信息id 3级
	 *
	 * @return
	 */
	public String getZoneId3() {
		return zoneId3;
	}

	public void setZoneId3(String zoneId3) {
		this.zoneId3 = zoneId3;
	}

	/**
	 * 40.获取地址描述信息
	 *
	 * @return
	 */
	public String getZoneStr() {
		return zoneStr;
	}

	public void setZoneStr(String zoneStr) {
		this.zoneStr = zoneStr;
	}

	/**
	 * 41.获取联系人手机号码1
	 *
	 * @return
	 */
	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * 42.获取联系人手机号码2-区号
	 *
	 * @return
	 */
	public String getTelZip() {
		return telZip;
	}

	public void setTelZip(String telZip) {
		this.telZip = telZip;
	}

	/**
	 * 43.获取联系人手机号码2
	 *
	 * @return
	 */
	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	/**
	 * 44.获取联系人手机号码3-分机号
	 *
	 * @return
	 */
	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	/**
	 * 45.收货人联系人
	 *
	 * @return
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 46.送货时间
	 *
	 * @return
	 */
	public Date getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryTime(Date deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	/**
	 * 47.确认收到货时间
	 *
	 * @return
	 */
	public Date getConfirmDeliveryTime() {
		return confirmDeliveryTime;
	}

	public void setConfirmDeliveryTime(Date confirmDeliveryTime) {
		this.confirmDeliveryTime = confirmDeliveryTime;
	}

	/**
	 * 48.检查货物时间
	 *
	 * @return
	 */
	public Date getExamineCargoTime() {
		return examineCargoTime;
	}

	public void setExamineCargoTime(Date examineCargoTime) {
		this.examineCargoTime = examineCargoTime;
	}

	/**
	 * 49.结算时间
	 *
	 * @return
	 */
	public Date getBalanceTime() {
		return balanceTime;
	}

	public void setBalanceTime(Date balanceTime) {
		this.balanceTime = balanceTime;
	}

	/**
	 * 50.获取买方订单通用备注
	 *
	 * @return
	 */
	public String getTradeOrderRemark() {
		return tradeOrderRemark;
	}

	public void setTradeOrderRemark(String tradeOrderRemark) {
		this.tradeOrderRemark = tradeOrderRemark;
	}

	/**
	 * 51.获取供应商税率
	 *
	 * @return
	 */
	public Double getSupplierTaxRate() {
		return supplierTaxRate;
	}

	/**
	 * Null is accepted and stored, which clears a previously set rate.
	 */
	public void setSupplierTaxRate(Double supplierTaxRate) {
		this.supplierTaxRate = supplierTaxRate;
	}

	/**
	 * 52.获取接受人信息
	 *
	 * @return
	 */
	public String getPurchaseAcceptName() {
		return purchaseAcceptName;
	}

	public void setPurchaseAcceptName(String purchaseAcceptName) {
		this.purchaseAcceptName = purchaseAcceptName;
	}

	/**
	 * 53.获取接受时间
	 *
	 * @return
	 */
	public Date getAcceptTm() {
		return acceptTm;
	}

	public void setAcceptTm(Date acceptTm) {
		this.acceptTm = acceptTm;
	}

	/**
	 * 54.获取接受备注信息
	 *
	 * @return
	 */
	public String getPurchaseAccpetMsg() {
		return purchaseAccpetMsg;
	}

	public void setPurchaseAccpetMsg(String purchaseAccpetMsg) {
		this.purchaseAccpetMsg = purchaseAccpetMsg;
	}

	/**
	 * 55.接受人附件名
	 *
	 * @return
	 */
	public String getAcceptFileName() {
		return acceptFileName;
	}

	public void setAcceptFileName(String acceptFileName) {
		this.acceptFileName = acceptFileName;
	}

	/**
	 * 56.接受人附件真实名
	 *
	 * @return
	 */
	public String getAcceptFileRealName() {
		return acceptFileRealName;
	}

	public void setAcceptFileRealName(String acceptFileRealName) {
		this.acceptFileRealName = acceptFileRealName;
	}

	/**
	 * 57.接受人附件存放路径
	 *
	 * @return
	 */
	public String getAcceptFilePath() {
		return acceptFilePath;
	}

	public void setAcceptFilePath(String acceptFilePath) {
		this.acceptFilePath = acceptFilePath;
	}

	/**
	 * 58.接受人附件存放bucket
	 *
	 * @return
	 */
	public String getAcceptBucketName() {
		return acceptBucketName;
	}

	public void setAcceptBucketName(String acceptBucketName) {
		this.acceptBucketName = acceptBucketName;
	}

	/**
	 * 59.供货企业是否开通tpf
	 *
	 * @return
	 */
	public int getSupplierIsOpenTpf() {
		return supplierIsOpenTpf;
	}

	public void setSupplierIsOpenTpf(int supplierIsOpenTpf) {
		this.supplierIsOpenTpf = supplierIsOpenTpf;
	}

	/**
	 * 60.询价是否指定供应商
	 *
	 * @return
	 */
	public int getIsDesignated() {
		return isDesignated;
	}

	public void setIsDesignated(int isDesignated) {
		this.isDesignated = isDesignated;
	}

	/**
	 * 61.价格是否对外展示
	 *
	 * @return
	 */
	public int getIsVisiblePrice() {
		return isVisiblePrice;
	}

	public void setIsVisiblePrice(int isVisiblePrice) {
		this.isVisiblePrice = isVisiblePrice;
	}

	/**
	 * 62.获取总价
	 *
	 * @return
	 */
	public String getTotalPrice() {
		return totalPrice;
	}

	/**
	 * Any text is stored without parsing, so a value that is not numeric is only caught by code
	 * that later reads and converts it.
	 */
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	/**
	 * 获取ERP企业编号
	 *
	 * @return
	 */
	public String getErpEnterpriseNo() {
		return erpEnterpriseNo;
	}

	public void setErpEnterpriseNo(String erpEnterpriseNo) {
		this.erpEnterpriseNo = erpEnterpriseNo;
	}

	/**
	 * 获取付款方式描述
	 *
	 * @return
	 */
	public String getPayTerm() {
		return payTerm;
	}

	public void setPayTerm(String payTerm) {
		this.payTerm = payTerm;
	}

	/**
	 * 临时采购的联系人
	 */
	public String getTemporaryContacts() {
		return temporaryContacts;
	}

	public void setTemporaryContacts(String temporaryContacts) {
		this.temporaryContacts = temporaryContacts;
	}

	/**
	 * 临时采购的联系人电话
	 */
	public String getTemporaryPhoneNumber() {
		return temporaryPhoneNumber;
	}

	public void setTemporaryPhoneNumber(String temporaryPhoneNumber) {
		this.temporaryPhoneNumber = temporaryPhoneNumber;
	}

	/**
	 * 临时采购的邮箱地址
	 */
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

	public Date getCloseTime() {
		return closeTime;
	}

	public void setCloseTime(Date closeTime) {
		this.closeTime = closeTime;
	}

	/**
	 * 关闭原因
	 *
	 * @return
	 */
	public String getCloseMsg() {
		return closeMsg;
	}

	public void setCloseMsg(String closeMsg) {
		this.closeMsg = closeMsg;
	}

	/**
	 * 拒绝订单原因
	 *
	 * @return
	 */
	public String getRefuseMsg() {
		return refuseMsg;
	}

	public void setRefuseMsg(String refuseMsg) {
		this.refuseMsg = refuseMsg;
	}

	/**
	 * Returns 0 when the status was never set, because the field is a primitive int.
	 */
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

	/**
	 * Returns the stored list itself. Adding or removing items through the returned reference
	 * changes the bean's items directly.
	 */
	public List<TradeOrderItemBean> getTradeOrderItems() {
		return tradeOrderItems;
	}

	/**
	 * Stores the caller's list reference rather than copying it. Later changes the caller makes to
	 * that list are visible through the getter, and passing null resets the items to null.
	 */
	public void setTradeOrderItems(List<TradeOrderItemBean> tradeOrderItems) {
		this.tradeOrderItems = tradeOrderItems;
	}
}
