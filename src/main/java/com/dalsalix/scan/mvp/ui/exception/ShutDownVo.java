/*
 * Carries either one shutdown record or the filters of a list search. It only stores values and
 * checks nothing, so every field starts null and stays null until set. A shown record uses the
 * status, who reported it, who handles it, when handling began, how long it took, the cause and
 * the plan. A search fills status and text filters instead. All other fields come from the
 * inherited ImeCommonVo.
 */
package com.dalsalix.scan.mvp.ui.exception;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;
import java.util.Date;
import java.util.List;

/**
 * An exception (shutdown) record of rs/mes/shutDown/*: status 0 waits to be handled, 1 is being
 * handled by solveUserCode; as a list request entity it carries the search filters.
 */
public class ShutDownVo extends ImeCommonVo {
    /**
     * Boxed types let an unset id, status or duration stay null rather than zero, which keeps "not
     * given" apart from a real status of 0.
     */
    private Long id;
    private Integer status; // 0 待处理, 1 处理中, 2 已处理
    /**
     * Unlike status, which holds one record's state, this list lets one search ask for several
     * states at once. For example, 0 and 1 together give every record not yet handled.
     */
    private List<Integer> statusArr; // 查询条件: 状态
    private String productionControlNum; // 作业工单号
    private String operationText; // 工序
    private String workUnitText; // 作业单元
    private String exceptionTypeText; // 异常类型
    private String createUserText; // 上报人
    /**
     * The handler's code is kept apart from solveUserText, the shown name. Nothing here derives
     * one from the other, so the two must be set together.
     */
    private String solveUserCode; // 处理人
    private String solveUserText; // 当前处理人
    private Date solveBeginTime; // 开始处理时间
    private Long spendSolveTime; // 处理用时(分钟)
    private String shutDownCauseText; // 暂停原因
    private String solvePlan; // 解决方案

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<Integer> getStatusArr() {
        return statusArr;
    }

    public void setStatusArr(List<Integer> statusArr) {
        this.statusArr = statusArr;
    }

    public String getProductionControlNum() {
        return productionControlNum;
    }

    public void setProductionControlNum(String productionControlNum) {
        this.productionControlNum = productionControlNum;
    }

    public String getOperationText() {
        return operationText;
    }

    public void setOperationText(String operationText) {
        this.operationText = operationText;
    }

    public String getWorkUnitText() {
        return workUnitText;
    }

    public void setWorkUnitText(String workUnitText) {
        this.workUnitText = workUnitText;
    }

    public String getExceptionTypeText() {
        return exceptionTypeText;
    }

    public void setExceptionTypeText(String exceptionTypeText) {
        this.exceptionTypeText = exceptionTypeText;
    }

    public String getCreateUserText() {
        return createUserText;
    }

    public void setCreateUserText(String createUserText) {
        this.createUserText = createUserText;
    }

    public String getSolveUserCode() {
        return solveUserCode;
    }

    public void setSolveUserCode(String solveUserCode) {
        this.solveUserCode = solveUserCode;
    }

    public String getSolveUserText() {
        return solveUserText;
    }

    public void setSolveUserText(String solveUserText) {
        this.solveUserText = solveUserText;
    }

    public Date getSolveBeginTime() {
        return solveBeginTime;
    }

    public void setSolveBeginTime(Date solveBeginTime) {
        this.solveBeginTime = solveBeginTime;
    }

    public Long getSpendSolveTime() {
        return spendSolveTime;
    }

    public void setSpendSolveTime(Long spendSolveTime) {
        this.spendSolveTime = spendSolveTime;
    }

    public String getShutDownCauseText() {
        return shutDownCauseText;
    }

    public void setShutDownCauseText(String shutDownCauseText) {
        this.shutDownCauseText = shutDownCauseText;
    }

    public String getSolvePlan() {
        return solvePlan;
    }

    public void setSolvePlan(String solvePlan) {
        this.solvePlan = solvePlan;
    }
}
