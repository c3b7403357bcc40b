/*
 * Carries one work-report confirmation as a plain request body: log and operation ids, completed,
 * unfinished, scrapped and repaired quantities, status codes, responsibility and storage details,
 * stamping and molding data, cause selections and the submitter's login details. Every method is a
 * getter or setter over a single field, with no validation, defaults or cross-field rules, so
 * consistency between quantities, status codes and cause lists is left to the code that fills or
 * reads the object. Lists, arrays and the Date are stored and returned by reference, so a caller
 * that mutates a returned object changes this object's state.
 */
package com.dalsalix.scan.common.vo;

import java.util.Date;
import java.util.List;

/**
 * 调用报工接口 －进料检验/口罩机/TBS - confirm（日志数据确认）同步
 */
public class ReportWorkProductionOrderConfirmVo {
    /**
     * 工作记录id
     */
    private Long logId;
    /**
     * 实际结束时间
     */
    private Date actualEndDateTime;
    /**
     * 完工数量
     */
    private Double completedQuantity;
    /**
     * 未完工数量
     */
    private Double unfinishedQuantity;
    /**
     * 报废数量
     */
    private Double scrappedQuantity;
    /**
     * 返修数量
     */
    private Double repairQuantity;
    /**
     * 状态    0.未报工，1.报工中，2.已报工
     */
    private Integer status;
    /**
     * 返工状态 0.返工中，1.返工完成
     */
    private Integer reworkStatus;
    /**
     * 进料检验id
     */
    private Long checkId;
    /**
     * 生产订单子订单id
     */
    private Long processOperationId;

    /**
     * 下料序列
     */
    private String sequenceNum;

    /**
     * 责任部门
     */
    private String liableWorkCenterCode;

    /**
     * 责任班组
     */
    private String teamNum;

    /**
     * 责任人
     */
    private String liablePerson;

    /**
     * 不合格内容备注
     */
    private String unqualifiedRemark;

    /**
     * 库存编码
     */
    private String qnStorageLocationCode;

    /**
     * 仓库编码
     */
    private String qnWarehouseCode;

    /**
     * 质检放尺序列
     */
    private List<ModelSequenceVo> modelSequenceVos;

    /**
     * 物料描述
     */
    private String materialText;


    /**
     * 批次号（第一次生产时批次为空，在此接口为其赋值）
     */
    private String lotNum;



    /**
     * 上料序列
     */
    private String productionControlSequenceNum;


    /**
     * 实际工作时间（单位：毫秒）
     */
    private String workTime;

    /**
     * 生产控制码
     */
    private String productionControlNum;
    /**
     * 订单编码
     */
    private String productionControlPackageNum;
    /**
     * 订单工序
     */
    private String operationCode;

    /**
     * 工作单位编码
     */
    private String workUnitCode;
    /**
     * 机床编码
     */
    private String workCenterCode;

    /**
     * 人员定额
     */
    private Double personnelQuota;

    /**
     * 冲压计数
     */
    private Integer stampingCount;

    /**
     * 成型设置的材料原因
     */
    private String moldmaterial;

    /**
     * 成型设置的净重
     */
    private  Double netweight;


    /**
     * 成型设置的冲压毛重
     */
    private  Double roughWeight;


    /**
     * A third list of CauseDetailVo entries, kept apart from repairCauseDetailVos and
     * scrappedCauseDetailVos; nothing here copies entries between the three, so each must be
     * filled on its own.
     */
    private List<CauseDetailVo> modelCauseDetailVos;

    /**
     * 返修原因
     */
    private List<CauseDetailVo> repairCauseDetailVos;

    /**
     * 报废原因
     */
    private List<CauseDetailVo> scrappedCauseDetailVos;

    /**
     * 工号
     */
    private String confirmUser;

    /**
     * 当前账号登陆信息
     */
    private String loginType;

    /**
     *工艺审核人
     */
    private String auditor;

    /**
     * 登录信息
     */
    private String  password;
    /**
     *1：确认
     * 	2：重新编辑
     * 	3：下载工单
     * 4：驳回工单
     */
    private int submitType;


    /**
     * 不合格备注
     */
    private  String  memo;

    /**
     * 冲压切换标志，0:原始值，1：切换
     */
    private int chooseWorkRecordTypeFlag;
    /**
     * 返修原因选择
     */
    private String []  repairCauseList;

    /**
     * 报废原因选择
     */
    private String []  scrappedCauseList;
    /**
     * 返修（0）或者报废(1)
     */
    private  Integer  workRecordType;

    /**
     * 站点编码
     */
    private  String siteCode;

    /**
     * 是否开启报工确认 0.否，1.是
     */
    private  Integer  confirmFlag;


    /**
     * Same element type as modelSequenceVos but a separate field: setting one list leaves the
     * other untouched, so a reader must use whichever list the producer filled.
     */
    private List<ModelSequenceVo> modelSequenceVoList;

