/*
 * A plain mutable holder for one packing-order line: a QR code, codes and ids linking it to a
 * deliver order and item, a selection flag and two quantities. Every field is a boxed or reference
 * type that stays null until its setter runs, and no setter checks or converts its value.
 */
package com.selralin.ime.purchase.receipt;

public  class PackingOrder{

    private String qrCode;
    private String packingOrderItemId;
    /**
     * Boxed Integer, so getSelected returns null rather than 0 when never set, and unboxing that
     * result without a check would throw.
     */
    private Integer selected;
    private String packingCode;
    /**
     * Both quantities are Double, so they may hold fractions or null, and nothing here keeps them
     * consistent with each other.
     */
    private Double deliverNum;
    private Double deliverInventoryNum;
    private String deliverOrderId;
    private String deliverOrderItemId;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }


    public String getPackingOrderItemId() {
        return packingOrderItemId;
    }

    public void setPackingOrderItemId(String packingOrderItemId) {
        this.packingOrderItemId = packingOrderItemId;
    }

    public Integer getSelected() {
        return selected;
    }

    public void setSelected(Integer selected) {
        this.selected = selected;
    }

    public String getPackingCode() {
        return packingCode;
    }

    public void setPackingCode(String packingCode) {
        this.packingCode = packingCode;
    }

    public Double getDeliverNum() {
        return deliverNum;
    }

    public void setDeliverNum(Double deliverNum) {
        this.deliverNum = deliverNum;
    }

    public Double getDeliverInventoryNum() {
        return deliverInventoryNum;
    }

    public void setDeliverInventoryNum(Double deliverInventoryNum) {
        this.deliverInventoryNum = deliverInventoryNum;
    }

    public String getDeliverOrderId() {
        return deliverOrderId;
    }

    public void setDeliverOrderId(String deliverOrderId) {
        this.deliverOrderId = deliverOrderId;
    }

    public String getDeliverOrderItemId() {
        return deliverOrderItemId;
    }

    public void setDeliverOrderItemId(String deliverOrderItemId) {
        this.deliverOrderItemId = deliverOrderItemId;
    }

}
