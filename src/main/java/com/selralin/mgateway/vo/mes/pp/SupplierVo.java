/*
 * Supplier record holding a lock flag, code and name on top of the fields inherited from
 * ImeCommonVo; it implements TextShow by returning the supplier name as its description text.
 */
package com.selralin.mgateway.vo.mes.pp;

import com.selralin.TextShow;
import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

public class SupplierVo extends ImeCommonVo implements TextShow{

	/**
	 * 逻辑锁（0：未锁定，1：锁定）
	 */
	private Integer lockFlag;
	
	/**
	 * 供应商代码
	 */
	private String supplierCode;
	
	/**
	 * 供应商名称
	 */
	private String supplierText;
	

	public Integer getLockFlag() {
		return lockFlag;
	}

	public void setLockFlag(Integer lockFlag) {
		this.lockFlag = lockFlag;
	}

	public String getSupplierCode() {
		return supplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	public String getSupplierText() {
		return supplierText;
	}

	public void setSupplierText(String supplierText) {
		this.supplierText = supplierText;
	}
	/**
	 * Returns supplierText unchanged, so the description is null whenever no name has been set.
	 */
	@Override
	public String getDesc() {

		return supplierText;
	}

}
