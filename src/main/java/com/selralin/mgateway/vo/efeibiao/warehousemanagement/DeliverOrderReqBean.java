/*
 * Holds the fields of a delivery-order request as plain mutable properties. Each has a getter and
 * setter and no logic, so every field stays null until a caller sets it, and nothing is checked or
 * converted. Codes, party names and member names are Strings, yes/no style values are boxed
 * Integers so null is distinct from 0, and times come in see_/seb_ pairs, with delivery time held
 * both as a String and as a Date. Two fields use enums, OrderOperateType and ReceiveOrderStatus,
 * so only their constants or null can be stored there.
 */
package com.selralin.mgateway.vo.efeibiao.warehousemanagement;

import com.selralin.mgateway.enumeration.efeibiao.OrderOperateType;

import java.util.Date;

public class DeliverOrderReqBean {
    private String deliverCode;//送货单

    private String inquiryCode;//询价单

    private String orderCode;//订单单号

    private String purchaseEpName;//采购商

    /**
     * Free-form String rather than an enum, so any status text is accepted, and matching it
     * against known statuses is left to the code that reads it.
     */
    private String warehouseOrderStatus;

    /**
     * Also a plain String with no check against a set of delivery methods; null means not given.
     */
    private String deliveryMethods;
    /**
     * Boxed Integer flags: null means the caller left them unset, which a reader must tell apart
     * from an explicit 0.
     */
    private Integer isScreen;
    private Integer isRe;
    /**
     * Accessor names keep the underscores of the see_ and seb_ fields, so anything that binds
     * through bean accessors, such as a JSON mapper, sees names like see_deliveryTime and
     * seb_deliveryTm exactly as written.
     */
    private String see_deliveryTime;
    private String seb_deliveryTime;
    /**
     * Date twins of the String delivery times above; the two forms are separate fields, and
     * setting one never fills or updates the other.
     */
    private Date see_deliveryTm;
    private Date seb_deliveryTm;
    private String supplierEpName;
    private String inspectMemberName;
    private String receiveMemberName;
    private String memberName;
    /**
     * Boxed Integer, so an unset creator type reads as null, not 0.
     */
    private Integer createMemberType;
    /**
     * Carried as a String ID; nothing here ties it to deliverCode, and the two may be set
     * independently.
     */
    private String deliverOrderId;
    private Integer dockingState;//对接状态
    private Date see_inspectTime; // 检验时间
    /**
     * Paired with see_inspectTime above as a Date, with no rule in this class about which is
     * earlier or that both are set.
     */
    private Date seb_inspectTime;
    private String inspectCode;//检验单号
    private OrderOperateType orderOperateType; // 询价单类型
    private Integer isReceive; // 是否入库
    private Integer canEdit;//是否允许编辑详情明细
    /**
     * Kept as a String here, while ReceiveItemBean holds its own isEditItem as an Integer, so
     * moving the value between them needs a conversion.
     */
    private String isEditItem; // 是否编辑了数量
    private String receiveCode; // 收货编号
    private Date see_receiveTime; // 收货时间
    /**
     * Paired with see_receiveTime as a Date; both stay null unless set.
     */
    private Date seb_receiveTime;

    public String getDeliverCode() {
        return deliverCode;
    }

    public void setDeliverCode(String deliverCode) {
        this.deliverCode = deliverCode;
    }

    public String getInquiryCode() {
        return inquiryCode;
    }

