/*
 * Names the third-party login sources, plus NONE, each with a Chinese display label.
 */
package com.selralin.mgateway.enumeration.efeibiao;

public enum OauthType {

	QQ("QQ"),
	WECHAT("微信"),
	WEIBO("新浪微博"),
	NONE("非第三方认证");

	private String desc;

	OauthType(String desc){
		this.desc = desc;
	}

	public String getDesc(){
		return desc;
	}

}
