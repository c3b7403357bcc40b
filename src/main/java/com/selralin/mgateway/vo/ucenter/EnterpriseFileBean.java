/*
 * Holds one file entry as three strings read and written directly by plain getters and setters,
 * with no checks, so any field may be null or empty; EnterpriseBean keeps lists of these.
 */
package com.selralin.mgateway.vo.ucenter;

public class EnterpriseFileBean {

    private String fileType;
    private String fileModel;
    private String urlPath;

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileModel() {
        return fileModel;
    }

    public void setFileModel(String fileModel) {
        this.fileModel = fileModel;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

   
}
