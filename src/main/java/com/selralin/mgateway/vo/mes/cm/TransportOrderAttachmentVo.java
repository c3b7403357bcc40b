/*
 * Holds one transport-order attachment record, with its code and file name, plus accessors and a
 * readable toString.
 */
package com.selralin.mgateway.vo.mes.cm;

public class TransportOrderAttachmentVo {
    private long id;
    private long transportOrderId;
    private String attachmentCode;
    private String fileName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Under JavaBeans naming this pair exposes the property as transportorderid, while toString
     * labels the value transportOrderId.
     */
    public long getTransportorderid() {
        return transportOrderId;
    }

    public void setTransportorderid(long transportorderid) {
        this.transportOrderId = transportorderid;
    }

    public String getAttachmentCode() {
        return attachmentCode;
    }

    public void setAttachmentCode(String attachmentCode) {
        this.attachmentCode = attachmentCode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null file name prints as 'null'.
        return "TransportOrderAttachment{" +
                "id=" + id +
                ", transportOrderId=" + transportOrderId +
                ", attachmentCode='" + attachmentCode + '\'' +
                ", fileName='" + fileName + '\'' +
                '}';
    }
}
