/*
 * Holds fields for an inquiry-order enterprise entry: identifiers, a status code beside its
 * description, a nested EnterpriseInfoBean, several int flags, a quote time as text and two values
 * typed only as Object. Every accessor just stores or returns its field with no checks, so the
 * bean keeps no rule between fields, for example between a status and its description. Int fields
 * start at 0 and reference fields at null until their setters run.
 */
package com.selralin.bean;

public class InquiryOrderEnterpriseResBean {
    private String inquiryOrderEnterpriseId;
    private String manufacturerId;
    private String inquiryAndEpStatus;
    private String inquiryAndEpStatusDesc;
    /**
     * The nested bean is held by reference and the getter returns that same object, so edits made
     * through it show up in this bean.
     */
    private EnterpriseInfoBean enterpriseInfo;
    /**
     * These int fields accept any int, since nothing here limits them to particular values. An
     * unset one reads as 0, which cannot be told apart from an explicit 0.
     */
    private int purchaseHasQuoed;
    private int supplierHasQuoed;
    private int isTheSamePrice;
    private int canEditPrice;
    /**
     * The quote time is kept as an unparsed String.
     */
    private String callQuoTm;
    private int isNewQuo;
    private int isRead;
    /**
     * Declared as Object, so any value type can be stored here. Callers must check or cast before
     * use, and a wrong cast fails with ClassCastException where it is made, not in this bean.
     */
    private Object quotationOrderId;
    private Object refuseMsg;
    private int isTemporary;

    public String getInquiryOrderEnterpriseId() {
        return inquiryOrderEnterpriseId;
    }

    public void setInquiryOrderEnterpriseId(String inquiryOrderEnterpriseId) {
        this.inquiryOrderEnterpriseId = inquiryOrderEnterpriseId;
    }

    public String getManufacturerId() {
        return manufacturerId;
    }

    public void setManufacturerId(String manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    public String getInquiryAndEpStatus() {
        return inquiryAndEpStatus;
    }

    public void setInquiryAndEpStatus(String inquiryAndEpStatus) {
        this.inquiryAndEpStatus = inquiryAndEpStatus;
    }

    public String getInquiryAndEpStatusDesc() {
        return inquiryAndEpStatusDesc;
    }

    public void setInquiryAndEpStatusDesc(String inquiryAndEpStatusDesc) {
        this.inquiryAndEpStatusDesc = inquiryAndEpStatusDesc;
    }

    public EnterpriseInfoBean getEnterpriseInfo() {
        return enterpriseInfo;
    }

    public void setEnterpriseInfo(EnterpriseInfoBean enterpriseInfo) {
        this.enterpriseInfo = enterpriseInfo;
    }

    public int getPurchaseHasQuoed() {
        return purchaseHasQuoed;
    }

    public void setPurchaseHasQuoed(int purchaseHasQuoed) {
        this.purchaseHasQuoed = purchaseHasQuoed;
    }

    public int getSupplierHasQuoed() {
        return supplierHasQuoed;
    }

    public void setSupplierHasQuoed(int supplierHasQuoed) {
        this.supplierHasQuoed = supplierHasQuoed;
    }

    public int getIsTheSamePrice() {
        return isTheSamePrice;
    }

    public void setIsTheSamePrice(int isTheSamePrice) {
        this.isTheSamePrice = isTheSamePrice;
    }

    public int getCanEditPrice() {
        return canEditPrice;
    }

    public void setCanEditPrice(int canEditPrice) {
        this.canEditPrice = canEditPrice;
    }

    public String getCallQuoTm() {
        return callQuoTm;
    }

    public void setCallQuoTm(String callQuoTm) {
        this.callQuoTm = callQuoTm;
    }

    public int getIsNewQuo() {
        return isNewQuo;
    }

    public void setIsNewQuo(int isNewQuo) {
        this.isNewQuo = isNewQuo;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public Object getQuotationOrderId() {
        return quotationOrderId;
    }

    public void setQuotationOrderId(Object quotationOrderId) {
        this.quotationOrderId = quotationOrderId;
    }

    public Object getRefuseMsg() {
        return refuseMsg;
    }

    public void setRefuseMsg(Object refuseMsg) {
        this.refuseMsg = refuseMsg;
    }

    public int getIsTemporary() {
        return isTemporary;
    }

    public void setIsTemporary(int isTemporary) {
        this.isTemporary = isTemporary;
    }
}
