/*
 * Carries one work-time log entry as a mutable bean. Every value is a private field exposed
 * through a plain getter and setter pair, and nothing is derived, validated or converted between
 * fields. Only getLastOperationCode and getLastOperationText add behaviour: each turns a null
 * field into an empty string. completionMode starts at 1 instead of the type default. Instances
 * share no state and need no call order, and since equals and hashCode are not overridden they
 * compare by identity. Primitive fields read 0 when never set, while wrapper, String, Date and
 * List fields read null.
 */
package com.dalsalix.scan.common.vo;

import java.util.Date;
import java.util.List;

/**
 * 
 * @描述 工时记录的VO对象
 *
 */
public class WorkTimeLogVo {

    /**
     * 工时记录id
     */
    private Long logId;

    /**
     * 生产工单编号
     */
    private String productionOrderNum;

    // 生产管控编号
    private String productionControlNum;

    // 物料编码
    private String materialCode;

    /**
     * Like the other String identifiers, it is stored exactly as given, with no trimming or format
     * check.
     */
    private String externalErpNum;

    // 物料名称
    private String materialText;

    // 图号
    private String figureNum;

    // 物料规格
    private String materialspec;

    // 要求完工时间
    private String requirementDate;

    // 作业单元
    private String workUnitCode;

    // 作业单元名称
    private String workUnitText;

    // 工序
    private String operationCode;

    // 工序名称
    private String operationText;

    // 计划数量
    private double plannedQuantity;

    // 已上报数量
    private double completedQuantity;

    // 名称
    private String text;

    // 工序任务id
    private String processOperationId;

    // 状态
    private int status;

    // 剩余天数
    private int remainingDays;

    // 备注
    private String memo;

    // 用额角色名称
    private String confirmUserText;

    // 用户账号
    private String confirmUser;

    // 时间
    private Long workTime;

    // 开始时间
    private Date startDateTime;

    // 结束时间
    private Date actualendDateTime;

    // 未完成数量
    private Double unfinishedQuantity;

    // 物工单数量
    private Double planQuantity;

    // 工序任务
    private String operationTaskNum;

    // 计划用时
    private Double planWorkTime;

    // 用时
    private Double spendTime;

    // 剩余用时
    private Double surplusTime;
    /**
     * Held as a String while logId and checkId are Long, so a value copied between them needs an
     * explicit conversion.
     */
    private String confirmId;
    // 物料名称
    private String materialDesc;
    /**
     * Stored as text, unlike the numeric planWorkTime, spendTime and surplusTime. It cannot join
     * their arithmetic without parsing, and nothing here keeps it in step with them.
     */
    private String difWorkTime;
    // 序号
    private Long rowno;

    // 设备唯一标识
    private String imeiCode;

    // 采购企业id
    private String purchaseEnterpriseId;

    // 版本ID
    private String partsVersionId;

    // 零件ID
    private String partsId;

    // 版本号
    private String partsVersionNo;

    // 开始日期
    private Date startDate;

    // 结束日期
    private Date endDate;

    // 在线返修数量
    private Double onlineRepairQuantity;

    /**
     * Long wrapper, so it stays null until setCheckId is called; unboxing it into a long before
     * then throws NullPointerException.
     */
    private Long checkId;

    /**
     * Plain text with no default; getSiteCode returns null until a value is set.
     */
    private String siteCode;

    /* 结束原因编码 */
    private String shutDownCauseCode;

    /* 结束原因名称 */
    private String shutDownCauseText;

    /* 生产工单的项目编号 */
    private String projectNum;

    /**
     * Separate from workUnitText and operationText; setting one of them never fills the others.
     */
    private String operationUnitText;

    private String projectName;// 项目名称

    /**
     * An int flag, so it reads 0 when never set. It is independent of pricePerHour, which stays
     * null until given a value.
     */
    private int showPricePerHourFlag;

    /**
     * Double wrapper: null means no value was supplied, which differs from an explicit 0.0.
     */
    private Double requisitionWorkhours;

    /**
     * Kept as a String, like workCenterCode below it; neither is checked against the other.
     */
    private String workPlaceId;

    private String workCenterCode;

    /**
     * Kept apart from endDate and actualendDateTime. Setting this Long does not update either
     * Date, and the reverse holds too, so code needing both forms must set both.
     */
    private Long endTimeStamp;

