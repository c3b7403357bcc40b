/*
 * Subclass of MaterialArrivedOrderDetailVo that also implements MaterialBaseVoInterface. It
 * declares its own copy of most of the parent's fields under the same names, and overrides their
 * getters, setters and toString to use these copies. The parent's fields are private or hidden by
 * these declarations, so a value set through this object lands only in this class's field, while
 * the parent's same-named field keeps its default. Fields it does not redeclare, such as
 * inStockQuantity, toolProperties, arrivedOrdeStatus and remark, still use the inherited accessors
 * and the parent's storage.
 */
package com.dalsalix.scan.common.vo;

import com.dalsalix.scan.common.vo.vointerface.MaterialBaseVoInterface;
import com.selralin.mgateway.vo.mes.cm.AttachmentVo;

import java.util.List;

/**
 * Each instance therefore holds two sets of storage for the shared names, and nothing in this
 * class copies between them. Code that needs a value must go through the overridden methods.
 */
public class MaterialArrivedOrderDetailVo2 extends MaterialArrivedOrderDetailVo implements MaterialBaseVoInterface {
    /**
     * Hides the parent's private id. Since getId and setId are overridden below, the parent's id
     * is never touched through this object's public methods.
     */
    private Long id;
    /**
     * Also hidden. This class's toString, like the parent's, does not print arriveId.
     */
    private Long arriveId;//arrived_order的id
    /**
     * A hidden copy: the parent's siteCode stays null however this object's setter is used.
     */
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
     * Each redeclared field, this one included, is reached only through the matching override
     * below. Removing an override while keeping the field would leave the inherited accessor
     * reading the parent's copy instead.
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


    // 剩余未处理不合格数量
    private Double unQqualifiedQuantity;

    //图片状态
    private Integer imgFlag=0;
    //合格率
    private String qualityRate;
    //不合格率
    private String noQualityRate;
    /**
     * Still a lone String beside causeCodes; neither is built from the other.
     */
    private String causeTexts;


    //解决方案
    private String solution;


