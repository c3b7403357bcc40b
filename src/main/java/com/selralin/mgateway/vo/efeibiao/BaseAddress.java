/*
 * Adds plain address fields to BaseEntity, so each subclass gets both the entity fields and one
 * address without declaring them. There is no logic, only getters and setters.
 */
package com.selralin.mgateway.vo.efeibiao;

/**
 * Parent of the entities that carry a delivery address (InquiryOrder, TradeOrder), with the
 * address fields on top of the BaseEntity fields.
 */
public class BaseAddress extends BaseEntity {

	/**
	 * Every field is a String, even the zip code and the phone parts, so leading zeros are kept.
	 */
	private String address;
	private String zipcode;
	/**
	 * zoneId1, zoneId2 and zoneId3 are kept side by side with zoneStr. Nothing here keeps them in
	 * step, so setting one leaves the others as they were.
	 */
	private String zoneId1;
	private String zoneId2;
	private String zoneId3;
	private String zoneStr;
	private String phone;
	/**
	 * telZip, tel and extension are each set and read on their own; nothing joins them into one
	 * number.
	 */
	private String telZip;
	private String tel;
	private String extension;
	private String name;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	public String getZoneId1() {
		return zoneId1;
	}

	public void setZoneId1(String zoneId1) {
		this.zoneId1 = zoneId1;
	}

	public String getZoneId2() {
		return zoneId2;
	}

	public void setZoneId2(String zoneId2) {
		this.zoneId2 = zoneId2;
	}

	public String getZoneId3() {
		return zoneId3;
	}

	public void setZoneId3(String zoneId3) {
		this.zoneId3 = zoneId3;
	}

	public String getZoneStr() {
		return zoneStr;
	}

	public void setZoneStr(String zoneStr) {
		this.zoneStr = zoneStr;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getTelZip() {
		return telZip;
	}

	public void setTelZip(String telZip) {
		this.telZip = telZip;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
