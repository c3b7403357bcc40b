/*
 * Describes a work unit type on ImeCommonVo, with its code, owning operation, text fields, a lock
 * flag and three separate work-unit lists. Two getters pick a value from several fields.
 * getWorkUnitVos and getTypeText each return their own field if it is set, and otherwise fall back
 * to other fields in a fixed order. What callers read can therefore come from a different field
 * than the one that was set.
 */
package com.selralin.mgateway.vo.mes.cm;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

import java.util.List;

public class WorkUnitTypeVo extends ImeCommonVo {
    /**
     * 属性编码
     */
    private String workUnitTypeCode;
    private List<WorkUnitVo> workUnitVoList;

    public String getProcessOperationId() {
        return processOperationId;
    }

    public void setProcessOperationId(String processOperationId) {
        this.processOperationId = processOperationId;
    }

    /**
     * 所属工序id
     */
    private String processOperationId;
    private String operationText;
    private String workUnitCode;
    private String workUnitText;
    private List<WorkUnitVo> operationVos;
    private List<WorkUnitVo> workUnitVos;
    private String typeText;
    private int lockFlag;
    public List<WorkUnitVo> getWorkUnitVoList() {
        return workUnitVoList;
    }

    public void setWorkUnitVoList(List<WorkUnitVo> workUnitVoList) {
        this.workUnitVoList = workUnitVoList;
    }
    public String getOperationText() {
        return operationText;
    }

    public void setOperationText(String operationText) {
        this.operationText = operationText;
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

    public List<WorkUnitVo> getOperationVos() {
        return operationVos;
    }

    public void setOperationVos(List<WorkUnitVo> operationVos) {
        this.operationVos = operationVos;
    }

    /**
     * The order is workUnitVos, then operationVos, then workUnitVoList, else null; only null
     * triggers a fallback, so an empty workUnitVos list is returned as is. Example: with
     * workUnitVos and operationVos null and workUnitVoList holding two units, those two units are
     * returned.
     */
    public List<WorkUnitVo> getWorkUnitVos() {
        List<WorkUnitVo> returnList = workUnitVos;
        if (returnList == null){
            if( operationVos != null){
                returnList = operationVos;
            }else if(workUnitVoList != null){
                returnList = workUnitVoList;
            }
        }
        return returnList;
    }

    public void setWorkUnitVos(List<WorkUnitVo> workUnitVos) {
        this.workUnitVos = workUnitVos;
    }

    public String getWorkUnitTypeCode() {
        return workUnitTypeCode;
    }

    public void setWorkUnitTypeCode(String workUnitTypeCode) {
        this.workUnitTypeCode = workUnitTypeCode;
    }

    /**
     * The order is typeText, then workUnitText, then operationText, else null, and an empty string
     * counts as set. Example: typeText null and workUnitText "A" gives "A" even when operationText
     * is also set.
     */
    public String getTypeText() {
        String returnText = typeText;
        if (returnText == null){
            if( workUnitText != null){
                returnText = workUnitText;
            }else if(operationText != null){
                returnText = operationText;
            }
        }
        return returnText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public int getLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(int lockFlag) {
        this.lockFlag = lockFlag;
    }
}
