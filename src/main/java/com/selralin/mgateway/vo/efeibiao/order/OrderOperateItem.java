/*
 * Holds one line of an order operation as a mutable bean built on BaseEntity. It records which
 * operation and trade order item the line belongs to, the quantities counted for it in receiving,
 * inspection, defects, reissue and refund, five numbered defect-handling slots, and its price
 * figures. Each getter returns the stored field and each setter overwrites it, with no checks and
 * no derived values. Every field is a boxed or reference type, so null means not set, and callers
 * must keep related fields consistent.
 */
package com.selralin.mgateway.vo.efeibiao.order;

import com.selralin.mgateway.vo.efeibiao.BaseEntity;

import java.math.BigDecimal;

public class OrderOperateItem extends BaseEntity {
    /**
     * String key of this line. It stays null until a caller sets it, since nothing here generates
     * one.
     */
    private String operateItemId; // 主键

    /**
     * Id of the parent operation, stored apart from the orderOperate object. Setting one does not
     * update the other, so callers must keep both in step.
     */
    private String orderOperateId;

    private String tradeOrderItemId; // 交易单子项id

    /**
     * Quantities here are Float, which holds about seven significant digits. A value such as 0.1
     * is therefore kept only approximately, and sums can drift slightly.
     */
    private Float operateNum; //操作数量

    /**
     * Float here, while TradeOrderItem keeps purchaseNum as Double, so copying between the two
     * needs an explicit conversion.
     */
    private Float purchaseNum;

    private OrderOperate orderOperate;

    /**
     * Item object linked by reference. Like orderOperate, it is not tied to its id field, so
     * tradeOrderItem.getTradeOrderItemId() can differ from tradeOrderItemId when only one of them
     * is set.
     */
    private TradeOrderItem tradeOrderItem;

    private String remark;

    /**
     * The qualified and unqualified counts are independent fields. Nothing here checks that they
     * add up to receiveQuantity or inspectNum.
     */
    private Float qualityQuantity; //合格数量

    private Float defectiveQuantity; //不合格数量

    private Float reissueQuantity; //补发数量

    private String linkOperateItemId; //关联id

    private Float receiveQuantity; //收货数量

    /**
     * Integer count of receipts, unlike the Float quantities around it.
     */
    private Integer receiveNums; //收货次数

    /**
     * Refund counts are Integer, so a fractional quantity cannot be stored here even though
     * receiveQuantity can hold one.
     */
    private Integer refundQuantity; //退货数量

    private Integer deRefundQuantity; //总退货数量

    /**
     * Integer code whose allowed values are not defined in this class. The setter accepts any
     * value, including null.
     */
    private Integer completeType; //交付类型

    /**
     * First of five fixed slots, numbered 1 to 5, each made of a type, a reissue count, a
     * need-send flag and a reason. The slots are not kept in a list, so a sixth slot would need
     * new fields and accessors.
     */
    private String defectiveOperateType1;

    private Integer reissueNum1; //补发数量

    /**
     * Flag held as Integer. Comparing it with an int unboxes it and throws NullPointerException
     * when it was never set, so check for null first.
     */
    private Integer isNeedSend1; //是否需要补发

    private String unReason1;

    private String defectiveOperateType2;

    private Integer reissueNum2; //补发数量

    private Integer isNeedSend2; //是否需要补发

    private String unReason2;

    private String defectiveOperateType3;

    private Integer reissueNum3; //补发数量

    private Integer isNeedSend3; //是否需要补发

    private String unReason3;

    private String defectiveOperateType4;

    private Integer reissueNum4; //补发数量

    private Integer isNeedSend4; //是否需要补发

    private String unReason4;

    private String defectiveOperateType5;

    private Integer reissueNum5; //补发数量

    private Integer isNeedSend5; //是否需要补发

    private String unReason5;

    /**
     * Integer flag; null, 0 and 1 are all distinct stored values.
     */
    private Integer isMianjian; //是否免检

    private Float canInspectNum; //可检数量

    /**
     * The setter does not restrict this field to the listed codes; any Integer is stored.
     */
    private Integer receviceStatus; //0 待收货 1.部分收货 2 全部收货

    /**
     * Unit price as BigDecimal, so decimal amounts are exact, unlike the Float quantities.
     */
    private BigDecimal price; //单价

    private Float preNum; //采购数量

    /**
     * Not computed from price and preNum. With price 2.50 and preNum 4, this reads 10.00 only if a
     * caller has set it that way.
     */
    private BigDecimal subtotalPrice; //小计

