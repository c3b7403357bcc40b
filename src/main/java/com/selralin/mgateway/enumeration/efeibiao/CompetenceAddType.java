/*
 * Ways permissions are granted, by user assignment or by role assignment, each with a Chinese
 * label.
 */
package com.selralin.mgateway.enumeration.efeibiao;

/**
 * 权限添加内容类型
 */
public enum CompetenceAddType {
	M("用户分配"),R("角色分配");
	
	private String desc; 
	private CompetenceAddType(String desc) {this.desc=desc;}
	public String getDesc() {return desc;}
}
