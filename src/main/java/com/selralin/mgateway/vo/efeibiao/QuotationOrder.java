/*
 * Holds the state of one quotation order as a mutable bean that extends BaseEntity. It carries ids
 * that point at an inquiry order, a manufacturer, a member and other quotation orders, plus the
 * linked InquiryOrder object and its QuotationOrderItem list. It also holds a status string, three
 * parallel sets of cost, shipping, subtotal and total amounts, target and purchase amounts, edit,
 * confirm, refuse and accept audit fields, and many fixed template detail slots. Each field has a
 * plain getter that returns it as stored and a setter that overwrites it, with no checks,
 * conversions or copies, so the methods can be called in any order. Nothing here derives one field
 * from another.
 */
package com.selralin.mgateway.vo.efeibiao;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The serial suppression silences the lint warning for a serializable class that has no explicit
 * serialVersionUID. If BaseEntity makes this class serializable, the runtime computes a default ID
 * from the class shape. Adding, removing or retyping any field here then changes that ID, and data
 * serialized from the old shape would no longer deserialize.
 */
@SuppressWarnings("serial")
public class QuotationOrder extends BaseEntity {

    /**
     * Dates in this class are mutable java.util.Date objects kept by reference. The setter keeps
     * the caller's instance and the getter hands back that same instance, so a setTime call on
     * either side changes the value this order reports. Copy a Date before changing it if this
     * object must keep its old value.
     */
    private Date sec_tradeOrderTime;

    /**
     * Unlike most flags here, this one is a primitive int. It can never be null, and a new object
     * reports 0 until it is set, so an unset value cannot be told apart from an explicit 0.
     * Turning it into Integer would let the getter return null and break callers that assign it to
     * an int.
     */
    private int sec_isDesignated;

    //采购是否报价
    private Integer purchaseHasQued;
    /**
     * This is a boxed Integer, so it stays null until set. Unboxing it while null, as in int q =
     * getSupplierHasQued(), throws NullPointerException, so check for null before any arithmetic
     * or int assignment.
     */
    private Integer supplierHasQued;
    //总币制
    private String currencyType;

    /**
     * This is a primitive int like sec_isDesignated: it defaults to 0 on a new object and cannot
     * hold null.
     */
    private int sec_isNeedTempQuo;

    /**
     * manufacturerId, im__manufacturerId, qm__manufacturerId and sec_successManufacturerId are
     * four separate strings. No setter copies one into another, so each must be set on its own,
     * and they may disagree.
     */
    private String manufacturerId;

    private String quotationOrderId;

    /**
     * The own, link and initial quotation order ids are independent strings. The class never
     * copies one into another or compares them, so a link or initial id that equals this order's
     * own id, or that is null, is stored as given.
     */
    private String linkQuotationOrderId;

    private String initialQuotationOrderId;

    private String inquiryOrderId;

    /**
     * The inquiryOrderId string and this InquiryOrder object are set separately, and neither
     * setter touches the other. After setInquiryOrder the id may still be null or name a different
     * order, so code that needs both must set both.
     */
    private InquiryOrder inquiryOrder;

    /**
     * The setter keeps the caller's List reference without copying it, and the getter returns that
     * same list. Adding or removing items through either reference changes what this order holds.
     * The field is null until a list is set, which is distinct from an empty list.
     */
    private List<QuotationOrderItem> quotationOrderItems;

    /**
     * As with the inquiry order, the Member object and memberId are independent fields, and no
     * link between them is kept here.
     */
    private Member member;

    private String memberId;

    /**
     * Status is a free string that accepts any value, including null. Setting it does not affect
     * sei_status, sec_orStatus or sec_statusCount, and setting those does not affect it.
     */
    private String status;

    private String remark;

    private String refuseMsg;

    /**
     * Amounts come in three numbered sets, each with a cost, a ship price, a subtotal and a total.
     * Each setter writes only its own field, so subtotal and total are not kept in step with cost
     * and ship price. For example, after setCost1 with 100 and setShipPrice1 with 20,
     * getSubtotalPrice1 still returns whatever was last set, or null.
     */
    private BigDecimal cost1;

    private BigDecimal cost2;

    private BigDecimal cost3;

    private BigDecimal shipPrice1;

    private BigDecimal shipPrice2;

    private BigDecimal shipPrice3;

    /**
     * BigDecimal values are immutable, so holding the caller's instance does not let the caller
     * change it later. Their equals method compares scale as well as value: 1.0 and 1.00 are not
     * equal by equals, yet compareTo returns 0. Compare stored amounts with compareTo when only
     * the numeric value matters.
     */
    private BigDecimal subtotalPrice1;

    private BigDecimal subtotalPrice2;

    private BigDecimal subtotalPrice3;

    private BigDecimal totalPrice1;

    private BigDecimal totalPrice2;

    private BigDecimal totalPrice3;

    /**
     * The deal index is stored as given and is null until set; no range is enforced here.
     */
    private Integer dealIndex;

    /**
     * The edit time, name and id are three separate fields with separate setters, so recording an
     * edit means calling all three. Setting one leaves the others at their previous values. The
     * confirm, refuse and accept groups below follow the same rule.
     */
    private Date editTm;

    private String editName;

    private String editId;

    private Date confirmTm;

    private String confirmName;

    private String confirmId;

    /**
     * confirmMsg and refuseMsg are separate strings. Setting a confirm message does not clear an
     * earlier refuse message, so both can be non-null on the same object.
     */
    private String confirmMsg;

    private Date refuseTm;

    private String refuseName;

    private String refuseId;
    
    private Date acceptTm;
    
    private String acceptName;
    
    private String acceptId;
    
    /**
     * This pair is held as Double, unlike the BigDecimal amounts, so it carries binary
     * floating-point values. A value such as 0.1 is not held exactly, and an equality test against
     * a decimal literal can fail even when the printed text looks the same.
     */
    private Double seb_qe__suStartLevel;

    private Double see_qe__suStartLevel;

    /**
     * Unlike the Double pair above, this pair is typed String. The class keeps whatever text it is
     * given, without parsing, trimming or checking that it is numeric.
     */
    private String seb_qe__employeeNum;

    private String see_qe__employeeNum;

    private String qe__province;

    private String qe__renzheng;
    private Integer qe__hasIEPower;

    /**
     * Array fields such as this one are kept and returned by reference. The setter keeps the
     * caller's array and the getter returns it, so writing an element through either reference
     * changes the value here. The field is null until set, and a null array is distinct from an
     * empty one.
     */
    private String[] sei_quotationOrderId;

    private String i__inquiryOrderId;

    private String im__manufacturerId;

    private String qm__manufacturerId;

    private Integer sec_a;

    private Integer sec_t;

    private Integer sec_b;

    /**
     * editNum is stored as given. No setter in this class increments it, so any counting of edits
     * happens where the object is filled.
     */
    private Integer editNum;

    private String verifyCode;

    private String sec_successManufacturerId;

    private String sec_titleOrTradeCode;

    /**
     * This is a second pair of Date fields with the same by-reference behaviour as
     * sec_tradeOrderTime: the stored instance is the caller's own.
     */
    private Date seb_i__endTm;

