/*
 * Carries a production control record as one wide bean: identifying numbers, routing and operation
 * data, material and mould figures, quantities, dates, drawing previews, and a block of
 * query-condition fields. It does not extend ImeCommonVo and has only field accessors plus a
 * toString. Primitive int fields such as hasBom and materialDefinition start at 0 while the boxed
 * ones start at null, which matters when a caller checks whether a value was supplied. The fields
 * at the end hold the chosen operations as a list of ReportWorkWorkUnitScanVo.
 */
package com.selralin.mgateway.vo.mes.pp;

import com.dalsalix.scan.common.vo.DrawingPreviewVo;
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo;

import java.util.Date;
import java.util.List;

/**
 * Declares no constructor, so Java supplies a public no-argument one, and every field starts at
 * its default: null, or 0 for hasBom and materialDefinition.
 */
public class ProductionControlVo {

    private String siteCode;

    private String productionControlNum;

    private String productionOrderNum;

    /**
     * Held as a String rather than a Date, so its format is whatever the caller put in; nothing
     * here parses or validates it.
     */
    private String requirementDate;

    private String workCenterCode;

    /**
     * Primitive int, so it reads 0 when never set, and passing a null Integer to the setter throws
     * a NullPointerException on unboxing.
     */
    private int materialDefinition;

    //MES单据绑定单号
    private String operationTaskOrderNum;

    //工序编码
    private String operationCode;

    /**
     * A String here, while the outsourcing beans in this package store processOperationId as a
     * Long. Moving a value between them needs an explicit conversion such as Long.valueOf, which
     * throws NumberFormatException for a non-numeric string.
     */
    private String processOperationId;

    /**
     * Primitive int like materialDefinition, so 0 is both the default and a possible real value.
     */
    private int hasBom;

    private String confirmUser;

    private String workUnitCode;

