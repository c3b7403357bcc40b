/*
 * Two-value enum; valueOf matches the code NORMAL or ENTERPRISE, and getDesc returns the Chinese
 * label.
 */
package com.selralin.mgateway.enumeration.efeibiao;

/**
 * Kind of member account, coded like LoginResult's user types: NORMAL for a personal account,
 * ENTERPRISE for an enterprise account.
 */
public enum MemberType {
	NORMAL("个人"), ENTERPRISE("企业");

	private String desc;
	private MemberType(String desc) {
		this.desc = desc;
	}
	public String getDesc() {
		return desc;
	}
}
