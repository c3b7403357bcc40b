/*
 * Describes an account: identity ids, profile fields, an enterprise link and the list of
 * MemberCompetence entries held in cpList. Most methods are plain accessors. memberComp and
 * checkOneComp compare the toString form of each entry's competence type against requested type
 * strings. Neither method loads cpList, so it must be filled first; when cpList is null or empty,
 * both report nothing found.
 */
package com.selralin.ime.vo;

import com.selralin.ime.mapi.enumeration.DisabledType;
import com.selralin.ime.mapi.enumeration.MemberType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Member extends BaseEntity {
	/**
	 * Key of the account in this model, distinct from userId and ucenterId.
	 */
	private String memberId;
	private List<MemberRole> roles;// 暂时保存用

	/**
	 * Enum-typed category and disabled state; both stay null until set.
	 */
	private MemberType memberType;
	private DisabledType disabledType;
	/**
	 * Function: 企业信息
	 */
	private EnterpriseInfo enterpriseInfo;
	/**
	 * Function: /用户ID /外键：UCENTER_MEMBERS 表的PRIMARY /可为空
	 */
	private String userId; // /用户ID /外键：UCENTER_MEMBERS 表的PRIMARY /可为空
	private String ucenterId;
	/**
	 * Function: /账号 /全局唯一 /不能为空
	 */
	private String accountName; // /用户名
	private String childAccount;
	private String headImg;
	private String headSourceImg;
	/**
	 * Function: /实名 /不能为空
	 */
	private String realName; // /实名
	/**
	 * Function: /性别
	 */
	private String sex; // / 性别
	/**
	 * Function: /生日 年、月、日
	 */
	private Integer birthdayY; // / 生日
	private Integer birthdayM; // / 生日
	private Integer birthdayD; // / 生日

	/**
	 * Function: /省份
	 */
	private String province;
	/**
	 * Function: /城市 /可为空
	 */
	private String city;
	/**
	 * Function: /备注 /备注
	 */
	private String remark; // /备注
	/**
	 * Function: /供移动端使用 /公司名称 /可为空
	 */
	private String company; // / 公司名称
	/**
	 * Function: /供移动端使用 /专业 /可为空
	 */
	private String expertField; // / 专业领域
	/**
	 * Function: /供移动端使用 /经验 /可为空
	 */
	private String experience; // / 经验

	private String phoneNumber;
	private String emailAddress;
	/**
	 * Function: /用户类型 /1：企业用户 2：个人用户
	 */
	private String userType; // /用户类型 1：企业用户 2：个人用户

	/**
	 * Enterprise id of the account, kept as a plain string beside the enterpriseInfo object; the
	 * two are not synchronized.
	 */
	private String manufacturerId;

	private String userStatus;// 1：申请中 2：通过 3：拒绝
	
	private String enterpriseLevel;//供应商等级1、2、3（1级：芝麻认证 2级：人行征信
	// 3级：平台检查报告）
	private String se_accountName; // 账号或手机号 模糊查询字段
	
	/**
	 * Competence entries read by memberComp and checkOneComp; when this is null or empty, both
	 * report no match.
	 */
	private List<MemberCompetence> cpList;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public List<MemberRole> getRoles() {
		return roles;
	}

	public void setRoles(List<MemberRole> roles) {
		this.roles = roles;
	}

	public MemberType getMemberType() {
		return memberType;
	}

	public void setMemberType(MemberType memberType) {
		this.memberType = memberType;
	}

	public DisabledType getDisabledType() {
		return disabledType;
	}

	public void setDisabledType(DisabledType disabledType) {
		this.disabledType = disabledType;
	}

	public EnterpriseInfo getEnterpriseInfo() {
		return enterpriseInfo;
	}

	public void setEnterpriseInfo(EnterpriseInfo enterpriseInfo) {
		this.enterpriseInfo = enterpriseInfo;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUcenterId() {
		return ucenterId;
	}

	public void setUcenterId(String ucenterId) {
		this.ucenterId = ucenterId;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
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
	 * The setter comes before the getter here; both just store the string, with no check against
	 * the 1 and 2 codes described on the field.
	 */
	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getUserType() {
		return userType;
	}

	public void setManufacturerId(String manufacturerId) {
		this.manufacturerId = manufacturerId;
	}

	public String getManufacturerId() {
		return manufacturerId;
	}

	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}

	public String getUserStatus() {
		return userStatus;
	}

	public void setEnterpriseLevel(String enterpriseLevel) {
		this.enterpriseLevel = enterpriseLevel;
	}

	public String getEnterpriseLevel() {
		return enterpriseLevel;
	}

	public String getSe_accountName() {
		return se_accountName;
	}

	public void setSe_accountName(String se_accountName) {
		this.se_accountName = se_accountName;
	}

	public List<MemberCompetence> getCpList() {
		return cpList;
	}

	public void setCpList(List<MemberCompetence> cpList) {
		this.cpList = cpList;
	}

	/**
	 * @Function: 此人某些 权限的 情况
	 * @param cpTypes
	 * @return
	 */
	public Map<String, Object> memberComp(String[] cpTypes) {
		// Starts as null, so the result is null rather than an empty map when cpTypes is null or
		// empty or cpList is null or empty; callers must check for null.
		Map<String, Object> mp = null;
		if (cpTypes != null && cpTypes.length >= 1 && cpList != null && !cpList.isEmpty()) {
			// A HashMap is used, so the key order of the result follows hashing, not the order of
			// cpTypes.
			mp = new HashMap<String, Object>();
			boolean hasflag;
			// Each requested type gets one key set to true or false, and a duplicate in cpTypes
			// overwrites the same key with the same value. For example, cpTypes {"A","B"} with
			// cpList holding one competence of type A yields {A=true, B=false}.
			for (String t : cpTypes) {
				hasflag = false;
				for (MemberCompetence cp : cpList) {
					// Compares the type's toString text with t, so request strings must match that
					// string form exactly, case included. Each cpList entry must have its
					// Competence object set before the call, because its type is read directly.
					if (cp.getCompetence().getType() != null && cp.getCompetence().getType().toString().equals(t)) {
						hasflag = true;
						break;
					}
				}
				if (hasflag) {
					mp.put(t, true);
				} else {
					mp.put(t, false);
				}
			}
		}
		return mp;
	}
	
	/**
	 * @Function: 此人是否 1种 权限的 情况
	 * @return
	 */
	public boolean checkOneComp(String cpType){
		// Unlike memberComp, this returns false rather than null when cpType is null or cpList is
		// null or empty, so a caller cannot tell a missing list from no match.
		boolean found=false;
		if(cpType!=null&&cpList!=null&&!cpList.isEmpty()){
			for(MemberCompetence cp:cpList){
				// Uses the same match rule as memberComp: the type's toString must equal cpType
				// exactly, and the loop stops at the first match.
				if(cp.getCompetence().getType()!=null&&cp.getCompetence().getType().toString().equals(cpType)){
					found=true;
					break;
				}
			}
		}
		return found;
	}
}
