/*
 * Holds one item of a batch work report: the production operation it refers to, plus repair and
 * scrap data with picture attachments. The repair causes and the scrap causes are each given
 * twice, once as a plain string array and once as detailed cause records. Each accessor reads or
 * replaces one field with no checks or conversion, so a list or array set here is the very object
 * later returned.
 */
package com.dalsalix.scan.common.vo;

import com.selralin.mgateway.vo.mes.cm.AttachmentVo;
import com.selralin.mgateway.vo.mes.pp.ProductionOperationVo;

import java.util.List;

public class BatchWorkItemReportVo {

	private ProductionOperationVo productionOperationVo;
	/**
	 * Boxed Double, so it stays null when no repair quantity has been set, unlike the int status
	 * below.
	 */
	private Double repairQuantity;//返修数量
	private List<AttachmentVo> defectPictureAttachmentVoList;//返修图片列表
	private List<AttachmentVo> badPictureAttachmentVoList;//报废图片列表
	/**
	 * Primitive int, so it reads 0 until set; no code here limits its values.
	 */
	private int reworkStatus;
	/**
	 * Kept alongside repairCauseDetailVos, but nothing in this class keeps the two in step, so
	 * callers fill each one as needed.
	 */
	private String[] repairCauseList;
	private List<CauseDetailVo> repairCauseDetailVos;
	/**
	 * Like the repair pair, this array and scrappedCauseDetailVos are set independently of each
	 * other.
	 */
	private String[] scrappedCauseList;
	private List<CauseDetailVo> scrappedCauseDetailVos;
	private List<ModelSequenceVo> modelSequenceVos;
	/**
	 * Null until set; this class does not compute it from repairQuantity or any other field.
	 */
	private Double surplusQuantity;

	public List<ModelSequenceVo> getModelSequenceVos() {
		return modelSequenceVos;
	}

	public void setModelSequenceVos(List<ModelSequenceVo> modelSequenceVos) {
		this.modelSequenceVos = modelSequenceVos;
	}

	public Double getSurplusQuantity() {
		return surplusQuantity;
	}

	public void setSurplusQuantity(Double surplusQuantity) {
		this.surplusQuantity = surplusQuantity;
	}

	public List<CauseDetailVo> getRepairCauseDetailVos() {
		return repairCauseDetailVos;
	}

	public void setRepairCauseDetailVos(
			List<CauseDetailVo> repairCauseDetailVos) {
		this.repairCauseDetailVos = repairCauseDetailVos;
	}

	public List<CauseDetailVo> getScrappedCauseDetailVos() {
		return scrappedCauseDetailVos;
	}

	public void setScrappedCauseDetailVos(
			List<CauseDetailVo> scrappedCauseDetailVos) {
		this.scrappedCauseDetailVos = scrappedCauseDetailVos;
	}

	public List<AttachmentVo> getBadPictureAttachmentVoList()
	{
		return badPictureAttachmentVoList;
	}

	public void setBadPictureAttachmentVoList(
			List<AttachmentVo> badPictureAttachmentVoList)
	{
		this.badPictureAttachmentVoList = badPictureAttachmentVoList;
	}

	public String[] getRepairCauseList()
	{
		return repairCauseList;
	}

	public void setRepairCauseList(String[] repairCauseList)
	{
		this.repairCauseList = repairCauseList;
	}

	public ProductionOperationVo getProductionOperationVo()
	{
		return productionOperationVo;
	}

	public void setProductionOperationVo(
			ProductionOperationVo productionOperationVo)
	{
		this.productionOperationVo = productionOperationVo;
	}

	public List<AttachmentVo> getDefectPictureAttachmentVoList()
	{
		return defectPictureAttachmentVoList;
	}

	public void setDefectPictureAttachmentVoList(
			List<AttachmentVo> defectPictureAttachmentVoList)
	{
		this.defectPictureAttachmentVoList = defectPictureAttachmentVoList;
	}

	public Double getRepairQuantity()
	{
		return repairQuantity;
	}

	public void setRepairQuantity(Double repairQuantity)
	{
		this.repairQuantity = repairQuantity;
	}

	public int getReworkStatus()
	{
		return reworkStatus;
	}

	public void setReworkStatus(int reworkStatus)
	{
		this.reworkStatus = reworkStatus;
	}

	public String[] getScrappedCauseList()
	{
		return scrappedCauseList;
	}

	public void setScrappedCauseList(String[] scrappedCauseList)
	{
		this.scrappedCauseList = scrappedCauseList;
	}

}
