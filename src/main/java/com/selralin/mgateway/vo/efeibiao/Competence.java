/*
 * Holds one competence entry on top of BaseTreeEntity: several Integer flags, url, type and
 * competenceType strings, a competenceId, a permitTempMember value, a webUrl and a se_webUrl. Each
 * member is a plain field with a getter and setter, with no checks and no derived values.
 */
package com.selralin.mgateway.vo.efeibiao;

public class Competence extends BaseTreeEntity {

	/**
	 * The is* flags and permitTempMember are boxed Integers, so each may be null; unboxing a null
	 * value throws NullPointerException.
	 */
	private Integer isNotify;
	private Integer isSupplier;
	private Integer isBuyer;
	private Integer isPrivate;
	private Integer isAtg;
	private String url;
	private String type;
	private String competenceType;
	/**
	 * Boxed, so it is null until set rather than zero.
	 */
	private Integer competenceId;
	private Integer permitTempMember;
	private String webUrl;
	private String se_webUrl;

	public Integer getCompetenceId() {
		return competenceId;
	}

	public void setCompetenceId(Integer competenceId) {
		this.competenceId = competenceId;
	}

	public String getCompetenceType() {
		return competenceType;
	}

	public void setCompetenceType(String competenceType) {
		this.competenceType = competenceType;
	}

	/**
	 * type and competenceType are two independent strings, and neither is derived from the other.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Integer getIsNotify() {
		return isNotify;
	}

	public void setIsNotify(Integer isNotify) {
		this.isNotify = isNotify;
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

	public Integer getIsAtg() {
		return isAtg;
	}

	public void setIsAtg(Integer isAtg) {
		this.isAtg = isAtg;
	}

	public Integer getPermitTempMember() {
		return permitTempMember;
	}

	public void setPermitTempMember(Integer permitTempMember) {
		this.permitTempMember = permitTempMember;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	/**
	 * Separate from webUrl; setting webUrl leaves se_webUrl unchanged.
	 */
	public String getSe_webUrl() {
		return se_webUrl;
	}

	public void setSe_webUrl(String se_webUrl) {
		this.se_webUrl = se_webUrl;
	}

	public Integer getIsPrivate() {
		return isPrivate;
	}

	public void setIsPrivate(Integer isPrivate) {
		this.isPrivate = isPrivate;
	}

}
