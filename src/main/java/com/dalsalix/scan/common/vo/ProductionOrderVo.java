/*
 * Carries one production work order between layers as a flat bean: order and batch numbers,
 * material and process identifiers, planned, released, completed, scrapped and repair quantities,
 * planned and actual dates, cost and settlement fields, customer and project text, and nested
 * Material, WorkCenter, MateriaProcessAssign and ProductionControlVo data. Every method only reads
 * or writes one field; none validates input or derives one value from another. It extends
 * ImeCommonVo and overrides the site code and creation user and time accessors so those properties
 * are kept in fields declared here.
 */
package com.dalsalix.scan.common.vo;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Fields are spread through the class body, some declared after the accessors that use them; Java
 * allows this, so their position has no effect on behaviour.
 */
public class ProductionOrderVo extends ImeCommonVo {
	/**
	 * Nested Material for the order, null until setMaterial is called; nothing here keeps it in
	 * step with the flat materialCode, materialText and materialSpec fields.
	 */
	private Material material;
	/**
	 * Left null by default, unlike productionControlVoList below, so callers must check for null
	 * before iterating.
	 */
	private List<WorkCenter> workCenterList;
	private List<MateriaProcessAssign> materiaProcessAssignList;

	/**
	 * productOrderNum, productionOrderNum and productOrderBatchNum are three separate fields, each
	 * set and read only through its own accessor pair; setting one never fills the others.
	 */
	private String productOrderNum;
	private String productionOrderNum;// 生产工单号
	private String statuseCode;
	/**
	 * Backs the overridden getSiteCode and setSiteCode below.
	 */
	private String siteCode;
	private String productionlotNum;// 物流批次
	private String partsId;
	private String partsVersionId;
	private String partsVersionNo;
	private String processCode;
	private String processRev;
	private String unit;// 单位
	private String orderTypeCode;// 单据来源编码
	/**
	 * orderQuantity through repairQuantity are boxed Doubles, null until set; nothing here
	 * enforces that planned, released, completed, scrapped or repair amounts stay within
	 * orderQuantity.
	 */
	private Double orderQuantity;// 生产数量
	/**
	 * Setting releasedQuantity leaves plannedQuantity unchanged; each is written only by its own
	 * setter.
	 */
	private Double plannedQuantity;// 已计划数量
	private Double releasedQuantity;// 已下达数量
	private Double completedQuantity;// 完成数量
	private Double scrappedQuantity;// 报废数量
	private Double repairQuantity;// 返修数量

	/**
	 * Stored as given, with no range check.
	 */
	private Double neatRateNumber;//规整率
	/**
	 * Stored as given; this class does not compute it from orderQuantity or completedQuantity.
	 */
	private Double canProduceQuantity;// 可产上限
	/**
	 * Date is mutable and the setters keep the caller's reference, so changing that Date object
	 * afterwards changes what this order reports.
	 */
	private Date plannedendDateTime;// 计划结束日期
	private Date plannedstartDateTime;// 计划开始日期
	private Date actualStartDateTime;// 实际开始日期
	private Date actualEndDateTime;// 实际完成日期

	/**
	 * qnWarehouseCode and noWarehouseCode are independent codes; nothing here chooses one over the
	 * other.
	 */
	private String qnWarehouseCode;// 良品入库库位编码
	private String noWarehouseCode;// 入库库位编码

	/**
	 * createUser and createDateTime back the overridden ImeCommonVo accessors further down.
	 */
	private String createUser; // 创建人
	private Date createDateTime; // 创建日期

	private String drawingBomAccId;// 图纸BOM ID

	/**
	 * price and priceExcludingTax use BigDecimal while the fee fields use Double, so combining
	 * them needs an explicit conversion between the two types.
	 */
	private BigDecimal price;

	/**
	 * customer and customerName are set separately, so the id and the display name can differ if
	 * only one of them is updated.
	 */
	private String customer;// 客户ID
	private String customerName;// 客户
	private String figureNum;
	private String materialDesc;
	private String workCenterCode;
	private String sourceNo;
	private String materialCode;// 物料代码
	private String materialText;// 物料名称
	private String materialSpec;// 物料规格
	private String customerOrder;//销售合同号

	/**
	 * Distinct from customerOrder above; each has its own accessor pair.
	 */
	private String customerOrderNum;//客户订单号
	private String purchaser;		//采购员
	private String remark;//备注

