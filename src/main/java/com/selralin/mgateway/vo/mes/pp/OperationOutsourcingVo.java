/*
 * Bundles an outsourcing record: site, supplier, storage and delivery dates, status, totals, the
 * modifying user and a list of detail beans. Unlike the other outsourcing beans in this package it
 * does not extend ImeCommonVo, so it carries only the fields it declares. Accessors copy values
 * without checks, and toString renders every field for logging.
 */
package com.selralin.mgateway.vo.mes.pp;

import java.util.Date;
import java.util.List;

public class OperationOutsourcingVo {

    private String siteCode;

    private String outsourcingCode;

    private String supplierCode;

    private String supplierText;

    private Date outStorageDate;

    private Date inStorageDate;

    private Integer status;

    private Date deliveryDate;

    /**
     * totalQuantity and totalWeight are set directly; they are not summed from the detail list.
     */
    private Double totalQuantity;

    private Double totalWeight;

    private String modifyUser;

    /**
     * The getter returns this list itself, so changes made through it show up in this object and
     * in its toString output.
     */
    private List<OperationOutsourcingDetailVo> operationOutsourcingDetailVos;

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getOutsourcingCode() {
        return outsourcingCode;
    }

    public void setOutsourcingCode(String outsourcingCode) {
        this.outsourcingCode = outsourcingCode;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierText() {
        return supplierText;
    }

    public void setSupplierText(String supplierText) {
        this.supplierText = supplierText;
    }

    public Date getOutStorageDate() {
        return outStorageDate;
    }

    public void setOutStorageDate(Date outStorageDate) {
        this.outStorageDate = outStorageDate;
    }

    public Date getInStorageDate() {
        return inStorageDate;
    }

    public void setInStorageDate(Date inStorageDate) {
        this.inStorageDate = inStorageDate;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Double getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(Double totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public Double getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(Double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getModifyUser() {
        return modifyUser;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

    public List<OperationOutsourcingDetailVo> getOperationOutsourcingDetailVos() {
        return operationOutsourcingDetailVos;
    }

    public void setOperationOutsourcingDetailVos(List<OperationOutsourcingDetailVo> operationOutsourcingDetailVos) {
        this.operationOutsourcingDetailVos = operationOutsourcingDetailVos;
    }

    /**
     * Builds the text by concatenation. String fields are wrapped in single quotes, except
     * modifyUser, while dates, numbers and the list use their own toString. A null field prints as
     * null, so with siteCode set to S1 and everything else unset the output starts
     * OperationOutsourcingVo{siteCode='S1', outsourcingCode='null', supplierCode='null'. Every
     * field is written out, including the whole detail list.
     */
    @Override
    public String toString() {
        return "OperationOutsourcingVo{" +
                "siteCode='" + siteCode + '\'' +
                ", outsourcingCode='" + outsourcingCode + '\'' +
                ", supplierCode='" + supplierCode + '\'' +
                ", supplierText='" + supplierText + '\'' +
                ", outStorageDate=" + outStorageDate +
                ", inStorageDate=" + inStorageDate +
                ", status=" + status +
                ", deliveryDate=" + deliveryDate +
                ", totalQuantity=" + totalQuantity +
                ", totalWeight=" + totalWeight +
                ", modifyUser=" + modifyUser +
                ", operationOutsourcingDetailVos=" + operationOutsourcingDetailVos +
                '}';
    }
}
