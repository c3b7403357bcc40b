/*
 * Pairs each constant with the same description text and its own hex color code; NULL maps to
 * white, and A through H map to distinct pastel colors.
 */
package com.selralin.mgateway.enumeration.efeibiao;

/**颜色**/
public enum ColorStyle {
	NULL("不知道","#ffffff"),A("不知道","#83dbff"),B("不知道","#fa96e6"),C("不知道","#fceca4"),D("不知道","#819cff"),
    E("不知道","#ffae83"),F("不知道","#ffa0a0"),G("不知道","#79dfd6"),H("不知道","#9ac6e5");
		
	private String desc;
	private String style;
	private ColorStyle(String desc,String style) {
		this.desc = desc;
		this.style = style;
	}
	public String getDesc() {
		return desc;
	}
	/**
	 * Returns the "#rrggbb" string, usable directly as a CSS color value.
	 */
	public String getStyle() {
		return style;
	}
	
}
