package com.selralin.mgateway.vo.mes.pp;

/**
 * Does not extend ImeCommonVo, so it carries only the fields declared below.
 */
public class ProductionControlVo {

    private String siteCode;

    private String productionControlNum;

    private String productionOrderNum;

    /**
     * Kept as a String, not a Date. Its format is not checked here, so parsing is left to whoever
     * reads it.
     */
    private String requirementDate;

    private String workCenterCode;

    /**
     * A primitive int, so it reads as 0 when never set. The meaning of its values is not defined
     * here.
     */
    private int materialDefinition;

    //MES单据绑定单号
    private String operationTaskOrderNum;

    //工序编码
    private String operationCode;

    /**
     * A String here, while the outsourcing VOs hold processOperationId as a Long, so passing the
     * id between them needs a conversion.
     */
    private String processOperationId;

    /**
     * An int rather than a boolean, and 0 when never set. The meaning of its values is not fixed
     * in this class.
     */
    private int hasBom;

    private String confirmUser;

    private String workUnitCode;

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
    @Override
    public String toString() {
        // Prints only siteCode, productionControlNum, productionOrderNum and requirementDate; all
        // other fields are left out of log output.
        return "ProductionControlVo{" +
                "siteCode='" + siteCode + '\'' +
                ", productionControlNum='" + productionControlNum + '\'' +
                ", productionOrderNum='" + productionOrderNum + '\'' +
                ", requirementDate='" + requirementDate + '\'' +
                '}';
    }
}
