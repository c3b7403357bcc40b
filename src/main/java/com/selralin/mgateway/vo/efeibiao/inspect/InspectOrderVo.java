/*
 * Carries one inspection order as a plain data object: identifiers, codes and time strings for the
 * inspection, its delivery and its receipt, contact and logistics details, several status flags,
 * two nested order beans and a list of item objects. Every method reads or writes exactly one
 * field, with no checks, conversion or copying, so a value comes back exactly as it was stored,
 * null included. No accessor depends on another, so fields can be filled in any order. Times are
 * held as strings, so their format is whatever the code that sets them chooses.
 */
package com.selralin.mgateway.vo.efeibiao.inspect;

import com.selralin.mgateway.vo.efeibiao.warehousemanagement.DeliverOrderDetailBean;
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.ReceiveBean;

import java.util.List;

public class InspectOrderVo {
    /**
     * Boxed Integer with no initializer, so it stays null until setAcItemNums is called, and
     * unboxing it to int before then throws NullPointerException.
     */
    private Integer acItemNums;

    /**
     * Boxed like acItemNums and likewise null until set; the two counts are stored independently
     * and nothing here relates one to the other.
     */
    private Integer acItems;

    /**
     * 验货单创建时间
     */
    private String createTime;

    /**
     * 约定期限
     */
    private String deadlineTime;

    /**
     * 发货单编号
     */
    private String deliverCode;

    /**
     * 送货单号
     */
    private String deliverNumber;

    /**
     * Nested bean held by reference: setDeliverOrder stores the caller's object, so changes made
     * to it afterwards show through getDeliverOrder. It is independent of deliverOrderId and
     * deliverCode, which are not filled from it.
     */
    private DeliverOrderDetailBean deliverOrder;

    /**
     * 发货单Id
     */
    private String deliverOrderId;

    /**
     * 送货联系人
     */
    private String deliveryContact;

    /**
     * 送货方式
     */
    private String deliveryMethods;

    /**
     * 送货方式描述
     */
    private String deliveryMethodsDesc;

    /**
     * 送货人电话
     */
    private String deliveryPhone;

    /**
     * 送货时间
     */
    private String deliveryTime;

    /**
     * 对接状态
     */
    private Integer dockingState;

    /**
     * Plain string kept apart from inspectCode; neither is derived from the other.
     */
    private String erpInspectCode;

    /**
     * 收料所属的询价单
     */
    private String inquiryCodes;

    /**
     * 验货单编号
     */
    private String inspectCode;

    /**
     * 收料人姓名
     */
    private String inspectMemberName;

    /**
     * Identifier string with no format check, null until set.
     */
    private String inspectOrderId;

    /**
     * No initializer, so a new object holds null rather than an empty list; code that loops over
     * getInspectOrderItems must check for null first.
     */
    private List<InspectOrderItemVo> inspectOrderItems;

    /**
     * Boxed so that an absent status stays null instead of becoming 0.
     */
    private Integer inspectStatus;

    /**
     * 验货时间
     */
    private String inspectTime;

    /**
     * Held as a String, not a boolean or number, so any test on it must compare text.
     */
    private String isInspectShow;

    /**
     * Boxed and nullable, unlike the int flags isOpenErp and isTemp that follow.
     */
    private Integer isNeedReNotify;

    /**
     * Primitive int: a new object reads 0 and the field can never be null, so "never set" and "set
     * to 0" look the same.
     */
    private int isOpenErp;

    /**
     * Same primitive default as isOpenErp: 0 until setIsTemp is called.
     */
    private int isTemp;

    /**
     * 车牌号
     */
    private String license;

    /**
     * 物流公司
     */
    private String logisticsCompany;

    /**
     * Stored separately from logisticsCompany; setting one never updates the other, so callers
     * keep the pair consistent.
     */
    private String logisticsCompanyKey;

    /**
     * 物流单号
     */
    private String logisticsNo;

    private String manufacturerId;

    private String memberName;

    /**
     * 收货人
     */
    private String name;

    /**
     * Paired with orderOperateTypeDesc, which has its own setter; changing the type does not
     * refresh the description.
     */
    private String orderOperateType;

    private String orderOperateTypeDesc;

    /**
     * 联系电话
     */
    private String phone;

    /**
     * 接收单编号
     */
    private String receiveCode;

