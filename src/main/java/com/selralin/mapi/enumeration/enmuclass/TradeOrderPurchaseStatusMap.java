/*
 * Maps each TradeOrderPurchaseStatus constant's string form to its description when the class
 * loads. It also exposes status keys as public static strings named after their values, for
 * callers to compare with. getDesc returns the mapped description, or an empty string for a key
 * that is null or not in the map.
 */
package com.selralin.mapi.enumeration.enmuclass;

import com.selralin.mgateway.enumeration.efeibiao.TradeOrderPurchaseStatus;

import java.util.HashMap;
import java.util.Map;

public class TradeOrderPurchaseStatusMap {
    protected static Map<String, String> descMap = new HashMap();
    /**
     * These fields play no part in building descMap, which takes its keys only from the enum. A
     * lookup therefore succeeds only when the enum has a constant whose string form matches.
     */
    public static String waitingPaymentForPurchase = "waitingPaymentForPurchase";
    public static String paymentOvertime = "paymentOvertime";
    public static String paymentConfirm = "paymentConfirm";
    public static String purchasePaid = "purchasePaid";
    public static String supplierDelivered = "supplierDelivered";
    public static String examineCargoForPurchase = "examineCargoForPurchase";
    public static String alreadyExamineCargoForPurchase = "alreadyExamineCargoForPurchase";
    public static String success = "success";
    public static String close = "close";
    public static String waitingRefund = "waitingRefund";
    public static String refunded = "refunded";
    public static String waitBalance = "waitBalance";

    static {
        TradeOrderPurchaseStatus[] statuses = TradeOrderPurchaseStatus.values();
        int length = statuses.length;

        for (int i = 0; i < length; ++i) {
            TradeOrderPurchaseStatus purchaseStatus = statuses[i];
            descMap.put(purchaseStatus.toString(), purchaseStatus.getDesc());
        }

    }

    public static String getDesc(String key) {
        if (key != null && descMap.containsKey(key)) {
            return descMap.get(key);
        } else {
            return "";
        }
    }
}
