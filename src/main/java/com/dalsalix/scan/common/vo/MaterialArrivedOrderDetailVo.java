/*
 * Holds one line of a material arrival order as a mutable bean: order, supplier, project and
 * warehouse codes, material data, planned, received, qualified, rejected, concession and scrapped
 * quantities, quality rates, cause data, and lists of model sequences, scrap cause details and
 * attachments. Each field is reached through its own getter and setter, which store and return the
 * value as given, with no checks, conversion or copying. The class computes nothing across fields,
 * so any relation between the quantities is kept by callers. Most fields start null; imgFlag and
 * the two int fields start at 0.
 */
package com.dalsalix.scan.common.vo;

import com.selralin.mgateway.vo.mes.cm.AttachmentVo;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists, and every field begins
 * at its Java default apart from imgFlag.
 */
public class MaterialArrivedOrderDetailVo {
    /**
     * A boxed Long, so an object whose id was never set returns null from getId, and toString
     * prints the text null.
     */
    private Long id;
    /**
     * Stored independently of arrivedOrderNum: nothing here links the two, and toString leaves
     * arriveId out.
     */
    private Long arriveId;//arrived_order的id
    private String siteCode;
    // 到货单号 
    private String arrivedOrderNum;
    // 供应商编码 
    private String supplierCode;
    // 供应商名称 
    private String supplierText;
    // 项目编号 
    private String projectNum;
    // 合格仓库代码 
    private String qnWarehouseCode;
    // 不合格仓库代码 
    private String noWarehouseCode;
    // 生产订单号
    private String productionOrderNum;

    /**
     * toString prints this under this exact key, and the accessors are getMaterialspec and
     * setMaterialspec, with the lower-case s.
     */
    private String materialspec;
    // 物料代码
    private String materialCode;
    // 物料描述
    private String materialText;
    // 计划数量
    private Double planQuantity;
    // 到货数量 
    private Double receivedQuantity;
    // 合格数量 
    private Double qualifiedQuantity;
    //物料描述单位
    private String materialUnitText;
    // 入库类型代码 
    private String moveTypeCode;
    // 状态 
    private Integer status;
    // 接收人
    private String receivedUser;
    // 生产单号
    private String productionOrder;
    // 订单单据号
    private String sourceNum;
    // 仓库管理员名称
    private String personnelName;
    //用户描述
    private String userText;
    // 备注
    private String memo;
    //移动类型描述
    private String moveTypeText;
    //不合格原因
    private List<String> causeCodes;

    //让步原因
    private String concessionCause;

    //报废原因
    private String scrappedCause;

    //让步接收数量
    private Double concessionQuantity;

    //报废数量
    private Double scrappedQuantity;

    //可质检数量
    private Double inStockQuantity;

    // 不合格数量
    private Double rejectedQuantity;
    // 剩余未处理不合格数量
    private Double unQqualifiedQuantity;
    //多品接收数量
    private Double quantity;
    //申请数量
    private Double hasRejectedQuantity;
    //图片状态
    private Integer imgFlag=0;
    //合格率
    private String qualityRate;
    //不合格率
    private String noQualityRate;
    /**
     * Held as one String beside the causeCodes list. The class never derives either from the
     * other, so callers must set both if both are read.
     */
    private String causeTexts;

    // 工装属性
    private Integer toolProperties;
    //型号顺序
    private int hasModelSequence;
    /**
     * Independent of the hasModelSequence int above: setting this list leaves the flag unchanged,
     * and the flag never clears the list.
     */
    private List<ModelSequenceVo> modelSequenceList;

    //解决方案
    private String solution;


    /*
     * 报废原因明细
     * */
    List<CauseDetailVo> scrappedCauseDetailVos;

    /**
     * A primitive int, unlike the Integer status field, so it reads 0 when unset and can never be
     * null. toString omits it.
     */
    private int arrivedOrdeStatus;

    /**
     * remark is declared below these accessors. Java lets methods use a field declared later in
     * the class, so the placement changes nothing.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Kept apart from memo: nothing copies one into the other, and unlike memo it is not printed
     * by toString.
     */
    private String remark;

    /**
     * Like the other Double accessors, this returns null rather than 0 for a value never set, so
     * unboxing it in arithmetic would throw NullPointerException.
     */
    public Double getHasRejectedQuantity() {
        return hasRejectedQuantity;
    }

