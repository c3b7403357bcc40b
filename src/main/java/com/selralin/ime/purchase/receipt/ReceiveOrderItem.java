/*
 * Carries what is entered for receiving one deliver-order item: the received quantity, remark,
 * batch and location strings, an attachment's name, path and real name, and a nested list of
 * CommitPackingOrderCommit entries. Fields are plain nullable references with pass-through
 * accessors, so any missing value reaches callers as null.
 */
package com.selralin.ime.purchase.receipt;

import java.util.List;

public class ReceiveOrderItem {

        private String deliverOrderItemId;
        /**
         * Received quantity as a Double; it is null when unset, and fractional values pass through
         * unchanged.
         */
        private Double receiveNum;
        private String receiveRemark;
        private String batchNumber;
        private String goodsAllocation;
        /**
         * Kept as Integer with no range check, so any value or null can be stored.
         */
        private Integer isMianjian;
        private String fileName;
        private String filePath;
        private String fileRealName;
        private String receivingArea;
        /**
         * The list reference itself is stored and returned, so changes a caller makes to the list
         * after setting it show through the getter.
         */
        private List<CommitPackingOrderCommit> sec_packingOrderItems;

    public String getGoodsAllocation() {
        return goodsAllocation;
    }

    public void setGoodsAllocation(String goodsAllocation) {
        this.goodsAllocation = goodsAllocation;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getReceiveRemark() {
        return receiveRemark;
    }

    public void setReceiveRemark(String receiveRemark) {
        this.receiveRemark = receiveRemark;
    }

    public String getDeliverOrderItemId() {
        return deliverOrderItemId;
    }

    public void setDeliverOrderItemId(String deliverOrderItemId) {
        this.deliverOrderItemId = deliverOrderItemId;
    }

    public Double getReceiveNum() {
        return receiveNum;
    }

    public void setReceiveNum(Double receiveNum) {
        this.receiveNum = receiveNum;
    }

    public Integer getIsMianjian() {
        return isMianjian;
    }

    public void setIsMianjian(Integer isMianjian) {
        this.isMianjian = isMianjian;
    }

    public String getReceivingArea() {
        return receivingArea;
    }

    public void setReceivingArea(String receivingArea) {
        this.receivingArea = receivingArea;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileRealName() {
        return fileRealName;
    }

    public void setFileRealName(String fileRealName) {
        this.fileRealName = fileRealName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public List<CommitPackingOrderCommit> getSec_packingOrderItems() {
        return sec_packingOrderItems;
    }

    /**
     * Accepts null, which leaves getSec_packingOrderItems returning null, so callers that iterate
     * the list must check it first.
     */
    public void setSec_packingOrderItems(List<CommitPackingOrderCommit> sec_packingOrderItems) {
        this.sec_packingOrderItems = sec_packingOrderItems;
    }




    }