    /**
     * Nested receive bean stored by reference, in the same way as deliverOrder, and not kept in
     * step with receiveOrderId or receiveCode.
     */
    private ReceiveBean receiveOrder;

    /**
     * 接收单id
     */
    private String receiveOrderId;

    /**
     * Like orderOperateType, this status and receiveOrderStatusDesc are set independently and can
     * disagree.
     */
    private String receiveOrderStatus;

    private String receiveOrderStatusDesc;

    /**
     * 收货时间
     */
    private String receiveTime;

    /**
     * 接收单备注
     */
    private String remark;

    /**
     * Primitive int defaulting to 0, like isTemp; it is a separate field and neither setter
     * touches the other.
     */
    private int sec_isTempAdd;

    /**
     * 到货地址
     */
    private String selfAddress;

    /**
     * 供方企业全称
     */
    private String supplierEnterpriseName;

    /**
     * 订单编号
     */
    private String tradeOrderCodes;

    /**
     * The accessor names keep the underscore, so JavaBeans-style tools that derive property names
     * from getters and setters see the name sec_isTempAdd.
     */
    public int getSec_isTempAdd() {
        return sec_isTempAdd;
    }

    public void setSec_isTempAdd(int sec_isTempAdd) {
        this.sec_isTempAdd = sec_isTempAdd;
    }

    public int getIsTemp() {
        return isTemp;
    }

    public void setIsTemp(int isTemp) {
        this.isTemp = isTemp;
    }

    public String getInspectMemberName() {
        return inspectMemberName;
    }

