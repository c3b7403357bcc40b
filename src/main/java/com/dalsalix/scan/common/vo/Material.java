/*
 * Holds one material record as a mutable bean on top of ImeCommonVo. It gathers master data, BOM
 * and process assignment, warehouse and defect codes, planned and actual quantities, costs, and
 * drawing and project references. Callers fill it through setters and read it back through
 * getters, and nearly every accessor just stores or returns its field. Two members do more: the
 * material code passes through StringUtils.toUpper on both write and read, and getVersionList
 * builds a list from the comma-separated BOM version string each time it is called. The six flag
 * fields start at 0, while every other field starts as null.
 */
package com.dalsalix.scan.common.vo;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 物料情報vo
 */
public class Material extends ImeCommonVo {
	/** 物料コード */
	private String materialCode;
	/** 物料タイプコード */
	private String materialTypeCode;
	/** 物料タイプテキスト */
	private String materialTypeText;

	/** BOMテキスト */
	private String bomText;
	/** 物料テキスト */
	private String materialText;
	/** 物料説明 */
	private String materialDesc;
	/** 工程コード */
	private String processCode;
	/** 工程テキスト */
	private String processText;
	/** 作業テキスト */
	private String operationText;

	/** 版次 */
	private String version;

	/** BOMコード */
	private String bomCode;
	/** BOMバージョン（カンマ区切り） */
	private String bomVersion;
	/** 作業コード */
	private String workCenterCode;
	/** 作業テキスト */
	private String workCenterText;
	/** 作業時刻 */
	private Date currentTime;
	/** 工程割当リスト */
	List<MateriaProcessAssign> processList;
	/** 倉庫コード */
	private String warehouseCode;
	/** 倉庫名称 */
	private String warehouseText;
	/** 順方向工順情報起動フラグ */
	private Integer makeFlag = 0;
	/** 購買情報起動フラグ */
	private Integer buyFlag = 0;
	/** 逆方向工順情報 */
	private Integer blankingFlag = 0;
	/** 作業時間情報起動フラグ */
	private Integer operationScheduleFlag = 0;
	/** 字図情報起動フラグ */
	private Integer drawingFlag = 0;
	/** 保守情報起動フラグ */
	private Integer maintainFlag = 0;
	/** 図号*/
	private String figureNum;
	/** 材質紋理*/
	private String materialTextrue;
//	製造ロットサイズ
	private Long makelotsize;
//	材料規格
	private String materialspec;
	/** 原価計算方法 */
	private String materialCostAlgorithm;
//	標準調達LT
	private Integer materialLeadTimeNum;
//	総在庫
	private Double inventory;
//	計画数量
	private Double planQuantity;
//	工令数量
	private Double orderQuantity;
//	生産数量
	private Double productionQuantity;
//	標準数量
	private Double standQuantity;
//	企業ID
	private String enterpriseId;
//	販売単価
	private Double salesUnitPrice;
	/**
	 * These three part identifiers have no per-field comment and are stored and returned exactly
	 * as given, without the StringUtils.toUpper step that the material code receives.
	 */
	private String partsId;
	private String partsVersionId;
	private String partsVersionNo;
//	部品の属性

	private Integer partsType;

	/**
	 * makeFlag starts at 0, so this returns 0 until set. The setter accepts null, and a caller
	 * that unboxes the result to int after setMakeFlag(null) gets a NullPointerException.
	 */
	public Integer getMakeFlag() {
		return makeFlag;
	}

	public void setMakeFlag(Integer makeFlag) {
		this.makeFlag = makeFlag;
	}

	/**
	 * buyFlag also starts at 0, so it reads 0 until a setter call replaces it.
	 */
	public Integer getBuyFlag() {
		return buyFlag;
	}

	public void setBuyFlag(Integer buyFlag) {
		this.buyFlag = buyFlag;
	}

	/**
	 * blankingFlag starts at 0 like the other five flags and is returned unchanged.
	 */
	public Integer getBlankingFlag() {
		return blankingFlag;
	}

	public void setBlankingFlag(Integer blankingFlag) {
		this.blankingFlag = blankingFlag;
	}

