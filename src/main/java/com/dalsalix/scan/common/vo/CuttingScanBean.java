/*
 * Holds three strings for a cutting scan: the blanking code, the site code and the code of the
 * blanking user, each read and written through a plain getter and setter.
 */
package com.dalsalix.scan.common.vo;

public class CuttingScanBean {
	
	private String blankingCode;
	private String siteCode;
	private String blankingUserCode;

	public String getBlankingCode() {
		return blankingCode;
	}
	public void setBlankingCode(String blankingCode) {
		this.blankingCode = blankingCode;
	}
	public String getSiteCode() {
		return siteCode;
	}
	public void setSiteCode(String siteCode) {
		this.siteCode = siteCode;
	}
	public String getBlankingUserCode() {
		return blankingUserCode;
	}
	public void setBlankingUserCode(String blankingUserCode) {
		this.blankingUserCode = blankingUserCode;
	}
	
	
	

}
