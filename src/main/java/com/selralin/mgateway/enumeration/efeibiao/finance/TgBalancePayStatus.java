/*
 * Two payment states, WAITPAY for unpaid and PAYED for paid, each with a Chinese label.
 */
package com.selralin.mgateway.enumeration.efeibiao.finance;

public enum TgBalancePayStatus {

    WAITPAY("未付款"),
    PAYED("已付款");

    private String desc;

    TgBalancePayStatus(String desc){
        this.desc = desc;
    }

    public String getDesc(){
        return desc;
    }

}
