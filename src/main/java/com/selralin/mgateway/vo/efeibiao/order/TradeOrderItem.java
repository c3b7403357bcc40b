/*
 * Holds one line of a trade order as a mutable bean built on BaseEntity. It covers identifiers of
 * the part and its drawing, materials, dimensions with their unit, quantities and prices, the
 * attached source file, batch delivery data, purchase request metadata, and a reference to its
 * TradeOrder. The class has only accessors and derives no field from another, so totals, units and
 * linked ids stay as callers set them. Reference-typed fields are stored and returned as the same
 * instances, so lists and dates handed out can be changed from outside.
 */
package com.selralin.mgateway.vo.efeibiao.order;

import com.selralin.mgateway.enumeration.efeibiao.SizeUnit;
import com.selralin.mgateway.vo.efeibiao.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class TradeOrderItem extends BaseEntity {
    /**
     * String key of the item; OrderOperateItem refers to it through its own tradeOrderItemId
     * field.
     */
    private String tradeOrderItemId; // 主键

    /**
     * Null until set. The getter returns this same list, so adding to the result changes the item.
     */
    private List<TradeOrderItemFile> tradeOrderItemFiles;

    //图号名称（pqty） 原文件名称
    private String partName;

    //板材寸数
    private String insideCode;

    private String shape;

    /**
     * Fields with the t__ and sec_ prefixes are used as they stand. Under JavaBeans naming, an
     * accessor such as getT__purchaseEnterpriseId maps to the property t__purchaseEnterpriseId.
     */
    private String t__purchaseEnterpriseId;

    /**
     * Status kept as a String, unlike deliverStatus, which is an Integer.
     */
    private String t__tradeOrderPurchaseStatus;
    /**
     * deliverNums and deliverNum below are separate fields with separate accessors. Reading one
     * never reflects a write to the other.
     */
    private Integer deliverNums;
    private Integer deliverStatus;

    private Integer deliverNum;//配送货单数

    /**
     * Integer flag, independent of isMatchDrawingCloud further down.
     */
    private Integer isMatch;

    /**
     * Double value with no unit field of its own.
     */
    private Double suttle;

    /**
     * 批量发货需要的字段
     */
    private String batchDeliverItem;//批量准备配送的item
    /**
     * Count for a batch delivery, held as Integer and null until set.
     */
    private Integer batchDeliverNum;
    /**
     * java.util.Date is mutable and the getter returns the stored instance, so calling setTime on
     * the result changes this item's delivery time.
     */
    private Date deliveryTime;
    /**
     * List of batch delivery items, kept apart from the batchDeliverItem string above. Setting one
     * neither fills nor clears the other.
     */
    private List<BatchDeliverItem> sec_batchDeliverItems;//准备配送的item
    /**
     * materialNumber and materialNo are two distinct String fields, each with its own accessors.
     */
    private String materialNumber;

    /**
     * partId is separate from partNumber and partName; none of them is derived from the others.
     */
    private String partId;

    /**
     *客户定义标签
     */
    private String customTags;

    /**
     * 材质名称
     */
    private String materialName1;

    /**
     * 材质ID
     */
    private String materialId1;
    /**
     * Second material pair, stored the same way as the first and not checked against it.
     */
    private String materialName2;
    private String materialId2;

    /**
     * Dimensions are plain Double values whose unit sits in sizeUnit. No conversion happens here,
     * so a length of 120.0 means 120 of whatever unit a caller stored.
     */
    private Double length; //图纸长度
    private Double width; //图纸宽度
    private Double height; //图纸厚度


    public List<TradeOrderItemFile> getTradeOrderItemFiles() {
        return tradeOrderItemFiles;
    }

    public void setTradeOrderItemFiles(List<TradeOrderItemFile> tradeOrderItemFiles) {
        this.tradeOrderItemFiles = tradeOrderItemFiles;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getInsideCode() {
        return insideCode;
    }

    public void setInsideCode(String insideCode) {
        this.insideCode = insideCode;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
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

    public Double getLength() {
        return length;
    }

    public void setLength(Double length) {
        this.length = length;
    }

    public Double getWidth() {
        return width;
    }

    public void setWidth(Double width) {
        this.width = width;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    /**
     * Returns the field declared just below; Java lets methods refer to fields declared later in
     * the class.
     */
    public SizeUnit getSizeUnit() {
        return sizeUnit;
    }

    public void setSizeUnit(SizeUnit sizeUnit) {
        this.sizeUnit = sizeUnit;
    }

    private SizeUnit sizeUnit; //长度单位、

    /**
     * Separate from customTags. Both are free Strings and are not parsed here.
     */
    private String tags;

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Unit of the quantities as a free String, unlike sizeUnit, which is an enum type.
     */
    private String quantityUnit;

    /**
     * Double, while num below is Float. The two are independent, and the class does not keep them
     * equal.
     */
    private Double purchaseNum; // 采购数量

    public String getQuantityUnit() {
        return quantityUnit;
    }

    public void setQuantityUnit(String quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    public Double getPurchaseNum() {
        return purchaseNum;
    }

    public void setPurchaseNum(Double purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Declared after its accessors, which is legal because field order does not affect access from
     * methods.
     */
    private String detail;

    private BigDecimal price; // 单价

    /**
     * Float quantity, so a value like 0.1 is stored only approximately.
     */
    private Float num; // 采购数量

    /**
     * Not derived from price and num. With price 3.20 and num 5, it reads 16.00 only if a caller
     * has stored that value.
     */
    private BigDecimal subtotalPrice; // 小计

    private String fileName; // 原文件名称

    private String fileRealName; // 名称

    private String filePath; // 原文件存储地址

    /**
     * Bucket name stored next to filePath and fileId. Nothing here checks that the three describe
     * the same file.
     */
    private String fileBucketName;

    private String fileId; // 原文件文件id

    private String thumbnailUrl;

    /**
     * Integer flag, null until set; unboxing a null value throws NullPointerException.
     */
    private Integer isMatchDrawingCloud;//是否是图云匹配

    private String picVersion;

    private String partNumber;

    /**
     * 单据详情
     */
    private TradeOrder tradeOrder;

    /**
     * 规格型号
     */
    private String specifications;

    /**
     * 品牌
     */
    private String brand;

    /**
     * 期望价格
     */
    private BigDecimal targetPrice1;


    /**
     * 物料编号（序号）
     */
    private Integer itemNo;

    /**
     * 复用项目图号
     */
    private String figureNo;

    /**
     * 复用项目名称（图纸来源）
     */
    private String ownProjectName;
    /**
     * Plain id string, stored apart from ownProjectName and figureNo.
     */
    private String projectInfoId;
    /**
     * 配单id
     */
    private String bomAccId;

    /**
     * 申请类型
     */
    private String applyType;

    /**
     * 申请单号
     */
    private String applyNumber;

    /**
     * 行号
     */
    private Integer lineNum;

    /**
     * 来源  物料主数据，框架协议，寻源
     */
    private String source;

    /**
     * 物料组
     */
    private String materialGroup;

    /**
     * 物料需求描述
     */
    private String materialDescription;

    /**
     * 联系人
     */
    private String linkMan;

    /**
     * 成本中心
     */
    private String costCenter;

    /**
     * 工厂
     */
    private String factory;

    /**
     * 库存地点
     */
    private String inventoryLocation;

    /**
     * 物料编码
     */
    private String materialNo;


    /**
     * 处理情况
     */
    private String processingStatus;

    /**
     * 批准标签
     */
    private String approvalLabel;

    /**
     * 批准状态
     */
    private String approvalStatus;

    /**
     * 结算标识
     */
    private String settlementIdentifier;

    /**
     * Returns the stored key, which is null until setTradeOrderItemId is called.
     */
    public String getTradeOrderItemId() {
        return tradeOrderItemId;
    }

    public void setTradeOrderItemId(String tradeOrderItemId) {
        this.tradeOrderItemId = tradeOrderItemId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Float getNum() {
        return num;
    }

    public void setNum(Float num) {
        this.num = num;
    }

    public BigDecimal getSubtotalPrice() {
        return subtotalPrice;
    }

    public void setSubtotalPrice(BigDecimal subtotalPrice) {
        this.subtotalPrice = subtotalPrice;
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

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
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

    public String getCustomTags() {
        return customTags;
    }

    public void setCustomTags(String customTags) {
        this.customTags = customTags;
    }

    public Integer getDeliverNums() {
        return deliverNums;
    }

    public void setDeliverNums(Integer deliverNums) {
        this.deliverNums = deliverNums;
    }

    public Integer getDeliverStatus() {
        return deliverStatus;
    }

    public void setDeliverStatus(Integer deliverStatus) {
        this.deliverStatus = deliverStatus;
    }

    public Integer getDeliverNum() {
        return deliverNum;
    }

    public void setDeliverNum(Integer deliverNum) {
        this.deliverNum = deliverNum;
    }

    public Integer getIsMatch() {
        return isMatch;
    }

    public void setIsMatch(Integer isMatch) {
        this.isMatch = isMatch;
    }

    public Double getSuttle() {
        return suttle;
    }

    public void setSuttle(Double suttle) {
        this.suttle = suttle;
    }

    public String getMaterialNumber() {
        return materialNumber;
    }

    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public String getPartId() {
        return partId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public String getBatchDeliverItem() {
        return batchDeliverItem;
    }

    public void setBatchDeliverItem(String batchDeliverItem) {
        this.batchDeliverItem = batchDeliverItem;
    }

    public Integer getBatchDeliverNum() {
        return batchDeliverNum;
    }

    public void setBatchDeliverNum(Integer batchDeliverNum) {
        this.batchDeliverNum = batchDeliverNum;
    }

    public Date getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Date deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    /**
     * Accessor names keep the field's t__ prefix, so callers and property mappings must use the
     * same spelling.
     */
    public String getT__purchaseEnterpriseId() {
        return t__purchaseEnterpriseId;
    }

    public void setT__purchaseEnterpriseId(String t__purchaseEnterpriseId) {
        this.t__purchaseEnterpriseId = t__purchaseEnterpriseId;
    }

    public String getT__tradeOrderPurchaseStatus() {
        return t__tradeOrderPurchaseStatus;
    }

    public void setT__tradeOrderPurchaseStatus(String t__tradeOrderPurchaseStatus) {
        this.t__tradeOrderPurchaseStatus = t__tradeOrderPurchaseStatus;
    }


    /**
     * Returns the same list that was set, not a copy.
     */
    public List<BatchDeliverItem> getSec_batchDeliverItems() {
        return sec_batchDeliverItems;
    }

    public void setSec_batchDeliverItems(List<BatchDeliverItem> sec_batchDeliverItems) {
        this.sec_batchDeliverItems = sec_batchDeliverItems;
    }

    /**
     * Returns the referenced order itself, so changes made through it are seen by every holder of
     * that TradeOrder.
     */
    public TradeOrder getTradeOrder() {
        return tradeOrder;
    }

    public void setTradeOrder(TradeOrder tradeOrder) {
        this.tradeOrder = tradeOrder;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * BigDecimal is immutable, so returning the stored value does not let callers change it.
     */
    public BigDecimal getTargetPrice1() {
        return targetPrice1;
    }

    public void setTargetPrice1(BigDecimal targetPrice1) {
        this.targetPrice1 = targetPrice1;
    }

    public Integer getItemNo() {
        return itemNo;
    }

    public void setItemNo(Integer itemNo) {
        this.itemNo = itemNo;
    }

    public String getFigureNo() {
        return figureNo;
    }

    public void setFigureNo(String figureNo) {
        this.figureNo = figureNo;
    }

    public String getOwnProjectName() {
        return ownProjectName;
    }

    public void setOwnProjectName(String ownProjectName) {
        this.ownProjectName = ownProjectName;
    }

    public String getProjectInfoId() {
        return projectInfoId;
    }

    public void setProjectInfoId(String projectInfoId) {
        this.projectInfoId = projectInfoId;
    }

    public String getBomAccId() {
        return bomAccId;
    }

    public void setBomAccId(String bomAccId) {
        this.bomAccId = bomAccId;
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

    /**
     * Integer line number, null when unset, so unboxing it to int throws NullPointerException.
     */
    public Integer getLineNum() {
        return lineNum;
    }

    public void setLineNum(Integer lineNum) {
        this.lineNum = lineNum;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getMaterialGroup() {
        return materialGroup;
    }

    public void setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
    }

    public String getMaterialDescription() {
        return materialDescription;
    }

    public void setMaterialDescription(String materialDescription) {
        this.materialDescription = materialDescription;
    }

    public String getProcessingStatus() {
        return processingStatus;
    }

    public void setProcessingStatus(String processingStatus) {
        this.processingStatus = processingStatus;
    }

    public String getApprovalLabel() {
        return approvalLabel;
    }

    public void setApprovalLabel(String approvalLabel) {
        this.approvalLabel = approvalLabel;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    public String getSettlementIdentifier() {
        return settlementIdentifier;
    }

    public void setSettlementIdentifier(String settlementIdentifier) {
        this.settlementIdentifier = settlementIdentifier;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getInventoryLocation() {
        return inventoryLocation;
    }

    public void setInventoryLocation(String inventoryLocation) {
        this.inventoryLocation = inventoryLocation;
    }

    /**
     * Returns materialNo, not materialNumber; the two are separate fields.
     */
    public String getMaterialNo() {
        return materialNo;
    }

    public void setMaterialNo(String materialNo) {
        this.materialNo = materialNo;
    }
}
