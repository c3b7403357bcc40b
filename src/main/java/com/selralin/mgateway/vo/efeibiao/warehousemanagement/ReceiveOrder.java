/*
 * Holds one receiving order as a plain bean on BaseEntity. It carries the order's identifiers, the
 * linked delivery order and its lines, status, counts and receiving time, each read and written
 * through a getter and setter pair with no checks or derived values.
 */
package com.selralin.mgateway.vo.efeibiao.warehousemanagement;

import com.selralin.mgateway.vo.efeibiao.BaseEntity;

import java.util.Date;
import java.util.List;

//收货单
public class ReceiveOrder  extends BaseEntity{
    private String receiveOrderId;//物流ID
    /**
     * The whole delivery-order detail object is nested here, apart from deliverOrderId below;
     * nothing in this class makes the two agree, so code that sets one has to set the other
     * itself.
     */
    private DeliverOrderDetailBean deliverOrder;//发货单--------货物详情
    /**
     * The field, getter and setter all use the same list reference, so a caller that edits the
     * list returned by the getter edits this order's lines.
     */
    private List<ReceiveItemBean> receiveOrderItems;//收货单明细
    private String inspectOrderId;//检查id
    private String deliverOrderId;//发货单id
    private String childAccount; //收货子账户
    /**
     * Setting this enum does not fill receiveOrderStatusDesc; the enum's getDesc text only ends up
     * there if a caller copies it, so the two fields can disagree.
     */
    private ReceiveOrderStatus receiveOrderStatus;//收货单状态
    private String receiveOrderStatusDesc;//收货单状态
    /**
     * These flag fields are Integer, not int, so an unset flag is null and unboxing it into an int
     * throws NullPointerException.
     */
    private Integer isNeedReNotify;//确定是否能重新通知
    private Integer isOpenErp;//是否开启ERP
    private String receiveCode;//收货单编码
    private Date receiveTime;//收货时间
    /**
     * Both counts are stored as given and are not computed from receiveOrderItems, so they can
     * differ from that list's size or summed quantities unless the caller sets them together.
     */
    private Integer receiveItems;//送货明细数
    private Integer receiveItemNums;//送货数量
    private String erpReceiveCode;//易飞收货单编号
    private Integer editNum; //收货单编号变化次数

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

    public String getInspectOrderId() {
        return inspectOrderId;
    }

    public void setInspectOrderId(String inspectOrderId) {
        this.inspectOrderId = inspectOrderId;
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

    public String getReceiveOrderStatusDesc() {
        return receiveOrderStatusDesc;
    }

    public void setReceiveOrderStatusDesc(String receiveOrderStatusDesc) {
        this.receiveOrderStatusDesc = receiveOrderStatusDesc;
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

    public String getReceiveCode() {
        return receiveCode;
    }

    public void setReceiveCode(String receiveCode) {
        this.receiveCode = receiveCode;
    }

    public Date getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(Date receiveTime) {
        this.receiveTime = receiveTime;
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

    public String getErpReceiveCode() {
        return erpReceiveCode;
    }

    public void setErpReceiveCode(String erpReceiveCode) {
        this.erpReceiveCode = erpReceiveCode;
    }

    public Integer getEditNum() {
        return editNum;
    }

    public void setEditNum(Integer editNum) {
        this.editNum = editNum;
    }
}
