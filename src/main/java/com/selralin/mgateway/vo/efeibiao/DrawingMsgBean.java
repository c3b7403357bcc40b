/*
 * Carries three preview URL strings for small, medium and big sizes. Each is set on its own, so
 * any of them may be null while the others are filled.
 */
package com.selralin.mgateway.vo.efeibiao;

public class DrawingMsgBean {
    private String smallPreviewUrl;
    private String mediumPreviewUrl;
    private String bigPreviewUrl;

    public String getSmallPreviewUrl() {
        return smallPreviewUrl;
    }

    public void setSmallPreviewUrl(String smallPreviewUrl) {
        this.smallPreviewUrl = smallPreviewUrl;
    }

    public String getMediumPreviewUrl() {
        return mediumPreviewUrl;
    }

    public void setMediumPreviewUrl(String mediumPreviewUrl) {
        this.mediumPreviewUrl = mediumPreviewUrl;
    }

    public String getBigPreviewUrl() {
        return bigPreviewUrl;
    }

    public void setBigPreviewUrl(String bigPreviewUrl) {
        this.bigPreviewUrl = bigPreviewUrl;
    }
}
