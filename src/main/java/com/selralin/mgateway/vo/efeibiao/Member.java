/*
 * Holds one account's profile, login, enterprise and flag values as plain fields with getters and
 * setters, and answers permission questions from its list of MemberCompetence entries. The only
 * methods with logic are memberComp and checkOneComp. Both walk cpList and compare each entry's
 * competence type, in string form, with the names they are given. Their answers depend entirely on
 * what setCpList stored before the call, since nothing here loads or refreshes the list. Getters
 * return the stored lists, arrays and Dates themselves, so a caller that changes them changes this
 * object.
 */
package com.selralin.mgateway.vo.efeibiao;

import com.selralin.mgateway.enumeration.efeibiao.MemberType;
import com.selralin.mgateway.vo.efeibiao.invitation.Invitation;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field in this class is a reference type, so each starts as null until its setter runs. A
 * null Integer flag is therefore a separate state from 0, and callers must handle it.
 */
@SuppressWarnings("serial")
public class Member extends BaseEntity {

	private String memberId;

	/**
	 * Roles are kept apart from cpList. The permission checks below read only cpList, so a role
	 * stored here grants nothing through memberComp or checkOneComp.
	 */
	private List<MemberRole> roles;

	private String userId;

	private String ucenterId;

	private String accountName;

	private String childAccount;

	/**
	 * This list is the only input to memberComp and checkOneComp. Each element needs a non-null
	 * competence, because both methods call getType() on getCompetence() with no check. A null or
	 * empty list makes memberComp return null and checkOneComp return false.
	 */
	private List<MemberCompetence> cpList;

	private String headImg;

	private String headSourceImg;

	private String realName;

	private String sex;

	/**
	 * The birthday is split into three separate Integers. Nothing checks that they form a real
	 * date, and any one of them may be null on its own.
	 */
	private Integer birthdayY;

	private Integer birthdayM;

	private Integer birthdayD;

	private String province;

	private String city;

	private String remark;

	private String company;

	private String expertField;

	private String experience;

	private String phoneNumber;

	private String emailAddress;

	private MemberType memberType;

	private String disabledType;

	private String enterpriseLevel;

	/** 上次登录时间 */
	private Date lastLoginTime;

	/** 登入时间 */
	private Date nowLoginTime;

	/**
	 * The IPs pair up the way lastLoginTime pairs with nowLoginTime. No code in this class moves
	 * the now values into the last values, so a caller must copy them before overwriting the now
	 * fields.
	 */
	private String lastLoginIp;

	private String nowLoginIp;

	private EnterpriseInfo enterpriseInfo;

	private String se_accountName;// 账户查询

	/**
	 * The seb_ and see_ commission fields are independent Doubles. No code here checks how they
	 * relate to each other or to e__supplierTaxRate, and each is null until set.
	 */
	private Double seb_e__supplierCommision;

	private Double see_e__supplierCommision;

	private String userType;

	private String manufacturerId;

	private String userStatus;

	private Double e__supplierTaxRate;

	/**
	 * These e__ flags are Integer, not boolean, so callers compare values and must handle null.
	 * The setters accept any value and enforce no range.
	 */
	private Integer e__isSupplier;

	private Integer e__isBuyer;

	private Integer e__isRecommend;

	private Integer e__level;

	private Integer e__isAtg;

	private Integer e__isNewest;

	private Integer e__isDrawingCloud;

	/**
	 * Both arrays are stored and returned as the same instance, with no copy in the getter or the
	 * setter.
	 */
	private String sei_e__enterpriseId[];// 数组公司id

	private String sei_userId[];// 数组查询用户id

	private String sec_enterpriseName;// 公司名称

	private String bindUserId;

	/**
	 * No length or layout is fixed here for each String[] element.
	 */
	private List<String[]> associatedAccounts;// 登陆成功后关联账号列表

	private String callBackUrl;// 登陆成功后携带的回调地址

	private Integer isTemporary;// 是否是临时账号

	private String temporaryPhoneNumber;// 临时账号的手机号码

	private String temporaryEmailAddress;// 临时账号的邮箱地址

	private String e__enterpriseName;
	
	private Integer loginStatus;//是否需要验证
	
	private Invitation invitation;

	private Integer e__isHtg;// 上海企业1 代表线上

	private Integer hasEfeibiao;
	
	/**
	 * These are boxed Integers like the other flags: null until set, with no range checked.
	 */
	private Integer isNeedTemplate;
	

	/**
	 * @return the memberId
	 */
	public String getMemberId() {
		return memberId;
	}