    private Date see_i__endTm;

    /**
     * This array is separate from the single status string. Setting one never changes the other,
     * and the array is null until set.
     */
    private String[] sei_status;

    /**
     * This is the only Long field in the class. Like the other boxed numbers it is null until set,
     * and unboxing it while null throws NullPointerException.
     */
    private Long sec_statusCount;

    private String qe__city;

    private Integer qe__hasTrFactory;

    private Integer se__i_recommendIndex;

    private String[] sec_orStatus;

    /**
     * The commission and tax rate are Double while the amounts are BigDecimal, so combining them
     * needs a conversion. BigDecimal.valueOf(0.13) yields exactly 0.13 because it uses the
     * double's shortest decimal string. new BigDecimal(0.13) instead captures the full binary
     * expansion, a long value slightly off 0.13.
     */
    private Double supplierCommision;

    private Integer supplierAccountPeriod;

    private Double supplierTaxRate;

    private String[] sei_i__inquiryType;

    private String[] sei_qe__enterpriseId;

    /**
     * Boxed flags and counters such as these are null on a new object rather than 0. Code that
     * wants to treat an unset value as 0 must do that itself, because the getters return null
     * unchanged.
     */
    private Integer isRead;

    private Integer isLog;

    private Integer logIndex;

    /**
     * These four strings are stored without any formatting or validation, and sec_dtTitleColor is
     * not checked against any colour syntax.
     */
    private String sec_dtTitle;

    private String sec_dtEpName;

    private String sec_dtLinkName;

    private String sec_dtTitleColor;

    /**
     * canEditPrice is stored as given. The price setters do not consult it, so any price field can
     * be written whatever this flag holds.
     */
    private Integer canEditPrice;
    /**
     * Only a first set of target and purchase amounts exists; these mirror cost1, shipPrice1,
     * subtotalPrice1 and totalPrice1 by name. Sets 2 and 3 have no target or purchase
     * counterparts. As with the supplier amounts, the subtotal and total here are never recomputed
     * from cost and ship price.
     */
    private BigDecimal targetCost1;
    private BigDecimal targetShipPrice1;
    private BigDecimal targetSubtotalPrice1;
    private BigDecimal targetTotalPrice1;

    private BigDecimal purchaseCost1;
    private BigDecimal purchaseShipPrice1;
    private BigDecimal purchaseSubtotalPrice1;
    private BigDecimal purchaseTotalPrice1;
    /**
     * purchaseRemark is separate from remark, and writing one leaves the other unchanged.
     */
    private String purchaseRemark;

    /**
     * The two test-account flags are independent Integers. Setting one does not affect the other,
     * and both are null until set.
     */
    private Integer ie__isTestAccount;
    
    private Integer qe__isTestAccount;
    
    private Integer isTemporary;

    private Integer mergeStatus;
    /**
     * The five file fields are independent strings. The class does not build filePath from the
     * bucket or the names, so each must be set on its own, and they can disagree with one another.
     */
    private String fileName;
    private String fileRealName;
    private String filePath;
    private String fileBucketName;
    private String fileId;

    // 是否使用报价模板
    private Integer isQuotationTemplate;
    // 报价所选模板id
    private String quotationTemplateId;
    // 报价所选模板名称
    private String quotationTemplateName;
    // 供应商运费临时明细个数
    private Integer tempShipPriceDetailCount;
    // 供应商报价临时明细个数
    private Integer tempCostDetailCount;
    /**
     * Supplier template slots come in three sets that mirror cost1 to cost3 and shipPrice1 to
     * shipPrice3. Each set has four ship-price slots and ten cost slots, held as separate fields
     * rather than an array. The detail counts above are stored apart and are not checked against
     * these slots, so a count of 12 is kept even though only ten cost fields exist.
     */
    private BigDecimal supplierTempShipPrice1DetailValue1;
    private BigDecimal supplierTempShipPrice1DetailValue2;
    private BigDecimal supplierTempShipPrice1DetailValue3;
    private BigDecimal supplierTempShipPrice1DetailValue4;
    private BigDecimal supplierTempCost1DetailValue1;
    private BigDecimal supplierTempCost1DetailValue2;
    private BigDecimal supplierTempCost1DetailValue3;
    private BigDecimal supplierTempCost1DetailValue4;
    private BigDecimal supplierTempCost1DetailValue5;
    private BigDecimal supplierTempCost1DetailValue6;
    private BigDecimal supplierTempCost1DetailValue7;
    private BigDecimal supplierTempCost1DetailValue8;
    private BigDecimal supplierTempCost1DetailValue9;
    private BigDecimal supplierTempCost1DetailValue10;
    /**
     * The second supplier set has the same layout: four ship-price slots, then ten cost slots, all
     * null until set.
     */
    private BigDecimal supplierTempShipPrice2DetailValue1;
    private BigDecimal supplierTempShipPrice2DetailValue2;
    private BigDecimal supplierTempShipPrice2DetailValue3;
    private BigDecimal supplierTempShipPrice2DetailValue4;
    private BigDecimal supplierTempCost2DetailValue1;
    private BigDecimal supplierTempCost2DetailValue2;
    private BigDecimal supplierTempCost2DetailValue3;
    private BigDecimal supplierTempCost2DetailValue4;
    private BigDecimal supplierTempCost2DetailValue5;
    private BigDecimal supplierTempCost2DetailValue6;
    private BigDecimal supplierTempCost2DetailValue7;
    private BigDecimal supplierTempCost2DetailValue8;
    private BigDecimal supplierTempCost2DetailValue9;
    private BigDecimal supplierTempCost2DetailValue10;
    /**
     * The third supplier set has the same four-plus-ten layout. Adding another set or another slot
     * means a new field plus its getter and setter, written by hand like the ones here.
     */
    private BigDecimal supplierTempShipPrice3DetailValue1;
    private BigDecimal supplierTempShipPrice3DetailValue2;
    private BigDecimal supplierTempShipPrice3DetailValue3;
    private BigDecimal supplierTempShipPrice3DetailValue4;
    private BigDecimal supplierTempCost3DetailValue1;
    private BigDecimal supplierTempCost3DetailValue2;
    private BigDecimal supplierTempCost3DetailValue3;
    private BigDecimal supplierTempCost3DetailValue4;
    private BigDecimal supplierTempCost3DetailValue5;
    private BigDecimal supplierTempCost3DetailValue6;
    private BigDecimal supplierTempCost3DetailValue7;
    private BigDecimal supplierTempCost3DetailValue8;
    private BigDecimal supplierTempCost3DetailValue9;
    private BigDecimal supplierTempCost3DetailValue10;

