/*
 * Three-value enum that pairs each processing code with its Chinese label, set once in the
 * constructor and read through getDesc.
 */
package com.selralin.mgateway.enumeration.efeibiao;

/**
 * Processing type of an inquiry (加工类型): from stock, purchased, or outsourced. Like PartType,
 * the codes abbreviate the Chinese desc; valueOf() matches the code, never the desc.
 */
public enum ProcessType {

	KC("库存"),
	CG("采购"),
	WW("委外");

	private String desc;

	ProcessType(String desc){
		this.desc = desc;
	}

	public String getDesc(){
		return desc;
	}
}
