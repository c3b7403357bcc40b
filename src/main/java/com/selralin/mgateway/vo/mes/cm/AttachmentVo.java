/*
 * Identifies a saved attachment by its code and gives the path used to show it.
 */
package com.selralin.mgateway.vo.mes.cm;

/**
 * A saved attachment: attachmentCode identifies it, savePath is the path the picture is shown
 * from (/mes/common/showPictureAttachment?imgPath=savePath).
 */
public class AttachmentVo {
    private String attachmentCode;
    /**
     * When placed in the imgPath query, a path containing spaces, & or similar characters needs
     * URL encoding.
     */
    private String savePath;

    public String getAttachmentCode() {
        return attachmentCode;
    }

    public void setAttachmentCode(String attachmentCode) {
        this.attachmentCode = attachmentCode;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
}
