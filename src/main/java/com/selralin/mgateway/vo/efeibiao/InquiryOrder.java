/*
 * Holds one inquiry order as a mutable bean: ids and codes, type and status codes each with a
 * separate description string, cancel, disable, send and confirm records, delivery-address fields,
 * target prices, quotation-template slot labels, and lists of items, quotation orders and
 * enterprises. Alongside these sit fields whose names carry prefixes such as sec_, sei_, seb_,
 * see_, se_, q__, ioe__, ie__ and qe__, which no method in the class combines or interprets. Every
 * method is a plain getter or setter with no validation, conversion or cross-field update, so
 * callers must keep related fields such as memberId and member in step. The class extends
 * BaseAddress and overrides its address and createTime accessors so that they read and write
 * fields declared here.
 */
package com.selralin.mgateway.vo.efeibiao;

import com.selralin.mgateway.enumeration.efeibiao.QuotationOrderStatus;
import com.selralin.mgateway.vo.efeibiao.project.PurchaseProject;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * No equals, hashCode or toString is declared in this class, so comparing, hashing or logging an
 * instance uses whatever BaseAddress or Object supplies, not the inquiryOrderId value.
 */
public class InquiryOrder  extends BaseAddress {
	/**
	 * A fresh instance holds null here until setInquiryOrderId is called; nothing in the class
	 * generates or derives this id.
	 */
	private String inquiryOrderId;

	/**
	 * Kept apart from the member field: setMember does not update memberId and setMemberId does
	 * not touch member, so a caller that loads a Member must copy its id here itself if both are
	 * read later.
	 */
	private String memberId;

	/**
	 * Separate from ioe__manufacturerId and from the sec_notManufacturerIds array; all three have
	 * their own accessors and none copies a value into another.
	 */
	private String manufacturerId;

	private String title;

	/**
	 * Stored as text, unlike sendItemNums and enterpriseNums, which are Integer; a caller doing
	 * arithmetic must parse it and handle null or non-numeric content itself.
	 */
	private String itemNums;

	/**
	 * One of several code strings (with enterpriseOrderCode, insideOrderCode, tradeOrderCode and
	 * se_enterpriseOrderCode); each has its own field and none is computed from another.
	 */
	private String inquiryOrderCode;

	private String enterpriseOrderCode;

	/**
	 * Each code field here is paired with a ...Desc string that is set on its own, so changing
	 * inquiryType with setInquiryType leaves inquiryTypeDesc holding the old description until a
	 * caller updates it too.
	 */
	private String inquiryType;

	private String inquiryTypeDesc;

	private String partType;

	/**
	 * The capitalised name is reached through getPartTypeDesc and setPartTypeDesc, so bean tools
	 * that use the accessors see the property partTypeDesc, while direct field reflection sees
	 * PartTypeDesc; the setter can assign without this because its parameter name differs in case.
	 */
	private String PartTypeDesc;

	private String processType;

	private String processTypeDesc;

	/**
	 * A String status, independent of the status field and of the sei_status array; setting one
	 * leaves the others unchanged.
	 */
	private String inquiryOrderStatus;

	private String inquiryOrderStatusDesc;

	/**
	 * The overriding getCreateTime and setCreateTime read and write this field, so a value stored
	 * through either call on an InquiryOrder comes back from this field rather than from anything
	 * BaseAddress keeps.
	 */
	private Date createTime;

	private String deliveryMethod;

	/**
	 * Kept as a String, while endTmShow, seb_endTm and see_endTm are Date values; nothing here
	 * parses or formats between them, so each must be set on its own.
	 */
	private String endTm;

	/**
	 * First of four record groups (cancel, disabled, send, confirm) made of a time, a name and an
	 * id, plus a message for cancel, disabled and confirm; each field has its own setter, so a
	 * group can be partly filled, for example a cancelTm with a null cancelName.
	 */
	private Date cancelTm;

	private String cancelName;

	private String cancelId;

	private String cancelMsg;

	private Date disabledTm;

	private String disabledMsg;

	private String disabledName;

	private String disabledId;

	/**
	 * Integer rather than int, so it can be null; unboxing getAllowTracking() into an int throws
	 * NullPointerException when nothing was set.
	 */
	private Integer allowTracking;

	/**
	 * Held as text like endTm, not as a Date like cancelTm, so any date comparison needs parsing
	 * by the caller.
	 */
	private String expectRcvTm;

	private String tradeOrderRemark;

	/**
	 * A single String, while sec_tags, sec_orTags and sec_orderAndItemOrTags are String arrays; no
	 * accessor splits this value into an array or joins an array into it.
	 */
	private String tags;

	private String purchaseFollowerId;

	private String address;

	private String zipcode;

	private String zoneId1;

	private String zoneId2;

	private String zoneId3;

	private String zoneStr;

	private String phone;

	private String telZip;

	private String tel;

	private String extension;

	private String name;

	private Integer viewNum;

	/**
	 * BigDecimal values are stored exactly as passed, scale included, so 5.0 and 5.00 stay
	 * distinct here; nothing in the class adds cost1 and shipPrice1 into a total.
	 */
	private BigDecimal cost1;

	private BigDecimal shipPrice1;

	private String supplierRemark;

	private Date sendTm;

	private String sendName;

	private String sendId;

	/**
	 * Integer, so an unset value is null rather than 0; it is stored independently of confirmTm,
	 * confirmName, confirmId and confirmMsg.
	 */
	private Integer confirmStatus;

	private String verifyCode;

	/**
	 * Changed only through setEditNum; no other setter increments it, so a caller that counts
	 * edits must read, add one and write back itself.
	 */
	private Integer editNum;

	private Date confirmTm;

	private String confirmName;

	private String confirmId;

	private String confirmMsg;

	private String bomId;

	/**
	 * targetSubtotalPrice and targetTotalPrice are set independently; setting a subtotal of 100
	 * leaves targetTotalPrice at whatever it held before, including null.
	 */
	private BigDecimal targetSubtotalPrice;

	private BigDecimal targetTotalPrice;

	private String industry;

	private Integer enterpriseNums;

	/**
	 * isPrivate and isVisiblePrice are Integer flags and may be null, unlike the int flags such as
	 * isPre, which default to 0.
	 */
	private Integer isPrivate;

	private Integer isVisiblePrice;

	private Integer inquiryDay;

	/**
	 * A primitive int, so an instance that was never given a value returns 0 from getIsPre;
	 * callers cannot tell an explicit 0 from an unset one.
	 */
	private int isPre;

	/**
	 * setInquiryOrderItems keeps the caller's list object and getInquiryOrderItems returns that
	 * same object, so later changes to the list through either side show up here; a fresh instance
	 * returns null, not an empty list.
	 */
	private List<InquiryOrderItem> inquiryOrderItems;

	/**
	 * Separate from the single quotationOrder field and from sec_quotationOrders; the three are
	 * filled by different setters and none is kept in step with another.
	 */
	private List<QuotationOrder> quotationOrderList;

	private String partNums;

	private Member member;

	/**
	 * A Date, unlike the String endTm; the two are set separately and no accessor derives one from
	 * the other.
	 */
	private Date endTmShow;

	private String insideOrderCode;

	/**
	 * A plain String status distinct from inquiryOrderStatus; neither setter writes the other
	 * field.
	 */
	private String status;

	/**
	 * isTheSamePrice, supplierHasQuoed and purchaseHasQuoed are primitive ints, so they read 0
	 * until set and cannot hold null.
	 */
	private int isTheSamePrice;

	private int supplierHasQuoed;

	private int purchaseHasQuoed;

	/**
	 * From here the prefixed fields are named as they stand; the class gives them the same plain
	 * getters and setters as the data fields, with no method reading two of them together.
	 */
	private String sec_statusDesc;

