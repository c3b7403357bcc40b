/*
 * Carries one manufacturer id on top of whatever BaseEntity holds, through a plain getter and
 * setter with no validation.
 */
package com.selralin.mgateway.vo.efeibiao.competence;

import com.selralin.mgateway.vo.efeibiao.BaseEntity;

/**
 * 企业资质扩展实体
 */
public class EnterpriseExpand extends BaseEntity {

	/**
	 * 制造商ID
	 */
	private String manufacturerId;

	public String getManufacturerId() {
		return manufacturerId;
	}

	public void setManufacturerId(String manufacturerId) {
		this.manufacturerId = manufacturerId;
	}
}
