/*
 * Holds one outbound line for a requisition as a plain mutable bean. It covers the outbound and
 * requisition codes, project, control number and material with their display texts, several
 * quantities (requested, this outbound, last delivered, needed, previous saved value), the
 * warehouse, operators and date, a state code, replaceable-material details, an edit flag and a
 * list of inventory items. Nothing is computed: values go in through setters and come back
 * unchanged, and toString prints a fixed subset of them.
 */
package com.selralin.mgateway.vo.mes.mm;

import java.util.Date;
import java.util.List;

/**
 * Does not extend ImeCommonVo, unlike ReqMaterialVo. The id here is a String, while the
 * requisition-material link is kept separately in reqMaterialId.
 */
public class ReqOutboundVo {

    private String id;

    /**
     * 站点代码
     */
    private String siteCode;

    /**
     * 出库单号
     */
    private String outboundCode;

    /**
     * 请购单号
     */
    private String requisitionCode;
    /**
     *准备出库中：0;
     *已出库：1;
     *退料 2;
     */
    private Integer state;

    private String destination;

    /**
     * 项目编号
     */
    private String projectCode;

    /**
     * 生产控制单号
     */
    private String productionControlNum;

    /**
     * 物料代码
     */
    private String materialCode;

    /**
     * 申请数量
     */
    private Double reqNum;

    /**
     * 本次出库数量
     */
    private Double outNum;

    /**
     * 上一次出库数量
     */
    private Double deliveryQuantity;

    /**
     * 所需数量
     */
    private Double quantity;
    /**
     * 计量单位
     */
    private String unit;
    /**
     * 计量单位描述
     */
    private String unitText;

    /**
     * 仓库代码
     */
    private String warehouseCode;

    /**
     * 备注
     */
    private String memo;

    /**
     * 出库员
     */
    private String operator;

    /**
     * 出库日期
     */
    private Date outboundDate;

    /**
     * 物料描述
     */
    private String materialText;

    /**
     * 仓库名
     */
    private String warehouseText;

    /**
     * 规格
     */
    private String materialSpec;

    /**
     * 物料类型名
     */
    private String materialTypeText;

    /**
     * 出库员
     */
    private String operatorText;

    /**
     * 上一工序
     */
    private String operationCode;

    /**
     * 转入仓库人员
     */
    private String toWarehouseOperator;

    /**
     * 可替换物料
     */
    private String replaceableMaterialOne;

    /**
     * 可替换物料的描述
     */
    private String replaceableMaterialOneText;

    /**
     * 可替换物料数量
     */
    private Double replaceableMaterialOneQuantity;

    /**
     * 是否使用可替换物料
     */
    private int useReplaceableMaterial;

    /**
     * 按工序绑定的物料ID
     */
    private String reqMaterialId;

    /**
     * 上一次关闭页面时，保存此值
     */
    private Double oldNum;

    /**
     *  可编辑
     */
    private boolean isCanEdit;

    /**
     *  编辑行内的库存
     */
    private List<InventoryItemVo> reqOutboundInventoryLotNumVos;

    public String getReqMaterialId() {
        return reqMaterialId;
    }

    public void setReqMaterialId(String reqMaterialId) {
        this.reqMaterialId = reqMaterialId;
    }

    public String getUnitText() {
        return unitText;
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }

    /**
     * isCanEdit and setCanEdit form a JavaBeans boolean property named "canEdit". The primitive
     * field defaults to false, so a new line is not editable until setCanEdit(true) is called.
     */
    public boolean isCanEdit() {
        return isCanEdit;
    }

    public void setCanEdit(boolean canEdit) {
        isCanEdit = canEdit;
    }

    /**
     * Returns the stored list itself and the setter keeps the caller's list, so adding or removing
     * items through either reference changes what this bean holds. The list is null until set.
     */
    public List<InventoryItemVo> getReqOutboundInventoryLotNumVos() {
        return reqOutboundInventoryLotNumVos;
    }

    public void setReqOutboundInventoryLotNumVos(List<InventoryItemVo> reqOutboundInventoryLotNumVos) {
        this.reqOutboundInventoryLotNumVos = reqOutboundInventoryLotNumVos;
    }

    public String getReplaceableMaterialOne() {
        return replaceableMaterialOne;
    }

    public void setReplaceableMaterialOne(String replaceableMaterialOne) {
        this.replaceableMaterialOne = replaceableMaterialOne;
    }

    public Double getReplaceableMaterialOneQuantity() {
        return replaceableMaterialOneQuantity;
    }

    public void setReplaceableMaterialOneQuantity(Double replaceableMaterialOneQuantity) {
        this.replaceableMaterialOneQuantity = replaceableMaterialOneQuantity;
    }

