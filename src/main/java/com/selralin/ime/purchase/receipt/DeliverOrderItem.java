/*
 * Describes one line of a delivery order: its identifiers, quantities, unit and conversion data,
 * plant and cost assignment, a nested material feature holder and a list of packing orders. It is
 * a plain bean whose get/set pairs store and return values unchanged, so no relation between
 * quantities or codes is enforced inside it. The quantity and conversion fields are Double and the
 * flags are Integer, so all of them read as null until set. The nested MaterialRepoVo and the
 * packing list are held as shared references, not copies.
 */
package com.selralin.ime.purchase.receipt;

import java.util.List;

public class DeliverOrderItem {
	private String deliverOrderItemId;
	private String deliverItemStatus;

	/**
	 * isDifference, isDefective and selected are Integer, not int, so an unset flag reads as null
	 * and unboxing it throws NullPointerException.
	 */
	private Integer isDifference;
	private Integer isDefective;
	private Integer selected;
	/**
	 * 是否来自拆包出货 1：是
	 */
	private String packingOrderId;
	/**
	 * 二维码主键
	 */
	private String qrCode;
	/**
	 * 批次号，唯一标识
	 */
	private String batchNumber;
	/**
	 * 内部订单号，商品房可唯一确定
	 */
	private String DeliverOrderItem;

	/**
	 * deliverNum, receiveQuantity and defectiveQuantity are independent Doubles; this class
	 * derives none of them from another, so any relation between them is kept by the code that
	 * sets them.
	 */
	private Double deliverNum;
	private Double receiveQuantity;
	private Double defectiveQuantity;
	private String orderCode;
	private String inquiryCode;
	private String partNumber;
	private String materialNumber;
	private String partName;
	private String brand;
	private String picVersion;
	private String ownProjectName;
	private String quantityUnit;
	/**
	 * deliveryTime and tradeOrderTime are strings stored exactly as given; this class does no
	 * parsing or comparison of them.
	 */
	private String deliveryTime;
	private String purchaseGroup;
	private String tradeOrderTime;
	private String itemNo;
	/**
	 * 成本中心
	 */
	private String costCenter;
	/**
	 *仓库位置
	 */
	private String inventoryLocation;
	/**
	 * 订单类型
	 */
	private String orderType;
	/**
	 * 物料描述
	 */
	private String materialDescription;
	/**
	 * 提货点代码
	 */
	private String receivingPlantCode;
	/**
	 * 提货点名称
	 */
	private String receivingPlantName;
	/**
	 * 商品分配
	 */
	private String goodsAllocation;
	/**
	 * 数量单位，为存货单位转换率服务
	 */
	private Double conversionRules;
	/**
	 * 数量单位描述，用于显示单位为TBD:存货单位
	 */
	private String quantityUnitDesc;
	/**
	 * 存货单位
	 */
	private String stockKeepingUnit;
	/**
	 * 存货单位转换率
	 */
	private Double stockKeepingConversionRules;
	/**
	 * 物料特征
	 */
	private MaterialRepoVo materialRepoVo;
	/**
	 * 交货物料编号
	 */
	private String manufacturerMaterialNumber;

	/**
	 * List of PackingOrder entries, null until setPackingOrderItems runs; the accessors pass the
	 * same list reference in and out.
	 */
	private List<PackingOrder> packingOrderItems;
	
	/**
	 * conversionRules and stockKeepingConversionRules are separate Doubles, each null until set;
	 * this class applies neither, so any unit conversion is done where these values are read.
	 */
	public Double getConversionRules() {
		return conversionRules;
	}

	public void setConversionRules(Double conversionRules) {
		this.conversionRules = conversionRules;
	}

	public String getReceivingPlantCode() {
		return receivingPlantCode;
	}

	public void setReceivingPlantCode(String receivingPlantCode) {
		this.receivingPlantCode = receivingPlantCode;
	}

	public String getReceivingPlantName() {
		return receivingPlantName;
	}

	public void setReceivingPlantName(String receivingPlantName) {
		this.receivingPlantName = receivingPlantName;
	}

	public String getCostCenter() {
		return costCenter;
	}

