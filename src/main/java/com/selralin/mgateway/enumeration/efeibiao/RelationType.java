/*
 * Five relation types, each a single-letter constant carrying a Chinese label.
 */
package com.selralin.mgateway.enumeration.efeibiao;

public enum RelationType {

	A("关注"),
	B("拉黑"),
	T("合作"),
	O("交易"),
	D("托管");

	private String desc;

	RelationType(String desc){
		this.desc = desc;
	}

	public String getDesc(){
		return desc;
	}
}
