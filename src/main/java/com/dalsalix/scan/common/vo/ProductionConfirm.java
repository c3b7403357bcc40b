/*
 * Carries one production confirmation record as plain values: model and sequence identifiers,
 * material code and text, a confirmation time, hours and a completed quantity. Every method only
 * reads or writes one field with no checks, and the class takes on whatever ImeCommonVo supplies.
 */
package com.dalsalix.scan.common.vo;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

import java.util.Date;

public class ProductionConfirm extends ImeCommonVo{
	private String modelCode;
	private String sequenceNum;
	private String moldmaterial;
	private String materialCode;
	private String materialText;
	private Date confirmDateTime;
	/**
	 * A primitive long, so an unset value reads as 0 rather than null, and fractional hours cannot
	 * be stored here.
	 */
	private long actualHours;
	/**
	 * A boxed Double that stays null until set; a caller unboxing it to double while it is unset
	 * gets a NullPointerException.
	 */
	private Double completedQuantity;
	public String getModelCode() {
		return modelCode;
	}
	public void setModelCode(String modelCode) {
		this.modelCode = modelCode;
	}
	public String getSequenceNum() {
		return sequenceNum;
	}
	public void setSequenceNum(String sequenceNum) {
		this.sequenceNum = sequenceNum;
	}
	public String getMoldmaterial() {
		return moldmaterial;
	}
	public void setMoldmaterial(String moldmaterial) {
		this.moldmaterial = moldmaterial;
	}
	public String getMaterialCode() {
		return materialCode;
	}
	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}
	public String getMaterialText() {
		return materialText;
	}
	public void setMaterialText(String materialText) {
		this.materialText = materialText;
	}
	public Date getConfirmDateTime() {
		return confirmDateTime;
	}
	public void setConfirmDateTime(Date confirmDateTime) {
		this.confirmDateTime = confirmDateTime;
	}
	public long getActualHours() {
		return actualHours;
	}
	public void setActualHours(long actualHours) {
		this.actualHours = actualHours;
	}
	public Double getCompletedQuantity() {
		return completedQuantity;
	}
	public void setCompletedQuantity(Double completedQuantity) {
		this.completedQuantity = completedQuantity;
	}
	

}
