/*
 * Holds one line of a raw-material outgoing order as a mutable bean: order and customer
 * references, production control data, planned and actual quantities, the qualified and
 * unqualified split with its warehouses and cause codes, and a list of lot entries. It holds no
 * logic. Each getter returns its field and each setter overwrites it, so no quantity is derived or
 * checked here, and keeping the quantities consistent is left to callers.
 */
package com.dalsalix.scan.common.vo.vointerface;

import com.dalsalix.scan.common.vo.MaterialOutgoingOrderDetailInventoryLotnumVo;

import java.util.List;

/**
 * 出库明细实体类
 */
public class MaterialOutgoingOrderDetailVo {
    /**
     * Boxed, so null can mean the row has no id yet. equals and hashCode are not overridden, so
     * two detail objects with the same id are still distinct in sets and maps.
     */
    private Long id;
    /**
    * 所属站点编码
    */
    private String siteCode;
    /**
    * 原材料出库单号
    */
    private String outgoingOrderNum;
    /**
    * 领用人
    */
    private String operatorUser;
    /**
    * 领用仓库
    */
    private String warehouseCode;
    /**
    * 项目编号
    */
    private String projectNum;
    /**
    * 客户订单号
    */
    private String customerOrder;
    /**
    * 客户简称
    */
    private String customerText;
    /**
    * 客户编码
    */
    private String customerCode;
    /**
    * 物料描述
    */
    private String materialText;
    /**
    * 物料编码
    */
    private String materialCode;
    /**
    * 生产指令下达数量
    */
    private Double orderQuantity;
    /**
    * 业务类型编码
    */
    private String businessTypeCode;
    /**
    * 生产订单
    */
    private String productionOrderNum;
    /**
    * 生产批次
    */
    private String productionLotNum;
    /**
    * 生产管控单号
    */
    private String productionControlNum;
    /**
    * 存货批次
    */
    private String productionBatchNum;
    /**
    * 生产管控完工数量
    */
    private Double productionControlCompletedQuantity;
    /**
    * 生产管控已出库数量
    */
    private Double productionControlOutgoingQuantity;
    /**
    * 物料需求数量
    */
    private Double materialQuantity;
    /**
    * 计划领用数量
    */
    private Double planQuantity;
    /**
    * 实际领用数量
    */
    private Double actualQuantity;
    /**
    * 备注
    */
    private String remark;
    /**
     * 仓库库存数量
     */
    private Double checkQuantity;
    /**
     * 物料状态
     */
    private Integer status;
    /**
    * 是否合格领用合格仓
    */
    private String qnWarehouseCode;
    /**
     * 合格数量
     */
    private Double qualifiedQuantity;
    /**
     * 不合格领用不合格仓
     */
    private String noWarehouseCode;
    /**
    * 不合格数量
    */
    private Double unQualifiedQuantity;
    /**
    * 异议原因code
    */
    private List<String> causeCodes;

    /**
     * 退货数量
     */
    private Double rejectedQuantity;

    /**
    * 图纸所属站点
    */
    private String drawingSiteCode;
    /**
    * 电子标签站点
    */
    private String efeibiaoSiteCode;
    /**
    * 操作人
    */
    private String modifyUser;
    /**
    * 库位编码
    */
    private String storageLocationCode;

    /**
     * Starts at 0 rather than null, so getImgFlag returns 0 on a freshly built object; calling
     * setImgFlag with null still stores null.
     */
    private Integer imgFlag =0;

    /**
     * Primitive, so it starts false and can never be null; with the isCanEdit getter, bean-style
     * tools read it as the property canEdit.
     */
    private boolean canEdit;

    /**
     * Kept apart from rejectedQuantity; nothing in this class adds, compares or syncs the two, so
     * each must be set on its own.
     */
    private Double hasRejectedQuantity;

    //凭条批次信息
    private List<MaterialOutgoingOrderDetailInventoryLotnumVo> materialOutgoingOrderDetailInventoryLotnumVos;

    /**
     * Returns null until set; productionBatchNum and productionLotNum are separate fields and are
     * never copied into each other here.
     */
    public String getProductionBatchNum() {
        return productionBatchNum;
    }

    public void setProductionBatchNum(String productionBatchNum) {
        this.productionBatchNum = productionBatchNum;
    }

    public String getDrawingSiteCode() {
        return drawingSiteCode;
    }

    public void setDrawingSiteCode(String drawingSiteCode) {
        this.drawingSiteCode = drawingSiteCode;
    }

    public String getEfeibiaoSiteCode() {
        return efeibiaoSiteCode;
    }

    public void setEfeibiaoSiteCode(String efeibiaoSiteCode) {
        this.efeibiaoSiteCode = efeibiaoSiteCode;
    }

    public String getStorageLocationCode() {
        return storageLocationCode;
    }

    public void setStorageLocationCode(String storageLocationCode) {
        this.storageLocationCode = storageLocationCode;
    }

