/*
 * Carries one member account for a response: its identifiers, type and description, profile and
 * contact fields, and the enterprise profile as a nested EnterpriseInfoResBean. Each field sits
 * behind a plain getter and setter pair with no checks, and the implicit constructor leaves all of
 * them null. enterpriseInfo and enterpriseInfoId are set separately, so the id need not match the
 * nested bean's id unless the caller makes it so.
 */
package com.selralin.mgateway.vo.efeibiao.member;

import java.util.List;

public class MemberResBean {

	private String id;
	private String memberType;
	private String memberTypeDesc;
	/**
	 * Holds a reference to the nested bean rather than a copy, so later changes made through that
	 * bean's setters also show up here.
	 */
	private EnterpriseInfoResBean enterpriseInfo;
	private String enterpriseInfoId;
	private String userId;
	private String ucId;
	// 子账号的id
	private String childAccount;
	private String headImg;
	private String realName;
	/**
	 * The setter keeps the caller's own list, so later edits to that list or to its arrays show
	 * through the getter. The String[] entries have no length defined here, and null (never set)
	 * is distinct from an empty list.
	 */
	private List<String[]> associatedAccounts;
	/**
	 * Independent of the isTemporary on the nested enterprise bean; setting one does not change
	 * the other.
	 */
	private Integer isTemporary;
	private Integer hasEfeibiao;
	private String invitationItemId;
	private String invitationId;
	//个人中心需要的字段
	private String webUrl;
	private String userNo;
	/**
	 * Not derived from enterpriseInfo's phoneNumber or emailAddress; the member-level and
	 * enterprise-level values are filled in separately.
	 */
	private String phoneNumber;
	private String emailAddress;
	private String epDept;
	
	/**
	 * A Long that stays null until setJwtMillis is called; unboxing it to long before then throws
	 * NullPointerException.
	 */
	private Long jwtMillis;

	public String getId() {
		return id;
	}


	public void setId(String id) {
		this.id = id;
	}
	
	
	public String getMemberType() {
		return memberType;
	}


	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}


	public String getMemberTypeDesc() {
		return memberTypeDesc;
	}


	public void setMemberTypeDesc(String memberTypeDesc) {
		this.memberTypeDesc = memberTypeDesc;
	}


	public EnterpriseInfoResBean getEnterpriseInfo() {
		return enterpriseInfo;
	}


	public void setEnterpriseInfo(EnterpriseInfoResBean enterpriseInfo) {
		this.enterpriseInfo = enterpriseInfo;
	}


	public String getEnterpriseInfoId() {
		return enterpriseInfoId;
	}


	public void setEnterpriseInfoId(String enterpriseInfoId) {
		this.enterpriseInfoId = enterpriseInfoId;
	}


	public String getUserId() {
		return userId;
	}


	public void setUserId(String userId) {
		this.userId = userId;
	}


	public String getUcId() {
		return ucId;
	}


	public void setUcId(String ucId) {
		this.ucId = ucId;
	}


	public String getChildAccount() {
		return childAccount;
	}


	public void setChildAccount(String childAccount) {
		this.childAccount = childAccount;
	}


	public String getHeadImg() {
		return headImg;
	}


	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}


	public String getRealName() {
		return realName;
	}


	public void setRealName(String realName) {
		this.realName = realName;
	}
	
	public List<String[]> getAssociatedAccounts() {
		return associatedAccounts;
	}

	public void setAssociatedAccounts(List<String[]> associatedAccounts) {
		this.associatedAccounts = associatedAccounts;
	}
	
	public Integer getIsTemporary() {
		return isTemporary;
	}

	public void setIsTemporary(Integer isTemporary) {
		this.isTemporary = isTemporary;
	}

	public Integer getHasEfeibiao() {
		return hasEfeibiao;
	}

	public void setHasEfeibiao(Integer hasEfeibiao) {
		this.hasEfeibiao = hasEfeibiao;
	}

	public String getInvitationItemId() {
		return invitationItemId;
	}

	public void setInvitationItemId(String invitationItemId) {
		this.invitationItemId = invitationItemId;
	}

	public String getInvitationId() {
		return invitationId;
	}

	public void setInvitationId(String invitationId) {
		this.invitationId = invitationId;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getEpDept() {
		return epDept;
	}

	public void setEpDept(String epDept) {
		this.epDept = epDept;
	}

	public Long getJwtMillis() {
		return jwtMillis;
	}

	public void setJwtMillis(Long jwtMillis) {
		this.jwtMillis = jwtMillis;
	}

	
}