	private String sec_industryDesc;

	private String sec_deliveryMethodDesc;

	/**
	 * An array of the QuotationOrderStatus enum, whereas q__status holds a single value of the
	 * same type; the setter stores the caller's array reference as is.
	 */
	private QuotationOrderStatus[] sec_quoOrStatus;

	private String sec_titleOrTradeCode;

	/**
	 * seb_endTm and see_endTm form a pair of Date fields on the same base name; their setters do
	 * not check one against the other, so either may be null or later than its partner.
	 */
	private Date seb_endTm;

	private Date see_endTm;

	private Date seb_q__confirmTm;

	private Date see_q__confirmTm;

	private Date seb_q__createTime;

	private Date see_q__createTime;

	/**
	 * Integer, so it may be null; it is set independently of q__status.
	 */
	private Integer q__isLog;

	private QuotationOrderStatus q__status;

	/**
	 * Array fields keep the reference passed to their setters, so changing an element of the
	 * caller's array after setSec_tags also changes what getSec_tags returns.
	 */
	private String[] sec_tags;
	private String[] sec_orTags;
	private List<QuotationOrder> sec_quotationOrders;

	private Long sec_statusCount;//各种状态汇总
	private String[] sei_status;//询价单状态
	/**
	 * Unlike the other sei_ fields, which are arrays, this one is a List of String, so callers
	 * must build a List rather than an array for it.
	 */
	private List<String> sei_inquiryOrderId;
	private String[] sei_inquiryType;
	/**
	 * A single id String, while sei_inquiryOrderId holds many; the two are independent fields.
	 */
	private String sec_notInquiryOrderId;

	private String ioe__manufacturerId;
	/**
	 * Being an array of Integer, individual elements may be null even when the array itself is
	 * set.
	 */
	private Integer[] sei_ioe__recommendType;//询价推荐
	/**
	 * The single-value counterpart of sei_ioe__recommendType; setting one does not fill the other.
	 */
	private Integer ioe__recommendType;
	/**
	 * A primitive boolean, so it reads false until set; its getter is isSec_searchQuo, which bean
	 * tools map to the property sec_searchQuo.
	 */
	private boolean sec_searchQuo;//只搜索存在报价

	private String sec_notSelf;//除本身条目
	private String[] sec_notManufacturerIds;//去除制造商
	private String sec_titleOrTradeCodeOrTag;
	/**
	 * A single Integer kept apart from the seb_recommendIndex and see_recommendIndex pair declared
	 * further down.
	 */
	private Integer recommendIndex;

	/**
	 * Neither setter checks countMinNum against countMaxNum, so calling setCountMinNum(10) and
	 * then setCountMaxNum(5) leaves min 10 and max 5 stored, and either may be null.
	 */
	private Integer countMinNum;//最小结算单位
	private Integer countMaxNum;//最大结算单位

	private Integer purchaserAccountPeriod;//采购商账期

	/**
	 * isTempSave is a nullable Integer while isQuotationTemplate is a primitive int that defaults
	 * to 0, so an unset isTempSave reads null but an unset isQuotationTemplate reads 0.
	 */
	private Integer isTempSave;//询价单是否为暂存
	private int isQuotationTemplate;//采购商报价模板

	/**
	 * applyType and applyNumber are free text with no format check in their setters.
	 */
	private String applyType;
	private String applyNumber;
	private String ownProjectName;//项目名称 采购商自主项目名称

	/**
	 * The template id and name are set separately, so a caller that changes quotationTemplateId
	 * must also set quotationTemplateName if it wants them to match.
	 */
	private String quotationTemplateId;
	private String quotationTemplateName;

	/**
	 * A Double rather than a BigDecimal like the price fields, so combining it with them needs an
	 * explicit conversion such as BigDecimal.valueOf, and a null here must be handled before
	 * unboxing.
	 */
	private Double supplierTaxRate;

	private Integer templateType;//标准报价模板
	/**
	 * Nothing ties this count to the numbered name and remark fields: setTempPriceDetailCount(25)
	 * is stored even though only slots 1 to 19 exist, and a count of 3 does not clear slots 4 to
	 * 19.
	 */
	private Integer tempPriceDetailCount;

	/**
	 * Nineteen numbered price-detail name slots, each matched by the remark slot of the same
	 * number below; every slot has its own accessor and there is no array or loop over them.
	 */
	private String tempPriceDetailName1;
	private String tempPriceDetailName2;
	private String tempPriceDetailName3;
	private String tempPriceDetailName4;
	private String tempPriceDetailName5;
	private String tempPriceDetailName6;
	private String tempPriceDetailName7;
	private String tempPriceDetailName8;
	private String tempPriceDetailName9;
	private String tempPriceDetailName10;
	private String tempPriceDetailName11;
	private String tempPriceDetailName12;
	private String tempPriceDetailName13;
	private String tempPriceDetailName14;
	private String tempPriceDetailName15;
	private String tempPriceDetailName16;
	private String tempPriceDetailName17;
	private String tempPriceDetailName18;
	private String tempPriceDetailName19;

	/**
	 * Remark slot n pairs with name slot n by number only; setting a remark does not require or
	 * check that the matching name is set.
	 */
	private String tempPriceDetailRemark1;
	private String tempPriceDetailRemark2;
	private String tempPriceDetailRemark3;
	private String tempPriceDetailRemark4;
	private String tempPriceDetailRemark5;
	private String tempPriceDetailRemark6;
	private String tempPriceDetailRemark7;
	private String tempPriceDetailRemark8;
	private String tempPriceDetailRemark9;
	private String tempPriceDetailRemark10;
	private String tempPriceDetailRemark11;
	private String tempPriceDetailRemark12;
	private String tempPriceDetailRemark13;
	private String tempPriceDetailRemark14;
	private String tempPriceDetailRemark15;
	private String tempPriceDetailRemark16;
	private String tempPriceDetailRemark17;
	private String tempPriceDetailRemark18;
	private String tempPriceDetailRemark19;

	/**
	 * The ship-price group has four name slots and four remark slots; its count, like the price
	 * count, is stored without any check against those four.
	 */
	private Integer tempShipPriceDetailCount;
	private String tempShipPriceDetailName1;
	private String tempShipPriceDetailName2;
	private String tempShipPriceDetailName3;
	private String tempShipPriceDetailName4;
	private String tempShipPriceDetailRemark1;
	private String tempShipPriceDetailRemark2;
	private String tempShipPriceDetailRemark3;
	private String tempShipPriceDetailRemark4;

	/**
	 * Ten numbered cost-detail name slots with ten remark slots after them; their count field,
	 * tempCostDetailCount, is declared much further down among the methods.
	 */
	private String tempCostDetailName1;
	private String tempCostDetailName2;
	private String tempCostDetailName3;
	private String tempCostDetailName4;
	private String tempCostDetailName5;
	private String tempCostDetailName6;
	private String tempCostDetailName7;
	private String tempCostDetailName8;
	private String tempCostDetailName9;
	private String tempCostDetailName10;

	private String tempCostDetailRemark1;
	private String tempCostDetailRemark2;
	private String tempCostDetailRemark3;
	private String tempCostDetailRemark4;
	private String tempCostDetailRemark5;
	private String tempCostDetailRemark6;
	private String tempCostDetailRemark7;
	private String tempCostDetailRemark8;
	private String tempCostDetailRemark9;
	private String tempCostDetailRemark10;

	/**
	 * The quotationOrder object and the quotationOrderId string are set by separate calls, so one
	 * may be null while the other is filled.
	 */
	private QuotationOrder quotationOrder;
	private String quotationOrderId;

