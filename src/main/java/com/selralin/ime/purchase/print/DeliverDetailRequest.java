/*
 * Holds the parameters of one delivery-detail query as plain mutable fields with get/set pairs and
 * no checks, so any field stays null until it is set.
 */
package com.selralin.ime.purchase.print;

public class DeliverDetailRequest {
    private String code;//采购需求或询价单Code
    private String deliverOrderId;
    private String qrCode;
    /**
     * Kept as an Integer, so an unset value stays null instead of defaulting to zero.
     */
    private Integer selectType;//是否查询全部订单
    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public Integer getSelectType() {
        return selectType;
    }
    public void setSelectType(Integer selectType) {
        this.selectType = selectType;
    }
    public String getDeliverOrderId() {
        return deliverOrderId;
    }
    public void setDeliverOrderId(String deliverOrderId) {
        this.deliverOrderId = deliverOrderId;
    }
    public String getQrCode() {
        return qrCode;
    }
    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
