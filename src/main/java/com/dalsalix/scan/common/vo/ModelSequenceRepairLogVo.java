/*
 * Bean shared by the repair-log read and the repair start or finish request, and it inherits the
 * common fields of ImeCommonVo. Fields have no logic or defaults. The coded Integer fields status
 * and repairFlag are boxed, so an unset value is null.
 */
package com.dalsalix.scan.common.vo;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;
import java.util.Date;

/**
 * Repair log of one mould sequence (rs/mes/modelSequence/getModelSequenceRepairLog); as a request
 * entity it starts (status 0) or completes (status 1) an internal (repairFlag 0) or external
 * (repairFlag 1) repair.
 */
public class ModelSequenceRepairLogVo extends ImeCommonVo {
    /**
     * Boxed Long, so a record without an id keeps null here rather than 0.
     */
    private Long id;
    private String modelCode; // 模具编号
    private String sequenceNum; // 模具序号
    private String modelText; // 模具名称
    /**
     * Reading and submitting share this field. On submit only 0 and 1 carry meaning, and the
     * setter rejects no other value.
     */
    private Integer status; // 模具状态 / 提交: 0 开始, 1 完成
    /**
     * The code and the display name in the next field are separate, and setting one does not
     * update the other.
     */
    private String repairUserCode; // 维修人
    private String repairUserText; // 维修人名称
    /**
     * Only 0 and 1 are meaningful; the setter accepts any Integer, including null.
     */
    private Integer repairFlag; // 0 内修, 1 外修
    /**
     * java.util.Date is mutable and the getter returns the stored reference. Changing the returned
     * Date therefore changes this object.
     */
    private Date startDatetime; // 维修开始时间
    /**
     * A single cause code per log entry, unlike the per-cause lists in CauseDetailVo.
     */
    private String causeCode; // 维修原因
    private String remark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getSequenceNum() {
        return sequenceNum;
    }

    public void setSequenceNum(String sequenceNum) {
        this.sequenceNum = sequenceNum;
    }

    public String getModelText() {
        return modelText;
    }

    public void setModelText(String modelText) {
        this.modelText = modelText;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRepairUserCode() {
        return repairUserCode;
    }

    public void setRepairUserCode(String repairUserCode) {
        this.repairUserCode = repairUserCode;
    }

    public String getRepairUserText() {
        return repairUserText;
    }

    public void setRepairUserText(String repairUserText) {
        this.repairUserText = repairUserText;
    }

    public Integer getRepairFlag() {
        return repairFlag;
    }

    public void setRepairFlag(Integer repairFlag) {
        this.repairFlag = repairFlag;
    }

    public Date getStartDatetime() {
        return startDatetime;
    }

    public void setStartDatetime(Date startDatetime) {
        this.startDatetime = startDatetime;
    }

    public String getCauseCode() {
        return causeCode;
    }

    public void setCauseCode(String causeCode) {
        this.causeCode = causeCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
