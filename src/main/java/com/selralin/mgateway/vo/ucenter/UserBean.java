/*
 * Holds one user record as a mutable bean: each private field has a public getter and setter that
 * read or write it directly, with no validation or defaults, so any field never set stays null. It
 * nests one EnterpriseBean through enterpriseInfo, stored and returned by reference, so edits made
 * to that enterprise object after it is set are visible through this user.
 */
package com.selralin.mgateway.vo.ucenter;

public class UserBean {

	private String userId;
	/**
	 * ucenterId is a boxed Integer while userId is a String; they are independent fields and
	 * nothing here keeps them in step.
	 */
	private Integer ucenterId;
	private String accountName;
	private String headImg;
	private String headSourceImg;
	private String realName;
	private String sex;
	/**
	 * The birthday is split into three Integers set independently, so nothing checks that they
	 * form a real date; month 2 with day 30 is accepted, and any part may be null.
	 */
	private Integer birthdayY;
	private Integer birthdayM;
	private Integer birthdayD;
	/**
	 * These belong to the user and are separate from the province and city held in enterpriseInfo.
	 */
	private String province;
	private String city;
	private String remark;
	private String company;
	private String expertField;
	private String experience;
	private String phoneNumber;
	private String emailAddress;
	private String childAccount;
	private String userStatus;
	private String userType;
	/**
	 * hasFa through hasSbbjy, like isTest, isImport, isApprove and canEpPay, are Integers rather
	 * than booleans, so each can hold null or any int value; no range is enforced.
	 */
	private Integer hasFa;
	private Integer hasDr;
	private Integer hasEfeibiao;
	private Integer hasTmgc;
	private Integer hasSbbjy;
	private String enterpriseLevel;
	private Integer isTest;
	private Integer isImport;
	private Integer isApprove;
	/**
	 * Kept as a string, so no date format is checked and no parsing happens here.
	 */
	private String createTime;

	/**
	 * May be null; a caller reading getEnterpriseInfo().getEnterpriseName() must check for null
	 * first or it throws NullPointerException.
	 */
	private EnterpriseBean enterpriseInfo;

	private Integer canEpPay;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Integer getUcenterId() {
		return ucenterId;
	}

	public void setUcenterId(Integer ucenterId) {
		this.ucenterId = ucenterId;
	}

	public String getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getEnterpriseLevel() {
		return enterpriseLevel;
	}

	public void setEnterpriseLevel(String enterpriseLevel) {
		this.enterpriseLevel = enterpriseLevel;
	}

	public String getChildAccount() {
		return childAccount;
	}

	public void setChildAccount(String childAccount) {
		this.childAccount = childAccount;
	}

	public EnterpriseBean getEnterpriseInfo() {
		return enterpriseInfo;
	}

	/**
	 * Stores the given EnterpriseBean itself, not a copy; passing null detaches it.
	 */
	public void setEnterpriseInfo(EnterpriseBean enterpriseInfo) {
		this.enterpriseInfo = enterpriseInfo;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getHeadImg() {
		return headImg;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public String getHeadSourceImg() {
		return headSourceImg;
	}

	public void setHeadSourceImg(String headSourceImg) {
		this.headSourceImg = headSourceImg;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * Returns null if the year was never set.
	 */
	public Integer getBirthdayY() {
		return birthdayY;
	}

	public void setBirthdayY(Integer birthdayY) {
		this.birthdayY = birthdayY;
	}

	public Integer getBirthdayM() {
		return birthdayM;
	}

	public void setBirthdayM(Integer birthdayM) {
		this.birthdayM = birthdayM;
	}

	public Integer getBirthdayD() {
		return birthdayD;
	}

	public void setBirthdayD(Integer birthdayD) {
		this.birthdayD = birthdayD;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getExpertField() {
		return expertField;
	}

	public void setExpertField(String expertField) {
		this.expertField = expertField;
	}

	public String getExperience() {
		return experience;
	}

	public void setExperience(String experience) {
		this.experience = experience;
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

	/**
	 * Returns the boxed value; unboxing a null result to int throws NullPointerException.
	 */
	public Integer getIsTest() {
		return isTest;
	}

	public void setIsTest(Integer isTest) {
		this.isTest = isTest;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public Integer getCanEpPay() {
		return canEpPay;
	}

	public void setCanEpPay(Integer canEpPay) {
		this.canEpPay = canEpPay;
	}

	public Integer getIsImport() {
		return isImport;
	}

	public void setIsImport(Integer isImport) {
		this.isImport = isImport;
	}

	public Integer getIsApprove() {
		return isApprove;
	}

	public void setIsApprove(Integer isApprove) {
		this.isApprove = isApprove;
	}

	public Integer getHasFa() {
		return hasFa;
	}

	public void setHasFa(Integer hasFa) {
		this.hasFa = hasFa;
	}

	public Integer getHasDr() {
		return hasDr;
	}

	public void setHasDr(Integer hasDr) {
		this.hasDr = hasDr;
	}

	public Integer getHasEfeibiao() {
		return hasEfeibiao;
	}

	public void setHasEfeibiao(Integer hasEfeibiao) {
		this.hasEfeibiao = hasEfeibiao;
	}

	public Integer getHasTmgc() {
		return hasTmgc;
	}

	public void setHasTmgc(Integer hasTmgc) {
		this.hasTmgc = hasTmgc;
	}

	public Integer getHasSbbjy() {
		return hasSbbjy;
	}

	/**
	 * Stores any Integer as is, including null.
	 */
	public void setHasSbbjy(Integer hasSbbjy) {
		this.hasSbbjy = hasSbbjy;
	}

	 

}
