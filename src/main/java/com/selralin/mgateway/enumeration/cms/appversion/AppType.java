/*
 * Lists app types, each constant paired with a fixed display label that getDesc returns unchanged.
 */
package com.selralin.mgateway.enumeration.cms.appversion;

/**APP类型枚举**/
public enum AppType {
	SELRALIN("示例应用"),IMEFUTUREMES("示例应用MES"),DRAWINGPLUGIN("图纸云插件");	
	private String desc;	
	private AppType(String desc) {
		this.desc = desc;
	}
	public String getDesc() {
		return desc;
	}	
}
