/*
 * Holds one line of a receive order as plain properties: the received quantity, edit details,
 * area, remark and flags, plus links to its receive order and its delivery-order item. Each link
 * is stored twice, as an object and as a String ID, and the setters keep them apart, so setting
 * the object does not fill the ID or the reverse. There is no logic, so quantities and flags are
 * only what the caller set.
 */
package com.selralin.mgateway.vo.efeibiao.warehousemanagement;

import java.util.Date;

/**
 * 收货单详情item
 */
public class ReceiveItemBean {
    /**
     * String ID of this item; nothing here generates or checks it.
     */
    private String receiveOrderItemId;

    /**
     * 收货单
     */
    private ReceiveBean  receiveOrder;

    /**
     * This can differ from receiveOrder.getReceiveOrderId(), since neither setter reads the other.
     */
    private String receiveOrderId;

    /**
     * 送货单详情
     */
    private DeliverOrderItemBean deliverOrderItem;

    /**
     * 送货单item id
     */
    private String deliverOrderItemId;

    /**
     * 收货数量
     */
    private Float receiveNum;

    /**
     * 是否编辑数量
     */
    private Integer isEditItem;

    /**
     * 编辑编号
     */
    private String editCode;

    /**
     * 初始收货数量
     */
    private Float initReceiveNum;

    /**
     * 编辑原因
     */
    private String editReson;

    /**
     * 收货区域
     */
    private String receivingArea;

    /**
     * 是否免检
     */
    private Integer isMianjian;

    /**
     * 收货备注
     */
    private String receiveRemark;

    /**
     * 编辑时间
     */
    private Date editTime;

    /**
     * 编辑人
     */
    private String editMemberId;

    /**
     * 编辑子账号
     */
    private String editChildAccount;

    /**
     * Accessors appear before the field they use; the status is a String, so any value is
     * accepted.
     */
    public String getReceiveOrderItemStatus() {
        return receiveOrderItemStatus;
    }

    public void setReceiveOrderItemStatus(String receiveOrderItemStatus) {
        this.receiveOrderItemStatus = receiveOrderItemStatus;
    }

    /**
     *是否入库
     */
    private String receiveOrderItemStatus;

    public String getReceiveOrderItemId() {
        return receiveOrderItemId;
    }

    public void setReceiveOrderItemId(String receiveOrderItemId) {
        this.receiveOrderItemId = receiveOrderItemId;
    }

    public ReceiveBean getReceiveOrder() {
        return receiveOrder;
    }

    public void setReceiveOrder(ReceiveBean receiveOrder) {
        this.receiveOrder = receiveOrder;
    }

    public String getReceiveOrderId() {
        return receiveOrderId;
    }

    public void setReceiveOrderId(String receiveOrderId) {
        this.receiveOrderId = receiveOrderId;
    }

    public DeliverOrderItemBean getDeliverOrderItem() {
        return deliverOrderItem;
    }

    public void setDeliverOrderItem(DeliverOrderItemBean deliverOrderItem) {
        this.deliverOrderItem = deliverOrderItem;
    }

    public String getDeliverOrderItemId() {
        return deliverOrderItemId;
    }

    public void setDeliverOrderItemId(String deliverOrderItemId) {
        this.deliverOrderItemId = deliverOrderItemId;
    }

    /**
     * Float quantities allow fractions, unlike the Integer totals in DeliverOrderResBean;
     * receiveNum and initReceiveNum are set separately, and nothing here keeps them consistent.
     */
    public Float getReceiveNum() {
        return receiveNum;
    }

    public void setReceiveNum(Float receiveNum) {
        this.receiveNum = receiveNum;
    }

    /**
     * Integer here, but a String under the same name in DeliverOrderReqBean, so values passed
     * between them need converting.
     */
    public Integer getIsEditItem() {
        return isEditItem;
    }

    public void setIsEditItem(Integer isEditItem) {
        this.isEditItem = isEditItem;
    }

    public String getEditCode() {
        return editCode;
    }

    public void setEditCode(String editCode) {
        this.editCode = editCode;
    }

    public String getReceivingArea() {
        return receivingArea;
    }

    public void setReceivingArea(String receivingArea) {
        this.receivingArea = receivingArea;
    }

    /**
     * Boxed Integer flag; null means not set, distinct from 0.
     */
    public Integer getIsMianjian() {
        return isMianjian;
    }

    public void setIsMianjian(Integer isMianjian) {
        this.isMianjian = isMianjian;
    }

    public String getReceiveRemark() {
        return receiveRemark;
    }

    public void setReceiveRemark(String receiveRemark) {
        this.receiveRemark = receiveRemark;
    }

    /**
     * Edit time, member ID and child account are independent fields; nothing here sets them when
     * isEditItem or editCode changes.
     */
    public Date getEditTime() {
        return editTime;
    }

    public void setEditTime(Date editTime) {
        this.editTime = editTime;
    }

    public String getEditMemberId() {
        return editMemberId;
    }

    public void setEditMemberId(String editMemberId) {
        this.editMemberId = editMemberId;
    }

    public String getEditChildAccount() {
        return editChildAccount;
    }

    public void setEditChildAccount(String editChildAccount) {
        this.editChildAccount = editChildAccount;
    }

    public String getEditReson() {
        return editReson;
    }

    public void setEditReson(String editReson) {
        this.editReson = editReson;
    }

    /**
     * The setter comes before the getter here; the order has no effect on the bean property
     * initReceiveNum.
     */
    public void setInitReceiveNum(Float initReceiveNum) {
        this.initReceiveNum = initReceiveNum;
    }

    public Float getInitReceiveNum() {
        return initReceiveNum;
    }
}
