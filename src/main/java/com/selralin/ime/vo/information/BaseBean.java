/*
 * Holds the fields shared by the information result beans that extend it, ExhibitionBean and
 * NewsBean: text, three timestamps, links, an address and a tag list, all set and read through
 * plain accessors.
 */
package com.selralin.ime.vo.information;

import java.util.Date;
import java.util.List;

/**
 * 返回实体类基类
 *
 */
public class BaseBean {

    private String title;
    private String info;
    private Date pubTm;
    private Date begTm;
    private Date endTm;
    private String urlPath;
    private String address;
    private List<TagReBean> tagRes;
    private String detailUrl;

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

    /**
     * The Date getters and setters pass the stored java.util.Date object itself, and Date is
     * mutable, so changing a returned value changes this bean.
     */
    public Date getPubTm() {
        return pubTm;
    }

    public void setPubTm(Date pubTm) {
        this.pubTm = pubTm;
    }

    public Date getBegTm() {
        return begTm;
    }

    public void setBegTm(Date begTm) {
        this.begTm = begTm;
    }

    public Date getEndTm() {
        return endTm;
    }

    public void setEndTm(Date endTm) {
        this.endTm = endTm;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The tag list is kept by reference; null and empty lists are stored as given.
     */
    public void setTagRes(List<TagReBean> tagRes) {
        this.tagRes = tagRes;
    }

    public List<TagReBean> getTagRes() {
        return tagRes;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
