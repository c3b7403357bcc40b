/*
 * Inquiry types, each pairing a Chinese label with an integer code.
 */
package com.selralin.mgateway.enumeration.efeibiao;

/**询价类型**/
public enum InquiryType {

    /**
     * The codes are 0, 2, 4, 5 and 6, so they are not contiguous and ordinal() cannot stand in for
     * getCode.
     */
    COM("普通",0),DIR("定向",2),ATG("管家报价",4),FTG("定价管家",5),TTG("议价管家",6);

    private String desc;
    private Integer code;

    private InquiryType(String desc,Integer code) {
        this.desc = desc;
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getCode() {
        return code;
    }
}
