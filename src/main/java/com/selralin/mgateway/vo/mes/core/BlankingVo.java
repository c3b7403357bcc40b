/*
 * Holds one blanking record: who did it at which work unit and operation, the raw material and
 * quantity used, planned against actual work time, a status and a company name. It extends
 * ImeCommonVo, so the fields and accessors defined there come along with these. Every accessor
 * here just reads or writes its field with no checks or conversions.
 */
package com.selralin.mgateway.vo.mes.core;

public class BlankingVo extends ImeCommonVo {

	/**
	 * blankingCode is also a String field of BlankingWorkTimeLogVo and
	 * BlankingWorkTimeLogDetailVo, where the same value can be carried.
	 */
	private String blankingCode;

	private String workUnitCode;

	private String workUnitText;

	private String blankingUserCode;

	private String blankingUserText;

	private String rawMaterialCode;

	/**
	 * quantity, planWorkTime and actualWorkTime are boxed Doubles that stay null until set, so
	 * comparing planned with actual time needs a null check before unboxing.
	 */
	private Double quantity;

	private String materialText;

	private String materialUnitText;

	private Double planWorkTime;

	private Double actualWorkTime;

	/**
	 * A boxed Integer that can be null. By contrast, the primitive int status in
	 * BlankingWorkTimeLogVo reads 0 when never set.
	 */
	private Integer status;//状态

	private String operationCode;

	private String operationText;

	private String companyText;

	public String getCompanyText() {
		return companyText;
	}

	public void setCompanyText(String companyText) {
		this.companyText = companyText;
	}

	public String getBlankingCode() {
		return blankingCode;
	}

	public void setBlankingCode(String blankingCode) {
		this.blankingCode = blankingCode;
	}

	public String getWorkUnitCode() {
		return workUnitCode;
	}

	public void setWorkUnitCode(String workUnitCode) {
		this.workUnitCode = workUnitCode;
	}

	public String getWorkUnitText() {
		return workUnitText;
	}

	public void setWorkUnitText(String workUnitText) {
		this.workUnitText = workUnitText;
	}

	public String getBlankingUserCode() {
		return blankingUserCode;
	}

	public void setBlankingUserCode(String blankingUserCode) {
		this.blankingUserCode = blankingUserCode;
	}

	public String getBlankingUserText() {
		return blankingUserText;
	}

	public void setBlankingUserText(String blankingUserText) {
		this.blankingUserText = blankingUserText;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getRawMaterialCode() {
		return rawMaterialCode;
	}

	public void setRawMaterialCode(String rawMaterialCode) {
		this.rawMaterialCode = rawMaterialCode;
	}

	public Double getQuantity() {
		return quantity;
	}

	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

	public String getMaterialText() {
		return materialText;
	}

	public void setMaterialText(String materialText) {
		this.materialText = materialText;
	}

	public String getMaterialUnitText() {
		return materialUnitText;
	}

	public void setMaterialUnitText(String materialUnitText) {
		this.materialUnitText = materialUnitText;
	}

	public Double getPlanWorkTime() {
		return planWorkTime;
	}

	public void setPlanWorkTime(Double planWorkTime) {
		this.planWorkTime = planWorkTime;
	}

	public Double getActualWorkTime() {
		return actualWorkTime;
	}

	public void setActualWorkTime(Double actualWorkTime) {
		this.actualWorkTime = actualWorkTime;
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
}
