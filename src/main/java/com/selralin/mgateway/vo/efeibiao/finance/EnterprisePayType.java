/*
 * Groups a pay type string, a period count and a list of EnterprisePayTypeInfo entries; setters
 * store values as given and getters return them, so the list is shared with the caller, not
 * copied.
 */
package com.selralin.mgateway.vo.efeibiao.finance;

import java.util.List;

public class EnterprisePayType {
	
	private String payType;  // 类型
	private Integer  maxPeriod; // 期数
	private List<EnterprisePayTypeInfo> infos;  
	public String getPayType() {
		return payType;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
	public Integer getMaxPeriod() {
		return maxPeriod;
	}
	public void setMaxPeriod(Integer maxPeriod) {
		this.maxPeriod = maxPeriod;
	}
	public List<EnterprisePayTypeInfo> getInfos() {
		return infos;
	}
	public void setInfos(List<EnterprisePayTypeInfo> infos) {
		this.infos = infos;
	}
	
	

}
