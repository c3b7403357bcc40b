/*
 * Holds one receive order with its items, linked delivery order, and assorted flags and times as
 * plain properties. Its only logic is getReceiveOrderStatusDesc, which prefers the description of
 * the ReceiveOrderStatus enum and falls back to a stored string only when no status is set. Items
 * are ReceiveItemBean objects, which can point back to their ReceiveBean; no setter on either side
 * updates the other, so a caller linking them must set both directions.
 */
package com.selralin.mgateway.vo.efeibiao.warehousemanagement;

import java.util.Date;
import java.util.List;

/**
 * 收货单
 */
public class ReceiveBean{

    /**
     * 收货单id
     */
    private String receiveOrderId;

    /**
     * 收货项item
     */
    private List<ReceiveItemBean> receiveOrderItems;

    /**
     * 送货单
     */
    private DeliverOrderDetailBean deliverOrder;

    /**
     * 送货单id
     */
    private String deliverOrderId;

    /**
     * 子账号
     */
    private String childAccount;

    /**
     * 单据状态
     */
    private ReceiveOrderStatus receiveOrderStatus;

    /**
     * 收货编号
     */
    private String receiveCode;

    /**
     * 货物型号数
     */
    private Integer receiveItems;

    /**
     * A second list of ReceiveItemBean, separate from receiveOrderItems above; setting one list
     * leaves the other unchanged, so a reader must know which one the producer filled.
     */
    private List<ReceiveItemBean> items;

    /**
     *收货货物数量
     */
    private Integer receiveItemNums;

    // 是否通知出库
    private Integer isNeedReNotify;

    //是否开启了ERP开关
    private Integer isOpenErp;
    // 子账号编辑了出入库数量
    private Integer editNum;

    /**
     * createTime is a Date, while receiveTime and arrivalTime below are Strings, so only
     * createTime carries a parsed time.
     */
    private Date createTime;

    /**
     * Only the inspect order ID is held here, not an inspect object.
     */
    private String inspectOrderId;

    private String erpReceiveCode;

    private String receiveTime;// 收货时间

    /**
     * isThroughTransport, hasTemp and isInvitationReceive are primitive ints, so they read as 0
     * when never set, unlike the boxed Integer flags above, which read as null.
     */
    private int isThroughTransport;

    private int hasTemp;

    private String arrivalTime;

    private int isInvitationReceive;

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public int getIsInvitationReceive() {
        return isInvitationReceive;
    }

    public void setIsInvitationReceive(int isInvitationReceive) {
        this.isInvitationReceive = isInvitationReceive;
    }

    public int getIsThroughTransport() {
        return isThroughTransport;
    }

    public void setIsThroughTransport(int isThroughTransport) {
        this.isThroughTransport = isThroughTransport;
    }

    public int getHasTemp() {
        return hasTemp;
    }

    public void setHasTemp(int hasTemp) {
        this.hasTemp = hasTemp;
    }

    public List<ReceiveItemBean> getItems() {
        return items;
    }

    public void setItems(List<ReceiveItemBean> items) {
        this.items = items;
    }

    public String getReceiveOrderId() {
        return receiveOrderId;
    }

    public void setReceiveOrderId(String receiveOrderId) {
        this.receiveOrderId = receiveOrderId;
    }

    public List<ReceiveItemBean> getReceiveOrderItems() {
        return receiveOrderItems;
    }

    public void setReceiveOrderItems(List<ReceiveItemBean> receiveOrderItems) {
        this.receiveOrderItems = receiveOrderItems;
    }

    public DeliverOrderDetailBean getDeliverOrder() {
        return deliverOrder;
    }

    public void setDeliverOrder(DeliverOrderDetailBean deliverOrder) {
        this.deliverOrder = deliverOrder;
    }

    public String getDeliverOrderId() {
        return deliverOrderId;
    }

    public void setDeliverOrderId(String deliverOrderId) {
        this.deliverOrderId = deliverOrderId;
    }

    public String getChildAccount() {
        return childAccount;
    }

    public void setChildAccount(String childAccount) {
        this.childAccount = childAccount;
    }

    public ReceiveOrderStatus getReceiveOrderStatus() {
        return receiveOrderStatus;
    }

    public void setReceiveOrderStatus(ReceiveOrderStatus receiveOrderStatus) {
        this.receiveOrderStatus = receiveOrderStatus;
    }

    /**
     * Returns the enum's getDesc() whenever receiveOrderStatus is set and ignores the stored
     * receiveOrderStatusDesc. For example, after setReceiveOrderStatusDesc with some text and then
     * setReceiveOrderStatus with a non-null value, this returns the enum's description. Only when
     * the status is null does the stored text come back, or null if that was never set either.
     */
    public String getReceiveOrderStatusDesc() {
        if (this.getReceiveOrderStatus() != null) {
            return this.getReceiveOrderStatus().getDesc();
        }
        return receiveOrderStatusDesc;
    }

    /**
     * The value stored here is visible through the getter only while receiveOrderStatus is null.
     */
    public void setReceiveOrderStatusDesc(String receiveOrderStatusDesc) {
        this.receiveOrderStatusDesc = receiveOrderStatusDesc;
    }

    public String getReceiveCode() {
        return receiveCode;
    }

    public void setReceiveCode(String receiveCode) {
        this.receiveCode = receiveCode;
    }

    public Integer getReceiveItems() {
        return receiveItems;
    }

    public void setReceiveItems(Integer receiveItems) {
        this.receiveItems = receiveItems;
    }

    public Integer getReceiveItemNums() {
        return receiveItemNums;
    }

    public void setReceiveItemNums(Integer receiveItemNums) {
        this.receiveItemNums = receiveItemNums;
    }

    public Integer getIsNeedReNotify() {
        return isNeedReNotify;
    }

    public void setIsNeedReNotify(Integer isNeedReNotify) {
        this.isNeedReNotify = isNeedReNotify;
    }

    public Integer getIsOpenErp() {
        return isOpenErp;
    }

    public void setIsOpenErp(Integer isOpenErp) {
        this.isOpenErp = isOpenErp;
    }

    public Integer getEditNum() {
        return editNum;
    }

    public void setEditNum(Integer editNum) {
        this.editNum = editNum;
    }

    /**
     * Fallback text for the status description, declared late in the class; field position does
     * not matter in Java.
     */
    private String receiveOrderStatusDesc; // 订单状态

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getInspectOrderId() {
        return inspectOrderId;
    }

    public void setInspectOrderId(String inspectOrderId) {
        this.inspectOrderId = inspectOrderId;
    }

    public String getErpReceiveCode() {
        return erpReceiveCode;
    }

    public void setErpReceiveCode(String erpReceiveCode) {
        this.erpReceiveCode = erpReceiveCode;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }
}
