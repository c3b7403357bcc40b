/*
 * Holds one scanned lot line of an outgoing inspection order: the order detail and inventory item
 * it belongs to, the material and lot, the planned, actual, check, qualified, unqualified and
 * rejected quantities, where the goods are stored, and the chosen cause codes.
 * MaterialOutgoingOrderCheckVo gathers these lines in a list. Every accessor reads or writes its
 * field directly. clone is the only method with logic, and it gives a shallow copy, so a line can
 * be duplicated and its own scalar fields edited without touching the source.
 */
package com.dalsalix.scan.common.vo;

import java.util.List;

/**
 * Description :委外检验发货单gps扫码
 */
public class MaterialOutgoingOrderDetailInventoryLotnumVo implements Cloneable{
    /**
     * This is a primitive long, so an unset id reads as 0 rather than null; the other two long id
     * fields behave the same way.
     */
    private long id;
    /** 委外检验发货Material Outgoing Order detail_Id */
    private long materialOutgoingOrderdetailId;
    private String materialCode;
    private String materialText;
    /** 委外检验发货LotNum */
    private String lotNum;

    /** 委外检验发货Inventory_itemId */
    private long inventoryItemId;

    /** 委外检验计划数量 */
    private Double planQuantity;

    private String projectNum;

    // 单价
    private Double price;

    // 实发数量
    private Double actualQuantity;

    // 合格数量
    private Double qualifiedQuantity;

    // 不合格数量
    private Double unQualifiedQuantity;

    /**
     * Like every quantity in this class, it is a boxed Double that stays null until set, and
     * unboxing an unset value throws NullPointerException.
     */
    private Double rejectedQuantity;

    /** 质检数量 */
    private Double checkQuantity;

    /** 委外检验仓库 */
    private String warehouseCode;

    /** 委外检验发货单号 */
    private String outgoingOrderNum;
    private String packingOrderNum;
    // 供应商描述
    private String supplierText;

    // 状态
    private Integer status=0;
    /**
     * Starts at 0 like status above, so both read as 0 on a fresh object, but their setters can
     * still store null.
     */
    private Integer imgFlag =0 ;

    /**
     * Warehouse and storage location each have a code field and a separate text field, and the
     * setters do not keep a code and its text in step.
     */
    private String warehouseText;
    private String storageLocationText;
    /** 操作人 */
    private String operatorUser;

    private String siteCode;

    /**
     * clone copies only this list reference, so a clone and its source share one list, and a cause
     * code added through either shows in both.
     */
    private List<String> causeCodes;

    private String storageLocationCode;

    /**
     * This is a primitive int starting at 0, unlike the boxed status and imgFlag, so it can never
     * be null.
     */
    private int sourceFlag = 0;

    public String getPackingOrderNum() {
        return packingOrderNum;
    }

    public void setPackingOrderNum(String packingOrderNum) {
        this.packingOrderNum = packingOrderNum;
    }

    public int getSourceFlag() {
        return sourceFlag;
    }

    public void setSourceFlag(int sourceFlag) {
        this.sourceFlag = sourceFlag;
    }

    /**
     * Object.clone copies every field as it is: the numbers and flags become independent, while
     * the immutable String fields and the causeCodes list are shared. The class implements
     * Cloneable, so super.clone does not throw here. The catch only prints the stack trace, and
     * the method would then return null. The return type is Object, so callers must cast the
     * result back.
     */
    @Override
    public Object clone() {
        MaterialOutgoingOrderDetailInventoryLotnumVo materialOutgoingOrderDetailInventoryLotnumVo = null;
        try{
            materialOutgoingOrderDetailInventoryLotnumVo = (MaterialOutgoingOrderDetailInventoryLotnumVo)super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return materialOutgoingOrderDetailInventoryLotnumVo;
    }

    public List<String> getCauseCodes() {
        return causeCodes;
    }

    public void setCauseCodes(List<String> causeCodes) {
        this.causeCodes = causeCodes;
    }

    public String getOutgoingOrderNum() {
        return outgoingOrderNum;
    }

    public void setOutgoingOrderNum(String outgoingOrderNum) {
        this.outgoingOrderNum = outgoingOrderNum;
    }

    public String getSupplierText() {
        return supplierText;
    }

    public void setSupplierText(String supplierText) {
        this.supplierText = supplierText;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getImgFlag() {
        return imgFlag;
    }

    public void setImgFlag(Integer imgFlag) {
        this.imgFlag = imgFlag;
    }

    public String getOperatorUser() {
        return operatorUser;
    }

    public void setOperatorUser(String operatorUser) {
        this.operatorUser = operatorUser;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMaterialOutgoingOrderdetailId() {
        return materialOutgoingOrderdetailId;
    }

    public void setMaterialOutgoingOrderdetailId(long materialOutgoingOrderdetailId) {
        this.materialOutgoingOrderdetailId = materialOutgoingOrderdetailId;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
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

    public String getLotNum() {
        return lotNum;
    }

    public void setLotNum(String lotNum) {
        this.lotNum = lotNum;
    }

    public long getInventoryItemId() {
        return inventoryItemId;
    }

    public void setInventoryItemId(long inventoryItemId) {
        this.inventoryItemId = inventoryItemId;
    }

    public Double getPlanQuantity() {
        return planQuantity;
    }

    public void setPlanQuantity(Double planQuantity) {
        this.planQuantity = planQuantity;
    }

    public Double getActualQuantity() {
        return actualQuantity;
    }

    public void setActualQuantity(Double actualQuantity) {
        this.actualQuantity = actualQuantity;
    }

    public Double getQualifiedQuantity() {
        return qualifiedQuantity;
    }

    public void setQualifiedQuantity(Double qualifiedQuantity) {
        this.qualifiedQuantity = qualifiedQuantity;
    }

    public Double getUnQualifiedQuantity() {
        return unQualifiedQuantity;
    }

    public void setUnQualifiedQuantity(Double unQualifiedQuantity) {
        this.unQualifiedQuantity = unQualifiedQuantity;
    }

    public Double getCheckQuantity() {
        return checkQuantity;
    }

    public void setCheckQuantity(Double checkQuantity) {
        this.checkQuantity = checkQuantity;
    }

    public Double getRejectedQuantity() {
        return rejectedQuantity;
    }

    public void setRejectedQuantity(Double rejectedQuantity) {
        this.rejectedQuantity = rejectedQuantity;
    }

    public String getStorageLocationCode() {
        return storageLocationCode;
    }

    public void setStorageLocationCode(String storageLocationCode) {
        this.storageLocationCode = storageLocationCode;
    }

    public String getWarehouseText() {
        return warehouseText;
    }

    public void setWarehouseText(String warehouseText) {
        this.warehouseText = warehouseText;
    }

    public String getStorageLocationText() {
        return storageLocationText;
    }

    public void setStorageLocationText(String storageLocationText) {
        this.storageLocationText = storageLocationText;
    }
}
