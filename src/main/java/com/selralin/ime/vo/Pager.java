/*
 * Declares the accessors a paging object must provide: page size, total record count, page count,
 * current page and a nullable Integer topRecords value.
 */
package com.selralin.ime.vo;

/**
 * Pager是分页操作接口类
 */
public interface Pager {
	public int getPageSize();

	public void setPageSize(int pageSize);

	public int getRecordCount();

	public void setRecordCount(int recordCount);

	public int getPageCount();

	public void setPageCount(int pageCount);

	public int getPage();

	public void setPage(int page);

	public Integer getTopRecords();

	public void setTopRecords(Integer topRecords);
}
