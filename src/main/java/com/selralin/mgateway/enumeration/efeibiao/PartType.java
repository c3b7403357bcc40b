/*
 * Classifies parts into five kinds, each constant carrying a Chinese description from getDesc.
 */
package com.selralin.mgateway.enumeration.efeibiao;

public enum PartType {

	FBJ("非标件"),
	BZJ("标准件"),
	SCYL("生产原料"),
	GXWX("工序外协"),
	FWJ("服务件");

	private String desc;

	PartType(String desc){
		this.desc = desc;
	}

	public String getDesc(){
		return desc;
	}
}
