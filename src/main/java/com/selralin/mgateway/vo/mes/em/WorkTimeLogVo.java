/*
 * Carries one work-report log row as a mutable bean: identifiers of the log, task, order and
 * parts, planned and completed quantities, time figures, people and dates, each read and written
 * through a plain getter and setter with no checks. Nothing here computes one field from another,
 * so values such as unfinished quantity or surplus time hold only what a caller sets. Primitive
 * fields start at 0 except completionMode, which starts at 1, while wrapper, String and Date
 * fields start as null.
 */
package com.selralin.mgateway.vo.mes.em;

import java.util.Date;

public class WorkTimeLogVo {

	private Long rowno;
	// 日志id
	private Long logId;
	/**
	 * status, the two quantity fields, remainingDays and workRecordType are primitives: they can
	 * never be null and read 0 until set, so a real 0 cannot be told apart from a value that was
	 * never supplied.
	 */
	private int status;
	private String operationTaskNum;
	private double plannedQuantity;
	private double completedQuantity;
	/**
	 * The only field with an initializer: a new instance reports 1 here until setCompletionMode
	 * overwrites it, unlike the other int fields, which start at 0.
	 */
	private int completionMode=1;
	// 报工日志类型
	private Integer workTimeLogType;
	
	// 提交报工人员
	private String confirmUser;
	private String confirmUserText;

	// 物料编码
	private String materialCode;
	// 物料名称
	private String materialText;
	// 图号
	private String figureNum;
	// 规格型号
	private String materialspec;

	// 工作单元
	private String workUnitCode;
	private String workUnitText;
	//工序
	private String operationCode;
	private String operationText;
	// 生产订单
	private String productionOrderNum;
	// 生产控制号
	private String productionControlNum;
	// 项目名称
	private String projectName;

	private String processOperationId;
	//报工时长
	private Long workTime;
    //开始生产日期
	private Date startDateTime;
    //实际生产结束时间
	private Date actualendDateTime;
	//报工记录id
	private Long checkId;
	/**
	 * confirmId is a String while checkId is a Long; they are separate fields, and setting one
	 * leaves the other unchanged.
	 */
	private String confirmId;
	private int remainingDays;
	private int workRecordType;
	
	/**
	 * Double rather than double like plannedQuantity, so this field and planQuantity may be null;
	 * unboxing their getters into a double then throws NullPointerException.
	 */
	private Double unfinishedQuantity;
	
	//加工数量
	private Double planQuantity;
	
	// 项目编码
	private String projectNum;
	
	// 需求日期
	private String requirementDate;
	
	// 中断原因（编码）
	private String shutDownCauseCode;

	// 中断原因（文本）
	private String shutDownCauseText;
	
	//备注
	private String memo;

	/**
	 * planWorkTime, spendTime and surplusTime are nullable Doubles, while workTime is a Long and
	 * difWorkTime a String; no method here links them, so any difference must be computed and
	 * formatted by the caller before it is set.
	 */
	private Double planWorkTime;
	
	private Double spendTime;

	private Double surplusTime;
	
	private String difWorkTime;

	// 工厂编码
	private String siteCode;
	private String imeiCode;
	
	private String purchaseEnterpriseId;

	/**
	 * partsId, partsVersionId and partsVersionNo are independent Strings; setting one neither
	 * checks nor clears the others.
	 */
	private String partsId;

	private String partsVersionId;

	private String partsVersionNo;
	
	//接单/项目开始日期
	private Date startDate;
	//接单/项目结束日期
	private Date endDate;
	//项目名称
	private String text;
	
	/**
	 * A fresh instance returns 1 here because of the field initializer, not 0.
	 */
	public int getCompletionMode() {
		return completionMode;
	}

	public void setCompletionMode(int completionMode) {
		this.completionMode = completionMode;
	}

	public Integer getWorkTimeLogType() {
		return workTimeLogType;
	}

	public void setWorkTimeLogType(Integer workTimeLogType) {
		this.workTimeLogType = workTimeLogType;
	}

	public Long getCheckId() {
		return checkId;
	}

	public void setCheckId(Long checkId) {
		this.checkId = checkId;
	}

	public String getSiteCode() {
		return siteCode;
	}

	public void setSiteCode(String siteCode) {
		this.siteCode = siteCode;
	}

	public String getShutDownCauseCode() {
		return shutDownCauseCode;
	}

	public void setShutDownCauseCode(String shutDownCauseCode) {
		this.shutDownCauseCode = shutDownCauseCode;
	}

	public String getShutDownCauseText() {
		return shutDownCauseText;
	}

