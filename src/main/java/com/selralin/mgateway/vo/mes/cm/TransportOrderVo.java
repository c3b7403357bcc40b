/*
 * Models a transport order on top of ImeCommonVo. It holds the order's numbers, status, supplier
 * and address, the users involved, and the start, arrival and delivery times with their spent
 * durations. It also nests lists of other transport orders and of detail lines. All values are
 * simply stored and returned; no field is computed from another.
 */
package com.selralin.mgateway.vo.mes.cm;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

import java.util.Date;
import java.util.List;

public class TransportOrderVo extends ImeCommonVo {
    /**
     * id is a primitive long and status and outgoingOrderCount are primitive int, so unset values
     * read as 0, whereas the spend-time fields are Long and can be null.
     */
    private long id;
    private String transportOrderNum;
    private String outgoingOrderNum;
    /**
     * status is a bare int; this class defines no set of allowed codes, so their meaning lies with
     * whoever sets them.
     */
    private int status;
    private Date transportStartDatetime;
    private Date arrivedDatetime;
    /**
     * transportSpendTime is stored, not worked out from transportStartDatetime and
     * arrivedDatetime, and its unit is not fixed here; the same holds for deliverySpendTime
     * against deliveryDatetime and deliveryCompleteDatetime.
     */
    private Long transportSpendTime;
    private Date deliveryDatetime;
    private Date deliveryCompleteDatetime;
    private Long deliverySpendTime;
    private String supplierCode;
    private String supplierText;
    private String address;
    private String transportUser;
    private String deliveryUser;
    /**
     * outgoingOrderCount is set independently and is not kept equal to the size of either list.
     */
    private int outgoingOrderCount;
    private String  userText;


    /**
     * A list of the same type, so orders can nest to any depth, and each nested order can carry
     * its own lists in turn.
     */
    private List<TransportOrderVo> transportOrderVoList;
    /**
     * Each TransportOrderDetailVo stores its own transportOrderId; nothing here checks that those
     * ids match this order's id.
     */
    private List<TransportOrderDetailVo> transportOrderDetailVoList;

    public String getUserText() {
        return userText;
    }

    public void setUserText(String userText) {
        this.userText = userText;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTransportOrderNum() {
        return transportOrderNum;
    }

    public void setTransportOrderNum(String transportOrderNum) {
        this.transportOrderNum = transportOrderNum;
    }

    public String getOutgoingOrderNum() {
        return outgoingOrderNum;
    }

    public void setOutgoingOrderNum(String outgoingOrderNum) {
        this.outgoingOrderNum = outgoingOrderNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getTransportStartDatetime() {
        return transportStartDatetime;
    }

    public void setTransportStartDatetime(Date transportStartDatetime) {
        this.transportStartDatetime = transportStartDatetime;
    }

    public Date getArrivedDatetime() {
        return arrivedDatetime;
    }

    public void setArrivedDatetime(Date arrivedDatetime) {
        this.arrivedDatetime = arrivedDatetime;
    }

    public Long getTransportSpendTime() {
        return transportSpendTime;
    }

    public void setTransportSpendTime(Long transportSpendTime) {
        this.transportSpendTime = transportSpendTime;
    }

    public Date getDeliveryDatetime() {
        return deliveryDatetime;
    }

    public void setDeliveryDatetime(Date deliveryDatetime) {
        this.deliveryDatetime = deliveryDatetime;
    }

    public Date getDeliveryCompleteDatetime() {
        return deliveryCompleteDatetime;
    }

    public void setDeliveryCompleteDatetime(Date deliveryCompleteDatetime) {
        this.deliveryCompleteDatetime = deliveryCompleteDatetime;
    }

    public Long getDeliverySpendTime() {
        return deliverySpendTime;
    }

    public void setDeliverySpendTime(Long deliverySpendTime) {
        this.deliverySpendTime = deliverySpendTime;
    }

    public String getTransportUser() {
        return transportUser;
    }

    public void setTransportUser(String transportUser) {
        this.transportUser = transportUser;
    }

    public String getDeliveryUser() {
        return deliveryUser;
    }

    public void setDeliveryUser(String deliveryUser) {
        this.deliveryUser = deliveryUser;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getOutgoingOrderCount() {
        return outgoingOrderCount;
    }

    public void setOutgoingOrderCount(int outgoingOrderCount) {
        this.outgoingOrderCount = outgoingOrderCount;
    }

    /**
     * Getters and setters pass the list reference through unchanged, so changes a caller makes to
     * a returned list show up in this order.
     */
    public List<TransportOrderVo> getTransportOrderVoList() {
        return transportOrderVoList;
    }

    public void setTransportOrderVoList(List<TransportOrderVo> transportOrderVoList) {
        this.transportOrderVoList = transportOrderVoList;
    }

    public List<TransportOrderDetailVo> getTransportOrderDetailVoList() {
        return transportOrderDetailVoList;
    }

    public void setTransportOrderDetailVoList(List<TransportOrderDetailVo> transportOrderDetailVoList) {
        this.transportOrderDetailVoList = transportOrderDetailVoList;
    }
}
