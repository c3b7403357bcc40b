/*
 * Holds one delivery batch as two independent fields, with no checks.
 */
package com.selralin.mgateway.vo.efeibiao.order;

import java.util.Date;

/**
 * One delivery batch of an item: the quantity (a number kept as text) due on deliverTm.
 */
public class BatchDeliverItem {

    /**
     * Kept as text, so summing batches means parsing each num, and a null or non-numeric value is
     * the caller's to handle.
     */
    private String num;
    /**
     * The Date is stored and returned as the same mutable object, so changing it through one
     * holder changes it for all.
     */
    private Date deliverTm;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public Date getDeliverTm() {
        return deliverTm;
    }

    public void setDeliverTm(Date deliverTm) {
        this.deliverTm = deliverTm;
    }
}
