/*
 * Describes one handover order: its number, the target operation by code and name, a receive
 * status with the receiving user, and the list of handed-over detail rows. It has no logic beyond
 * getters and setters.
 */
package com.selralin.mgateway.vo.mes.pp;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;
import java.util.List;

/**
 * A process handover order (工序交接单): the work orders handed over to an operation; status 1
 * means it is already received.
 */
public class ProductionControlHandoverVo extends ImeCommonVo {
    private String productionControlHandoverNum; // 交接单号
    private String operationCode; // 工序代码
    private String operationText; // 工序名称
    /**
     * Boxed Integer, so a status never set stays null and unboxing it would throw; only the value
     * 1 has a stated meaning.
     */
    private Integer status; // 1: 已接收
    private String receiveUser; // 接收人
    private List<ProductionControlHandoverDetailVo> handoverDetailVo;

    public String getProductionControlHandoverNum() {
        return productionControlHandoverNum;
    }

    public void setProductionControlHandoverNum(String productionControlHandoverNum) {
        this.productionControlHandoverNum = productionControlHandoverNum;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getReceiveUser() {
        return receiveUser;
    }

    public void setReceiveUser(String receiveUser) {
        this.receiveUser = receiveUser;
    }

    public List<ProductionControlHandoverDetailVo> getHandoverDetailVo() {
        return handoverDetailVo;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getHandoverDetailVo; null is kept as null.
     */
    public void setHandoverDetailVo(List<ProductionControlHandoverDetailVo> handoverDetailVo) {
        this.handoverDetailVo = handoverDetailVo;
    }
}
