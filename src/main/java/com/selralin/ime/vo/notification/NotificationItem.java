/*
 * Describes one notification item sent to an enterprise or user: it links to a Notification,
 * carries a Type and a Channel, and keeps a send status with its update time for web, app, Weixin
 * and the result reply. The sei_ and see_ fields hold extra values of the same types, arrays for
 * several values at once and one Date, kept beside the single-valued fields. All state is plain
 * mutable fields; no method here derives one field from another or checks any of them.
 */
package com.selralin.ime.vo.notification;

import com.selralin.ime.vo.BaseEntity;

import java.util.Date;

/**
 * 消息概述
 *
 */

public class NotificationItem extends BaseEntity {

    // 通知小项id
    private String notificationItemId;

    // 关联通知大项
    private Notification notification;

    // 企业id
    private String enterpriseId;

    // 用户id
    private String ucenterId;

    // 消息类型
    private Type type;

    // 消息通道
    private Channel channel;

    // web端发送状态
    private SendStatus sendStatusForWeb;

    // web端发送状态更新时间
    private Date updateTimeForWeb;

    // app端发送状态
    private SendStatus sendStatusForApp;

    // app端发送状态更新时间
    private Date updateTimeForApp;

    // Weixin端发送状态
    private SendStatus sendStatusForWeixin;

    // Weixin端发送状态更新时间
    private Date updateTimeForWeixin;

    // 坐等结果询盘回复状态
    private SendStatus sendStatusForResult;

    // 坐等结果询盘回复更新时间
    private Date updateTimeForResult;
    // 备注
    private String remark;

    // 下面是特殊参数
    private String[] sei_notificationItemId;

    /**
     * Holds several SendStatus values at once, unlike the single sendStatusForWeb; null and empty
     * arrays are stored as given.
     */
    private SendStatus[] sei_sendStatusForWeb;

    /**
     * A single Date rather than an array, and the only see_-prefixed field.
     */
    private Date see_updateTimeForApp;

    private SendStatus[] sei_sendStatusForApp;

    private Type[] sei_type;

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

    /**
     * Each status setter leaves its matching update time unchanged, so a caller that changes a
     * status must also set the paired time, such as through setUpdateTimeForWeb, itself.
     */
    public SendStatus getSendStatusForWeb() {
        return sendStatusForWeb;
    }

    public void setSendStatusForWeb(SendStatus sendStatusForWeb) {
        this.sendStatusForWeb = sendStatusForWeb;
    }

    /**
     * The Date getters return the stored mutable Date object, so a change made to a returned value
     * alters this item.
     */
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

    /**
     * The result status and time follow the same pairing as the web, app and Weixin ones and are
     * kept independent of them.
     */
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

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * channel may name a combined value such as pcweb_app while the per-end statuses are still
     * separate fields; nothing here keeps the two consistent.
     */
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

    /**
     * The array getters and setters hand over the array reference itself, so later writes into the
     * array through either side are visible to both.
     */
    public String[] getSei_notificationItemId() {
        return sei_notificationItemId;
    }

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

    /**
     * sei_type holds several Type values for one item, beside the single type field.
     */
    public Type[] getSei_type() {
        return sei_type;
    }

    public void setSei_type(Type[] sei_type) {
        this.sei_type = sei_type;
    }


}
