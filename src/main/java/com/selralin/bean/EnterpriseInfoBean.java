package com.selralin.bean;

/**
 * The enterprise of an InquiryOrderEnterpriseResBean. No screen reads its fields, so it declares
 * none.
 */
public class EnterpriseInfoBean {
}
