/*
 * Payment channels such as Alipay, WeChat, balance, credit and bank, each labelled.
 */
package com.selralin.ime.mapi.enumeration;

public enum PayType {
	A("支付宝"), W("微信"), L("余额"), C("信用"), P("平安见证宝"),B("银行");

	private String desc;

	 PayType(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

}
