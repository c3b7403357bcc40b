/*
 * Holds one enterprise's profile, ratings, flags and settings as a mutable bean that adds these
 * properties to BaseEntity. Each member is a private field paired with a getter and setter that
 * read or assign it with no checks, conversion or defaults, so the object carries only what
 * callers put in and keeps no consistency between fields. With no declared constructor, every
 * field starts as null until its setter runs, and fields can be set or read in any order. Lists,
 * the array and the nested quotation template are held by reference, so they are shared with
 * whoever passed them in or fetched them.
 */
package com.selralin.mgateway.vo.efeibiao;

import com.selralin.mgateway.vo.efeibiao.quotationTemplate.QuotationTemplate;

import java.math.BigDecimal;
import java.util.List;

/**
 * Nothing here overrides equals, hashCode or toString, so those come from BaseEntity if it defines
 * them, otherwise from Object.
 */
public class EnterpriseInfo extends BaseEntity {

	private String enterpriseId;
	private String serialNo;
	/**
	 * needPushErp and the other is/has flags are boxed Integers, so an unset value is null;
	 * comparing one with an int literal unboxes it and throws NullPointerException on null, while
	 * == between two Integer objects compares identity, not value.
	 */
	private Integer needPushErp;
	private String enterpriseName;
	private Integer isAutoSQ;
	private String technologys;
	private String enterpriseEngName;
	private String logoImg;
	private String enterpriseNature;
	private String enterpriseStatus;
	private String employeeNum;
	private String factorySize;
	private String annualProductionValue;
	private String annualProcurement;
	/**
	 * A year held as a boxed Integer rather than a date type, so no date validation or range check
	 * happens on set.
	 */
	private Integer foundTimeY;
	private String industryType;
	private Integer hasIEPower;
	private String emailAddress;
	private String fax;
	private String introduction;
	private String manufacturingCapacity;
	private String phoneNumber;
	private String tel;
	private String renzheng;
	private String province;
	private String city;
	private String district;
	private String zoneStr;
	/**
	 * The su and bu groups have the same shape: three BigDecimal values, a BigDecimal level and an
	 * Integer member count each. BigDecimal.equals also compares scale, so 4.0 and 4.00 differ
	 * under equals but match under compareTo.
	 */
	private BigDecimal suStart1 ;
	private BigDecimal suStart2 ;
	private BigDecimal suStart3 ;
	private BigDecimal suStartLevel ;
	private Integer suStarMember ;
	private BigDecimal buStart1 ;
	private BigDecimal buStart2 ;
	private BigDecimal buStart3 ;
	private BigDecimal buStartLevel ;
	private Integer buStarMember ;
	private Integer accountPeriod ;//账期
	private Integer isBuyer;
	private Integer isSupplier;
	/**
	 * setRelations stores the given list as is and getRelations returns that same object, so
	 * adding to the returned list changes this entity; it stays null, not empty, until set.
	 */
	private List<EnterpriseRelation> relations;
	private Integer licenseNum; //营业执照
	/**
	 * Both this and borderNum are Long, so counts past Integer.MAX_VALUE fit; they are set
	 * separately and neither is derived from the other.
	 */
	private Long orderNum;
	/**
	 * technologys and recentTechnologys are single Strings while this is a List; nothing here
	 * converts between them, so callers keep them in step.
	 */
	private List<String> sec_technologys;
	private Integer hasTrFactory;
	private Integer sec_renzheng; // 二级资质
	/**
	 * The array is kept by reference; the getter hands back the same array, so writing an element
	 * through it changes this entity.
	 */
	private String[] sec_specialApp; // 特殊应用
	private Long borderNum;
	private Integer level ;
	private String recentTechnologys; //最近使用技术
	/**
	 * Separate from accountPeriod; neither setter touches the other field, so each must be set on
	 * its own.
	 */
	private Integer baccountPeriod;
	private Integer isRecommend;//是否推荐
	private String se_enterpriseName;
	/**
	 * Double rather than BigDecimal like the su and bu values, so arithmetic on it is binary
	 * floating point, where 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private Double supplierCommision;
	private Integer isAtg;
	private Double supplierTaxRate;//销售售卖税率
	private String sec_notManufacturerId;
	/**
	 * Five separate nullable Double fields rather than an array, so code that combines them reads
	 * each through its own getter and must handle null for any one.
	 */
	private Double comWeight1;
	private Double comWeight2;
	private Double comWeight3;
	private Double comWeight4;
	private Double comWeight5;
	private Integer isNewest;
	private Integer isDrawingCloud;//是否为制图云
	private Integer isHtg;
	private Integer isTestAccount;//是否为测试账号
	private Integer isOpenErp;//是否开通ERP
	private Integer isTemporary;//是否只作临时供应商
	/**
	 * A boxed Integer independent of isSupplier and isTemporary; setting those does not update it.
	 */
	private Integer sec_supplierOrTemporary;
	private String erpEnterpriseNo;//erp企业编号
	private String payTerm;//付款信息
	private String templateId;
	/**
	 * Both a templateId and a full QuotationTemplate are kept; setting one neither loads nor
	 * clears the other, so they can disagree unless the caller sets both.
	 */
	private QuotationTemplate quotationTemplate;
	private String tradeOrderRemark;
	private Integer isPrivate;
	private Integer isInquirySendConfirm;//询价是否需要采购商确认
	/**
	 * Independent of templateId; the two ids are stored and returned separately.
	 */
	private String projectTemplateId; //采购单模板id
    
