/*
 * Request body for one outgoing-order inspection scan. It names the order, site and operator, and
 * carries the scanned lot lines as MaterialOutgoingOrderDetailInventoryLotnumVo items, two
 * attachment lists and the scrap-cause details. Every accessor reads or writes its field directly
 * and never copies a list, so a caller that keeps a list it passed in still shares it with this
 * object.
 */
package com.dalsalix.scan.common.vo;

import com.selralin.mgateway.vo.mes.cm.AttachmentVo;

import java.util.List;

/**
 * Description :采购单检验扫码Vo
 */
public class MaterialOutgoingOrderCheckVo {
    private String operatorUser;
    private String siteCode;
    /**
     * This is the order number for the whole scan; each lot line has its own outgoingOrderNum
     * field, and nothing here keeps the two equal.
     */
    private String outgoingOrderNum;
    /**
     * Defect attachments are kept in their own list, apart from the general outgoing attachments
     * in the next field.
     */
    private List<AttachmentVo> defectAttachmentVoList;
    private List<AttachmentVo> outgoingAttachmentVoList;
    // 发货扫码明细
    private List<MaterialOutgoingOrderDetailInventoryLotnumVo> materialOutgoingOrderDetailInventoryLotnumVoList;
    // 报废原因
    List<CauseDetailVo> scrappedCauseDetailVos;

    /**
     * Starts at 0 unless a caller sets another value. The same-named field on each lot line is a
     * separate value and is not kept in step with this one.
     */
    private int sourceFlag = 0;

    public int getSourceFlag() {
        return sourceFlag;
    }

    public void setSourceFlag(int sourceFlag) {
        this.sourceFlag = sourceFlag;
    }

    public List<CauseDetailVo> getScrappedCauseDetailVos() {
        return scrappedCauseDetailVos;
    }

    public void setScrappedCauseDetailVos(List<CauseDetailVo> scrappedCauseDetailVos) {
        this.scrappedCauseDetailVos = scrappedCauseDetailVos;
    }

    public String getOperatorUser() {
        return operatorUser;
    }

    public void setOperatorUser(String operatorUser) {
        this.operatorUser = operatorUser;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getOutgoingOrderNum() {
        return outgoingOrderNum;
    }

    public void setOutgoingOrderNum(String outgoingOrderNum) {
        this.outgoingOrderNum = outgoingOrderNum;
    }

    public List<AttachmentVo> getDefectAttachmentVoList() {
        return defectAttachmentVoList;
    }

    public void setDefectAttachmentVoList(List<AttachmentVo> defectAttachmentVoList) {
        this.defectAttachmentVoList = defectAttachmentVoList;
    }

    public List<AttachmentVo> getOutgoingAttachmentVoList() {
        return outgoingAttachmentVoList;
    }

    public void setOutgoingAttachmentVoList(List<AttachmentVo> outgoingAttachmentVoList) {
        this.outgoingAttachmentVoList = outgoingAttachmentVoList;
    }

    public List<MaterialOutgoingOrderDetailInventoryLotnumVo> getMaterialOutgoingOrderDetailInventoryLotnumVoList() {
        return materialOutgoingOrderDetailInventoryLotnumVoList;
    }

    public void setMaterialOutgoingOrderDetailInventoryLotnumVoList(List<MaterialOutgoingOrderDetailInventoryLotnumVo> materialOutgoingOrderDetailInventoryLotnumVoList) {
        this.materialOutgoingOrderDetailInventoryLotnumVoList = materialOutgoingOrderDetailInventoryLotnumVoList;
    }
}
