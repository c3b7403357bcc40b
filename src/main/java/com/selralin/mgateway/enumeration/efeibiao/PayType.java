/*
 * Lists seven payment methods; getDesc returns each one's Chinese label, set once in the
 * constructor.
 */
package com.selralin.mgateway.enumeration.efeibiao;

/**
 * @description 支付方式
 */
public enum PayType {
    
    A("支付宝"),W("微信"),L("余额"),C("信用"),P("平安见证宝"),B("银行"),
    X("线下付款");
    private String desc;
    
    PayType(String desc){
        this.desc=desc;
    }
    
    public String getDesc(){
        return desc;
    }

}
