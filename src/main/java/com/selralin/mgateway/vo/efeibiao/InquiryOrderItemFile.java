/*
 * Describes one file attached to an inquiry order item: its name, real name, path, bucket and id
 * strings, the sec_ URL strings, a showType number and an UploadFile object. It refers to its item
 * and its order both by id string and by object reference, while InquiryOrderItem holds these
 * files in a list, so the two classes can point at each other. Every accessor only stores or
 * returns its field.
 */
package com.selralin.mgateway.vo.efeibiao;

public class InquiryOrderItemFile extends BaseEntity {
    private String inquiryOrderItemFileId;
    private String inquiryOrderItemId;  //询价单明细id
    /**
     * Once this is set and the item's list also holds this file, the two objects form a cycle, so
     * code that walks the graph recursively, such as a serializer following every property, must
     * stop at one side.
     */
    private InquiryOrderItem inquiryOrderItem;  //询价单明细
    private String inquiryOrderId;  //询价单id
    private InquiryOrder inquiryOrder;  //询价单
    private String fileName;    //文件名
    private String fileRealName;
    private String filePath;    //文件路径
    private String fileBucketName;
    private String fileId;  //关联文件路径的方式
    private String sec_thumbnailUrl;
    private String sec_realUrl;
    /**
     * Both arrays are kept by reference and their getters return the same arrays, so changes a
     * caller makes after setting them show here.
     */
    private String[] sei_inquiryOrderId;
    private String[] sei_inquiryOrderItemId;
    /**
     * An Integer, so null stays distinct from every number and must be checked before unboxing.
     */
    private Integer showType;
    /**
     * Kept apart from the flat fileName, filePath and fileId strings, and nothing here copies
     * values between the UploadFile and them.
     */
    private UploadFile file;    //文件

    public String getInquiryOrderItemFileId() {
        return inquiryOrderItemFileId;
    }

    public void setInquiryOrderItemFileId(String inquiryOrderItemFileId) {
        this.inquiryOrderItemFileId = inquiryOrderItemFileId;
    }

    public InquiryOrder getInquiryOrder() {
        return inquiryOrder;
    }

    public void setInquiryOrder(InquiryOrder inquiryOrder) {
        this.inquiryOrder = inquiryOrder;
    }

    public String getInquiryOrderId() {
        return inquiryOrderId;
    }

    public void setInquiryOrderId(String inquiryOrderId) {
        this.inquiryOrderId = inquiryOrderId;
    }

    public InquiryOrderItem getInquiryOrderItem() {
        return inquiryOrderItem;
    }

    public void setInquiryOrderItem(InquiryOrderItem inquiryOrderItem) {
        this.inquiryOrderItem = inquiryOrderItem;
    }

    public String getInquiryOrderItemId() {
        return inquiryOrderItemId;
    }

    public void setInquiryOrderItemId(String inquiryOrderItemId) {
        this.inquiryOrderItemId = inquiryOrderItemId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileRealName() {
        return fileRealName;
    }

    public void setFileRealName(String fileRealName) {
        this.fileRealName = fileRealName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileBucketName() {
        return fileBucketName;
    }

    public void setFileBucketName(String fileBucketName) {
        this.fileBucketName = fileBucketName;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public Integer getShowType() {
        return showType;
    }

    public void setShowType(Integer showType) {
        this.showType = showType;
    }

    public UploadFile getFile() {
        return file;
    }

    public void setFile(UploadFile file) {
        this.file = file;
    }

    public String getSec_thumbnailUrl() {
        return sec_thumbnailUrl;
    }

    public void setSec_thumbnailUrl(String sec_thumbnailUrl) {
        this.sec_thumbnailUrl = sec_thumbnailUrl;
    }

    public String getSec_realUrl() {
        return sec_realUrl;
    }

    public void setSec_realUrl(String sec_realUrl) {
        this.sec_realUrl = sec_realUrl;
    }

    public String[] getSei_inquiryOrderId() {
        return sei_inquiryOrderId;
    }

    public void setSei_inquiryOrderId(String[] sei_inquiryOrderId) {
        this.sei_inquiryOrderId = sei_inquiryOrderId;
    }

    public String[] getSei_inquiryOrderItemId() {
        return sei_inquiryOrderItemId;
    }

    public void setSei_inquiryOrderItemId(String[] sei_inquiryOrderItemId) {
        this.sei_inquiryOrderItemId = sei_inquiryOrderItemId;
    }
}
