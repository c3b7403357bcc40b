/*
 * Carries the item ids that a delivery-order request is built from.
 */
package com.selralin.mgateway.vo.efeibiao.warehousemanagement;

/**
 * Asks for the receiver of a delivery order to create: the ids of the order items it ships.
 */
public class CreateDeliverOrderBean {

    /**
     * The array is stored and returned as the same instance, so a caller's later edits to it
     * change this request.
     */
    private String[] itemIds;

    public String[] getItemIds() {
        return itemIds;
    }

    public void setItemIds(String[] itemIds) {
        this.itemIds = itemIds;
    }
}
