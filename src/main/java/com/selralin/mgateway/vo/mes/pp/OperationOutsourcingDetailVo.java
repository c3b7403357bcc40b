/*
 * Describes one operation-outsourcing detail line: the operation and material it covers, the
 * amounts ordered, sent and delivered by count and by weight, its start date and its wait time. It
 * has no base class, and its getters and setters only copy fields in and out, so no quantities are
 * reconciled with each other. toString is the only member with logic, building a one-line text
 * form of most of the fields.
 */
package com.selralin.mgateway.vo.mes.pp;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Pp_Operation_OutsourcingDetail
 * 工序委外详情表
 */
public class OperationOutsourcingDetailVo {
	/**
	 * 站点编码
	 */
	private String siteCode; 
	/**
	 * ID
	 */
	private Long detailId;
	/**
	 * 工序ID
	 */
	private Long processOperationId;
	/**
	 * 委外单编号
	 */
	private String outsourcingCode;
	/**
	 * 项目编号
	 */
	private String projectNum;
	/**
	 * 生产指令编号
	 */
	private String productionOrderNum; 
	/**
	 * 生产管控号
	 */
	private String productionControlNum;
	/**
	 * 物料编码
	 */
	private String materialCode;
	/**
	 * 物料名称
	 */
	private String materialText;
	/**
	 * 物料单位名称
	 */
	private String materialUnitText;
	/**
	 * 工序编号
	 */
	private String operationCode;
	/**
	 * 工序名称
	 */
	private String operationText;
	/**
	 * 委外数量
	 */
	private Double orderQuantity; 
	/**
	 * 已发送数量
	 */
	private Double sendQuantity;
	/**
	 * 已交货量
	 */
	private Double deliveryQuantity;
	/**
	 * 开始日期
	 */
	private Date startDate;
	/**
	 * 等待时间
	 */
	private BigDecimal waitTime;
	/**
	 *是否是最后一道工序 0:否 1:是
	 */
	private Integer lastFlag;
    /**
     * 是否添加领料单 0:否 1:是
     */
	private Integer addRequisitionFlag;
	/**
	 * 已发送重量
	 */
	private Double sendWeight;
    /**
     * 已交货重量
     */
    private Double deliveryWeight;

    /**
     * 备注
     */
	private String remark;


	public String getSiteCode() {
		return siteCode;
	}
	public void setSiteCode(String siteCode) {
		this.siteCode = siteCode;
	}
	/**
	 * detailId and processOperationId are Long wrappers, so null means unset. processOperationId
	 * points at the operation by id, while operationCode and operationText carry it as readable
	 * values.
	 */
	public Long getDetailId() {
		return detailId;
	}
	public void setDetailId(Long detailId) {
		this.detailId = detailId;
	}
	public Long getProcessOperationId() {
		return processOperationId;
	}
	public void setProcessOperationId(Long processOperationId) {
		this.processOperationId = processOperationId;
	}
	public String getOutsourcingCode() {
		return outsourcingCode;
	}
	public void setOutsourcingCode(String outsourcingCode) {
		this.outsourcingCode = outsourcingCode;
	}
	public String getProjectNum() {
		return projectNum;
	}
	public void setProjectNum(String projectNum) {
		this.projectNum = projectNum;
	}
	public String getProductionOrderNum() {
		return productionOrderNum;
	}
	public void setProductionOrderNum(String productionOrderNum) {
		this.productionOrderNum = productionOrderNum;
	}
	public String getProductionControlNum() {
		return productionControlNum;
	}
	public void setProductionControlNum(String productionControlNum) {
		this.productionControlNum = productionControlNum;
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
	public String getMaterialUnitText() {
		return materialUnitText;
	}
	public void setMaterialUnitText(String materialUnitText) {
		this.materialUnitText = materialUnitText;
	}
	public String getOperationCode() {
		return operationCode;
	}
	public void setOperationCode(String operationCode) {
		this.operationCode = operationCode;
	}
	public String getOperationText() {
		return operationText;
	}
	public void setOperationText(String operationText) {
		this.operationText = operationText;
	}
	/**
	 * orderQuantity, sendQuantity and deliveryQuantity are separate Double values, and any of them
	 * may be null. Nothing here caps the sent or delivered amount at the ordered amount.
	 */
	public Double getOrderQuantity() {
		return orderQuantity;
	}
	public void setOrderQuantity(Double orderQuantity) {
		this.orderQuantity = orderQuantity;
	}
	public Double getSendQuantity() {
		return sendQuantity;
	}
	public void setSendQuantity(Double sendQuantity) {
		this.sendQuantity = sendQuantity;
	}
	public Double getDeliveryQuantity() {
		return deliveryQuantity;
	}
	public void setDeliveryQuantity(Double deliveryQuantity) {
		this.deliveryQuantity = deliveryQuantity;
	}
	/**
	 * The getter hands back the same mutable Date instance it holds, so changing the returned
	 * object also changes this record's start date.
	 */
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	/**
	 * waitTime is a BigDecimal, so its scale is kept exactly as set; 1.50 and 1.5 print
	 * differently in toString. No unit is fixed here.
	 */
	public BigDecimal getWaitTime() {
		return waitTime;
	}
	public void setWaitTime(BigDecimal waitTime) {
		this.waitTime = waitTime;
	}
	/**
	 * lastFlag and addRequisitionFlag use 0 for no and 1 for yes, per their field comments. As
	 * Integers they may also be null, and other values are not rejected.
	 */
	public Integer getLastFlag() {
		return lastFlag;
	}
	public void setLastFlag(Integer lastFlag) {
		this.lastFlag = lastFlag;
	}
	public Integer getAddRequisitionFlag() {
		return addRequisitionFlag;
	}
	public void setAddRequisitionFlag(Integer addRequisitionFlag) {
		this.addRequisitionFlag = addRequisitionFlag;
	}

    /**
     * These weight accessors mirror the quantity pair. Like remark, the weights do not appear in
     * toString.
     */
    public Double getSendWeight() {
        return sendWeight;
    }

    public void setSendWeight(Double sendWeight) {
        this.sendWeight = sendWeight;
    }

    public Double getDeliveryWeight() {
        return deliveryWeight;
    }

    public void setDeliveryWeight(Double deliveryWeight) {
        this.deliveryWeight = deliveryWeight;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
	public String toString() {
		// Concatenates the fields in declaration order, stopping at addRequisitionFlag. Text
		// fields are wrapped in single quotes, so a null one prints as siteCode='null'. Numbers,
		// dates and flags print without quotes, so a null Long shows as detailId=null.
		return "OperationOutsourcingDetailVo{" +
				"siteCode='" + siteCode + '\'' +
				", detailId=" + detailId +
				", processOperationId=" + processOperationId +
				", outsourcingCode='" + outsourcingCode + '\'' +
				", projectNum='" + projectNum + '\'' +
				", productionOrderNum='" + productionOrderNum + '\'' +
				", productionControlNum='" + productionControlNum + '\'' +
				", materialCode='" + materialCode + '\'' +
				", materialText='" + materialText + '\'' +
				", materialUnitText='" + materialUnitText + '\'' +
				", operationCode='" + operationCode + '\'' +
				", operationText='" + operationText + '\'' +
				", orderQuantity=" + orderQuantity +
				", sendQuantity=" + sendQuantity +
				", deliveryQuantity=" + deliveryQuantity +
				", startDate=" + startDate +
				", waitTime=" + waitTime +
				", lastFlag=" + lastFlag +
				", addRequisitionFlag=" + addRequisitionFlag +
				'}';
	}


}
