/*
 * Mutable bean that gathers the values of one delivery submission. These are the delivery and
 * supplier order codes, the supplier's expected and delivery times kept as strings, and the
 * delivery method. It also holds the delivery person's phone and car number, an address with a
 * separate name and phone, a remark, a logistics number and company key, and the list of
 * SupplierProductionItem lines. Every field is set and read only through its plain getter and
 * setter. Nothing is validated, converted or derived here, so callers own the formats of every
 * string they store.
 */
package com.selralin.ime.vo;

import com.selralin.mgateway.vo.efeibiao.warehousemanagement.SupplierProductionItem;

import java.util.List;

public class DeliverCommitVo {
    /**
     * Kept apart from deliveryCode: the two codes are independent fields, and setting one never
     * touches the other.
     */
    private String supplierOrderDeliveryCode;

    public String getSupplierExpectTm() {
        return supplierExpectTm;
    }

    public void setSupplierExpectTm(String supplierExpectTm) {
        this.supplierExpectTm = supplierExpectTm;
    }

    public String getSupplierDeliveryTm() {
        return supplierDeliveryTm;
    }

    public void setSupplierDeliveryTm(String supplierDeliveryTm) {
        this.supplierDeliveryTm = supplierDeliveryTm;
    }

    /**
     * Both times stay raw strings with no parsing or format check, so whatever text the caller
     * stores is returned unchanged by the getters.
     */
    private String supplierExpectTm;
    private String supplierDeliveryTm;
    /**
     * Holds a delivery method value as a plain string; no check ties it to any list of allowed
     * methods.
     */
    private String deliveryMethods;

    public String getDeliveryMethods() {
        return deliveryMethods;
    }

    public void setDeliveryMethods(String deliveryMethods) {
        this.deliveryMethods = deliveryMethods;
    }

    public String getSupplierOrderDeliveryCode() {
        return supplierOrderDeliveryCode;
    }

    public void setSupplierOrderDeliveryCode(String supplierOrderDeliveryCode) {
        this.supplierOrderDeliveryCode = supplierOrderDeliveryCode;
    }

    public String getDeliveryCode() {
        return deliveryCode;
    }

    public void setDeliveryCode(String deliveryCode) {
        this.deliveryCode = deliveryCode;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String deliveryCode;
    private String deliveryPerson;
    private String deliveryPhone;
    private String deliveryCarNo;
    /**
     * address, phone and name are independent of deliveryPerson and deliveryPhone, so filling one
     * group leaves the other null until it is set separately.
     */
    private String address;
    private String phone;
    private String name;

    public List<SupplierProductionItem> getItemBeans() {
        return itemBeans;
    }

    public void setItemBeans(List<SupplierProductionItem> itemBeans) {
        this.itemBeans = itemBeans;
    }

    /**
     * Stored by reference: setItemBeans keeps the caller's list and getItemBeans returns that same
     * object, so later changes on either side are shared. It stays null until set.
     */
    private List<SupplierProductionItem> itemBeans;

    public String getDeliveryRemark() {
        return deliveryRemark;
    }

    public void setDeliveryRemark(String deliveryRemark) {
        this.deliveryRemark = deliveryRemark;
    }

    /**
     * 发货备注
     */
    private String deliveryRemark;
    /**
     * 物流单号
     */
    private String logisticsNo;

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public String getLogisticsCompanyKey() {
        return logisticsCompanyKey;
    }

    public void setLogisticsCompanyKey(String logisticsCompanyKey) {
        this.logisticsCompanyKey = logisticsCompanyKey;
    }

    /**
     * 物流公司
     */
    private String logisticsCompanyKey;
}
