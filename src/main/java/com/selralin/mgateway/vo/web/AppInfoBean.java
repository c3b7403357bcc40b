/*
 * Holds the query parameters for a paged info request: page size, page number, a publish type, a
 * search text and an info type. Each value is read and written through a plain getter and setter
 * with no checks.
 */
package com.selralin.mgateway.vo.web;

public class AppInfoBean {

    /**
     * These are candidate values for infoType, but setInfoType accepts any string, so nothing ties
     * the field to these three.
     */
    public static final String INFO_TYPE_INFOMATION_I = "I";
    public static final String INFO_TYPE_INFOMATION_N = "N";
    public static final String INFO_TYPE_INFOMATION_O = "O";

    /**
     * Both paging ints stay 0 until they are set, because nothing initialises them.
     */
    private int pageSize;
    private int page;
    private String publishType;
    private String searchInfo;
    private String infoType;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getPublishType() {
        return publishType;
    }

    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    public String getSearchInfo() {
        return searchInfo;
    }

    public void setSearchInfo(String searchInfo) {
        this.searchInfo = searchInfo;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public String getInfoType() {
        return infoType;
    }
}
