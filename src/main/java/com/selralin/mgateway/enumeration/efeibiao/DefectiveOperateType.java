/*
 * Handling options for defective goods (repair, return, scrap or downgraded acceptance), each
 * exposed as a Chinese label.
 */
package com.selralin.mgateway.enumeration.efeibiao;

/**
 * 不良品操作类型
 */
public enum DefectiveOperateType {
	RP("返修"),RE("退货"),DE("报废"),DJ("降级接收");
	
	private String desc;
	private DefectiveOperateType(String desc){
		this.desc=desc;		
	}
	
	public String getDesc() {return desc;}
    
}