	/** 生産管理番号*/
	private String productionControlNum;
	/** 倉庫コード（未質） */
	private String qnWarehouseCode;
	/** 倉庫名称（未質） */
	private String qnWarehouseText;
	/** 倉庫コード（不良） */
	private String noWarehouseCode;
	/** 倉庫名称（不良） */
	private String noWarehouseText;
	/** 不良コード */
	private String defectCauseCode;
	/** 不良名称 */
	private String defectCauseText;

	/** 実消費数量 */
	private Double actualQuantity;

	/** 開始日時 */
	private Date startDate;
	/** 終了日時 */
	private Date endDate;
	/** 単位コード */
	private String materialUnitCode;
	/** 単位名称 */
	private String materialUnitText;
	/** 図面BOM付属ID */
	private String drawingBomAccId;

	/** 図字コード */
	private String drawingCode;
	/** 版数 */
	private String drawingVersion;

	/** 生産指令(指図)番号 */
	private String productionOrderNum;
	/** 生産ロット番号 */
	private String productionLotNum;
	/** 受注番号 */
	private String customerOrder;

	/** プロジェクト番号 */
	private String projectNum;
	/** プロジェクト名称 */
	private String projectName;
	/** 標準ターンオーバー(最小在庫基準) */
	private Double standardTurnoverQuantity;
	/** 標準パッケージ量(ロットサイズ) */
	private Double standardPackageQuantity;
	/** 参照単価 */
	private Double referenceCost;
	/** 現単価 */
	private Double currentCost;
	/** 最後の仕入価格 */
	private Double lastPurchaseUnitPrice;
	/** 必要日 */
	private Date requirementDate;
	/** 備考 */
	private String remark;

    /** 廃棄を管理する */
    private Integer isNeedControlScrapStatus;

	/**
	 * The BOM text is independent of bomCode and bomVersion, and setting one never updates the
	 * others.
	 */
	public String getBomText() {
		return bomText;
	}

	public void setBomText(String bomText) {
		this.bomText = bomText;
	}

	public String getWorkCenterText() {
		return workCenterText;
	}

	public void setWorkCenterText(String workCenterText) {
		this.workCenterText = workCenterText;
	}

	public String getWorkCenterCode() {
		return workCenterCode;
	}

	public void setWorkCenterCode(String workCenterCode) {
		this.workCenterCode = workCenterCode;
	}

	/**
	 * Returns the same Date instance that was stored, so a caller that mutates it also changes
	 * this object's value.
	 */
	public Date getCurrentTime() {
		return currentTime;
	}

	/**
	 * Stores the caller's Date reference as is, so later changes to that Date show through
	 * getCurrentTime.
	 */
	public void setCurrentTime(Date currentTime) {
		this.currentTime = currentTime;
	}

	/**
	 * processList has package-level access, so classes in this package can read or replace it
	 * without these accessors. The getter returns the held list itself, so adding to it changes
	 * this object.
	 */
	public List<MateriaProcessAssign> getProcessList() {
		return processList;
	}

	/**
	 * Keeps the passed list reference rather than a copy, and null is accepted and later returned
	 * as null.
	 */
	public void setProcessList(List<MateriaProcessAssign> processList) {
		this.processList = processList;
	}

	public String getMaterialTypeText() {
		return materialTypeText;
	}

	public void setMaterialTypeText(String materialTypeText) {
		this.materialTypeText = materialTypeText;
	}

	public String getProcessText() {
		return processText;
	}

	public void setProcessText(String processText) {
		this.processText = processText;
	}

	/**
	 * Runs the stored value through StringUtils.toUpper again on every read, so the result has
	 * passed that conversion even if the field was filled without the setter.
	 */
	public String getMaterialCode() {
		return StringUtils.toUpper(materialCode);
	}

	/**
	 * Converts before storing, so the field itself already holds the converted form.
	 */
	public void setMaterialCode(String materialCode) {
		this.materialCode = StringUtils.toUpper(materialCode);
	}

	public String getMaterialTypeCode() {
		return materialTypeCode;
	}

	public void setMaterialTypeCode(String materialTypeCode) {
		this.materialTypeCode = materialTypeCode;
	}

	public String getMaterialText() {
		return materialText;
	}

