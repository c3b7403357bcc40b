/*
 * Relation kinds labelled follow, block, trade and order, read through getDesc.
 */
package com.selralin.ime.mapi.enumeration;

public enum RelationType {
	A("关注"), 
	B("拉黑"),
	T("交易"),
	O("订单");

	private String desc;

	 RelationType(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

}
