/*
 * Holds one period entry with index, name, rate and day count, each a nullable wrapper stored and
 * returned unchanged.
 */
package com.selralin.mgateway.vo.efeibiao.finance;

public class EnterprisePayTypeInfo {
	
	private Integer periodIndex;    //  期数索引
	private String 	periodName;     //   期数名字
	/**
	 * A Double, so null means unset, and unboxing it into a double throws NullPointerException.
	 */
	private Double payRate;          //账期比例
	private Integer payDays;         //  账期时间
	
	
	
	public Integer getPeriodIndex() {
		return periodIndex;
	}
	public void setPeriodIndex(Integer periodIndex) {
		this.periodIndex = periodIndex;
	}
	public String getPeriodName() {
		return periodName;
	}
	public void setPeriodName(String periodName) {
		this.periodName = periodName;
	}
	public Double getPayRate() {
		return payRate;
	}
	public void setPayRate(Double payRate) {
		this.payRate = payRate;
	}
	public Integer getPayDays() {
		return payDays;
	}
	public void setPayDays(Integer payDays) {
		this.payDays = payDays;
	}
	
	   

}
