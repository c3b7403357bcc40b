/*
 * Collects, for one packing line, values drawn from several documents: delivery, receipt, storage
 * and inspection records, with their codes, line numbers, quantities, people, times and company
 * names. Every field is private with a get/set pair that stores and returns the value unchanged,
 * with no validation and no derived fields. Quantities are Double and line numbers and flags are
 * Integer, so any of them reads as null until set, while times and codes are plain strings.
 * Nothing in the class ties fields together, so related values must be kept consistent where they
 * are assigned.
 */
package com.selralin.ime.purchase.receipt;

/**
 * @Description:装箱信息，出货单、收货单、入库单。如果检验管理开启，则含检验单、质检结论
 */
public class PackingInfo {

    /**
     * 客户订单行项目号
     */
    private String tradeOrderItemNo;
    /**
     * 入库数量
     */
    private Double storageNum;
    /**
     * 收货行项目号
     */
    private Integer receiveNumber;
    /**
     * 收货批次号
     */
    private String deliverBatchNumber;
    /**
     * 收货人
     */
    private String receiveMemberName;
    /**
     * 供应商物料编号
     */
    private String manufacturerMaterialNumber;

    /**
     * 包装代码
     */
    private String packingCode;
    /**
     * 检验单行项目号
     */
    private Integer inspectItemNo;
    /**
     * 物料编号
     */
    private String materialNumber;
    /**
     * 检验单号
     */
    private String inspectOrderCode;
    /**
     * 所属项目
     */
    private String ownProjectName;
    /**
     * 收货单行项目号
     */
    private Integer receiveItemNo;
    /**
     * 订单编号
     */
    private String insideOrderCode;
    /**
     * 图纸版本
     */
    private String picVersion;
    /**
     * 出货单编号
     */
    private String deliverCode;
    /**
     * 收货数量
     */
    private Double receiveNum;
    /**
     * 发货数量
     */
    private Double deliverNum;
    /**
     * 供应商公司名
     */
    private String supplierEnterpriseName;
    /**
     * 采购商公司名
     */
    private String purchaseEnterpriseName;
    /**
     * 发货时间
     */
    private String deliverTime;
    /**
     * 是否免检
     */
    private Integer isMianJian;
    /**
     * 可出货数
     */
    private Double packingDeliverNum;
    /**
     * 收货单编号
     */
    private String receiveOrderCode;
    /**
     * 发货人
     */
    private String deliverMemberName;
    /**
     * 检验时间
     */
    private String inspectTime;
    /**
     * 检验人
     */
    private String inspectMemberName;
    /**
     * 收货时间
     */
    private String receiveTime;

    /**
     * 入库单编号
     */
    private String storageOrderCode;
    /**
     * 检验数量
     */
    private Double inspectNum;
    /**
     * 是否达到关单条件
     */
    private Integer packingProgress;
    /**
     * 供应商品牌型号
     */
    private String partNumber;


    /**
     * tradeOrderItemNo is a String while the receipt and inspection line numbers below are
     * Integer, so matching them against each other needs a conversion.
     */
    public String getTradeOrderItemNo() {
        return tradeOrderItemNo;
    }

    public void setTradeOrderItemNo(String tradeOrderItemNo) {
        this.tradeOrderItemNo = tradeOrderItemNo;
    }

    /**
     * storageNum, receiveNum, deliverNum, inspectNum and packingDeliverNum are separate Doubles;
     * none is computed from another here, and each is null when unset, so arithmetic on them needs
     * null checks.
     */
    public Double getStorageNum() {
        return storageNum;
    }

    public void setStorageNum(Double storageNum) {
        this.storageNum = storageNum;
    }

    /**
     * receiveNumber and receiveItemNo are two separate Integer fields with their own accessors;
     * setting one leaves the other unchanged.
     */
    public Integer getReceiveNumber() {
        return receiveNumber;
    }

    public void setReceiveNumber(Integer receiveNumber) {
        this.receiveNumber = receiveNumber;
    }

    public String getDeliverBatchNumber() {
        return deliverBatchNumber;
    }

    public void setDeliverBatchNumber(String deliverBatchNumber) {
        this.deliverBatchNumber = deliverBatchNumber;
    }

    public String getReceiveMemberName() {
        return receiveMemberName;
    }

    public void setReceiveMemberName(String receiveMemberName) {
        this.receiveMemberName = receiveMemberName;
    }

    /**
     * manufacturerMaterialNumber and materialNumber are independent strings; this class neither
     * maps one to the other nor checks that both are present.
     */
    public String getManufacturerMaterialNumber() {
        return manufacturerMaterialNumber;
    }

    public void setManufacturerMaterialNumber(String manufacturerMaterialNumber) {
        this.manufacturerMaterialNumber = manufacturerMaterialNumber;
    }

    public String getPackingCode() {
        return packingCode;
    }

    public void setPackingCode(String packingCode) {
        this.packingCode = packingCode;
    }