	public void setCostCenter(String costCenter) {
		this.costCenter = costCenter;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getGoodsAllocation() {
		return goodsAllocation;
	}

	public void setGoodsAllocation(String goodsAllocation) {
		this.goodsAllocation = goodsAllocation;
	}

	public String getQuantityUnitDesc() {
		return quantityUnitDesc;
	}

	public void setQuantityUnitDesc(String quantityUnitDesc) {
		this.quantityUnitDesc = quantityUnitDesc;
	}

	/**
	 * Returns the nested MaterialRepoVo itself, so setting its inspectType through this reference
	 * changes this item's material features; it is null when never set.
	 */
	public MaterialRepoVo getMaterialRepoVo() {
		return materialRepoVo;
	}

	public void setMaterialRepoVo(MaterialRepoVo materialRepoVo) {
		this.materialRepoVo = materialRepoVo;
	}

	public String getManufacturerMaterialNumber() {
		return manufacturerMaterialNumber;
	}

	public void setManufacturerMaterialNumber(String manufacturerMaterialNumber) {
		this.manufacturerMaterialNumber = manufacturerMaterialNumber;
	}

	public String getPackingOrderId() {
		return packingOrderId;
	}

	public void setPackingOrderId(String packingOrderId) {
		this.packingOrderId = packingOrderId;
	}

	public String getBatchNumber() {
		return batchNumber;
	}

	public void setBatchNumber(String batchNumber) {
		this.batchNumber = batchNumber;
	}

	public String getMaterialDescription() {
		return materialDescription;
	}

	public void setMaterialDescription(String materialDescription) {
		this.materialDescription = materialDescription;
	}

	public String getItemNo() {
		return itemNo;
	}

	public void setItemNo(String itemNo) {
		this.itemNo = itemNo;
	}

	public String getQrCode() {
		return qrCode;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

	/**
	 * The field behind this pair is named DeliverOrderItem, the same as the class, while the
	 * accessors follow the bean name deliverOrderItem; tools binding by accessor see
	 * deliverOrderItem and tools binding by field see DeliverOrderItem.
	 */
	public String getDeliverOrderItem() {
		return DeliverOrderItem;
	}

	/**
	 * Writes the DeliverOrderItem field, which is separate from deliverOrderItemId; setting one
	 * never changes the other.
	 */
	public void setDeliverOrderItem(String deliverOrderItem) {
		this.DeliverOrderItem = deliverOrderItem;
	}

	public String getDeliverItemStatus() {
		return deliverItemStatus;
	}

	public void setDeliverItemStatus(String deliverItemStatus) {
		this.deliverItemStatus = deliverItemStatus;
	}

	/**
	 * Returns the boxed Double, so a caller doing arithmetic on it unboxes it and gets a
	 * NullPointerException when it is unset.
	 */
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

	public String getPicVersion() {
		return picVersion;
	}

	public void setPicVersion(String picVersion) {
		this.picVersion = picVersion;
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

	/**
	 * The flag stays null until set; compare it with equals or check for null before unboxing.
	 */
	public Integer getIsDifference() {
		return isDifference;
	}

	public void setIsDifference(Integer isDifference) {
		this.isDifference = isDifference;
	}

	public Integer getIsDefective() {
		return isDefective;
	}

	public void setIsDefective(Integer isDefective) {
		this.isDefective = isDefective;
	}

	public String getDeliverOrderItemId() {
		return deliverOrderItemId;
	}

	public void setDeliverOrderItemId(String deliverOrderItemId) {
		this.deliverOrderItemId = deliverOrderItemId;
	}

	public String getTradeOrderTime() {
		return tradeOrderTime;
	}

	public void setTradeOrderTime(String tradeOrderTime) {
		this.tradeOrderTime = tradeOrderTime;
	}

	public String getInventoryLocation() {
		return inventoryLocation;
	}

	public void setInventoryLocation(String inventoryLocation) {
		this.inventoryLocation = inventoryLocation;
	}

	public String getStockKeepingUnit() {
		return stockKeepingUnit;
	}

	public void setStockKeepingUnit(String stockKeepingUnit) {
		this.stockKeepingUnit = stockKeepingUnit;
	}

	public Double getStockKeepingConversionRules() {
		return stockKeepingConversionRules;
	}

	public void setStockKeepingConversionRules(Double stockKeepingConversionRules) {
		this.stockKeepingConversionRules = stockKeepingConversionRules;
	}

	/**
	 * selected is also boxed, so an item never marked reads as null rather than 0.
	 */
	public Integer getSelected() {
		return selected;
	}

	public void setSelected(Integer selected) {
		this.selected = selected;
	}

	/**
	 * Returns the stored list itself; adding or removing packing orders through it changes this
	 * item.
	 */
	public List<PackingOrder> getPackingOrderItems() {
		return packingOrderItems;
	}

	public void setPackingOrderItems(List<PackingOrder> packingOrderItems) {
		this.packingOrderItems = packingOrderItems;
	}
}
