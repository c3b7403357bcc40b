/*
 * Holds one delivery record as plain mutable fields, each read and written through a matching
 * getter and setter with no validation or conversion. No constructor sets anything, so every field
 * stays null until its setter runs, and callers may fill and read the bean in any order.
 */
package com.selralin.bean;

import java.util.Date;

public class DeliverItemBean {

    private String supplierOrderDeliveryCode;
    private String supplierDeliveryOrderId;
    private String deliveryCode;
    /**
     * The setter and getter pass this Date reference straight through without copying, so changing
     * the returned Date later also changes the value held here.
     */
    private Date supplierDeliveryTm;
    private String customerName;
    private String memberName;
    /**
     * This Long and the Double below are boxed and may be null, so unboxing either into a
     * primitive without a null check throws NullPointerException.
     */
    private Long deliveryCount;
    private Double deliverySumNun;
    private String deliveryMethods;
    /**
     * The same shared-reference rule as supplierDeliveryTm applies to this Date.
     */
    private Date supplierExpectTm;

    public String getSupplierOrderDeliveryCode() {
        return supplierOrderDeliveryCode;
    }

    public void setSupplierOrderDeliveryCode(String supplierOrderDeliveryCode) {
        this.supplierOrderDeliveryCode = supplierOrderDeliveryCode;
    }

    public String getSupplierDeliveryOrderId() {
        return supplierDeliveryOrderId;
    }

    public void setSupplierDeliveryOrderId(String supplierDeliveryOrderId) {
        this.supplierDeliveryOrderId = supplierDeliveryOrderId;
    }

    public String getDeliveryCode() {
        return deliveryCode;
    }

    public void setDeliveryCode(String deliveryCode) {
        this.deliveryCode = deliveryCode;
    }

    public Date getSupplierDeliveryTm() {
        return supplierDeliveryTm;
    }

    public void setSupplierDeliveryTm(Date supplierDeliveryTm) {
        this.supplierDeliveryTm = supplierDeliveryTm;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public Long getDeliveryCount() {
        return deliveryCount;
    }

    public void setDeliveryCount(Long deliveryCount) {
        this.deliveryCount = deliveryCount;
    }

    public Double getDeliverySumNun() {
        return deliverySumNun;
    }

    public void setDeliverySumNun(Double deliverySumNun) {
        this.deliverySumNun = deliverySumNun;
    }

    public String getDeliveryMethods() {
        return deliveryMethods;
    }

    public void setDeliveryMethods(String deliveryMethods) {
        this.deliveryMethods = deliveryMethods;
    }

    public Date getSupplierExpectTm() {
        return supplierExpectTm;
    }

    public void setSupplierExpectTm(Date supplierExpectTm) {
        this.supplierExpectTm = supplierExpectTm;
    }
}