	/**
	 * @param memberId
	 *            the memberId to set
	 */
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	/**
	 * @return the roles
	 */
	public List<MemberRole> getRoles() {
		return roles;
	}

	/**
	 * @param roles
	 *            the roles to set
	 */
	public void setRoles(List<MemberRole> roles) {
		this.roles = roles;
	}

	/**
	 * @return the memberType
	 */
	public MemberType getMemberType() {
		return memberType;
	}

	/**
	 * @param memberType
	 *            the memberType to set
	 */
	public void setMemberType(MemberType memberType) {
		this.memberType = memberType;
	}

	/**
	 * @return the disabledType
	 */
	public String getDisabledType() {
		return disabledType;
	}

	/**
	 * @param disabledType
	 *            the disabledType to set
	 */
	public void setDisabledType(String disabledType) {
		this.disabledType = disabledType;
	}

	/**
	 * @return the enterpriseInfo
	 */
	public EnterpriseInfo getEnterpriseInfo() {
		return enterpriseInfo;
	}

	/**
	 * @param enterpriseInfo
	 *            the enterpriseInfo to set
	 */
	public void setEnterpriseInfo(EnterpriseInfo enterpriseInfo) {
		this.enterpriseInfo = enterpriseInfo;
	}

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @return the ucenterId
	 */
	public String getUcenterId() {
		return ucenterId;
	}

	/**
	 * @param ucenterId
	 *            the ucenterId to set
	 */
	public void setUcenterId(String ucenterId) {
		this.ucenterId = ucenterId;
	}

	/**
	 * @return the accountName
	 */
	public String getAccountName() {
		return accountName;
	}

	/**
	 * @param accountName
	 *            the accountName to set
	 */
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	/**
	 * @return the childAccount
	 */
	public String getChildAccount() {
		return childAccount;
	}

	/**
	 * @param childAccount
	 *            the childAccount to set
	 */
	public void setChildAccount(String childAccount) {
		this.childAccount = childAccount;
	}

	/**
	 * @return the headImg
	 */
	public String getHeadImg() {
		return headImg;
	}

	/**
	 * @param headImg
	 *            the headImg to set
	 */
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	/**
	 * @return the headSourceImg
	 */
	public String getHeadSourceImg() {
		return headSourceImg;
	}

	/**
	 * @param headSourceImg
	 *            the headSourceImg to set
	 */
	public void setHeadSourceImg(String headSourceImg) {
		this.headSourceImg = headSourceImg;
	}

	/**
	 * @return the realName
	 */
	public String getRealName() {
		return realName;
	}

	/**
	 * @param realName
	 *            the realName to set
	 */
	public void setRealName(String realName) {
		this.realName = realName;
	}

	/**
	 * @return the sex
	 */
	public String getSex() {
		return sex;
	}

	/**
	 * @param sex
	 *            the sex to set
	 */
	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * @return the birthdayY
	 */
	public Integer getBirthdayY() {
		return birthdayY;
	}

	/**
	 * @param birthdayY
	 *            the birthdayY to set
	 */
	public void setBirthdayY(Integer birthdayY) {
		this.birthdayY = birthdayY;
	}

	/**
	 * @return the birthdayM
	 */
	public Integer getBirthdayM() {
		return birthdayM;
	}

	/**
	 * @param birthdayM
	 *            the birthdayM to set
	 */
	public void setBirthdayM(Integer birthdayM) {
		this.birthdayM = birthdayM;
	}

	/**
	 * @return the birthdayD
	 */
	public Integer getBirthdayD() {
		return birthdayD;
	}

	/**
	 * @param birthdayD
	 *            the birthdayD to set
	 */
	public void setBirthdayD(Integer birthdayD) {
		this.birthdayD = birthdayD;
	}

	/**
	 * @return the province
	 */
	public String getProvince() {
		return province;
	}

	/**
	 * @param province
	 *            the province to set
	 */
	public void setProvince(String province) {
		this.province = province;
	}

	/**
	 * @return the city
	 */
	public String getCity() {
		return city;
	}

	/**
	 * @param city
	 *            the city to set
	 */
	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param remark
	 *            the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return the company
	 */
	public String getCompany() {
		return company;
	}

	/**
	 * @param company
	 *            the company to set
	 */
	public void setCompany(String company) {
		this.company = company;
	}

	/**
	 * @return the expertField
	 */
	public String getExpertField() {
		return expertField;
	}

	/**
	 * @param expertField
	 *            the expertField to set
	 */
	public void setExpertField(String expertField) {
		this.expertField = expertField;
	}

	/**
	 * @return the experience
	 */
	public String getExperience() {
		return experience;
	}

