/*
 * Inquiry order states, from unquoted through quoted, awarded, refused, cancelled and expired to
 * closed, each with its label.
 */
package com.selralin.mgateway.enumeration.efeibiao;

public enum InquiryOrderStatus {
	NEW("未报价"), QUOTATION("已报价"), SEND("已授单"), REFUSE("拒绝报价"),CANCEL("询盘取消"), IING("报价筛选中"), SQ("等待供应商接盘"), QS("成功授盘"), TO("已过期"), CL("已关闭"), CC("已取消");
	
	private String desc;
	private InquiryOrderStatus(String desc) {
		this.desc = desc;		
	}
	public String getDesc() {
		return desc;
	}
}
