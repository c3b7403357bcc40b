/*
 * Describes one line of a requisition outbound: which material, how much goes out and in what
 * unit, where it is stored (warehouse, storage location, lot), and two rejection counts from the
 * line side. It also carries the four header keys of ReqOutbound, so a line can be tied to its
 * order without the header object. All quantities are boxed Double and may be null when absent.
 * Accessors store and return values as given, with no validation and no derived values.
 */
package com.dalsalix.scan.mvp.ui.material;

public class ReqOutboundDetail {
    /**
     * id
     */
    private String id;

    /**
     * The id is kept as a String; nothing here parses or checks it.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    /**
     * 材料描述
     */
    private String materialText;

    public String getMaterialText() {
        return materialText;
    }

    public void setMaterialText(String materialText) {
        this.materialText = materialText;
    }
    /**
     * 材料代码
     */
    private String materialCode;

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }
    /**
     * 出库数量
     */
    private Double outNum;

    /**
     * Returns the boxed value as stored, possibly null. Assigning it straight to a primitive
     * double throws NullPointerException in that case.
     */
    public Double getOutNum() {
        return outNum;
    }

    public void setOutNum(Double outNum) {
        this.outNum = outNum;
    }
    /**
     * 计量单位
     */
    private String unit;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
    /**
     * 线边驳回数
     */
    private Double rejectedReqNum;

    /**
     * Line-side rejected quantity. It is stored separately from alreadyRejectedReqNum, and this
     * class computes neither from the other.
     */
    public Double getRejectedReqNum() {
        return rejectedReqNum;
    }

    public void setRejectedReqNum(Double rejectedReqNum) {
        this.rejectedReqNum = rejectedReqNum;
    }
    /**
     * 仓库描述
     */
    private String warehouseText;

    public String getWarehouseText() {
        return warehouseText;
    }

    public void setWarehouseText(String warehouseText) {
        this.warehouseText = warehouseText;
    }
    /**
     * 仓库代码
     */
    private String warehouseCode;

    /**
     * The warehouse code and warehouse text are set independently. Nothing here keeps them
     * consistent, and the same holds for the storage location pair.
     */
    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }
    /**
     * 库位描述
     */
    private String storageLocationText;

    public String getStorageLocationText() {
        return storageLocationText;
    }

    public void setStorageLocationText(String storageLocationText) {
        this.storageLocationText = storageLocationText;
    }
    /**
     * 库位代码
     */
    private String storageLocationCode;

    public String getStorageLocationCode() {
        return storageLocationCode;
    }

    public void setStorageLocationCode(String storageLocationCode) {
        this.storageLocationCode = storageLocationCode;
    }
    /**
     * 批次编码
     */
    private String lotNum;

    /**
     * The lot number is a free string with no format check.
     */
    public String getLotNum() {
        return lotNum;
    }

    public void setLotNum(String lotNum) {
        this.lotNum = lotNum;
    }
    /**
     * 已驳回数
     */
    private Double alreadyRejectedReqNum;

    /**
     * Boxed like the other quantities, so a null means the value was never set, not zero.
     */
    public Double getAlreadyRejectedReqNum() {
        return alreadyRejectedReqNum;
    }

    public void setAlreadyRejectedReqNum(Double alreadyRejectedReqNum) {
        this.alreadyRejectedReqNum = alreadyRejectedReqNum;
    }
    /**
     * 领料单号
     */
    private String requisitionCode;

    /**
     * Mirrors the field of the same name in ReqOutbound. This and the three header fields below
     * let a detail line stand on its own.
     */
    public String getRequisitionCode() {
        return requisitionCode;
    }

    public void setRequisitionCode(String requisitionCode) {
        this.requisitionCode = requisitionCode;
    }
    /**
     * 出库单号
     */
    private String outboundCode;

    public String getOutboundCode() {
        return outboundCode;
    }

    public void setOutboundCode(String outboundCode) {
        this.outboundCode = outboundCode;
    }
    /**
     * 生产工艺代码
     */
    private String techCode;

    public String getTechCode() {
        return techCode;
    }

    public void setTechCode(String techCode) {
        this.techCode = techCode;
    }
    /**
     * 生产指令号
     */
    private String productionOrderNum;

    public String getProductionOrderNum() {
        return productionOrderNum;
    }
    public void setProductionOrderNum(String productionOrderNum) {
        this.productionOrderNum = productionOrderNum;
    }

}
