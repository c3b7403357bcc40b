/*
 * Holds one order-operation record as a mutable bean. It carries identifiers, codes, logistics
 * details, integer flags, quantities, timestamps, money amounts and quality-report file data,
 * along with optional references to related TradeOrder, InquiryOrder, Member and OrderOperate
 * objects. Every field is private and is reached only through a plain getter and setter pair. Each
 * pair stores or returns the value exactly as given, with no validation, defaulting or derived
 * computation. Keeping related fields consistent, such as an id and its loaded object or a
 * subtotal and a total, is left to the code that fills the bean.
 */
package com.selralin.mgateway.vo.efeibiao.order;

import com.selralin.mgateway.enumeration.efeibiao.OperateStatus;
import com.selralin.mgateway.enumeration.efeibiao.StorageType;
import com.selralin.mgateway.vo.efeibiao.BaseEntity;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.Member;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * There is no explicit constructor, so Java supplies the no-argument one. Every field, including
 * the boxed Integer flags and the BigDecimal amounts, starts as null until a setter runs.
 */
public class OrderOperate extends BaseEntity{
	/**
	 * Identifies this record itself, whereas linkOperateId points at another one. Nothing here
	 * rejects null or duplicate values.
	 */
	private String orderOperateId;
	
	/**
	 * tradeOrderId and the tradeOrder object are separate fields, and setting one never updates
	 * the other. A caller that loads tradeOrder must keep this id in step itself.
	 */
	private String tradeOrderId;
	
	private String orderCode;
	
	/**
	 * Holds the type as free text with no allowed set enforced, unlike operateStatus, which is
	 * limited to OperateStatus constants or null.
	 */
	private String orderOperateType;
	
	private OperateStatus operateStatus;
	
	/**
	 * logisticsCompany, logisticsNo and logisticsCompanyKey are three independent strings. Setting
	 * the company name neither fills nor checks the key.
	 */
	private String logisticsCompany;
	
	private String logisticsNo;
	
	private String logisticsCompanyKey;

	private TradeOrder tradeOrder;
	
	/**
	 * java.util.Date is mutable and is stored by reference. Changing the Date passed to the setter
	 * afterwards also changes this bean's value.
	 */
	private Date deliveryTime;
	
	/**
	 * Null until set. Code that iterates the result of getOrderOperateItems must handle null as
	 * well as an empty list.
	 */
	private List<OrderOperateItem> orderOperateItems;
	
	private String remark;
	
	/**
	 * Same pattern as the trade order: the inquiry id, the inquiry code and the InquiryOrder
	 * object are set separately and are not cross-checked.
	 */
	private String inquiryOrderId;
	
	private String inquiryOrderCode;
	
	private InquiryOrder inquiryOrder;
	
	/**
	 * A plain id for a linked record, held apart from the sec_linkOrderOperate object. The two can
	 * disagree if only one is set.
	 */
	private String linkOperateId;
	
	/**
	 * operateCode, deliverCode, receiveCode, inspectCode and refundCode are independent strings.
	 * This class neither generates nor formats any of them.
	 */
	private String operateCode;

	private String deliverCode;
	
	private String receiveCode;
	
	private String inspectCode;
	
	private String refundCode;
	
	/**
	 * Held as a String, not a number, so it keeps any leading zeros or letters it is given.
	 */
	private String deliverNumber;

	/**
	 * isSys, isPre and the other Integer flags below are boxed. Unboxing an unset flag, for
	 * example in getIsSys() == 1 compared against an int, throws NullPointerException.
	 */
	private Integer isSys;
	
	private Integer isPre;
	
	/**
	 * memberId and member follow the id-plus-object pattern, with no link kept between them.
	 */
	private String memberId;

	private Member member;
	
	private String manufacturerId;
	
	
	/**
	 * The purchase-side and supplier-side manufacturer ids pair by name with purchaseMember and
	 * supplierMember. Each of the four is set on its own.
	 */
	private String purchaseManufacturerId;
	private String supplierManufacturerId;
	
	
	
	/**
	 * The quality-report file is described by five separate strings.
	 */
	private String qualityReportFileName;
    
    private String qualityReportFileRealName;
    
    private String qualityReportFilePath;
    
    private String qualityReportFileBucketName;
    
    private String qualityReportFileId;
    /**
     * This flag is not derived from the file fields. A bean can hold a file path with the flag
     * unset, or the reverse.
     */
    private Integer isUploadQualityReport;
    
	
	private Member purchaseMember;
	private Member supplierMember;
	
	
	private Integer isReceived;
	
