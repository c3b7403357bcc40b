/*
 * Adds planned and completed quantity Strings to TpfOperation for one operation; they are separate
 * from any lot-level quantities and are not derived here.
 */
package com.selralin.mgateway.vo.efeibiao.factory;

public class TpfOperationForShow extends TpfOperation {

    //	计划产量
    private String plannedQuantity;

    //	完成产量
    private String completedQuantity;

    public String getPlannedQuantity() {
        return plannedQuantity;
    }

    public void setPlannedQuantity(String plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }

    public String getCompletedQuantity() {
        return completedQuantity;
    }

    public void setCompletedQuantity(String completedQuantity) {
        this.completedQuantity = completedQuantity;
    }
}
