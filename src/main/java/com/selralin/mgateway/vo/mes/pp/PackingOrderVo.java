/*
 * Holds a packing order: its number, status, quantity, size and weight figures, an outgoing order
 * number, its detail lines and two attachment lists, one of them named for deletion. All methods
 * are plain accessors. Some fields are declared between methods, which Java allows for instance
 * fields and which does not change how they behave.
 */
package com.selralin.mgateway.vo.mes.pp;

import com.selralin.mgateway.vo.mes.cm.AttachmentVo;
import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

import java.util.List;

/**
 * 包装单VO
 * */
public class PackingOrderVo extends ImeCommonVo {

    //包装单号
    private String packingOrderNum;

    //状态
    private Integer status;

    /**
     * The field name starts with a capital letter while its accessors are getQuantity and
     * setQuantity, so tools that read the accessors see the property as quantity. The setter can
     * assign without this because its parameter name differs in case.
     */
    private Double Quantity;

    private String createUserName;

    /**
     * Separate from packingOrderAttachmentVoList; the two are independent fields, and nothing here
     * moves an entry from one to the other.
     */
    private  List<AttachmentVo> deleteAttachmentVoList;

    private String packingContainerNo;

    public String getPackingContainerNo() {
        return packingContainerNo;
    }

    public void setPackingContainerNo(String packingContainerNo) {
        this.packingContainerNo = packingContainerNo;
    }

    public List<AttachmentVo> getDeleteAttachmentVoList() {
        return deleteAttachmentVoList;
    }

    public void setDeleteAttachmentVoList(List<AttachmentVo> deleteAttachmentVoList) {
        this.deleteAttachmentVoList = deleteAttachmentVoList;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getPackingOrderNum() {
        return packingOrderNum;
    }
    public void setPackingOrderNum(String packingOrderNum) {
        this.packingOrderNum = packingOrderNum;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Double getQuantity() {
        return Quantity;
    }

    public void setQuantity(Double quantity) {
        Quantity = quantity;
    }

    /**
     * Boxed Integer with no range check; null until set.
     */
    private Integer imgFlag;

    public Integer getImgFlag() {
        return imgFlag;
    }

    public void setImgFlag(Integer imgFlag) {
        this.imgFlag = imgFlag;
    }

    //包装单长度
    private Double packingOrderLength;
    //包装单宽度
    private Double packingOrderWidth;
    //包装单高度
    private Double packingOrderHeight;
    // 包装单重量
    private Double packingOrderWeight;

    //出货单号
    private String outgoingOrderNum;

    //包装单从表列表
    private List<PackingOrderDetailVo> packingOrderDetailVoList;

    //图片数据
    private List<AttachmentVo> packingOrderAttachmentVoList;

    /**
     * The accessors for roughWeight appear before the field itself; instance fields are visible
     * throughout the class wherever they are declared.
     */
    public Double getRoughWeight() {
        return roughWeight;
    }

    public void setRoughWeight(Double roughWeight) {
        this.roughWeight = roughWeight;
    }

    /**
     * Separate from packingOrderWeight; neither is derived from the other or from the detail
     * lines.
     */
    private Double roughWeight;

    public Double getPackingOrderLength() {
        return packingOrderLength;
    }

    public void setPackingOrderLength(Double packingOrderLength) {
        this.packingOrderLength = packingOrderLength;
    }

    public Double getPackingOrderWidth() {
        return packingOrderWidth;
    }

    public void setPackingOrderWidth(Double packingOrderWidth) {
        this.packingOrderWidth = packingOrderWidth;
    }

    public Double getPackingOrderHeight() {
        return packingOrderHeight;
    }

    public void setPackingOrderHeight(Double packingOrderHeight) {
        this.packingOrderHeight = packingOrderHeight;
    }

    public Double getPackingOrderWeight() {
        return packingOrderWeight;
    }

    public void setPackingOrderWeight(Double packingOrderWeight) {
        this.packingOrderWeight = packingOrderWeight;
    }

    public String getOutgoingOrderNum() {
        return outgoingOrderNum;
    }

    public void setOutgoingOrderNum(String outgoingOrderNum) {
        this.outgoingOrderNum = outgoingOrderNum;
    }

    /**
     * Returns the stored detail list by reference, so edits made through it change this order's
     * lines.
     */
    public List<PackingOrderDetailVo> getPackingOrderDetailVoList() {
        return packingOrderDetailVoList;
    }

    public void setPackingOrderDetailVoList(List<PackingOrderDetailVo> packingOrderDetailVoList) {
        this.packingOrderDetailVoList = packingOrderDetailVoList;
    }

    public List<AttachmentVo> getPackingOrderAttachmentVoList() {
        return packingOrderAttachmentVoList;
    }

    public void setPackingOrderAttachmentVoList(List<AttachmentVo> packingOrderAttachmentVoList) {
        this.packingOrderAttachmentVoList = packingOrderAttachmentVoList;
    }
}
