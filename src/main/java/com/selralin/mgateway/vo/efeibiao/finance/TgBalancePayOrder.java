/*
 * Holds one pay record tied to a TgBalanceOrder: copies of its id and code, two EnterpriseInfo
 * parties with their ids, pay type, period values, amount, tax rate, two Integer flags and a
 * TgBalancePayOrderItem list. Values are stored and returned as given, and nothing reads them from
 * the linked TgBalanceOrder, so the copied id and code stay whatever the caller set.
 */
package com.selralin.mgateway.vo.efeibiao.finance;

import com.selralin.mgateway.vo.efeibiao.BaseEntity;
import com.selralin.mgateway.vo.efeibiao.EnterpriseInfo;

import java.math.BigDecimal;
import java.util.List;

public class TgBalancePayOrder extends BaseEntity{
	
	private String tgBalancePayOrderId;
	
	/**
	 * Back reference; TgBalanceOrder.tgBalancePayOrder points the other way, so a recursive walk
	 * over both without cycle handling does not end.
	 */
	private TgBalanceOrder tgBalanceOrder;
	
	private String tgBalanceOrderId;
	
	/**
	 * A copy, not read from tgBalanceOrder; changing the order's code later leaves this one as it
	 * was.
	 */
	private String  tgBalanceOrderCode;
	
	private EnterpriseInfo supplierEp;
	
	private String supplierManufacturerId;
	
	private EnterpriseInfo purchaseEp;
	
	private String purchaseManufacturerId;
	
	private  Integer periodAmount;
	
	/**
	 * Same name and type as the EnterprisePayType field, as is payType, but nothing here copies
	 * them from one or checks them against it.
	 */
	private Integer maxPeriod;
	
	private String payType;
	
	/**
	 * BigDecimal keeps scale, so equals treats 50.0 and 50.00 as different; compareTo returns 0
	 * for them.
	 */
	private BigDecimal payAmount;
	
	/**
	 * A Double held independently of the linked order's supplierTaxRate; the two can differ.
	 */
	private Double supplierTaxRate;
	
	/**
	 * Integer, so null is a third state beside any number the caller sets.
	 */
	private Integer sec_isDefault;
	
	private Integer needFinancialAudit;
	
	
	
	
	
	public Integer getNeedFinancialAudit() {
		return needFinancialAudit;
	}

	public void setNeedFinancialAudit(Integer needFinancialAudit) {
		this.needFinancialAudit = needFinancialAudit;
	}

	/**
	 * Shared list: the getter returns it as stored, so adding to it changes this object; null
	 * until set.
	 */
	private List<TgBalancePayOrderItem> tgBalancePayOrderItems;

	public String getTgBalancePayOrderId() {
		return tgBalancePayOrderId;
	}

	public void setTgBalancePayOrderId(String tgBalancePayOrderId) {
		this.tgBalancePayOrderId = tgBalancePayOrderId;
	}

	public List<TgBalancePayOrderItem> getTgBalancePayOrderItems() {
		return tgBalancePayOrderItems;
	}

	public void setTgBalancePayOrderItems(List<TgBalancePayOrderItem> tgBalancePayOrderItems) {
		this.tgBalancePayOrderItems = tgBalancePayOrderItems;
	}
	
	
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

	public String getTgBalanceOrderCode() {
		return tgBalanceOrderCode;
	}

	public void setTgBalanceOrderCode(String tgBalanceOrderCode) {
		this.tgBalanceOrderCode = tgBalanceOrderCode;
	}

	public EnterpriseInfo getSupplierEp() {
		return supplierEp;
	}

	public void setSupplierEp(EnterpriseInfo supplierEp) {
		this.supplierEp = supplierEp;
	}

	public String getSupplierManufacturerId() {
		return supplierManufacturerId;
	}

	public void setSupplierManufacturerId(String supplierManufacturerId) {
		this.supplierManufacturerId = supplierManufacturerId;
	}

	public EnterpriseInfo getPurchaseEp() {
		return purchaseEp;
	}

	public void setPurchaseEp(EnterpriseInfo purchaseEp) {
		this.purchaseEp = purchaseEp;
	}

	public String getPurchaseManufacturerId() {
		return purchaseManufacturerId;
	}

	public void setPurchaseManufacturerId(String purchaseManufacturerId) {
		this.purchaseManufacturerId = purchaseManufacturerId;
	}

	public Integer getPeriodAmount() {
		return periodAmount;
	}

	public void setPeriodAmount(Integer periodAmount) {
		this.periodAmount = periodAmount;
	}

	

	public Integer getMaxPeriod() {
		return maxPeriod;
	}

	public void setMaxPeriod(Integer maxPeriod) {
		this.maxPeriod = maxPeriod;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public BigDecimal getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(BigDecimal payAmount) {
		this.payAmount = payAmount;
	}

	public Double getSupplierTaxRate() {
		return supplierTaxRate;
	}

	public void setSupplierTaxRate(Double supplierTaxRate) {
		this.supplierTaxRate = supplierTaxRate;
	}

	/**
	 * Unboxing a never-set value into an int throws NullPointerException.
	 */
	public Integer getSec_isDefault() {
		return sec_isDefault;
	}

	public void setSec_isDefault(Integer sec_isDefault) {
		this.sec_isDefault = sec_isDefault;
	}
	
	
	

}
