/*
 * Bundles a paged notification query in one object. Request fields carry the caller's user, page,
 * page size, status and app name. Response fields carry the error code and message, the record and
 * page counts, and the page of data, and three counters give total, unread and read numbers.
 * Nothing here computes one field from another, so every count is whatever the caller set.
 */
package com.selralin.mgateway.vo.notification.v2;

import java.util.List;

/**
 * 分页查询结果
 */
public class PageQueryBean {

	private String errorCode;
	private String errorMsg;
	private Integer responseRecordCount;
	private Integer responsePageCount;
	/**
	 * Declared as List<?>, so any list type can be stored, but elements read back through
	 * getResponseData come out only as Object.
	 */
	private List<?> responseData;

	/**
	 * Three separate counters, and nothing checks that unreadNum plus readNum equals totalNum.
	 */
	private Integer totalNum;
	private Integer unreadNum;
	private Integer readNum;

	private String requestUserId;
	private Integer requestPage;
	private Integer requestPageSize;
	/**
	 * requestStatus is an Integer while status below is a String, and the two are set and read
	 * independently.
	 */
	private Integer requestStatus;
	private String requestAppName;
	private String status;

	public String getRequestUserId() {
		return requestUserId;
	}

	public void setRequestUserId(String requestUserId) {
		this.requestUserId = requestUserId;
	}

	public Integer getRequestPage() {
		return requestPage;
	}

	public void setRequestPage(Integer requestPage) {
		this.requestPage = requestPage;
	}

	public Integer getRequestPageSize() {
		return requestPageSize;
	}

	public void setRequestPageSize(Integer requestPageSize) {
		this.requestPageSize = requestPageSize;
	}

	public Integer getRequestStatus() {
		return requestStatus;
	}

	public void setRequestStatus(Integer requestStatus) {
		this.requestStatus = requestStatus;
	}

	public String getRequestAppName() {
		return requestAppName;
	}

	public void setRequestAppName(String requestAppName) {
		this.requestAppName = requestAppName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public Integer getResponseRecordCount() {
		return responseRecordCount;
	}

	public void setResponseRecordCount(Integer responseRecordCount) {
		this.responseRecordCount = responseRecordCount;
	}

	public Integer getResponsePageCount() {
		return responsePageCount;
	}

	public void setResponsePageCount(Integer responsePageCount) {
		this.responsePageCount = responsePageCount;
	}

	public List<?> getResponseData() {
		return responseData;
	}

	public void setResponseData(List<?> responseData) {
		this.responseData = responseData;
	}

	public Integer getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(Integer totalNum) {
		this.totalNum = totalNum;
	}

	public Integer getUnreadNum() {
		return unreadNum;
	}

	public void setUnreadNum(Integer unreadNum) {
		this.unreadNum = unreadNum;
	}

	public Integer getReadNum() {
		return readNum;
	}

	public void setReadNum(Integer readNum) {
		this.readNum = readNum;
	}

}
