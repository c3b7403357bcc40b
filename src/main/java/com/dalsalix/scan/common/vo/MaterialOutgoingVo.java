/*
 * Header of an outgoing inspection shipment: order number, supplier, status, business type,
 * logistics details, remarks, the detail lines and two attachment lists, on top of what
 * ImeCommonVo supplies. The detail lines are typed as the MaterialOutgoingOrderDetailVo parent, so
 * subclasses such as MaterialOutgoingOrderDetailVo2 can go in the list. Every accessor reads or
 * writes its field directly, with no checks.
 */
package com.dalsalix.scan.common.vo;

import com.dalsalix.scan.common.vo.vointerface.MaterialOutgoingOrderDetailVo;
import com.selralin.mgateway.vo.mes.cm.AttachmentVo;
import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

import java.util.List;

/**
 * Description :委外检验发货单gps扫码
 */
public class MaterialOutgoingVo extends ImeCommonVo {
    /** 委外检验发货单号 */
    private String outgoingOrderNum;
    /** 供应商代码 */
    private String supplierCode;
    // 状态
    private Integer status;
    /** 业务类型 */
    private String businessTypeCode;
    /**
     * Unlike the detail classes, which start imgFlag at 0, this header field has no initial value
     * and stays null until set.
     */
    private Integer imgFlag;
    /** 物流单号 */
    private String logisticsNum;
    /** 物流公司Code */
    private String logisticsCompanyCode;
    /** 物流公司名称 */
    private String logisticsCompanyName;
    /** 总备注 */
    private String totalRemark;
    /** 送货单号 */
    private String deliveryNoteNum;
    /** 委外检验发货单Datail */
    private List<MaterialOutgoingOrderDetailVo> materialOutgoingOrderDetailVos;

    /** 委外检验发货单附件 */
    private List<AttachmentVo> outgoingAttachmentVoList;

    /** 不良附件 */
    private List<AttachmentVo> defectAttachmentVoList;

    public String getOutgoingOrderNum() {
        return outgoingOrderNum;
    }

    public void setOutgoingOrderNum(String outgoingOrderNum) {
        this.outgoingOrderNum = outgoingOrderNum;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    /**
     * This is a boxed Integer with no default, so a header that was never given a status reports
     * null.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getBusinessTypeCode() {
        return businessTypeCode;
    }

    public void setBusinessTypeCode(String businessTypeCode) {
        this.businessTypeCode = businessTypeCode;
    }

    public Integer getImgFlag() {
        return imgFlag;
    }

    public void setImgFlag(Integer imgFlag) {
        this.imgFlag = imgFlag;
    }

    public String getLogisticsNum() {
        return logisticsNum;
    }

    public void setLogisticsNum(String logisticsNum) {
        this.logisticsNum = logisticsNum;
    }

    public String getLogisticsCompanyCode() {
        return logisticsCompanyCode;
    }

    public void setLogisticsCompanyCode(String logisticsCompanyCode) {
        this.logisticsCompanyCode = logisticsCompanyCode;
    }

    public String getLogisticsCompanyName() {
        return logisticsCompanyName;
    }

    public void setLogisticsCompanyName(String logisticsCompanyName) {
        this.logisticsCompanyName = logisticsCompanyName;
    }

    public String getTotalRemark() {
        return totalRemark;
    }

    public void setTotalRemark(String totalRemark) {
        this.totalRemark = totalRemark;
    }

    public String getDeliveryNoteNum() {
        return deliveryNoteNum;
    }

    public void setDeliveryNoteNum(String deliveryNoteNum) {
        this.deliveryNoteNum = deliveryNoteNum;
    }

    /**
     * Returns the stored list itself, so lines added through the returned reference change this
     * header's details.
     */
    public List<MaterialOutgoingOrderDetailVo> getMaterialOutgoingOrderDetailVos() {
        return materialOutgoingOrderDetailVos;
    }

    /**
     * Keeps the given list reference as it is; passing null leaves the header with no detail list,
     * and the getter then returns null.
     */
    public void setMaterialOutgoingOrderDetailVos(List<MaterialOutgoingOrderDetailVo> materialOutgoingOrderDetailVos) {
        this.materialOutgoingOrderDetailVos = materialOutgoingOrderDetailVos;
    }

    public List<AttachmentVo> getOutgoingAttachmentVoList() {
        return outgoingAttachmentVoList;
    }

    public void setOutgoingAttachmentVoList(List<AttachmentVo> outgoingAttachmentVoList) {
        this.outgoingAttachmentVoList = outgoingAttachmentVoList;
    }

    /**
     * Defect attachments are kept apart from the outgoing attachments with the same field names
     * and types as in MaterialOutgoingOrderCheckVo, so both lists can be copied field by field
     * between the two classes.
     */
    public List<AttachmentVo> getDefectAttachmentVoList() {
        return defectAttachmentVoList;
    }

    public void setDefectAttachmentVoList(List<AttachmentVo> defectAttachmentVoList) {
        this.defectAttachmentVoList = defectAttachmentVoList;
    }
}
