/*
 * Holds text filters, Integer flags and a start/end delivery-time pair as mutable properties. Each
 * property is a private field behind a getter and setter that read or write it directly, with no
 * validation, trimming, defaulting or conversion, so every value, including null, reaches the
 * reader exactly as it was set.
 */
package com.selralin.mgateway.vo.efeibiao.purchaseOrder;

public class PurchaseOrderReqBean {

    private String inquiryCode;//询价单编号
    private String orderCode;//订单编号
    private String partNumber;//料号
    private String materialNumber;//部件号
    private String partName;//物料名称
    /**
     * Named materialDes here, while PurchaseOrderResBean uses materialDescription, so a copy that
     * matches property names will not carry this value across.
     */
    private String materialDes;//物料描述
    private String brand;//品牌
    private String specifications;//规格型号
    private String purchaseName;//负责采购
    private String purchaseGroup;//采购组
    private String purchaseEpName;//采购组织
    private String itemStatus;//状态
    /**
     * The four Integer flags are boxed, so an unset flag is null rather than 0, and nothing limits
     * them to the values listed beside them.
     */
    private Integer isOpenErp;//供应商是否使用ERP（1是，0否）
    private Integer hasPager;//是否有分页 0是没有，1是有
    private Integer isPurchase;//是否是采购单 0是没有，1是交货单
    private Integer purchaseDeliverType;//采购交货单类型
    /**
     * Both range ends are raw strings: no format is enforced and nothing checks that the start
     * comes before the end, so any comparison is left to whoever reads the bean.
     */
    private String seb_deliveryTime;//获取订单到货时间范围 开始时间
    private String see_deliveryTime;//获取订单到货时间范围 截至日期

    public String getPurchaseEpName() {
        return purchaseEpName;
    }

    public void setPurchaseEpName(String purchaseEpName) {
        this.purchaseEpName = purchaseEpName;
    }

    /**
     * The underscore in the field name carries into the accessor names, giving getSeb_deliveryTime
     * and setSeb_deliveryTime, and any reflection or mapping that matches on property names must
     * use that exact spelling.
     */
    public String getSeb_deliveryTime() {
        return seb_deliveryTime;
    }

    public void setSeb_deliveryTime(String seb_deliveryTime) {
        this.seb_deliveryTime = seb_deliveryTime;
    }

    public String getSee_deliveryTime() {
        return see_deliveryTime;
    }

    public void setSee_deliveryTime(String see_deliveryTime) {
        this.see_deliveryTime = see_deliveryTime;
    }

    public String getInquiryCode() {
        return inquiryCode;
    }

    public void setInquiryCode(String inquiryCode) {
        this.inquiryCode = inquiryCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getMaterialNumber() {
        return materialNumber;
    }

    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getMaterialDes() {
        return materialDes;
    }

    public void setMaterialDes(String materialDes) {
        this.materialDes = materialDes;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getPurchaseName() {
        return purchaseName;
    }

    public void setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
    }

    public String getPurchaseGroup() {
        return purchaseGroup;
    }

    public void setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    /**
     * Returns null when the flag was never set, and assigning that to an int throws
     * NullPointerException on unboxing; comparing with Integer.valueOf(1).equals(...) or checking
     * for null first avoids this.
     */
    public Integer getIsOpenErp() {
        return isOpenErp;
    }

    public void setIsOpenErp(Integer isOpenErp) {
        this.isOpenErp = isOpenErp;
    }

    public Integer getHasPager() {
        return hasPager;
    }

    public void setHasPager(Integer hasPager) {
        this.hasPager = hasPager;
    }

    public Integer getIsPurchase() {
        return isPurchase;
    }

    public void setIsPurchase(Integer isPurchase) {
        this.isPurchase = isPurchase;
    }

    public Integer getPurchaseDeliverType() {
        return purchaseDeliverType;
    }

    public void setPurchaseDeliverType(Integer purchaseDeliverType) {
        this.purchaseDeliverType = purchaseDeliverType;
    }
}
