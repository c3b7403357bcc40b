/*
 * Describes one operation instruction plan as a bean on ImeCommonVo. It holds the plan's number,
 * revision, name, operation code, release and validity data, and its attached drawing list, all
 * returned exactly as set.
 */
package com.selralin.mgateway.vo.mes.cm;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

import java.util.Date;
import java.util.List;

public class JobInstructionVo extends ImeCommonVo {
    /**
     * 操作指导书方案ID
     */
    private Long Id;

    /**
     * 操作指导书方案编号
     */
    private String jobInstructionNum;

    /**
     * 版本
     */
    private String jobInstructionRev;

    /**
     * 操作指导书方案名称
     */
    private String jobInstructionName;

    /**
     * 对应工序编码
     */
    private String operationCode;

    /**
     * 发布标识位 0：未发布 1：已发布
     */
    private Integer releaseFlag;

    /**
     * 发布时间
     */
    private Date releaseDate;

    /**
     * 生效时间
     */
    private String effectiveDate;

    /**
     * 失效时间
     */
    private String expirationDate;

    /**
     * 是否为该关联类型的默认数据
     */
    private Integer isDefault;

    /**
     *
     * 当前操作指导书下的图纸信息
     */
    private List<JobInstructionApplicationDrawingVo>  jobInstructionApplicationDrawingVoList;

    /**
     * The field is spelled Id with a capital I, but bean introspection works from these accessor
     * names, so the property is exposed as id.
     */
    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        // No this. prefix is needed because Java names are case-sensitive, so parameter id does
        // not hide field Id.
        Id = id;
    }

    public String getJobInstructionNum() {
        return jobInstructionNum;
    }

    public void setJobInstructionNum(String jobInstructionNum) {
        this.jobInstructionNum = jobInstructionNum;
    }

    public String getJobInstructionRev() {
        return jobInstructionRev;
    }

    public void setJobInstructionRev(String jobInstructionRev) {
        this.jobInstructionRev = jobInstructionRev;
    }

    public String getJobInstructionName() {
        return jobInstructionName;
    }

    public void setJobInstructionName(String jobInstructionName) {
        this.jobInstructionName = jobInstructionName;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    /**
     * releaseFlag is an Integer, so an unset flag is null; unboxing it into int throws
     * NullPointerException.
     */
    public Integer getReleaseFlag() {
        return releaseFlag;
    }

    public void setReleaseFlag(Integer releaseFlag) {
        this.releaseFlag = releaseFlag;
    }

    /**
     * releaseDate is a Date while the effective and expiration times are Strings, so any
     * comparison between them needs parsing done elsewhere, with a format this class does not fix.
     */
    public Date getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(Date releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Returns the stored list reference itself, and the setter keeps the caller's list, so edits
     * through either side change this object's drawings.
     */
    public List<JobInstructionApplicationDrawingVo> getJobInstructionApplicationDrawingVoList() {
        return jobInstructionApplicationDrawingVoList;
    }

    public void setJobInstructionApplicationDrawingVoList(List<JobInstructionApplicationDrawingVo> jobInstructionApplicationDrawingVoList) {
        this.jobInstructionApplicationDrawingVoList = jobInstructionApplicationDrawingVoList;
    }
}
