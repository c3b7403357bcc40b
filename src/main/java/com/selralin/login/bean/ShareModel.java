/*
 * Plain holder of the share data of one page; it only stores and returns the four values.
 */
package com.selralin.login.bean;

/**
 * What a page offers to share: title, summary, link and picture. Passed to WebActivity as JSON
 * under the "share" extra.
 */
public class ShareModel {

    private String title;
    /**
     * All four fields start as null, so a page that sets only some of them leaves the rest null.
     */
    private String info;
    private String url;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
