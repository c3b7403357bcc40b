/*
 * Lists app platform categories; each constant holds a fixed Chinese label that getDesc returns.
 */
package com.selralin.mgateway.enumeration.cms.appversion;

/**APP系统枚举**/
public enum AppCategory {
	UNCATEGORY("未分类"),ANDROID("安卓"),IOS("苹果");	
	private String desc;	
	private AppCategory(String desc) {
		this.desc = desc;
	}
	public String getDesc() {
		return desc;
	}	
}
