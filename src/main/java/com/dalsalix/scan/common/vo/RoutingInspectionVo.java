/*
 * Carries one row of the molding-inspection list together with the criteria used to search for it:
 * work-record and order identifiers, material, operation and work-unit codes and texts, two groups
 * of quantities, customer and project data, a date range and query text, plus inspection items,
 * defect causes and related ProcessOperationVo entries. Every method is a plain getter or setter,
 * with no derived values or validation. Only processOperationVoList starts non-null, and every
 * other reference field stays null until it is set. Collections, arrays and dates are stored and
 * returned by reference.
 */
package com.dalsalix.scan.common.vo;

import com.selralin.mgateway.vo.mes.qm.ProcessOperationVo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 查询成型检验列表vo
 */
public class RoutingInspectionVo {
    /**
     * 工作记录 id
     */
    private  Long  processOperationId ;
    /**
     * 生产控制码
     */
    private String productionControlNum;
    /**
     * 生产订单
     */
    private String productionOrderNum;
    /**
     * 工单编码
     */
    private String processCode;
    /**
     * 物料版本
     */
    private String processRev;
    /**
     * 物料编码
     */
    private String  materialCode;
    /**
     * 物料名称
     */
    private String  materialText;
    /**
     * 工序编码
     */
    private String  operationCode;
    /**
     * 工序描述
     */
    private String  operationText;
    /**
     * 工作单位编码
     */
    private String  workUnitCode;
    /**
     * 工作单位名称
     */
    private String  workUnitText;
    /**
     * 报检数量
     */
    private Double  controlQuantity;
    /**
     * 合格数量
     */
    private Double  qualifiedQuantity;
    /**
     * 报废数量
     */
    private Double  scrapQuantity;
    /**
     * 报检日期
     */
    private Date  routingDate;

    /**
     * 工艺工号
     */
    private String routingUserCode;
    /**
     * 工艺人员名称
     */
    private String routingUserText;
    /**
     * 报检人数量
     */
    private  Double routingQuantity ;
    /**
     * 完成数量
     */
    private  Double routingCompletedQuantity ;
    /**
     * 报废数量
     */
    private  Double routingScrapQuantity ;
    /**
     * 客户
     */
    private  String customerCode ;
    /**
     * 客户名称
     */
    private  String customerText;
    /**
     * 项目编码
     */
    private  String projectNum;
    /**
     * 项目名称
     */
    private  String projectName;
    /**
     * 图号
     */
    private  String figureNum ;
    /**
     * 是否加急 0.普通，1.加急
     */
    private  Integer isRepairFlag ;
    /**
     * 物料描述开始时间
     */
    private  Date startDate ;
    /**
     * 物料描述结束时间
     */
    private  Date endDate ;
    /**
     * 报检搜索文字
     */
    private  String routingQueryText;
    /**
     * A mutable java.util.Date; getRequirementDate returns this same instance, so a reader's
     * changes alter the stored date.
     */
    private Date requirementDate;//需求日期
    /**
     * 产品版本ID
     */
    private  String partsVersionId;

    /**
     * Initialized to an empty ArrayList, so getProcessOperationVoList returns an empty list rather
     * than null on a new object; calling setProcessOperationVoList(null) removes that guarantee.
     */
    private   List<ProcessOperationVo> processOperationVoList = new ArrayList<>();

    /**
     * 质检项集合
     */
    private List<QualityInspectionVo>  qualityInspectionVos;

    /**
     *不良项
     * */
    List<CauseDetailVo> scrappedCauseDetailVos;

    /**
     * 选发的不良项
     */
    private String [] causeList;

    /**
     * This list has no initializer, so it reads null until set; callers that iterate it must check
     * for null, unlike processOperationVoList.
     */
    public List<QualityInspectionVo> getQualityInspectionVos() {
        return qualityInspectionVos;
    }

    public void setQualityInspectionVos(List<QualityInspectionVo> qualityInspectionVos) {
        this.qualityInspectionVos = qualityInspectionVos;
    }

    /**
     * The backing field has package-private access, so code in the same package can read or
     * replace it without going through this getter or setter.
     */
    public List<CauseDetailVo> getScrappedCauseDetailVos() {
        return scrappedCauseDetailVos;
    }

    public void setScrappedCauseDetailVos(List<CauseDetailVo> scrappedCauseDetailVos) {
        this.scrappedCauseDetailVos = scrappedCauseDetailVos;
    }

    /**
     * The siteCode field is declared below these methods; instance fields can be used anywhere in
     * the class, so the order has no effect.
     */
    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    /**
     * 站点编码
     * */
    private String siteCode;

    public String getProductionControlNum() {
        return productionControlNum;
    }

    public void setProductionControlNum(String productionControlNum) {
        this.productionControlNum = productionControlNum;
    }

    public String getProductionOrderNum() {
        return productionOrderNum;
    }

