/*
 * Holds the data for one item of a balance pay order as a mutable bean extending BaseEntity. It
 * carries a payment period with its rate and price, three parallel stages (pay, confirm, upload)
 * each with a flag, a time and an acting member, the location of an attached file, and several
 * prefixed fields. Every member is a plain getter or setter with no validation and no side
 * effects. Each reference-typed field starts null until set, and nothing keeps one field
 * consistent with another.
 */
package com.selralin.mgateway.vo.efeibiao.finance;

import com.selralin.mgateway.vo.efeibiao.BaseEntity;
import com.selralin.mgateway.vo.efeibiao.Member;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field is a boxed number, String, Date, BigDecimal or object reference, so any getter can
 * return null; callers that unbox a flag or index into an int must check for null first or get a
 * NullPointerException.
 */
public class TgBalancePayOrderItem extends BaseEntity {

    private String tgBalancePayOrderItemId;

    /**
     * The parent order is held twice, as an object here and as an id and code below; the setters
     * write only their own field, so setting the object leaves tgBalancePayOrderId and
     * tgBalancePayOrderCode unchanged, and callers must keep them in step.
     */
    private TgBalancePayOrder tgBalancePayOrder;

    private String tgBalancePayOrderId;

    private String tgBalancePayOrderCode;

    /**
     * Boxed Integer, so the index can be absent. Compare it with equals or intValue, since == on
     * two Integer objects compares references and can fail for equal values outside the small
     * cached range.
     */
    private Integer periodIndex;

    private String payType;

    private String periodName;

    private Integer payDays;

    /**
     * The rate is a binary Double while payPrice is a BigDecimal, so combining them needs a
     * conversion such as BigDecimal.valueOf(payRate) before multiplying.
     */
    private Double payRate;

    private BigDecimal payPrice;

    /**
     * Integer flag. Its allowed values are not checked here, and it is set independently of payTm
     * and payMemberId, so a set flag does not guarantee that a time or member is present.
     */
    private Integer hasPay;

    private Date payTm;

    /**
     * The id and the Member object below are separate fields with separate setters, and neither
     * updates the other. The confirm, upload and purchase-follower pairs follow the same pattern.
     */
    private String payMemberId;

    private Member payMember;

    /**
     * Confirm stage. It mirrors the pay stage with its own flag, time, member id and member
     * object, and no ordering between the stages is enforced here.
     */
    private Integer hasConfirm;

    private Date confirmTm;

    private String confirmMemberId;

    private Member confirmMember;

    /**
     * Upload stage. These fields sit beside the file fields that follow, but setting hasUpload
     * does not fill or require any file field.
     */
    private Integer hasUpload;

    private Date uploadTm;

    private String uploadMemberId;

    private Member uploadMember;

    /**
     * Each file field is stored as an independent String, so a partly filled set, for example a
     * path without a bucket name, is accepted.
     */
    private String fileName;

    private String fileRealName;

    private String filePath;

    private String fileBucketName;

    private String fileId;

    private Date callPayTm;

    /**
     * The fields from here to se_tbo__tgBalanceOrderCode use prefixed, double-underscore names,
     * with accessors that repeat each name exactly. Renaming a field means renaming its getter and
     * setter to match, because anything that resolves properties by accessor name depends on them.
     */
    private String po__supplierManufacturerId;

    private String po__purchaseManufacturerId;

    private String se_suEp__enterpriseName;

    private String se_puEp__enterpriseName;


    private String se_tgBalancePayOrderCode;

    /**
     * A BigDecimal pair with see_po__payAmount; no check ties the two values together, so either
     * may be null or larger than the other.
     */
    private BigDecimal seb_po__payAmount;

    private BigDecimal see_po__payAmount;

    private String se_tbo__tgBalanceOrderCode;

    /**
     * These two times are stored alongside the stage times above and are never derived from them.
     */
    private Date completePaymentTm;
    private Date receiveInvoiceTm;
    private Member purchaseFollower;
    private String purchaseFollowerId;
    private String se_puFollower__childAccount;
    /**
     * Boxed Integer with no default, so unset and zero are different states.
     */
    private Integer sec_noFollower;

