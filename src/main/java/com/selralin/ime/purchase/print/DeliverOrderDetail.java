/*
 * Gathers what is held for one delivery order: header values, the delivery method with its carrier
 * or driver details, a contact and address, and the list of part items. Each field is a plain
 * mutable property with a getter and setter and no logic. No field is derived from another, so
 * keeping them consistent is up to whoever fills the object.
 */
package com.selralin.ime.purchase.print;

import java.util.List;

public class DeliverOrderDetail {

	private String deliverCode;// 发货单code
	private String deliverNumber;// 发货单Id
	private String purchaseEpName;
	private String supplierEpName;
	/**
	 * itemNum is an Integer count and itemQuantity a Double total, and neither is computed from
	 * items. If they are set separately they can disagree with the list.
	 */
	private Integer itemNum;
	private Double itemQuantity;
	/**
	 * deliveryMethodsDesc below is a separate String with its own setter, so changing one of the
	 * two does not update the other.
	 */
	private String deliveryMethods;// 送货方式(self_delivery 自送, logistics 物流, excellent_logistics 优思达物流)
	private String deliveryMethodsDesc;// 送货方式(self_delivery 自送, logistics 物流, excellent_logistics 优思达物流)
	private String warehouseOrderStatus;
	/**
	 * deliveryTime, expectedArrivalTime and sysTime are stored as unparsed strings, so ordering or
	 * comparing them depends on the text format supplied.
	 */
	private String deliveryTime;// 发货时间
	private String expectedArrivalTime;
	private String sysTime;
	
	/**
	 * Nothing here requires any of these delivery fields for a given delivery method, so the ones
	 * that are not filled stay null.
	 */
	private String deliveryContact;// 送货人
	private String deliveryPhone;// 联系方式
	private String license;// 车牌号
	private String logisticsCompany;// 物流公司
	private String logisticsNo;// 物流单号
	private String selfAddress;// 自提点
	private String remark;
	
	/**
	 * These three form a second contact, separate from deliveryContact and deliveryPhone above,
	 * and the class keeps both sets without merging them.
	 */
	private String address;//地址
	private String phone;//联系电话
	private String name;//联系人
	
	/**
	 * zoneStr is a single string set apart from address, and nothing here joins the two.
	 */
	private String zoneStr;
	
	/**
	 * The setter stores the list reference directly and the getter returns it, so changes made
	 * through getItems() show up in this object and a null list stays null.
	 */
	private List<DeliverOrderPartItem> items;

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
	public List<DeliverOrderPartItem> getItems() {
		return items;
	}
	public void setItems(List<DeliverOrderPartItem> items) {
		this.items = items;
	}
}
