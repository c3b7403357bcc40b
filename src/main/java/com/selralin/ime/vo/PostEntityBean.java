/*
 * Wraps a request body: the calling member's id, a typed entity or its raw JSON text, paging and
 * ordering beans from the gateway package, and a notification Type. Only accessors are defined, so
 * when jsonStr is used the receiver must convert it to T itself.
 */
package com.selralin.ime.vo;

import com.selralin.mgateway.enumeration.notification.Type;
import com.selralin.mgateway.vo.base.OrderByBean;
import com.selralin.mgateway.vo.base.PagerBean;

import java.util.List;

public class PostEntityBean<T> {
	private String memberId;
	private T entity;
	/**
	 * @Function: 如果是json字符串请传给这个对象 用户需要自己转化成T 不然不知道 这个T转成什么
	 */
	private String jsonStr;
	private PagerBean pager;
	private List<OrderByBean> order;
	/**
	 * Uses the gateway notification Type, not the one in com.selralin.ime.vo.notification.
	 */
	private Type cmpName;
	
	public String getMemberId() {
		return memberId;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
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
	public PagerBean getPager() {
		return pager;
	}
	public void setPager(PagerBean pager) {
		this.pager = pager;
	}
	public List<OrderByBean> getOrder() {
		return order;
	}
	public void setOrder(List<OrderByBean> order) {
		this.order = order;
	}
	public Type getCmpName() {
		return cmpName;
	}
	public void setCmpName(Type cmpName) {
		this.cmpName = cmpName;
	}
}