    public String getReplaceableMaterialOneText() {
        return replaceableMaterialOneText;
    }

    public void setReplaceableMaterialOneText(String replaceableMaterialOneText) {
        this.replaceableMaterialOneText = replaceableMaterialOneText;
    }

    /**
     * oldNum, deliveryQuantity, outNum, reqNum and quantity are separate nullable Doubles. None is
     * derived from another here, so a caller that changes outNum must update the others itself if
     * they are meant to agree.
     */
    public Double getOldNum() {
        return oldNum;
    }

    public void setOldNum(Double oldNum) {
        this.oldNum = oldNum;
    }

    public Double getDeliveryQuantity() {
        return deliveryQuantity;
    }

    public void setDeliveryQuantity(Double deliveryQuantity) {
        this.deliveryQuantity = deliveryQuantity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * useReplaceableMaterial is a primitive int defaulting to 0. No code here ties it to
     * replaceableMaterialOne or replaceableMaterialOneQuantity, so those may be set whatever this
     * flag says.
     */
    public int getUseReplaceableMaterial() {
        return useReplaceableMaterial;
    }

    public void setUseReplaceableMaterial(int useReplaceableMaterial) {
        this.useReplaceableMaterial = useReplaceableMaterial;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public String getToWarehouseOperator() {
        return toWarehouseOperator;
    }

    public void setToWarehouseOperator(String toWarehouseOperator) {
        this.toWarehouseOperator = toWarehouseOperator;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getOutboundCode() {
        return outboundCode;
    }

    public void setOutboundCode(String outboundCode) {
        this.outboundCode = outboundCode;
    }

    public String getRequisitionCode() {
        return requisitionCode;
    }

    public void setRequisitionCode(String requisitionCode) {
        this.requisitionCode = requisitionCode;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProductionControlNum() {
        return productionControlNum;
    }

    public void setProductionControlNum(String productionControlNum) {
        this.productionControlNum = productionControlNum;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public Double getReqNum() {
        return reqNum;
    }

    public void setReqNum(Double reqNum) {
        this.reqNum = reqNum;
    }

    public Double getOutNum() {
        return outNum;
    }

    public void setOutNum(Double outNum) {
        this.outNum = outNum;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public Date getOutboundDate() {
        return outboundDate;
    }

    public void setOutboundDate(Date outboundDate) {
        this.outboundDate = outboundDate;
    }

    public String getMaterialText() {
        return materialText;
    }

    public void setMaterialText(String materialText) {
        this.materialText = materialText;
    }

    public String getWarehouseText() {
        return warehouseText;
    }

    public void setWarehouseText(String warehouseText) {
        this.warehouseText = warehouseText;
    }

    public String getMaterialSpec() {
        return materialSpec;
    }

    public void setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
    }

    public String getMaterialTypeText() {
        return materialTypeText;
    }

    public void setMaterialTypeText(String materialTypeText) {
        this.materialTypeText = materialTypeText;
    }

    public String getOperatorText() {
        return operatorText;
    }

    public void setOperatorText(String operatorText) {
        this.operatorText = operatorText;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    /**
     * The field comment documents 0 as being prepared for outbound, 1 as already out and 2 as
     * material returned. The setter accepts any Integer, including null and values outside 0 to 2.
     */
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    /**
     * Prints twenty fields, from siteCode to quantity. It leaves out id, deliveryQuantity,
     * unitText, operationCode, toWarehouseOperator, the replaceable-material fields,
     * useReplaceableMaterial, reqMaterialId, oldNum, the edit flag and the inventory list, so
     * those never appear in its output.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers, the date and state are not. For
        // example, materialCode null and reqNum 5.0 print as materialCode='null' and reqNum=5.0,
        // and outboundDate appears in Date.toString form.
        return "ReqOutboundVo{" + "siteCode='" + siteCode + '\'' + "," +
                "outboundCode='" + outboundCode + '\'' + ", requisitionCode='" + requisitionCode + '\'' + ", projectCode='" + projectCode + '\'' + ", productionControlNum='" + productionControlNum + '\'' + ", materialCode='" + materialCode + '\'' + ", reqNum=" + reqNum + ", outNum=" + outNum + ", unit='" + unit + '\'' + ", warehouseCode='" + warehouseCode + '\'' + ", memo='" + memo + '\'' + ", operator='" + operator + '\'' + ", outboundDate=" + outboundDate + ", materialText='" + materialText + '\'' + ", warehouseText='" + warehouseText + '\'' + ", materialSpec='" + materialSpec + '\'' + ", materialTypeText='" + materialTypeText + '\'' + ", operatorText='" + operatorText + '\'' + ", destination='" + destination + '\'' + ", state=" + state + ", quantity=" + quantity + '}';
    }

}
