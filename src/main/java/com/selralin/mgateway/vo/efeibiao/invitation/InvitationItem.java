/*
 * Describes one step of an invitation: its type and mode enums, description and content text,
 * timeout and resend time, flags for registration, profile completion and hiding, and the phone,
 * email and web targets. Fields are plain and every accessor reads or writes one of them without
 * checks. The item holds both an Invitation reference and a separate invitationId, which can
 * disagree because neither setter updates the other.
 */
package com.selralin.mgateway.vo.efeibiao.invitation;

import com.selralin.mgateway.enumeration.efeibiao.InviteMode;
import com.selralin.mgateway.enumeration.efeibiao.InviteType;
import com.selralin.mgateway.vo.efeibiao.BaseEntity;

import java.util.Date;

public class InvitationItem extends BaseEntity {

    /**
     * Free text kept apart from invitationDes; both are set independently.
     */
    private String activeDes;

    /**
     * Paired with phoneTargetId; either, both or neither may be set.
     */
    private String emailTargetId;

    /**
     * 邀约事件序号
     */
    private Integer eventIndex;

    /**
     * Back-reference to the parent; if that parent also lists this item in its invitationItems,
     * the two objects point at each other, so code that walks them recursively must stop at this
     * link.
     */
    private Invitation invitation;

    /**
     * 邀约描述
     */
    private String invitationDes;

    private String invitationId;

    /**
     * Own id of this item, distinct from invitationId and inviteId.
     */
    private String invitationItemId;

    private String inviteContent;

    /**
     * Separate from invitationId; setting one does not change the other.
     */
    private String inviteId;

    /**
     * 邀约形式
     */
    private InviteMode inviteMode;

    /**
     * java.util.Date is mutable and the getter returns this same object, so calling setTime on the
     * result changes the item's stored time.
     */
    private Date inviteResendTime;

    /**
     * 邀约类型
     */
    private InviteType inviteType;

    /**
     * Boxed flag, null when not set, like needEp, needHide and needReg.
     */
    private Integer isSpecialTarget;

    /**
     * 是否需要邀约人完善供应商资料
     */
    private Integer needEp;

    /**
     * 是否需要隐藏
     */
    private Integer needHide;

    /**
     * 是否需要邀约人注册
     */
    private Integer needReg;

    /**
     * 手机目标id
     */
    private String phoneTargetId;

    /**
     * 邀约超时时间
     */
    private Long timeOut;

    private String webUrl;

    public String getInvitationItemId() {
        return invitationItemId;
    }

    public void setInvitationItemId(String invitationItemId) {
        this.invitationItemId = invitationItemId;
    }

    public String getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }

    public Invitation getInvitation() {
        return invitation;
    }

    public void setInvitation(Invitation invitation) {
        this.invitation = invitation;
    }

    /**
     * Returns null if no type was set, so switching on the result throws NullPointerException.
     */
    public InviteType getInviteType() {
        return inviteType;
    }

    public void setInviteType(InviteType inviteType) {
        this.inviteType = inviteType;
    }

    public InviteMode getInviteMode() {
        return inviteMode;
    }

    public void setInviteMode(InviteMode inviteMode) {
        this.inviteMode = inviteMode;
    }

    public String getActiveDes() {
        return activeDes;
    }

    public void setActiveDes(String activeDes) {
        this.activeDes = activeDes;
    }

    public String getInvitationDes() {
        return invitationDes;
    }

    public void setInvitationDes(String invitationDes) {
        this.invitationDes = invitationDes;
    }

    public String getInviteContent() {
        return inviteContent;
    }

    public void setInviteContent(String inviteContent) {
        this.inviteContent = inviteContent;
    }

    /**
     * Boxed Long; null means no timeout was set, and unboxing it then throws NullPointerException.
     */
    public Long getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(Long timeOut) {
        this.timeOut = timeOut;
    }

    public Integer getNeedEp() {
        return needEp;
    }

    public void setNeedEp(Integer needEp) {
        this.needEp = needEp;
    }

    public Integer getNeedReg() {
        return needReg;
    }

    public void setNeedReg(Integer needReg) {
        this.needReg = needReg;
    }

    public String getInviteId() {
        return inviteId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public String getPhoneTargetId() {
        return phoneTargetId;
    }

    public void setPhoneTargetId(String phoneTargetId) {
        this.phoneTargetId = phoneTargetId;
    }

    public String getEmailTargetId() {
        return emailTargetId;
    }

    public void setEmailTargetId(String emailTargetId) {
        this.emailTargetId = emailTargetId;
    }

    public Integer getNeedHide() {
        return needHide;
    }

    public void setNeedHide(Integer needHide) {
        this.needHide = needHide;
    }

    public Integer getIsSpecialTarget() {
        return isSpecialTarget;
    }

    public void setIsSpecialTarget(Integer isSpecialTarget) {
        this.isSpecialTarget = isSpecialTarget;
    }

    public Integer getEventIndex() {
        return eventIndex;
    }

    public void setEventIndex(Integer eventIndex) {
        this.eventIndex = eventIndex;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public Date getInviteResendTime() {
        return inviteResendTime;
    }

    public void setInviteResendTime(Date inviteResendTime) {
        this.inviteResendTime = inviteResendTime;
    }
}
