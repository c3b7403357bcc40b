/*
 * Carries material master data for one work-order sequence and process step: identifiers,
 * code-and-description pairs, make and buy flags, lot size, drawing and warehouse references, part
 * version data, stock quantity and audit fields. Every getter returns the stored field as is and
 * every setter replaces it, with no check or conversion. Each code and its matching description
 * stay in step only if whoever fills the object sets both. The three Integer flags start at 0, and
 * every other field starts null.
 */
package com.selralin.mgateway.vo.mes.reportwork;

import java.util.Date;

/**
 * 物料信息
 *
 */
public class MaterialVo {
    /**
     * 工单序号
     */
    private String sequenceNum;
    /**
     * 工单号
     */
    private String productionControlNum;
    /**
     * 站点code
     */
    private String siteCode;
    /**
     * 物料代码
     */
    private String materialCode;
    /**
     * 物料类型代码
     */
    private String materialTypeCode;
    /**
     * 物料类型描述
     */
    private String materialTypeText;
    /**
     * 物料描述
     */
    private String materialText;
    /**
     * 工艺代码
     */
    private String processCode;
    /**
     * 工艺描述
     */
    private String processText;
    /**
     * 工作中心代码
     */
    private String workCenterCode;
    /**
     * 工作中心描描述
     */
    private String workCenterText;
    /**
     * bomCode
     */
    private String bomCode;
    /**
     * bom描述
     */
    private String bomText;
    /**
     * 是否可制造 1可制造，0不可制造
     */
    private Integer makeFlag = 0;
    /**
     * 是否可采购 1可采购，0不可采购
     */
    private Integer buyFlag = 0;
    /**
     * 经济批量
     */
    private Long makelotsize;
    /**
     * 物料规格
     */
    private String materialspec;
    /**
     * 物料采购提前期
     */
    private Integer materialLeadTimeNum;
    /**
     * 物料单位code
     */
    private String materialUnitCode;
    /**
     * 物料单位描述
     */
    private String materialUnitText;
    /**
     * 图纸编码
     */
    private String drawingCode;
    /**
     * 图纸版本号
     */
    private String drawingVersion;
    /**
     * 是否有对应图纸 1有，0无
     */
    private Integer drawingFlag = 0;
    /**
     * 某个工序上合格品仓库代码
     */
    private String qnWarehouseCode;
    /**
     * 不合格品仓库代码
     */
    private String noWarehouseCode;
    /**
     * 某个工序上不合格品原因代码
     */
    private String defectCauseCode;
    /**
     * 版本号
     */
    private String version;
    /**
     * 合格品仓库描述
     */
    private String qnWarehouseText;
    /**
     * 不合格品仓库描述
     */
    private String noWarehouseText;

    /**
     * enterpriseId is a plain String that is passed in and out unchanged and stays null until set.
     */
    private String enterpriseId;
    /**
     * 零件id
     */
    private String partsId;
    /**
     * 零件版本id
     */
    private String partsVersionId;
    /**
     * 零件版本号
     */
    private String partsVersionNo;
    /**
     * 库存数量
     */
    private Double inventory;
    /**
     * 图类编号
     */
    private String figureNum;

    /**
     * The sequence number and the work-order number are separate Strings; setting one never fills
     * or checks the other.
     */
    public String getSequenceNum() {
        return sequenceNum;
    }

    public void setSequenceNum(String sequenceNum) {
        this.sequenceNum = sequenceNum;
    }

    public String getProductionControlNum() {
        return productionControlNum;
    }

    public void setProductionControlNum(String productionControlNum) {
        this.productionControlNum = productionControlNum;
    }

    /**
     * siteCode is stored exactly as given, with no format or existence check here.
     */
    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    /**
     * Code and text pairs such as this type code and its description have separate setters.
     * Changing a code leaves the old description in place until the description is set too.
     */
    public String getMaterialTypeCode() {
        return materialTypeCode;
    }

    public void setMaterialTypeCode(String materialTypeCode) {
        this.materialTypeCode = materialTypeCode;
    }

    public String getMaterialTypeText() {
        return materialTypeText;
    }

    public void setMaterialTypeText(String materialTypeText) {
        this.materialTypeText = materialTypeText;
    }

    public String getMaterialText() {
        return materialText;
    }

    public void setMaterialText(String materialText) {
        this.materialText = materialText;
    }