    /**
     * Same rule as endTimeStamp: there is no link to startDate or startDateTime, and the value is
     * null until set.
     */
    private Long startTimeStamp;

    // FQC的工序编号
    private String nextOperationCode;

    // FQC的工序名称
    private String nextOperationText;

    // FQC的是否要贴模编（0：不需要贴模编，1：需要贴模编）
    private int mouldRequiredFlag;
    
    // 缺陷记录报废数量
    private Double scrappedQuantity;
    
    // 缺陷记录返修数量
    private Double repairQuantity;
    
    // 缺陷记录维修详细原因
    private List<CauseDetailVo> repairCauseDetailVos;
    
    // 缺陷记录报废详细原因
    private List<CauseDetailVo> scrappedCauseDetailVos;
    
    // 剩余数量
    private Double surplusQuantity;
    
    // 扫码记录
    private Integer workRecordType;

    // 模式
    private int completionMode = 1;
    
	/**
	 * Double wrapper, null until set; no relation to repairQuantity or onlineRepairQuantity is
	 * enforced here.
	 */
	private Double unRepairedQuantity;
	
	/**
	 * Held as text, although pricePerHour and requisitionWorkhours are Double, so any calculation
	 * with it must parse it first.
	 */
	private String unitStandardHours;
	
	private Double pricePerHour;
	
    /**
     * Integer rather than int, so null marks an unset flag; unboxing it before a value is set
     * throws NullPointerException.
     */
    private Integer continueFlag;
    
    /**
     * Stored as given; qnStorageLocationCode is a separate field and is not checked against this
     * one.
     */
    private String qnWarehouseCode;

    private String qnStorageLocationCode;
    
    private String stage;
    
    private String processOperationMemo;

    private String userText;
    
    private Double auxiliaryhours;// 辅助工时

    /**
     * Both sequence lists hold whatever List reference the setter receives, with no copy, so later
     * changes to that list are seen through the getter; both read null until set.
     */
    private List<SandBoxSequenceVo> sandBoxSequenceVos;
    private List<ModelSequenceVo> modelSequenceVos;

	/**
     * 最后一道工序编号
     */
    private String lastOperationCode;

    /**
     * 最后一道工序名称
     */
    private String lastOperationText;

    /**
     * 最后一道工序的完成数
     */
    private Double lastOperationQuantity;

    // 超时预警
    private String workWarnTime;
    // 超时预警
    private String attendanceWarnTime;

    /**
     * Returns an empty string instead of null, so callers can concatenate or compare it without a
     * null check. As a result, an unset code and an explicitly empty one look the same from
     * outside.
     */
    public String getLastOperationCode() {
        if (lastOperationCode == null) {
            return "";
        }
        return lastOperationCode;
    }

    /**
     * Stores null as given; only the getter substitutes the empty string, so the field itself can
     * still be null.
     */
    public void setLastOperationCode(String lastOperationCode) {
        this.lastOperationCode = lastOperationCode;
    }

    /**
     * Same null-to-empty rule as getLastOperationCode: a null field comes back as an empty string.
     */
    public String getLastOperationText() {
        if (lastOperationText == null) {
            return "";
        }
        return lastOperationText;
    }

    public void setLastOperationText(String lastOperationText) {
        this.lastOperationText = lastOperationText;
    }

    /**
     * Unlike the two preceding getters, no default is applied: a never-set quantity returns null,
     * and unboxing it to double throws NullPointerException.
     */
    public Double getLastOperationQuantity() {
        return lastOperationQuantity;
    }

    public void setLastOperationQuantity(Double lastOperationQuantity) {
        this.lastOperationQuantity = lastOperationQuantity;
    }

    /**
     * Reads appOverTimeFlag, which is declared further down; field order inside a class does not
     * matter to methods, and an unset int flag reads 0.
     */
    public int getAppOverTimeFlag() {
        return appOverTimeFlag;
    }

    public void setAppOverTimeFlag(int appOverTimeFlag) {
        this.appOverTimeFlag = appOverTimeFlag;
    }

    /**
     * Declared between methods rather than with the other fields; the position has no effect on
     * initialisation, so it starts at 0 like every other int field except completionMode.
     */
    private int appOverTimeFlag; // 加班操作

    public int getAppAttendanceFlag() {
        return appAttendanceFlag;
    }

    public void setAppAttendanceFlag(int appAttendanceFlag) {
        this.appAttendanceFlag = appAttendanceFlag;
    }

