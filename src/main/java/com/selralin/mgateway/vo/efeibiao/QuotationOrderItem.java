/*
 * Holds the data for one quotation line as a plain mutable bean with no behaviour of its own.
 * Every method either returns a field or assigns its argument to that field, with no validation,
 * conversion, defaulting or derivation. A line carries object references to related orders
 * alongside separate id strings, three price and quantity pairs, stored totals, delivery times,
 * remarks, flags, four nineteen-slot temporary price detail sets, preview file fields, and several
 * prefixed fields used as query or batch-import values. Because nothing derives one field from
 * another, callers must fill totals, ids and counts themselves and keep them consistent. Setters
 * can be called in any order, and a fresh instance has every reference field declared here null
 * and its only int field zero.
 */
package com.selralin.mgateway.vo.efeibiao;

import java.math.BigDecimal;
import java.util.List;

/**
 * Extends BaseEntity. The fields below add to whatever that type carries, and no method here
 * overrides it or calls super, so inherited state is never touched by this class.
 */
public class QuotationOrderItem extends BaseEntity {

    /**
     * Identifier of this line. Nothing here generates it or rejects null or duplicate values, so
     * it stays null until a caller assigns one.
     */
    private String quotationOrderItemId;
    /**
     * Object reference to the inquiry line being quoted, held separately from inquiryOrderItemId.
     * Assigning one never fills or clears the other, so code that reads the id must not assume the
     * object was set, or the reverse.
     */
    private InquiryOrderItem inquiryOrderItem;
    /**
     * Parent quotation as an object. Like the other object links here, it is independent of its id
     * string quotationOrderId, and nothing keeps the two in step.
     */
    private QuotationOrder quotationOrder;

    /**
     * 供应商对应该商品项的本次售价
     */
    private BigDecimal price1;
    /**
     * The quantity is kept as a String while price1 is a BigDecimal. The documented subtotal
     * price1 * num1 therefore needs a parse first: price1 12.50 with num1 "4" gives 50.00, which
     * the caller must compute and store with setSubtotalPrice1. Text such as "abc" passed to new
     * BigDecimal would throw NumberFormatException.
     */
    private String num1;
    /**
     * price2/num2 and price3/num3 have the same shape as price1/num1, but no subtotal or total
     * field exists for them. Any value derived from these pairs is not stored on this object.
     */
    private BigDecimal price2;
    private String num2;
    private BigDecimal price3;
    private String num3;

    /**
     * 小计： price1 * num1
     */
    private BigDecimal subtotalPrice1;
    /**
     * 总计： price1 * 商品数量
     */
    private BigDecimal totalPrice1;

    /**
     * Both delivery times are plain Strings, not date types, so no format is enforced. Ordering or
     * comparing them needs parsing outside this class, and two differently formatted texts for the
     * same day will not compare equal.
     */
    private String supplierDeliverTime;
    private String purchaseDeliverTime;
    /**
     * The three remark fields (skip, supplier, purchase) are free text. They are stored exactly as
     * given, with no trimming, length limit or null replacement applied here.
     */
    private String skipRemark;
    private String supplierRemark;
    /**
     * 供应商税率
     */
    private Double supplierTaxRate;
    private String purchaseRemark;
    /**
     * ≥0代表临时价格详情数据条数，-1代表无临时价格
     */
    private Integer tempPriceDetailCount;
    /**
     * 采购临时价格1的详情数据1~19
     */
    private BigDecimal purchaseTempPrice1DetailValue1;
    /**
     * Slots 2 to 19 of the purchase set are separate fields rather than an array, so code that
     * handles them by position must call each numbered accessor in turn. Under the documented
     * meaning of tempPriceDetailCount, a count of 3 means slots 1 to 3 carry detail data and slots
     * 4 to 19 are unused, and -1 means none apply. The setters enforce none of this.
     */
    private BigDecimal purchaseTempPrice1DetailValue2;
    private BigDecimal purchaseTempPrice1DetailValue3;
    private BigDecimal purchaseTempPrice1DetailValue4;
    private BigDecimal purchaseTempPrice1DetailValue5;
    private BigDecimal purchaseTempPrice1DetailValue6;
    private BigDecimal purchaseTempPrice1DetailValue7;
    private BigDecimal purchaseTempPrice1DetailValue8;
    private BigDecimal purchaseTempPrice1DetailValue9;
    private BigDecimal purchaseTempPrice1DetailValue10;
    private BigDecimal purchaseTempPrice1DetailValue11;
    private BigDecimal purchaseTempPrice1DetailValue12;
    private BigDecimal purchaseTempPrice1DetailValue13;
    private BigDecimal purchaseTempPrice1DetailValue14;
    private BigDecimal purchaseTempPrice1DetailValue15;
    private BigDecimal purchaseTempPrice1DetailValue16;
    private BigDecimal purchaseTempPrice1DetailValue17;
    private BigDecimal purchaseTempPrice1DetailValue18;
    private BigDecimal purchaseTempPrice1DetailValue19;
    /**
     * 供应商临时价格1的详情数据1~19
     */
    private BigDecimal supplierTempPrice1DetailValue1;
    /**
     * Second group, with the same nineteen-slot layout as the purchase set. Each slot is an
     * independent nullable BigDecimal, and filling a slot here has no effect on the matching
     * purchase slot.
     */
    private BigDecimal supplierTempPrice1DetailValue2;
    private BigDecimal supplierTempPrice1DetailValue3;
    private BigDecimal supplierTempPrice1DetailValue4;
    private BigDecimal supplierTempPrice1DetailValue5;
    private BigDecimal supplierTempPrice1DetailValue6;
    private BigDecimal supplierTempPrice1DetailValue7;
    private BigDecimal supplierTempPrice1DetailValue8;
    private BigDecimal supplierTempPrice1DetailValue9;
    private BigDecimal supplierTempPrice1DetailValue10;
    private BigDecimal supplierTempPrice1DetailValue11;
    private BigDecimal supplierTempPrice1DetailValue12;
    private BigDecimal supplierTempPrice1DetailValue13;
    private BigDecimal supplierTempPrice1DetailValue14;
    private BigDecimal supplierTempPrice1DetailValue15;
    private BigDecimal supplierTempPrice1DetailValue16;
    private BigDecimal supplierTempPrice1DetailValue17;
    private BigDecimal supplierTempPrice1DetailValue18;
    private BigDecimal supplierTempPrice1DetailValue19;
    /**
     * 供应商临时价格2的详情数据1~19
     */
    private BigDecimal supplierTempPrice2DetailValue1;
    /**
     * Third group, identical in shape. There is one tempPriceDetailCount for the whole line rather
     * than one per group, so a single count governs how many slots are read across every set.
     */
    private BigDecimal supplierTempPrice2DetailValue2;
    private BigDecimal supplierTempPrice2DetailValue3;
    private BigDecimal supplierTempPrice2DetailValue4;
    private BigDecimal supplierTempPrice2DetailValue5;
    private BigDecimal supplierTempPrice2DetailValue6;
    private BigDecimal supplierTempPrice2DetailValue7;
    private BigDecimal supplierTempPrice2DetailValue8;
    private BigDecimal supplierTempPrice2DetailValue9;
    private BigDecimal supplierTempPrice2DetailValue10;
    private BigDecimal supplierTempPrice2DetailValue11;
    private BigDecimal supplierTempPrice2DetailValue12;
    private BigDecimal supplierTempPrice2DetailValue13;
    private BigDecimal supplierTempPrice2DetailValue14;
    private BigDecimal supplierTempPrice2DetailValue15;
    private BigDecimal supplierTempPrice2DetailValue16;
    private BigDecimal supplierTempPrice2DetailValue17;
    private BigDecimal supplierTempPrice2DetailValue18;
    private BigDecimal supplierTempPrice2DetailValue19;
    /**
     * 供应商临时价格3的详情数据1~19
     */
    private BigDecimal supplierTempPrice3DetailValue1;
    /**
     * Fourth and last group. Together the four sets hold 76 BigDecimal slots per line (4 × 19),
     * all null on a fresh instance.
     */
    private BigDecimal supplierTempPrice3DetailValue2;
    private BigDecimal supplierTempPrice3DetailValue3;
    private BigDecimal supplierTempPrice3DetailValue4;
    private BigDecimal supplierTempPrice3DetailValue5;
    private BigDecimal supplierTempPrice3DetailValue6;
    private BigDecimal supplierTempPrice3DetailValue7;
    private BigDecimal supplierTempPrice3DetailValue8;
    private BigDecimal supplierTempPrice3DetailValue9;
    private BigDecimal supplierTempPrice3DetailValue10;
    private BigDecimal supplierTempPrice3DetailValue11;
    private BigDecimal supplierTempPrice3DetailValue12;
    private BigDecimal supplierTempPrice3DetailValue13;
    private BigDecimal supplierTempPrice3DetailValue14;
    private BigDecimal supplierTempPrice3DetailValue15;
    private BigDecimal supplierTempPrice3DetailValue16;
    private BigDecimal supplierTempPrice3DetailValue17;
    private BigDecimal supplierTempPrice3DetailValue18;
    private BigDecimal supplierTempPrice3DetailValue19;