	public void setMaterialText(String materialText) {
		this.materialText = materialText;
	}

	public String getMaterialDesc() {
		return materialDesc;
	}

	public void setMaterialDesc(String materialDesc) {
		this.materialDesc = materialDesc;
	}

	public String getProcessCode() {
		return processCode;
	}

	public void setProcessCode(String processCode) {
		this.processCode = processCode;
	}

	public String getBomCode() {
		return bomCode;
	}

	public void setBomCode(String bomCode) {
		this.bomCode = bomCode;
	}

	/**
	 * The manufacturing lot size is kept as a Long, while the other quantities in this class are
	 * Doubles.
	 */
	public Long getMakelotsize() {
		return makelotsize;
	}

	public void setMakelotsize(Long makelotsize) {
		this.makelotsize = makelotsize;
	}

	public String getMaterialspec() {
		return materialspec;
	}

	public void setMaterialspec(String materialspec) {
		this.materialspec = materialspec;
	}

	/**
	 * The standard procurement lead time is an Integer, and no unit or range is checked here.
	 */
	public Integer getMaterialLeadTimeNum() {
		return materialLeadTimeNum;
	}

	public void setMaterialLeadTimeNum(Integer materialLeadTimeNum) {
		this.materialLeadTimeNum = materialLeadTimeNum;
	}

	/**
	 * operationScheduleFlag is another flag that starts at 0, and it reads null only after an
	 * explicit setOperationScheduleFlag(null).
	 */
	public Integer getOperationScheduleFlag() {
		return operationScheduleFlag;
	}

	public void setOperationScheduleFlag(Integer operationScheduleFlag) {
		this.operationScheduleFlag = operationScheduleFlag;
	}

	/**
	 * Total inventory is a boxed Double, so an unset value reads as null, not 0.0.
	 */
	public Double getInventory() {
		return inventory;
	}

	public void setInventory(Double inventory) {
		this.inventory = inventory;
	}

	public String getProductionControlNum() {
		return productionControlNum;
	}

	public void setProductionControlNum(String productionControlNum) {
		this.productionControlNum = productionControlNum;
	}

	public String getOperationText() {
		return operationText;
	}

	public void setOperationText(String operationText) {
		this.operationText = operationText;
	}

	/**
	 * This version field is separate from drawingVersion, bomVersion and partsVersionNo, and each
	 * of them is stored on its own.
	 */
	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getQnWarehouseText() {
		return qnWarehouseText;
	}

	public void setQnWarehouseText(String qnWarehouseText) {
		this.qnWarehouseText = qnWarehouseText;
	}

	public String getNoWarehouseText() {
		return noWarehouseText;
	}

	public void setNoWarehouseText(String noWarehouseText) {
		this.noWarehouseText = noWarehouseText;
	}

	public String getDefectCauseText() {
		return defectCauseText;
	}

	public void setDefectCauseText(String defectCauseText) {
		this.defectCauseText = defectCauseText;
	}

	/**
	 * The quality-pending and defect warehouse codes and their texts are four independent fields,
	 * and nothing keeps a code and its text in step.
	 */
	public String getQnWarehouseCode() {
		return qnWarehouseCode;
	}

	public void setQnWarehouseCode(String qnWarehouseCode) {
		this.qnWarehouseCode = qnWarehouseCode;
	}

	public String getNoWarehouseCode() {
		return noWarehouseCode;
	}

	public void setNoWarehouseCode(String noWarehouseCode) {
		this.noWarehouseCode = noWarehouseCode;
	}

	public String getDefectCauseCode() {
		return defectCauseCode;
	}

	public void setDefectCauseCode(String defectCauseCode) {
		this.defectCauseCode = defectCauseCode;
	}

	public String getMaterialUnitCode() {
		return materialUnitCode;
	}

	public void setMaterialUnitCode(String materialUnitCode) {
		this.materialUnitCode = materialUnitCode;
	}

	public String getMaterialUnitText() {
		return materialUnitText;
	}

	public void setMaterialUnitText(String materialUnitText) {
		this.materialUnitText = materialUnitText;
	}

	public String getDrawingCode() {
		return drawingCode;
	}

