/*
 * Carries one notification's delivery record for a single recipient as a data object built on
 * BaseEntity. It keeps a send status and an update time for each of four slots (web, app, Weixin
 * and result). Each pair is set only through its own two setters, and nothing here changes a time
 * when a status changes, so callers must keep each pair in step. Scalar fields describe one item,
 * while the sei_ fields hold arrays and see_updateTimeForApp holds a single date beside them.
 * Every accessor stores or returns the given reference as it is.
 */
package com.selralin.mgateway.vo.notification;

import com.selralin.mgateway.enumeration.notification.Channel;
import com.selralin.mgateway.enumeration.notification.SendStatus;
import com.selralin.mgateway.vo.efeibiao.BaseEntity;

import java.util.Date;

public class NotificationItem extends BaseEntity {


    private String notificationItemId;

    /**
     * Holds a reference to the parent Notification object, and the getter hands back that same
     * object, so changes made through it are visible here.
     */
    private Notification notification;


    private String enterpriseId;

    private String ucenterId;

    /**
     * Status and time come in pairs for each slot, and setting sendStatusForWeb leaves
     * updateTimeForWeb untouched.
     */
    private SendStatus sendStatusForWeb;

    private Date updateTimeForWeb;

    private SendStatus sendStatusForApp;

    private Date updateTimeForApp;

    private SendStatus sendStatusForWeixin;

    private Date updateTimeForWeixin;

    /**
     * A fourth status slot with its own time, kept apart from the channel field.
     */
    private SendStatus sendStatusForResult;

    private Date updateTimeForResult;

    private String type;
    
    /**
     * A Channel enum value, separate from the per-slot statuses above, and nothing here ties the
     * two together.
     */
    private Channel channel;

    private String remark;

    /**
     * A Boolean object, so it has three states: true, false, and null when never set.
     */
    private Boolean isRead;
    
    
    /**
     * Arrays that sit beside the scalar fields with matching names. For example,
     * sei_notificationItemId can hold several item ids while notificationItemId holds one.
     */
    private String[] sei_notificationItemId;
    private SendStatus[] sei_sendStatusForWeb;
    /**
     * Unlike the sei_ fields, this is a single Date rather than an array.
     */
    private Date see_updateTimeForApp;
    private SendStatus[] sei_sendStatusForApp;

    private String[] sei_type;

    public String getNotificationItemId() {
        return notificationItemId;
    }

    public void setNotificationItemId(String notificationItemId) {
        this.notificationItemId = notificationItemId;
    }

    public Notification getNotification() {
        return notification;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }


    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getUcenterId() {
        return ucenterId;
    }

    public void setUcenterId(String ucenterId) {
        this.ucenterId = ucenterId;
    }

    public SendStatus getSendStatusForWeb() {
        return sendStatusForWeb;
    }

    public void setSendStatusForWeb(SendStatus sendStatusForWeb) {
        this.sendStatusForWeb = sendStatusForWeb;
    }

    public Date getUpdateTimeForWeb() {
        return updateTimeForWeb;
    }

    public void setUpdateTimeForWeb(Date updateTimeForWeb) {
        this.updateTimeForWeb = updateTimeForWeb;
    }

    public SendStatus getSendStatusForApp() {
        return sendStatusForApp;
    }

    public void setSendStatusForApp(SendStatus sendStatusForApp) {
        this.sendStatusForApp = sendStatusForApp;
    }

    public Date getUpdateTimeForApp() {
        return updateTimeForApp;
    }

    public void setUpdateTimeForApp(Date updateTimeForApp) {
        this.updateTimeForApp = updateTimeForApp;
    }

    public SendStatus getSendStatusForWeixin() {
        return sendStatusForWeixin;
    }

    public void setSendStatusForWeixin(SendStatus sendStatusForWeixin) {
        this.sendStatusForWeixin = sendStatusForWeixin;
    }

    public Date getUpdateTimeForWeixin() {
        return updateTimeForWeixin;
    }

    public void setUpdateTimeForWeixin(Date updateTimeForWeixin) {
        this.updateTimeForWeixin = updateTimeForWeixin;
    }

    public SendStatus getSendStatusForResult() {
        return sendStatusForResult;
    }

    public void setSendStatusForResult(SendStatus sendStatusForResult) {
        this.sendStatusForResult = sendStatusForResult;
    }

    public Date getUpdateTimeForResult() {
        return updateTimeForResult;
    }

    public void setUpdateTimeForResult(Date updateTimeForResult) {
        this.updateTimeForResult = updateTimeForResult;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

	public String[] getSei_notificationItemId() {
		return sei_notificationItemId;
	}

	/**
	 * Stores the caller's array itself, not a copy, so later edits to that array show through the
	 * getter.
	 */
	public void setSei_notificationItemId(String[] sei_notificationItemId) {
		this.sei_notificationItemId = sei_notificationItemId;
	}

	

	public SendStatus[] getSei_sendStatusForWeb() {
		return sei_sendStatusForWeb;
	}

	public void setSei_sendStatusForWeb(SendStatus[] sei_sendStatusForWeb) {
		this.sei_sendStatusForWeb = sei_sendStatusForWeb;
	}

	public Date getSee_updateTimeForApp() {
		return see_updateTimeForApp;
	}

	public void setSee_updateTimeForApp(Date see_updateTimeForApp) {
		this.see_updateTimeForApp = see_updateTimeForApp;
	}

	public SendStatus[] getSei_sendStatusForApp() {
		return sei_sendStatusForApp;
	}

	public void setSei_sendStatusForApp(SendStatus[] sei_sendStatusForApp) {
		this.sei_sendStatusForApp = sei_sendStatusForApp;
	}

	public String[] getSei_type() {
		return sei_type;
	}

	public void setSei_type(String[] sei_type) {
		this.sei_type = sei_type;
	}
    
	
	
}