    /**
     * status is a boxed Integer separate from the statusArry filter; setting one leaves the other
     * unchanged.
     */
    private Integer status; // 工单状态
    /**
     * sourceType and workRecordType are boxed Integers that accept any value; the setter does not
     * enforce the two codes listed for sourceType.
     */
    private Integer sourceType; // 1: 单人报工, 2: 多人报工
    private Integer workRecordType; // 产出方式
    private String multiUserWorkNum; // 多人报工单号
    private String confirmUserCode; // 报工人
    private Long checkId;
    private String projectNum; // 项目编号
    private String projectName; // 项目名称
    private String customerText; // 客户
    /**
     * productOrderNum and productionOrderNum are separate fields despite their similar names, and
     * each getter returns only its own value.
     */
    private String productOrderNum; // 产品订单号
    private String productionBatchNum; // 订单批次
    /**
     * controlLotNum, productionBatchNum and productionControlNum are distinct String fields; none
     * is built from the others here.
     */
    private String controlLotNum; // 工单批号
    private String materialCode; // 物料编号
    private String materialText; // 物料名称
    /**
     * materialspec and materialTextrue keep their spelling in the accessor names getMaterialspec
     * and getMaterialTextrue, so any mapping by property name must use those exact forms.
     */
    private String materialspec; // 物料规格
    private String materialModel; // 物料型号
    private String materialTextrue; // 物料材质
    private String materialUnitText; // 物料单位
    /**
     * The net and rough weights are Strings, not numbers, so arithmetic on them needs parsing
     * first. For example, Double.parseDouble of 12.5 gives 12.5, while a non-numeric string throws
     * NumberFormatException.
     */
    private String materialNetWeight; // 净重
    private String materialRoughWeight; // 毛重
    private String figureNum; // 图号
    private String processCode; // 工艺路线
    private String processText;
    private String processRev; // 工艺版本
    private String operationTypeEcode; // 工序类型
    private String lastOperationText; // 上道工序
    /**
     * The four quantities are independent boxed Doubles; nothing here keeps completedQuantity
     * within plannedQuantity or derives one quantity from another.
     */
    private Double orderQuantity; // 订单数量
    private Double plannedQuantity; // 计划数量
    private Double completedQuantity; // 完工数量
    private Double checkedQuantity; // 已检数量
    private String mouldCode; // 模具型号
    /**
     * modelCount, availableModelCount and useModelCount are stored separately. Any relation
     * between them, such as 8 in total with 5 available and 3 issued, holds only if the caller
     * sets all three to match.
     */
    private Integer modelCount; // 模具数量
    private Integer availableModelCount; // 可用数量
    private Integer useModelCount; // 已发数量
    /**
     * The Date fields here are mutable and returned by reference, so a caller that changes a
     * returned Date alters this bean.
     */
    private Date plannedstartDateTime; // 计划开始
    private Date placeOrderDateTime; // 投产时间
    private String remark;
    /**
     * Null until set; the getter hands back the same list, so callers share it.
     */
    private List<DrawingPreviewVo> drawingPreviewVoList; // 图纸预览
    /**
     * The status filter is an array returned without copying, so writing into the returned array
     * changes the stored filter. An empty array and null are different values.
     */
    private Integer[] statusArry; // 查询条件: 状态
    /**
     * Holds a list of user values for filtering, separate from the single confirmUser and
     * confirmUserCode fields; nothing here keeps them consistent.
     */
    private List<String> confirmUsers; // 查询条件: 报工人
    private String codeAndText; // 查询条件: 物料编号/名称/产品订单
    /**
     * searchText, text, text1 and text2 are four free String slots with no meaning assigned in
     * this class; what each holds is decided by the code that fills and reads them.
     */
    private String searchText; // 查询条件
    private String text; // 查询条件
    private String text1; // 查询条件
    private String text2; // 查询条件
    /**
     * startDate and endDate are not checked for order, and neither is the seb_ and see_ pair
     * below.
     */
    private Date startDate; // 查询条件
    private Date endDate; // 查询条件
    /**
     * The accessor names keep the underscore, as getSeb_createDateTime and setSeb_createDateTime,
     * so name-based mapping must match them exactly.
     */
    private Date seb_createDateTime; // 查询条件: 创建时间起
    private Date see_createDateTime; // 查询条件: 创建时间止

    private String operationText; // 工序名称
    /**
     * productionControlSequenceNum and productionControlPackageNum are independent strings, and
     * commitProductionControlSequenceType is also a String, so its type places no limit on its
     * values.
     */
    private String productionControlSequenceNum; // 流转卡号
    private String productionControlPackageNum; // 包装号
    private String commitProductionControlSequenceType; // 过点报工类型
    /**
     * Holds ReportWorkWorkUnitScanVo objects under a name that mentions production operations; the
     * element type, not the name, decides what can be stored.
     */
    private List<ReportWorkWorkUnitScanVo> productionOperationVoList; // 过点报工: 选择的工序

    /**
     * The accessors do no checks or copying, so every setter here accepts null or any value and
     * every getter returns what was last stored.
     */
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

    public String getOperationTaskOrderNum() {
        return operationTaskOrderNum;
    }

    public void setOperationTaskOrderNum(String operationTaskOrderNum) {
        this.operationTaskOrderNum = operationTaskOrderNum;
    }

    /**
     * Returns the primitive, so callers get 0 rather than null when the value was never set.
     */
    public int getHasBom() {
        return hasBom;
    }

    public void setHasBom(int hasBom) {
        this.hasBom = hasBom;
    }

    public int getMaterialDefinition() {
        return materialDefinition;
    }

    public void setMaterialDefinition(int materialDefinition) {
        this.materialDefinition = materialDefinition;
    }

    public String getWorkCenterCode() {
        return workCenterCode;
    }

