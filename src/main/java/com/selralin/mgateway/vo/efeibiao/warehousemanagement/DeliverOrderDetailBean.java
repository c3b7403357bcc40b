/*
 * Carries one outbound deliver order as a flat data bean: the parties, the receiver, delivery and
 * logistics details, one attachment's storage location, linked inquiry, order, receipt and
 * inspection codes, and the line items in items. The class holds no logic, only getters and
 * setters, so every derived-looking value is stored rather than computed. Key/description pairs
 * such as warehouseOrderStatus and warehouseOrderStatusDesc, or deliveryMethods and
 * deliveryMethodsDesc, must be filled separately. Most flags are boxed Integers that can be null.
 * isThroughTransport is a primitive int, so it reads as 0 when never set.
 */
package com.selralin.mgateway.vo.efeibiao.warehousemanagement;

import com.selralin.mgateway.enumeration.efeibiao.OrderOperateType;

import java.util.List;

/**
 * 出库单Bean
 */
public class DeliverOrderDetailBean {


    /**
     * Holds the status key only. Its readable text lives in warehouseOrderStatusDesc, which
     * nothing here derives, so both must be set together to stay consistent.
     */
    private String warehouseOrderStatus;   //出库单状态

    private String purchaseEpName;  //采购企业名称


    private String memberId;   //采购方系统id

    private String memberName;   //采购人姓名

    private String supplierId; //供应商id

    private String  manufacturerId; //制造商id

    private String supplierEpName; //供应商企业名称

    /**
     * itemNum and itemQuantity are stored, not computed from items. If items held three lines with
     * quantities 2, 5 and 1.5, matching totals would be itemNum 3 and itemQuantity 8.5, and the
     * caller must set them after changing items.
     */
    private Integer itemNum;  //物料总行数

    private Double itemQuantity; //物料总数量

    private String  name;   //收货人

    private String  phone;  //收货联系方式

    /**
     * This and the other Integer flags on the class can be null as well as 0 or 1. Unboxing any of
     * them unchecked throws NullPointerException.
     */
    private Integer isOpenErp; // 是否开启ERP 0 不接入  1 接入

    private String zoneStr;  //邀请码

    private Integer createMemberType; //用来区分是谁创建的 0代表采购人,1代表供应商

    private Integer isTpf;           //是否需要通过tpf创建送验单号

    /**
     * Kept as a String, so this class neither checks nor converts its time format.
     */
    private String sysTime;          //系统当前时间

    public int getIsThroughTransport() {
        return isThroughTransport;
    }

    public void setIsThroughTransport(int isThroughTransport) {
        this.isThroughTransport = isThroughTransport;
    }

    /**
     * A primitive int, unlike the Integer flags. It can never be null, and an instance that never
     * called the setter reads 0, the non-direct case.
     */
    private int isThroughTransport;   //出库单 0代表非直接送货出库单,1代表直接送货出库单

    /**
     * deliverCode and deliverNumber are two separate identifiers, and neither is generated or
     * checked here.
     */
    private String deliverCode;   //单据编号

    private String deliverNumber; //送货单编号

    /**
     * The item bean has its own deliveryTime. Nothing here copies this order-level value down to
     * the items or back up.
     */
    private String deliveryTime;     //发货时间

    /**
     * Stores only the key. deliveryMethodsDesc is set on its own, so changing this key leaves a
     * stale description unless that field is updated too.
     */
    private String deliveryMethods;   //送货方式key

    private String deliveryMethodsDesc;   //送货方式描述

    /**
     * The delivery person, vehicle, logistics and self-pickup fields are all optional strings.
     * Nothing here checks that they fit the chosen deliveryMethods.
     */
    private String  deliveryContact;  //配送人员

    private String  deliveryPhone;    //配送电话

    private String  license;   //车牌号

    private String  logisticsCompany;   //物流名称

    private String  logisticsNo;  //物流单号

    private String logisticsCompanyKey;  //物流公司key

    private String  selfAddress;  //自提地址

    private String  expectedArrivalTime;  //预计到货时间

    /**
     * deliverFileRealName, deliverFileName, deliverFilePath and deliverBucketName together
     * describe one attachment. None is validated or derived, so setting only some of them leaves
     * the attachment incomplete.
     */
    private String  deliverFileRealName;  //配送单附件真实名称

    private String  deliverFileName;   //配送单附件名称

    private String  deliverFilePath; //配送单路径

    private String  deliverBucketName; //配送单桶名

    private String remark;    //出库备注

    private String address;


    /**
     * setItems stores the given list reference without copying it, and the field may be null.
     * Callers iterating items must handle null.
     */
    private List<DeliverOrderItemBean> items;

    /**
     * Plural names but single Strings. This class does not fix how several codes are joined inside
     * one value.
     */
    private String inquiryCodes;//询价单号
    private String orderCodes;//采购订单号




    // 入库单编码（收货单编码 or 质检单编码），是否
    private Integer isReceive;
    /**
     * Each receive or inspect flag and its code are independent fields. Setting isReceive or
     * isInspect to 0 does not clear receiveCode or inspectCode.
     */
    private String receiveCode;//收货单编码
    private Integer isInspect;
    private String inspectCode;//质检单编码
    /**
     * Stored apart from inspectCode; the two are not linked or checked against each other here.
     */
    private String inspectOrderId;

