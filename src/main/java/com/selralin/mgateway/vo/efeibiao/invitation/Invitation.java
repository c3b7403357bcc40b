/*
 * Gathers one invitation: the inquiry and trade order it belongs to, the invitee's identity and
 * contact details, a callback address and a list of InvitationItem entries, on top of whatever
 * BaseEntity adds. Each accessor stores or returns one field unchanged, with no validation. The
 * items and this object can point at each other, since InvitationItem keeps an Invitation
 * reference and its own invitationId; nothing here sets either link, so callers must fill both
 * sides.
 */
package com.selralin.mgateway.vo.efeibiao.invitation;

import com.selralin.mgateway.vo.efeibiao.BaseEntity;

import java.util.List;

public class Invitation extends BaseEntity {

    /**
     * Stored as given; nothing here checks that it is a well-formed address.
     */
    private String callBackUrl;

    /**
     * This single id is kept apart from the ids held by each entry in invitationItems, and no code
     * here keeps them in step.
     */
    private String ii__invitationItemId;

    /**
     * Stands next to invitationId and is set on its own, so the two can differ.
     */
    private String ii__inviteId;

    /**
     * 订单编号
     */
    private String inquiryOrderCode;

    /**
     * 订单id
     */
    private String inquiryOrderId;

    private String invitationId;

    /**
     * Null until set, not an empty list; the setter keeps the caller's list and the getter hands
     * back that same list, so changes from either side are shared.
     */
    private List<InvitationItem> invitationItems;

    /**
     * 邀约人联系人
     */
    private String inviteeContacts;

    /**
     * 邀约人邮箱
     */
    private String inviteeEmail;

    /**
     * Separate from inviteeId; nothing here derives one from the other.
     */
    private String inviteeEpId;

    /**
     * 邀约人id
     */
    private String inviteeId;

    /**
     * 邀约人姓名
     */
    private String inviteeName;

    /**
     * 邀约人手机号
     */
    private String inviteePhone;

    /**
     * 邀约人职位
     */
    private String inviteePosition;

    /**
     * 邀约人手机区号
     */
    private String nationalCode;

    /**
     * Free string with no structure enforced here.
     */
    private String sec_tempData;

    /**
     * Paired with tradeOrderId; setting one leaves the other unchanged.
     */
    private String tradeOrderCode;

    /**
     * 交易单id
     */
    private String tradeOrderId;

    private String userId;

    public String getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getInquiryOrderId() {
        return inquiryOrderId;
    }

    public void setInquiryOrderId(String inquiryOrderId) {
        this.inquiryOrderId = inquiryOrderId;
    }

    public String getInquiryOrderCode() {
        return inquiryOrderCode;
    }

    public void setInquiryOrderCode(String inquiryOrderCode) {
        this.inquiryOrderCode = inquiryOrderCode;
    }

    public String getTradeOrderId() {
        return tradeOrderId;
    }

    public void setTradeOrderId(String tradeOrderId) {
        this.tradeOrderId = tradeOrderId;
    }

    public String getTradeOrderCode() {
        return tradeOrderCode;
    }

    public void setTradeOrderCode(String tradeOrderCode) {
        this.tradeOrderCode = tradeOrderCode;
    }

    public String getInviteeId() {
        return inviteeId;
    }

    public void setInviteeId(String inviteeId) {
        this.inviteeId = inviteeId;
    }

    public String getInviteeName() {
        return inviteeName;
    }

    public void setInviteeName(String inviteeName) {
        this.inviteeName = inviteeName;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public String getInviteePhone() {
        return inviteePhone;
    }

    public void setInviteePhone(String inviteePhone) {
        this.inviteePhone = inviteePhone;
    }

    public String getInviteeEmail() {
        return inviteeEmail;
    }

    public void setInviteeEmail(String inviteeEmail) {
        this.inviteeEmail = inviteeEmail;
    }

    /**
     * Returns the stored list itself, possibly null, so callers must check before iterating.
     */
    public List<InvitationItem> getInvitationItems() {
        return invitationItems;
    }

    public void setInvitationItems(List<InvitationItem> invitationItems) {
        this.invitationItems = invitationItems;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public String getInviteeEpId() {
        return inviteeEpId;
    }

    public void setInviteeEpId(String inviteeEpId) {
        this.inviteeEpId = inviteeEpId;
    }

    public String getIi__inviteId() {
        return ii__inviteId;
    }

    public void setIi__inviteId(String ii__inviteId) {
        this.ii__inviteId = ii__inviteId;
    }

    public String getIi__invitationItemId() {
        return ii__invitationItemId;
    }

    public void setIi__invitationItemId(String ii__invitationItemId) {
        this.ii__invitationItemId = ii__invitationItemId;
    }

    public String getInviteeContacts() {
        return inviteeContacts;
    }

    public void setInviteeContacts(String inviteeContacts) {
        this.inviteeContacts = inviteeContacts;
    }

    public String getInviteePosition() {
        return inviteePosition;
    }

    public void setInviteePosition(String inviteePosition) {
        this.inviteePosition = inviteePosition;
    }

    /**
     * Returns the field exactly as stored, possibly null.
     */
    public String getSec_tempData() {
        return sec_tempData;
    }

    public void setSec_tempData(String sec_tempData) {
        this.sec_tempData = sec_tempData;
    }
}
