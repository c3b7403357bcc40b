/*
 * Carries one enterprise's profile: identity, contact details, location, capability text, two
 * groups of rating figures, counters and a list of its relations, plus the fields inherited from
 * BaseEntity. Each getter and setter returns or assigns its field as is. Nothing is computed or
 * validated, and nothing keeps fields in step with each other, so whoever fills an instance
 * decides which fields it holds.
 */
package com.selralin.ime.vo;

import java.math.BigDecimal;
import java.util.List;

/**
 * The createTime, updateTime, isDelete and other BaseEntity fields come only through the inherited
 * accessors. Nothing declared here reads or sets them.
 */
public class EnterpriseInfo extends BaseEntity{

	/**
	 * Nothing ties this key to the initiatorId or passiveId strings of the entries in relations.
	 * Matching them is left to the code that builds that list.
	 */
	private String enterpriseId;// 主键Id
	private String serialNo;// 企业编号
	private String enterpriseName;// 全称
	/**
	 * Kept as one String, apart from sec_technologys, which is a List. Setting one never fills the
	 * other.
	 */
	private String technologys;// 工艺
	private String enterpriseEngName;// 英文名称
	private String logoImg;// logo
	private String enterpriseNature;// 企业性质
	/**
	 * These size and money figures are Strings, not numbers, so sorting or comparing them uses
	 * text order, where "90" sorts after "100".
	 */
	private String employeeNum;// 员工人数
	private String factorySize;// 厂房面积
	private String annualProductionValue;// 年产值
	private String annualProcurement;// 年采购额
	/**
	 * Boxed Integer flags and counts in this class default to null, not 0. Code that unboxes them,
	 * such as getHasIEPower() == 1, throws NullPointerException when they were never set.
	 */
	private Integer foundTimeY;// 成立年数
	private String industryType;// 行业类别
	private Integer hasIEPower;// 进出口权
	private String emailAddress;// 邮箱地址
	private String fax;// 传真
	private String introduction;// 介绍
	private String manufacturingCapacity;// 生产能力
	private String phoneNumber;// 手机
	private String tel;// 座机
	private String renzheng;// 认证
	/**
	 * The Integer sec_renzheng and the String renzheng are separate fields, and neither setter
	 * converts or copies into the other.
	 */
	private Integer sec_renzheng;// 认证
	/**
	 * The array is stored and returned by reference, so editing it after setSec_specialApp, or
	 * editing the array that the getter returns, changes this object's value too.
	 */
	private String[] sec_specialApp;// 擅长专机
	private String province;
	private String city;
	private String district;
	private String zoneStr;// 地区
	private String enterpriseStatus;// 企业状态
	/**
	 * BigDecimal keeps its scale, so equals treats 4.5 and 4.50 as different while compareTo
	 * returns 0 for them. Use compareTo to compare these figures.
	 */
	private BigDecimal suStart1;
	private BigDecimal suStart2;
	private BigDecimal suStart3;
	/**
	 * Stored apart from suStart1 to suStart3. No method here derives it from them, so it keeps
	 * whatever the last setSuStartLevel call gave.
	 */
	private BigDecimal suStartLevel;
	private Integer suStarMember;
	private BigDecimal buStart1;
	private BigDecimal buStart2;
	private BigDecimal buStart3;
	/**
	 * As with the su group, the bu figures and their level are set one by one, with nothing
	 * linking them.
	 */
	private BigDecimal buStartLevel;
	private Integer buStarMember;
	private Integer accountPeriod;// 账期
	/**
	 * Each EnterpriseRelation can hold EnterpriseInfo objects for both of its sides, so the object
	 * graph may lead back to this instance. Code that walks relations recursively needs its own
	 * stopping rule.
	 */
	private List<EnterpriseRelation> relations;// 合作关系
	private Integer isSupplier;
	private Integer isBuyer;
	private String manufacturerId;
	/**
	 * The getter returns the stored List itself, or null if none was set. It never makes an empty
	 * list.
	 */
	private List<String> sec_technologys;
	private Integer hasTrFactory;
	private Integer licenseNum;// 认证数量
	/**
	 * These are Long rather than Integer, so setOrderNum(5) does not compile, because Java will
	 * not box an int straight into a Long. setOrderNum(5L) works.
	 */
	private Long orderNum;
	private Long borderNum;
	private Integer level;
	
