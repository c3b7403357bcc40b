/*
 * Holds one line of a TgBalanceOrder: the parent's id and object, a TradeOrder id and object, and
 * three BigDecimal amounts, each stored and returned without checks or computation.
 */
package com.selralin.mgateway.vo.efeibiao.finance;

import com.selralin.mgateway.vo.efeibiao.BaseEntity;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder;

import java.math.BigDecimal;

public class TgBalanceOrderItem extends BaseEntity{

	private  String tgBalanceOrderItemId;

	private  String tgBalanceOrderId;

	/**
	 * Back reference to the parent; with the parent's item list it forms a cycle, and no setter
	 * keeps the two sides or tgBalanceOrderId in step.
	 */
	private  TgBalanceOrder tgBalanceOrder;

	/**
	 * Held apart from tradeOrder; setting one leaves the other unchanged.
	 */
	private  String tradeOrderId;
	
	private  TradeOrder tradeOrder;
	
	private  BigDecimal orderAmount;
	
	private  BigDecimal changeAmount;
	
	/**
	 * Not computed from orderAmount and changeAmount here; whatever the caller set is returned.
	 */
	private  BigDecimal balanceAmount;
	
	/**
	 * Kept separate from tgBalanceOrderItemId; null and an empty array are distinct, and the
	 * getter hands back the same array instance.
	 */
	private  String[] sei_tgBalanceOrderItemId ;

	public TgBalanceOrder getTgBalanceOrder() {
		return tgBalanceOrder;
	}

	public void setTgBalanceOrder(TgBalanceOrder tgBalanceOrder) {
		this.tgBalanceOrder = tgBalanceOrder;
	}

	public String getTgBalanceOrderId() {
		return tgBalanceOrderId;
	}

	public void setTgBalanceOrderId(String tgBalanceOrderId) {
		this.tgBalanceOrderId = tgBalanceOrderId;
	}

	public TradeOrder getTradeOrder() {
		return tradeOrder;
	}

	public void setTradeOrder(TradeOrder tradeOrder) {
		this.tradeOrder = tradeOrder;
	}

	public String getTradeOrderId() {
		return tradeOrderId;
	}

	public void setTradeOrderId(String tradeOrderId) {
		this.tradeOrderId = tradeOrderId;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public BigDecimal getChangeAmount() {
		return changeAmount;
	}

	public void setChangeAmount(BigDecimal changeAmount) {
		this.changeAmount = changeAmount;
	}

	public BigDecimal getBalanceAmount() {
		return balanceAmount;
	}

	public void setBalanceAmount(BigDecimal balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	public String getTgBalanceOrderItemId() {
		return tgBalanceOrderItemId;
	}

	public void setTgBalanceOrderItemId(String tgBalanceOrderItemId) {
		this.tgBalanceOrderItemId = tgBalanceOrderItemId;
	}

	public String[] getSei_tgBalanceOrderItemId() {
		return sei_tgBalanceOrderItemId;
	}

	public void setSei_tgBalanceOrderItemId(String[] sei_tgBalanceOrderItemId) {
		this.sei_tgBalanceOrderItemId = sei_tgBalanceOrderItemId;
	}

}
