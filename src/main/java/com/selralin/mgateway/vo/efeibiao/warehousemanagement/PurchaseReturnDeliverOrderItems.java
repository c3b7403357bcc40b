/*
 * Holds a list of delivery-order item IDs as one bean property with no logic; the list is null
 * until set and is kept by reference.
 */
package com.selralin.mgateway.vo.efeibiao.warehousemanagement;

import java.util.List;

/**
 * 采购退货涉及的送货单明细ID
 */
public class PurchaseReturnDeliverOrderItems {
    private List<String> sei_deliverOrderItemId;

    public List<String> getSei_deliverOrderItemId() {
        return sei_deliverOrderItemId;
    }

    public void setSei_deliverOrderItemId(List<String> sei_deliverOrderItemId) {
        this.sei_deliverOrderItemId = sei_deliverOrderItemId;
    }
}
