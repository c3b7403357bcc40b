/*
 * File categories image, video, audio and generic file, plus a parser that turns a comma-separated
 * name list into an array of types.
 */
package com.selralin.mgateway.enumeration.efeibiao;

/**文件类型**/
public enum FileType {
	I("图片"),V("视频"),M("音频"),F("文件");
	
	private String desc;
	private FileType(String desc) {
		this.desc = desc;
	}	
	public String getDesc() {
		return desc;
	}	
	
	/** 按逗号分隔的名称解析；解析失败时返回全部类型 **/
	public static FileType[] values(String names) {
		try {
			// valueOf is case sensitive and the parts are not trimmed, so input such as "I, V"
			// throws and falls back to all four types; a null argument also throws here and gets
			// the same result.
			String[] nas = names.split(",");
			FileType[] fts = new FileType[nas.length];
			for (int i = 0; i < nas.length; i++) {				
				fts[i] = valueOf(nas[i]);				
			}			
			return fts;
		} catch (Exception e) {
			return values();
		}
	}
}
