/*
 * Links one inquiry order to one manufacturer through a record with its own attentionId. It
 * carries both ids and optional loaded InquiryOrder and EnterpriseInfo objects as plain get/set
 * fields. Nothing ties an id to its object, so callers must keep each pair matching.
 */
package com.selralin.mgateway.vo.efeibiao;

public class InquiryOrderAttention extends BaseEntity {
  private String attentionId;
  private String inquiryOrderId;
  private InquiryOrder inquiryOrder;
  private String manufacturerId;
  private EnterpriseInfo enterprise;

  public String getAttentionId() {
    return attentionId;
  }

  public void setAttentionId(String attentionId) {
    this.attentionId = attentionId;
  }

  public String getInquiryOrderId() {
    return inquiryOrderId;
  }

  public void setInquiryOrderId(String inquiryOrderId) {
    this.inquiryOrderId = inquiryOrderId;
  }

  public InquiryOrder getInquiryOrder() {
    return inquiryOrder;
  }

  public void setInquiryOrder(InquiryOrder inquiryOrder) {
    this.inquiryOrder = inquiryOrder;
  }

  public String getManufacturerId() {
    return manufacturerId;
  }

  public void setManufacturerId(String manufacturerId) {
    this.manufacturerId = manufacturerId;
  }

  public EnterpriseInfo getEnterprise() {
    return enterprise;
  }

  public void setEnterprise(EnterpriseInfo enterprise) {
    this.enterprise = enterprise;
  }
}
