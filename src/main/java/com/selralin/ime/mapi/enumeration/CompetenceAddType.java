/*
 * Two assignment kinds, each carrying a Chinese display label returned by getDesc.
 */
package com.selralin.ime.mapi.enumeration;

public enum CompetenceAddType {
	M("用户分配"), R("角色分配");

	private String desc;

	 CompetenceAddType(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

}
