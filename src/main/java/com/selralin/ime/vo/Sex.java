/*
 * Two-value enum that pairs each sex code with its Chinese label.
 */
package com.selralin.ime.vo;

/**
 * A person's sex as the user centre codes it; valueOf matches the code, getDesc gives the label.
 */
public enum Sex {
	M("男"), F("女");

	private String desc;

	Sex(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

}
