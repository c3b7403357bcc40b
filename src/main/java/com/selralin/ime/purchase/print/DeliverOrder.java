/*
 * Carries a summary of one delivery order as independent mutable fields with matching getters and
 * setters. No method reads or checks another field, so each value is stored exactly as it was
 * given.
 */
package com.selralin.ime.purchase.print;

public class DeliverOrder {
	private String deliverOrderId;// 发货单Id
	private String supplierEpName;
	private String deliverCode;// 发货单code
	/**
	 * Held as a String, so the two modes noted beside it come in as the text "0" or "1" and not as
	 * numbers.
	 */
	private String orderOperateType;// 下单方式(0,线上下单; 1,线下下单)
	private Integer itemNum;
	/**
	 * This time and expectedArrivalTime are plain strings with no parsing, so their format is
	 * whatever the setter received.
	 */
	private String deliveryTime;// 发货时间
	private String expectedArrivalTime;
	/**
	 * A boxed Integer, so besides 1 and 0 it may also be null when it was never set.
	 */
	private Integer isThroughTransport;// 是否短驳运输(1:是，0:否)

	public String getDeliverOrderId() {
		return deliverOrderId;
	}
	public void setDeliverOrderId(String deliverOrderId) {
		this.deliverOrderId = deliverOrderId;
	}
	public String getOrderOperateType() {
		return orderOperateType;
	}
	public void setOrderOperateType(String orderOperateType) {
		this.orderOperateType = orderOperateType;
	}
	public String getDeliverCode() {
		return deliverCode;
	}
	public void setDeliverCode(String deliverCode) {
		this.deliverCode = deliverCode;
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
	public String getDeliveryTime() {
		return deliveryTime;
	}
	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}
	public String getExpectedArrivalTime() {
		return expectedArrivalTime;
	}
	public void setExpectedArrivalTime(String expectedArrivalTime) {
		this.expectedArrivalTime = expectedArrivalTime;
	}
	public Integer getIsThroughTransport() {
		return isThroughTransport;
	}
	public void setIsThroughTransport(Integer isThroughTransport) {
		this.isThroughTransport = isThroughTransport;
	}
	
}
