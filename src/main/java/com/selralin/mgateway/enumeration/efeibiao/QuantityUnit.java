/*
 * Quantity units keyed by single letters A to N; getDesc gives the Chinese unit word for each.
 */
package com.selralin.mgateway.enumeration.efeibiao;

/**
 * @description 数量单位
 */
public enum QuantityUnit {

	A("件"),
	B("张"),
	C("只"),
	D("双"),
	E("台"),
	F("卷"),
	G("辆"),
	H("箱"),
	I("包"),
	J("套"),
	K("桶"),
	L("打"),
	M("袋"),
	N("个");
	private String desc;

	QuantityUnit(String desc){
		this.desc = desc;
	}

	public String getDesc(){
		return desc;
	}
}