    private Integer sysInspect; //系统免检

    /**
     * Integer, while canInspectNum and inspectNum are Float, so comparing them mixes integer and
     * floating-point values.
     */
    private Integer mianjianNum; //免检数量

    private String qualityInspectType;

    private Float inspectNum; //检验数量

    public String getOperateItemId() {
        return operateItemId;
    }

    public void setOperateItemId(String operateItemId) {
        this.operateItemId = operateItemId;
    }

    public String getTradeOrderItemId() {
        return tradeOrderItemId;
    }

    public void setTradeOrderItemId(String tradeOrderItemId) {
        this.tradeOrderItemId = tradeOrderItemId;
    }

    public Float getOperateNum() {
        return operateNum;
    }

    public void setOperateNum(Float operateNum) {
        this.operateNum = operateNum;
    }

    public Float getPurchaseNum() {
        return purchaseNum;
    }

    public void setPurchaseNum(Float purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public OrderOperate getOrderOperate() {
        return orderOperate;
    }

    public void setOrderOperate(OrderOperate orderOperate) {
        this.orderOperate = orderOperate;
    }

    public String getOrderOperateId() {
        return orderOperateId;
    }

    public void setOrderOperateId(String orderOperateId) {
        this.orderOperateId = orderOperateId;
    }

    public TradeOrderItem getTradeOrderItem() {
        return tradeOrderItem;
    }

    public void setTradeOrderItem(TradeOrderItem tradeOrderItem) {
        this.tradeOrderItem = tradeOrderItem;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Float getQualityQuantity() {
        return qualityQuantity;
    }

    public void setQualityQuantity(Float qualityQuantity) {
        this.qualityQuantity = qualityQuantity;
    }

    public Float getDefectiveQuantity() {
        return defectiveQuantity;
    }

    public void setDefectiveQuantity(Float defectiveQuantity) {
        this.defectiveQuantity = defectiveQuantity;
    }

    public Float getReissueQuantity() {
        return reissueQuantity;
    }

    public void setReissueQuantity(Float reissueQuantity) {
        this.reissueQuantity = reissueQuantity;
    }

    public String getLinkOperateItemId() {
        return linkOperateItemId;
    }

    public void setLinkOperateItemId(String linkOperateItemId) {
        this.linkOperateItemId = linkOperateItemId;
    }

    public Float getReceiveQuantity() {
        return receiveQuantity;
    }

    public void setReceiveQuantity(Float receiveQuantity) {
        this.receiveQuantity = receiveQuantity;
    }

    public Integer getReceiveNums() {
        return receiveNums;
    }

    public void setReceiveNums(Integer receiveNums) {
        this.receiveNums = receiveNums;
    }

    public Integer getRefundQuantity() {
        return refundQuantity;
    }

    public void setRefundQuantity(Integer refundQuantity) {
        this.refundQuantity = refundQuantity;
    }

    public Integer getDeRefundQuantity() {
        return deRefundQuantity;
    }

    public void setDeRefundQuantity(Integer deRefundQuantity) {
        this.deRefundQuantity = deRefundQuantity;
    }

    public Integer getCompleteType() {
        return completeType;
    }

    public void setCompleteType(Integer completeType) {
        this.completeType = completeType;
    }

    public String getDefectiveOperateType1() {
        return defectiveOperateType1;
    }

    public void setDefectiveOperateType1(String defectiveOperateType1) {
        this.defectiveOperateType1 = defectiveOperateType1;
    }

    public Integer getReissueNum1() {
        return reissueNum1;
    }

    public void setReissueNum1(Integer reissueNum1) {
        this.reissueNum1 = reissueNum1;
    }

    /**
     * Returns the boxed flag as stored, possibly null. The getters of the other numbered slots
     * behave the same way.
     */
    public Integer getIsNeedSend1() {
        return isNeedSend1;
    }

    public void setIsNeedSend1(Integer isNeedSend1) {
        this.isNeedSend1 = isNeedSend1;
    }

    public String getUnReason1() {
        return unReason1;
    }

    public void setUnReason1(String unReason1) {
        this.unReason1 = unReason1;
    }

    public String getDefectiveOperateType2() {
        return defectiveOperateType2;
    }

    public void setDefectiveOperateType2(String defectiveOperateType2) {
        this.defectiveOperateType2 = defectiveOperateType2;
    }

    public Integer getReissueNum2() {
        return reissueNum2;
    }

    public void setReissueNum2(Integer reissueNum2) {
        this.reissueNum2 = reissueNum2;
    }

    public Integer getIsNeedSend2() {
        return isNeedSend2;
    }

    public void setIsNeedSend2(Integer isNeedSend2) {
        this.isNeedSend2 = isNeedSend2;
    }

    public String getUnReason2() {
        return unReason2;
    }

    public void setUnReason2(String unReason2) {
        this.unReason2 = unReason2;
    }

    public String getDefectiveOperateType3() {
        return defectiveOperateType3;
    }

    public void setDefectiveOperateType3(String defectiveOperateType3) {
        this.defectiveOperateType3 = defectiveOperateType3;
    }

    public Integer getReissueNum3() {
        return reissueNum3;
    }

    public void setReissueNum3(Integer reissueNum3) {
        this.reissueNum3 = reissueNum3;
    }

    public Integer getIsNeedSend3() {
        return isNeedSend3;
    }

    public void setIsNeedSend3(Integer isNeedSend3) {
        this.isNeedSend3 = isNeedSend3;
    }

    public String getUnReason3() {
        return unReason3;
    }

    public void setUnReason3(String unReason3) {
        this.unReason3 = unReason3;
    }

    public String getDefectiveOperateType4() {
        return defectiveOperateType4;
    }

    public void setDefectiveOperateType4(String defectiveOperateType4) {
        this.defectiveOperateType4 = defectiveOperateType4;
    }

    public Integer getReissueNum4() {
        return reissueNum4;
    }

    public void setReissueNum4(Integer reissueNum4) {
        this.reissueNum4 = reissueNum4;
    }

    public Integer getIsNeedSend4() {
        return isNeedSend4;
    }

    public void setIsNeedSend4(Integer isNeedSend4) {
        this.isNeedSend4 = isNeedSend4;
    }

    public String getUnReason4() {
        return unReason4;
    }

    public void setUnReason4(String unReason4) {
        this.unReason4 = unReason4;
    }

    public String getDefectiveOperateType5() {
        return defectiveOperateType5;
    }

    public void setDefectiveOperateType5(String defectiveOperateType5) {
        this.defectiveOperateType5 = defectiveOperateType5;
    }

    public Integer getReissueNum5() {
        return reissueNum5;
    }

    public void setReissueNum5(Integer reissueNum5) {
        this.reissueNum5 = reissueNum5;
    }

    public Integer getIsNeedSend5() {
        return isNeedSend5;
    }

    public void setIsNeedSend5(Integer isNeedSend5) {
        this.isNeedSend5 = isNeedSend5;
    }

    public String getUnReason5() {
        return unReason5;
    }

    public void setUnReason5(String unReason5) {
        this.unReason5 = unReason5;
    }

    public Integer getIsMianjian() {
        return isMianjian;
    }

    public void setIsMianjian(Integer isMianjian) {
        this.isMianjian = isMianjian;
    }

    public Float getCanInspectNum() {
        return canInspectNum;
    }

    public void setCanInspectNum(Float canInspectNum) {
        this.canInspectNum = canInspectNum;
    }

    public Integer getReceviceStatus() {
        return receviceStatus;
    }

    public void setReceviceStatus(Integer receviceStatus) {
        this.receviceStatus = receviceStatus;
    }

    /**
     * BigDecimal is immutable, so sharing the returned instance cannot change this line's price.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Float getPreNum() {
        return preNum;
    }

    public void setPreNum(Float preNum) {
        this.preNum = preNum;
    }

    public BigDecimal getSubtotalPrice() {
        return subtotalPrice;
    }

    public void setSubtotalPrice(BigDecimal subtotalPrice) {
        this.subtotalPrice = subtotalPrice;
    }

    public Integer getSysInspect() {
        return sysInspect;
    }

    public void setSysInspect(Integer sysInspect) {
        this.sysInspect = sysInspect;
    }

    public Integer getMianjianNum() {
        return mianjianNum;
    }

    public void setMianjianNum(Integer mianjianNum) {
        this.mianjianNum = mianjianNum;
    }

    public String getQualityInspectType() {
        return qualityInspectType;
    }

    public void setQualityInspectType(String qualityInspectType) {
        this.qualityInspectType = qualityInspectType;
    }

    public Float getInspectNum() {
        return inspectNum;
    }

    public void setInspectNum(Float inspectNum) {
        this.inspectNum = inspectNum;
    }
}
