/*
 * Holds the full state of a multi-person card: identifiers of the order, control number and
 * operation, the material and part, planned and actual quantities, times and hours, status and
 * submission details, and a list of WorkTimeLogVo entries. It extends ImeCommonVo and adds only
 * private fields with getters and setters, with no validation and no derived values. Values that
 * belong together, such as planned, completed and unfinished quantity, are set independently, so
 * any relation between them has to be kept by whoever fills the object.
 */
package com.dalsalix.scan.common.vo;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

import java.util.Date;
import java.util.List;

/**
 * 多人流转卡
 */
public class MultiUserWorkVo extends ImeCommonVo {
    /**
     * The card number is a plain String with no format check; MultiUserWorkItemVo carries a field
     * of the same name, and the two are linked only by code that copies one into the other.
     */
    private String multiUserWorkNum;//多人流转卡号
    /**
     * Being a primitive int, this flag reads 0 when never assigned, so an object built without
     * setting it reports that state by default.
     */
    private int operationOverFlag;//当前工序的上道工序是否已经执行过（针对外发哦：0表示上道工序未执行，1表示上道工序已执行，默认值为0）
    /**
     * hasBom and showPricePerHourFlag are primitive ints as well and likewise read 0 until set.
     */
    private int hasBom;
    private String projectNum;//项目编号
    private String projectName;//项目名称
    private String productionOrderNum;  //生产订单编号
    /**
     * productionControlNum and productionControlSequenceNum are separate Strings; neither is built
     * from the other here.
     */
    private String productionControlNum; //生产控制号
    private String productionControlSequenceNum; //生产控制号SequenceNum
    private String operationCode;//工序编码
    private String operationText;//工序名称
    /**
     * processOperationId is a primitive long, so an unset id reads 0 rather than null; code that
     * must tell a missing id apart cannot rely on this field alone.
     */
    private long processOperationId;//工序ID
    private String workUnitCode;//工作单位编码
    private String workUnitText;//工作单位名称
    private String materialCode;//物料编码
    private String materialText;//物料名称
    private String figureNum;//图纸编号
    /**
     * remainingDays, completedRate, qualifiedRate and operationSurplusQuantity are held as
     * Strings, so any arithmetic on them needs parsing, and a null or non-numeric value fails at
     * that point.
     */
    private String remainingDays;//剩余天数
    /**
     * planQuantity, unfinishedQuantity, scrappedQuantity, completedQuantity and
     * lastOperationQuantity are separate Doubles; nothing derives one from another, so planned 10
     * and completed 4 do not by themselves give an unfinished value of 6.
     */
    private Double planQuantity;//计划数量
    private Double unfinishedQuantity;//未完成数量
    /**
     * spendWorkTime and workTime are Long while surplusTime, plannedHours and planWorkTime are
     * Double, so mixing them in one calculation involves unboxing and conversion, and a null in
     * any of them throws on unboxing.
     */
    private Long spendWorkTime;//累计耗时（分钟）
    private Double surplusTime;//剩余时长（分钟）
    /**
     * plannedHours, planWorkTime, requisitionWorkhours, auxiliaryhours and moldChangHours are all
     * nullable Doubles with no shared total; any sum of them is computed outside this class.
     */
    private Double plannedHours;//定额工时
    private Double planWorkTime; //计划工时
    private Double scrappedQuantity;//报废数量
    private String allConfirmUserText;//所有的确认人
    private Date requirementDate;//需求日期
    private String partsId;//部件对象ID
    private String partsVersionId;//部件版本ID
    private String partsVersionNo;//部件版本号
    private String shutDownCauseCode;//停机原因代码
    private String shutDownCauseText;//停机原因文本
    private Long workTime;//上道工序耗时
    /**
     * startDateTime and actualendDateTime sit beside startTimeStamp and endTimeStamp; the setters
     * do not keep a Date and its Long timestamp in step, so both must be set if both are read.
     */
    private Date startDateTime;//开工时间
    private Date actualendDateTime;//完工时间
    /**
     * status is an Integer, so besides the two listed values it can also be null when never set.
     */
    private Integer status;//状态（0:进行中,1:暂停）
    private String completedRate;//完成率
    private String qualifiedRate;//合格率
    private Double completedQuantity;//完成数量
    private Date plannedStartDate;//计划开工日期
    private Date plannedEndDate;//计划完工日期
    /**
     * The three last-operation fields are set one by one, so a card can hold a code without a text
     * or quantity; readers should not assume they arrive together.
     */
    private Double lastOperationQuantity; //上道工序完成数量
    private String lastOperationCode;  //上道工序code
    private String lastOperationText;  //上道工序Text
    private String auditor;//审核人
    private String password;//人员密码
    private Integer submitType;//提交类型(安灯系统:0,Andriod:1)
    /**
     * loginType is a String while submitType is an Integer; they are independent fields and
     * nothing here converts one into the other.
     */
    private String loginType;//多人流转卡提交类型
    private Integer workRecordType; //电子工作记录类型
    /**
     * Because null is one of the described values, check for null before comparing; unboxing a
     * null Integer into int throws NullPointerException.
     */
    private Integer confirmSourceType;//确认汇报来源，普通的为null,外协车间类型为101
    private String remark;//备注
    private String workCenterCode;// 工作中心编码
    private String  operationSurplusQuantity;//工序剩余数量
    private int showPricePerHourFlag;
    /**
     * pricePerHour is a nullable Double kept apart from showPricePerHourFlag; setting one does not
     * change the other.
     */
    private Double pricePerHour;//计件计时标准
    private String   operationTaskOrderNum;//任务单号
    private Double requisitionWorkhours; //申请工时
    private String processOperationMemo; // 工序备注
    private Double auxiliaryhours;//辅助工时
    /**
     * completionMode is an Integer and may be null, which is neither of the two listed modes.
     */
    private Integer completionMode; //计划模式生产工作完成模式  0 ：流程结构，1：计划工时
    /**
     * The timestamps are Long values stored exactly as passed; this class fixes no unit or range
     * for them.
     */
    private Long startTimeStamp;// 开工时间时间戳
    private Long endTimeStamp; // 完工时间时间戳
    /**
     * workTimeLogId is a Long and may be null, unlike processOperationId, which cannot.
     */
    private Long workTimeLogId; //工作流转卡ID
    private Double moldChangHours;//换模工时时间
    /**
     * continueFlag is an Integer, so the two flag values are passed as the numbers 1 and 0, and it
     * is null when unset.
     */
    private Integer continueFlag;//是否继续开槽继续报工标志( "1"是开槽,"0"报工)
    /**
     * The elements are WorkTimeLogVo objects, and the list is null until a setter call supplies
     * one.
     */
    private List<WorkTimeLogVo> multiUserWorkItemList;

