/*
 * Groups a production order confirmation with its acceptance pictures and defect pictures, a
 * control sequence type given as text, a supplier code and a delivery date. Each getter returns
 * the stored value and each setter replaces it, with no checks.
 */
package com.dalsalix.scan.common.vo;

import com.selralin.mgateway.vo.mes.cm.AttachmentVo;

import java.util.Date;
import java.util.List;

public class ConfirmReportVo
{
	/**
	 * Null until set; the field holds the whole confirmation object that was passed in, not a copy
	 * of it.
	 */
	private ReportWorkProductionOrderConfirmVo productionOrderConfirmVo;//缺陷信息
	/**
	 * Acceptance pictures and defect pictures are two separate lists, and this class never moves
	 * an attachment from one to the other.
	 */
	private List<AttachmentVo> confirmPictureAttachmentVoList;//验收图片
	private List<AttachmentVo> defectPictureAttachmentVoList;//缺陷图片
	/**
	 * A free String; this class does not limit which sequence types are allowed.
	 */
	private String commitProductionControlSequenceType;
	private String supplierCode; //供应商Code
	/**
	 * java.util.Date is mutable and is stored and returned by reference, so changing the returned
	 * Date changes this object.
	 */
	private Date deliveryDate; //交货日期
	
	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public String getSupplierCode() {
		return supplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	public String getCommitProductionControlSequenceType() {
		return commitProductionControlSequenceType;
	}

	public void setCommitProductionControlSequenceType(
			String commitProductionControlSequenceType) {
		this.commitProductionControlSequenceType = commitProductionControlSequenceType;
	}

	public ReportWorkProductionOrderConfirmVo getProductionOrderConfirmVo() {
		return productionOrderConfirmVo;
	}

	public void setProductionOrderConfirmVo(
			ReportWorkProductionOrderConfirmVo productionOrderConfirmVo) {
		this.productionOrderConfirmVo = productionOrderConfirmVo;
	}

	public List<AttachmentVo> getConfirmPictureAttachmentVoList() {
		return confirmPictureAttachmentVoList;
	}

	public void setConfirmPictureAttachmentVoList(
			List<AttachmentVo> confirmPictureAttachmentVoList) {
		this.confirmPictureAttachmentVoList = confirmPictureAttachmentVoList;
	}

	public List<AttachmentVo> getDefectPictureAttachmentVoList() {
		return defectPictureAttachmentVoList;
	}

	public void setDefectPictureAttachmentVoList(
			List<AttachmentVo> defectPictureAttachmentVoList) {
		this.defectPictureAttachmentVoList = defectPictureAttachmentVoList;
	}
}
