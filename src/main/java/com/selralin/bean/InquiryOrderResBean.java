/*
 * Holds one inquiry order for a response, as a mutable object. It carries identifiers, timestamps,
 * counts, contact and address details, quotation-template settings, and lists of related quotation
 * orders, items and enterprises. No method computes anything: every accessor reads or writes
 * exactly one field, and no setter checks, copies or converts its argument. Fields with se_, seb_,
 * see_ and sec_ prefixes sit beside the plain fields and work the same way. Object fields left
 * unset stay null, and int fields left unset stay 0.
 */
package com.selralin.bean;

import java.util.Date;
import java.util.List;

/**
 * The only constructor is the implicit public no-argument one, so an instance starts empty and is
 * filled one setter at a time. Most fields are declared at the top, but inquiryOrderEnterprises,
 * itemNums and enterpriseOrderCode sit among the accessors. Java lets a method use a field
 * declared after it, so where a field is declared changes nothing.
 */
public class InquiryOrderResBean {
    //询价单Id
    private String inquiryOrderId;

    //询价时间
    private Date   createTime;

    //询价收报价数量
    private int quotationNum;
    //询价日期
    private int inquiryDay;

    //零件数量
    private String partNums;

    //发送商品个数
    private int sendItemNums;

    //采购方企业id
    private String memberId;

    //供应商企业id
    private String manufacturerId;

    //目标采购金额
    private String targetSubtotalPrice;

    //目标采购总金额
    private String targetTotalPrice;

    //询单记录的项目名称
    private String ownProjectName;

    //关联的报价单信息
    private List<QuotationOrderResBean> quotationOrderList;

    //询单记录的商品信息
    private List<InquiryOrderItemResBean> inquiryOrderItems;

    //关联的企业数量
    private int enterpriseNums;

    //询价单编号
    private String inquiryOrderCode;

    //询单类型：系统接口传过来的参数
    private String inquiryType;

    //询单类型描述
    private String inquiryTypeDesc;

    //零件类型：系统接口传过来的参数
    private String partType;

    //零件类型
    private String PartTypeDesc;

    //加工类型：系统接口传过来的参数
    private String processType;

    //加工类型描述
    private String processTypeDesc;

    //询价单状态
    private String inquiryOrderStatus;

    //询价单状态描述
    private String inquiryOrderStatusDesc;


    //收货方式：系统接口传过来的参数
    private String deliveryMethod;


    //收货方式描述
    private String deliveryMethodDesc;


    //要求收货时间
    private Date expectRcvTm;

    //询单附言
    private String tradeOrderRemark;

    //标签
    private String tags;

    //采购跟单人id
    private String purchaseFollowerId;

    //地址
    private String address;

    //邮编
    private String zipcode;

    //省份
    private String zoneId1;

    //城市
    private String zoneId2;

    //区县
    private String zoneId3;

    //省市区的完整路径 如:北京市北京市东城区
    private String zoneStr;

    //电话号码
    private String tel;

    //分机号
    private String extension;

    //采购负责人
    private String name;

    //电话
    private String phone;

    //电话区号
    private String telZip;

    //是否可见价格
    private int isVisiblePrice;

    //是否报价单模式
    private int isQuotationTemplate;

    //报价单模板id
    private String quotationTemplateId;

    //报价单模板名称
    private String quotationTemplateName;

    //供应商所交的税点
    private Double supplierTaxRate;

    //模板类型
    private int templateType;

    //   项目的字段数
    private Integer tempPriceDetailCount;

    //字段名称
    private String  tempPriceDetailName1;

    /**
     * Name slots 2 to 19 continue the run begun by tempPriceDetailName1. Each slot is its own
     * field with its own getter and setter, and there is no array or indexed access, so code
     * filling them must call each number by name. No code here ties tempPriceDetailCount to these
     * slots: a count of 5 does not clear or hide slots 6 to 19.
     */
    private String  tempPriceDetailName2;

    private String  tempPriceDetailName3;

    private String  tempPriceDetailName4;

    private String  tempPriceDetailName5;

    private String  tempPriceDetailName6;

    private String  tempPriceDetailName7;

    private String  tempPriceDetailName8;

    private String  tempPriceDetailName9;

    private String  tempPriceDetailName10;

    private String  tempPriceDetailName11;

