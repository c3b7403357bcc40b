/*
 * Carries scan results for a work unit on a production order: the unit, its process and operation
 * details, planned and waiting times, and nested lists of the same type. Two list fields hold
 * further instances, and the getter for the report-work list falls back to the operation list when
 * its own field is null. toString prints only a fixed subset of the scalar fields.
 */
package com.selralin.mgateway.vo.mes.reportwork;

import java.util.List;

public class ReportWorkWorkUnitScanVo {

	private String siteCode;		//站点代码
	private String productionControlNum;	//生产订单号
	private String confirmUser;//报工人
	private String workUnitCode;	//工作单元代码
	private String operationTextNext;	//下道工序
	private String operationordinal;	//工序次数
	private String processCode;		//工艺代码
	private String processrev;		//工艺版本号
	private String processOperationId;	//工艺ID
	private String operationCode;	//工序代码
	private String operationText;	//工序描述
	/**
	 * Stored as a String rather than a boolean, so any text is accepted and no true/false
	 * conversion happens here.
	 */
	private String confirmFlag;		//是否所有报工
	private String workunittypecode;//工作单元类型代码
	private String workUnitText;	//工作单元描述
	/**
	 * Both times are nullable Doubles with no unit or default set in this class.
	 */
	private Double planTime;		//计划执行时间
	private Double surplusTime;		//等待时间
	/**
	 * Any String is accepted; the codes 1 to 5 in the comment are not enforced.
	 */
	private String operationTypeEcode;	//1：准备，2：执行，3：完成，4：操作间移动，5：未授权的标准任务
	/**
	 * Lists of the same type let one object hold child entries. Nothing limits the depth or stops
	 * an instance from being added to its own list.
	 */
	private List<ReportWorkWorkUnitScanVo> operationVos;      //工作单元对应工序
	private List<ReportWorkWorkUnitScanVo> reportWorkWorkUnitScanVos;
	private String workshopSection;      //车间channel
	private String workCenterCode;

	private String productionControlSequenceNum;
	/**
	 * Declared without an access modifier, so code in the same package can read or replace the
	 * list directly without the accessors.
	 */
	List<Integer> stageList;

	public List<Integer> getStageList() {
		return stageList;
	}

	public void setStageList(List<Integer> stageList) {
		this.stageList = stageList;
	}

	public String getProductionControlSequenceNum() {
		return productionControlSequenceNum;
	}

	public void setProductionControlSequenceNum(String productionControlSequenceNum) {
		this.productionControlSequenceNum = productionControlSequenceNum;
	}

	public String getConfirmUser() {
		return confirmUser;
	}

	public void setConfirmUser(String confirmUser) {
		this.confirmUser = confirmUser;
	}

	/**
	 * Returns the stored list itself, which the report-work getter also hands out while its own
	 * field is null. Changes made through either path therefore reach the same list.
	 */
	public List<ReportWorkWorkUnitScanVo> getOperationVos() {
		return operationVos;
	}

	public void setOperationVos(List<ReportWorkWorkUnitScanVo> operationVos) {
		this.operationVos = operationVos;
	}


	/**
	 * Returns operationVos whenever this field is null, whether it was never set or was set to
	 * null. An empty list is not null and is returned as is. Example: with operationVos holding
	 * two entries and this field unset, the call returns those two entries; after setting an empty
	 * list, it returns the empty list.
	 */
	public List<ReportWorkWorkUnitScanVo> getReportWorkWorkUnitScanVos() {
		if(reportWorkWorkUnitScanVos == null){
			return operationVos;
		}
		return reportWorkWorkUnitScanVos;
	}

	/**
	 * Passing null here restores the fallback to operationVos in the getter.
	 */
	public void setReportWorkWorkUnitScanVos(List<ReportWorkWorkUnitScanVo> reportWorkWorkUnitScanVos) {
		this.reportWorkWorkUnitScanVos = reportWorkWorkUnitScanVos;
	}

