/*
 * Holds one confirmation line for a process operation: operation, work unit and user names, actual
 * hours, and completed, passed and scrapped quantities, keyed by a production control number and a
 * Long process operation id. It extends ImeCommonVo, and its accessors only read or write fields.
 */
package com.selralin.mgateway.vo.mes.core;

public class ProcessOperationConfirmDetailVo extends ImeCommonVo {

	private String operationText;

	private String workUnitText;

	private String userText;

	/**
	 * The numeric fields are boxed Doubles, or a Long for processOperationId, and stay null until
	 * set. Nothing here checks that passed plus scrapped stays within completed.
	 */
	private Double actualHours;

	private Double completedQuantity;//完成数量

	private Double percentPassQuantity;//合格数量

	private Double scrappedQuantity;//报废数量

	private String productionControlNum;//生产控制单号

	private Long processOperationId;//工序单ID

	public String getOperationText() {
		return operationText;
	}

	public void setOperationText(String operationText) {
		this.operationText = operationText;
	}

	public String getWorkUnitText() {
		return workUnitText;
	}

	public void setWorkUnitText(String workUnitText) {
		this.workUnitText = workUnitText;
	}

	public String getUserText() {
		return userText;
	}

	public void setUserText(String userText) {
		this.userText = userText;
	}

	public Double getActualHours() {
		return actualHours;
	}

	public void setActualHours(Double actualHours) {
		this.actualHours = actualHours;
	}

	public Double getCompletedQuantity() {
		return completedQuantity;
	}

	public void setCompletedQuantity(Double completedQuantity) {
		this.completedQuantity = completedQuantity;
	}

	public Double getPercentPassQuantity() {
		return percentPassQuantity;
	}

	public void setPercentPassQuantity(Double percentPassQuantity) {
		this.percentPassQuantity = percentPassQuantity;
	}

	public Double getScrappedQuantity() {
		return scrappedQuantity;
	}

	public void setScrappedQuantity(Double scrappedQuantity) {
		this.scrappedQuantity = scrappedQuantity;
	}

	public String getProductionControlNum() {
		return productionControlNum;
	}

	public void setProductionControlNum(String productionControlNum) {
		this.productionControlNum = productionControlNum;
	}

	public Long getProcessOperationId() {
		return processOperationId;
	}

	public void setProcessOperationId(Long processOperationId) {
		this.processOperationId = processOperationId;
	}
}
