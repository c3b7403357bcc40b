/*
 * Holds the header keys of a material requisition outbound: requisition number, outbound number,
 * production process code and production order number. Each has a plain getter and setter with no
 * checks. ReqOutboundDetail repeats the same four fields on every line.
 */
package com.dalsalix.scan.mvp.ui.material;

public class ReqOutbound {
    /**
     * 领料单号
     */
    private String requisitionCode;
    /**
     * 出库单号
     */
    private String outboundCode;
    /**
     * 生产工艺代码
     */
    private String techCode;
    /**
     * 生产指令号
     */
    private String productionOrderNum;
    public String getRequisitionCode() {
        return requisitionCode;
    }

    public void setRequisitionCode(String requisitionCode) {
        this.requisitionCode = requisitionCode;
    }

    public String getOutboundCode() {
        return outboundCode;
    }

    public void setOutboundCode(String outboundCode) {
        this.outboundCode = outboundCode;
    }

    public String getTechCode() {
        return techCode;
    }

    public void setTechCode(String techCode) {
        this.techCode = techCode;
    }

    public String getProductionOrderNum() {
        return productionOrderNum;
    }
    public void setProductionOrderNum(String productionOrderNum) {
        this.productionOrderNum = productionOrderNum;
    }

}
