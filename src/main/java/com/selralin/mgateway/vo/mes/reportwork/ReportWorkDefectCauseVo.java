/*
 * Describes one defect cause tied to a site, stage, process operation, work order, material and
 * operation, and exposes the cause description through the TextShow interface. Apart from getDesc,
 * every method stores or returns a single field without checks.
 */
package com.selralin.mgateway.vo.mes.reportwork;

import com.selralin.TextShow;

public class ReportWorkDefectCauseVo implements TextShow {

    private String siteCode;                //站点编码
    private String stage;                   //阶段
    /**
     * The process operation ID is a Long here, so a value taken from a class that holds it as a
     * String must be converted before it is set.
     */
    private Long processOperationId;        //工艺ID
    private String productionControlNum;    //生产单号
    private String materialCode;            //物料编码
    private String causeCode;               //缺陷原因代码
    private String causeText;               //缺陷原因描述
    private String operationCode;               //工序代码

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public Long getProcessOperationId() {
        return processOperationId;
    }

    public void setProcessOperationId(Long processOperationId) {
        this.processOperationId = processOperationId;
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

    public String getCauseCode() {
        return causeCode;
    }

    public void setCauseCode(String causeCode) {
        this.causeCode = causeCode;
    }

    public String getCauseText() {
        return causeText;
    }

    public void setCauseText(String causeText) {
        this.causeText = causeText;
    }

    /**
     * Returns causeText as is, so the TextShow description is null until setCauseText is called
     * and never includes causeCode. For example, with code C1 and text "crack" it yields "crack".
     */
    @Override
    public String getDesc() {
        return causeText;
    }
}
