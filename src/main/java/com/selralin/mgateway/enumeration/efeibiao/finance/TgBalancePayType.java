/*
 * Three payment schedules after invoice receipt (by account period, deposit plus balance, or
 * instalments), each with a Chinese label.
 */
package com.selralin.mgateway.enumeration.efeibiao.finance;

public enum TgBalancePayType {

    ONE("收票后按账期支付"),
    TWO("收票后定金加尾款支付"),
    MANY("收票后分期支付");

    private String desc;

    TgBalancePayType(String desc){
        this.desc = desc;
    }

    public String getDesc(){
        return desc;
    }

}
