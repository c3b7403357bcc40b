/*
 * Two-value enum; the code is the constant name, and getDesc gives its Chinese label.
 */
package com.selralin.mgateway.enumeration.efeibiao;

/**
 * Which side of an order a comment is about; the codes are the SUPPLIER and PURCHASE of
 * CommentTypeMap.
 */
public enum CommentType {
	SUPPLIER("供应商评价"), PURCHASE("采购商评价");

	private String desc;
	private CommentType(String desc) {
		this.desc = desc;
	}
	public String getDesc() {
		return desc;
	}
}