	public void setDrawingCode(String drawingCode) {
		this.drawingCode = drawingCode;
	}

	public String getDrawingVersion() {
		return drawingVersion;
	}

	public void setDrawingVersion(String drawingVersion) {
		this.drawingVersion = drawingVersion;
	}

	/**
	 * drawingFlag starts at 0 like the other flags.
	 */
	public Integer getDrawingFlag() {
		return drawingFlag;
	}

	public void setDrawingFlag(Integer drawingFlag) {
		this.drawingFlag = drawingFlag;
	}

	public String getProductionOrderNum() {
		return productionOrderNum;
	}

	public void setProductionOrderNum(String productionOrderNum) {
		this.productionOrderNum = productionOrderNum;
	}

	public String getProjectNum() {
		return projectNum;
	}

	public void setProjectNum(String projectNum) {
		this.projectNum = projectNum;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	/**
	 * The plan, order, production and standard quantities are independent Doubles, and no accessor
	 * derives one from another.
	 */
	public Double getPlanQuantity() {
		return planQuantity;
	}

	public void setPlanQuantity(Double planQuantity) {
		this.planQuantity = planQuantity;
	}

	public Double getOrderQuantity() {
		return orderQuantity;
	}

	public void setOrderQuantity(Double orderQuantity) {
		this.orderQuantity = orderQuantity;
	}

	public Double getProductionQuantity() {
		return productionQuantity;
	}

	public void setProductionQuantity(Double productionQuantity) {
		this.productionQuantity = productionQuantity;
	}

	public Double getStandQuantity() {
		return standQuantity;
	}

	public void setStandQuantity(Double standQuantity) {
		this.standQuantity = standQuantity;
	}

	/**
	 * Stored as given, with no check on format or emptiness.
	 */
	public String getEnterpriseId() {
		return enterpriseId;
	}

	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}

	public String getPartsId() {
		return partsId;
	}

	public void setPartsId(String partsId) {
		this.partsId = partsId;
	}

	public String getPartsVersionId() {
		return partsVersionId;
	}

	public void setPartsVersionId(String partsVersionId) {
		this.partsVersionId = partsVersionId;
	}
	public String getPartsVersionNo() {
		return partsVersionNo;
	}

	public void setPartsVersionNo(String partsVersionNo) {
		this.partsVersionNo = partsVersionNo;
	}

	/** BOMバージョンをカンマで分割し、空でない要素のリストを返す。未設定ならnull */
	public List<String> getVersionList() {
		// The result stays null unless the BOM version string passes the emptiness check. Callers
		// therefore get null for an unset value but an empty list for a string made only of
		// commas, and must handle both.
		List<String> list = null;
		// Reads through getBomVersion, called twice, and both calls return the same field value.
		if(!StringUtils.isEmpty(getBomVersion())) {
			// String.split drops trailing empty strings, so "A,B," yields ["A","B"]. ",A,,B"
			// yields ["","A","","B"], and the empty entries are removed by the check below.
			String bomstr[] = getBomVersion().split(",");
			// A new list is built on every call, so changing the returned list never alters
			// bomVersion.
			list = new ArrayList<String>();
			for (String ver : bomstr) {
				// Filters out the empty pieces that leading or doubled commas produce. For
				// bomVersion "," split returns no elements, so the method returns an empty list.
				// No trimming is done, so a piece such as " A" keeps its space.
				if(!StringUtils.isEmpty(ver)) {
					list.add(ver);
				}
			}
		}
		// The entries keep the order in which they appear in the comma-separated string.
		return list;
	}

	/**
	 * Returns the raw comma-separated string. getVersionList re-parses it on each call, so it
	 * always reflects the latest setBomVersion.
	 */
	public String getBomVersion() {
		return bomVersion;
	}

	public void setBomVersion(String bomVersion) {
		this.bomVersion = bomVersion;
	}

	/**
	 * maintainFlag starts at 0 like the other flags.
	 */
	public Integer getMaintainFlag() {
		return maintainFlag;
	}

	public void setMaintainFlag(Integer maintainFlag) {
		this.maintainFlag = maintainFlag;
	}

	public String getProductionLotNum() {
		return productionLotNum;
	}

