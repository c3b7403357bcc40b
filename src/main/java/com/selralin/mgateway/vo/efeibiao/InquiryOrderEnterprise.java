/*
 * Records one enterprise's participation in one inquiry order. It holds ids with loaded objects
 * for the enterprise, the inquiry order and the member, plus a quotation order id and flags for
 * quoting, deletion, merging, reading and price editing. Every member is a plain getter or setter,
 * so no field is derived from another and no id is checked against its object.
 */
package com.selralin.mgateway.vo.efeibiao;

public class InquiryOrderEnterprise extends BaseEntity
{
    private String inquiryOrderEnterpriseId;

    private EnterpriseInfo enterpriseInfo;

    private String manufacturerId;

    private InquiryOrder inquiryOrder;

    private String inquiryOrderId;

    private Integer recommendType;

    private Member member;

    private String memberId;

    private String quotationOrderId;

    private Integer hasQuo;

    /**
     * Boxed, so null stays distinct from 0. Nothing here rejects values outside the three listed.
     */
    private Integer isTemporary;  //-1:临时删除 0:未删除  1:正式删除

    //商家合并状态
    private Integer mergeStatus;

    //是否读取，0未读取,1已读取
    private Integer isRead;
    
    //有无新报价
    private Integer isNewQuo;
    
    /**
     * purchaseHasQuoed, supplierHasQuoed and canEditPrice are primitive ints, so an unset instance
     * reads 0 for each. The boxed hasQuo, isRead and isNewQuo stay null instead.
     */
    private int purchaseHasQuoed;
    
    private int supplierHasQuoed;
    
    //判断价格是否可以被编辑
    private int canEditPrice;
    
    /**
     * Held as one String with no parsing or checking in this class.
     */
    private String inquiryAndEpStatus;

    public String getInquiryAndEpStatus()
    {
        return inquiryAndEpStatus;
    }

    public void setInquiryAndEpStatus(String inquiryAndEpStatus)
    {
        this.inquiryAndEpStatus = inquiryAndEpStatus;
    }

    public int getPurchaseHasQuoed()
    {
        return purchaseHasQuoed;
    }

    public void setPurchaseHasQuoed(int purchaseHasQuoed)
    {
        this.purchaseHasQuoed = purchaseHasQuoed;
    }

    public int getSupplierHasQuoed()
    {
        return supplierHasQuoed;
    }

    public void setSupplierHasQuoed(int supplierHasQuoed)
    {
        this.supplierHasQuoed = supplierHasQuoed;
    }

    /**
     * Returns 0 when the value was never set, because the field is a primitive int.
     */
    public int getCanEditPrice()
    {
        return canEditPrice;
    }

    public void setCanEditPrice(int canEditPrice)
    {
        this.canEditPrice = canEditPrice;
    }

    public String getInquiryOrderEnterpriseId() {
        return inquiryOrderEnterpriseId;
    }

    public void setInquiryOrderEnterpriseId(String inquiryOrderEnterpriseId) {
        this.inquiryOrderEnterpriseId = inquiryOrderEnterpriseId;
    }

    public EnterpriseInfo getEnterpriseInfo() {
        return enterpriseInfo;
    }

    public void setEnterpriseInfo(EnterpriseInfo enterpriseInfo) {
        this.enterpriseInfo = enterpriseInfo;
    }

    public String getManufacturerId() {
        return manufacturerId;
    }

    public void setManufacturerId(String manufacturerId) {
        this.manufacturerId = manufacturerId;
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

    public Integer getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(Integer recommendType) {
        this.recommendType = recommendType;
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getQuotationOrderId() {
        return quotationOrderId;
    }

    public void setQuotationOrderId(String quotationOrderId) {
        this.quotationOrderId = quotationOrderId;
    }

    /**
     * May return null, so callers that unbox it into an int need a null check first.
     */
    public Integer getHasQuo()
    {
        return hasQuo;
    }

    public void setHasQuo(Integer hasQuo)
    {
        this.hasQuo = hasQuo;
    }

    public Integer getIsTemporary()
    {
        return isTemporary;
    }

    public void setIsTemporary(Integer isTemporary)
    {
        this.isTemporary = isTemporary;
    }

    public Integer getMergeStatus()
    {
        return mergeStatus;
    }

    public void setMergeStatus(Integer mergeStatus)
    {
        this.mergeStatus = mergeStatus;
    }

    public Integer getIsRead()
    {
        return isRead;
    }

    public void setIsRead(Integer isRead)
    {
        this.isRead = isRead;
    }

	/**
	 * Boxed like isRead, so null means the value was never set and is separate from either flag
	 * value.
	 */
	public Integer getIsNewQuo() {
		return isNewQuo;
	}

	public void setIsNewQuo(Integer isNewQuo) {
		this.isNewQuo = isNewQuo;
	}

	
	
  
}