	/**
	 * @param experience
	 *            the experience to set
	 */
	public void setExperience(String experience) {
		this.experience = experience;
	}

	/**
	 * @return the phoneNumber
	 */
	public String getPhoneNumber() {
		return phoneNumber;
	}

	/**
	 * @param phoneNumber
	 *            the phoneNumber to set
	 */
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * @return the emailAddress
	 */
	public String getEmailAddress() {
		return emailAddress;
	}

	/**
	 * @param emailAddress
	 *            the emailAddress to set
	 */
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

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

	/**
	 * @return the cpList
	 */
	public List<MemberCompetence> getCpList() {
		return cpList;
	}

	/**
	 * @param cpList
	 *            the cpList to set
	 */
	public void setCpList(List<MemberCompetence> cpList) {
		this.cpList = cpList;
	}

	public String getSec_enterpriseName() {
		return sec_enterpriseName;
	}

	public void setSec_enterpriseName(String sec_enterpriseName) {
		this.sec_enterpriseName = sec_enterpriseName;
	}

	/**
	 * Returns the stored array itself, so writing into it changes this Member.
	 */
	public String[] getSei_e__enterpriseId() {
		return sei_e__enterpriseId;
	}

	public void setSei_e__enterpriseId(String[] sei_e__enterpriseId) {
		this.sei_e__enterpriseId = sei_e__enterpriseId;
	}

	public String[] getSei_userId() {
		return sei_userId;
	}

	public void setSei_userId(String[] sei_userId) {
		this.sei_userId = sei_userId;
	}

	public Integer getE__level() {
		return e__level;
	}

	public void setE__level(Integer e__level) {
		this.e__level = e__level;
	}

	public Integer getE__isSupplier() {
		return e__isSupplier;
	}

	public void setE__isSupplier(Integer e__isSupplier) {
		this.e__isSupplier = e__isSupplier;
	}

	public Integer getE__isBuyer() {
		return e__isBuyer;
	}

	public void setE__isBuyer(Integer e__isBuyer) {
		this.e__isBuyer = e__isBuyer;
	}

	public Integer getE__isRecommend() {
		return e__isRecommend;
	}

	public void setE__isRecommend(Integer e__isRecommend) {
		this.e__isRecommend = e__isRecommend;
	}

	public Double getE__supplierTaxRate() {
		return e__supplierTaxRate;
	}

	public void setE__supplierTaxRate(Double e__supplierTaxRate) {
		this.e__supplierTaxRate = e__supplierTaxRate;
	}

	public Double getSeb_e__supplierCommision() {
		return seb_e__supplierCommision;
	}

	public void setSeb_e__supplierCommision(Double seb_e__supplierCommision) {
		this.seb_e__supplierCommision = seb_e__supplierCommision;
	}

	public Double getSee_e__supplierCommision() {
		return see_e__supplierCommision;
	}

	public void setSee_e__supplierCommision(Double see_e__supplierCommision) {
		this.see_e__supplierCommision = see_e__supplierCommision;
	}

	public Integer getE__isAtg() {
		return e__isAtg;
	}

	public void setE__isAtg(Integer e__isAtg) {
		this.e__isAtg = e__isAtg;
	}

	public Integer getE__isNewest() {
		return e__isNewest;
	}

	public void setE__isNewest(Integer e__isNewest) {
		this.e__isNewest = e__isNewest;
	}

	/**
	 * 判断该账号是否有需要的权限
	 * 
	 * @param customCompParams
	 *            参数列表
	 * @return Map<String, Object> 每个参数对应是否拥有该权限；参数为空或账号没有任何权限时返回null
	 */
	public Map<String, Object> memberComp(String customCompParams[]) {
		// The result stays null unless both inputs are non-empty. A caller cannot tell from null
		// alone whether the names or the competence list were missing.
		Map<String, Object> ret = null;
		if (customCompParams != null && customCompParams.length >= 1) {
			if (cpList != null && !cpList.isEmpty()) {
				// The map is created only after both checks pass. It then holds one key per
				// distinct name, each mapped to Boolean true or false.
				ret = new HashMap<String, Object>();
				// A name repeated in customCompParams is put twice with the same value, so the map
				// can hold fewer entries than the array. A null name matches nothing and is stored
				// as a null key mapped to false.
				for (String custom : customCompParams) {
					boolean flag = false;
					// This is a linear scan for each name, so the cost is names times competences.
					// The break stops at the first match.
					for (MemberCompetence mcp : cpList) {
						// The match compares the type's toString with an exact, case-sensitive
						// equals, and an entry whose type is null is skipped. Example: types that
						// print as A and B, with names {A, C}, give {A=true, C=false}.
						if (mcp.getCompetence().getType() != null && mcp.getCompetence().getType().toString().equals(custom)) {
							flag = true;
							break;
						}
					}
					if (flag) {
						ret.put(custom, true);
					} else {
						ret.put(custom, false);
					}
				}
			}
		}
		// The map is a plain HashMap, so its iteration order is not the order of customCompParams.
		return ret;
	}

