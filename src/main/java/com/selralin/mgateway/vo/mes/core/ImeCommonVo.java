/*
 * Supplies the audit and search fields that the MES value objects inherit by extending it. A
 * subclass used as a record fills the creator and site fields. A subclass used as a search request
 * can also set the two creation-date bounds.
 */
package com.selralin.mgateway.vo.mes.core;

import java.util.Date;

/**
 * Fields shared by the MES value objects: the site, who created and last changed the record, when
 * it was created, and the creation-date bounds of a search (seb_ = from, see_ = to).
 */
public class ImeCommonVo {
	/**
	 * Each subclass inherits this siteCode; a class that does not extend ImeCommonVo, such as
	 * FactorySettingVo, declares its own.
	 */
	private String siteCode;
	private String createUser;
	/**
	 * The Date is stored and returned as the same mutable object; changing it after a get changes
	 * it here too.
	 */
	private Date createDateTime;
	private String modifyUser;
	/**
	 * These bound createDateTime only. Subclasses that add their own date bounds, such as
	 * EquipmentMaintain, filter a different field with those.
	 */
	private Date seb_createDateTime;
	private Date see_createDateTime;

	public String getSiteCode() {
		return siteCode;
	}

	public void setSiteCode(String siteCode) {
		this.siteCode = siteCode;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public Date getCreateDateTime() {
		return createDateTime;
	}

	public void setCreateDateTime(Date createDateTime) {
		this.createDateTime = createDateTime;
	}

	public String getModifyUser() {
		return modifyUser;
	}

	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}

	public Date getSeb_createDateTime() {
		return seb_createDateTime;
	}

	public void setSeb_createDateTime(Date seb_createDateTime) {
		this.seb_createDateTime = seb_createDateTime;
	}

	public Date getSee_createDateTime() {
		return see_createDateTime;
	}

	public void setSee_createDateTime(Date see_createDateTime) {
		this.see_createDateTime = see_createDateTime;
	}
}
