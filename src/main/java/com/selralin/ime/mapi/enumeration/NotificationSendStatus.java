/*
 * Delivery states of a notification: not sent, sent, then either success or failure.
 */
package com.selralin.ime.mapi.enumeration;

public enum NotificationSendStatus {
	unSend("未发送"), 
	sent("已发送"),
	sendSuccess("发送成功"),
	sendFail("发送失败");

	private String desc;

	 NotificationSendStatus(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

}
