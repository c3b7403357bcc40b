/*
 * Shipping methods, each constant paired with a Chinese label that getDesc returns.
 */
package com.selralin.ime.mapi.enumeration;

public enum DeliveryMethod {
	A("快递"), B("汽运"), C("水运"), D("铁道运输"), E("空运"), F("不限");

	private String desc;

	 DeliveryMethod(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

}
