/*
 * Describes one line item of a purchase project: the part and its materials, quantities and
 * prices, drawing and order flags, and links to the inquiry order and trade order it belongs to.
 * The class only stores state: each method is a getter or setter that passes its field through
 * unchanged, with no validation or copying. Linked records often appear both as an object and as
 * an id. PurchaseProject's item list together with this class's project field lets a project and
 * its items refer to each other, so the object graph holds a cycle when both sides are filled.
 */
package com.selralin.mgateway.vo.efeibiao.project;

import com.selralin.mgateway.vo.efeibiao.AccVersionInter;
import com.selralin.mgateway.vo.efeibiao.BaseCustomField;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PurchaseProjectInfo extends BaseCustomField {
    private String purchaseProjectInfoId;
    /**
     * Set independently of projectId; an item loaded with only projectId has project null, so code
     * reading project fields should check for null first.
     */
    private PurchaseProject project;
    private String projectId;
    private String address;
    /**
     * Object, id and code for the inquiry order are three separate fields. setInquiryOrder does
     * not fill inquiryOrderId or inquiryOrderCode, so any of them can be null while the others are
     * set.
     */
    private InquiryOrder inquiryOrder;
    private String inquiryOrderId;
    private String inquiryOrderCode;
    private String inquiryTitle;
    private String inquiryType;
    private String enterpriseName;
    /**
     * Same arrangement for the trade order: tradeOrder, tradeOrderId and tradeOrderCode are set
     * and read independently.
     */
    private TradeOrder tradeOrder;
    private String tradeOrderId;
    private String tradeOrderCode;
    private String industry;
    /**
     * Each standard value has a custom twin: industry/customIndustry, tags/customTags and
     * quantityUnit/customQuantityUnit. No method here chooses between them, so callers decide
     * which one to use.
     */
    private String customIndustry;
    private String tags;
    private String customTags;
    /**
     * Integer flags in this class are boxed, so null is possible besides 1 and 0, and unboxing a
     * null one into an int throws NullPointerException.
     */
    private Integer hasNewInquiry;

    /**
     * Not derived from inquiryOrderId or inquiryOrderCode; nothing here keeps the flag and the id
     * matched, so they can disagree.
     */
    private Integer hasInquiryOrder;//是否有询价单

    private Integer hasTraderOrder;//是否有交易单

    private Integer hasPic;//是否有图纸

    private String picVersion;//图纸版本

    private String partNumber;//零件号
    private String partName;//零件名称

    private String materialNumber;//材质标准
    /**
     * Each material name travels with its own id (materialName1 with materialId1, materialName2
     * with materialId2). The setters store them one at a time, so a caller changing a name must
     * also change its id.
     */
    private String materialName1;//材质牌号
    private String materialId1;//材质牌号Id
    private String materialName2;//热处理方式
    private String materialId2;//热处理Id

    /**
     * A whole count, while referenceNum is free text; only num can be used in arithmetic without
     * parsing.
     */
    private Integer num;//采购/询价/成交数量

    private String referenceNum;//参考数量

    /**
     * BigDecimal keeps the decimal value exact. A line total is
     * price.multiply(BigDecimal.valueOf(num)); for example, 12.50 × 4 gives 50.00. referencePrice
     * is a String and has to be parsed before any such step.
     */
    private BigDecimal price;//询价价格

    private String referencePrice;//参考单价

    /**
     * Boxed Integer, null until set; the setter accepts zero or negative values unchecked.
     */
    private Integer lineNum;//项目周期

    private Integer isOnline;

    private Integer isMatchPart;//项目零件1是、0否

    private Integer isMatchDrawingCloud;//是否查询了《零件图纸云》1是、0否

    private String colorStyle; //颜色样式

    private String remark;//备注

    /**
     * Two delivery dates are kept apart: this Date and the String expectTakeDeliveryTm. No method
     * converts between them, so setting one leaves the other unchanged.
     */
    private Date takeDeliveryTm;
    
    private String expectTakeDeliveryTm;//前端要求String类型

    /**
     * Boxed like the other flags; nothing here ties it to hasPic or picVersion, so each is set on
     * its own.
     */
    private Integer isMatchVersion;//是否处于图纸库 0-不处于图纸库 1-处于图纸库
    //clud在项目内部微服务调用中使用,其余调用，由网关分配
    private String manufacturerId;
    /**
     * An array of ids rather than a single one. The getter returns the stored array, so element
     * changes by a caller show up here, and it may be null or empty.
     */
    private String[] sei_purchaseProjectInfoId;
    //clud-外部查询使用字段
    private String sec_fieldName;//供应商信息;工厂1;工厂2;"


    // 询比价条目Id
    private String inquiryOrderItemId;


    // clud-零件库带入物料使用
    private String sec_manufacturerId;
    //用作关联sale/inquir/order
    private String sec_projectId;
    /**
     * Separate from inquiryOrderId; no method copies between the two, so each is filled only where
     * a caller sets it.
     */
    private String sec_inquiryOrderId;

    //是否处于非常用供应商
    private Integer isCustomMaterial;

    // clud-外部查询使用字段
    private String quantityUnit;
    private String customQuantityUnit;
    private String type;
    /**
     * java.util.Date is mutable and the getters return the stored object, so calling setTime on a
     * returned date changes this item too.
     */
    private Date callQuoTm;//  CALL_QUO_TM(最后询价时间)
    private Date callSendTm;//  CALL_SEND_TM（最新采购时间）
    private String sec_enterpriseId;//clud-供应商id

    private String sec_tradeOrderStatus;//clud-交易单状态
    private String sec_inquiryOrderStatus;//clud-询价单状态
    /**
     * The getter returns this list itself rather than a copy, and it is null until set.
     */
    private List<AccVersionInter> sec_vesions;//投稿引用引出的图纸列表，带下载地址
    /**
     * The getter returns the stored array itself, with the same sharing as
     * sei_purchaseProjectInfoId.
     */
    private String[] sei_projectId;//clud在项目内部微服务调用中使用,其余调用，由网关分配
    /**
     * A single drawing held apart from sec_vesions; nothing here checks that it is one of that
     * list's elements.
     */
    private AccVersionInter sec_foundVersion;//找到的图纸
    /**
     * Stored apart from sec_previewUrl; a flag of 1 does not mean a URL has been set, and a URL
     * does not mean the flag is set.
     */
    private Integer sec_previewFlag;//为1能预览
    private String sec_previewUrl;//预览url
    private String sec_adId;//管理权id

    public String getPurchaseProjectInfoId() {
        return purchaseProjectInfoId;
    }

    public void setPurchaseProjectInfoId(String purchaseProjectInfoId) {
        this.purchaseProjectInfoId = purchaseProjectInfoId;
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

    public InquiryOrder getInquiryOrder() {
        return inquiryOrder;
    }

    public void setInquiryOrder(InquiryOrder inquiryOrder) {
        this.inquiryOrder = inquiryOrder;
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

    public String getInquiryTitle() {
        return inquiryTitle;
    }

    public void setInquiryTitle(String inquiryTitle) {
        this.inquiryTitle = inquiryTitle;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public TradeOrder getTradeOrder() {
        return tradeOrder;
    }

    public void setTradeOrder(TradeOrder tradeOrder) {
        this.tradeOrder = tradeOrder;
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

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getCustomIndustry() {
        return customIndustry;
    }

    public void setCustomIndustry(String customIndustry) {
        this.customIndustry = customIndustry;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getCustomTags() {
        return customTags;
    }

    public void setCustomTags(String customTags) {
        this.customTags = customTags;
    }

    public Integer getHasNewInquiry() {
        return hasNewInquiry;
    }

    public void setHasNewInquiry(Integer hasNewInquiry) {
        this.hasNewInquiry = hasNewInquiry;
    }

    public Integer getHasInquiryOrder() {
        return hasInquiryOrder;
    }

    public void setHasInquiryOrder(Integer hasInquiryOrder) {
        this.hasInquiryOrder = hasInquiryOrder;
    }

    public Integer getHasTraderOrder() {
        return hasTraderOrder;
    }

    public void setHasTraderOrder(Integer hasTraderOrder) {
        this.hasTraderOrder = hasTraderOrder;
    }

    public Integer getHasPic() {
        return hasPic;
    }

    public void setHasPic(Integer hasPic) {
        this.hasPic = hasPic;
    }

    public Integer getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Integer isOnline) {
        this.isOnline = isOnline;
    }

    public Integer getIsMatchPart() {
        return isMatchPart;
    }

    public void setIsMatchPart(Integer isMatchPart) {
        this.isMatchPart = isMatchPart;
    }

    public Integer getIsMatchDrawingCloud() {
        return isMatchDrawingCloud;
    }

    public void setIsMatchDrawingCloud(Integer isMatchDrawingCloud) {
        this.isMatchDrawingCloud = isMatchDrawingCloud;
    }

    public String getPicVersion() {
        return picVersion;
    }

    public void setPicVersion(String picVersion) {
        this.picVersion = picVersion;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getMaterialNumber() {
        return materialNumber;
    }

    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getReferenceNum() {
        return referenceNum;
    }

    public void setReferenceNum(String referenceNum) {
        this.referenceNum = referenceNum;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(String referencePrice) {
        this.referencePrice = referencePrice;
    }

    public Integer getLineNum() {
        return lineNum;
    }

    public void setLineNum(Integer lineNum) {
        this.lineNum = lineNum;
    }

    public String getColorStyle() {
        return colorStyle;
    }

    public void setColorStyle(String colorStyle) {
        this.colorStyle = colorStyle;
    }


    public Date getTakeDeliveryTm() {
        return takeDeliveryTm;
    }

    public void setTakeDeliveryTm(Date takeDeliveryTm) {
        this.takeDeliveryTm = takeDeliveryTm;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public String getSec_manufacturerId() {
        return sec_manufacturerId;
    }

    public void setSec_manufacturerId(String sec_manufacturerId) {
        this.sec_manufacturerId = sec_manufacturerId;
    }

    public String getSec_projectId() {
        return sec_projectId;
    }

    public void setSec_projectId(String sec_projectId) {
        this.sec_projectId = sec_projectId;
    }

    public String getSec_inquiryOrderId() {
        return sec_inquiryOrderId;
    }

    public void setSec_inquiryOrderId(String sec_inquiryOrderId) {
        this.sec_inquiryOrderId = sec_inquiryOrderId;
    }

    public String getMaterialName1() {
        return materialName1;
    }

    public void setMaterialName1(String materialName1) {
        this.materialName1 = materialName1;
    }

    public String getMaterialId1() {
        return materialId1;
    }

    public void setMaterialId1(String materialId1) {
        this.materialId1 = materialId1;
    }

    public String getMaterialName2() {
        return materialName2;
    }

    public void setMaterialName2(String materialName2) {
        this.materialName2 = materialName2;
    }

    public String getMaterialId2() {
        return materialId2;
    }

    public void setMaterialId2(String materialId2) {
        this.materialId2 = materialId2;
    }

    public String getManufacturerId() {
        return manufacturerId;
    }

    public void setManufacturerId(String manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    public String[] getSei_purchaseProjectInfoId() {
        return sei_purchaseProjectInfoId;
    }

    public void setSei_purchaseProjectInfoId(String[] sei_purchaseProjectInfoId) {
        this.sei_purchaseProjectInfoId = sei_purchaseProjectInfoId;
    }

    public String getSec_fieldName() {
        return sec_fieldName;
    }

    public void setSec_fieldName(String sec_fieldName) {
        this.sec_fieldName = sec_fieldName;
    }

    public String getInquiryOrderItemId() {
        return inquiryOrderItemId;
    }

    public void setInquiryOrderItemId(String inquiryOrderItemId) {
        this.inquiryOrderItemId = inquiryOrderItemId;
    }

    public Integer getIsCustomMaterial() {
        return isCustomMaterial;
    }

    public void setIsCustomMaterial(Integer isCustomMaterial) {
        this.isCustomMaterial = isCustomMaterial;
    }


    public String getQuantityUnit() {
        return quantityUnit;
    }

    public void setQuantityUnit(String quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    public String getCustomQuantityUnit() {
        return customQuantityUnit;
    }

    public void setCustomQuantityUnit(String customQuantityUnit) {
        this.customQuantityUnit = customQuantityUnit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Date getCallQuoTm() {
        return callQuoTm;
    }

    public void setCallQuoTm(Date callQuoTm) {
        this.callQuoTm = callQuoTm;
    }

    public Date getCallSendTm() {
        return callSendTm;
    }

    public void setCallSendTm(Date callSendTm) {
        this.callSendTm = callSendTm;
    }

    public String getSec_enterpriseId() {
        return sec_enterpriseId;
    }

    public void setSec_enterpriseId(String sec_enterpriseId) {
        this.sec_enterpriseId = sec_enterpriseId;
    }

    public String getSec_previewUrl() {
        return sec_previewUrl;
    }

    public void setSec_previewUrl(String sec_previewUrl) {
        this.sec_previewUrl = sec_previewUrl;
    }

    public String getSec_adId() {
        return sec_adId;
    }

    public void setSec_adId(String sec_adId) {
        this.sec_adId = sec_adId;
    }

    public String getInquiryType() {
        return inquiryType;
    }

    public void setInquiryType(String inquiryType) {
        this.inquiryType = inquiryType;
    }

    /**
     * Reads hasDelivery, which is declared near the end of the class. Java lets methods use fields
     * declared later, so the order of declarations does not matter here.
     */
    public Integer getHasDelivery() {
        return hasDelivery;
    }

    public void setHasDelivery(Integer hasDelivery) {
        this.hasDelivery = hasDelivery;
    }

    public List<AccVersionInter> getSec_vesions() {
        return sec_vesions;
    }

    public void setSec_vesions(List<AccVersionInter> sec_vesions) {
        this.sec_vesions = sec_vesions;
    }

    public String[] getSei_projectId() {
        return sei_projectId;
    }

    public void setSei_projectId(String[] sei_projectId) {
        this.sei_projectId = sei_projectId;
    }

    public AccVersionInter getSec_foundVersion() {
        return sec_foundVersion;
    }

    public void setSec_foundVersion(AccVersionInter sec_foundVersion) {
        this.sec_foundVersion = sec_foundVersion;
    }

    public Integer getSec_previewFlag() {
        return sec_previewFlag;
    }

    public void setSec_previewFlag(Integer sec_previewFlag) {
        this.sec_previewFlag = sec_previewFlag;
    }

    public String getSec_inquiryOrderStatus() {
        return sec_inquiryOrderStatus;
    }

    public void setSec_inquiryOrderStatus(String sec_inquiryOrderStatus) {
        this.sec_inquiryOrderStatus = sec_inquiryOrderStatus;
    }

    public String getSec_tradeOrderStatus() {
        return sec_tradeOrderStatus;
    }

    public void setSec_tradeOrderStatus(String sec_tradeOrderStatus) {
        this.sec_tradeOrderStatus = sec_tradeOrderStatus;
    }

    public Integer getIsMatchVersion() {
        return isMatchVersion;
    }

    public void setIsMatchVersion(Integer isMatchVersion) {
        this.isMatchVersion = isMatchVersion;
    }

	public String getExpectTakeDeliveryTm() {
		return expectTakeDeliveryTm;
	}

	public void setExpectTakeDeliveryTm(String expectTakeDeliveryTm) {
		this.expectTakeDeliveryTm = expectTakeDeliveryTm;
	}

	/**
	 * Backed by isSkip, also declared at the end of the class; like the other Integer flags it is
	 * null until set.
	 */
	public Integer getIsSkip() {
		return isSkip;
	}

	public void setIsSkip(Integer isSkip) {
		this.isSkip = isSkip;
	}

	/**
	 * Has no initializer, so its position after the accessors changes nothing; like the other
	 * fields declared here, it starts null.
	 */
	private Integer hasDelivery;//是否有已确认的采购交货单 1-有 0-没有

    private Integer isSkip;//询比价时，跳过


}
