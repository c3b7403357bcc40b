/*
 * Outgoing order detail line that extends MaterialOutgoingOrderDetailVo, implements
 * MaterialBaseVoInterface and keeps every value in its own private fields. Every accessor except
 * the customer pair carries @Override, so code holding a line through either parent type reads and
 * writes these fields; the customer accessors exist only on this class. Besides the order and
 * material identity, it carries planned, actual, check, qualified and unqualified quantities,
 * separate warehouses for qualified and unqualified goods, production order and lot numbers, and
 * cause codes. MaterialOutgoingVo types its lines as the parent class, so instances of this class
 * fit in that list.
 */
package com.dalsalix.scan.common.vo;

import com.dalsalix.scan.common.vo.vointerface.MaterialBaseVoInterface;
import com.dalsalix.scan.common.vo.vointerface.MaterialOutgoingOrderDetailVo;

import java.util.List;

public class MaterialOutgoingOrderDetailVo2  extends MaterialOutgoingOrderDetailVo implements MaterialBaseVoInterface {
    private String productionControlNum;
    /**
     * This is a boxed Long, so an unset id reads as null, unlike the primitive id of the lot-line
     * class, which reads as 0.
     */
    private Long id;
    private String siteCode;
    private String outgoingOrderNum;
    /**
     * This field has no default, so a fresh object reports a null status, whereas the lot-line
     * class starts status at 0.
     */
    private Integer status;
    private String operatorUser;
    /** 原因代号 */
    private List<String> causeCodes;
    /** 合格数量 */
    private Double qualifiedQuantity;
    /** 不合格数量 */
    private Double unQualifiedQuantity;
    /**
     * This is the only field with an initial value; every other field stays null until its setter
     * runs.
     */
    private Integer imgFlag =0 ;
    /** 合格仓库 */
    private String qnWarehouseCode;
    /** 不合格仓库 */
    private String noWarehouseCode;
    /** 项目编号 */
    private String projectNum;

    /**
     * This free-text customer sits beside customerCode below, and the two are set independently.
     */
    private String customer;
    /** 物料编号 */
    private String materialCode;
    /** 业务类型 */
    private String businessTypeCode;
    /** 计划数量、可发货数量 */
    private Double planQuantity;
    /** 发货数量 */
    private Double actualQuantity;
    /** 物料名 */
    private String materialText;
    /** 质检数量 */
    private Double checkQuantity;
    /** 客户编码 */
    private String customerCode;
    /** 客户订单数量 */
    private Double orderQuantity;
    /** 生产工单号 */
    private String productionOrderNum;
    /** 生产批次号 */
    private String productionLotNum;
    /** 备注 */
    private String remark;

    @Override
    public String getProductionControlNum() {
        return productionControlNum;
    }

    @Override
    public void setProductionControlNum(String productionControlNum) {
        this.productionControlNum = productionControlNum;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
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
    public String getOutgoingOrderNum() {
        return outgoingOrderNum;
    }

    @Override
    public void setOutgoingOrderNum(String outgoingOrderNum) {
        this.outgoingOrderNum = outgoingOrderNum;
    }

    @Override
    public Integer getStatus() {
        return status;
    }

    @Override
    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public String getOperatorUser() {
        return operatorUser;
    }

    @Override
    public void setOperatorUser(String operatorUser) {
        this.operatorUser = operatorUser;
    }

    @Override
    public List<String> getCauseCodes() {
        return causeCodes;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through the getter.
     */
    @Override
    public void setCauseCodes(List<String> causeCodes) {
        this.causeCodes = causeCodes;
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
    public Double getUnQualifiedQuantity() {
        return unQualifiedQuantity;
    }

    @Override
    public void setUnQualifiedQuantity(Double unQualifiedQuantity) {
        this.unQualifiedQuantity = unQualifiedQuantity;
    }

    @Override
    public Integer getImgFlag() {
        return imgFlag;
    }

    @Override
    public void setImgFlag(Integer imgFlag) {
        this.imgFlag = imgFlag;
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
    public String getProjectNum() {
        return projectNum;
    }

    @Override
    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    /**
     * Never returns null. An unset customer, or one cleared with setCustomer(null), comes back as
     * "", while getCustomerCode still returns null when unset.
     */
    public String getCustomer() {
        if(customer==null){
            return "";
        }
        return customer;
    }

    /**
     * Stores the value as given, including null; the null-to-"" mapping happens only in the
     * getter, so the field itself can still hold null.
     */
    public void setCustomer(String customer) {
        this.customer = customer;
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
    public String getBusinessTypeCode() {
        return businessTypeCode;
    }

    @Override
    public void setBusinessTypeCode(String businessTypeCode) {
        this.businessTypeCode = businessTypeCode;
    }

    @Override
    public Double getPlanQuantity() {
        return planQuantity;
    }

    @Override
    public void setPlanQuantity(Double planQuantity) {
        this.planQuantity = planQuantity;
    }

    /**
     * The quantities are boxed Double values that stay null until set, and arithmetic on an unset
     * one unboxes it and throws NullPointerException.
     */
    @Override
    public Double getActualQuantity() {
        return actualQuantity;
    }

    @Override
    public void setActualQuantity(Double actualQuantity) {
        this.actualQuantity = actualQuantity;
    }

    @Override
    public String getMaterialText() {
        return materialText;
    }

    @Override
    public void setMaterialText(String materialText) {
        this.materialText = materialText;
    }

    @Override
    public Double getCheckQuantity() {
        return checkQuantity;
    }

    @Override
    public void setCheckQuantity(Double checkQuantity) {
        this.checkQuantity = checkQuantity;
    }

    @Override
    public String getCustomerCode() {
        return customerCode;
    }

    @Override
    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    @Override
    public Double getOrderQuantity() {
        return orderQuantity;
    }

    @Override
    public void setOrderQuantity(Double orderQuantity) {
        this.orderQuantity = orderQuantity;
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
    public String getProductionLotNum() {
        return productionLotNum;
    }

    @Override
    public void setProductionLotNum(String productionLotNum) {
        this.productionLotNum = productionLotNum;
    }

    @Override
    public String getRemark() {
        return remark;
    }

    @Override
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