	public void setProductionLotNum(String productionLotNum) {
		this.productionLotNum = productionLotNum;
	}

	public String getCustomerOrder() {
		return customerOrder;
	}

	public void setCustomerOrder(String customerOrder) {
		this.customerOrder = customerOrder;
	}

	public String getFigureNum() {
		return figureNum;
	}

	public void setFigureNum(String figureNum) {
		this.figureNum = figureNum;
	}

	/**
	 * Unlike the six flags, isNeedControlScrapStatus has no initial value and returns null until
	 * set.
	 */
	public Integer getIsNeedControlScrapStatus() {
		return isNeedControlScrapStatus;
	}

	public void setIsNeedControlScrapStatus(Integer isNeedControlScrapStatus) {
		this.isNeedControlScrapStatus = isNeedControlScrapStatus;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * requirementDate, startDate and endDate store Date references directly, and nothing checks
	 * that the start precedes the end.
	 */
	public Date getRequirementDate() {
		return requirementDate;
	}

	public void setRequirementDate(Date requirementDate) {
		this.requirementDate = requirementDate;
	}

	/**
	 * The actually consumed quantity is null until set and is independent of the planned and
	 * produced quantities.
	 */
	public Double getActualQuantity() {
		return actualQuantity;
	}

	public void setActualQuantity(Double actualQuantity) {
		this.actualQuantity = actualQuantity;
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

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseText() {
		return warehouseText;
	}

	public void setWarehouseText(String warehouseText) {
		this.warehouseText = warehouseText;
	}

	public String getMaterialCostAlgorithm() {
		return materialCostAlgorithm;
	}

	public void setMaterialCostAlgorithm(String materialCostAlgorithm) {
		this.materialCostAlgorithm = materialCostAlgorithm;
	}

	/**
	 * The reference, current and last purchase prices and the sales unit price are separate
	 * Doubles, with no rounding or currency handling in this class.
	 */
	public Double getReferenceCost() {
		return referenceCost;
	}

	public void setReferenceCost(Double referenceCost) {
		this.referenceCost = referenceCost;
	}

	public Double getCurrentCost() {
		return currentCost;
	}

	public void setCurrentCost(Double currentCost) {
		this.currentCost = currentCost;
	}

	public Double getLastPurchaseUnitPrice() {
		return lastPurchaseUnitPrice;
	}

	public void setLastPurchaseUnitPrice(Double lastPurchaseUnitPrice) {
		this.lastPurchaseUnitPrice = lastPurchaseUnitPrice;
	}

	public Double getSalesUnitPrice() {
		return salesUnitPrice;
	}

	public void setSalesUnitPrice(Double salesUnitPrice) {
		this.salesUnitPrice = salesUnitPrice;
	}

	/**
	 * The accessor names follow the field name materialTextrue as spelled, so the bean property
	 * carries that exact name.
	 */
	public String getMaterialTextrue() {
		return materialTextrue;
	}

	public void setMaterialTextrue(String materialTextrue) {
		this.materialTextrue = materialTextrue;
	}

	public String getDrawingBomAccId() {
		return drawingBomAccId;
	}

	public void setDrawingBomAccId(String drawingBomAccId) {
		this.drawingBomAccId = drawingBomAccId;
	}

	/**
	 * partsType is a boxed Integer with no default, so it reads as null until set.
	 */
	public Integer getPartsType() {
		return partsType;
	}

	public void setPartsType(Integer partsType) {
		this.partsType = partsType;
	}

	/**
	 * The standard turnover and package quantities are stored as given, and no check ties the
	 * package quantity to makelotsize.
	 */
	public Double getStandardTurnoverQuantity() {
		return standardTurnoverQuantity;
	}

	public void setStandardTurnoverQuantity(Double standardTurnoverQuantity) {
		this.standardTurnoverQuantity = standardTurnoverQuantity;
	}

	/**
	 * The setter stores the value without validation and accepts null or negative numbers.
	 */
	public Double getStandardPackageQuantity() {
		return standardPackageQuantity;
	}

	public void setStandardPackageQuantity(Double standardPackageQuantity) {
		this.standardPackageQuantity = standardPackageQuantity;
	}
}