    /**
     * 调模时长
     * */
    private  Double moldChangHours;
    /**
     * Boxed Double, so an unset value reads as null, and unboxing it into a double would throw
     * NullPointerException.
     */
    public Double getMoldChangHours() {
        return moldChangHours;
    }

    public void setMoldChangHours(Double moldChangHours) {
        this.moldChangHours = moldChangHours;
    }

    public String getLiableWorkCenterCode() {
        return liableWorkCenterCode;
    }

    public void setLiableWorkCenterCode(String liableWorkCenterCode) {
        this.liableWorkCenterCode = liableWorkCenterCode;
    }

    public String getTeamNum() {
        return teamNum;
    }

    public void setTeamNum(String teamNum) {
        this.teamNum = teamNum;
    }

    public String getLiablePerson() {
        return liablePerson;
    }

    public void setLiablePerson(String liablePerson) {
        this.liablePerson = liablePerson;
    }

    public String getUnqualifiedRemark() {
        return unqualifiedRemark;
    }

    public void setUnqualifiedRemark(String unqualifiedRemark) {
        this.unqualifiedRemark = unqualifiedRemark;
    }

    public Long getCheckId() {
        return checkId;
    }

    public void setCheckId(Long checkId) {
        this.checkId = checkId;
    }

    /**
     * Returns the stored list itself, not a copy; adding to it changes what later readers of this
     * object see.
     */
    public List<ModelSequenceVo> getModelSequenceVos() {
        return modelSequenceVos;
    }

    public void setModelSequenceVos(List<ModelSequenceVo> modelSequenceVos) {
        this.modelSequenceVos = modelSequenceVos;
    }

    public String getLotNum() {
        return lotNum;
    }

    public void setLotNum(String lotNum) {
        this.lotNum = lotNum;
    }

    public String getMaterialText() {
        return materialText;
    }

    public void setMaterialText(String materialText) {
        this.materialText = materialText;
    }

    public String getProductionControlPackageNum() {
        return productionControlPackageNum;
    }

    public void setProductionControlPackageNum(String productionControlPackageNum) {
        this.productionControlPackageNum = productionControlPackageNum;
    }

    public List<ModelSequenceVo> getModelSequenceVoList() {
        return modelSequenceVoList;
    }

    public void setModelSequenceVoList(List<ModelSequenceVo> modelSequenceVoList) {
        this.modelSequenceVoList = modelSequenceVoList;
    }

    public String getProductionControlSequenceNum() {
        return productionControlSequenceNum;
    }

    public void setProductionControlSequenceNum(String productionControlSequenceNum) {
        this.productionControlSequenceNum = productionControlSequenceNum;
    }

    public String getWorkCenterCode() {
        return workCenterCode;
    }

    public void setWorkCenterCode(String workCenterCode) {
        this.workCenterCode = workCenterCode;
    }

    public String getQnWarehouseCode() {
        return qnWarehouseCode;
    }

    public void setQnWarehouseCode(String qnWarehouseCode) {
        this.qnWarehouseCode = qnWarehouseCode;
    }

    public String getQnStorageLocationCode() {
        return qnStorageLocationCode;
    }