    public void setInquiryCode(String inquiryCode) {
        this.inquiryCode = inquiryCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPurchaseEpName() {
        return purchaseEpName;
    }

    public void setPurchaseEpName(String purchaseEpName) {
        this.purchaseEpName = purchaseEpName;
    }

    public String getWarehouseOrderStatus() {
        return warehouseOrderStatus;
    }

    public void setWarehouseOrderStatus(String warehouseOrderStatus) {
        this.warehouseOrderStatus = warehouseOrderStatus;
    }

    public String getDeliveryMethods() {
        return deliveryMethods;
    }

    public void setDeliveryMethods(String deliveryMethods) {
        this.deliveryMethods = deliveryMethods;
    }

    public String getSeb_deliveryTime() {
        return seb_deliveryTime;
    }

    public String getReceiveCode() {
        return receiveCode;
    }

    public void setReceiveCode(String receiveCode) {
        this.receiveCode = receiveCode;
    }

    public Date getSeb_receiveTime() {
        return seb_receiveTime;
    }

    public void setSeb_receiveTime(Date seb_receiveTime) {
        this.seb_receiveTime = seb_receiveTime;
    }

    public Date getSee_receiveTime() {
        return see_receiveTime;
    }

    public void setSee_receiveTime(Date see_receiveTime) {
        this.see_receiveTime = see_receiveTime;
    }

    public OrderOperateType getOrderOperateType() {
        return orderOperateType;
    }

    public void setOrderOperateType(OrderOperateType orderOperateType) {
        this.orderOperateType = orderOperateType;
    }

    public String getInspectCode() {
        return inspectCode;
    }

    public void setInspectCode(String inspectCode) {
        this.inspectCode = inspectCode;
    }

    public Date getSeb_inspectTime() {
        return seb_inspectTime;
    }

    public void setSeb_inspectTime(Date seb_inspectTime) {
        this.seb_inspectTime = seb_inspectTime;
    }

    public Date getSee_inspectTime() {
        return see_inspectTime;
    }

    public void setSee_inspectTime(Date see_inspectTime) {
        this.see_inspectTime = see_inspectTime;
    }

    public Integer getDockingState() {
        return dockingState;
    }

    public void setDockingState(Integer dockingState) {
        this.dockingState = dockingState;
    }

    /**
     * Declared after the accessors above, which has no effect in Java; this enum-typed status is
     * independent of the String warehouseOrderStatus.
     */
    private ReceiveOrderStatus receiveOrderStatus; // 单据状态

    public ReceiveOrderStatus getReceiveOrderStatus() {
        return receiveOrderStatus;
    }

    public void setReceiveOrderStatus(ReceiveOrderStatus receiveOrderStatus) {
        this.receiveOrderStatus = receiveOrderStatus;
    }

    /**
     * This setter for seb_deliveryTime sits apart from its getter further up; the pair still forms
     * one bean property.
     */
    public void setSeb_deliveryTime(String seb_deliveryTime) {
        this.seb_deliveryTime = seb_deliveryTime;
    }

    public String getSee_deliveryTime() {
        return see_deliveryTime;
    }

    public void setSee_deliveryTime(String see_deliveryTime) {
        this.see_deliveryTime = see_deliveryTime;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public Integer getIsRe() {
        return isRe;
    }

    public void setIsRe(Integer isRe) {
        this.isRe = isRe;
    }

    public Integer getIsScreen() {
        return isScreen;
    }

    public void setIsScreen(Integer isScreen) {
        this.isScreen = isScreen;
    }

    public String getDeliverOrderId() {
        return deliverOrderId;
    }

    public void setDeliverOrderId(String deliverOrderId) {
        this.deliverOrderId = deliverOrderId;
    }

    public String getReceiveMemberName() {
        return receiveMemberName;
    }

    public void setReceiveMemberName(String receiveMemberName) {
        this.receiveMemberName = receiveMemberName;
    }

    public String getInspectMemberName() {
        return inspectMemberName;
    }

    public void setInspectMemberName(String inspectMemberName) {
        this.inspectMemberName = inspectMemberName;
    }

    public String getSupplierEpName() {
        return supplierEpName;
    }

    public void setSupplierEpName(String supplierEpName) {
        this.supplierEpName = supplierEpName;
    }

    public Date getSeb_deliveryTm() {
        return seb_deliveryTm;
    }

    public void setSeb_deliveryTm(Date seb_deliveryTm) {
        this.seb_deliveryTm = seb_deliveryTm;
    }

    public Date getSee_deliveryTm() {
        return see_deliveryTm;
    }

    public void setSee_deliveryTm(Date see_deliveryTm) {
        this.see_deliveryTm = see_deliveryTm;
    }

    public String getIsEditItem() {
        return isEditItem;
    }

    public void setIsEditItem(String isEditItem) {
        this.isEditItem = isEditItem;
    }

    public Integer getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(Integer isReceive) {
        this.isReceive = isReceive;
    }

    public Integer getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(Integer canEdit) {
        this.canEdit = canEdit;
    }

    public Integer getCreateMemberType() {
        return createMemberType;
    }

    public void setCreateMemberType(Integer createMemberType) {
        this.createMemberType = createMemberType;
    }
}
