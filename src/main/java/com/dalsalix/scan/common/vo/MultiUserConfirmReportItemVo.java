/*
 * Carries one report entry within a multi-person confirmation: completed, scrapped and repair
 * quantities, a rework status, picture attachments, two lists of cause details and a linked
 * WorkTimeLogVo. It has only getters and setters, and nothing checks that the quantities agree
 * with each other or with the cause lists.
 */
package com.dalsalix.scan.common.vo;

import com.selralin.mgateway.vo.mes.cm.AttachmentVo;

import java.util.List;

/**
 * 多人确认汇报Item
 */
public class MultiUserConfirmReportItemVo {
    /**
     * All three quantities are Double and default to null, so a report that omits one leaves it
     * null rather than 0; callers summing them must handle null.
     */
    private Double completedQuantity;//完成数量
    private Double scrappedQuantity;//报废数量
    private Double repairQuantity;//维修数量
    /**
     * reworkStatus is a primitive int and reads 0 when never set.
     */
    private int reworkStatus;  //返修状态
    /**
     * The list setters store the caller's list reference and the getters return that same
     * reference, so adding to a returned list changes this item.
     */
    private List<AttachmentVo> confirmPictureAttachmentVoList;//确认汇报图片
    private List<CauseDetailVo> repairCauseDetailVos;//维修原因集合
    private List<CauseDetailVo> scrappedCauseDetailVos;//报废原因集合
    private WorkTimeLogVo workTimeLogVo;

    public WorkTimeLogVo getWorkTimeLogVo() {
        return workTimeLogVo;
    }

    public void setWorkTimeLogVo(WorkTimeLogVo workTimeLogVo) {
        this.workTimeLogVo = workTimeLogVo;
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

    public int getReworkStatus() {
        return reworkStatus;
    }

    public void setReworkStatus(int reworkStatus) {
        this.reworkStatus = reworkStatus;
    }

    public List<AttachmentVo> getConfirmPictureAttachmentVoList() {
        return confirmPictureAttachmentVoList;
    }

    public void setConfirmPictureAttachmentVoList(List<AttachmentVo> confirmPictureAttachmentVoList) {
        this.confirmPictureAttachmentVoList = confirmPictureAttachmentVoList;
    }

    public List<CauseDetailVo> getRepairCauseDetailVos() {
        return repairCauseDetailVos;
    }

    public void setRepairCauseDetailVos(List<CauseDetailVo> repairCauseDetailVos) {
        this.repairCauseDetailVos = repairCauseDetailVos;
    }

    public List<CauseDetailVo> getScrappedCauseDetailVos() {
        return scrappedCauseDetailVos;
    }

    public void setScrappedCauseDetailVos(List<CauseDetailVo> scrappedCauseDetailVos) {
        this.scrappedCauseDetailVos = scrappedCauseDetailVos;
    }
}
