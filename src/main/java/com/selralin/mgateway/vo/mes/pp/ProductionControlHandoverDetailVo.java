/*
 * Carries one detail line of a handover through plain accessors: the handover and control numbers,
 * project and material, and the handed-over and received amounts.
 */
package com.selralin.mgateway.vo.mes.pp;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

public class ProductionControlHandoverDetailVo extends ImeCommonVo{
    //移交从表Id
   private int id;
   //移交单号
   private String productionControlHandoverNum;

    /**
     * Same String type as productionControlNum in ProductionControlVo, so values copy across
     * without conversion.
     */
    private String productionControlNum;
    //项目编号
    private String projectNum;
    //物料编号
    private String materialCode;
    //描述
    private String materialText;
    //移交数量
    private double handoverQuantity;
    //接收数量
    private double receiveQuantity;

    /**
     * Returns a primitive, so an id that was never set reads 0. The primitive fields here default
     * to 0 and 0.0, and passing a null Integer or Double to their setters throws a
     * NullPointerException on unboxing.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProductionControlHandoverNum() {
        return productionControlHandoverNum;
    }

    public void setProductionControlHandoverNum(String productionControlHandoverNum) {
        this.productionControlHandoverNum = productionControlHandoverNum;
    }

    public String getProductionControlNum() {
        return productionControlNum;
    }

    public void setProductionControlNum(String productionControlNum) {
        this.productionControlNum = productionControlNum;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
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

    public double getHandoverQuantity() {
        return handoverQuantity;
    }

    public void setHandoverQuantity(double handoverQuantity) {
        this.handoverQuantity = handoverQuantity;
    }

    /**
     * receiveQuantity is not checked against handoverQuantity, so a received amount larger than
     * the handed-over one is stored as given.
     */
    public double getReceiveQuantity() {
        return receiveQuantity;
    }

    public void setReceiveQuantity(double receiveQuantity) {
        this.receiveQuantity = receiveQuantity;
    }
}
