/*
 * Actions an invitation can lead to, covering quoting, awarding, shipping, registration and
 * price-comparison notes.
 */
package com.selralin.mgateway.enumeration.efeibiao;

public enum InviteType {
	Q("报价"),UQ("修改报价"),RQ("确认报价"),R("授盘"),D("发货"),UR("注册"),NR("普通注册"),DQ("比价备注");
	
	private String desc;
	private InviteType(String desc) {
		this.desc = desc;
	}
	public String getDesc() {
		return desc;
	}	
}
