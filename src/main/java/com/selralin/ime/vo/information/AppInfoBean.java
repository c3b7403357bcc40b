/*
 * Carries the paging and filter values of an information list request as plain mutable fields,
 * with no validation or defaults beyond what Java gives.
 */
package com.selralin.ime.vo.information;

/**
 * 请求实体类
 */
public class AppInfoBean {
    //pageSize 每页大小
    private int pageSize;
    //页码
    private int page;
    //发布类型
    private String publishType;
    //级联搜索过滤条件
    private String searchInfo;
    //信息类型，取值见 INFO_TYPE_INFOMATION_* 常量
    private String infoType;
    /**
     * infoType is a free String, so these three constants are the expected values but nothing
     * rejects others; compare with equals, since a value read from a request is a different String
     * object.
     */
    public static final String INFO_TYPE_INFOMATION_N = "N";
    public static final String INFO_TYPE_INFOMATION_O = "O";
    public static final String INFO_TYPE_INFOMATION_I = "I";

    /**
     * pageSize and page are int, so an unset request leaves both at 0 rather than null.
     */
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
