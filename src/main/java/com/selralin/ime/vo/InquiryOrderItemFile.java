/*
 * Describes one attachment on an inquiry order line. It links to the order and to the order item,
 * each both by id and by an optional loaded object, and records the stored file's display and real
 * names, path, bucket and file id, plus an UploadFile copy. Accessors are plain field reads and
 * writes, so nothing keeps the id fields and the linked objects consistent, and callers must set
 * both when both are used.
 */
package com.selralin.ime.vo;

/**
 * @ClassName: InquiryOrderItemFile	
 * @Description: 询价订单详情 - 附件 实体类
 */
public class InquiryOrderItemFile extends BaseEntity{

	/**
	 * Key of this attachment record, separate from fileId, which names the stored file.
	 */
	private String inquiryOrderItemFileId;

	/**
	 * @Fields inquiryOrder : 询价订单对象
	 */
	private InquiryOrder inquiryOrder;

	/**
	 * @Fields inquiryOrderId : 询价订单id
	 */
	private String inquiryOrderId;
	
	/**
	 * @Fields inquiryOrderItem : 询价订单详情对象
	 */
	private InquiryOrderItem inquiryOrderItem;

	/**
	 * @Fields inquiryOrderItemId : 询价订单详情id
	 */
	private String inquiryOrderItemId;
	
	/**
	 * @Fields fileName : 文件名称：eg 产品名称、型号、规格、材质、数量
	 */
	private String fileName;
	
	/**
	 * @Fields fileRealName : 文件真实名称
	 */
	private String fileRealName;
	
	/**
	 * @Fields filePath : 文件路径
	 */
	private String filePath;
	
	/**
	 * @Fields sec_thumbnailUrl :小文件路径
	 */
	private String sec_thumbnailUrl;
	
	/**
	 * @Fields sec_realUrl :大文件路径
	 */
	private String sec_realUrl;
	
	/**
	 * @Fields fileBucketName : 文件空间名称
	 */
	private String fileBucketName;
	
	/**
	 * @Fields fileId : 文件ID
	 */
	private String fileId;
	
	/**
	 * @Fields showType : 1-所有能看见 2-分配人能看见 
	 */
	private Integer showType;
	
	/**
	 * @Function: 附件信息
	 */
	private UploadFile file;

	public String getInquiryOrderItemFileId() {
		return inquiryOrderItemFileId;
	}

	public void setInquiryOrderItemFileId(String inquiryOrderItemFileId) {
		this.inquiryOrderItemFileId = inquiryOrderItemFileId;
	}

	public InquiryOrder getInquiryOrder() {
		return inquiryOrder;
	}

	public void setInquiryOrder(InquiryOrder inquiryOrder) {
		this.inquiryOrder = inquiryOrder;
	}

	public String getInquiryOrderId() {
		return inquiryOrderId;
	}

	public void setInquiryOrderId(String inquiryOrderId) {
		this.inquiryOrderId = inquiryOrderId;
	}

	public InquiryOrderItem getInquiryOrderItem() {
		return inquiryOrderItem;
	}

	public void setInquiryOrderItem(InquiryOrderItem inquiryOrderItem) {
		this.inquiryOrderItem = inquiryOrderItem;
	}

	public String getInquiryOrderItemId() {
		return inquiryOrderItemId;
	}

	public void setInquiryOrderItemId(String inquiryOrderItemId) {
		this.inquiryOrderItemId = inquiryOrderItemId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileRealName() {
		return fileRealName;
	}

	public void setFileRealName(String fileRealName) {
		this.fileRealName = fileRealName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFileBucketName() {
		return fileBucketName;
	}

	public void setFileBucketName(String fileBucketName) {
		this.fileBucketName = fileBucketName;
	}

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	/**
	 * Returns the visibility code as an Integer, so it is null when never set; the setter stores
	 * any value, not only the 1 and 2 listed on the field.
	 */
	public Integer getShowType() {
		return showType;
	}

	public void setShowType(Integer showType) {
		this.showType = showType;
	}

	public UploadFile getFile() {
		return file;
	}

	public void setFile(UploadFile file) {
		this.file = file;
	}

	/**
	 * The getter keeps the underscore in its name, so bean property mapping sees the property as
	 * sec_thumbnailUrl.
	 */
	public String getSec_thumbnailUrl() {
		return sec_thumbnailUrl;
	}

	/**
	 * Assigns without this., which only works because the parameter name secThumbnailUrl differs
	 * from the field sec_thumbnailUrl; renaming the parameter to match would leave the field
	 * unchanged.
	 */
	public void setSec_thumbnailUrl(String secThumbnailUrl) {
		sec_thumbnailUrl = secThumbnailUrl;
	}

	public String getSec_realUrl() {
		return sec_realUrl;
	}

	public void setSec_realUrl(String sec_realUrl) {
		this.sec_realUrl = sec_realUrl;
	}
	
}
