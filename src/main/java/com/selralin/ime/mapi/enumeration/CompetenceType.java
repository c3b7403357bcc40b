/*
 * Permission item kinds, from main menu through three submenu levels to buttons, tabs, links and
 * data, each labelled.
 */
package com.selralin.ime.mapi.enumeration;

public enum CompetenceType {
	MENU("主菜单"), MENU_F("一级子菜单"), MENU_S("二级子菜单"), MENU_T("三级子菜单"), BUTTON("按钮"), TAB("标签"), LINK("右键菜单"), STORE("数据列表"), DATA("数据内容");

	private String desc;

	 CompetenceType(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

}
