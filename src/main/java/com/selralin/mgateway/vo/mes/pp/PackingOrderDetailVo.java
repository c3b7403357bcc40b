/*
 * Holds one work order line of a packing order, with the same class used as the query entity for
 * scans. As a record, it gives the packing order, the work order, the material, the quantity, the
 * customer and the package's size and weight. As a query, firstScanFlag tells the server whether
 * this is the first scan. Later scans carry the customer and customer order copied from the first
 * row. Every field is a wrapper or a string, so an unset value is null.
 */
package com.selralin.mgateway.vo.mes.pp;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

/**
 * One work order in a packing order (rs/mes/packingOrder/*): what is packed, how many, and the
 * package's size and weight. As a query entity, firstScanFlag is 1 for the first scan and 2 for
 * later ones, which carry the first row's customer and customer order.
 */
public class PackingOrderDetailVo extends ImeCommonVo {
    /**
     * packingOrderNum links this line to its packing order, and productionControlNum names the
     * work order being packed.
     */
    private String packingOrderNum; // 包装单号
    private String productionControlNum; // 作业工单号
    private String materialCode;
    private String materialText;
    /**
     * A Double wrapper, null when not given; no check here ties it to any work order quantity.
     */
    private Double quantity; // 包装数量
    /**
     * customer, customerCode and customerText are three independent fields, and none is derived
     * from another here.
     */
    private String customer;
    private String customerCode;
    private String customerText;
    /**
     * On later scans, this and the customer fields are copied from the first row, so every line of
     * one packing order carries the same customer.
     */
    private String customerOrder; // 客户单号
    /**
     * An Integer, null unless set; only 1 and 2 have a meaning in queries.
     */
    private Integer firstScanFlag;
    /**
     * A display name kept apart from the inherited createUser, so the two can disagree.
     */
    private String createUserName;
    /**
     * Length, width, height and weight are separate Double wrappers. Nothing here derives a volume
     * or checks that they are positive.
     */
    private Double packingOrderLength;
    private Double packingOrderWidth;
    private Double packingOrderHeight;
    private Double packingOrderWeight;

    public String getPackingOrderNum() {
        return packingOrderNum;
    }

    public void setPackingOrderNum(String packingOrderNum) {
        this.packingOrderNum = packingOrderNum;
    }

    public String getProductionControlNum() {
        return productionControlNum;
    }

    public void setProductionControlNum(String productionControlNum) {
        this.productionControlNum = productionControlNum;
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

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerText() {
        return customerText;
    }

    public void setCustomerText(String customerText) {
        this.customerText = customerText;
    }

    public String getCustomerOrder() {
        return customerOrder;
    }

    public void setCustomerOrder(String customerOrder) {
        this.customerOrder = customerOrder;
    }

    public Integer getFirstScanFlag() {
        return firstScanFlag;
    }

    public void setFirstScanFlag(Integer firstScanFlag) {
        this.firstScanFlag = firstScanFlag;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public Double getPackingOrderLength() {
        return packingOrderLength;
    }

    public void setPackingOrderLength(Double packingOrderLength) {
        this.packingOrderLength = packingOrderLength;
    }

    public Double getPackingOrderWidth() {
        return packingOrderWidth;
    }

    public void setPackingOrderWidth(Double packingOrderWidth) {
        this.packingOrderWidth = packingOrderWidth;
    }

    public Double getPackingOrderHeight() {
        return packingOrderHeight;
    }

    public void setPackingOrderHeight(Double packingOrderHeight) {
        this.packingOrderHeight = packingOrderHeight;
    }

    public Double getPackingOrderWeight() {
        return packingOrderWeight;
    }

    public void setPackingOrderWeight(Double packingOrderWeight) {
        this.packingOrderWeight = packingOrderWeight;
    }
}
