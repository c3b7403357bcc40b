/*
 * Carries equipment data (site, code, type, name, work centre, capacity with its unit, category
 * and device number) along with a date range, a date type, sensor and attachment lists and a
 * PagerBean. Unlike BlankingVo and BlankingWorkTimeLogVo, it does not extend ImeCommonVo. All
 * accessors just read or write their fields without checks.
 */
package com.selralin.mgateway.vo.mes.core;

import com.selralin.mgateway.vo.base.PagerBean;
import com.selralin.mgateway.vo.mes.cm.AttachmentVo;

import java.util.Date;
import java.util.List;

public class EquipmentVo {
	private String siteCode;
	//设备代码
	private String equipmentCode;
	//设备类型
	private String equipmentTypeCode;
	//设备名称
	private String equipmentName;

	/**
	 * startDate, endDate and dateType are stored as given; nothing here checks that startDate
	 * comes before endDate or limits dateType to particular values.
	 */
	private Date startDate;

	private Date endDate;

	private Integer dateType;

	/**
	 * sensorVos and attachments are kept by reference and stay null until set, so callers
	 * iterating them must check for null.
	 */
	private List<SensorVo> sensorVos;



	private List<AttachmentVo> attachments;

	/**
	 * pager is just another field on this object, read and written through its own accessors like
	 * the equipment fields.
	 */
	private PagerBean pager;

	/**设备工作中心*/
	private String workCenterCode;

	/**设备产能*/
	private Double capacity;

	/**标定产能单位*/
	private Integer standardCapacityUnit;

	/**设备类别*/
	private String categoryCode;

	/**设备类别名称*/
	private String categoryText;

	private String deviceNo;


	public String getDeviceNo() {
		return deviceNo;
	}

	public void setDeviceNo(String deviceNo) {
		this.deviceNo = deviceNo;
	}

	public Integer getDateType() {
		return dateType;
	}

	public void setDateType(Integer dateType) {
		this.dateType = dateType;
	}

	public String getSiteCode() {
		return siteCode;
	}

	public void setSiteCode(String siteCode) {
		this.siteCode = siteCode;
	}

	public String getEquipmentCode() {
		return equipmentCode;
	}

	public void setEquipmentCode(String equipmentCode) {
		this.equipmentCode = equipmentCode;
	}

	public String getEquipmentTypeCode() {
		return equipmentTypeCode;
	}

	public void setEquipmentTypeCode(String equipmentTypeCode) {
		this.equipmentTypeCode = equipmentTypeCode;
	}

	public String getEquipmentName() {
		return equipmentName;
	}

	public void setEquipmentName(String equipmentName) {
		this.equipmentName = equipmentName;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public List<SensorVo> getSensorVos() {
		return sensorVos;
	}

	public void setSensorVos(List<SensorVo> sensorVos) {
		this.sensorVos = sensorVos;
	}

	public List<AttachmentVo> getAttachments() {
		return attachments;
	}

	public void setAttachments(List<AttachmentVo> attachments) {
		this.attachments = attachments;
	}

	public PagerBean getPager() {
		return pager;
	}

	public void setPager(PagerBean pager) {
		this.pager = pager;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public String getCategoryText() {
		return categoryText;
	}

	public void setCategoryText(String categoryText) {
		this.categoryText = categoryText;
	}

	public String getWorkCenterCode() {
		return workCenterCode;
	}

	public void setWorkCenterCode(String workCenterCode) {
		this.workCenterCode = workCenterCode;
	}

	/**
	 * standardCapacityUnit is an Integer code kept apart from capacity, so capacity alone does not
	 * say which unit it is in; read both together.
	 */
	public Integer getStandardCapacityUnit() {
		return standardCapacityUnit;
	}

	public void setStandardCapacityUnit(Integer standardCapacityUnit) {
		this.standardCapacityUnit = standardCapacityUnit;
	}

	public Double getCapacity() {
		return capacity;
	}

	public void setCapacity(Double capacity) {
		this.capacity = capacity;
	}

}