    // 差异数量标识
    private Integer isDifference;
    /**
     * Pairs with isDifference, as isCheckDefective pairs with isDefective. All four are separate
     * nullable Integers, and none is set from another.
     */
    private Integer isCheckDifference;
    // 不良品数量标识
    private Integer isDefective;
    private Integer isCheckDefective;

    // 操作类型
    private OrderOperateType orderOperateType;

    // 追溯单Id
    private String deliverOrderId;

    /**
     * The field this returns carries a trace-order comment even though its name matches the
     * deliver order. The getter just returns whatever was set.
     */
    public String getDeliverOrderId() {
        return deliverOrderId;
    }

    public void setDeliverOrderId(String deliverOrderId) {
        this.deliverOrderId = deliverOrderId;
    }

    public String getWarehouseOrderStatus() {
        return warehouseOrderStatus;
    }

    public void setWarehouseOrderStatus(String warehouseOrderStatus) {
        this.warehouseOrderStatus = warehouseOrderStatus;
    }

    public String getExpectedArrivalTime() {
        return expectedArrivalTime;
    }

    public void setExpectedArrivalTime(String expectedArrivalTime) {
        this.expectedArrivalTime = expectedArrivalTime;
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

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDeliveryMethods() {
        return deliveryMethods;
    }

    public void setDeliveryMethods(String deliveryMethods) {
        this.deliveryMethods = deliveryMethods;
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

    public String getPurchaseEpName() {
        return purchaseEpName;
    }

    public void setPurchaseEpName(String purchaseEpName) {
        this.purchaseEpName = purchaseEpName;
    }

    public Integer getItemNum() {
        return itemNum;
    }

    public void setItemNum(Integer itemNum) {
        this.itemNum = itemNum;
    }

    public Double getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(Double itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public String getZoneStr() {
        return zoneStr;
    }

    public void setZoneStr(String zoneStr) {
        this.zoneStr = zoneStr;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public List<DeliverOrderItemBean> getItems() {
        return items;
    }

    public void setItems(List<DeliverOrderItemBean> items) {
        this.items = items;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierEpName() {
        return supplierEpName;
    }

    public void setSupplierEpName(String supplierEpName) {
        this.supplierEpName = supplierEpName;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public Integer getIsOpenErp() {
        return isOpenErp;
    }

    public void setIsOpenErp(Integer isOpenErp) {
        this.isOpenErp = isOpenErp;
    }

    public String getManufacturerId() {
        return manufacturerId;
    }

    public void setManufacturerId(String manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    public Integer getCreateMemberType() {
        return createMemberType;
    }

    public void setCreateMemberType(Integer createMemberType) {
        this.createMemberType = createMemberType;
    }

    public Integer getIsTpf() {
        return isTpf;
    }

    public void setIsTpf(Integer isTpf) {
        this.isTpf = isTpf;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getSysTime() {
        return sysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public String getWarehouseOrderStatusDesc() {
        return warehouseOrderStatusDesc;
    }

    public void setWarehouseOrderStatusDesc(String warehouseOrderStatusDesc) {
        this.warehouseOrderStatusDesc = warehouseOrderStatusDesc;
    }

    /**
     * Declared after its accessors, which Java allows. It is never filled from
     * warehouseOrderStatus, so it stays null unless set directly.
     */
    private  String warehouseOrderStatusDesc;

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

    public String getDeliveryMethodsDesc() {
        return deliveryMethodsDesc;
    }

    public void setDeliveryMethodsDesc(String deliveryMethodsDesc) {
        this.deliveryMethodsDesc = deliveryMethodsDesc;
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

    public Integer getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(Integer isReceive) {
        this.isReceive = isReceive;
    }

    public String getReceiveCode() {
        return receiveCode;
    }

    public void setReceiveCode(String receiveCode) {
        this.receiveCode = receiveCode;
    }

    public Integer getIsInspect() {
        return isInspect;
    }

    public void setIsInspect(Integer isInspect) {
        this.isInspect = isInspect;
    }

    public String getInspectCode() {
        return inspectCode;
    }

    public void setInspectCode(String inspectCode) {
        this.inspectCode = inspectCode;
    }

    public String getInspectOrderId() {
        return inspectOrderId;
    }

    public void setInspectOrderId(String inspectOrderId) {
        this.inspectOrderId = inspectOrderId;
    }

    /**
     * Returns the stored enum reference as is, which is null when no operation type was set.
     */
    public OrderOperateType getOrderOperateType() {
        return orderOperateType;
    }

    public void setOrderOperateType(OrderOperateType orderOperateType) {
        this.orderOperateType = orderOperateType;
    }

    public String getDeliverFileName() {
        return deliverFileName;
    }

    public void setDeliverFileName(String deliverFileName) {
        this.deliverFileName = deliverFileName;
    }

    public String getDeliverFileRealName() {
        return deliverFileRealName;
    }

    public void setDeliverFileRealName(String deliverFileRealName) {
        this.deliverFileRealName = deliverFileRealName;
    }

    public String getDeliverFilePath() {
        return deliverFilePath;
    }

    public void setDeliverFilePath(String deliverFilePath) {
        this.deliverFilePath = deliverFilePath;
    }

    /**
     * No default bucket is applied, so this returns null until setDeliverBucketName is called.
     */
    public String getDeliverBucketName() {
        return deliverBucketName;
    }

    public void setDeliverBucketName(String deliverBucketName) {
        this.deliverBucketName = deliverBucketName;
    }
}
