/*
 * Holds one row of delivery-order result data as plain properties with getters and setters and no
 * logic, so every value is whatever the filling code set, or null. Unlike the request bean,
 * statuses and the operate type are plain Strings, and status text sits in its own
 * warehouseOrderStatusDesc field instead of being derived from a code. Counts are boxed Integers
 * and the delivery time is a String, so any date formatting or enum mapping happens before values
 * are set here.
 */
package com.selralin.mgateway.vo.efeibiao.warehousemanagement;

public class DeliverOrderResBean {
    /**
     * 是否入库
     */
    private Integer isReceive;

    /**
     * Accessors for deliverOrderId appear before its field declaration below; Java allows this,
     * and the bean property is unaffected.
     */
    public String getDeliverOrderId() {
        return deliverOrderId;
    }

    public void setDeliverOrderId(String deliverOrderId) {
        this.deliverOrderId = deliverOrderId;
    }

    /**
     * 货单ID
     */
    private String deliverOrderId;

    /**
     * 是否有差异
     */
    private Integer isDifference;

    /**
     * 是否有残次
     */
    private Integer isDefective;

    /**
     * 是否检查差异
     */
    private Integer isCheckDifference;

    /**
     * 是否检查残次
     */
    private Integer isCheckDefective;

    /**
     * 送货单
     */
    private String deliverCode;

    /**
     * Another String identifier kept alongside deliverCode; nothing here relates the two values.
     */
    private String deliverNumber;

    /**
     * 询价单
     */
    private String inquiryCodes;

    /**
     * 订单编号
     */
    private String orderCodes;

    /**
     * 供应商
     */
    private String supplierEpName;

    /**
     * 采购商
     */
    private String purchaseEpName;

    /**
     * 型号数
     */
    private Integer itemNum;

    /**
     * 总数量
     */
    private Integer itemQuantity;

    /**
     * 送货方式
     */
    private String deliveryMethodsDesc;

    /**
     * 送货日期
     */
    private String deliveryTime;

    /**
     * 收货编号
     */
    private String receiveOrderId;

    /**
     * Member name and creator type are stored as given; createMemberType is a boxed Integer, so
     * unset reads as null.
     */
    private String memberName;

    private Integer createMemberType;

    /**
     * The status code and its description are separate fields, and a caller wanting both must set
     * both. Nothing here derives one from the other, unlike ReceiveBean, which derives its
     * description from its status enum.
     */
    private String warehouseOrderStatus;

    private String warehouseOrderStatusDesc;

    /**
     * A String, whereas the request bean uses the OrderOperateType enum, so copying between the
     * two needs a conversion.
     */
    private String orderOperateType;

    public String getOrderOperateType() {
        return orderOperateType;
    }

    public void setOrderOperateType(String orderOperateType) {
        this.orderOperateType = orderOperateType;
    }

    public String getWarehouseOrderStatus() {
        return warehouseOrderStatus;
    }

    public void setWarehouseOrderStatus(String warehouseOrderStatus) {
        this.warehouseOrderStatus = warehouseOrderStatus;
    }

    public String getWarehouseOrderStatusDesc() {
        return warehouseOrderStatusDesc;
    }

    public void setWarehouseOrderStatusDesc(String warehouseOrderStatusDesc) {
        this.warehouseOrderStatusDesc = warehouseOrderStatusDesc;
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

    public String getInquiryCodes() {
        return inquiryCodes;
    }

    public void setInquiryCodes(String inquiryCodes) {
        this.inquiryCodes = inquiryCodes;
    }

    public String getOrderCodes() {
        return orderCodes;
    }

    public void setOrderCodes(String orderCodes) {
        this.orderCodes = orderCodes;
    }

    public String getPurchaseEpName() {
        return purchaseEpName;
    }

    public void setPurchaseEpName(String purchaseEpName) {
        this.purchaseEpName = purchaseEpName;
    }

    /**
     * Integer counts, so a fractional total cannot be carried here, unlike the Float quantities in
     * ReceiveItemBean; both are null until set.
     */
    public Integer getItemNum() {
        return itemNum;
    }

    public void setItemNum(Integer itemNum) {
        this.itemNum = itemNum;
    }

    public Integer getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(Integer itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public String getDeliveryMethodsDesc() {
        return deliveryMethodsDesc;
    }

    public void setDeliveryMethodsDesc(String deliveryMethodsDesc) {
        this.deliveryMethodsDesc = deliveryMethodsDesc;
    }

    /**
     * Delivery date held as text; its format is whatever the setter was given, with no parsing or
     * check in this class.
     */
    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public Integer getCreateMemberType() {
        return createMemberType;
    }

    public void setCreateMemberType(Integer createMemberType) {
        this.createMemberType = createMemberType;
    }

    /**
     * The difference and defect results and their matching check flags are four independent boxed
     * Integers; setting one never changes another.
     */
    public Integer getIsDifference() {
        return isDifference;
    }

    public void setIsDifference(Integer isDifference) {
        this.isDifference = isDifference;
    }

    public Integer getIsCheckDifference() {
        return isCheckDifference;
    }

    public void setIsCheckDifference(Integer isCheckDifference) {
        this.isCheckDifference = isCheckDifference;
    }

    public Integer getIsDefective() {
        return isDefective;
    }

    public void setIsDefective(Integer isDefective) {
        this.isDefective = isDefective;
    }

    public Integer getIsCheckDefective() {
        return isCheckDefective;
    }

    public void setIsCheckDefective(Integer isCheckDefective) {
        this.isCheckDefective = isCheckDefective;
    }

    public Integer getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(Integer isReceive) {
        this.isReceive = isReceive;
    }

    public String getSupplierEpName() {
        return supplierEpName;
    }

    public void setSupplierEpName(String supplierEpName) {
        this.supplierEpName = supplierEpName;
    }

    public String getReceiveOrderId() {
        return receiveOrderId;
    }

    public void setReceiveOrderId(String receiveOrderId) {
        this.receiveOrderId = receiveOrderId;
    }
}