	public String getWorkshopSection() {
		return workshopSection;
	}

	public void setWorkshopSection(String workshopSection) {
		this.workshopSection = workshopSection;
	}

	public String getSiteCode() {
		return siteCode;
	}

	public void setSiteCode(String siteCode) {
		this.siteCode = siteCode;
	}

	public String getProductionControlNum() {
		return productionControlNum;
	}

	public void setProductionControlNum(String productionControlNum) {
		this.productionControlNum = productionControlNum;
	}

	public String getWorkUnitCode() {
		return workUnitCode;
	}

	public void setWorkUnitCode(String workUnitCode) {
		this.workUnitCode = workUnitCode;
	}

	public String getOperationTextNext() {
		return operationTextNext;
	}

	public void setOperationTextNext(String operationTextNext) {
		this.operationTextNext = operationTextNext;
	}

	public String getOperationordinal() {
		return operationordinal;
	}

	public void setOperationordinal(String operationordinal) {
		this.operationordinal = operationordinal;
	}

	public String getProcessCode() {
		return processCode;
	}

	public void setProcessCode(String processCode) {
		this.processCode = processCode;
	}

	public String getProcessrev() {
		return processrev;
	}

	public void setProcessrev(String processrev) {
		this.processrev = processrev;
	}

	public String getProcessOperationId() {
		return processOperationId;
	}

	public void setProcessOperationId(String processOperationId) {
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

	public String getConfirmFlag() {
		return confirmFlag;
	}

	public void setConfirmFlag(String confirmFlag) {
		this.confirmFlag = confirmFlag;
	}

	public String getWorkunittypecode() {
		return workunittypecode;
	}

	public void setWorkunittypecode(String workunittypecode) {
		this.workunittypecode = workunittypecode;
	}

	public String getWorkUnitText() {
		return workUnitText;
	}

	public void setWorkUnitText(String workUnitText) {
		this.workUnitText = workUnitText;
	}

	public Double getPlanTime() {
		return planTime;
	}

	public void setPlanTime(Double planTime) {
		this.planTime = planTime;
	}

	public Double getSurplusTime() {
		return surplusTime;
	}

	public void setSurplusTime(Double surplusTime) {
		this.surplusTime = surplusTime;
	}

	public String getOperationTypeEcode() {
		return operationTypeEcode;
	}

	public void setOperationTypeEcode(String operationTypeEcode) {
		this.operationTypeEcode = operationTypeEcode;
	}

	public String getWorkCenterCode() {
		return workCenterCode;
	}

	public void setWorkCenterCode(String workCenterCode) {
		this.workCenterCode = workCenterCode;
	}

	/**
	 * Prints only the fifteen scalar fields listed. confirmUser, operationTypeEcode,
	 * workshopSection, workCenterCode, productionControlSequenceNum, stageList and both nested
	 * lists are left out, so printing never walks child entries. A null value prints as 'null'
	 * inside quotes, and a planTime of 2.5 prints as planTime='2.5'.
	 */
	@Override
	public String toString() {
		return "ReportWorkWorkUnitScanVo{" +
				"siteCode='" + siteCode + '\'' +
				", productionControlNum='" + productionControlNum + '\'' +
				", workUnitCode='" + workUnitCode + '\'' +
				", operationTextNext='" + operationTextNext + '\'' +
				", operationordinal='" + operationordinal + '\'' +
				", processCode='" + processCode + '\'' +
				", processrev='" + processrev + '\'' +
				", processOperationId='" + processOperationId + '\'' +
				", operationCode='" + operationCode + '\'' +
				", operationText='" + operationText + '\'' +
				", confirmFlag='" + confirmFlag + '\'' +
				", workUnitTypeCode='" + workunittypecode + '\'' +
				", workUnitText='" + workUnitText + '\'' +
				", planTime='" + planTime + '\'' +
				", surplusTime='" + surplusTime + '\'' +
				'}';
	}
}
