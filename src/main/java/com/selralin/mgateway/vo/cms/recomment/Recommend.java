/*
 * Plain holder of one recommendation slot. The page field is a RecommendPage value and the others
 * are plain Strings.
 */
package com.selralin.mgateway.vo.cms.recomment;

import com.selralin.mgateway.enumeration.cms.recommend.RecommendPage;

/**
 * A recommendation slot (banner) of the portal: asked for by page (se_p__recommendPage), it
 * carries a title, a short info text, the picture address and the link it opens.
 */
public class Recommend {

    /**
     * se_p__recommendPage is used as it stands; its getter and setter repeat the same name after
     * get and set.
     */
    private RecommendPage se_p__recommendPage;
    /**
     * title and info start as null until set.
     */
    private String title;
    private String info;
    /**
     * Both addresses are plain Strings, neither parsed nor checked here.
     */
    private String picUrl;
    private String infoLink;

    public RecommendPage getSe_p__recommendPage() {
        return se_p__recommendPage;
    }

    public void setSe_p__recommendPage(RecommendPage se_p__recommendPage) {
        this.se_p__recommendPage = se_p__recommendPage;
    }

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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getInfoLink() {
        return infoLink;
    }

    public void setInfoLink(String infoLink) {
        this.infoLink = infoLink;
    }
}
