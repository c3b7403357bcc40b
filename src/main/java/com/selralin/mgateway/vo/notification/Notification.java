package com.selralin.mgateway.vo.notification;

/**
 * The notification a NotificationItem was sent for. No screen reads its fields, so it declares
 * none.
 */
public class Notification {
}
