/*
 * Generic list reply: status, code and message come from ReturnMsgBean, the items from list, and
 * the paging from pager.
 */
package com.selralin.mgateway.vo.base;

import java.util.List;

/**
 * Adds a typed list and the paging state of the query to ReturnMsgBean.
 */
public class ReturnListBean<T> extends ReturnMsgBean {
    private List<T> list;
    /**
     * The same PagerBean type that a request carries.
     */
    private PagerBean pager;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public PagerBean getPager() {
        return pager;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }
}
