/*
 * Extends ReturnMsgBean with a typed payload and a separate JSON string. Neither field is derived
 * from the other.
 */
package com.selralin.ime.vo;

public class ReturnEntityBean<T> extends ReturnMsgBean{
	private T entity;
	/**
	 * Set independently of entity, so it may be null or describe a different value.
	 */
	private String jsonStr;
	
	
	public T getEntity() {
		return entity;
	}
	public void setEntity(T entity) {
		this.entity = entity;
	}

	public String getJsonStr() {
		return jsonStr;
	}
	public void setJsonStr(String jsonStr) {
		this.jsonStr = jsonStr;
	}
}
