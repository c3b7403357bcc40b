/*
 * Enabled and disabled status codes, E and D, each with a label.
 */
package com.selralin.mgateway.enumeration.efeibiao;

public enum DisabledType {
	E("启用"),D("禁用");
	
	private String desc;
	private DisabledType(String desc) {
		this.desc = desc;
	}
	public String getDesc() {
		return desc;
	}
}
