/*
 * Carries one line of a receiving note as a plain bean: ids tying it to its note and to an order
 * item, descriptive codes and texts, and ordered, sent and delivered amounts and weights. Every
 * accessor only reads or writes its own field, so nothing is checked, derived or defaulted, and
 * every field stays null until a setter runs. Instances are gathered in the item list held by
 * OperationOutsourcingReceivingNoteVo.
 */
package com.selralin.mgateway.vo.mes.pp;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

/**
 * Extends ImeCommonVo, so whatever that class declares travels with each item alongside the fields
 * below.
 */
public class OperationOutsourcingReceivingNoteItemVo extends ImeCommonVo{
    private Long id;

    /**
     * Holds the owning note's id with the same Long type as that note's id field, but nothing here
     * checks that the two match or that the item sits in that note's list.
     */
    private Long operationOutsourcingReceivingNoteId;

    /**
     * Links the line to an order item id; because the type is boxed, an unset value reads as null
     * rather than 0.
     */
    private Long operationOutsourcingOrderItemId;

    private String outsourcingCode;

    private String projectNum;

    private String projectName;

    private String productionOrderNum;

    private String productionControlNum;

    private String materialCode;

    private String materialText;

    private String materialUnitCode;

    private String materialUnitText;

    /**
     * Kept as a Long here, while ProductionControlVo stores a field of the same name as a String,
     * so copying a value between the two needs a conversion.
     */
    private Long processOperationId;

    private String operationCode;

    private String operationText;

    /**
     * Quantities and weights are boxed Double, so null means not set and stays distinct from 0.0.
     * They are binary floating point, so adding 0.1 and 0.2 gives 0.30000000000000004 rather than
     * exactly 0.3.
     */
    private Double orderQuantity;

    /**
     * Boxed Integer whose allowed values are not enforced here; the setter accepts any int or
     * null.
     */
    private Integer lastFlag;

    /**
     * Sent and delivered amounts are independent fields: nothing here keeps deliveryQuantity at or
     * below sendQuantity, or ties either one to orderQuantity.
     */
    private Double sendQuantity;

    private Double deliveryQuantity;

    private Double sendWeight;

    private Double deliveryWeight;

    private String remark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOperationOutsourcingReceivingNoteId() {
        return operationOutsourcingReceivingNoteId;
    }

    public void setOperationOutsourcingReceivingNoteId(Long operationOutsourcingReceivingNoteId) {
        this.operationOutsourcingReceivingNoteId = operationOutsourcingReceivingNoteId;
    }

    public Long getOperationOutsourcingOrderItemId() {
        return operationOutsourcingOrderItemId;
    }

    public void setOperationOutsourcingOrderItemId(Long operationOutsourcingOrderItemId) {
        this.operationOutsourcingOrderItemId = operationOutsourcingOrderItemId;
    }

    public String getOutsourcingCode() {
        return outsourcingCode;
    }

    public void setOutsourcingCode(String outsourcingCode) {
        this.outsourcingCode = outsourcingCode;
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

    public String getProductionOrderNum() {
        return productionOrderNum;
    }

    public void setProductionOrderNum(String productionOrderNum) {
        this.productionOrderNum = productionOrderNum;
    }

    public String getProductionControlNum() {
        return productionControlNum;
    }

    public void setProductionControlNum(String productionControlNum) {
        this.productionControlNum = productionControlNum;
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

    public Long getProcessOperationId() {
        return processOperationId;
    }

    public void setProcessOperationId(Long processOperationId) {
        this.processOperationId = processOperationId;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public String getOperationText() {
        return operationText;
    }

    public void setOperationText(String operationText) {
        this.operationText = operationText;
    }

    public Double getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(Double orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public Integer getLastFlag() {
        return lastFlag;
    }

    public void setLastFlag(Integer lastFlag) {
        this.lastFlag = lastFlag;
    }

    public Double getSendQuantity() {
        return sendQuantity;
    }

    public void setSendQuantity(Double sendQuantity) {
        this.sendQuantity = sendQuantity;
    }

    public Double getDeliveryQuantity() {
        return deliveryQuantity;
    }

    public void setDeliveryQuantity(Double deliveryQuantity) {
        this.deliveryQuantity = deliveryQuantity;
    }

    public Double getSendWeight() {
        return sendWeight;
    }

    public void setSendWeight(Double sendWeight) {
        this.sendWeight = sendWeight;
    }

    public Double getDeliveryWeight() {
        return deliveryWeight;
    }

    public void setDeliveryWeight(Double deliveryWeight) {
        this.deliveryWeight = deliveryWeight;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