	private Double manufactureFee;	//制造费用 (外协费)
	private Double manufactureAccountFee;	//非到票后制造费用

	private Double materialFee;	//物料费用
	private Double materialAccountFee;	//非到票后物料费用

	/**
	 * Not summed from manufactureFee and materialFee or their account variants here; it holds
	 * whatever value a caller sets.
	 */
	private Double accountFee;	//费用合计

	/**
	 * Stored as given, with no range check, and applied to no other value in this class.
	 */
	private Double taxRate;	//到票后费用税率
	private BigDecimal  priceExcludingTax;	//非到票后 费用不含税金额

	private String  supplierText;//供应商
	/**
	 * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
	 */
	private int placeControl;//场所控制

	private String statementAccountType;// 结算账户类型
	private String statementAccountPaymentType;// 账户付款方式
	private String statementAccountPaymentCycle;// 月结账户付款周期

	private String deliveryEnterprise;// 发运企业

	/**
	 * Separate from unit; nothing copies one into the other.
	 */
	private String materialUnitText;	//物料单位

	private Date orderDate;	//单据日期
	private String factoryName;		//工厂名称
	private String detailRemark;	//表头备注
	private String materialRemark;	//物料备注
	/**
	 * Also primitive and 0 when never set, unlike the boxed standardTurnoverQuantity, which stays
	 * null.
	 */
	private int turnoverQuantityPurpose;	//周转数量用途
	private Double standardTurnoverQuantity; // 标准周转量
	private String createUserName;//创建人
	/**
	 * The only collection initialised at construction, so getProductionControlVoList returns an
	 * empty list rather than null until a setter replaces it.
	 */
	private List<ProductionControlVo> productionControlVoList = new ArrayList<>();

	public int getTurnoverQuantityPurpose() {
		return turnoverQuantityPurpose;
	}

	public void setTurnoverQuantityPurpose(int turnoverQuantityPurpose) {
		this.turnoverQuantityPurpose = turnoverQuantityPurpose;
	}

	public Double getStandardTurnoverQuantity() {
		return standardTurnoverQuantity;
	}

	public void setStandardTurnoverQuantity(Double standardTurnoverQuantity) {
		this.standardTurnoverQuantity = standardTurnoverQuantity;
	}

	/**
	 * projectCodeAndName, materialCodeAndText and projectNumAndName are independent strings; none
	 * is built from projectNum, projectName, materialCode or materialText, so they can disagree if
	 * filled separately.
	 */
	private String projectCodeAndName;
	public String getProjectCodeAndName() {
		return projectCodeAndName;
	}

	public void setProjectCodeAndName(String projectCodeAndName) {
		this.projectCodeAndName = projectCodeAndName;
	}
	private String materialCodeAndText;

	public String getMaterialCodeAndText() {
		return materialCodeAndText;
	}

	public void setMaterialCodeAndText(String materialCodeAndText) {
		this.materialCodeAndText = materialCodeAndText;
	}
	private String projectNumAndName;

	public String getProjectNumAndName() {
		return projectNumAndName;
	}

	public void setProjectNumAndName(String projectNumAndName) {
		this.projectNumAndName = projectNumAndName;
	}

