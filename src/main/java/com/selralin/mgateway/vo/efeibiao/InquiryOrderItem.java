/*
 * Carries one line of an inquiry order as plain get/set properties with no logic between them:
 * part identity, materials, dimensions with a SizeUnit, quantities, delivery batch data, price and
 * tax rate, approval and status text, and preview and file location strings. It points to its
 * parent InquiryOrder both by id string and by object reference, and to its InquiryOrderItemFile
 * entries as a list, while each file can point back to its item the same two ways. Each setter
 * stores exactly what it is given, so no field is ever derived from or kept in step with another.
 * Callers must fill every field they later read.
 */
package com.selralin.mgateway.vo.efeibiao;

import com.selralin.mgateway.enumeration.efeibiao.SizeUnit;
import com.selralin.mgateway.vo.efeibiao.order.BatchDeliverItem;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class InquiryOrderItem extends BaseEntity {
    private String inquiryOrderItemId; //询价单明细单据编号
    private String inquiryOrderId;  //询价单id
    private String partName;    //零件名称
    private String insideCode;  //内部物料编码
    /**
     * A separate Integer from lineNum further down; neither setter copies into the other, so
     * readers must use whichever one the data source fills.
     */
    private Integer lineNumber; //询价单行号
    private String shape;   //形态（棒材、锻件等）
    private String materialName1;   //材质1
    private String materialGroup;   //物料组
    private String materialDescription;   //物料描述
    private String materialId1; //材质id1
    private String processingStatus;   //加工状态
    private String materialName2;   //材质2
    private String materialId2; //材质id2
    private String remark; //备注
    private String approvalLabel;   //审批标签
    private String approvalStatus;  //审批状态
    private String costCenter;  //成本中心
    private String settlementIdentifier;    //结算标识
    private String linkMan; //联系人
    private String factory; //工厂
    private String inventoryLocation; //库存地点
    /**
     * The dimensions are boxed Doubles, so null means not given, and unboxing a null into a double
     * throws NullPointerException. Their only unit is sizeUnit, and nothing here converts between
     * units.
     */
    private Double length; //长
    private Double width;   //宽
    private Double height;  //高
    private SizeUnit sizeUnit; //尺寸单位
    private String tags;    //标签文件
    /**
     * The three num fields are Strings, so code that treats them as numbers must parse them and
     * handle null or non-numeric text itself.
     */
    private String num1;    //数字1
    private String num2;    //数字2
    private String num3;    //数字3
    private String detail;  //明细
    private String quantityUnit;  //单位
    /**
     * Kept apart from suttle; setting one leaves the other unchanged.
     */
    private Double purchaseNum; 		//采购数量 
    /**
     * The setter keeps the caller's list object itself. A null here means no list was set, which
     * differs from an empty list, so check for null before iterating.
     */
    private List<InquiryOrderItemFile> inquiryOrderItemFiles;   //图片
    /**
     * Held beside inquiryOrderId, and nothing here keeps the object and the id string in step.
     */
    private InquiryOrder inquiryOrder;  //询价单
    /**
     * Arrays are stored by reference, so a caller that changes the array after setting it changes
     * what this object returns; the same holds for sei_inquiryOrderId.
     */
    private String[] sei_projectInfoId; //项目id
    private String sec_projectInfoId;
    private List<BatchDeliverItem> sec_batchDeliverItem; //交货批次
    private String[] sei_inquiryOrderId; //询价单id
    /**
     * The i__ fields are independent of inquiryOrderId and sei_inquiryOrderId; setting one of them
     * leaves the others as they were.
     */
    private String i__inquiryOrderId;
    private String i__manufacturerId;
    private String i__inquiryType; //询价单类型
    private Double suttle;  //数量
    /**
     * Flag-style values such as this, isVisiblePrice and hasNoPic are Integers, so null stays
     * distinct from every number. Compare them with equals, because == on two Integer objects
     * checks identity once values leave the small cached range.
     */
    private Integer isMatchDrawingCloud;    //是否上传图纸云
    private String picVersion;
    private String partNumber;  //零件编号
    private String customTags; //自定义标签
    /**
     * A BigDecimal, so the price stays exact, unlike the Double fields in this class.
     */
    private BigDecimal price1;  //零件价格
    private Integer isVisiblePrice; //是否可见价格
    private String materialNumber; //物料编号
    private String partId;  //零件号
    /**
     * batchDeliverNum, batchDeliverItem and the sec_batchDeliverItem list are independent fields;
     * nothing here checks that the count matches the list size.
     */
    private Integer batchDeliverNum; //交货批次number
    /**
     * Date is mutable, and the setter keeps the caller's instance, so changing that Date later
     * also changes this item's delivery time.
     */
    private Date deliveryTime; //交货时间
    private String batchDeliverItem; //交货批次item
    /**
     * materialNo, materialNumber, partNumber and partId are four separate Strings, and none of
     * their setters touches the others.
     */
    private String materialNo;  //物料号
    private Integer hasNoPic;   //是否已上传图纸
    private String specifications;  //材料规格
    private String brand;   //材料品牌
    private String ownProjectName;  //归属项目名称
    /**
     * A single String next to sei_projectInfoId and sec_projectInfoId; each is set on its own.
     */
    private String projectInfoId;   //项目id
    private String bomAccId;    //bom管理报账编号
    private String applyType;   //申请类型
    private String applyNumber; //申请编号
    private Integer lineNum;    //行号
    private String source;  //来源
    private String sec_thumbnailUrl;
    private String smallPreviewUrl; //小图
    private String bigPreviewUrl;   //大图
    /**
     * These flat file fields sit beside the inquiryOrderItemFiles list, whose entries have the
     * same kinds of fields. Nothing copies between them, so a caller must fill whichever side it
     * later reads.
     */
    private String fileId;
    private String fileBucketName;
    private String filePath;    //云端文件路径
    private String fileRealName;
    private String fileName;    //文件名
    /**
     * An Integer, so it stays null until set.
     */
    private Integer fileStatus;

    /**
     * The status and its description are set independently, so changing the status does not
     * refresh inquiryOrderItemStatusDesc.
     */
    private String inquiryOrderItemStatus;
    private String sendManufacturerId;
    private String inquiryOrderItemStatusDesc;
    /**
     * A primitive int, so it reads 0 until set and can never be null, unlike the Integer flags
     * above.
     */
    private int canEditPrice;

    /**
     * Unlike price1, this is a binary Double, so convert it with BigDecimal.valueOf before
     * combining it with the price. For 0.1, valueOf gives 0.1, while new BigDecimal(0.1) gives
     * 0.1000000000000000055511151231257827021181583404541015625.
     */
    private Double supplierTaxRate;
    private String processType;
    private String partType;
    private String quantityUnitDesc;
    private String figureNo;

    public String getPartType() {
        return partType;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    public String getProcessType() {
        return processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public Double getSupplierTaxRate() {
        return supplierTaxRate;
    }

    public void setSupplierTaxRate(Double supplierTaxRate) {
        this.supplierTaxRate = supplierTaxRate;
    }

    public Integer getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(Integer fileStatus) {
        this.fileStatus = fileStatus;
    }

    public String getQuantityUnitDesc() {
        return quantityUnitDesc;
    }

    public void setQuantityUnitDesc(String quantityUnitDesc) {
        this.quantityUnitDesc = quantityUnitDesc;
    }

    public int getCanEditPrice() {
        return canEditPrice;
    }

    public void setCanEditPrice(int canEditPrice) {
        this.canEditPrice = canEditPrice;
    }

    public String getInquiryOrderItemStatusDesc() {
        return inquiryOrderItemStatusDesc;
    }

    public void setInquiryOrderItemStatusDesc(String inquiryOrderItemStatusDesc) {
        this.inquiryOrderItemStatusDesc = inquiryOrderItemStatusDesc;
    }

    /**
     * Starts at 0 explicitly, and both getHasPicture and isHasPicture read it.
     */
    private int hasPicture = 0;

    public int getHasPicture() {
        return hasPicture;
    }

    public String getInquiryOrderItemStatus() {
        return inquiryOrderItemStatus;
    }

    public void setInquiryOrderItemStatus(String inquiryOrderItemStatus) {
        this.inquiryOrderItemStatus = inquiryOrderItemStatus;
    }

    public String getSendManufacturerId() {
        return sendManufacturerId;
    }

    public void setSendManufacturerId(String sendManufacturerId) {
        this.sendManufacturerId = sendManufacturerId;
    }

    /**
     * Returns the same int as getHasPicture. Under JavaBeans naming an is-prefixed reader counts
     * only for boolean properties, so bean tools see this value through getHasPicture.
     */
    public int isHasPicture() {
        return hasPicture;
    }

    public void setHasPicture(int hasPicture) {
        this.hasPicture = hasPicture;
    }

    public String getSmallPreviewUrl() {
        return smallPreviewUrl;
    }

    public void setSmallPreviewUrl(String smallPreviewUrl) {
        this.smallPreviewUrl = smallPreviewUrl;
    }

    public String getBigPreviewUrl() {
        return bigPreviewUrl;
    }

    public void setBigPreviewUrl(String bigPreviewUrl) {
        this.bigPreviewUrl = bigPreviewUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInquiryOrderItemId() {
        return inquiryOrderItemId;
    }

    public void setInquiryOrderItemId(String inquiryOrderItemId) {
        this.inquiryOrderItemId = inquiryOrderItemId;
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

    public Integer getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(Integer lineNumber) {
        this.lineNumber = lineNumber;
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
     * Returns null when unset, and then the three dimensions have no stated unit.
     */
    public SizeUnit getSizeUnit() {
        return sizeUnit;
    }

    public void setSizeUnit(SizeUnit sizeUnit) {
        this.sizeUnit = sizeUnit;
    }

    public String getTags() {
        return tags;
    }

    public String getFigureNo() {
        return figureNo;
    }

    public void setFigureNo(String figureNo) {
        this.figureNo = figureNo;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getNum1() {
        return num1;
    }

    public void setNum1(String num1) {
        this.num1 = num1;
    }

    public String getNum2() {
        return num2;
    }

    public void setNum2(String num2) {
        this.num2 = num2;
    }

    public String getNum3() {
        return num3;
    }

    public void setNum3(String num3) {
        this.num3 = num3;
    }

    public String getQuantityUnit() {
        return quantityUnit;
    }

    public void setQuantityUnit(String quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that edits it changes this
     * item.
     */
    public List<InquiryOrderItemFile> getInquiryOrderItemFiles() {
        return inquiryOrderItemFiles;
    }

    public void setInquiryOrderItemFiles(List<InquiryOrderItemFile> inquiryOrderItemFiles) {
        this.inquiryOrderItemFiles = inquiryOrderItemFiles;
    }

    public Double getPurchaseNum() {
        return purchaseNum;
    }

    public void setPurchaseNum(Double purchaseNum) {
        this.purchaseNum = purchaseNum;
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

    public String getI__inquiryOrderId() {
        return i__inquiryOrderId;
    }

    public void setI__inquiryOrderId(String i__inquiryOrderId) {
        this.i__inquiryOrderId = i__inquiryOrderId;
    }

    public String getI__manufacturerId() {
        return i__manufacturerId;
    }

    public void setI__manufacturerId(String i__manufacturerId) {
        this.i__manufacturerId = i__manufacturerId;
    }

    public String getSec_thumbnailUrl() {
        return sec_thumbnailUrl;
    }

    public void setSec_thumbnailUrl(String sec_thumbnailUrl) {
        this.sec_thumbnailUrl = sec_thumbnailUrl;
    }

    public String getI__inquiryType() {
        return i__inquiryType;
    }

    public void setI__inquiryType(String i__inquiryType) {
        this.i__inquiryType = i__inquiryType;
    }

    /**
     * Returns the stored array itself, so writes into it change this object.
     */
    public String[] getSei_inquiryOrderId() {
        return sei_inquiryOrderId;
    }

    public void setSei_inquiryOrderId(String[] sei_inquiryOrderId) {
        this.sei_inquiryOrderId = sei_inquiryOrderId;
    }

    public Double getSuttle() {
        return suttle;
    }

    public void setSuttle(Double suttle) {
        this.suttle = suttle;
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

    public String getSec_projectInfoId() {
        return sec_projectInfoId;
    }

    public void setSec_projectInfoId(String sec_projectInfoId) {
        this.sec_projectInfoId = sec_projectInfoId;
    }

    /**
     * Returns null when no price was set, so check for null before any arithmetic.
     */
    public BigDecimal getPrice1() {
        return price1;
    }

    public void setPrice1(BigDecimal price1) {
        this.price1 = price1;
    }

    public Integer getIsVisiblePrice() {
        return isVisiblePrice;
    }

    public void setIsVisiblePrice(Integer isVisiblePrice) {
        this.isVisiblePrice = isVisiblePrice;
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

    /**
     * Returns the stored Date instance, so a caller that modifies it changes this item's delivery
     * time.
     */
    public Date getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Date deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getMaterialNo() {
        return materialNo;
    }

    public void setMaterialNo(String materialNo) {
        this.materialNo = materialNo;
    }

    public Integer getHasNoPic() {
        return hasNoPic;
    }

    public void setHasNoPic(Integer hasNoPic) {
        this.hasNoPic = hasNoPic;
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
     * Returns the stored array itself rather than a copy.
     */
    public String[] getSei_projectInfoId() {
        return sei_projectInfoId;
    }

    public void setSei_projectInfoId(String[] sei_projectInfoId) {
        this.sei_projectInfoId = sei_projectInfoId;
    }

    /**
     * Returns the stored list itself, so adds or removes made by the caller show up here.
     */
    public List<BatchDeliverItem> getSec_batchDeliverItem() {
        return sec_batchDeliverItem;
    }

    public void setSec_batchDeliverItem(List<BatchDeliverItem> sec_batchDeliverItem) {
        this.sec_batchDeliverItem = sec_batchDeliverItem;
    }
}
