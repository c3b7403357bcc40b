/*
 * Holds one delivery order as a mutable bean: header data about the parties, the delivery method,
 * contacts, logistics and timing, plus two separate item lists. Every field is private and reached
 * only through a matching get/set pair that stores or returns the value as given, with no
 * validation, conversion or copying. Times are kept as strings, so any format rule lives in the
 * code that fills them. The three flags differ in nullability: two are primitive int and read as 0
 * until set, while isOpenErp is an Integer and reads as null.
 */
package com.selralin.ime.purchase.receipt;

import java.util.List;

public class DeliverOrder {
	private String deliverOrderId;
	private String warehouseOrderStatus;
	private String deliverCode;
	private String deliverNumber;
	private String purchaseEpName;
	private String supplierEpName;
	/**
	 * itemNum is an Integer and itemQuantity a Double, so either reads as null when unset; this
	 * class does not derive them from, or keep them in step with, the size or totals of items.
	 */
	private Integer itemNum;
	private Double itemQuantity;
	/**
	 * deliveryMethods and deliveryMethodsDesc are set independently; calling the setter of one
	 * never updates the other.
	 */
	private String deliveryMethods;
	private String deliveryMethodsDesc;
	/**
	 * deliveryTime, sysTime and expectedArrivalTime are plain strings; this class neither parses
	 * nor compares them, so any format or ordering check happens where they are set or read.
	 */
	private String deliveryTime;
	private String sysTime;
	/**
	 * deliveryContact and deliveryPhone are stored apart from the name, phone and address fields
	 * below; nothing here links or copies one group into the other.
	 */
	private String deliveryContact;
	private String deliveryPhone;
	private String license;
	private String address;
	private String phone;
	private String name;
	private String logisticsCompany;
	private String logisticsNo;
	private String selfAddress;
	private String remark;
	private String zoneStr;
	private String expectedArrivalTime;
	/**
	 * items and commitItems hold different element types and are separate references; setting one
	 * leaves the other unchanged, and each stays null until its own setter runs.
	 */
	private List<DeliverOrderItem> items;
	private List<EditDeliverOrderItem> commitItems;
	/**
	 * Primitive ints default to 0, so an order whose flags were never set reads as 0 rather than
	 * as absent.
	 */
	private int isThroughTransport;
	private int isManagePacking;
	/**
	 * Unlike the two int flags above, this one can be null; unboxing it into an int, or comparing
	 * it with == against an int literal, throws NullPointerException while it is unset.
	 */
	private Integer isOpenErp;

	public Integer getIsOpenErp() {
		return isOpenErp;
	}

	public void setIsOpenErp(Integer isOpenErp) {
		this.isOpenErp = isOpenErp;
	}

	public int getIsManagePacking() {
		return isManagePacking;
	}

	public void setIsManagePacking(int isManagePacking) {
		this.isManagePacking = isManagePacking;
	}

	public int getIsThroughTransport() {
		return isThroughTransport;
	}

	public void setIsThroughTransport(int isThroughTransport) {
		this.isThroughTransport = isThroughTransport;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
	 * order.
	 */
	public List<EditDeliverOrderItem> getCommitItems() {
		return commitItems;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list are
	 * visible through this order too.
	 */
	public void setCommitItems(List<EditDeliverOrderItem> commitItems) {
		this.commitItems = commitItems;
	}

	public String getDeliverOrderId() {
		return deliverOrderId;
	}

	public void setDeliverOrderId(String deliverOrderId) {
		this.deliverOrderId = deliverOrderId;
	}

	public String getWarehouseOrderStatus() {
		return warehouseOrderStatus;
	}

	public void setWarehouseOrderStatus(String warehouseOrderStatus) {
		this.warehouseOrderStatus = warehouseOrderStatus;
	}

	public String getDeliverCode() {
		return deliverCode;
	}

	public void setDeliverCode(String deliverCode) {
		this.deliverCode = deliverCode;
	}

	public String getDeliverNumber() {
		return deliverNumber;
	}

	public void setDeliverNumber(String deliverNumber) {
		this.deliverNumber = deliverNumber;
	}

	public String getPurchaseEpName() {
		return purchaseEpName;
	}

	public void setPurchaseEpName(String purchaseEpName) {
		this.purchaseEpName = purchaseEpName;
	}

	public String getSupplierEpName() {
		return supplierEpName;
	}

	public void setSupplierEpName(String supplierEpName) {
		this.supplierEpName = supplierEpName;
	}

	public Integer getItemNum() {
		return itemNum;
	}

	public void setItemNum(Integer itemNum) {
		this.itemNum = itemNum;
	}

	public Double getItemQuantity() {
		return itemQuantity;
	}

	public void setItemQuantity(Double itemQuantity) {
		this.itemQuantity = itemQuantity;
	}

	public String getDeliveryMethods() {
		return deliveryMethods;
	}

	public void setDeliveryMethods(String deliveryMethods) {
		this.deliveryMethods = deliveryMethods;
	}

	public String getDeliveryMethodsDesc() {
		return deliveryMethodsDesc;
	}

	public void setDeliveryMethodsDesc(String deliveryMethodsDesc) {
		this.deliveryMethodsDesc = deliveryMethodsDesc;
	}

	public String getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public String getSysTime() {
		return sysTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public String getDeliveryContact() {
		return deliveryContact;
	}

	public void setDeliveryContact(String deliveryContact) {
		this.deliveryContact = deliveryContact;
	}

	public String getDeliveryPhone() {
		return deliveryPhone;
	}

	public void setDeliveryPhone(String deliveryPhone) {
		this.deliveryPhone = deliveryPhone;
	}

	public String getLicense() {
		return license;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public String getLogisticsCompany() {
		return logisticsCompany;
	}

	public void setLogisticsCompany(String logisticsCompany) {
		this.logisticsCompany = logisticsCompany;
	}

	public String getLogisticsNo() {
		return logisticsNo;
	}

	public void setLogisticsNo(String logisticsNo) {
		this.logisticsNo = logisticsNo;
	}

	public String getSelfAddress() {
		return selfAddress;
	}

	public void setSelfAddress(String selfAddress) {
		this.selfAddress = selfAddress;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getZoneStr() {
		return zoneStr;
	}

	public void setZoneStr(String zoneStr) {
		this.zoneStr = zoneStr;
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

	public String getExpectedArrivalTime() {
		return expectedArrivalTime;
	}

	public void setExpectedArrivalTime(String expectedArrivalTime) {
		this.expectedArrivalTime = expectedArrivalTime;
	}

	/**
	 * Same sharing as commitItems: the returned list is the very one held by this order, and it is
	 * null until setItems runs.
	 */
	public List<DeliverOrderItem> getItems() {
		return items;
	}

	public void setItems(List<DeliverOrderItem> items) {
		this.items = items;
	}
}
