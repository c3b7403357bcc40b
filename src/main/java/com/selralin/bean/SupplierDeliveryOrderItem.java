/*
 * Mutable row for one supplier delivery order item: order codes, material, delivered quantity,
 * unit, prices, tax, purchaser and formatting settings. Accessors only store and return values;
 * nothing is derived, validated or kept consistent between fields. Numeric values use boxed
 * Double, so any of them may be null. Several values a caller might compute with (tax, creation
 * date-time, scales) are held as Strings and must be parsed by whoever reads them.
 */
package com.selralin.bean;

/**
 * @ClassName SupplierDeliveryOrderItem
 * @Description sd 返回bean
 */
public class SupplierDeliveryOrderItem {
    private String supplierDeliveryOrderItemId; //订单明细id
    private String customerOrderCode;           //客户订单编号
    private String supplierOrderCode;           //供应商订单编号
    /**
     * Stored independently of customerOrderCode and customerOrderNum; setting one of these three
     * never updates the others.
     */
    private String customerOrder;           //客户订单编号
    private String materialCode;                //SRM物料编码
    private String materialText;                //物料描述
    /**
     * Boxed Double, so it is null until set. Values are binary floating point: a quantity such as
     * 0.1 is not held exactly, and summing items can leave small rounding residue.
     */
    private Double transportOrderDeliveryQuantity;      //交货数量
    private String materialUnitText;                    //单位
    /**
     * No link to priceIncludingTax is enforced; the class never derives one price from the other
     * or from tax.
     */
    private Double priceExcludingTax;                   //未税单价
    private Double priceIncludingTax;                   //含税单价
    private String remark;                   //备注
    /**
     * Held as text, not a number; any arithmetic with it needs a parse by the caller, which fails
     * on non-numeric or null input.
     */
    private String tax;                                 //税额
    private String customerOrderNum;       //客户订单编号
    /**
     * Kept as a String; no date format is enforced or parsed here.
     */
    private String productionOrderCreateDateTime;       //采购订单创建日期
    private String purchaser;                           //采购员
    /**
     * priceType, priceScale and amountScale are plain Strings with no parsing or allowed-value
     * check in this class.
     */
    private String priceType;
    private String priceScale;
    private String amountScale;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCustomerOrderCode() {
        return customerOrderCode;
    }

    public void setCustomerOrderCode(String customerOrderCode) {
        this.customerOrderCode = customerOrderCode;
    }

    public String getSupplierOrderCode() {
        return supplierOrderCode;
    }

    public void setSupplierOrderCode(String supplierOrderCode) {
        this.supplierOrderCode = supplierOrderCode;
    }

    public String getCustomerOrder() {
        return customerOrder;
    }

    public void setCustomerOrder(String customerOrder) {
        this.customerOrder = customerOrder;
    }

    public String getSupplierDeliveryOrderItemId() {
        return supplierDeliveryOrderItemId;
    }

    public void setSupplierDeliveryOrderItemId(String supplierDeliveryOrderItemId) {
        this.supplierDeliveryOrderItemId = supplierDeliveryOrderItemId;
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

    public Double getTransportOrderDeliveryQuantity() {
        return transportOrderDeliveryQuantity;
    }

    /**
     * Accepts null and negative values alike.
     */
    public void setTransportOrderDeliveryQuantity(Double transportOrderDeliveryQuantity) {
        this.transportOrderDeliveryQuantity = transportOrderDeliveryQuantity;
    }

    public String getMaterialUnitText() {
        return materialUnitText;
    }

    public void setMaterialUnitText(String materialUnitText) {
        this.materialUnitText = materialUnitText;
    }

    public Double getPriceExcludingTax() {
        return priceExcludingTax;
    }

    public void setPriceExcludingTax(Double priceExcludingTax) {
        this.priceExcludingTax = priceExcludingTax;
    }

    public Double getPriceIncludingTax() {
        return priceIncludingTax;
    }

    public void setPriceIncludingTax(Double priceIncludingTax) {
        this.priceIncludingTax = priceIncludingTax;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getCustomerOrderNum() {
        return customerOrderNum;
    }

    public void setCustomerOrderNum(String customerOrderNum) {
        this.customerOrderNum = customerOrderNum;
    }

    public String getProductionOrderCreateDateTime() {
        return productionOrderCreateDateTime;
    }

    public void setProductionOrderCreateDateTime(String productionOrderCreateDateTime) {
        this.productionOrderCreateDateTime = productionOrderCreateDateTime;
    }

    public String getPurchaser() {
        return purchaser;
    }

    public void setPurchaser(String purchaser) {
        this.purchaser = purchaser;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getPriceScale() {
        return priceScale;
    }

    public void setPriceScale(String priceScale) {
        this.priceScale = priceScale;
    }

    public String getAmountScale() {
        return amountScale;
    }

    public void setAmountScale(String amountScale) {
        this.amountScale = amountScale;
    }
}
