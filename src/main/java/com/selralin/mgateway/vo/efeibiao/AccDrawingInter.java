/*
 * Carries an ID string, a Boolean hasPreview flag and a preview URL string. hasPreview is boxed,
 * so it can be null, and it is not derived from previewUrl.
 */
package com.selralin.mgateway.vo.efeibiao;

public class AccDrawingInter {
    private String adId;
    private Boolean hasPreview;
    private String previewUrl;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public Boolean getHasPreview() {
        return hasPreview;
    }

    public void setHasPreview(Boolean hasPreview) {
        this.hasPreview = hasPreview;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }
}