	private String orderApprovalLabel;
	/**
	 * Integer flag that may be null; unboxing getIsOfflineSign() into an int with nothing set
	 * throws NullPointerException.
	 */
	private Integer isOfflineSign;

	/**
	 * isOpenErp, isSourceErp and isSourceDrawingCloud are nullable Integer flags with no shared
	 * setter, so each must be set on its own.
	 */
	private Integer isOpenErp;
	private Integer isSourceErp;
	private Integer isSourceDrawingCloud;

	/**
	 * The getter for this boolean is isIsallow, so bean tools that go through accessors see a
	 * property named isallow; it reads false until set.
	 */
	private boolean isallow;

	/**
	 * project, projectId, hasProject, hasProjectInfo and sec_projectId are all independent;
	 * setting a PurchaseProject here does not fill projectId or change either has-flag.
	 */
	private PurchaseProject project;
	private String projectId;
	private Integer hasProject;
	private Integer hasProjectInfo;//有新版项目信息
	private String sec_projectId;
	/**
	 * A Member object kept apart from the purchaseFollowerId string; setPurchaseFollower does not
	 * update that id.
	 */
	private Member purchaseFollower;
	/**
	 * A Date that is set only through setCallQuoTm; no other method writes it.
	 */
	private Date callQuoTm;
	/**
	 * tradeOrderId and tradeOrderCode are separate strings, set by separate calls.
	 */
	private String tradeOrderId;
	private String tradeOrderCode;
	// 是否指定供应商
	private Integer isDesignated;
	/**
	 * Free text kept apart from the isDesignated flag; neither setter checks the other, so a
	 * remark may exist with the flag null.
	 */
	private String designatedRemark;
	private int isUrgent;// 是否超急
	/**
	 * 就是否包含报价单进行查询
	 */
	private boolean sec_hasSendQuo;
	//是否测试账号 比如采购商测试账号
	private Integer ie__isTestAccount;
	/**
	 * Mirrors ie__isTestAccount with a different prefix; the two Integer fields are set separately
	 * and either may be null.
	 */
	private Integer qe__isTestAccount;
	/**
	 * Separate from enterpriseOrderCode; setting one leaves the other unchanged.
	 */
	private String se_enterpriseOrderCode;
	private String se_ie__enterpriseName;//采购商
	//自定义询价单标题
	private String se_title;
	/**
	 * Like the other array fields, these three store the caller's array reference unchanged.
	 */
	private String[] sec_orderAndItemOrTags;
	private String[] sec_orSupplierInquiryOrder;
	private String[] sec_orPurchaseInquiryOrder;

	/**
	 * seb_ and see_ pairs on quotationNum and recommendIndex are plain Integers with no ordering
	 * check between the two members of a pair, and they are separate from the quotationNum and
	 * recommendIndex fields.
	 */
	private Integer seb_quotationNum;
	private Integer see_quotationNum;
	private Integer seb_recommendIndex;
	private Integer see_recommendIndex;

	public Integer getIsOfflineSign() {
		return isOfflineSign;
	}

	public void setIsOfflineSign(Integer isOfflineSign) {
		this.isOfflineSign = isOfflineSign;
	}

	public String getOrderApprovalLabel() {
		return orderApprovalLabel;
	}

	public void setOrderApprovalLabel(String orderApprovalLabel) {
		this.orderApprovalLabel = orderApprovalLabel;
	}

	/**
	 * Field declarations placed between methods are legal Java and behave the same as ones at the
	 * top; this one is separate from seb_quotationNum and see_quotationNum.
	 */
	private Integer quotationNum;

	public boolean isIsallow() {
		return isallow;
	}

	public void setIsallow(boolean isallow) {
		this.isallow = isallow;
	}

	/**
	 * The getter isFromCenter and setter setFromCenter make bean tools see the property
	 * fromCenter, not isFromCenter; it reads false until set.
	 */
	private boolean isFromCenter;

	public boolean isFromCenter() {
		return isFromCenter;
	}

	public void setFromCenter(boolean fromCenter) {
		isFromCenter = fromCenter;
	}

	/**
	 * This getter reads deliveryMethodDesc, which is declared just below it; it is a different
	 * field from sec_deliveryMethodDesc and from the deliveryMethod code.
	 */
	public String getDeliveryMethodDesc() {
		return deliveryMethodDesc;
	}

	public void setDeliveryMethodDesc(String deliveryMethodDesc) {
		this.deliveryMethodDesc = deliveryMethodDesc;
	}

	private String deliveryMethodDesc;

	public String getSe_enterpriseOrderCode() {
		return se_enterpriseOrderCode;
	}

	public void setSe_enterpriseOrderCode(String se_enterpriseOrderCode) {
		this.se_enterpriseOrderCode = se_enterpriseOrderCode;
	}

	/**
	 * Returns a primitive int, so callers get 0, never null, when no value was set.
	 */
	public int getPurchaseHasQuoed() {
		return purchaseHasQuoed;
	}

	public void setPurchaseHasQuoed(int purchaseHasQuoed) {
		this.purchaseHasQuoed = purchaseHasQuoed;
	}

	public int getSupplierHasQuoed() {
		return supplierHasQuoed;
	}

	public void setSupplierHasQuoed(int supplierHasQuoed) {
		this.supplierHasQuoed = supplierHasQuoed;
	}

	public int getIsTheSamePrice() {
		return isTheSamePrice;
	}

