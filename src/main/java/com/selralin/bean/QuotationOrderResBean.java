package com.selralin.bean;

/**
 * @ClassName QuotationOrderResBean
 * @Description 供应商报价单返回bean
 */
public class QuotationOrderResBean{
}
