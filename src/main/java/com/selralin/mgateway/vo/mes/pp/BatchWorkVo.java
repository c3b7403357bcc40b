/*
 * Holds one batch work report on top of ImeCommonVo: header values such as batch number, type,
 * status, submit and login type, auditor and password, plus the list of WorkTimeLogVo items under
 * it. Each field is reached only through a plain getter and setter; nothing here copies header
 * values into the items or totals them. Several fields declared at the end of the class share
 * names with WorkTimeLogVo fields but are separate storage.
 */
package com.selralin.mgateway.vo.mes.pp;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;
import com.selralin.mgateway.vo.mes.em.WorkTimeLogVo;

import java.util.Date;
import java.util.List;

public class BatchWorkVo extends ImeCommonVo {

	// 登录类型
	private String loginType;
	// 填报类型
	private int submitType;
	
	/**
	 * 批量报工
	 */
	private List<WorkTimeLogVo> batchWorkItemList;

	private String batchWorkNum;
	
	/**
	 * Integer here, unlike the int status of WorkTimeLogVo, so a batch status can be null while
	 * each item's status reads 0 when unset.
	 */
	private Integer status;
	
	private Integer batchWorkType;
	// 中断原因（文本）
	private String shutDownCauseText;

	private String auditor;

	/**
	 * Stored and returned exactly as set; nothing in this class transforms or clears it after use.
	 */
	private String password;
	
	
	public Integer getBatchWorkType() {
		return batchWorkType;
	}

	public void setBatchWorkType(Integer batchWorkType) {
		this.batchWorkType = batchWorkType;
	}

	public String getAuditor() {
		return auditor;
	}

	public void setAuditor(String auditor) {
		this.auditor = auditor;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getSubmitType() {
		return submitType;
	}

	/**
	 * submitType is a primitive int and reads 0 until set, while loginType is a String that starts
	 * as null.
	 */
	public void setSubmitType(int submitType) {
		this.submitType = submitType;
	}

	public String getLoginType() {
		return loginType;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public String getBatchWorkNum() {
		return batchWorkNum;
	}

	public void setBatchWorkNum(String batchWorkNum) {
		this.batchWorkNum = batchWorkNum;
	}

	/**
	 * These accessors read fields declared below the methods; Java allows that order, so moving
	 * the declarations up changes nothing.
	 */
	public String getOperationCode() {
		return operationCode;
	}

	public void setOperationCode(String operationCode) {
		this.operationCode = operationCode;
	}

	public String getWorkUnitCode() {
		return workUnitCode;
	}

	public void setWorkUnitCode(String workUnitCode) {
		this.workUnitCode = workUnitCode;
	}

	public String getProductionControlNum() {
		return productionControlNum;
	}

	public void setProductionControlNum(String productionControlNum) {
		this.productionControlNum = productionControlNum;
	}

	/**
	 * plannedHours and surplusHours are the batch-level names; the items carry planWorkTime and
	 * surplusTime instead, and no code here maps one onto the other.
	 */
	public Double getPlannedHours() {
		return plannedHours;
	}

	public void setPlannedHours(Double plannedHours) {
		this.plannedHours = plannedHours;
	}

	public String getConfirmUser() {
		return confirmUser;
	}

	public void setConfirmUser(String confirmUser) {
		this.confirmUser = confirmUser;
	}

	public String getConfirmUserText() {
		return confirmUserText;
	}

	public void setConfirmUserText(String confirmUserText) {
		this.confirmUserText = confirmUserText;
	}

	public String getShutDownCauseText() {
		return shutDownCauseText;
	}

	public void setShutDownCauseText(String shutDownCauseText) {
		this.shutDownCauseText = shutDownCauseText;
	}

	public Long getWorkTime() {
		return workTime;
	}

	public void setWorkTime(Long workTime) {
		this.workTime = workTime;
	}

	public Date getStartDateTime() {
		return startDateTime;
	}

	public void setStartDateTime(Date startDateTime) {
		this.startDateTime = startDateTime;
	}

	public Date getActualendDateTime() {
		return actualendDateTime;
	}

	public void setActualendDateTime(Date actualendDateTime) {
		this.actualendDateTime = actualendDateTime;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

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

	public Double getSurplusHours() {
		return surplusHours;
	}

	public void setSurplusHours(Double surplusHours) {
		this.surplusHours = surplusHours;
	}

	/**
	 * Returns the same list object that was set, or null if none was, so changes made through it
	 * alter this bean's items directly.
	 */
	public List<WorkTimeLogVo> getBatchWorkItemList() {
		return batchWorkItemList;
	}

	public void setBatchWorkItemList(List<WorkTimeLogVo> batchWorkItemList) {
		this.batchWorkItemList = batchWorkItemList;
	}

	/**
	 * 批量报工里面
	 */


	private String operationCode;

	private String workUnitCode;
	
	private String operationText;
	
	private String workUnitText;
	
	private String productionControlNum;

	private Double plannedHours;

	private String confirmUser;
	
	private String confirmUserText;
	
	private Long workTime;

	private Date startDateTime;
	
	private Date actualendDateTime;
	
	
	private Double surplusHours;
	
}
