/*
 * Lists project statuses from awaiting purchase to completed; each carries a Chinese label read
 * through getDesc().
 */
package com.selralin.mgateway.enumeration.efeibiao.project;

public enum ProjectInfoStatus {

	WAITFORPURCHASE("待采购"),
	INQUIRY("询盘阶段"),
	TRADEORDER("订单阶段"),
	COMPLETE("已完成");


	private String desc;

	ProjectInfoStatus(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

}
