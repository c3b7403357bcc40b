/*
 * Marks whether an amount operation adds or deducts, with a Chinese label per constant.
 */
package com.selralin.mgateway.enumeration.efeibiao;

/**
 * @description 金额操作状态
 */
public enum OperateStatus {
	 ADD("增加"),
	 SUB("扣除");
	
	private String desc;
	
	OperateStatus(String desc){
		this.desc=desc;
	}
	
	public String getDesc(){
		return desc;
	}

}
