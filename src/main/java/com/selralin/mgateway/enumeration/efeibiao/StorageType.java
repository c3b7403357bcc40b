/*
 * Two storage type constants, N and I, each with a Chinese label.
 */
package com.selralin.mgateway.enumeration.efeibiao;

public enum StorageType {
	
	N("数量调整"),
	I("质检不合格");
	
	private String desc;
	
	StorageType(String desc){
		this.desc = desc;
	}
	
	public String getDesc(){
		return desc;
	}

}
