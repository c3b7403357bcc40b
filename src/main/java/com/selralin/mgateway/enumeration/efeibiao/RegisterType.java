/*
 * Registration verification methods (phone, email or third-party OAuth), each with a Chinese label
 * from getDesc.
 */
package com.selralin.mgateway.enumeration.efeibiao;

public enum RegisterType {

    PHONE("手机号验证"),
    EMAIL("邮箱验证"),
    OAUTH("第三方oauth");

    private String desc;

    RegisterType(String desc){
        this.desc = desc;
    }

    public String getDesc(){
        return desc;
    }
}