    public void setWorkCenterCode(String workCenterCode) {
        this.workCenterCode = workCenterCode;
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

    public String getProductionOrderNum() {
        return productionOrderNum;
    }

    public void setProductionOrderNum(String productionOrderNum) {
        this.productionOrderNum = productionOrderNum;
    }

    public String getRequirementDate() {
        return requirementDate;
    }

    public void setRequirementDate(String requirementDate) {
        this.requirementDate = requirementDate;
    }
    /**
     * Prints only siteCode, productionControlNum, productionOrderNum and requirementDate and
     * leaves out every other field, including the lists and query conditions. Each value is
     * quoted, and a null prints inside the quotes, so a bean with only siteCode set to S1 gives
     * ProductionControlVo{siteCode='S1', productionControlNum='null', productionOrderNum='null',
     * requirementDate='null'}.
     */
    @Override
    public String toString() {
        return "ProductionControlVo{" +
                "siteCode='" + siteCode + '\'' +
                ", productionControlNum='" + productionControlNum + '\'' +
                ", productionOrderNum='" + productionOrderNum + '\'' +
                ", requirementDate='" + requirementDate + '\'' +
                '}';
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public Integer getWorkRecordType() {
        return workRecordType;
    }

    public void setWorkRecordType(Integer workRecordType) {
        this.workRecordType = workRecordType;
    }

    public String getMultiUserWorkNum() {
        return multiUserWorkNum;
    }

    public void setMultiUserWorkNum(String multiUserWorkNum) {
        this.multiUserWorkNum = multiUserWorkNum;
    }

    public String getConfirmUserCode() {
        return confirmUserCode;
    }

    public void setConfirmUserCode(String confirmUserCode) {
        this.confirmUserCode = confirmUserCode;
    }

    public Long getCheckId() {
        return checkId;
    }

    public void setCheckId(Long checkId) {
        this.checkId = checkId;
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

    public String getCustomerText() {
        return customerText;
    }

    public void setCustomerText(String customerText) {
        this.customerText = customerText;
    }

    public String getProductOrderNum() {
        return productOrderNum;
    }

    public void setProductOrderNum(String productOrderNum) {
        this.productOrderNum = productOrderNum;
    }

    public String getProductionBatchNum() {
        return productionBatchNum;
    }

    public void setProductionBatchNum(String productionBatchNum) {
        this.productionBatchNum = productionBatchNum;
    }

    public String getControlLotNum() {
        return controlLotNum;
    }

    public void setControlLotNum(String controlLotNum) {
        this.controlLotNum = controlLotNum;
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

    public String getMaterialspec() {
        return materialspec;
    }

    public void setMaterialspec(String materialspec) {
        this.materialspec = materialspec;
    }

    public String getMaterialModel() {
        return materialModel;
    }

    public void setMaterialModel(String materialModel) {
        this.materialModel = materialModel;
    }

    public String getMaterialTextrue() {
        return materialTextrue;
    }

    public void setMaterialTextrue(String materialTextrue) {
        this.materialTextrue = materialTextrue;
    }

    public String getMaterialUnitText() {
        return materialUnitText;
    }

    public void setMaterialUnitText(String materialUnitText) {
        this.materialUnitText = materialUnitText;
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

    public String getFigureNum() {
        return figureNum;
    }

    public void setFigureNum(String figureNum) {
        this.figureNum = figureNum;
    }

    public String getProcessCode() {
        return processCode;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

    public String getProcessText() {
        return processText;
    }

    public void setProcessText(String processText) {
        this.processText = processText;
    }

    public String getProcessRev() {
        return processRev;
    }

    public void setProcessRev(String processRev) {
        this.processRev = processRev;
    }

    public String getOperationTypeEcode() {
        return operationTypeEcode;
    }

    public void setOperationTypeEcode(String operationTypeEcode) {
        this.operationTypeEcode = operationTypeEcode;
    }

    public String getLastOperationText() {
        return lastOperationText;
    }

    public void setLastOperationText(String lastOperationText) {
        this.lastOperationText = lastOperationText;
    }

    public Double getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(Double orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public Double getPlannedQuantity() {
        return plannedQuantity;
    }

    public void setPlannedQuantity(Double plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }

    public Double getCompletedQuantity() {
        return completedQuantity;
    }

    public void setCompletedQuantity(Double completedQuantity) {
        this.completedQuantity = completedQuantity;
    }

    public Double getCheckedQuantity() {
        return checkedQuantity;
    }

    public void setCheckedQuantity(Double checkedQuantity) {
        this.checkedQuantity = checkedQuantity;
    }

    public String getMouldCode() {
        return mouldCode;
    }

    public void setMouldCode(String mouldCode) {
        this.mouldCode = mouldCode;
    }

    public Integer getModelCount() {
        return modelCount;
    }

    public void setModelCount(Integer modelCount) {
        this.modelCount = modelCount;
    }

    public Integer getAvailableModelCount() {
        return availableModelCount;
    }

    public void setAvailableModelCount(Integer availableModelCount) {
        this.availableModelCount = availableModelCount;
    }

    public Integer getUseModelCount() {
        return useModelCount;
    }

    public void setUseModelCount(Integer useModelCount) {
        this.useModelCount = useModelCount;
    }

    public Date getPlannedstartDateTime() {
        return plannedstartDateTime;
    }

    public void setPlannedstartDateTime(Date plannedstartDateTime) {
        this.plannedstartDateTime = plannedstartDateTime;
    }

    public Date getPlaceOrderDateTime() {
        return placeOrderDateTime;
    }

    public void setPlaceOrderDateTime(Date placeOrderDateTime) {
        this.placeOrderDateTime = placeOrderDateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<DrawingPreviewVo> getDrawingPreviewVoList() {
        return drawingPreviewVoList;
    }

    public void setDrawingPreviewVoList(List<DrawingPreviewVo> drawingPreviewVoList) {
        this.drawingPreviewVoList = drawingPreviewVoList;
    }

    public Integer[] getStatusArry() {
        return statusArry;
    }

    public void setStatusArry(Integer[] statusArry) {
        this.statusArry = statusArry;
    }

    public List<String> getConfirmUsers() {
        return confirmUsers;
    }

    public void setConfirmUsers(List<String> confirmUsers) {
        this.confirmUsers = confirmUsers;
    }

    public String getCodeAndText() {
        return codeAndText;
    }

    public void setCodeAndText(String codeAndText) {
        this.codeAndText = codeAndText;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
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

    public Date getSeb_createDateTime() {
        return seb_createDateTime;
    }

    public void setSeb_createDateTime(Date seb_createDateTime) {
        this.seb_createDateTime = seb_createDateTime;
    }

    public Date getSee_createDateTime() {
        return see_createDateTime;
    }

    public void setSee_createDateTime(Date see_createDateTime) {
        this.see_createDateTime = see_createDateTime;
    }

    public String getOperationText() {
        return operationText;
    }

    public void setOperationText(String operationText) {
        this.operationText = operationText;
    }

    public String getProductionControlSequenceNum() {
        return productionControlSequenceNum;
    }

    public void setProductionControlSequenceNum(String productionControlSequenceNum) {
        this.productionControlSequenceNum = productionControlSequenceNum;
    }

    public String getProductionControlPackageNum() {
        return productionControlPackageNum;
    }

    public void setProductionControlPackageNum(String productionControlPackageNum) {
        this.productionControlPackageNum = productionControlPackageNum;
    }

    public String getCommitProductionControlSequenceType() {
        return commitProductionControlSequenceType;
    }

    public void setCommitProductionControlSequenceType(String commitProductionControlSequenceType) {
        this.commitProductionControlSequenceType = commitProductionControlSequenceType;
    }

    /**
     * Returns the live list, so adding to it changes which operations this bean carries.
     */
    public List<ReportWorkWorkUnitScanVo> getProductionOperationVoList() {
        return productionOperationVoList;
    }

    /**
     * Stores the caller's list reference as it is, so later changes the caller makes to that list
     * are visible here.
     */
    public void setProductionOperationVoList(List<ReportWorkWorkUnitScanVo> productionOperationVoList) {
        this.productionOperationVoList = productionOperationVoList;
    }
}