    public Double getMoldChangHours() {
        return moldChangHours;
    }

    public void setMoldChangHours(Double moldChangHours) {
        this.moldChangHours = moldChangHours;
    }

    public String getLastOperationCode() {
        return lastOperationCode;
    }

    public void setLastOperationCode(String lastOperationCode) {
        this.lastOperationCode = lastOperationCode;
    }

    public String getLastOperationText() {
        return lastOperationText;
    }

    public void setLastOperationText(String lastOperationText) {
        this.lastOperationText = lastOperationText;
    }

    public Double getLastOperationQuantity() {
        return lastOperationQuantity;
    }

    public void setLastOperationQuantity(Double lastOperationQuantity) {
        this.lastOperationQuantity = lastOperationQuantity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWorkCenterCode() {
        return workCenterCode;
    }

    public void setWorkCenterCode(String workCenterCode) {
        this.workCenterCode = workCenterCode;
    }

    public String getOperationTaskOrderNum() {
        return operationTaskOrderNum;
    }

    public void setOperationTaskOrderNum(String operationTaskOrderNum) {
        this.operationTaskOrderNum = operationTaskOrderNum;
    }

    public String getOperationSurplusQuantity() {
        return operationSurplusQuantity;
    }

    public void setOperationSurplusQuantity(String operationSurplusQuantity) {
        this.operationSurplusQuantity = operationSurplusQuantity;
    }

    public int getOperationOverFlag() {
        return operationOverFlag;
    }

    public void setOperationOverFlag(int operationOverFlag) {
        this.operationOverFlag = operationOverFlag;
    }

    public int getHasBom() {
        return hasBom;
    }

    public void setHasBom(int hasBom) {
        this.hasBom = hasBom;
    }

    public Long getWorkTimeLogId() {
        return workTimeLogId;
    }

    public void setWorkTimeLogId(Long workTimeLogId) {
        this.workTimeLogId = workTimeLogId;
    }

    public String getProductionControlSequenceNum() {
        return productionControlSequenceNum;
    }

    public void setProductionControlSequenceNum(String productionControlSequenceNum) {
        this.productionControlSequenceNum = productionControlSequenceNum;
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

    public Double getPlanWorkTime() {
        return planWorkTime;
    }

    public void setPlanWorkTime(Double planWorkTime) {
        this.planWorkTime = planWorkTime;
    }

    public Double getAuxiliaryhours() {
        return auxiliaryhours;
    }

    public void setAuxiliaryhours(Double auxiliaryhours) {
        this.auxiliaryhours = auxiliaryhours;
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

    public int getShowPricePerHourFlag() {
        return showPricePerHourFlag;
    }

    public void setShowPricePerHourFlag(int showPricePerHourFlag) {
        this.showPricePerHourFlag = showPricePerHourFlag;
    }

    public Integer getContinueFlag() {
        return continueFlag;
    }

    public void setContinueFlag(Integer continueFlag) {
        this.continueFlag = continueFlag;
    }

    public Integer getConfirmSourceType() {
        return confirmSourceType;
    }

    public void setConfirmSourceType(Integer confirmSourceType) {
        this.confirmSourceType = confirmSourceType;
    }

    public String getMultiUserWorkNum() {
        return multiUserWorkNum;
    }

    public void setMultiUserWorkNum(String multiUserWorkNum) {
        this.multiUserWorkNum = multiUserWorkNum;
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

    public long getProcessOperationId() {
        return processOperationId;
    }

    /**
     * The setter takes a primitive long, so passing a null Long through auto-unboxing throws
     * NullPointerException before anything is stored.
     */
    public void setProcessOperationId(long processOperationId) {
        this.processOperationId = processOperationId;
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

    public String getRemainingDays() {
        return remainingDays;
    }

    public void setRemainingDays(String remainingDays) {
        this.remainingDays = remainingDays;
    }

    public Double getPlanQuantity() {
        return planQuantity;
    }

    public void setPlanQuantity(Double planQuantity) {
        this.planQuantity = planQuantity;
    }

    public Long getSpendWorkTime() {
        return spendWorkTime;
    }

    public void setSpendWorkTime(Long spendWorkTime) {
        this.spendWorkTime = spendWorkTime;
    }

    public Double getSurplusTime() {
        return surplusTime;
    }

    public void setSurplusTime(Double surplusTime) {
        this.surplusTime = surplusTime;
    }

    public Double getPlannedHours() {
        return plannedHours;
    }

    public void setPlannedHours(Double plannedHours) {
        this.plannedHours = plannedHours;
    }

    public Date getRequirementDate() {
        return requirementDate;
    }

    public void setRequirementDate(Date requirementDate) {
        this.requirementDate = requirementDate;
    }

    public Double getUnfinishedQuantity() {
        return unfinishedQuantity;
    }

    public void setUnfinishedQuantity(Double unfinishedQuantity) {
        this.unfinishedQuantity = unfinishedQuantity;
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

    /**
     * setStatus takes an Integer and accepts null or any number; no check limits it to the values
     * in the field comment.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getAllConfirmUserText() {
        return allConfirmUserText;
    }

    public void setAllConfirmUserText(String allConfirmUserText) {
        this.allConfirmUserText = allConfirmUserText;
    }

    public Double getScrappedQuantity() {
        return scrappedQuantity;
    }

    public void setScrappedQuantity(Double scrappedQuantity) {
        this.scrappedQuantity = scrappedQuantity;
    }

    public String getCompletedRate() {
        return completedRate;
    }

    public void setCompletedRate(String completedRate) {
        this.completedRate = completedRate;
    }

    public String getQualifiedRate() {
        return qualifiedRate;
    }

    public void setQualifiedRate(String qualifiedRate) {
        this.qualifiedRate = qualifiedRate;
    }

    public Double getCompletedQuantity() {
        return completedQuantity;
    }

    public void setCompletedQuantity(Double completedQuantity) {
        this.completedQuantity = completedQuantity;
    }

    public Date getPlannedStartDate() {
        return plannedStartDate;
    }

    public void setPlannedStartDate(Date plannedStartDate) {
        this.plannedStartDate = plannedStartDate;
    }

    public Date getPlannedEndDate() {
        return plannedEndDate;
    }

    public void setPlannedEndDate(Date plannedEndDate) {
        this.plannedEndDate = plannedEndDate;
    }

    public Integer getWorkRecordType() {
        return workRecordType;
    }

    public void setWorkRecordType(Integer workRecordType) {
        this.workRecordType = workRecordType;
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

    public Integer getSubmitType() {
        return submitType;
    }

    public void setSubmitType(Integer submitType) {
        this.submitType = submitType;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public Integer getCompletionMode() {
        return completionMode;
    }

    public void setCompletionMode(Integer completionMode) {
        this.completionMode = completionMode;
    }

    public List<WorkTimeLogVo> getMultiUserWorkItemList() {
        return multiUserWorkItemList;
    }

    /**
     * The setter keeps the given list reference without copying it, so the caller and this card
     * share one list.
     */
    public void setMultiUserWorkItemList(List<WorkTimeLogVo> multiUserWorkItemList) {
        this.multiUserWorkItemList = multiUserWorkItemList;
    }
}