    /**
     * The purchase side has a single set of slots, with the same four-plus-ten layout as the
     * supplier's first set, and no purchase slots exist for sets 2 and 3. A supplier slot and the
     * purchase slot with the same number are separate fields, so writing one leaves the other
     * unchanged.
     */
    private BigDecimal purchaseTempShipPrice1DetailValue1;
    private BigDecimal purchaseTempShipPrice1DetailValue2;
    private BigDecimal purchaseTempShipPrice1DetailValue3;
    private BigDecimal purchaseTempShipPrice1DetailValue4;
    private BigDecimal purchaseTempCost1DetailValue1;
    private BigDecimal purchaseTempCost1DetailValue2;
    private BigDecimal purchaseTempCost1DetailValue3;
    private BigDecimal purchaseTempCost1DetailValue4;
    private BigDecimal purchaseTempCost1DetailValue5;
    private BigDecimal purchaseTempCost1DetailValue6;
    private BigDecimal purchaseTempCost1DetailValue7;
    private BigDecimal purchaseTempCost1DetailValue8;
    private BigDecimal purchaseTempCost1DetailValue9;
    private BigDecimal purchaseTempCost1DetailValue10;

    // 模板类型
    private Integer templateType;
    // 供应商新版选择的还是旧版选择的
    private Integer isNewQuo;

    /**
     * The supplier and purchase surcharge remarks are two independent strings, and neither is
     * filled from the other.
     */
    private String supplierSurchargeRemark;

    private String purchaseSurchargeRemark;

    // 是否为备货单
    private Integer isPrepare;

    private String designatedRemark;

    /**
     * hasDesignatedRemark is not computed from designatedRemark. Setting a non-empty remark leaves
     * the flag as it was, so the flag can disagree with the text unless the caller sets both.
     */
    private Integer hasDesignatedRemark;

    /**
     * Bean introspection derives the property name sec_tradeOrderTime from this getter,
     * lowercasing the first letter because the second character is not uppercase. Renaming the
     * getter or setter changes that property name for any code that binds by it.
     */
    public Date getSec_tradeOrderTime() {
        return sec_tradeOrderTime;
    }

    public void setSec_tradeOrderTime(Date sec_tradeOrderTime) {
        this.sec_tradeOrderTime = sec_tradeOrderTime;
    }

    /**
     * The getter returns int and never null. The setter takes an int, so passing it a null Integer
     * unboxes and throws NullPointerException before the setter body runs.
     */
    public int getSec_isDesignated() {
        return sec_isDesignated;
    }

