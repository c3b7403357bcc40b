/*
 * Operation kinds recorded in logs, from add, delete and update to approve and reject, each with a
 * one-letter code.
 */
package com.selralin.mgateway.enumeration.efeibiao;

/**日志类型**/
public enum LogType {
	A("添加"),D("删除"),U("修改"),P("发布"),F("封锁"),L("锁定"),
	J("对接"),E("启用"),T("禁用"),S("激活"),C("通过"),R("拒绝");		
	
	private String desc;	
	private LogType(String desc) {
		this.desc = desc;
	}	
	public String getDesc() {
		return desc;
	}
}
