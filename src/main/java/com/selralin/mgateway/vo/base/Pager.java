/*
 * Paging contract made of getter/setter pairs for record count, page count, current page and page
 * size, plus topRecords, the only boxed Integer and so nullable.
 */
package com.selralin.mgateway.vo.base;

public interface Pager {
	public void setRecordCount(int recordCount);
	public int getRecordCount();
	public void setPageCount(int pageCount);
	public int getPageCount();
	public void setPage(int page);
	public int getPage();
	public void setPageSize(int pageSize);
	public int getPageSize();
	public void setTopRecords(Integer topRecords);
	public Integer getTopRecords();
}
