/*
 * Holds creation and update times, a delete flag, an OperateFields object and further Date and
 * String values that EnterpriseInfo and EnterpriseRelation inherit. Each field is read and written
 * only through its getter and setter. Nothing is validated or derived.
 */
package com.selralin.ime.vo;

import java.util.Date;

public class BaseEntity {
	
	/**
	 * Date is mutable and is kept by reference, so changing a Date after passing it to a setter
	 * also changes what the getter returns.
	 */
	private Date createTime;
	private Date updateTime;
	/**
	 * Boxed, so it is null until set, and unboxing an unset flag into an int throws
	 * NullPointerException.
	 */
	private Integer isDelete;// 删除标记
	
	/* 非持久化字段 */
	private OperateFields operateFields;
	private Date seb_createTime;// 用于搜索的最小创建时间
	private Date see_createTime;// 用于搜索的最大创建时间
	private Date seb_updateTime;// 用于搜索的最小更新时间
	private Date see_updateTime;// 用于搜索的最大更新时间
	
	/**
	 * 部分属性用于模糊查询
	 */
	private String sec_fetchString;
	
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