    public Integer getInspectItemNo() {
        return inspectItemNo;
    }

    public void setInspectItemNo(Integer inspectItemNo) {
        this.inspectItemNo = inspectItemNo;
    }

    public String getMaterialNumber() {
        return materialNumber;
    }

    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public String getInspectOrderCode() {
        return inspectOrderCode;
    }

    public void setInspectOrderCode(String inspectOrderCode) {
        this.inspectOrderCode = inspectOrderCode;
    }

    public String getOwnProjectName() {
        return ownProjectName;
    }

    public void setOwnProjectName(String ownProjectName) {
        this.ownProjectName = ownProjectName;
    }

    public Integer getReceiveItemNo() {
        return receiveItemNo;
    }

    public void setReceiveItemNo(Integer receiveItemNo) {
        this.receiveItemNo = receiveItemNo;
    }

    public String getInsideOrderCode() {
        return insideOrderCode;
    }

    public void setInsideOrderCode(String insideOrderCode) {
        this.insideOrderCode = insideOrderCode;
    }

    public String getPicVersion() {
        return picVersion;
    }

    public void setPicVersion(String picVersion) {
        this.picVersion = picVersion;
    }

    /**
     * deliverCode, receiveOrderCode, storageOrderCode and inspectOrderCode each name a different
     * document and are set independently of one another.
     */
    public String getDeliverCode() {
        return deliverCode;
    }

    public void setDeliverCode(String deliverCode) {
        this.deliverCode = deliverCode;
    }

    public Double getReceiveNum() {
        return receiveNum;
    }

    public void setReceiveNum(Double receiveNum) {
        this.receiveNum = receiveNum;
    }

    public Double getDeliverNum() {
        return deliverNum;
    }

    public void setDeliverNum(Double deliverNum) {
        this.deliverNum = deliverNum;
    }

    /**
     * supplierEnterpriseName and purchaseEnterpriseName are plain strings set by the caller; this
     * class does not look them up or check them.
     */
    public String getSupplierEnterpriseName() {
        return supplierEnterpriseName;
    }

    public void setSupplierEnterpriseName(String supplierEnterpriseName) {
        this.supplierEnterpriseName = supplierEnterpriseName;
    }

    public String getPurchaseEnterpriseName() {
        return purchaseEnterpriseName;
    }

    public void setPurchaseEnterpriseName(String purchaseEnterpriseName) {
        this.purchaseEnterpriseName = purchaseEnterpriseName;
    }

    /**
     * deliverTime, receiveTime and inspectTime are strings kept as given; no ordering between them
     * is checked here.
     */
    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    /**
     * isMianJian is an Integer, so an unset value reads as null rather than 0; test it with equals
     * or a null check before unboxing.
     */
    public Integer getIsMianJian() {
        return isMianJian;
    }

    public void setIsMianJian(Integer isMianJian) {
        this.isMianJian = isMianJian;
    }

    /**
     * packingDeliverNum is kept apart from deliverNum; this class does not subtract shipped
     * quantities from it or update it in any other way.
     */
    public Double getPackingDeliverNum() {
        return packingDeliverNum;
    }

    public void setPackingDeliverNum(Double packingDeliverNum) {
        this.packingDeliverNum = packingDeliverNum;
    }


    public String getReceiveOrderCode() {
        return receiveOrderCode;
    }

    public void setReceiveOrderCode(String receiveOrderCode) {
        this.receiveOrderCode = receiveOrderCode;
    }

    /**
     * deliverMemberName, receiveMemberName and inspectMemberName are stored as given, one per
     * document step, and may each be null.
     */
    public String getDeliverMemberName() {
        return deliverMemberName;
    }

    public void setDeliverMemberName(String deliverMemberName) {
        this.deliverMemberName = deliverMemberName;
    }

    public String getInspectTime() {
        return inspectTime;
    }

    public void setInspectTime(String inspectTime) {
        this.inspectTime = inspectTime;
    }

    public String getInspectMemberName() {
        return inspectMemberName;
    }

    public void setInspectMemberName(String inspectMemberName) {
        this.inspectMemberName = inspectMemberName;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    /**
     * packingProgress is an Integer code, not a boolean; it reads as null until set and this class
     * attaches no behaviour to its values.
     */
    public Integer getPackingProgress() {
        return packingProgress;
    }

    public void setPackingProgress(Integer packingProgress) {
        this.packingProgress = packingProgress;
    }


    public String getStorageOrderCode() {
        return storageOrderCode;
    }

    public void setStorageOrderCode(String storageOrderCode) {
        this.storageOrderCode = storageOrderCode;
    }

    public Double getInspectNum() {
        return inspectNum;
    }

    public void setInspectNum(Double inspectNum) {
        this.inspectNum = inspectNum;
    }


    /**
     * partNumber is kept separately from materialNumber and manufacturerMaterialNumber; none of
     * the three is derived from the others here.
     */
    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }
}
