/*
 * Shipping methods from express to air freight, with F meaning no restriction; each constant
 * carries a Chinese label.
 */
package com.selralin.mgateway.enumeration.efeibiao;

/**发货方式**/
public enum DeliveryMethod {
	A("快递"),B("汽运"),C("水运"),D("铁道运输"),E("空运"),F("不限");
			
	private String desc;
	private DeliveryMethod(String desc) {
		this.desc = desc;
	}
	public String getDesc() {
		return desc;
	}
	
	
	
}
