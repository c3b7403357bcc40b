/*
 * Carries the fields shared by listed items: title, description, publish, start and end times, a
 * URL path, an address, a tag list and a detail URL. ExhibitionBean and NewsBean extend it with
 * their own ids and types. Every accessor just stores or returns the reference it is given.
 */
package com.selralin.mgateway.vo.web;

import java.util.Date;
import java.util.List;

public class BaseBean {
    private String title; // 标题
    private String info; // 描述
    /**
     * The three Date fields are independent: nothing checks that any of them is non-null or that
     * begTm comes before endTm.
     */
    private Date pubTm; // 发布时间
    private Date begTm; // 开始时间
    private Date endTm; // 结束时间
    private String urlPath;
    private String address;//地址
    /**
     * The list is stored as passed, so later changes a caller makes to that list show through
     * getTagRes.
     */
    private List<TagReBean> tagRes;//标签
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
