/*
 * Plain mutable holder for one inspection record: the trade order item it belongs to, the
 * inspection result and quantity, the part and material, the supplier and order codes. There is no
 * logic or validation. Each setter stores the given value or null as is, and each getter returns
 * that same reference. Any needed order of calls, required fields or consistency between fields is
 * left to the code that fills and reads the bean.
 */
package com.selralin.bean;

import java.math.BigDecimal;
import java.util.Date;

public class InspectionInfoBean {
	/**
	 * Identifier as a free-form String; nothing here checks its format or that it is non-null.
	 */
	private String tradeOrderItemId;
	private String inspectionInfoResult;
	/**
	 * BigDecimal keeps the quantity as an exact decimal. Compare values with compareTo, not
	 * equals: equals also compares scale, so 2.0 and 2.00 are not equal under it.
	 */
	private BigDecimal inspectionInfoNum;
	private String partNumber;
	private String materialNumber;
	private String partName;
	private String brand;
	/**
	 * The setter keeps the caller's Date object itself. Changing that Date later also changes what
	 * getDeliveryTime returns, and the getter hands out the same mutable object.
	 */
	private Date deliveryTime;
	private String productionBatch;
	private String materialDescription;
	private String supplierEnterpriseName;
	private String enterpriseOrderCode;
	private String insideOrderCode;
	private String purchasingGroup;
	private String ownProjectName;
	/**
	 * Boxed Integer, so it stays null until set. Unboxing it into an int while null throws
	 * NullPointerException.
	 */
	private Integer itemNo;
	
	
	public String getInspectionInfoResult() {
		return inspectionInfoResult;
	}
	public void setInspectionInfoResult(String inspectionInfoResult) {
		this.inspectionInfoResult = inspectionInfoResult;
	}
	public String getTradeOrderItemId() {
		return tradeOrderItemId;
	}
	public void setTradeOrderItemId(String tradeOrderItemId) {
		this.tradeOrderItemId = tradeOrderItemId;
	}
	public BigDecimal getInspectionInfoNum() {
		return inspectionInfoNum;
	}
	/**
	 * Accepts null and any sign or scale; no range check is made.
	 */
	public void setInspectionInfoNum(BigDecimal inspectionInfoNum) {
		this.inspectionInfoNum = inspectionInfoNum;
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
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public Date getDeliveryTime() {
		return deliveryTime;
	}
	public void setDeliveryTime(Date deliveryTime) {
		this.deliveryTime = deliveryTime;
	}
	public String getProductionBatch() {
		return productionBatch;
	}
	public void setProductionBatch(String productionBatch) {
		this.productionBatch = productionBatch;
	}
	public String getMaterialDescription() {
		return materialDescription;
	}
	public void setMaterialDescription(String materialDescription) {
		this.materialDescription = materialDescription;
	}
	public String getSupplierEnterpriseName() {
		return supplierEnterpriseName;
	}
	public void setSupplierEnterpriseName(String supplierEnterpriseName) {
		this.supplierEnterpriseName = supplierEnterpriseName;
	}
	public String getEnterpriseOrderCode() {
		return enterpriseOrderCode;
	}
	public void setEnterpriseOrderCode(String enterpriseOrderCode) {
		this.enterpriseOrderCode = enterpriseOrderCode;
	}
	public String getInsideOrderCode() {
		return insideOrderCode;
	}
	public void setInsideOrderCode(String insideOrderCode) {
		this.insideOrderCode = insideOrderCode;
	}
	public String getPurchasingGroup() {
		return purchasingGroup;
	}
	public void setPurchasingGroup(String purchasingGroup) {
		this.purchasingGroup = purchasingGroup;
	}
	public String getOwnProjectName() {
		return ownProjectName;
	}
	public void setOwnProjectName(String ownProjectName) {
		this.ownProjectName = ownProjectName;
	}
	public Integer getItemNo() {
		return itemNo;
	}
	public void setItemNo(Integer itemNo) {
		this.itemNo = itemNo;
	}
}
