/*
 * Holds fields for one inquiry-order item: identifiers, a status code with three separate
 * description strings, batch and part data, a delivery Date, two material name/id pairs,
 * quantities, prices and units. Every accessor only stores or returns its field, with no
 * validation, copying or derivation, so nothing ties related fields together. Int fields start at
 * 0 and object fields at null until set, and callers may set them in any order.
 */
package com.selralin.bean;

import java.util.Date;

public class InquiryOrderItemResBean {
    private String inquiryOrderItemId;
    /**
     * The three status description strings sit beside the status code, and nothing keeps them
     * consistent with it or with each other.
     */
    private String inquiryOrderItemStatusDesc;
    private String inquiryOrderItemStatus;
    private String inquiryOrderItemStatusPurchaseDesc;
    private String inquiryOrderItemStatusSupplierDesc;
    private String sendManufacturerId;
    private String productionBatch;
    /**
     * batchIndex is a String, so any ordering done on it is textual: "10" sorts before "9".
     */
    private String batchIndex;
    private String sendName;
    private String partName;
    /**
     * lineNumber reads 0 when unset, which cannot be told apart from a real line numbered 0.
     */
    private int lineNumber;
    /**
     * The Date reference passes straight through the setter and getter, so mutating the returned
     * Date changes this bean's value.
     */
    private Date deliveryTime;
    private String brand;
    /**
     * The two material name and id pairs are separate fields, so setting a name neither sets nor
     * checks its id, and one pair can be filled while the other stays null.
     */
    private String materialName1;
    private String materialId1;
    private String materialName2;
    private String materialId2;
    private String tags;
    /**
     * num1 and price1 are int while price is a String, and all three are set independently. price1
     * holds whole numbers only, so a value like 12.5 fits only in the String price field.
     */
    private int num1;
    private int price1;
    private String price;
    /**
     * quantityUnit and quantityUnitDesc are set independently, and nothing derives one from the
     * other.
     */
    private String quantityUnit;
    private String quantityUnitDesc;

    private String purchaseDes;
    private String materialNumber;
    /**
     * Stored as a plain int, so any value is accepted; when unset it reads 0.
     */
    private int isMatchDrawingCloud;
    private String partNumber;
    private String ownProjectName;
    /**
     * Like every other field, this description is returned exactly as it was stored, or null if
     * never set.
     */
    private String materialDescription;

    public String getInquiryOrderItemId() {
        return inquiryOrderItemId;
    }

    public void setInquiryOrderItemId(String inquiryOrderItemId) {
        this.inquiryOrderItemId = inquiryOrderItemId;
    }

    public String getInquiryOrderItemStatusDesc() {
        return inquiryOrderItemStatusDesc;
    }

    public void setInquiryOrderItemStatusDesc(String inquiryOrderItemStatusDesc) {
        this.inquiryOrderItemStatusDesc = inquiryOrderItemStatusDesc;
    }

    public String getInquiryOrderItemStatus() {
        return inquiryOrderItemStatus;
    }

    public void setInquiryOrderItemStatus(String inquiryOrderItemStatus) {
        this.inquiryOrderItemStatus = inquiryOrderItemStatus;
    }

    public String getInquiryOrderItemStatusPurchaseDesc() {
        return inquiryOrderItemStatusPurchaseDesc;
    }

    public void setInquiryOrderItemStatusPurchaseDesc(String inquiryOrderItemStatusPurchaseDesc) {
        this.inquiryOrderItemStatusPurchaseDesc = inquiryOrderItemStatusPurchaseDesc;
    }

    public String getInquiryOrderItemStatusSupplierDesc() {
        return inquiryOrderItemStatusSupplierDesc;
    }

    public void setInquiryOrderItemStatusSupplierDesc(String inquiryOrderItemStatusSupplierDesc) {
        this.inquiryOrderItemStatusSupplierDesc = inquiryOrderItemStatusSupplierDesc;
    }

    public String getSendManufacturerId() {
        return sendManufacturerId;
    }

    public void setSendManufacturerId(String sendManufacturerId) {
        this.sendManufacturerId = sendManufacturerId;
    }

    public String getProductionBatch() {
        return productionBatch;
    }

    public void setProductionBatch(String productionBatch) {
        this.productionBatch = productionBatch;
    }

    public String getBatchIndex() {
        return batchIndex;
    }

    public void setBatchIndex(String batchIndex) {
        this.batchIndex = batchIndex;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    public Date getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Date deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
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

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getNum1() {
        return num1;
    }

    public void setNum1(int num1) {
        this.num1 = num1;
    }

    public int getPrice1() {
        return price1;
    }

    public void setPrice1(int price1) {
        this.price1 = price1;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantityUnit() {
        return quantityUnit;
    }

    public void setQuantityUnit(String quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    public String getQuantityUnitDesc() {
        return quantityUnitDesc;
    }

    public void setQuantityUnitDesc(String quantityUnitDesc) {
        this.quantityUnitDesc = quantityUnitDesc;
    }

    public String getPurchaseDes() {
        return purchaseDes;
    }

    public void setPurchaseDes(String purchaseDes) {
        this.purchaseDes = purchaseDes;
    }

    public String getMaterialNumber() {
        return materialNumber;
    }

    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public int getIsMatchDrawingCloud() {
        return isMatchDrawingCloud;
    }

    public void setIsMatchDrawingCloud(int isMatchDrawingCloud) {
        this.isMatchDrawingCloud = isMatchDrawingCloud;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getOwnProjectName() {
        return ownProjectName;
    }

    public void setOwnProjectName(String ownProjectName) {
        this.ownProjectName = ownProjectName;
    }

    public String getMaterialDescription() {
        return materialDescription;
    }

    public void setMaterialDescription(String materialDescription) {
        this.materialDescription = materialDescription;
    }
}