	public void setShutDownCauseText(String shutDownCauseText) {
		this.shutDownCauseText = shutDownCauseText;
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

	public String getFigureNum() {
		return figureNum;
	}

	public void setFigureNum(String figureNum) {
		this.figureNum = figureNum;
	}

	public String getMaterialspec() {
		return materialspec;
	}

	public void setMaterialspec(String materialspec) {
		this.materialspec = materialspec;
	}

	public String getRequirementDate() {
		return requirementDate;
	}

	public void setRequirementDate(String requirementDate) {
		this.requirementDate = requirementDate;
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

	public String getProcessOperationId() {
		return processOperationId;
	}

	public void setProcessOperationId(String processOperationId) {
		this.processOperationId = processOperationId;
	}

	public double getPlannedQuantity() {
		return plannedQuantity;
	}

	/**
	 * Takes a primitive double, so a caller passing a null Double auto-unboxes it and throws
	 * NullPointerException before the field changes.
	 */
	public void setPlannedQuantity(double plannedQuantity) {
		this.plannedQuantity = plannedQuantity;
	}

	public double getCompletedQuantity() {
		return completedQuantity;
	}

	public void setCompletedQuantity(double completedQuantity) {
		this.completedQuantity = completedQuantity;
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

	public Date getStartDateTime() {
		return startDateTime;
	}

	/**
	 * Stores the caller's Date object itself, not a copy, so later changes to that Date show
	 * through getStartDateTime; the same holds for the other Date setters.
	 */
	public void setStartDateTime(Date startDateTime) {
		this.startDateTime = startDateTime;
	}

	public Date getActualendDateTime() {
		return actualendDateTime;
	}

	public void setActualendDateTime(Date actualendDateTime) {
		this.actualendDateTime = actualendDateTime;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public int getRemainingDays() {
		return remainingDays;
	}

	/**
	 * Accepts any int, including negatives; nothing here bounds the remaining days.
	 */
	public void setRemainingDays(int remainingDays) {
		this.remainingDays = remainingDays;
	}

	public Double getPlanQuantity() {
		return planQuantity;
	}

	/**
	 * Unlike setPlannedQuantity, this accepts null, which getPlanQuantity then returns as is.
	 */
	public void setPlanQuantity(Double planQuantity) {
		this.planQuantity = planQuantity;
	}

	public Double getUnfinishedQuantity() {
		return unfinishedQuantity;
	}

	public void setUnfinishedQuantity(Double unfinishedQuantity) {
		this.unfinishedQuantity = unfinishedQuantity;
	}

	public String getOperationTaskNum() {
		return operationTaskNum;
	}

	public void setOperationTaskNum(String operationTaskNum) {
		this.operationTaskNum = operationTaskNum;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Takes a primitive int, so callers cannot clear the status back to null; the closest thing to
	 * unset is 0.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	public Long getLogId() {
		return logId;
	}

	public void setLogId(Long logId) {
		this.logId = logId;
	}

	public Double getPlanWorkTime() {
		return planWorkTime;
	}

	public void setPlanWorkTime(Double planWorkTime) {
		this.planWorkTime = planWorkTime;
	}

	public Double getSpendTime() {
		return spendTime;
	}

	public void setSpendTime(Double spendTime) {
		this.spendTime = spendTime;
	}

	public Double getSurplusTime() {
		return surplusTime;
	}

	public void setSurplusTime(Double surplusTime) {
		this.surplusTime = surplusTime;
	}

	public String getDifWorkTime() {
		return difWorkTime;
	}

	public void setDifWorkTime(String difWorkTime) {
		this.difWorkTime = difWorkTime;
	}

	public Long getRowno() {
		return rowno;
	}

	public void setRowno(Long rowno) {
		this.rowno = rowno;
	}

	public String getConfirmId() {
		return confirmId;
	}

	public void setConfirmId(String confirmId) {
		this.confirmId = confirmId;
	}

	public String getImeiCode() {
		return imeiCode;
	}

	public void setImeiCode(String imeiCode) {
		this.imeiCode = imeiCode;
	}

	public String getPurchaseEnterpriseId() {
		return purchaseEnterpriseId;
	}

	public void setPurchaseEnterpriseId(String purchaseEnterpriseId) {
		this.purchaseEnterpriseId = purchaseEnterpriseId;
	}

	public String getPartsId() {
		return partsId;
	}

	public void setPartsId(String partsId) {
		this.partsId = partsId;
	}

	public String getPartsVersionId() {
		return partsVersionId;
	}

	public void setPartsVersionId(String partsVersionId) {
		this.partsVersionId = partsVersionId;
	}

	public String getPartsVersionNo() {
		return partsVersionNo;
	}

	public void setPartsVersionNo(String partsVersionNo) {
		this.partsVersionNo = partsVersionNo;
	}

	public Date getStartDate() {
		return startDate;
	}

	/**
	 * startDate and endDate form a second Date pair beside startDateTime and actualendDateTime;
	 * each of the four is set separately, and no order between start and end is enforced.
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * text is a separate field from projectName; setting one does not update the other, so a
	 * reader must know which one its source filled.
	 */
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getWorkRecordType() {
		return workRecordType;
	}

	/**
	 * Accepts any int; nothing here checks the value or gives meaning to it.
	 */
	public void setWorkRecordType(int workRecordType) {
		this.workRecordType = workRecordType;
	}

}
