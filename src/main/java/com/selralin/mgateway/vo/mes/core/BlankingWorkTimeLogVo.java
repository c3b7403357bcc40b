/*
 * Holds one blanking work-time log entry: the blanking code, work unit and operation, who
 * confirmed it, planned, spent and remaining time, start and actual end times, a shutdown cause, a
 * batch number and a status. It also carries the list of BlankingWorkTimeLogDetailVo lines that
 * belong to the entry. It extends ImeCommonVo, and every accessor simply reads or writes its
 * field.
 */
package com.selralin.mgateway.vo.mes.core;

import java.util.Date;
import java.util.List;

public class BlankingWorkTimeLogVo extends ImeCommonVo {

	private Long id;

	private String blankingCode;

	private String workUnitCode;

	private String workUnitText;

	private String operationCode;

	private String operationText;

	/**
	 * planWorkTime and surplusTime are Strings while workTime is a Long, so comparing or
	 * subtracting them needs parsing first.
	 */
	private String planWorkTime;

	private String confirmUser;

	private String confirmUserText;

	private Long workTime;

	private String surplusTime;

	/**
	 * java.util.Date is mutable and the accessors pass the same Date object through, so changing a
	 * returned Date also changes this log.
	 */
	private Date startDateTime;

	private Date actualendDateTime;

	private String shutDownCauseCode;

	private String batchWorkNum;

	/**
	 * A primitive int, so it is 0 until setStatus is called and can never be null, unlike
	 * BlankingVo's Integer status.
	 */
	private int status;

	/**
	 * Stored by reference with no copy. The list stays null until set, and the getter then returns
	 * null rather than an empty list.
	 */
	private List<BlankingWorkTimeLogDetailVo> blankingWorkTimeLogDetailList;

	public String getBatchWorkNum() {
		return batchWorkNum;
	}

	public void setBatchWorkNum(String batchWorkNum) {
		this.batchWorkNum = batchWorkNum;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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

	public String getPlanWorkTime() {
		return planWorkTime;
	}

	public void setPlanWorkTime(String planWorkTime) {
		this.planWorkTime = planWorkTime;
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

	public Long getWorkTime() {
		return workTime;
	}

	public void setWorkTime(Long workTime) {
		this.workTime = workTime;
	}

	public String getSurplusTime() {
		return surplusTime;
	}

	public void setSurplusTime(String surplusTime) {
		this.surplusTime = surplusTime;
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

	public String getShutDownCauseCode() {
		return shutDownCauseCode;
	}

	public void setShutDownCauseCode(String shutDownCauseCode) {
		this.shutDownCauseCode = shutDownCauseCode;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<BlankingWorkTimeLogDetailVo> getBlankingWorkTimeLogDetailList() {
		return blankingWorkTimeLogDetailList;
	}

	public void setBlankingWorkTimeLogDetailList(List<BlankingWorkTimeLogDetailVo> blankingWorkTimeLogDetailList) {
		this.blankingWorkTimeLogDetailList = blankingWorkTimeLogDetailList;
	}
}
