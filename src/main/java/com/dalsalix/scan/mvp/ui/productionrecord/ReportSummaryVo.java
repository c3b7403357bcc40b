/*
 * Summarises one report as a mutable bean of six fields whose text values are kept separate from
 * the identifying values. Every field is null until set.
 */
package com.dalsalix.scan.mvp.ui.productionrecord;

public class ReportSummaryVo {

    private String reportUserText;//姓名
    private String operationText;//工序
    private String materialText; //物料名称
    /**
     * Set separately from productionControlNum; the class never copies one into the other.
     */
    private String numText;      //生产控制单号
    private String productionControlNum;
    /**
     * A Long here, so a null value throws NullPointerException if it is unboxed into a long.
     */
    private Long processOperationId;

    public Long getProcessOperationId() {
        return processOperationId;
    }

    /**
     * Accepts null and stores it unchanged.
     */
    public void setProcessOperationId(Long processOperationId) {
        this.processOperationId = processOperationId;
    }

    public String getProductionControlNum() {
        return productionControlNum;
    }

    public void setProductionControlNum(String productionControlNum) {
        this.productionControlNum = productionControlNum;
    }

    public String getNumText() {
        return numText;
    }

    public void setNumText(String numText) {
        this.numText = numText;
    }

    public String getMaterialText() {
        return materialText;
    }

    public void setMaterialText(String materialText) {
        this.materialText = materialText;
    }

    public String getOperationText() {
        return operationText;
    }

    public void setOperationText(String operationText) {
        this.operationText = operationText;
    }

    public String getReportUserText() {
        return reportUserText;
    }

    public void setReportUserText(String reportUserText) {
        this.reportUserText = reportUserText;
    }
}