	public String getCreateUserName() {
		return createUserName;
	}

	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}

	public Material getMaterial() {
		return material;
	}

	public void setMaterial(Material material) {
		this.material = material;
	}

	/**
	 * Returns the stored list itself, so adding to or removing from it changes this order's list.
	 */
	public List<WorkCenter> getWorkCenterList() {
		return workCenterList;
	}

	/**
	 * Stores the given list reference without copying; passing null makes getWorkCenterList return
	 * null.
	 */
	public void setWorkCenterList(List<WorkCenter> workCenterList) {
		this.workCenterList = workCenterList;
	}

	public List<MateriaProcessAssign> getMateriaProcessAssignList() {
		return materiaProcessAssignList;
	}

	public void setMateriaProcessAssignList(List<MateriaProcessAssign> materiaProcessAssignList) {
		this.materiaProcessAssignList = materiaProcessAssignList;
	}

	/**
	 * Overrides the ImeCommonVo getter, so any call, even through an ImeCommonVo reference, reads
	 * the siteCode field declared in this class.
	 */
	@Override
	public String getSiteCode() {
		return siteCode;
	}

	/**
	 * Overridden together with the getter so that reads and writes of the site code use the same
	 * field.
	 */
	@Override
	public void setSiteCode(String siteCode) {
		this.siteCode = siteCode;
	}

	public String getProductOrderNum() {
		return productOrderNum;
	}

	public void setProductOrderNum(String productOrderNum) {
		this.productOrderNum = productOrderNum;
	}

	public String getStatuseCode() {
		return statuseCode;
	}

	public void setStatuseCode(String statuseCode) {
		this.statuseCode = statuseCode;
	}

	/**
	 * Separate from productOrderNum and productionlotNum; setting any one leaves the others
	 * unchanged.
	 */
	public String getProductOrderBatchNum() {
		return productOrderBatchNum;
	}

	public void setProductOrderBatchNum(String productOrderBatchNum) {
		this.productOrderBatchNum = productOrderBatchNum;
	}

	private String productOrderBatchNum;// 批次管理生产订单号

	public String getProductionlotNum() {
		return productionlotNum;
	}

	public void setProductionlotNum(String productionlotNum) {
		this.productionlotNum = productionlotNum;
	}

	public String getProductionOrderNum() {
		return productionOrderNum;
	}

	public void setProductionOrderNum(String productionOrderNum) {
		this.productionOrderNum = productionOrderNum;
	}

	private String projectNum;// 项目号
	private String projectName;// 项目描述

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

	public String getMaterialSpec() {
		return materialSpec;
	}

	public void setMaterialSpec(String materialSpec) {
		this.materialSpec = materialSpec;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public Double getOrderQuantity() {
		return orderQuantity;
	}

	public void setOrderQuantity(Double orderQuantity) {
		this.orderQuantity = orderQuantity;
	}

	public Double getPlannedQuantity() {
		return plannedQuantity;
	}

	public void setPlannedQuantity(Double plannedQuantity) {
		this.plannedQuantity = plannedQuantity;
	}

	public Double getReleasedQuantity() {
		return releasedQuantity;
	}

	public void setReleasedQuantity(Double releasedQuantity) {
		this.releasedQuantity = releasedQuantity;
	}

	public Double getCompletedQuantity() {
		return completedQuantity;
	}

	public void setCompletedQuantity(Double completedQuantity) {
		this.completedQuantity = completedQuantity;
	}

	public Double getScrappedQuantity() {
		return scrappedQuantity;
	}

	public void setScrappedQuantity(Double scrappedQuantity) {
		this.scrappedQuantity = scrappedQuantity;
	}

	public Double getRepairQuantity() {
		return repairQuantity;
	}

	public void setRepairQuantity(Double repairQuantity) {
		this.repairQuantity = repairQuantity;
	}

	/**
	 * Returns completedRate as stored and does not derive it: for an order of 100 with 40
	 * completed, it still reads null unless a caller has set it explicitly.
	 */
	public Double getCompletedRate() {
		return completedRate;
	}

	public void setCompletedRate(Double completedRate) {
		this.completedRate = completedRate;
	}

	public Double getNeatRateNumber() {
		return neatRateNumber;
	}

	public void setNeatRateNumber(Double neatRateNumber) {
		this.neatRateNumber = neatRateNumber;
	}

	public Double getCanProduceQuantity() {
		return canProduceQuantity;
	}

	public void setCanProduceQuantity(Double canProduceQuantity) {
		this.canProduceQuantity = canProduceQuantity;
	}

	public Date getPlannedendDateTime() {
		return plannedendDateTime;
	}

	public void setPlannedendDateTime(Date plannedendDateTime) {
		this.plannedendDateTime = plannedendDateTime;
	}

	/**
	 * requirementDate is declared at the end of the class and, like the other dates, starts null.
	 */
	public Date getRequirementDate() {
		return requirementDate;
	}

	public void setRequirementDate(Date requirementDate) {
		this.requirementDate = requirementDate;
	}

	public Date getPlannedstartDateTime() {
		return plannedstartDateTime;
	}

	public void setPlannedstartDateTime(Date plannedstartDateTime) {
		this.plannedstartDateTime = plannedstartDateTime;
	}

	public Date getActualStartDateTime() {
		return actualStartDateTime;
	}

	public void setActualStartDateTime(Date actualStartDateTime) {
		this.actualStartDateTime = actualStartDateTime;
	}

	public Date getActualEndDateTime() {
		return actualEndDateTime;
	}

	public void setActualEndDateTime(Date actualEndDateTime) {
		this.actualEndDateTime = actualEndDateTime;
	}

	/**
	 * orderSource and orderTypeCode are distinct fields with separate accessors; neither is filled
	 * from the other.
	 */
	public String getOrderSource() {
		return orderSource;
	}

	public void setOrderSource(String orderSource) {
		this.orderSource = orderSource;
	}

	public String getOrderTypeCode() {
		return orderTypeCode;
	}

	public void setOrderTypeCode(String orderTypeCode) {
		this.orderTypeCode = orderTypeCode;
	}

	public String getCustomerOrder() {
		return customerOrder;
	}

	public void setCustomerOrder(String customerOrder) {
		this.customerOrder = customerOrder;
	}

	/**
	 * Overrides the ImeCommonVo accessor so the creating user is kept in this class's createUser
	 * field; createUserName is a separate field with its own accessors.
	 */
	@Override
	public String getCreateUser() {
		return createUser;
	}

	@Override
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	/**
	 * Overridden like createUser, so the creation time lives in this class's createDateTime field.
	 */
	@Override
	public Date getCreateDateTime() {
		return createDateTime;
	}

	@Override
	public void setCreateDateTime(Date createDateTime) {
		this.createDateTime = createDateTime;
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

	public String getProcessCode() {
		return processCode;
	}

	public void setProcessCode(String processCode) {
		this.processCode = processCode;
	}

	public String getProcessRev() {
		return processRev;
	}

	public void setProcessRev(String processRev) {
		this.processRev = processRev;
	}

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

	public String getDrawingBomAccId() {
		return drawingBomAccId;
	}

	public void setDrawingBomAccId(String drawingBomAccId) {
		this.drawingBomAccId = drawingBomAccId;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public String getCustomer() {
		return customer;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getFigureNum() {
		return figureNum;
	}

	public void setFigureNum(String figureNum) {
		this.figureNum = figureNum;
	}

	public String getMaterialDesc() {
		return materialDesc;
	}

	public void setMaterialDesc(String materialDesc) {
		this.materialDesc = materialDesc;
	}

	public String getWorkCenterCode() {
		return workCenterCode;
	}

	public void setWorkCenterCode(String workCenterCode) {
		this.workCenterCode = workCenterCode;
	}

	public String getSourceNo() {
		return sourceNo;
	}

	public void setSourceNo(String sourceNo) {
		this.sourceNo = sourceNo;
	}

	public String getCustomerOrderNum() {
		return customerOrderNum;
	}

	public void setCustomerOrderNum(String customerOrderNum) {
		this.customerOrderNum = customerOrderNum;
	}

	public String getPurchaser() {
		return purchaser;
	}

	public void setPurchaser(String purchaser) {
		this.purchaser = purchaser;
	}

	/**
	 * A boxed Double that stays null until set; a caller adding it to materialFee must handle null
	 * before unboxing.
	 */
	public Double getManufactureFee() {
		return manufactureFee;
	}

	public void setManufactureFee(Double manufactureFee) {
		this.manufactureFee = manufactureFee;
	}

	public Double getMaterialFee() {
		return materialFee;
	}

	public void setMaterialFee(Double materialFee) {
		this.materialFee = materialFee;
	}

	/**
	 * A BigDecimal, null until set; compare values with compareTo rather than equals, since equals
	 * also compares scale.
	 */
	public BigDecimal getPriceExcludingTax() {
		return priceExcludingTax;
	}

	public void setPriceExcludingTax(BigDecimal priceExcludingTax) {
		this.priceExcludingTax = priceExcludingTax;
	}

	public String getStatementAccountType() {
		return statementAccountType;
	}

	public void setStatementAccountType(String statementAccountType) {
		this.statementAccountType = statementAccountType;
	}

	public String getStatementAccountPaymentType() {
		return statementAccountPaymentType;
	}

	public void setStatementAccountPaymentType(String statementAccountPaymentType) {
		this.statementAccountPaymentType = statementAccountPaymentType;
	}

	public String getStatementAccountPaymentCycle() {
		return statementAccountPaymentCycle;
	}

	public void setStatementAccountPaymentCycle(String statementAccountPaymentCycle) {
		this.statementAccountPaymentCycle = statementAccountPaymentCycle;
	}

	public String getDeliveryEnterprise() {
		return deliveryEnterprise;
	}

	public void setDeliveryEnterprise(String deliveryEnterprise) {
		this.deliveryEnterprise = deliveryEnterprise;
	}

	public String getMaterialUnitText() {
		return materialUnitText;
	}

	public void setMaterialUnitText(String materialUnitText) {
		this.materialUnitText = materialUnitText;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public Double getAccountFee() {
		return accountFee;
	}

	public void setAccountFee(Double accountFee) {
		this.accountFee = accountFee;
	}

	public Double getMaterialAccountFee() {
		return materialAccountFee;
	}

	public void setMaterialAccountFee(Double materialAccountFee) {
		this.materialAccountFee = materialAccountFee;
	}

	public Double getManufactureAccountFee() {
		return manufactureAccountFee;
	}

	public void setManufactureAccountFee(Double manufactureAccountFee) {
		this.manufactureAccountFee = manufactureAccountFee;
	}

	public Double getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(Double taxRate) {
		this.taxRate = taxRate;
	}

	public String getDetailRemark() {
		return detailRemark;
	}

	public void setDetailRemark(String detailRemark) {
		this.detailRemark = detailRemark;
	}

	public String getMaterialRemark() {
		return materialRemark;
	}

	public void setMaterialRemark(String materialRemark) {
		this.materialRemark = materialRemark;
	}

	public Date getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}

	public String getFactoryName() {
		return factoryName;
	}

	public void setFactoryName(String factoryName) {
		this.factoryName = factoryName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getMaterialTypeText() {
		return materialTypeText;
	}

	public void setMaterialTypeText(String materialTypeText) {
		this.materialTypeText = materialTypeText;
	}

	public Integer getPriorityCode() {
		return priorityCode;
	}

	public void setPriorityCode(Integer priorityCode) {
		this.priorityCode = priorityCode;
	}

	/**
	 * priority and priorityCode are two separate Integer fields that can each be null; nothing
	 * here ties one to the other.
	 */
	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	/**
	 * Reads materialTextrue, a field distinct from materialText, materialDesc and materialSpec.
	 */
	public String getMaterialTextrue() {
		return materialTextrue;
	}

	public void setMaterialTextrue(String materialTextrue) {
		this.materialTextrue = materialTextrue;
	}

	public Integer getPartsType() {
		return partsType;
	}

	public void setPartsType(Integer partsType) {
		this.partsType = partsType;
	}

	public String getSupplierText() {
		return supplierText;
	}

	public void setSupplierText(String supplierText) {
		this.supplierText = supplierText;
	}

	public String getParameterCodeAndText() {
		return parameterCodeAndText;
	}

	public void setParameterCodeAndText(String parameterCodeAndText) {
		this.parameterCodeAndText = parameterCodeAndText;
	}

	public int getPlaceControl() {
		return placeControl;
	}

	public void setPlaceControl(int placeControl) {
		this.placeControl = placeControl;
	}
    /**
     * Declared between accessors; like the other trailing fields, it starts null.
     */
    private String parameterCodeAndText;
	/**
	 * Returns the live list, so callers can append to it directly; after
	 * setProductionControlVoList(null), it returns null.
	 */
	public List<ProductionControlVo> getProductionControlVoList() {
		return productionControlVoList;
	}

	/**
	 * Replaces the list reference rather than copying elements, so the caller's list and this
	 * order then share the same contents.
	 */
	public void setProductionControlVoList(List<ProductionControlVo> productionControlVoList) {
		this.productionControlVoList = productionControlVoList;
	}
	/**
	 * These trailing fields back accessors defined above; all are reference types and start null.
	 */
	private String materialTypeText;
	private Integer priorityCode;
	private Integer priority;
	private String materialTextrue;
	private Integer partsType;
	private String orderSource;// 单据来源
	private Double completedRate;// 完成率
	private String sourceType;//来源类型
	/**
	 * Like the other Date fields, it is set by reference and is null until a setter runs.
	 */
	private Date requirementDate;// 供应分配/需求分配所需日期
}
