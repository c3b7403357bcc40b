/*
 * Separates recommendation slots from advertising slots; getDesc returns each constant's Chinese
 * label.
 */
package com.selralin.mgateway.enumeration.cms.recommend;

/**官网推荐位类型**/
public enum RecommendType {
	R("推荐位"),A("广告位");
	private String desc;	
	private RecommendType(String desc) {
		this.desc = desc;
	}
	public String getDesc() {
		return desc;
	}		
}
