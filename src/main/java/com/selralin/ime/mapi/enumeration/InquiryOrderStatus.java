/*
 * Lifecycle states of an inquiry order, from quote screening to success, expiry, closure or
 * cancellation.
 */
package com.selralin.ime.mapi.enumeration;

public enum InquiryOrderStatus {
	IING("报价筛选中"),
	SQ("等待供应商接盘"),
	QS("成功授盘"),
	TO("已过期"),
	CL("已关闭"),
	CC("已取消");

	private String desc;

	 InquiryOrderStatus(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

}
