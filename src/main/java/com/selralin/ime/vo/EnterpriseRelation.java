/*
 * Records one relation between two enterprises. It holds the id strings of the initiating and
 * receiving sides and, when set, the full EnterpriseInfo objects for each side, along with a
 * RelationType, an Integer type and two counters.
 */
package com.selralin.ime.vo;

import com.selralin.ime.mapi.enumeration.RelationType;

public class EnterpriseRelation extends BaseEntity {

	private String reId;
	private String initiatorId;// 发起方
	private String passiveId;// 被发起方
	private RelationType relationType;// 关系
	/**
	 * passiveEnterprise and passiveId are set separately, so an instance can hold an object whose
	 * enterpriseId differs from passiveId or is null. The same holds for initiatorEnterprise and
	 * initiatorId.
	 */
	private EnterpriseInfo passiveEnterprise;// 被发起方企业
	private EnterpriseInfo initiatorEnterprise;// 发起方企业
	/**
	 * trNum is Integer and totalNum is Long. Both are null until set, and unboxing either one
	 * while unset throws NullPointerException.
	 */
	private Integer trNum;
	private String sec_passiveEnterpriseName;
	/**
	 * This Integer is separate from relationType, and setting either one leaves the other
	 * unchanged.
	 */
	private Integer type;
	private Long totalNum;
	
	public String getReId() {
		return reId;
	}
	public void setReId(String reId) {
		this.reId = reId;
	}
	public String getInitiatorId() {
		return initiatorId;
	}
	public void setInitiatorId(String initiatorId) {
		this.initiatorId = initiatorId;
	}
	public String getPassiveId() {
		return passiveId;
	}
	public void setPassiveId(String passiveId) {
		this.passiveId = passiveId;
	}
	public RelationType getRelationType() {
		return relationType;
	}
	public void setRelationType(RelationType relationType) {
		this.relationType = relationType;
	}
	public EnterpriseInfo getPassiveEnterprise() {
		return passiveEnterprise;
	}
	public void setPassiveEnterprise(EnterpriseInfo passiveEnterprise) {
		this.passiveEnterprise = passiveEnterprise;
	}
	public Integer getTrNum() {
		return trNum;
	}
	public void setTrNum(Integer trNum) {
		this.trNum = trNum;
	}
	public String getSec_passiveEnterpriseName() {
		return sec_passiveEnterpriseName;
	}
	public void setSec_passiveEnterpriseName(String sec_passiveEnterpriseName) {
		this.sec_passiveEnterpriseName = sec_passiveEnterpriseName;
	}
	public EnterpriseInfo getInitiatorEnterprise() {
		return initiatorEnterprise;
	}
	public void setInitiatorEnterprise(EnterpriseInfo initiatorEnterprise) {
		this.initiatorEnterprise = initiatorEnterprise;
	}
	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public Long getTotalNum() {
		return totalNum;
	}
	public void setTotalNum(Long totalNum) {
		this.totalNum = totalNum;
	}
	
}