	private Integer isInspect;
	
	private Integer platform;
	
	/**
	 * Either a StorageType constant or null.
	 */
	private StorageType storageType;
	
	private Integer needSend;
	
	/**
	 * receiveNums and receiveQuantity are separate Integer counts. Neither is computed from
	 * orderOperateItems.
	 */
	private Integer receiveNums;
	
	private Integer receiveQuantity;
	
	private Integer refundQuantity;
	
	private Integer deRefundQuantity;
	
	private Date inspectTime;
	
	private Integer receiveIndex;
	
	/**
	 * The setter stores the caller's array and the getter hands back that same array. Changing an
	 * element through either changes this bean.
	 */
	private String[] sei_orderOperateType;
    /**
     * 是否需要发货
     */
    private Integer[] sei_needSend;
    /**
     * The getter and setter names follow these field spellings exactly. Anything that binds by
     * property name must use receviceInspecTime, isSupplierRecevice and receviceTime as written.
     */
    private Date receviceInspecTime;
    private Integer inspecStatus;
    /**
     * The only quantity here held as a Float, so it can carry fractions. Combining it with the
     * Integer counts widens the result to float.
     */
    private Float inspecQuantity;
    private Integer isSupplierRecevice;
    private Date supplierReceviceTime;
    /**
     * Refers to another OrderOperate of the same type, so records can form a chain. A loop that
     * follows getSec_linkOrderOperate stops only when it reaches null.
     */
    private OrderOperate sec_linkOrderOperate;
    private Date receviceTime;
    private Date deadlineTime;
    private Integer isNotShipped;
    
    
    /**
     * These se_ strings are separate from orderCode, operateCode, deliverCode, receiveCode and
     * insideOrderCode. Setting one never copies into its plain-named counterpart.
     */
    private String se_orderCode;
    private String se_operateCode;
    private String se_deliverCode;
    private String se_to__supplierEnterpriseName;
    private String se_insideOrderCode;
    
    /**
     * cost, shipPrice, subtotalPrice and totalPrice are stored independently. For example, a
     * subtotal of 100 and a ship price of 10 give a totalPrice of 110 only if a caller computes
     * and sets it.
     */
    private BigDecimal cost;
    
    private BigDecimal shipPrice;
    
    private BigDecimal subtotalPrice;
    
    private BigDecimal totalPrice;
    
    private String insideOrderCode;
    
    /**
     * Stored as given, with no range or scale check. Combining it with the BigDecimal amounts
     * needs a conversion such as BigDecimal.valueOf.
     */
    private Double supplierTaxRate;//供应商的税点
    private String to__purchaseEnterpriseId;
    
    /**
     * No range check is made, so an out-of-list value such as 0 or 5 is stored unchanged.
     */
    private Integer inspectType;//1：不检验；2：自己检；3：外部检；4：第三方检验
    
    private Integer isTpf;
    private String se_receiveCode;
    
    private Integer isEndReceived;
    
    /**
     * A String copy of a status, held apart from the tradeOrder object. Nothing refreshes it when
     * tradeOrder changes.
     */
    private String tradeOrderPurchaseStatus;
    private Integer isReissue;
    
    /**
     * reItems and reIntemNums are independent. Nothing checks that the item count stays at or
     * below the total number.
     */
    private Integer reItems;//退货记录料品
    private Integer reIntemNums;//退货记录数量
	
	/**
	 * acItems and acItemNums likewise hold no checked relation to each other or to
	 * orderOperateItems.
	 */
	private Integer acItems;//获取供应商的商品的数量-销售
	private Integer acItemNums;//获取供应商的商品的总数

    private String enterpriseOrderCode;
    
	public String getOrderOperateId() {
		return orderOperateId;
	}

	public void setOrderOperateId(String orderOperateId) {
		this.orderOperateId = orderOperateId;
	}

	public String getTradeOrderId() {
		return tradeOrderId;
	}

