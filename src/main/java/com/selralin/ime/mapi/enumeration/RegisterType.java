/*
 * Registration verification channels: phone, email or third-party OAuth, each with a label.
 */
package com.selralin.ime.mapi.enumeration;

public enum RegisterType {
	PHONE("手机号验证"), EMAIL("邮箱验证"),OAUTH("第三方oauth");

	private String desc;

	 RegisterType(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

}
