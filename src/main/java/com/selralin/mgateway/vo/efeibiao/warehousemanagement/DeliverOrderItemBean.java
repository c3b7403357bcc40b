/*
 * One line of a deliver order, as held in DeliverOrderDetailBean.items. It carries links to the
 * trade order line and inspection line, product data, and quantities: deliverNum, receiveQuantity
 * and defectiveQuantity are Float, while canDeliverNum and canReDeliverNum are Integer. The only
 * logic is in getQuantityUnitDesc, which prefers the quantityUnit enum's description over the
 * stored quantityUnitDesc string. Everything else is stored and returned unchanged.
 */
package com.selralin.mgateway.vo.efeibiao.warehousemanagement;

import com.selralin.mgateway.enumeration.efeibiao.QuantityUnit;

public class DeliverOrderItemBean {

    private String deliverOrderItemId;   //出库单行ID

    private String tradeOrderItemId;     //交易订单行ID

    /**
     * A fallback only. getQuantityUnitDesc returns this string just when quantityUnit is null.
     */
    private String quantityUnitDesc;     //收货数量单位

    private QuantityUnit quantityUnit;    //数量单位

    private String orderCode;  //采购订单编号

    private String inquiryCode;  //询价单编号

    private String itemNo;     //行号：登记出库行号

    private String partNumber;   //产品型号

    private String specifications; //规格参数

    private String materialNumber;    //SKU

    private String partName;         //物料名称

    private String brand;            //品牌

    private String materialDescription;   //采购物料描述

    private String purchaseGroup;  //采购组

    private String ownProjectName; //项目名称

    /**
     * These quantities are boxed Floats while the can-deliver counts are Integers. Comparing
     * canDeliverNum 10 with deliverNum 10.0f needs both values unboxed, and either being null
     * throws NullPointerException on unboxing.
     */
    private Float deliverNum; //已出库数量

    private Float receiveQuantity; //收货数量

    private Float defectiveQuantity; //不良品数量

    private String deliverItemStatus;   //出库单行状态key

    private String deliveryTime;       //发货时间

    private String remark;             //出库行备注

    /**
     * An Integer, so it cannot hold a fractional amount the way the Float quantities can. It may
     * be null when unset.
     */
    private Integer canDeliverNum;

    private String inspectItemId; // 行ID


    /**
     * Line-level flags stored on their own. Nothing here aggregates them into the order-level
     * isDifference or isDefective on DeliverOrderDetailBean.
     */
    private Integer isDifference;
    private Integer isDefective;

    /**
     * Independent of canDeliverNum; neither count is derived from the other or from deliverNum.
     */
    private Integer canReDeliverNum;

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

    public String getInspectItemId() {
        return inspectItemId;
    }

    public void setInspectItemId(String inspectItemId) {
        this.inspectItemId = inspectItemId;
    }

    public Integer getCanDeliverNum() {
        return canDeliverNum;
    }

    public void setCanDeliverNum(Integer canDeliverNum) {
        this.canDeliverNum = canDeliverNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDeliverOrderItemId() {
        return deliverOrderItemId;
    }

    public void setDeliverOrderItemId(String deliverOrderItemId) {
        this.deliverOrderItemId = deliverOrderItemId;
    }

    public QuantityUnit getQuantityUnit() {
        return quantityUnit;
    }

    public void setQuantityUnit(QuantityUnit quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    public String getDeliverItemStatus() {
        return deliverItemStatus;
    }

    public void setDeliverItemStatus(String deliverItemStatus) {
        this.deliverItemStatus = deliverItemStatus;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public String getTradeOrderItemId() {
        return tradeOrderItemId;
    }

    public void setTradeOrderItemId(String tradeOrderItemId) {
        this.tradeOrderItemId = tradeOrderItemId;
    }

    public Float getDeliverNum() {
        return deliverNum;
    }

    public void setDeliverNum(Float deliverNum) {
        this.deliverNum = deliverNum;
    }

    public Float getReceiveQuantity() {
        return receiveQuantity;
    }

    public void setReceiveQuantity(Float receiveQuantity) {
        this.receiveQuantity = receiveQuantity;
    }

    public Float getDefectiveQuantity() {
        return defectiveQuantity;
    }

    public void setDefectiveQuantity(Float defectiveQuantity) {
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

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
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

    /**
     * Writes brand exactly as setBrand does and leaves ownProjectName untouched.
     */
    public void ownProjectNamesetBrand(String brand) {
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

    /**
     * When quantityUnit is non-null, its getDesc() result is returned and any stored
     * quantityUnitDesc is ignored. For example, after setQuantityUnitDesc("box") with quantityUnit
     * null, this returns "box". Once setQuantityUnit is given a unit, it returns that unit's
     * description instead.
     */
    public String getQuantityUnitDesc() {
        if(quantityUnit != null){
            return quantityUnit.getDesc();
        }
        // Reached only when quantityUnit is null. It returns null if quantityUnitDesc was never
        // set either.
        return quantityUnitDesc;
    }

    /**
     * The stored value has no effect on getQuantityUnitDesc while quantityUnit is non-null.
     */
    public void setQuantityUnitDesc(String quantityUnitDesc) {
        this.quantityUnitDesc = quantityUnitDesc;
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
     * Returns the stored Integer as is, null when never set; no value is computed from deliverNum
     * or receiveQuantity.
     */
    public Integer getCanReDeliverNum() {
        return canReDeliverNum;
    }

    public void setCanReDeliverNum(Integer canReDeliverNum) {
        this.canReDeliverNum = canReDeliverNum;
    }
}