    public void setProductionOrderNum(String productionOrderNum) {
        this.productionOrderNum = productionOrderNum;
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

    /**
     * Boxed Long; null stands for no work-record id, which differs from 0.
     */
    public Long getProcessOperationId() {
        return processOperationId;
    }

    public void setProcessOperationId(Long processOperationId) {
        this.processOperationId = processOperationId;
    }

    public String getProcessCode() {
        return processCode;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

    public String getProcessRev() {
        return processRev;
    }

    public void setProcessRev(String processRev) {
        this.processRev = processRev;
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

    /**
     * controlQuantity, qualifiedQuantity and scrapQuantity are independent boxed Doubles; nothing
     * here derives one from another, so 10 reported with 8 qualified does not set scrapQuantity to
     * 2.
     */
    public Double getControlQuantity() {
        return controlQuantity;
    }

    public void setControlQuantity(Double controlQuantity) {
        this.controlQuantity = controlQuantity;
    }

    public Double getQualifiedQuantity() {
        return qualifiedQuantity;
    }

    public void setQualifiedQuantity(Double qualifiedQuantity) {
        this.qualifiedQuantity = qualifiedQuantity;
    }

    public Double getScrapQuantity() {
        return scrapQuantity;
    }

    public void setScrapQuantity(Double scrapQuantity) {
        this.scrapQuantity = scrapQuantity;
    }

    /**
     * Returns the stored Date instance, and Date is mutable, so a caller's change to it changes
     * this object's routing date.
     */
    public Date getRoutingDate() {
        return routingDate;
    }

    public void setRoutingDate(Date routingDate) {
        this.routingDate = routingDate;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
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

    /**
     * Boxed Integer, so null is possible besides the 0 and 1 values on the field; unboxing null
     * into an int throws NullPointerException.
     */
    public Integer getIsRepairFlag() {
        return isRepairFlag;
    }

    public void setIsRepairFlag(Integer isRepairFlag) {
        this.isRepairFlag = isRepairFlag;
    }

    public String getRoutingUserCode() {
        return routingUserCode;
    }

    public void setRoutingUserCode(String routingUserCode) {
        this.routingUserCode = routingUserCode;
    }

    public String getRoutingUserText() {
        return routingUserText;
    }

    public void setRoutingUserText(String routingUserText) {
        this.routingUserText = routingUserText;
    }

    /**
     * The routing quantities form a second group kept apart from controlQuantity,
     * qualifiedQuantity and scrapQuantity; setting one group never updates the other.
     */
    public Double getRoutingCompletedQuantity() {
        return routingCompletedQuantity;
    }

    public void setRoutingCompletedQuantity(Double routingCompletedQuantity) {
        this.routingCompletedQuantity = routingCompletedQuantity;
    }

    public Double getRoutingQuantity() {
        return routingQuantity;
    }

    public void setRoutingQuantity(Double routingQuantity) {
        this.routingQuantity = routingQuantity;
    }

    public Double getRoutingScrapQuantity() {
        return routingScrapQuantity;
    }

    public void setRoutingScrapQuantity(Double routingScrapQuantity) {
        this.routingScrapQuantity = routingScrapQuantity;
    }

    public String getFigureNum() {
        return figureNum;
    }

    public void setFigureNum(String figureNum) {
        this.figureNum = figureNum;
    }

    /**
     * startDate and endDate are not compared with each other here, so a range that ends before it
     * starts is accepted as set.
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

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Stored as given; no trimming or empty-to-null conversion happens here.
     */
    public String getRoutingQueryText() {
        return routingQueryText;
    }

    public void setRoutingQueryText(String routingQueryText) {
        this.routingQueryText = routingQueryText;
    }

    public String getCustomerText() {
        return customerText;
    }

    public void setCustomerText(String customerText) {
        this.customerText = customerText;
    }

    public Date getRequirementDate() {
        return requirementDate;
    }

    public void setRequirementDate(Date requirementDate) {
        this.requirementDate = requirementDate;
    }

    public String getPartsVersionId() {
        return partsVersionId;
    }

    public void setPartsVersionId(String partsVersionId) {
        this.partsVersionId = partsVersionId;
    }

    /**
     * Returns the live list, so adding ProcessOperationVo entries through the getter changes this
     * object directly.
     */
    public List<ProcessOperationVo> getProcessOperationVoList() {
        return processOperationVoList;
    }

    public void setProcessOperationVoList(List<ProcessOperationVo> processOperationVoList) {
        this.processOperationVoList = processOperationVoList;
    }

    /**
     * Returns the array reference itself, not a copy.
     */
    public String[] getCauseList() {
        return causeList;
    }

    /**
     * Stores the array that is passed in, so later changes the caller makes to that array show
     * through this object.
     */
    public void setCauseList(String[] causeList) {
        this.causeList = causeList;
    }
}
