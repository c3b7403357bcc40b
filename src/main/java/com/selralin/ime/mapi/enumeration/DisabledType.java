/*
 * Enabled/disabled flag whose two constants carry Chinese labels through getDesc.
 */
package com.selralin.ime.mapi.enumeration;

public enum DisabledType {
	E("启用"), D("禁用");

	private String desc;

	 DisabledType(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

}
