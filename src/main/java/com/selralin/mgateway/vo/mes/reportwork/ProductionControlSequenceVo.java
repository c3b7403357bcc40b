/*
 * Holds the criteria for looking up work-order sequences: site, work-order number, sequence number
 * and creator, plus a Pager for paging. The fields are plain values that are set and read with no
 * validation.
 */
package com.selralin.mgateway.vo.mes.reportwork;

import com.selralin.mgateway.vo.base.Pager;

public class ProductionControlSequenceVo {

    private String siteCode;	//站点编码
    private String productionControlNum;	//生产单号
    private String productionControlSequenceNum;//工单序号
    private String createUser;	//创建人

    /**
     * Null until setPager is called, so code reading it must allow for a missing pager.
     */
    private Pager pager;

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getProductionControlNum() {
        return productionControlNum;
    }

    public void setProductionControlNum(String productionControlNum) {
        this.productionControlNum = productionControlNum;
    }

    /**
     * Stored independently of productionControlNum; neither setter touches the other field.
     */
    public String getProductionControlSequenceNum() {
        return productionControlSequenceNum;
    }

    public void setProductionControlSequenceNum(String productionControlSequenceNum) {
        this.productionControlSequenceNum = productionControlSequenceNum;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public Pager getPager() {
        return pager;
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }
}
