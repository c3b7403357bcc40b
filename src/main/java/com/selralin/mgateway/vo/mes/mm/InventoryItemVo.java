/*
 * Holds one inventory lot with its stock and the amount to issue from it. It can be cloned, so a
 * copy can be edited on its own.
 */
package com.selralin.mgateway.vo.mes.mm;

/**
 * One inventory lot a requisition can be issued from: its current stock (quantity) and the
 * quantity to issue from it (outNum).
 */
public class InventoryItemVo implements Cloneable {
    private Long id;
    private String materialCode;
    private String lotNum; // 批次号
    private String warehouseCode; // 仓库
    /**
     * quantity and outNum are separate Doubles. Nothing here checks that outNum stays within
     * quantity or is positive.
     */
    private Double quantity; // 现存量
    private Double outNum; // 出库数量

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getLotNum() {
        return lotNum;
    }

    public void setLotNum(String lotNum) {
        this.lotNum = lotNum;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Double getOutNum() {
        return outNum;
    }

    public void setOutNum(Double outNum) {
        this.outNum = outNum;
    }

    /**
     * A field-by-field copy, so edits to the copy leave this lot unchanged.
     */
    @Override
    public Object clone() {
        // A shallow copy is enough because every field is a String or an immutable wrapper. A
        // mutable field such as a List or Date added later would be shared between the copies.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone does not throw here. The catch only
            // satisfies the checked exception.
            throw new AssertionError(e);
        }
    }
}
