/*
 * Logistics carriers plus offline and other shipping, each with a name and an optional code; only
 * SF sets a code, so every other constant returns null from getCode.
 */
package com.selralin.mgateway.enumeration.efeibiao;

public enum LogisticsEnum {
	 SF("顺丰速递","<sf-customer-code>"),
	 DB("德邦物流",null),
	 YT("圆通快递",null),
	 ZT("中通快递",null),
	 ST("申通快递",null),
	 YD("韵达快递",null), 
	 XX("线下物流",null),
	 QT("其他物流",null);
	
	 private String desc;	
	 private String code;
	 private LogisticsEnum(String desc, String code) {
		 this.desc = desc;
		 this.code = code;
	 }
	 
	 public String getDesc() {
		return desc;
	}
	 public String getCode() {
		return code;
	}
}