	public void setIsTheSamePrice(int isTheSamePrice) {
		this.isTheSamePrice = isTheSamePrice;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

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

	/**
	 * Overrides the BaseAddress accessor so that calls go to the createTime field declared in this
	 * class; it returns the stored Date object itself, so changing that Date changes this order's
	 * value.
	 */
	@Override
	public Date getCreateTime() {
		return createTime;
	}

	@Override
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Integer getIsVisiblePrice() {
		return isVisiblePrice;
	}

	public void setIsVisiblePrice(Integer isVisiblePrice) {
		this.isVisiblePrice = isVisiblePrice;
	}

	public Integer getInquiryDay() {
		return inquiryDay;
	}

	public void setInquiryDay(Integer inquiryDay) {
		this.inquiryDay = inquiryDay;
	}

	public String getPartNums() {
		return partNums;
	}

	public void setPartNums(String partNums) {
		this.partNums = partNums;
	}

	/**
	 * A nullable Integer count declared between methods, unlike itemNums, which is stored as a
	 * String.
	 */
	private Integer sendItemNums;

	public Integer getSendItemNums() {
		return sendItemNums;
	}

	public void setSendItemNums(Integer sendItemNums) {
		this.sendItemNums = sendItemNums;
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

	public BigDecimal getTargetSubtotalPrice() {
		return targetSubtotalPrice;
	}

	public void setTargetSubtotalPrice(BigDecimal targetSubtotalPrice) {
		this.targetSubtotalPrice = targetSubtotalPrice;
	}

	public BigDecimal getTargetTotalPrice() {
		return targetTotalPrice;
	}

	public void setTargetTotalPrice(BigDecimal targetTotalPrice) {
		this.targetTotalPrice = targetTotalPrice;
	}

	public Integer getQuotationNum() {
		return quotationNum;
	}

	public void setQuotationNum(Integer quotationNum) {
		this.quotationNum = quotationNum;
	}

	/**
	 * Returns the stored list object itself, or null if none was set; callers iterating it should
	 * check for null first.
	 */
	public List<InquiryOrderItem> getInquiryOrderItems() {
		return inquiryOrderItems;
	}

	public void setInquiryOrderItems(List<InquiryOrderItem> inquiryOrderItems) {
		this.inquiryOrderItems = inquiryOrderItems;
	}

	public List<QuotationOrder> getQuotationOrderList() {
		return quotationOrderList;
	}

	public void setQuotationOrderList(List<QuotationOrder> quotationOrderList) {
		this.quotationOrderList = quotationOrderList;
	}

	/**
	 * A list field declared between methods; its setter keeps the caller's list object as is, and
	 * it starts as null.
	 */
	private List<InquiryOrderEnterprise> inquiryOrderEnterprises;

	public List<InquiryOrderEnterprise> getInquiryOrderEnterprises() {
		return inquiryOrderEnterprises;
	}

	public void setInquiryOrderEnterprises(List<InquiryOrderEnterprise> inquiryOrderEnterprises) {
		this.inquiryOrderEnterprises = inquiryOrderEnterprises;
	}

	public int getIsPre() {
		return isPre;
	}

	public void setIsPre(int isPre) {
		this.isPre = isPre;
	}

	public String getItemNums() {
		return itemNums;
	}

	public void setItemNums(String itemNums) {
		this.itemNums = itemNums;
	}

	public Integer getEnterpriseNums() {
		return enterpriseNums;
	}

	public void setEnterpriseNums(Integer enterpriseNums) {
		this.enterpriseNums = enterpriseNums;
	}

	public String getInquiryOrderCode() {
		return inquiryOrderCode;
	}

	public void setInquiryOrderCode(String inquiryOrderCode) {
		this.inquiryOrderCode = inquiryOrderCode;
	}

	public String getEnterpriseOrderCode() {
		return enterpriseOrderCode;
	}

	public void setEnterpriseOrderCode(String enterpriseOrderCode) {
		this.enterpriseOrderCode = enterpriseOrderCode;
	}

	public String getInquiryType() {
		return inquiryType;
	}

	public void setInquiryType(String inquiryType) {
		this.inquiryType = inquiryType;
	}

	public String getInquiryTypeDesc() {
		return inquiryTypeDesc;
	}

	public void setInquiryTypeDesc(String inquiryTypeDesc) {
		this.inquiryTypeDesc = inquiryTypeDesc;
	}

	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	/**
	 * Reads the capitalised field PartTypeDesc; the property name seen through this accessor pair
	 * is partTypeDesc.
	 */
	public String getPartTypeDesc() {
		return PartTypeDesc;
	}

	public void setPartTypeDesc(String partTypeDesc) {
		PartTypeDesc = partTypeDesc;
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

	public String getInquiryOrderStatus() {
		return inquiryOrderStatus;
	}

	public void setInquiryOrderStatus(String inquiryOrderStatus) {
		this.inquiryOrderStatus = inquiryOrderStatus;
	}

	public String getInquiryOrderStatusDesc() {
		return inquiryOrderStatusDesc;
	}

	public void setInquiryOrderStatusDesc(String inquiryOrderStatusDesc) {
		this.inquiryOrderStatusDesc = inquiryOrderStatusDesc;
	}

	public String getDeliveryMethod() {
		return deliveryMethod;
	}

	public void setDeliveryMethod(String deliveryMethod) {
		this.deliveryMethod = deliveryMethod;
	}

	/**
	 * Returns the raw text as set, with no parsing into a Date.
	 */
	public String getEndTm() {
		return endTm;
	}

	public void setEndTm(String endTm) {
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

	public Integer getIsPrivate() {
		return isPrivate;
	}

	public void setIsPrivate(Integer isPrivate) {
		this.isPrivate = isPrivate;
	}

	public Integer getAllowTracking() {
		return allowTracking;
	}

	public void setAllowTracking(Integer allowTracking) {
		this.allowTracking = allowTracking;
	}

	public String getExpectRcvTm() {
		return expectRcvTm;
	}

	public void setExpectRcvTm(String expectRcvTm) {
		this.expectRcvTm = expectRcvTm;
	}

	public String getTradeOrderRemark() {
		return tradeOrderRemark;
	}

	public void setTradeOrderRemark(String tradeOrderRemark) {
		this.tradeOrderRemark = tradeOrderRemark;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getPurchaseFollowerId() {
		return purchaseFollowerId;
	}

	public void setPurchaseFollowerId(String purchaseFollowerId) {
		this.purchaseFollowerId = purchaseFollowerId;
	}

	@Override
	public String getAddress() {
		return address;
	}

	@Override
	public void setAddress(String address) {
		this.address = address;
	}

	@Override
	public String getZipcode() {
		return zipcode;
	}

	@Override
	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	@Override
	public String getZoneId1() {
		return zoneId1;
	}

	@Override
	public void setZoneId1(String zoneId1) {
		this.zoneId1 = zoneId1;
	}

	@Override
	public String getZoneId2() {
		return zoneId2;
	}

	@Override
	public void setZoneId2(String zoneId2) {
		this.zoneId2 = zoneId2;
	}

	@Override
	public String getZoneId3() {
		return zoneId3;
	}

	@Override
	public void setZoneId3(String zoneId3) {
		this.zoneId3 = zoneId3;
	}

	@Override
	public String getZoneStr() {
		return zoneStr;
	}

	@Override
	public void setZoneStr(String zoneStr) {
		this.zoneStr = zoneStr;
	}

	@Override
	public String getPhone() {
		return phone;
	}

	@Override
	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	public String getTelZip() {
		return telZip;
	}

	@Override
	public void setTelZip(String telZip) {
		this.telZip = telZip;
	}

	@Override
	public String getTel() {
		return tel;
	}

	@Override
	public void setTel(String tel) {
		this.tel = tel;
	}

	@Override
	public String getExtension() {
		return extension;
	}

	@Override
	public void setExtension(String extension) {
		this.extension = extension;
	}

	/**
	 * Returns the name field declared here, separate from cancelName, disabledName, sendName and
	 * confirmName.
	 */
	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	public int getIsQuotationTemplate() {
		return isQuotationTemplate;
	}

	public void setIsQuotationTemplate(int isQuotationTemplate) {
		this.isQuotationTemplate = isQuotationTemplate;
	}

	public String getQuotationTemplateId() {
		return quotationTemplateId;
	}

	public void setQuotationTemplateId(String quotationTemplateId) {
		this.quotationTemplateId = quotationTemplateId;
	}

	public String getQuotationTemplateName() {
		return quotationTemplateName;
	}

	public void setQuotationTemplateName(String quotationTemplateName) {
		this.quotationTemplateName = quotationTemplateName;
	}

	public Double getSupplierTaxRate() {
		return supplierTaxRate;
	}

	public void setSupplierTaxRate(Double supplierTaxRate) {
		this.supplierTaxRate = supplierTaxRate;
	}

	public Integer getTemplateType() {
		return templateType;
	}

	public void setTemplateType(Integer templateType) {
		this.templateType = templateType;
	}

	/**
	 * Returns whatever Integer was stored, possibly null, with no check against the nineteen
	 * numbered slots.
	 */
	public Integer getTempPriceDetailCount() {
		return tempPriceDetailCount;
	}

	public void setTempPriceDetailCount(Integer tempPriceDetailCount) {
		this.tempPriceDetailCount = tempPriceDetailCount;
	}

	/**
	 * Each numbered accessor reads or writes exactly one slot; a caller filling several slots must
	 * call each setter by number.
	 */
	public String getTempPriceDetailName1() {
		return tempPriceDetailName1;
	}

	public void setTempPriceDetailName1(String tempPriceDetailName1) {
		this.tempPriceDetailName1 = tempPriceDetailName1;
	}

	public String getTempPriceDetailName2() {
		return tempPriceDetailName2;
	}

	public void setTempPriceDetailName2(String tempPriceDetailName2) {
		this.tempPriceDetailName2 = tempPriceDetailName2;
	}

	public String getTempPriceDetailName3() {
		return tempPriceDetailName3;
	}

	public void setTempPriceDetailName3(String tempPriceDetailName3) {
		this.tempPriceDetailName3 = tempPriceDetailName3;
	}

	public String getTempPriceDetailName4() {
		return tempPriceDetailName4;
	}

	public void setTempPriceDetailName4(String tempPriceDetailName4) {
		this.tempPriceDetailName4 = tempPriceDetailName4;
	}

	public String getTempPriceDetailName5() {
		return tempPriceDetailName5;
	}

	public void setTempPriceDetailName5(String tempPriceDetailName5) {
		this.tempPriceDetailName5 = tempPriceDetailName5;
	}

	public String getTempPriceDetailName6() {
		return tempPriceDetailName6;
	}

	public void setTempPriceDetailName6(String tempPriceDetailName6) {
		this.tempPriceDetailName6 = tempPriceDetailName6;
	}

	public String getTempPriceDetailName7() {
		return tempPriceDetailName7;
	}

	public void setTempPriceDetailName7(String tempPriceDetailName7) {
		this.tempPriceDetailName7 = tempPriceDetailName7;
	}

	public String getTempPriceDetailName8() {
		return tempPriceDetailName8;
	}

	public void setTempPriceDetailName8(String tempPriceDetailName8) {
		this.tempPriceDetailName8 = tempPriceDetailName8;
	}

	public String getTempPriceDetailName9() {
		return tempPriceDetailName9;
	}

	public void setTempPriceDetailName9(String tempPriceDetailName9) {
		this.tempPriceDetailName9 = tempPriceDetailName9;
	}

	public String getTempPriceDetailName10() {
		return tempPriceDetailName10;
	}

	public void setTempPriceDetailName10(String tempPriceDetailName10) {
		this.tempPriceDetailName10 = tempPriceDetailName10;
	}

	public String getTempPriceDetailName11() {
		return tempPriceDetailName11;
	}

	public void setTempPriceDetailName11(String tempPriceDetailName11) {
		this.tempPriceDetailName11 = tempPriceDetailName11;
	}

	public String getTempPriceDetailName12() {
		return tempPriceDetailName12;
	}

	public void setTempPriceDetailName12(String tempPriceDetailName12) {
		this.tempPriceDetailName12 = tempPriceDetailName12;
	}

	public String getTempPriceDetailName13() {
		return tempPriceDetailName13;
	}

	public void setTempPriceDetailName13(String tempPriceDetailName13) {
		this.tempPriceDetailName13 = tempPriceDetailName13;
	}

	public String getTempPriceDetailName14() {
		return tempPriceDetailName14;
	}

	public void setTempPriceDetailName14(String tempPriceDetailName14) {
		this.tempPriceDetailName14 = tempPriceDetailName14;
	}

	public String getTempPriceDetailName15() {
		return tempPriceDetailName15;
	}

	public void setTempPriceDetailName15(String tempPriceDetailName15) {
		this.tempPriceDetailName15 = tempPriceDetailName15;
	}

	public String getTempPriceDetailName16() {
		return tempPriceDetailName16;
	}

	public void setTempPriceDetailName16(String tempPriceDetailName16) {
		this.tempPriceDetailName16 = tempPriceDetailName16;
	}

	public String getTempPriceDetailName17() {
		return tempPriceDetailName17;
	}

	public void setTempPriceDetailName17(String tempPriceDetailName17) {
		this.tempPriceDetailName17 = tempPriceDetailName17;
	}

	public String getTempPriceDetailName18() {
		return tempPriceDetailName18;
	}

	public void setTempPriceDetailName18(String tempPriceDetailName18) {
		this.tempPriceDetailName18 = tempPriceDetailName18;
	}

	public String getTempPriceDetailName19() {
		return tempPriceDetailName19;
	}

	public void setTempPriceDetailName19(String tempPriceDetailName19) {
		this.tempPriceDetailName19 = tempPriceDetailName19;
	}

	public String getTempPriceDetailRemark1() {
		return tempPriceDetailRemark1;
	}

	public void setTempPriceDetailRemark1(String tempPriceDetailRemark1) {
		this.tempPriceDetailRemark1 = tempPriceDetailRemark1;
	}

	public String getTempPriceDetailRemark2() {
		return tempPriceDetailRemark2;
	}

	public void setTempPriceDetailRemark2(String tempPriceDetailRemark2) {
		this.tempPriceDetailRemark2 = tempPriceDetailRemark2;
	}

	public String getTempPriceDetailRemark3() {
		return tempPriceDetailRemark3;
	}

	public void setTempPriceDetailRemark3(String tempPriceDetailRemark3) {
		this.tempPriceDetailRemark3 = tempPriceDetailRemark3;
	}

	public String getTempPriceDetailRemark4() {
		return tempPriceDetailRemark4;
	}

	public void setTempPriceDetailRemark4(String tempPriceDetailRemark4) {
		this.tempPriceDetailRemark4 = tempPriceDetailRemark4;
	}

	public String getTempPriceDetailRemark5() {
		return tempPriceDetailRemark5;
	}

	public void setTempPriceDetailRemark5(String tempPriceDetailRemark5) {
		this.tempPriceDetailRemark5 = tempPriceDetailRemark5;
	}

	public String getTempPriceDetailRemark6() {
		return tempPriceDetailRemark6;
	}

	public void setTempPriceDetailRemark6(String tempPriceDetailRemark6) {
		this.tempPriceDetailRemark6 = tempPriceDetailRemark6;
	}

	public String getTempPriceDetailRemark7() {
		return tempPriceDetailRemark7;
	}

	public void setTempPriceDetailRemark7(String tempPriceDetailRemark7) {
		this.tempPriceDetailRemark7 = tempPriceDetailRemark7;
	}

	public String getTempPriceDetailRemark8() {
		return tempPriceDetailRemark8;
	}

	public void setTempPriceDetailRemark8(String tempPriceDetailRemark8) {
		this.tempPriceDetailRemark8 = tempPriceDetailRemark8;
	}

	public String getTempPriceDetailRemark9() {
		return tempPriceDetailRemark9;
	}

	public void setTempPriceDetailRemark9(String tempPriceDetailRemark9) {
		this.tempPriceDetailRemark9 = tempPriceDetailRemark9;
	}

	public String getTempPriceDetailRemark10() {
		return tempPriceDetailRemark10;
	}

	public void setTempPriceDetailRemark10(String tempPriceDetailRemark10) {
		this.tempPriceDetailRemark10 = tempPriceDetailRemark10;
	}

	public String getTempPriceDetailRemark11() {
		return tempPriceDetailRemark11;
	}

	public void setTempPriceDetailRemark11(String tempPriceDetailRemark11) {
		this.tempPriceDetailRemark11 = tempPriceDetailRemark11;
	}

	public String getTempPriceDetailRemark12() {
		return tempPriceDetailRemark12;
	}

	public void setTempPriceDetailRemark12(String tempPriceDetailRemark12) {
		this.tempPriceDetailRemark12 = tempPriceDetailRemark12;
	}

	public String getTempPriceDetailRemark13() {
		return tempPriceDetailRemark13;
	}

	public void setTempPriceDetailRemark13(String tempPriceDetailRemark13) {
		this.tempPriceDetailRemark13 = tempPriceDetailRemark13;
	}

	public String getTempPriceDetailRemark14() {
		return tempPriceDetailRemark14;
	}

	public void setTempPriceDetailRemark14(String tempPriceDetailRemark14) {
		this.tempPriceDetailRemark14 = tempPriceDetailRemark14;
	}

	public String getTempPriceDetailRemark15() {
		return tempPriceDetailRemark15;
	}

	public void setTempPriceDetailRemark15(String tempPriceDetailRemark15) {
		this.tempPriceDetailRemark15 = tempPriceDetailRemark15;
	}

	public String getTempPriceDetailRemark16() {
		return tempPriceDetailRemark16;
	}

	public void setTempPriceDetailRemark16(String tempPriceDetailRemark16) {
		this.tempPriceDetailRemark16 = tempPriceDetailRemark16;
	}

	public String getTempPriceDetailRemark17() {
		return tempPriceDetailRemark17;
	}

	public void setTempPriceDetailRemark17(String tempPriceDetailRemark17) {
		this.tempPriceDetailRemark17 = tempPriceDetailRemark17;
	}

	public String getTempPriceDetailRemark18() {
		return tempPriceDetailRemark18;
	}

	public void setTempPriceDetailRemark18(String tempPriceDetailRemark18) {
		this.tempPriceDetailRemark18 = tempPriceDetailRemark18;
	}

	public String getTempPriceDetailRemark19() {
		return tempPriceDetailRemark19;
	}

	public void setTempPriceDetailRemark19(String tempPriceDetailRemark19) {
		this.tempPriceDetailRemark19 = tempPriceDetailRemark19;
	}

	/**
	 * Returns the single QuotationOrder object; it is not looked up by quotationOrderId.
	 */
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

	public PurchaseProject getProject() {
		return project;
	}

	public void setProject(PurchaseProject project) {
		this.project = project;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public Integer getHasProject() {
		return hasProject;
	}

	public void setHasProject(Integer hasProject) {
		this.hasProject = hasProject;
	}

	public Integer getHasProjectInfo() {
		return hasProjectInfo;
	}

	public void setHasProjectInfo(Integer hasProjectInfo) {
		this.hasProjectInfo = hasProjectInfo;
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

	public String getSec_statusDesc() {
		return sec_statusDesc;
	}

	public void setSec_statusDesc(String sec_statusDesc) {
		this.sec_statusDesc = sec_statusDesc;
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public String getSec_industryDesc() {
		return sec_industryDesc;
	}

	public void setSec_industryDesc(String sec_industryDesc) {
		this.sec_industryDesc = sec_industryDesc;
	}

	public String getSec_deliveryMethodDesc() {
		return sec_deliveryMethodDesc;
	}

	public void setSec_deliveryMethodDesc(String sec_deliveryMethodDesc) {
		this.sec_deliveryMethodDesc = sec_deliveryMethodDesc;
	}

	/**
	 * Returns the Date object itself, so a caller that changes it changes this order's stored
	 * value.
	 */
	public Date getEndTmShow() {
		return endTmShow;
	}

	public void setEndTmShow(Date endTmShow) {
		this.endTmShow = endTmShow;
	}

	public String getInsideOrderCode() {
		return insideOrderCode;
	}

	public void setInsideOrderCode(String insideOrderCode) {
		this.insideOrderCode = insideOrderCode;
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

	public int getIsUrgent() {
		return isUrgent;
	}

	public void setIsUrgent(int isUrgent) {
		this.isUrgent = isUrgent;
	}

	public Integer getViewNum() {
		return viewNum;
	}

	public void setViewNum(Integer viewNum) {
		this.viewNum = viewNum;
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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSupplierRemark() {
		return supplierRemark;
	}

	public void setSupplierRemark(String supplierRemark) {
		this.supplierRemark = supplierRemark;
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

	public Integer getConfirmStatus() {
		return confirmStatus;
	}

	public void setConfirmStatus(Integer confirmStatus) {
		this.confirmStatus = confirmStatus;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	/**
	 * Returns null until setEditNum has been called.
	 */
	public Integer getEditNum() {
		return editNum;
	}

	public void setEditNum(Integer editNum) {
		this.editNum = editNum;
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

	public String getSec_titleOrTradeCode() {
		return sec_titleOrTradeCode;
	}

	public void setSec_titleOrTradeCode(String sec_titleOrTradeCode) {
		this.sec_titleOrTradeCode = sec_titleOrTradeCode;
	}

	/**
	 * Returns the stored Date object itself; seb_endTm and see_endTm are read independently.
	 */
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

	public Date getSeb_q__confirmTm() {
		return seb_q__confirmTm;
	}

	public void setSeb_q__confirmTm(Date seb_q__confirmTm) {
		this.seb_q__confirmTm = seb_q__confirmTm;
	}

	public Date getSee_q__confirmTm() {
		return see_q__confirmTm;
	}

	public void setSee_q__confirmTm(Date see_q__confirmTm) {
		this.see_q__confirmTm = see_q__confirmTm;
	}

	public Date getSeb_q__createTime() {
		return seb_q__createTime;
	}

	public void setSeb_q__createTime(Date seb_q__createTime) {
		this.seb_q__createTime = seb_q__createTime;
	}

	public Date getSee_q__createTime() {
		return see_q__createTime;
	}

	public void setSee_q__createTime(Date see_q__createTime) {
		this.see_q__createTime = see_q__createTime;
	}

	public Integer getQ__isLog() {
		return q__isLog;
	}

	public void setQ__isLog(Integer q__isLog) {
		this.q__isLog = q__isLog;
	}

	/**
	 * Returns a single enum value, separate from the sec_quoOrStatus array.
	 */
	public QuotationOrderStatus getQ__status() {
		return q__status;
	}

	public void setQ__status(QuotationOrderStatus q__status) {
		this.q__status = q__status;
	}

	/**
	 * Returns the stored array itself, so writing to an element of the result changes this
	 * object's value too.
	 */
	public String[] getSec_tags() {
		return sec_tags;
	}

	public void setSec_tags(String[] sec_tags) {
		this.sec_tags = sec_tags;
	}

	public String[] getSec_orTags() {
		return sec_orTags;
	}

	public void setSec_orTags(String[] sec_orTags) {
		this.sec_orTags = sec_orTags;
	}

	public List<QuotationOrder> getSec_quotationOrders() {
		return sec_quotationOrders;
	}

	public void setSec_quotationOrders(List<QuotationOrder> sec_quotationOrders) {
		this.sec_quotationOrders = sec_quotationOrders;
	}

	/**
	 * A Long rather than an Integer like the other counts here, so callers unboxing it must use
	 * long and handle null.
	 */
	public Long getSec_statusCount() {
		return sec_statusCount;
	}

	public void setSec_statusCount(Long sec_statusCount) {
		this.sec_statusCount = sec_statusCount;
	}

	public String[] getSei_status() {
		return sei_status;
	}

	public void setSei_status(String[] sei_status) {
		this.sei_status = sei_status;
	}

	/**
	 * Returns the stored List object itself, or null if none was set.
	 */
	public List<String> getSei_inquiryOrderId() {
		return sei_inquiryOrderId;
	}

	public void setSei_inquiryOrderId(List<String> sei_inquiryOrderId) {
		this.sei_inquiryOrderId = sei_inquiryOrderId;
	}

	public String[] getSei_inquiryType() {
		return sei_inquiryType;
	}

	public void setSei_inquiryType(String[] sei_inquiryType) {
		this.sei_inquiryType = sei_inquiryType;
	}

	public String getSec_notInquiryOrderId() {
		return sec_notInquiryOrderId;
	}

	public void setSec_notInquiryOrderId(String sec_notInquiryOrderId) {
		this.sec_notInquiryOrderId = sec_notInquiryOrderId;
	}

	public String getIoe__manufacturerId() {
		return ioe__manufacturerId;
	}

	public void setIoe__manufacturerId(String ioe__manufacturerId) {
		this.ioe__manufacturerId = ioe__manufacturerId;
	}

	public Integer[] getSei_ioe__recommendType() {
		return sei_ioe__recommendType;
	}

	public void setSei_ioe__recommendType(Integer[] sei_ioe__recommendType) {
		this.sei_ioe__recommendType = sei_ioe__recommendType;
	}

	public Integer getIoe__recommendType() {
		return ioe__recommendType;
	}

	public void setIoe__recommendType(Integer ioe__recommendType) {
		this.ioe__recommendType = ioe__recommendType;
	}

	/**
	 * Returns false when the flag was never set, since the field is a primitive boolean.
	 */
	public boolean isSec_searchQuo() {
		return sec_searchQuo;
	}

	public void setSec_searchQuo(boolean sec_searchQuo) {
		this.sec_searchQuo = sec_searchQuo;
	}

	public String getSec_notSelf() {
		return sec_notSelf;
	}

	public void setSec_notSelf(String sec_notSelf) {
		this.sec_notSelf = sec_notSelf;
	}

	public String[] getSec_notManufacturerIds() {
		return sec_notManufacturerIds;
	}

	public void setSec_notManufacturerIds(String[] sec_notManufacturerIds) {
		this.sec_notManufacturerIds = sec_notManufacturerIds;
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

	/**
	 * Returns the stored minimum as given; it is not compared with getCountMaxNum.
	 */
	public Integer getCountMinNum() {
		return countMinNum;
	}

	public void setCountMinNum(Integer countMinNum) {
		this.countMinNum = countMinNum;
	}

	public Integer getCountMaxNum() {
		return countMaxNum;
	}

	public void setCountMaxNum(Integer countMaxNum) {
		this.countMaxNum = countMaxNum;
	}

	public Integer getPurchaserAccountPeriod() {
		return purchaserAccountPeriod;
	}

	public void setPurchaserAccountPeriod(Integer purchaserAccountPeriod) {
		this.purchaserAccountPeriod = purchaserAccountPeriod;
	}

	public Integer getIsTempSave() {
		return isTempSave;
	}

	public void setIsTempSave(Integer isTempSave) {
		this.isTempSave = isTempSave;
	}

	public String getOwnProjectName() {
		return ownProjectName;
	}

	public void setOwnProjectName(String ownProjectName) {
		this.ownProjectName = ownProjectName;
	}

	public String getApplyType() {
		return applyType;
	}

	public void setApplyType(String applyType) {
		this.applyType = applyType;
	}

	public String getApplyNumber() {
		return applyNumber;
	}

	public void setApplyNumber(String applyNumber) {
		this.applyNumber = applyNumber;
	}

	public String getBomId() {
		return bomId;
	}

	public void setBomId(String bomId) {
		this.bomId = bomId;
	}

	public Integer getIsOpenErp() {
		return isOpenErp;
	}

	public void setIsOpenErp(Integer isOpenErp) {
		this.isOpenErp = isOpenErp;
	}

	public Integer getIsSourceErp() {
		return isSourceErp;
	}

	public void setIsSourceErp(Integer isSourceErp) {
		this.isSourceErp = isSourceErp;
	}

	public Integer getIsSourceDrawingCloud() {
		return isSourceDrawingCloud;
	}

	public void setIsSourceDrawingCloud(Integer isSourceDrawingCloud) {
		this.isSourceDrawingCloud = isSourceDrawingCloud;
	}

	public String getDesignatedRemark() {
		return designatedRemark;
	}

	public void setDesignatedRemark(String designatedRemark) {
		this.designatedRemark = designatedRemark;
	}

	/**
	 * Declared among the methods; it goes with the ten cost-detail slots declared near the top
	 * and, like the other counts, is not checked against them.
	 */
	private Integer tempCostDetailCount;

	public Integer getTempCostDetailCount() {
		return tempCostDetailCount;
	}

	public void setTempCostDetailCount(Integer tempCostDetailCount) {
		this.tempCostDetailCount = tempCostDetailCount;
	}

	/**
	 * Returns the stored count, possibly null, with no link to the four ship-price slots.
	 */
	public Integer getTempShipPriceDetailCount() {
		return tempShipPriceDetailCount;
	}

	public void setTempShipPriceDetailCount(Integer tempShipPriceDetailCount) {
		this.tempShipPriceDetailCount = tempShipPriceDetailCount;
	}

	public String getTempShipPriceDetailName1() {
		return tempShipPriceDetailName1;
	}

	public void setTempShipPriceDetailName1(String tempShipPriceDetailName1) {
		this.tempShipPriceDetailName1 = tempShipPriceDetailName1;
	}

	public String getTempShipPriceDetailName2() {
		return tempShipPriceDetailName2;
	}

	public void setTempShipPriceDetailName2(String tempShipPriceDetailName2) {
		this.tempShipPriceDetailName2 = tempShipPriceDetailName2;
	}

	public String getTempShipPriceDetailName3() {
		return tempShipPriceDetailName3;
	}

	public void setTempShipPriceDetailName3(String tempShipPriceDetailName3) {
		this.tempShipPriceDetailName3 = tempShipPriceDetailName3;
	}

	public String getTempShipPriceDetailName4() {
		return tempShipPriceDetailName4;
	}

	public void setTempShipPriceDetailName4(String tempShipPriceDetailName4) {
		this.tempShipPriceDetailName4 = tempShipPriceDetailName4;
	}

	public String getTempShipPriceDetailRemark1() {
		return tempShipPriceDetailRemark1;
	}

	public void setTempShipPriceDetailRemark1(String tempShipPriceDetailRemark1) {
		this.tempShipPriceDetailRemark1 = tempShipPriceDetailRemark1;
	}

	public String getTempShipPriceDetailRemark2() {
		return tempShipPriceDetailRemark2;
	}

	public void setTempShipPriceDetailRemark2(String tempShipPriceDetailRemark2) {
		this.tempShipPriceDetailRemark2 = tempShipPriceDetailRemark2;
	}

	public String getTempShipPriceDetailRemark3() {
		return tempShipPriceDetailRemark3;
	}

	public void setTempShipPriceDetailRemark3(String tempShipPriceDetailRemark3) {
		this.tempShipPriceDetailRemark3 = tempShipPriceDetailRemark3;
	}

	public String getTempShipPriceDetailRemark4() {
		return tempShipPriceDetailRemark4;
	}

	public void setTempShipPriceDetailRemark4(String tempShipPriceDetailRemark4) {
		this.tempShipPriceDetailRemark4 = tempShipPriceDetailRemark4;
	}

	public String getTempCostDetailName1() {
		return tempCostDetailName1;
	}

	public void setTempCostDetailName1(String tempCostDetailName1) {
		this.tempCostDetailName1 = tempCostDetailName1;
	}

	public String getTempCostDetailName2() {
		return tempCostDetailName2;
	}

	public void setTempCostDetailName2(String tempCostDetailName2) {
		this.tempCostDetailName2 = tempCostDetailName2;
	}

	public String getTempCostDetailName3() {
		return tempCostDetailName3;
	}

	public void setTempCostDetailName3(String tempCostDetailName3) {
		this.tempCostDetailName3 = tempCostDetailName3;
	}

	public String getTempCostDetailName4() {
		return tempCostDetailName4;
	}

	public void setTempCostDetailName4(String tempCostDetailName4) {
		this.tempCostDetailName4 = tempCostDetailName4;
	}

	public String getTempCostDetailName5() {
		return tempCostDetailName5;
	}

	public void setTempCostDetailName5(String tempCostDetailName5) {
		this.tempCostDetailName5 = tempCostDetailName5;
	}

	public String getTempCostDetailName6() {
		return tempCostDetailName6;
	}

	public void setTempCostDetailName6(String tempCostDetailName6) {
		this.tempCostDetailName6 = tempCostDetailName6;
	}

	public String getTempCostDetailName7() {
		return tempCostDetailName7;
	}

	public void setTempCostDetailName7(String tempCostDetailName7) {
		this.tempCostDetailName7 = tempCostDetailName7;
	}

	public String getTempCostDetailName8() {
		return tempCostDetailName8;
	}

	public void setTempCostDetailName8(String tempCostDetailName8) {
		this.tempCostDetailName8 = tempCostDetailName8;
	}

	public String getTempCostDetailName9() {
		return tempCostDetailName9;
	}

	public void setTempCostDetailName9(String tempCostDetailName9) {
		this.tempCostDetailName9 = tempCostDetailName9;
	}

	public String getTempCostDetailName10() {
		return tempCostDetailName10;
	}

	public void setTempCostDetailName10(String tempCostDetailName10) {
		this.tempCostDetailName10 = tempCostDetailName10;
	}

	public String getTempCostDetailRemark1() {
		return tempCostDetailRemark1;
	}

	public void setTempCostDetailRemark1(String tempCostDetailRemark1) {
		this.tempCostDetailRemark1 = tempCostDetailRemark1;
	}

	public String getTempCostDetailRemark2() {
		return tempCostDetailRemark2;
	}

	public void setTempCostDetailRemark2(String tempCostDetailRemark2) {
		this.tempCostDetailRemark2 = tempCostDetailRemark2;
	}

	public String getTempCostDetailRemark3() {
		return tempCostDetailRemark3;
	}

	public void setTempCostDetailRemark3(String tempCostDetailRemark3) {
		this.tempCostDetailRemark3 = tempCostDetailRemark3;
	}

	public String getTempCostDetailRemark4() {
		return tempCostDetailRemark4;
	}

	public void setTempCostDetailRemark4(String tempCostDetailRemark4) {
		this.tempCostDetailRemark4 = tempCostDetailRemark4;
	}

	public String getTempCostDetailRemark5() {
		return tempCostDetailRemark5;
	}

	public void setTempCostDetailRemark5(String tempCostDetailRemark5) {
		this.tempCostDetailRemark5 = tempCostDetailRemark5;
	}

	public String getTempCostDetailRemark6() {
		return tempCostDetailRemark6;
	}

	public void setTempCostDetailRemark6(String tempCostDetailRemark6) {
		this.tempCostDetailRemark6 = tempCostDetailRemark6;
	}

	public String getTempCostDetailRemark7() {
		return tempCostDetailRemark7;
	}

	public void setTempCostDetailRemark7(String tempCostDetailRemark7) {
		this.tempCostDetailRemark7 = tempCostDetailRemark7;
	}

	public String getTempCostDetailRemark8() {
		return tempCostDetailRemark8;
	}

	public void setTempCostDetailRemark8(String tempCostDetailRemark8) {
		this.tempCostDetailRemark8 = tempCostDetailRemark8;
	}

	public String getTempCostDetailRemark9() {
		return tempCostDetailRemark9;
	}

	public void setTempCostDetailRemark9(String tempCostDetailRemark9) {
		this.tempCostDetailRemark9 = tempCostDetailRemark9;
	}

	public String getTempCostDetailRemark10() {
		return tempCostDetailRemark10;
	}

	public void setTempCostDetailRemark10(String tempCostDetailRemark10) {
		this.tempCostDetailRemark10 = tempCostDetailRemark10;
	}

	/**
	 * Returns the Member object itself; it is not loaded from purchaseFollowerId.
	 */
	public Member getPurchaseFollower() {
		return purchaseFollower;
	}

	public void setPurchaseFollower(Member purchaseFollower) {
		this.purchaseFollower = purchaseFollower;
	}

	public Date getCallQuoTm() {
		return callQuoTm;
	}

	public void setCallQuoTm(Date callQuoTm) {
		this.callQuoTm = callQuoTm;
	}

	public Integer getIsDesignated() {
		return isDesignated;
	}

	public void setIsDesignated(Integer isDesignated) {
		this.isDesignated = isDesignated;
	}

	/**
	 * Returns false when the flag was never set, since the field is a primitive boolean.
	 */
	public boolean isSec_hasSendQuo() {
		return sec_hasSendQuo;
	}

	public void setSec_hasSendQuo(boolean sec_hasSendQuo) {
		this.sec_hasSendQuo = sec_hasSendQuo;
	}

	/**
	 * Returns the stored Integer, possibly null, with no check against see_quotationNum.
	 */
	public Integer getSeb_quotationNum() {
		return seb_quotationNum;
	}

	public void setSeb_quotationNum(Integer seb_quotationNum) {
		this.seb_quotationNum = seb_quotationNum;
	}

	public Integer getSee_quotationNum() {
		return see_quotationNum;
	}

	public void setSee_quotationNum(Integer see_quotationNum) {
		this.see_quotationNum = see_quotationNum;
	}

	public String getSe_title() {
		return se_title;
	}

	public void setSe_title(String se_title) {
		this.se_title = se_title;
	}

	public Integer getSeb_recommendIndex() {
		return seb_recommendIndex;
	}

	public void setSeb_recommendIndex(Integer seb_recommendIndex) {
		this.seb_recommendIndex = seb_recommendIndex;
	}

	public Integer getSee_recommendIndex() {
		return see_recommendIndex;
	}

	public void setSee_recommendIndex(Integer see_recommendIndex) {
		this.see_recommendIndex = see_recommendIndex;
	}

	/**
	 * Returns the stored enum array itself, or null if none was set.
	 */
	public QuotationOrderStatus[] getSec_quoOrStatus() {
		return sec_quoOrStatus;
	}

	public void setSec_quoOrStatus(QuotationOrderStatus[] sec_quoOrStatus) {
		this.sec_quoOrStatus = sec_quoOrStatus;
	}

	public String[] getSec_orSupplierInquiryOrder() {
		return sec_orSupplierInquiryOrder;
	}

	public void setSec_orSupplierInquiryOrder(String[] sec_orSupplierInquiryOrder) {
		this.sec_orSupplierInquiryOrder = sec_orSupplierInquiryOrder;
	}

	public String[] getSec_orPurchaseInquiryOrder() {
		return sec_orPurchaseInquiryOrder;
	}

	public void setSec_orPurchaseInquiryOrder(String[] sec_orPurchaseInquiryOrder) {
		this.sec_orPurchaseInquiryOrder = sec_orPurchaseInquiryOrder;
	}

	public String getSec_projectId() {
		return sec_projectId;
	}

	public void setSec_projectId(String sec_projectId) {
		this.sec_projectId = sec_projectId;
	}

	/**
	 * Returns null until set; unboxing it without a null check throws NullPointerException.
	 */
	public Integer getIe__isTestAccount() {
		return ie__isTestAccount;
	}

	public void setIe__isTestAccount(Integer ie__isTestAccount) {
		this.ie__isTestAccount = ie__isTestAccount;
	}

	public Integer getQe__isTestAccount() {
		return qe__isTestAccount;
	}

	public void setQe__isTestAccount(Integer qe__isTestAccount) {
		this.qe__isTestAccount = qe__isTestAccount;
	}

	public String getSe_ie__enterpriseName() {
		return se_ie__enterpriseName;
	}

	public void setSe_ie__enterpriseName(String se_ie__enterpriseName) {
		this.se_ie__enterpriseName = se_ie__enterpriseName;
	}

	/**
	 * Returns the stored array itself, so changes to its elements show up in this object.
	 */
	public String[] getSec_orderAndItemOrTags() {
		return sec_orderAndItemOrTags;
	}

	public void setSec_orderAndItemOrTags(String[] sec_orderAndItemOrTags) {
		this.sec_orderAndItemOrTags = sec_orderAndItemOrTags;
	}
}
