/*
 * Size units for inches and millimetres, each exposing its Chinese name through getDesc.
 */
package com.selralin.ime.mapi.enumeration;

public enum SizeUnit {
	A("英寸"),B("毫米");

	private String desc;

	 SizeUnit(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

}
