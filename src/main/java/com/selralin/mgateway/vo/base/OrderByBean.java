/*
 * Plain holder of one sort key. A request's order list holds several of these, each a name and a
 * direction.
 */
package com.selralin.mgateway.vo.base;

/**
 * One sort key of a query: a column name such as "c.createTime" and "asc" or "desc".
 */
public class OrderByBean {
    private String orderName;
    /**
     * A free String; nothing here limits it to asc or desc.
     */
    private String orderSort;

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderSort() {
        return orderSort;
    }

    public void setOrderSort(String orderSort) {
        this.orderSort = orderSort;
    }
}
