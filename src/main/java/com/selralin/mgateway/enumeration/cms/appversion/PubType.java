/*
 * Publication states (published, draft and blocked), each with a Chinese label from getDesc.
 */
package com.selralin.mgateway.enumeration.cms.appversion;

public enum PubType {
	P("发布"),D("草稿"),R("封锁");	
	private String desc;	
	private PubType(String desc) {
		this.desc = desc;
	}
	public String getDesc() {
		return desc;
	}	
}
