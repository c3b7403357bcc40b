/*
 * Holds one material line of a transport order: ids, material code and text, actual and delivery
 * quantities, and project, production and site codes, with accessors and a toString.
 */
package com.selralin.mgateway.vo.mes.cm;

public class TransportOrderDetailVo {

    /**
     * All ids are primitive long, so an unset id reads as 0 and cannot be told apart from a real
     * 0.
     */
    private long id;
    private long transportOrderId;
    /**
     * Links this line to a material outgoing order detail by id only; the detail object itself is
     * not held.
     */
    private long materialOutgoingOrderDetailId;
    private String materialCode;
    private String materialText;
    /**
     * Quantities are int values that default to 0 and are stored as given with no range check, so
     * negative values pass through unchanged.
     */
    private int actualQuantity;
    private int deliveryQuantity;
    private String projectNum;
    private String productionOrderNum;
    private String productionControlNum;
    private String siteCode;

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getMaterialText() {
        return materialText;
    }

    public void setMaterialText(String materialText) {
        this.materialText = materialText;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTransportOrderId() {
        return transportOrderId;
    }

    public void setTransportOrderId(long transportOrderId) {
        this.transportOrderId = transportOrderId;
    }

    public long getMaterialOutgoingOrderDetailId() {
        return materialOutgoingOrderDetailId;
    }

    public void setMaterialOutgoingOrderDetailId(long materialOutgoingOrderDetailId) {
        this.materialOutgoingOrderDetailId = materialOutgoingOrderDetailId;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public int getActualQuantity() {
        return actualQuantity;
    }

    public void setActualQuantity(int actualQuantity) {
        this.actualQuantity = actualQuantity;
    }

    public int getDeliveryQuantity() {
        return deliveryQuantity;
    }

    public void setDeliveryQuantity(int deliveryQuantity) {
        this.deliveryQuantity = deliveryQuantity;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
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

    @Override
    public String toString() {
        // Prints ids and quantities unquoted and strings in single quotes, and leaves out
        // materialText and siteCode, for example TransportOrderDetailVo{id=7, transportOrderId=3,
        // materialOutgoingOrderDetailId=9, materialCode='M1', actualQuantity=4,
        // deliveryQuantity=5, projectNum='P', productionOrderNum='O', productionControlNum='C'}.
        return "TransportOrderDetailVo{" +
                "id=" + id +
                ", transportOrderId=" + transportOrderId +
                ", materialOutgoingOrderDetailId=" + materialOutgoingOrderDetailId +
                ", materialCode='" + materialCode + '\'' +
                ", actualQuantity=" + actualQuantity +
                ", deliveryQuantity=" + deliveryQuantity +
                ", projectNum='" + projectNum + '\'' +
                ", productionOrderNum='" + productionOrderNum + '\'' +
                ", productionControlNum='" + productionControlNum + '\'' +
                '}';
    }
}
