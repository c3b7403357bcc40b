/*
 * Permission node kinds, from the main menu down three submenu levels to buttons, tabs, context
 * menus, data lists and data content.
 */
package com.selralin.mgateway.enumeration.efeibiao;

/**
 * 权限分类
 */
public enum CompetenceType {
	MENU("主菜单"),MENU_F("一级子菜单"),MENU_S("二级子菜单"),MENU_T("三级子菜单"),BUTTON("按钮"),TAB("标签"),LINK("右键菜单"),STORE("数据列表"),DATA("数据内容");
	private String desc;
	private CompetenceType(String desc) {
		this.desc=desc;
	}
	public String getDesc() {return desc;}
}
