/*
 * Holds an upload reply as independent fields with no behaviour. The first group locates the
 * stored file and gives its original name and size. The main* group describes the main file
 * separately, so a caller that records the upload copies whichever group it needs into its own
 * beans, such as UploadFile.
 */
package com.selralin.mgateway.vo.efeibiao.core;

/**
 * Reply of a file upload: where the stored file lies (bucket, path, stored name) and its original
 * name and size. The main* fields describe the main file of the upload, its name and suffix apart.
 */
public class OssUploadBean {

    private String bucketName;
    private String filePath;
    /**
     * fileName is the stored name; realName is the original one and corresponds to
     * UploadFile.fileRealName.
     */
    private String fileName;
    private String realName;
    /**
     * A Long wrapper, so it reads as null, not zero, when the reply leaves it out.
     */
    private Long fileSize;
    /**
     * The main* fields are separate from bucketName, filePath and fileName. Nothing here fills one
     * group from the other, so either group can be null while the other is set.
     */
    private String mainFolderPath;
    private String mainFileName;
    private String mainFileRealName;
    /**
     * Because the suffix is kept apart, a caller that needs a full file name joins it to the name
     * itself.
     */
    private String mainFileSuffix;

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

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public String getMainFolderPath() {
        return mainFolderPath;
    }

    public void setMainFolderPath(String mainFolderPath) {
        this.mainFolderPath = mainFolderPath;
    }

    public String getMainFileName() {
        return mainFileName;
    }

    public void setMainFileName(String mainFileName) {
        this.mainFileName = mainFileName;
    }

    public String getMainFileRealName() {
        return mainFileRealName;
    }

    public void setMainFileRealName(String mainFileRealName) {
        this.mainFileRealName = mainFileRealName;
    }

    public String getMainFileSuffix() {
        return mainFileSuffix;
    }

    public void setMainFileSuffix(String mainFileSuffix) {
        this.mainFileSuffix = mainFileSuffix;
    }
}
