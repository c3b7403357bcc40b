/*
 * Lists a notification's send states, each with a fixed Chinese label returned by getDesc.
 */
package com.selralin.mgateway.enumeration.efeibiao;

public enum NotificationSendStatus {

	unSend("未发送"),		//未发送
	sent("已发送"),		//已发送，不管成功、失败
	sendSuccess("发送成功"),
	sendFail("发送失败");

	private String desc;

	NotificationSendStatus(String desc){
		this.desc = desc;
	}

	public String getDesc(){
		return desc;
	}
}
