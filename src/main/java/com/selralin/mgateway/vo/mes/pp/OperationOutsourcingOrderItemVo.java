/*
 * Represents one line of an operation outsourcing order. The line links to its order through
 * operationOutsourcingOrderId and outsourcingCode. It also carries the project, material,
 * operation, supplier, counts and weights that were ordered, sent, delivered and rejected, and a
 * status code. Apart from what ImeCommonVo supplies, it has only fields with pass-through getters
 * and setters. Both storage dates are Strings here, while the order header class keeps them as
 * Date values.
 */
package com.selralin.mgateway.vo.mes.pp;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

/**
 * Pp_Operation_OutsourcingOrderItem
 * 工序委外单明细表
 */
public class OperationOutsourcingOrderItemVo extends ImeCommonVo {
	/**
	 * ID
	 */
	private Long id;
	/**
	 * 委外单ID
	 */
	private Long operationOutsourcingOrderId;
	/**
	 * 委外单编号
	 */
	private String outsourcingCode;
	/**
	 * 项目编号
	 */
	private String projectNum;
	/**
	 * 项目名称
	 */
	private String projectName;
	/**
	 * 生产指令编号
	 */
	private String productionOrderNum; 
	/**
	 * 生产管控号
	 */
	private String productionControlNum;
	/**
	 * 物料编码
	 */
	private String materialCode;
	/**
	 * 物料名称
	 */
	private String materialText;
	/**
	 * 物料单位编码
	 */
	private String materialUnitCode;
	/**
	 * 物料单位名称
	 */
	private String materialUnitText;
	/**
	 *工序ID
	 */
	private Long processOperationId;
	/**
	 * 工序编号
	 */
	private String operationCode;
	/**
	 * 委外数量
	 */
	private Double orderQuantity; 
	/**
	 *已发送数量
	 */
	private Double sendQuantity;
	/**
	 *已交货量
	 */
	private Double deliveryQuantity;
	/**
	 *是否是最后一道工序 0:否 1:是
	 */
	private Integer lastFlag;
	/**
	 * 已发送重量
	 */
	private Double sendWeight;
	/**
	 * 交货重量
	 */
	private Double deliveryWeight;
	/**
	 * 备注
	 */
	private String remark;
	/**
	 * 最后入库日期
	 */
	private String lasTinStorageDate;
	/**
	 * 委外出库日期
	 */
	private String outStorageDate;
	/**
	 * 供应商编码
	 */
	private String supplierCode;
	/**
	 * 供应商名称
	 */
	private String supplierText;
	/**
	 * 状态 0 暂建;1提交；2打印；3审核完成；4已关闭
	 */
	private Integer status;

	/**
	 * The operationText field is declared below these accessors. Java resolves fields regardless
	 * of where they are declared, so this order has no effect.
	 */
	public String getOperationText() {
		return operationText;
	}

	public void setOperationText(String operationText) {
		this.operationText = operationText;
	}

	private String operationText;

	public String getSupplierCode() {
		return supplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	/**
	 * rejectedQuantity is also declared after its accessors. It stays null until set and is not
	 * checked against deliveryQuantity.
	 */
	public Double getRejectedQuantity() {
		return rejectedQuantity;
	}

	public void setRejectedQuantity(Double rejectedQuantity) {
		this.rejectedQuantity = rejectedQuantity;
	}

	/**
	 * 拒绝数量
	 */
	private Double rejectedQuantity;

	/**
	 * id is this line's own key, separate from operationOutsourcingOrderId, which points at the
	 * parent order; both are Long and may be null.
	 */
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getOperationOutsourcingOrderId() {
		return operationOutsourcingOrderId;
	}

	public void setOperationOutsourcingOrderId(Long operationOutsourcingOrderId) {
		this.operationOutsourcingOrderId = operationOutsourcingOrderId;
	}

	public String getOutsourcingCode() {
		return outsourcingCode;
	}

	public void setOutsourcingCode(String outsourcingCode) {
		this.outsourcingCode = outsourcingCode;
	}

	public String getProjectNum() {
		return projectNum;
	}

	public void setProjectNum(String projectNum) {
		this.projectNum = projectNum;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getProductionOrderNum() {
		return productionOrderNum;
	}

	public void setProductionOrderNum(String productionOrderNum) {
		this.productionOrderNum = productionOrderNum;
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

	public String getMaterialText() {
		return materialText;
	}

	public void setMaterialText(String materialText) {
		this.materialText = materialText;
	}

	public String getMaterialUnitCode() {
		return materialUnitCode;
	}

	public void setMaterialUnitCode(String materialUnitCode) {
		this.materialUnitCode = materialUnitCode;
	}

	public String getMaterialUnitText() {
		return materialUnitText;
	}

	public void setMaterialUnitText(String materialUnitText) {
		this.materialUnitText = materialUnitText;
	}

	public Long getProcessOperationId() {
		return processOperationId;
	}

	public void setProcessOperationId(Long processOperationId) {
		this.processOperationId = processOperationId;
	}

	public String getOperationCode() {
		return operationCode;
	}

	public void setOperationCode(String operationCode) {
		this.operationCode = operationCode;
	}

	/**
	 * The ordered, sent and delivered quantities are stored independently, so sent or delivered
	 * may exceed ordered without any error.
	 */
	public Double getOrderQuantity() {
		return orderQuantity;
	}

	public void setOrderQuantity(Double orderQuantity) {
		this.orderQuantity = orderQuantity;
	}

	/**
	 * lastFlag takes 0 or 1 per its field comment. As an Integer it can also be null, and unboxing
	 * a null here throws a NullPointerException.
	 */
	public Integer getLastFlag() {
		return lastFlag;
	}

	public void setLastFlag(Integer lastFlag) {
		this.lastFlag = lastFlag;
	}

	public Double getSendQuantity() {
		return sendQuantity;
	}

	public void setSendQuantity(Double sendQuantity) {
		this.sendQuantity = sendQuantity;
	}

	public Double getDeliveryQuantity() {
		return deliveryQuantity;
	}

	public void setDeliveryQuantity(Double deliveryQuantity) {
		this.deliveryQuantity = deliveryQuantity;
	}

	/**
	 * Weights are independent of the quantity fields, so a line can carry counts, weights or both.
	 */
	public Double getSendWeight() {
		return sendWeight;
	}

	public void setSendWeight(Double sendWeight) {
		this.sendWeight = sendWeight;
	}

	public Double getDeliveryWeight() {
		return deliveryWeight;
	}

	public void setDeliveryWeight(Double deliveryWeight) {
		this.deliveryWeight = deliveryWeight;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * The last storage-in date is free text with no enforced format. JavaBean tooling derives the
	 * property name lasTinStorageDate from this getter.
	 */
	public String getLasTinStorageDate() {
		return lasTinStorageDate;
	}

	public void setLasTinStorageDate(String lasTinStorageDate) {
		this.lasTinStorageDate = lasTinStorageDate;
	}

	/**
	 * The outsourcing issue date is also a String here, whereas the order header holds the same
	 * date as a Date.
	 */
	public String getOutStorageDate() {
		return outStorageDate;
	}

	public void setOutStorageDate(String outStorageDate) {
		this.outStorageDate = outStorageDate;
	}

	public String getSupplierText() {
		return supplierText;
	}

	public void setSupplierText(String supplierText) {
		this.supplierText = supplierText;
	}

	/**
	 * status uses 0 draft, 1 submitted, 2 printed, 3 approved and 4 closed, per its field comment.
	 * It is set on each line separately and is not synchronised with the parent order's status.
	 */
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
