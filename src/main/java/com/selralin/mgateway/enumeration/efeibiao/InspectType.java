/*
 * Each inspection mode stores one Chinese label, which getDesc returns unchanged.
 */
package com.selralin.mgateway.enumeration.efeibiao;

/**
 * 检验类型：S--抽检、F--全检、E--免检、A--系统
 *
 */
public enum InspectType {
	S("抽检"),
	F("全检"),
	E("免检"),
	A("系统");

	private String desc;

	private InspectType(String desc){
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}
}
