/*
 * Describes one line of a delivery order: identifiers for the order, inquiry, part and material,
 * descriptive text, the unit, and the delivered, received and defective quantities. All members
 * are plain mutable fields with a getter and setter. No method computes or checks anything, so
 * values stay exactly as set.
 */
package com.selralin.ime.purchase.print;

public class DeliverOrderPartItem {
	/**
	 * orderCode and inquiryCode are separate strings and neither is required, so an item may carry
	 * one, both or neither.
	 */
	private String orderCode;
	private String inquiryCode;
	private String partNumber;
	private String materialNumber;
	private String partName;
	private String brand;
	private String materialDescription;
	private String ownProjectName;
	private String qrCode;
	/**
	 * quantityUnit and quantityUnitDesc are set separately, so updating one leaves the other
	 * unchanged.
	 */
	private String quantityUnit;
	private String quantityUnitDesc;
	private String deliverOrderItemId;// 发货单项Id
	/**
	 * The status is free text, and no set of allowed values is enforced here.
	 */
	private String deliverItemStatus;// 发货单项状态(线上下单)
	/**
	 * The three quantities are boxed Doubles that may be null and are not tied together. Nothing
	 * keeps receiveQuantity or defectiveQuantity within deliverNum, so 10 delivered with 12
	 * received is stored as it is.
	 */
	private Double deliverNum;// 发货数量
	private Double receiveQuantity;// 实收数量
	private Double defectiveQuantity;// 有问题数量
	/**
	 * Stored as an unparsed string apart from the delivery time held on the order itself, so the
	 * two can differ.
	 */
	private String deliveryTime;// 发货时间
	private String purchaseGroup;// 组织

	public String getQuantityUnitDesc() {
		return quantityUnitDesc;
	}

	public void setQuantityUnitDesc(String quantityUnitDesc) {
		this.quantityUnitDesc = quantityUnitDesc;
	}

	public String getQrCode() {
		return qrCode;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

	public String getDeliverItemStatus() {
		return deliverItemStatus;
	}

	public void setDeliverItemStatus(String deliverItemStatus) {
		this.deliverItemStatus = deliverItemStatus;
	}

	public Double getDeliverNum() {
		return deliverNum;
	}

	public void setDeliverNum(Double deliverNum) {
		this.deliverNum = deliverNum;
	}

	public Double getReceiveQuantity() {
		return receiveQuantity;
	}

	public void setReceiveQuantity(Double receiveQuantity) {
		this.receiveQuantity = receiveQuantity;
	}

	public Double getDefectiveQuantity() {
		return defectiveQuantity;
	}

	public void setDefectiveQuantity(Double defectiveQuantity) {
		this.defectiveQuantity = defectiveQuantity;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getInquiryCode() {
		return inquiryCode;
	}

	public void setInquiryCode(String inquiryCode) {
		this.inquiryCode = inquiryCode;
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

	public String getMaterialDescription() {
		return materialDescription;
	}

	public void setMaterialDescription(String materialDescription) {
		this.materialDescription = materialDescription;
	}

	public String getOwnProjectName() {
		return ownProjectName;
	}

	public void setOwnProjectName(String ownProjectName) {
		this.ownProjectName = ownProjectName;
	}

	public String getQuantityUnit() {
		return quantityUnit;
	}

	public void setQuantityUnit(String quantityUnit) {
		this.quantityUnit = quantityUnit;
	}

	public String getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public String getPurchaseGroup() {
		return purchaseGroup;
	}

	public void setPurchaseGroup(String purchaseGroup) {
		this.purchaseGroup = purchaseGroup;
	}

	public String getDeliverOrderItemId() {
		return deliverOrderItemId;
	}

	public void setDeliverOrderItemId(String deliverOrderItemId) {
		this.deliverOrderItemId = deliverOrderItemId;
	}

}
