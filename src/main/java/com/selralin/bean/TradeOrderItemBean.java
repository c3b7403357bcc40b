/*
 * Holds one order line as a mutable data object: every field is private and has a matching public
 * getter and setter that read or overwrite it directly, with no validation, conversion or
 * computation. Prices, subtotals and quantities are kept as text, so nothing here parses them or
 * checks that a subtotal matches its unit price and quantity, and whoever fills the bean must keep
 * those values consistent. With no constructor declared, Java supplies a public no-argument one,
 * so an instance starts with null objects and zero ints and is filled by setter calls in any
 * order.
 */
package com.selralin.bean;

import java.util.Date;

public class TradeOrderItemBean {
	private String tradeOrderItemId;
	/**
	 * Left unset, this and the other int fields read as 0, so a zero value cannot be told apart
	 * from one that was never assigned.
	 */
	private int itemNo;// '行号',
	private int inuiryOrderItemNo;// '询价行号',
	private String partNumber;// '料号',
	/**
	 * Date fields are stored and returned as the same object reference, so changing a Date after
	 * passing it in, or one obtained from a getter, also changes this bean.
	 */
	private Date deliveryTime;// '交货时间',
	/**
	 * Quantity is text, not a number; it may be null or any string, and any arithmetic on it needs
	 * parsing by the caller.
	 */
	private String num;// '数量',
	private String quantityUnit;//数量单位
	private String targetPrice1;// '目标单价',
	/**
	 * Not derived from the unit price and quantity: setting targetPrice1 or num leaves this
	 * subtotal unchanged, so with a target price of 5 and num changed from 2 to 3 it still holds
	 * the earlier 10 until setSubTotalTargetPrice is called.
	 */
	private String subTotalTargetPrice;// '小计',
	private String price;// '成交单价',
	private String subTotalPrice;// '成交小计',
	private Date purchaseDeliveryTime;// '采购交货日期',
	private String partRemark;// '采购备注',
	private String supplierPrice;// '供应商单价',
	private String subTotalSupplierPrice;// '供应商小计',
	private Date supplierDeliveryTime;// '供应商交货日期',
	private String supplierPartRemark;// '供应商备注',
	private String partName;// '零件名称',
	private String materialNumber;// '材料号',
	private String brand;// '品牌',
	private String materialName1;// '材料类型 1'
	private String materialName2;// '材料类型 2'
	private String tags;// '标签'
	private String materialDescription;// '物料描述'
	private String deliverNum;//发货数量
	private String receiveNum;//收货数量
	private String warehouseNum;//入库数量
	private int isMatchDrawingCloud;//是否匹配图纸云
	private String ownProjectName;//客户项目名称
	private String purchaseDes;//订单备注
	/**
	 * Stored on its own, not worked out from num and deliverNum, so the caller keeps it in step
	 * when those change.
	 */
	private String waitDeliverNum;//待发货数量
	private String waitReissueNum;//待补充数量
	private String bigPreviewUrl;

	private String smallPreviewUrl;
	/**
	 * Unlike the int fields, this boxed Integer starts as null, so an unset status is distinct
	 * from any number; unboxing it into an int while null throws NullPointerException.
	 */
	private Integer fileStatus;
	
	private String ttgPrice;//回填单价
	
	private String productionBatch;//生产批次号

	public String getSmallPreviewUrl() {
		return smallPreviewUrl;
	}

	public void setSmallPreviewUrl(String smallPreviewUrl) {
		this.smallPreviewUrl = smallPreviewUrl;
	}

	public String getBigPreviewUrl() {
		return bigPreviewUrl;
	}

	public void setBigPreviewUrl(String bigPreviewUrl) {
		this.bigPreviewUrl = bigPreviewUrl;
	}

	public Integer getFileStatus() {
		return fileStatus;
	}

	public void setFileStatus(Integer fileStatus) {
		this.fileStatus = fileStatus;
	}

	public String getTradeOrderItemId() {
		return tradeOrderItemId;
	}

	public void setTradeOrderItemId(String tradeOrderItemId) {
		this.tradeOrderItemId = tradeOrderItemId;
	}

	/**
	 * Returns the primitive directly, so it can never be null.
	 */
	public int getItemNo() { return itemNo; }

	public void setItemNo(int itemNo) {
		this.itemNo = itemNo;
	}

	public int getInuiryOrderItemNo() {
		return inuiryOrderItemNo;
	}

