/*
 * Delivery methods (supplier delivery, courier logistics or self pickup), each with a Chinese
 * label from getDesc.
 */
package com.selralin.mgateway.enumeration.efeibiao;

/**
 * @description 送货方式
 */
public enum SendMethod {

	SUPPLIER("供应商送货"),
	LOGISTICS("快递物流"),
	SELF("自提");
	
	private String desc;

	SendMethod(String desc){
		this.desc = desc;
	}

	public String getDesc(){
		return desc;
	}
}
