/*
 * Holds two string codes for a delivery order query, each freely settable and null until assigned,
 * with no field checked or derived.
 */
package com.selralin.ime.purchase.print;

/**发货单请求
 */
public class DeliverOrderRequest {
	
	private String insideOrderCode;//询价单物料单项Code
	private String deliverCode;//采购需求Code或询价单Code
	public String getInsideOrderCode() {
		return insideOrderCode;
	}
	public void setInsideOrderCode(String insideOrderCode) {
		this.insideOrderCode = insideOrderCode;
	}
	public String getDeliverCode() {
		return deliverCode;
	}
	public void setDeliverCode(String deliverCode) {
		this.deliverCode = deliverCode;
	}
}