    private int appAttendanceFlag; // 考勤操作

    public String getWorkWarnTime() {
        return workWarnTime;
    }

    public void setWorkWarnTime(String workWarnTime) {
        this.workWarnTime = workWarnTime;
    }

    public String getAttendanceWarnTime() {
        return attendanceWarnTime;
    }

    public void setAttendanceWarnTime(String attendanceWarnTime) {
        this.attendanceWarnTime = attendanceWarnTime;
    }

    /**
     * Returns the field declared with the other material fields next to liablePersonFlag; it is
     * null when never set.
     */
    public String getMaterialModel() {
        return materialModel;
    }

    public void setMaterialModel(String materialModel) {
        this.materialModel = materialModel;
    }

    public String getMaterialNetWeight() {
        return materialNetWeight;
    }

    public void setMaterialNetWeight(String materialNetWeight) {
        this.materialNetWeight = materialNetWeight;
    }

    public String getMaterialRoughWeight() {
        return materialRoughWeight;
    }

    public void setMaterialRoughWeight(String materialRoughWeight) {
        this.materialRoughWeight = materialRoughWeight;
    }

    public String getProcessRev() {
        return processRev;
    }

    public void setProcessRev(String processRev) {
        this.processRev = processRev;
    }

    public String getMaterialTextrue() {
        return materialTextrue;
    }

    public void setMaterialTextrue(String materialTextrue) {
        this.materialTextrue = materialTextrue;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this object's data.
     */
    public List<SandBoxSequenceVo> getSandBoxSequenceVos(){
        return sandBoxSequenceVos;
    }

    /**
     * Keeps the caller's list reference; passing null leaves the field null rather than giving it
     * an empty list.
     */
    public void setSandBoxSequenceVos( List<SandBoxSequenceVo> sandBoxSequenceVos ) {
        this.sandBoxSequenceVos = sandBoxSequenceVos;
    }

    public List<ModelSequenceVo> getModelSequenceVos(){
        return modelSequenceVos;
    }

    public void setModelSequenceVos( List<ModelSequenceVo> modelSequenceVos ) {
        this.modelSequenceVos = modelSequenceVos;
    }

    public String getWorkCenterCode() {
        return workCenterCode;
    }

    public void setWorkCenterCode(String workCenterCode) {
        this.workCenterCode = workCenterCode;
    }

    public String getWorkPlaceId() {
        return workPlaceId;
    }

    public void setWorkPlaceId(String workPlaceId) {
        this.workPlaceId = workPlaceId;
    }

    public String getUserText() {
        return userText;
    }

    public void setUserText(String userText) {
        this.userText = userText;
    }

    /**
     * int flag: it returns 0 both when unset and when explicitly set to 0, so those two cases
     * cannot be told apart.
     */
    public int getLiablePersonFlag() {
        return liablePersonFlag;
    }

    public void setLiablePersonFlag(int liablePersonFlag) {
        this.liablePersonFlag = liablePersonFlag;
    }

    private int liablePersonFlag; // 是不是零星工时负责人

    private String operationTaskOrderNum;

    /**
     * Held as an int rather than a boolean, so any integer is accepted; the class does not
     * restrict it to 0 and 1.
     */
    private int hasBom;

    private String productionControlSequenceNum;

    /**
     * These material fields are declared after several of their getters; Java resolves the fields
     * regardless of that order.
     */
    private String materialModel; // 材质规格

    private String materialNetWeight; // 物料净重

    private String materialRoughWeight;// 物料毛重

    private String materialTextrue;// 材质

    private String processRev;

    public String getOperationTaskOrderNum() {
        return operationTaskOrderNum;
    }

    public void setOperationTaskOrderNum(String operationTaskOrderNum) {
        this.operationTaskOrderNum = operationTaskOrderNum;
    }

    public String getQnStorageLocationCode() {
        return qnStorageLocationCode;
    }

    public void setQnStorageLocationCode(String qnStorageLocationCode) {
        this.qnStorageLocationCode = qnStorageLocationCode;
    }

    public int getHasBom() {
        return hasBom;
    }

    public void setHasBom(int hasBom) {
        this.hasBom = hasBom;
    }

    public String getProductionControlSequenceNum() {
        return productionControlSequenceNum;
    }

    public void setProductionControlSequenceNum(String productionControlSequenceNum) {
        this.productionControlSequenceNum = productionControlSequenceNum;
    }

    /**
     * Double wrapper, null until set, and kept independently of repairQuantity and
     * unRepairedQuantity.
     */
    public Double getOnlineRepairQuantity() {
        return onlineRepairQuantity;
    }

    public void setOnlineRepairQuantity(Double onlineRepairQuantity) {
        this.onlineRepairQuantity = onlineRepairQuantity;
    }

    public String getMaterialDesc() {
        return materialDesc;
    }

    public void setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
    }