    private String  tempPriceDetailName12;

    private String  tempPriceDetailName13;

    private String  tempPriceDetailName14;

    private String  tempPriceDetailName15;

    private String  tempPriceDetailName16;

    private String  tempPriceDetailName17;

    private String  tempPriceDetailName18;

    /**
     * tempPriceDetailName19 is the last name slot, so this bean holds at most nineteen field
     * names.
     */
    private String  tempPriceDetailName19;

    //字段说明
    private String  tempPriceDetailRemark1;

    /**
     * Remark slots 2 to 19 use the same numbering as the name slots. Nothing here requires a
     * remark to have a matching name, or a name to have a matching remark.
     */
    private String  tempPriceDetailRemark2;

    private String  tempPriceDetailRemark3;

    private String  tempPriceDetailRemark4;

    private String  tempPriceDetailRemark5;

    private String  tempPriceDetailRemark6;

    private String  tempPriceDetailRemark7;

    private String  tempPriceDetailRemark8;

    private String  tempPriceDetailRemark9;

    private String  tempPriceDetailRemark10;

    private String  tempPriceDetailRemark11;

    private String  tempPriceDetailRemark12;

    private String  tempPriceDetailRemark13;

    private String  tempPriceDetailRemark14;

    private String  tempPriceDetailRemark15;

    private String  tempPriceDetailRemark16;

    private String  tempPriceDetailRemark17;

    private String  tempPriceDetailRemark18;

    /**
     * tempPriceDetailRemark19 is the last remark slot, giving nineteen remarks to match the
     * nineteen names.
     */
    private String  tempPriceDetailRemark19;
    
    //是否计划单
    private int isPre;

    //提醒id
    private int     sec_remindId;

    //渠道订单编号
    private String se_enterpriseOrderCode;

    //渠道名称
    private String  se_ioee__enterpriseName;

    //渠道子账号
    private String  se_im__childAccount;

    //收货人
    private String  se_ii__sendName;

    //项目名称
    private String  se_ownProjectName;

    //企业名称
    private String  se_ie__enterpriseName;

    //交货时间的开始时间
    private Date    seb_ii__deliveryTime;

    //交货时间的结束时间
    private Date    see_ii__deliveryTime;

    //结束日期的开始时间
    private Date    seb_endTm;

    //结束日期的结束时间
    private Date    see_endTm;

    //标签
    private String  se_tags;

    //询单编号
    private String  se_inquiryOrderCode;

    //地址
    private String  se_zoneStr;

    //询单记录的开始时间
    private Date     seb_createTime;

    //询单记录的结束时间
    private Date     see_createTime;

    /**
     * cancelMsg, cancelName and cancelTm are set independently of each other, so a bean can hold a
     * cancel time with no reason or name, or a reason with no time.
     */
    private String cancelMsg; // 取消原因
    private String cancelName;

    /**
     * cancelTm is a mutable Date, and its getter returns this same object rather than a copy.
     */
    private Date cancelTm; // 取消时间

    /**
     * endTm holds one date on the order itself. It is separate from the seb_endTm and see_endTm
     * pair, and setting one does not touch the others.
     */
    private Date endTm; // 结束日期

    /**
     * isPrivate is an int, so any value is stored unchecked, and it reads 0 until set.
     */
    private int        isPrivate;


    /**
     * allowTracking is an int like isPrivate, with no range check, and it defaults to 0.
     */
    private int          allowTracking;

    public String getInquiryOrderId() {
        return inquiryOrderId;
    }

    public void setInquiryOrderId(String inquiryOrderId) {
        this.inquiryOrderId = inquiryOrderId;
    }

    /**
     * Returns the stored Date itself, not a copy. A caller that calls setTime on the result also
     * changes this bean's createTime, and the same holds for every Date getter in this class.
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show
     * through this bean. Null is accepted.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * The field is an int, not a boolean, so a JavaBeans introspector reports the property name as
     * isVisiblePrice. The getter returns 0 if the setter was never called.
     */
    public int getIsVisiblePrice() {
        return isVisiblePrice;
    }

    public void setIsVisiblePrice(int isVisiblePrice) {
        this.isVisiblePrice = isVisiblePrice;
    }

    /**
     * inquiryDay is a plain int, and no code here links it to createTime or any other Date field.
     */
    public int getInquiryDay() {
        return inquiryDay;
    }

