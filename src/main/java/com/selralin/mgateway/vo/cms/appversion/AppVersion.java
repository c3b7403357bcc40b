/*
 * Describes one app release record: its type and category enums, version and minimum version
 * strings, release notes, file identity and size, download address, publish type, who added and
 * edited it, and update flags. It extends BaseEntity, so the time stamps, the isDelete marker and
 * OperateFields come with it. Every member is a plain field with a getter and setter that store
 * values unchecked.
 */
package com.selralin.mgateway.vo.cms.appversion;

import com.selralin.mgateway.enumeration.cms.appversion.AppCategory;
import com.selralin.mgateway.enumeration.cms.appversion.AppType;
import com.selralin.mgateway.enumeration.cms.appversion.PubType;
import com.selralin.mgateway.vo.efeibiao.BaseEntity;

public class AppVersion extends BaseEntity {
	
	/**
	 * Boxed Integer, so it stays null until set rather than defaulting to zero.
	 */
	private Integer appVersionId;
	/**
	 * app类型
	 */
	private AppType appType;
	/**
	 * app类别
	 */
	private AppCategory appCategory;
    /**
     * app版本
     */
	private String version;
	/**
	 * 最低升级版本
	 */
    private String minVersion;
    /**
     * 升级说明
     */
    private String versionContent;
    /**
     * 版本文件外部ID
     */
    private Integer fileId;
    /**
     * 版本文件名
     */
    private String fileName;
    /**
     * 版本文件大小
     */
    private Long fileSize;
    /**
     * 是否更新提醒
     */
    private Integer isTipUpdate;
    /**
     * 下载地址
     */
    private String url;
    /**
     * 发布类型
     */
    private PubType pubType;
    /**
     * 添加员工名
     */
    private String addSmName;
    /**
     * 添加员工ID
     */
    private Integer addSmId;
    /**
     * 修改员工名
     */
    private String editSmName;
    /**
     * 修改员工ID
     */
    private Integer editSmId;
	/**
	 * 是否强制升级
	 */
	private Integer mustUpgrade;


	public Integer getAppVersionId() {
		return appVersionId;
	}

	public void setAppVersionId(Integer appVersionId) {
		this.appVersionId = appVersionId;
	}

	public AppType getAppType() {
		return appType;
	}

	public void setAppType(AppType appType) {
		this.appType = appType;
	}

	public AppCategory getAppCategory() {
		return appCategory;
	}

	public void setAppCategory(AppCategory appCategory) {
		this.appCategory = appCategory;
	}

	public String getVersion() {
		return version;
	}

	/**
	 * Stored as a plain string with no format check, and nothing here compares it with minVersion.
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	public String getMinVersion() {
		return minVersion;
	}

	public void setMinVersion(String minVersion) {
		this.minVersion = minVersion;
	}

	public String getVersionContent() {
		return versionContent;
	}

	public void setVersionContent(String versionContent) {
		this.versionContent = versionContent;
	}

	public Integer getFileId() {
		return fileId;
	}

	public void setFileId(Integer fileId) {
		this.fileId = fileId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Long, so sizes beyond the int range fit; it returns null if never set.
	 */
	public Long getFileSize() {
		return fileSize;
	}

	public void setFileSize(Long fileSize) {
		this.fileSize = fileSize;
	}

	/**
	 * Returns the boxed flag as stored; unboxing a null result into an int throws
	 * NullPointerException.
	 */
	public Integer getIsTipUpdate() {
		return isTipUpdate;
	}

	public void setIsTipUpdate(Integer isTipUpdate) {
		this.isTipUpdate = isTipUpdate;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public PubType getPubType() {
		return pubType;
	}

	public void setPubType(PubType pubType) {
		this.pubType = pubType;
	}

	public String getAddSmName() {
		return addSmName;
	}

	public void setAddSmName(String addSmName) {
		this.addSmName = addSmName;
	}

	/**
	 * The added and edited staff IDs and names are independent fields, so setting one does not
	 * fill the other.
	 */
	public Integer getAddSmId() {
		return addSmId;
	}

	public void setAddSmId(Integer addSmId) {
		this.addSmId = addSmId;
	}

	public String getEditSmName() {
		return editSmName;
	}

	public void setEditSmName(String editSmName) {
		this.editSmName = editSmName;
	}

	public Integer getEditSmId() {
		return editSmId;
	}

	public void setEditSmId(Integer editSmId) {
		this.editSmId = editSmId;
	}

	/**
	 * Like isTipUpdate, this is an Integer flag that may be null, and no allowed values are
	 * enforced here.
	 */
	public Integer getMustUpgrade() {
		return mustUpgrade;
	}

	public void setMustUpgrade(Integer mustUpgrade) {
		this.mustUpgrade = mustUpgrade;
	}

}