    public String getTgBalancePayOrderItemId() {
        return tgBalancePayOrderItemId;
    }

    public void setTgBalancePayOrderItemId(String tgBalancePayOrderItemId) {
        this.tgBalancePayOrderItemId = tgBalancePayOrderItemId;
    }

    public TgBalancePayOrder getTgBalancePayOrder() {
        return tgBalancePayOrder;
    }

    public void setTgBalancePayOrder(TgBalancePayOrder tgBalancePayOrder) {
        this.tgBalancePayOrder = tgBalancePayOrder;
    }

    public String getTgBalancePayOrderId() {
        return tgBalancePayOrderId;
    }

    public void setTgBalancePayOrderId(String tgBalancePayOrderId) {
        this.tgBalancePayOrderId = tgBalancePayOrderId;
    }

    public String getTgBalancePayOrderCode() {
        return tgBalancePayOrderCode;
    }

    public void setTgBalancePayOrderCode(String tgBalancePayOrderCode) {
        this.tgBalancePayOrderCode = tgBalancePayOrderCode;
    }

    public Integer getPeriodIndex() {
        return periodIndex;
    }

    public void setPeriodIndex(Integer periodIndex) {
        this.periodIndex = periodIndex;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public Integer getPayDays() {
        return payDays;
    }

    public void setPayDays(Integer payDays) {
        this.payDays = payDays;
    }

    public Double getPayRate() {
        return payRate;
    }

    public void setPayRate(Double payRate) {
        this.payRate = payRate;
    }

    public BigDecimal getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(BigDecimal payPrice) {
        this.payPrice = payPrice;
    }

    public Integer getHasPay() {
        return hasPay;
    }

    public void setHasPay(Integer hasPay) {
        this.hasPay = hasPay;
    }

    /**
     * Returns the stored Date instance itself, not a copy, so calling setTime on the result
     * changes this item's payTm as well.
     */
    public Date getPayTm() {
        return payTm;
    }

    /**
     * Stores the caller's Date reference directly, so later changes the caller makes to that Date
     * also change payTm here.
     */
    public void setPayTm(Date payTm) {
        this.payTm = payTm;
    }

    public String getPayMemberId() {
        return payMemberId;
    }

    public void setPayMemberId(String payMemberId) {
        this.payMemberId = payMemberId;
    }

    public Member getPayMember() {
        return payMember;
    }

    public void setPayMember(Member payMember) {
        this.payMember = payMember;
    }

    public Integer getHasConfirm() {
        return hasConfirm;
    }

    public void setHasConfirm(Integer hasConfirm) {
        this.hasConfirm = hasConfirm;
    }

    public Date getConfirmTm() {
        return confirmTm;
    }

    public void setConfirmTm(Date confirmTm) {
        this.confirmTm = confirmTm;
    }

    public String getConfirmMemberId() {
        return confirmMemberId;
    }

    public void setConfirmMemberId(String confirmMemberId) {
        this.confirmMemberId = confirmMemberId;
    }

    public Member getConfirmMember() {
        return confirmMember;
    }

    public void setConfirmMember(Member confirmMember) {
        this.confirmMember = confirmMember;
    }

    public Integer getHasUpload() {
        return hasUpload;
    }

    public void setHasUpload(Integer hasUpload) {
        this.hasUpload = hasUpload;
    }

    public Date getUploadTm() {
        return uploadTm;
    }

    public void setUploadTm(Date uploadTm) {
        this.uploadTm = uploadTm;
    }

    public String getUploadMemberId() {
        return uploadMemberId;
    }

    public void setUploadMemberId(String uploadMemberId) {
        this.uploadMemberId = uploadMemberId;
    }

    public Member getUploadMember() {
        return uploadMember;
    }

    public void setUploadMember(Member uploadMember) {
        this.uploadMember = uploadMember;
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

    public Date getCallPayTm() {
        return callPayTm;
    }

    public void setCallPayTm(Date callPayTm) {
        this.callPayTm = callPayTm;
    }

    public String getPo__supplierManufacturerId() {
        return po__supplierManufacturerId;
    }

    public void setPo__supplierManufacturerId(String po__supplierManufacturerId) {
        this.po__supplierManufacturerId = po__supplierManufacturerId;
    }

    public String getPo__purchaseManufacturerId() {
        return po__purchaseManufacturerId;
    }

    public void setPo__purchaseManufacturerId(String po__purchaseManufacturerId) {
        this.po__purchaseManufacturerId = po__purchaseManufacturerId;
    }

    public String getSe_suEp__enterpriseName() {
        return se_suEp__enterpriseName;
    }

    public void setSe_suEp__enterpriseName(String se_suEp__enterpriseName) {
        this.se_suEp__enterpriseName = se_suEp__enterpriseName;
    }

    public String getSe_puEp__enterpriseName() {
        return se_puEp__enterpriseName;
    }

    public void setSe_puEp__enterpriseName(String se_puEp__enterpriseName) {
        this.se_puEp__enterpriseName = se_puEp__enterpriseName;
    }

    public String getSe_tgBalancePayOrderCode() {
        return se_tgBalancePayOrderCode;
    }

    public void setSe_tgBalancePayOrderCode(String se_tgBalancePayOrderCode) {
        this.se_tgBalancePayOrderCode = se_tgBalancePayOrderCode;
    }

    /**
     * Both amount getters return the stored BigDecimal as is; BigDecimal is immutable, so callers
     * cannot alter the field through it.
     */
    public BigDecimal getSeb_po__payAmount() {
        return seb_po__payAmount;
    }

    public void setSeb_po__payAmount(BigDecimal seb_po__payAmount) {
        this.seb_po__payAmount = seb_po__payAmount;
    }

    public BigDecimal getSee_po__payAmount() {
        return see_po__payAmount;
    }

    public void setSee_po__payAmount(BigDecimal see_po__payAmount) {
        this.see_po__payAmount = see_po__payAmount;
    }

    public String getSe_tbo__tgBalanceOrderCode() {
        return se_tbo__tgBalanceOrderCode;
    }

    public void setSe_tbo__tgBalanceOrderCode(String se_tbo__tgBalanceOrderCode) {
        this.se_tbo__tgBalanceOrderCode = se_tbo__tgBalanceOrderCode;
    }

    public Date getCompletePaymentTm() {
        return completePaymentTm;
    }

    public void setCompletePaymentTm(Date completePaymentTm) {
        this.completePaymentTm = completePaymentTm;
    }

    public Date getReceiveInvoiceTm() {
        return receiveInvoiceTm;
    }

    public void setReceiveInvoiceTm(Date receiveInvoiceTm) {
        this.receiveInvoiceTm = receiveInvoiceTm;
    }

    public Member getPurchaseFollower() {
        return purchaseFollower;
    }

    public void setPurchaseFollower(Member purchaseFollower) {
        this.purchaseFollower = purchaseFollower;
    }

    public String getPurchaseFollowerId() {
        return purchaseFollowerId;
    }

    public void setPurchaseFollowerId(String purchaseFollowerId) {
        this.purchaseFollowerId = purchaseFollowerId;
    }

    public String getSe_puFollower__childAccount() {
        return se_puFollower__childAccount;
    }

    public void setSe_puFollower__childAccount(String se_puFollower__childAccount) {
        this.se_puFollower__childAccount = se_puFollower__childAccount;
    }

    /**
     * Returns null when never set, so a check such as
     * Integer.valueOf(1).equals(getSec_noFollower()) avoids the unboxing failure that a direct int
     * comparison would hit.
     */
    public Integer getSec_noFollower() {
        return sec_noFollower;
    }

    public void setSec_noFollower(Integer sec_noFollower) {
        this.sec_noFollower = sec_noFollower;
    }
}
