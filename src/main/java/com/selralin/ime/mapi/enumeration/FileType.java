/*
 * Media categories with Chinese labels, plus a parser that turns a comma-separated list of names
 * into constants.
 */
package com.selralin.ime.mapi.enumeration;

public enum FileType {
	I("图片"), V("视频"), M("音频"), F("文件");

	private String desc;

	 FileType(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}
	/**
	 * Returns each comma-separated name as a constant, in input order with duplicates kept; any
	 * failure, such as null input or an unknown or space-padded name, returns all constants
	 * instead, so "I,F" gives [I, F] but "I,X" gives all four.
	 */
	public static FileType[] values(String t) {
		FileType[] types=null;
		try {
			String[] ts=t.split(",");
			types= new FileType[ts.length];
			for (int i=0;i<ts.length;i++) {
				types[i]=FileType.valueOf(ts[i]);
			}
		} catch (Exception e) {
			types=values();
		}
		return types;
	}
}
