/*
 * Pairs a drawing's displayed file name with the path used to fetch it.
 */
package com.selralin.mgateway.vo.mes.cm;

/**
 * A drawing file attached to a job instruction; savePath is the path it is shown from.
 */
public class JobInstructionApplicationDrawingVo {
    /**
     * fileName is for display; savePath, not fileName, locates the file.
     */
    private String fileName;
    private String savePath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
}
