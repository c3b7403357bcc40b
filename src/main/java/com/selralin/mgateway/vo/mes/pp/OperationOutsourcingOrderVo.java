/*
 * Holds an operation outsourcing order header together with its item lines. The header carries the
 * supplier, the issue, last storage-in and delivery dates, totals of sent and delivered count and
 * weight, and a status code. The totals are plain stored fields, so neither the getters nor the
 * setters sum them from the item list. Whoever fills the object must keep the totals consistent
 * with the lines.
 */
package com.selralin.mgateway.vo.mes.pp;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

import java.util.Date;
import java.util.List;

/**
 * Pp_Operation_OutsourcingOrder
 * 工序委外单表
 */
public class OperationOutsourcingOrderVo extends ImeCommonVo{
	/**
	 * 委外单编号
	 */
	private String outsourcingCode;

	/**
	 * 供应商编码
	 */
	private String supplierCode;
	/**
	 * 供应商名称
	 */
	private String supplierText;
	/**
	 * 委外出库日期
	 */
	private Date outStorageDate;
	/**
	 * 最后入库日期
	 */
	private Date lastInStorageDate;
	/**
	 * 交货日期
	 */
	private Date deliveryDate;
	/**
	 * 已发送数量合计
	 */
	private Double sendQuantityTotal;
	/**
	 * 已交货量合计
	 */
	private Double deliveryQuantityTotal;
	/**
	 * 已发送重量合计
	 */
	private Double sendWeightTotal;
	/**
	 * 已交货量重量合计
	 */
	private Double deliveryWeightTotal;
	/**
	 * 状态0 暂建;1提交；2打印；3审核完成；4已关闭
	 */
	private Integer status;
	/**
	 * 委外单明细列表
	 */
	private List<OperationOutsourcingOrderItemVo> operationOutsourcingOrderItemList;

    public String getOutsourcingCode() {
        return outsourcingCode;
    }

    public void setOutsourcingCode(String outsourcingCode) {
        this.outsourcingCode = outsourcingCode;
    }

	public String getSupplierCode() {
		return supplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	/**
	 * This getter sits apart from its setter setOutStorageDate further down, but both work on the
	 * same field. It returns the stored mutable Date instance itself.
	 */
	public Date getOutStorageDate() {
		return outStorageDate;
	}

	public String getSupplierText() {
		return supplierText;
	}

	public void setSupplierText(String supplierText) {
		this.supplierText = supplierText;
	}

	public void setOutStorageDate(Date outStorageDate) {
		this.outStorageDate = outStorageDate;
    }

	public Date getLastInStorageDate() {
		return lastInStorageDate;
	}

	public void setLastInStorageDate(Date lastInStorageDate) {
		this.lastInStorageDate = lastInStorageDate;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	/**
	 * sendQuantityTotal holds whatever value was set, not a live sum; changing an item's
	 * sendQuantity leaves it unchanged.
	 */
	public Double getSendQuantityTotal() {
		return sendQuantityTotal;
	}

	public void setSendQuantityTotal(Double sendQuantityTotal) {
		this.sendQuantityTotal = sendQuantityTotal;
	}

	public Double getDeliveryQuantityTotal() {
		return deliveryQuantityTotal;
	}

	public void setDeliveryQuantityTotal(Double deliveryQuantityTotal) {
		this.deliveryQuantityTotal = deliveryQuantityTotal;
	}

	public Double getSendWeightTotal() {
		return sendWeightTotal;
	}

	public void setSendWeightTotal(Double sendWeightTotal) {
		this.sendWeightTotal = sendWeightTotal;
	}

	public Double getDeliveryWeightTotal() {
		return deliveryWeightTotal;
	}

	public void setDeliveryWeightTotal(Double deliveryWeightTotal) {
		this.deliveryWeightTotal = deliveryWeightTotal;
	}

	/**
	 * status uses the same 0 to 4 codes as the item class, but it is kept separately from each
	 * item's own status.
	 */
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * Returns the stored list reference itself, or null if none was set. Adding or removing items
	 * through it changes this order's lines.
	 */
	public List<OperationOutsourcingOrderItemVo> getOperationOutsourcingOrderItemList() {
		return operationOutsourcingOrderItemList;
	}

	/**
	 * Stores the given list reference without copying it, so later changes to the caller's list
	 * are seen here.
	 */
	public void setOperationOutsourcingOrderItemList(List<OperationOutsourcingOrderItemVo> operationOutsourcingOrderItemList) {
		this.operationOutsourcingOrderItemList = operationOutsourcingOrderItemList;
	}
}
