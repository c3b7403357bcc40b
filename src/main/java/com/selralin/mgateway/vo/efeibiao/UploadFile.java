/*
 * Describes a stored file with five independent fields and no behaviour. A caller copies values
 * from an upload reply into it field by field.
 */
package com.selralin.mgateway.vo.efeibiao;

/**
 * A stored file attached to an inquiry item file: bucket, path, stored name, original name and
 * size, as the upload reply gave them.
 */
public class UploadFile {

    private String bucketName;
    private String filePath;
    /**
     * fileName is the stored name and fileRealName the original one. OssUploadBean calls the
     * original name realName, so copying from it maps realName to fileRealName here.
     */
    private String fileName;
    private String fileRealName;
    /**
     * A Long wrapper, so a missing size reads as null rather than zero.
     */
    private Long fileSize;

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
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

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }
}
