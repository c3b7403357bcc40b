/*
 * Holds one line of a blanking work-time log: the production control number, operation and
 * material it covers, planned and blanked quantities, the work time spent, and the completed,
 * scrapped, repair and finished counts. BlankingWorkTimeLogVo keeps a list of these objects.
 * blankingWorktimeLogId is a Long, the same type as that class's id. Each accessor only reads or
 * writes its own field.
 */
package com.selralin.mgateway.vo.mes.core;

public class BlankingWorkTimeLogDetailVo extends ImeCommonVo {


    private Long id;

    /**
     * Nothing in this class sets or checks this value, and adding the detail to a
     * BlankingWorkTimeLogVo list does not fill it in either.
     */
    private Long blankingWorktimeLogId;

    private String blankingCode;

    private String productionControlNum;//生产控制单号

    /**
     * A String here but a Long in ProcessOperationDetailVo and ProcessOperationConfirmDetailVo, so
     * moving the value between them needs a conversion.
     */
    private String processOperationId;

    private String operationCode;////工序代码

    private String operationText;

    private String materialCode;

    private String materialText;

    private Double plannedQuantity;//计划数量

    private Double blankingQuantity;//下料数量

    /**
     * workTime is a boxed Long while the quantities are Doubles, so math mixing them widens the
     * Long to double and must handle null first.
     */
    private Long workTime;

    /**
     * completedQuantity and finishedQuantity are separate fields and neither is derived from the
     * other here, so setting one leaves the other unchanged.
     */
    private Double completedQuantity;//完成数

    /**
     * scrappedQuantity and repairQuantity are not subtracted from any other count in this class;
     * any total such as completed minus scrapped is left to the caller.
     */
    private Double scrappedQuantity;//报废数量

    private Double repairQuantity;//报修数量

    private Double finishedQuantity;//完成数量

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBlankingWorktimeLogId() {
        return blankingWorktimeLogId;
    }

    public void setBlankingWorktimeLogId(Long blankingWorktimeLogId) {
        this.blankingWorktimeLogId = blankingWorktimeLogId;
    }

    public String getBlankingCode() {
        return blankingCode;
    }

    public void setBlankingCode(String blankingCode) {
        this.blankingCode = blankingCode;
    }

    public String getProductionControlNum() {
        return productionControlNum;
    }

    public void setProductionControlNum(String productionControlNum) {
        this.productionControlNum = productionControlNum;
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

    public Double getPlannedQuantity() {
        return plannedQuantity;
    }

    public void setPlannedQuantity(Double plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }

    public Double getBlankingQuantity() {
        return blankingQuantity;
    }

    public void setBlankingQuantity(Double blankingQuantity) {
        this.blankingQuantity = blankingQuantity;
    }

    public Long getWorkTime() {
        return workTime;
    }

    public void setWorkTime(Long workTime) {
        this.workTime = workTime;
    }

    public Double getCompletedQuantity() {
        return completedQuantity;
    }

    public void setCompletedQuantity(Double completedQuantity) {
        this.completedQuantity = completedQuantity;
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

    public Double getFinishedQuantity() {
        return finishedQuantity;
    }

    public void setFinishedQuantity(Double finishedQuantity) {
        this.finishedQuantity = finishedQuantity;
    }
}