	public void setTradeOrderId(String tradeOrderId) {
		this.tradeOrderId = tradeOrderId;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getOrderOperateType() {
		return orderOperateType;
	}

	public void setOrderOperateType(String orderOperateType) {
		this.orderOperateType = orderOperateType;
	}

	public OperateStatus getOperateStatus() {
		return operateStatus;
	}

	public void setOperateStatus(OperateStatus operateStatus) {
		this.operateStatus = operateStatus;
	}

	public String getLogisticsCompany() {
		return logisticsCompany;
	}

	public void setLogisticsCompany(String logisticsCompany) {
		this.logisticsCompany = logisticsCompany;
	}

	public String getLogisticsNo() {
		return logisticsNo;
	}

	public void setLogisticsNo(String logisticsNo) {
		this.logisticsNo = logisticsNo;
	}

	public String getLogisticsCompanyKey() {
		return logisticsCompanyKey;
	}

	public void setLogisticsCompanyKey(String logisticsCompanyKey) {
		this.logisticsCompanyKey = logisticsCompanyKey;
	}

	public Date getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryTime(Date deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public TradeOrder getTradeOrder() {
		return tradeOrder;
	}

	public void setTradeOrder(TradeOrder tradeOrder) {
		this.tradeOrder = tradeOrder;
	}

	/**
	 * Returns the stored list itself, so adding or removing elements through the result changes
	 * this bean.
	 */
	public List<OrderOperateItem> getOrderOperateItems() {
		return orderOperateItems;
	}

	/**
	 * Keeps the caller's list reference without copying. Later changes the caller makes to that
	 * list show up here.
	 */
	public void setOrderOperateItems(List<OrderOperateItem> orderOperateItems) {
		this.orderOperateItems = orderOperateItems;
	}
	

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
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

	public InquiryOrder getInquiryOrder() {
		return inquiryOrder;
	}

	public void setInquiryOrder(InquiryOrder inquiryOrder) {
		this.inquiryOrder = inquiryOrder;
	}

	

	public String getLinkOperateId() {
		return linkOperateId;
	}

	public void setLinkOperateId(String linkOperateId) {
		this.linkOperateId = linkOperateId;
	}

	public String getOperateCode() {
		return operateCode;
	}

	public void setOperateCode(String operateCode) {
		this.operateCode = operateCode;
	}

	

	public String getDeliverCode() {
		return deliverCode;
	}

	public void setDeliverCode(String deliverCode) {
		this.deliverCode = deliverCode;
	}

	public String getReceiveCode() {
		return receiveCode;
	}

	public void setReceiveCode(String receiveCode) {
		this.receiveCode = receiveCode;
	}

	public String getInspectCode() {
		return inspectCode;
	}

	public void setInspectCode(String inspectCode) {
		this.inspectCode = inspectCode;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	
	public String getDeliverNumber() {
		return deliverNumber;
	}

	public void setDeliverNumber(String deliverNumber) {
		this.deliverNumber = deliverNumber;
	}

	public Integer getIsSys() {
		return isSys;
	}

	public void setIsSys(Integer isSys) {
		this.isSys = isSys;
	}

	public Integer getIsPre() {
		return isPre;
	}

	public void setIsPre(Integer isPre) {
		this.isPre = isPre;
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

	public String getManufacturerId() {
		return manufacturerId;
	}

	public void setManufacturerId(String manufacturerId) {
		this.manufacturerId = manufacturerId;
	}

	/**
	 * May return null when unset, so compare with Integer.valueOf(1).equals(...) rather than
	 * unboxing.
	 */
	public Integer getIsReceived() {
		return isReceived;
	}

	public void setIsReceived(Integer isReceived) {
		this.isReceived = isReceived;
	}

	public Integer getIsInspect() {
		return isInspect;
	}

	public void setIsInspect(Integer isInspect) {
		this.isInspect = isInspect;
	}

	public Integer getPlatform() {
		return platform;
	}

	public void setPlatform(Integer platform) {
		this.platform = platform;
	}

	public StorageType getStorageType() {
		return storageType;
	}

	public void setStorageType(StorageType storageType) {
		this.storageType = storageType;
	}

	public Integer getNeedSend() {
		return needSend;
	}

	public void setNeedSend(Integer needSend) {
		this.needSend = needSend;
	}

	public Integer getReceiveNums() {
		return receiveNums;
	}

	public void setReceiveNums(Integer receiveNums) {
		this.receiveNums = receiveNums;
	}

	public Integer getReceiveQuantity() {
		return receiveQuantity;
	}

	public void setReceiveQuantity(Integer receiveQuantity) {
		this.receiveQuantity = receiveQuantity;
	}

	public Integer getRefundQuantity() {
		return refundQuantity;
	}

	public void setRefundQuantity(Integer refundQuantity) {
		this.refundQuantity = refundQuantity;
	}

	public Integer getDeRefundQuantity() {
		return deRefundQuantity;
	}

	public void setDeRefundQuantity(Integer deRefundQuantity) {
		this.deRefundQuantity = deRefundQuantity;
	}

	public Date getInspectTime() {
		return inspectTime;
	}

	public void setInspectTime(Date inspectTime) {
		this.inspectTime = inspectTime;
	}

	public Integer getReceiveIndex() {
		return receiveIndex;
	}

	public void setReceiveIndex(Integer receiveIndex) {
		this.receiveIndex = receiveIndex;
	}

	/**
	 * Returns the stored array itself, or null if it was never set.
	 */
	public String[] getSei_orderOperateType() {
		return sei_orderOperateType;
	}

	public void setSei_orderOperateType(String[] sei_orderOperateType) {
		this.sei_orderOperateType = sei_orderOperateType;
	}

	public Integer[] getSei_needSend() {
		return sei_needSend;
	}

	/**
	 * Stores the given array without copying, so null elements and duplicates are kept as they
	 * are.
	 */
	public void setSei_needSend(Integer[] sei_needSend) {
		this.sei_needSend = sei_needSend;
	}

	public Date getReceviceInspecTime() {
		return receviceInspecTime;
	}

	public void setReceviceInspecTime(Date receviceInspecTime) {
		this.receviceInspecTime = receviceInspecTime;
	}

	public Integer getInspecStatus() {
		return inspecStatus;
	}

	public void setInspecStatus(Integer inspecStatus) {
		this.inspecStatus = inspecStatus;
	}

	public Float getInspecQuantity() {
		return inspecQuantity;
	}

	public void setInspecQuantity(Float inspecQuantity) {
		this.inspecQuantity = inspecQuantity;
	}

	public Integer getIsSupplierRecevice() {
		return isSupplierRecevice;
	}

	public void setIsSupplierRecevice(Integer isSupplierRecevice) {
		this.isSupplierRecevice = isSupplierRecevice;
	}

	public Date getSupplierReceviceTime() {
		return supplierReceviceTime;
	}

	public void setSupplierReceviceTime(Date supplierReceviceTime) {
		this.supplierReceviceTime = supplierReceviceTime;
	}

	/**
	 * Returns the linked object without loading it. The result is null unless a caller has set it,
	 * even when linkOperateId holds a value.
	 */
	public OrderOperate getSec_linkOrderOperate() {
		return sec_linkOrderOperate;
	}

	public void setSec_linkOrderOperate(OrderOperate sec_linkOrderOperate) {
		this.sec_linkOrderOperate = sec_linkOrderOperate;
	}

	public Date getReceviceTime() {
		return receviceTime;
	}

	public void setReceviceTime(Date receviceTime) {
		this.receviceTime = receviceTime;
	}

	public Date getDeadlineTime() {
		return deadlineTime;
	}

	public void setDeadlineTime(Date deadlineTime) {
		this.deadlineTime = deadlineTime;
	}

	public Integer getIsNotShipped() {
		return isNotShipped;
	}

	public void setIsNotShipped(Integer isNotShipped) {
		this.isNotShipped = isNotShipped;
	}

	public String getSe_orderCode() {
		return se_orderCode;
	}

	public void setSe_orderCode(String se_orderCode) {
		this.se_orderCode = se_orderCode;
	}

	public String getSe_operateCode() {
		return se_operateCode;
	}

	public void setSe_operateCode(String se_operateCode) {
		this.se_operateCode = se_operateCode;
	}

	public String getSe_deliverCode() {
		return se_deliverCode;
	}

	public void setSe_deliverCode(String se_deliverCode) {
		this.se_deliverCode = se_deliverCode;
	}

	public String getSe_to__supplierEnterpriseName() {
		return se_to__supplierEnterpriseName;
	}

	public void setSe_to__supplierEnterpriseName(String se_to__supplierEnterpriseName) {
		this.se_to__supplierEnterpriseName = se_to__supplierEnterpriseName;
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

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getInsideOrderCode() {
		return insideOrderCode;
	}

	public void setInsideOrderCode(String insideOrderCode) {
		this.insideOrderCode = insideOrderCode;
	}

	/**
	 * Returns the boxed Double, which may be null. Unboxing it into a double when unset throws
	 * NullPointerException.
	 */
	public Double getSupplierTaxRate() {
		return supplierTaxRate;
	}

	public void setSupplierTaxRate(Double supplierTaxRate) {
		this.supplierTaxRate = supplierTaxRate;
	}

	public String getSe_insideOrderCode() {
		return se_insideOrderCode;
	}

	public void setSe_insideOrderCode(String se_insideOrderCode) {
		this.se_insideOrderCode = se_insideOrderCode;
	}

	public String getTo__purchaseEnterpriseId() {
		return to__purchaseEnterpriseId;
	}

	public void setTo__purchaseEnterpriseId(String to__purchaseEnterpriseId) {
		this.to__purchaseEnterpriseId = to__purchaseEnterpriseId;
	}

	public Integer getInspectType() {
		return inspectType;
	}

	public void setInspectType(Integer inspectType) {
		this.inspectType = inspectType;
	}

	public Integer getIsTpf() {
		return isTpf;
	}

	public void setIsTpf(Integer isTpf) {
		this.isTpf = isTpf;
	}

	public String getSe_receiveCode() {
		return se_receiveCode;
	}

	public void setSe_receiveCode(String se_receiveCode) {
		this.se_receiveCode = se_receiveCode;
	}

	public String getQualityReportFileName() {
		return qualityReportFileName;
	}

	public void setQualityReportFileName(String qualityReportFileName) {
		this.qualityReportFileName = qualityReportFileName;
	}

	public String getQualityReportFileRealName() {
		return qualityReportFileRealName;
	}

	public void setQualityReportFileRealName(String qualityReportFileRealName) {
		this.qualityReportFileRealName = qualityReportFileRealName;
	}

	public String getQualityReportFilePath() {
		return qualityReportFilePath;
	}

	public void setQualityReportFilePath(String qualityReportFilePath) {
		this.qualityReportFilePath = qualityReportFilePath;
	}

	public String getQualityReportFileBucketName() {
		return qualityReportFileBucketName;
	}

	public void setQualityReportFileBucketName(String qualityReportFileBucketName) {
		this.qualityReportFileBucketName = qualityReportFileBucketName;
	}

	public String getQualityReportFileId() {
		return qualityReportFileId;
	}

	public void setQualityReportFileId(String qualityReportFileId) {
		this.qualityReportFileId = qualityReportFileId;
	}

	/**
	 * Reports only what was last set. It does not look at qualityReportFilePath or the other file
	 * fields.
	 */
	public Integer getIsUploadQualityReport() {
		return isUploadQualityReport;
	}

	public void setIsUploadQualityReport(Integer isUploadQualityReport) {
		this.isUploadQualityReport = isUploadQualityReport;
	}

	public Integer getIsEndReceived() {
		return isEndReceived;
	}

	public void setIsEndReceived(Integer isEndReceived) {
		this.isEndReceived = isEndReceived;
	}

	public String getTradeOrderPurchaseStatus() {
		return tradeOrderPurchaseStatus;
	}

	public void setTradeOrderPurchaseStatus(String tradeOrderPurchaseStatus) {
		this.tradeOrderPurchaseStatus = tradeOrderPurchaseStatus;
	}

	public Integer getIsReissue() {
		return isReissue;
	}

	public void setIsReissue(Integer isReissue) {
		this.isReissue = isReissue;
	}

	public Member getPurchaseMember() {
		return purchaseMember;
	}

	public void setPurchaseMember(Member purchaseMember) {
		this.purchaseMember = purchaseMember;
	}

	public String getPurchaseManufacturerId() {
		return purchaseManufacturerId;
	}

	public void setPurchaseManufacturerId(String purchaseManufacturerId) {
		this.purchaseManufacturerId = purchaseManufacturerId;
	}

	public Member getSupplierMember() {
		return supplierMember;
	}

	public void setSupplierMember(Member supplierMember) {
		this.supplierMember = supplierMember;
	}

	public String getSupplierManufacturerId() {
		return supplierManufacturerId;
	}

	public void setSupplierManufacturerId(String supplierManufacturerId) {
		this.supplierManufacturerId = supplierManufacturerId;
	}

	public Integer getReItems() {
		return reItems;
	}

	public void setReItems(Integer reItems) {
		this.reItems = reItems;
	}

	public Integer getReIntemNums() {
		return reIntemNums;
	}

	public void setReIntemNums(Integer reIntemNums) {
		this.reIntemNums = reIntemNums;
	}

	public Integer getAcItems() {
		return acItems;
	}

	public void setAcItems(Integer acItems) {
		this.acItems = acItems;
	}

	public Integer getAcItemNums() {
		return acItemNums;
	}

	public void setAcItemNums(Integer acItemNums) {
		this.acItemNums = acItemNums;
	}

	public String getEnterpriseOrderCode() {
		return enterpriseOrderCode;
	}

	public void setEnterpriseOrderCode(String enterpriseOrderCode) {
		this.enterpriseOrderCode = enterpriseOrderCode;
	}
}
