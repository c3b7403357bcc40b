/*
 * Content kinds a site recommendation slot can hold, such as news, exhibitions, tools, tags or
 * custom content.
 */
package com.selralin.mgateway.enumeration.cms.recommend;

/**官网推荐位内容类型**/
public enum RecommendContent {
	N("行业资讯"),E("会展大厅"),T("SAAS工具"),TA("标签"),C("自定义");
	private String desc;	
	private RecommendContent(String desc) {
		this.desc = desc;
	}
	public String getDesc() {
		return desc;
	}
}
