/*
 * Holds per-operation figures for a production control number: planned and completed quantities,
 * scrapped and passed counts, planned and actual hours, and ratios kept both as Integers and as
 * preformatted Strings. It extends ImeCommonVo. No accessor computes anything: ratios, their
 * String forms and the time variance are stored exactly as set, so they match the raw counts only
 * if the code filling this object makes them match.
 */
package com.selralin.mgateway.vo.mes.core;

public class ProcessOperationDetailVo extends ImeCommonVo {
	/**工序单ProcessOperationId*/
	private Long processOperationId;
	/**操作活动编号*/
	private String operationCode;
	/**工序名称*/
	private String operationText;
	/**计划数量*/
	private Double plannedQuantity;

	/**完成数量*/
	private Double completedQuantity;

	/**完成数量比例*/
	private Integer completedQuantityRatio;
	/**完成数量比例Str*/
	private String completedQuantityRatioStr;

	/**报废数量*/
	private Double scrappedQuantity;
	/**合格数*/
	private Double percentPassQuantity;
	/**合格率*/
	private  Integer percentPass;

	/**合格率Str*/
	private String percentPassStr;
	/**损坏率*/
	private Integer rejectRatio;
	/**损坏率Str*/
	private String rejectRatioStr;
	/**计划工时*/
	private Double plannedHours;
	/**实际工时*/
	private Double actualHours;
	/**工时差异*/
	private Double timeVariance;
	/**生产控制单号*/
	private String productionControlNum;

	/**
	 * processOperationId is a Long here, while WorkUnitVo and BlankingWorkTimeLogDetailVo store
	 * the same-named value as a String.
	 */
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

	public String getOperationText() {
		return operationText;
	}

	public void setOperationText(String operationText) {
		this.operationText = operationText;
	}

	public Double getPlannedQuantity() {
		return plannedQuantity;
	}

	public void setPlannedQuantity(Double plannedQuantity) {
		this.plannedQuantity = plannedQuantity;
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

	/**
	 * completedQuantityRatio and completedQuantityRatioStr are set independently; setting the
	 * Integer leaves the String unchanged, and the reverse holds too.
	 */
	public Integer getCompletedQuantityRatio() {
		return completedQuantityRatio;
	}

	public void setCompletedQuantityRatio(Integer completedQuantityRatio) {
		this.completedQuantityRatio = completedQuantityRatio;
	}

	public String getCompletedQuantityRatioStr() {
		return completedQuantityRatioStr;
	}

	public void setCompletedQuantityRatioStr(String completedQuantityRatioStr) {
		this.completedQuantityRatioStr = completedQuantityRatioStr;
	}

	public Double getScrappedQuantity() {
		return scrappedQuantity;
	}

	public void setScrappedQuantity(Double scrappedQuantity) {
		this.scrappedQuantity = scrappedQuantity;
	}

	/**
	 * percentPass and rejectRatio are Integers, so any fractional rate must be rounded or cut
	 * before it is stored. The matching Str fields are separate and can hold any text.
	 */
	public Integer getPercentPass() {
		return percentPass;
	}

	public void setPercentPass(Integer percentPass) {
		this.percentPass = percentPass;
	}

	public String getPercentPassStr() {
		return percentPassStr;
	}

	public void setPercentPassStr(String percentPassStr) {
		this.percentPassStr = percentPassStr;
	}

	public Integer getRejectRatio() {
		return rejectRatio;
	}

	public void setRejectRatio(Integer rejectRatio) {
		this.rejectRatio = rejectRatio;
	}

	public String getRejectRatioStr() {
		return rejectRatioStr;
	}

	public void setRejectRatioStr(String rejectRatioStr) {
		this.rejectRatioStr = rejectRatioStr;
	}

	public Double getPlannedHours() {
		return plannedHours;
	}

	public void setPlannedHours(Double plannedHours) {
		this.plannedHours = plannedHours;
	}

	public Double getActualHours() {
		return actualHours;
	}

	public void setActualHours(Double actualHours) {
		this.actualHours = actualHours;
	}

	/**
	 * timeVariance is not derived from plannedHours and actualHours here. Whatever value the
	 * caller stored is returned as is, and it stays null if never set.
	 */
	public Double getTimeVariance() {
		return timeVariance;
	}

	public void setTimeVariance(Double timeVariance) {
		this.timeVariance = timeVariance;
	}

	public String getProductionControlNum() {
		return productionControlNum;
	}

	public void setProductionControlNum(String productionControlNum) {
		this.productionControlNum = productionControlNum;
	}
}