    public void setInquiryDay(int inquiryDay) {
        this.inquiryDay = inquiryDay;
    }

    /**
     * partNums is stored as text, while sendItemNums and the other counts are ints. Nothing parses
     * it, so non-numeric text passes through unchanged.
     */
    public String getPartNums() {
        return partNums;
    }

    public void setPartNums(String partNums) {
        this.partNums = partNums;
    }
    
    /**
     * sendItemNums is not derived from the size of inquiryOrderItems. For example, setting a list
     * of 3 items leaves sendItemNums at its last set value, which is 0 by default.
     */
    public int getSendItemNums() {
        return sendItemNums;
    }

    public void setSendItemNums(int sendItemNums) {
        this.sendItemNums = sendItemNums;
    }
    
    /**
     * memberId and manufacturerId are separate strings, and no code here relates one to the other.
     */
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
     * Target prices are kept as strings with no arithmetic here. Setting a subtotal of "100.00"
     * leaves targetTotalPrice unchanged, because the total is never computed from the subtotal.
     */
    public String getTargetSubtotalPrice() {
        return targetSubtotalPrice;
    }

    public void setTargetSubtotalPrice(String targetSubtotalPrice) {
        this.targetSubtotalPrice = targetSubtotalPrice;
    }

    public String getTargetTotalPrice() {
        return targetTotalPrice;
    }

    public void setTargetTotalPrice(String targetTotalPrice) {
        this.targetTotalPrice = targetTotalPrice;
    }

    /**
     * quotationNum is set on its own and does not follow the size of quotationOrderList. The two
     * can disagree unless the caller sets both.
     */
    public int getQuotationNum() {
        return quotationNum;
    }

    public void setQuotationNum(int quotationNum) {
        this.quotationNum = quotationNum;
    }
    
    public String getOwnProjectName() {
        return ownProjectName;
    }

    public void setOwnProjectName(String ownProjectName) {
        this.ownProjectName = ownProjectName;
    }
    
    /**
     * Returns the list reference itself: adding to or removing from it changes this bean's items.
     * It is null until set, so a caller iterating over it must check for null first.
     */
    public List<InquiryOrderItemResBean> getInquiryOrderItems() {
        return inquiryOrderItems;
    }

    /**
     * Stores the caller's list without copying it, so later changes the caller makes to that list
     * show up here. Null is stored as given.
     */
    public void setInquiryOrderItems(List<InquiryOrderItemResBean> inquiryOrderItems) {
        this.inquiryOrderItems = inquiryOrderItems;
    }

    /**
     * Returns the stored quotation list, or null if none was set. Changes made to the returned
     * list alter this bean.
     */
    public List<QuotationOrderResBean> getQuotationOrderList() {
        return quotationOrderList;
    }

    public void setQuotationOrderList(List<QuotationOrderResBean> quotationOrderList) {
        this.quotationOrderList = quotationOrderList;
    }

    /**
     * This field sits among the accessors and not with the other fields. enterpriseNums is not
     * derived from this list's size.
     */
    private List<InquiryOrderEnterpriseResBean> inquiryOrderEnterprises;

    public List<InquiryOrderEnterpriseResBean> getInquiryOrderEnterprises() {
        return inquiryOrderEnterprises;
    }

    /**
     * Keeps the given enterprise list by reference. A null argument clears the field.
     */
    public void setInquiryOrderEnterprises(
            List<InquiryOrderEnterpriseResBean> inquiryOrderEnterprises) {
        this.inquiryOrderEnterprises = inquiryOrderEnterprises;
    }
    
    /**
     * isPre is an int with no range check, and it reads 0 until set.
     */
    public int getIsPre() {
        return isPre;
    }

    public void setIsPre(int isPre) {
        this.isPre = isPre;
    }

    /**
     * Reads itemNums, which is declared further down. This works because a field's position in the
     * class does not limit which methods can use it.
     */
    public int getItemNums() {
        return itemNums;
    }

    public void setItemNums(int itemNums) {
        this.itemNums = itemNums;
    }

    public int getEnterpriseNums() {
        return enterpriseNums;
    }

    public void setEnterpriseNums(int enterpriseNums) {
        this.enterpriseNums = enterpriseNums;
    }