    public void setQnStorageLocationCode(String qnStorageLocationCode) {
        this.qnStorageLocationCode = qnStorageLocationCode;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Boxed Double; null means no quota was sent, and the class applies no unit or range check.
     */
    public Double getPersonnelQuota() {
        return personnelQuota;
    }

    public void setPersonnelQuota(Double personnelQuota) {
        this.personnelQuota = personnelQuota;
    }

    /**
     * Boxed Integer: null means no count was supplied, which differs from an explicit 0.
     */
    public Integer getStampingCount() {
        return stampingCount;
    }

    public void setStampingCount(Integer stampingCount) {
        this.stampingCount = stampingCount;
    }

    public List<CauseDetailVo> getModelCauseDetailVos() {
        return modelCauseDetailVos;
    }

    public void setModelCauseDetailVos(List<CauseDetailVo> modelCauseDetailVos) {
        this.modelCauseDetailVos = modelCauseDetailVos;
    }

    public String getSequenceNum() {
        return sequenceNum;
    }

    public void setSequenceNum(String sequenceNum) {
        this.sequenceNum = sequenceNum;
    }

    public List<CauseDetailVo> getRepairCauseDetailVos() {
        return repairCauseDetailVos;
    }

    public void setRepairCauseDetailVos(List<CauseDetailVo> repairCauseDetailVos) {
        this.repairCauseDetailVos = repairCauseDetailVos;
    }

    /**
     * Returns the live list, which is null if it was never set, since the field has no
     * initializer.
     */
    public List<CauseDetailVo> getScrappedCauseDetailVos() {
        return scrappedCauseDetailVos;
    }

    public void setScrappedCauseDetailVos(List<CauseDetailVo> scrappedCauseDetailVos) {
        this.scrappedCauseDetailVos = scrappedCauseDetailVos;
    }

    /**
     * roughWeight and netweight are independent Doubles; nothing here checks that the net weight
     * stays at or below the rough weight.
     */
    public Double getRoughWeight() {
        return roughWeight;
    }

    public void setRoughWeight(Double roughWeight) {
        this.roughWeight = roughWeight;
    }

    public Double getNetweight() {
        return netweight;
    }

    public void setNetweight(Double netweight) {
        this.netweight = netweight;
    }

    public String getMoldmaterial() {
        return moldmaterial;
    }

    public void setMoldmaterial(String moldmaterial) {
        this.moldmaterial = moldmaterial;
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

    /**
     * submitType is a primitive int, so a new object reads 0 until it is set, and 0 is none of the
     * codes 1 to 4 listed on the field; code that switches on it needs a branch for that default.
     */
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

    /**
     * Primitive int defaulting to 0, the value the field comment calls original, so an object that
     * was never set reads as not switched.
     */
    public int getChooseWorkRecordTypeFlag() {
        return chooseWorkRecordTypeFlag;
    }

    public void setChooseWorkRecordTypeFlag(int chooseWorkRecordTypeFlag) {
        this.chooseWorkRecordTypeFlag = chooseWorkRecordTypeFlag;
    }

    /**
     * Returns the array reference itself; writing an element through it changes this object, and
     * the array is not linked to repairCauseDetailVos.
     */
    public String[] getRepairCauseList() {
        return repairCauseList;
    }

    public void setRepairCauseList(String[] repairCauseList) {
        this.repairCauseList = repairCauseList;
    }

    /**
     * Returns the array by reference in the same way; no step here keeps it in step with
     * scrappedCauseDetailVos.
     */
    public String[] getScrappedCauseList() {
        return scrappedCauseList;
    }

    public void setScrappedCauseList(String[] scrappedCauseList) {
        this.scrappedCauseList = scrappedCauseList;
    }

    /**
     * Boxed Integer, so null is possible and is neither repair (0) nor scrap (1); compare with
     * equals or check for null before unboxing.
     */
    public Integer getWorkRecordType() {
        return workRecordType;
    }

    public void setWorkRecordType(Integer workRecordType) {
        this.workRecordType = workRecordType;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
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

    public String getConfirmUser() {
        return confirmUser;
    }

    public void setConfirmUser(String confirmUser) {
        this.confirmUser = confirmUser;
    }

    /**
     * None of the quantity setters check sign or null, and the class does not require the
     * completed, unfinished, scrapped and repair quantities to add up to any total.
     */
    public Double getCompletedQuantity() {
        return completedQuantity;
    }

    public void setCompletedQuantity(Double completedQuantity) {
        this.completedQuantity = completedQuantity;
    }

    public Double getUnfinishedQuantity() {
        return unfinishedQuantity;
    }

    public void setUnfinishedQuantity(Double unfinishedQuantity) {
        this.unfinishedQuantity = unfinishedQuantity;
    }

    public Double getScrappedQuantity() {
        return scrappedQuantity;
    }

    public void setScrappedQuantity(Double scrappedQuantity) {
        this.scrappedQuantity = scrappedQuantity;
    }

    public Double getRepairQuantity() {
        return repairQuantity;
    }

    public void setRepairQuantity(Double repairQuantity) {
        this.repairQuantity = repairQuantity;
    }

    /**
     * Holds the 0, 1 or 2 report status from the field comment, but the setter accepts any value,
     * including values outside that range.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Boxed; null is neither of the two rework states named on the field.
     */
    public Integer getReworkStatus() {
        return reworkStatus;
    }

    public void setReworkStatus(Integer reworkStatus) {
        this.reworkStatus = reworkStatus;
    }

    /**
     * Null here is distinct from 0 (off); callers deciding whether confirmation applies must
     * handle null explicitly.
     */
    public Integer getConfirmFlag() {
        return confirmFlag;
    }

    public void setConfirmFlag(Integer confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    /**
     * java.util.Date is mutable and the getter returns the stored instance, so changing the
     * returned Date alters this object's end time.
     */
    public Date getActualEndDateTime() {
        return actualEndDateTime;
    }

    public void setActualEndDateTime(Date actualEndDateTime) {
        this.actualEndDateTime = actualEndDateTime;
    }

    /**
     * Boxed Long, so a request without an id carries null rather than 0.
     */
    public Long getLogId() {
        return logId;
    }

    public void setLogId(Long logId) {
        this.logId = logId;
    }

    public Long getProcessOperationId() {
        return processOperationId;
    }

    public void setProcessOperationId(Long processOperationId) {
        this.processOperationId = processOperationId;
    }

    /**
     * Kept as a String although the field comment gives it in milliseconds, so arithmetic needs
     * parsing first; for example "90000" parses to 90000 ms, which is 1.5 minutes.
     */
    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    /**
     * causeList is declared at the end of the class; Java lets methods use an instance field
     * regardless of where it is declared.
     */
    public String[] getCauseList() {
        return causeList;
    }

    public void setCauseList(String[] causeList) {
        this.causeList = causeList;
    }

    /**
     * A plain array of cause strings, separate from both repairCauseList and scrappedCauseList;
     * setting one does not fill the others.
     */
    private  String[] causeList;

}
