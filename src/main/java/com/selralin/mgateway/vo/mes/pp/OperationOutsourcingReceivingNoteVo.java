/*
 * Models a receiving note header: supplier code and text, three timestamps, four totals and the
 * list of its item beans. All members are plain field accessors with no logic, so callers may fill
 * the totals and the item list in any order and nothing recomputes one from the other.
 */
package com.selralin.mgateway.vo.mes.pp;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

import java.util.Date;
import java.util.List;

public class OperationOutsourcingReceivingNoteVo extends ImeCommonVo{
    private Long id;

    private String outsourcingCode;

    private String supplierCode;

    private String supplierText;

    /**
     * java.util.Date is mutable and the getters hand out the stored reference, so changing a
     * returned Date changes this note too.
     */
    private Date sendDateTime;

    private Date receivingDateTime;

    private Date deliveryDate;

    /**
     * The four totals are stored as given; nothing here sums the item list. A total agrees with
     * the items' sendQuantity, deliveryQuantity, sendWeight or deliveryWeight values only if the
     * caller sets it to match, for example items of 2.0 and 3.0 with sendQuantityTotal set to 5.0.
     */
    private Double sendQuantityTotal;

    private Double deliveryQuantityTotal;

    private Double sendWeightTotal;

    private Double deliveryWeightTotal;

    /**
     * Null until set; the getter returns the same list object, so adding to it from outside
     * changes this note's items directly.
     */
    private List<OperationOutsourcingReceivingNoteItemVo> operationOutsourcingReceivingNoteItemList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public String getSupplierText() {
        return supplierText;
    }

    public void setSupplierText(String supplierText) {
        this.supplierText = supplierText;
    }

    public Date getSendDateTime() {
        return sendDateTime;
    }

    public void setSendDateTime(Date sendDateTime) {
        this.sendDateTime = sendDateTime;
    }

    public Date getReceivingDateTime() {
        return receivingDateTime;
    }

    public void setReceivingDateTime(Date receivingDateTime) {
        this.receivingDateTime = receivingDateTime;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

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

    public List<OperationOutsourcingReceivingNoteItemVo> getOperationOutsourcingReceivingNoteItemList() {
        return operationOutsourcingReceivingNoteItemList;
    }

    public void setOperationOutsourcingReceivingNoteItemList(List<OperationOutsourcingReceivingNoteItemVo> operationOutsourcingReceivingNoteItemList) {
        this.operationOutsourcingReceivingNoteItemList = operationOutsourcingReceivingNoteItemList;
    }
}