	/**
	 * The accessors below do not follow field order; each only returns or assigns its own field.
	 */
	public String getErpEnterpriseNo() {
		return erpEnterpriseNo;
	}
	public void setErpEnterpriseNo(String erpEnterpriseNo) {
		this.erpEnterpriseNo = erpEnterpriseNo;
	}
	public String getPayTerm() {
		return payTerm;
	}
	public void setPayTerm(String payTerm) {
		this.payTerm = payTerm;
	}

	/**
	 * Declared among the accessors instead of with the other fields; placement has no effect, and
	 * it starts as null like the rest.
	 */
	private String manufacturerId;

	public String getManufacturerId() {
		return manufacturerId;
	}
	public Integer getIsOpenErp() {
		return isOpenErp;
	}
	public void setIsOpenErp(Integer isOpenErp) {
		this.isOpenErp = isOpenErp;
	}
	public void setManufacturerId(String manufacturerId) {
		this.manufacturerId = manufacturerId;
	}

	/**
	 * Under JavaBeans naming, getIsSupplier on an Integer yields the property name isSupplier, so
	 * introspection-based mappers see the field name unchanged.
	 */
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
	public Integer getIsAutoSQ() {
		return isAutoSQ;
	}
	public void setIsAutoSQ(Integer isAutoSQ) {
		this.isAutoSQ = isAutoSQ;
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
	/**
	 * Returns the stored BigDecimal; since BigDecimal is immutable, sharing it needs no copy.
	 */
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

	/**
	 * getSec_technologys gives the bean property sec_technologys, since only the first letter is
	 * lower-cased when the name is derived.
	 */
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
	/**
	 * Unlike renzheng, which is a String, this is an Integer; the two are unrelated in this class.
	 */
	public Integer getSec_renzheng() {
		return sec_renzheng;
	}
	public void setSec_renzheng(Integer sec_renzheng) {
		this.sec_renzheng = sec_renzheng;
	}
	/**
	 * Returns the internal array itself, not a copy, so a caller that sorts or edits it changes
	 * what later callers see.
	 */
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
	public String getRecentTechnologys() {
		return recentTechnologys;
	}
	public void setRecentTechnologys(String recentTechnologys) {
		this.recentTechnologys = recentTechnologys;
	}
	public Integer getBaccountPeriod() {
		return baccountPeriod;
	}
	public void setBaccountPeriod(Integer baccountPeriod) {
		this.baccountPeriod = baccountPeriod;
	}

	public Integer getIsRecommend() {
		return isRecommend;
	}

	public void setIsRecommend(Integer isRecommend) {
		this.isRecommend = isRecommend;
	}

	/**
	 * Kept apart from enterpriseName and enterpriseEngName; no setter fills it from either.
	 */
	public String getSe_enterpriseName() {
		return se_enterpriseName;
	}

	public void setSe_enterpriseName(String se_enterpriseName) {
		this.se_enterpriseName = se_enterpriseName;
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

	/**
	 * Stores whatever Double is passed, with no range check, so a null or negative value is kept
	 * as is.
	 */
	public Double getSupplierTaxRate() {
		return supplierTaxRate;
	}
	public void setSupplierTaxRate(Double supplierTaxRate) {
		this.supplierTaxRate = supplierTaxRate;
	}
	public String getSec_notManufacturerId() {
		return sec_notManufacturerId;
	}
	public void setSec_notManufacturerId(String sec_notManufacturerId) {
		this.sec_notManufacturerId = sec_notManufacturerId;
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

	public Integer getIsHtg() {
		return isHtg;
	}
	public void setIsHtg(Integer isHtg) {
		this.isHtg = isHtg;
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
	/**
	 * Stored independently of isTemporary and isSupplier; the setter never checks them.
	 */
	public Integer getSec_supplierOrTemporary() {
		return sec_supplierOrTemporary;
	}
	public void setSec_supplierOrTemporary(Integer sec_supplierOrTemporary) {
		this.sec_supplierOrTemporary = sec_supplierOrTemporary;
	}
	public Integer getNeedPushErp() {
		return needPushErp;
	}
	public void setNeedPushErp(Integer needPushErp) {
		this.needPushErp = needPushErp;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	/**
	 * Returns the same QuotationTemplate instance that was set, so edits to it are visible through
	 * this entity.
	 */
	public QuotationTemplate getQuotationTemplate() {
		return quotationTemplate;
	}

	public void setQuotationTemplate(QuotationTemplate quotationTemplate) {
		this.quotationTemplate = quotationTemplate;
	}

	public String getTradeOrderRemark() {
		return tradeOrderRemark;
	}

	public void setTradeOrderRemark(String tradeOrderRemark) {
		this.tradeOrderRemark = tradeOrderRemark;
	}
	public Integer getIsPrivate() {
		return isPrivate;
	}
	public void setIsPrivate(Integer isPrivate) {
		this.isPrivate = isPrivate;
	}
	/**
	 * Null means unset; code reading it with a primitive int must check for null first.
	 */
	public Integer getIsInquirySendConfirm() {
		return isInquirySendConfirm;
	}

	public void setIsInquirySendConfirm(Integer isInquirySendConfirm) {
		this.isInquirySendConfirm = isInquirySendConfirm;
	}
	/**
	 * Returns the id exactly as set, which may be null or empty since the setter does no
	 * validation.
	 */
	public String getProjectTemplateId() {
		return projectTemplateId;
	}
	public void setProjectTemplateId(String projectTemplateId) {
		this.projectTemplateId = projectTemplateId;
	}
    
}
