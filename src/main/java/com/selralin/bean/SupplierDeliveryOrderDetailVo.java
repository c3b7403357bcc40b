/*
 * Carries a delivery order as a flat set of String fields plus one list of
 * SupplierDeliveryOrderItem, each with a plain getter and setter and no checks. Any field may
 * therefore be null if it was never set. Dates, the delivery method and ids are kept as the
 * strings given, with no parsing or validation here.
 */
package com.selralin.bean;

import java.util.List;

/**
 * A supplier's delivery order as shown and printed: codes, customer, dates, delivery method,
 * receiver and deliverer contacts, address, remark and the items shipped.
 */
public class SupplierDeliveryOrderDetailVo {

    /**
     * Codes and ids are stored as opaque text. Nothing here relates supplierOrderDeliveryCode to
     * deliveryCode or requires either one.
     */
    private String supplierOrderDeliveryCode;
    private String supplierManufacturerId;
    private String supplierCustomerId;
    private String customerName;
    private String deliveryCode;
    /**
     * deliveryMethods holds a single String, which this class neither splits nor maps to any fixed
     * set of values.
     */
    private String deliveryMethods;
    /**
     * supplierDeliveryTm and supplierExpectTm are stored as text, so comparing or sorting them by
     * time needs parsing first.
     */
    private String supplierDeliveryTm;
    private String supplierExpectTm;
    /**
     * name, phone and address form their own group, apart from deliveryPerson, deliveryPhone and
     * deliveryCarNo. Either group can be filled while the other stays null.
     */
    private String name;
    private String phone;
    private String address;
    private String deliveryPerson;
    private String deliveryPhone;
    private String deliveryCarNo;
    private String deliveryRemark;
    /**
     * Stays null until set and is never given an empty default, so readers check for null before
     * iterating.
     */
    private List<SupplierDeliveryOrderItem> supplierDeliveryOrderItemList;

    public String getSupplierOrderDeliveryCode() {
        return supplierOrderDeliveryCode;
    }

    public void setSupplierOrderDeliveryCode(String supplierOrderDeliveryCode) {
        this.supplierOrderDeliveryCode = supplierOrderDeliveryCode;
    }

    public String getSupplierManufacturerId() {
        return supplierManufacturerId;
    }

    public void setSupplierManufacturerId(String supplierManufacturerId) {
        this.supplierManufacturerId = supplierManufacturerId;
    }

    public String getSupplierCustomerId() {
        return supplierCustomerId;
    }

    public void setSupplierCustomerId(String supplierCustomerId) {
        this.supplierCustomerId = supplierCustomerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDeliveryCode() {
        return deliveryCode;
    }

    public void setDeliveryCode(String deliveryCode) {
        this.deliveryCode = deliveryCode;
    }

    public String getDeliveryMethods() {
        return deliveryMethods;
    }

    public void setDeliveryMethods(String deliveryMethods) {
        this.deliveryMethods = deliveryMethods;
    }

    public String getSupplierDeliveryTm() {
        return supplierDeliveryTm;
    }

    public void setSupplierDeliveryTm(String supplierDeliveryTm) {
        this.supplierDeliveryTm = supplierDeliveryTm;
    }

    public String getSupplierExpectTm() {
        return supplierExpectTm;
    }

    public void setSupplierExpectTm(String supplierExpectTm) {
        this.supplierExpectTm = supplierExpectTm;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDeliveryPerson() {
        return deliveryPerson;
    }

    public void setDeliveryPerson(String deliveryPerson) {
        this.deliveryPerson = deliveryPerson;
    }

    public String getDeliveryPhone() {
        return deliveryPhone;
    }

    public void setDeliveryPhone(String deliveryPhone) {
        this.deliveryPhone = deliveryPhone;
    }

    public String getDeliveryCarNo() {
        return deliveryCarNo;
    }

    public void setDeliveryCarNo(String deliveryCarNo) {
        this.deliveryCarNo = deliveryCarNo;
    }

    public String getDeliveryRemark() {
        return deliveryRemark;
    }

    public void setDeliveryRemark(String deliveryRemark) {
        this.deliveryRemark = deliveryRemark;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<SupplierDeliveryOrderItem> getSupplierDeliveryOrderItemList() {
        return supplierDeliveryOrderItemList;
    }

    /**
     * Keeps the given reference without copying, so later changes to that list show here.
     */
    public void setSupplierDeliveryOrderItemList(List<SupplierDeliveryOrderItem> supplierDeliveryOrderItemList) {
        this.supplierDeliveryOrderItemList = supplierDeliveryOrderItemList;
    }
}
