/*
 * Carries one purchase-order line: identifiers, prices, part details, dates, status and a set of
 * quantity figures. Every field is a private property behind a direct getter and setter, with no
 * checks and no derived values. Prices and dates are strings and quantities are boxed Float, so
 * whatever fills the bean decides their format, and nothing here relates one figure to another.
 */
package com.selralin.mgateway.vo.efeibiao.purchaseOrder;

public class PurchaseOrderResBean {

    private String inquiryCode;//询价单编号
    private String orderCode;//单编号
    /**
     * orderId and itemId are separate identifiers beside the readable orderCode; each is set on
     * its own and nothing keeps them consistent.
     */
    private String orderId;//采购单id

    private String itemId;//项id

    /**
     * Prices and the tax rate are strings, so no arithmetic or rounding happens here.
     * subtotalPrice is not computed from price and num, and a caller that needs the product must
     * parse both itself.
     */
    private String supplierPrice;//供应商报价
    private String price;//单价
    private String subtotalPrice;//项总价

    private String supplierTaxRate;//供应商报价税率
    private String partNumber;//料号
    private String materialNumber;//部件号
    private String partName;//物料名称
    private String brand;//品牌
    private String specifications;//规格型号
    private String materialDescription;//物料描述
    private String ownProjectName;//项目名称
    private String deliveryTime;//交货日期
    private String purchaseName;//负责采购
    private String purchaseEpName;//采购组织
    private String purchaseGroup;//采购组

    /**
     * Quantities are boxed Float: null when unset and limited to about seven significant digits,
     * so 12345678.9f reads back as 1.2345679E7. No relation between them is enforced; for example,
     * deliverNum plus waitDeliverNum need not equal num.
     */
    private Float num;//采购数量
    private Float waitDeliverNum;//待发货数量
    private Float waitReissueNum;//补发数量
    private Float deliverNum;//发货数量
    private Float receiveNum;//收货数量
    private Float defectiveNum;//不良品数量
    private Float warehouseNum;//入库数量
    private String itemStatus;//状态

    /**
     * Like deliveryTime, this is an unparsed string whose format is whatever the source supplied.
     */
    private String orderCreateTime;//订单创建时间
    private String quantityUnitDesc;//数量单位描述
    private Integer isOpenErp;//供应商是否使用ERP（1是，0否）

    public String getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    /**
     * Returns the boxed value as stored. Unboxing a null into a float throws NullPointerException,
     * and this holds for every Float getter in the class.
     */
    public Float getNum() {
        return num;
    }

    public void setNum(Float num) {
        this.num = num;
    }

    public Float getWaitDeliverNum() {
        return waitDeliverNum;
    }

    public void setWaitDeliverNum(Float waitDeliverNum) {
        this.waitDeliverNum = waitDeliverNum;
    }

    public Float getWaitReissueNum() {
        return waitReissueNum;
    }

    public void setWaitReissueNum(Float waitReissueNum) {
        this.waitReissueNum = waitReissueNum;
    }

    public Float getDeliverNum() {
        return deliverNum;
    }

    public void setDeliverNum(Float deliverNum) {
        this.deliverNum = deliverNum;
    }

    public Float getReceiveNum() {
        return receiveNum;
    }

    public void setReceiveNum(Float receiveNum) {
        this.receiveNum = receiveNum;
    }

    public Float getDefectiveNum() {
        return defectiveNum;
    }

    public void setDefectiveNum(Float defectiveNum) {
        this.defectiveNum = defectiveNum;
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

    public String getMaterialDescription() {
        return materialDescription;
    }

    public void setMaterialDescription(String materialDescription) {
        this.materialDescription = materialDescription;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getPurchaseEpName() {
        return purchaseEpName;
    }

    public void setPurchaseEpName(String purchaseEpName) {
        this.purchaseEpName = purchaseEpName;
    }

    public String getPurchaseName() {
        return purchaseName;
    }

    public void setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
    }


    /**
     * This getter and its setter are separated by the warehouseNum pair, but they still form the
     * single purchaseGroup property.
     */
    public String getPurchaseGroup() {
        return purchaseGroup;
    }

    public Float getWarehouseNum() {
        return warehouseNum;
    }

    public void setWarehouseNum(Float warehouseNum) {
        this.warehouseNum = warehouseNum;
    }

    public void setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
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

    public String getSupplierPrice() {
        return supplierPrice;
    }

    public void setSupplierPrice(String supplierPrice) {
        this.supplierPrice = supplierPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSubtotalPrice() {
        return subtotalPrice;
    }

    public void setSubtotalPrice(String subtotalPrice) {
        this.subtotalPrice = subtotalPrice;
    }

    public String getSupplierTaxRate() {
        return supplierTaxRate;
    }

    public void setSupplierTaxRate(String supplierTaxRate) {
        this.supplierTaxRate = supplierTaxRate;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getQuantityUnitDesc() {
        return quantityUnitDesc;
    }

    public void setQuantityUnitDesc(String quantityUnitDesc) {
        this.quantityUnitDesc = quantityUnitDesc;
    }

    /**
     * PurchaseOrderReqBean has a field with the same name and type, so a copy that matches
     * property names carries this flag across unchanged.
     */
    public Integer getIsOpenErp() {
        return isOpenErp;
    }

    public void setIsOpenErp(Integer isOpenErp) {
        this.isOpenErp = isOpenErp;
    }

    /**
     * PurchaseOrderReqBean has no field of this name, so the value exists only on this side.
     */
    public String getOwnProjectName() {
        return ownProjectName;
    }

    public void setOwnProjectName(String ownProjectName) {
        this.ownProjectName = ownProjectName;
    }
}