    /**
     * Id string of the parent quotation, independent of the quotationOrder reference. For example,
     * setQuotationOrder(order) still leaves getQuotationOrderId() returning null until
     * setQuotationOrderId is called.
     */
    private String quotationOrderId;
    /**
     * Id string of the inquiry line. It is not read from inquiryOrderItem, so the two can disagree
     * if only one is updated.
     */
    private String inquiryOrderItemId;
    /**
     * One of three manufacturer id fields on this class, alongside qm__manufacturerId and
     * i__manufacturerId. Each is stored separately, and setting one leaves the others unchanged.
     */
    private String manufacturerId;
    /**
     * Unlike the Integer flags isSkip and isVisiblePrice, this is a primitive int. It defaults to
     * 0 and cannot hold "absent". Passing a null Integer to its setter fails with a
     * NullPointerException during auto-unboxing.
     */
    private int isQuotationTemplate;
    /**
     * Id string of the inquiry order, kept apart from the inquiryOrder reference, with no link
     * between them.
     */
    private String inquiryOrderId;

    /**
     * List of QuotationItem elements, a type other than this class. The field holds whatever list
     * reference it is given, so it may be null or shared with the caller.
     */
    private List<QuotationItem> quotationOrderItems;
    private InquiryOrder inquiryOrder;

    /**
     * Nullable Integer flag. No permitted values are defined or checked here, so null, 0 and any
     * other number are all stored as given.
     */
    private Integer isSkip;

    /**
     * Stored with the scale it was given. BigDecimal.equals compares scale, so 1.0 and 1.00 are
     * not equal although compareTo returns 0. Comparisons of targetPrice1 and purchasePrice1
     * against other prices should use compareTo.
     */
    private BigDecimal targetPrice1;

    private BigDecimal purchasePrice1;
    /**
     * Nullable Integer flag with no range check. Callers testing it with == 1 will unbox, and a
     * null value then throws a NullPointerException.
     */
    private Integer isVisiblePrice;

    /**
     * Both preview addresses are plain Strings. No URL syntax is checked, and they are not tied to
     * fileStatus, so a URL can be present whatever that status says.
     */
    private String smallPreviewUrl;
    private String bigPreviewUrl;
    /**
     * Being an Integer, it can also be null, and the setter accepts numbers outside the four
     * listed codes without complaint.
     */
    private Integer fileStatus; //-2待生成 -1生成中 0生成失败 1生成成功