    public void setSec_isDesignated(int sec_isDesignated) {
        this.sec_isDesignated = sec_isDesignated;
    }
    /**
     * This returns the boxed value as stored, which may be null.
     */
    public Integer getPurchaseHasQued() {
        return purchaseHasQued;
    }
    public void setPurchaseHasQued(Integer purchaseHasQued) {
        this.purchaseHasQued = purchaseHasQued;
    }
    public Integer getSupplierHasQued() {
        return supplierHasQued;
    }
    public void setSupplierHasQued(Integer supplierHasQued) {
        this.supplierHasQued = supplierHasQued;
    }
    public String getCurrencyType() {
        return currencyType;
    }
    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }
    public int getSec_isNeedTempQuo() {
        return sec_isNeedTempQuo;
    }
    public void setSec_isNeedTempQuo(int sec_isNeedTempQuo) {
        this.sec_isNeedTempQuo = sec_isNeedTempQuo;
    }

    public String getQuotationOrderId() {
        return quotationOrderId;
    }

    public void setQuotationOrderId(String quotationOrderId) {
        this.quotationOrderId = quotationOrderId;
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

    public List<QuotationOrderItem> getQuotationOrderItems() {
        return quotationOrderItems;
    }

    /**
     * An unmodifiable list is accepted here. Because the getter returns that same list, a later
     * add through getQuotationOrderItems would then throw UnsupportedOperationException.
     */
    public void setQuotationOrderItems(List<QuotationOrderItem> quotationOrderItems) {
        this.quotationOrderItems = quotationOrderItems;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getManufacturerId() {
        return manufacturerId;
    }

    public void setManufacturerId(String manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    /**
     * This returns null until the amount is set, so a call such as getCost1().add(other) on a
     * fresh order throws NullPointerException.
     */
    public BigDecimal getCost1() {
        return cost1;
    }

    public void setCost1(BigDecimal cost1) {
        this.cost1 = cost1;
    }

    public BigDecimal getShipPrice1() {
        return shipPrice1;
    }

    public void setShipPrice1(BigDecimal shipPrice1) {
        this.shipPrice1 = shipPrice1;
    }

    public BigDecimal getSubtotalPrice1() {
        return subtotalPrice1;
    }

    public void setSubtotalPrice1(BigDecimal subtotalPrice1) {
        this.subtotalPrice1 = subtotalPrice1;
    }

    /**
     * The total is returned exactly as last set, with its own scale; it is not rounded or summed
     * here.
     */
    public BigDecimal getTotalPrice1() {
        return totalPrice1;
    }

    public void setTotalPrice1(BigDecimal totalPrice1) {
        this.totalPrice1 = totalPrice1;
    }

    public BigDecimal getCost2() {
        return cost2;
    }

    public void setCost2(BigDecimal cost2) {
        this.cost2 = cost2;
    }

    public BigDecimal getShipPrice2() {
        return shipPrice2;
    }

    public void setShipPrice2(BigDecimal shipPrice2) {
        this.shipPrice2 = shipPrice2;
    }

    public BigDecimal getSubtotalPrice2() {
        return subtotalPrice2;
    }

    public void setSubtotalPrice2(BigDecimal subtotalPrice2) {
        this.subtotalPrice2 = subtotalPrice2;
    }

    public BigDecimal getTotalPrice2() {
        return totalPrice2;
    }

    public void setTotalPrice2(BigDecimal totalPrice2) {
        this.totalPrice2 = totalPrice2;
    }

    public BigDecimal getCost3() {
        return cost3;
    }

    public void setCost3(BigDecimal cost3) {
        this.cost3 = cost3;
    }

    public BigDecimal getShipPrice3() {
        return shipPrice3;
    }

    public void setShipPrice3(BigDecimal shipPrice3) {
        this.shipPrice3 = shipPrice3;
    }

    public BigDecimal getSubtotalPrice3() {
        return subtotalPrice3;
    }

    public void setSubtotalPrice3(BigDecimal subtotalPrice3) {
        this.subtotalPrice3 = subtotalPrice3;
    }

    public BigDecimal getTotalPrice3() {
        return totalPrice3;
    }

    public void setTotalPrice3(BigDecimal totalPrice3) {
        this.totalPrice3 = totalPrice3;
    }

    public Integer getDealIndex() {
        return dealIndex;
    }

    public void setDealIndex(Integer dealIndex) {
        this.dealIndex = dealIndex;
    }

    public Date getEditTm() {
        return editTm;
    }

    public void setEditTm(Date editTm) {
        this.editTm = editTm;
    }

    public String getEditName() {
        return editName;
    }

    public void setEditName(String editName) {
        this.editName = editName;
    }

    public String getEditId() {
        return editId;
    }

    public void setEditId(String editId) {
        this.editId = editId;
    }

    public Date getConfirmTm() {
        return confirmTm;
    }

    public void setConfirmTm(Date confirmTm) {
        this.confirmTm = confirmTm;
    }

    public String getConfirmName() {
        return confirmName;
    }

    public void setConfirmName(String confirmName) {
        this.confirmName = confirmName;
    }

    public String getConfirmId() {
        return confirmId;
    }

    public void setConfirmId(String confirmId) {
        this.confirmId = confirmId;
    }

    public String getConfirmMsg() {
        return confirmMsg;
    }

    public void setConfirmMsg(String confirmMsg) {
        this.confirmMsg = confirmMsg;
    }

    public Date getRefuseTm() {
        return refuseTm;
    }

    public void setRefuseTm(Date refuseTm) {
        this.refuseTm = refuseTm;
    }

    public String getRefuseName() {
        return refuseName;
    }

    public void setRefuseName(String refuseName) {
        this.refuseName = refuseName;
    }

    public String getRefuseId() {
        return refuseId;
    }

    public void setRefuseId(String refuseId) {
        this.refuseId = refuseId;
    }

    public Date getAcceptTm() {
        return acceptTm;
    }

    public void setAcceptTm(Date acceptTm) {
        this.acceptTm = acceptTm;
    }

    public String getAcceptName() {
        return acceptName;
    }

    public void setAcceptName(String acceptName) {
        this.acceptName = acceptName;
    }

    public String getAcceptId() {
        return acceptId;
    }

    public void setAcceptId(String acceptId) {
        this.acceptId = acceptId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPurchaseRemark() {
        return purchaseRemark;
    }

    public void setPurchaseRemark(String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
    }

    /**
     * The getter and setter pair follows the JavaBean pattern, so introspection sees a property
     * named seb_qe__suStartLevel, identical to the field name.
     */
    public Double getSeb_qe__suStartLevel() {
        return seb_qe__suStartLevel;
    }

    public void setSeb_qe__suStartLevel(Double seb_qe__suStartLevel) {
        this.seb_qe__suStartLevel = seb_qe__suStartLevel;
    }

    public Double getSee_qe__suStartLevel() {
        return see_qe__suStartLevel;
    }

    public void setSee_qe__suStartLevel(Double see_qe__suStartLevel) {
        this.see_qe__suStartLevel = see_qe__suStartLevel;
    }

    public String getSeb_qe__employeeNum() {
        return seb_qe__employeeNum;
    }

    public void setSeb_qe__employeeNum(String seb_qe__employeeNum) {
        this.seb_qe__employeeNum = seb_qe__employeeNum;
    }

    public String getSee_qe__employeeNum() {
        return see_qe__employeeNum;
    }

    public void setSee_qe__employeeNum(String see_qe__employeeNum) {
        this.see_qe__employeeNum = see_qe__employeeNum;
    }

    public String getQe__province() {
        return qe__province;
    }

    public void setQe__province(String qe__province) {
        this.qe__province = qe__province;
    }

    public String getQe__renzheng() {
        return qe__renzheng;
    }

    public void setQe__renzheng(String qe__renzheng) {
        this.qe__renzheng = qe__renzheng;
    }

    public Integer getQe__hasIEPower() {
        return qe__hasIEPower;
    }

    public void setQe__hasIEPower(Integer qe__hasIEPower) {
        this.qe__hasIEPower = qe__hasIEPower;
    }

    public String[] getSei_quotationOrderId() {
        return sei_quotationOrderId;
    }

    public void setSei_quotationOrderId(String[] sei_quotationOrderId) {
        this.sei_quotationOrderId = sei_quotationOrderId;
    }

    public String getI__inquiryOrderId() {
        return i__inquiryOrderId;
    }

    public void setI__inquiryOrderId(String i__inquiryOrderId) {
        this.i__inquiryOrderId = i__inquiryOrderId;
    }

    public String getIm__manufacturerId() {
        return im__manufacturerId;
    }

    public void setIm__manufacturerId(String im__manufacturerId) {
        this.im__manufacturerId = im__manufacturerId;
    }

    public String getQm__manufacturerId() {
        return qm__manufacturerId;
    }

    public void setQm__manufacturerId(String qm__manufacturerId) {
        this.qm__manufacturerId = qm__manufacturerId;
    }

    public Integer getSec_a() {
        return sec_a;
    }

    public void setSec_a(Integer sec_a) {
        this.sec_a = sec_a;
    }

    public Integer getSec_t() {
        return sec_t;
    }

    public void setSec_t(Integer sec_t) {
        this.sec_t = sec_t;
    }

    public Integer getSec_b() {
        return sec_b;
    }

    public void setSec_b(Integer sec_b) {
        this.sec_b = sec_b;
    }

    public String getRefuseMsg() {
        return refuseMsg;
    }

    public void setRefuseMsg(String refuseMsg) {
        this.refuseMsg = refuseMsg;
    }

    public Integer getEditNum() {
        return editNum;
    }

    public void setEditNum(Integer editNum) {
        this.editNum = editNum;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getSec_successManufacturerId() {
        return sec_successManufacturerId;
    }

    public void setSec_successManufacturerId(String sec_successManufacturerId) {
        this.sec_successManufacturerId = sec_successManufacturerId;
    }

    public String getSec_titleOrTradeCode() {
        return sec_titleOrTradeCode;
    }

    public void setSec_titleOrTradeCode(String sec_titleOrTradeCode) {
        this.sec_titleOrTradeCode = sec_titleOrTradeCode;
    }

    public Date getSeb_i__endTm() {
        return seb_i__endTm;
    }

    public void setSeb_i__endTm(Date seb_i__endTm) {
        this.seb_i__endTm = seb_i__endTm;
    }

    public Date getSee_i__endTm() {
        return see_i__endTm;
    }

    public void setSee_i__endTm(Date see_i__endTm) {
        this.see_i__endTm = see_i__endTm;
    }

    /**
     * This returns the caller's original array, so changes to its elements by any holder show up
     * here.
     */
    public String[] getSei_status() {
        return sei_status;
    }

    public void setSei_status(String[] sei_status) {
        this.sei_status = sei_status;
    }

    public Long getSec_statusCount() {
        return sec_statusCount;
    }

    public void setSec_statusCount(Long sec_statusCount) {
        this.sec_statusCount = sec_statusCount;
    }

    public String getQe__city() {
        return qe__city;
    }

    public void setQe__city(String qe__city) {
        this.qe__city = qe__city;
    }

    public Integer getQe__hasTrFactory() {
        return qe__hasTrFactory;
    }

    public void setQe__hasTrFactory(Integer qe__hasTrFactory) {
        this.qe__hasTrFactory = qe__hasTrFactory;
    }

    public Integer getSe__i_recommendIndex() {
        return se__i_recommendIndex;
    }

    public void setSe__i_recommendIndex(Integer se__i_recommendIndex) {
        this.se__i_recommendIndex = se__i_recommendIndex;
    }

    public String[] getSec_orStatus() {
        return sec_orStatus;
    }

    public void setSec_orStatus(String[] sec_orStatus) {
        this.sec_orStatus = sec_orStatus;
    }

    /**
     * This returns the stored Double, which may be null; unboxing it to double while null throws
     * NullPointerException.
     */
    public Double getSupplierCommision() {
        return supplierCommision;
    }

    public void setSupplierCommision(Double supplierCommision) {
        this.supplierCommision = supplierCommision;
    }

    public Integer getSupplierAccountPeriod() {
        return supplierAccountPeriod;
    }

    public void setSupplierAccountPeriod(Integer supplierAccountPeriod) {
        this.supplierAccountPeriod = supplierAccountPeriod;
    }

    public Double getSupplierTaxRate() {
        return supplierTaxRate;
    }

    public void setSupplierTaxRate(Double supplierTaxRate) {
        this.supplierTaxRate = supplierTaxRate;
    }

    public String[] getSei_i__inquiryType() {
        return sei_i__inquiryType;
    }

    public void setSei_i__inquiryType(String[] sei_i__inquiryType) {
        this.sei_i__inquiryType = sei_i__inquiryType;
    }

    public String[] getSei_qe__enterpriseId() {
        return sei_qe__enterpriseId;
    }

    public void setSei_qe__enterpriseId(String[] sei_qe__enterpriseId) {
        this.sei_qe__enterpriseId = sei_qe__enterpriseId;
    }

    /**
     * For Integer-typed fields whose names start with is, the getter keeps the get prefix, so the
     * bean property is isRead. The is-prefix getter form applies only to primitive boolean.
     */
    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public Integer getIsLog() {
        return isLog;
    }

    public void setIsLog(Integer isLog) {
        this.isLog = isLog;
    }

    public Integer getLogIndex() {
        return logIndex;
    }

    public void setLogIndex(Integer logIndex) {
        this.logIndex = logIndex;
    }

    public String getLinkQuotationOrderId() {
        return linkQuotationOrderId;
    }

    public void setLinkQuotationOrderId(String linkQuotationOrderId) {
        this.linkQuotationOrderId = linkQuotationOrderId;
    }

    public String getInitialQuotationOrderId() {
        return initialQuotationOrderId;
    }

    public void setInitialQuotationOrderId(String initialQuotationOrderId) {
        this.initialQuotationOrderId = initialQuotationOrderId;
    }

    public String getSec_dtTitle() {
        return sec_dtTitle;
    }

    public void setSec_dtTitle(String sec_dtTitle) {
        this.sec_dtTitle = sec_dtTitle;
    }

    public String getSec_dtEpName() {
        return sec_dtEpName;
    }

    public void setSec_dtEpName(String sec_dtEpName) {
        this.sec_dtEpName = sec_dtEpName;
    }

    public String getSec_dtLinkName() {
        return sec_dtLinkName;
    }

    public void setSec_dtLinkName(String sec_dtLinkName) {
        this.sec_dtLinkName = sec_dtLinkName;
    }

    public String getSec_dtTitleColor() {
        return sec_dtTitleColor;
    }

    public void setSec_dtTitleColor(String sec_dtTitleColor) {
        this.sec_dtTitleColor = sec_dtTitleColor;
    }

    public Integer getCanEditPrice() {
        return canEditPrice;
    }

    public void setCanEditPrice(Integer canEditPrice) {
        this.canEditPrice = canEditPrice;
    }

    public BigDecimal getTargetCost1() {
        return targetCost1;
    }

    public void setTargetCost1(BigDecimal targetCost1) {
        this.targetCost1 = targetCost1;
    }

    public BigDecimal getTargetShipPrice1() {
        return targetShipPrice1;
    }

    public void setTargetShipPrice1(BigDecimal targetShipPrice1) {
        this.targetShipPrice1 = targetShipPrice1;
    }

    public BigDecimal getTargetSubtotalPrice1() {
        return targetSubtotalPrice1;
    }

    public void setTargetSubtotalPrice1(BigDecimal targetSubtotalPrice1) {
        this.targetSubtotalPrice1 = targetSubtotalPrice1;
    }

    public BigDecimal getTargetTotalPrice1() {
        return targetTotalPrice1;
    }

    public void setTargetTotalPrice1(BigDecimal targetTotalPrice1) {
        this.targetTotalPrice1 = targetTotalPrice1;
    }

    public BigDecimal getPurchaseCost1() {
        return purchaseCost1;
    }

    public void setPurchaseCost1(BigDecimal purchaseCost1) {
        this.purchaseCost1 = purchaseCost1;
    }

    public BigDecimal getPurchaseShipPrice1() {
        return purchaseShipPrice1;
    }

    public void setPurchaseShipPrice1(BigDecimal purchaseShipPrice1) {
        this.purchaseShipPrice1 = purchaseShipPrice1;
    }

    public BigDecimal getPurchaseSubtotalPrice1() {
        return purchaseSubtotalPrice1;
    }

    public void setPurchaseSubtotalPrice1(BigDecimal purchaseSubtotalPrice1) {
        this.purchaseSubtotalPrice1 = purchaseSubtotalPrice1;
    }

    public BigDecimal getPurchaseTotalPrice1() {
        return purchaseTotalPrice1;
    }

    public void setPurchaseTotalPrice1(BigDecimal purchaseTotalPrice1) {
        this.purchaseTotalPrice1 = purchaseTotalPrice1;
    }

    public Integer getIe__isTestAccount() {
        return ie__isTestAccount;
    }

    public void setIe__isTestAccount(Integer ie__isTestAccount) {
        this.ie__isTestAccount = ie__isTestAccount;
    }

    public Integer getQe__isTestAccount() {
        return qe__isTestAccount;
    }

    public void setQe__isTestAccount(Integer qe__isTestAccount) {
        this.qe__isTestAccount = qe__isTestAccount;
    }
    
    public Integer getIsTemporary() {
        return isTemporary;
    }

    public void setIsTemporary(Integer isTemporary) {
        this.isTemporary = isTemporary;
    }

    public Integer getMergeStatus() {
        return mergeStatus;
    }

    public void setMergeStatus(Integer mergeStatus) {
        this.mergeStatus = mergeStatus;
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

    public Integer getIsQuotationTemplate() {
        return isQuotationTemplate;
    }

    public void setIsQuotationTemplate(Integer isQuotationTemplate) {
        this.isQuotationTemplate = isQuotationTemplate;
    }

    public String getQuotationTemplateId() {
        return quotationTemplateId;
    }

    public void setQuotationTemplateId(String quotationTemplateId) {
        this.quotationTemplateId = quotationTemplateId;
    }

    public String getQuotationTemplateName() {
        return quotationTemplateName;
    }

    public void setQuotationTemplateName(String quotationTemplateName) {
        this.quotationTemplateName = quotationTemplateName;
    }

    /**
     * This returns the count as stored, null until set. It is not worked out from how many
     * supplier or purchase ship-price slots are non-null.
     */
    public Integer getTempShipPriceDetailCount() {
        return tempShipPriceDetailCount;
    }

    public void setTempShipPriceDetailCount(Integer tempShipPriceDetailCount) {
        this.tempShipPriceDetailCount = tempShipPriceDetailCount;
    }

    public Integer getTempCostDetailCount() {
        return tempCostDetailCount;
    }

    public void setTempCostDetailCount(Integer tempCostDetailCount) {
        this.tempCostDetailCount = tempCostDetailCount;
    }

    /**
     * Each slot accessor reads or writes one field only. Reading all ten cost slots of a set takes
     * ten separate getter calls, since access here is one slot at a time.
     */
    public BigDecimal getSupplierTempShipPrice1DetailValue1() {
        return supplierTempShipPrice1DetailValue1;
    }

    public void setSupplierTempShipPrice1DetailValue1(BigDecimal supplierTempShipPrice1DetailValue1) {
        this.supplierTempShipPrice1DetailValue1 = supplierTempShipPrice1DetailValue1;
    }

    public BigDecimal getSupplierTempShipPrice1DetailValue2() {
        return supplierTempShipPrice1DetailValue2;
    }

    public void setSupplierTempShipPrice1DetailValue2(BigDecimal supplierTempShipPrice1DetailValue2) {
        this.supplierTempShipPrice1DetailValue2 = supplierTempShipPrice1DetailValue2;
    }

    public BigDecimal getSupplierTempShipPrice1DetailValue3() {
        return supplierTempShipPrice1DetailValue3;
    }

    public void setSupplierTempShipPrice1DetailValue3(BigDecimal supplierTempShipPrice1DetailValue3) {
        this.supplierTempShipPrice1DetailValue3 = supplierTempShipPrice1DetailValue3;
    }

    public BigDecimal getSupplierTempShipPrice1DetailValue4() {
        return supplierTempShipPrice1DetailValue4;
    }

    public void setSupplierTempShipPrice1DetailValue4(BigDecimal supplierTempShipPrice1DetailValue4) {
        this.supplierTempShipPrice1DetailValue4 = supplierTempShipPrice1DetailValue4;
    }

    public BigDecimal getSupplierTempCost1DetailValue1() {
        return supplierTempCost1DetailValue1;
    }

    public void setSupplierTempCost1DetailValue1(BigDecimal supplierTempCost1DetailValue1) {
        this.supplierTempCost1DetailValue1 = supplierTempCost1DetailValue1;
    }

    public BigDecimal getSupplierTempCost1DetailValue2() {
        return supplierTempCost1DetailValue2;
    }

    public void setSupplierTempCost1DetailValue2(BigDecimal supplierTempCost1DetailValue2) {
        this.supplierTempCost1DetailValue2 = supplierTempCost1DetailValue2;
    }

    public BigDecimal getSupplierTempCost1DetailValue3() {
        return supplierTempCost1DetailValue3;
    }

    public void setSupplierTempCost1DetailValue3(BigDecimal supplierTempCost1DetailValue3) {
        this.supplierTempCost1DetailValue3 = supplierTempCost1DetailValue3;
    }

    public BigDecimal getSupplierTempCost1DetailValue4() {
        return supplierTempCost1DetailValue4;
    }

    public void setSupplierTempCost1DetailValue4(BigDecimal supplierTempCost1DetailValue4) {
        this.supplierTempCost1DetailValue4 = supplierTempCost1DetailValue4;
    }

    public BigDecimal getSupplierTempCost1DetailValue5() {
        return supplierTempCost1DetailValue5;
    }

    public void setSupplierTempCost1DetailValue5(BigDecimal supplierTempCost1DetailValue5) {
        this.supplierTempCost1DetailValue5 = supplierTempCost1DetailValue5;
    }

    public BigDecimal getSupplierTempCost1DetailValue6() {
        return supplierTempCost1DetailValue6;
    }

    public void setSupplierTempCost1DetailValue6(BigDecimal supplierTempCost1DetailValue6) {
        this.supplierTempCost1DetailValue6 = supplierTempCost1DetailValue6;
    }

    public BigDecimal getSupplierTempCost1DetailValue7() {
        return supplierTempCost1DetailValue7;
    }

    public void setSupplierTempCost1DetailValue7(BigDecimal supplierTempCost1DetailValue7) {
        this.supplierTempCost1DetailValue7 = supplierTempCost1DetailValue7;
    }

    public BigDecimal getSupplierTempCost1DetailValue8() {
        return supplierTempCost1DetailValue8;
    }

    public void setSupplierTempCost1DetailValue8(BigDecimal supplierTempCost1DetailValue8) {
        this.supplierTempCost1DetailValue8 = supplierTempCost1DetailValue8;
    }

    public BigDecimal getSupplierTempCost1DetailValue9() {
        return supplierTempCost1DetailValue9;
    }

    public void setSupplierTempCost1DetailValue9(BigDecimal supplierTempCost1DetailValue9) {
        this.supplierTempCost1DetailValue9 = supplierTempCost1DetailValue9;
    }

    public BigDecimal getSupplierTempCost1DetailValue10() {
        return supplierTempCost1DetailValue10;
    }

    public void setSupplierTempCost1DetailValue10(BigDecimal supplierTempCost1DetailValue10) {
        this.supplierTempCost1DetailValue10 = supplierTempCost1DetailValue10;
    }

    /**
     * The second-set slot accessors behave like the first set's; a value written here never
     * reaches the first or third set.
     */
    public BigDecimal getSupplierTempShipPrice2DetailValue1() {
        return supplierTempShipPrice2DetailValue1;
    }

    public void setSupplierTempShipPrice2DetailValue1(BigDecimal supplierTempShipPrice2DetailValue1) {
        this.supplierTempShipPrice2DetailValue1 = supplierTempShipPrice2DetailValue1;
    }

    public BigDecimal getSupplierTempShipPrice2DetailValue2() {
        return supplierTempShipPrice2DetailValue2;
    }

    public void setSupplierTempShipPrice2DetailValue2(BigDecimal supplierTempShipPrice2DetailValue2) {
        this.supplierTempShipPrice2DetailValue2 = supplierTempShipPrice2DetailValue2;
    }

    public BigDecimal getSupplierTempShipPrice2DetailValue3() {
        return supplierTempShipPrice2DetailValue3;
    }

    public void setSupplierTempShipPrice2DetailValue3(BigDecimal supplierTempShipPrice2DetailValue3) {
        this.supplierTempShipPrice2DetailValue3 = supplierTempShipPrice2DetailValue3;
    }

    public BigDecimal getSupplierTempShipPrice2DetailValue4() {
        return supplierTempShipPrice2DetailValue4;
    }

    public void setSupplierTempShipPrice2DetailValue4(BigDecimal supplierTempShipPrice2DetailValue4) {
        this.supplierTempShipPrice2DetailValue4 = supplierTempShipPrice2DetailValue4;
    }

    public BigDecimal getSupplierTempCost2DetailValue1() {
        return supplierTempCost2DetailValue1;
    }

    public void setSupplierTempCost2DetailValue1(BigDecimal supplierTempCost2DetailValue1) {
        this.supplierTempCost2DetailValue1 = supplierTempCost2DetailValue1;
    }

    public BigDecimal getSupplierTempCost2DetailValue2() {
        return supplierTempCost2DetailValue2;
    }

    public void setSupplierTempCost2DetailValue2(BigDecimal supplierTempCost2DetailValue2) {
        this.supplierTempCost2DetailValue2 = supplierTempCost2DetailValue2;
    }

    public BigDecimal getSupplierTempCost2DetailValue3() {
        return supplierTempCost2DetailValue3;
    }

    public void setSupplierTempCost2DetailValue3(BigDecimal supplierTempCost2DetailValue3) {
        this.supplierTempCost2DetailValue3 = supplierTempCost2DetailValue3;
    }

    public BigDecimal getSupplierTempCost2DetailValue4() {
        return supplierTempCost2DetailValue4;
    }

    public void setSupplierTempCost2DetailValue4(BigDecimal supplierTempCost2DetailValue4) {
        this.supplierTempCost2DetailValue4 = supplierTempCost2DetailValue4;
    }

    public BigDecimal getSupplierTempCost2DetailValue5() {
        return supplierTempCost2DetailValue5;
    }

    public void setSupplierTempCost2DetailValue5(BigDecimal supplierTempCost2DetailValue5) {
        this.supplierTempCost2DetailValue5 = supplierTempCost2DetailValue5;
    }

    public BigDecimal getSupplierTempCost2DetailValue6() {
        return supplierTempCost2DetailValue6;
    }

    public void setSupplierTempCost2DetailValue6(BigDecimal supplierTempCost2DetailValue6) {
        this.supplierTempCost2DetailValue6 = supplierTempCost2DetailValue6;
    }

    public BigDecimal getSupplierTempCost2DetailValue7() {
        return supplierTempCost2DetailValue7;
    }

    public void setSupplierTempCost2DetailValue7(BigDecimal supplierTempCost2DetailValue7) {
        this.supplierTempCost2DetailValue7 = supplierTempCost2DetailValue7;
    }

    public BigDecimal getSupplierTempCost2DetailValue8() {
        return supplierTempCost2DetailValue8;
    }

    public void setSupplierTempCost2DetailValue8(BigDecimal supplierTempCost2DetailValue8) {
        this.supplierTempCost2DetailValue8 = supplierTempCost2DetailValue8;
    }

    public BigDecimal getSupplierTempCost2DetailValue9() {
        return supplierTempCost2DetailValue9;
    }

    public void setSupplierTempCost2DetailValue9(BigDecimal supplierTempCost2DetailValue9) {
        this.supplierTempCost2DetailValue9 = supplierTempCost2DetailValue9;
    }

    public BigDecimal getSupplierTempCost2DetailValue10() {
        return supplierTempCost2DetailValue10;
    }

    public void setSupplierTempCost2DetailValue10(BigDecimal supplierTempCost2DetailValue10) {
        this.supplierTempCost2DetailValue10 = supplierTempCost2DetailValue10;
    }

    /**
     * The third-set accessors follow the same one-field pattern, and their values stay apart from
     * cost3 and shipPrice3, which are not summed from them.
     */
    public BigDecimal getSupplierTempShipPrice3DetailValue1() {
        return supplierTempShipPrice3DetailValue1;
    }

    public void setSupplierTempShipPrice3DetailValue1(BigDecimal supplierTempShipPrice3DetailValue1) {
        this.supplierTempShipPrice3DetailValue1 = supplierTempShipPrice3DetailValue1;
    }

    public BigDecimal getSupplierTempShipPrice3DetailValue2() {
        return supplierTempShipPrice3DetailValue2;
    }

    public void setSupplierTempShipPrice3DetailValue2(BigDecimal supplierTempShipPrice3DetailValue2) {
        this.supplierTempShipPrice3DetailValue2 = supplierTempShipPrice3DetailValue2;
    }

    public BigDecimal getSupplierTempShipPrice3DetailValue3() {
        return supplierTempShipPrice3DetailValue3;
    }

    public void setSupplierTempShipPrice3DetailValue3(BigDecimal supplierTempShipPrice3DetailValue3) {
        this.supplierTempShipPrice3DetailValue3 = supplierTempShipPrice3DetailValue3;
    }

    public BigDecimal getSupplierTempShipPrice3DetailValue4() {
        return supplierTempShipPrice3DetailValue4;
    }

    public void setSupplierTempShipPrice3DetailValue4(BigDecimal supplierTempShipPrice3DetailValue4) {
        this.supplierTempShipPrice3DetailValue4 = supplierTempShipPrice3DetailValue4;
    }

    public BigDecimal getSupplierTempCost3DetailValue1() {
        return supplierTempCost3DetailValue1;
    }

    public void setSupplierTempCost3DetailValue1(BigDecimal supplierTempCost3DetailValue1) {
        this.supplierTempCost3DetailValue1 = supplierTempCost3DetailValue1;
    }

    public BigDecimal getSupplierTempCost3DetailValue2() {
        return supplierTempCost3DetailValue2;
    }

    public void setSupplierTempCost3DetailValue2(BigDecimal supplierTempCost3DetailValue2) {
        this.supplierTempCost3DetailValue2 = supplierTempCost3DetailValue2;
    }

    public BigDecimal getSupplierTempCost3DetailValue3() {
        return supplierTempCost3DetailValue3;
    }

    public void setSupplierTempCost3DetailValue3(BigDecimal supplierTempCost3DetailValue3) {
        this.supplierTempCost3DetailValue3 = supplierTempCost3DetailValue3;
    }

    public BigDecimal getSupplierTempCost3DetailValue4() {
        return supplierTempCost3DetailValue4;
    }

    public void setSupplierTempCost3DetailValue4(BigDecimal supplierTempCost3DetailValue4) {
        this.supplierTempCost3DetailValue4 = supplierTempCost3DetailValue4;
    }

    public BigDecimal getSupplierTempCost3DetailValue5() {
        return supplierTempCost3DetailValue5;
    }

    public void setSupplierTempCost3DetailValue5(BigDecimal supplierTempCost3DetailValue5) {
        this.supplierTempCost3DetailValue5 = supplierTempCost3DetailValue5;
    }

    public BigDecimal getSupplierTempCost3DetailValue6() {
        return supplierTempCost3DetailValue6;
    }

    public void setSupplierTempCost3DetailValue6(BigDecimal supplierTempCost3DetailValue6) {
        this.supplierTempCost3DetailValue6 = supplierTempCost3DetailValue6;
    }

    public BigDecimal getSupplierTempCost3DetailValue7() {
        return supplierTempCost3DetailValue7;
    }

    public void setSupplierTempCost3DetailValue7(BigDecimal supplierTempCost3DetailValue7) {
        this.supplierTempCost3DetailValue7 = supplierTempCost3DetailValue7;
    }

    public BigDecimal getSupplierTempCost3DetailValue8() {
        return supplierTempCost3DetailValue8;
    }

    public void setSupplierTempCost3DetailValue8(BigDecimal supplierTempCost3DetailValue8) {
        this.supplierTempCost3DetailValue8 = supplierTempCost3DetailValue8;
    }

    public BigDecimal getSupplierTempCost3DetailValue9() {
        return supplierTempCost3DetailValue9;
    }

    public void setSupplierTempCost3DetailValue9(BigDecimal supplierTempCost3DetailValue9) {
        this.supplierTempCost3DetailValue9 = supplierTempCost3DetailValue9;
    }

    public BigDecimal getSupplierTempCost3DetailValue10() {
        return supplierTempCost3DetailValue10;
    }

    public void setSupplierTempCost3DetailValue10(BigDecimal supplierTempCost3DetailValue10) {
        this.supplierTempCost3DetailValue10 = supplierTempCost3DetailValue10;
    }

    /**
     * The purchase slot accessors read and write only the purchase fields, so the matching
     * supplier first-set slots keep their own values.
     */
    public BigDecimal getPurchaseTempShipPrice1DetailValue1() {
        return purchaseTempShipPrice1DetailValue1;
    }

    public void setPurchaseTempShipPrice1DetailValue1(BigDecimal purchaseTempShipPrice1DetailValue1) {
        this.purchaseTempShipPrice1DetailValue1 = purchaseTempShipPrice1DetailValue1;
    }

    public BigDecimal getPurchaseTempShipPrice1DetailValue2() {
        return purchaseTempShipPrice1DetailValue2;
    }

    public void setPurchaseTempShipPrice1DetailValue2(BigDecimal purchaseTempShipPrice1DetailValue2) {
        this.purchaseTempShipPrice1DetailValue2 = purchaseTempShipPrice1DetailValue2;
    }

    public BigDecimal getPurchaseTempShipPrice1DetailValue3() {
        return purchaseTempShipPrice1DetailValue3;
    }

    public void setPurchaseTempShipPrice1DetailValue3(BigDecimal purchaseTempShipPrice1DetailValue3) {
        this.purchaseTempShipPrice1DetailValue3 = purchaseTempShipPrice1DetailValue3;
    }

    public BigDecimal getPurchaseTempShipPrice1DetailValue4() {
        return purchaseTempShipPrice1DetailValue4;
    }

    public void setPurchaseTempShipPrice1DetailValue4(BigDecimal purchaseTempShipPrice1DetailValue4) {
        this.purchaseTempShipPrice1DetailValue4 = purchaseTempShipPrice1DetailValue4;
    }

    public BigDecimal getPurchaseTempCost1DetailValue1() {
        return purchaseTempCost1DetailValue1;
    }

    public void setPurchaseTempCost1DetailValue1(BigDecimal purchaseTempCost1DetailValue1) {
        this.purchaseTempCost1DetailValue1 = purchaseTempCost1DetailValue1;
    }

    public BigDecimal getPurchaseTempCost1DetailValue2() {
        return purchaseTempCost1DetailValue2;
    }

    public void setPurchaseTempCost1DetailValue2(BigDecimal purchaseTempCost1DetailValue2) {
        this.purchaseTempCost1DetailValue2 = purchaseTempCost1DetailValue2;
    }

    public BigDecimal getPurchaseTempCost1DetailValue3() {
        return purchaseTempCost1DetailValue3;
    }

    public void setPurchaseTempCost1DetailValue3(BigDecimal purchaseTempCost1DetailValue3) {
        this.purchaseTempCost1DetailValue3 = purchaseTempCost1DetailValue3;
    }

    public BigDecimal getPurchaseTempCost1DetailValue4() {
        return purchaseTempCost1DetailValue4;
    }

    public void setPurchaseTempCost1DetailValue4(BigDecimal purchaseTempCost1DetailValue4) {
        this.purchaseTempCost1DetailValue4 = purchaseTempCost1DetailValue4;
    }

    public BigDecimal getPurchaseTempCost1DetailValue5() {
        return purchaseTempCost1DetailValue5;
    }

    public void setPurchaseTempCost1DetailValue5(BigDecimal purchaseTempCost1DetailValue5) {
        this.purchaseTempCost1DetailValue5 = purchaseTempCost1DetailValue5;
    }

    public BigDecimal getPurchaseTempCost1DetailValue6() {
        return purchaseTempCost1DetailValue6;
    }

    public void setPurchaseTempCost1DetailValue6(BigDecimal purchaseTempCost1DetailValue6) {
        this.purchaseTempCost1DetailValue6 = purchaseTempCost1DetailValue6;
    }

    public BigDecimal getPurchaseTempCost1DetailValue7() {
        return purchaseTempCost1DetailValue7;
    }

    public void setPurchaseTempCost1DetailValue7(BigDecimal purchaseTempCost1DetailValue7) {
        this.purchaseTempCost1DetailValue7 = purchaseTempCost1DetailValue7;
    }

    public BigDecimal getPurchaseTempCost1DetailValue8() {
        return purchaseTempCost1DetailValue8;
    }

    public void setPurchaseTempCost1DetailValue8(BigDecimal purchaseTempCost1DetailValue8) {
        this.purchaseTempCost1DetailValue8 = purchaseTempCost1DetailValue8;
    }

    public BigDecimal getPurchaseTempCost1DetailValue9() {
        return purchaseTempCost1DetailValue9;
    }

    public void setPurchaseTempCost1DetailValue9(BigDecimal purchaseTempCost1DetailValue9) {
        this.purchaseTempCost1DetailValue9 = purchaseTempCost1DetailValue9;
    }

    public BigDecimal getPurchaseTempCost1DetailValue10() {
        return purchaseTempCost1DetailValue10;
    }

    public void setPurchaseTempCost1DetailValue10(BigDecimal purchaseTempCost1DetailValue10) {
        this.purchaseTempCost1DetailValue10 = purchaseTempCost1DetailValue10;
    }

    public Integer getTemplateType() {
        return templateType;
    }

    public void setTemplateType(Integer templateType) {
        this.templateType = templateType;
    }

    public Integer getIsNewQuo() {
        return isNewQuo;
    }

    public void setIsNewQuo(Integer isNewQuo) {
        this.isNewQuo = isNewQuo;
    }

    public String getSupplierSurchargeRemark() {
        return supplierSurchargeRemark;
    }

    public void setSupplierSurchargeRemark(String supplierSurchargeRemark) {
        this.supplierSurchargeRemark = supplierSurchargeRemark;
    }

    public String getPurchaseSurchargeRemark() {
        return purchaseSurchargeRemark;
    }

    public void setPurchaseSurchargeRemark(String purchaseSurchargeRemark) {
        this.purchaseSurchargeRemark = purchaseSurchargeRemark;
    }

    /**
     * Through getIsPrepare, introspection sees a property named isPrepare whose value may be null.
     */
    public Integer getIsPrepare() {
        return isPrepare;
    }

    public void setIsPrepare(Integer isPrepare) {
        this.isPrepare = isPrepare;
    }

    public String getDesignatedRemark() {
        return designatedRemark;
    }

    public void setDesignatedRemark(String designatedRemark) {
        this.designatedRemark = designatedRemark;
    }

    /**
     * This returns the flag as last set, regardless of what getDesignatedRemark holds, and null on
     * a new object.
     */
    public Integer getHasDesignatedRemark() {
        return hasDesignatedRemark;
    }

    public void setHasDesignatedRemark(Integer hasDesignatedRemark) {
        this.hasDesignatedRemark = hasDesignatedRemark;
    }
}