	public void setInuiryOrderItemNo(int inuiryOrderItemNo) {
		this.inuiryOrderItemNo = inuiryOrderItemNo;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public Date getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryTime(Date deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getTargetPrice1() {
		return targetPrice1;
	}

	public void setTargetPrice1(String targetPrice1) {
		this.targetPrice1 = targetPrice1;
	}

	public String getSubTotalTargetPrice() {
		return subTotalTargetPrice;
	}

	public void setSubTotalTargetPrice(String subTotalTargetPrice) {
		this.subTotalTargetPrice = subTotalTargetPrice;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSubTotalPrice() {
		return subTotalPrice;
	}

	public void setSubTotalPrice(String subTotalPrice) {
		this.subTotalPrice = subTotalPrice;
	}

	public Date getPurchaseDeliveryTime() {
		return purchaseDeliveryTime;
	}

	public void setPurchaseDeliveryTime(Date purchaseDeliveryTime) {
		this.purchaseDeliveryTime = purchaseDeliveryTime;
	}

	public String getPartRemark() {
		return partRemark;
	}

	public void setPartRemark(String partRemark) {
		this.partRemark = partRemark;
	}

	public String getSupplierPrice() {
		return supplierPrice;
	}

	public void setSupplierPrice(String supplierPrice) {
		this.supplierPrice = supplierPrice;
	}

	public String getSubTotalSupplierPrice() {
		return subTotalSupplierPrice;
	}

	public void setSubTotalSupplierPrice(String subTotalSupplierPrice) {
		this.subTotalSupplierPrice = subTotalSupplierPrice;
	}

	public Date getSupplierDeliveryTime() {
		return supplierDeliveryTime;
	}

	public void setSupplierDeliveryTime(Date supplierDeliveryTime) {
		this.supplierDeliveryTime = supplierDeliveryTime;
	}

	public String getSupplierPartRemark() {
		return supplierPartRemark;
	}

	public void setSupplierPartRemark(String supplierPartRemark) {
		this.supplierPartRemark = supplierPartRemark;
	}

	public String getPartName() {
		return partName;
	}

	public void setPartName(String partName) {
		this.partName = partName;
	}

	public String getMaterialNumber() {
		return materialNumber;
	}

	public void setMaterialNumber(String materialNumber) {
		this.materialNumber = materialNumber;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getMaterialName1() {
		return materialName1;
	}

	public void setMaterialName1(String materialName1) {
		this.materialName1 = materialName1;
	}

	public String getMaterialName2() {
		return materialName2;
	}

	public void setMaterialName2(String materialName2) {
		this.materialName2 = materialName2;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getMaterialDescription() {
		return materialDescription;
	}

	public void setMaterialDescription(String materialDescription) {
		this.materialDescription = materialDescription;
	}

	public String getDeliverNum() {
		return deliverNum;
	}

	public void setDeliverNum(String deliverNum) {
		this.deliverNum = deliverNum;
	}

	public String getReceiveNum() {
		return receiveNum;
	}

	public void setReceiveNum(String receiveNum) {
		this.receiveNum = receiveNum;
	}

	public String getWarehouseNum() {
		return warehouseNum;
	}

	public void setWarehouseNum(String warehouseNum) {
		this.warehouseNum = warehouseNum;
	}

	public String getQuantityUnit() {
		return quantityUnit;
	}

	public void setQuantityUnit(String quantityUnit) {
		this.quantityUnit = quantityUnit;
	}

	/**
	 * Returns the raw int as stored; the code attaches no meaning to particular values, and an
	 * unset bean gives 0.
	 */
	public int getIsMatchDrawingCloud() {
		return isMatchDrawingCloud;
	}

	public void setIsMatchDrawingCloud(int isMatchDrawingCloud) {
		this.isMatchDrawingCloud = isMatchDrawingCloud;
	}

	public String getOwnProjectName() {
		return ownProjectName;
	}

	public void setOwnProjectName(String ownProjectName) {
		this.ownProjectName = ownProjectName;
	}

	public String getPurchaseDes() {
		return purchaseDes;
	}

	public void setPurchaseDes(String purchaseDes) {
		this.purchaseDes = purchaseDes;
	}

	public String getWaitDeliverNum() {
		return waitDeliverNum;
	}

	public void setWaitDeliverNum(String waitDeliverNum) {
		this.waitDeliverNum = waitDeliverNum;
	}

	public String getWaitReissueNum() {
		return waitReissueNum;
	}

	public void setWaitReissueNum(String waitReissueNum) {
		this.waitReissueNum = waitReissueNum;
	}

	public String getTtgPrice() {
		return ttgPrice;
	}

	/**
	 * Overwrites only this field; price, supplierPrice and the subtotals are left as they were.
	 */
	public void setTtgPrice(String ttgPrice) {
		this.ttgPrice = ttgPrice;
	}

	public String getProductionBatch() {
		return productionBatch;
	}

	/**
	 * Accepts any string including null, with no format check on the batch value.
	 */
	public void setProductionBatch(String productionBatch) {
		this.productionBatch = productionBatch;
	}
}
