/*
 * Carries one enterprise's profile as plain mutable properties. Each property is a private field
 * read and written through a getter and setter pair that stores and returns the value with no
 * checks, defaults or conversions. Flags and counts are Integer and rates and weights are Double,
 * so each starts as null and can still be null when read; unboxing such a value to int or double
 * throws NullPointerException. No field is derived from another, so related values such as the
 * five weights, or province, city, district and zoneStr, agree only if callers set them that way.
 * MemberResBean holds one instance as its enterpriseInfo.
 */
package com.selralin.mgateway.vo.efeibiao.member;

/**
 * There is no explicit constructor, so the implicit no-argument one leaves every field null, and
 * instances are filled in only through the setters.
 */
public class EnterpriseInfoResBean {

	/**
	 * Kept apart from ucEpId: neither setter reads or updates the other, so the two identifiers
	 * can differ, and either can be null while the other is set.
	 */
	private String id;
	// 用户ID
	private String ucEpId;
	// 企业名称
	private String epName;
	// 技术- 逗号分割
	private String technologys;
	// 企业英文名字
	private String epEngName;
	private String logoImg;
	// 企业性质
	private String enterpriseNature;
	// 员工数量 -11-50人 等
	private String employeeNum;
	// 厂房尺寸 1000-5000平方米
	private String factorySize;
	// 年产值 - 上千万 - 十几亿
	private String annualProductionValue;
	// 年采购额
	private String annualProcurement;
	// 成立时间
	private Integer foundTimeY;
	// 主营行业 - 机械 设备 回复逗号分割id
	private String industryType;
	/**
	 * Like the other is and has flags, this is an Integer rather than a boolean, so null (never
	 * set) is distinct from every numeric value and must be checked before unboxing.
	 */
	private Integer hasIEPower;
	/**
	 * Independent of MemberResBean's own emailAddress and phoneNumber; neither class copies values
	 * between the two beans.
	 */
	private String emailAddress;
	private String fax;
	// 企业介绍
	private String introduction;
	// 生产能力 - 介绍
	private String manufacturingCapacity;
	// 电话
	private String phoneNumber;
	// 座机
	private String tel;
	// 实名认证
	private String renzheng;
	// 省份
	private String province;
	// 城市
	private String city;
	// 地区
	private String district;
	// 总的地址 
	private String zoneStr;
	//供应商账期
	private Integer accountPeriod;
	//采购商账期
	private Integer baccountPeriod;
	//许可证个数
	private Integer licenseNum;
	//是否供应商
	private Integer isSupplier;
	// 知识产权
	private Integer hasTrFactory;
	/**
	 * Held separately from technologys; setting one leaves the other unchanged.
	 */
	private String recentTechnologys;
	/**
	 * 推荐
	 */
	private Integer isRecommend;
	/**
	 * 供应商点佣费率
	 */
	private Double supplierTaxRate;

	/**
	 * 供应商佣金
	 */
	private Double supplierCommision;

	/**
	 * 是否是atg供应商
	 */
	private Integer isAtg;
	/**
	 * 供应商权重参数 共5个 ( 总和1)
	 */
	private Double comWeight1;
	/**
	 * Each of comWeight1 to comWeight5 is stored exactly as set, so the total of 1 noted above
	 * holds only when callers supply values that add up, for example 0.4, 0.3, 0.1, 0.1 and 0.1,
	 * and any check of that sum should allow for double rounding.
	 */
	private Double comWeight2;
	private Double comWeight3;
	private Double comWeight4;
	private Double comWeight5;
	/**
	 * 是否是最新的
	 */
	private Integer isNewest;

	/**
	 * 是否是图纸云
	 */
	private Integer isDrawingCloud; 

	/**
	 * 是否是测试账号
	 */
	private Integer isTestAccount;

	/**
	 * 是否询单自动发布到他人的公共询单池
	 */
	private Integer isInquirySendConfirm;

	/**
	 *是否已开通erp系统
	 */
	private Integer isOpenErp;

	/**
	 * 企業等級狀態 0白名單 3長白 4長藍 
	 */
	private Integer level; 
	/**
	 * 是否自动选商
	 */
	private Integer isAutoSQ; 
	/**
	 * 是否是采购商
	 */
	private Integer isPurchase; 
	/**
	 * 元工程
	 */
	private String templateId;
	/**
	 * A flag set only through setIsPrivate; nothing here links it to templateId or
	 * projectTemplateId.
	 */
	private Integer isPrivate;
	private String projectTemplateId;
	/**
	 * A single String, so several names are packed into it by the caller; this class never splits
	 * or joins them.
	 */
	private String ownProjectNames;
	private String serialNo;
	/**
	 * Separate from MemberResBean's isTemporary; setting one does not set the other.
	 */
	private Integer isTemporary;
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns whatever was last set. The values 0, 3 and 4 listed on the field are not enforced,
	 * so any other integer, or null, can come back.
	 */
	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public Integer getIsSupplier() {
		return isSupplier;
	}

	public void setIsSupplier(Integer isSupplier) {
		this.isSupplier = isSupplier;
	}

	public Integer getIsPurchase() {
		return isPurchase;
	}

	public void setIsPurchase(Integer isPurchase) {
		this.isPurchase = isPurchase;
	}

	public String getUcEpId() {
		return ucEpId;
	}

	public void setUcEpId(String ucEpId) {
		this.ucEpId = ucEpId;
	}

	public String getEpName() {
		return epName;
	}

	public void setEpName(String epName) {
		this.epName = epName;
	}