    public String getModifyUser() {
        return modifyUser;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

    /**
     * May return null; unboxing it in arithmetic, for example double left = getPlanQuantity() -
     * getHasRejectedQuantity(), throws NullPointerException when either is unset.
     */
    public Double getHasRejectedQuantity() {
        return hasRejectedQuantity;
    }

    public void setHasRejectedQuantity(Double hasRejectedQuantity) {
        this.hasRejectedQuantity = hasRejectedQuantity;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing lot entries through the
     * result changes this object; null until a list is set.
     */
    public List<MaterialOutgoingOrderDetailInventoryLotnumVo> getMaterialOutgoingOrderDetailInventoryLotnumVos() {
        return materialOutgoingOrderDetailInventoryLotnumVos;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up here.
     */
    public void setMaterialOutgoingOrderDetailInventoryLotnumVos(List<MaterialOutgoingOrderDetailInventoryLotnumVo> materialOutgoingOrderDetailInventoryLotnumVos) {
        this.materialOutgoingOrderDetailInventoryLotnumVos = materialOutgoingOrderDetailInventoryLotnumVos;
    }

    public String getCustomerOrder() {
        return customerOrder;
    }

    public void setCustomerOrder(String customerOrder) {
        this.customerOrder = customerOrder;
    }

    /**
     * Same signatures as the id accessors of MaterialBaseVoInterface, but this class does not
     * declare that interface, so an instance cannot be passed where that type is required.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getOutgoingOrderNum() {
        return outgoingOrderNum;
    }

    public void setOutgoingOrderNum(String outgoingOrderNum) {
        this.outgoingOrderNum = outgoingOrderNum;
    }

    /**
     * Returns the boxed status, null until set; comparing it with == against another Integer
     * compares references outside the small cached range, so equals is needed.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getOperatorUser() {
        return operatorUser;
    }

    public void setOperatorUser(String operatorUser) {
        this.operatorUser = operatorUser;
    }

    /**
     * Returns the stored list reference; null when no cause codes were set, so callers iterating
     * it must check for null first.
     */
    public List<String> getCauseCodes() {
        return causeCodes;
    }

    public void setCauseCodes(List<String> causeCodes) {
        this.causeCodes = causeCodes;
    }

    /**
     * Qualified and unqualified quantities are held independently; nothing here checks that they
     * add up to actualQuantity, so 8 and 2 against an actual of 10, or any other mix, is accepted.
     */
    public Double getQualifiedQuantity() {
        return qualifiedQuantity;
    }

    public void setQualifiedQuantity(Double qualifiedQuantity) {
        this.qualifiedQuantity = qualifiedQuantity;
    }

    public Double getUnQualifiedQuantity() {
        return unQualifiedQuantity;
    }

    public void setUnQualifiedQuantity(Double unQualifiedQuantity) {
        this.unQualifiedQuantity = unQualifiedQuantity;
    }

    public Integer getImgFlag() {
        return imgFlag;
    }

    public void setImgFlag(Integer imgFlag) {
        this.imgFlag = imgFlag;
    }

    /**
     * Returned as stored, null until set; no check ties this code or noWarehouseCode to
     * warehouseCode.
     */
    public String getQnWarehouseCode() {
        return qnWarehouseCode;
    }

    public void setQnWarehouseCode(String qnWarehouseCode) {
        this.qnWarehouseCode = qnWarehouseCode;
    }

    public String getNoWarehouseCode() {
        return noWarehouseCode;
    }

    public void setNoWarehouseCode(String noWarehouseCode) {
        this.noWarehouseCode = noWarehouseCode;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public String getCustomerText() {
        return customerText;
    }

    public void setCustomerText(String customerText) {
        this.customerText = customerText;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getBusinessTypeCode() {
        return businessTypeCode;
    }

    public void setBusinessTypeCode(String businessTypeCode) {
        this.businessTypeCode = businessTypeCode;
    }

    /**
     * Plan and actual quantities are boxed Doubles; binary floating point makes sums such as 0.1
     * plus 0.2 give 0.30000000000000004, so callers comparing them need a tolerance.
     */
    public Double getPlanQuantity() {
        return planQuantity;
    }

    public void setPlanQuantity(Double planQuantity) {
        this.planQuantity = planQuantity;
    }

    public Double getActualQuantity() {
        return actualQuantity;
    }

    public void setActualQuantity(Double actualQuantity) {
        this.actualQuantity = actualQuantity;
    }

    /**
     * Only stored; it is not compared with planQuantity or actualQuantity in this class.
     */
    public Double getCheckQuantity() {
        return checkQuantity;
    }

    public void setCheckQuantity(Double checkQuantity) {
        this.checkQuantity = checkQuantity;
    }

    public String getMaterialText() {
        return materialText;
    }

    public void setMaterialText(String materialText) {
        this.materialText = materialText;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public Double getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(Double orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public String getProductionOrderNum() {
        return productionOrderNum;
    }

    public void setProductionOrderNum(String productionOrderNum) {
        this.productionOrderNum = productionOrderNum;
    }

    public String getProductionLotNum() {
        return productionLotNum;
    }

    public void setProductionLotNum(String productionLotNum) {
        this.productionLotNum = productionLotNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    /**
     * Returned as stored; this class never adds it to hasRejectedQuantity.
     */
    public Double getRejectedQuantity() {
        return rejectedQuantity;
    }

    public void setRejectedQuantity(Double rejectedQuantity) {
        this.rejectedQuantity = rejectedQuantity;
    }

    public String getProductionControlNum() {
        return productionControlNum;
    }

    public void setProductionControlNum(String productionControlNum) {
        this.productionControlNum = productionControlNum;
    }

    /**
     * Completed and outgoing counts are stored apart; a remaining amount such as 50 minus 30
     * giving 20 is never computed here.
     */
    public Double getProductionControlCompletedQuantity() {
        return productionControlCompletedQuantity;
    }

    public void setProductionControlCompletedQuantity(Double productionControlCompletedQuantity) {
        this.productionControlCompletedQuantity = productionControlCompletedQuantity;
    }

    public Double getProductionControlOutgoingQuantity() {
        return productionControlOutgoingQuantity;
    }

    public void setProductionControlOutgoingQuantity(Double productionControlOutgoingQuantity) {
        this.productionControlOutgoingQuantity = productionControlOutgoingQuantity;
    }

    /**
     * Like every Double getter here, it returns null when unset rather than 0.
     */
    public Double getMaterialQuantity() {
        return materialQuantity;
    }

    public void setMaterialQuantity(Double materialQuantity) {
        this.materialQuantity = materialQuantity;
    }

}