    public void setHasRejectedQuantity(Double hasRejectedQuantity) {
        this.hasRejectedQuantity = hasRejectedQuantity;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    /**
     * Stored as given. The class does not check it against receivedQuantity or qualifiedQuantity,
     * nor keep unQqualifiedQuantity in step with it.
     */
    public Double getRejectedQuantity() {
        return rejectedQuantity;
    }

    public void setRejectedQuantity(Double rejectedQuantity) {
        this.rejectedQuantity = rejectedQuantity;
    }

    /**
     * An Integer, so null is possible. toolProperties is not part of the toString output.
     */
    public Integer getToolProperties() {
        return toolProperties;
    }

    public void setToolProperties(Integer toolProperties) {
        this.toolProperties = toolProperties;
    }

    public List<ModelSequenceVo> getModelSequenceList() {
        return modelSequenceList;
    }

    public void setModelSequenceList(List<ModelSequenceVo> modelSequenceList) {
        this.modelSequenceList = modelSequenceList;
    }

    /**
     * Returns 0 until set, since the field is a primitive int and cannot be null.
     */
    public int getHasModelSequence() {
        return hasModelSequence;
    }

    public void setHasModelSequence(int hasModelSequence) {
        this.hasModelSequence = hasModelSequence;
    }

    /**
     * inStockQuantity has no link in this class to receivedQuantity or qualifiedQuantity; it is
     * stored exactly as set.
     */
    public Double getInStockQuantity() {
        return inStockQuantity;
    }

    public void setInStockQuantity(Double inStockQuantity) {
        this.inStockQuantity = inStockQuantity;
    }

    /**
     * Returns the int as stored. No range of status values is enforced here.
     */
    public int getArrivedOrdeStatus() {
        return arrivedOrdeStatus;
    }

    public void setArrivedOrdeStatus(int arrivedOrdeStatus) {
        this.arrivedOrdeStatus = arrivedOrdeStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this object.
     * The value is null until the setter is called.
     */
    public List<CauseDetailVo> getScrappedCauseDetailVos() {
        return scrappedCauseDetailVos;
    }

    /**
     * Keeps the caller's reference, so later changes to that list show here too.
     */
    public void setScrappedCauseDetailVos(List<CauseDetailVo> scrappedCauseDetailVos) {
        this.scrappedCauseDetailVos = scrappedCauseDetailVos;
    }

    public String getConcessionCause() {
        return concessionCause;
    }

    public void setConcessionCause(String concessionCause) {
        this.concessionCause = concessionCause;
    }

    public String getScrappedCause() {
        return scrappedCause;
    }

    public void setScrappedCause(String scrappedCause) {
        this.scrappedCause = scrappedCause;
    }

    public Double getScrappedQuantity() {
        return scrappedQuantity;
    }

    public void setScrappedQuantity(Double scrappedQuantity) {
        this.scrappedQuantity = scrappedQuantity;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getArriveId() {
        return arriveId;
    }

    public void setArriveId(Long arriveId) {
        this.arriveId = arriveId;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getArrivedOrderNum() {
        return arrivedOrderNum;
    }

    public void setArrivedOrderNum(String arrivedOrderNum) {
        this.arrivedOrderNum = arrivedOrderNum;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierText() {
        return supplierText;
    }

    public void setSupplierText(String supplierText) {
        this.supplierText = supplierText;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public String getQnWarehouseCode() {
        return qnWarehouseCode;
    }

    public void setQnWarehouseCode(String qnWarehouseCode) {
        this.qnWarehouseCode = qnWarehouseCode;
    }

    public String getNoWarehouseCode() {
        return noWarehouseCode;
    }

    public void setNoWarehouseCode(String noWarehouseCode) {
        this.noWarehouseCode = noWarehouseCode;
    }

    public String getProductionOrderNum() {
        return productionOrderNum;
    }

    public void setProductionOrderNum(String productionOrderNum) {
        this.productionOrderNum = productionOrderNum;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialText() {
        return materialText;
    }

    public void setMaterialText(String materialText) {
        this.materialText = materialText;
    }

    public Double getPlanQuantity() {
        return planQuantity;
    }

    public void setPlanQuantity(Double planQuantity) {
        this.planQuantity = planQuantity;
    }

    public Double getReceivedQuantity() {
        return receivedQuantity;
    }

    public void setReceivedQuantity(Double receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

    public Double getQualifiedQuantity() {
        return qualifiedQuantity;
    }

    public void setQualifiedQuantity(Double qualifiedQuantity) {
        this.qualifiedQuantity = qualifiedQuantity;
    }

    public String getMoveTypeCode() {
        return moveTypeCode;
    }

    public void setMoveTypeCode(String moveTypeCode) {
        this.moveTypeCode = moveTypeCode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getReceivedUser() {
        return receivedUser;
    }

    public void setReceivedUser(String receivedUser) {
        this.receivedUser = receivedUser;
    }

    public String getProductionOrder() {
        return productionOrder;
    }

    public void setProductionOrder(String productionOrder) {
        this.productionOrder = productionOrder;
    }

    public String getSourceNum() {
        return sourceNum;
    }

    public void setSourceNum(String sourceNum) {
        this.sourceNum = sourceNum;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getUserText() {
        return userText;
    }

    public void setUserText(String userText) {
        this.userText = userText;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMaterialspec() {
        return materialspec;
    }

    public void setMaterialspec(String materialspec) {
        this.materialspec = materialspec;
    }

    public String getMaterialUnitText() {
        return materialUnitText;
    }

    public void setMaterialUnitText(String materialUnitText) {
        this.materialUnitText = materialUnitText;
    }

    public String getMoveTypeText() {
        return moveTypeText;
    }

    public void setMoveTypeText(String moveTypeText) {
        this.moveTypeText = moveTypeText;
    }

    /**
     * The same sharing as the other list accessors applies: the list returned is the one last
     * passed to setCauseCodes, or null.
     */
    public List<String> getCauseCodes() {
        return causeCodes;
    }

    public void setCauseCodes(List<String> causeCodes) {
        this.causeCodes = causeCodes;
    }

    public Double getConcessionQuantity() {
        return concessionQuantity;
    }

    public void setConcessionQuantity(Double concessionQuantity) {
        this.concessionQuantity = concessionQuantity;
    }

    public Double getUnQqualifiedQuantity() {
        return unQqualifiedQuantity;
    }

    public void setUnQqualifiedQuantity(Double unQqualifiedQuantity) {
        this.unQqualifiedQuantity = unQqualifiedQuantity;
    }

    /**
     * A fresh object gives 0 from the field initializer, but setImgFlag accepts null, after which
     * this returns null.
     */
    public Integer getImgFlag() {
        return imgFlag;
    }

    public void setImgFlag(Integer imgFlag) {
        this.imgFlag = imgFlag;
    }

    public String getQualityRate() {
        return qualityRate;
    }

    public void setQualityRate(String qualityRate) {
        this.qualityRate = qualityRate;
    }

    public String getNoQualityRate() {
        return noQualityRate;
    }

    public void setNoQualityRate(String noQualityRate) {
        this.noQualityRate = noQualityRate;
    }

    public String getCauseTexts() {
        return causeTexts;
    }

    public void setCauseTexts(String causeTexts) {
        this.causeTexts = causeTexts;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    /**
     * purchaseUnitPrice is declared after these accessors, which Java resolves regardless of
     * order.
     */
    public Double getPurchaseUnitPrice() {
        return purchaseUnitPrice;
    }

    public void setPurchaseUnitPrice(Double purchaseUnitPrice) {
        this.purchaseUnitPrice = purchaseUnitPrice;
    }

    //采购单价
    private Double purchaseUnitPrice;
    /**
     * Has no access modifier, so code in this package can read or assign the list directly,
     * bypassing the setter. scrappedCauseDetailVos is declared the same way.
     */
    List<AttachmentVo> attachmentVos;

    public List<AttachmentVo> getAttachmentVos() {
        return attachmentVos;
    }

    public void setAttachmentVos(List<AttachmentVo> attachmentVos) {
        this.attachmentVos = attachmentVos;
    }

    /**
     * Builds the text by concatenation in a fixed field order. String fields are wrapped in single
     * quotes, so an unset siteCode prints as siteCode='null', while numbers and the list print
     * bare. Only part of the state is shown: arriveId, remark, the concession and scrap causes,
     * scrappedQuantity, the in-stock, rejected, quantity and hasRejectedQuantity values,
     * toolProperties, the model-sequence fields, arrivedOrdeStatus and both detail lists are not
     * included.
     */
    @Override
    public String toString() {
        // causeCodes is appended through the list's own toString, so a null list prints as null.
        return "MaterialArrivedOrderDetailVo{" +
                "id=" + id +
                ", siteCode='" + siteCode + '\'' +
                ", arrivedOrderNum='" + arrivedOrderNum + '\'' +
                ", supplierCode='" + supplierCode + '\'' +
                ", supplierText='" + supplierText + '\'' +
                ", projectNum='" + projectNum + '\'' +
                ", qnWarehouseCode='" + qnWarehouseCode + '\'' +
                ", noWarehouseCode='" + noWarehouseCode + '\'' +
                ", productionOrderNum='" + productionOrderNum + '\'' +
                ", materialCode='" + materialCode + '\'' +
                ", materialText='" + materialText + '\'' +
                ", planQuantity=" + planQuantity +
                ", receivedQuantity=" + receivedQuantity +
                ", qualifiedQuantity=" + qualifiedQuantity +
                ", moveTypeCode='" + moveTypeCode + '\'' +
                ", status=" + status +
                ", receivedUser='" + receivedUser + '\'' +
                ", productionOrder='" + productionOrder + '\'' +
                ", sourceNum='" + sourceNum + '\'' +
                ", personnelName='" + personnelName + '\'' +
                ", userText='" + userText + '\'' +
                ", memo='" + memo + '\'' +
                ", materialspec='" + materialspec + '\'' +
                ", materialUnitText='" + materialUnitText + '\'' +
                ", moveTypeText='" + moveTypeText + '\'' +
                ", causeCodes=" + causeCodes +
                ", concessionQuantity=" + concessionQuantity +
                ", unQqualifiedQuantity=" + unQqualifiedQuantity +
                ", imgFlag=" + imgFlag +
                ", qualityRate='" + qualityRate + '\'' +
                ", noQualityRate='" + noQualityRate + '\'' +
                ", causeTexts='" + causeTexts + '\'' +
                ", solution='" + solution + '\'' +
                ", purchaseUnitPrice=" + purchaseUnitPrice +
                '}';
    }
}