    /*
     * 报废原因明细
     * */
    List<CauseDetailVo> scrappedCauseDetailVos;
    /**
     * Uses the list declared just above, which hides the parent's package-private field of the
     * same name. Code in this package that touches the field directly reaches the parent's copy
     * when the reference's static type is MaterialArrivedOrderDetailVo, and this copy when it is
     * this class.
     */
    @Override
    public List<CauseDetailVo> getScrappedCauseDetailVos() {
        return scrappedCauseDetailVos;
    }
    @Override
    public void setScrappedCauseDetailVos(List<CauseDetailVo> scrappedCauseDetailVos) {
        this.scrappedCauseDetailVos = scrappedCauseDetailVos;
    }
    /**
     * Overrides the parent's getter. Neither toString prints concessionCause or scrappedCause.
     */
    @Override
    public String getConcessionCause() {
        return concessionCause;
    }
    @Override
    public void setConcessionCause(String concessionCause) {
        this.concessionCause = concessionCause;
    }
    @Override
    public String getScrappedCause() {
        return scrappedCause;
    }
    @Override
    public void setScrappedCause(String scrappedCause) {
        this.scrappedCause = scrappedCause;
    }
    /**
     * scrappedQuantity is likewise left out of both toString outputs, so only the getter shows it.
     */
    @Override
    public Double getScrappedQuantity() {
        return scrappedQuantity;
    }
    @Override
    public void setScrappedQuantity(Double scrappedQuantity) {
        this.scrappedQuantity = scrappedQuantity;
    }
    /**
     * Overrides the parent's getter so reads come from this class's id. The same pattern holds for
     * every accessor pair below.
     */
    @Override
    public Long getId() {
        return id;
    }
    @Override
    public void setId(Long id) {
        this.id = id;
    }
    @Override
    public Long getArriveId() {
        return arriveId;
    }
    @Override
    public void setArriveId(Long arriveId) {
        this.arriveId = arriveId;
    }
    @Override
    public String getSiteCode() {
        return siteCode;
    }
    @Override
    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }
    @Override
    public String getArrivedOrderNum() {
        return arrivedOrderNum;
    }
    @Override
    public void setArrivedOrderNum(String arrivedOrderNum) {
        this.arrivedOrderNum = arrivedOrderNum;
    }
    @Override
    public String getSupplierCode() {
        return supplierCode;
    }
    @Override
    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }
    @Override
    public String getSupplierText() {
        return supplierText;
    }
    @Override
    public void setSupplierText(String supplierText) {
        this.supplierText = supplierText;
    }
    @Override
    public String getProjectNum() {
        return projectNum;
    }
    @Override
    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }
    @Override
    public String getQnWarehouseCode() {
        return qnWarehouseCode;
    }
    @Override
    public void setQnWarehouseCode(String qnWarehouseCode) {
        this.qnWarehouseCode = qnWarehouseCode;
    }
    @Override
    public String getNoWarehouseCode() {
        return noWarehouseCode;
    }
    @Override
    public void setNoWarehouseCode(String noWarehouseCode) {
        this.noWarehouseCode = noWarehouseCode;
    }
    @Override
    public String getProductionOrderNum() {
        return productionOrderNum;
    }
    @Override
    public void setProductionOrderNum(String productionOrderNum) {
        this.productionOrderNum = productionOrderNum;
    }
    @Override
    public String getMaterialCode() {
        return materialCode;
    }
    @Override
    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }
    @Override
    public String getMaterialText() {
        return materialText;
    }
    @Override
    public void setMaterialText(String materialText) {
        this.materialText = materialText;
    }
    /**
     * Quantities are boxed Double here too, so unset ones are null, and unboxing them in
     * arithmetic throws NullPointerException.
     */
    @Override
    public Double getPlanQuantity() {
        return planQuantity;
    }
    @Override
    public void setPlanQuantity(Double planQuantity) {
        this.planQuantity = planQuantity;
    }
    @Override
    public Double getReceivedQuantity() {
        return receivedQuantity;
    }
    @Override
    public void setReceivedQuantity(Double receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }
    @Override
    public Double getQualifiedQuantity() {
        return qualifiedQuantity;
    }
    @Override
    public void setQualifiedQuantity(Double qualifiedQuantity) {
        this.qualifiedQuantity = qualifiedQuantity;
    }
    @Override
    public String getMoveTypeCode() {
        return moveTypeCode;
    }
    @Override
    public void setMoveTypeCode(String moveTypeCode) {
        this.moveTypeCode = moveTypeCode;
    }
    /**
     * The Integer status can be null here, unlike arrivedOrdeStatus, which this class does not
     * redeclare and so still lives in the parent as an int.
     */
    @Override
    public Integer getStatus() {
        return status;
    }
    @Override
    public void setStatus(Integer status) {
        this.status = status;
    }
    @Override
    public String getReceivedUser() {
        return receivedUser;
    }
    @Override
    public void setReceivedUser(String receivedUser) {
        this.receivedUser = receivedUser;
    }
    @Override
    public String getProductionOrder() {
        return productionOrder;
    }
    @Override
    public void setProductionOrder(String productionOrder) {
        this.productionOrder = productionOrder;
    }
    @Override
    public String getSourceNum() {
        return sourceNum;
    }
    @Override
    public void setSourceNum(String sourceNum) {
        this.sourceNum = sourceNum;
    }
    @Override
    public String getPersonnelName() {
        return personnelName;
    }
    @Override
    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }
    @Override
    public String getUserText() {
        return userText;
    }
    @Override
    public void setUserText(String userText) {
        this.userText = userText;
    }
    @Override
    public String getMemo() {
        return memo;
    }
    @Override
    public void setMemo(String memo) {
        this.memo = memo;
    }
    @Override
    public String getMaterialspec() {
        return materialspec;
    }
    @Override
    public void setMaterialspec(String materialspec) {
        this.materialspec = materialspec;
    }
    @Override
    public String getMaterialUnitText() {
        return materialUnitText;
    }
    @Override
    public void setMaterialUnitText(String materialUnitText) {
        this.materialUnitText = materialUnitText;
    }
    @Override
    public String getMoveTypeText() {
        return moveTypeText;
    }
    @Override
    public void setMoveTypeText(String moveTypeText) {
        this.moveTypeText = moveTypeText;
    }
    /**
     * Returns the held list itself, so edits by a caller are seen here. The value is null until
     * setCauseCodes runs.
     */
    @Override
    public List<String> getCauseCodes() {
        return causeCodes;
    }
    @Override
    public void setCauseCodes(List<String> causeCodes) {
        this.causeCodes = causeCodes;
    }
    @Override
    public Double getConcessionQuantity() {
        return concessionQuantity;
    }
    @Override
    public void setConcessionQuantity(Double concessionQuantity) {
        this.concessionQuantity = concessionQuantity;
    }
    /**
     * unQqualifiedQuantity is redeclared, but rejectedQuantity and inStockQuantity are not, so
     * those go to the parent's fields while this one stays here.
     */
    @Override
    public Double getUnQqualifiedQuantity() {
        return unQqualifiedQuantity;
    }
    @Override
    public void setUnQqualifiedQuantity(Double unQqualifiedQuantity) {
        this.unQqualifiedQuantity = unQqualifiedQuantity;
    }
    /**
     * Reads this class's imgFlag, which starts at 0 from its own initializer. The parent's
     * initializer sets only the parent's copy.
     */
    @Override
    public Integer getImgFlag() {
        return imgFlag;
    }
    @Override
    public void setImgFlag(Integer imgFlag) {
        this.imgFlag = imgFlag;
    }
    /**
     * Rates are kept as Strings. This class neither computes them from the quantities nor checks
     * their format.
     */
    @Override
    public String getQualityRate() {
        return qualityRate;
    }
    @Override
    public void setQualityRate(String qualityRate) {
        this.qualityRate = qualityRate;
    }
    @Override
    public String getNoQualityRate() {
        return noQualityRate;
    }
    @Override
    public void setNoQualityRate(String noQualityRate) {
        this.noQualityRate = noQualityRate;
    }
    @Override
    public String getCauseTexts() {
        return causeTexts;
    }
    @Override
    public void setCauseTexts(String causeTexts) {
        this.causeTexts = causeTexts;
    }
    @Override
    public String getSolution() {
        return solution;
    }
    @Override
    public void setSolution(String solution) {
        this.solution = solution;
    }
    /**
     * purchaseUnitPrice is declared just below, and it hides the parent's private field of the
     * same name.
     */
    @Override
    public Double getPurchaseUnitPrice() {
        return purchaseUnitPrice;
    }
    @Override
    public void setPurchaseUnitPrice(Double purchaseUnitPrice) {
        this.purchaseUnitPrice = purchaseUnitPrice;
    }

    //采购单价
    private Double purchaseUnitPrice;
    /**
     * Package-private like the parent's list, which it hides. As with scrappedCauseDetailVos,
     * direct field access in this package depends on the reference's static type.
     */
    List<AttachmentVo> attachmentVos;
    @Override
    public List<AttachmentVo> getAttachmentVos() {
        return attachmentVos;
    }
    /**
     * Stores the caller's reference without copying.
     */
    @Override
    public void setAttachmentVos(List<AttachmentVo> attachmentVos) {
        this.attachmentVos = attachmentVos;
    }

    /**
     * Prints the same keys, in the same order and with the same leading text, as the parent's
     * version, so output from the two types looks alike. It reads this class's fields, which is
     * where the overridden setters put their values. Fields kept only in the parent, such as
     * inStockQuantity or toolProperties, are not printed.
     */
    @Override
    public String toString() {
        // String fields are quoted, so a null one shows as name='null'. purchaseUnitPrice, the
        // last key, prints bare.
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
