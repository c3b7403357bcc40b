/*
 * Carries one upload. It only stores the three values and does not check that the file exists.
 */
package com.selralin.mapi.vo.mes;

import java.io.File;

/**
 * A file to upload with a request: it goes out as a form part named fileKey, with relativeName
 * as its file name.
 */
public class MesFile {
    /**
     * A java.io.File is only a path; nothing here opens or reads it. All three fields start as
     * null.
     */
    private File file;
    private String fileKey;
    private String relativeName;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public String getRelativeName() {
        return relativeName;
    }

    public void setRelativeName(String relativeName) {
        this.relativeName = relativeName;
    }
}
