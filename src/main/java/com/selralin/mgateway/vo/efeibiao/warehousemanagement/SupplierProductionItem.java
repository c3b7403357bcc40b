/*
 * Carries one supplier production line as a mutable bean: order codes, material details,
 * quantities, urgency and production state, each exposed through a plain getter and setter with no
 * validation or computed values.
 */
package com.selralin.mgateway.vo.efeibiao.warehousemanagement;

public class SupplierProductionItem {
    private String supplierOrderItemId;
    private String tradeOrderItemId;
    private String partName;
    private String materialDescription;
    /**
     * A primitive int, so an item with no number set reads as 0 rather than null.
     */
    private int itemNo;
    private String materialCode;
    /**
     * num and itemNum are both nullable Double quantities stored independently; nothing here
     * relates one to the other, and unboxing a null one into double throws NullPointerException.
     */
    private Double num;
    private String typeName;
    private String materialText;
    private Double itemNum;
    /**
     * Kept as a String, so no date parsing or format check happens here; whatever text the source
     * supplies is returned unchanged.
     */
    private String deliveryTime;
    private String supplierOrderCode;
    private String customerOrderCode;
    private String materialUnitText;

    public String getMaterialUnitText() {
        return materialUnitText;
    }

    public void setMaterialUnitText(String materialUnitText) {
        this.materialUnitText = materialUnitText;
    }

    /**
     * These accessors serve a field declared further down; where a field sits in the class does
     * not matter, because bean properties come from the getter and setter names.
     */
    public Double getTransportOrderDeliveryQuantity() {
        return transportOrderDeliveryQuantity;
    }

    public void setTransportOrderDeliveryQuantity(Double transportOrderDeliveryQuantity) {
        this.transportOrderDeliveryQuantity = transportOrderDeliveryQuantity;
    }

    /**
     * A further nullable Double quantity, separate from num and itemNum above.
     */
    private Double transportOrderDeliveryQuantity;

    public String getSupplierCustomerId() {
        return supplierCustomerId;
    }

    public void setSupplierCustomerId(String supplierCustomerId) {
        this.supplierCustomerId = supplierCustomerId;
    }

    public int getUrgent() {
        return urgent;
    }

    public void setUrgent(int urgent) {
        this.urgent = urgent;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerOrderCode() {
        return customerOrderCode;
    }

    public void setCustomerOrderCode(String customerOrderCode) {
        this.customerOrderCode = customerOrderCode;
    }

    public Double getNum() {
        return num;
    }

    public void setNum(Double num) {
        this.num = num;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Primitive int, so unset urgency is 0; the class gives no meaning to any other value.
     */
    private int urgent;

    public String getSupplierOrderItemId() {
        return supplierOrderItemId;
    }

    public void setSupplierOrderItemId(String supplierOrderItemId) {
        this.supplierOrderItemId = supplierOrderItemId;
    }

    public String getTradeOrderItemId() {
        return tradeOrderItemId;
    }

    public void setTradeOrderItemId(String tradeOrderItemId) {
        this.tradeOrderItemId = tradeOrderItemId;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getMaterialDescription() {
        return materialDescription;
    }

    public void setMaterialDescription(String materialDescription) {
        this.materialDescription = materialDescription;
    }

    public int getItemNo() {
        return itemNo;
    }

    public void setItemNo(int itemNo) {
        this.itemNo = itemNo;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialText() {
        return materialText;
    }

    public void setMaterialText(String materialText) {
        this.materialText = materialText;
    }

    public Double getItemNum() {
        return itemNum;
    }

    public void setItemNum(Double itemNum) {
        this.itemNum = itemNum;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getSupplierOrderCode() {
        return supplierOrderCode;
    }

    public void setSupplierOrderCode(String supplierOrderCode) {
        this.supplierOrderCode = supplierOrderCode;
    }

    public Integer getProductionState() {
        return productionState;
    }

    public void setProductionState(Integer productionState) {
        this.productionState = productionState;
    }

    /**
     * Integer rather than int, so an unset production state stays null; compare values with equals
     * rather than ==, which on Integer objects compares references.
     */
    private Integer productionState;

    public String getInsideOrderCode() {
        return insideOrderCode;
    }

    public void setInsideOrderCode(String insideOrderCode) {
        this.insideOrderCode = insideOrderCode;
    }

    private String insideOrderCode;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * itemId sits beside supplierOrderItemId and tradeOrderItemId as a third identifier; the class
     * does not link them.
     */
    private String itemId;
    private String supplierCustomerId;
    private String customerName;

    public String getMaterialNumber() {
        return materialNumber;
    }

    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }

    /**
     * materialNumber is stored apart from materialCode; neither is derived from the other.
     */
    private String materialNumber;
}