    public String getExternalErpNum() {
        return externalErpNum;
    }

    public void setExternalErpNum(String externalErpNum) {
        this.externalErpNum = externalErpNum;
    }

    public String getNextOperationCode() {
        return nextOperationCode;
    }

    public void setNextOperationCode(String nextOperationCode) {
        this.nextOperationCode = nextOperationCode;
    }

    public String getNextOperationText() {
        return nextOperationText;
    }

    public void setNextOperationText(String nextOperationText) {
        this.nextOperationText = nextOperationText;
    }

    /**
     * Returns the Long wrapper as stored; null means no timestamp was supplied.
     */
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

    /**
     * Any int is accepted and returned unchanged; the 0/1 meaning in the field comment is not
     * enforced here.
     */
    public int getMouldRequiredFlag() {
        return mouldRequiredFlag;
    }

    public void setMouldRequiredFlag(int mouldRequiredFlag) {
        this.mouldRequiredFlag = mouldRequiredFlag;
    }

    public Double getSurplusQuantity() {
        return surplusQuantity;
    }

    public void setSurplusQuantity(Double surplusQuantity) {
        this.surplusQuantity = surplusQuantity;
    }

    public String getQnWarehouseCode() {
        return qnWarehouseCode;
    }

    public void setQnWarehouseCode(String qnWarehouseCode) {
        this.qnWarehouseCode = qnWarehouseCode;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getProcessOperationMemo() {
        return processOperationMemo;
    }

    public void setProcessOperationMemo(String processOperationMemo) {
        this.processOperationMemo = processOperationMemo;
    }

    public Double getRequisitionWorkhours() {
        return requisitionWorkhours;
    }

    public void setRequisitionWorkhours(Double requisitionWorkhours) {
        this.requisitionWorkhours = requisitionWorkhours;
    }

    public Double getPricePerHour() {
        return pricePerHour;
    }

    public void setPricePerHour(Double pricePerHour) {
        this.pricePerHour = pricePerHour;
    }

    /**
     * Reads 0 if setShowPricePerHourFlag was never called.
     */
    public int getShowPricePerHourFlag() {
        return showPricePerHourFlag;
    }

    public void setShowPricePerHourFlag(int showPricePerHourFlag) {
        this.showPricePerHourFlag = showPricePerHourFlag;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Returns the text form as stored; no parsing or unit handling happens here.
     */
    public String getUnitStandardHours() {
        return unitStandardHours;
    }

    public void setUnitStandardHours(String unitStandardHours) {
        this.unitStandardHours = unitStandardHours;
    }

    public Double getUnRepairedQuantity() {
        return unRepairedQuantity;
    }

    public void setUnRepairedQuantity(Double unRepairedQuantity) {
        this.unRepairedQuantity = unRepairedQuantity;
    }

    public String getOperationUnitText() {
        return operationUnitText;
    }

    public void setOperationUnitText(String operationUnitText) {
        this.operationUnitText = operationUnitText;
    }

    public Double getAuxiliaryhours() {
		return auxiliaryhours;
	}

	public void setAuxiliaryhours(Double auxiliaryhours) {
		this.auxiliaryhours = auxiliaryhours;
	}

	/**
	 * Returns null when unset; assigning the result to an int unboxes it and throws
	 * NullPointerException in that case.
	 */
	public Integer getContinueFlag() {
        return continueFlag;
    }

    public void setContinueFlag( Integer continueFlag ) {
        this.continueFlag = continueFlag;
    }
    public Double getRepairQuantity() {
		return repairQuantity;
	}

	public void setRepairQuantity(Double repairQuantity) {
		this.repairQuantity = repairQuantity;
	}

	public Double getScrappedQuantity() {
		return scrappedQuantity;
	}

	public void setScrappedQuantity(Double scrappedQuantity) {
		this.scrappedQuantity = scrappedQuantity;
	}
	/**
	 * The two cause-detail lists are separate references: setting one never touches the other, and
	 * each getter hands back the stored list, not a copy.
	 */
	public List<CauseDetailVo> getRepairCauseDetailVos() {
		return repairCauseDetailVos;
	}

	public void setRepairCauseDetailVos( List<CauseDetailVo> repairCauseDetailVos ) {
		this.repairCauseDetailVos = repairCauseDetailVos;
	}

	public List<CauseDetailVo> getScrappedCauseDetailVos() {
		return scrappedCauseDetailVos;
	}

	public void setScrappedCauseDetailVos( List<CauseDetailVo> scrappedCauseDetailVos ) {
		this.scrappedCauseDetailVos = scrappedCauseDetailVos;
	}
	/**
	 * Returns 1 when setCompletionMode was never called, because the field is initialised to 1,
	 * unlike the other int fields, which start at 0.
	 */
	public int getCompletionMode() {
  		return completionMode;
  	}

  	/**
  	 * Overwrites the initial 1 with any int, including 0 or a negative value, without a range
  	 * check.
  	 */
  	public void setCompletionMode(int completionMode) {
  		this.completionMode = completionMode;
  	}

	/**
	 * Reads workTimeLogType, declared below its setter; the Integer is null until set.
	 */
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

    private Integer workTimeLogType;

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

    /**
     * The required date is kept as a String, not a Date like startDate and endDate. It is returned
     * exactly as supplied, with no parsing or time zone handling.
     */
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

    /**
     * Returns the primitive plannedQuantity, which defaults to 0.0. It is a different field from
     * the Double planQuantity, and neither setter updates the other.
     */
    public double getPlannedQuantity() {
        return plannedQuantity;
    }

    public void setPlannedQuantity(double plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }

    /**
     * Primitive double, so it returns 0.0 both when nothing was reported and when zero was set.
     */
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

    /**
     * workTime is a Long and spendTime a Double; this class does no conversion or consistency
     * check between them.
     */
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
     * Stores the Date reference itself; because Date is mutable, later changes to the passed
     * object show up through getStartDateTime.
     */
    public void setStartDateTime(Date startDateTime) {
        this.startDateTime = startDateTime;
    }

    /**
     * Returns the stored Date object, so a caller that mutates it changes this record too.
     */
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

    /**
     * Primitive int: 0 days and an unset value return the same 0, and negative counts are accepted
     * as given.
     */
    public int getRemainingDays() {
        return remainingDays;
    }

    public void setRemainingDays(int remainingDays) {
        this.remainingDays = remainingDays;
    }

    /**
     * Wrapper counterpart to plannedQuantity: it is null when unset and is not linked to the
     * primitive field.
     */
    public Double getPlanQuantity() {
        return planQuantity;
    }

    public void setPlanQuantity(Double planQuantity) {
        this.planQuantity = planQuantity;
    }

    /**
     * Returned as stored. It is not computed here from plannedQuantity and completedQuantity, so
     * whoever fills the object must set it.
     */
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

    /**
     * Returns 0 until setStatus is called, since status is a primitive int.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getLogId() {
        return logId;
    }

    public void setLogId(Long logId) {
        this.logId = logId;
    }

    /**
     * Plan, spent and surplus time are three independent Doubles, and surplusTime is not derived
     * from the other two. For example, setting 8.0 planned and 3.0 spent leaves surplusTime null
     * unless 5.0 is set explicitly.
     */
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

    /**
     * Returns the text as stored; no formatting from the numeric time fields is done here.
     */
    public String getDifWorkTime() {
        return difWorkTime;
    }

    public void setDifWorkTime(String difWorkTime) {
        this.difWorkTime = difWorkTime;
    }

    /**
     * Long wrapper, null until a row number is set.
     */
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

    /**
     * startDate and endDate are separate from startDateTime and actualendDateTime. Each pair is
     * set and read on its own, and nothing checks that a start precedes its end.
     */
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * Stores the caller's Date reference with no copy and no comparison against startDate.
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Integer wrapper, separate from workTimeLogType; it returns null when unset, so unboxing the
     * result needs a null check first.
     */
    public Integer getWorkRecordType() {
        return workRecordType;
    }

    public void setWorkRecordType(Integer workRecordType) {
        this.workRecordType = workRecordType;
    }
}
