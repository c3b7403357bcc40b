/*
 * Two size units, A and B, each with a Chinese label.
 */
package com.selralin.mgateway.enumeration.efeibiao;

public enum SizeUnit {

	A("英寸"),
	B("毫米");
	
	private String desc;
	
	SizeUnit(String desc){
		this.desc = desc;
	}
	
	public String getDesc(){
		return desc;
	}
}
