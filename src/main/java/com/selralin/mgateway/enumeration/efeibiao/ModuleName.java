/*
 * Module names for users and permissions, M and C, each with a label.
 */
package com.selralin.mgateway.enumeration.efeibiao;

/**用户模块、权限模块**/
public enum ModuleName {
	M("用户"),C("权限");
	
	private String desc; 
	private ModuleName(String desc) {
		this.desc=desc;
	}	
	public String getDesc() {
		return desc;
	}	
}