	/**
	 * This is the single-name form of memberComp's test. It returns false, not null, when the name
	 * is null or cpList is null or empty. It also stops at the first matching competence. Example:
	 * types A and B with name B give true; name C scans both entries and gives false.
	 */
	public boolean checkOneComp(String customCompParams) {
		if (customCompParams == null) {
			return false;
		}
		if (cpList != null && !cpList.isEmpty()) {
			for (MemberCompetence mcp : cpList) {
				// This is the same string-form comparison as in memberComp, so a type that prints
				// as B matches only the exact name B.
				if (mcp.getCompetence().getType() != null && mcp.getCompetence().getType().toString().equals(customCompParams)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Date is mutable and the stored instance is returned, so calling setTime on the result
	 * changes this Member.
	 */
	public Date getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(Date lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public Date getNowLoginTime() {
		return nowLoginTime;
	}

	public void setNowLoginTime(Date nowLoginTime) {
		this.nowLoginTime = nowLoginTime;
	}

	public Integer getE__isDrawingCloud() {
		return e__isDrawingCloud;
	}

	public void setE__isDrawingCloud(Integer e__isDrawingCloud) {
		this.e__isDrawingCloud = e__isDrawingCloud;
	}

	public Integer getE__isHtg() {
		return e__isHtg;
	}

	public void setE__isHtg(Integer e__isHtg) {
		this.e__isHtg = e__isHtg;
	}

	public String getLastLoginIp() {
		return lastLoginIp;
	}

	public void setLastLoginIp(String lastLoginIp) {
		this.lastLoginIp = lastLoginIp;
	}

	public String getNowLoginIp() {
		return nowLoginIp;
	}

	public void setNowLoginIp(String nowLoginIp) {
		this.nowLoginIp = nowLoginIp;
	}

	public String getBindUserId() {
		return bindUserId;
	}

	public void setBindUserId(String bindUserId) {
		this.bindUserId = bindUserId;
	}

	/**
	 * Returns the stored list itself. Adding to or removing from it changes this Member's
	 * associated accounts.
	 */
	public List<String[]> getAssociatedAccounts() {
		return associatedAccounts;
	}

	public void setAssociatedAccounts(List<String[]> associatedAccounts) {
		this.associatedAccounts = associatedAccounts;
	}

	public String getCallBackUrl() {
		return callBackUrl;
	}

	public void setCallBackUrl(String callBackUrl) {
		this.callBackUrl = callBackUrl;
	}

	/**
	 * Kept as an Integer like the other flags, so null, 0 and 1 are separate cases for a caller.
	 */
	public Integer getIsTemporary() {
		return isTemporary;
	}

	public void setIsTemporary(Integer isTemporary) {
		this.isTemporary = isTemporary;
	}

	public String getTemporaryPhoneNumber() {
		return temporaryPhoneNumber;
	}

	public void setTemporaryPhoneNumber(String temporaryPhoneNumber) {
		this.temporaryPhoneNumber = temporaryPhoneNumber;
	}

	public String getTemporaryEmailAddress() {
		return temporaryEmailAddress;
	}

	public void setTemporaryEmailAddress(String temporaryEmailAddress) {
		this.temporaryEmailAddress = temporaryEmailAddress;
	}

	public String getE__enterpriseName() {
		return e__enterpriseName;
	}

	public void setE__enterpriseName(String e__enterpriseName) {
		this.e__enterpriseName = e__enterpriseName;
	}

	public Integer getLoginStatus() {
		return loginStatus;
	}

	public void setLoginStatus(Integer loginStatus) {
		this.loginStatus = loginStatus;
	}

	public Invitation getInvitation() {
		return invitation;
	}

	public void setInvitation(Invitation invitation) {
		this.invitation = invitation;
	}

	public Integer getHasEfeibiao() {
		return hasEfeibiao;
	}

	public void setHasEfeibiao(Integer hasEfeibiao) {
		this.hasEfeibiao = hasEfeibiao;
	}

	public Integer getIsNeedTemplate() {
		return isNeedTemplate;
	}

	public void setIsNeedTemplate(Integer isNeedTemplate) {
		this.isNeedTemplate = isNeedTemplate;
	}

}
