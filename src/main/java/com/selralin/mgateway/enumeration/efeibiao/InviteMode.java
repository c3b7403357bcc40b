/*
 * Two invitation channels, a shareable link or QR code versus a targeted invite, each with its
 * label.
 */
package com.selralin.mgateway.enumeration.efeibiao;

/***
 * 邀请方式：链接/二维码、定向
 *
 */
public enum InviteMode {
	LINK("链接/二维码"),
	TARGET("定向");

	private String desc;

	private InviteMode(String desc){
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}
}
