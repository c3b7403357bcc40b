/*
 * Holds the string keys that name fields in notification extras; NotificationUtils matches these
 * against ParamsBean names.
 */
package com.selralin.ime.selralin.ui.me.notification;

public class NotificationInfo {
    /**
     * Keys are compared with equals, so they must match the names in the extras exactly, including
     * case.
     */
    public static String OPERATE_ID = "operateId";
    public static String TYPE = "type";
    public static String APPNAME = "appName";
    public static String PMID = "pmId";
    public static String INQUIRY_CODE = "inquiryCode";
    public static String QUOTATION_CODE = "quotationCode";
    public static String TRADE_CODE = "tradeCode";
    public static String READ_USERID = "readUserId";
    public static String DETAIL_URL = "detailUrl";
    public static String NEED_APP_DIAPLAY = "needAppDisplay";

    public static String MANUFACTURE_ID = "manufacturerId";
    public static String INQUIRY_ID = "inquiryId";
    public static String QUOTATION_ID = "quotationId";
    public static String TRADE_ID = "tradeId";
    public static final String EXTRA = "extra";
    public static final String PUSH_ID = "pushId";

}
