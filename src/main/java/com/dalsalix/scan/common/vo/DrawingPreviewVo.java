/*
 * Describes one drawing preview: identifiers for the drawing, its version and a bom accessory, a
 * file status, and preview addresses in small, medium and large sizes. All fields are Strings that
 * stay null until set.
 */
package com.dalsalix.scan.common.vo;

public class DrawingPreviewVo
{
	private String adId;//图纸id
	private String versionId;
	/**
	 * Held as text; this class defines and checks no status values.
	 */
	private String fileStatus;
	private String bomAccId;
	/**
	 * The three preview URL fields are independent, so one size can be set while the others remain
	 * null.
	 */
	private String smallPreviewUrl;
	private String mediumPreviewUrl;
	private String bigPreviewUrl;
	
	public String getAdId()
	{
		return adId;
	}
	public void setAdId(String adId)
	{
		this.adId = adId;
	}
	public String getVersionId() {
		return versionId;
	}
	public void setVersionId(String versionId) {
		this.versionId = versionId;
	}
	public String getBomAccId() {
		return bomAccId;
	}
	public void setBomAccId(String bomAccId) {
		this.bomAccId = bomAccId;
	}
	public String getSmallPreviewUrl()
	{
		return smallPreviewUrl;
	}
	public void setSmallPreviewUrl(String smallPreviewUrl)
	{
		this.smallPreviewUrl = smallPreviewUrl;
	}
	public String getMediumPreviewUrl()
	{
		return mediumPreviewUrl;
	}
	public void setMediumPreviewUrl(String mediumPreviewUrl)
	{
		this.mediumPreviewUrl = mediumPreviewUrl;
	}
	public String getBigPreviewUrl()
	{
		return bigPreviewUrl;
	}
	public void setBigPreviewUrl(String bigPreviewUrl)
	{
		this.bigPreviewUrl = bigPreviewUrl;
	}
	public String getFileStatus()
	{
		return fileStatus;
	}
	public void setFileStatus(String fileStatus)
	{
		this.fileStatus = fileStatus;
	}
	
}
