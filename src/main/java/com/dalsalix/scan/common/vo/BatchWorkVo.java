/*
 * Carries the header of a batch work confirmation. It holds the task order, control code,
 * operation, work center and resource the confirmation applies to, the planned and remaining
 * hours, the operator and the timing of the work. It also holds filter values such as a date range
 * and a status array. It inherits further fields from ImeCommonVo and exposes each of its own
 * fields through a plain getter and setter with no validation, so every value is whatever the
 * caller last stored. The batchWorkItemList and sandBoxSequenceVos lists hold nested entries and
 * are returned by reference.
 */
package com.dalsalix.scan.common.vo;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

import java.util.Date;
import java.util.List;

public class BatchWorkVo extends ImeCommonVo{
	
	/**
	 * Boxed Integer, so null means no type has been chosen; this class defines no allowed values.
	 */
	private Integer batchWorkType;  //工时确认类型
	/**
	 * Null until set; no code in this class reads or interprets its values.
	 */
	private Integer continueFlag;   // 延续标志，记录是否需要提前结束或者转序后是否需要在别的资源继续报工
	private String  operationTaskOrderNum; //任务单号
	private String  productionControlNum;//生产控制码
	private String  operationCode;   //工序
	private String  batchWorkNum;   //报工单号
	private String  workCenterCode;  //工作中心
	private String  workUnitCode;   //资源
	/**
	 * plannedHours and surplusHours are stored separately and neither is derived from the other
	 * here, so a caller that changes the planned hours must update the remaining hours itself.
	 */
	private Double plannedHours;  //工时
	private Double surplusHours;  //剩余工时
	private String confirmUser;  //操作工 
	private String confirmUserText;  //操作工名称
	/**
	 * Stored as given; this class does not compute it from the start and end timestamps or from
	 * the date fields.
	 */
	private Long workTime;   //实际时间
	/**
	 * startTimeStamp and endTimeStamp are Long values kept next to the Date fields startDateTime
	 * and actualendDateTime, and none of them is set from another here.
	 */
	private Long startTimeStamp; //开始时间戳
	private Long endTimeStamp; //结束时间戳
	private Date actualendDateTime;
	private Date startDateTime;
	private Integer status; //Operation状态
	private String operationText; //工序名称
	private String workUnitText; //资源名称
	/**
	 * Stored and returned as the same String, with no transformation in this class.
	 */
	private String password;   //操作工密码
	private String shutDownCauseCode;
	private String shutDownCauseText;
	/**
	 * Primitive int, so it reads 0 until set, and a default 0 cannot be told apart from an
	 * explicit 0.
	 */
	private int submitType;
	private String loginType;
	private String auditor;
	/**
	 * startDate and endDate form a separate pair from startDateTime and actualendDateTime, and no
	 * ordering between start and end is checked.
	 */
	private Date startDate;
	private Date endDate;
	private String text;
	/**
	 * Array of statuses held next to the single status field; the getter hands back the stored
	 * array itself, so edits to it change this object.
	 */
	private Integer[] statusArry;
	
    /**
     * Holds WorkTimeLogVo entries; the list is null until set and is never created empty here.
     */
    private List<WorkTimeLogVo> batchWorkItemList;
    private String firstScanValue;
    /**
     * Primitive int like submitType, so it defaults to 0.
     */
    private int liablePersonFlag;
    /**
     * Null until set; returned by reference like batchWorkItemList.
     */
    private List<SandBoxSequenceVo> sandBoxSequenceVos;
    
    
	public String getFirstScanValue() {
		return firstScanValue;
	}
	public void setFirstScanValue(String firstScanValue) {
		this.firstScanValue = firstScanValue;
	}
	
	public String getOperationTaskOrderNum() {
		return operationTaskOrderNum;
	}
	public void setOperationTaskOrderNum(String operationTaskOrderNum) {
		this.operationTaskOrderNum = operationTaskOrderNum;
	}
	
	public List<SandBoxSequenceVo> getSandBoxSequenceVos() {
		return sandBoxSequenceVos;
	}

	public void setSandBoxSequenceVos(List<SandBoxSequenceVo> sandBoxSequenceVos) {
		this.sandBoxSequenceVos = sandBoxSequenceVos;
	}

	public int getLiablePersonFlag() {
		return liablePersonFlag;
	}

	public void setLiablePersonFlag(int liablePersonFlag) {
		this.liablePersonFlag = liablePersonFlag;
	}

	public Long getEndTimeStamp() {
		return endTimeStamp;
	}

	public void setEndTimeStamp(Long endTimeStamp) {
		this.endTimeStamp = endTimeStamp;
	}

	public Long getStartTimeStamp() {
		return startTimeStamp;
	}

	public void setStartTimeStamp(Long startTimeStamp) {
		this.startTimeStamp = startTimeStamp;
	}

	public Integer[] getStatusArry() {
		return statusArry;
	}

	public void setStatusArry(Integer[] statusArry) {
		this.statusArry = statusArry;
	}

	public String getText() {
		return text;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public String getWorkCenterCode() {
		return workCenterCode;
	}
	public void setWorkCenterCode(String workCenterCode) {
		this.workCenterCode = workCenterCode;
	}
	public Integer getContinueFlag() {
		return continueFlag;
	}
	public void setContinueFlag(Integer continueFlag) {
		this.continueFlag = continueFlag;
	}
	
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
	public List<WorkTimeLogVo> getBatchWorkItemList() {
		return batchWorkItemList;
	}
	public void setBatchWorkItemList(List<WorkTimeLogVo> batchWorkItemList) {
		this.batchWorkItemList = batchWorkItemList;
	}
	public void setShutDownCauseCode(String shutDownCauseCode) {
		this.shutDownCauseCode = shutDownCauseCode;
	}
	public String getShutDownCauseCode() {
		return shutDownCauseCode;
	}
}