	/**
	 * Stored apart from enterpriseId. No accessor here compares the two or copies one into the
	 * other.
	 */
	public String getManufacturerId() {
		return manufacturerId;
	}
	public void setManufacturerId(String manufacturerId) {
		this.manufacturerId = manufacturerId;
	}
	public Integer getIsSupplier() {
		return isSupplier;
	}
	public void setIsSupplier(Integer isSupplier) {
		this.isSupplier = isSupplier;
	}
	public Integer getIsBuyer() {
		return isBuyer;
	}
	public void setIsBuyer(Integer isBuyer) {
		this.isBuyer = isBuyer;
	}
	public String getEnterpriseId() {
		return enterpriseId;
	}
	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}
	public String getSerialNo() {
		return serialNo;
	}
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
	public String getEnterpriseName() {
		return enterpriseName;
	}
	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}
	public String getTechnologys() {
		return technologys;
	}
	public void setTechnologys(String technologys) {
		this.technologys = technologys;
	}
	public String getEnterpriseEngName() {
		return enterpriseEngName;
	}
	public void setEnterpriseEngName(String enterpriseEngName) {
		this.enterpriseEngName = enterpriseEngName;
	}
	public String getLogoImg() {
		return logoImg;
	}
	public void setLogoImg(String logoImg) {
		this.logoImg = logoImg;
	}
	public String getEnterpriseNature() {
		return enterpriseNature;
	}
	public void setEnterpriseNature(String enterpriseNature) {
		this.enterpriseNature = enterpriseNature;
	}
	public String getEmployeeNum() {
		return employeeNum;
	}
	public void setEmployeeNum(String employeeNum) {
		this.employeeNum = employeeNum;
	}
	public String getFactorySize() {
		return factorySize;
	}
	public void setFactorySize(String factorySize) {
		this.factorySize = factorySize;
	}
	public String getAnnualProductionValue() {
		return annualProductionValue;
	}
	public void setAnnualProductionValue(String annualProductionValue) {
		this.annualProductionValue = annualProductionValue;
	}
	public String getAnnualProcurement() {
		return annualProcurement;
	}
	public void setAnnualProcurement(String annualProcurement) {
		this.annualProcurement = annualProcurement;
	}
	public Integer getFoundTimeY() {
		return foundTimeY;
	}
	public void setFoundTimeY(Integer foundTimeY) {
		this.foundTimeY = foundTimeY;
	}
	public String getIndustryType() {
		return industryType;
	}
	public void setIndustryType(String industryType) {
		this.industryType = industryType;
	}
	public Integer getHasIEPower() {
		return hasIEPower;
	}
	public void setHasIEPower(Integer hasIEPower) {
		this.hasIEPower = hasIEPower;
	}
	public String getEmailAddress() {
		return emailAddress;
	}
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
	public String getFax() {
		return fax;
	}
	public void setFax(String fax) {
		this.fax = fax;
	}
	public String getIntroduction() {
		return introduction;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public String getManufacturingCapacity() {
		return manufacturingCapacity;
	}
	public void setManufacturingCapacity(String manufacturingCapacity) {
		this.manufacturingCapacity = manufacturingCapacity;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getRenzheng() {
		return renzheng;
	}
	public void setRenzheng(String renzheng) {
		this.renzheng = renzheng;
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
	public String getDistrict() {
		return district;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public String getZoneStr() {
		return zoneStr;
	}
	public void setZoneStr(String zoneStr) {
		this.zoneStr = zoneStr;
	}
	public BigDecimal getSuStart1() {
		return suStart1;
	}
	public void setSuStart1(BigDecimal suStart1) {
		this.suStart1 = suStart1;
	}
	public BigDecimal getSuStart2() {
		return suStart2;
	}
	public void setSuStart2(BigDecimal suStart2) {
		this.suStart2 = suStart2;
	}
	public BigDecimal getSuStart3() {
		return suStart3;
	}
	public void setSuStart3(BigDecimal suStart3) {
		this.suStart3 = suStart3;
	}
	public BigDecimal getSuStartLevel() {
		return suStartLevel;
	}
	public void setSuStartLevel(BigDecimal suStartLevel) {
		this.suStartLevel = suStartLevel;
	}
	public Integer getSuStarMember() {
		return suStarMember;
	}
	public void setSuStarMember(Integer suStarMember) {
		this.suStarMember = suStarMember;
	}
	public BigDecimal getBuStart1() {
		return buStart1;
	}
	public void setBuStart1(BigDecimal buStart1) {
		this.buStart1 = buStart1;
	}
	public BigDecimal getBuStart2() {
		return buStart2;
	}
	public void setBuStart2(BigDecimal buStart2) {
		this.buStart2 = buStart2;
	}
	public BigDecimal getBuStart3() {
		return buStart3;
	}
	public void setBuStart3(BigDecimal buStart3) {
		this.buStart3 = buStart3;
	}
	public BigDecimal getBuStartLevel() {
		return buStartLevel;
	}
	public void setBuStartLevel(BigDecimal buStartLevel) {
		this.buStartLevel = buStartLevel;
	}
	public Integer getBuStarMember() {
		return buStarMember;
	}
	public void setBuStarMember(Integer buStarMember) {
		this.buStarMember = buStarMember;
	}
	public Integer getAccountPeriod() {
		return accountPeriod;
	}
	public void setAccountPeriod(Integer accountPeriod) {
		this.accountPeriod = accountPeriod;
	}
	/**
	 * Returns the stored list itself, so adding to it changes this object. It is null until
	 * setRelations is called.
	 */
	public List<EnterpriseRelation> getRelations() {
		return relations;
	}
	public void setRelations(List<EnterpriseRelation> relations) {
		this.relations = relations;
	}
	public String getEnterpriseStatus() {
		return enterpriseStatus;
	}
	public void setEnterpriseStatus(String enterpriseStatus) {
		this.enterpriseStatus = enterpriseStatus;
	}
	public Integer getLicenseNum() {
		return licenseNum;
	}
	public void setLicenseNum(Integer licenseNum) {
		this.licenseNum = licenseNum;
	}
	public Long getOrderNum() {
		return orderNum;
	}
	public void setOrderNum(Long orderNum) {
		this.orderNum = orderNum;
	}
	public List<String> getSec_technologys() {
		return sec_technologys;
	}
	public void setSec_technologys(List<String> sec_technologys) {
		this.sec_technologys = sec_technologys;
	}
	public Integer getHasTrFactory() {
		return hasTrFactory;
	}
	public void setHasTrFactory(Integer hasTrFactory) {
		this.hasTrFactory = hasTrFactory;
	}
	public Integer getSec_renzheng() {
		return sec_renzheng;
	}
	public void setSec_renzheng(Integer sec_renzheng) {
		this.sec_renzheng = sec_renzheng;
	}
	public String[] getSec_specialApp() {
		return sec_specialApp;
	}
	public void setSec_specialApp(String[] sec_specialApp) {
		this.sec_specialApp = sec_specialApp;
	}
	public Long getBorderNum() {
		return borderNum;
	}
	public void setBorderNum(Long borderNum) {
		this.borderNum = borderNum;
	}
	public Integer getLevel() {
		return level;
	}
	public void setLevel(Integer level) {
		this.level = level;
	}
	
}
