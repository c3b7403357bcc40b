/*
 * Third-party login providers, with NONE labelled as non-third-party authentication.
 */
package com.selralin.ime.mapi.enumeration;

public enum OauthType {
	QQ("QQ"), WECHAT("微信"), WEIBO("新浪微博"),NONE("非第三方认证");

	private String desc;

	 OauthType(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

}