    public String getSmallPreviewUrl() {
        return smallPreviewUrl;
    }
    public void setSmallPreviewUrl(String smallPreviewUrl) {
        this.smallPreviewUrl = smallPreviewUrl;
    }
    public String getBigPreviewUrl() {
        return bigPreviewUrl;
    }
    public void setBigPreviewUrl(String bigPreviewUrl) {
        this.bigPreviewUrl = bigPreviewUrl;
    }
    public Integer getFileStatus() {
        return fileStatus;
    }
    public void setFileStatus(Integer fileStatus) {
        this.fileStatus = fileStatus;
    }
    /**
     * Returns the stored list reference itself, not a copy. Adding to or removing from the
     * returned list changes this object's state directly.
     */
    public List<QuotationItem> getQuotationOrderItems() {
        return quotationOrderItems;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show up here,
     * and null is accepted.
     */
    public void setQuotationOrderItems(List<QuotationItem> quotationOrderItems) {
        this.quotationOrderItems = quotationOrderItems;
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

    /**
     * Returns the primitive value, so a line whose flag was never set reads as 0, not null.
     */
    public int getIsQuotationTemplate() {
        return isQuotationTemplate;
    }

    public void setIsQuotationTemplate(int isQuotationTemplate) {
        this.isQuotationTemplate = isQuotationTemplate;
    }

    /**
     * Returned as a Double, while the prices on this class are BigDecimal. To combine them, the
     * rate must be converted: BigDecimal.valueOf(0.13) yields 0.13, whereas new BigDecimal(0.13)
     * yields the long binary expansion of that double.
     */
    public Double getSupplierTaxRate() {
        return supplierTaxRate;
    }

    public void setSupplierTaxRate(Double supplierTaxRate) {
        this.supplierTaxRate = supplierTaxRate;
    }

    public String getInquiryOrderId() {
        return inquiryOrderId;
    }

    public void setInquiryOrderId(String inquiryOrderId) {
        this.inquiryOrderId = inquiryOrderId;
    }

    /**
     * Returns the stored subtotal without recomputing it. If price1 is 10 and num1 is "3" with
     * subtotal 30, calling setPrice1(12) leaves this at 30 until setSubtotalPrice1(36) is also
     * called.
     */
    public BigDecimal getSubtotalPrice1() {
        return subtotalPrice1;
    }

    public void setSubtotalPrice1(BigDecimal subtotalPrice1) {
        this.subtotalPrice1 = subtotalPrice1;
    }

    /**
     * Also a stored value with no recalculation. The product quantity in the documented formula is
     * not a field of this class, so the total cannot be checked against anything held here.
     */
    public BigDecimal getTotalPrice1() {
        return totalPrice1;
    }

    public void setTotalPrice1(BigDecimal totalPrice1) {
        this.totalPrice1 = totalPrice1;
    }

    public String getPurchaseDeliverTime() {
        return purchaseDeliverTime;
    }

    public void setPurchaseDeliverTime(String purchaseDeliverTime) {
        this.purchaseDeliverTime = purchaseDeliverTime;
    }

    /**
     * Returns the raw delivery text as set, including null when the supplier value was never
     * assigned.
     */
    public String getSupplierDeliverTime() {
        return supplierDeliverTime;
    }

    public void setSupplierDeliverTime(String supplierDeliverTime) {
        this.supplierDeliverTime = supplierDeliverTime;
    }

    public String getQuotationOrderItemId() {
        return quotationOrderItemId;
    }

    public void setQuotationOrderItemId(String quotationOrderItemId) {
        this.quotationOrderItemId = quotationOrderItemId;
    }

    public QuotationOrder getQuotationOrder() {
        return quotationOrder;
    }

    public void setQuotationOrder(QuotationOrder quotationOrder) {
        this.quotationOrder = quotationOrder;
    }

    public InquiryOrderItem getInquiryOrderItem() {
        return inquiryOrderItem;
    }

    public void setInquiryOrderItem(InquiryOrderItem inquiryOrderItem) {
        this.inquiryOrderItem = inquiryOrderItem;
    }

    /**
     * BigDecimal is immutable, so returning the field directly gives callers no way to alter the
     * stored price; only setPrice1 can replace it.
     */
    public BigDecimal getPrice1() {
        return price1;
    }

    public void setPrice1(BigDecimal price1) {
        this.price1 = price1;
    }

    /**
     * Returns the quantity text unparsed, so callers needing a number must convert it and handle
     * null themselves.
     */
    public String getNum1() {
        return num1;
    }

    public void setNum1(String num1) {
        this.num1 = num1;
    }

    public BigDecimal getPrice2() {
        return price2;
    }

    public void setPrice2(BigDecimal price2) {
        this.price2 = price2;
    }

    public String getNum2() {
        return num2;
    }

    public void setNum2(String num2) {
        this.num2 = num2;
    }

    public BigDecimal getPrice3() {
        return price3;
    }

    public void setPrice3(BigDecimal price3) {
        this.price3 = price3;
    }

    public String getNum3() {
        return num3;
    }

    public void setNum3(String num3) {
        this.num3 = num3;
    }

    /**
     * The prefixed fields below are stored separately from manufacturerId and quotationOrderId of
     * the same base name. Setting qm__manufacturerId or q__quotationOrderId never changes those
     * plain fields, nor the reverse.
     */
    private String qm__manufacturerId;
    private String q__quotationOrderId;

    private String i__manufacturerId;
    /**
     * Held as a String array reference, so the same array object the caller passed in is what the
     * getter hands back.
     */
    private String[] sei_quotationOrderId;

    public String getQm__manufacturerId() {
        return qm__manufacturerId;
    }

    public void setQm__manufacturerId(String qm__manufacturerId) {
        this.qm__manufacturerId = qm__manufacturerId;
    }

    public String getQ__quotationOrderId() {
        return q__quotationOrderId;
    }

    public void setQ__quotationOrderId(String q__quotationOrderId) {
        this.q__quotationOrderId = q__quotationOrderId;
    }

    public String getQuotationOrderId() {
        return quotationOrderId;
    }

    public void setQuotationOrderId(String quotationOrderId) {
        this.quotationOrderId = quotationOrderId;
    }

    public String getInquiryOrderItemId() {
        return inquiryOrderItemId;
    }

    public void setInquiryOrderItemId(String inquiryOrderItemId) {
        this.inquiryOrderItemId = inquiryOrderItemId;
    }

    public String getI__manufacturerId() {
        return i__manufacturerId;
    }

    public void setI__manufacturerId(String i__manufacturerId) {
        this.i__manufacturerId = i__manufacturerId;
    }

    /**
     * Returns the stored array itself. Writing into one of its elements changes this object's
     * contents without any setter call.
     */
    public String[] getSei_quotationOrderId() {
        return sei_quotationOrderId;
    }

    /**
     * Stores the caller's array reference as is. Null and zero-length arrays are both accepted.
     */
    public void setSei_quotationOrderId(String[] sei_quotationOrderId) {
        this.sei_quotationOrderId = sei_quotationOrderId;
    }

    /**
     * Another prefixed, nullable Integer stored apart from every other field, with no range or
     * default applied.
     */
    private Integer q__isLog;
    public Integer getQ__isLog() {
        return q__isLog;
    }

    public void setQ__isLog(Integer q__isLog) {
        this.q__isLog = q__isLog;
    }

    public Integer getIsVisiblePrice() {
        return isVisiblePrice;
    }

    public void setIsVisiblePrice(Integer isVisiblePrice) {
        this.isVisiblePrice = isVisiblePrice;
    }

    public BigDecimal getTargetPrice1() {
        return targetPrice1;
    }

    public void setTargetPrice1(BigDecimal targetPrice1) {
        this.targetPrice1 = targetPrice1;
    }

    /**
     * Returns the purchase-side price as stored. It is a separate field from price1, and neither
     * is computed from the other here.
     */
    public BigDecimal getPurchasePrice1() {
        return purchasePrice1;
    }

    public void setPurchasePrice1(BigDecimal purchasePrice1) {
        this.purchasePrice1 = purchasePrice1;
    }

    // 用于批量导入
    private String sec_quotationOrderId;
    /**
     * sec_num1 is an Integer while num1 is a String, so copying one into the other needs a
     * conversion. String.valueOf(5) gives "5", but a null Integer passed through
     * String.valueOf(Object) gives the four-letter text "null".
     */
    private String sec_inquiryOrderItemId;
    /**
     * Nullable, unlike isQuotationTemplate. A missing import quantity therefore reads as null
     * rather than 0.
     */
    private Integer sec_num1;

    public String getSec_quotationOrderId() {
        return sec_quotationOrderId;
    }

    public void setSec_quotationOrderId(String sec_quotationOrderId) {
        this.sec_quotationOrderId = sec_quotationOrderId;
    }

    public String getSec_inquiryOrderItemId() {
        return sec_inquiryOrderItemId;
    }

    public void setSec_inquiryOrderItemId(String sec_inquiryOrderItemId) {
        this.sec_inquiryOrderItemId = sec_inquiryOrderItemId;
    }

    public Integer getSec_num1() {
        return sec_num1;
    }

    public void setSec_num1(Integer sec_num1) {
        this.sec_num1 = sec_num1;
    }

    /**
     * Returns a nullable Integer. Besides -1 and the non-negative counts, null is possible, and a
     * test like getTempPriceDetailCount() == -1 unboxes and throws a NullPointerException when the
     * count was never set.
     */
    public Integer getTempPriceDetailCount() {
        return tempPriceDetailCount;
    }

    public void setTempPriceDetailCount(Integer tempPriceDetailCount) {
        this.tempPriceDetailCount = tempPriceDetailCount;
    }

    /**
     * First slot of the purchase set. Each numbered getter reads only its own field, so skipping a
     * slot in code leaves that value unread rather than shifting later slots.
     */
    public BigDecimal getPurchaseTempPrice1DetailValue1() {
        return purchaseTempPrice1DetailValue1;
    }

    public void setPurchaseTempPrice1DetailValue1(BigDecimal purchaseTempPrice1DetailValue1) {
        this.purchaseTempPrice1DetailValue1 = purchaseTempPrice1DetailValue1;
    }

    public BigDecimal getPurchaseTempPrice1DetailValue2() {
        return purchaseTempPrice1DetailValue2;
    }

    public void setPurchaseTempPrice1DetailValue2(BigDecimal purchaseTempPrice1DetailValue2) {
        this.purchaseTempPrice1DetailValue2 = purchaseTempPrice1DetailValue2;
    }

    public BigDecimal getPurchaseTempPrice1DetailValue3() {
        return purchaseTempPrice1DetailValue3;
    }

    public void setPurchaseTempPrice1DetailValue3(BigDecimal purchaseTempPrice1DetailValue3) {
        this.purchaseTempPrice1DetailValue3 = purchaseTempPrice1DetailValue3;
    }

    public BigDecimal getPurchaseTempPrice1DetailValue4() {
        return purchaseTempPrice1DetailValue4;
    }

    public void setPurchaseTempPrice1DetailValue4(BigDecimal purchaseTempPrice1DetailValue4) {
        this.purchaseTempPrice1DetailValue4 = purchaseTempPrice1DetailValue4;
    }

    public BigDecimal getPurchaseTempPrice1DetailValue5() {
        return purchaseTempPrice1DetailValue5;
    }

    public void setPurchaseTempPrice1DetailValue5(BigDecimal purchaseTempPrice1DetailValue5) {
        this.purchaseTempPrice1DetailValue5 = purchaseTempPrice1DetailValue5;
    }

    public BigDecimal getPurchaseTempPrice1DetailValue6() {
        return purchaseTempPrice1DetailValue6;
    }

    public void setPurchaseTempPrice1DetailValue6(BigDecimal purchaseTempPrice1DetailValue6) {
        this.purchaseTempPrice1DetailValue6 = purchaseTempPrice1DetailValue6;
    }

    public BigDecimal getPurchaseTempPrice1DetailValue7() {
        return purchaseTempPrice1DetailValue7;
    }

    public void setPurchaseTempPrice1DetailValue7(BigDecimal purchaseTempPrice1DetailValue7) {
        this.purchaseTempPrice1DetailValue7 = purchaseTempPrice1DetailValue7;
    }

    public BigDecimal getPurchaseTempPrice1DetailValue8() {
        return purchaseTempPrice1DetailValue8;
    }

    public void setPurchaseTempPrice1DetailValue8(BigDecimal purchaseTempPrice1DetailValue8) {
        this.purchaseTempPrice1DetailValue8 = purchaseTempPrice1DetailValue8;
    }

    public BigDecimal getPurchaseTempPrice1DetailValue9() {
        return purchaseTempPrice1DetailValue9;
    }

    public void setPurchaseTempPrice1DetailValue9(BigDecimal purchaseTempPrice1DetailValue9) {
        this.purchaseTempPrice1DetailValue9 = purchaseTempPrice1DetailValue9;
    }

    public BigDecimal getPurchaseTempPrice1DetailValue10() {
        return purchaseTempPrice1DetailValue10;
    }

    public void setPurchaseTempPrice1DetailValue10(BigDecimal purchaseTempPrice1DetailValue10) {
        this.purchaseTempPrice1DetailValue10 = purchaseTempPrice1DetailValue10;
    }

    public BigDecimal getPurchaseTempPrice1DetailValue11() {
        return purchaseTempPrice1DetailValue11;
    }

    public void setPurchaseTempPrice1DetailValue11(BigDecimal purchaseTempPrice1DetailValue11) {
        this.purchaseTempPrice1DetailValue11 = purchaseTempPrice1DetailValue11;
    }

    public BigDecimal getPurchaseTempPrice1DetailValue12() {
        return purchaseTempPrice1DetailValue12;
    }

    public void setPurchaseTempPrice1DetailValue12(BigDecimal purchaseTempPrice1DetailValue12) {
        this.purchaseTempPrice1DetailValue12 = purchaseTempPrice1DetailValue12;
    }

    public BigDecimal getPurchaseTempPrice1DetailValue13() {
        return purchaseTempPrice1DetailValue13;
    }

    public void setPurchaseTempPrice1DetailValue13(BigDecimal purchaseTempPrice1DetailValue13) {
        this.purchaseTempPrice1DetailValue13 = purchaseTempPrice1DetailValue13;
    }

    public BigDecimal getPurchaseTempPrice1DetailValue14() {
        return purchaseTempPrice1DetailValue14;
    }

    public void setPurchaseTempPrice1DetailValue14(BigDecimal purchaseTempPrice1DetailValue14) {
        this.purchaseTempPrice1DetailValue14 = purchaseTempPrice1DetailValue14;
    }

    public BigDecimal getPurchaseTempPrice1DetailValue15() {
        return purchaseTempPrice1DetailValue15;
    }

    public void setPurchaseTempPrice1DetailValue15(BigDecimal purchaseTempPrice1DetailValue15) {
        this.purchaseTempPrice1DetailValue15 = purchaseTempPrice1DetailValue15;
    }

    public BigDecimal getPurchaseTempPrice1DetailValue16() {
        return purchaseTempPrice1DetailValue16;
    }

    public void setPurchaseTempPrice1DetailValue16(BigDecimal purchaseTempPrice1DetailValue16) {
        this.purchaseTempPrice1DetailValue16 = purchaseTempPrice1DetailValue16;
    }

    public BigDecimal getPurchaseTempPrice1DetailValue17() {
        return purchaseTempPrice1DetailValue17;
    }

    public void setPurchaseTempPrice1DetailValue17(BigDecimal purchaseTempPrice1DetailValue17) {
        this.purchaseTempPrice1DetailValue17 = purchaseTempPrice1DetailValue17;
    }

    public BigDecimal getPurchaseTempPrice1DetailValue18() {
        return purchaseTempPrice1DetailValue18;
    }

    public void setPurchaseTempPrice1DetailValue18(BigDecimal purchaseTempPrice1DetailValue18) {
        this.purchaseTempPrice1DetailValue18 = purchaseTempPrice1DetailValue18;
    }

    public BigDecimal getPurchaseTempPrice1DetailValue19() {
        return purchaseTempPrice1DetailValue19;
    }

    public void setPurchaseTempPrice1DetailValue19(BigDecimal purchaseTempPrice1DetailValue19) {
        this.purchaseTempPrice1DetailValue19 = purchaseTempPrice1DetailValue19;
    }

    /**
     * First slot of the first supplier set. The accessors from here to the nineteenth slot follow
     * the same one-field-per-method pattern, and any slot can return null.
     */
    public BigDecimal getSupplierTempPrice1DetailValue1() {
        return supplierTempPrice1DetailValue1;
    }

    public void setSupplierTempPrice1DetailValue1(BigDecimal supplierTempPrice1DetailValue1) {
        this.supplierTempPrice1DetailValue1 = supplierTempPrice1DetailValue1;
    }

    public BigDecimal getSupplierTempPrice1DetailValue2() {
        return supplierTempPrice1DetailValue2;
    }

    public void setSupplierTempPrice1DetailValue2(BigDecimal supplierTempPrice1DetailValue2) {
        this.supplierTempPrice1DetailValue2 = supplierTempPrice1DetailValue2;
    }

    public BigDecimal getSupplierTempPrice1DetailValue3() {
        return supplierTempPrice1DetailValue3;
    }

    public void setSupplierTempPrice1DetailValue3(BigDecimal supplierTempPrice1DetailValue3) {
        this.supplierTempPrice1DetailValue3 = supplierTempPrice1DetailValue3;
    }

    public BigDecimal getSupplierTempPrice1DetailValue4() {
        return supplierTempPrice1DetailValue4;
    }

    public void setSupplierTempPrice1DetailValue4(BigDecimal supplierTempPrice1DetailValue4) {
        this.supplierTempPrice1DetailValue4 = supplierTempPrice1DetailValue4;
    }

    public BigDecimal getSupplierTempPrice1DetailValue5() {
        return supplierTempPrice1DetailValue5;
    }

    public void setSupplierTempPrice1DetailValue5(BigDecimal supplierTempPrice1DetailValue5) {
        this.supplierTempPrice1DetailValue5 = supplierTempPrice1DetailValue5;
    }

    public BigDecimal getSupplierTempPrice1DetailValue6() {
        return supplierTempPrice1DetailValue6;
    }

    public void setSupplierTempPrice1DetailValue6(BigDecimal supplierTempPrice1DetailValue6) {
        this.supplierTempPrice1DetailValue6 = supplierTempPrice1DetailValue6;
    }

    public BigDecimal getSupplierTempPrice1DetailValue7() {
        return supplierTempPrice1DetailValue7;
    }

    public void setSupplierTempPrice1DetailValue7(BigDecimal supplierTempPrice1DetailValue7) {
        this.supplierTempPrice1DetailValue7 = supplierTempPrice1DetailValue7;
    }

    public BigDecimal getSupplierTempPrice1DetailValue8() {
        return supplierTempPrice1DetailValue8;
    }

    public void setSupplierTempPrice1DetailValue8(BigDecimal supplierTempPrice1DetailValue8) {
        this.supplierTempPrice1DetailValue8 = supplierTempPrice1DetailValue8;
    }

    public BigDecimal getSupplierTempPrice1DetailValue9() {
        return supplierTempPrice1DetailValue9;
    }

    public void setSupplierTempPrice1DetailValue9(BigDecimal supplierTempPrice1DetailValue9) {
        this.supplierTempPrice1DetailValue9 = supplierTempPrice1DetailValue9;
    }

    public BigDecimal getSupplierTempPrice1DetailValue10() {
        return supplierTempPrice1DetailValue10;
    }

    public void setSupplierTempPrice1DetailValue10(BigDecimal supplierTempPrice1DetailValue10) {
        this.supplierTempPrice1DetailValue10 = supplierTempPrice1DetailValue10;
    }

    public BigDecimal getSupplierTempPrice1DetailValue11() {
        return supplierTempPrice1DetailValue11;
    }

    public void setSupplierTempPrice1DetailValue11(BigDecimal supplierTempPrice1DetailValue11) {
        this.supplierTempPrice1DetailValue11 = supplierTempPrice1DetailValue11;
    }

    public BigDecimal getSupplierTempPrice1DetailValue12() {
        return supplierTempPrice1DetailValue12;
    }

    public void setSupplierTempPrice1DetailValue12(BigDecimal supplierTempPrice1DetailValue12) {
        this.supplierTempPrice1DetailValue12 = supplierTempPrice1DetailValue12;
    }

    public BigDecimal getSupplierTempPrice1DetailValue13() {
        return supplierTempPrice1DetailValue13;
    }

    public void setSupplierTempPrice1DetailValue13(BigDecimal supplierTempPrice1DetailValue13) {
        this.supplierTempPrice1DetailValue13 = supplierTempPrice1DetailValue13;
    }

    public BigDecimal getSupplierTempPrice1DetailValue14() {
        return supplierTempPrice1DetailValue14;
    }

    public void setSupplierTempPrice1DetailValue14(BigDecimal supplierTempPrice1DetailValue14) {
        this.supplierTempPrice1DetailValue14 = supplierTempPrice1DetailValue14;
    }

    public BigDecimal getSupplierTempPrice1DetailValue15() {
        return supplierTempPrice1DetailValue15;
    }

    public void setSupplierTempPrice1DetailValue15(BigDecimal supplierTempPrice1DetailValue15) {
        this.supplierTempPrice1DetailValue15 = supplierTempPrice1DetailValue15;
    }

    public BigDecimal getSupplierTempPrice1DetailValue16() {
        return supplierTempPrice1DetailValue16;
    }

    public void setSupplierTempPrice1DetailValue16(BigDecimal supplierTempPrice1DetailValue16) {
        this.supplierTempPrice1DetailValue16 = supplierTempPrice1DetailValue16;
    }

    public BigDecimal getSupplierTempPrice1DetailValue17() {
        return supplierTempPrice1DetailValue17;
    }

    public void setSupplierTempPrice1DetailValue17(BigDecimal supplierTempPrice1DetailValue17) {
        this.supplierTempPrice1DetailValue17 = supplierTempPrice1DetailValue17;
    }

    public BigDecimal getSupplierTempPrice1DetailValue18() {
        return supplierTempPrice1DetailValue18;
    }

    public void setSupplierTempPrice1DetailValue18(BigDecimal supplierTempPrice1DetailValue18) {
        this.supplierTempPrice1DetailValue18 = supplierTempPrice1DetailValue18;
    }

    public BigDecimal getSupplierTempPrice1DetailValue19() {
        return supplierTempPrice1DetailValue19;
    }

    public void setSupplierTempPrice1DetailValue19(BigDecimal supplierTempPrice1DetailValue19) {
        this.supplierTempPrice1DetailValue19 = supplierTempPrice1DetailValue19;
    }

    /**
     * Start of the second supplier set's accessors. They share no storage with the first set, so
     * equal slot numbers in different sets are unrelated fields.
     */
    public BigDecimal getSupplierTempPrice2DetailValue1() {
        return supplierTempPrice2DetailValue1;
    }

    public void setSupplierTempPrice2DetailValue1(BigDecimal supplierTempPrice2DetailValue1) {
        this.supplierTempPrice2DetailValue1 = supplierTempPrice2DetailValue1;
    }

    public BigDecimal getSupplierTempPrice2DetailValue2() {
        return supplierTempPrice2DetailValue2;
    }

    public void setSupplierTempPrice2DetailValue2(BigDecimal supplierTempPrice2DetailValue2) {
        this.supplierTempPrice2DetailValue2 = supplierTempPrice2DetailValue2;
    }

    public BigDecimal getSupplierTempPrice2DetailValue3() {
        return supplierTempPrice2DetailValue3;
    }

    public void setSupplierTempPrice2DetailValue3(BigDecimal supplierTempPrice2DetailValue3) {
        this.supplierTempPrice2DetailValue3 = supplierTempPrice2DetailValue3;
    }

    public BigDecimal getSupplierTempPrice2DetailValue4() {
        return supplierTempPrice2DetailValue4;
    }

    public void setSupplierTempPrice2DetailValue4(BigDecimal supplierTempPrice2DetailValue4) {
        this.supplierTempPrice2DetailValue4 = supplierTempPrice2DetailValue4;
    }

    public BigDecimal getSupplierTempPrice2DetailValue5() {
        return supplierTempPrice2DetailValue5;
    }

    public void setSupplierTempPrice2DetailValue5(BigDecimal supplierTempPrice2DetailValue5) {
        this.supplierTempPrice2DetailValue5 = supplierTempPrice2DetailValue5;
    }

    public BigDecimal getSupplierTempPrice2DetailValue6() {
        return supplierTempPrice2DetailValue6;
    }

    public void setSupplierTempPrice2DetailValue6(BigDecimal supplierTempPrice2DetailValue6) {
        this.supplierTempPrice2DetailValue6 = supplierTempPrice2DetailValue6;
    }

    public BigDecimal getSupplierTempPrice2DetailValue7() {
        return supplierTempPrice2DetailValue7;
    }

    public void setSupplierTempPrice2DetailValue7(BigDecimal supplierTempPrice2DetailValue7) {
        this.supplierTempPrice2DetailValue7 = supplierTempPrice2DetailValue7;
    }

    public BigDecimal getSupplierTempPrice2DetailValue8() {
        return supplierTempPrice2DetailValue8;
    }

    public void setSupplierTempPrice2DetailValue8(BigDecimal supplierTempPrice2DetailValue8) {
        this.supplierTempPrice2DetailValue8 = supplierTempPrice2DetailValue8;
    }

    public BigDecimal getSupplierTempPrice2DetailValue9() {
        return supplierTempPrice2DetailValue9;
    }

    public void setSupplierTempPrice2DetailValue9(BigDecimal supplierTempPrice2DetailValue9) {
        this.supplierTempPrice2DetailValue9 = supplierTempPrice2DetailValue9;
    }

    public BigDecimal getSupplierTempPrice2DetailValue10() {
        return supplierTempPrice2DetailValue10;
    }

    public void setSupplierTempPrice2DetailValue10(BigDecimal supplierTempPrice2DetailValue10) {
        this.supplierTempPrice2DetailValue10 = supplierTempPrice2DetailValue10;
    }

    public BigDecimal getSupplierTempPrice2DetailValue11() {
        return supplierTempPrice2DetailValue11;
    }

    public void setSupplierTempPrice2DetailValue11(BigDecimal supplierTempPrice2DetailValue11) {
        this.supplierTempPrice2DetailValue11 = supplierTempPrice2DetailValue11;
    }

    public BigDecimal getSupplierTempPrice2DetailValue12() {
        return supplierTempPrice2DetailValue12;
    }

    public void setSupplierTempPrice2DetailValue12(BigDecimal supplierTempPrice2DetailValue12) {
        this.supplierTempPrice2DetailValue12 = supplierTempPrice2DetailValue12;
    }

    public BigDecimal getSupplierTempPrice2DetailValue13() {
        return supplierTempPrice2DetailValue13;
    }

    public void setSupplierTempPrice2DetailValue13(BigDecimal supplierTempPrice2DetailValue13) {
        this.supplierTempPrice2DetailValue13 = supplierTempPrice2DetailValue13;
    }

    public BigDecimal getSupplierTempPrice2DetailValue14() {
        return supplierTempPrice2DetailValue14;
    }

    public void setSupplierTempPrice2DetailValue14(BigDecimal supplierTempPrice2DetailValue14) {
        this.supplierTempPrice2DetailValue14 = supplierTempPrice2DetailValue14;
    }

    public BigDecimal getSupplierTempPrice2DetailValue15() {
        return supplierTempPrice2DetailValue15;
    }

    public void setSupplierTempPrice2DetailValue15(BigDecimal supplierTempPrice2DetailValue15) {
        this.supplierTempPrice2DetailValue15 = supplierTempPrice2DetailValue15;
    }

    public BigDecimal getSupplierTempPrice2DetailValue16() {
        return supplierTempPrice2DetailValue16;
    }

    public void setSupplierTempPrice2DetailValue16(BigDecimal supplierTempPrice2DetailValue16) {
        this.supplierTempPrice2DetailValue16 = supplierTempPrice2DetailValue16;
    }

    public BigDecimal getSupplierTempPrice2DetailValue17() {
        return supplierTempPrice2DetailValue17;
    }

    public void setSupplierTempPrice2DetailValue17(BigDecimal supplierTempPrice2DetailValue17) {
        this.supplierTempPrice2DetailValue17 = supplierTempPrice2DetailValue17;
    }

    public BigDecimal getSupplierTempPrice2DetailValue18() {
        return supplierTempPrice2DetailValue18;
    }

    public void setSupplierTempPrice2DetailValue18(BigDecimal supplierTempPrice2DetailValue18) {
        this.supplierTempPrice2DetailValue18 = supplierTempPrice2DetailValue18;
    }

    public BigDecimal getSupplierTempPrice2DetailValue19() {
        return supplierTempPrice2DetailValue19;
    }

    public void setSupplierTempPrice2DetailValue19(BigDecimal supplierTempPrice2DetailValue19) {
        this.supplierTempPrice2DetailValue19 = supplierTempPrice2DetailValue19;
    }

    /**
     * Start of the third supplier set's accessors, the last of the four detail groups on this
     * class.
     */
    public BigDecimal getSupplierTempPrice3DetailValue1() {
        return supplierTempPrice3DetailValue1;
    }

    public void setSupplierTempPrice3DetailValue1(BigDecimal supplierTempPrice3DetailValue1) {
        this.supplierTempPrice3DetailValue1 = supplierTempPrice3DetailValue1;
    }

    public BigDecimal getSupplierTempPrice3DetailValue2() {
        return supplierTempPrice3DetailValue2;
    }

    public void setSupplierTempPrice3DetailValue2(BigDecimal supplierTempPrice3DetailValue2) {
        this.supplierTempPrice3DetailValue2 = supplierTempPrice3DetailValue2;
    }

    public BigDecimal getSupplierTempPrice3DetailValue3() {
        return supplierTempPrice3DetailValue3;
    }

    public void setSupplierTempPrice3DetailValue3(BigDecimal supplierTempPrice3DetailValue3) {
        this.supplierTempPrice3DetailValue3 = supplierTempPrice3DetailValue3;
    }

    public BigDecimal getSupplierTempPrice3DetailValue4() {
        return supplierTempPrice3DetailValue4;
    }

    public void setSupplierTempPrice3DetailValue4(BigDecimal supplierTempPrice3DetailValue4) {
        this.supplierTempPrice3DetailValue4 = supplierTempPrice3DetailValue4;
    }

    public BigDecimal getSupplierTempPrice3DetailValue5() {
        return supplierTempPrice3DetailValue5;
    }

    public void setSupplierTempPrice3DetailValue5(BigDecimal supplierTempPrice3DetailValue5) {
        this.supplierTempPrice3DetailValue5 = supplierTempPrice3DetailValue5;
    }

    public BigDecimal getSupplierTempPrice3DetailValue6() {
        return supplierTempPrice3DetailValue6;
    }

    public void setSupplierTempPrice3DetailValue6(BigDecimal supplierTempPrice3DetailValue6) {
        this.supplierTempPrice3DetailValue6 = supplierTempPrice3DetailValue6;
    }

    public BigDecimal getSupplierTempPrice3DetailValue7() {
        return supplierTempPrice3DetailValue7;
    }

    public void setSupplierTempPrice3DetailValue7(BigDecimal supplierTempPrice3DetailValue7) {
        this.supplierTempPrice3DetailValue7 = supplierTempPrice3DetailValue7;
    }

    public BigDecimal getSupplierTempPrice3DetailValue8() {
        return supplierTempPrice3DetailValue8;
    }

    public void setSupplierTempPrice3DetailValue8(BigDecimal supplierTempPrice3DetailValue8) {
        this.supplierTempPrice3DetailValue8 = supplierTempPrice3DetailValue8;
    }

    public BigDecimal getSupplierTempPrice3DetailValue9() {
        return supplierTempPrice3DetailValue9;
    }

    public void setSupplierTempPrice3DetailValue9(BigDecimal supplierTempPrice3DetailValue9) {
        this.supplierTempPrice3DetailValue9 = supplierTempPrice3DetailValue9;
    }

    public BigDecimal getSupplierTempPrice3DetailValue10() {
        return supplierTempPrice3DetailValue10;
    }

    public void setSupplierTempPrice3DetailValue10(BigDecimal supplierTempPrice3DetailValue10) {
        this.supplierTempPrice3DetailValue10 = supplierTempPrice3DetailValue10;
    }

    public BigDecimal getSupplierTempPrice3DetailValue11() {
        return supplierTempPrice3DetailValue11;
    }

    public void setSupplierTempPrice3DetailValue11(BigDecimal supplierTempPrice3DetailValue11) {
        this.supplierTempPrice3DetailValue11 = supplierTempPrice3DetailValue11;
    }

    public BigDecimal getSupplierTempPrice3DetailValue12() {
        return supplierTempPrice3DetailValue12;
    }

    public void setSupplierTempPrice3DetailValue12(BigDecimal supplierTempPrice3DetailValue12) {
        this.supplierTempPrice3DetailValue12 = supplierTempPrice3DetailValue12;
    }

    public BigDecimal getSupplierTempPrice3DetailValue13() {
        return supplierTempPrice3DetailValue13;
    }

    public void setSupplierTempPrice3DetailValue13(BigDecimal supplierTempPrice3DetailValue13) {
        this.supplierTempPrice3DetailValue13 = supplierTempPrice3DetailValue13;
    }

    public BigDecimal getSupplierTempPrice3DetailValue14() {
        return supplierTempPrice3DetailValue14;
    }

    public void setSupplierTempPrice3DetailValue14(BigDecimal supplierTempPrice3DetailValue14) {
        this.supplierTempPrice3DetailValue14 = supplierTempPrice3DetailValue14;
    }

    public BigDecimal getSupplierTempPrice3DetailValue15() {
        return supplierTempPrice3DetailValue15;
    }

    public void setSupplierTempPrice3DetailValue15(BigDecimal supplierTempPrice3DetailValue15) {
        this.supplierTempPrice3DetailValue15 = supplierTempPrice3DetailValue15;
    }

    public BigDecimal getSupplierTempPrice3DetailValue16() {
        return supplierTempPrice3DetailValue16;
    }

    public void setSupplierTempPrice3DetailValue16(BigDecimal supplierTempPrice3DetailValue16) {
        this.supplierTempPrice3DetailValue16 = supplierTempPrice3DetailValue16;
    }

    public BigDecimal getSupplierTempPrice3DetailValue17() {
        return supplierTempPrice3DetailValue17;
    }

    public void setSupplierTempPrice3DetailValue17(BigDecimal supplierTempPrice3DetailValue17) {
        this.supplierTempPrice3DetailValue17 = supplierTempPrice3DetailValue17;
    }

    public BigDecimal getSupplierTempPrice3DetailValue18() {
        return supplierTempPrice3DetailValue18;
    }

    public void setSupplierTempPrice3DetailValue18(BigDecimal supplierTempPrice3DetailValue18) {
        this.supplierTempPrice3DetailValue18 = supplierTempPrice3DetailValue18;
    }

    /**
     * Nineteenth and highest slot. No accessor exists for a twentieth, so a count above 19 has
     * nowhere to store the extra values.
     */
    public BigDecimal getSupplierTempPrice3DetailValue19() {
        return supplierTempPrice3DetailValue19;
    }

    public void setSupplierTempPrice3DetailValue19(BigDecimal supplierTempPrice3DetailValue19) {
        this.supplierTempPrice3DetailValue19 = supplierTempPrice3DetailValue19;
    }

    /**
     * Returns the nullable skip flag exactly as set, with no default applied when it is absent.
     */
    public Integer getIsSkip() {
        return isSkip;
    }

    public void setIsSkip(Integer isSkip) {
        this.isSkip = isSkip;
    }

    /**
     * Returns the skip remark text as given. It is not cleared or checked when isSkip changes.
     */
    public String getSkipRemark() {
        return skipRemark;
    }

    public void setSkipRemark(String skipRemark) {
        this.skipRemark = skipRemark;
    }

    public String getSupplierRemark() {
        return supplierRemark;
    }

    public void setSupplierRemark(String supplierRemark) {
        this.supplierRemark = supplierRemark;
    }

    /**
     * Returns the purchase remark as stored. It is independent of supplierRemark, and nothing here
     * merges or copies one into the other.
     */
    public String getPurchaseRemark() {
        return purchaseRemark;
    }

    /**
     * Replaces the purchase remark outright. Null is accepted, and the previous text is discarded.
     */
    public void setPurchaseRemark(String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
    }
}