	/**
	 * Returns the stored string unsplit, so a caller wanting separate entries splits it itself.
	 * For example, "a,b".split(",") gives two entries, "".split(",") gives one empty entry, and a
	 * null value throws NullPointerException.
	 */
	public String getTechnologys() {
		return technologys;
	}

	public void setTechnologys(String technologys) {
		this.technologys = technologys;
	}

	public String getEpEngName() {
		return epEngName;
	}

	public void setEpEngName(String epEngName) {
		this.epEngName = epEngName;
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

	/**
	 * An Integer, so an unset founding year reads as null rather than 0.
	 */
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

	/**
	 * Stored independently of baccountPeriod; the supplier and buyer periods never affect each
	 * other here.
	 */
	public Integer getAccountPeriod() {
		return accountPeriod;
	}

	public void setAccountPeriod(Integer accountPeriod) {
		this.accountPeriod = accountPeriod;
	}

	public Integer getBaccountPeriod() {
		return baccountPeriod;
	}

	public void setBaccountPeriod(Integer baccountPeriod) {
		this.baccountPeriod = baccountPeriod;
	}

	public Integer getLicenseNum() {
		return licenseNum;
	}

	public void setLicenseNum(Integer licenseNum) {
		this.licenseNum = licenseNum;
	}

	public Integer getHasTrFactory() {
		return hasTrFactory;
	}

	public void setHasTrFactory(Integer hasTrFactory) {
		this.hasTrFactory = hasTrFactory;
	}

	public String getRecentTechnologys() {
		return recentTechnologys;
	}

	public void setRecentTechnologys(String recentTechnologys) {
		this.recentTechnologys = recentTechnologys;
	}

	public Integer getIsRecommend() {
		return isRecommend;
	}

	public void setIsRecommend(Integer isRecommend) {
		this.isRecommend = isRecommend;
	}

	/**
	 * A Double stored as given. Nothing here fixes whether the rate is a fraction or a percentage,
	 * or computes supplierCommision from it, so callers must keep the two consistent.
	 */
	public Double getSupplierTaxRate() {
		return supplierTaxRate;
	}

	public void setSupplierTaxRate(Double supplierTaxRate) {
		this.supplierTaxRate = supplierTaxRate;
	}

	public Double getSupplierCommision() {
		return supplierCommision;
	}

	public void setSupplierCommision(Double supplierCommision) {
		this.supplierCommision = supplierCommision;
	}

	public Integer getIsAtg() {
		return isAtg;
	}

	public void setIsAtg(Integer isAtg) {
		this.isAtg = isAtg;
	}

	public Double getComWeight1() {
		return comWeight1;
	}

	public void setComWeight1(Double comWeight1) {
		this.comWeight1 = comWeight1;
	}

	public Double getComWeight2() {
		return comWeight2;
	}

	public void setComWeight2(Double comWeight2) {
		this.comWeight2 = comWeight2;
	}

	public Double getComWeight3() {
		return comWeight3;
	}

	public void setComWeight3(Double comWeight3) {
		this.comWeight3 = comWeight3;
	}

	public Double getComWeight4() {
		return comWeight4;
	}

	public void setComWeight4(Double comWeight4) {
		this.comWeight4 = comWeight4;
	}

	public Double getComWeight5() {
		return comWeight5;
	}

	public void setComWeight5(Double comWeight5) {
		this.comWeight5 = comWeight5;
	}

	public Integer getIsNewest() {
		return isNewest;
	}

	public void setIsNewest(Integer isNewest) {
		this.isNewest = isNewest;
	}

	public Integer getIsDrawingCloud() {
		return isDrawingCloud;
	}

	public void setIsDrawingCloud(Integer isDrawingCloud) {
		this.isDrawingCloud = isDrawingCloud;
	}

	public Integer getIsTestAccount() {
		return isTestAccount;
	}

	public void setIsTestAccount(Integer isTestAccount) {
		this.isTestAccount = isTestAccount;
	}

	public Integer getIsTemporary() {
		return isTemporary;
	}

	public void setIsTemporary(Integer isTemporary) {
		this.isTemporary = isTemporary;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public Integer getIsPrivate() {
		return isPrivate;
	}

	public void setIsPrivate(Integer isPrivate) {
		this.isPrivate = isPrivate;
	}

	public Integer getIsInquirySendConfirm() {
		return isInquirySendConfirm;
	}

	public void setIsInquirySendConfirm(Integer isInquirySendConfirm) {
		this.isInquirySendConfirm = isInquirySendConfirm;
	}

	public String getProjectTemplateId() {
		return projectTemplateId;
	}

	public void setProjectTemplateId(String projectTemplateId) {
		this.projectTemplateId = projectTemplateId;
	}

	public Integer getIsOpenErp() {
		return isOpenErp;
	}

	public void setIsOpenErp(Integer isOpenErp) {
		this.isOpenErp = isOpenErp;
	}

	public Integer getIsAutoSQ() {
		return isAutoSQ;
	}

	public void setIsAutoSQ(Integer isAutoSQ) {
		this.isAutoSQ = isAutoSQ;
	}

	public String getOwnProjectNames() {
		return ownProjectNames;
	}

	public void setOwnProjectNames(String ownProjectNames) {
		this.ownProjectNames = ownProjectNames;
	}
	/**
	 * Like every accessor in this class, it does no null check, so an unset serial number reads as
	 * null.
	 */
	public String getSerialNo() {
		return serialNo;
	}
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
	
	
}