    public String getProcessCode() {
        return processCode;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

    public String getProcessText() {
        return processText;
    }

    public void setProcessText(String processText) {
        this.processText = processText;
    }

    public String getWorkCenterCode() {
        return workCenterCode;
    }

    public void setWorkCenterCode(String workCenterCode) {
        this.workCenterCode = workCenterCode;
    }

    public String getWorkCenterText() {
        return workCenterText;
    }

    public void setWorkCenterText(String workCenterText) {
        this.workCenterText = workCenterText;
    }

    public String getBomCode() {
        return bomCode;
    }

    public void setBomCode(String bomCode) {
        this.bomCode = bomCode;
    }

    public String getBomText() {
        return bomText;
    }

    public void setBomText(String bomText) {
        this.bomText = bomText;
    }

    /**
     * Starts at 0 from its field initializer, so a fresh object reports 0 rather than null. The
     * setter accepts any Integer, including null or values other than 0 and 1. Unboxing a null
     * result to int throws NullPointerException.
     */
    public Integer getMakeFlag() {
        return makeFlag;
    }

    public void setMakeFlag(Integer makeFlag) {
        this.makeFlag = makeFlag;
    }

    /**
     * Behaves like the make flag: 0 by default and no range check on set, so a value such as 2 is
     * stored and returned unchanged.
     */
    public Integer getBuyFlag() {
        return buyFlag;
    }

    public void setBuyFlag(Integer buyFlag) {
        this.buyFlag = buyFlag;
    }

    /**
     * Held as a Long with no default, so callers must handle null before doing arithmetic on the
     * lot size.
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
     * The lead time is an Integer with no unit conversion here and is null until set.
     */
    public Integer getMaterialLeadTimeNum() {
        return materialLeadTimeNum;
    }

    public void setMaterialLeadTimeNum(Integer materialLeadTimeNum) {
        this.materialLeadTimeNum = materialLeadTimeNum;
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

    /**
     * Drawing code, drawing version and the drawing flag are independent fields. Setting a code
     * does not switch the flag from 0 to 1, so a caller that records a drawing must set both.
     */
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
     * Defaults to 0 like the other flags and is never derived from drawingCode or drawingVersion.
     */
    public Integer getDrawingFlag() {
        return drawingFlag;
    }

    public void setDrawingFlag(Integer drawingFlag) {
        this.drawingFlag = drawingFlag;
    }

    /**
     * The accepted-goods and rejected-goods warehouse codes are separate from their description
     * fields further down, and nothing links a code to its text.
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

    /**
     * This version String is separate from drawingVersion and partsVersionNo; each is set and read
     * on its own.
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

    /**
     * partsVersionNo holds the version number as a String while partsVersionId holds an
     * identifier, and the two are not cross-checked.
     */
    public String getPartsVersionNo() {
        return partsVersionNo;
    }

    public void setPartsVersionNo(String partsVersionNo) {
        this.partsVersionNo = partsVersionNo;
    }

    /**
     * The stock quantity is a Double with no default, so an unset value reads as null rather than
     * 0.0. Fractional amounts such as 2.5 are kept as given.
     */
    public Double getInventory() {
        return inventory;
    }

    public void setInventory(Double inventory) {
        this.inventory = inventory;
    }

    public String getFigureNum() {
        return figureNum;
    }

    public void setFigureNum(String figureNum) {
        this.figureNum = figureNum;
    }

    /**
     * 备注
     */
    private String remark;
    /**
     * 创建人
     */
    private String createUser;
    /**
     * 创建日期
     */
    private Date createDate;
    /**
     * 创建日期和时间
     */
    private Date createDateTime;
    /**
     * 修改人
     */
    private String modifyUser;
    /**
     * 修改日期
     */
    private Date modifyDate;
    /**
     * 修改日期和时间
     */
    private Date modifyDateTime;

    /**
     * The remark and audit fields are declared after the methods above. Java still initialises
     * them with the object, all to null, since none has an initializer.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * Stores and returns the caller's Date object itself, so calling setTime on the returned value
     * changes this record as well. The same holds for the other three Date fields.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * createDate and createDateTime are both full Date objects. Nothing here truncates the
     * date-only field to midnight, so callers decide what each one holds.
     */
    public Date getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(Date createDateTime) {
        this.createDateTime = createDateTime;
    }

    /**
     * modifyUser is a free String and is not checked against createUser or anything else.
     */
    public String getModifyUser() {
        return modifyUser;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

    public Date getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(Date modifyDate) {
        this.modifyDate = modifyDate;
    }

    public Date getModifyDateTime() {
        return modifyDateTime;
    }

    public void setModifyDateTime(Date modifyDateTime) {
        this.modifyDateTime = modifyDateTime;
    }
}
