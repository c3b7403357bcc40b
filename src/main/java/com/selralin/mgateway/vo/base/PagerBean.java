/*
 * Plain implementation of Pager that keeps each value in a field; the setters and getters only
 * write and read them.
 */
package com.selralin.mgateway.vo.base;

/**
 * Paging sent with a query and returned with its list. page and pageSize are set by the caller;
 * recordCount and pageCount come back from the server.
 */
public class PagerBean implements Pager {
    /**
     * The int fields are 0 until set, so a reply without paging reads as zero records and zero
     * pages.
     */
    private int recordCount;
    private int pageCount;
    private int page;
    private int pageSize;
    /**
     * The only boxed field: it stays null when unset, while the ints fall back to 0.
     */
    private Integer topRecords;

    @Override
    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    @Override
    public int getRecordCount() {
        return recordCount;
    }

    @Override
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public int getPageCount() {
        return pageCount;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public void setTopRecords(Integer topRecords) {
        this.topRecords = topRecords;
    }

    @Override
    public Integer getTopRecords() {
        return topRecords;
    }
}
