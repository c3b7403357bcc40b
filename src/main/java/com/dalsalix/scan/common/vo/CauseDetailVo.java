/*
 * Plain bean with getters and setters and no logic; every field is null until set. Pictures live
 * in two separate lists, picked media and stored attachments, and nothing here merges or counts
 * them together.
 */
package com.dalsalix.scan.common.vo;

import com.luck.picture.lib.entity.LocalMedia;
import com.selralin.mgateway.vo.mes.cm.AttachmentVo;
import java.util.List;

/**
 * One defect, repair or scrap cause entered for a report: the cause, its quantity and remark,
 * the pictures picked on the device and, when read back, the saved attachments.
 */
public class CauseDetailVo {
    private String causeCode; // 原因代码
    private String causeText; // 原因简述
    /**
     * Boxed Double, so an unset quantity is null rather than 0, and unboxing it in arithmetic
     * throws NullPointerException.
     */
    private Double quantity; // 数量
    private String causeMemo; // 备注
    private List<LocalMedia> pictureList; // 本地选择的图片
    private List<AttachmentVo> defectCauseAttachmentVoList; // 已保存的图片附件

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

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public String getCauseMemo() {
        return causeMemo;
    }

    public void setCauseMemo(String causeMemo) {
        this.causeMemo = causeMemo;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show in this object.
     */
    public List<LocalMedia> getPictureList() {
        return pictureList;
    }

    /**
     * Stores the caller's list reference as given. Later changes made through either reference are
     * shared.
     */
    public void setPictureList(List<LocalMedia> pictureList) {
        this.pictureList = pictureList;
    }

    public List<AttachmentVo> getDefectCauseAttachmentVoList() {
        return defectCauseAttachmentVoList;
    }

    public void setDefectCauseAttachmentVoList(List<AttachmentVo> defectCauseAttachmentVoList) {
        this.defectCauseAttachmentVoList = defectCauseAttachmentVoList;
    }
}