    public void setInspectMemberName(String inspectMemberName) {
        this.inspectMemberName = inspectMemberName;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    /**
     * May return null, since the field is boxed and has no default.
     */
    public Integer getIsNeedReNotify() {
        return isNeedReNotify;
    }

    public void setIsNeedReNotify(Integer isNeedReNotify) {
        this.isNeedReNotify = isNeedReNotify;
    }

    public String getErpInspectCode() {
        return erpInspectCode;
    }

    /**
     * Returns 0 for an object whose setter was never called.
     */
    public int getIsOpenErp() {
        return isOpenErp;
    }

    public void setIsOpenErp(int isOpenErp) {
        this.isOpenErp = isOpenErp;
    }

    public void setErpInspectCode(String erpInspectCode) {
        this.erpInspectCode = erpInspectCode;
    }

    public String getDeliveryContact() {
        return deliveryContact;
    }

    public void setDeliveryContact(String deliveryContact) {
        this.deliveryContact = deliveryContact;
    }

    public String getDeliveryPhone() {
        return deliveryPhone;
    }

    public void setDeliveryPhone(String deliveryPhone) {
        this.deliveryPhone = deliveryPhone;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    /**
     * Returns the stored bean itself, not a copy, so edits through the result change what this
     * object holds.
     */
    public DeliverOrderDetailBean getDeliverOrder() {
        return deliverOrder;
    }

    public ReceiveBean getReceiveOrder() {
        return receiveOrder;
    }

    public void setReceiveOrder(ReceiveBean receiveOrder) {
        this.receiveOrder = receiveOrder;
    }

    public void setDeliverOrder(DeliverOrderDetailBean deliverOrder) {
        this.deliverOrder = deliverOrder;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public String getLogisticsCompanyKey() {
        return logisticsCompanyKey;
    }

    public void setLogisticsCompanyKey(String logisticsCompanyKey) {
        this.logisticsCompanyKey = logisticsCompanyKey;
    }

    public String getSelfAddress() {
        return selfAddress;
    }

    public void setSelfAddress(String selfAddress) {
        this.selfAddress = selfAddress;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this order's items.
     */
    public List<InspectOrderItemVo> getInspectOrderItems() {
        return inspectOrderItems;
    }

    /**
     * Keeps the caller's list reference without copying; later changes the caller makes to that
     * list show here, and passing null clears the items.
     */
    public void setInspectOrderItems(List<InspectOrderItemVo> inspectOrderItems) {
        this.inspectOrderItems = inspectOrderItems;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReceiveOrderStatusDesc() {
        return receiveOrderStatusDesc;
    }

    public void setReceiveOrderStatusDesc(String receiveOrderStatusDesc) {
        this.receiveOrderStatusDesc = receiveOrderStatusDesc;
    }


    public String getDeliverOrderId() {
        return deliverOrderId;
    }

    public void setDeliverOrderId(String deliverOrderId) {
        this.deliverOrderId = deliverOrderId;
    }

    public String getReceiveOrderId() {
        return receiveOrderId;
    }

    public void setReceiveOrderId(String receiveOrderId) {
        this.receiveOrderId = receiveOrderId;
    }

    public String getDeliverNumber() {
        return deliverNumber;
    }

    /**
     * Raw delivery method value; its display text lives in deliveryMethodsDesc and is set
     * separately.
     */
    public String getDeliveryMethods() {
        return deliveryMethods;
    }

    public void setDeliveryMethods(String deliveryMethods) {
        this.deliveryMethods = deliveryMethods;
    }

    public String getDeliveryMethodsDesc() {
        return deliveryMethodsDesc;
    }

    public void setDeliveryMethodsDesc(String deliveryMethodsDesc) {
        this.deliveryMethodsDesc = deliveryMethodsDesc;
    }

    public void setDeliverNumber(String deliverNumber) {
        this.deliverNumber = deliverNumber;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInspectTime() {
        return inspectTime;
    }

    public void setInspectTime(String inspectTime) {
        this.inspectTime = inspectTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getDeadlineTime() {
        return deadlineTime;
    }

    public void setDeadlineTime(String deadlineTime) {
        this.deadlineTime = deadlineTime;
    }

    public String getInspectOrderId() {
        return inspectOrderId;
    }

    public void setInspectOrderId(String inspectOrderId) {
        this.inspectOrderId = inspectOrderId;
    }

    public String getInspectCode() {
        return inspectCode;
    }

    public void setInspectCode(String inspectCode) {
        this.inspectCode = inspectCode;
    }

    public String getReceiveCode() {
        return receiveCode;
    }

    public void setReceiveCode(String receiveCode) {
        this.receiveCode = receiveCode;
    }

    public String getDeliverCode() {
        return deliverCode;
    }

    public String getOrderOperateTypeDesc() {
        return orderOperateTypeDesc;
    }

    public void setOrderOperateTypeDesc(String orderOperateTypeDesc) {
        this.orderOperateTypeDesc = orderOperateTypeDesc;
    }

    public void setDeliverCode(String deliverCode) {
        this.deliverCode = deliverCode;
    }

    public String getIsInspectShow() {
        return isInspectShow;
    }

    public void setIsInspectShow(String isInspectShow) {
        this.isInspectShow = isInspectShow;
    }

    public String getTradeOrderCodes() {
        return tradeOrderCodes;
    }

    public void setTradeOrderCodes(String tradeOrderCodes) {
        this.tradeOrderCodes = tradeOrderCodes;
    }

    public String getInquiryCodes() {
        return inquiryCodes;
    }

    public void setInquiryCodes(String inquiryCodes) {
        this.inquiryCodes = inquiryCodes;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public Integer getDockingState() {
        return dockingState;
    }

    public void setDockingState(Integer dockingState) {
        this.dockingState = dockingState;
    }

    public String getManufacturerId() {
        return manufacturerId;
    }

    public void setManufacturerId(String manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    /**
     * Null when no status was set, so compare with equals or check for null rather than unboxing.
     */
    public Integer getInspectStatus() {
        return inspectStatus;
    }

    public void setInspectStatus(Integer inspectStatus) {
        this.inspectStatus = inspectStatus;
    }

    public String getSupplierEnterpriseName() {
        return supplierEnterpriseName;
    }

    public void setSupplierEnterpriseName(String supplierEnterpriseName) {
        this.supplierEnterpriseName = supplierEnterpriseName;
    }

    public Integer getAcItems() {
        return acItems;
    }

    public void setAcItems(Integer acItems) {
        this.acItems = acItems;
    }

    /**
     * May return null; unboxing the result to int then throws NullPointerException.
     */
    public Integer getAcItemNums() {
        return acItemNums;
    }

    public void setAcItemNums(Integer acItemNums) {
        this.acItemNums = acItemNums;
    }

    public String getReceiveOrderStatus() {
        return receiveOrderStatus;
    }

    public void setReceiveOrderStatus(String receiveOrderStatus) {
        this.receiveOrderStatus = receiveOrderStatus;
    }

    public String getOrderOperateType() {
        return orderOperateType;
    }

    public void setOrderOperateType(String orderOperateType) {
        this.orderOperateType = orderOperateType;
    }
}
