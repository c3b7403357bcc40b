/*
 * Base holding creation and update times, an Integer isDelete marker, four more Date fields, a
 * sec_fetchString and an OperateFields reference, all behind plain getters and setters. AppVersion
 * builds on it, so anything added here reaches that class too.
 */
package com.selralin.mgateway.vo.efeibiao;

import java.util.Date;

public class BaseEntity {

	/**
	 * java.util.Date is mutable and the getters hand back the same reference, so changing a
	 * returned Date changes this object.
	 */
	private Date createTime;
	private Date updateTime;
	/**
	 * Integer, so null is possible besides any numeric value; nothing here limits which values are
	 * allowed.
	 */
	private Integer isDelete;
	/**
	 * seb_createTime, see_createTime, seb_updateTime and see_updateTime are separate from
	 * createTime and updateTime, so setting one does not touch the others.
	 */
	private Date seb_createTime;
	private Date see_createTime;
	private Date seb_updateTime;
	private Date see_updateTime;
	private String sec_fetchString;
	private OperateFields operateFields;

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public Integer getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}

	public Date getSeb_createTime() {
		return seb_createTime;
	}

	public void setSeb_createTime(Date seb_createTime) {
		this.seb_createTime = seb_createTime;
	}

	public Date getSee_createTime() {
		return see_createTime;
	}

	public void setSee_createTime(Date see_createTime) {
		this.see_createTime = see_createTime;
	}

	public Date getSeb_updateTime() {
		return seb_updateTime;
	}

	public void setSeb_updateTime(Date seb_updateTime) {
		this.seb_updateTime = seb_updateTime;
	}

	public Date getSee_updateTime() {
		return see_updateTime;
	}

	public void setSee_updateTime(Date see_updateTime) {
		this.see_updateTime = see_updateTime;
	}

	public String getSec_fetchString() {
		return sec_fetchString;
	}

	public void setSec_fetchString(String sec_fetchString) {
		this.sec_fetchString = sec_fetchString;
	}

	public void setOperateFields(OperateFields operateFields) {
		this.operateFields = operateFields;
	}

	public OperateFields getOperateFields() {
		return operateFields;
	}
}
