/*
 * Enumerates purchase order operation kinds, each constant pairing its name with a Chinese label
 * from getDesc.
 */
package com.selralin.mgateway.enumeration.efeibiao;

public enum OrderOperateType {

	S("采购到货单"),
	R("采购入库"),
	I("采购验货"),
	RE("采购出库"),
	SR("补货到货单");
	
	private String desc;
	
	OrderOperateType(String desc){
		this.desc = desc;
	}
	
	public String getDesc(){
		return this.desc;
	}

}
