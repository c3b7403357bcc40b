/*
 * Holds one bill-of-material line tied to a work order, process and operation, carrying the
 * material, its quantities, a key-piece flag and scan-related fields. It has no behaviour of its
 * own: each accessor reads or writes a single field without validation, so any consistency between
 * quantity, useQuantity and usedQuantity is left to the code that fills it.
 */
package com.dalsalix.scan.common.vo;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

public class ProductionOrderBom extends ImeCommonVo {

	private String bomBatch;
	/**
	 * Defaults to false, so a freshly built line is not editable until setCanEdit(true) is called.
	 */
	private boolean canEdit;
	private String materialSequenceNum;
	/**
	 * A primitive int that reads as 0 when never set, so an explicit 0 cannot be told apart from
	 * an absent value.
	 */
	private int scanSequenceFlag;
	/**
	 * Boxed and null until set, unlike the primitive flags above; arithmetic on it must handle
	 * null first.
	 */
	private Double usedQuantity;
	/**
	 * 是否是成品 0 否 1 是
	 */
	private int materialDefinition;
	/**
	 * 使用数量
	 */
	private Double useQuantity;
	/**
	 * 工序描述
	 */
	private String operationText;
	/**
	 * 工单号
	 */
	private String productionOrderNum;
	/**
	 * 工艺编码
	 */
	private String processCode;
	/**
	 * 工艺修订版本号
	 */
	private String processRev;
	/**
	 * 工序id
	 */
	private String operationCode;
	/**
	 * 物料id
	 */
	private String materialCode;
	/**
	 * 关键件数量
	 */
	private Double quantity;
	/**
	 * 关键件标识 1 关键件 0 非关键件
	 */
	private Integer keyPiecesFlag;
	/**
	 * 关键件描述
	 */
	private String materialText;

	public String getBomBatch() {
		return bomBatch;
	}

	public void setBomBatch(String bomBatch) {
		this.bomBatch = bomBatch;
	}

	/**
	 * Uses the is prefix that JavaBeans applies to boolean properties, so bean tools expose it as
	 * the canEdit property.
	 */
	public boolean isCanEdit() {
		return canEdit;
	}

	public void setCanEdit(boolean canEdit) {
		this.canEdit = canEdit;
	}

	public String getMaterialSequenceNum() {
		return materialSequenceNum;
	}

	public void setMaterialSequenceNum(String materialSequenceNum) {
		this.materialSequenceNum = materialSequenceNum;
	}

	public int getScanSequenceFlag() {
		return scanSequenceFlag;
	}

	public void setScanSequenceFlag(int scanSequenceFlag) {
		this.scanSequenceFlag = scanSequenceFlag;
	}

	public Double getUsedQuantity() {
		return usedQuantity;
	}

	public void setUsedQuantity(Double usedQuantity) {
		this.usedQuantity = usedQuantity;
	}

	public int getMaterialDefinition() {
		return materialDefinition;
	}

	public void setMaterialDefinition(int materialDefinition) {
		this.materialDefinition = materialDefinition;
	}

	public Double getUseQuantity() {
		return useQuantity;
	}

	public void setUseQuantity(Double useQuantity) {
		this.useQuantity = useQuantity;
	}

	public String getOperationText() {
		return operationText;
	}

	public void setOperationText(String operationText) {
		this.operationText = operationText;
	}

	public String getProductionOrderNum() {
		return productionOrderNum;
	}

	public void setProductionOrderNum(String productionOrderNum) {
		this.productionOrderNum = productionOrderNum;
	}

	public String getProcessCode() {
		return processCode;
	}

	public void setProcessCode(String processCode) {
		this.processCode = processCode;
	}

	public String getProcessRev() {
		return processRev;
	}

	public void setProcessRev(String processRev) {
		this.processRev = processRev;
	}

	public String getOperationCode() {
		return operationCode;
	}

	public void setOperationCode(String operationCode) {
		this.operationCode = operationCode;
	}

	public String getMaterialCode() {
		return materialCode;
	}

	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}

	/**
	 * Returns the stored Double as set; nothing here derives it from useQuantity or usedQuantity.
	 */
	public Double getQuantity() {
		return quantity;
	}

	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

	/**
	 * Returns an Integer, so null here means the flag was never set, which is distinct from the
	 * documented 0.
	 */
	public Integer getKeyPiecesFlag() {
		return keyPiecesFlag;
	}

	public void setKeyPiecesFlag(Integer keyPiecesFlag) {
		this.keyPiecesFlag = keyPiecesFlag;
	}

	public String getMaterialText() {
		return materialText;
	}

	public void setMaterialText(String materialText) {
		this.materialText = materialText;
	}

}
