/*
 * Holds a personal profile as flat string fields that are set by a caller or deserializer and read
 * back unchanged. No value is parsed, checked or combined here.
 */
package com.selralin.mgateway.vo.efeibiao;

/**
 * Personal profile of a NORMAL user in the login result (LoginResult.person), shown on the account
 * screen. sex is the Sex code (M, F).
 */
public class Person {

	private String realName;
	private String sex;
	/**
	 * The birthday is split into three separate strings, so any date arithmetic or formatting
	 * means joining or parsing them in the caller. Any one of them can be null when it was never
	 * set.
	 */
	private String birthdayY;
	private String birthdayM;
	private String birthdayD;
	/**
	 * Province and city are independent strings, and nothing here checks that the city belongs to
	 * the province.
	 */
	private String province;
	private String city;
	private String company;
	/**
	 * Stored as text, so leading zeros and separators are kept exactly as given.
	 */
	private String phoneNumber;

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

	public String getBirthdayY() {
		return birthdayY;
	}

	public void setBirthdayY(String birthdayY) {
		this.birthdayY = birthdayY;
	}

	public String getBirthdayM() {
		return birthdayM;
	}

	public void setBirthdayM(String birthdayM) {
		this.birthdayM = birthdayM;
	}

	public String getBirthdayD() {
		return birthdayD;
	}

	public void setBirthdayD(String birthdayD) {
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

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
