/*
 * Helpers for trade order data. One posts a logistics query; the rest turn the JSON batch-delivery
 * text stored on each order item into display strings. getBatchDeliverItems is the shared parser
 * for getArrivalTimeStr and getLastRcvTm, and getRcvTm chooses between a fixed batch label and the
 * latest first-batch date.
 */
package com.selralin.ime.nonstandard.helper;

import android.content.Context;
import android.text.format.DateFormat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.baselibrary.utils.DateFormatUtils;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.mapi.enumeration.enmuclass.QuantityUnitMap;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.order.BatchDeliverItem;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrderItem;
import com.selralin.mgateway.vo.logistics.Route;

import java.util.Date;
import java.util.List;

public class OrderHelper {

    /**
     * Wraps opcode in a Route entity and posts it to IME_LOGISTICS_LIST, passing callBack along
     * with a TypeReference for ReturnListBean<Route>.
     */
    public static void requestLogisticsInfo(Context context, String opcode, MHttpUtils.IOAuthCallBack callBack) {
        EfeibiaoPostEntityBean<Route> eeibiaoPostEntityBean = new EfeibiaoPostEntityBean<>();
        Route route = new Route();
        route.setOpcode(opcode);
        eeibiaoPostEntityBean.setEntity(route);
        SendService.postDataTypeReference(context, eeibiaoPostEntityBean, IMEUrl.IME_LOGISTICS_LIST
                , new TypeReference<ReturnListBean<Route>>() {
                }, callBack);
    }

    /**
     * 拼接 yyyy-MM-dd/数量单位 到货时间
     */
    public static String getArrivalTimeStr(TradeOrderItem item) {
        // Each batch with a date becomes yyyy-MM-dd, a slash, the number and the unit description,
        // joined by 、. For example, two batches of 5 and 3 with unit text U give D1/5U、D2/3U. A
        // parse failure gives the 暂无 placeholder, while an empty list or only undated entries give
        // an empty string.
        String result = "";
        List<BatchDeliverItem> batchDeliverItems = getBatchDeliverItems(item);
        if (batchDeliverItems != null) {
            for (int i = 0; i < batchDeliverItems.size(); i++) {
                BatchDeliverItem itemTmp = batchDeliverItems.get(i);
                if (itemTmp == null || itemTmp.getDeliverTm() == null) {
                    continue;
                }
                String dateTmp = (String) DateFormat.format("yyyy-MM-dd", itemTmp.getDeliverTm());
                String quantityUnitStr = QuantityUnitMap.getDesc(item.getQuantityUnit());
                dateTmp = dateTmp + "/" + itemTmp.getNum() + quantityUnitStr;
                if (result.length() > 0) {
                    result = result + "、" + dateTmp;
                } else result = result + dateTmp;
            }
        } else {
            result = "暂无";
        }
        return result;
    }

    /**
     * Same text with the placeholder removed, so a parse failure yields an empty string.
     */
    public static String getArrivalTimeStr2(TradeOrderItem item) {
        return getArrivalTimeStr(item).replace("暂无", "");
    }

    private static List<BatchDeliverItem> getBatchDeliverItems(TradeOrderItem item) {
        try {
            TypeReference<List<BatchDeliverItem>> typeReference = new TypeReference<List<BatchDeliverItem>>() {
            };
            // Any exception while parsing, such as malformed JSON, is printed and turned into
            // null, which callers treat as no batch data.
            List<BatchDeliverItem> batchDeliverItems = JSON.parseObject(item.getBatchDeliverItem(), typeReference.getType());
            return batchDeliverItems;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 是否是分批交货单 getIsPre = 1 是分批交货单
     */
    public static boolean isBatchDeliver(TradeOrder data) {
        // isPre is boxed, so the null check prevents an unboxing exception; only exactly 1 counts
        // as batch delivery.
        if (data.getIsPre() != null && data.getIsPre() == 1) {
            return true;
        } else return false;
    }


    /**
     * Uses only the first batch of each item and returns the latest of those dates. Empty parsed
     * lists, and a null first entry or date, are skipped. Falls back to deliverTm, then to "——".
     */
    public static String getLastRcvTm(List<TradeOrderItem> tradeOrderItems, Date deliverTm) {
        Date lastRcvTm = null;
        if (tradeOrderItems != null) {
            for (int i = 0; i < tradeOrderItems.size(); i++) {
                List<BatchDeliverItem> batchDeliverItems = getBatchDeliverItems(tradeOrderItems.get(i));
                if (batchDeliverItems != null && !batchDeliverItems.isEmpty()) {
                    BatchDeliverItem batchDeliverItemTmp = batchDeliverItems.get(0);
                    if (batchDeliverItemTmp == null || batchDeliverItemTmp.getDeliverTm() == null) {
                        continue;
                    }
                    if (lastRcvTm == null) {
                        lastRcvTm = batchDeliverItemTmp.getDeliverTm();
                    } else {
                        long x = batchDeliverItemTmp.getDeliverTm().getTime();
                        // The comparison is strictly greater, so when dates are equal the earlier
                        // item's date is kept.
                        if (x > lastRcvTm.getTime()) {
                            lastRcvTm = batchDeliverItemTmp.getDeliverTm();
                        }
                    }
                }
            }
        }
        // Batch dates take priority over deliverTm, which is used only when no item gave a usable
        // date.
        if (lastRcvTm == null && deliverTm != null) {
            return DateFormatUtils.formatData4(deliverTm);
        } else if (lastRcvTm != null) {
            return DateFormatUtils.formatData4(lastRcvTm);
        } else {
            return "——";
        }
    }

    /**
     * Batch-delivery orders show the fixed batch label instead of a date. Other orders use item
     * dates, with the order's delivery time as fallback.
     */
    public static String getRcvTm(TradeOrder data) {
        if (isBatchDeliver(data)) {
            return "分批交货";
        }
        return getLastRcvTm(data.getTradeOrderItems(), data.getDeliveryTime());
    }
}
