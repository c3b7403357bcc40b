/*
 * Models an operation as a node that may hold child operations of the same type. A list of these
 * therefore forms a tree that callers walk recursively.
 */
package com.selralin.mgateway.vo.mes.cm;

import java.util.List;

/**
 * An operation (工序); an entry of the operation lists may group its child operations in
 * operationVos.
 */
public class OperationVo {
    private String operationCode; // 工序代码
    private String operationText; // 工序名称
    /**
     * Null or empty for an operation with no children, so recursive walks check both before
     * descending. Nothing here prevents a node from listing itself, which would make a walk loop
     * forever.
     */
    private List<OperationVo> operationVos;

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

    public List<OperationVo> getOperationVos() {
        return operationVos;
    }

    public void setOperationVos(List<OperationVo> operationVos) {
        this.operationVos = operationVos;
    }
}
