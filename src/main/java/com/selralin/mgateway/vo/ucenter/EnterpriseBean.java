/*
 * Holds one enterprise record as a mutable bean: each private field has a public getter and setter
 * that read or write it directly, with no validation, conversion or defaults, so any field never
 * set stays null. Nested records are held as lists of other bean types, and UserBean links to one
 * instance through its enterpriseInfo field. No call order is required.
 */
package com.selralin.mgateway.vo.ucenter;

import java.util.List;

public class EnterpriseBean {

	/**
	 * Nothing here checks that enterpriseId is set or unique, so two beans may carry the same id.
	 */
	private String enterpriseId;
	private String enterpriseName;
	private String productKey;
	private String deviceKey;
	/**
	 * Kept as free text: the setter accepts any string, including null or empty, and no set of
	 * allowed status values is checked here.
	 */
	private String enterpriseStatus;
	/**
	 * licenseNum and canUseCredit are boxed Integers that start as null; reading one into an int
	 * on a fresh bean, as in int n = getLicenseNum(), throws NullPointerException, so callers must
	 * check for null first.
	 */
	private Integer licenseNum;
	private Integer canUseCredit;
	private String emailAddress;
	private String fax;
	private String enterpriseNature;
	/**
	 * employeeNum through annualProcurement hold figures as strings, so a value like "500" must be
	 * parsed by the caller before any arithmetic, and text that is not a number is stored
	 * unchanged.
	 */
	private String employeeNum;
	private String factorySize;
	private String annualProductionValue;
	private String annualProcurement;
	/**
	 * Boxed Integer like the counts above: null until set, and any int, including zero or a
	 * negative value, is accepted.
	 */
	private Integer foundTimeY;
	private String industryType;
	private String introduction;
	/**
	 * phoneNumber and tel are independent fields; setting one never changes the other.
	 */
	private String phoneNumber;
	private String tel;
	private String manufacturingCapacity;
	/**
	 * Each list field stores the exact List reference passed to its setter and returns that same
	 * reference from its getter, so adding to the list afterwards, or to a list a getter returned,
	 * changes what this bean holds; an unset list is null, not empty.
	 */
	private List<TechnologyBean> technology;
	private List<EnterpriseRefuseInfoBean> refuseInfo;
	private Integer hasIEPower;
	private String logoImg;
	private String enterpriseEngName;
	private String organizationCode;
	private String legalRepresentative;
	private String applyPhoneNumber;
	private Integer applyNum;
	private String applyTelNum;
	private List<EnterpriseFileBean> enterpriseFiles;
	private List<EnterpriseAddressBean> enterpriseAddress;
	private String renzheng;
	/**
	 * province, city and district are separate from the enterpriseAddress list, and nothing here
	 * keeps them consistent with it.
	 */
	private String province;
	private String city;
	private String district;
	private String serialNo;
	private List<EnterpriseSpecialAppInfoBean> enterpriseSpecialAppInfo;

	public String getEnterpriseStatus() {
		return enterpriseStatus;
	}

	public void setEnterpriseStatus(String enterpriseStatus) {
		this.enterpriseStatus = enterpriseStatus;
	}

	public String getEnterpriseName() {
		return enterpriseName;
	}

	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}

	/**
	 * Returns null when never set; see the unboxing note on the field.
	 */
	public Integer getLicenseNum() {
		return licenseNum;
	}

	public void setLicenseNum(Integer licenseNum) {
		this.licenseNum = licenseNum;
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

	/**
	 * Returns the live list, or null if none was set, so callers iterating it must handle null.
	 */
	public List<TechnologyBean> getTechnology() {
		return technology;
	}

	/**
	 * Keeps the caller's list rather than a copy; passing null clears the field.
	 */
	public void setTechnology(List<TechnologyBean> technology) {
		this.technology = technology;
	}

	public String getEnterpriseId() {
		return enterpriseId;
	}

	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}

	public String getAnnualProcurement() {
		return annualProcurement;
	}

	public void setAnnualProcurement(String annualProcurement) {
		this.annualProcurement = annualProcurement;
	}

	public List<EnterpriseRefuseInfoBean> getRefuseInfo() {
		return refuseInfo;
	}

	public void setRefuseInfo(List<EnterpriseRefuseInfoBean> refuseInfo) {
		this.refuseInfo = refuseInfo;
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

	public String getOrganizationCode() {
		return organizationCode;
	}

	public void setOrganizationCode(String organizationCode) {
		this.organizationCode = organizationCode;
	}

	public String getLegalRepresentative() {
		return legalRepresentative;
	}

	public void setLegalRepresentative(String legalRepresentative) {
		this.legalRepresentative = legalRepresentative;
	}

	public String getApplyPhoneNumber() {
		return applyPhoneNumber;
	}

	public void setApplyPhoneNumber(String applyPhoneNumber) {
		this.applyPhoneNumber = applyPhoneNumber;
	}

	public String getApplyTelNum() {
		return applyTelNum;
	}

	public void setApplyTelNum(String applyTelNum) {
		this.applyTelNum = applyTelNum;
	}

	public Integer getApplyNum() {
		return applyNum;
	}

	public void setApplyNum(Integer applyNum) {
		this.applyNum = applyNum;
	}

	public List<EnterpriseFileBean> getEnterpriseFiles() {
		return enterpriseFiles;
	}

	public void setEnterpriseFiles(List<EnterpriseFileBean> enterpriseFiles) {
		this.enterpriseFiles = enterpriseFiles;
	}

	public List<EnterpriseAddressBean> getEnterpriseAddress() {
		return enterpriseAddress;
	}

	public void setEnterpriseAddress(List<EnterpriseAddressBean> enterpriseAddress) {
		this.enterpriseAddress = enterpriseAddress;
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

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	/**
	 * Same reference rules as the other list getters: the live list or null.
	 */
	public List<EnterpriseSpecialAppInfoBean> getEnterpriseSpecialAppInfo() {
		return enterpriseSpecialAppInfo;
	}

	public void setEnterpriseSpecialAppInfo(List<EnterpriseSpecialAppInfoBean> enterpriseSpecialAppInfo) {
		this.enterpriseSpecialAppInfo = enterpriseSpecialAppInfo;
	}

	public String getProductKey() {
		return productKey;
	}

	public void setProductKey(String productKey) {
		this.productKey = productKey;
	}

	public String getDeviceKey() {
		return deviceKey;
	}

	public void setDeviceKey(String deviceKey) {
		this.deviceKey = deviceKey;
	}

	/**
	 * May return null; unboxing that result to int throws NullPointerException.
	 */
	public Integer getCanUseCredit() {
		return canUseCredit;
	}

	/**
	 * Any Integer, including null or a negative value, is stored as is.
	 */
	public void setCanUseCredit(Integer canUseCredit) {
		this.canUseCredit = canUseCredit;
	}

	

}