    public String getInquiryOrderCode() {
        return inquiryOrderCode;
    }

    public void setInquiryOrderCode(String inquiryOrderCode) {
        this.inquiryOrderCode = inquiryOrderCode;
    }

    /**
     * enterpriseOrderCode is a separate field from se_enterpriseOrderCode. Setting one leaves the
     * other at its old value.
     */
    public String getEnterpriseOrderCode() {
        return enterpriseOrderCode;
    }

    public void setEnterpriseOrderCode(String enterpriseOrderCode) {
        this.enterpriseOrderCode = enterpriseOrderCode;
    }

    private int itemNums;

    private String enterpriseOrderCode;

    /**
     * inquiryType, partType, processType, inquiryOrderStatus and deliveryMethod each come with a
     * matching Desc field. Nothing here turns a code into its description, so a caller that sets
     * only the code gets a null description back.
     */
    public String getInquiryType() {
        return inquiryType;
    }

    public void setInquiryType(String inquiryType) {
        this.inquiryType = inquiryType;
    }

    public String getInquiryTypeDesc() {
        return inquiryTypeDesc;
    }

    public void setInquiryTypeDesc(String inquiryTypeDesc) {
        this.inquiryTypeDesc = inquiryTypeDesc;
    }

    public String getPartType() {
        return partType;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    /**
     * Reads the field spelled PartTypeDesc, with a capital P. Introspection through these
     * accessors gives the property name partTypeDesc, while a tool reading fields directly sees
     * PartTypeDesc.
     */
    public String getPartTypeDesc() {
        return PartTypeDesc;
    }

    /**
     * The assignment needs no this. because the parameter partTypeDesc differs in case from the
     * field PartTypeDesc. If the parameter were renamed to match the field, the line would assign
     * the parameter to itself and leave the field unchanged.
     */
    public void setPartTypeDesc(String partTypeDesc) {
        PartTypeDesc = partTypeDesc;
    }

    public String getProcessType() {
        return processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public String getProcessTypeDesc() {
        return processTypeDesc;
    }

    public void setProcessTypeDesc(String processTypeDesc) {
        this.processTypeDesc = processTypeDesc;
    }

    /**
     * The status is any string the caller supplies; no set of allowed values is checked here.
     */
    public String getInquiryOrderStatus() {
        return inquiryOrderStatus;
    }

    public void setInquiryOrderStatus(String inquiryOrderStatus) {
        this.inquiryOrderStatus = inquiryOrderStatus;
    }

    public String getInquiryOrderStatusDesc() {
        return inquiryOrderStatusDesc;
    }

    public void setInquiryOrderStatusDesc(String inquiryOrderStatusDesc) {
        this.inquiryOrderStatusDesc = inquiryOrderStatusDesc;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public String getDeliveryMethodDesc() {
        return deliveryMethodDesc;
    }

    public void setDeliveryMethodDesc(String deliveryMethodDesc) {
        this.deliveryMethodDesc = deliveryMethodDesc;
    }

    /**
     * Returns the stored endTm Date object, so any change made to it is seen by this bean.
     */
    public Date getEndTm() {
        return endTm;
    }

    public void setEndTm(Date endTm) {
        this.endTm = endTm;
    }

    public String getCancelMsg() {
        return cancelMsg;
    }

    public void setCancelMsg(String cancelMsg) {
        this.cancelMsg = cancelMsg;
    }

    public Date getCancelTm() {
        return cancelTm;
    }

    public void setCancelTm(Date cancelTm) {
        this.cancelTm = cancelTm;
    }

    /**
     * cancelName has its accessors after cancelTm, which does not affect anything, and it is read
     * and written on its own.
     */
    public String getCancelName() {
        return cancelName;
    }

    public void setCancelName(String cancelName) {
        this.cancelName = cancelName;
    }

    /**
     * Returns isPrivate as the int that was stored, or 0 if it was never set.
     */
    public int getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public int getAllowTracking() {
        return allowTracking;
    }

    public void setAllowTracking(int allowTracking) {
        this.allowTracking = allowTracking;
    }

    /**
     * expectRcvTm is a mutable Date, shared by reference with whoever set it or read it.
     */
    public Date getExpectRcvTm() {
        return expectRcvTm;
    }

    public void setExpectRcvTm(Date expectRcvTm) {
        this.expectRcvTm = expectRcvTm;
    }

    public String getTradeOrderRemark() {
        return tradeOrderRemark;
    }

    public void setTradeOrderRemark(String tradeOrderRemark) {
        this.tradeOrderRemark = tradeOrderRemark;
    }

    /**
     * tags and se_tags are two separate fields. Setting tags does not fill se_tags, and setting
     * se_tags does not fill tags.
     */
    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getPurchaseFollowerId() {
        return purchaseFollowerId;
    }

    public void setPurchaseFollowerId(String purchaseFollowerId) {
        this.purchaseFollowerId = purchaseFollowerId;
    }

    /**
     * address, zipcode, zoneId1 to zoneId3 and zoneStr are each set on their own. zoneStr is not
     * built from the zone ids here, so changing zoneId2 leaves zoneStr holding its old text.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getZoneId1() {
        return zoneId1;
    }

    public void setZoneId1(String zoneId1) {
        this.zoneId1 = zoneId1;
    }

    public String getZoneId2() {
        return zoneId2;
    }

    public void setZoneId2(String zoneId2) {
        this.zoneId2 = zoneId2;
    }

    public String getZoneId3() {
        return zoneId3;
    }

    public void setZoneId3(String zoneId3) {
        this.zoneId3 = zoneId3;
    }

    public String getZoneStr() {
        return zoneStr;
    }

    public void setZoneStr(String zoneStr) {
        this.zoneStr = zoneStr;
    }

    /**
     * phone, telZip, tel and extension are separate strings, and no code here joins them into one
     * number.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTelZip() {
        return telZip;
    }

    public void setTelZip(String telZip) {
        this.telZip = telZip;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    /**
     * getName yields the bean property name, which refers to the field commented as the purchasing
     * lead.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Setting this flag to 0 does not clear quotationTemplateId or quotationTemplateName, so
     * earlier template values remain readable.
     */
    public int getIsQuotationTemplate() {
        return isQuotationTemplate;
    }

    public void setIsQuotationTemplate(int isQuotationTemplate) {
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
     * Returns a Double that is null until set. Assigning the result to a primitive double unboxes
     * it and throws a NullPointerException when the rate was never given.
     */
    public Double getSupplierTaxRate() {
        return supplierTaxRate;
    }

    public void setSupplierTaxRate(Double supplierTaxRate) {
        this.supplierTaxRate = supplierTaxRate;
    }

    /**
     * templateType is a primitive int that defaults to 0, whereas tempPriceDetailCount is an
     * Integer that defaults to null.
     */
    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    /**
     * May return null. A line such as int n = getTempPriceDetailCount() throws a
     * NullPointerException on unboxing if no count was set.
     */
    public Integer getTempPriceDetailCount() {
        return tempPriceDetailCount;
    }

    public void setTempPriceDetailCount(Integer tempPriceDetailCount) {
        this.tempPriceDetailCount = tempPriceDetailCount;
    }

    /**
     * This is the first of nineteen name getters. Each returns its own slot, or null if that slot
     * was never set.
     */
    public String getTempPriceDetailName1() {
        return tempPriceDetailName1;
    }

    public void setTempPriceDetailName1(String tempPriceDetailName1) {
        this.tempPriceDetailName1 = tempPriceDetailName1;
    }

    public String getTempPriceDetailName2() {
        return tempPriceDetailName2;
    }

    public void setTempPriceDetailName2(String tempPriceDetailName2) {
        this.tempPriceDetailName2 = tempPriceDetailName2;
    }

    public String getTempPriceDetailName3() {
        return tempPriceDetailName3;
    }

    public void setTempPriceDetailName3(String tempPriceDetailName3) {
        this.tempPriceDetailName3 = tempPriceDetailName3;
    }

    public String getTempPriceDetailName4() {
        return tempPriceDetailName4;
    }

    public void setTempPriceDetailName4(String tempPriceDetailName4) {
        this.tempPriceDetailName4 = tempPriceDetailName4;
    }

    public String getTempPriceDetailName5() {
        return tempPriceDetailName5;
    }

    public void setTempPriceDetailName5(String tempPriceDetailName5) {
        this.tempPriceDetailName5 = tempPriceDetailName5;
    }

    public String getTempPriceDetailName6() {
        return tempPriceDetailName6;
    }

    public void setTempPriceDetailName6(String tempPriceDetailName6) {
        this.tempPriceDetailName6 = tempPriceDetailName6;
    }

    public String getTempPriceDetailName7() {
        return tempPriceDetailName7;
    }

    public void setTempPriceDetailName7(String tempPriceDetailName7) {
        this.tempPriceDetailName7 = tempPriceDetailName7;
    }

    public String getTempPriceDetailName8() {
        return tempPriceDetailName8;
    }

    public void setTempPriceDetailName8(String tempPriceDetailName8) {
        this.tempPriceDetailName8 = tempPriceDetailName8;
    }

    public String getTempPriceDetailName9() {
        return tempPriceDetailName9;
    }

    public void setTempPriceDetailName9(String tempPriceDetailName9) {
        this.tempPriceDetailName9 = tempPriceDetailName9;
    }

    public String getTempPriceDetailName10() {
        return tempPriceDetailName10;
    }

    public void setTempPriceDetailName10(String tempPriceDetailName10) {
        this.tempPriceDetailName10 = tempPriceDetailName10;
    }

    public String getTempPriceDetailName11() {
        return tempPriceDetailName11;
    }

    public void setTempPriceDetailName11(String tempPriceDetailName11) {
        this.tempPriceDetailName11 = tempPriceDetailName11;
    }

    public String getTempPriceDetailName12() {
        return tempPriceDetailName12;
    }

    public void setTempPriceDetailName12(String tempPriceDetailName12) {
        this.tempPriceDetailName12 = tempPriceDetailName12;
    }

    public String getTempPriceDetailName13() {
        return tempPriceDetailName13;
    }

    public void setTempPriceDetailName13(String tempPriceDetailName13) {
        this.tempPriceDetailName13 = tempPriceDetailName13;
    }

    public String getTempPriceDetailName14() {
        return tempPriceDetailName14;
    }

    public void setTempPriceDetailName14(String tempPriceDetailName14) {
        this.tempPriceDetailName14 = tempPriceDetailName14;
    }

    public String getTempPriceDetailName15() {
        return tempPriceDetailName15;
    }

    public void setTempPriceDetailName15(String tempPriceDetailName15) {
        this.tempPriceDetailName15 = tempPriceDetailName15;
    }

    public String getTempPriceDetailName16() {
        return tempPriceDetailName16;
    }

    public void setTempPriceDetailName16(String tempPriceDetailName16) {
        this.tempPriceDetailName16 = tempPriceDetailName16;
    }

    public String getTempPriceDetailName17() {
        return tempPriceDetailName17;
    }

    public void setTempPriceDetailName17(String tempPriceDetailName17) {
        this.tempPriceDetailName17 = tempPriceDetailName17;
    }

    public String getTempPriceDetailName18() {
        return tempPriceDetailName18;
    }

    public void setTempPriceDetailName18(String tempPriceDetailName18) {
        this.tempPriceDetailName18 = tempPriceDetailName18;
    }

    /**
     * Last name getter; slot 19 is the highest number this bean offers.
     */
    public String getTempPriceDetailName19() {
        return tempPriceDetailName19;
    }

    public void setTempPriceDetailName19(String tempPriceDetailName19) {
        this.tempPriceDetailName19 = tempPriceDetailName19;
    }

    /**
     * This is the first of nineteen remark getters. Like the name getters, each returns its own
     * slot, or null if unset.
     */
    public String getTempPriceDetailRemark1() {
        return tempPriceDetailRemark1;
    }

    public void setTempPriceDetailRemark1(String tempPriceDetailRemark1) {
        this.tempPriceDetailRemark1 = tempPriceDetailRemark1;
    }

    public String getTempPriceDetailRemark2() {
        return tempPriceDetailRemark2;
    }

    public void setTempPriceDetailRemark2(String tempPriceDetailRemark2) {
        this.tempPriceDetailRemark2 = tempPriceDetailRemark2;
    }

    public String getTempPriceDetailRemark3() {
        return tempPriceDetailRemark3;
    }

    public void setTempPriceDetailRemark3(String tempPriceDetailRemark3) {
        this.tempPriceDetailRemark3 = tempPriceDetailRemark3;
    }

    public String getTempPriceDetailRemark4() {
        return tempPriceDetailRemark4;
    }

    public void setTempPriceDetailRemark4(String tempPriceDetailRemark4) {
        this.tempPriceDetailRemark4 = tempPriceDetailRemark4;
    }

    public String getTempPriceDetailRemark5() {
        return tempPriceDetailRemark5;
    }

    public void setTempPriceDetailRemark5(String tempPriceDetailRemark5) {
        this.tempPriceDetailRemark5 = tempPriceDetailRemark5;
    }

    public String getTempPriceDetailRemark6() {
        return tempPriceDetailRemark6;
    }

    public void setTempPriceDetailRemark6(String tempPriceDetailRemark6) {
        this.tempPriceDetailRemark6 = tempPriceDetailRemark6;
    }

    public String getTempPriceDetailRemark7() {
        return tempPriceDetailRemark7;
    }

    public void setTempPriceDetailRemark7(String tempPriceDetailRemark7) {
        this.tempPriceDetailRemark7 = tempPriceDetailRemark7;
    }

    public String getTempPriceDetailRemark8() {
        return tempPriceDetailRemark8;
    }

    public void setTempPriceDetailRemark8(String tempPriceDetailRemark8) {
        this.tempPriceDetailRemark8 = tempPriceDetailRemark8;
    }

    public String getTempPriceDetailRemark9() {
        return tempPriceDetailRemark9;
    }

    public void setTempPriceDetailRemark9(String tempPriceDetailRemark9) {
        this.tempPriceDetailRemark9 = tempPriceDetailRemark9;
    }

    public String getTempPriceDetailRemark10() {
        return tempPriceDetailRemark10;
    }

    public void setTempPriceDetailRemark10(String tempPriceDetailRemark10) {
        this.tempPriceDetailRemark10 = tempPriceDetailRemark10;
    }

    public String getTempPriceDetailRemark11() {
        return tempPriceDetailRemark11;
    }

    public void setTempPriceDetailRemark11(String tempPriceDetailRemark11) {
        this.tempPriceDetailRemark11 = tempPriceDetailRemark11;
    }

    public String getTempPriceDetailRemark12() {
        return tempPriceDetailRemark12;
    }

    public void setTempPriceDetailRemark12(String tempPriceDetailRemark12) {
        this.tempPriceDetailRemark12 = tempPriceDetailRemark12;
    }

    public String getTempPriceDetailRemark13() {
        return tempPriceDetailRemark13;
    }

    public void setTempPriceDetailRemark13(String tempPriceDetailRemark13) {
        this.tempPriceDetailRemark13 = tempPriceDetailRemark13;
    }

    public String getTempPriceDetailRemark14() {
        return tempPriceDetailRemark14;
    }

    public void setTempPriceDetailRemark14(String tempPriceDetailRemark14) {
        this.tempPriceDetailRemark14 = tempPriceDetailRemark14;
    }

    public String getTempPriceDetailRemark15() {
        return tempPriceDetailRemark15;
    }

    public void setTempPriceDetailRemark15(String tempPriceDetailRemark15) {
        this.tempPriceDetailRemark15 = tempPriceDetailRemark15;
    }

    public String getTempPriceDetailRemark16() {
        return tempPriceDetailRemark16;
    }

    public void setTempPriceDetailRemark16(String tempPriceDetailRemark16) {
        this.tempPriceDetailRemark16 = tempPriceDetailRemark16;
    }

    public String getTempPriceDetailRemark17() {
        return tempPriceDetailRemark17;
    }

    public void setTempPriceDetailRemark17(String tempPriceDetailRemark17) {
        this.tempPriceDetailRemark17 = tempPriceDetailRemark17;
    }

    public String getTempPriceDetailRemark18() {
        return tempPriceDetailRemark18;
    }

    public void setTempPriceDetailRemark18(String tempPriceDetailRemark18) {
        this.tempPriceDetailRemark18 = tempPriceDetailRemark18;
    }

    /**
     * Last remark getter, closing the run that starts at slot 1.
     */
    public String getTempPriceDetailRemark19() {
        return tempPriceDetailRemark19;
    }

    public void setTempPriceDetailRemark19(String tempPriceDetailRemark19) {
        this.tempPriceDetailRemark19 = tempPriceDetailRemark19;
    }

    /**
     * The underscore stays in the method name, so introspection reports the property as
     * sec_remindId. The value reads 0 until set.
     */
    public int getSec_remindId() {
        return sec_remindId;
    }

    public void setSec_remindId(int sec_remindId) {
        this.sec_remindId = sec_remindId;
    }

    /**
     * Each se_ accessor keeps the field's underscores. For example, getSe_ioee__enterpriseName
     * maps to the property se_ioee__enterpriseName, double underscore included.
     */
    public String getSe_enterpriseOrderCode() {
        return se_enterpriseOrderCode;
    }

    public void setSe_enterpriseOrderCode(String se_enterpriseOrderCode) {
        this.se_enterpriseOrderCode = se_enterpriseOrderCode;
    }

    public String getSe_ioee__enterpriseName() {
        return se_ioee__enterpriseName;
    }

    public void setSe_ioee__enterpriseName(String se_ioee__enterpriseName) {
        this.se_ioee__enterpriseName = se_ioee__enterpriseName;
    }

    public String getSe_im__childAccount() {
        return se_im__childAccount;
    }

    public void setSe_im__childAccount(String se_im__childAccount) {
        this.se_im__childAccount = se_im__childAccount;
    }

    public String getSe_ii__sendName() {
        return se_ii__sendName;
    }

    public void setSe_ii__sendName(String se_ii__sendName) {
        this.se_ii__sendName = se_ii__sendName;
    }

    public String getSe_ownProjectName() {
        return se_ownProjectName;
    }

    public void setSe_ownProjectName(String se_ownProjectName) {
        this.se_ownProjectName = se_ownProjectName;
    }

    public String getSe_ie__enterpriseName() {
        return se_ie__enterpriseName;
    }

    public void setSe_ie__enterpriseName(String se_ie__enterpriseName) {
        this.se_ie__enterpriseName = se_ie__enterpriseName;
    }

    /**
     * seb_ii__deliveryTime and see_ii__deliveryTime are stored independently. No code checks that
     * the first is not after the second, and either may be null.
     */
    public Date getSeb_ii__deliveryTime() {
        return seb_ii__deliveryTime;
    }

    public void setSeb_ii__deliveryTime(Date seb_ii__deliveryTime) {
        this.seb_ii__deliveryTime = seb_ii__deliveryTime;
    }

    public Date getSee_ii__deliveryTime() {
        return see_ii__deliveryTime;
    }

    public void setSee_ii__deliveryTime(Date see_ii__deliveryTime) {
        this.see_ii__deliveryTime = see_ii__deliveryTime;
    }

    /**
     * seb_endTm and see_endTm form a pair that is set field by field with no ordering check.
     * Neither one affects endTm.
     */
    public Date getSeb_endTm() {
        return seb_endTm;
    }

    public void setSeb_endTm(Date seb_endTm) {
        this.seb_endTm = seb_endTm;
    }

    public Date getSee_endTm() {
        return see_endTm;
    }

    public void setSee_endTm(Date see_endTm) {
        this.see_endTm = see_endTm;
    }

    /**
     * Returns se_tags, which is separate from tags and null until set.
     */
    public String getSe_tags() {
        return se_tags;
    }

    public void setSe_tags(String se_tags) {
        this.se_tags = se_tags;
    }

    public String getSe_inquiryOrderCode() {
        return se_inquiryOrderCode;
    }

    public void setSe_inquiryOrderCode(String se_inquiryOrderCode) {
        this.se_inquiryOrderCode = se_inquiryOrderCode;
    }

    public String getSe_zoneStr() {
        return se_zoneStr;
    }

    public void setSe_zoneStr(String se_zoneStr) {
        this.se_zoneStr = se_zoneStr;
    }

    /**
     * seb_createTime and see_createTime are two independent Date references. Setting only one
     * leaves the other null.
     */
    public Date getSeb_createTime() {
        return seb_createTime;
    }

    public void setSeb_createTime(Date seb_createTime) {
        this.seb_createTime = seb_createTime;
    }

    public Date getSee_createTime() {
        return see_createTime;
    }

    /**
     * Stores the Date reference as given. As with the other Date setters, no copy is made and null
     * is accepted.
     */
    public void setSee_createTime(Date see_createTime) {
        this.see_createTime = see_createTime;
    }
}
