/*
 * Two module constants, labelled user and permission in Chinese through getDesc.
 */
package com.selralin.ime.mapi.enumeration;

public enum ModuleName {
	M("用户"), C("权限");

	private String desc;

	 ModuleName(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

}
