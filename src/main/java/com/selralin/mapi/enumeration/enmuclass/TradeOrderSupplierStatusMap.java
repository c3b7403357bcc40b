/*
 * Maps each TradeOrderSupplierStatus constant's string form to its description when the class
 * loads, and exposes status keys as public static strings. There are two getDesc overloads: the
 * static one looks a key up in descMap, and the instance one returns the desc field set by the
 * private constructor.
 */
package com.selralin.mapi.enumeration.enmuclass;

import com.selralin.mgateway.enumeration.efeibiao.TradeOrderSupplierStatus;

import java.util.HashMap;
import java.util.Map;

public class TradeOrderSupplierStatusMap {
    protected static Map<String, String> descMap = new HashMap();
    public static String waitingPaymentForPurchase = "waitingPaymentForPurchase";
    public static String paymentOvertime = "paymentOvertime";
    public static String paymentConfirm = "paymentConfirm";
    public static String purchasePaid = "purchasePaid";
    public static String supplierDelivered = "supplierDelivered";
    public static String examineCargoForPurchase = "examineCargoForPurchase";
    public static String alreadyExamineCargoForPurchase = "alreadyExamineCargoForPurchase";
    public static String success = "success";
    public static String close = "close";
    public static String waitBalance = "waitBalance";
    private String desc;

    static {
        TradeOrderSupplierStatus[] statuses = TradeOrderSupplierStatus.values();
        int length = statuses.length;

        for (int i = 0; i < length; ++i) {
            TradeOrderSupplierStatus supplierStatus = statuses[i];
            descMap.put(supplierStatus.toString(), supplierStatus.getDesc());
        }

    }

    /**
     * The constructor is private, so objects can only be created inside this class.
     */
    private TradeOrderSupplierStatusMap(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return this.desc;
    }

    /**
     * Returns an empty string for a null or unknown key, that is, for any string that no enum
     * constant's toString produces.
     */
    public static String getDesc(String key) {
        if (key != null && descMap.containsKey(key)) {
            return descMap.get(key);
        } else {
            return "";
        }
    }
}
